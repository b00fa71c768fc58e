/*
 * Transfer object for one other expense contract. It is the payload of saveOrUpdate and
 * queryDetail, and the argument of totalContractMny, which reads only projectId. ContractResVO
 * extends it.
 */
package com.lorlalio.business.other.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 其他支出合同：付款、预付款、开票、结算的累计金额由付款、发票与结算单回写
 */
@Data
public class OtherContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String contractName;

    private Integer billState;

    private Long orgId;

    private Long projectId;

    private String projectName;

    private Long supplierId;

    private String supplierName;

    private Long customerId;

    private Long enquiryPriceBillId;

    /**
     * Jackson writes and reads this as a yyyy-MM-dd day in GMT+8 and drops the time. An instant at
     * 20:00 UTC therefore shows as the following day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date signDate;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;

    private BigDecimal sumPayMny;

    private BigDecimal sumPrepayMny;

    private BigDecimal sumInvoicingMny;

    private BigDecimal sumInvoicingTaxMny;

    private String changeStatus;

    private Integer supplementFlag;

    private Integer isRelieve;
}
