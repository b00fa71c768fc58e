/*
 * Provides the workflow callbacks for the downstream bond return bill. When final approval is
 * complete, it records the returned amount as a bank flow entry. When approval is withdrawn, it
 * deletes that entry again. Both the rejection hook and the pre-withdrawal hook first run
 * bpmBackCheck, which allows the action only while this bill is the newest return for its bond.
 * This keeps the flows from being undone out of order. All other hooks return success without
 * doing any work.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.bank.bean.BankAcctEntity;
import com.lorlalio.business.bank.consts.BankFlowSourceType;
import com.lorlalio.business.bank.service.IBankAcctService;
import com.lorlalio.business.bank.service.IBankFlowService;
import com.lorlalio.business.bank.vo.BankFlowVO;
import com.lorlalio.business.finance.bean.BondDownBackEntity;
import com.lorlalio.business.finance.bean.BondDownEntity;
import com.lorlalio.business.finance.service.IBondDownBackService;
import com.lorlalio.business.finance.service.IBondDownService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 对下保证金退还单 服务实现类
 *
 */
@Service("bondDownBack")
public class BondDownBackBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBondDownBackService service;
    @Autowired
    private IBankFlowService bankFlowService;
    @Autowired
    private IBankAcctService bankAcctService;
    @Autowired
    private IBondDownService bondDownService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("进入终审后回写--- billId:" + billId + "  state:" + state);
        //记录流水记录
        BondDownBackEntity entity = service.selectById(billId);
        BondDownEntity bondDownEntity = bondDownService.selectById(entity.getBondId());
        BankAcctEntity bankAcctEntity = bankAcctService.selectById(entity.getPayAccountId());
        // The flow date is the bill's back time, not the approval time.
        BankFlowVO flowVO = BankFlowVO.instanceVOBySourceType(BankFlowSourceType.对下保证金退还);
        flowVO.setBillDate(entity.getBackTime());
        // Both sourceId and billId are the return bill's id, which is the same pair
        // afterAbstainingProcessor deletes by.
        flowVO.setSourceId(entity.getId());
        flowVO.setBillId(entity.getId());
        flowVO.setPayMoney(entity.getBackMny());
        flowVO.setBillCode(entity.getBillCode());

        // The org comes from the parent downstream bond. The bank account is optional and only
        // fills the account org fields.
        flowVO.setOrgId(bondDownEntity.getOrgId());
        flowVO.setOrgName(bondDownEntity.getOrgName());
        if (null != bankAcctEntity) {
            flowVO.setAccountOrgId(bankAcctEntity.getOrgId());
            flowVO.setAccountOrgName(bankAcctEntity.getOrgName());
        }

        flowVO.setAccountId(entity.getPayAccountId());
        flowVO.setAccountName(entity.getPayAccountName());
        flowVO.setAccountBank(entity.getPayAccountBank());
        flowVO.setAccountNum(entity.getPayAccountNum());

        //交易对象
        flowVO.setTradeOrgId(entity.getSupplierId());
        // These values are taken from the return bill's supplier and bank fields, not from the
        // parent bond.
        flowVO.setTradeOrgName(entity.getSupplierName());
        flowVO.setTradeAccountName(entity.getAccountName());
        flowVO.setTradeAccountBank(entity.getBankName());
        flowVO.setTradeAccountNum(entity.getBankAccount());
        flowVO.setMemo(entity.getMemo());

        bankFlowService.saveFlowVO(flowVO);

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("进入弃审后回写--- billId:" + billId + "  state:" + state);
        //删除流水记录
        BondDownBackEntity entity = service.selectById(billId);
        // Uses (id, id) to match the pair written on approval, so only this bill's flow is
        // removed.
        bankFlowService.delFlowBySource(entity.getId(), entity.getId());
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Rejection and withdrawal of approval share one check, so both are refused for the same
        // reasons.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    //校验防止出现脏数据
    public CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {

        // A missing bill produces an error response rather than an exception.
        BondDownBackEntity entity = service.selectById(billId);
        if (null == entity) {
            return CommonResponse.error("查询不到该单据信息！");
        }
        //取最新一条退还记录
        QueryParam param = new QueryParam();
        // Loads every return for the same bond, newest first by create time, so the first element
        // is the latest return.
        param.getParams().put("bond_id", new Parameter("eq", entity.getBondId()));
        param.getOrderMap().put("create_time","desc");
        List<BondDownBackEntity> bondUpBackEntities = service.queryList(param);
        if(CollectionUtils.isNotEmpty(bondUpBackEntities) && null != bondUpBackEntities.get(0)){
            BondDownBackEntity backEntity = bondUpBackEntities.get(0);
            // If returns A and then B exist for one bond, withdrawing or rejecting A fails because
            // B is newest, while B passes. An empty list passes.
            if(!backEntity.getId().equals(billId)){
                return CommonResponse.error("当前单据已有新的对下保证金退还，不能弃审/撤回！");
            }
        }
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }
}
