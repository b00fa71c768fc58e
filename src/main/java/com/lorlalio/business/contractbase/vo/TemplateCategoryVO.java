package com.lorlalio.business.contractbase.vo;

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

    public String getCategoryProperty() {
        return categoryProperty;
    }

    public void setCategoryProperty(String categoryProperty) {
        this.categoryProperty = categoryProperty;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }
}
