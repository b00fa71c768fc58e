/*
 * MyBatis-Plus mapping of one row of ejc_proequipment_rent_acceptance_sub, an equipment line under
 * a rent acceptance. Equality includes BaseEntity's fields through callSuper = true.
 */
package com.lorlalio.business.supbusiness.proequipment.check.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 设备验收明细（供方）
 */
@TableName(value = "ejc_proequipment_rent_acceptance_sub")
@Data
@EqualsAndHashCode(callSuper = true)
public class RentAcceptanceDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "pid")
    private Long pid;
    @TableField(value = "source_id")
    private Long sourceId;
    @TableField(value = "source_detail_id")
    private Long sourceDetailId;
    @TableField(value = "equipment_id")
    private Long equipmentId;
    @TableField(value = "equipment_name")
    private String equipmentName;
    @TableField(value = "spec")
    private String spec;
}
