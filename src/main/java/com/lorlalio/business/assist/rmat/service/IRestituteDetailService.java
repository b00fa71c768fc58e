/*
 * Binds the generic IBaseService operations to RestituteDetailEntity and declares nothing further.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.RestituteDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRestituteDetailService extends IBaseService<RestituteDetailEntity> {

}
