/*
 * Service contract for material apply entities, adding nothing beyond IBaseService.
 */
package com.lorlalio.business.material.service;

import com.lorlalio.business.material.bean.MaterialApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialApplyService extends IBaseService<MaterialApplyEntity> {

}
