/*
 * Typed service contract for MaterialContractOtherEntity, adding nothing beyond the generic
 * IBaseService operations.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialContractOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialContractOtherService extends IBaseService<MaterialContractOtherEntity> {

}
