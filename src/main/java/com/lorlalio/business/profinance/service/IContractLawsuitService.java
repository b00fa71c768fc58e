/*
 * Service contract for ContractLawsuitEntity on top of IBaseService. Its methods take a contract
 * id, a lawsuit id, an entity or a ContractLawsuitVO. They return a BigDecimal total, a String, a
 * boolean or a saved VO, and pushCost wraps its VO in a CommonResponse.
 */
package com.lorlalio.business.profinance.service;

import com.lorlalio.business.profinance.bean.ContractLawsuitEntity;
import com.lorlalio.business.profinance.vo.ContractLawsuitVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;

public interface IContractLawsuitService extends IBaseService<ContractLawsuitEntity> {

    BigDecimal queryTotalLawsuitMny(Long contractId);

    String pushLawsuitToPool(ContractLawsuitVO lawsuitVO);

    void executeUpdatePool(Long id, Boolean flag);

    boolean delSettleFromPool(Long id);

    ContractLawsuitVO saveContractLawsuitVO(ContractLawsuitVO saveOrUpdateVO);

    void costPush(ContractLawsuitEntity entity);

    void costDeletePush(ContractLawsuitEntity entity);

    CommonResponse<ContractLawsuitVO> pushCost(ContractLawsuitVO vo);
}
