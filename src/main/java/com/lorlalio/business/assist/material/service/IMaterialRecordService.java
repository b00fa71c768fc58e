/*
 * Typed service contract for MaterialRecordEntity with only the generic IBaseService operations.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialRecordService extends IBaseService<MaterialRecordEntity> {

}
