/*
 * Binds the generic IBaseService operations to StopDetailEntity and declares nothing further.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.StopDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStopDetailService extends IBaseService<StopDetailEntity> {

}
