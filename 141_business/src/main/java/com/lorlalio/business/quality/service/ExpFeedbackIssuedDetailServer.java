/*
 * Declares save or update, deletion, lookup, paged listing and Excel export for reported project
 * feedback details, exchanged as ExpFeedbackIssuedDetailVo.
 */
package com.lorlalio.business.quality.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quality.model.vo.ExpFeedbackIssuedDetailVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * @Description 项目上报反馈
 */
public interface ExpFeedbackIssuedDetailServer {

    ExpFeedbackIssuedDetailVo saveOrUpdate(ExpFeedbackIssuedDetailVo vo);

    /**
     * Deletion receives whole view objects while export receives bare IDs, and it answers with a
     * CommonResponse.
     */
    CommonResponse<Object> del(List<ExpFeedbackIssuedDetailVo> vos);

    ExpFeedbackIssuedDetailVo detail(Long id);

    /**
     * Takes a framework QueryParam and returns a MyBatis-Plus IPage of view objects.
     */
    IPage<ExpFeedbackIssuedDetailVo> list(QueryParam queryParam);

    /**
     * Excel 导出
     *
     * @param ids      待导出数据 ID
     * @param response
     */
    void excelExport(List<Long> ids, HttpServletResponse response);

}
