/*
 * Carries the parameters of one supplier ERP sync or resend request. It implements Serializable
 * directly rather than extending BaseVO, and @Data generates its accessors.
 */
package com.lorlalio.business.zdssupplier.sub.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 供应商同步ERP（重发）参数：供应商、联系人、同步类型（supAdd、supChange、linkerAdd、linkerChange）、来源单据与操作人。
 */
@Data
public class SupplierSyncErpParamVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long supplierId;

    private Long linkerId;

    private String syncType;

    private Long billId;

    private Boolean retry;

    private Long operatorId;

    private String operatorName;

    // 处理同步的服务 bean 名称
    private String handleServiceName;

    /**
     * Declaring the seven-argument constructor removes Java's implicit no-argument one, so it is
     * written out for code that builds the bean empty and fills it by setters.
     */
    public SupplierSyncErpParamVO() {
    }

    /**
     * handleServiceName is not a parameter here, so it stays null until setHandleServiceName is
     * called.
     */
    public SupplierSyncErpParamVO(Long supplierId, Long linkerId, String syncType, Long billId, Boolean retry, Long operatorId, String operatorName) {
        this.supplierId = supplierId;
        this.linkerId = linkerId;
        this.syncType = syncType;
        this.billId = billId;
        this.retry = retry;
        this.operatorId = operatorId;
        this.operatorName = operatorName;
    }
}
