/*
 * Adds to the ContractFreezeEntity base service a save through ContractFreezeVO, a Boolean flag
 * call keyed by contract id, and a freeze record query for one contract.
 */
package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.ContractFreezeEntity;
import com.lorlalio.business.pro.rmat.vo.ContractFreezeVO;
import com.lorlalio.business.pro.rmat.vo.record.FreezeRecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 合同解冻服务接口类
 *
 */
public interface IContractFreezeService extends IBaseService<ContractFreezeEntity> {

    ContractFreezeVO saveOrUpdate(ContractFreezeVO vo);

    Boolean addFreezeFlag(Long contractId);

    FreezeRecordVO queryFreezeRecord(Long contractId);
}
