/*
 * A plain bean with hand-written getters and setters for a filing-reference query. It carries the
 * target table, paging, and optional filters on id, bill code, contract, project and supplier
 * names, org and filing status. It holds no logic, so every value reaches the query exactly as the
 * caller set it.
 */
package com.lorlalio.business.pub.commonquery.param;

/**
 * 归档参照：查询条件为业务表 tableName 与分页；查询结果为该表中未被归档单引用（filing_ref 为空或 0）的单据。
 */
public class ComQueryFilingParam {

    /** 业务表名称 */
    private String tableName;

    /**
     * Boxed Integer, like pageSize: it stays null when unset, so a caller must default it before
     * reading it as an int.
     */
    private Integer pageIndex;

    private Integer pageSize;

    private Long id;

    private String billCode;

    /**
     * Name filters are stored as given, with no trimming or case change here.
     */
    private String contractName;

    private String projectName;

    private String supplierName;

    private Long orgId;

    /**
     * Integer wrapper with no default, so it is null unless a caller sets it.
     */
    private Integer filingStatus;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Integer getFilingStatus() {
        return filingStatus;
    }

    public void setFilingStatus(Integer filingStatus) {
        this.filingStatus = filingStatus;
    }
}
