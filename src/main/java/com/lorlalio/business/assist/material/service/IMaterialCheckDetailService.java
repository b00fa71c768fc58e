/*
 * Typed service contract for MaterialCheckDetailEntity with only the generic IBaseService
 * operations.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialCheckDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialCheckDetailService extends IBaseService<MaterialCheckDetailEntity> {

}
