package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 分包商准入单的银行信息行。
 */
@Data
@TableName("ejc_supplier_sub_access_bank")
public class SupplierAccessBankEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("access_id")
    private Long accessId;

    @TableField("bank_name")
    private String bankName;

    @TableField("bank_account")
    private String bankAccount;

    @TableField("account_name")
    private String accountName;
}
