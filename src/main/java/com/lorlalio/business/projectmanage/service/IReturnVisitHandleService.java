/*
 * Service contract for ReturnVisitHandleEntity; it adds no methods and uses only those of
 * IBaseService.
 */
package com.lorlalio.business.projectmanage.service;

import com.lorlalio.business.projectmanage.bean.ReturnVisitHandleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReturnVisitHandleService extends IBaseService<ReturnVisitHandleEntity> {

}
