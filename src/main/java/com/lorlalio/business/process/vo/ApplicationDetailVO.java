/*
 * Carries one application line with the quantities registrationNum, workNum and surNum and the
 * parent applicationId. It also holds work content, unit, untaxed and taxed prices and amounts,
 * tax rate, a memo, and the separate listMny, listTax and listTaxMny values.
 */
package com.lorlalio.business.process.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class ApplicationDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal registrationNum;

    private BigDecimal workNum;

    private BigDecimal surNum;

    private Long applicationId;

    private String workContent;

    private String unit;

    private BigDecimal price;

    private BigDecimal taxPrice;

    private BigDecimal mny;

    private BigDecimal taxMny;

    private BigDecimal taxRate;

    private String memo;

    private BigDecimal listMny;

    private BigDecimal listTax;

    private BigDecimal listTaxMny;
}
