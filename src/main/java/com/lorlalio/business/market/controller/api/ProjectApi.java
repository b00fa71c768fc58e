package com.lorlalio.business.market.controller.api;

import com.lorlalio.business.market.bean.ProjectRegisterEntity;
import com.lorlalio.business.market.service.IProjectRegisterService;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 项目注册API: the registered projects for IProjectApi's callers.
 */
@RestController
@RequestMapping("/api/project")
public class ProjectApi {

    @Autowired
    private IProjectRegisterService projectRegisterService;

    /**
     * 根据项目ids查询多个项目集合
     */
    @GetMapping("/queryProjectByIds")
    public CommonResponse<List<ProjectRegisterVO>> queryProjectByIds(@RequestParam("ids") List<Long> ids) {
        return CommonResponse.success("查询成功", BeanMapper.mapList(projectRegisterService.listByIds(ids), ProjectRegisterVO.class));
    }

    /**
     * 更新项目：the fields of the register that are set, onto the project of its id
     */
    @PostMapping("/updProject")
    public CommonResponse<String> updProject(@RequestBody ProjectRegisterVO projectRegisterVO) {
        projectRegisterService.updateById(BeanMapper.map(projectRegisterVO, ProjectRegisterEntity.class));
        return CommonResponse.success("更新成功");
    }
}
