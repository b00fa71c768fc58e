/*
 * One payment condition of a contract: a payment scale and a memo, tied to its contract by
 * contractId, plus a changeBid.
 */
package com.lorlalio.business.laborsub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 合同付款条件
 */
@Data
public class ContractPaymentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal paymentScale;

    private String paymentMemo;

    private Long contractId;

    private Long changeBid;
}
