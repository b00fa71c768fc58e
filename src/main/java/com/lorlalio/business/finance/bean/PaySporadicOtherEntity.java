/*
 * One other-cost line in ejc_finance_pay_sporadic_other: cost type id and code, name, num, price
 * and taxPrice, money and taxMoney, taxRate and tax, plus memo and errorMessage. It declares no
 * payapplyId field of its own.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_finance_pay_sporadic_other")
public class PaySporadicOtherEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String errorMessage;

    private Long costTypeId;

    private Integer costType;

    private String name;

    private BigDecimal num;

    private BigDecimal taxPrice;

    private BigDecimal taxRate;

    private BigDecimal taxMoney;

    private BigDecimal money;

    private BigDecimal tax;

    private BigDecimal price;

    private String memo;
}
