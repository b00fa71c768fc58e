/*
 * Validates and saves a completion settlement bill for a contract, then flags the contract as
 * finished. saveOrUpdateFinish first draws a bill code for a new bill. It then runs checks in turn
 * against the contract, its production bills, its quote bills, its supplementary contracts and its
 * existing settlements. The first check that fails returns an error response and nothing is
 * written. Only after every check passes is the settlement saved and the contract's isFinish set
 * to 1, so a rejected request leaves both records as they were.
 */
package com.lorlalio.business.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.income.bean.ContractEntity;
import com.lorlalio.business.income.bean.FinishEntity;
import com.lorlalio.business.income.bean.ProductionEntity;
import com.lorlalio.business.income.bean.QuoteEntity;
import com.lorlalio.business.income.mapper.FinishMapper;
import com.lorlalio.business.income.service.IContractService;
import com.lorlalio.business.income.service.IFinishService;
import com.lorlalio.business.income.service.IProductionService;
import com.lorlalio.business.income.service.IQuoteService;
import com.lorlalio.business.income.vo.FinishVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("finishService")
public class FinishServiceImpl extends BaseServiceImpl<FinishMapper, FinishEntity> implements IFinishService {
    /**
     * Rule code passed to billCodeApi when numbering a new settlement; it is a fixed key, not a
     * bill code itself.
     */
    private final String FINISH_CODE = "FINISH_CODE";
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IProductionService productionService;
    @Autowired
    private IQuoteService quoteService;
    @Autowired
    private IContractService contractService;


    /**
     * Returns an error response naming the first rule broken, or success carrying the saved bill
     * mapped back to a VO. A null id means a new bill; any other id is treated as an update of
     * that bill.
     */
    @Override
    public CommonResponse<FinishVO> saveOrUpdateFinish(FinishVO finishVO, boolean isMaketLogic) {
        //如果是新增生成单据编号
        if (finishVO.getId() == null) {
            Long tenantId = InvocationInfoProxy.getTenantid();
            // The tenant id from the invocation context scopes the numbering; a failed call stops
            // the save before any check runs or anything is written.
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(FINISH_CODE, tenantId);
            if (!billCode.isSuccess()) {
                return CommonResponse.error("网络异常， 编码生成失败， 请稍后再试");
            }
            // Setting the code on the VO before it is mapped is what carries the code into the
            // saved entity.
            finishVO.setBillCode(billCode.getData());
        }
        ContractEntity contractEntity = (ContractEntity) contractService.selectById(finishVO.getContractId());
        // A contract that is not found skips this check; a changeStatus of 2 is the value rejected
        // here, and the message calls it in-change.
        if(contractEntity != null && contractEntity.getChangeStatus() == 2){
            return CommonResponse.error("该合同处于变更中状态，不能做竣工结算!");
        }
        LambdaQueryWrapper<ProductionEntity> lambdachange = Wrappers.lambdaQuery();
        lambdachange.eq(ProductionEntity::getContractId, finishVO.getContractId());
        // The two ne conditions together keep only production bills in neither the passed nor the
        // committed state; for example, one draft bill on this contract makes proNum 1 and blocks
        // the settlement.
        lambdachange.ne(ProductionEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode());
        lambdachange.ne(ProductionEntity::getBillState, BillStateEnum.COMMITED_STATE.getBillStateCode());
        int proNum = productionService.count(lambdachange);
        if (proNum > 0) {
            return CommonResponse.error("该合同存在未生效的产值单，不能做竣工结算!");
        }
        // Same rule as for production bills, applied to the contract's quote bills.
        LambdaQueryWrapper<QuoteEntity> lambdQuote = Wrappers.lambdaQuery();
        lambdQuote.eq(QuoteEntity::getContractId, finishVO.getContractId());
        lambdQuote.ne(QuoteEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode());
        lambdQuote.ne(QuoteEntity::getBillState, BillStateEnum.COMMITED_STATE.getBillStateCode());
        int quoteNum = quoteService.count(lambdQuote);
        if (quoteNum > 0) {
            return CommonResponse.error("该合同存在未生效的报量单，不能做竣工结算!");
        }
        // Supplementary contracts point back to this contract through mainContractId and carry
        // supplementFlag 1; any of them not passed or committed blocks the settlement.
        LambdaQueryWrapper<ContractEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(ContractEntity::getMainContractId, finishVO.getContractId());
        lambda.ne(ContractEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode());
        lambda.ne(ContractEntity::getBillState, BillStateEnum.COMMITED_STATE.getBillStateCode());
        lambda.eq(ContractEntity::getSupplementFlag, 1);
        int conNum = contractService.count(lambda);
        if (conNum > 0) {
            return CommonResponse.error("该合同存在未生效的补充协议，不能做竣工结算单!");
        }

        // At most one settlement per contract: count the other settlements that reference the same
        // contract.
        LambdaQueryWrapper<FinishEntity> lambdaQuery = Wrappers.lambdaQuery();
        lambdaQuery.eq(FinishEntity::getContractId, finishVO.getContractId());
        // On update the bill's own row is excluded so re-saving it does not count itself; for a
        // new bill (null id) every existing settlement for the contract counts.
        if(finishVO.getId() != null && finishVO.getId() > 0l){
            lambdaQuery.ne(BaseEntity::getId, finishVO.getId());
        }
        int num = count(lambdaQuery);
        if (num > 0) {
            return CommonResponse.error("该合同已做过竣工结算单!");
        }

        FinishEntity finishEntity = BeanMapper.map(finishVO, FinishEntity.class);
        super.saveOrUpdate(finishEntity, false);
        // Runs only after the save and is keyed by the VO's contractId, not by the contract entity
        // loaded above.
        LambdaUpdateWrapper<ContractEntity> updateWrapper = new LambdaUpdateWrapper();
        updateWrapper.set(ContractEntity::getIsFinish, 1);
        updateWrapper.eq(BaseEntity::getId, finishVO.getContractId());
        contractService.update(updateWrapper);
        // Mapped from the saved entity rather than the input VO, so the response reflects whatever
        // saveOrUpdate left on the entity.
        FinishVO vo = BeanMapper.map(finishEntity, FinishVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

}
