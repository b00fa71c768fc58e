package com.lorlalio.business.center.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.center.api.IWarnCenterApi;
import com.lorlalio.business.center.vo.EarlyWarnTransVO;
import com.lorlalio.business.center.vo.EarlyWarnVO;
import com.lorlalio.business.warn.vo.WarningDTO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class IWarnCenterHystrix implements IWarnCenterApi {

    /**
     * The three send variants (by setting id, by code, with receivers) and the parameterless
     * sendMessage all return the same failure text. Callers must check the response status rather
     * than assume delivery.
     */
    @Override
    public CommonResponse<String> sendToWarnCenter(List<EarlyWarnTransVO> warnTransVO, Long warnSetId) {
        return CommonResponse.error("网络问题， 发送失败。");
    }

    @Override
    public CommonResponse<String> sendToWarnCenterByCode(List<EarlyWarnTransVO> warnTransVO, String code) {
        return CommonResponse.error("网络问题， 发送失败。");
    }

    /**
     * This lookup uses a different message text from the other methods, so code that matches on
     * message strings will see two distinct failure texts.
     */
    @Override
    public CommonResponse<WarningDTO> getWarnSet(String code, Long orgId) {
        return CommonResponse.error("网络问题， 触发失败。");
    }

    @Override
    public CommonResponse<String> sendToWarnCenterWithReceive(List<EarlyWarnTransVO> warnTransVO, Long warnSetId) {
        return CommonResponse.error("网络问题， 发送失败。");
    }

    @Override
    public CommonResponse<String> sendMessage() {
        return CommonResponse.error("网络问题， 发送失败。");
    }

    @Override
    public CommonResponse<Integer> queryProjectWarnNumByOrgId(Long orgId) {
        return CommonResponse.error("网络问题， 发送失败。");
    }

    @Override
    public CommonResponse<List<EarlyWarnVO>> queryProjectWarnListByOrgId(Long orgId) {
        return CommonResponse.error("网络问题， 发送失败。");
    }

    @Override
    public CommonResponse<JSONObject> queryWarnNumByOrgIds(List<Long> orgIds) {
        return CommonResponse.error("网络问题， 发送失败。");
    }

    @Override
    public CommonResponse<List<Long>> queryRoleIdsByWarnSetId(Long warnSetId) {
        return CommonResponse.error("网络问题， 发送失败。");
    }
}
