/*
 * Maps one row of ejc_material_sub_auditor_set, which holds a project, the org and the parent org
 * as id, code and name. It also carries the subcontract auditor lines in a list that has no column
 * of its own.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同审核人设置: one a project (org: the project department), a line for each subcontract.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_sub_auditor_set")
public class SubAuditorSetEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;

    @TableField(exist = false)
    @SubEntity(serviceName = "subAuditorContractDetailService", pidName = "auditorSetId")
    private List<SubAuditorContractDetailEntity> contractDetailList = new ArrayList<>();
}
