/*
 * Other cost line: cost type id and name, item name, quantity, price and taxPrice, tax rate, tax,
 * taxMoney and money, plus a memo and an error message.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class PaySporadicOtherVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String errorMessage;

    private Long costTypeId;

    private String costType;

    private String name;

    private BigDecimal num;

    private BigDecimal taxPrice;

    private BigDecimal taxRate;

    /**
     * All amounts are stored as given; nothing here computes taxMoney from num, taxPrice or
     * taxRate.
     */
    private BigDecimal taxMoney;

    private BigDecimal money;

    private BigDecimal tax;

    private BigDecimal price;

    private String memo;
}
