/*
 * Handles the workflow callbacks for contract payment applications, registered as the
 * "payContract" business service. The submit hooks and the pre-approval hook do nothing. After
 * approval, the application may be pushed to the data center, its settlement lines' requested
 * amounts are added to the settlements held by the contract module, and the approval time is
 * stamped. Before withdrawal three checks must pass. After withdrawal the same amounts are
 * subtracted, the data-center record, pay records, salary grants and bank flows are removed, and
 * the application returns to pay status 1. writeBackSumApplyMny serves both directions and picks
 * the contract module by contract type 1 to 6.
 */
package com.lorlalio.business.finance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.bank.service.IBankFlowService;
import com.lorlalio.business.equipment.api.IEquipmentContractApi;
import com.lorlalio.business.equipment.api.ISettlementApi;
import com.lorlalio.business.equipment.vo.SettlementVO;
import com.lorlalio.business.finance.bean.PayContractEntity;
import com.lorlalio.business.finance.bean.PayContractSettleEntity;
import com.lorlalio.business.finance.bean.PayContractSummaryEntity;
import com.lorlalio.business.finance.enums.ReceiveInvoiceFlagConst;
import com.lorlalio.business.finance.service.IPayContractSalaryService;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.business.finance.service.IPayContractSettleService;
import com.lorlalio.business.finance.service.IPayContractSummaryService;
import com.lorlalio.business.finance.service.IPayRecordSalaryGrantService;
import com.lorlalio.business.finance.service.IPayRecordService;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.finance.utils.NumberToCN;
import com.lorlalio.business.finance.utils.SpringEnvUtil;
import com.lorlalio.business.finance.vo.PayContractVO;
import com.lorlalio.business.material.api.IMaterialContractApi;
import com.lorlalio.business.material.api.IMaterialSettlementApi;
import com.lorlalio.business.other.api.IOtherContractApi;
import com.lorlalio.business.other.vo.OtherSettleVO;
import com.lorlalio.business.rmat.api.IRmatContractApi;
import com.lorlalio.business.rmat.vo.RmatSettlementVO;
import com.lorlalio.business.sub.api.ISubContractApi;
import com.lorlalio.business.sub.api.ISubContractForPayApi;
import com.lorlalio.business.sub.vo.SubSettleVO;
import com.lorlalio.foundation.share.util.PSRMResponse;
import com.lorlalio.foundation.share.util.PSRMRestUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payContract")
public class PayContractBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Reads and updates payment applications, and performs the data-center save and the downstream
     * payment application after approval.
     */
    @Autowired
    private IPayContractService service;

    @Autowired
    private IPayContractSettleService settleService;

    @Autowired
    private IPayRecordService recordService;

    @Autowired
    private ISubContractForPayApi subApi;

    @Autowired
    private IEquipmentContractApi equipmentApi;

    @Autowired
    private ISettlementApi equipmentSettleApi;

    @Autowired
    private IMaterialSettlementApi materialApi;

    @Autowired
    private IRmatContractApi rmatContractApi;

    @Autowired
    private IOtherContractApi otherContractApi;

    /**
     * Its isRunMode result decides whether any data-center call is made, both after approval and
     * after withdrawal.
     */
    @Autowired
    private PSRMRestUtil psrmRestUtil;

    @Autowired
    private IPayRecordSalaryGrantService grantService;

    @Autowired
    private IPayContractSummaryService payContractSummaryService;

    @Autowired
    private IPayContractSalaryService payContractSalaryService;

    @Autowired
    private IBankFlowService bankFlowService;

    @Autowired
    private ISubContractApi subContractApi;

    @Autowired
    private IMaterialContractApi materialContractApi;

    /**
     * Needs no checks or side effects on submit, so it returns success; the next two hooks do the
     * same.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String billTypeCode) {
        // Loads the application once; the wrapper below collects every column change so that a
        // single update at the end persists them, except on the data-center failure path.
        PayContractEntity entity = service.selectById(id);
        LambdaUpdateWrapper<PayContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(PayContractEntity::getId, id);
        //推送数据中心
        if(psrmRestUtil.isRunMode() && (entity.getContractType() == 1 || entity.getContractType() == 4)){
            //外部施工合同或物资合同付款单推送数据中心，其余付款单不推送
            PSRMResponse resp = service.saveOrUpdatePsrmObj(BeanMapper.map(entity, PayContractVO.class));
            //更新表
            updateWrapper.set(resp.isSuccess(), PayContractEntity::getPsrmCode, resp.getPsrmCode());
            // The return code and the full response are recorded whether or not the push
            // succeeded; the code column above is only set on success.
            updateWrapper.set(PayContractEntity::getPsrmReturncode, resp.getReturncode());
            updateWrapper.set(PayContractEntity::getPsrmReturndata, JSONObject.toJSONString(resp));

            // On failure the response columns are saved and the callback stops, so settlement
            // amounts are not written back and the approval time stays unset.
            if (!resp.isSuccess()) {
                service.update(updateWrapper);
                return CommonResponse.error("数据中台操作失败" + JSONObject.toJSONString(resp));
            }
        }
        // Adds each settlement line's requested amount to its source settlement before the
        // approval time is stamped.
        writeBackSumApplyMny(id, entity, true);
        updateWrapper.set(PayContractEntity::getApproveTime, new Date());
        updateWrapper.set(PayContractEntity::getUrgeTime, null);
        service.update(updateWrapper);
        // Runs last, after the approval columns have been written.
        pushKindeePaymentApply(id, state);
        return CommonResponse.success("回调处理成功！");
    }

    /**
     * 推送金蝶系统
     * @param id
     * @param state
     */
    private void pushKindeePaymentApply(Long id, Integer state){
        // Returns whenever the active environment name contains "prod", so the downstream
        // application is created only in other environments, and there only for states 1 and 3.
        String env = SpringEnvUtil.getEnv();
        if(env.contains("prod")){
            return;
        }
        if(state == 1 || state == 3){
            service.createKingdeePaymentApply(id);
        }
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billTypeCode) {
        // The three checks run in order, and the first failure decides the message: a newer
        // application on the same contract and org, then any application of that contract and org
        // not in bill state 1 or 3, then the prepayment offset.
        PayContractEntity entity = service.selectById(id);
        if (!validateApproveTime(entity)) {
            return CommonResponse.error("该合同在本组织下非最新付款申请，不能撤回!");
        }
        if (!validateEffective(entity)) {
            return CommonResponse.error("该合同在本组织下存在未生效付款申请，不能撤回!");
        }
        //预付款
        if (entity.getFeeType() != null && entity.getFeeType() == 1L && entity.getPayStatus() == 2 && !validatePrepayMny(entity)) {
            return CommonResponse.error("该合同付款申请已被结算单预付款抵扣引用,不能弃审!");
        }
        return CommonResponse.success("校验通过");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billTypeCode) {
        PayContractEntity entity = service.selectById(id);
        // A blank code means nothing is deleted from the data center, as when the approval push
        // did not run or did not succeed.
        if(psrmRestUtil.isRunMode() && StringUtils.isNotBlank(entity.getPsrmCode())){
            PSRMResponse psrmResponse = psrmRestUtil.disableOrDelObj(entity.getPsrmCode(), "dmp.paymentrequest.del");
            // On failure only the response columns are saved, and the withdrawal stops before any
            // amount is reversed.
            if (!psrmResponse.isSuccess()) {
                LambdaUpdateWrapper<PayContractEntity> updateWrapper = Wrappers.lambdaUpdate();
                updateWrapper.eq(PayContractEntity::getId, id);
                //更新表
                updateWrapper.set(PayContractEntity::getPsrmReturncode, psrmResponse.getReturncode());
                updateWrapper.set(PayContractEntity::getPsrmReturndata, JSONObject.toJSONString(psrmResponse));
                service.update(updateWrapper);
                return CommonResponse.error("数据中台操作失败" + JSONObject.toJSONString(psrmResponse));
            }

            // These changes stay on the entity and are persisted by saveOrUpdate further down,
            // together with the reset fields.
            entity.setPsrmCode(null);
            entity.setPsrmReturncode(psrmResponse.getReturncode());
            entity.setPsrmReturndata(JSONObject.toJSONString(psrmResponse));
        }
        // Only for pay status 2 is the summed paid amount written back with false, reversing it.
        if(2==entity.getPayStatus()) {
            service.writeBackSumPayMny(id, entity, false);
        }
        // Sends the negated requested amounts; it reads body_apply_mny before the close restore
        // below changes that column.
        writeBackSumApplyMny(id, entity, false);
        LambdaUpdateWrapper<PayContractSettleEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(PayContractSettleEntity :: getPayapplyId, id);
        wrapper.set(PayContractSettleEntity :: getSumPayMny, BigDecimal.ZERO);
        // A closed application has its line amounts restored in SQL from
        // body_apply_mny_before_close. Its header amount and that amount's Chinese text form are
        // restored from the saved value, and the close fields are cleared.
        if(Optional.ofNullable(entity.getCloseFlag()).orElse(false)){
            wrapper.setSql("body_apply_mny = body_apply_mny_before_close");
            entity.setApplyMny(entity.getApplyMnyBeforeClose());
            entity.setApplyMnyCn(NumberToCN.number2CN(entity.getApplyMny()));
            entity.setApplyMnyBeforeClose(null);
            entity.setCloseFlag(false);
            entity.setCloseState(null);
            entity.setCloseTime(null);
            entity.setCloseUser(null);
        }
        // One update zeroes the paid amount on all of this application's settlement lines and,
        // when the application was closed, also applies the restore.
        settleService.update(wrapper);
        //更新付款单
        entity.setPayMny(null);
        entity.setPayStatus(1);
        entity.setReceiveInvoiceFlag(ReceiveInvoiceFlagConst.NO);
        entity.setApproveTime(null);
        entity.setConfirmTime(null);
        service.saveOrUpdate(entity);
        //删除付款记录
        recordService.remove((Wrapper) new QueryWrapper().eq("payapply_id", id));

        // Pay records are removed above for every application; salary applications also zero the
        // paid amount on their summary rows and drop their grant records, both keyed by
        // payapply_id.
        Integer salaryFlag = entity.getSalaryFlag();
        if(salaryFlag!=null&& "1".equals(salaryFlag.toString())){
            LambdaUpdateWrapper<PayContractSummaryEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(PayContractSummaryEntity::getPayapplyId, id);
            updateWrapper.set(PayContractSummaryEntity::getPayMny, BigDecimal.ZERO);
            payContractSummaryService.update(updateWrapper);
            grantService.remove((Wrapper) new QueryWrapper().eq("payapply_id", id));
        }
        logger.info("进入审批后回写---" + " entity:" + entity);
        // Removes the bank flows recorded with this application as their source.
        bankFlowService.delFlowBySource(null, id);
        return CommonResponse.success("回调处理成功！");
    }

    //累加结算单已申请金额
    public boolean writeBackSumApplyMny(Long payApplyId, PayContractEntity entity, boolean flag){
        // Each settlement line of the application maps its settlement id to the amount to send:
        // the line's body_apply_mny when flag is true, or zero minus it when false. For example, a
        // line of 500 sends 500 on approval and -500 on withdrawal.
        List<PayContractSettleEntity> settleEntityList = settleService.list((Wrapper) new QueryWrapper().eq("payapply_id", payApplyId));
        Map<Long, BigDecimal> settleApplyMnyMap = new HashMap<>();
        for(PayContractSettleEntity settleEntity: settleEntityList){
            BigDecimal applyMny = flag ? settleEntity.getBodyApplyMny() : MathUtil.safeSub(new BigDecimal(0), settleEntity.getBodyApplyMny());
            // Lines sharing a settlement id keep only the last amount in the map, and each of them
            // then sends that same amount.
            settleApplyMnyMap.put(settleEntity.getSettleId(), applyMny);
        }
        //施工类合同
        if(entity.getContractType() == 1L){
            for(PayContractSettleEntity settleEntity: settleEntityList){
                subApi.updateSubSettleSumApplyMny(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        //设备类（采购）合同
        if(entity.getContractType() == 2L){
            for(PayContractSettleEntity settleEntity: settleEntityList){
                equipmentApi.updatePurchaseSettleSumApplyMny(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        //设备类（租赁）合同
        if(entity.getContractType() == 3L){
            for(PayContractSettleEntity settleEntity: settleEntityList){
                equipmentApi.updateRentSettleSumApplyMny(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        //物资类合同
        if(entity.getContractType() == 4L){
            for(PayContractSettleEntity settleEntity: settleEntityList){
                materialApi.updateSettlementBillAlreadyApplyAmount(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        //周转材租赁合同
        if(entity.getContractType() == 5L){
            for(PayContractSettleEntity settleEntity: settleEntityList){
                rmatContractApi.updateRentSettleSumApplyMny(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        //其他类合同
        if(entity.getContractType() == 6L){
            for(PayContractSettleEntity settleEntity: settleEntityList){
                otherContractApi.updateOtherSettleSumApplyMny(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        // Returns true in every case, including when no lines exist or no branch matched the type.
        return true;
    }

    /**
     * Passes only when no application of the same contract and org has a bill state other than 1
     * and 3; the query does not exclude the application being withdrawn.
     */
    private boolean validateEffective(PayContractEntity entity) {
        Long contractId = entity.getContractId();
        QueryWrapper wrapper = new QueryWrapper();
        wrapper.eq("contract_id", contractId);
        wrapper.eq("org_id", entity.getOrgId());
        wrapper.ne("bill_state", 1);
        wrapper.ne("bill_state", 3);
        List<PayContractEntity> list = service.list(wrapper);
        if (list.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Passes only when no application of the same contract and org has a later apply time, so only
     * the newest one may be withdrawn; another application with an equal apply time still passes.
     */
    private boolean validateApproveTime(PayContractEntity entity) {
        Long contractId = entity.getContractId();
        QueryWrapper wrapper = new QueryWrapper();
        wrapper.eq("contract_id", contractId);
        wrapper.eq("org_id", entity.getOrgId());
        wrapper.gt("apply_time", entity.getApplyTime());
        List<PayContractEntity> list = service.list(wrapper);
        if (list.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    //弃审时校验预付款合同付款申请是否已被结算单引用
    private boolean validatePrepayMny(PayContractEntity entity) {
        //校验付款申请
        //合同id
        Long contractId = entity.getContractId();
        //组织id
        Long orgId = entity.getOrgId();
        // Lists every application of the contract and org, including this one, so that the paid
        // amounts of all fee type 1 applications can be summed.
        QueryWrapper wrapper = new QueryWrapper();
        wrapper.eq("contract_id", contractId);
        wrapper.eq("org_id", orgId);
        List<PayContractEntity> list = service.list(wrapper);
        //预付款申请累计总额
        BigDecimal sumPrepayMny = null;
        for (PayContractEntity data : list) {
            if (data.getFeeType() != null && data.getFeeType() == 1L) {
                sumPrepayMny = MathUtil.safeAdd(sumPrepayMny, data.getPayMny());
            }
        }
        //结算单预付款抵扣金额
        BigDecimal sumOffsetMny = null;
        //施工类合同
        if (entity.getContractType() == 1L) {
            // Each branch asks its module for the settlement offset of this contract and org,
            // passing contractId as the first argument; a response that is not successful fails
            // the check at once.
            CommonResponse<SubSettleVO> settleResponse = subApi.getSubSettleById(contractId, orgId);
            if (settleResponse.isSuccess()) {
                sumOffsetMny = settleResponse.getData().getSumOffsetMny();
            } else {
                return false;
            }
        }
        //设备类（采购）合同
        if (entity.getContractType() == 2L) {
            CommonResponse<SettlementVO> settleResponse = equipmentSettleApi.getPurchaseSettlementById(contractId, orgId);
            if (settleResponse.isSuccess()) {
                sumOffsetMny = settleResponse.getData().getSumOffsetMny();
            } else {
                return false;
            }
        }
        //设备类（租赁）合同
        if (entity.getContractType() == 3L) {
            CommonResponse<SettlementVO> settleResponse = equipmentSettleApi.getRentSettlementById(contractId, orgId);
            if (settleResponse.isSuccess()) {
                sumOffsetMny = settleResponse.getData().getSumOffsetMny();
            } else {
                return false;
            }
        }
        //物资类合同
        if (entity.getContractType() == 4L) {
            // The material module returns the offset total directly rather than a settlement
            // object.
            CommonResponse<BigDecimal> materialResponse = materialApi.getTotalOffsetAmountByContractIdAndOrgId(contractId, orgId);
            if (materialResponse.isSuccess()) {
                sumOffsetMny = materialResponse.getData();
            } else {
                return false;
            }
        }
        //周转材租赁合同
        if (entity.getContractType() == 5L) {
            CommonResponse<RmatSettlementVO> rmatResponse = rmatContractApi.getRentSettlementById(contractId, orgId);
            if (rmatResponse.isSuccess()) {
                sumOffsetMny = rmatResponse.getData().getSumOffsetMny();
            } else {
                return false;
            }
        }
        //其他类合同
        if (entity.getContractType() == 6L) {
            CommonResponse<OtherSettleVO> otherResponse = otherContractApi.getOtherSettlementById(contractId, orgId);
            if (otherResponse.isSuccess()) {
                sumOffsetMny = otherResponse.getData().getSumOffsetMny();
            } else {
                return false;
            }
        }
        // sumOffsetMny stays null when the contract type is outside 1 to 6. A settlement lookup
        // that does not succeed fails the check.
        BigDecimal prepayMny = entity.getPayMny()!=null?entity.getPayMny():new BigDecimal(0);
        // Passes while this payment does not exceed the prepaid total left after offsets. For
        // example, prepaid 300 and 200 (sum 500) with an offset of 350 leaves 150, so withdrawing
        // a 200 payment fails and a 100 payment passes. A missing pay amount counts as 0.
        if (prepayMny.compareTo(MathUtil.safeSub(sumPrepayMny, sumOffsetMny)) > 0) {
            logger.info("prepayMny:" + prepayMny + "> sumPrepayMny:" + sumPrepayMny + " - sumOffsetMny:" + sumOffsetMny);
            return false;
        } else {
            return true;
        }
    }

}
