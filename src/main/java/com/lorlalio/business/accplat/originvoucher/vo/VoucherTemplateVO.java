/*
 * Data-only VO mirroring the voucher template's settings and its detail list, with
 * Lombok-generated accessors.
 */
package com.lorlalio.business.accplat.originvoucher.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;

import java.util.List;

import lombok.Data;

/**
 * 凭证模板
 */
@Data
@ApiModel("凭证模板")
public class VoucherTemplateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /* 账簿 */
    private Long accbookId;
    private String accbookCode;
    private String accbookName;
    /* 科目表 */
    private Long subjectChartId;
    /* 凭证类型 编码:名称 */
    private String voucherType;
    private String rateType;
    private String currencyCode;
    /* 单据字段表达式 */
    private String billCodeColumn;
    private String businessDateColumn;
    private String srcBillOrgColumn;
    private String markerColumn;
    private String srcBillPcUrl;
    /* 分录合并规则 */
    private String entryMergeRule;
    /* 金额为0分录过滤 */
    private Boolean mnyNullFilterFlag;
    /**
     * Details of the template; this is null unless set, because the field has no initialiser.
     */
    private List<VoucherTemplateDetailVO> voucherTemplateDetailList;
}
