/*
 * Mirrors SupplementEntity: its own billCode and billState, plus the contractId it supplements and
 * orgId.
 */
package com.lorlalio.business.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 补充协议
 */
@Data
public class SupplementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long contractId;

    private String billCode;

    private Integer billState;
}
