/*
 * Records the payment of a bid bond. Each save writes a deal row whose bill code must be unique
 * within the tenant, then writes a bank flow entry that points back to that row, then copies the
 * payment details onto the bond application. Editing a deal does not overwrite it. The old row is
 * marked status 2, its flow entry is deleted, and a new row and a new flow are written. The bond
 * row supplies the organisation and counterparty account fields, and the paying account supplies
 * its organisation.
 */
package com.lorlalio.business.finance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.lorlalio.business.bank.bean.BankAcctEntity;
import com.lorlalio.business.bank.consts.BankFlowSourceType;
import com.lorlalio.business.bank.service.IBankAcctService;
import com.lorlalio.business.bank.service.IBankFlowService;
import com.lorlalio.business.bank.vo.BankFlowVO;
import com.lorlalio.business.finance.bean.BidBondDealEntity;
import com.lorlalio.business.finance.bean.BidBondEntity;
import com.lorlalio.business.finance.mapper.BidBondDealMapper;
import com.lorlalio.business.finance.service.IBidBondDealService;
import com.lorlalio.business.finance.service.IBidBondService;
import com.lorlalio.business.finance.vo.BidBondDealVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 投标保证金支付 服务实现类
 *
 */
@Service("bidBondDealService")
public class BidBondDealServiceImpl extends BaseServiceImpl<BidBondDealMapper, BidBondDealEntity> implements IBidBondDealService {

    /**
     * Issues a new bill code under BILL_CODE when the caller sends none.
     */
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule key passed to the code generator together with the tenant and the VO.
     */
    private static final String BILL_CODE = "BIDBOND_DEL";
    /**
     * The class's own service bean, used for the main deal save instead of calling the base class
     * directly.
     */
    @Autowired
    private IBidBondDealService service;
    @Autowired
    private IBidBondService bidBondService;
    @Autowired
    private IBankFlowService bankFlowService;
    @Autowired
    private IBankAcctService bankAcctService;

    /**
     * Returns the saved deal mapped back to a VO. Updating the bond application and writing the
     * bank flow happen as side effects of the same call.
     */
    @Override
    public BidBondDealVO insertOrUpdate(BidBondDealVO saveOrUpdateVO) {

        BidBondDealEntity entity = BeanMapper.map(saveOrUpdateVO, BidBondDealEntity.class);

        // A blank code asks for a generated one, and a non-blank code is kept as sent. If
        // generation fails, the save stops before anything is written.
        if (StringUtils.isEmpty(saveOrUpdateVO.getBillCode())) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        List<BidBondDealEntity> entities = null;
        // A positive id marks an edit. A null, zero or negative id takes the create path.
        if (null != saveOrUpdateVO.getId() && saveOrUpdateVO.getId() > 0) {
            LambdaQueryWrapper<BidBondDealEntity> lambda = new LambdaQueryWrapper<>();
            lambda.eq(BidBondDealEntity::getBillCode, saveOrUpdateVO.getBillCode());
            lambda.eq(BidBondDealEntity::getTenantId, InvocationInfoProxy.getTenantid());
            // Another row with the same code in this tenant blocks the save. The row being edited
            // and superseded rows are excluded.
            lambda.ne(BidBondDealEntity::getId, saveOrUpdateVO.getId());
            lambda.ne(BidBondDealEntity::getDealStatus, "2");
            entities = super.list(lambda);
            if (entities != null && entities.size() > 0) {
                throw new BusinessException("存在相同编码，不允许保存!");
            }
            //原记录处理状态更新为2
            LambdaUpdateWrapper<BidBondDealEntity> updateWrapper = new LambdaUpdateWrapper<>();
            // Because the duplicate check skips status 2 rows, later edits that reuse the same
            // code do not collide with this superseded row.
            updateWrapper.eq(BidBondDealEntity::getId, entity.getId());
            updateWrapper.set(BidBondDealEntity::getDealStatus, "2");
            super.update(updateWrapper);
            //删除原流水记录
            bankFlowService.delFlowBySource(entity.getId(), entity.getBondId());
            // Clearing the id keeps the following save from targeting the superseded row, so the
            // edit is stored as a separate deal record.
            entity.setId(null);
        } else {
            LambdaQueryWrapper<BidBondDealEntity> lambda = new LambdaQueryWrapper<>();
            lambda.eq(BidBondDealEntity::getTenantId, InvocationInfoProxy.getTenantid());
            lambda.eq(BidBondDealEntity::getBillCode, saveOrUpdateVO.getBillCode());
            entities = super.list(lambda);
        }
        // On the edit path the list is already known to be empty here, so this check only rejects
        // on the create path. There, any row with the code in the tenant counts, whatever its
        // status.
        if (entities != null && entities.size() > 0) {
            throw new BusinessException("存在相同编码，不允许保存!");
        }
        // Every saved deal starts in status 1 with the current time. That time is later copied to
        // the bond as its deal time.
        entity.setDealStatus("1");
        entity.setDealTime(new Date());
        // The save must happen before the flow is built, because the flow's source id is this
        // deal's id.
        service.saveOrUpdate(entity, false);

        BidBondEntity bidBondEntity = bidBondService.selectById(entity.getBondId());
        BankAcctEntity bankAcctEntity = bankAcctService.selectById(entity.getPayAccountId());

        /**
         * 生成流水记录
         */
        BankFlowVO flowVO = BankFlowVO.instanceVOBySourceType(BankFlowSourceType.投标保证金支付);
        flowVO.setBillDate(new Date());
        // Source id links the flow to the deal row and bill id links it to the bond. The edit path
        // passes this same pair to delFlowBySource to remove the old flow.
        flowVO.setSourceId(entity.getId());
        flowVO.setBillId(entity.getBondId());
        flowVO.setPayMoney(entity.getBondMny());
        flowVO.setBillCode(entity.getBillCode());

        flowVO.setOrgId(bidBondEntity.getOrgId());
        flowVO.setOrgName(bidBondEntity.getOrgName());
        // A missing paying account only leaves the account organisation fields unset. The account
        // id, name, bank and number still come from the deal itself.
        if (null != bankAcctEntity) {
            flowVO.setAccountOrgId(bankAcctEntity.getOrgId());
            flowVO.setAccountOrgName(bankAcctEntity.getOrgName());
        }

        flowVO.setAccountId(entity.getPayAccountId());
        flowVO.setAccountName(entity.getPayAccountName());
        flowVO.setAccountBank(entity.getPayAccountBank());
        flowVO.setAccountNum(entity.getPayAccountNum());

        // The counterparty is the bond application's customer and its bank account.
        flowVO.setTradeOrgId(bidBondEntity.getCustomerId());
        flowVO.setTradeOrgName(bidBondEntity.getCustomerName());
        flowVO.setTradeAccountName(bidBondEntity.getAccountName());
        flowVO.setTradeAccountBank(bidBondEntity.getBankName());
        flowVO.setTradeAccountNum(bidBondEntity.getBankAccount());
        flowVO.setMemo(entity.getMemo());

        bankFlowService.saveFlowVO(flowVO);

        // Sets bond status and pay state to 1. The paid amount is replaced by this deal's bond
        // amount rather than added to it.
        LambdaUpdateWrapper<BidBondEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BidBondEntity::getId, entity.getBondId());
        updateWrapper.set(BidBondEntity::getBondStatus, "1");
        updateWrapper.set(BidBondEntity::getBeginDate, entity.getBeginDate());
        updateWrapper.set(BidBondEntity::getEndDate, entity.getEndDate());
        updateWrapper.set(BidBondEntity::getEmployeeId, entity.getEmployeeId());
        updateWrapper.set(BidBondEntity::getEmployeeName, entity.getEmployeeName());
        updateWrapper.set(BidBondEntity::getPayMny, entity.getBondMny());
        updateWrapper.set(BidBondEntity::getDealTime, entity.getDealTime());
        updateWrapper.set(BidBondEntity::getPayState, 1);
        // A null invoice amount is stored as 0 with invoice state 0. For example, 500 gives state
        // 1, while 0 or a negative amount gives state 0.
        updateWrapper.set(BidBondEntity::getInvoiceState, ComputeUtil.isGreaterThan(ComputeUtil.nullToZero(entity.getInvoiceMny()), BigDecimal.ZERO) ? 1 : 0);
        updateWrapper.set(BidBondEntity::getInvoiceMny, ComputeUtil.nullToZero(entity.getInvoiceMny()));
        bidBondService.update(updateWrapper);

        return BeanMapper.map(entity, BidBondDealVO.class);
    }

}
