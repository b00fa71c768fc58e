/*
 * Maps one bank row of a subcontractor change bill; changeId ties it to
 * SupplierChangeEntity.bankList. Beside the account number, bank and branch fields it keeps the
 * bank's type, province and city, plus three outside ids held as strings rather than numbers.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 分包商变更单的银行行，字段同档案银行行（SupplierBankEntity）；改自档案的行以 sourceDetailId 指向档案行。
 */
@Data
@TableName("ejc_supplier_sub_change_bank")
public class SupplierChangeBankEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the owning SupplierChangeEntity, the key bankList links by.
     */
    @TableField("change_id")
    private Long changeId;

    /**
     * Integer code stored with the account number.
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

    @TableField("bank_line_number")
    private String bankLineNumber;

    @TableField("bank_type")
    private String bankType;

    @TableField("province")
    private String province;

    @TableField("city")
    private String city;

    /**
     * Id of the record the row was sourced from; sourceDetailId below narrows it to a single row.
     */
    @TableField("source_id")
    private Long sourceId;

    @TableField("source_detail_id")
    private Long sourceDetailId;

    /**
     * Outside id of the bank row, kept as text.
     */
    @TableField("bank_third_source_id")
    private String bankThirdSourceId;

    /**
     * String ids of the bank and its category, stored beside bankId and bankName.
     */
    @TableField("bank_sid")
    private String bankSid;

    @TableField("bank_category_sid")
    private String bankCategorySid;
}
