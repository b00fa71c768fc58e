/*
 * Maps an expert to ejc_proexpert_expert, and each field names its column through @TableField.
 * Lombok supplies the accessors, and equality covers these fields plus BaseEntity's.
 */
package com.lorlalio.business.proexpert.expert.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专家库: an expert, entered by an approved application and kept by changes, evaluations and handlings.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proexpert_expert")
public class ExpertEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    @TableField("code")
    private String code;

    @TableField("mobile_phone")
    private String mobilePhone;

    @TableField("sex")
    private String sex;

    @TableField("id_type")
    private String idType;

    @TableField("busi_type")
    private String busiType;

    @TableField("origin_form")
    private String originForm;

    @TableField("change_state")
    private String changeState;

    /**
     * changeId is a Long but sourceId is a String, so comparing the two references needs matching
     * types.
     */
    @TableField("change_id")
    private Long changeId;

    @TableField("source_id")
    private String sourceId;

    /**
     * withdrawn is a Boolean wrapper, so it can be null; unboxing a null value into a boolean
     * throws NullPointerException.
     */
    @TableField("withdrawn")
    private Boolean withdrawn;

    /**
     * inLibrary is a String, not a Boolean, so it holds text rather than a true or false value.
     */
    @TableField("in_library")
    private String inLibrary;

}
