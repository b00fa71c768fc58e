/*
 * Maps the picking equipment table, declaring no columns of its own beyond what BaseEntity
 * supplies.
 */
package com.lorlalio.business.supbusiness.prosub.process.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * An equipment row of a picking bill.
 */
@Data
@TableName("ejc_prosub_process_picking_equipment")
public class PickingEquipmentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
