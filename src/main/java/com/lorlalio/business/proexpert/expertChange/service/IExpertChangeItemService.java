/*
 * Service contract for change item rows, adding nothing beyond the generic IBaseService
 * operations.
 */
package com.lorlalio.business.proexpert.expertChange.service;

import com.lorlalio.business.proexpert.expertChange.bean.ExpertChangeItemEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertChangeItemService extends IBaseService<ExpertChangeItemEntity> {
}
