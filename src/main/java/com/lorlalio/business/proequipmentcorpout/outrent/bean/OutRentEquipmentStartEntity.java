/*
 * Maps an equipment start bill row through MyBatis-Plus and keeps its equipment lines in
 * outRentEquipmentStartSubList, which is not a column. Lombok's @Data supplies accessors. Its
 * equals and hashCode also count BaseEntity's fields and the child list, so the same row with and
 * without loaded lines compares unequal.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.bean;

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
 * A row of ejc_outequipmentcorp_rent_equipment_start, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_rent_equipment_start")
public class OutRentEquipmentStartEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_push_flag")
    private Integer billPushFlag;

    @TableField("entrance_rent_flag")
    private Integer entranceRentFlag;

    /**
     * Starts as an empty list, so the getter gives an empty list rather than null until null is
     * set; pidName matches the pid field of OutRentEquipmentStartSubEntity.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "outRentEquipmentStartSubService", pidName = "pid")
    private List<OutRentEquipmentStartSubEntity> outRentEquipmentStartSubList = new ArrayList<>();

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("rent_type")
    private Integer rentType;

    @TableField("contract_id")
    private Long contractId;

    @TableField("bill_state")
    private Integer billState;

    private Integer type;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private Integer signStatus;

    @TableField("out_org_code")
    private String outOrgCode;

    @TableField("out_org_id")
    private Long outOrgId;

    @TableField("out_org_name")
    private String outOrgName;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("parent_org_name")
    private String parentOrgName;

    @TableField("rent_harbor_type")
    private Integer rentHarborType;

    @TableField("type_date")
    private Date typeDate;
}
