/*
 * Carries a payment result message: the project, supplier, payee and contract paid, the actual
 * amount with its pay and push times, and the source bill's id and type.
 */
package com.lorlalio.business.profinance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 支付结果（核销）消息
 */
@Data
public class PMPayVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private Long supplyId;
    private Long payeeId;
    private Long contractId;
    private BigDecimal payMnyActual;
    private Date actualPayTime;
    private Date pushTime;
    private String sourceId;
    private String sourceType;
    private String sourceTypeCode;
}
