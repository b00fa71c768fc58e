/*
 * Serializable wrapper that joins one order head with its array of order lines. Both part types
 * implement Serializable, so the whole order serializes as one object graph.
 */
package com.lorlalio.business.wzxt.vo;

import java.io.Serializable;

public class PurchaseOrderVO implements Serializable {

    private static final long serialVersionUID = 1L;

    // 采购订单主表
    private PurchaseOrderHeadVO purchaseOrderHeadVO;

    // 采购订单详表
    private PurchaseOrderBodyVO[] purchaseOrderBodyVO;

    public PurchaseOrderHeadVO getPurchaseOrderHeadVO() {
        return purchaseOrderHeadVO;
    }

    public void setPurchaseOrderHeadVO(PurchaseOrderHeadVO purchaseOrderHeadVO) {
        this.purchaseOrderHeadVO = purchaseOrderHeadVO;
    }

    /**
     * Returns the stored array itself, so replacing an element changes this order; the array may
     * be null or empty.
     */
    public PurchaseOrderBodyVO[] getPurchaseOrderBodyVO() {
        return purchaseOrderBodyVO;
    }

    public void setPurchaseOrderBodyVO(PurchaseOrderBodyVO[] purchaseOrderBodyVO) {
        this.purchaseOrderBodyVO = purchaseOrderBodyVO;
    }
}
