/*
 * Row of ejc_finance_receive_qute_detail for one contractId under a quoteId. It holds last and
 * total receive tax amounts, both at contract level and overall.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_finance_receive_qute_detail")
public class ReceiveQuteDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal totalContractReceiveTaxMny;

    private Long quoteId;

    private Long contractId;

    private BigDecimal lastReceiveTaxMny;

    private BigDecimal totalReceiveTaxMny;

    private BigDecimal lastContractReceiveTaxMny;
}
