/*
 * Sends income contracts from the register to the contract pool service and removes them from it.
 * Both pool calls turn the service response into a boolean and log the pool's message when it
 * fails. Customer income info is read straight through the mapper.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractPropertyEnum;
import com.lorlalio.business.steelstructure.income.bean.ContractRegisterEntity;
import com.lorlalio.business.steelstructure.income.mapper.ContractRegisterMapper;
import com.lorlalio.business.steelstructure.income.service.IContractRegisterService;
import com.lorlalio.business.steelstructure.income.vo.ContractRegisterVO;
import com.lorlalio.foundation.support.vo.CustomerIncomeInfoVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 合同登记. The budget, output and settlement bills read the registered contracts through the
 * persistence of BaseServiceImpl; the income hooks hand a contract on to the contract pool.
 */
@Service("contractRegisterService")
public class ContractRegisterServiceImpl extends BaseServiceImpl<ContractRegisterMapper, ContractRegisterEntity> implements IContractRegisterService {

    /**
     * Every push sends these two values as sourceType and sourceTypeName, beside the register id
     * as sourceId.
     */
    private static final String BILL_TYPE = "contraction";
    private static final String BILL_NAME = "施工合同";

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IContractPoolApi contractPoolApi;

    /**
     * The pool keeps the contract under its own id as source id and its status as performance
     * status; true when the pool took it. flag: only the state changes, the amounts stay as the
     * pool has them.
     */
    @Override
    public boolean pushContract(ContractRegisterVO contractVO, Boolean flag) {
        // When flag is true, BeanMapper is skipped, so the VO carries only the fields set after
        // this block.
        ContractPoolVO poolVO = new ContractPoolVO();
        if (!Boolean.TRUE.equals(flag)) {
            poolVO = BeanMapper.map(contractVO, ContractPoolVO.class);
            poolVO.setContractCode(contractVO.getBillCode());
            poolVO.setPartyaId(contractVO.getCustomerId());
            poolVO.setPartyaName(contractVO.getCustomerName());
            poolVO.setContractProperty(ContractPropertyEnum.收入合同.getPropertyCode());
        }
        // The id is cleared because BeanMapper may have copied the register's own id. The register
        // id is sent as sourceId and contractId instead.
        poolVO.setId(null);
        poolVO.setSourceId(contractVO.getId());
        poolVO.setContractId(contractVO.getId());
        poolVO.setSourceType(BILL_TYPE);
        poolVO.setSourceTypeName(BILL_NAME);
        poolVO.setPerformanceStatus(contractVO.getContractStatus());
        // A failed response is logged with the contract id and returned as false; the failure is
        // not thrown.
        CommonResponse<ContractPoolVO> response = contractPoolApi.saveOrUpdateContract(poolVO);
        if (!response.isSuccess()) {
            logger.error("收入合同推送合同池失败，合同id-{}：{}", contractVO.getId(), response.getMsg());
        }
        return response.isSuccess();
    }

    @Override
    public boolean delContractFromPool(Long contractId) {
        // Only sourceId is set, with the same register id that pushContract sends as sourceId.
        ContractPoolVO poolVO = new ContractPoolVO();
        poolVO.setSourceId(contractId);
        CommonResponse<String> response = contractPoolApi.deleteContract(poolVO);
        if (!response.isSuccess()) {
            logger.error("收入合同从合同池删除失败，合同id-{}：{}", contractId, response.getMsg());
        }
        return response.isSuccess();
    }

    @Override
    public CustomerIncomeInfoVO queryCustomerInfo(Long customerId) {
        return baseMapper.queryCustomerInfo(customerId);
    }
}
