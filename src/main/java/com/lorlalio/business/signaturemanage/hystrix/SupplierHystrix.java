/*
 * Fallback for ISupplierApi that answers cloudSignUrl with a fixed network-failure error instead
 * of a signing URL.
 */
package com.lorlalio.business.signaturemanage.hystrix;

import com.lorlalio.business.signaturemanage.api.ISupplierApi;
import com.lorlalio.framework.core.response.CommonResponse;

public class SupplierHystrix implements ISupplierApi {


    @Override
    public CommonResponse<String> cloudSignUrl(Long contractId, String contact) {
        // Both arguments are ignored, so every call fails the same way.
        return CommonResponse.error("网络问题，操作失败！");
    }
}
