/*
 * Maps ejc_probid_bond_pay. Nothing here computes backMny or remainMny, so whoever writes them
 * must keep the rule above; for example, payMny 1000 with back records of 300 and 200 gives
 * backMny 500 and remainMny 500.
 */
package com.lorlalio.business.pay.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 缴纳保证金：remainMny = payMny - backMny，backMny 为退款明细的合计。
 */
@Data
@TableName("ejc_probid_bond_pay")
public class PayEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String billStateName;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private BigDecimal payMny;

    private BigDecimal backMny;

    private BigDecimal remainMny;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;

    @TableField(exist = false)
    @SubEntity(serviceName = "payBackRecordService", pidName = "bondPayId")
    private List<PayBackRecordEntity> payBackRecordList;
}
