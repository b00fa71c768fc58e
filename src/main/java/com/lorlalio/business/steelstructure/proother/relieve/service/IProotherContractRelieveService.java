/*
 * Declares the relieve-bill service: on top of base CRUD it answers whether a contract may be
 * relieved and pushes a relieve bill to target cost with a link.
 */
package com.lorlalio.business.steelstructure.proother.relieve.service;

import com.lorlalio.business.proother.relieve.bean.ContractRelieveEntity;
import com.lorlalio.business.proother.relieve.vo.ContractRelieveVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 合同解除服务接口类
 */
public interface IProotherContractRelieveService extends IBaseService<ContractRelieveEntity> {

	//判断当前合同是否可以终止
	public Boolean isCanRelieve(Long contractId);

	ExecutionVO targetCost(ContractRelieveVO contractRelieveVO, String linkUrl);

}
