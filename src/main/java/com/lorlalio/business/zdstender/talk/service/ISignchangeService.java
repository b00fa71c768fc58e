/*
 * Service contract for SignchangeEntity, adding nothing to the methods of IBaseService.
 */
package com.lorlalio.business.zdstender.talk.service;

import com.lorlalio.business.zdstender.talk.bean.SignchangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISignchangeService extends IBaseService<SignchangeEntity> {

}
