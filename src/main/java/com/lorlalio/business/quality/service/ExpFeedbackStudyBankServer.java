/*
 * Declares save or update, deletion, lookup and paged listing for experience study bank records,
 * plus batch entry by ID and a second paged listing. All methods exchange ExpFeedbackStudyBankVo.
 */
package com.lorlalio.business.quality.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quality.model.vo.ExpFeedbackStudyBankVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

/**
 * @Description 经验入库学习
 */
public interface ExpFeedbackStudyBankServer {

    ExpFeedbackStudyBankVo saveOrUpdate(ExpFeedbackStudyBankVo vo);

    /**
     * Deletion takes view objects, while enterBank takes bare IDs.
     */
    CommonResponse<Object> del(List<ExpFeedbackStudyBankVo> vos);

    ExpFeedbackStudyBankVo detail(Long id);

    IPage<ExpFeedbackStudyBankVo> list(QueryParam queryParam);

    // 批量入库
    CommonResponse<List<ExpFeedbackStudyBankVo>> enterBank(List<Long> ids);

    /**
     * Takes the same QueryParam and returns the same page type as list.
     */
    IPage<ExpFeedbackStudyBankVo> studyBankEnterList(QueryParam queryParam);

}
