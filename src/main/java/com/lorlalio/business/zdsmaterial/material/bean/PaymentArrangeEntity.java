package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 付款安排: a payment on an approved fee application (sourceId), thisPayMny the amount paid; approval puts it in
 * force (effectDate, paymentProgress 2) and books it on the parent org's quota allocation of the year.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_payment_arrange")
public class PaymentArrangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long sourceId;
    private Long parentOrgId;
    private BigDecimal thisPayMny;
    private Integer paymentProgress;
    private Date effectDate;
}
