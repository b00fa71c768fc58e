/*
 * Holds one contract category's count, amount and weights in the share of newly signed expenditure
 * contracts, as a Lombok data bean.
 */
package com.lorlalio.business.contractbase.vo.report;

import java.math.BigDecimal;
import lombok.Data;


/**
 * 支出合同新签占比的一项
 */
@Data

public class PayContractVO {

    private String contractCategoryCode;

    private String contractCategoryName;

    private BigDecimal num;

    private BigDecimal amount;

    private BigDecimal weight;

    private BigDecimal weightNum;
}
