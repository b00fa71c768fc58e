/*
 * Holds a set of BigDecimal sums, such as sumPlanMny, sumApplyMny, sumPayMny and sumUnPayMny,
 * beside an orgIds list. Nothing here derives sumUnPayMny or any other sum from the rest.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class SumMnyStatisticVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal sumPlanMny;

    private List<Long> orgIds;

    private BigDecimal sumApplyMny;

    private BigDecimal sumPayMny;

    private BigDecimal sumUnPayMny;

    private BigDecimal sumContractPayMny;

    private BigDecimal sumSporadicPayMny;

    private BigDecimal sumReimbursePayMny;

    private BigDecimal sumForegiftPayMny;

    private BigDecimal sumReturnMny;
}
