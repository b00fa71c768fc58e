/*
 * Maps one detail line of the purchase plan table to MyBatis-Plus columns.
 * PurchasePlanServiceImpl.checkParams reads docId, docName and price from each line.
 */
package com.lorlalio.business.proequipmentcorppur.purchaseplan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_purchase_plan_detailed, one equipment line of a purchase plan.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_purchase_plan_detailed")
public class PurchasePlanDetailedEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("pid")
    private Long pid;

    @TableField("doc_id")
    private Long docId;

    @TableField("doc_name")
    private String docName;

    @TableField("price")
    private BigDecimal price;
}
