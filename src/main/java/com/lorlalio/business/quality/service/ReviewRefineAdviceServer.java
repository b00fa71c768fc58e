/*
 * Declares save or update, lookup, deletion, paged listing and Excel export of review
 * rectification advice through ReviewRefineAdviceVo.
 */
package com.lorlalio.business.quality.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quality.model.vo.ReviewRefineAdviceVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * @Description 复查整改建议
 */
public interface ReviewRefineAdviceServer {

    ReviewRefineAdviceVo saveOrUpdate(ReviewRefineAdviceVo vo);

    ReviewRefineAdviceVo detail(Long id);

    /**
     * Deletion takes view objects and answers with a CommonResponse whose payload type is left
     * open.
     */
    CommonResponse<Object> del(List<ReviewRefineAdviceVo> vos);

    /**
     * Takes a framework QueryParam and returns a MyBatis-Plus IPage, which holds one page of
     * records together with paging totals.
     */
    IPage<ReviewRefineAdviceVo> list(QueryParam queryParam);

    /**
     * Excel 导出
     *
     * @param ids      待导出数据 ID
     * @param response
     */
    void excelExport(List<Long> ids, HttpServletResponse response);

}
