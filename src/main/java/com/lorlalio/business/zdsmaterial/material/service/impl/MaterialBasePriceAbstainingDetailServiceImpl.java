/*
 * Supplies the service bean for abstaining detail entities. All of its behaviour comes from
 * BaseServiceImpl, typed by the matching mapper and entity, and the class adds no members of its
 * own.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceAbstainingDetailEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MaterialBasePriceAbstainingDetailMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialBasePriceAbstainingDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialBasePriceAbstainingDetailService")
public class MaterialBasePriceAbstainingDetailServiceImpl extends BaseServiceImpl<MaterialBasePriceAbstainingDetailMapper, MaterialBasePriceAbstainingDetailEntity> implements IMaterialBasePriceAbstainingDetailService {
}
