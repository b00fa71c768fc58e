/*
 * Maps one bank-account row of a supplier change bill to its table through MyBatis-Plus, with
 * Lombok accessors and no logic.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包供应商变更单的银行账户行
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_supplier_change_bank")
public class SupplierChangeBankEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Links the row to its change bill through the changeId pidName on bankList.
     */
    @TableField("change_id")
    private Long changeId;

    /**
     * A String, so leading zeros and long digit runs are kept.
     */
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
}
