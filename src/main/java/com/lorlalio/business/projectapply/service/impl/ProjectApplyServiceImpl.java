/*
 * Serves project applications. countPage and pageList pass their filters, org ids and paging
 * values unchanged to ProjectApplyMapper's own queries, so every filtering and paging rule lives
 * in that SQL. getDuplicateList instead builds a MyBatis-Plus query for other applications of the
 * current tenant that share a name, and returns the matches for the caller to judge.
 */
package com.lorlalio.business.projectapply.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.projectapply.bean.ProjectApplyEntity;
import com.lorlalio.business.projectapply.mapper.ProjectApplyMapper;
import com.lorlalio.business.projectapply.service.IProjectApplyService;
import com.lorlalio.business.projectapply.vo.ProjectApplyVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 工程申请服务: the page of the caller's orgs by the mapper's own SQL, and the name check.
 */
@Service("projectApplyService")
public class ProjectApplyServiceImpl extends BaseServiceImpl<ProjectApplyMapper, ProjectApplyEntity> implements IProjectApplyService {

    @Override
    public long countPage(String searchText, String billState, String createTime, String projectSplit, List<Long> orgIds, String status) {
        return baseMapper.countPage(searchText, billState, createTime, projectSplit, orgIds, status);
    }

    @Override
    public List<ProjectApplyVO> pageList(String searchText, String billState, String createTime, String projectSplit, List<Long> orgIds,
                                         long startLine, long pageSize, String createTimeOrderType, String status) {
        return baseMapper.pageList(searchText, billState, createTime, projectSplit, orgIds, startLine, pageSize, createTimeOrderType, status);
    }

    /**
     * The other applications of the tenant with the Chinese name, or else the English name, of the VO.
     */
    @Override
    public List<ProjectApplyEntity> getDuplicateList(ProjectApplyVO projectApplyVO) {
        QueryWrapper<ProjectApplyEntity> query = new QueryWrapper<>();
        // Limits the search to the tenant of the current invocation, so names used in other
        // tenants never count.
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        query.eq(StringUtils.isNotBlank(projectApplyVO.getCnName()), "cn_name", projectApplyVO.getCnName());
        // Exactly one name is compared. A cnName of "Bridge" gives cn_name = 'Bridge'; a blank
        // cnName gives en_name = enName instead.
        query.eq(StringUtils.isBlank(projectApplyVO.getCnName()), "en_name", projectApplyVO.getEnName());
        // An existing application (id set) leaves out its own row; a new one (id null) matches
        // every row with that name.
        query.ne(projectApplyVO.getId() != null, "id", projectApplyVO.getId());
        return super.list(query);
    }
}
