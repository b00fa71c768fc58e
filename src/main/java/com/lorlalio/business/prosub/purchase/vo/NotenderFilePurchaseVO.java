package com.lorlalio.business.prosub.purchase.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One row of an imported purchase file: the bill, its row in the sheet and what is wrong with it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class NotenderFilePurchaseVO extends NotenderPurchaseVO {

    private static final long serialVersionUID = 1L;

    private String errorMessage;

    private Integer rowIndex;
}
