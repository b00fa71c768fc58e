/*
 * Carries one rent-out contract between the web layer and the services, with Lombok generating
 * accessors and an equals/hashCode that includes BaseVO's fields. Besides the header, it holds
 * three lists of rent rows (daily, monthly, by quantity) and organisation, project and
 * project-department fields. Only fields marked ConvertField reach the pool row; the unmarked ones
 * stay on the VO.
 */
package com.lorlalio.business.outrmat.contract.vo;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractNumRentEntity;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractDailyRentEntity;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractMonthRentEntity;
import java.math.BigDecimal;
import java.util.Date;
import com.fasterxml.jackson.annotation.JsonFormat;
import java.util.List;
import com.lorlalio.business.contractpub.util.ConvertField;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The rent-out contract; the fields marked {@link ConvertField} are copied into the contract pool
 * rows of its reference list (BeanConvertorUtil): its bill code as the contract code, party A
 * (firstPartyName) and the supplier as party B.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** The contract's id, declared here so that the reference list's pool rows carry it. */
    @ConvertField(targetField = "id,sourceId,contractId")
    private Long id;

    @ConvertField
    private Integer billState;

    @ConvertField
    private String performanceStatus;

    private String rentType;

    private String rentTypeName;

    private Integer signatureStatus;

    private String signatureStatusName;

    private String billStateName;

    /**
     * The pool's contractCode is filled from billCode; the separate contractCode field further
     * down is not marked and is not copied.
     */
    @ConvertField(targetField = "contractCode")
    private String billCode;

    @ConvertField
    private Integer changeStatus;

    private Long contractCategoryId;

    private Long contractFileId;

    private String contractFilePath;

    private Boolean contractFileSyncFlag;

    @ConvertField
    private BigDecimal contractMny;

    @ConvertField
    private String contractName;

    @ConvertField
    private BigDecimal contractTaxMny;

    /**
     * None of the three rent lists (daily, monthly, by quantity) is marked, so the pool rows get
     * none of their rows.
     */
    private List<OutRmatContractDailyRentEntity> dailyRentList;

    private String draftType;

    @ConvertField
    private Integer filingStatus;

    private List<OutRmatContractMonthRentEntity> monthRentList;

    private Integer monthSettlementDay;

    /**
     * The organisation and parent-organisation code, id and name are all copied, while the
     * project-department and project-organisation triples below are not.
     */
    @ConvertField
    private String orgCode;

    @ConvertField
    private Long orgId;

    @ConvertField
    private String orgName;

    @ConvertField
    private String parentOrgCode;

    @ConvertField
    private Long parentOrgId;

    @ConvertField
    private String parentOrgName;

    @ConvertField
    private String projectCode;

    private String projectDeptCode;

    private Long projectDeptId;

    private String projectDeptName;

    @ConvertField
    private Long projectId;

    @ConvertField
    private String projectName;

    private String projectOrgCode;

    private Long projectOrgId;

    private String projectOrgName;

    private String rentCalculationType;

    /**
     * Jackson reads and writes signDate as yyyy-MM-dd in GMT+8, so any time of day sent by a
     * client is dropped in JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @ConvertField
    private Date signDate;

    @ConvertField(targetField = "partybId")
    private Long supplierId;

    @ConvertField(targetField = "partybName")
    private String supplierName;

    private Long watermarkContractFileId;

    private List<OutRmatContractNumRentEntity> numRentList;

    @ConvertField
    private Integer supplementFlag;

    private String contractCode;

    /**
     * Formatted the same way as signDate but not marked, so it stays out of the pool row.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date mainContractCreateDate;

    @ConvertField(targetField = "partyaName")
    private String firstPartyName;
}
