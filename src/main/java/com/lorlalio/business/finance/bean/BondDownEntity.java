/*
 * Maps ejc_finance_bond_down through MyBatis-Plus as a Lombok bean of plain fields, with no logic.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("ejc_finance_bond_down")
public class BondDownEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal backMny;

    private Long orgId;

    private String orgName;

    private Long supplierId;

    private String supplierName;

    /**
     * bondStatus is text, while billState at the end is an Integer, so the two are compared in
     * different ways.
     */
    private String bondStatus;

    private Date beginDate;

    private Date endDate;

    private Long employeeId;

    private String employeeName;

    private BigDecimal payMny;

    private Integer bondType;

    private Date dealTime;

    private String bankAccount;

    /**
     * projectId and orgId let one row be looked up by project as well as by organisation.
     */
    private Long projectId;

    private Integer billState;
}
