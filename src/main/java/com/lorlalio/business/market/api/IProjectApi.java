/*
 * Declares an OpenFeign client for the ejc-market-web service. Each method becomes an HTTP GET or
 * POST to a path under the ejc-market-web prefix, at a base URL read from the
 * common.env.feign-client-url property. Parameters travel as query parameters, or as a JSON body
 * where marked @RequestBody, and every reply is read into a CommonResponse. When fallback support
 * is enabled and a call fails, the matching ProjectHystrix method answers instead, so callers
 * should check the response for an error rather than expect an exception.
 */
package com.lorlalio.business.market.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.market.hystrix.ProjectHystrix;
import com.lorlalio.business.market.vo.FilterOrgIdVo;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 项目注册API
 */
@FeignClient(name = "ejc-market-web",url = "${common.env.feign-client-url}", path = "ejc-market-web", fallback =  ProjectHystrix.class)
public interface IProjectApi {

    /**
     * 根据编码字段查询项目信息
     *
     * @param sourceId
     * @return
     */
    @GetMapping("/api/project/queryProjectBySourceId")
    CommonResponse<ProjectRegisterVO> queryProjectBySourceId(@RequestParam("sourceId") String sourceId);

    /**
     * 根据项目部id查询 项目信息
     * @param projectDepartmentId 项目部id
     * @return
     */
    @GetMapping("/api/project/queryProjectByProjectDepartmentId")
    CommonResponse<ProjectRegisterVO> queryProjectByProjectDepartmentId(@RequestParam("projectDepartmentId") String projectDepartmentId);

    /**
     * 根据项目ids查询多个项目集合
     *
     * @param ids 项目ids
     * @return
     */
    @GetMapping("/api/project/queryProjectByIds")
    CommonResponse<List<ProjectRegisterVO>> queryProjectByIds(@RequestParam("ids") List<Long> ids);


    /**
     * 根据项目性质查询项目ids
     *
     * @param projectRange 项目性质值
     * @return
     */
    @GetMapping("/api/project/getProjectIdsByProperties")
    CommonResponse<List<Long>> getProjectIdsByProperties(@RequestParam("projectRange") int projectRange);


    /**
     * The userId goes out as a required query parameter, and the reply is a list, so one user can
     * map to several projects.
     */
    @GetMapping("/api/project/queryProjectByUserId")
    CommonResponse<List<ProjectRegisterVO>> queryProjectByUserId(@RequestParam("userId") Long userId);

    /**
     * Because num is a primitive int it cannot be null, so every call sends an explicit count.
     */
    @GetMapping("/api/project/queryProjectList")
    CommonResponse<List<ProjectRegisterVO>> queryProjectList(@RequestParam(value = "num", defaultValue = "10") int num);

    /**
     * The QueryParam is sent as the JSON body of a POST, and the reply is read back into a
     * MyBatis-Plus Page holding ProjectRegisterVO records together with its paging data.
     */
    @PostMapping("/api/project/queryProjectPage")
    CommonResponse<Page<ProjectRegisterVO>> queryProjectPage(@RequestBody QueryParam queryParam);

    /**
     * Renames the project of a pre-bid cost calculation (bidCostId) to the name given.
     */
    @PostMapping("/api/project/updateProjectByBidCost")
    CommonResponse<String> updateProjectByBidCost(@RequestBody ProjectRegisterVO projectRegisterVO);

    /**
     * Writes the fields the register carries that are set (not null) onto the project of its id.
     */
    @PostMapping("/api/project/updProject")
    CommonResponse<String> updProject(@RequestBody ProjectRegisterVO projectRegisterVO);

    /**
     * The ids of the projects of the range (type), of the engineering type when given.
     */
    @GetMapping("/api/project/getProjectIdsByEngineeringType")
    CommonResponse<List<Long>> getProjectIdsByEngineeringType(@RequestParam("type") Integer type,
                                                              @RequestParam(value = "engineeringType", required = false) Long engineeringType);

    /**
     * Only orgId is sent, as a required query parameter, and a list of projects comes back for it.
     */
    @GetMapping("/api/project/queryChildrenProjectByOrgId")
    CommonResponse<List<ProjectRegisterVO>> queryChildrenProjectByOrgId(@RequestParam("orgId") Long orgId);

    /**
     * Only orgId is required; the three filter lists and searchText are optional and may be passed
     * as null. The result is a list of untyped maps, so callers must read each project field by
     * key and cast it themselves.
     */
    @GetMapping("/api/project/queryProjects")
    CommonResponse<List<Map>> queryProjects(@RequestParam("orgId") Long orgId, @RequestParam(value = "statusList", required = false) List<String> statusList, @RequestParam(value = "focusTypeList", required = false) List<String> focusTypeList, @RequestParam(value = "engineeringTypeList", required = false) List<Long> engineeringTypeList, @RequestParam(value = "searchText", required = false) String searchText);

    /**
     * Filters by an area name string rather than an id; the name is sent as a required query
     * parameter.
     */
    @GetMapping("/api/project/queryListByArea")
    CommonResponse<List<ProjectRegisterVO>> queryListByArea(@RequestParam("areaName") String areaName);

    /** 项目详情 */
    @GetMapping("/api/project/queryProjectDetail")
    CommonResponse<ProjectRegisterVO> queryProjectDetail(@RequestParam("projectId") Long projectId);

    /** 项目竣工结算金额 */
    @PostMapping("/api/project/updateFinishSettleMny")
    CommonResponse<String> updateFinishSettleMny(@RequestParam("projectId") Long projectId, @RequestParam("finishSettleMny") BigDecimal finishSettleMny);

    /** 按组织、日期、项目状态过滤的组织ids */
    @PostMapping("/api/project/queryFilterOrgIds")
    CommonResponse<List<Long>> queryFilterOrgIds(@RequestBody FilterOrgIdVo filterOrgIdVo);
}
