/*
 * Writes and updates FlowEntity rows through the BaseServiceImpl helpers. inOutStore completes
 * each incoming FlowVO from the booking header and saves it, while inOutStoreRollback deletes
 * flows by source bill. The two settle methods issue one update per detail line. Only inOutStore
 * declares a transaction, rolled back on any Exception.
 */
package com.lorlalio.business.store.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.store.bean.FlowEntity;
import com.lorlalio.business.store.mapper.FlowMapper;
import com.lorlalio.business.store.service.IFlowService;
import com.lorlalio.business.store.vo.FlowVO;
import com.lorlalio.business.store.vo.StoreApiVO;
import com.lorlalio.business.store.vo.StoreManageVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("flowService")
public class FlowServiceImpl extends BaseServiceImpl<FlowMapper, FlowEntity> implements IFlowService {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public StoreManageVO inOutStore(StoreManageVO storeManageVO) {
        // Lines are changed in place, so the ids and defaults set here reach the caller through
        // the returned VO.
        for (FlowVO flowVO : storeManageVO.getFlowVOList()) {
            // A caller-supplied id is kept. Otherwise IdWorker supplies one before mapping, so the
            // saved entity and the returned FlowVO share the same id.
            if (flowVO.getId() == null) {
                flowVO.setId(IdWorker.getId());
            }
            // Store and source on the line win over the header; the header fills only null fields.
            if (flowVO.getStoreId() == null) {
                flowVO.setStoreId(storeManageVO.getStoreId());
            }
            if (flowVO.getSourceId() == null) {
                flowVO.setSourceId(storeManageVO.getSourceId());
            }
            // Type, flag and name are filled together, and only when the line has no type. A line
            // that already has inOutType keeps its own flag and name, even if they are null.
            // Example: header 收料入库 gives type 11, flag 1, name 收料入库.
            if (flowVO.getInOutType() == null && storeManageVO.getInOutTypeEnum() != null) {
                flowVO.setInOutType(storeManageVO.getInOutTypeEnum().getInOutType());
                flowVO.setInOutFlag(storeManageVO.getInOutTypeEnum().getInOutFlag());
                flowVO.setInOutTypeName(storeManageVO.getInOutTypeEnum().name());
            }
            // Each line is saved by a separate call, and an exception on any line rolls back the
            // lines saved before it.
            saveOrUpdate(BeanMapper.map(flowVO, FlowEntity.class), false);
        }
        return storeManageVO;
    }

    @Override
    public void inOutStoreRollback(StoreManageVO storeManageVO) {
        // A non-empty sourceIdsForRollBack takes precedence and sourceId is then ignored. Example:
        // [5, 6] with sourceId 7 deletes the flows of 5 and 6 only.
        List<Long> sourceIds = CollectionUtils.isNotEmpty(storeManageVO.getSourceIdsForRollBack()) ? storeManageVO.getSourceIdsForRollBack()
                : Collections.singletonList(storeManageVO.getSourceId());
        // Deletes every flow whose sourceId is in the list, whatever its store or type.
        remove(new LambdaQueryWrapper<FlowEntity>().in(FlowEntity::getSourceId, sourceIds), false);
    }

    @Override
    public void changeAccountSettleByType(StoreApiVO storeApiVO) {
        // Only the exact value 1 counts as settling; 0, null or any other value clears the settle
        // fields below.
        boolean settled = Integer.valueOf(1).equals(storeApiVO.getSettleFlag());
        for (FlowVO detail : storeApiVO.getDetail()) {
            // settleFlag is written as given, null included, to all rows matching both sourceId
            // and sourceDetailId. Example: settleFlag 0 writes 0 and sets settle id, settle detail
            // id, date and code to null.
            LambdaUpdateWrapper<FlowEntity> wrapper = new LambdaUpdateWrapper<FlowEntity>()
                    .eq(FlowEntity::getSourceId, detail.getSourceId()).eq(FlowEntity::getSourceDetailId, detail.getSourceDetailId())
                    .set(FlowEntity::getSettleFlag, storeApiVO.getSettleFlag())
                    .set(FlowEntity::getSettleId, settled ? storeApiVO.getSettleId() : null)
                    .set(FlowEntity::getSettleDetailId, settled ? detail.getSettleDetailId() : null)
                    .set(FlowEntity::getSettleDate, settled ? storeApiVO.getSettleDate() : null)
                    .set(FlowEntity::getSettleCode, settled ? storeApiVO.getSettleCode() : null);
            // The purchase contract columns are touched only for lines marked NoContract, under
            // the same set-or-clear rule; other lines keep theirs.
            if ("NoContract".equals(detail.getCusDef1())) {
                wrapper.set(FlowEntity::getPurchaseContractId, settled ? storeApiVO.getPurchaseContractId() : null)
                        .set(FlowEntity::getPurchaseContractName, settled ? storeApiVO.getPurchaseContractName() : null);
            }
            // Runs one update per detail line; an empty detail list changes nothing.
            update(wrapper);
        }
    }

    @Override
    public void changeSettleFlag(StoreApiVO storeApiVO) {
        // Matches by flow id only and writes settleFlag and settleId as given, nulls included.
        // Settle date, code and detail id stay as they were.
        for (FlowVO detail : storeApiVO.getDetail()) {
            update(new LambdaUpdateWrapper<FlowEntity>().eq(FlowEntity::getId, detail.getId())
                    .set(FlowEntity::getSettleFlag, storeApiVO.getSettleFlag()).set(FlowEntity::getSettleId, storeApiVO.getSettleId()));
        }
    }
}
