/*
 * Maps a change total-plan header row and carries its sub rows in totalPlanSubList, which
 * MyBatis-Plus skips as a column. The SubEntity annotation ties the list to
 * rentChangeTotalPlanSubService through the pid field of RentChangeTotalPlanSubEntity.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import java.util.ArrayList;
import java.util.List;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.Date;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_change_total_plan, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_change_total_plan")
public class RentChangeTotalPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty ArrayList, so a freshly built entity returns an empty list rather than
     * null; a setter call can still replace it with null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "rentChangeTotalPlanSubService", pidName = "pid")
    private List<RentChangeTotalPlanSubEntity> totalPlanSubList = new ArrayList<>();

    private Long totalId;

    private String code;

    private BigDecimal changingMny;

    private Long projectId;

    private Long orgId;

    private Date organizationDate;
}
