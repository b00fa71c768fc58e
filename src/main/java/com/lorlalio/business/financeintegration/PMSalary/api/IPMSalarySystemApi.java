/*
 * Declares a Spring Cloud OpenFeign client for a remote finance-integration web service. It pushes
 * notices that social insurance, housing fund and salary records have taken effect, and it sends
 * salary suspension, abandonment or archiving messages. It can also query the effect lists and
 * salary details, or change the state of those details. Each method sends its argument as a JSON
 * body in a POST request, and the remote reply is read back into a CommonResponse.
 */
package com.lorlalio.business.financeintegration.PMSalary.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.financeintegration.PMSalary.hystrix.PMSalarySystemHystrix;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMGzVO;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMSbgjjgsVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The base URL comes from the common.env.feign-client-url property, with the path prefix placed
 * before each mapping. For example, sbTakeEffect posts to that URL plus
 * /zzyj-financeintegration-web/api/PMSalarySystemApply/sbTakeEffect. When a call fails and Feign
 * fallbacks are enabled, PMSalarySystemHystrix answers in its place.
 */
@FeignClient(name = "zzyj-financeintegration-web", url = "${common.env.feign-client-url}", path = "zzyj-financeintegration-web",fallback = PMSalarySystemHystrix.class)
public interface IPMSalarySystemApi {
	/**
	 * 推送五险一金参保公司生效通知
	 */
	@PostMapping("/api/PMSalarySystemApply/sbTakeEffect")
	public CommonResponse<PMSbgjjgsVO> sbTakeEffect(@RequestBody List<PMSbgjjgsVO> vo);

	/**
	 * 薪酬系统同步项目的暂缓发薪、废弃、归档消息
	 */
	@PostMapping("/api/PMSalarySystemApply/salaryAbandonOrClose")
	public CommonResponse<PMGzVO> salaryAbandonOrClose(@RequestBody PMGzVO vo);

	/**
	 * 推送工资生效通知
	 */
	@PostMapping("/api/PMSalarySystemApply/salaryTakeEffect")
	public CommonResponse<PMGzVO> salaryTakeEffect(@RequestBody List<PMGzVO> vo);

	/**
	 * 五险一金生效列表查看
	 */
	@PostMapping("/api/PMSalarySystemApply/queryList")
	public CommonResponse<JSONObject> queryList(@RequestBody QueryParam param);

	/**
	 * 工资生效列表查看
	 */
	@PostMapping("/api/PMSalarySystemApply/queryGZList")
	public CommonResponse<JSONObject> queryGZList(@RequestBody QueryParam param);

	/**
	 * 薪资明细查看
	 */
	@PostMapping("/api/PMSalarySystemApply/querySalaryDetailList")
	public CommonResponse<JSONObject> querySalaryDetailList(@RequestBody QueryParam param);

	/**
	 * 薪资明细修改数据状态
	 */
	@PostMapping("/api/PMSalarySystemApply/changeSalaryDetailState")
	public CommonResponse<JSONObject> changeSalaryDetailState(@RequestBody List<String> ids);


}
