/*
 * Maps one row of the equipment-start table for MyBatis-Plus, with an in-memory list of its sub
 * rows. The entity carries contract, supplier, rent type and bill state fields, plus the
 * supplier-side operator's name, phone, user code and time. Some fields name their column through
 * @TableField while type, the sup* fields and signStatus use MyBatis-Plus's default naming.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_equipment_start, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_equipment_start")
public class RentEquipmentStartEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_push_flag")
    private Integer billPushFlag;

    @TableField("entrance_rent_flag")
    private Integer entranceRentFlag;

    @TableField(exist = false)
    @SubEntity(serviceName = "rentEquipmentStartSubService", pidName = "pid")
    private List<RentEquipmentStartSubEntity> rentEquipmentStartSubList = new ArrayList<>();

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("rent_type")
    private Integer rentType;

    @TableField("contract_id")
    private Long contractId;

    @TableField("bill_state")
    private Integer billState;

    /**
     * Unlike the annotated fields above, type and the fields below rely on default
     * camelCase-to-underscore column naming.
     */
    private Integer type;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private Integer signStatus;
}
