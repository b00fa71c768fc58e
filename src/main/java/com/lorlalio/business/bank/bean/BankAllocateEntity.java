/*
 * Maps a row of the ejc_bank_allocate table, holding the names and numbers of the outgoing and
 * incoming accounts of a transfer. Its field names match BankAllocateVO one for one.
 */
package com.lorlalio.business.bank.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_bank_allocate")
public class BankAllocateEntity extends BaseEntity {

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
