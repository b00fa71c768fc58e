/*
 * Carries one node of the contract filing category tree: pid points at the parent node, children
 * holds the child nodes, and isChildren flags a leaf. Besides the display names, each node holds
 * settings for reading source bills. These are the bill types, database, table, columns, parameter
 * name, project name field and URL, all kept as plain strings with no checks or parsing.
 */
package com.lorlalio.business.contractbase.filing.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 合同备案分类VO
 */
public class FilingTypeVO extends BaseVO {

    /**
     * Declared explicitly so the serialized form is not tied to a UID computed from the class
     * structure.
     */
    private static final long serialVersionUID = 3221543146225952879L;
    //父节点主键
    private Long pid;
    //是否是一个叶子节点(0:不是，1:是)
    private Integer isChildren;
    //当前节点名称
    private String pName;
    //备案分类名称
    private String filingTypeName;
    //业务类型编码
    private String innerCode;
    //来源查询单据类型
    private String sourceQueryBillType;
    //来源修改单据类型
    private String sourceUpdateBillType;
    //查询返回字段
    private String queryColumns;
    //查询数据库名
    private String queryDatabaseName;
    //查询数据参数（参数名）
    private String queryParameter;
    //查询表名
    private String queryTableName;
    //备注
    private String memo;
    //单据编码
    private String billCode;
    //查询地址
    private String queryUrl;
    //查询项目名称字段
    private String queryProjectName;
    //子合同类型
    private String contractSubType;



    public String getContractSubType() {
        return contractSubType;
    }

    /**
     * contractSubType is a free-form string, and nothing here ties it to FilingTypeEnum codes.
     */
    public void setContractSubType(String contractSubType) {
        this.contractSubType = contractSubType;
    }

    public String getQueryUrl() {
        return queryUrl;
    }

    public String getQueryProjectName() {
        return queryProjectName;
    }

    public void setQueryProjectName(String queryProjectName) {
        this.queryProjectName = queryProjectName;
    }

    /**
     * Stored as given, and nothing here checks that the value is a well-formed URL.
     */
    public void setQueryUrl(String queryUrl) {
        this.queryUrl = queryUrl;
    }

    //子类集合
    private List<FilingTypeVO> children = new ArrayList<>();

    /**
     * Starts as an empty list, so callers can add children without a null check unless setChildren
     * has stored null.
     */
    public List<FilingTypeVO> getChildren() {
        return children;
    }

    /**
     * Stores the given list itself, so later changes to that list are seen through getChildren.
     */
    public void setChildren(List<FilingTypeVO> children) {
        this.children = children;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * Holds 0 or 1 by convention only, since the setter accepts any Integer, including null.
     */
    public Integer getIsChildren() {
        return isChildren;
    }

    public void setIsChildren(Integer isChildren) {
        this.isChildren = isChildren;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getFilingTypeName() {
        return filingTypeName;
    }

    public void setFilingTypeName(String filingTypeName) {
        this.filingTypeName = filingTypeName;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public String getSourceQueryBillType() {
        return sourceQueryBillType;
    }

    public void setSourceQueryBillType(String sourceQueryBillType) {
        this.sourceQueryBillType = sourceQueryBillType;
    }

    public String getSourceUpdateBillType() {
        return sourceUpdateBillType;
    }

    public void setSourceUpdateBillType(String sourceUpdateBillType) {
        this.sourceUpdateBillType = sourceUpdateBillType;
    }

    public String getQueryColumns() {
        return queryColumns;
    }

    public void setQueryColumns(String queryColumns) {
        this.queryColumns = queryColumns;
    }

    public String getQueryDatabaseName() {
        return queryDatabaseName;
    }

    public void setQueryDatabaseName(String queryDatabaseName) {
        this.queryDatabaseName = queryDatabaseName;
    }

    public String getQueryParameter() {
        return queryParameter;
    }

    /**
     * Stores the parameter name only; the parameter's value is not held by this object.
     */
    public void setQueryParameter(String queryParameter) {
        this.queryParameter = queryParameter;
    }

    public String getQueryTableName() {
        return queryTableName;
    }

    public void setQueryTableName(String queryTableName) {
        this.queryTableName = queryTableName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
