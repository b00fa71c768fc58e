/*
 * Typed service contract for MaterialSettleDetailEntity with only the generic IBaseService
 * operations.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialSettleDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialSettleDetailService extends IBaseService<MaterialSettleDetailEntity> {

}
