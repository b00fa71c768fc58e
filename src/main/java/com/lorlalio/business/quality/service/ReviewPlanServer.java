/*
 * Declares save or update, deletion, lookup, paged listing and Excel export of review plans, all
 * exchanging ReviewPlanVo.
 */
package com.lorlalio.business.quality.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quality.model.vo.ReviewPlanVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * @Description 复查计划
 */
public interface ReviewPlanServer {

    ReviewPlanVo saveOrUpdate(ReviewPlanVo vo);

    /**
     * Deletion takes view objects while export takes IDs, so callers must hold full records in
     * order to delete.
     */
    CommonResponse<Object> del(List<ReviewPlanVo> vos);

    ReviewPlanVo detail(Long id);

    IPage<ReviewPlanVo> list(QueryParam queryParam);

    /**
     * Excel 导出
     *
     * @param ids      待导出数据 ID
     * @param response
     */
    void excelExport(List<Long> ids, HttpServletResponse response);

}
