/*
 * Service contract for SealDistoryEntity; every operation is inherited from IBaseService.
 */
package com.lorlalio.business.seal.service;

import com.lorlalio.business.seal.bean.SealDistoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISealDistoryService extends IBaseService<SealDistoryEntity> {

}
