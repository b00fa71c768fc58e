package com.lorlalio.business.project.hystrix;

import com.lorlalio.business.project.IProjectSet;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

/**
 * Fallback for {@link IProjectSet}; answers every call with an error response.
 */
@Component("projectProjectSetHystrix")
public class ProjectSetHystrix implements IProjectSet {

    /**
     * Arguments are ignored; no update happens here, so callers always receive this error
     * response.
     */
    @Override
    public CommonResponse<String> updateProjectJzsInfo(Long projectId, Long userId, String userName) {
        return CommonResponse.error("网络问题，查询失败！");
    }
}
