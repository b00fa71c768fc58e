/*
 * Persists one subcontracting leader per row of table ejc_conbase_sub_leader, per the class
 * comment copied from the shared center. Each row holds the person's name, phone and ID card
 * number, and the id and name of the supplier the person belongs to. Id and audit columns come
 * from BaseEntity.
 */
package com.lorlalio.business.contractbase.pool.contractpool.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包负责人（从共享中心同步）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_conbase_sub_leader")
public class SubLeaderEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("name")
    private String name;

    @TableField("phone")
    private String phone;

    @TableField("id_card")
    private String idCard;

    /**
     * Kept alongside supplierName, so a leader row can be shown without a second lookup.
     */
    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;
}
