/*
 * Service contract for OtherTemplateCategoryEntity that offers only the inherited base service
 * operations.
 */
package com.lorlalio.business.contractbase.service;

import com.lorlalio.business.contractbase.entity.OtherTemplateCategoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherTemplateCategoryService extends IBaseService<OtherTemplateCategoryEntity> {
}
