/*
 * A plain transfer object on BaseVO with Lombok accessors, and equals and hashCode that include
 * the inherited fields.
 */
package com.lorlalio.business.profillreport.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The SecurityGs report as callers see it: the fields of SecurityGsEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SecurityGsVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    /**
     * The hazard and other counts are boxed Long, so null means a value was never filled in, which
     * is not the same as zero; code that sums them must handle null.
     */
    private Long generalHazards;
    private Long hazardsRectificat;
    private Long hazardsRectificating;
    private Long fjszHazards;
    private Long glHazards;
    private Long slsdHazards;
    private Long otherHazards;
    private Long constructionFireHazards;
    private Long constructionCarHazards;
    private Long majorHazards;
    private Long majorHazardsRectificat;
    private Long ajorHazardsRectificating;
    private Long incorrigibleHazards;
    private Long notificationDocuments;
    /**
     * The only date in the report, held as java.util.Date without any format annotation, so its
     * JSON shape follows the serializer's defaults.
     */
    private Date checkDate;
    private Long ongoingProjectNumber;
    private Long checkProjectNumber;
    /**
     * The department letter and the accountability fields are free text, with no length or format
     * checked here.
     */
    private String departmentLetter;
    private String accountabilityDepartmentPeople;
    private String accountabilityProjectPeople;
    private Long warningNumber;
    private Long educationTrain;
    private Long safetyDisclosure;
    private Long performPoints;
    private Long performAddPoints;
    private String accountabilityProjectManager;
}
