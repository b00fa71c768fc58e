/*
 * Service contract for EarlierWorkPlanEntity that adds nothing beyond the operations IBaseService
 * provides.
 */
package com.lorlalio.business.earlier.service;

import com.lorlalio.business.earlier.bean.EarlierWorkPlanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEarlierWorkPlanService extends IBaseService<EarlierWorkPlanEntity> {

}
