/*
 * Carries a contract change: contractFileId, orgId and three detail lists of day, month and
 * quantities change entities, with Lombok accessors and equality.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeDayDetailedEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeMonthDetailedEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeQuantitiesEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentContractChange that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentContractChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractFileId;

    private Long orgId;

    /**
     * All three lists start empty rather than null, and equals compares them element by element in
     * order, so the same rows in a different order make two objects unequal.
     */
    private List<RentChangeDayDetailedEntity> rentDayDetailedList = new ArrayList<>();

    private List<RentChangeMonthDetailedEntity> rentMonthDetailedList = new ArrayList<>();

    private List<RentChangeQuantitiesEntity> rentQuantitiesDetailedList = new ArrayList<>();
}
