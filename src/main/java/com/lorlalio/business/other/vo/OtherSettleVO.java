/*
 * Carries one settlement bill between the web layer and the services, with Lombok generating the
 * accessors. When it is copied, settleMny and settleTaxMny are renamed to the pool's curMny and
 * curTaxMny, and the other marked fields keep their names.
 */
package com.lorlalio.business.other.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.business.contractpub.util.ConvertField;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 其他支出结算单：一份其他支出合同（contractId）的结算；付款申请与付款回写其累计金额
 * 标 {@link ConvertField} 的字段复制到结算池的行（BeanConvertorUtil）
 */
@Data
public class OtherSettleVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ConvertField
    private String billCode;

    @ConvertField
    private Integer billState;

    @ConvertField
    private Long orgId;

    @ConvertField
    private Long projectId;

    @ConvertField
    private Long contractId;

    /**
     * Jackson reads and writes settleDate as yyyy-MM-dd in GMT+8, so any time of day is dropped in
     * JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @ConvertField
    private Date settleDate;

    @ConvertField(targetField = "curMny")
    private BigDecimal settleMny;

    @ConvertField(targetField = "curTaxMny")
    private BigDecimal settleTaxMny;

    private BigDecimal thisOffsetMny;

    private BigDecimal sumPayMny;

    private BigDecimal sumApplyMny;

    private BigDecimal surplusApplyMny;

    private String settleType;

    /** 合同在一个组织下已生效结算单的累计抵扣金额 */
    private BigDecimal sumOffsetMny;
}
