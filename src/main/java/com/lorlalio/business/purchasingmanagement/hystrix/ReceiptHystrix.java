/*
 * Implements the weighing-info API with stub methods, each returning an error response and never
 * any data.
 */
package com.lorlalio.business.purchasingmanagement.hystrix;

import com.lorlalio.business.purchasingmanagement.api.WeighinginfoApi;
import com.lorlalio.business.purchasingmanagement.vo.WeighingInfoVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

// Fallback for WeighinginfoApi when the remote call fails
@Component
public class ReceiptHystrix implements WeighinginfoApi {

    @Override
    public CommonResponse<WeighinginfoApi> saveWeighinginfo(WeighingInfoVO WeighinginfoApiVO){
        // The argument is ignored; the message says a network problem stopped the save.
        return CommonResponse.error("网络问题， 保存失败。");
    };

    public CommonResponse<WeighinginfoApi> vehicleInformation(String numberPlate, String orgId){
        // Returns the same save-failure message for any plate or org id.
        return CommonResponse.error("网络问题， 保存失败。");
    }
}
