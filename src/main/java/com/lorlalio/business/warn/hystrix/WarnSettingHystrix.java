/*
 * Fallback for IWarnSettingApi. getCustomWarnListByWarnId ignores the warn id, calls nothing
 * remote and returns CommonResponse.error with a fixed query-failure message.
 */
package com.lorlalio.business.warn.hystrix;

import com.lorlalio.business.warn.api.IWarnSettingApi;
import com.lorlalio.business.warn.vo.CustomWarnSettingVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class WarnSettingHystrix implements IWarnSettingApi {

    @Override
    public CommonResponse<List<CustomWarnSettingVO>> getCustomWarnListByWarnId(Long warnId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
