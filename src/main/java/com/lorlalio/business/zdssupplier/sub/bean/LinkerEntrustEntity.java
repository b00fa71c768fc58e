/*
 * MyBatis-Plus maps this class to ejc_supplier_sub_linker_entrust. A row holds one entrust link
 * between two linkers of a supplier.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 分包供应商联系人的委托：联系人 linkerId 受 entrustId 委托（委托方联系人 entrustName）。
 */
@Data
@TableName("ejc_supplier_sub_linker_entrust")
public class LinkerEntrustEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("linker_id")
    private Long linkerId;

    @TableField("entrust_id")
    private Long entrustId;

    /**
     * The entrust party's name is stored here as its own column beside entrustId. It stays as
     * written even if the party's record changes later.
     */
    @TableField("entrust_name")
    private String entrustName;
}
