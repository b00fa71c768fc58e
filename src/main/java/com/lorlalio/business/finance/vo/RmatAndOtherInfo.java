/*
 * Holds an Integer num and an Integer contractType with contractTaxMny and sumSettleTaxMny; plain
 * data with no logic.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class RmatAndOtherInfo extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer num;

    private Integer contractType;

    private BigDecimal contractTaxMny;

    private BigDecimal sumSettleTaxMny;
}
