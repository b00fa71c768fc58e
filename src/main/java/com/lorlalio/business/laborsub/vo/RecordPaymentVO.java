/*
 * One payment condition held in a record: a scale and a memo, with contractId, recordId and
 * srcTableId linking it to its contract, its record and a source row.
 */
package com.lorlalio.business.laborsub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 付款记录
 */
@Data
public class RecordPaymentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal paymentScale;

    private String paymentMemo;

    private Long contractId;

    private Long recordId;

    private Long srcTableId;
}
