/*
 * Implements ITtplanApi as a Spring component with two ts-keyed queries, one for plan headers and
 * one for plan details. Both return the same error CommonResponse reporting a network problem and
 * a failed query, whatever ts value is passed.
 */
package com.lorlalio.business.dataexchange.hystrix;

import com.lorlalio.business.dataexchange.api.ITtplanApi;
import com.lorlalio.business.dataexchange.vo.Ttplan;
import com.lorlalio.business.dataexchange.vo.TtplanB;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class TtplanHystrix implements ITtplanApi {

	@Override
	public CommonResponse<List<Ttplan>> queryNCTtPlanlByTs(@RequestParam(required = true, value = "ts") String ts) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	@Override
	public CommonResponse<List<TtplanB>> queryNCTtPlanDetailByTs(@RequestParam(required = true, value = "ts") String ts) {
		return CommonResponse.error("网络问题， 查询失败。");
	}
}
