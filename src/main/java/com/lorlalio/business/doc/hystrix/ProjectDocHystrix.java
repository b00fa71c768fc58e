/*
 * Fallback for the project-document client: the delete call makes no remote request, deletes
 * nothing and returns an error CommonResponse with a fixed message.
 */
package com.lorlalio.business.doc.hystrix;

import com.lorlalio.business.doc.api.IProjectDocApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ProjectDocHystrix implements IProjectDocApi {

    @Override
    public CommonResponse<String> delProjectDocsByFileIds(List<Long> fileIds) {
        return CommonResponse.error("网络问题，操作失败！");
    }
}
