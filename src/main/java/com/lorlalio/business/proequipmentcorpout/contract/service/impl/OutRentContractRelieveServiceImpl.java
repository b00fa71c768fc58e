/*
 * Spring bean for contract termination bills, built on BaseServiceImpl over
 * OutRentContractRelieveMapper. Its one declared member, targetCost, throws
 * UnsupportedOperationException naming the interface and method, so its working operations are
 * those inherited from BaseServiceImpl.
 */
package com.lorlalio.business.proequipmentcorpout.contract.service.impl;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractRelieveEntity;
import com.lorlalio.business.proequipmentcorpout.contract.mapper.OutRentContractRelieveMapper;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractRelieveService;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * The service of OutRentContractRelieveEntity. Members that nothing in this program calls are not rebuilt
 * and refuse with UnsupportedOperationException.
 */
@Service("outRentContractRelieveService")
public class OutRentContractRelieveServiceImpl extends BaseServiceImpl<OutRentContractRelieveMapper, OutRentContractRelieveEntity> implements IOutRentContractRelieveService {

    /**
     * Throws before any target cost work, so no ExecutionVO is ever returned here.
     */
    @Override
    public ExecutionVO targetCost(OutRentContractRelieveEntity relieve) {
        throw new UnsupportedOperationException("IOutRentContractRelieveService.targetCost");
    }
}
