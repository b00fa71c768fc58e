/*
 * Maps one row of ejc_tender_sub_advice through MyBatis-Plus: a bill code, the picketage and
 * supplier it belongs to, three Integer flags and a memo, each field naming its column in
 * @TableField.
 */
package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包中标通知书: one a winner of a picketage, sent to it and signed (the flags of its picketage supplier row).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_sub_advice")
public class SubAdviceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "picketage_id")
    private Long picketageId;

    @TableField(value = "supplier_id")
    private Long supplierId;

    @TableField(value = "supplier_name")
    private String supplierName;

    /**
     * The flags are Integer codes whose values are not defined here; the same three appear on
     * StuffPicketageSupplierVO.
     */
    @TableField(value = "sc_flag")
    private Integer scFlag;

    @TableField(value = "send_flag")
    private Integer sendFlag;

    @TableField(value = "sign_flag")
    private Integer signFlag;

    @TableField(value = "memo")
    private String memo;
}
