/*
 * Price-calculation formula service whose behaviour comes entirely from BaseServiceImpl with
 * MaterialPriceCalcFormulaMapper, adding nothing of its own.
 */
package com.lorlalio.business.zdsmaterial.pricelib.service.impl;

import com.lorlalio.business.zdsmaterial.pricelib.bean.MaterialPriceCalcFormulaEntity;
import com.lorlalio.business.zdsmaterial.pricelib.mapper.MaterialPriceCalcFormulaMapper;
import com.lorlalio.business.zdsmaterial.pricelib.service.IMaterialPriceCalcFormulaService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name materialPriceCalcFormulaService lets callers inject this implementation by name.
 */
@Service("materialPriceCalcFormulaService")
public class MaterialPriceCalcFormulaServiceImpl extends BaseServiceImpl<MaterialPriceCalcFormulaMapper, MaterialPriceCalcFormulaEntity> implements IMaterialPriceCalcFormulaService {

}
