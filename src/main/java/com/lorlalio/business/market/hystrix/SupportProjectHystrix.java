/*
 * Serves as the fallback bean for IZjkjProjectApi. Each method ignores its arguments and returns
 * CommonResponse.error with the same fixed Chinese text meaning the query failed because of a
 * network problem. Callers therefore get an error response instead of an exception when the remote
 * call cannot complete.
 */
package com.lorlalio.business.market.hystrix;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.business.market.api.IZjkjProjectApi;
import com.lorlalio.business.market.vo.ProjectVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Registered as a component so Spring can find it as the fallback named on the Feign client.
 */
@Component
public class SupportProjectHystrix implements IZjkjProjectApi {

    /**
     * No retry or cached data is used here; the id is discarded.
     */
    @Override
    public CommonResponse<ProjectVO> queryDetailById(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<JSONArray> queryProjectArray(@RequestBody List<Long> projectIds) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<ProjectVO>> queryProjects(QueryParam queryParam) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<JSONArray> queryArray(QueryParam queryParam) {
        return CommonResponse.error("网络问题， 查询失败。");
    }


    /**
     * Every new method added to the client interface needs a matching method here, or this class
     * stops compiling.
     */
    @Override
    public CommonResponse<ProjectVO> queryProjectByProjectDepartmentId(Long projectDepartmentId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

	@Override
	public CommonResponse<List<ProjectVO>> queryProjectsByOrgId(@RequestParam("orgId") Long orgId) {
		 return CommonResponse.error("网络问题， 查询失败。");
	}
	@Override
	public CommonResponse<JSONArray> queryArrayByOrgId(Long orgId) {
		 return CommonResponse.error("网络问题， 查询失败。");
	}

}
