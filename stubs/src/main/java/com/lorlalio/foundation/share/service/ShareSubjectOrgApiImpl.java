package com.lorlalio.foundation.share.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.share.api.IShareProjectWbsApi;
import com.lorlalio.foundation.share.api.IShareSubjectOrgApi;
import com.lorlalio.foundation.share.bean.ProjectWbsEntity;
import com.lorlalio.foundation.share.bean.SubjectOrgEntity;
import com.lorlalio.foundation.share.mapper.ProjectWbsMapper;
import com.lorlalio.foundation.share.mapper.SubjectOrgMapper;
import com.lorlalio.foundation.share.vo.ProjectWbsVO;
import com.lorlalio.foundation.share.vo.SubjectOrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's cost subjects and project WBS: answers from ejc_share_subject_org and
 * ejc_share_project_wbs.
 */
@Service
public class ShareSubjectOrgApiImpl implements IShareSubjectOrgApi, IShareProjectWbsApi {

    @Autowired
    private SubjectOrgMapper subjectMapper;

    @Autowired
    private ProjectWbsMapper wbsMapper;

    @Override
    public CommonResponse<List<SubjectOrgVO>> shareSubjectOrgApi() {
        return querySubjectOrg(new QueryParam());
    }

    @Override
    public CommonResponse<List<SubjectOrgVO>> querySubjectOrg(QueryParam param) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        QueryWrapper<SubjectOrgEntity> wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        wrapper.eq(tenantId != null, "tenant_id", tenantId).orderByAsc("subject_code");
        return CommonResponse.success("查询成功", BeanMapper.mapList(subjectMapper.selectList(wrapper), SubjectOrgVO.class));
    }

    @Override
    public CommonResponse<List<ProjectWbsVO>> queryProjectWbsList(Long wbsId) {
        List<ProjectWbsEntity> nodes = new ArrayList<>();
        List<Long> level = Collections.singletonList(wbsId);
        nodes.addAll(wbsMapper.selectBatchIds(level));
        while (!level.isEmpty()) {
            List<ProjectWbsEntity> children = wbsMapper.selectList(new QueryWrapper<ProjectWbsEntity>().in("parent_id", level));
            nodes.addAll(children);
            level = children.stream().map(ProjectWbsEntity::getId).collect(Collectors.toList());
        }
        return CommonResponse.success("查询成功", BeanMapper.mapList(nodes, ProjectWbsVO.class));
    }

    @Override
    public CommonResponse<List<ProjectWbsVO>> queryByProjectId(Long projectId) {
        return CommonResponse.success("查询成功", BeanMapper.mapList(wbsMapper.selectList(new QueryWrapper<ProjectWbsEntity>()
                .eq("project_id", projectId).orderByAsc("code")), ProjectWbsVO.class));
    }
}
