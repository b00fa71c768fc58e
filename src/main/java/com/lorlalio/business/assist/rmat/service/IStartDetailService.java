/*
 * Binds the generic IBaseService operations to StartDetailEntity and declares nothing further.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.StartDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStartDetailService extends IBaseService<StartDetailEntity> {

}
