/*
 * Maps one row of ejc_income_architect: an architect's bill code and state, name, sex code, ID
 * card number, major, and registration number. Lombok generates the accessors, and equals/hashCode
 * include BaseEntity's fields.
 */
package com.lorlalio.business.pro.arch.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 注册建造师: a registered architect; where he works stands in ejc_income_architect_detail.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_income_architect")
public class ArchitectEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    /**
     * billState is an Integer, so an unset state reads as null.
     */
    @TableField("bill_state")
    private Integer billState;

    @TableField("name")
    private String name;

    /**
     * "1" 男, else 女
     */
    @TableField("sex")
    private String sex;

    /**
     * The ID card number is stored as text, so a leading zero or a trailing letter is kept.
     */
    @TableField("id_card")
    private String idCard;

    /**
     * 注册专业
     */
    @TableField("architect_major")
    private Long architectMajor;

    /**
     * The major's name has its own column next to architectMajor, so setting the id does not fill
     * in the name.
     */
    @TableField("architect_major_name")
    private String architectMajorName;

    /**
     * 注册编号
     */
    @TableField("registration_number")
    private String registrationNumber;
}
