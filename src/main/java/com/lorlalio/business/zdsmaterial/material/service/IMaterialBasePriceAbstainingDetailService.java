package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceAbstainingDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Generic base service for MaterialBasePriceAbstainingDetailEntity, with no operations of its own.
 */
public interface IMaterialBasePriceAbstainingDetailService extends IBaseService<MaterialBasePriceAbstainingDetailEntity> {

}
