package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.lorlalio.business.zdsmaterial.material.bean.TaxCategoryEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.TaxCategoryMapper;
import com.lorlalio.business.zdsmaterial.material.service.ITaxCategoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: 税目税率
 */
@Service("taxCotegoryService")
public class TaxCategoryServiceImpl extends BaseServiceImpl<TaxCategoryMapper, TaxCategoryEntity> implements ITaxCategoryService {
}
