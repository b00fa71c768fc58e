/*
 * Holds an acceptance bill: contract, engineering, supplier and project references with their
 * names, the acceptance date, flags and the detail rows. Accessors and equality come from Lombok.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentAcceptanceSubEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentAcceptance that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentAcceptanceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer checkState;

    /**
     * Holds RentAcceptanceSubEntity rows rather than RentAcceptanceSubVO, and starts as an empty
     * list so callers can add rows directly.
     */
    private List<RentAcceptanceSubEntity> rentAcceptanceSubList = new ArrayList<>();

    private Long contractId;

    private String contractName;

    private Long engineeringId;

    private String engineeringName;

    private Long supplierId;

    private String supplierName;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private Date acceptanceDate;

    private Integer entranceRentFlag;

    private Integer billPushFlag;

    private Long outContractId;

    private String storeType;
}
