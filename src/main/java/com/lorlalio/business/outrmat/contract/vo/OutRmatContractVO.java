/*
 * Carries a rent-out contract between callers and OutRmatContractServiceImpl. saveOrUpdate maps it
 * into the entity, and queryDetail maps the stored row back into it. The three rent line lists
 * hold entity types directly, and historyPriceCtrlContractPrice reads them to check prices. The
 * dates are written as yyyy-MM-dd in GMT+8.
 */
package com.lorlalio.business.outrmat.contract.vo;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractNumRentEntity;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractDailyRentEntity;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractMonthRentEntity;
import java.math.BigDecimal;
import java.util.Date;
import com.fasterxml.jackson.annotation.JsonFormat;
import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private String performanceStatus;

    private String rentType;

    private String rentTypeName;

    private Integer signatureStatus;

    private String signatureStatusName;

    private String billStateName;

    /**
     * Set by the service on first save from the OUT_RMAT_CONTRACT_CODE rule. A value sent on a new
     * contract is replaced.
     */
    private String billCode;

    private Integer changeStatus;

    private Long contractCategoryId;

    private Long contractFileId;

    private String contractFilePath;

    private Boolean contractFileSyncFlag;

    /**
     * This amount and contractTaxMny are summed across all matching rows by countContractAmount.
     */
    private BigDecimal contractMny;

    private String contractName;

    private BigDecimal contractTaxMny;

    /**
     * The daily, monthly and by-number lists may each be null. The price check skips a null list
     * rather than failing.
     */
    private List<OutRmatContractDailyRentEntity> dailyRentList;

    private String draftType;

    private Integer filingStatus;

    private List<OutRmatContractMonthRentEntity> monthRentList;

    private Integer monthSettlementDay;

    private String orgCode;

    /**
     * Passed to the history price check, which selects the organisation whose limits apply.
     */
    private Long orgId;

    private String orgName;

    private String parentOrgCode;

    private Long parentOrgId;

    private String parentOrgName;

    private String projectCode;

    private String projectDeptCode;

    private Long projectDeptId;

    private String projectDeptName;

    private Long projectId;

    private String projectName;

    private String projectOrgCode;

    private Long projectOrgId;

    private String projectOrgName;

    private String rentCalculationType;

    /**
     * Written with only the calendar date in GMT+8. For example, an instant at 23:30 UTC appears
     * as the following day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date signDate;

    private Long supplierId;

    private String supplierName;

    private Long watermarkContractFileId;

    private List<OutRmatContractNumRentEntity> numRentList;

    private Integer supplementFlag;

    private String contractCode;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date mainContractCreateDate;

    private String firstPartyName;
}
