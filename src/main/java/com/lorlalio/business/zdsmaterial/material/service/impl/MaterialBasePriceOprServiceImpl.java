/*
 * Provides the Spring service bean materialBasePriceOprService for MaterialBasePriceOprEntity. It
 * declares no members of its own, so all of its behaviour comes from BaseServiceImpl bound to
 * MaterialBasePriceOprMapper.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceOprEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MaterialBasePriceOprMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialBasePriceOprService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialBasePriceOprService")
public class MaterialBasePriceOprServiceImpl extends BaseServiceImpl<MaterialBasePriceOprMapper, MaterialBasePriceOprEntity> implements IMaterialBasePriceOprService {

}
