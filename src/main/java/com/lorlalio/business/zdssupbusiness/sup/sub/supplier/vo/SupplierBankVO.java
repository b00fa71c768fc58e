/*
 * Holds one bank account of a supplier archive. It is keyed by supplierId instead of accessId but
 * otherwise has the same fields as the access bill's bank row.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包供应商银行账户
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierBankVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long supplierId;

    private String bankNumber;

    private Long bankId;

    private String bankName;

    private String openBank;

    private String bankLineNumber;
}
