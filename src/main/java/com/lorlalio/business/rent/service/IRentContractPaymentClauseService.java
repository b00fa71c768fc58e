/*
 * Adds batch deletion by a list of Long ids to the IBaseService operations for
 * RentContractPaymentClauseEntity.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentContractPaymentClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRentContractPaymentClauseService extends IBaseService<RentContractPaymentClauseEntity> {

    void deleteByIds(List<Long> ids);
}
