/*
 * Holds a contract release that points to its register through registerId; Lombok generates the
 * accessors.
 */
package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同解除.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractRelieveVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private Long registerId;
}
