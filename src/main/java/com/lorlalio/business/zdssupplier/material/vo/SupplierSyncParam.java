/*
 * Describes one supplier synchronisation task as a serializable parameter object: which supplier,
 * which sync type, which handler name, who triggered it and for what bill type, plus retry
 * settings with defaults. String constants on the class hold fixed queue names and sync-type
 * values.
 */
package com.lorlalio.business.zdssupplier.material.vo;

import java.io.Serializable;

public class SupplierSyncParam implements Serializable {
    /**
     * These are compile-time constant strings, so other classes inline their values; changing one
     * needs those users recompiled to take effect.
     */
    public static final String SUPPLIER_SYNC_ERP_QUEUE = "sup_sync_erp";

    public static final String ERP_SUPPLIER_UPD_QUEUE = "erp_sup_upd";

    public static final String PUSH_ERP_RECORD_QUEUE = "push_erp_record";

    public static final String ERP_SUPPLIER_RE_SYNC_QUEUE = "erp_sup_re_sync";

    public static final String SYNC_TYPE_ACCESS = "access";

    public static final String SYNC_TYPE_CHANGE = "change";

    public static final String SYNC_TYPE_EDIT = "修订同步 ";

    /**
     * Explicit serialization version; instances written with another value fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -8676061417291535595L;
    private Long supplierId;
    private String syncType;

    private String handleServiceName;

    /**
     * Starts at 0 when built with new; Java deserialization does not rerun these initializers, so
     * a restored object takes its values from the stream.
     */
    private Integer retryTime = 0;

    // 重试延时时间，单位（秒）
    private Integer delaySeconds = 60;

    /**
     * Defaults to true, but setRetry(null) replaces it, and unboxing a null Boolean throws
     * NullPointerException.
     */
    private Boolean retry = true;


    private Long operatorId;

    private String billType;

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public Boolean getRetry() {
        return retry;
    }

    public void setRetry(Boolean retry) {
        this.retry = retry;
    }

    public Integer getDelaySeconds() {
        return delaySeconds;
    }

    public void setDelaySeconds(Integer delaySeconds) {
        this.delaySeconds = delaySeconds;
    }

    public Integer getRetryTime() {
        return retryTime;
    }

    public void setRetryTime(Integer retryTime) {
        this.retryTime = retryTime;
    }

    public String getHandleServiceName() {
        return handleServiceName;
    }

    public void setHandleServiceName(String handleServiceName) {
        this.handleServiceName = handleServiceName;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSyncType() {
        return syncType;
    }

    public void setSyncType(String syncType) {
        this.syncType = syncType;
    }
}
