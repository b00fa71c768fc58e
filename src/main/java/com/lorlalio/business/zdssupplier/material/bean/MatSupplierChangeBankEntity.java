/*
 * Maps one bank account row of a supplier change bill through MyBatis-Plus with Lombok accessors,
 * tied to the bill by changeId.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 物资供应商变更单的银行账户行；sourceDetailId 为其来自的档案银行行。
 */
@Data
@TableName("ejc_supplier_material_change_bank")
public class MatSupplierChangeBankEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("change_id")
    private Long changeId;

    /**
     * numberType, bankType, province and city have no counterpart on the access bill's bank row,
     * which stops at bankLineNumber.
     */
    @TableField("number_type")
    private Integer numberType;

    @TableField("bank_number")
    private String bankNumber;

    @TableField("bank_id")
    private Long bankId;

    @TableField("bank_name")
    private String bankName;

    @TableField("open_bank")
    private String openBank;

    /**
     * bankNumber and bankLineNumber are Strings, so any leading zeros in an account or line number
     * are kept.
     */
    @TableField("bank_line_number")
    private String bankLineNumber;

    @TableField("bank_type")
    private String bankType;

    @TableField("province")
    private String province;

    @TableField("city")
    private String city;

    @TableField("source_detail_id")
    private Long sourceDetailId;
}
