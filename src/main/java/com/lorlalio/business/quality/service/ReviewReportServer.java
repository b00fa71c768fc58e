/*
 * Declares save or update, deletion, lookup, paged listing and Excel export of review reports as
 * ReviewReportVo.
 */
package com.lorlalio.business.quality.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quality.model.vo.ReviewReportVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * @Description 复查报告
 */
public interface ReviewReportServer {

    ReviewReportVo saveOrUpdate(ReviewReportVo vo);

    /**
     * Deletion answers with a CommonResponse of Object, which leaves the payload type open.
     */
    CommonResponse<Object> del(List<ReviewReportVo> vos);

    ReviewReportVo detail(Long id);

    /**
     * Returns a MyBatis-Plus IPage, where getRecords holds the current page and getTotal gives the
     * overall count.
     */
    IPage<ReviewReportVo> list(QueryParam queryParam);

    /**
     * Excel 导出
     *
     * @param ids      待导出数据 ID
     * @param response
     */
    void excelExport(List<Long> ids, HttpServletResponse response);

}
