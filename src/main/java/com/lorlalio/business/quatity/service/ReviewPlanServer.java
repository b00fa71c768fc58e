/*
 * Declares create, edit, paged list, detail, bulk delete, spreadsheet export and import for review
 * plans, with every returned record typed as ReviewPlanEntity.
 */
package com.lorlalio.business.quatity.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quatity.entity.ReviewPlanEntity;
import com.lorlalio.business.quatity.model.vo.ReviewPlanAddVo;
import com.lorlalio.business.quatity.model.vo.ReviewPlanEditVo;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface ReviewPlanServer {
    ReviewPlanEntity reviewPlanAdd(ReviewPlanAddVo addVo);

    ReviewPlanEntity reviewPlanEdit(ReviewPlanEditVo editVo);

    IPage<ReviewPlanEntity> reviewPlanList(QueryParam queryParam);

    ReviewPlanEntity reviewPlanDetail(Long id);

    void reviewPlanDel(List<Long> ids);

    void reviewPlanExcelExport(List<Long> ids, HttpServletResponse response);

    /**
     * Import takes both the request and the response and returns nothing, so any result can reach
     * the caller only through the response.
     */
    void reviewPlanExcelImport(HttpServletRequest request, HttpServletResponse response);

}
