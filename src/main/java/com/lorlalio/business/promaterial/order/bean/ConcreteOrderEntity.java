/*
 * Maps a concrete order header through MyBatis-Plus, with two lists of children that are not
 * columns. Only concreteOrderDetailList carries @SubEntity, which names the detail service and the
 * detail field holding this order's id. The admixture list has exist = false alone.
 */
package com.lorlalio.business.promaterial.order.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ConcreteOrder: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_concrete_order")
public class ConcreteOrderEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField(exist = false)
    private List<ConcreteOrderAdmixtureEntity> concreteOrderAdmixtureList;

    /**
     * orderFlag and deliverState are primitive int fields. They start at 0 and cannot hold null,
     * so an unset value and a stored 0 look the same; receiveState, an Integer, stays null until
     * set.
     */
    @TableField("order_flag")
    private int orderFlag;

    @TableField("bill_code")
    private String billCode;

    @TableField("material_name")
    private String materialName;

    @TableField("receive_state")
    private Integer receiveState;

    @TableField("commit_id")
    private Long commitId;

    @TableField("deliver_state")
    private int deliverState;

    @TableField("project_name")
    private String projectName;

    @TableField("supplier_name")
    private String supplierName;

    /**
     * pidName "orderId" matches ConcreteOrderDetailEntity.orderId, so renaming that field means
     * changing this attribute.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "concreteOrderDetailService", pidName = "orderId")
    private List<ConcreteOrderDetailEntity> concreteOrderDetailList;

    @TableField("system_id")
    private String systemId;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("receive_reason")
    private String receiveReason;
}
