/*
 * Each row of ejc_salary_resend is one re-issued payroll. changePayState in the resend service
 * overwrites alreadyMny and payState from the pushed finance rows.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 再次发薪：code 为 公司id-时间戳，其推送财务的行（pushcw）的编码以它开头
 */
@Data
@TableName("ejc_salary_resend")
public class ResendEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long companyId;

    private Date month;

    private String code;

    private BigDecimal alreadyMny;

    private String payState;
}
