/*
 * Maps a row of ejc_profinance_bond_up through MyBatis-Plus with Lombok accessors. Its columns
 * follow the field names by default mapping, and the amounts are BigDecimal.
 */
package com.lorlalio.business.profinance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 保证金（施工方提供）：payMny 已付，backMny 已收回，surMny 剩余待收回
 */
@Data
@TableName("ejc_profinance_bond_up")
public class BondUpEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private String contractName;

    private String customerName;

    private String applyEmployeeName;

    private BigDecimal payMny;

    private BigDecimal backMny;

    /**
     * Nothing in this class computes surMny from payMny and backMny; all three are stored as
     * written.
     */
    private BigDecimal surMny;

    private Date backDate;

    /**
     * Both statuses are free strings, and this class fixes no set of values for them.
     */
    private String payStatus;

    private String backStatus;
}
