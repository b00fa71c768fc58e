/*
 * Carries an assessment-node adjustment bill of a duty and project, with its detail rows and,
 * separately, a list of other adjustment entities; Lombok @Data supplies the accessors.
 */
package com.lorlalio.business.targetcost.vo;

import com.lorlalio.business.targetcost.bean.DutyAssessAdjustDetailEntity;
import com.lorlalio.business.targetcost.bean.DutyAssessAdjustEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 考核节点调整; dutyAssessAdjustEntities are the other live adjustments of the same duty.
 */
@Data
public class DutyAssessAdjustVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private Long dutyId;

    private Long projectId;

    private String projectName;

    /**
     * Starts as an empty list, so a new instance never returns null here unless a caller sets
     * null.
     */
    private List<DutyAssessAdjustDetailEntity> dutyAssessAdjustDetailList = new ArrayList<>();

    /**
     * Has no default, so it stays null until set.
     */
    private List<DutyAssessAdjustEntity> dutyAssessAdjustEntities;
}
