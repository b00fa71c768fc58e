/*
 * Typed service contract for MaterialContractClauseEntity, adding nothing beyond the generic
 * IBaseService operations.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialContractClauseService extends IBaseService<MaterialContractClauseEntity> {

}
