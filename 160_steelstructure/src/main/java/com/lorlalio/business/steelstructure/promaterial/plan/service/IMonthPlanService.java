/*
 * Declares the monthly concrete purchase plan operations on top of the base entity service: a
 * paged list and an Excel export that are both driven by a QueryParam, a boolean check for each
 * project and start date, saving from a view object, and lookup by code and plan type.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.MonthPlanEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.MonthPlanVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;

import javax.servlet.http.HttpServletResponse;

/**
 * 月度成本控制计划-混凝土采购计划服务接口类
 */
public interface IMonthPlanService extends IBaseService<MonthPlanEntity> {
    IPage<MonthPlanVO> queryConcreteList(QueryParam queryParam);

    void excelConcreteExport(QueryParam queryParam, HttpServletResponse response);

    /**
     * The check takes the project id, a start date, a position type state and the id of a plan
     * being updated.
     */
    boolean monthQueryPlan(Long projectId, Date startDate,Integer posTypeState, Long updatePlanId);

    CommonResponse<MonthPlanVO> saveOrUpdate(MonthPlanVO planVO);

    /**
     * 根据月度计划编码和类型获取计划信息
     * @return
     */
    MonthPlanVO queryByCode(String wbsCode, Integer planType);
}
