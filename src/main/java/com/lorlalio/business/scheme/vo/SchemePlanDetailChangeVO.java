/*
 * Transfer object for one changed scheme plan detail: scheme identity, grade, category, build,
 * finish and proof dates, finish state and the employee. Lombok @Data supplies accessors, and
 * equals and hashCode include BaseVO's fields.
 */
package com.lorlalio.business.scheme.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * SchemePlanDetailChangeEntity as callers see it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SchemePlanDetailChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pId;
    private String schemeCode;
    private String schemeName;
    private String schemeParameter;
    private String partItem;
    private Long schemeGrade;
    private String schemeGradeName;
    private Long categoryId;
    private String categoryName;
    private Date buildDate;
    private Date finishDate;
    private Integer isProof;
    private Date proofDate;
    private Integer finishState;
    /**
     * These two links differ from SchemePlanDetailVO, which carries changeId and detailChangId in
     * their place.
     */
    private Long planId;
    private Long detailId;
    private Long employeeId;
    private String employeeName;
}
