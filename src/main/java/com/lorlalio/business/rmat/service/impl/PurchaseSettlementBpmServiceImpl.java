/*
 * Workflow callbacks for purchase settlements, registered under the bean name
 * "purchaseSettlement". On approval, the settlement's offset, settlement and taxed settlement
 * amounts are added to its purchase contract's running totals, after a check that the offset fits
 * within the unused prepayment; then cost is pushed. On rollback, the same three amounts are
 * subtracted from the contract and cost is pulled by bill id. Before rollback, a gate allows it
 * only if the bill-type service reports the bill is not quoted, no later committed or passed
 * settlement exists for the same contract and org, and no settlement of that contract and org is
 * in any other state. Null amounts on either entity count as zero throughout.
 */
package com.lorlalio.business.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.rmat.bean.PurchaseContractEntity;
import com.lorlalio.business.rmat.bean.PurchaseSettlementEntity;
import com.lorlalio.business.rmat.service.IPurchaseContractService;
import com.lorlalio.business.rmat.service.IPurchaseSettlementService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 结算管理接口
 *
 */
@Service("purchaseSettlement")
public class PurchaseSettlementBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPurchaseContractService purchaseContractService;

    @Autowired
    private IPurchaseSettlementService purchaseSettlementService;

    @Autowired
    private IBillTypeApi billTypeApi;



	@Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode){
        logger.info("进入审批同意后回写--- billId:" + billId + "  state:" + state);

        //获取结算单信息
        PurchaseSettlementEntity settlementEntity = purchaseSettlementService.selectById(billId);
        //定义冲抵、结算、含税结算金额
        BigDecimal offsetMny = settlementEntity.getOffsetMny() == null ? BigDecimal.ZERO : settlementEntity.getOffsetMny();
        BigDecimal settlementMny = settlementEntity.getSettlementMny() == null ? BigDecimal.ZERO : settlementEntity.getSettlementMny();
        BigDecimal settlementTaxMny = settlementEntity.getSettlementTaxMny() == null ? BigDecimal.ZERO : settlementEntity.getSettlementTaxMny();
        //此结算单之前累计冲抵
        BigDecimal sumOffsetMnys = settlementEntity.getSumOffsetMny() == null ? BigDecimal.ZERO : settlementEntity.getSumOffsetMny();
        //此结算单已付款金额
        BigDecimal sumPayMnys = settlementEntity.getSumPayMny() == null ? BigDecimal.ZERO : settlementEntity.getSumPayMny();
        //获取合同 信息
        PurchaseContractEntity contractEntity = purchaseContractService.selectById(settlementEntity.getContractId());
        //冲抵合计
        BigDecimal sumOffsetMny = contractEntity.getSumOffsetMny() == null ? BigDecimal.ZERO : contractEntity.getSumOffsetMny();
        //结算合计
        BigDecimal sumSettlementMny = contractEntity.getSumSettlementMny() == null ? BigDecimal.ZERO : contractEntity.getSumSettlementMny();
        //含税结算合计
        BigDecimal sumSettlementTaxMny = contractEntity.getSumSettlementTaxMny() == null ? BigDecimal.ZERO : contractEntity.getSumSettlementTaxMny();
        //冲抵金额不能超出剩余可冲抵的预付款
	    if (offsetMny.compareTo(sumPayMnys.subtract(sumOffsetMnys)) > 0){
            // Reached when the offset exceeds this settlement's paid amount minus its earlier
            // offset. For example, paid 1000 and earlier offset 300 leave 700, so an offset of 800
            // fails. The method returns before any contract total changes.
            return CommonResponse.error("审批回写异常!该合同冲抵金额已超出预付款金额!");
        }

        // The totals accumulate. For example, a contract settlement total of 5000 plus a
        // settlement of 1200 gives 6200. afterAbstainingProcessor takes the same amounts back off.
        contractEntity.setSumOffsetMny(sumOffsetMny.add(offsetMny));
        contractEntity.setSumSettlementMny(sumSettlementMny.add(settlementMny));
        contractEntity.setSumSettlementTaxMny(sumSettlementTaxMny.add(settlementTaxMny));
        logger.info("业务逻辑完成--" + contractEntity.getSumOffsetMny() + "    --"
                + contractEntity.getSumSettlementTaxMny());

        // The result of this save alone decides the response below.
        Boolean flag = purchaseContractService.saveOrUpdate(contractEntity,false);
        logger.info("业务逻辑完成--返回" + flag);
        //更新成本台帐
        purchaseSettlementService.costPush(settlementEntity);
        // costPush has already run by this point, whatever the contract save returned.
        if(flag){
			return CommonResponse.success();
		}
		return CommonResponse.error("审批回写异常!");
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		// The settlement is loaded first because both count queries use its contract, org and
		// creation time.
		PurchaseSettlementEntity settlementEntity = purchaseSettlementService.selectById(billId);

        //查询单据是否被引用
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());

        if(res.isSuccess()){
            //如果存在比此结算单更晚的已提交或已生效结算单，则不能进行回退操作
            LambdaQueryWrapper<PurchaseSettlementEntity> lambdachange = Wrappers.lambdaQuery();
            //按 合同和组织查询
            lambdachange.eq(PurchaseSettlementEntity::getContractId, settlementEntity.getContractId());
            lambdachange.eq(PurchaseSettlementEntity::getOrgId, settlementEntity.getOrgId());
            // Counts other settlements of the same contract and org that are passed or committed
            // and were created after this one. Rollback is allowed only for the latest such
            // settlement.
            lambdachange.in(PurchaseSettlementEntity::getBillState, new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(),
                            BillStateEnum.COMMITED_STATE.getBillStateCode()});
            lambdachange.gt(PurchaseSettlementEntity::getCreateTime, settlementEntity.getCreateTime());
            lambdachange.ne(PurchaseSettlementEntity::getId, billId);
            //存在时间晚的结算单
            long num = purchaseSettlementService.count(lambdachange);
            if(num > 0){
                return CommonResponse.error("审批回写异常!该合同不是最新的结算日期，不能回退!");
            }

            //如果该合同所在组织下存在未生效的单据，那么不允许回退
            LambdaQueryWrapper<PurchaseSettlementEntity> lambdachange2 = Wrappers.lambdaQuery();
            //按 合同和组织查询
            lambdachange2.eq(PurchaseSettlementEntity::getContractId, settlementEntity.getContractId());
            lambdachange2.eq(PurchaseSettlementEntity::getOrgId, settlementEntity.getOrgId());
            // Any settlement of this contract and org in a state other than passed or committed
            // blocks the rollback. This query does not exclude billId.
            lambdachange2.notIn(PurchaseSettlementEntity::getBillState, new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(),
                            BillStateEnum.COMMITED_STATE.getBillStateCode()});
            //存在未生效的结算单
            long nums = purchaseSettlementService.count(lambdachange2);
            if(nums > 0){
                return CommonResponse.error("审批回写异常!该合同该组织下已存在未生效的结算单,不允许撤回!");
            }

            // Success only when the quote check passed and both counts are zero.
            return CommonResponse.success();
        }else{
		    // The bill-type service's message is passed through unchanged.
		    return CommonResponse.error(res.getMsg());
        }
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		// Reverses afterApprovalProcessor. No offset check is done here, and the totals can go
		// below zero.
		logger.info("进入同意后回写--- billId:" + billId + "  state:" + state);

        //获取结算单信息
        PurchaseSettlementEntity settlementEntity = purchaseSettlementService.selectById(billId);

        BigDecimal offsetMny = settlementEntity.getOffsetMny() == null ? BigDecimal.ZERO : settlementEntity.getOffsetMny();
        BigDecimal settlementMny = settlementEntity.getSettlementMny() == null ? BigDecimal.ZERO : settlementEntity.getSettlementMny();
        BigDecimal settlementTaxMny = settlementEntity.getSettlementTaxMny() == null ? BigDecimal.ZERO : settlementEntity.getSettlementTaxMny();
        //获取合同
        PurchaseContractEntity contractEntity = purchaseContractService.selectById(settlementEntity.getContractId());
        BigDecimal sumOffsetMny = contractEntity.getSumOffsetMny() == null ? BigDecimal.ZERO : contractEntity.getSumOffsetMny();
        BigDecimal sumSettlementMny = contractEntity.getSumSettlementMny() == null ? BigDecimal.ZERO : contractEntity.getSumSettlementMny();
        BigDecimal sumSettlementTaxMny = contractEntity.getSumSettlementTaxMny() == null ? BigDecimal.ZERO : contractEntity.getSumSettlementTaxMny();

        // For example, a settlement total of 6200 minus this bill's 1200 returns 5000.
        contractEntity.setSumOffsetMny(sumOffsetMny.subtract(offsetMny));
        contractEntity.setSumSettlementMny(sumSettlementMny.subtract(settlementMny));
        contractEntity.setSumSettlementTaxMny(sumSettlementTaxMny.subtract(settlementTaxMny));
        logger.info("业务逻辑完成--" + contractEntity.getSumOffsetMny() + "    --"
                + contractEntity.getSumSettlementTaxMny());

        Boolean flag = purchaseContractService.saveOrUpdate(contractEntity,false);
        logger.info("业务逻辑完成--返回" + flag);

        //更新成本台帐
        purchaseSettlementService.pullCost(billId);

        if(flag){
			return CommonResponse.success();
		}
		return CommonResponse.error("审批回写异常!");
	}
}
