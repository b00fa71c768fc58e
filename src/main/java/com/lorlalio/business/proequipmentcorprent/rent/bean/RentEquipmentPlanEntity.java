/*
 * Maps one row of the equipment-plan table for MyBatis-Plus, together with an in-memory list of
 * its sub rows. biddingState and code have no @TableField, so their columns come from
 * MyBatis-Plus's default naming.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import java.util.ArrayList;
import java.util.List;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_equipment_plan, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_equipment_plan")
public class RentEquipmentPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(exist = false)
    @SubEntity(serviceName = "rentEquipmentPlanSubService", pidName = "pid")
    private List<RentEquipmentPlanSubEntity> rentEquipmentPlanSubList = new ArrayList<>();

    private Integer biddingState;

    private String code;
}
