/*
 * Service contract over AppAuthConfigEntity that adds nothing to IBaseService.
 */
package com.lorlalio.busness.cefoc.asip.service;

import com.lorlalio.business.cefoc.asip.bean.AppAuthConfigEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAppAuthReqParamService extends IBaseService<AppAuthConfigEntity> {

}
