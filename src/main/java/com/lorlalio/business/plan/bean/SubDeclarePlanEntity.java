/*
 * Maps a row of ejc_prosub_sub_declare_plan: a bill naming a project, organisation, contract,
 * supplier and employee, with two in-memory child lists, its detail rows and its bidding unit
 * rows.
 */
package com.lorlalio.business.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
@TableName("ejc_prosub_sub_declare_plan")
public class SubDeclarePlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private Long contractId;

    private String contractName;

    private Long supplierId;

    private String supplierName;

    private Long employeeId;

    private String employeeName;

    private String memo;

    /**
     * Neither list is a column; each names its own service, both linked by planId.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "subDeclarePlanDetailService", pidName = "planId")
    private List<SubDeclarePlanDetailEntity> subDeclarePlanDetailList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "subDeclarePlanBiddingUnitDetailService", pidName = "planId")
    private List<SubDeclarePlanBiddingUnitDetailEntity> biddingUnitDetailList = new ArrayList<>();
}
