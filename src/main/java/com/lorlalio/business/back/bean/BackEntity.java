/*
 * Bid bond refund bill mapped by MyBatis-Plus to table ejc_probid_bond_back. Besides the paying
 * bill and the amount, it holds the bill's code, name, type and state, the bidding unit, the
 * handling employee, the refund date, and who committed it and when.
 */
package com.lorlalio.business.back.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 保证金退还：退还缴纳单 sourceBondPayId 的 curBackMny，终审时记入其退款明细。
 */
@Data
@TableName("ejc_probid_bond_back")
public class BackEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String billName;

    private String billType;

    private Integer billState;

    private String billStateName;

    private String projectName;

    private Long bidUnitId;

    private String bidUnitName;

    private Long employeeId;

    private String employeeName;

    private Long sourceBondPayId;

    private BigDecimal curBackMny;

    private Date backDate;

    private String memo;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;
}
