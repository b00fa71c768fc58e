/*
 * Typed service contract for MaterialRecordClauseEntity with only the generic IBaseService
 * operations.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialRecordClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialRecordClauseService extends IBaseService<MaterialRecordClauseEntity> {

}
