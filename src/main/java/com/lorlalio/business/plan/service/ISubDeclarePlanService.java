/*
 * Service contract that exposes only the generic IBaseService operations for SubDeclarePlanEntity.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.SubDeclarePlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISubDeclarePlanService extends IBaseService<SubDeclarePlanEntity> {
}
