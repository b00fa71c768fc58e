/*
 * Holds one material line of a synchronized bill, shared by purchase orders and outbound stock
 * bills, with project and WBS each given as both code and name.
 */
package com.lorlalio.business.sync.vo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 同步单据的一行物料，项目与工位按编码匹配。
 */
@Data
public class SyncPurchaseOrderDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String projectCode;

    private String projectName;

    private String wbsCode;

    private String wbsName;

    private String materialCode;

    private String materialName;

    private BigDecimal num;

    private BigDecimal price;

    private BigDecimal mny;
}
