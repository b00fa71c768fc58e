/*
 * Carries the parameters for watermarking a contract file (which bill and file, plus their source
 * and bill types) through hand-written getters and setters instead of Lombok.
 */
package com.lorlalio.business.signaturemanage.vo;

import java.io.Serializable;

/**
 * 合同文件水印参数
 */
public class WatermarkVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long billId;

    private Long fileId;

    private String sourceType;

    private String billType;

    /**
     * These accessors do no checks, so a null billId is stored and returned unchanged.
     */
    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }
}
