/*
 * Service contract for month plans, covering paged and exported listings, saving with a
 * CommonResponse result, lookup by code and plan type, and checks of a plan against master plan
 * quantity and price.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.promaterial.plan.bean.MonthPlanEntity;
import com.lorlalio.business.promaterial.plan.vo.MonthPlanVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

public interface IMonthPlanService extends IBaseService<MonthPlanEntity> {

    IPage<MonthPlanVO> queryConcreteList(QueryParam queryParam);

    /**
     * Writes the export to the HttpServletResponse instead of returning it.
     */
    void excelConcreteExport(QueryParam queryParam, HttpServletResponse response);

    /**
     * This takes a Date, while MonthPlanMapper.monthQueryPlan compares against a year-month
     * string, so the month has to be formatted as %Y-%m before that query can be used.
     */
    boolean monthQueryPlan(Long id,Date month, Integer planType, Long projectId);

    CommonResponse<MonthPlanVO> saveOrUpdate(MonthPlanVO monthPlanVO);

    MonthPlanVO queryByCode(String code, Integer planType);

    List<ParamsCheckVO> masterPlanNumCtrl(MonthPlanVO monthPlanVO);

    List<ParamsCheckVO> masterPlanPriceCtrl(MonthPlanVO monthPlanVO);
}
