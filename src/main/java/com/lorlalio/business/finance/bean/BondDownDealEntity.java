/*
 * Maps ejc_finance_bond_down_deal through MyBatis-Plus as a Lombok bean with only fields and
 * accessors.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("ejc_finance_bond_down_deal")
public class BondDownDealEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * An Integer here, while BondUpDealEntity keeps bondType as a String, so values moved between
     * the two need a conversion.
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
