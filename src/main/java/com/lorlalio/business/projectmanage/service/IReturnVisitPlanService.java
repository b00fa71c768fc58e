/*
 * Service contract for ReturnVisitPlanEntity; IBaseService defines every call, since this
 * interface declares no members.
 */
package com.lorlalio.business.projectmanage.service;

import com.lorlalio.business.projectmanage.bean.ReturnVisitPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReturnVisitPlanService extends IBaseService<ReturnVisitPlanEntity> {

}
