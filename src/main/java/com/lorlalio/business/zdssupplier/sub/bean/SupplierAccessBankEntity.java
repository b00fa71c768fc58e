/*
 * Maps one bank row of a subcontractor access bill to its table through MyBatis-Plus. The row
 * belongs to its bill through accessId, which SupplierAccessEntity.bankList names as the field
 * linking child rows back to the bill, so these rows are read and written with that bill.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 分包商准入单的银行信息行（供方平台推送的行），字段同档案银行行（SupplierBankEntity），审批时按名复制到档案。
 */
@Data
@TableName("ejc_supplier_sub_access_bank")
public class SupplierAccessBankEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the owning SupplierAccessEntity; it must match the bill's id for the row to be part of
     * that bill's bankList.
     */
    @TableField("access_id")
    private Long accessId;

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

    /** On the copy EntityUtil makes for the archive: the id of the row it was copied from. */
    @TableField(exist = false)
    private Long sourceDetailId;
}
