/*
 * Keeps the used amount and fully-used flag of invoice pool rows in step with the invoice lines of
 * a pay bill. On save, it compares the bill's new lines with those stored under its payapplyId and
 * turns the difference into one change per invoice. On delete, every stored line's amount becomes
 * a negative change. Both paths then read the pool rows for those invoice ids, add each change to
 * the row's used amount, and reject any invoice whose total would be exceeded. They write back the
 * new used amount with flag 1 when it equals the invoice total, else 0, and every check runs
 * before the first write.
 */
package com.lorlalio.business.promaterial.finance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.promaterial.finance.bean.PayInvoiceEntity;
import com.lorlalio.business.promaterial.finance.mapper.PayInvoiceMapper;
import com.lorlalio.business.promaterial.finance.service.IPayInvoiceService;
import com.lorlalio.business.promaterial.finance.vo.PayInvoiceVO;
import com.lorlalio.business.promaterial.taxnew.bean.InvoiceReceivePoolEntity;
import com.lorlalio.business.promaterial.taxnew.service.IInvoiceReceivePoolService;
import com.lorlalio.business.promaterial.taxnew.vo.InvoiceReceiveFlagVO;
import com.lorlalio.business.finance.utils.BigDecimalUtil;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payInvoiceService")
public class PayInvoiceServiceImpl extends BaseServiceImpl<PayInvoiceMapper, PayInvoiceEntity> implements IPayInvoiceService {

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Pool service used both to read the pool rows by id and to write their new used amount and
	 * flag.
	 */
	@Autowired
    private IInvoiceReceivePoolService invoiceReceivePoolService;


    //保存付款单以后 更新发票池已使用金额
    @Override
    public void updateInvoiceUsedMnyBySave(List<PayInvoiceVO> voList, Long id) {
        QueryParam param = new QueryParam();
        param.getParams().put("payapplyId", new Parameter("eq", id));
        // With a null id no stored lines are read, so every incoming row counts as new and only
        // its own amount is added.
        List<PayInvoiceEntity> oldInvoiceList = id != null ? queryList(param, false) : null;
        //用于处理需要变更已使用金额的发票池
        Map<Long, BigDecimal> invoiceUpdateMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(voList)){
            //存放原付款单明细对应的金额
            Map<Long, BigDecimal> oldInvoiceMap = CollectionUtils.isNotEmpty(oldInvoiceList) ?
                    oldInvoiceList.stream().collect(Collectors.toMap(PayInvoiceEntity::getInvoiceId, PayInvoiceEntity::getUsedInvoiceTaxMny, (a, b) -> ComputeUtil.safeAdd(a, b))) :
                    new HashMap<>();
            voList.forEach(vo->{
                Long invoiceId = vo.getInvoiceId();
                // Null the first time an invoice is seen; later rows on the same invoice add to
                // the change already built.
                BigDecimal nowUesdInvoiceTaxMny = invoiceUpdateMap.get(invoiceId);
                // Only a saved row (non-null id) marked "del" takes this branch and releases the
                // stored amount through convertToMinusNumber.
                if ("del".equals(vo.getRowState()) && vo.getId() != null){
                    //如果是删除,不用加上本身之前的金额
                    nowUesdInvoiceTaxMny = ComputeUtil.safeAdd(nowUesdInvoiceTaxMny,
                            BigDecimalUtil.convertToMinusNumber(oldInvoiceMap.get(invoiceId)));
                }else {
                    // Change is the new amount minus the stored one: stored 100, new 150 gives
                    // +50; stored 100, new 80 gives -20.
                    nowUesdInvoiceTaxMny = ComputeUtil.safeAdd(nowUesdInvoiceTaxMny,
                            BigDecimalUtil.safeSub(vo.getUsedInvoiceTaxMny(), oldInvoiceMap.get(invoiceId)));
                }
                invoiceUpdateMap.put(invoiceId, nowUesdInvoiceTaxMny);
                // Removing the invoice makes its stored amount count only once, even when several
                // incoming rows share it, and leaves only invoices absent from voList for the loop
                // below.
                oldInvoiceMap.remove(invoiceId);
            });
            // Invoices that had stored lines but no incoming row were dropped from the bill, so
            // their whole stored amount is released.
            if (oldInvoiceMap != null && oldInvoiceMap.size() > 0) {
                for (Map.Entry<Long, BigDecimal> entry : oldInvoiceMap.entrySet()) {
                    invoiceUpdateMap.put(entry.getKey(), BigDecimalUtil.convertToMinusNumber(entry.getValue()));
                }
            }
        }else {
            // An empty voList releases every stored line, summing lines on the same invoice into
            // one negative change.
            if (CollectionUtils.isNotEmpty(oldInvoiceList)){
                oldInvoiceList.forEach(oldEntity->{
                    BigDecimal decimal = invoiceUpdateMap.put(oldEntity.getInvoiceId(), ComputeUtil.safeAdd(invoiceUpdateMap.get(oldEntity.getInvoiceId()),
                            BigDecimalUtil.convertToMinusNumber(oldEntity.getUsedInvoiceTaxMny())));
                });
            }
        }
        if (!invoiceUpdateMap.isEmpty()) {
            // Each flag VO carries an invoice id as its id and, for now, the signed change rather
            // than a total.
            ArrayList<InvoiceReceiveFlagVO> invoiceReceiveFlagVOS = new ArrayList<>();
            for (Map.Entry<Long, BigDecimal> entry : invoiceUpdateMap.entrySet()) {
                InvoiceReceiveFlagVO flagVO=new InvoiceReceiveFlagVO();
                flagVO.setId(entry.getKey());
                flagVO.setNowUesdInvoiceTaxMny(entry.getValue());
                invoiceReceiveFlagVOS.add(flagVO);
            }
            if (CollectionUtils.isNotEmpty(invoiceReceiveFlagVOS)) {
                // The mapped entities are only used to collect the ids for the pool query below.
                List<InvoiceReceivePoolEntity> list = BeanMapper.mapList(invoiceReceiveFlagVOS, InvoiceReceivePoolEntity.class);
                List<Long> ids = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
                LambdaQueryWrapper<InvoiceReceivePoolEntity> lambda = Wrappers.lambdaQuery();
                lambda.in(InvoiceReceivePoolEntity::getId, ids);
                List<InvoiceReceivePoolEntity> entities = invoiceReceivePoolService.list(lambda);
                if (CollectionUtils.isNotEmpty(entities)) {
                    // On duplicate ids the later row wins.
                    Map<Long, InvoiceReceivePoolEntity> maps = entities.stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity(), (key1, key2) -> key2));
                    for (InvoiceReceiveFlagVO flagItem : invoiceReceiveFlagVOS) {
                        Long invoiceReceiveId = flagItem.getId();
                        InvoiceReceivePoolEntity poolEntity = maps.get(invoiceReceiveId);
                        if (poolEntity != null) {
                            // New used amount is the pool's current used amount plus the change:
                            // used 300 and change +50 give 350.
                            BigDecimal use = ComputeUtil.safeAdd(poolEntity.getUsedInvoiceTaxMny(), flagItem.getNowUesdInvoiceTaxMny());
                            // Rejects a result above the invoice total; with total 320 and use 350
                            // it throws, reporting the remaining amount before this change (320 -
                            // 300 = 20.00).
                            if (ComputeUtil.isLessThan(poolEntity.getInvoiceTaxMny(), use)) {
                                throw new BusinessException("操作失败：发票【号码："+poolEntity.getInvoiceNumber()+"】的剩余金额为："+
                                        ComputeUtil.scaleTwo(ComputeUtil.safeSub(poolEntity.getInvoiceTaxMny(),poolEntity.getUsedInvoiceTaxMny()))+"，请刷新后重新选择！");
                            }
                            flagItem.setNowUesdInvoiceTaxMny(use);
                            // Flag 1 marks an invoice whose used amount equals its total exactly,
                            // e.g. total 350 and use 350; any smaller amount sets 0.
                            flagItem.setFlag(ComputeUtil.equals(poolEntity.getInvoiceTaxMny(), use) ? 1 : 0);
                        }
                    }
                }
                // Writes run only after every invoice has passed the check above, so a rejected
                // invoice stops the call before any pool row is changed here.
                for (InvoiceReceiveFlagVO flagItem : invoiceReceiveFlagVOS) {
                    LambdaUpdateWrapper<InvoiceReceivePoolEntity> updateWrapper = new LambdaUpdateWrapper();
                    updateWrapper.eq(InvoiceReceivePoolEntity::getId, flagItem.getId());
                    // Sets both the flag and the used amount in one update per pool row, matched
                    // by its id.
                    updateWrapper.set(InvoiceReceivePoolEntity::getFlag, flagItem.getFlag());
                    updateWrapper.set(InvoiceReceivePoolEntity::getUsedInvoiceTaxMny, flagItem.getNowUesdInvoiceTaxMny());
                    invoiceReceivePoolService.update(updateWrapper);
                }
            }
        }
    }

    //删除付款单以后 更新发票池已使用金额
    @Override
    public void updateInvoiceUsedMnyByDel(List<Long> ids) {
        // Gives back the amounts of every invoice line on the deleted bills. Lines on the same
        // invoice are summed into one flag VO and one update.
        QueryParam param = new QueryParam();
        // Reads the lines of all the given bills at once, using an "in" match on payapplyId.
        param.getParams().put("payapplyId", new Parameter("in", ids));
        List<PayInvoiceEntity> invoiceEntityList= queryList(param, false);
        if (CollectionUtils.isNotEmpty(invoiceEntityList)){
            List<InvoiceReceiveFlagVO> invoiceReceiveFlagVOS = new ArrayList<>();
            Map<Long, InvoiceReceiveFlagVO> flagVOMap = new HashMap<>();
            invoiceEntityList.forEach(entity->{
                InvoiceReceiveFlagVO flagVO = flagVOMap.get(entity.getInvoiceId());
                if (flagVO != null) {
                    flagVO.setNowUesdInvoiceTaxMny(ComputeUtil.safeAdd(flagVO.getNowUesdInvoiceTaxMny(),
                            BigDecimalUtil.convertToMinusNumber(entity.getUsedInvoiceTaxMny())));
                    // Leaves the lambda for this line, so a second line on the same invoice only
                    // adds to the existing VO and never adds a second one to the list.
                    return;
                }
                flagVO = new InvoiceReceiveFlagVO();
                flagVOMap.put(entity.getInvoiceId(), flagVO);
                flagVO.setId(entity.getInvoiceId());
                // First line on an invoice starts its change at that line's amount, made negative.
                flagVO.setNowUesdInvoiceTaxMny(BigDecimalUtil.convertToMinusNumber(entity.getUsedInvoiceTaxMny()));
                invoiceReceiveFlagVOS.add(flagVO);
            });
            if (CollectionUtils.isNotEmpty(invoiceReceiveFlagVOS)) {
                List<InvoiceReceivePoolEntity> list = BeanMapper.mapList(invoiceReceiveFlagVOS, InvoiceReceivePoolEntity.class);
                // The pool ids are the invoice ids copied into each flag VO, so each pool row is
                // matched by the invoice id of the deleted lines.
                List<Long> receivePoolIds = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
                LambdaQueryWrapper<InvoiceReceivePoolEntity> lambda = Wrappers.lambdaQuery();
                lambda.in(InvoiceReceivePoolEntity::getId, receivePoolIds);
                List<InvoiceReceivePoolEntity> entities = invoiceReceivePoolService.list(lambda);
                if (CollectionUtils.isNotEmpty(entities)) {
                    Map<Long, InvoiceReceivePoolEntity> maps = entities.stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity(), (key1, key2) -> key2));
                    for (InvoiceReceiveFlagVO flagItem : invoiceReceiveFlagVOS) {
                        Long invoiceReceiveId = flagItem.getId();
                        InvoiceReceivePoolEntity poolEntity = maps.get(invoiceReceiveId);
                        if (poolEntity != null) {
                            // A release lowers the used amount: used 350 plus change -50 gives
                            // 300.
                            BigDecimal use = ComputeUtil.safeAdd(poolEntity.getUsedInvoiceTaxMny(), flagItem.getNowUesdInvoiceTaxMny());
                            if (ComputeUtil.isLessThan(poolEntity.getInvoiceTaxMny(), use)) {
                                throw new BusinessException("操作失败：发票【号码："+poolEntity.getInvoiceNumber()+"】的剩余金额为："+
                                        ComputeUtil.scaleTwo(ComputeUtil.safeSub(poolEntity.getInvoiceTaxMny(),poolEntity.getUsedInvoiceTaxMny()))+"，请刷新后重新选择！");
                            }
                            flagItem.setNowUesdInvoiceTaxMny(use);
                            // Flag is recomputed from the lowered amount, so an invoice that was
                            // fully used drops to 0 once any of its amount is released.
                            flagItem.setFlag(ComputeUtil.equals(poolEntity.getInvoiceTaxMny(), use) ? 1 : 0);
                        }
                    }
                }
                // As in the save path, rows are written only after every pool row has been
                // checked.
                for (InvoiceReceiveFlagVO flagItem : invoiceReceiveFlagVOS) {
                    LambdaUpdateWrapper<InvoiceReceivePoolEntity> updateWrapper = new LambdaUpdateWrapper();
                    updateWrapper.eq(InvoiceReceivePoolEntity::getId, flagItem.getId());
                    updateWrapper.set(InvoiceReceivePoolEntity::getFlag, flagItem.getFlag());
                    updateWrapper.set(InvoiceReceivePoolEntity::getUsedInvoiceTaxMny, flagItem.getNowUesdInvoiceTaxMny());
                    invoiceReceivePoolService.update(updateWrapper);
                }
            }
        }
    }

}
