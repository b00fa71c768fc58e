package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * The record of a material requirements bill; its controller sets only the bill code.
 */
@Getter
@Setter
@TableName("ejc_record_budgetmanage_materialrequirements")
public class RecodematerialrequirementsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;
}
