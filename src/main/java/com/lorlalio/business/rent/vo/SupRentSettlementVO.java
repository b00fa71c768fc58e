package com.lorlalio.business.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupRentSettlementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<SupRentSettlementDayVO> rentSettlementDayList = new ArrayList<>();

    private List<SupRentSettlementMonthVO> rentSettlementMonthList = new ArrayList<>();

    private List<SupRentSettlementRentalVO> rentSettlementRentalList = new ArrayList<>();

    private List<SupRentSettlementQuantitiesVO> rentSettlementQuantitiesList = new ArrayList<>();

    private List<SupRentSettlementFeeVO> rentSettlementFeeList = new ArrayList<>();
}
