/*
 * Typed service contract for MaterialChangeClauseEntity with only the generic IBaseService
 * operations.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialChangeClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialChangeClauseService extends IBaseService<MaterialChangeClauseEntity> {

}
