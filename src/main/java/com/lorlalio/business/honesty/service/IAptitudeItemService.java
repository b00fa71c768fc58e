/*
 * Service contract for AptitudeItemEntity. It is empty, so all of its operations come from
 * IBaseService.
 */
package com.lorlalio.business.honesty.service;

import com.lorlalio.business.honesty.bean.AptitudeItemEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAptitudeItemService extends IBaseService<AptitudeItemEntity> {
}
