/*
 * Service contract over AppResourceLogicEntity that adds nothing to IBaseService.
 */
package com.lorlalio.busness.cefoc.asip.service;

import com.lorlalio.business.cefoc.asip.bean.AppResourceLogicEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAppResourceLogicService extends IBaseService<AppResourceLogicEntity> {

}
