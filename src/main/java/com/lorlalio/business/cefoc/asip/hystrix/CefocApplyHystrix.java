/*
 * Stands in for the application-info Feign client when its call fails, answering with an error
 * response instead of remote data.
 */
package com.lorlalio.business.cefoc.asip.hystrix;

import com.lorlalio.business.cefoc.asip.api.ICefocApplyApi;
import com.lorlalio.business.cefoc.asip.vo.ApplyInfoVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class CefocApplyHystrix implements ICefocApplyApi {


    @Override
    public CommonResponse<ApplyInfoVO> getAppLyInfo(String clientId,String clientSecret) {
        // Both arguments are ignored; the message reports that fetching application info failed
        // because of a network problem.
        return CommonResponse.error("网络问题，获取应用信息失败");
    }
}
