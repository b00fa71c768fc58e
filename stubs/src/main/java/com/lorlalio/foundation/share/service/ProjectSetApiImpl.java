package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.orgcenter.bean.OrgEntity;
import com.lorlalio.foundation.orgcenter.mapper.OrgMapper;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.foundation.share.bean.ProjectPoolSetEntity;
import com.lorlalio.foundation.share.mapper.ProjectPoolSetMapper;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.share.vo.dto.ProjectPoolDTO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's project pool service: answers from the table ejc_share_project_pool_set.
 */
@Service
public class ProjectSetApiImpl implements IProjectSetApi {

    @Autowired
    private ProjectPoolSetMapper mapper;

    @Autowired
    private OrgMapper orgMapper;

    @Override
    public CommonResponse<ProjectPoolSetVO> getProjectId(Long projectId) {
        ProjectPoolSetEntity entity = projectId == null ? null : mapper.selectById(projectId);
        if (entity == null) {
            return CommonResponse.error("项目不存在：" + projectId);
        }
        ProjectPoolSetVO project = BeanMapper.map(entity, ProjectPoolSetVO.class);
        OrgEntity department = entity.getProjectDepartmentId() == null ? null : orgMapper.selectById(entity.getProjectDepartmentId());
        if (department != null) {
            project.setProjectDepartmentCode(department.getCode());
            project.setProjectDepartmentName(department.getName());
        }
        OrgEntity org = entity.getOrgId() == null ? null : orgMapper.selectById(entity.getOrgId());
        if (org != null) {
            project.setOrgCode(org.getCode());
            project.setOrgName(org.getName());
        }
        return CommonResponse.success("查询成功", project);
    }

    @Override
    public CommonResponse<String> changeProjectStatus(Long projectId, String projectStatus, String constructStatus, String settleStatus,
                                                      String finishStatus, String archiveStatus) {
        ProjectPoolSetEntity entity = projectId == null ? null : mapper.selectById(projectId);
        if (entity == null) {
            return CommonResponse.error("项目不存在：" + projectId);
        }
        entity.setProjectStatus(projectStatus != null ? projectStatus : entity.getProjectStatus());
        entity.setSettleStatus(settleStatus != null ? settleStatus : entity.getSettleStatus());
        mapper.updateById(entity);
        return CommonResponse.success("修改成功");
    }

    @Override
    public CommonResponse<List<ProjectPoolDTO>> getProjectListIds(List<Long> projectIds) {
        if (projectIds == null || projectIds.isEmpty()) {
            return CommonResponse.success("查询成功", new ArrayList<>());
        }
        return CommonResponse.success("查询成功", BeanMapper.mapList(mapper.selectBatchIds(projectIds), ProjectPoolDTO.class));
    }
}
