/*
 * Return record under a payment application, linked by payapplyId, with the returned amount,
 * receiving account details and a memo.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class PayForegiftRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String memo;

    private BigDecimal returnMny;

    private Long payapplyId;

    private Long accountId;

    private String accountName;

    private String accountNum;

    private String accountBank;
}
