/*
 * Typed service contract for MaterialChangeDetailEntity with only the generic IBaseService
 * operations.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialChangeDetailService extends IBaseService<MaterialChangeDetailEntity> {

}
