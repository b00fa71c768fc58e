package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractRelieveEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentContractRelieveMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractRelieveService;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.stereotype.Service;

/**
 * The service of RentContractRelieveEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("rentContractRelieveService")
public class RentContractRelieveServiceImpl extends BaseServiceImpl<RentContractRelieveMapper, RentContractRelieveEntity> implements IRentContractRelieveService {

    @Override
    public ExecutionVO targetCost(RentContractRelieveEntity master) {
        throw new UnsupportedOperationException("IRentContractRelieveService.targetCost");
    }
}
