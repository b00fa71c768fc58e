/*
 * Maps the record table of a budget estimate summary: a bill code plus detail rows, which the
 * framework loads through recordestsumdetailService.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Getter;
import lombok.Setter;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.List;
import com.lorlalio.business.record.bean.RecordestsumdetailEntity;

/**
 * The record of a budget estimate summary (bill code rule record-budgetmanage-budgetestimatesummary), with its detail rows.
 */
@Getter
@Setter
@TableName("ejc_record_budgetmanage_budgetestimatesummary")
public class RecordestimatesummaryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    /**
     * Not a column: detail rows link back by their recordMid field, and the list starts empty
     * rather than null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "recordestsumdetailService", pidName = "recordMid")
    private List<RecordestsumdetailEntity> estsumdetailEntities = new ArrayList<>();
}
