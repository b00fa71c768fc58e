/*
 * Maps one row of ejc_supplier_material_linker_entrust, which links a linker and its supplier to
 * an entrust contact's id and name; the remaining fields come from BaseEntity.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 材料供应商联系人授权：联系人（linkerId）受同一供应商的另一联系人（entrustId）委托
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supplier_material_linker_entrust")
public class MatLinkerEntrustEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("linker_id")
    private Long linkerId;

    @TableField("entrust_id")
    private Long entrustId;

    /**
     * The name is stored in this row beside entrustId, so callers can show it without loading the
     * entrust contact.
     */
    @TableField("entrust_name")
    private String entrustName;
}
