/*
 * Service contract that exposes only the generic IBaseService operations for
 * SubDeclarePlanDetailEntity.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.SubDeclarePlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISubDeclarePlanDetailService extends IBaseService<SubDeclarePlanDetailEntity> {
}
