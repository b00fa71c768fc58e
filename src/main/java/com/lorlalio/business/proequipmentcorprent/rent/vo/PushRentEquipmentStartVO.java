/*
 * Holds a start push: one sourceId and systemId plus its detail rows, with Lombok-generated
 * accessors and equality.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of PushRentEquipmentStart that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PushRentEquipmentStartVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    /**
     * Starts empty, so new instances can be added to without a null check.
     */
    private List<PushRentEquipmentStartSubVO> equipmentStartDetailList = new ArrayList<>();

    private String systemId;
}
