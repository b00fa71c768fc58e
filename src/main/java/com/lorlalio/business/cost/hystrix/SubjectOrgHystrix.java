/*
 * Each method here ignores its input and returns the same error CommonResponse reporting a network
 * failure, so the caller gets a failed response that carries no data.
 */
package com.lorlalio.business.cost.hystrix;

import com.lorlalio.business.cost.api.IShareSubjectOrgApi;
import com.lorlalio.business.cost.vo.SubjectOrgVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SubjectOrgHystrix implements IShareSubjectOrgApi {

    @Override
    public CommonResponse<List<SubjectOrgVO>> shareSubjectOrgApi() {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<SubjectOrgVO>> querySubjectOrg(QueryParam param) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * Even the id lookup by subject name returns no ids, only the error message.
     */
    @Override
    public CommonResponse<List<Long>> querySubjectOrgIds(String subjectName) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

}
