/*
 * Lombok detail row linked by planId and pid; its BigDecimal num and executeNum make the generated
 * equals scale-sensitive, so 2.0 differs from 2.00.
 */
package com.lorlalio.business.procurement.plan.vo;

import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class ExecutePlanDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long planId;

    private BigDecimal executeNum;

    private Long pid;

    private Long sourceId;

    private Integer abnormalStatus;

    private String materialName;

    private BigDecimal num;






}
