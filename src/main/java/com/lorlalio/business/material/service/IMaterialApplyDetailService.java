/*
 * Service contract for material apply details; it only fixes the entity type of IBaseService.
 */
package com.lorlalio.business.material.service;

import com.lorlalio.business.material.bean.MaterialApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialApplyDetailService extends IBaseService<MaterialApplyDetailEntity> {

}
