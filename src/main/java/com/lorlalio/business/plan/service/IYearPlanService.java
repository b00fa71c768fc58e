/*
 * Declares the year-plan service over YearPlanEntity. Its save-or-update returns the view object
 * itself, not a CommonResponse. Details come as a view object or a raw map, XML export writes to
 * the servlet response and import reads the request, and validateYearPlan returns nothing.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.YearPlanEntity;
import com.lorlalio.business.plan.vo.XmlVO;
import com.lorlalio.business.plan.vo.YearPlanVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IYearPlanService extends IBaseService<YearPlanEntity> {

    public YearPlanVO saveOrUpdate(YearPlanVO yearPlan);

    YearPlanVO queryDetail(Long id);

    Map getDetail(Long id);

    void exportxml(HttpServletResponse response, XmlVO param);

    CommonResponse<HashMap> getxml(HttpServletRequest request);

    void validateYearPlan(YearPlanVO yearPlanVO);
}
