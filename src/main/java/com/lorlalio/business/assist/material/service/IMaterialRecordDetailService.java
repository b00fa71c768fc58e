/*
 * Typed service contract for MaterialRecordDetailEntity with only the generic IBaseService
 * operations.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialRecordDetailService extends IBaseService<MaterialRecordDetailEntity> {

}
