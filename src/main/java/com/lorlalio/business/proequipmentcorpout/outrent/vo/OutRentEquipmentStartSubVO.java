/*
 * Carries one equipment line of a start push: source ids, equipment name, type and category, and a
 * name; Lombok adds accessors and equality including BaseVO's fields.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of PushRentEquipmentStartSub that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutRentEquipmentStartSubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    private Long sourceDetailId;

    private String equipmentName;

    private String equipmentType;

    private String categoryName;

    private String name;
}
