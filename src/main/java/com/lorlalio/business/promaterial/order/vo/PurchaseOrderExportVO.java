package com.lorlalio.business.promaterial.order.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A purchase order row of the export, with its contract's name.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseOrderExportVO extends PurchaseOrderVO {
    private static final long serialVersionUID = 1L;

    private String contractName;
}
