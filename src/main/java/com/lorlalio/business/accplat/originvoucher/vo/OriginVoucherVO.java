/*
 * Data-only VO for an origin voucher header and its entries, with Lombok-generated accessors.
 * OriginVoucherServiceImpl maps it onto OriginVoucherEntity, saves the result, writes the new id
 * back into this VO's id, and then saves the entries.
 */
package com.lorlalio.business.accplat.originvoucher.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 原始凭证
 */
@Data
@ApiModel("原始凭证")
public class OriginVoucherVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /* 源单据类型 */
    private Long srcBillTypeId;
    private String srcBillTypeCode;
    private String srcBillTypeName;
    /* 源业务系统 */
    private String srcSystemCode;
    private String srcSystemName;
    /* 源单据 */
    private Long srcBillId;
    private String srcBillCode;
    private String srcBillPcUrl;
    /* 源单据组织 */
    private Long srcBillOrgId;
    private String srcBillOrgCode;
    private String srcBillOrgName;
    private Date voucherCreateTime;
    private Date voucherDate;
    private Date businessDate;
    /* 制单人 */
    private Long markerId;
    private String markerCode;
    private String markerName;
    /* 凭证类型 */
    private String voucherTypeCode;
    private String voucherTypeName;
    /* 账簿 */
    private Long accbookId;
    private String accbookCode;
    private String accbookName;
    private String financeSystemCode;
    /**
     * voucherTemplateId is carried as a bare id, with no code or name beside it.
     */
    private Long voucherTemplateId;
    /**
     * Totals are passed through as given; nothing in this class sums them from the entries.
     */
    private BigDecimal debitTotalMny;
    private BigDecimal creditTotalMny;
    /* 分录 */
    private List<OriginVoucherEntryVO> originVoucherEntryList;
}
