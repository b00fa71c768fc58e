/*
 * One bank (open bank) row of ejc_supplier_bank; BankController pages these for reference and
 * BankServiceImpl looks them up by subBankName.
 */
package com.lorlalio.business.zds.archive.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 银行档案（开户行）：名称、编码、所属银行类别与 ERP 主键（sourceId）。
 */
@Data
@TableName("ejc_supplier_bank")
public class BankEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("sub_bank_code")
    private String subBankCode;

    @TableField("sub_bank_name")
    private String subBankName;

    /**
     * BankController compares this by equality when it narrows the reference to one category.
     */
    @TableField("bank_category_id")
    private Long bankCategoryId;

    @TableField("bank_category_name")
    private String bankCategoryName;

    @TableField("source_id")
    private String sourceId;
}
