/*
 * Fallback for WeighinginfoApi: both methods ignore their arguments and return an error
 * CommonResponse with one fixed save-failure message.
 */
package com.lorlalio.business.purchasingmanagement.hystrix;

import com.lorlalio.business.purchasingmanagement.api.WeighinginfoApi;
import com.lorlalio.business.purchasingmanagement.vo.WeighingInfoVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class WeighinginfoHystrix implements WeighinginfoApi {

    public CommonResponse<WeighinginfoApi> saveWeighinginfo(WeighingInfoVO weighingInfoVO) {
        return CommonResponse.error("网络问题， 保存失败。");
    }

    /**
     * This vehicle lookup returns no vehicle data and uses the same save-failure text as
     * saveWeighinginfo.
     */
    public CommonResponse<WeighinginfoApi> vehicleInformation(String numberPlate, String orgId){
        return CommonResponse.error("网络问题， 保存失败。");
    }
}
