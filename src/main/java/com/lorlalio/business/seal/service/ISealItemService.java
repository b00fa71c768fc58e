/*
 * Service contract for SealItemEntity, with only what IBaseService declares.
 */
package com.lorlalio.business.seal.service;

import com.lorlalio.business.seal.bean.SealItemEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISealItemService extends IBaseService<SealItemEntity> {

}
