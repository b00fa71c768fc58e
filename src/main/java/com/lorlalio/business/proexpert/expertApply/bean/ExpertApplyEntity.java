/*
 * Maps an expert application to ejc_proexpert_expert_apply, with its state, id number and code.
 */
package com.lorlalio.business.proexpert.expertApply.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专家申请: a person's application to join the expert pool.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proexpert_expert_apply")
public class ExpertApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * billState is an Integer wrapper, so it is null until set, and unboxing it then throws.
     */
    @TableField("bill_state")
    private Integer billState;
    @TableField("id_num")
    private String idNum;

    @TableField("code")
    private String code;

}
