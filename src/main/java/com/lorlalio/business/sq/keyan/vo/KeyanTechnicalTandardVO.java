/*
 * Lombok data object for one tandard record sent as JSON; equals and hashCode include BaseVO's
 * fields, and publishTime and implementationTime use a yyyy-MM-dd GMT+8 format.
 */
package com.lorlalio.business.sq.keyan.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 技术标准
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class KeyanTechnicalTandardVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long billState;

    private String billCode;

    private Long unitId;

    private String unitName;

    private String tandardNo;

    private String tandardName;

    private String tandardCategory;

    private String participateForm;

    private String publishUnit;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date publishTime;

    /**
     * Formatted like publishTime, so both dates round-trip through JSON as plain days in the same
     * zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date implementationTime;

    private String managementDepartment;

    private String generalSystemDrafter;

    private String generalSystemUnitName;

    private String remarks;
}
