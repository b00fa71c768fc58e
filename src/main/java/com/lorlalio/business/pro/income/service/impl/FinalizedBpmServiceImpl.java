/*
 * Keeps a contract, the settlement pool and the project status in step with a finalization bill's
 * approval, as a Spring bean named finalized that implements the shared bill-state hooks. Before
 * final approval, a bill whose stage equals the 终审 code sets its contract to 已终止 with isFinish 1.
 * After approval, a stage "4" bill re-pushes an already pushed contract with "3", pushes itself to
 * the settlement pool, then sets the project status to "9". Withdrawal goes the other way.
 * beforeAbstainingProcessor pushes the contract with "2" and deletes the settlement, then
 * afterAbstainingProcessor refuses if another bill has a higher stage and otherwise reopens the
 * contract.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.pro.income.bean.ContractRegisterEntity;
import com.lorlalio.business.pro.income.bean.FinalizedEntity;
import com.lorlalio.business.pro.income.enums.ContractStatusEnum;
import com.lorlalio.business.pro.income.enums.FinalStageEnum;
import com.lorlalio.business.pro.income.service.IContractRegisterService;
import com.lorlalio.business.pro.income.service.IFinalizedService;
import com.lorlalio.business.pro.income.vo.ContractRegisterVO;
import com.lorlalio.business.pro.income.vo.FinalizedVO;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("finalized")
public class FinalizedBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IFinalizedService service;
    @Autowired
    private IContractRegisterService registerService;
    @Autowired
    private IProjectSetApi projectSetApi;

    /**
     * Submit and send-back hooks do nothing for this bill type and let the workflow continue.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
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
        logger.info("终审回写合同状态开始");
        FinalizedEntity entity = service.selectById(billId);
        // 定案
        if(Objects.equals(FinalStageEnum.终审.getCode(), entity.getFinalStage())){
            // An update wrapper writes only the status and isFinish columns of the matching
            // contract. Bills at any other stage leave the contract unchanged here.
            LambdaUpdateWrapper<ContractRegisterEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.set(ContractRegisterEntity::getContractStatus, ContractStatusEnum.已终止.getCode());
            wrapper.set(ContractRegisterEntity::getIsFinish, 1);
            wrapper.eq(ContractRegisterEntity::getId, entity.getContractId());
            registerService.update(wrapper);
        }
        logger.info("终审回写合同结束");
        return CommonResponse.success();
    }

    /**
     * 审批通过后推送合同池、结算池并更新项目结算状态
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        FinalizedEntity entity = service.selectById(billId);
        // The contract is read for every stage but is used only inside the stage "4" branch.
        ContractRegisterEntity contractRegisterEntity = registerService.selectById(entity.getContractId());
        // 定案等于4
        if("4".equals(entity.getFinalStage())){
            // 如果当前合同是已推送状态，则修改合同状态
            if("sucPushed".equals(contractRegisterEntity.getBillPushFlag())){
                // Only contracts flagged sucPushed are re-pushed. A failed push returns an error
                // before anything reaches the settlement pool.
                boolean pushResult = service.pushContract(BeanMapper.map(contractRegisterEntity, ContractRegisterVO.class), "3");
                if(!pushResult){
                    return CommonResponse.error("推送合同池失败");
                }
            }

            // 推送结算池
            FinalizedVO settlementVO = BeanMapper.map(entity, FinalizedVO.class);
            // On failure any contract pool push is sent back with status "2" and the error is
            // returned, and the project status is left as it was.
            boolean pool = service.pushSettleToPool(settlementVO);
            if(!pool){
                if("sucPushed".equals(contractRegisterEntity.getBillPushFlag())){
                    service.pushContract(BeanMapper.map(contractRegisterEntity, ContractRegisterVO.class), "2");
                }
                return CommonResponse.error("推送结算池失败");
            }
            // 项目管理修改工程状态为已决算
            CommonResponse<String> res = projectSetApi.changeProjectStatus(entity.getProjectId(), null, null, "9", null, null);
            // Unlike the push failures above, which return an error response, a failed status
            // change throws. Nothing here sends back the contract or settlement pushes already
            // made.
            if (!res.isSuccess()) {
                logger.info("工程定案【{}】更新【项目池】结算状态为已决算失败，失败原因：{}", entity.getBillCode(), res.getMsg());
                throw new BusinessException("工程定案【" + entity.getBillCode() + "】更新【项目池】结算状态为已决算失败，失败原因：" + res.getMsg());
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        FinalizedEntity entity = service.selectById(billId);
        ContractRegisterEntity contractRegisterEntity = registerService.selectById(entity.getContractId());
        // 定案
        if("4".equals(entity.getFinalStage())){
            // 如果当前合同是已推送状态，则修改合同状态
            if("sucPushed".equals(contractRegisterEntity.getBillPushFlag())){
                // Uses "2", the same status afterApprovalProcessor uses to send back a contract
                // push. A failed push returns before the settlement is deleted.
                boolean pushResult = service.pushContract(BeanMapper.map(contractRegisterEntity, ContractRegisterVO.class), "2");
                if(!pushResult){
                    return CommonResponse.error("弃审推送合同池失败");
                }
            }

            // 从结算池删除
            boolean pool = service.delSettleFromPool(billId);
            // If the deletion fails, the contract push above has already gone out when the error
            // is returned.
            if(!pool){
                return CommonResponse.error("弃审推送结算池失败");
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("撤回回写合同终审标识开始");
        FinalizedEntity entity = service.selectById(billId);
        // Selects the other bills on the same contract, also on the same project when this bill
        // has one. The bill itself is excluded by id.
        LambdaQueryWrapper<FinalizedEntity> wrapper = new LambdaQueryWrapper<>();
        if(!Objects.equals(null, entity.getProjectId())){
            wrapper.eq(FinalizedEntity::getProjectId, entity.getProjectId());
        }
        wrapper.eq(FinalizedEntity::getContractId, entity.getContractId());
        wrapper.ne(BaseEntity::getId, entity.getId());
        List<FinalizedEntity> list = service.list(wrapper);
        // 校验合同下定案数据定案阶段
        long count = list.stream().filter(e -> !e.getFinalStage().equals(entity.getFinalStage())).filter(e -> Integer.parseInt(e.getFinalStage()) > Integer.parseInt(entity.getFinalStage())).count();
        if(count > 0){
            throw new BusinessException("当前合同存在其他定案阶段，不允许撤回！");
        }


        // Reverses beforeApprovalProcessor by setting isFinish back to 0 and the status to 履约中. As
        // before, it writes only those two columns.
        if(Objects.equals(FinalStageEnum.终审.getCode(), entity.getFinalStage())){
            LambdaUpdateWrapper<ContractRegisterEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.set(ContractRegisterEntity::getIsFinish, 0);
            updateWrapper.set(ContractRegisterEntity::getContractStatus, ContractStatusEnum.履约中.getCode());
            updateWrapper.eq(ContractRegisterEntity::getId, entity.getContractId());
            registerService.update(updateWrapper);
        }
        logger.info("撤回回写合同终审标识开始");
        return CommonResponse.success();
    }

}
