package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractRelieveEntity;
import com.lorlalio.business.proequipmentcorprent.ac.mapper.ContractRelieveMapper;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractRelieveService;
import com.lorlalio.business.proequipmentcorprent.ac.vo.ContractRelieveVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.stereotype.Service;

/**
 * The service of ContractRelieveEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("contractRelieveService")
public class ContractRelieveServiceImpl extends BaseServiceImpl<ContractRelieveMapper, ContractRelieveEntity> implements IContractRelieveService {

    @Override
    public Boolean isCanRelieve(Long id) {
        throw new UnsupportedOperationException("IContractRelieveService.isCanRelieve");
    }

    @Override
    public ExecutionVO targetCost(ContractRelieveVO vo, String billTypeCode, Integer state) {
        throw new UnsupportedOperationException("IContractRelieveService.targetCost");
    }

    @Override
    public CommonResponse<String> relieveContract(String id, String validDate, String validDate1) {
        throw new UnsupportedOperationException("IContractRelieveService.relieveContract");
    }
}
