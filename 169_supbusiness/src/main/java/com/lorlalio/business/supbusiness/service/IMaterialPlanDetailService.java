/*
 * Service contract for material plan detail rows, offering only the generic IBaseService
 * operations.
 */
package com.lorlalio.business.supbusiness.service;

import com.lorlalio.business.supbusiness.bean.MaterialPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialPlanDetailService extends IBaseService<MaterialPlanDetailEntity> {
}
