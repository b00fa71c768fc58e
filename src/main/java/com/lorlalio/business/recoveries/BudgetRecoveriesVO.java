/*
 * Plain row of the receive summary index, holding area, project and parties followed by the
 * amounts; Lombok @Data writes the accessors, equals and hashCode.
 */
package com.lorlalio.business.recoveries;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 回款汇总（索引 receive_summary 的文档）
 */
@Data
public class BudgetRecoveriesVO {

    private Long orgId;
    private String orgName;
    /** 同区域的合并行数，区域首行为行数，其余为0 */
    private Integer orgRowSpan;
    private String projectManager;
    private String projectName;
    private String investorName;
    private String pubUnitName;
    /** 回款金额 */
    private BigDecimal sumQuoteTaxMny;
    /** 实际回款 */
    private BigDecimal receiveMny;
    /** 余额 */
    private BigDecimal yue;
}
