/*
 * Maps ejc_finance_bond_up through MyBatis-Plus as a Lombok bean with no logic of its own.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("ejc_finance_bond_up")
public class BondUpEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal backMny;

    private String billCode;

    /**
     * contractVersion is stored beside contractId, so a row points at one version of a contract,
     * not at the contract alone.
     */
    private Integer contractVersion;

    private Long contractId;

    private String bondStatus;

    private Date beginDate;

    private Date endDate;

    private Long employeeId;

    private String employeeName;

    private BigDecimal payMny;

    private Integer bondType;

    private Date dealTime;

    private Long projectId;

    private Integer billState;
}
