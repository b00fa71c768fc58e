package com.lorlalio.business.ac.service.impl;

import com.lorlalio.business.ac.bean.ContractRelieveEntity;
import com.lorlalio.business.ac.mapper.ContractRelieveMapper;
import com.lorlalio.business.ac.service.IContractRelieveService;
import com.lorlalio.business.ac.vo.ContractRelieveVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.stereotype.Service;

@Service("contractRelieveService")
public class ContractRelieveServiceImpl extends BaseServiceImpl<ContractRelieveMapper, ContractRelieveEntity> implements IContractRelieveService {

    @Override
    public Boolean isCanRelieve(Long contractId) {
        throw new UnsupportedOperationException("IContractRelieveService.isCanRelieve");
    }

    @Override
    public ExecutionVO targetCost(ContractRelieveVO contractRelieve, String ctrlType, Integer flag) {
        throw new UnsupportedOperationException("IContractRelieveService.targetCost");
    }

    @Override
    public CommonResponse<String> relieveContract(String changeId, String changeCode, String remark) {
        throw new UnsupportedOperationException("IContractRelieveService.relieveContract");
    }
}
