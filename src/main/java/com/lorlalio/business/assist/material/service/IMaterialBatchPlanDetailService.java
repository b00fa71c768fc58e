/*
 * Typed service contract for MaterialBatchPlanDetailEntity that adds nothing to the generic
 * operations inherited from IBaseService.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialBatchPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialBatchPlanDetailService extends IBaseService<MaterialBatchPlanDetailEntity> {


}
