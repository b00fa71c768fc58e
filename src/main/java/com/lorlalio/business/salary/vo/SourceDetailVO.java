/*
 * querySourceDetail returns these rows. The three plain amounts have tax-prefixed counterparts,
 * and nothing in this class relates the two sets or checks taxBillDetailId.
 */
package com.lorlalio.business.salary.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 个税的来源明细：一条应发工资明细（id）及其用于个税的免税、加计金额
 */
@Data
public class SourceDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String idCard;

    private BigDecimal yfmsMny;

    private BigDecimal yfmscwMny;

    private BigDecimal yfjscwMny;

    private BigDecimal taxYfmsMny;

    private BigDecimal taxYfmscwMny;

    private BigDecimal taxYfjscwMny;

    private Long taxBillDetailId;
}
