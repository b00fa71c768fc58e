/*
 * Mutable holder pairing a contract id with a contact string; Lombok generates its getters and
 * setters.
 */
package com.lorlalio.business.signaturemanage.vo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SupplierCloudSignUrlVO {

    /**
     * 合同id
     */
    private Long contractId;

    /**
     * 联系方式
     */
    private String contact;
}
