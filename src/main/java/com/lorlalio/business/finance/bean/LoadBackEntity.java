/*
 * A plain MyBatis-Plus mapping of ejc_finance_load_back with Lombok accessors; backMny is a
 * BigDecimal, so amounts in cents add without rounding.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 借款现金回款：借款人（applyEmployeeId）在组织下交回的现金，冲减其尚未上交的借款
 */
@Data
@TableName("ejc_finance_load_back")
public class LoadBackEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long orgId;

    private Long projectId;

    private Long applyEmployeeId;

    private BigDecimal backMny;
}
