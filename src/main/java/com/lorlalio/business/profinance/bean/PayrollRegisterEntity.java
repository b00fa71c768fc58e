/*
 * Maps a row of ejc_profinance_payroll_register with Lombok accessors, tied to one salary pay
 * application, project and contract. Its worker lines are not a column; they load through
 * payrollRegisterDetailService.
 */
package com.lorlalio.business.profinance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 工资发放结果表：sourceType 0、2 为系统按付款结果直接生成（不可撤回/弃审）
 */
@Data
@TableName("ejc_profinance_payroll_register")
public class PayrollRegisterEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Integer sourceType;

    private Long salaryPayApplyId;

    private String salaryPayApplyCode;

    private Long projectId;

    private Long contractId;

    private String contractCode;

    private BigDecimal actualPaidTaxMny;

    @TableField(exist = false)
    @SubEntity(serviceName = "payrollRegisterDetailService", pidName = "pid")
    private List<PayrollRegisterDetailEntity> detailList = new ArrayList<>();
}
