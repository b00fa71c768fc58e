/*
 * Service contract for SignchangeFileEntity, adding no methods of its own to those of
 * IBaseService.
 */
package com.lorlalio.business.zdstender.talk.service;

import com.lorlalio.business.zdstender.talk.bean.SignchangeFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISignchangeFileService extends IBaseService<SignchangeFileEntity> {

}
