/*
 * Service contract for OutAppearanceSubEntity rows, adding nothing beyond the generic IBaseService
 * operations.
 */
package com.lorlalio.business.proequipmentcorpout.appearance.service;

import com.lorlalio.business.proequipmentcorpout.appearance.bean.OutAppearanceSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutAppearanceSubService extends IBaseService<OutAppearanceSubEntity>{


}
