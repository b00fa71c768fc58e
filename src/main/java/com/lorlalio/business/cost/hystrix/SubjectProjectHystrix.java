/*
 * Implements IShareSubjectProjectApi as a Spring bean whose one method ignores the project id and
 * name list and returns a fixed error CommonResponse reporting a network failure.
 */
package com.lorlalio.business.cost.hystrix;

import com.lorlalio.business.cost.api.IShareSubjectProjectApi;
import com.lorlalio.business.cost.vo.SubjectProjectVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SubjectProjectHystrix implements IShareSubjectProjectApi {

    @Override
    public CommonResponse<List<SubjectProjectVO>> queryListByProjAndCodes(Long projectId, List<String> nameList) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

}
