/*
 * Plain VO carrying a receipt register's unMny on top of BaseVO, with hand-written accessors; it
 * is the payload type of both receipt register endpoints.
 */
package com.lorlalio.business.receipt.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * 收款登记
 */
public class ReceiptRegisterVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 待核销金额 */
    private BigDecimal unMny;

    public BigDecimal getUnMny() {
        return unMny;
    }

    public void setUnMny(BigDecimal unMny) {
        this.unMny = unMny;
    }
}
