/*
 * Serves the task endpoints under "task", most of which hand their input straight to ITaskService
 * and return its response. The exception is queryList, which rewrites the client's QueryParam
 * before paging. It turns the pseudo-filters dataCount, relationUserId, overdueFlag and orgId into
 * real conditions, then adds tenant scoping, ordering and fuzzy-match fields. Because every step
 * changes the same queryParam, the optional per-state count query reuses all of those conditions
 * except taskState.
 */
package com.lorlalio.business.task.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.task.bean.TaskEntity;
import com.lorlalio.business.task.service.ITaskService;
import com.lorlalio.business.task.vo.TaskHistoryVO;
import com.lorlalio.business.task.vo.TaskReceiverVO;
import com.lorlalio.business.task.vo.TaskVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 任务信息 - 控制类
 * </p>
 */
@Controller
@RequestMapping("task")
public class TaskController {
	
	@Value("${common.env.base-host}")
	private String baseHost;
	
	@Autowired
	private IOrgApi iOrgApi;
	
	@Autowired
	private ITaskService taskService;
	
	/**
	 * 统计新建、处理中、已办结、已关闭的数量
	 * @param state
	 */
	@RequestMapping(value="/countNumber", method = { RequestMethod.GET })
    @ResponseBody
	public CommonResponse<JSONObject> countNumber(@RequestParam String state){
		return taskService.countNumber(state);
	}
	
	/**
	 * 条件及分页信息查询
	 * @param queryParam
	 */
	@RequestMapping(value="/queryList", method = { RequestMethod.POST })
    @ResponseBody
	public CommonResponse<JSONObject> queryList(@RequestBody QueryParam queryParam) throws ParseException {
		JSONObject resp = new JSONObject();
		// Set when the client asks for running, finish and close totals alongside the page.
		boolean countData = false;
		// Only the exact string "true" turns counting on. The key is then removed so the later
		// query conversion does not see it as a column condition.
		if(null != queryParam.getParams().get("dataCount") && "true".equals(queryParam.getParams().get("dataCount").getValue())) {
			countData = true;
			queryParam.getParams().remove("dataCount");
		}
		// Builds an AND group of three OR branches that match the user as promoter, responsible
		// user or assign user. For example, 42 gives and (promoterId = 42 or responsibleUserId =
		// 42 or assignUserId like 42). A value that is not numeric throws NumberFormatException.
		if(null != queryParam.getParams().get("relationUserId")) {
			ComplexParam c1 = new ComplexParam();
			c1.setLogic("and");
			ComplexParam c2 = new ComplexParam();
			c2.setLogic("or");
			c2.getParams().put("promoterId",new Parameter("eq",Long.valueOf(queryParam.getParams().get("relationUserId").getValue().toString())));
			ComplexParam c3 = new ComplexParam();
			c3.setLogic("or");
			c3.getParams().put("responsibleUserId",new Parameter("eq",Long.valueOf(queryParam.getParams().get("relationUserId").getValue().toString())));
			ComplexParam c4 = new ComplexParam();
			c4.setLogic("or");
			c4.getParams().put("assignUserId",new Parameter("like",Long.valueOf(queryParam.getParams().get("relationUserId").getValue().toString())));
			c1.getComplexParams().add(c2);
			c1.getComplexParams().add(c3);
			c1.getComplexParams().add(c4);
			// Removed so that only the grouped condition applies.
			queryParam.getParams().remove("relationUserId");
			queryParam.getComplexParams().add(c1);
		}
		Parameter overdueFlag = queryParam.getParams().get("overdueFlag");
		// A value containing a comma, such as "true,false", skips this block entirely.
		if(null != overdueFlag && null != overdueFlag.getValue() && overdueFlag.getValue().toString().indexOf(",") < 0) { //传过来的标识是单个的true或者false
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			// Formatting and then parsing drops the time of day, so 15:30 becomes midnight of the
			// same date. The comparisons below therefore work on whole days.
			Date today = sdf.parse(sdf.format(new Date()));
			if("true".equals(queryParam.getParams().get("overdueFlag").getValue())) { //查的已过期数据
				// Overdue means the task deadline is before today, while the else branch keeps
				// deadlines of today or later.
				queryParam.getParams().put("taskDuration", new Parameter("lt",today));
			} else {
				queryParam.getParams().put("taskDuration", new Parameter("ge",today));
			}
			queryParam.getParams().remove("overdueFlag");
		}

		// Overwrites any tenantId the client sent with the caller's tenant.
		queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		Map<String,String> order = queryParam.getOrderMap();
		// Added to the client's own order map, so createTime descending is always part of the
		// ordering.
		order.put("createTime", "desc");
		List<String> fuzzyFields = new ArrayList<>();
		fuzzyFields.add("code");
		fuzzyFields.add("taskDescribe");
		fuzzyFields.add("assign_user_name");
		fuzzyFields.add("responsible_user_name");
		queryParam.setFuzzyFields(fuzzyFields);
		//按所选组织的下级组织过滤
		if(queryParam.getParams().get("orgId")!=null){
			// Replaces the single orgId with an "in" list of the ids returned for its children. A
			// value that is not numeric throws here.
			Long orgId = Long.valueOf(String.valueOf(queryParam.getParams().get("orgId").getValue()));
			queryParam.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		}
		// The page is read before taskState is removed, so the page honours the state filter while
		// the counts below do not.
		IPage<TaskEntity> pageData = taskService.queryPage(queryParam, false);
		if(countData) {
			// Dropping the state filter lets one grouped query count every state under the same
			// remaining filters.
			queryParam.getParams().remove("taskState");
			QueryWrapper<TaskEntity> taskCountQuery = BaseServiceImpl.changeToQueryWrapper(queryParam);
			// Each sum adds 1 per row in the named state, which yields three totals in a single
			// result row.
			taskCountQuery.select(new String []{"sum(if(task_state = 'running', 1, 0)) as runningNum, sum(if(task_state = 'finish', 1, 0)) as finishNum,sum(if(task_state = 'close', 1, 0)) as closeNum"});
			List<Map<String, Object>> countResult = taskService.listMaps(taskCountQuery);
			// An empty result or a null first row becomes explicit zeros, so the client always
			// receives all three keys.
			if(CollectionUtils.isEmpty(countResult) || null==countResult.get(0)) {
				JSONObject dataCount = new JSONObject();
				dataCount.put("runningNum", 0);
				dataCount.put("finishNum", 0);
				dataCount.put("closeNum", 0);
				resp.put("dataCount", dataCount);
			} else {
				resp.put("dataCount", countResult.get(0));
			}
		}
		// Copies the paging metadata field by field rather than returning the IPage itself.
		resp.put("pages", pageData.getPages());
		resp.put("size", pageData.getSize());
		resp.put("current", pageData.getCurrent());
		resp.put("total", pageData.getTotal());
		// Records are mapped to TaskVO, unlike queryMyList, which returns the entities unchanged.
		resp.put("records", BeanMapper.mapList(pageData.getRecords(), TaskVO.class));
		return CommonResponse.success(resp);
	}
	
	/**
	 * 我的任务
	 * @param queryParam
	 */
	@RequestMapping(value="/queryMyList", method = { RequestMethod.POST })
    @ResponseBody
	public CommonResponse<IPage<TaskEntity>> queryMyList(@RequestBody QueryParam queryParam){
		// All filtering and scoping for the caller's own tasks is left to the service.
		IPage<TaskEntity> pageData = taskService.queryMyList(queryParam);
		return CommonResponse.success(pageData);
	}
	
	@RequestMapping(value="/queryDetail", method = { RequestMethod.GET })
    @ResponseBody
	public CommonResponse<TaskVO> queryDetail(@RequestParam Long id){
		TaskVO mdClassVo = taskService.queryDetail(id);
		return CommonResponse.success(mdClassVo);
	}
	
	@RequestMapping(value="/dealTask", method = { RequestMethod.POST })
    @ResponseBody
	public CommonResponse<String> dealTask(@RequestBody TaskHistoryVO taskHistoryVO){
		// The service builds the response itself, including any failure message.
		return taskService.dealTask(taskHistoryVO);
	}
	
	@RequestMapping(value="/closeTask", method = { RequestMethod.POST })
    @ResponseBody
	public CommonResponse<String> closeTask(@RequestBody TaskHistoryVO taskHistoryVO){
		return taskService.closeTask(taskHistoryVO);
	}
	
	@RequestMapping(value="/assignTask", method = { RequestMethod.POST })
    @ResponseBody
	public CommonResponse<String> assignTask(@RequestBody List<TaskReceiverVO> taskUserVOs){
		// The whole receiver list goes to the service in a single call.
		return taskService.assignTask(taskUserVOs);
	}
	
}
