/*
 * Maps ejc_finance_bond_down_back through MyBatis-Plus as a Lombok bean of plain fields with no
 * logic.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("ejc_finance_bond_down_back")
public class BondDownBackEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String memo;

    private Long bondId;

    private Long payAccountId;

    private Date backTime;

    private BigDecimal backMny;

    private String billCode;

    private String payAccountName;

    private String payAccountBank;

    private String payAccountNum;

    /**
     * Supplier and bank fields sit beside the paying account fields, so each row names both sides
     * of the return.
     */
    private Long supplierId;

    private String supplierName;

    private String accountName;

    private String bankName;

    private String bankAccount;
}
