package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractOtherCostEntity;
import com.lorlalio.business.proequipmentcorprent.ac.mapper.ContractOtherCostMapper;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractOtherCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 租赁进场合同其他费用表 服务实现类
 * </p>
 *
 */
@Service("contractOtherCostService")
public class ContractOtherCostServiceImpl extends BaseServiceImpl<ContractOtherCostMapper, ContractOtherCostEntity> implements IContractOtherCostService {

}
