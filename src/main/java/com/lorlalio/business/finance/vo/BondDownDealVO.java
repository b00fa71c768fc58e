/*
 * Describes one handling record of a downward bond: bond and bill, status and time, amount, payee
 * account, validity dates and employee.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class BondDownDealVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Typed Integer here, whereas BondUpDealVO uses String for the same name, so values need
     * conversion between them.
     */
    private Integer bondType;

    private String billCode;

    private Long bondId;

    private String dealStatus;

    private Date dealTime;

    private Long accountId;

    private BigDecimal bondMny;

    private String accountName;

    private String accountBank;

    private String accountNum;

    private String memo;

    private Date beginDate;

    private Date endDate;

    private Long employeeId;

    private String employeeName;
}
