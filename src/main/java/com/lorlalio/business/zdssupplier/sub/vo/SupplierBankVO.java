/*
 * Holds one bank-account row of a supplier file as a plain bean. Unlike the attachment and
 * certificate rows, it has no supplierId field, and its @Data equality skips BaseVO's fields.
 */
package com.lorlalio.business.zdssupplier.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * 分包商档案的银行行；sourceDetailId 为准入单上对应行的 id。
 */
@Data
public class SupplierBankVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceDetailId;

    private String bankNumber;

    private Long bankId;

    private String bankName;

    private String openBank;

    private String bankLineNumber;
}
