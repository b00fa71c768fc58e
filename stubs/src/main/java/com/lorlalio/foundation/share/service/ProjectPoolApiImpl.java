package com.lorlalio.foundation.share.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.foundation.share.bean.ProjectPoolSetEntity;
import com.lorlalio.foundation.share.mapper.ProjectPoolSetMapper;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.share.vo.ProjectVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's project pool query service: the project's pool entry from IProjectSetApi, as a list;
 * the projects of orgs from ejc_share_project_pool_set (a project belongs to its org and its project department).
 */
@Service
public class ProjectPoolApiImpl implements IProjectPoolApi {

    @Autowired
    private IProjectSetApi projectSetApi;

    @Autowired
    private ProjectPoolSetMapper mapper;

    @Autowired
    private IOrgApi orgApi;

    @Override
    public CommonResponse<JSONArray> queryProjectPoolById(Long projectId) {
        CommonResponse<ProjectPoolSetVO> resp = projectSetApi.getProjectId(projectId);
        JSONArray array = new JSONArray();
        if (resp.isSuccess()) {
            array.add(JSON.toJSON(resp.getData()));
        }
        return CommonResponse.success("查询成功", array);
    }

    @Override
    public CommonResponse<JSONArray> queryProjectByIds(java.util.List<Long> projectIds) {
        JSONArray array = new JSONArray();
        for (Long projectId : projectIds == null ? java.util.Collections.<Long>emptyList() : projectIds) {
            array.addAll(queryProjectPoolById(projectId).getData());
        }
        return CommonResponse.success("查询成功", array);
    }

    @Override
    public CommonResponse<List<ProjectPoolSetVO>> queryProjectsByIds(List<Long> projectIds) {
        return CommonResponse.success("查询成功", queryProjectByIds(projectIds).getData().toJavaList(ProjectPoolSetVO.class));
    }

    @Override
    public CommonResponse<List<Long>> queryProjectIdsByParentProjectId(Long projectId) {
        List<Long> ids = new ArrayList<>();
        ids.add(projectId);
        mapper.selectList(new QueryWrapper<ProjectPoolSetEntity>().eq("parent_project_id", projectId))
                .forEach(project -> ids.add(project.getId()));
        return CommonResponse.success("查询成功", ids);
    }

    @Override
    public CommonResponse<List<ProjectVO>> queryProjectsByOrgIdWithoutBelow(String orgIds) {
        List<Long> ids = orgIds == null ? new ArrayList<>() : Arrays.stream(orgIds.split(","))
                .map(String::trim).filter(id -> !id.isEmpty()).map(Long::valueOf).collect(Collectors.toList());
        return CommonResponse.success("查询成功", BeanMapper.mapList(ofOrgs(ids), ProjectVO.class));
    }

    @Override
    public CommonResponse<List<Long>> queryProjectIdsByorgId(Long orgId, String projectRange, String dateIn) {
        CommonResponse<List<OrgVO>> orgs = orgApi.findChildrenByParentId(orgId);
        if (!orgs.isSuccess()) {
            return CommonResponse.error(orgs.getMsg());
        }
        List<Long> orgIds = orgs.getData().stream().map(OrgVO::getId).collect(Collectors.toList());
        return CommonResponse.success("查询成功", ofOrgs(orgIds).stream().map(ProjectPoolSetEntity::getId).collect(Collectors.toList()));
    }

    @Override
    public CommonResponse<JSONArray> queryProjectPoolList(String projectStatus, String dateIn, Long orgId) {
        QueryWrapper<ProjectPoolSetEntity> wrapper = new QueryWrapper<ProjectPoolSetEntity>()
                .eq(projectStatus != null && !projectStatus.isEmpty(), "project_status", projectStatus);
        if (orgId != null) {
            CommonResponse<List<OrgVO>> orgs = orgApi.findChildrenByParentId(orgId);
            if (!orgs.isSuccess()) {
                return CommonResponse.error(orgs.getMsg());
            }
            List<Long> orgIds = orgs.getData().stream().map(OrgVO::getId).collect(Collectors.toList());
            wrapper.and(w -> w.in("org_id", orgIds).or().in("project_department_id", orgIds));
        }
        JSONArray array = new JSONArray();
        BeanMapper.mapList(mapper.selectList(wrapper), ProjectPoolSetVO.class).forEach(vo -> array.add(JSON.toJSON(vo)));
        return CommonResponse.success("查询成功", array);
    }

    @Override
    public CommonResponse<List<ProjectPoolSetVO>> queryProjectListByNameAndCodeAndTenantId(String name, String code, Long tenantId) {
        return CommonResponse.success("查询成功", BeanMapper.mapList(mapper.selectList(new QueryWrapper<ProjectPoolSetEntity>()
                .eq("name", name).eq("code", code).eq("tenant_id", tenantId)), ProjectPoolSetVO.class));
    }

    @Override
    public CommonResponse<List<ProjectPoolSetVO>> queryProjectListByNameAndTenantId(String name, Long tenantId) {
        return CommonResponse.success("查询成功", BeanMapper.mapList(mapper.selectList(new QueryWrapper<ProjectPoolSetEntity>()
                .eq("name", name).eq("tenant_id", tenantId)), ProjectPoolSetVO.class));
    }

    @Override
    public CommonResponse<ProjectPoolSetVO> getOneByCode(String code) {
        ProjectPoolSetEntity project = mapper.selectOne(new QueryWrapper<ProjectPoolSetEntity>().eq("code", code)
                .eq(InvocationInfoProxy.getTenantid() != null, "tenant_id", InvocationInfoProxy.getTenantid()).last("limit 1"));
        return CommonResponse.success("查询成功", project == null ? null : BeanMapper.map(project, ProjectPoolSetVO.class));
    }

    @Override
    public CommonResponse<ProjectPoolSetVO> getById(Long projectId) {
        ProjectPoolSetEntity project = projectId == null ? null : mapper.selectById(projectId);
        return project == null ? CommonResponse.error("项目不存在：" + projectId) : CommonResponse.success("查询成功", BeanMapper.map(project, ProjectPoolSetVO.class));
    }

    @Override
    public CommonResponse<JSONArray> getProjectPoolList(com.lorlalio.framework.core.response.QueryParam param) {
        QueryWrapper<ProjectPoolSetEntity> wrapper = com.lorlalio.framework.skeleton.template.BaseServiceImpl.changeToQueryWrapper(param);
        JSONArray array = new JSONArray();
        BeanMapper.mapList(mapper.selectList(wrapper), ProjectPoolSetVO.class).forEach(vo -> array.add(JSON.toJSON(vo)));
        return CommonResponse.success("查询成功", array);
    }

    @Override
    public CommonResponse<ProjectPoolSetVO> getOneBySourceId(String sourceId) {
        ProjectPoolSetEntity project = mapper.selectOne(new QueryWrapper<ProjectPoolSetEntity>().eq("source_id", sourceId).last("limit 1"));
        return CommonResponse.success("查询成功", project == null ? null : BeanMapper.map(project, ProjectPoolSetVO.class));
    }

    @Override
    public CommonResponse<List<ProjectPoolSetVO>> getAllBySourceIds(List<String> sourceIds) {
        List<ProjectPoolSetEntity> projects = sourceIds == null || sourceIds.isEmpty() ? new ArrayList<>()
                : mapper.selectList(new QueryWrapper<ProjectPoolSetEntity>().in("source_id", sourceIds));
        return CommonResponse.success("查询成功", BeanMapper.mapList(projects, ProjectPoolSetVO.class));
    }

    @Override
    public CommonResponse<ProjectVO> queryDetailById(Long projectId) {
        ProjectPoolSetEntity project = projectId == null ? null : mapper.selectById(projectId);
        if (project == null) {
            return CommonResponse.error("项目不存在：" + projectId);
        }
        ProjectVO vo = BeanMapper.map(project, ProjectVO.class);
        vo.setProjectName(project.getName());
        vo.setBillCode(project.getCode());
        return CommonResponse.success("查询成功", vo);
    }

    private List<ProjectPoolSetEntity> ofOrgs(List<Long> orgIds) {
        if (orgIds.isEmpty()) {
            return new ArrayList<>();
        }
        return mapper.selectList(new QueryWrapper<ProjectPoolSetEntity>()
                .and(w -> w.in("org_id", orgIds).or().in("project_department_id", orgIds)));
    }
}
