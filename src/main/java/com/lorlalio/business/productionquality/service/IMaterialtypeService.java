/*
 * Service contract for MaterialtypeEntity; it takes every operation from IBaseService and adds
 * none.
 */
package com.lorlalio.business.productionquality.service;

import com.lorlalio.business.productionquality.bean.MaterialtypeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialtypeService extends IBaseService<MaterialtypeEntity> {

}
