/*
 * Account row for BankFlowServiceImpl.getSurplusMny, which reads id and writes surplusMny, using
 * zero when no balance is found.
 */
package com.lorlalio.business.bank.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class BankAcctVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String orgName;

    private Long orgId;

    private BigDecimal surplusMny;
}
