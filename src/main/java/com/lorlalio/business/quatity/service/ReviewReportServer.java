/*
 * Declares create, edit, paged list, detail, bulk delete, spreadsheet export and import for review
 * reports. Add and edit take separate VOs, and every returned record is a ReviewReportEntity.
 */
package com.lorlalio.business.quatity.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quality.entity.ReviewReportEntity;
import com.lorlalio.business.quatity.model.vo.ReviewReportAddVo;
import com.lorlalio.business.quatity.model.vo.ReviewReportEditVo;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface ReviewReportServer {
    ReviewReportEntity reviewReportAdd(ReviewReportAddVo addVo);

    ReviewReportEntity reviewReportEdit(ReviewReportEditVo editVo);

    IPage<ReviewReportEntity> reviewReportList(QueryParam queryParam);

    ReviewReportEntity reviewReportDetail(Long id);

    void reviewReportDel(List<Long> ids);

    /**
     * Export takes the ids to include and the servlet response, and returns nothing.
     */
    void reviewReportExcelExport(List<Long> ids, HttpServletResponse response);

    void reviewReportExcelImport(HttpServletRequest request, HttpServletResponse response);
}
