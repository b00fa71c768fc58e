package com.lorlalio.business.receipt.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 收款登记
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ReceiptRegisterVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long projectId;

    private Long contractId;

    private BigDecimal sumReceivedMny;
}
