/*
 * Supplies the fallback answers for IProjectApi: each method ignores its arguments, makes no
 * remote call and returns CommonResponse.error with a fixed Chinese network-error message. The
 * three update methods report that the update failed, and all the others report that the query
 * failed. No exception is thrown, so code that calls IProjectApi must inspect the returned
 * response to tell a fallback from real data.
 */
package com.lorlalio.business.market.hystrix;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.business.market.vo.FilterOrgIdVo;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so that Feign can find this class, named as the fallback of
 * IProjectApi, in the application context.
 */
@Component
public class ProjectHystrix implements IProjectApi {

    @Override
    public CommonResponse<ProjectRegisterVO> queryProjectBySourceId(String sourceId) {
        // The two literals join into one message reading "network problem, query failed", with a
        // space after the comma; the error response carries no ProjectRegisterVO.
        return CommonResponse.error("网络问题，" + " 查询失败。");

    }

    @Override
    public CommonResponse<ProjectRegisterVO> queryProjectByProjectDepartmentId(String projectDepartmentId) {
        return CommonResponse.error("网络问题，" + " 查询失败。");
    }

    @Override
    public CommonResponse<List<ProjectRegisterVO>> queryProjectByIds(List<Long> ids) {
        return CommonResponse.error("网络问题，" + " 查询失败。");
    }

    @Override
    public CommonResponse<List<Long>> getProjectIdsByProperties(int projectRange) {
        return CommonResponse.error("网络问题，" + " 查询失败。");
    }

    @Override
    public CommonResponse<List<ProjectRegisterVO>> queryProjectByUserId(Long userId) {
        return CommonResponse.error("网络问题，" + " 查询失败。");
    }

    @Override
    public CommonResponse<List<ProjectRegisterVO>> queryProjectList(int num) {
        return CommonResponse.error("网络问题，" + " 查询失败。");
    }

    @Override
    public CommonResponse<Page<ProjectRegisterVO>> queryProjectPage(QueryParam queryParam) {
        return CommonResponse.error("网络问题，" + " 查询失败。");
    }

    @Override
    public CommonResponse<List<ProjectRegisterVO>> queryChildrenProjectByOrgId(Long orgId) {
        return CommonResponse.error("网络问题，" + " 查询失败。");
    }

    @Override
    public CommonResponse<List<Map>> queryProjects(Long orgId, List<String> statusList, List<String> focusTypeList, List<Long> engineeringTypeList, String searchText) {
        return CommonResponse.error("网络问题，" + " 查询失败。");
    }

    @Override
    public CommonResponse<List<ProjectRegisterVO>> queryListByArea(String areaName) {
        return CommonResponse.error("网络问题，" + " 查询失败。");
    }

    @Override
    public CommonResponse<String> updateProjectByBidCost(ProjectRegisterVO projectRegisterVO) {
        // Write calls use the "update failed" wording. The given projectRegisterVO is neither
        // stored nor retried, so the rename is lost unless the caller sends it again.
        return CommonResponse.error("网络问题，" + " 更新失败。");
    }

    @Override
    public CommonResponse<String> updProject(ProjectRegisterVO projectRegisterVO) {
        return CommonResponse.error("网络问题，" + " 更新失败。");
    }

    @Override
    public CommonResponse<List<Long>> getProjectIdsByEngineeringType(Integer type, Long engineeringType) {
        return CommonResponse.error("网络问题，" + " 查询失败。");
    }

    @Override
    public CommonResponse<ProjectRegisterVO> queryProjectDetail(Long projectId) {
        return CommonResponse.error("网络问题，" + " 查询失败。");
    }

    @Override
    public CommonResponse<String> updateFinishSettleMny(Long projectId, BigDecimal finishSettleMny) {
        // The settlement amount passed in is dropped as well, and nothing records it for a later
        // retry.
        return CommonResponse.error("网络问题，" + " 更新失败。");
    }

    @Override
    public CommonResponse<List<Long>> queryFilterOrgIds(FilterOrgIdVo filterOrgIdVo) {
        return CommonResponse.error("网络问题，" + " 查询失败。");
    }
}
