package com.lorlalio.business.proequipmentcorprent.ac.service;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 合同明细
 */
public interface IContractDetailService extends IBaseService<ContractDetailEntity> {

}
