/*
 * Declares the week-plan service contract over the generic base service for WeekPlanEntity. It
 * adds save-or-update with a CommonResponse result, detail lookups as a typed view object or as a
 * raw map, a project check that answers with a string, and XML export to a servlet response and
 * import from a servlet request.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.WeekPlanEntity;
import com.lorlalio.business.plan.vo.WeekPlanVO;
import com.lorlalio.business.plan.vo.XmlVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IWeekPlanService extends IBaseService<WeekPlanEntity> {
    public CommonResponse<WeekPlanVO> saveOrUpdate(WeekPlanVO weekPlanVO);

    WeekPlanVO queryDetail(Long id);

    Map getDetail(Long id);

    String validateProject(Long projectId,Long id);

    void exportxml(HttpServletResponse response, XmlVO xmlVO);

    CommonResponse<HashMap> getxml(HttpServletRequest request);

    /**
     * 查询项目关联的月计划是否存在
     */
    String queryMonthPlan(Long projectId, Date planMonth);
}
