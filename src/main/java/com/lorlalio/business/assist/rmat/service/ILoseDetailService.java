/*
 * Binds the generic IBaseService operations to LoseDetailEntity and declares nothing further.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.LoseDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILoseDetailService extends IBaseService<LoseDetailEntity> {

}
