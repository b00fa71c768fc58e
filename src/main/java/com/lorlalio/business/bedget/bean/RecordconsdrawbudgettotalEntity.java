/*
 * Maps the record table of a construction drawing budget total: a bill code plus detail rows from
 * the record package, which the framework loads through recordconsdrawbudgettotaldetailService.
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
import com.lorlalio.business.record.bean.RecordconsdrawbudgettotaldetailEntity;

/**
 * The record of a construction drawing budget total (bill code rule record-budgetmanage-consdrawbudget-total), with its detail rows.
 */
@Getter
@Setter
@TableName("ejc_record_budgetmanage_consdrawbudget_total")
public class RecordconsdrawbudgettotalEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    /**
     * Not a column: detail rows link back by their recordMid field, and the list starts empty
     * rather than null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "recordconsdrawbudgettotaldetailService", pidName = "recordMid")
    private List<RecordconsdrawbudgettotaldetailEntity> consdrawbudgettotaldetailEntities = new ArrayList<>();
}
