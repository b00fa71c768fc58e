/*
 * Maps one equipment purchase plan row. Other bills move its plan state forward, and its lines are
 * attached to it by pid.
 */
package com.lorlalio.business.proequipmentcorppur.purchaseApply.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_purchase_apply, an equipment purchase plan, with the columns its
 * callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_purchase_apply")
public class PurchaseApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("project_id")
    private Long projectId;

    @TableField("org_id")
    private Long orgId;

    /** 0: to purchase, 1: being purchased, 2: purchased. */
    @TableField("plan_state")
    private Integer planState;

    /**
     * Not a column: the lines are loaded through the purchaseApplyDetailedService bean, with pid
     * as the child's parent key. A new object starts with an empty list here.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "purchaseApplyDetailedService", pidName = "pid")
    private List<PurchaseApplyDetailedEntity> detailList = new ArrayList<>();
}
