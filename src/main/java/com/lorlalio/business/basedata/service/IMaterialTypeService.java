/*
 * Service contract for MaterialTypeEntity relying entirely on IBaseService methods.
 */
package com.lorlalio.business.basedata.service;

import com.lorlalio.business.basedata.bean.MaterialTypeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialTypeService extends IBaseService<MaterialTypeEntity> {
}
