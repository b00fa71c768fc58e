/*
 * Mirrors SupplementDetailEntity: a detail name, BigDecimal amount and memo, tied to a contract by
 * contractId and an organization by orgId.
 */
package com.lorlalio.business.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 补充协议的明细
 */
@Data
public class SupplementDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long contractId;

    private String detailName;

    private BigDecimal detailMny;

    private String memo;
}
