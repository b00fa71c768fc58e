/*
 * Reacts to approval-workflow callbacks for bond-refund bills and keeps the linked bond payment's
 * refund totals in step. On final approval, the bill gets its state name and dates, a refund
 * record is built from it and added to the payment, and the payment's refunded and remaining
 * amounts are recomputed. On withdrawal or abandonment, bpmBackCheck deletes that bill's refund
 * record and rebuilds the payment's totals from the records that remain. Both paths store amounts
 * at two decimals, rounded half-up.
 */
package com.lorlalio.business.back.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.back.bean.BackEntity;
import com.lorlalio.business.back.service.IBackService;
import com.lorlalio.business.pay.bean.PayBackRecordEntity;
import com.lorlalio.business.pay.bean.PayEntity;
import com.lorlalio.business.pay.service.IPayBackRecordService;
import com.lorlalio.business.pay.service.IPayService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("back")
public class BackBpmServiceImpl implements ICommonBusinessService {

    private final IBackService service;

    private final IPayService payService;

    private final IPayBackRecordService payBackRecordService;

    private final SessionManager sessionManager;

    private final IBillTypeApi billTypeApi;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    public BackBpmServiceImpl(IBackService service, IPayService payService, IPayBackRecordService payBackRecordService, SessionManager sessionManager, IBillTypeApi billTypeApi) {
        this.service = service;
        this.payService = payService;
        this.payBackRecordService = payBackRecordService;
        this.sessionManager = sessionManager;
        this.billTypeApi = billTypeApi;
    }

    /**
     * 终审，审核完回调
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("终审审核完回调--start，billId={},state={},billTypeCode={}", billId, state, billTypeCode);

        BackEntity entity = service.selectById(billId);
        // A missing bill stops the callback with an exception before anything is written.
        if(entity == null){
            throw new BusinessException("查询不到单据信息");
        }
        // 设置当前操作人信息, 提交人，提交日期
        UserContext userContext = sessionManager.getUserContext();
        // Commit user and date are recorded only when the incoming state is the committed state;
        // other states leave them unchanged.
        if(state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())){
            entity.setCommitDate(new Date());
            entity.setCommitUserCode(userContext.getUserCode());
            entity.setCommitUserName(userContext.getUserName());
        }
        // 设置单据状态
        entity.setBillStateName(BillStateEnum.getEnumByStateCode(state).getDescription());
        // 设置生效日期
        entity.setEffectiveDate(new Date());
        // The bill is saved before the refund record is built, so the record copies the commit
        // details and state name set above.
        service.saveOrUpdate(entity, false);


        // 生成退款明细
        PayBackRecordEntity payBackRecord = this.convertToPayBackRecord(entity);
        // 查询保证金，并更新退款累计
        PayEntity pay = payService.selectById(entity.getSourceBondPayId());
        List<PayBackRecordEntity> payBackRecordList = pay.getPayBackRecordList();
        if (CollectionUtils.isNotEmpty(payBackRecordList)) {
            // 累计退款金额
            BigDecimal totalBackMny = payBackRecordList.stream().map(PayBackRecordEntity::getSourceBackMny).reduce(payBackRecord.getSourceBackMny(), BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
            pay.setBackMny(totalBackMny);
        }else {
            // With no earlier records, the refunded total is just this bill's current refund
            // amount.
            pay.setBackMny(entity.getCurBackMny());
        }
        // Remaining equals paid minus refunded; with payMny 500.00 and backMny 180.00 it becomes
        // 320.00.
        pay.setRemainMny(pay.getPayMny().subtract(pay.getBackMny()).setScale(2, RoundingMode.HALF_UP));
        // 保存退款明细
        payBackRecordList.add(payBackRecord);
        payService.saveOrUpdate(pay, false);

        logger.info("终审审核完回调--end");
        return CommonResponse.success("终审审核完回调成功");
    }

    /**
     * 后审，收回，提交前回调
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Withdrawal runs the same reversal as abandonment.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * 废弃
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * Undoes a bill's effect on its bond payment: removes the refund record tied to both the
     * payment and this bill, then reloads the payment and rebuilds its totals.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        BackEntity entity = service.selectById(billId);
        if(entity == null){
            throw new BusinessException("查询不到单据信息");
        }

        // 删除退款明细
        QueryWrapper<PayBackRecordEntity> qw = new QueryWrapper<>();
        qw.eq("bond_pay_id", entity.getSourceBondPayId());
        qw.eq("source_bond_back_id", entity.getId());
        // The delete runs before the payment is read, so the payment loaded next is read after
        // this bill's record is gone.
        payBackRecordService.remove(qw);

        // 更新保证金台账数据 退款累计 = 剩余退款明细金额合计
        PayEntity pay = payService.selectById(entity.getSourceBondPayId());
        List<PayBackRecordEntity> payBackRecordList = pay.getPayBackRecordList();
        if (CollectionUtils.isNotEmpty(payBackRecordList)) {
            // 累计退款金额
            BigDecimal totalBackMny = payBackRecordList.stream().map(PayBackRecordEntity::getSourceBackMny).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
            pay.setBackMny(totalBackMny);
        }else {
            // With no records left, nothing counts as refunded, so the remaining amount returns to
            // the full paid amount.
            pay.setBackMny(BigDecimal.ZERO);
        }
        pay.setRemainMny(pay.getPayMny().subtract(pay.getBackMny()).setScale(2, RoundingMode.HALF_UP));
        payService.saveOrUpdate(pay, false);
        return CommonResponse.success("单据撤回成功");
    }

    /**
     * 转换为退款明细
     */
    private PayBackRecordEntity convertToPayBackRecord(BackEntity entity) {
        PayBackRecordEntity pbr = new PayBackRecordEntity();
        pbr.setSourceEmployeeId(entity.getEmployeeId());
        pbr.setSourceEmployeeName(entity.getEmployeeName());
        pbr.setCommitDate(entity.getCommitDate());
        pbr.setCommitUserName(entity.getCommitUserName());
        pbr.setCommitUserCode(entity.getCommitUserCode());
        // The record's effective date is taken from the current time, separately from the bill's
        // own effective date.
        pbr.setEffectiveDate(new Date());
        pbr.setBillCode(entity.getBillCode());
        pbr.setBillName(entity.getBillName());
        pbr.setBillType(entity.getBillType());
        pbr.setBillState(entity.getBillState());
        pbr.setBillStateName(entity.getBillStateName());

        pbr.setSourceBondBackId(entity.getId());
        pbr.setSourceBillCode(entity.getBillCode());
        pbr.setSourceBillName(entity.getBillName());
        pbr.setSourceBackMny(entity.getCurBackMny());
        pbr.setSourceBackDate(entity.getBackDate());
        pbr.setSourceBackMemo(entity.getMemo());
        pbr.setBondPayId(entity.getSourceBondPayId());
        return pbr;
    }
}
