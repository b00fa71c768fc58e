/*
 * Transfer form of a compare bill's winning supplier. compareId links it to the bill, and it
 * carries the supplier's name, credit code, and contact person and phone.
 */
package com.lorlalio.business.ecxj.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A winner of a compare bill, with its contact.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CompareSupplierTenderVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long compareId;
    private String tenderSupplierName;
    private String supplierCreditCode;
    private String supplierContractPerson;
    private String supplierContractPhone;
}
