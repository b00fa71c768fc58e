/*
 * Service contract for AppReqEntity that adds nothing beyond IBaseService.
 */
package com.lorlalio.business.cefoc.asip.service;

import com.lorlalio.business.cefoc.asip.bean.AppReqEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAppReqService extends IBaseService<AppReqEntity> {

}
