/*
 * Holds a count and two money sums for a report row. Its equality ignores BaseVO's fields.
 */
package com.lorlalio.business.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class RmatProjectReportVo extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer num;

    private BigDecimal mny;

    private BigDecimal settleMny;
}
