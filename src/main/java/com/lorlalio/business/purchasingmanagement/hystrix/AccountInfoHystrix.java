/*
 * Fallback for AccountInfoApi: each method ignores its argument and returns an error
 * CommonResponse with the same fixed message.
 */
package com.lorlalio.business.purchasingmanagement.hystrix;

import com.lorlalio.business.purchasingmanagement.api.AccountInfoApi;
import com.lorlalio.business.purchasingmanagement.vo.AccountInfoVO;
import com.lorlalio.business.purchasingmanagement.vo.RequestVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so the framework can find it when the account-info client fails.
 */
@Component
public class AccountInfoHystrix implements AccountInfoApi {

    /**
     * 订货合同主表列表接口
     */
    public CommonResponse<AccountInfoApi> accountInfo(AccountInfoVO accountInfoVO){

        // Nothing is read or saved locally; the caller only gets the error response.
        return CommonResponse.error("网络问题， 保存失败。");
    }
    /**
     * 订货合同主表查询接口
     */
    public CommonResponse<AccountInfoApi> accountDetil(RequestVO requestVO){
        return CommonResponse.error("网络问题， 保存失败。");
    }
    /**
     * 订货合同主表修改接口
     */
    public CommonResponse<AccountInfoApi> accountUpdate(AccountInfoVO accountInfoVO){
        return CommonResponse.error("网络问题， 保存失败。");
    }
}
