/*
 * Service contract for EarlierWorkPlanDetailEntity that adds nothing beyond the operations
 * inherited from IBaseService.
 */
package com.lorlalio.business.earlier.service;

import com.lorlalio.business.earlier.bean.EarlierWorkPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEarlierWorkPlanDetailService extends IBaseService<EarlierWorkPlanDetailEntity> {

}
