/*
 * Maps one row of ejc_tender_stuff_evaluation, the evaluation of an invitation's document, with
 * copied project, org and responsible employee fields and an end time, and holds its experts as
 * child rows that are not a column; equals and hashCode include BaseEntity's fields and the child
 * list.
 */
package com.lorlalio.business.tender.expert.bean;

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
 * 材料招标专家评标: the evaluation of a material tender document, its experts in stuffEvaluationDetailEntities.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_stuff_evaluation")
public class StuffEvaluationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "evaluation_name")
    private String evaluationName;

    @TableField(value = "invite_id")
    private Long inviteId;

    @TableField(value = "document_id")
    private Long documentId;

    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "project_name")
    private String projectName;

    @TableField(value = "project_code")
    private String projectCode;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    @TableField(value = "parent_org_id")
    private Long parentOrgId;

    @TableField(value = "parent_org_name")
    private String parentOrgName;

    @TableField(value = "employee_id")
    private Long employeeId;

    @TableField(value = "employee_name")
    private String employeeName;

    @TableField(value = "employee_mobile")
    private String employeeMobile;

    @TableField(value = "end_time")
    private Date endTime;

    /**
     * exist = false keeps MyBatis-Plus from treating the list as a column; the initializer gives a
     * newly built entity an empty list, though the setter can still replace it with null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "stuffEvaluationDetailService", pidName = "evaluationId")
    private List<StuffEvaluationDetailEntity> stuffEvaluationDetailEntities = new ArrayList<>();
}
