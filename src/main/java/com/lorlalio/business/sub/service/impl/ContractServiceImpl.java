/*
 * Registers the Spring bean contractService for ContractEntity rows over ContractMapper. Its one
 * method of its own, queryDetail, loads a contract by primary key with selectById and converts it
 * with BeanMapper into the ContractVO of the laborsub package, not the ContractVO of the sub
 * package.
 */
package com.lorlalio.business.sub.service.impl;

import com.lorlalio.business.laborsub.vo.ContractVO;
import com.lorlalio.business.sub.bean.ContractEntity;
import com.lorlalio.business.sub.mapper.ContractMapper;
import com.lorlalio.business.sub.service.IContractService;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("contractService")
public class ContractServiceImpl extends BaseServiceImpl<ContractMapper, ContractEntity> implements IContractService {

    @Override
    public ContractVO queryDetail(Long id) {
        return BeanMapper.map(selectById(id), ContractVO.class);
    }
}
