/*
 * Answers each of the three home-portal API calls with an error CommonResponse carrying the same
 * fixed network-failure message. It ignores its arguments and contacts no remote service, so a
 * caller always gets a failed response instead of data.
 */
package com.lorlalio.business.contractbase.hystrix;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.api.IHomePortalApi;
import com.lorlalio.business.contractbase.home.vo.ProjectInfoApiVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class HomePortalHystrix implements IHomePortalApi {
    @Override
    public CommonResponse<JSONObject> queryOutputScale(Long projectId) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<List<ProjectInfoApiVO>> queryProjectByProjectIds(List<Long> projectIds) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<Map<String, String>> getProjectCodeByJtCode(List<String> jtCodeList) {
        return CommonResponse.error("网络问题，查询失败！");
    }
}
