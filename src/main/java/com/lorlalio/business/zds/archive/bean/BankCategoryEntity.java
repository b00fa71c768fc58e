/*
 * One bank category row of ejc_supplier_bank_category; BankCategoryController lists these for
 * reference and BankCategoryServiceImpl looks them up by name.
 */
package com.lorlalio.business.zds.archive.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 银行类型档案：名称、编码与 ERP 主键（sourceId）。
 */
@Data
@TableName("ejc_supplier_bank_category")
public class BankCategoryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    /**
     * The key of the name lookup in BankCategoryServiceImpl, which keeps one row per name.
     */
    @TableField("name")
    private String name;

    @TableField("source_id")
    private String sourceId;
}
