/*
 * Carries only an orgId besides the BaseVO fields, and its equals and hashCode compare both.
 */
package com.lorlalio.business.steelstructure.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ContractConfessDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orgId;
}
