package com.lorlalio.business.promaterial.dataModel.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A material row of the data model (contract and plan material lists); its callers read no field.
 */
public class MaterialDataModelVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
