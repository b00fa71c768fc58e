/*
 * Records material put into one store and undoes it, with the store's lock held around each
 * change. handle marks every incoming flow as an effective in-flow, saves the flows, then passes
 * them to updateSurplus. handleRollback reads this store's in-flows for the given source ids,
 * passes them to updateSurplus with rollback set, and then deletes them. updateSurplus builds the
 * stock update with StoreManageUtil and saves it through surplusService.
 */
package com.lorlalio.business.assist.store.service.handler;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.assist.store.bean.FlowEntity;
import com.lorlalio.business.assist.store.consts.StoreCommonConsts;
import com.lorlalio.business.assist.store.service.IFlowService;
import com.lorlalio.business.assist.store.service.ISurplusService;
import com.lorlalio.business.assist.store.util.StoreLockUtil;
import com.lorlalio.business.assist.store.util.StoreManageUtil;
import com.lorlalio.business.assist.store.vo.FlowVO;
import com.lorlalio.business.assist.store.vo.StoreManageVO;
import com.lorlalio.business.assist.store.vo.SurplusUpdateVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Turnover material put into a store (gains of a check, receipts, other in): each line becomes an
 * effective in-flow that out bills may use (its whole quantity and amounts still free), and the
 * store's stock of the material grows by it. The rollback takes the source bills' in-flows out again.
 */
@Service
public class TurnInStoreHandler implements IStoreManageHandler {

    @Autowired
    IFlowService flowService;

    @Autowired
    ISurplusService surplusService;

    @Override
    public CommonResponse<StoreManageVO> handle(StoreManageVO storeManageVO) {
        Long storeId = storeManageVO.getStoreId();
        // A failed lock throws before the try block, so nothing is written and no release is
        // attempted.
        Boolean lock = StoreLockUtil.getLock(storeId);
        if (!lock) {
            throw new BusinessException("获取仓库锁网络异常，请刷新重试！");
        }
        try {
            List<FlowVO> flowVOList = storeManageVO.getFlowVOList();
            // One Date is shared, so every line of the batch gets the same effective date.
            Date now = new Date();
            // Each flow starts with its whole quantity and amounts free and with nothing locked or
            // issued. Example: num 10 and mny 100 give surplusNum 10, surplusMny 100, netMny 100,
            // outLockNum 0 and outNum 0.
            flowVOList.forEach(t -> {
                t.setInOutFlag(StoreCommonConsts.IN_OUT_TYPE_IN);
                t.setEffectiveState(StoreCommonConsts.YES);
                t.setEffectiveDate(now);
                t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEABLE);
                t.setSurplusNum(t.getNum());
                t.setSurplusMny(t.getMny());
                t.setSurplusTaxMny(t.getTaxMny());
                t.setNetMny(t.getMny());
                t.setNetTaxMny(t.getTaxMny());
                t.setOutLockNum(BigDecimal.ZERO);
                t.setOutNum(BigDecimal.ZERO);
            });
            // Flows are saved before stock changes, so a failed save leaves the stock untouched.
            flowService.saveOrUpdateBatch(BeanMapper.mapList(flowVOList, FlowEntity.class));
            updateSurplus(storeId, flowVOList, false);
        } finally {
            if (lock) {
                StoreLockUtil.releaseLock(storeId);
            }
        }
        // The response carries the same request object, with its flows changed in place by the
        // loop above.
        return CommonResponse.success(storeManageVO);
    }

    @Override
    public CommonResponse<StoreManageVO> handleRollback(StoreManageVO storeManageVO) {
        Long storeId = storeManageVO.getStoreId();
        Boolean lock = StoreLockUtil.getLock(storeId);
        if (!lock) {
            throw new BusinessException("获取仓库锁网络异常，请刷新重试！");
        }
        try {
            QueryWrapper<FlowEntity> wrapper = new QueryWrapper<>();
            // Only in-flows of this store for the listed source ids are taken. Out rows of the
            // same bills are left alone.
            wrapper.eq("store_id", storeId);
            wrapper.in("source_id", storeManageVO.getSourceIdsForRollBack());
            wrapper.eq("in_out_flag", StoreCommonConsts.IN_OUT_TYPE_IN);
            List<FlowEntity> inFlows = flowService.list(wrapper);
            // With no matching in-flows, neither the stock nor the flows change.
            if (CollectionUtils.isNotEmpty(inFlows)) {
                // Stock is updated from the rows as read, before they are removed.
                updateSurplus(storeId, BeanMapper.mapList(inFlows, FlowVO.class), true);
                flowService.removeByIds(inFlows.stream().map(BaseEntity::getId).collect(Collectors.toList()));
            }
        } finally {
            if (lock) {
                StoreLockUtil.releaseLock(storeId);
            }
        }
        return CommonResponse.success(storeManageVO);
    }

    /** The in quantities and amounts go to both the stock in hand and the stock taken in. */
    private void updateSurplus(Long storeId, List<FlowVO> flows, boolean rollback) {
        SurplusUpdateVO surplusUpdateVO = StoreManageUtil.getSurplusUpdateVO(storeId, flows, rollback);
        surplusUpdateVO.getSurplusVOList().forEach(t -> {
            // Copying the in-store values into the surplus fields makes stock in hand move by the
            // same amount as stock taken in. Example: instoreNum 10 gives surplusNum 10.
            t.setSurplusNum(t.getInstoreNum());
            t.setSurplusMny(t.getInstoreMny());
            t.setSurplusTaxMny(t.getInstoreTaxMny());
        });
        surplusService.updateStoreSurplus(surplusUpdateVO, true, true);
    }
}
