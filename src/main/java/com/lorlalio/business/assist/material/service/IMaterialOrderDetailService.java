/*
 * Typed service contract for MaterialOrderDetailEntity with only the generic IBaseService
 * operations.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialOrderDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialOrderDetailService extends IBaseService<MaterialOrderDetailEntity> {

}
