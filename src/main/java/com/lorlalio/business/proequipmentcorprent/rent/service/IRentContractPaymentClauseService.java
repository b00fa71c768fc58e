/*
 * Service contract for RentContractPaymentClauseEntity that adds deletion of several records by a
 * list of Long ids.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractPaymentClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRentContractPaymentClauseService extends IBaseService<RentContractPaymentClauseEntity> {

    public void deleteByIds(List<Long> ids);

}
