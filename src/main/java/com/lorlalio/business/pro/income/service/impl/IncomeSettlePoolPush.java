/*
 * Builds a SettlePoolVO from an income bill's figures and sends it to the settle pool API, or asks
 * that API to remove an entry by source id. push copies the bill fields and derives the tax as the
 * taxed amount minus the untaxed one. When a contract id is given, it also loads the contract
 * through IContractRegisterService to fill in the code, name, main contract and both parties. Both
 * calls log a rejected response and return false, but turn any thrown exception into a
 * BusinessException after logging it.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.pro.income.bean.ContractRegisterEntity;
import com.lorlalio.business.pro.income.service.IContractRegisterService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;

import java.math.BigDecimal;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The settle pool pushes of the income bills (production, settle report, finalized): a bill goes
 * into the pool under its own id as source id, with its contract's parties, and comes out by that
 * id. True when the pool took (or removed) it; a failure of the call itself is a BusinessException.
 */
@Component
public class IncomeSettlePoolPush {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ISettlePoolApi settlePoolApi;
    @Autowired
    private IContractRegisterService registerService;

    public boolean push(SettleSourceTypeEnum type, Long billId, String billCode, Integer billState, Long contractId,
                        Long projectId, BigDecimal taxMny, BigDecimal mny, Date settleDate, boolean ultimate) {
        SettlePoolVO spv = new SettlePoolVO();
        // The bill id serves as both the pool id and the source id, which lets delete find the
        // entry later by source id alone.
        spv.setId(billId);
        spv.setSourceId(billId);
        spv.setSourceType(type.getCode());
        spv.setSourceTypeName(type.getName());
        spv.setBillCode(billCode);
        spv.setBillState(billState);
        spv.setProjectId(projectId);
        spv.setSettleProperty(1);
        // The ultimate argument becomes 1 or 0. FinalizedServiceImpl passes true only when its
        // final stage equals the FinalStageEnum.终审 code, and ProductionServiceImpl always passes
        // false.
        spv.setUltimateFlag(ultimate ? 1 : 0);
        spv.setCurTaxMny(taxMny);
        spv.setCurMny(mny);
        // The tax is the taxed amount minus the untaxed one, so 113 and 100 give 13.
        spv.setCurTax(ComputeUtil.safeSub(taxMny, mny));
        spv.setSettleDate(settleDate);
        if (contractId != null) {
            ContractRegisterEntity contract = registerService.selectById(contractId);
            spv.setContractId(contractId);
            spv.setContractType("contraction");
            spv.setContractFlag(1);
            // A contract id that selects nothing still sets the id, type and flag, but leaves the
            // code, name, main contract and parties unset.
            if (contract != null) {
                spv.setContractCode(contract.getBillCode());
                spv.setContractName(contract.getContractName());
                spv.setSupplementFlag(contract.getSupplementFlag());
                spv.setMaiContractId(contract.getMainContractId());
                spv.setMaiContractCode(contract.getMainContractCode());
                spv.setMaiContractName(contract.getMainContractName());
                spv.setPartyaId(contract.getCustomerId());
                spv.setPartyaName(contract.getCustomerName());
                spv.setPartybId(contract.getSupplierId());
                spv.setPartybName(contract.getSupplierName());
                spv.setSignDate(contract.getSignDate());
            }
        }
        try {
            CommonResponse<SettlePoolVO> res = settlePoolApi.saveOrUpdateSettle(spv);
            // A rejected response is logged with the pool's message and returned as false. Only an
            // exception from the call itself turns into a BusinessException.
            if (!res.isSuccess()) {
                logger.error("{}推送结算池失败！单据id-{}，{}", type.getName(), billId, res.getMsg());
            }
            return res.isSuccess();
        } catch (Exception e) {
            logger.error("{}推送结算池失败！单据id-{}", type.getName(), billId, e);
            throw new BusinessException(type.getName() + "推送结算池异常!");
        }
    }

    public boolean delete(Long billId) {
        SettlePoolVO spv = new SettlePoolVO();
        spv.setSourceId(billId);
        try {
            CommonResponse<SettlePoolVO> res = settlePoolApi.deleteSettle(spv);
            if (!res.isSuccess()) {
                logger.error("从结算池删除失败！单据id-{}，{}", billId, res.getMsg());
            }
            return res.isSuccess();
        } catch (Exception e) {
            logger.error("从结算池删除失败！单据id-{}", billId, e);
            throw new BusinessException("弃审推送结算池异常!");
        }
    }
}
