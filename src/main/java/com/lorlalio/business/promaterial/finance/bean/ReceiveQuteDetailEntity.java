/*
 * Maps one row of ejc_promaterial_receive_qute_detail: the taxed amount a receipt (receiveId)
 * assigns to one quote of a contract.
 */
package com.lorlalio.business.promaterial.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A quote row of a receipt.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_receive_qute_detail")
public class ReceiveQuteDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private Long receiveId;
    private Long quoteId;
    private Long contractId;
    private BigDecimal receiveTaxMny;
}
