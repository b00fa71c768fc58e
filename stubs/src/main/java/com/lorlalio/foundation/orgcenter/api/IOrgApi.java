package com.lorlalio.foundation.orgcenter.api;

import com.lorlalio.foundation.orgcenter.vo.DeptVO;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the platform's org centre (the platform itself is not part of this program):
 * answered in-process from the table ejc_org_org. The children of an org are the org itself and
 * all orgs below it by parent id.
 */
public interface IOrgApi {

    CommonResponse<List<OrgVO>> findChildrenByParentId(Long parentId);

    CommonResponse<List<OrgVO>> findChildrenByParentIds(List<Long> parentIds);

    /** The orgs of the ids (those that exist), without the orgs below them. */
    CommonResponse<List<OrgVO>> findAllByIds(List<Long> ids);

    CommonResponse<List<OrgVO>> findChildrenByParentIdWithoutProjectDept(Long parentId);

    /** The project departments (orgs of type 5) among the orgs and all below them; none for none. */
    CommonResponse<List<OrgVO>> findJustProjectDeptChildrenByParentIds(List<Long> parentIds);

    /** The org, with the name of its parent (pFName). */
    CommonResponse<OrgVO> getOneById(Long id);

    /** The orgs of the tenant of any of the types in the tree of orgId, their name or code containing searchText if given. */
    CommonResponse<List<OrgVO>> findOrgByTypesAndOrgId(Long tenantId, List<Integer> orgTypes, String searchText, Long orgId);

    /** The org with the id, as getOneById. */
    CommonResponse<OrgVO> detailById(Long id);

    /** The department (an org row) with the id; null data when none. */
    CommonResponse<DeptVO> findDeptById(Long deptId);

    /** The org itself and all orgs above it by parent id, from the org up. */
    CommonResponse<List<OrgVO>> findParentsByOrgId(Long orgId);

    /** The root org (no parent) of the tenant. */
    CommonResponse<OrgVO> findOrgByTenantId(Long tenantId);

    /** The org of the tenant with the name; null data when none. */
    CommonResponse<OrgVO> findByNameAndTenantId(String name, Long tenantId);

    /** The org whose id in the outside system it came from is sourceId; null data when none. */
    CommonResponse<OrgVO> findBySourceId(String sourceId);

    /** The project departments (orgs of type 5) the user works in as an employee; none for none. */
    CommonResponse<List<OrgVO>> findProjectOrgsByUserId(Long userId);

    /** The second-level unit above the org (or the org itself): the one whose parent is the root org. */
    CommonResponse<OrgVO> getSecOrgInfo(Long orgId);
}
