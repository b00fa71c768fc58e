/*
 * Maps a change bill of a quota analysis, holding the id of the analysis it changes and carrying
 * its own detail rows, which the framework loads through the named sub-entity service.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A change bill of a quota analysis: the changed bill with its detail rows, the reason and the date it takes effect.
 */
@Getter
@Setter
@TableName("ejc_change_budgetmanage_quotaanalysis")
public class ChangeQuotaanalysisEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the quota analysis that this change bill belongs to.
     */
    @TableField(value = "quotaanalysis_id")
    private Long quotaanalysisId;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(value = "change_reason")
    private String changeReason;

    @TableField(value = "effect_date")
    private Date effectDate;

    /**
     * Not a column: the framework fills it through changeQuotaanalysisdetailService by each row's
     * changeQuotaanalysisId, and it starts empty rather than null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "changeQuotaanalysisdetailService", pidName = "changeQuotaanalysisId")
    private List<ChangeQuotaanalysisdetailEntity> changeQuotaanalysisdetailEntities = new ArrayList<>();
}
