/*
 * Service contract for appearance child rows that adds nothing to the base service.
 */
package com.lorlalio.business.appearance.service;

import com.lorlalio.business.appearance.bean.AppearanceSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAppearanceSubService extends IBaseService<AppearanceSubEntity> {

}
