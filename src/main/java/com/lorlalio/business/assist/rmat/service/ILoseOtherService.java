/*
 * Binds the generic IBaseService operations to LoseOtherEntity and declares nothing further.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.LoseOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILoseOtherService extends IBaseService<LoseOtherEntity> {

}
