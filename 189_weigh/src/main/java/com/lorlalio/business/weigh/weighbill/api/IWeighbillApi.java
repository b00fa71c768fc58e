/*
 * Declares a Feign client for the ejc-weigh-web service that reads weigh bills by project and bill
 * ids or by delivery ids, and writes a batch of them back. The base URL comes from the
 * common.env.feign-client-url property, and every request path is prefixed with ejc-weigh-web.
 * When Feign fallbacks are enabled, a failed call is answered by IWeighBillHystrix instead of
 * reaching the caller as an exception.
 */
package com.lorlalio.business.weigh.weighbill.api;

import com.lorlalio.business.weigh.weighbill.hystrix.IWeighBillHystrix;
import com.lorlalio.business.weigh.weighbill.vo.WeighbillVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-weigh-web", url = "${common.env.feign-client-url}", path = "ejc-weigh-web", fallback = IWeighBillHystrix.class)
public interface IWeighbillApi {

	/**
	 * Both projectId and weighIds are required query parameters; the list goes into the query
	 * string, not a body.
	 */
	@RequestMapping(value = "/api/weighbill/queryWeighbills", method = RequestMethod.GET)
	public CommonResponse<List<WeighbillVO>> queryWeighbills(@RequestParam(value = "projectId") Long projectId, @RequestParam(value = "weighIds") List<Long> weighIds);

	/**
	 * Sends the whole list as the request body in one POST, so a long batch is not limited by URL
	 * length.
	 */
	@RequestMapping(value = "/api/weighbill/updateWeighbills", method = RequestMethod.POST)
	public CommonResponse<String> updateWeighbills(@RequestBody List<WeighbillVO> weighbills);

	/**
	 * Looks bills up by delivery ids rather than bill ids, with no project filter.
	 */
	@RequestMapping(value = "/api/weighbill/queryWeighBydeliveryId", method = RequestMethod.GET)
	public CommonResponse<List<WeighbillVO>> queryWeighBydeliveryId(@RequestParam(value = "deliveryIds")List<Long> deliveryIds);
}
