/*
 * Maps one row of the total plan table together with a list of its sub rows that is kept outside
 * the table. Only changeStatus names its column explicitly; the other fields rely on
 * MyBatis-Plus's default field-to-column mapping.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import java.util.Date;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_total_plan, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_total_plan")
public class RentTotalPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("change_status")
    private Integer changeStatus;

    private String code;

    private Long projectId;

    private String projectName;

    private BigDecimal baseMny;

    private BigDecimal changingMny;

    private String changeCode;

    private Long changeId;

    private Integer billState;

    private Long orgId;

    private Date organizationDate;

    private BigDecimal temporaryAmount;

    private BigDecimal beforeChangeMny;

    /**
     * exist = false keeps the list out of this table's inserts, updates and selects; SubEntity
     * names the child service bean and the child's pid field. The list starts empty, so a new
     * entity can be iterated without a null check.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "rentTotalPlanSubService", pidName = "pid")
    private List<RentTotalPlanSubEntity> totalPlanSubList = new ArrayList<>();
}
