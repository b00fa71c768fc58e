/*
 * Pairs a contract's summed receipt amount with the receipts behind it. The sum is a separate
 * field, not computed from receiveVOList.
 */
package com.lorlalio.business.promaterial.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A contract's receipts and their committed and passed total.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SumReceiveVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;
    private BigDecimal sumReceiveMny;
    private List<ReceiveVO> receiveVOList;
}
