/*
 * Service for a contract's detail rows. Beyond the generic base service, it adds bulk delete by a
 * list of ids and a lookup of one contract's rows as view objects.
 */
package com.lorlalio.business.steelstructure.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.ContractDetailEntity;
import com.lorlalio.business.steelstructure.proother.contract.vo.ContractDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 合同对应的清单
 */
public interface IProotherContractDetailService extends IBaseService<ContractDetailEntity> {

    void deleteByIds(List<Long> ids);

    List<ContractDetailVO> listByContractId(Long contractId);
}
