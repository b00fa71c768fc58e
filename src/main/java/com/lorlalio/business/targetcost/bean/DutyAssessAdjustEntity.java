/*
 * Maps the ejc_targetcost_duty_assess_adjust header, an adjustment bill of one duty, with its
 * detail rows attached as a sub-entity list.
 */
package com.lorlalio.business.targetcost.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 考核节点调整 of a duty (dutyId): its rows add, modify or delete the duty's assessments on approval.
 */
@Data
@TableName("ejc_targetcost_duty_assess_adjust")
public class DutyAssessAdjustEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private Long dutyId;

    private Long projectId;

    private String projectName;

    /**
     * Not a table column. The SubEntity annotation names the service and the parentId link for the
     * detail rows, and the list starts empty rather than null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "dutyAssessAdjustDetailService", pidName = "parentId")
    private List<DutyAssessAdjustDetailEntity> dutyAssessAdjustDetailList = new ArrayList<>();
}
