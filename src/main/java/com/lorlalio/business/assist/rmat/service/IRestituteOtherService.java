/*
 * Binds the generic IBaseService operations to RestituteOtherEntity and declares nothing further.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.RestituteOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRestituteOtherService extends IBaseService<RestituteOtherEntity> {

}
