/*
 * Service for contract-termination entities under a supplementary agreement; it adds target-cost
 * processing to the generic IBaseService operations.
 */
package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractRelieveEntity;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 外租设备引入-合同-补充协议-解除合同服务接口类
 * @ClassName IOutRentContractRelieveService
 */
public interface IOutRentContractRelieveService extends IBaseService<OutRentContractRelieveEntity> {
    /**
     * Takes the termination entity and returns the target-cost result as an ExecutionVO.
     */
    ExecutionVO targetCost(OutRentContractRelieveEntity relieve);
}
