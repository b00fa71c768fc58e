/*
 * Supplies the fallback replies for the cost settings Feign client. Every method ignores its
 * argument and returns an error CommonResponse with the same network-failure message, so callers
 * get an error instead of data.
 */
package com.lorlalio.business.procost.hystrix;

import com.lorlalio.business.procost.api.ICostSettingApi;
import com.lorlalio.business.procost.vo.SettingVO;
import com.lorlalio.business.procost.vo.SubjectMaterialVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 *
 * 成本核算设置-feign熔断
 */
@Component
public class CostSettingHystrix implements ICostSettingApi {

    @Override
    public CommonResponse<SettingVO> getSettingInfo(Long orgId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Boolean> checkSettingFlag(Long projectId) {
        // The caller sees an error response here, not a false flag.
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<SubjectMaterialVO>> querySubjectsByProj(Long projectId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
