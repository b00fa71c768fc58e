/*
 * Service contract for SealRecoveryEntity; every operation is inherited from IBaseService.
 */
package com.lorlalio.business.seal.service;

import com.lorlalio.business.seal.bean.SealRecoveryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISealRecoveryService extends IBaseService<SealRecoveryEntity> {

}
