/*
 * A MyBatis-Plus entity for ejc_techmanagement_design_change that adds only the disclosure_code
 * column to BaseEntity's fields.
 */
package com.lorlalio.business.techmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 设计变更
 */
@TableName("ejc_techmanagement_design_change")
public class DesignChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 交底单编码（已生成交底单时有值）
     */
    @TableField(value = "disclosure_code")
    private String disclosureCode;

    /**
     * The getter and setter pass the code through unchanged, so a null value stays null.
     */
    public String getDisclosureCode() {
        return disclosureCode;
    }

    public void setDisclosureCode(String disclosureCode) {
        this.disclosureCode = disclosureCode;
    }
}
