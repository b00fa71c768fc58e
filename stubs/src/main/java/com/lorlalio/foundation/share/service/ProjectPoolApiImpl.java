package com.lorlalio.foundation.share.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.bean.ProjectPoolSetEntity;
import com.lorlalio.foundation.share.mapper.ProjectPoolSetMapper;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's project pool query service: answers from the table ejc_share_project_pool_set.
 */
@Service
public class ProjectPoolApiImpl implements IProjectPoolApi {

    @Autowired
    private ProjectPoolSetMapper mapper;

    @Override
    public CommonResponse<JSONArray> queryProjectPoolById(Long projectId) {
        ProjectPoolSetEntity entity = projectId == null ? null : mapper.selectById(projectId);
        JSONArray array = new JSONArray();
        if (entity != null) {
            array.add(JSON.toJSON(BeanMapper.map(entity, ProjectPoolSetVO.class)));
        }
        return CommonResponse.success("查询成功", array);
    }
}
