/*
 * Request body for confirming a payment against an existing payment request. Its Bean Validation
 * constraints apply only when the object is validated; they then reject a body missing the request
 * id or code, payment type, current-period amount, operator id or name, or handling time. Lombok
 * @Data generates the accessors, equals, hashCode and toString, and the Swagger annotations
 * describe each field.
 */
package com.lorlalio.business.finance.vo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.NotBlank;

@Data
public class ConfirmPaymentVO {

    @ApiModelProperty(value = "付款申请单id" ,example = "1092385139998138463")
    @NotNull(message = "付款申请单id不为空")
    private Long paymentRequestId;
    /**
     * NotBlank also rejects an empty or whitespace-only code, unlike the NotNull checks on the
     * numeric fields.
     */
    @ApiModelProperty(value = "付款申请单编码" ,example = "xh03-3")
    @NotBlank(message = "付款申请单编码不为空")
    private String paymentRequestCode;
    /**
     * Codes 1 to 4 are contract payment, sporadic purchase, reimbursement and deposit; no range
     * constraint exists, so other integers pass validation.
     */
    @ApiModelProperty(value = "付款类型 1=合同付款，2=零星采购，3=报销，4=押金" ,example = "1")
    @NotNull(message = "付款类型不为空")
    private Integer paymentType;
    /**
     * Optional and unchecked here, so nothing ties it to thisPeriodPayableAmount.
     */
    @ApiModelProperty(value = "剩余可支付金额" ,example = "30")
    private BigDecimal surplusPayableAmount;
    @ApiModelProperty(value = "本期支付金额" ,example = "0.5")
    @NotNull(message = "本期支付金额不为空")
    private BigDecimal thisPeriodPayableAmount;
    @ApiModelProperty(value = "经办人id" ,example = "1247777316689256450")
    @NotNull(message = "经办人id不为空")
    private Long operatorId;
    @ApiModelProperty(value = "经办人名称" ,example = "系统管理员")
    @NotBlank(message = "经办人名称不为空")
    private String operatorName;
    /**
     * Kept as text; NotBlank checks only presence, not the yyyy-MM-dd HH:mm:ss format.
     */
    @ApiModelProperty(value = "办理时间(格式yyyy-MM-dd HH:mm:ss)" ,example = "2026-03-27 00:00:00")
    @NotBlank(message = "办理时间不为空")
    private String handleTime;
    @ApiModelProperty(value = "付款方式id" ,example = "1275047930201022465")
    private Long paymentMethodId;
    @ApiModelProperty(value = "付款方式" ,example = "银行转账")
    private String paymentMethod;
    @ApiModelProperty(value = "付款账户id,测试值传1" ,example = "1")
    private Long paymentAccountId;
    @ApiModelProperty(value = "付款账户,测试值传测试" ,example = "测试")
    private String paymentAccount;
    @ApiModelProperty(value = "银行账号,测试值传1" ,example = "1")
    private String accountNum;
    @ApiModelProperty(value = "开户行,测试值传测试" ,example = "测试")
    private String accountBank;
    @ApiModelProperty("备注")
    private String remark;
    /**
     * Several URLs share this one string, separated by commas.
     */
    @ApiModelProperty("附件url地址(有多个则使用逗号分隔)")
    private String attachmentUrls;
    @ApiModelProperty("金蝶付款单id")
    private String kingdeePaymentId;
    @ApiModelProperty("金蝶付款单编码")
    private String kingdeePaymentCode;
    @ApiModelProperty("金蝶退款单id")
    private String kingdeeRefundId;
    @ApiModelProperty("金蝶退款单编码")
    private String kingdeeRefundCode;
}
