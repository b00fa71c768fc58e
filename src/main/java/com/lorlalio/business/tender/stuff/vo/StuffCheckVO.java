/*
 * View of a check row tied to a document and a supplier, with the supplier's name and tax payer
 * identifier.
 */
package com.lorlalio.business.tender.stuff.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class StuffCheckVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer yzm;

    /**
     * Held as a Long, so leading zeros cannot be kept.
     */
    private Long phone;

    private Integer yxzt;

    private Long documentId;

    private Long supplierId;

    private String supplierName;

    private String taxPayerIdentifier;
}
