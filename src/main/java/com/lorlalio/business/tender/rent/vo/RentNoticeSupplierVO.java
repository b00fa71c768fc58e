/*
 * Links a supplier to a notice with a state code, the supplier's contact employee, sign time and
 * an out reason, in a Lombok bean that leaves BaseVO out of equals.
 */
package com.lorlalio.business.tender.rent.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.rent.bean.RentNoticeSupplierEntity} that callers send and receive.
 */
@Data
public class RentNoticeSupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long noticeId;
    private Long supplierId;
    private Integer state;
    private String sourceSupplierTenantId;
    private String sourceSupplierId;
    private Long supplierEmployeeId;
    private String supplierEmployeeName;
    private String supplierEmployeeMobile;
    /**
     * Serialized as yyyy-MM-dd HH:mm:ss in GMT+8, so milliseconds are dropped.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date signTime;
    private String supplierName;
    private String outReason;
}
