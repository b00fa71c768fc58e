package com.lorlalio.business.profinance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 付款登记：项目上的一笔实际付款
 */
@Data
@TableName("ejc_profinance_payment_register")
public class PaymentRegisterEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private Integer billState;
    private String sourceCategoryType;
    private String feeTypeName;
    private BigDecimal payMny;
}
