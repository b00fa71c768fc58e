/*
 * Maps a declare plan header through MyBatis-Plus. Its rows are a @SubEntity list matched on the
 * child's materialDeclarePlanId field. purOrgType and purType hold the codes of PurOrgTypeEnum and
 * PurTypeEnum. Both are Long here, while the enums' getName takes int, so callers must convert, as
 * PurchasePlanEntity.getPurOrgTypeName does with intValue.
 */
package com.lorlalio.business.promaterial.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 申报计划: what a project declares to buy from its material plans; its rows occupy the plan rows'\nquantities.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_declare_plan")
public class DeclarePlanEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("approve_time")
    private Date approveTime;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_date")
    private Date billDate;

    @TableField("bill_state")
    private Integer billState;

    @TableField(exist = false)
    @SubEntity(serviceName = "declarePlanDetailService", pidName = "materialDeclarePlanId")
    private List<DeclarePlanDetailEntity> declarePlanDetailList = new ArrayList<>();

    @TableField("name")
    private String name;

    @TableField("project_id")
    private Long projectId;

    /**
     * PurOrgTypeEnum has codes 0, 1 and 3, so a stored 2 has no name and getName gives null.
     */
    @TableField("pur_org_type")
    private Long purOrgType;

    /**
     * PurTypeEnum maps only 1 and 2; 0 or null has no constant.
     */
    @TableField("pur_type")
    private Long purType;

    @TableField("contract_type")
    private Integer contractType;

    @TableField("refer_state")
    private Integer referState;

    @TableField("special_purchase")
    private Integer specialPurchase;

    @TableField("org_id")
    private Long orgId;

    @TableField("parent_org_id")
    private Long parentOrgId;

    /**
     * Project code and name are stored beside projectId, so all three must be set together.
     */
    @TableField("project_code")
    private String projectCode;

    @TableField("project_name")
    private String projectName;

    @TableField("lot")
    private String lot;

    @TableField("pur_person")
    private Long purPerson;
}
