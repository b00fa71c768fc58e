/*
 * Bank account row mapped by MyBatis-Plus to table ejc_bank_acct, tied to an organization by orgId
 * and holding its surplus amount.
 */
package com.lorlalio.business.bank.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_bank_acct")
public class BankAcctEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String orgName;

    private Long orgId;

    private BigDecimal surplusMny;
}
