/*
 * Acts as the fallback for the salary Feign client. Every method ignores its argument and returns
 * the same error CommonResponse asking the user to retry. Callers therefore get an error response
 * instead of an exception when the remote service fails.
 */
package com.lorlalio.business.financeintegration.PMSalary.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.financeintegration.PMSalary.api.IPMSalarySystemApi;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMGzVO;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMSbgjjgsVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Feign looks up the fallback class as a bean in the application context, so this annotation is
 * needed for the fallback to be used.
 */
@Component
public class PMSalarySystemHystrix implements IPMSalarySystemApi {

	@Override
	public CommonResponse<PMSbgjjgsVO> sbTakeEffect(List<PMSbgjjgsVO> vo) {
		return CommonResponse.error("服务器开小差了，请重试！");
	}

	@Override
	public CommonResponse<PMGzVO> salaryAbandonOrClose(PMGzVO vo) {
		return CommonResponse.error("服务器开小差了，请重试！");
	}

	@Override
	public CommonResponse<PMGzVO> salaryTakeEffect(List<PMGzVO> vo) {
		return CommonResponse.error("服务器开小差了，请重试！");
	}

	@Override
	public CommonResponse<JSONObject> queryList(QueryParam param) {
		return CommonResponse.error("服务器开小差了，请重试！");
	}

	@Override
	public CommonResponse<JSONObject> queryGZList(QueryParam param) {
		return CommonResponse.error("服务器开小差了，请重试！");
	}

	@Override
	public CommonResponse<JSONObject> querySalaryDetailList(QueryParam param) {
		return CommonResponse.error("服务器开小差了，请重试！");
	}

	@Override
	public CommonResponse<JSONObject> changeSalaryDetailState(List<String> vo) {
		// The ids are discarded, so this response cannot tell the caller which details, if any,
		// changed state.
		return CommonResponse.error("服务器开小差了，请重试！");
	}


}
