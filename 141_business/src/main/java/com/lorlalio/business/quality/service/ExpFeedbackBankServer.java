/*
 * Declares batch entry by ID, save or update, deletion, single-record lookup and paged listing for
 * experience feedback bank records, exchanged as ExpFeedbackBankVo.
 */
package com.lorlalio.business.quality.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quality.model.vo.ExpFeedbackBankVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

/**
 * @Description 经验反馈入库
 */
public interface ExpFeedbackBankServer {

    // 批量入库
    CommonResponse<List<ExpFeedbackBankVo>> enterBank(List<Long> ids);

    ExpFeedbackBankVo saveOrUpdate(ExpFeedbackBankVo vo);

    /**
     * Deletion takes bare record IDs rather than view objects and answers with a CommonResponse.
     */
    CommonResponse<Object> del(List<Long> ids);

    ExpFeedbackBankVo detail(Long id);

    IPage<ExpFeedbackBankVo> list(QueryParam queryParam);

}
