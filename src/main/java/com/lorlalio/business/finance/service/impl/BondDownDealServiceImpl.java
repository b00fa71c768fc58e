/*
 * Records a deposit-collection deal against a bond-down record and reads the record back with its
 * deal history. insertOrUpdate fills in a bill code if none is given and checks that the code is
 * unique within the tenant. When an existing deal is edited, it retires the old row by setting
 * status "2" and inserts a new current row with status "1". It then writes a receipt bank flow for
 * the deal and copies the deal's terms onto the parent bond-down record. queryDetail returns that
 * parent record together with all of its deal rows.
 */
package com.lorlalio.business.finance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.bank.bean.BankAcctEntity;
import com.lorlalio.business.bank.consts.BankFlowSourceType;
import com.lorlalio.business.bank.service.IBankAcctService;
import com.lorlalio.business.bank.service.IBankFlowService;
import com.lorlalio.business.bank.vo.BankFlowVO;
import com.lorlalio.business.finance.bean.BondDownDealEntity;
import com.lorlalio.business.finance.bean.BondDownEntity;
import com.lorlalio.business.finance.mapper.BondDownDealMapper;
import com.lorlalio.business.finance.service.IBondDownDealService;
import com.lorlalio.business.finance.service.IBondDownService;
import com.lorlalio.business.finance.vo.BondDownDealRentVO;
import com.lorlalio.business.finance.vo.BondDownDealVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 实现类
 */
@Service
public class BondDownDealServiceImpl extends BaseServiceImpl<BondDownDealMapper, BondDownDealEntity> implements IBondDownDealService {

    /**
     * Rule code passed to the bill-code API when a deal arrives without a code.
     */
    private static final String BONGDOWN_DEAL = "BONGDOWN_DEAL";

    @Autowired
    private IBondDownService bondDownService;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IBankFlowService bankFlowService;

    @Autowired
    private IBankAcctService bankAcctService;

    @Override
    public BondDownDealVO insertOrUpdate(BondDownDealVO bondDownDealVO) {
        // The tenant id scopes both code generation and the uniqueness queries.
        Long tenantId = InvocationInfoProxy.getTenantid();
        List<BondDownDealEntity> entities = null;

        // A code supplied by the caller is kept; only an empty one is generated.
        if (StringUtils.isEmpty(bondDownDealVO.getBillCode())) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BONGDOWN_DEAL, tenantId);
            // A failed code request throws before any row or flow is written.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            bondDownDealVO.setBillCode(billCode.getData());
        }
        BondDownDealEntity entity = BeanMapper.map(bondDownDealVO, BondDownDealEntity.class);

        // A new deal's code must be unique within the tenant. An existing deal's code is checked
        // against every other current row except its own id, before anything is changed.
        if(null == bondDownDealVO.getId() || bondDownDealVO.getId() <= 0) {
            LambdaQueryWrapper<BondDownDealEntity> lambda = Wrappers.lambdaQuery();
            lambda.eq(BondDownDealEntity::getTenantId, tenantId);
            lambda.eq(BondDownDealEntity::getBillCode, bondDownDealVO.getBillCode());
            entities = super.list(lambda);
        } else {
            LambdaQueryWrapper<BondDownDealEntity> lambda = Wrappers.lambdaQuery();
            lambda.eq(BondDownDealEntity::getBillCode, bondDownDealVO.getBillCode());
            lambda.eq(BondDownDealEntity::getTenantId, tenantId);
            lambda.ne(BondDownDealEntity::getId, bondDownDealVO.getId());
            // Retired rows keep the same bill code as their replacement, so they are excluded
            // here. Without this, the second edit of a deal would clash with the row its first
            // edit retired.
            lambda.ne(BondDownDealEntity::getDealStatus, "2");
            entities = super.list(lambda);
            if (entities != null && entities.size() > 0) {
                throw new BusinessException("存在相同编码，不允许保存!");
            }

            // Clears the bank flows recorded for the old deal id and its bond before that row is
            // retired, so the flow saved below takes their place.
            bankFlowService.delFlowBySource(entity.getId(), entity.getBondId());
            LambdaUpdateWrapper<BondDownDealEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(BondDownDealEntity::getId, entity.getId());
            updateWrapper.set(BondDownDealEntity::getDealStatus, "2");
            super.update(updateWrapper);
            // With the id cleared, saveOrUpdate inserts a fresh row and the status-"2" row stays
            // behind as history.
            entity.setId(null);
        }
        // On the new-deal path this rejects the matches found by the query above; on the edit path
        // the list is already known to be empty.
        if (entities != null && entities.size() > 0) {
            throw new BusinessException("存在相同编码，不允许保存!");
        }
        entity.setDealStatus("1");
        entity.setDealTime(new Date());
        // The flow below uses the id that this save leaves on the entity, so the save must come
        // first.
        super.saveOrUpdate(entity, false);

        BondDownEntity bondDownEntity = bondDownService.selectById(entity.getBondId());
        BankAcctEntity bankAcctEntity = bankAcctService.selectById(entity.getAccountId());
        BankFlowVO flowVO = BankFlowVO.instanceVOBySourceType(BankFlowSourceType.对下保证金收取);
        flowVO.setBillDate(new Date());
        flowVO.setSourceId(entity.getId());
        flowVO.setBillId(entity.getBondId());
        flowVO.setReceiveMoney(entity.getBondMny());
        flowVO.setBillCode(entity.getBillCode());
        flowVO.setOrgId(bondDownEntity.getOrgId());
        flowVO.setOrgName(bondDownEntity.getOrgName());

        // When no account is found, the flow's account-org fields stay unset, while the account
        // fields copied from the deal are still filled.
        if (null != bankAcctEntity) {
            flowVO.setAccountOrgId(bankAcctEntity.getOrgId());
            flowVO.setAccountOrgName(bankAcctEntity.getOrgName());
        }

        flowVO.setAccountId(entity.getAccountId());
        flowVO.setAccountName(entity.getAccountName());
        flowVO.setAccountBank(entity.getAccountBank());
        flowVO.setAccountNum(entity.getAccountNum());
        flowVO.setTradeOrgId(bondDownEntity.getSupplierId());
        flowVO.setTradeOrgName(bondDownEntity.getSupplierName());
        flowVO.setMemo(entity.getMemo());
        bankFlowService.saveFlowVO(flowVO);

        // Marks the bond "1" and overwrites its dates, employee, type and deal time with the
        // current deal's values. The deal's bondMny is stored as the bond's payMny.
        LambdaUpdateWrapper<BondDownEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BondDownEntity::getId, entity.getBondId());
        updateWrapper.set(BondDownEntity::getBondStatus, "1");
        updateWrapper.set(BondDownEntity::getBeginDate, entity.getBeginDate());
        updateWrapper.set(BondDownEntity::getEndDate, entity.getEndDate());
        updateWrapper.set(BondDownEntity::getEmployeeId, entity.getEmployeeId());
        updateWrapper.set(BondDownEntity::getEmployeeName, entity.getEmployeeName());
        updateWrapper.set(BondDownEntity::getPayMny, entity.getBondMny());
        updateWrapper.set(BondDownEntity::getBondType, entity.getBondType());
        updateWrapper.set(BondDownEntity::getDealTime, entity.getDealTime());
        bondDownService.update(updateWrapper);
        return BeanMapper.map(entity, BondDownDealVO.class);
    }

    @Override
    public BondDownDealRentVO queryDetail(Long id) {
        BondDownDealRentVO vo = new BondDownDealRentVO();
        BondDownEntity upEntity = bondDownService.selectById(id);
        LambdaQueryWrapper<BondDownDealEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(BondDownDealEntity::getBondId, id);
        // Ascending status lists the current "1" row ahead of the retired "2" rows.
        lambda.orderBy(true, true, BondDownDealEntity::getDealStatus);
        List<BondDownDealEntity> list = super.list(lambda);
        vo = BeanMapper.map(upEntity, BondDownDealRentVO.class);
        // dealRecord is left unset when the bond has no deals.
        if (CollectionUtils.isNotEmpty(list)) {
            vo.setDealRecord(BeanMapper.mapList(list, BondDownDealVO.class));
        }

        return vo;
    }
}
