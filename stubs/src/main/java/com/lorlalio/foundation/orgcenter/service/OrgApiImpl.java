package com.lorlalio.foundation.orgcenter.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.bean.OrgEntity;
import com.lorlalio.foundation.orgcenter.mapper.OrgMapper;
import com.lorlalio.foundation.orgcenter.vo.DeptVO;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's org centre: answers from the table ejc_org_org.
 */
@Service
public class OrgApiImpl implements IOrgApi {

    @Autowired
    private OrgMapper mapper;

    @Autowired
    private com.lorlalio.foundation.orgcenter.mapper.EmployeeMapper employeeMapper;

    @Override
    public CommonResponse<List<OrgVO>> findChildrenByParentId(Long parentId) {
        if (parentId == null) {
            return CommonResponse.error("组织id为空");
        }
        return CommonResponse.success("查询成功", BeanMapper.mapList(childrenOf(Collections.singletonList(parentId)), OrgVO.class));
    }

    @Override
    public CommonResponse<List<OrgVO>> findChildrenByParentIds(List<Long> parentIds) {
        if (parentIds == null || parentIds.isEmpty()) {
            return CommonResponse.error("组织id为空");
        }
        return CommonResponse.success("查询成功", BeanMapper.mapList(childrenOf(parentIds), OrgVO.class));
    }

    @Override
    public CommonResponse<List<OrgVO>> findAllByIds(List<Long> ids) {
        return CommonResponse.success("查询成功", ids == null || ids.isEmpty() ? new ArrayList<>()
                : BeanMapper.mapList(mapper.selectBatchIds(ids), OrgVO.class));
    }

    @Override
    public CommonResponse<List<OrgVO>> findChildrenByParentIdWithoutProjectDept(Long parentId) {
        CommonResponse<List<OrgVO>> children = findChildrenByParentId(parentId);
        if (children.isSuccess()) {
            children.setData(children.getData().stream()
                    .filter(org -> !OrgVO.ORG_TYPE_DEPARTMENT.equals(org.getOrgType())).collect(Collectors.toList()));
        }
        return children;
    }

    @Override
    public CommonResponse<List<OrgVO>> findJustProjectDeptChildrenByParentIds(List<Long> parentIds) {
        if (parentIds == null || parentIds.isEmpty()) {
            return CommonResponse.success("查询成功", new ArrayList<>());
        }
        return CommonResponse.success("查询成功", BeanMapper.mapList(childrenOf(parentIds).stream()
                .filter(org -> OrgVO.ORG_TYPE_DEPARTMENT.equals(org.getOrgType())).collect(Collectors.toList()), OrgVO.class));
    }

    @Override
    public CommonResponse<OrgVO> getOneById(Long id) {
        OrgEntity entity = id == null ? null : mapper.selectById(id);
        if (entity == null) {
            return CommonResponse.error("组织不存在：" + id);
        }
        OrgVO org = BeanMapper.map(entity, OrgVO.class);
        OrgEntity parent = entity.getParentId() == null ? null : mapper.selectById(entity.getParentId());
        org.setpFName(parent == null ? null : parent.getName());
        return CommonResponse.success("查询成功", org);
    }

    @Override
    public CommonResponse<List<OrgVO>> findOrgByTypesAndOrgId(Long tenantId, List<Integer> orgTypes, String searchText, Long orgId) {
        return CommonResponse.success("查询成功", BeanMapper.mapList(childrenOf(Collections.singletonList(orgId)).stream()
                .filter(org -> tenantId == null || tenantId.equals(org.getTenantId()))
                .filter(org -> orgTypes == null || orgTypes.contains(org.getOrgType()))
                .filter(org -> StringUtils.isBlank(searchText) || StringUtils.contains(org.getName(), searchText)
                        || StringUtils.contains(org.getCode(), searchText))
                .collect(Collectors.toList()), OrgVO.class));
    }

    @Override
    public CommonResponse<OrgVO> detailById(Long id) {
        return getOneById(id);
    }

    @Override
    public CommonResponse<DeptVO> findDeptById(Long deptId) {
        return CommonResponse.success("查询成功", BeanMapper.map(deptId == null ? null : mapper.selectById(deptId), DeptVO.class));
    }

    @Override
    public CommonResponse<List<OrgVO>> findParentsByOrgId(Long orgId) {
        Map<Long, OrgEntity> parents = new LinkedHashMap<>();
        OrgEntity org = orgId == null ? null : mapper.selectById(orgId);
        if (org == null) {
            return CommonResponse.error("组织不存在：" + orgId);
        }
        while (org != null && parents.putIfAbsent(org.getId(), org) == null) {
            org = org.getParentId() == null ? null : mapper.selectById(org.getParentId());
        }
        return CommonResponse.success("查询成功", BeanMapper.mapList(parents.values(), OrgVO.class));
    }

    @Override
    public CommonResponse<OrgVO> getSecOrgInfo(Long orgId) {
        CommonResponse<List<OrgVO>> parents = findParentsByOrgId(orgId);
        if (!parents.isSuccess()) {
            return CommonResponse.error(parents.getMsg());
        }
        // the org and its parents up to the root, the root last
        List<OrgVO> line = parents.getData();
        return CommonResponse.success("查询成功", line.get(Math.max(0, line.size() - 2)));
    }

    @Override
    public CommonResponse<OrgVO> findByNameAndTenantId(String name, Long tenantId) {
        OrgEntity org = mapper.selectOne(new QueryWrapper<OrgEntity>().eq("tenant_id", tenantId).eq("name", name)
                .orderByAsc("code").last("limit 1"));
        return CommonResponse.success("查询成功", org == null ? null : BeanMapper.map(org, OrgVO.class));
    }

    @Override
    public CommonResponse<OrgVO> findBySourceId(String sourceId) {
        OrgEntity org = mapper.selectOne(new QueryWrapper<OrgEntity>().eq("source_id", sourceId).last("limit 1"));
        return CommonResponse.success("查询成功", org == null ? null : BeanMapper.map(org, OrgVO.class));
    }

    @Override
    public CommonResponse<List<OrgVO>> findProjectOrgsByUserId(Long userId) {
        java.util.Set<Long> orgIds = new java.util.HashSet<>();
        for (com.lorlalio.foundation.orgcenter.bean.EmployeeEntity employee : employeeMapper.selectList(
                new QueryWrapper<com.lorlalio.foundation.orgcenter.bean.EmployeeEntity>().eq("user_id", userId))) {
            orgIds.add(employee.getOrgId());
            orgIds.add(employee.getDeptId());
        }
        orgIds.remove(null);
        if (orgIds.isEmpty()) {
            return CommonResponse.success("查询成功", new java.util.ArrayList<>());
        }
        List<OrgEntity> orgs = mapper.selectList(new QueryWrapper<OrgEntity>().eq("org_type", OrgVO.ORG_TYPE_DEPARTMENT).in("id", orgIds).orderByAsc("code"));
        return CommonResponse.success("查询成功", BeanMapper.mapList(orgs, OrgVO.class));
    }

    @Override
    public CommonResponse<OrgVO> findOrgByTenantId(Long tenantId) {
        OrgEntity root = mapper.selectOne(new QueryWrapper<OrgEntity>().eq("tenant_id", tenantId)
                .and(w -> w.isNull("parent_id").or().eq("parent_id", 0)).orderByAsc("code").last("limit 1"));
        if (root == null) {
            return CommonResponse.error("租户没有根组织：" + tenantId);
        }
        return CommonResponse.success("查询成功", BeanMapper.map(root, OrgVO.class));
    }

    /** The orgs of ids and all below them, each once, level by level. */
    private List<OrgEntity> childrenOf(List<Long> ids) {
        Map<Long, OrgEntity> found = new LinkedHashMap<>();
        mapper.selectBatchIds(ids).forEach(org -> found.put(org.getId(), org));
        List<Long> level = new ArrayList<>(found.keySet());
        while (!level.isEmpty()) {
            List<Long> next = new ArrayList<>();
            for (OrgEntity child : mapper.selectList(new QueryWrapper<OrgEntity>().in("parent_id", level).orderByAsc("code"))) {
                if (found.putIfAbsent(child.getId(), child) == null) {
                    next.add(child.getId());
                }
            }
            level = next;
        }
        return new ArrayList<>(found.values());
    }
}
