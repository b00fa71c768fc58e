/*
 * Implements the seal-management API with stub responses: each method ignores its arguments and
 * returns an error CommonResponse with the same fixed network-failure message, so callers get an
 * error rather than data.
 */
package com.lorlalio.business.signaturemanage.hystrix;

import com.lorlalio.business.signaturemanage.api.ISealManageApi;
import com.lorlalio.business.signaturemanage.vo.ManagementVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Registered as a Spring bean so it can be injected where an ISealManageApi is needed.
 */
@Component
public class SealManageHystrix implements ISealManageApi {

    @Override
    public CommonResponse<List<ManagementVO>> querySealsByCompanyName(@RequestParam("companyName") String companyName) {
        return CommonResponse.error("网络问题，操作失败！");
    }

    @Override
    public CommonResponse<List<ManagementVO>> queryAllSeal() {
        return CommonResponse.error("网络问题，操作失败！");
    }

    @Override
    public CommonResponse<String> queryImgUrl(List<Long> sealIds, String authority) {
        return CommonResponse.error("网络问题，操作失败！");
    }
}
