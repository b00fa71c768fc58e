/*
 * Carries an architect's fields together with display text and the project details of the
 * architect's first work record. Lombok builds the accessors.
 */
package com.lorlalio.business.pro.arch.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 注册建造师, with the project of his first record of work (projectName, area, useStatus).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ArchitectVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    /**
     * billStateString and sexString hold display text next to their codes, and neither is derived
     * from its code here.
     */
    private String billStateString;

    private String name;

    private String sex;

    private String sexString;

    private String idCard;

    private Long architectMajor;

    private String architectMajorName;

    private String registrationNumber;

    /**
     * projectName, area and useStatus are not columns of ejc_income_architect.
     */
    private String projectName;

    private String area;

    private String useStatus;
}
