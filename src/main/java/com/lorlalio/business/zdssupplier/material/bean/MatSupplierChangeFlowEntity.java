/*
 * Maps one log row of a supplier change bill, tied to it by changeId, through MyBatis-Plus with
 * Lombok accessors.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;

import lombok.Data;

/**
 * 物资供应商变更单的流水：每次状态变更一行。
 */
@Data
@TableName("ejc_supplier_material_change_flow")
public class MatSupplierChangeFlowEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("change_id")
    private Long changeId;

    /**
     * flowType is a String column, and operateTime is a java.util.Date that holds both the date
     * and the time of day.
     */
    @TableField("flow_type")
    private String flowType;

    @TableField("operator_id")
    private Long operatorId;

    @TableField("operator_name")
    private String operatorName;

    @TableField("operate_time")
    private Date operateTime;
}
