/*
 * Maps one ledger history row through MyBatis-Plus: the equipment state and operation date that a
 * source bill set, with that bill's id and type.
 */
package com.lorlalio.business.proequipmentcorpout.outLedger.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_outequipmentcorp_rent_paramete_detail, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_rent_paramete_detail")
public class OutRentParameterDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("source_id")
    private Long sourceId;

    @TableField("parameter_id")
    private Long parameterId;

    @TableField("equipment_state")
    private Integer equipmentState;

    @TableField("operation_date")
    private Date operationDate;

    @TableField("source_type")
    private String sourceType;

    @TableField("pid")
    private Long pid;
}
