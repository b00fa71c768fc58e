package com.lorlalio.foundation.share.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's project pool query service: the project's pool entry from IProjectSetApi, as a list.
 */
@Service
public class ProjectPoolApiImpl implements IProjectPoolApi {

    @Autowired
    private IProjectSetApi projectSetApi;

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
}
