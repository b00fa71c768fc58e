package com.lorlalio.business.steelstructure.promaterial.dataModel.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * MaterialDataModel: named by members of the contract mapper or service that nothing
 * in the build calls, so it holds no fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialDataModelVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
