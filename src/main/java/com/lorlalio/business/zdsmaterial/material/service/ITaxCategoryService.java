package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.TaxCategoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface ITaxCategoryService extends IBaseService<TaxCategoryEntity> {

}
