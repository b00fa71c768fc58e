/*
 * Service contract for AptitudeCategoryEntity. It adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.honesty.service;

import com.lorlalio.business.honesty.bean.AptitudeCategoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAptitudeCategoryService extends IBaseService<AptitudeCategoryEntity> {
}
