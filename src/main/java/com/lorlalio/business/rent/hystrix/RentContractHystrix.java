/*
 * Implements the contract API as a Spring bean whose three methods ignore their arguments and
 * return error responses with fixed messages and no data.
 */
package com.lorlalio.business.rent.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.rent.api.IRentContractApi;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * The explicit bean name lets this be looked up as rentContractHystrix.
 */
@Component("rentContractHystrix")
public class RentContractHystrix implements IRentContractApi {
    @Override
    public CommonResponse<List<SignContractVo>> queryContractByTargetResultId(List<String> targetResultIdList) {
        return CommonResponse.error("网络问题， 推送失败。");
    }


    @Override
    public CommonResponse<String> contractSync(JSONObject json, String type) {
        return CommonResponse.error("网络问题， 推送失败。");
    }

    @Override
    public CommonResponse<String> delContract(Long id, String type) {
        // Uses a different message from the two methods above, which share one.
        return CommonResponse.error("网络问题， 删除失败。");
    }
}
