/*
 * Holds the same eleven fields as PurchaseAcceptanceSubEntity, with the same names and types but
 * no column mappings. Lombok builds the accessors, and equals/hashCode include BaseVO's fields.
 */
package com.lorlalio.business.proequipmentcorppur.acceptance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One accepted piece of equipment of a purchase acceptance bill.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseAcceptanceSubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;
    private Long contractId;
    private Long equipmentTypeId;
    private String equipmentType;
    private Long equipmentId;
    private String equipmentCode;
    private String equipmentName;
    private String company;
    private String manufacturer;
    private String equipmentFactoryCode;
    private Integer curAcceptStandardSectionNum;
}
