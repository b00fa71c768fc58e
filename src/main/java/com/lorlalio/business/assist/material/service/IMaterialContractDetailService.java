/*
 * Typed service contract for MaterialContractDetailEntity, adding nothing beyond the generic
 * IBaseService operations.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialContractDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialContractDetailService extends IBaseService<MaterialContractDetailEntity> {

}
