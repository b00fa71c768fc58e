/*
 * Transfer form of an invited supplier: its notice, the originating setting row, name, credit
 * code, contact and push status, with its requested products.
 */
package com.lorlalio.business.ecxj.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A supplier a notice invites, with the products asked of it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class NoticeSupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long noticeId;
    private Long settingSupplierId;
    private String supplierName;
    private String supplierCreditCode;
    private String supplierContractPerson;
    private String supplierContractPhone;
    private Integer pushStatus;
    /**
     * generateCompareBill maps this list into the compare supplier's products, keeping each
     * product's supplierId until saving replaces it.
     */
    private List<NoticeProductVO> noticeProductEntities;
}
