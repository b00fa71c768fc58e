/*
 * Holds one ERP major-scale row of a supplier as a plain bean. Its ids and scale and state values
 * are boxed Long and Integer, so any of them may be null when unset.
 */
package com.lorlalio.business.zdssupplier.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * 分包供应商的 ERP 专业规模
 */
@Data
public class SupplierMajorScaleVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long supplierId;
    private Long erpMajorId;
    private String erpMajorName;
    private String erpMajorCode;
    private String erpMajorSid;
    private Integer erpMajorScale;
    private Integer erpMajorState;
    private Integer erpMajorDeleteState;
}
