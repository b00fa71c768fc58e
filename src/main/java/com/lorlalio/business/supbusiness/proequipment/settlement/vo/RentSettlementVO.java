/*
 * Holds a rent settlement bill: the shared header of ids, names, bill state and supplier sign-off
 * fields. It also holds five child lists for day, month, quantity, rental and fee rows, each typed
 * as its entity class. RentSettlementController.deleteRentSettlement binds its JSON body to this
 * class. Lombok's equals compares every field, lists included, on top of BaseVO's.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.vo;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementDayEntity;
import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementFeeEntity;
import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementMonthEntity;
import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementQuantitiesEntity;
import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementRentalEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 设备租赁结算
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentSettlementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private Long projectId;
    private String projectName;
    private Long contractId;
    private String contractName;
    private Long supplierId;
    private String supplierName;
    private String systemId;
    private Long sourceId;
    private Integer supplierSignStatus;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    /**
     * Each list is initialised to an empty ArrayList, so a VO whose input omitted, say, the day
     * rows reports size 0 instead of failing on access. Passing null to a setter undoes this.
     */
    private List<RentSettlementDayEntity> rentSettlementDayList = new ArrayList<>();
    private List<RentSettlementMonthEntity> rentSettlementMonthList = new ArrayList<>();
    private List<RentSettlementQuantitiesEntity> rentSettlementQuantitiesList = new ArrayList<>();
    private List<RentSettlementRentalEntity> rentSettlementRentalList = new ArrayList<>();
    private List<RentSettlementFeeEntity> rentSettlementFeeList = new ArrayList<>();
}
