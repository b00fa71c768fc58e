/*
 * Binds the generic base service to BatchPlanDetailEntity and declares no further operations.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.BatchPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBatchPlanDetailService extends IBaseService<BatchPlanDetailEntity> {

}
