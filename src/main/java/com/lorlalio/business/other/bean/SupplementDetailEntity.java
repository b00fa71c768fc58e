/*
 * Maps one row of ejc_other_supplement_detail: a named BigDecimal amount (detailMny) with a memo,
 * linked to a contract by contractId and an organization by orgId.
 */
package com.lorlalio.business.other.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 补充协议的明细
 */
@Data
@TableName("ejc_other_supplement_detail")
public class SupplementDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long contractId;

    private String detailName;

    private BigDecimal detailMny;

    private String memo;
}
