/*
 * Maps one row of the equipment-stop table for MyBatis-Plus, with an in-memory list of its sub
 * rows and the supplier-side operator's details. billState and contractId name their columns
 * explicitly, and the remaining persisted fields use MyBatis-Plus's default naming. Its fields
 * closely match the start entity's.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import java.util.ArrayList;
import java.util.List;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_equipment_stop, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_equipment_stop")
public class RentEquipmentStopEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_id")
    private Long contractId;

    private Integer type;

    private Long supplierId;

    private Integer billPushFlag;

    @TableField(exist = false)
    @SubEntity(serviceName = "rentEquipmentStopSubService", pidName = "pid")
    private List<RentEquipmentStopSubEntity> rentEquipmentStopSubList = new ArrayList<>();

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private Integer signStatus;
}
