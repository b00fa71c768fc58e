/*
 * Implements IPortalProjectInfoApi as a Spring component whose query never returns data.
 */
package com.lorlalio.business.contractbase.home.hystrix;

import com.lorlalio.business.contractbase.home.api.IPortalProjectInfoApi;
import com.lorlalio.business.contractbase.home.vo.PortalProjectInfoVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PortalProjectInfoHystrix implements IPortalProjectInfoApi {
    @Override
    public CommonResponse<List<PortalProjectInfoVO>> queryListByCondition(String projectType, String engineeringType,
            String country, String projectModel, String orgName) {
        // All five filter arguments are ignored, and every call answers with an error response
        // whose fixed message reports a failed query caused by a network problem.
        return CommonResponse.error("网络问题查询失败");
    }
}
