package com.lorlalio.business.steelstructure.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PromaterialMaterialReport: named by members of the contract mapper or service that nothing
 * in the build calls, so it holds no fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromaterialMaterialReportVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
