/*
 * Declares the experience feedback issuing service: saving issue records, issuing selected records
 * by ID, batch workflow submission, deletion, lookup, paged listing and Excel export. The issued
 * method returns ExperienceFeedbackIssuedDetailEntity rows rather than view objects, and
 * batchSubmit takes a BatchSubmitVO from the bpm model package.
 */
package com.lorlalio.business.quality.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quality.entity.ExperienceFeedbackIssuedDetailEntity;
import com.lorlalio.business.quality.model.vo.ExpFeedBackIssuedVo;
import com.lorlalio.business.quality.model.vo.bpm.BatchSubmitVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * @Description 经验反馈下发
 */
public interface ExpFeedbackIssuedServer {

    /**
     * Takes and returns the same view object type, so callers read results from the returned
     * object.
     */
    ExpFeedBackIssuedVo saveOrUpdate(ExpFeedBackIssuedVo vo);

    // 经验反馈下发
    List<ExperienceFeedbackIssuedDetailEntity> issued(List<Long> ids);

    /**
     * 批量提交数据
     *
     * @param batchSubmitVO
     * @return
     */
    CommonResponse<Object> batchSubmit(BatchSubmitVO batchSubmitVO);

    CommonResponse<Object> del(List<ExpFeedBackIssuedVo> vos);

    /**
     * Lookup takes a bpmFlag string beside the ID, and the signature does not fix its accepted
     * values.
     */
    ExpFeedBackIssuedVo detail(Long id, String bpmFlag);

    IPage<ExpFeedBackIssuedVo> list(QueryParam queryParam);

    /**
     * Excel 导出
     *
     * @param ids      待导出数据 ID
     * @param response
     */
    void excelExport(List<Long> ids, HttpServletResponse response);

}
