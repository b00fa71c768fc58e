/*
 * Maps a plan header row to its table and holds the plan's detail lines in memory. The lines are
 * not a column and are tied to the plan through the pid field named in @SubEntity.
 */
package com.lorlalio.business.proequipmentcorppur.purchaseplan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_purchase_plan, an equipment purchase plan, with its lines.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_purchase_plan")
public class PurchasePlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("project_id")
    private Long projectId;

    @TableField("org_id")
    private Long orgId;

    /**
     * exist = false keeps this list out of SQL for the plan table. Starting empty means iteration
     * needs no null check.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "purchasePlanDetailedService", pidName = "pid")
    private List<PurchasePlanDetailedEntity> detailList = new ArrayList<>();
}
