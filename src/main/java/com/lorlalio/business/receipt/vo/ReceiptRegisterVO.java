package com.lorlalio.business.receipt.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 收款登记
 */
public class ReceiptRegisterVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
