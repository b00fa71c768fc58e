/*
 * Declares no methods beyond IBaseService, typed here to FreightsignEntity, so every operation is
 * inherited.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.FreightsignEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFreightsignService extends IBaseService<FreightsignEntity> {
}
