/*
 * Connects settlement bills of other contracts to the bill-state workflow as the "otherSettle"
 * business service. Work happens only around approval and abandonment of approval. Before
 * approval, the bill or its contract is pushed to a pool. After approval, the settled amounts are
 * added to the parent contract's totals. Before abandonment, the push is reversed and the amounts
 * are subtracted. The settle service loads bills and performs pushes, and the contract service
 * loads and saves the parent contract.
 */
package com.lorlalio.business.steelstructure.other.service.impl;

import com.lorlalio.business.other.bean.OtherContractEntity;
import com.lorlalio.business.other.bean.OtherSettleEntity;
import com.lorlalio.business.steelstructure.other.service.IOtherContractService;
import com.lorlalio.business.steelstructure.other.service.IOtherSettleService;
import com.lorlalio.business.other.vo.OtherContractVO;
import com.lorlalio.business.other.vo.OtherSettleVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName OtherSettleBpmServiceImpl
 * @desc 钢构其他合同结算service
 */
@Service("otherSettle")
public class OtherSettleBpmServiceImpl implements ICommonBusinessService {

    /**
     * Loads the parent contract through the settlement's contractId and saves its updated totals
     * and status.
     */
    @Autowired
    private IOtherContractService contractService;

    /**
     * Loads settlement bills and sends contracts or settlements to the pools.
     */
    @Autowired
    private IOtherSettleService service ;

    /**
     * 提交前
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Nothing is checked here, so submission never fails because of this service.
        return CommonResponse.success();
    }

    /**
     * 提交后
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 回写前
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 回写后
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批回退前
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @param sign
     * @return
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * 前处理器
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill and its contract are dereferenced without null checks, so both must exist for
        // billId.
        OtherSettleEntity entity = service.selectById(billId) ;
        OtherContractEntity contractEntity = contractService.selectById(entity.getContractId()) ;

        // 推送，判断是否需要推送，若不需要推送跳过推送步骤
        if("1".equals(entity.getSettleType())){
            if("sucPushed".equals(contractEntity.getBillPushFlag())){
                // Sends code "3" on approval, while abandonment sends "2" for the same contract.
                boolean pushResult = service.pushContract(BeanMapper.map(contractEntity, OtherContractVO.class), "3") ;
                if(!pushResult){
                    return CommonResponse.error("推送合同池失败");
                }
            }
        }else{
            OtherSettleVO settlementVO = BeanMapper.map(entity, OtherSettleVO.class) ;
            boolean pool = service.pushSettleToPool(settlementVO) ;
            if(!pool){
                // An error here stops approval before any contract amount changes, because the
                // sums are updated only after approval.
                return CommonResponse.error("推送结算池失败");
            }
        }
        return CommonResponse.success();
    }

    /**
     * 后处理器
     *
     * @return
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        OtherSettleEntity otherSettleEntity = service.selectById(billId) ;
        OtherContractEntity contractEntity = contractService.selectById(otherSettleEntity.getContractId()) ;

        // A null amount counts as zero on either side, so add never sees null. For example, a
        // settlement tax amount of 200 with a null contract sum gives 200, and with a sum of 1000
        // it gives 1200.
        BigDecimal quoteTaxMny = otherSettleEntity.getSettleTaxMny() == null ? BigDecimal.ZERO : otherSettleEntity.getSettleTaxMny() ;
        BigDecimal sumQuoteTaxMny = contractEntity.getSumSettleTaxMny() == null ? BigDecimal.ZERO : contractEntity.getSumSettleTaxMny() ;
        contractEntity.setSumSettleTaxMny(quoteTaxMny.add(sumQuoteTaxMny));


        BigDecimal quoteMny = otherSettleEntity.getSettleMny() == null ? BigDecimal.ZERO : otherSettleEntity.getSettleMny() ;
        BigDecimal sumQuoteMny = contractEntity.getSumSettleMny() == null ? BigDecimal.ZERO : contractEntity.getSumSettleMny() ;
        contractEntity.setSumSettleMny(quoteMny.add(sumQuoteMny));
        // Only settleType "1" changes the contract status, to "3". Abandonment sets it to "2".
        if("1".equals(otherSettleEntity.getSettleType())){
            contractEntity.setContractStatus("3");
        }
        // A single update stores both sums and the status together.
        contractService.updateById(contractEntity);
        return CommonResponse.success();
    }

    /**
     * 弃审前处理器
     *
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        OtherSettleEntity quoteEntity = service.selectById(billId);
        OtherContractEntity contractEntity = contractService.selectById(quoteEntity.getContractId()) ;

        // 推送，判断是否需要推送，若不需要推送跳过推送步骤
        if("1".equals(quoteEntity.getSettleType())){
            // Mirrors the approval push, but only a contract flagged "sucPushed" is sent, and it
            // is sent with code "2".
            if("sucPushed".equals(contractEntity.getBillPushFlag())){
                boolean pushResult = service.pushContract(BeanMapper.map(contractEntity, OtherContractVO.class), "2") ;
                if(!pushResult){
                    return CommonResponse.error("弃审推送合同池失败");
                }
            }
        }else{
            // Every other settleType had this bill pushed to the settlement pool on approval, so it is removed here.
            boolean pool = service.delSettleFromPool(billId) ;
            if(!pool){
                return CommonResponse.error("弃审推送结算池失败");
            }
        }
        // The pool reversal runs first, so a failed push returns an error before the contract
        // totals are touched. For example, a contract sum of 1200 less a settlement of 200 leaves
        // 1000. Null amounts again count as zero.
        BigDecimal quoteTaxMny = quoteEntity.getSettleTaxMny() == null ? BigDecimal.ZERO : quoteEntity.getSettleTaxMny() ;
        BigDecimal sumQuoteTaxMny = contractEntity.getSumSettleTaxMny() == null ? BigDecimal.ZERO : contractEntity.getSumSettleTaxMny() ;
        contractEntity.setSumSettleTaxMny(sumQuoteTaxMny.subtract(quoteTaxMny));


        BigDecimal quoteMny = quoteEntity.getSettleMny() == null ? BigDecimal.ZERO : quoteEntity.getSettleMny() ;
        BigDecimal sumQuoteMny = contractEntity.getSumSettleMny() == null ? BigDecimal.ZERO : contractEntity.getSumSettleMny() ;

        contractEntity.setSumSettleMny(sumQuoteMny.subtract(quoteMny));

        // Undoes the approval status change for settleType "1" only.
        if("1".equals(quoteEntity.getSettleType())){
            contractEntity.setContractStatus("2");
        }


        // Saves the reduced sums and any status change in one update.
        contractService.updateById(contractEntity);
        return CommonResponse.success();
    }

    /**
     * 弃审后处理器
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Nothing remains to do after abandonment, because the reversal already happened in the
        // before-abandonment step.
        return CommonResponse.success();
    }

}
