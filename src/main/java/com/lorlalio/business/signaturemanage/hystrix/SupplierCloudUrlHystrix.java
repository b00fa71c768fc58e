/*
 * Fallback for ISupplierApi: cloudSignUrl returns an error response with a network-failure
 * message, whatever contractId and contact are passed.
 */
package com.lorlalio.business.signaturemanage.hystrix;

import com.lorlalio.business.signaturemanage.api.ISupplierApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class SupplierCloudUrlHystrix implements ISupplierApi {

	@Override
	public CommonResponse<String> cloudSignUrl(Long contractId, String contact) {
		return CommonResponse.error("网络问题，操作失败！");
	}

}
