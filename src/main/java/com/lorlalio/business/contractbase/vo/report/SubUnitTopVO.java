/*
 * Holds one subordinate unit's id, name and amount for a ranking.
 */
package com.lorlalio.business.contractbase.vo.report;

import java.math.BigDecimal;
import lombok.Data;


/**
 * 下级单位排名的一行
 */
@Data

public class SubUnitTopVO {

    private Long orgId;

    private String orgName;

    private BigDecimal mny;
}
