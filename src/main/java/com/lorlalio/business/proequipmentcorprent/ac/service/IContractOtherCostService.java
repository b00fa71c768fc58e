package com.lorlalio.business.proequipmentcorprent.ac.service;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 合同其他费用子表
 */
public interface IContractOtherCostService extends IBaseService<ContractOtherCostEntity> {

}
