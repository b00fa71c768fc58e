/*
 * Declares the TotalPlanEntity service. It covers saving and reading TotalPlanVO objects, a raw
 * Map view by id, xml export written through an HttpServletResponse, and xml retrieval from an
 * HttpServletRequest.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.TotalPlanEntity;
import com.lorlalio.business.plan.vo.TotalPlanVO;
import com.lorlalio.business.plan.vo.XmlVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @Description 总进度计划服务接口
 *
 */
public interface ITotalPlanService extends IBaseService<TotalPlanEntity> {

	public CommonResponse<TotalPlanVO> saveOrUpdate(TotalPlanVO totalPlanvo);

	public TotalPlanVO queryDetail(Long id);

	public Map getDetail(Long id);

	public void exportxml(HttpServletResponse response, XmlVO xmlVO);

	CommonResponse<HashMap> getxml(HttpServletRequest request);

	/**
	 * Finds the plan by project id rather than by its own id.
	 */
	public TotalPlanVO getTotalPlanByProjectId(Long projectId);
}
