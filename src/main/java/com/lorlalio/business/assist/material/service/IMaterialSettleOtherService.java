/*
 * Typed service contract for MaterialSettleOtherEntity with only the generic IBaseService
 * operations.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialSettleOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialSettleOtherService extends IBaseService<MaterialSettleOtherEntity> {

}
