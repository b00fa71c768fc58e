/*
 * A supplier on a notice: a state code, source tenant and supplier ids as text, a supplier
 * employee with name and mobile, a sign time and an out reason. Equality includes BaseVO's fields.
 */
package com.lorlalio.business.tender.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RmatNoticeSupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long noticeId;

    private Long supplierId;

    private Integer state;

    private String sourceSupplierTenantId;

    private String sourceSupplierId;

    private Long supplierEmployeeId;

    private String supplierEmployeeName;

    private String supplierEmployeeMobile;

    private Date signTime;

    private String supplierName;

    private String outReason;
}
