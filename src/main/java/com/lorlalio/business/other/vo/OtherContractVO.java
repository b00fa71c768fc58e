package com.lorlalio.business.other.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.business.contractpub.util.ConvertField;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 其他支出合同：付款、预付款、开票、结算的累计金额由付款、发票与结算单回写
 * (the steel company's other income contract too). The fields marked {@link ConvertField} are
 * copied into the contract pool's row (BeanConvertorUtil): its id as the pool's sourceId, the
 * customer as party A, the supplier as party B.
 */
@Data
public class OtherContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ConvertField(targetField = "sourceId")
    private Long id;

    @ConvertField(targetField = "contractCode")
    private String billCode;

    @ConvertField
    private String contractName;

    @ConvertField
    private Integer billState;

    @ConvertField
    private Long orgId;

    @ConvertField
    private Long projectId;

    @ConvertField
    private String projectName;

    @ConvertField(targetField = "partybId")
    private Long supplierId;

    @ConvertField(targetField = "partybName")
    private String supplierName;

    @ConvertField(targetField = "partyaId")
    private Long customerId;

    @ConvertField(targetField = "partyaName")
    private String customerName;

    private Long enquiryPriceBillId;

    @ConvertField
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date signDate;

    @ConvertField
    private BigDecimal contractMny;

    @ConvertField
    private BigDecimal contractTaxMny;

    private BigDecimal sumPayMny;

    private BigDecimal sumPrepayMny;

    private BigDecimal sumInvoicingMny;

    private BigDecimal sumInvoicingTaxMny;

    private String changeStatus;

    @ConvertField
    private Integer supplementFlag;

    private Integer isRelieve;
}
