/*
 * Service contract for ReturnVisitHandleDetailEntity whose methods all come from IBaseService, as
 * none are added here.
 */
package com.lorlalio.business.projectmanage.service;

import com.lorlalio.business.projectmanage.bean.ReturnVisitHandleDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReturnVisitHandleDetailService extends IBaseService<ReturnVisitHandleDetailEntity> {

}
