/*
 * Response body that carries the payment record's id and code, along with the ids and codes of the
 * related external payment and refund documents.
 */
package com.lorlalio.business.finance.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class ConfirmPaymentResponseVO {

    @ApiModelProperty(value = "支付记录id")
    private String paymentRecordId;

    @ApiModelProperty(value = "支付记录编码")
    private String paymentRecordCode;

    @ApiModelProperty(value = "金蝶付款单id")
    private String kdPaymentId;

    @ApiModelProperty(value = "金蝶付款单编码")
    private String kdPaymentCode;

    @ApiModelProperty(value = "金蝶退款单id")
    private String kdRefundId;

    @ApiModelProperty(value = "金蝶退款单编码")
    private String kdRefundCode;


}
