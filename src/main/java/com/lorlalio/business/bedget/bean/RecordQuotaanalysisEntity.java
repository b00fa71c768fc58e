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
 * The record of a quota analysis: the bill as it stood before an approved change (ChangeQuotaanalysisBpmServiceImpl
 * writes it), under the code of the bill and a running number.
 */
@Getter
@Setter
@TableName("ejc_record_budgetmanage_quotaanalysis")
public class RecordQuotaanalysisEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "quotaanalysis_id")
    private Long quotaanalysisId;

    @TableField(value = "quotaanalysis_code")
    private String quotaanalysisCode;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(value = "change_reason")
    private String changeReason;

    @TableField(value = "effect_date")
    private Date effectDate;

    @TableField(exist = false)
    @SubEntity(serviceName = "recordQuotaanalysisdetailService", pidName = "quotaanalysisId")
    private List<RecordQuotaanalysisdetailEntity> recordQuotaanalysisdetailEntities = new ArrayList<>();
}
