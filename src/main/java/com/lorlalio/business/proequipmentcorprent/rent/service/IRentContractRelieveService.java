/*
 * Service contract for RentContractRelieveEntity that adds one method, targetCost, which returns
 * an ExecutionVO for the entity alone, with no id argument.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractRelieveEntity;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentContractRelieveService extends IBaseService<RentContractRelieveEntity> {

    ExecutionVO targetCost(RentContractRelieveEntity master);

}
