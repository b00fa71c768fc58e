/*
 * Declares save or update, deletion, lookup, paged listing and Excel export for review issuance
 * detail records, exchanged as ReviewIssuedDetailVo.
 */
package com.lorlalio.business.quality.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quality.model.vo.ReviewIssuedDetailVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * @Description 复查下发详情
 */
public interface ReviewIssuedDetailServer {

    ReviewIssuedDetailVo saveOrUpdate(ReviewIssuedDetailVo vo);

    /**
     * Deletion takes view objects and answers with a CommonResponse.
     */
    CommonResponse<Object> del(List<ReviewIssuedDetailVo> vos);

    /**
     * Unlike ReviewIssuedServer.detail, this lookup takes only the ID, with no bpmFlag.
     */
    ReviewIssuedDetailVo detail(Long id);

    IPage<ReviewIssuedDetailVo> list(QueryParam queryParam);

    /**
     * Excel 导出
     *
     * @param ids      待导出数据 ID
     * @param response
     */
    void excelExport(List<Long> ids, HttpServletResponse response);

}
