/*
 * Declares the MonthPlanEntity service. It covers saving and reading MonthPlanVO objects, a raw
 * Map view by id, xml export and retrieval through the servlet request and response, validation,
 * and a lookup by project and date.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.MonthPlanEntity;
import com.lorlalio.business.plan.vo.MonthPlanVO;
import com.lorlalio.business.plan.vo.XmlVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @Description 月进度计划服务接口
 */
public interface IMonthPlanService extends IBaseService<MonthPlanEntity> {

	public CommonResponse<MonthPlanVO> saveOrUpdate(MonthPlanVO monthPlanvo);

	public MonthPlanVO queryDetail(Long id);

	/**
	 * Returns a raw Map, so callers get no compile-time key or value types.
	 */
	public Map getDetail(Long id);

	public void exportxml(HttpServletResponse response, XmlVO xmlVO);

	/**
	 * 获取xml文件
	 *
	 * @param request
	 * @return
	 */
	CommonResponse<HashMap> getxml(HttpServletRequest request);

	/**
	 * 校验月进度计划
	 *
	 * @param monthPlanvo
	 */
	public void validateMonthPlan(MonthPlanVO monthPlanvo);

	/**
	 * Finds a plan by project id and a Date instead of by the plan's own id.
	 */
	public MonthPlanVO dateMonthPlan(Long projectId, Date date);
}
