/*
 * Handles bill-state callbacks for settlement bills, registered under the bean name settle; only
 * the after-approval, before-unapproval and after-unapproval hooks do work, and every other hook
 * returns success. On approval it stamps the committer and may terminate the contract. It then
 * marks the source bills the settlement draws on as settled via writeSettleFlag, and pushes the
 * settlement to the fund pool and the supplier center, recording each outcome in a push flag.
 * Before unapproval it allows only the newest settlement of a contract whose settlements are all
 * in state 1 or 3. After unapproval it sets the contract to 履约中, writes 0 to the source flags and
 * removes the pool and supplier data.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.assist.rmat.bean.ContractEntity;
import com.lorlalio.business.assist.rmat.bean.LoseEntity;
import com.lorlalio.business.assist.rmat.bean.RentCalculateEntity;
import com.lorlalio.business.assist.rmat.bean.RestituteEntity;
import com.lorlalio.business.assist.rmat.bean.SettleEntity;
import com.lorlalio.business.assist.rmat.bean.SettleLeaseEntity;
import com.lorlalio.business.assist.rmat.bean.SettleLoseEntity;
import com.lorlalio.business.assist.rmat.bean.SettleRepairEntity;
import com.lorlalio.business.assist.rmat.bean.SettleScrapEntity;
import com.lorlalio.business.assist.rmat.enums.BillPushStatusEnum;
import com.lorlalio.business.assist.rmat.enums.BillTypeEnum;
import com.lorlalio.business.assist.rmat.enums.PerformanceStatusEnum;
import com.lorlalio.business.assist.rmat.service.IContractService;
import com.lorlalio.business.assist.rmat.service.ILoseService;
import com.lorlalio.business.assist.rmat.service.IRentCalculateService;
import com.lorlalio.business.assist.rmat.service.IRestituteService;
import com.lorlalio.business.assist.rmat.service.ISettleService;
import com.lorlalio.business.assist.rmat.vo.SettleVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("settle")
public class SettleBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Settlement service used by all three working hooks to load, update, push and unpush
     * settlement bills.
     */
    @Autowired
    private ISettleService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IRentCalculateService calculateService;

    @Autowired
    private IRestituteService restituteService;

    @Autowired
    private ILoseService loseService;

    @Autowired
    private IContractService contractService;

    @Autowired
    private IExecutionApi executionApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billType, String cammandId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billType, String cammandId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billType, String cammandId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billType, String cammandId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer billType, String cammandId, String code) {
        return CommonResponse.success();
    }

    /* 审批前 */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer billType, String cammandId) {
        return CommonResponse.success();
    }
    /* 审批后 */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer billType, String cammandId) {
        // The settlement is loaded first because its contract id, settle type, child lists and
        // push data drive the steps below; the wrapper built from here gathers the column changes,
        // which the single update at the end applies.
        SettleEntity settleEntity = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        LambdaUpdateWrapper<SettleEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(SettleEntity::getId, billId);
        wrapper.set(SettleEntity::getCommitDate, new Date());
        wrapper.set(SettleEntity::getCommitUserCode, userContext.getUserCode());
        wrapper.set(SettleEntity::getCommitUserName, userContext.getUserName());

        ContractEntity contractEntity = contractService.getById(settleEntity.getContractId());
        // Only settle type "1" ends the contract, by setting PerformanceStatusEnum.已终止 and saving
        // the whole loaded contract; other types leave the contract untouched.
        if(Objects.equals(settleEntity.getSettleType(), "1")){
            contractEntity.setPerformanceStatus(PerformanceStatusEnum.已终止.getCode());
            contractService.saveOrUpdate(contractEntity);
        }

        // Flag 1 marks each rent calculation, restitute and lose bill listed in the settlement as
        // settled; afterAbstainingProcessor writes 0 to release them.
        writeSettleFlag(settleEntity, 1);

        /* 推送资金池 */
        Boolean poolRes = service.pushSettleToPool(BeanMapper.map(settleEntity, SettleVO.class));
        // A failed pool push does not stop the approval; its outcome is only kept in the pool
        // flag.
        wrapper.set(SettleEntity::getPushPoolFlag, poolRes ? BillPushStatusEnum.推送成功.getStatus() : BillPushStatusEnum.未成功推送.getStatus());

        /* 推送协同服务 */
        Boolean pushResult = service.pushBillToSupCenter(settleEntity);
        // Unlike the pool flag, this flag is read again on unapproval: only bills marked 推送成功 here
        // get their supplier copy deleted there.
        if(pushResult){
            wrapper.set(SettleEntity::getBillPushFlag, BillPushStatusEnum.推送成功.getStatus());
        }else {
            logger.error("单据-{}id-{}推送供应商服务失败", BillTypeEnum.辅料中心租入合同结算单.getName(),billId);
            wrapper.set(SettleEntity::getBillPushFlag, BillPushStatusEnum.未成功推送.getStatus());
        }
        // The commit stamp and both push flags are written here in one statement keyed by billId;
        // the contract and source-flag changes were already saved earlier.
        service.update(wrapper);
        return CommonResponse.success();
    }

    /* 弃审前- 主要用于判断当前单据能不能弃审 */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer billType, String cammandId) {
        /** 可以弃审的条件: 1.该合同下的结算单均为审批通过状态；2.当前单据是最新一期单据(创建时间) */
        SettleEntity entity = service.selectById(billId);
        // Loads every settlement of the same contract, newest creation time first, so index 0 is
        // the latest period.
        LambdaQueryWrapper<SettleEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SettleEntity::getContractId, entity.getContractId());
        wrapper.orderByDesc(SettleEntity::getCreateTime);
        List<SettleEntity> list = service.list(wrapper);
        // Counts settlements whose state is neither 1 nor 3; a single such bill anywhere under the
        // contract, this one included, blocks the unapproval.
        long count = list.stream().filter(e -> e.getBillState() != 1 && e.getBillState() != 3).count();
        if (count > 0){
            throw new BusinessException("当前单据存在非审批通过的单据，不能撤回/弃审！");
        }
        // Example: settlements A then B are created for one contract and both approved, so the
        // list is [B, A]; unapproving A throws here while B passes. The emptiness check guards
        // get(0).
        if (ListUtil.isNotEmpty(list) && !Objects.equals(list.get(0).getId(), billId)) {
            throw new BusinessException("只能撤回/弃审最新一期的结算单！");
        }
        return CommonResponse.success();
    }
    /* 弃审后 */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer billType, String cammandId) {
        /* 平台回调查询被引用情况 */
        CommonResponse<String> res = billTypeApi.checkQuote(cammandId, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        // A non-success answer from checkQuote means a downstream bill references this one;
        // returning here comes before any write, so the settlement and contract stay unchanged.
        if(!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        SettleEntity entity = service.selectById(billId);

        /* 更新合同状态为履约中 */
        LambdaUpdateWrapper<ContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // The contract is set to 履约中 whatever the settle type was, so a contract that was never
        // terminated is written as well.
        updateWrapper.set(ContractEntity::getPerformanceStatus, PerformanceStatusEnum.履约中.getCode());
        updateWrapper.eq(ContractEntity::getId, entity.getContractId());
        contractService.update(updateWrapper);

        // Flag 0 releases the source bills that approval marked with 1.
        writeSettleFlag(entity, 0);

        /* 资金池删除推送数据 */
        boolean unPushRes = service.delSettleFromPool(entity.getId());
        // A failed pool removal does not stop the unapproval; only a successful one clears the pool
        // flag.
        if(unPushRes){
            entity.setPushPoolFlag(BillPushStatusEnum.未成功推送.getStatus());
        }

        // Only a bill whose supplier push succeeded at approval has a copy to delete; otherwise
        // this block is skipped and only the final save runs.
        if(BillPushStatusEnum.推送成功.getStatus().equals(entity.getBillPushFlag())){
            /* 供应商删除推送数据 */
            boolean pushResult = service.delPushBill(entity);
            // When this error is returned, the contract status, the source flags and the pool
            // removal above have already been carried out.
            if(!pushResult){
                return CommonResponse.error("弃审前回调失败，单据作废协同服务失败！");
            }
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
            service.saveOrUpdate(entity, false);
        }
        // Saves the entity with any cleared pool flag; when the supplier block ran, the entity is
        // saved a second time here.
        service.saveOrUpdate(entity);
        return CommonResponse.success();
    }

    /**
     * Writes one settle flag value to every source bill named by the settlement's child lists,
     * using each child row's source id. Repair and scrap rows both point at restitute bills, so
     * their ids are merged into one update, while lease rows point at rent calculations and lose
     * rows at lose bills. Each update runs only when its id list has entries, so no statement is
     * issued with an empty IN clause.
     */
    public void writeSettleFlag(SettleEntity entity, Integer settleFlag){
        /* 处理租金计算单 */
        List<Long> leaseIdsList = new ArrayList<>();
        // The child lists must already be on the entity passed in, because this method does not
        // load them; a list without entries simply skips its update.
        List<SettleLeaseEntity> leaseList = entity.getLeaseList();
        if(ListUtil.isNotEmpty(leaseList)){
            leaseIdsList.addAll(leaseList.stream().map(SettleLeaseEntity::getSourceId).collect(Collectors.toList())
            );
        }
        if(ListUtil.isNotEmpty(leaseIdsList)){
            LambdaUpdateWrapper<RentCalculateEntity> leaseWrapper = new LambdaUpdateWrapper<>();
            leaseWrapper.set(RentCalculateEntity::getSettleFlag, settleFlag);
            leaseWrapper.in(RentCalculateEntity::getId, leaseIdsList);
            calculateService.update(leaseWrapper);
        }

        /* 处理退场检修单、退场报废单 */
        List<Long> restituteIdsList = new ArrayList<>();
        List<SettleRepairEntity> repairList = entity.getRepairList();
        if(ListUtil.isNotEmpty(repairList)){
            restituteIdsList.addAll(repairList.stream().map(SettleRepairEntity::getSourceId).collect(Collectors.toList())
            );
        }
        // Scrap ids are appended to the same list as repair ids. Example: repair sources [5] and
        // scrap sources [9] give one restitute update for ids [5, 9].
        List<SettleScrapEntity> scrapList = entity.getScrapList();
        if(ListUtil.isNotEmpty(scrapList)){
            restituteIdsList.addAll(scrapList.stream().map(SettleScrapEntity::getSourceId).collect(Collectors.toList())
            );
        }
        if(ListUtil.isNotEmpty(restituteIdsList)){
            LambdaUpdateWrapper<RestituteEntity> restituteWrapper = new LambdaUpdateWrapper<>();
            restituteWrapper.set(RestituteEntity::getSettleFlag, settleFlag);
            restituteWrapper.in(RestituteEntity::getId, restituteIdsList);
            restituteService.update(restituteWrapper);
        }

        /* 处理丢失单 */
        List<SettleLoseEntity> loseList = entity.getLoseList();
        // Lose rows follow the same pattern; a settlement with no lose rows issues no lose update.
        List<Long> loseIdsList = new ArrayList<>();
        if(ListUtil.isNotEmpty(loseList)){
            loseIdsList.addAll(loseList.stream().map(SettleLoseEntity::getSourceId).collect(Collectors.toList())
            );
        }
        if(ListUtil.isNotEmpty(loseIdsList)){
            LambdaUpdateWrapper<LoseEntity> loseWrapper = new LambdaUpdateWrapper<>();
            loseWrapper.set(LoseEntity::getSettleFlag, settleFlag);
            loseWrapper.in(LoseEntity::getId, loseIdsList);
            loseService.update(loseWrapper);
        }
    }
}
