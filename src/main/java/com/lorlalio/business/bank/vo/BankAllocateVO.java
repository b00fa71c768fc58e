/*
 * Value object with the same fields as BankAllocateEntity: the names and numbers of both transfer
 * accounts, plus the bill code, title and org.
 */
package com.lorlalio.business.bank.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class BankAllocateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String title;

    private String accountOutName;

    private String accountInName;

    private String employeeName;

    private String accountInNum;

    private String accountOutNum;

    private Long orgId;
}
