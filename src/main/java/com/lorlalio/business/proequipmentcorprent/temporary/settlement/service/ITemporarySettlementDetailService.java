/*
 * Declares the service contract for settlement detail entities. It adds nothing to what
 * IBaseService supplies.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.settlement.service;

import com.lorlalio.business.proequipmentcorprent.temporary.settlement.bean.TemporarySettlementDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemporarySettlementDetailService extends IBaseService<TemporarySettlementDetailEntity> {

}
