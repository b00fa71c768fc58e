/*
 * Service contract for AppRespEntity that adds nothing beyond IBaseService.
 */
package com.lorlalio.business.cefoc.asip.service;

import com.lorlalio.business.cefoc.asip.bean.AppRespEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAppRespService extends IBaseService<AppRespEntity> {

}
