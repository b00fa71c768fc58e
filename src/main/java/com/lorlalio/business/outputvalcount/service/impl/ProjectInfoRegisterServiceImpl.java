/*
 * Finds register bills for portal notices and pages them. getDesktopZhuIds narrows a project's
 * bills to one check status and, for a known item type, to bills that have child rows of that
 * type. queryListPage hands an id list, a page and a wrapper to the mapper's paged query.
 */
package com.lorlalio.business.outputvalcount.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.outputvalcount.bean.ProjectInfoRegisterEntity;
import com.lorlalio.business.outputvalcount.mapper.ProjectInfoRegisterMapper;
import com.lorlalio.business.outputvalcount.service.IProjectInfoRegisterService;
import com.lorlalio.business.outputvalcount.vo.ProjectInfoRegisterVO;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 项目每日信息填报服务实现
 */
@Service("projectInfoRegisterService")
public class ProjectInfoRegisterServiceImpl extends BaseServiceImpl<ProjectInfoRegisterMapper, ProjectInfoRegisterEntity> implements IProjectInfoRegisterService {

    @Override
    public List<Long> getDesktopZhuIds(Long projectId, String type, String checkStatus) {
        List<Long> ids = list(Wrappers.<ProjectInfoRegisterEntity>lambdaQuery().eq(ProjectInfoRegisterEntity::getProjectId, projectId)
                .eq(ProjectInfoRegisterEntity::getCheckStatus, checkStatus)).stream().map(BaseEntity::getId).collect(Collectors.toList());
        // When no bill matches, the child-table queries are skipped and a new empty list is
        // returned.
        if (ListUtil.isEmpty(ids)) {
            return new ArrayList<>();
        }
        // type is matched against three fixed labels. Any other label returns every bill id found
        // above, without filtering by item type.
        switch (type) {
            case "审批管理":
                // A bill can have several child rows, so distinct keeps one id per bill; for
                // example, a bill with two approval items appears once.
                return baseMapper.queryProjectInfoExamineList(ids).stream().map(s -> s.getZhuId()).distinct().collect(Collectors.toList());
            case "争议索赔":
                return baseMapper.queryProjectInfoDisputeList(ids).stream().map(s -> s.getZhuId()).distinct().collect(Collectors.toList());
            case "项目文书往来":
                return baseMapper.queryProjectInfoCommunicationList(ids).stream().map(s -> s.getZhuId()).distinct().collect(Collectors.toList());
            default:
                return ids;
        }
    }

    @Override
    public List<ProjectInfoRegisterVO> queryListPage(Page<ProjectInfoRegisterVO> page, QueryWrapper wrapper, List<Long> ids) {
        return baseMapper.queryListPage(page, wrapper, ids);
    }
}
