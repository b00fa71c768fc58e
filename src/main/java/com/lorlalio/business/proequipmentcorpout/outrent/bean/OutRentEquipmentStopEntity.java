/*
 * Maps an equipment stop bill row through MyBatis-Plus and holds its lines in
 * outRentEquipmentStopSubList rather than a column; equals and hashCode also cover BaseEntity's
 * fields and that list.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.bean;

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
 * A row of ejc_outequipmentcorp_rent_equipment_stop, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_rent_equipment_stop")
public class OutRentEquipmentStopEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_id")
    private Long contractId;

    private Integer type;

    private Long supplierId;

    private Integer billPushFlag;

    /**
     * Starts empty, not null; pidName matches the pid field of OutRentEquipmentStopSubEntity.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "outRentEquipmentStopSubService", pidName = "pid")
    private List<OutRentEquipmentStopSubEntity> outRentEquipmentStopSubList = new ArrayList<>();

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private Integer signStatus;

    @TableField("type_date")
    private Date typeDate;
}
