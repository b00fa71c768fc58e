/*
 * Implements IContractFillingApi as a Spring component; updateFilingStatus ignores its JSON
 * argument, changes nothing and returns CommonResponse.error reporting a network failure.
 */
package com.lorlalio.business.contractbase.hystrix;

import com.lorlalio.business.contractbase.api.IContractFillingApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

/**
 * IContractFillingApi hystrix
 */
@Component
public class ContractFillingHystrix implements IContractFillingApi {

    @Override
    public CommonResponse<String> updateFilingStatus(String updateParamJson) {
        return CommonResponse.error("网络问题, 操作失败！");
    }
}
