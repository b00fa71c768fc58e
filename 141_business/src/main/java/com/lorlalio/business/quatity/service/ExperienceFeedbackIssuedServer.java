package com.lorlalio.business.quatity.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quatity.entity.ExperienceFeedbackIssuedEntity;
import com.lorlalio.business.quality.model.res.ExperienceFeedbackIssuedRes;
import com.lorlalio.business.quatity.model.vo.ExpFeedBackIssuedAddVo;
import com.lorlalio.business.quatity.model.vo.ExpFeedBackIssuedEditVo;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * Issued feedback tasks: add and edit return the stored entity, while detail and list return
 * ExperienceFeedbackIssuedRes views. Delete and export both take a list of IDs, and export returns
 * nothing, so the Excel file goes out through the response.
 */
public interface ExperienceFeedbackIssuedServer {


    /**
     * 已下发任务新增
     * @param issuedAddVo 已下发任务新增VO
     * @return
     */
    ExperienceFeedbackIssuedEntity issuedAdd(ExpFeedBackIssuedAddVo issuedAddVo);

    /**
     * 已下发任务删除
     * @param ids 已下发任务ID集合
     */
    void issuedDel(List<Long> ids);

    /**
     * 已下发任务编辑
     * @param issuedEditVo 已下发任务编辑VO
     * @return
     */
    ExperienceFeedbackIssuedEntity issuedEdit(ExpFeedBackIssuedEditVo issuedEditVo);

    /**
     * 已下发任务详情
     * @param id 已下发任务ID
     * @return
     */
    ExperienceFeedbackIssuedRes issuedDetail(Long id);


    /**
     * 已下发任务列表
     * @param queryParam 条件
     * @return
     */
    IPage<ExperienceFeedbackIssuedRes> issuedList(QueryParam queryParam);

    /**
     * 已下发任务导出
     * @param ids 已下发任务集合
     * @param response
     */
    void issuedExcelExport(List<Long> ids, HttpServletResponse response);

}
