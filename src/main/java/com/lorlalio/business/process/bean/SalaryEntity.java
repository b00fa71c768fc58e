/*
 * Maps a salary bill header: its contract, bill code and state, the month it belongs to (held as a
 * String, not a date), and the total salary amount. Every field names its column explicitly.
 */
package com.lorlalio.business.process.bean;

import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prosub_salary")
public class SalaryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("contract_id")
    private Long contractId;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("belong_month")
    private String belongMonth;

    @TableField("total_salary_mny")
    private BigDecimal totalSalaryMny;
}
