/*
 * Declares create, edit, paged list, detail, bulk delete, spreadsheet export and import for review
 * refinement advice. Add and edit take separate VOs, and every returned record is a
 * ReviewRefineAdviceEntity.
 */
package com.lorlalio.business.quatity.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quality.entity.ReviewRefineAdviceEntity;
import com.lorlalio.business.quatity.model.vo.ReviewRefineAdviceAddVo;
import com.lorlalio.business.quatity.model.vo.ReviewRefineAdviceEditVo;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface ReviewRefineAdviceServer {
    ReviewRefineAdviceEntity reviewRefineAdviceAdd(ReviewRefineAdviceAddVo addVo);

    ReviewRefineAdviceEntity reviewRefineAdviceEdit(ReviewRefineAdviceEditVo editVo);

    IPage<ReviewRefineAdviceEntity> reviewRefineAdviceList(QueryParam queryParam);

    ReviewRefineAdviceEntity reviewRefineAdviceDetail(Long id);

    /**
     * Delete takes a list of ids, so one call can cover several records.
     */
    void reviewRefineAdviceDel(List<Long> ids);

    void reviewRefineAdviceExcelExport(List<Long> ids, HttpServletResponse response);

    /**
     * Import returns nothing and receives the response object alongside the request.
     */
    void reviewRefineAdviceExcelImport(HttpServletRequest request, HttpServletResponse response);

}
