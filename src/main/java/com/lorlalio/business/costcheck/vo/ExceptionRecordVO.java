/*
 * Carries an exception record with the same fields as ExceptionRecordEntity but without
 * exceptionRecordDetailList, so detail rows never travel with it. Lombok's @Data leaves callSuper
 * false, so equals and hashCode ignore the inherited BaseVO fields.
 */
package com.lorlalio.business.costcheck.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class ExceptionRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long projectId;

    private String projectName;

    private Long departmentId;

    private String departmentCode;

    private String departmentName;

    private Long orgId;

    private String orgCode;

    private String orgName;

    private Long recorderId;

    private String recorderName;

    private Long recordTypeId;

    private String recordTypeName;

    private Long inspectionTypeId;

    private String inspectionTypeName;

    private String recordContent;

    private String source;

    private Long sourceDocumentId;

    private Integer isReferencedByInspection;
}
