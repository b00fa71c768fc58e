package com.lorlalio.business.quatity.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quatity.entity.ExperienceFeedbackIssuedDetailEntity;
import com.lorlalio.business.quatity.model.vo.ExpFeedBackIssuedBankAddVo;
import com.lorlalio.business.quatity.model.vo.ExpFeedBackReportVo;
import com.lorlalio.business.quatity.model.vo.ExperienceFeedbackIssuedDetailVo;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * History tasks and the experience bank use the same ExperienceFeedbackIssuedDetailEntity type.
 * bankEnter and bankDel take ID lists just as issuedDel does. saveOrUpdate and bankAdd both return
 * ExperienceFeedbackIssuedDetailVo. getTasksList and list both page these records from a
 * QueryParam.
 */
public interface ExperienceFeedbackServer {

    /**
     * 历史任务可选列表
     * @param request
     * @return
     */
    IPage<ExperienceFeedbackIssuedDetailEntity> getTasksList(QueryParam request);

    /**
     * 经验反馈上报接口
     * @param reportVo
     */
    void report(ExpFeedBackReportVo reportVo);

    /**
     * 查询经验反馈任务明细
     * @param request
     * @return
     */
    IPage<ExperienceFeedbackIssuedDetailEntity> list(QueryParam request);

    /**
     * 历史任务导出
     * @param ids 历史任务ID集合
     * @param response
     */
    void excelExport(List<Long> ids, HttpServletResponse response);

    /**
     * 历史任务详情
     * @param id 历史任务ID
     * @return
     */
    ExperienceFeedbackIssuedDetailEntity issuedDetail(Long id);

    /**
     * 历史任务删除
     * @param ids 历史任务ID集合
     */
    void issuedDel(List<Long> ids);

    /**
     * 历史任务编辑
     * @param detailVo 历史任务编辑VO
     * @return
     */
    ExperienceFeedbackIssuedDetailVo saveOrUpdate(ExperienceFeedbackIssuedDetailVo detailVo);

    /**
     * 经验入库
     * @param ids 历史任务ID集合
     */
    void bankEnter(List<Long> ids);

    /**
     * 经验库移除
     * @param ids
     */
    void bankDel(List<Long> ids);

    /**
     * 经验新增
     * @param addVo 经验新增VO
     * @return
     */
    ExperienceFeedbackIssuedDetailVo bankAdd(ExpFeedBackIssuedBankAddVo addVo);

}
