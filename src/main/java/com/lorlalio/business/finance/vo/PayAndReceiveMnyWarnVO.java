/*
 * Per-project warning row setting total paid beside total received, with project and organization
 * ids and names; nothing here compares the two.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class PayAndReceiveMnyWarnVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String orgName;

    private Long projectId;

    private BigDecimal sumPayMny;

    private BigDecimal sumReceiveMny;

    private String projectName;

    private Long orgId;
}
