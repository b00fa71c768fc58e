package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 应发工资明细：billId 指向应发工资主表
 */
@Data
@TableName("ejc_salary_payable_detail")
public class PayableDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long billId;

    private Long detailOrgId;

    private String idCard;

    private BigDecimal yfmsMny;

    private BigDecimal yfjsMny;

    private BigDecimal yfmscwMny;

    private BigDecimal yfjscwMny;
}
