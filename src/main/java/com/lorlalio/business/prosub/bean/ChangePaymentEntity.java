/*
 * Maps one row of ejc_prosub_change_payment with Lombok-generated accessors, keeping paymentScale
 * beside beforePaymentScale and linking the row to its ChangeEntity through changeId, the pidName
 * that entity gives its paymentList.
 */
package com.lorlalio.business.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_change_payment")
public class ChangePaymentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("src_tbl_id")
    private Long srcTblId;

    @TableField("payment_scale")
    private BigDecimal paymentScale;

    @TableField("before_payment_scale")
    private BigDecimal beforePaymentScale;

    @TableField("change_type")
    private String changeType;

    @TableField("change_id")
    private Long changeId;
}
