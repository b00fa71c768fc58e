/*
 * Maps one row of ejc_signmgr_seal_apply_detail: a seal requested under a parent apply (pid), the
 * counts and take-out window asked for, and the safe code, use counts and photo date written back
 * later. Only getters and setters are generated, so no equals or hashCode is defined here.
 */
package com.lorlalio.business.seal.bean;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * 用印申请明细: one seal of a seal apply, what is asked of it and what the Qunjie seal system
 * reported back (safe code, uses, the date its photos were fetched).
 */
@Getter
@Setter
@TableName("ejc_signmgr_seal_apply_detail")
public class SealApplyDetailEntity extends BaseEntity {

    /**
     * A fixed id stops Java serialization from deriving a new one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "pid")
    private Long pid;

    @TableField(value = "seal_id")
    private String sealId;

    @TableField(value = "apply_count")
    private Integer applyCount;

    @TableField(value = "cross_page_count")
    private Integer crossPageCount;

    @TableField(value = "take_out")
    private Integer takeOut;

    @TableField(value = "out_start_date")
    private Date outStartDate;

    @TableField(value = "out_end_date")
    private Date outEndDate;

    @TableField(value = "out_address")
    private String outAddress;

    /**
     * IGNORED makes MyBatis-Plus write this column on every update even when the value is null, so
     * a null here clears the stored code.
     */
    @TableField(value = "safe_code", updateStrategy = FieldStrategy.IGNORED)
    private String safeCode;

    /**
     * Also always written on update; a null count erases the stored one, unlike the fields above,
     * which follow the global update strategy.
     */
    @TableField(value = "use_count", updateStrategy = FieldStrategy.IGNORED)
    private Integer useCount;

    @TableField(value = "use_cross_page_count", updateStrategy = FieldStrategy.IGNORED)
    private Integer useCrossPageCount;

    /**
     * Without IGNORED, a null date here is left out of updates under MyBatis-Plus's default
     * strategy and keeps its stored value.
     */
    @TableField(value = "image_last_date")
    private Date imageLastDate;
}
