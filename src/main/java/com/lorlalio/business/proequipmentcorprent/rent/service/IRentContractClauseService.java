/*
 * Service contract for RentContractClauseEntity that adds deletion of several records by a list of
 * Long ids.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRentContractClauseService extends IBaseService<RentContractClauseEntity> {

    public void deleteByIds(List<Long> ids);

}
