/*
 * Row of ejc_finance_pay_foregift_record holding one returnMny with a memo and the account id,
 * name, number and bank as columns, linked by payapplyId.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_finance_pay_foregift_record")
public class PayForegiftRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String memo;

    private BigDecimal returnMny;

    private Long payapplyId;

    private Long accountId;

    private String accountName;

    private String accountNum;

    private String accountBank;
}
