/*
 * Adds batch deletion by a list of Long ids to the IBaseService operations for
 * RentContractClauseEntity.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRentContractClauseService extends IBaseService<RentContractClauseEntity> {

    void deleteByIds(List<Long> ids);
}
