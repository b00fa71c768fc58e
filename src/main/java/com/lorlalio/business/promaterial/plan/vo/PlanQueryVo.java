/*
 * Bundles the filter values for a plan query: lists of project, first- and second-level material
 * category, bill-state, organisation, parent-organisation and record ids, plus a tenant id, a sort
 * key and free search text. Setters store the values and getters hand them back. No field has a
 * default, so each stays null until it is set.
 */
package com.lorlalio.business.promaterial.plan.vo;

import java.util.List;

/**
 * @ClassName PlanQueryVo
 * @Title: 条件查询类，提取查询参数
 */
public class PlanQueryVo {

    /**
     * 采购申报计划存在的项目id
     */
    private List<Long> departmentListId;

    /**
     * 二级材料分类存在的id
     */
    private List<String> secMaterialCategoryListId;

    /**
     * 一级材料分类存在的id
     */
    private List<String> firstMaterialCategoryListId;

    /**
     * 单据状态
     */
    private List<Integer> billStateListId;

    /**
     * 组织列表
     */
    private List<Long> orgListId;

    /**
     * 上级组织列表
     */
    private List<Long> parentOrgListId;

    /**
     * 租户id
     */
    private Long tenantId;

    /**
     * id列表
     */
    private List<Long> listId;

    /**
     * 排序-大类
     */
    private String sort;

    /**
     * Free-text search term, stored as given with no trimming or length check.
     */
    private String searchText;

    public List<Long> getListId() {
        return listId;
    }

    /**
     * The setter keeps the caller's list reference rather than a copy, so later edits to that list
     * show through getListId; the same holds for every list setter here.
     */
    public void setListId(List<Long> listId) {
        this.listId = listId;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public List<Long> getDepartmentListId() {
        return departmentListId;
    }

    public void setDepartmentListId(List<Long> departmentListId) {
        this.departmentListId = departmentListId;
    }

    /**
     * Category id lists hold Strings, while the project, organisation and record id lists hold
     * Longs and bill states hold Integers, so callers must convert ids to the matching type before
     * setting them.
     */
    public List<String> getSecMaterialCategoryListId() {
        return secMaterialCategoryListId;
    }

    public void setSecMaterialCategoryListId(List<String> secMaterialCategoryListId) {
        this.secMaterialCategoryListId = secMaterialCategoryListId;
    }

    public List<Integer> getBillStateListId() {
        return billStateListId;
    }

    public void setBillStateListId(List<Integer> billStateListId) {
        this.billStateListId = billStateListId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public List<String> getFirstMaterialCategoryListId() {
        return firstMaterialCategoryListId;
    }

    public void setFirstMaterialCategoryListId(List<String> firstMaterialCategoryListId) {
        this.firstMaterialCategoryListId = firstMaterialCategoryListId;
    }

    public List<Long> getOrgListId() {
        return orgListId;
    }

    public void setOrgListId(List<Long> orgListId) {
        this.orgListId = orgListId;
    }

    public List<Long> getParentOrgListId() {
        return parentOrgListId;
    }

    public void setParentOrgListId(List<Long> parentOrgListId) {
        this.parentOrgListId = parentOrgListId;
    }
}
