/*
 * Service contract for QualificationCategoryEntity. It declares nothing beyond the inherited
 * IBaseService operations.
 */
package com.lorlalio.business.honesty.service;

import com.lorlalio.business.honesty.bean.QualificationCategoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IQualificationCategoryService extends IBaseService<QualificationCategoryEntity> {
}
