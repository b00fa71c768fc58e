package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * The record of a subpackage material analysis (bill code rule budgetmanager-recordsubpackagematerialanalysis); its controller sets only the bill code.
 */
@Getter
@Setter
@TableName("ejc_record_budgetmanage_subpackagematerialanalysis")
public class RecordsubpackagematerialanalysisEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;
}
