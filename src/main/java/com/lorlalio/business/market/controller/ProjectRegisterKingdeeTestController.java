/*
 * Provides manual GET triggers that push a project registration to an external system or delete it
 * there. Each trigger calls IProjectRegisterService directly with a project id taken from the
 * query parameters. Both return a fixed success message once the service call returns; an
 * exception thrown by the service propagates instead.
 */
package com.lorlalio.business.market.controller;

import com.lorlalio.business.market.service.IProjectRegisterService;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 项目登记与金蝶系统对接，用于测试
 */
@RestController
@RequestMapping("projectRegister/kingdeeTest")
public class ProjectRegisterKingdeeTestController{


    @Autowired
    private IProjectRegisterService projectRegisterService;

    /**
     * projectId and createOperation bind from query parameters by name; a missing parameter
     * arrives as null.
     */
    @GetMapping("pushSaveOrUpdate")
    @ResponseBody
    public CommonResponse<String> pushSaveOrUpdate(Long projectId, Boolean createOperation) {
        // The VO carries only the id; all its other fields keep their defaults when it is handed
        // to the service.
        ProjectRegisterVO req = new ProjectRegisterVO();
        req.setId(projectId);

        // createOperation is forwarded as received, null included.
        projectRegisterService.pushSaveOrUpdateProjectRegisterDetail(req,createOperation);
        // The success message is returned only after the push call has come back without throwing.
        return CommonResponse.success("推送成功");
    }

    /**
     * 删除金蝶项目
     *
     * @param projectId 中台项目ID
     */
    @GetMapping("deleteProjectRegisterDetail")
    public CommonResponse<String> deleteProjectRegisterDetail(Long projectId) {

        // The id is passed on unchecked, so a null projectId reaches the service as is.
        projectRegisterService.deleteProjectRegisterDetail(projectId);
        return CommonResponse.success("删除成功");
    }
}
