/*
 * One bank account row of a material supplier archive: the account number, the bank by id and
 * name, the opening branch and line number, and the source bill and row ids.
 */
package com.lorlalio.business.zdssupplier.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资供应商档案的银行账户行。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatSupplierBankVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long supplierId;

    /**
     * As a String, the number keeps leading zeros and can hold more digits than a long.
     */
    private String bankNumber;

    private Long bankId;

    private String bankName;

    private String openBank;

    private String bankLineNumber;

    private Long sourceId;

    private Long sourceDetailId;
}
