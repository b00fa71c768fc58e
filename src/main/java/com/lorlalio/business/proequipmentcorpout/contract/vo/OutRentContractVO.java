/*
 * Carries a rent-out contract's code, its state and performance state, the organisation id and
 * three kinds of rent lines: by day, by month and by quantity. Lombok generates the accessors and
 * an equality that also compares the BaseVO fields.
 */
package com.lorlalio.business.proequipmentcorpout.contract.vo;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentDayDetailedEntity;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentMonthDetailedEntity;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentQuantitiesDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An equipment rent-out contract as the contract service's callers hand it over.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutRentContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private Integer contractState;

    private String contractPerformanceState;

    private Long orgId;

    /**
     * Each line list starts empty rather than null, so callers can add to it or iterate it without
     * a null check. A setter can still replace it with null.
     */
    private List<OutRentDayDetailedEntity> rentDayDetailedList = new ArrayList<>();

    private List<OutRentMonthDetailedEntity> rentMonthDetailedList = new ArrayList<>();

    private List<OutRentQuantitiesDetailedEntity> rentQuantitiesDetailedList = new ArrayList<>();
}
