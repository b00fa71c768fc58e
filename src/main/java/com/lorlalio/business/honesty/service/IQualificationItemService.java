/*
 * Service contract for QualificationItemEntity. It is empty, so IBaseService defines its
 * operations.
 */
package com.lorlalio.business.honesty.service;

import com.lorlalio.business.honesty.bean.QualificationItemEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IQualificationItemService extends IBaseService<QualificationItemEntity> {
}
