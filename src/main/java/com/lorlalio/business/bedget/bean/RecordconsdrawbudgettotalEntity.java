package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * The record of a construction drawing budget total (bill code rule record-budgetmanage-consdrawbudget-total); its controller sets only the bill code, the rest is the base entity's.
 */
@Getter
@Setter
@TableName("ejc_record_budgetmanage_consdrawbudget_total")
public class RecordconsdrawbudgettotalEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;
}
