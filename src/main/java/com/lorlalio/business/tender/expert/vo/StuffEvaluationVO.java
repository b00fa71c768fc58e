/*
 * Carries an evaluation with its invitation, document, project, organisation and responsible
 * employee between callers and the service. Because Lombok is told to call the superclass, equals
 * and hashCode also compare the BaseVO fields.
 */
package com.lorlalio.business.tender.expert.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of {@link com.lorlalio.business.tender.expert.bean.StuffEvaluationEntity}; type names the tender kind in
 * an expert's lists.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class StuffEvaluationVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private String evaluationName;
    private Long inviteId;
    private Long documentId;
    private Long projectId;
    private String projectName;
    private String projectCode;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgName;
    private Long employeeId;
    private String employeeName;
    private String employeeMobile;
    private Date endTime;
    private String type;
}
