/*
 * Implements the acceptance API as a Spring component whose only method answers with an error
 * response and never a count.
 */
package com.lorlalio.business.rent.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.rent.api.IRentAcceptanceApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class RentAcceptanceHystrix implements IRentAcceptanceApi {


    @Override
    public CommonResponse<Integer> countBillNum(JSONObject jsonObject) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

}
