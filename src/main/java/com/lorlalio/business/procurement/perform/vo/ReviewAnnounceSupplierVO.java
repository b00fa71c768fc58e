/*
 * One supplier row under a review announce confirm item, with its supplierFlag and the pid,
 * confirmId and supplierId keys.
 */
package com.lorlalio.business.procurement.perform.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class ReviewAnnounceSupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private Integer supplierFlag;

    private Long confirmId;

    private Long supplierId;

    private String supplierName;


}
