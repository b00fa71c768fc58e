/*
 * Carries a template category to and from TemplateCategoryServiceImpl with hand-written accessors
 * over BaseVO. Beside the stored columns it has two fields that service fills: pName, the parent's
 * name, and children, the sub-categories that queryTree attaches.
 */
package com.lorlalio.business.contractbase.vo;

import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 合同底稿分类
 */
public class TemplateCategoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 分类属性（合同类型） */
    private String categoryProperty;

    /** 上级分类名称 */
    private String pName;

    private String code;

    private String name;

    private String innerCode;

    /**
     * Parent id; null marks a top-level category for querySameLevel and queryTree.
     */
    private Long pid;

    private String enableStatus;

    private String billTypeCode;

    /**
     * Stays null until queryTree attaches a first child, so readers must allow null for leaves.
     */
    private List<TemplateCategoryVO> children;

    public String getCategoryProperty() {
        return categoryProperty;
    }

    public void setCategoryProperty(String categoryProperty) {
        this.categoryProperty = categoryProperty;
    }

    /**
     * Named getpName rather than getPName, so JavaBeans introspection reports the property as
     * pName and not PName.
     */
    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getEnableStatus() {
        return enableStatus;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public String getBillTypeCode() {
        return billTypeCode;
    }

    public void setBillTypeCode(String billTypeCode) {
        this.billTypeCode = billTypeCode;
    }

    public List<TemplateCategoryVO> getChildren() {
        return children;
    }

    public void setChildren(List<TemplateCategoryVO> children) {
        this.children = children;
    }
}
