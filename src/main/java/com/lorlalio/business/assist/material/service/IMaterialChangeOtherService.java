/*
 * Typed service contract for MaterialChangeOtherEntity with only the generic IBaseService
 * operations.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialChangeOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialChangeOtherService extends IBaseService<MaterialChangeOtherEntity> {

}
