/*
 * Declares the review issuing service, which matches ExpFeedbackIssuedServer method for method.
 * Here issued returns ReviewIssuedDetailEntity rows, and batchSubmit takes the same BatchSubmitVO
 * type.
 */
package com.lorlalio.business.quality.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quality.entity.ReviewIssuedDetailEntity;
import com.lorlalio.business.quality.model.vo.ReviewIssuedVo;
import com.lorlalio.business.quality.model.vo.bpm.BatchSubmitVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * @Description 复查下发
 */
public interface ReviewIssuedServer {

    ReviewIssuedVo saveOrUpdate(ReviewIssuedVo vo);

    // 复查下发
    List<ReviewIssuedDetailEntity> issued(List<Long> ids);

    /**
     * Shares the BatchSubmitVO input with the experience feedback issuing service.
     */
    CommonResponse<Object> batchSubmit(BatchSubmitVO batchSubmitVO);

    CommonResponse<Object> del(List<ReviewIssuedVo> vos);

    /**
     * As in the feedback issuing service, a bpmFlag string accompanies the ID, and its accepted
     * values are not fixed here.
     */
    ReviewIssuedVo detail(Long id, String bpmFlag);

    IPage<ReviewIssuedVo> list(QueryParam queryParam);

    /**
     * Excel 导出
     *
     * @param ids      待导出数据 ID
     * @param response
     */
    void excelExport(List<Long> ids, HttpServletResponse response);

}
