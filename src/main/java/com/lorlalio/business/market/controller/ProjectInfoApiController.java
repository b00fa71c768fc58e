/*
 * Exposes three POST endpoints under /hk that read project registration, department and employee
 * lists through IProjectRegisterService. Each endpoint wraps the returned list in a CommonResponse
 * success with the message 查询成功！. The controller keeps no state beyond the injected service. Only
 * the employee endpoint takes input: an EmployeeQuery read from the JSON request body.
 */
package com.lorlalio.business.market.controller;

import com.lorlalio.business.market.query.EmployeeQuery;
import com.lorlalio.business.market.service.IProjectRegisterService;
import com.lorlalio.business.market.vo.DingTalkDeptVO;
import com.lorlalio.business.market.vo.DingTalkEmployeeVO;
import com.lorlalio.business.market.vo.ProjectInfoApiVO;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 基础信息
 *
 */
@Api(tags = "基础信息")
@RestController
@RequestMapping("/hk")
public class ProjectInfoApiController {

    /**
     * The only collaborator here; each endpoint passes straight to it and adds no logic of its
     * own.
     */
    @Autowired
    private IProjectRegisterService projectRegisterService;

    @ApiOperation(value = "查询项目登记列表")
    @PostMapping(value = "/queryProjectList")
    public CommonResponse<List<ProjectInfoApiVO>> queryProjectList() {
        // No parameters are passed, so the service alone decides which projects are listed.
        List<ProjectInfoApiVO> res = projectRegisterService.queryProjectList();
        // Whatever list the service returns, an empty one included, becomes the data of the
        // success response.
        return CommonResponse.success("查询成功！", res);
    }

    @ApiOperation(value = "查询部门列表")
    @PostMapping(value = "/queryDeptList")
    public CommonResponse<List<DingTalkDeptVO>> queryDeptList() {
        // Like the project list, this takes no input and returns the service's list as is.
        List<DingTalkDeptVO> res = projectRegisterService.queryDeptList();
        return CommonResponse.success("查询成功！", res);
    }

    @ApiOperation(value = "查询人员信息")
    @PostMapping(value = "/queryEmployeeList")
    public CommonResponse<List<DingTalkEmployeeVO>> queryEmployeeList(@RequestBody EmployeeQuery employeeQuery) {
        // Spring binds EmployeeQuery from the POST body, and @RequestBody is required by default,
        // so a request with no body fails before this call.
        List<DingTalkEmployeeVO> res = projectRegisterService.queryEmployeeList(employeeQuery);
        return CommonResponse.success("查询成功！", res);
    }

}
