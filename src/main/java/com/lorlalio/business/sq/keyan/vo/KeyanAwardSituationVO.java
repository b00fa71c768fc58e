/*
 * Lombok-generated data object for one award record; equals and hashCode also compare BaseVO's
 * fields, and the award date crosses JSON as a yyyy-MM-dd string in GMT+8.
 */
package com.lorlalio.business.sq.keyan.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 获奖情况
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class KeyanAwardSituationVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private String billCode;

    private Long unitId;

    private String unitName;

    private String prizeCategory;

    private String prizeLevel;

    private String awardName;

    private String achievementName;

    private String awardLevel;

    /**
     * Only the day is written out, so any time part of awardTime is dropped in JSON output.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date awardTime;

    private String awardUnit;

    private String awardFields;

    private String winningUnit;

    private String mainCompletionPersonnel;

    private String remarks;
}
