/*
 * Carries one bank-account row of a material supplier access bill, linked back to the bill through
 * accessId, with the account number, bank id and name, opening branch and line number.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资供应商准入单的银行账户行。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatSupplierAccessBankVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long accessId;

    private String bankNumber;

    private Long bankId;

    private String bankName;

    private String openBank;

    private String bankLineNumber;
}
