/*
 * Declares the service contract for settlement fee entities. It adds nothing to what IBaseService
 * supplies.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.settlement.service;

import com.lorlalio.business.proequipmentcorprent.temporary.settlement.bean.TemporarySettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemporarySettlementFeeService extends IBaseService<TemporarySettlementFeeEntity> {

}
