/*
 * Carries one equipment item's rent parameters: its rent type, its dates, its acceptance,
 * contract, project, organisation and category references, quantities and prices, plus a list of
 * detail VOs. Lombok's @Data generates the accessors, and equals and hashCode also include the
 * BaseVO fields.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of RentParameter that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentParameterVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer rentTypeId;

    private Long equipmentId;

    /**
     * Starts as an empty list rather than null, so detail rows can be added to a new instance at
     * once.
     */
    private List<RentParameterDetailVO> rentParameterDetailList = new ArrayList<>();

    private String factoryCode;

    private Date operationDate;

    private Integer equipmentState;

    private Date startDate;

    private Long acceptanceId;

    private Long sourceId;

    /**
     * This field is an Integer here but a String in RentContractVO, so copying it between the two
     * needs a type conversion.
     */
    private Integer rentHarborType;

    private Long acceptanceDetailId;

    private BigDecimal quantitiesNum;

    private Date meterRentDate;

    private Date stopDate;

    private Date outDate;

    private String equipmentName;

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

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgCode;

    private String parentOrgName;

    private Long categoryId;

    private String categoryName;

    private String spec;

    private String unitName;

    private Date planIntoDate;

    private Date planOutDate;

    private String productionManufactor;

    private String memo;

    private String equipmentCode;

    private String name;

    private BigDecimal num;

    private BigDecimal rentNum;

    private String rentTypeName;

    private BigDecimal price;

    private BigDecimal notTaxPrice;
}
