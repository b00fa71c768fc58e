/*
 * Typed service contract for MaterialRecordOtherEntity with only the generic IBaseService
 * operations.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialRecordOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialRecordOtherService extends IBaseService<MaterialRecordOtherEntity> {

}
