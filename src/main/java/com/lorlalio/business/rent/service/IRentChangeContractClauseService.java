/*
 * Binds IBaseService to RentChangeContractClauseEntity, so every operation it offers comes from
 * that base interface.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentChangeContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentChangeContractClauseService extends IBaseService<RentChangeContractClauseEntity> {

}
