/*
 * Maps a quota analysis bill with its code, state, change marks and detail rows, which the
 * framework loads through the named sub-entity service.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A quota analysis bill with its detail rows; a change bill marks it (changeState 2, changeId) until the change is approved.
 */
@Getter
@Setter
@TableName("ejc_budgetmanage_quotaanalysis")
public class QuotaanalysisEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * Stored as text, so compare it with the string "2", not with a number.
     */
    @TableField(value = "change_state")
    private String changeState;

    /**
     * Id of the change bill that currently marks this analysis.
     */
    @TableField(value = "change_id")
    private Long changeId;

    /**
     * Not a column: filled through quotaanalysisdetailService by each row's quotaanalysisId, and
     * it starts as an empty list.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "quotaanalysisdetailService", pidName = "quotaanalysisId")
    private List<QuotaanalysisdetailEntity> quotaanalysisdetailEntities = new ArrayList<>();
}
