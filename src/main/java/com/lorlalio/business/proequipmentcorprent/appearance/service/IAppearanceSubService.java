/*
 * Service contract for appearance detail rows, declaring nothing beyond the generic operations of
 * IBaseService.
 */
package com.lorlalio.business.proequipmentcorprent.appearance.service;

import com.lorlalio.business.proequipmentcorprent.appearance.bean.AppearanceSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAppearanceSubService extends IBaseService<AppearanceSubEntity> {
}
