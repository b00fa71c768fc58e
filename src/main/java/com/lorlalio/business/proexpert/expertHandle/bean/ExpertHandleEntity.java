/*
 * Maps a handling of one expert to ejc_proexpert_expert_handle. The expert's identity fields are
 * stored on the bill itself, beside the handling's reason, type and description.
 */
package com.lorlalio.business.proexpert.expertHandle.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专家处理: a handling (e.g. removal) of an expert after an evaluation.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proexpert_expert_handle")
public class ExpertHandleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_state")
    private Integer billState;
    @TableField("bill_code")
    private String billCode;

    /**
     * handleReason is a Long id, and handleReasonName is stored text in its own column. Setting
     * one does not update the other.
     */
    @TableField("handle_reason")
    private Long handleReason;

    @TableField("handle_reason_name")
    private String handleReasonName;

    @TableField("handle_type")
    private String handleType;

    @TableField("handle_desc")
    private String handleDesc;

    /**
     * expertId links to the expert. The name, id number, source, code, phone, sex and id type are
     * this row's own columns, not values read through the link.
     */
    @TableField("expert_id")
    private Long expertId;

    @TableField("expert_name")
    private String expertName;

    @TableField("id_num")
    private String idNum;

    @TableField("expert_source")
    private String expertSource;

    @TableField("expert_code")
    private String expertCode;

    @TableField("mobile_phone")
    private String mobilePhone;

    @TableField("sex")
    private String sex;

    @TableField("id_type")
    private String idType;

    @TableField("busi_type")
    private String busiType;

}
