/*
 * Receives project records pushed by an external system, validates them and turns them into a
 * ProjectRegisterVO before handing them to the project register service. syncProject first calls
 * transToProjectVO, which throws BusinessException on any failed check, so the service is reached
 * only with a fully resolved VO. The conversion resolves the source system by its code to get a
 * tenant. It then looks up an existing undeleted project by source id within that tenant, and
 * either merges the incoming fields over that record (add or update) or marks it for stopping.
 */
package com.lorlalio.business.market.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.market.bean.ProjectRegisterEntity;
import com.lorlalio.business.market.service.IProjectRegisterService;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.business.market.vo.SynchroDataParam;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.usercenter.api.IThirdSystemApi;
import com.lorlalio.foundation.usercenter.vo.ThirdSystemVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sync/project/")
public class SynchroDataController {
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private IProjectRegisterService projectRegisterService;

    @Autowired
    private IThirdSystemApi thirdSystemApi;

    @PostMapping("baseInfo")
    public CommonResponse<String> syncProject(@RequestBody SynchroDataParam data) {
        logger.info("收到待同步项目部信息：【{}】", JSONObject.toJSONString(data));
        ProjectRegisterVO project = transToProjectVO(data);
        switch (data.getSyncType()) {
            case 1:  //新增
            case 2:  //更新
                projectRegisterService.saveSyncProject(project);
                break;
            case 3:  //停用
                projectRegisterService.changeValidStatus(project);
                break;
            default:
                break;
        }
        return CommonResponse.success("同步项目信息成功！");
    }

    /**
     * Builds the VO for the service and also changes the incoming param: its type is always set to
     * "1", and an update for an unknown project has its syncType set to 1.
     */
    private ProjectRegisterVO transToProjectVO(SynchroDataParam project){
        ProjectRegisterVO vo = new ProjectRegisterVO();
        // Allowed sync types. Arrays.asList over an Integer array makes contains compare boxed
        // values, so a null syncType is rejected here instead of failing later in the switch.
        Integer[] typeArr = {1, 2, 3};
        boolean materialVerification = false;
        if (StringUtils.isBlank(project.getId())) {
            logger.error("同步项目信息失败，项目业务主键【id】为空。");
            throw new BusinessException("同步项目信息失败，项目业务主键【id】为空。");
        }
        if (!Arrays.asList(typeArr).contains(project.getSyncType())) {
            logger.error("同步项目信息失败，错误的同步类型【syncType: {}】", project.getSyncType());
            throw new BusinessException("同步项目信息失败，错误的同步类型【syncType: " + project.getSyncType() + "】");
        }
        if (StringUtils.isBlank(project.getSystemCode())) {
            logger.error("同步项目信息失败，数据来源系统编码【systemCode】为空");
            throw new BusinessException("同步项目信息失败，数据来源系统编码【systemCode】为空");
        }
        // The tenant, system code and system id on the VO all come from this lookup, not from the
        // request. A failed call and an empty result are reported as separate errors.
        CommonResponse<ThirdSystemVO> thirdSystemResp = thirdSystemApi.getOneByCode(project.getSystemCode());
        if (!thirdSystemResp.isSuccess()) {
            logger.error("同步项目信息失败，查询编码【systemCode: {}】对应的系统信息失败。", project.getSystemCode());
            throw new BusinessException("同步项目信息失败，查询编码【systemCode: " + project.getSystemCode() + "】对应的系统信息失败。");
        }
        ThirdSystemVO system = thirdSystemResp.getData();
        if (null == system) {
            logger.error("同步项目信息失败，编码【systemCode: {}】无匹配的系统信息。", project.getSystemCode());
            throw new BusinessException("同步项目信息失败，编码【systemCode: " + project.getSystemCode() + "】无匹配的系统信息。");
        }
        vo.setTenantId(system.getTenantId());
        vo.setSystemCode(system.getCode());
        vo.setSystemId(system.getId());

        // Matches an existing project by the caller's id stored as source_id, skips deleted rows
        // and searches only the resolved system's tenant, so the same id under another tenant is
        // not found.
        QueryWrapper<ProjectRegisterEntity> query = new QueryWrapper<>();
        query.eq("source_id", project.getId());
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.eq("tenant_id", vo.getTenantId());
        ProjectRegisterEntity dbEntity = projectRegisterService.getOne(query);
        // Add and update path; name and orgId are required only here, not when stopping.
        if (3 != project.getSyncType()) {
            // 传入类型为 "1" 时开启材料校验，随后统一将类型置为 "1"
            if ("1".equals(project.getType())) {
                materialVerification = true;
            }
            project.setType("1");
            if (StringUtils.isBlank(project.getName())) {
                logger.error("项目同步失败，项目名称为空【name】为空");
                throw new BusinessException("项目同步失败，项目名称为空【name】为空");
            }

            if (StringUtils.isBlank(project.getOrgId())) {
                logger.error("项目同步失败，项目所属组织Id【orgId】为空。");
                throw new BusinessException("项目同步失败，项目所属组织Id【orgId】为空。");
            }
            // Resolves the org by its source id; the VO then stores the local org id and name
            // taken from the response.
            CommonResponse<OrgVO> orgResp = orgApi.findBySourceId(project.getOrgId());
            if (!orgResp.isSuccess()) {
                logger.error("项目同步失败，项目所属组织失败或组织在系统中不存在。");
                throw new BusinessException("项目同步失败，项目所属组织失败或组织在系统中不存在。");
            }
            OrgVO org = orgResp.getData();
            // An update for a project that is not stored yet is turned into an add. Both types go
            // to saveSyncProject, so only the param's value changes.
            if (null == dbEntity && 2 == project.getSyncType()) {
                logger.info("服务调用方式为更新，但是该项目信息在系统中不存在，将服务方式改为新增！");
                project.setSyncType(1);
            } else if (null != dbEntity) {
                // Starting from the stored record keeps its id and other fields. The tenant and
                // system fields are set again because the mapping replaced the VO built above.
                vo = BeanMapper.map(dbEntity, ProjectRegisterVO.class);
                vo.setTenantId(system.getTenantId());
                vo.setSystemCode(system.getCode());
                vo.setSystemId(system.getId());
            }
            vo.setOrgName(org.getName());
            vo.setOrgId(org.getId());
            vo.setName(project.getName());
            vo.setType(project.getType());
            vo.setSourceId(project.getId());
            vo.setMaterialVerification(materialVerification);
            // A blank incoming code leaves the code as it is, for example the stored one on an
            // existing project.
            if (StringUtils.isNotBlank(project.getCode())) {
                vo.setCode(project.getCode());
            }
            // Uniqueness is checked only when an existing project's code changes; a new project or
            // an unchanged code skips codeUsedCheck.
            if (null != dbEntity && !dbEntity.getCode().equals(vo.getCode()) && projectRegisterService.codeUsedCheck(vo)) {
                logger.error("项目同步失败，项目编码重复。");
                throw new BusinessException("项目同步失败，项目编码重复。");
            }
        } else {
            // Stopping requires a stored project. The VO is that record with validStatus set to
            // "1", and the other incoming fields are ignored.
            if (null == dbEntity) {
                logger.error("项目停用失败，系统中不存在匹配的项目[sourceId-{},code-{}]。", project.getId(), project.getCode());
                throw new BusinessException("项目停用失败，项目在系统中不存在或已被删除。");
            }
            vo = BeanMapper.map(dbEntity, ProjectRegisterVO.class);
            vo.setValidStatus("1");
        }
        return vo;
    }

}
