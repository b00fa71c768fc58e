/*
 * Maps the record table of a quota summary: a bill code plus detail rows, which the framework
 * loads through recordquotasummarydetaillService.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.record.bean.RecordquotasummarydetaillEntity;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The record of a quota summary (bill code rule record-budgetmanage-quotasummary) with its detail rows.
 */
@Getter
@Setter
@TableName("ejc_record_budgetmanage_quotasummary")
public class RecordquotasummaryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    /**
     * Not a column: detail rows link back by their recordMid field, and the list starts empty
     * rather than null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "recordquotasummarydetaillService", pidName = "recordMid")
    private List<RecordquotasummarydetaillEntity> quotasummarydetailEntities = new ArrayList<>();
}
