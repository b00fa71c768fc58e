/*
 * Maps ejc_probid_bond_pay_back_record. bondPayId is the parent key that PayEntity's @SubEntity on
 * payBackRecordList names. The source-prefixed fields describe the refund bill, and the rest
 * describe this record's own bill state and commit data. Lombok's equals ignores the BaseEntity
 * fields.
 */
package com.lorlalio.business.pay.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 保证金退回记录：缴纳单 bondPayId 下，一张生效的保证金退还单（sourceBondBackId）一行。
 */
@Data
@TableName("ejc_probid_bond_pay_back_record")
public class PayBackRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long bondPayId;

    private Long sourceBondBackId;

    private String sourceBillCode;

    private String sourceBillName;

    private BigDecimal sourceBackMny;

    private Date sourceBackDate;

    private String sourceBackMemo;

    private Long sourceEmployeeId;

    private String sourceEmployeeName;

    private String billCode;

    private String billName;

    private String billType;

    private Integer billState;

    private String billStateName;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;
}
