/*
 * Service contract for VisualCategoryEntity, with only the generic operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.datav.service;

import com.lorlalio.business.datav.bean.VisualCategoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IVisualCategoryService extends IBaseService<VisualCategoryEntity> {

}
