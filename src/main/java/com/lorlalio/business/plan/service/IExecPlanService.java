package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.ExecPlanEntity;
import com.lorlalio.business.plan.vo.ExecPlanVO;
import com.lorlalio.business.plan.vo.XmlVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 执行计划 服务类
 */
public interface IExecPlanService extends IBaseService<ExecPlanEntity> {
	/**
	 * 保存或更新执行计划
	 *
	 * @return
	 */
	public ExecPlanVO saveOrUpdate(ExecPlanVO execPlanvo);

	/**
	 * 查询执行计划详情
	 *
	 * @param id
	 * @return
	 */
	public ExecPlanVO queryDetail(Long id);

	/**
	 * Looks a plan up by project, plan type and date range rather than by id. The flags are boxed
	 * Booleans, so a caller may pass null.
	 */
	public ExecPlanVO queryDetail(Long projectId, Integer planType, Date startDate, Date endDate, Boolean changeFlag);

	/**
	 * Differs from the overload above only by the trailing version flag. Both flags are Boolean,
	 * so swapping them still compiles.
	 */
	public ExecPlanVO queryDetail(Long projectId, Integer planType, Date startDate, Date endDate, Boolean changeFlag, Boolean version);

	/**
	 * 查询执行计划详情
	 *
	 * @param projectId
	 * @param planType
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public ExecPlanVO queryRefDetail(Long projectId, Integer planType, Date startDate, Date endDate);

	/**
	 * 查询执行计划详情
	 *
	 * @param projectId
	 * @param planType
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	public ExecPlanVO queryRefDetail(Long projectId, Integer planType, Date startDate, Date endDate, Boolean changeFlag);


	/**
	 * Takes the same XmlVO as exportxml but returns an untyped map, so callers cast each value.
	 */
	public Map<String, Object> getDetail(XmlVO xmlVO);

	/**
	 * 推送执行计划
	 *
	 * @param id
	 */
	public ExecPlanEntity pushExecPlan(Long id, Integer planType);

	/**
	 * 推送回滚
	 *
	 * @param id
	 * @param planType
	 * @return
	 */
	public ExecPlanEntity pushExecPlanRollBack(Long id, Integer planType);

	/**
	 * 更新执行计划
	 *
	 * @param id
	 * @param planType
	 * @return
	 */
	public ExecPlanEntity updateExecPlan(Long id, Integer planType);

	/**
	 * 导出xml
	 *
	 * @param response
	 * @param xmlVO
	 */
	public void exportxml(HttpServletResponse response, XmlVO xmlVO);

	/**
	 * 获取xml文件
	 *
	 * @param request
	 * @return
	 */
	CommonResponse<HashMap> getxml(HttpServletRequest request);

	/**
	 * Needs both project and org id. The outcome comes back as a String, not a boolean.
	 */
	public String validateProject(Long projectId, Long orgId);

	/**
	 * Arguments and result are Object, so nothing is type-checked. The two Date parameters are
	 * positional and easy to swap.
	 */
	public Object converMap(Object projectInfo, Date date, Date date1, Long projectId);
}
