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
 * The SecurityZgb report as callers see it: the fields of SecurityZgbEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SecurityZgbVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    /**
     * The counts are boxed Long, so null, meaning not filled in, stays distinct from zero and must
     * be handled before any sum.
     */
    private Long projectNumber;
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
     * The dispatch file, the accountability note and the notes are plain strings that this class
     * does not check.
     */
    private String dispatchFile;
    private String accountabilityZgb;
    private String notes;
}
