package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.foundation.share.bean.ProjectPoolSetEntity;
import com.lorlalio.foundation.share.mapper.ProjectPoolSetMapper;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's project pool service: answers from the table ejc_share_project_pool_set.
 */
@Service
public class ProjectSetApiImpl implements IProjectSetApi {

    @Autowired
    private ProjectPoolSetMapper mapper;

    @Override
    public CommonResponse<ProjectPoolSetVO> getProjectId(Long projectId) {
        ProjectPoolSetEntity entity = projectId == null ? null : mapper.selectById(projectId);
        if (entity == null) {
            return CommonResponse.error("项目不存在：" + projectId);
        }
        return CommonResponse.success("查询成功", BeanMapper.map(entity, ProjectPoolSetVO.class));
    }
}
