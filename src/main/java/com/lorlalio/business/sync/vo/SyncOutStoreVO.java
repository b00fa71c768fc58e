/*
 * Carries one synchronized outbound stock bill: its header fields plus its material lines, which
 * reuse the purchase-order line type SyncPurchaseOrderDetailVO.
 */
package com.lorlalio.business.sync.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 同步的出库单：表头与物料行。
 */
@Data
public class SyncOutStoreVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Date billDate;

    private String sourceId;

    private Long employeeId;

    private String employeeName;

    private List<SyncPurchaseOrderDetailVO> detailList;
}
