/*
 * Applies store-out operations to flows, in-out links and material surplus while holding a
 * per-store lock from StoreLockUtil. handle branches on outEffectiveON. When it is true, pending
 * links of the out bill are made effective: each link's locked quantity and amounts move out of
 * the lock fields on both the linked inbound flow and the store's surplus row for that material,
 * and the bill's out flows are marked effective. When it is false, surplusService validates and
 * calculates the changes, and this class only persists them. handleRollback lets
 * turnOutRollBackByInOut do the calculation, then either marks records not effective or deletes
 * them, using the same flag. Both methods release the lock in finally.
 */
package com.lorlalio.business.assist.store.service.handler;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.assist.store.bean.FlowEntity;
import com.lorlalio.business.assist.store.bean.InOutEntity;
import com.lorlalio.business.assist.store.bean.SurplusEntity;
import com.lorlalio.business.assist.store.consts.InOutTypeEnum;
import com.lorlalio.business.assist.store.consts.StoreCommonConsts;
import com.lorlalio.business.assist.store.service.IFlowService;
import com.lorlalio.business.assist.store.service.IInOutService;
import com.lorlalio.business.assist.store.service.IStoreService;
import com.lorlalio.business.assist.store.service.ISurplusService;
import com.lorlalio.business.assist.store.util.StoreLockUtil;
import com.lorlalio.business.assist.store.vo.FlowVO;
import com.lorlalio.business.assist.store.vo.InOutVO;
import com.lorlalio.business.assist.store.vo.StoreManageVO;
import com.lorlalio.business.assist.store.vo.SurplusUpdateVO;
import com.lorlalio.business.assist.store.vo.SurplusVO;
import com.lorlalio.business.assist.store.vo.UseCalculateVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TurnOutStoreHandler implements IStoreManageHandler {

    @Autowired
    IFlowService flowService;

    @Autowired
    IInOutService inOutService;

    @Autowired
    ISurplusService surplusService;

    @Autowired
    IStoreService storeService;

    @Override
    public CommonResponse<StoreManageVO> handle(StoreManageVO storeManageVO) {
        Long sourceId = storeManageVO.getSourceId();
        Long storeId = storeManageVO.getStoreId();
        // The finally block releases the lock only when this call obtained it.
        Boolean lock = StoreLockUtil.getLock(storeId);
        // The lock check and this throw sit before the try, so a failed lock never reaches
        // finally, and no data is read or written.
        if (!lock) {
            throw new BusinessException("获取仓库锁网络异常，请刷新重试！");
        }
        Boolean outEffectiveON = storeManageVO.getOutEffectiveON();
        List<FlowEntity> inFlowEntityList = new ArrayList<>();
        try {
        // Only the false branch has its own catch. Exceptions raised in this effective branch
        // reach the caller unchanged, after finally releases the lock.
        if (outEffectiveON) {
            // 出库生效：将未生效出入库关系的锁定量转为出库量
            QueryWrapper<InOutEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("out_bill_id", sourceId);
            // Only these three types narrow the links to this store. For any other type, every
            // pending link of the out bill is processed, whichever out store it names.
            if (storeManageVO.getInOutTypeEnum().equals(InOutTypeEnum.原材料加工出库) || storeManageVO.getInOutTypeEnum().equals(InOutTypeEnum.辅料中心租出退赔) || storeManageVO.getInOutTypeEnum().equals(InOutTypeEnum.辅料中心租出遗失)) {
                queryWrapper.eq("out_store_id", storeId);
            }
            // Only links still marked NO are picked, so links made effective by an earlier call
            // are skipped.
            queryWrapper.eq("effective_state", StoreCommonConsts.NO);
            List<InOutEntity> inOutEntityList = inOutService.list(queryWrapper);
            List<Long> inFlowList = inOutEntityList.stream().map(InOutEntity::getInFlowId).collect(Collectors.toList());
            List<Long> materialIds = inOutEntityList.stream().map(InOutEntity::getMaterialId).collect(Collectors.toList());
            List<FlowEntity> flowEntities = flowService.listByIds(inFlowList);
            // Grouping by id puts each flow in its own one-element list. Several links naming the
            // same in flow therefore get the same FlowEntity object, and their quantities add up
            // on it.
            Map<Long, List<FlowEntity>> inFlowMap = flowEntities.stream().collect(Collectors.groupingBy(FlowEntity::getId));
            Map<Long, SurplusEntity> surplusUpdateMap = new HashMap<>();
            QueryWrapper<SurplusEntity> surplusEntityQueryWrapper = new QueryWrapper<>();
            surplusEntityQueryWrapper.eq("store_id", storeId);
            surplusEntityQueryWrapper.in("material_id", materialIds);
            List<SurplusEntity> surplusEntities = surplusService.list(surplusEntityQueryWrapper);
            // The query is limited to this store, so there is one key per material. If two rows
            // share a material, the later one in the list is kept.
            surplusEntities.forEach(t -> {
                SurplusEntity entity = surplusUpdateMap.put(t.getMaterialId(), t);
            });
            List<SurplusEntity> updateSurplusList = new ArrayList<>();
            inOutEntityList.forEach(t -> {
                // Example: a link with outLockNum 5 and outNetMny 50, a surplus row with
                // outLockNum 20, and an in flow with outLockNum 8 and outNum 2. The result is a
                // link with outNum 5 and lock 0, surplus lock 15 with its lock money reduced by
                // 50, and a flow with lock 3 and outNum 7.
                BigDecimal effectOutNum = t.getOutLockNum();
                BigDecimal outNetMny = t.getOutNetMny();
                BigDecimal outNetTaxMny = t.getOutNetTaxMny();
                t.setEffectiveDate(new Date());
                t.setEffectiveState(StoreCommonConsts.YES);
                t.setOutNum(effectOutNum);
                t.setOutLockNum(BigDecimal.ZERO);
                t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USE_FINISH);
                // Every link's material must have a surplus row in this store. Links with the same
                // material update one shared SurplusEntity, which is added to updateSurplusList
                // once per link.
                SurplusEntity surplusVO = surplusUpdateMap.get(t.getMaterialId());
                BigDecimal outLockNum = ComputeUtil.safeSub(surplusVO.getOutLockNum(), effectOutNum);
                surplusVO.setOutLockNum(outLockNum);
                BigDecimal outLockMny = ComputeUtil.safeSub(surplusVO.getOutLockMny(), outNetMny);
                surplusVO.setOutLockMny(outLockMny);
                BigDecimal outLockTaxMny = ComputeUtil.safeSub(surplusVO.getOutLockTaxMny(), outNetTaxMny);
                surplusVO.setOutLockTaxMny(outLockTaxMny);
                updateSurplusList.add(surplusVO);
                // Every link's in flow must be among the rows loaded by listByIds, because get(0)
                // assumes a non-empty group.
                List<FlowEntity> flowVOS = inFlowMap.get(t.getInFlowId());
                FlowEntity flowEntity = flowVOS.get(0);
                BigDecimal _outLockNum = ComputeUtil.safeSub(flowEntity.getOutLockNum(), effectOutNum);
                flowEntity.setOutLockNum(_outLockNum);
                BigDecimal _outNum = ComputeUtil.safeAdd(flowEntity.getOutNum(), effectOutNum);
                flowEntity.setOutNum(_outNum);
                BigDecimal sumOutNetMny = ComputeUtil.safeAdd(flowEntity.getOutNetMny(), outNetMny);
                flowEntity.setOutNetMny(sumOutNetMny);
                BigDecimal sumOutNetTaxMny = ComputeUtil.safeAdd(flowEntity.getOutNetTaxMny(), outNetTaxMny);
                flowEntity.setOutNetTaxMny(sumOutNetTaxMny);
                inFlowEntityList.add(flowEntity);
            });
            // Out flows are matched by source_id, and for these three types also by store, and they
            // are saved with the in-flows in one batch.
            QueryWrapper<FlowEntity> outFlowQueryWrapper = new QueryWrapper<>();
            outFlowQueryWrapper.eq("source_id", sourceId);
            if (storeManageVO.getInOutTypeEnum().equals(InOutTypeEnum.原材料加工出库) || storeManageVO.getInOutTypeEnum().equals(InOutTypeEnum.辅料中心租出退赔) || storeManageVO.getInOutTypeEnum().equals(InOutTypeEnum.辅料中心租出遗失)) {
                outFlowQueryWrapper.eq("store_id", storeId);
            }
            // Out flows change only in effective date and state. Their quantities are left as
            // stored.
            List<FlowEntity> outFlowList = flowService.list(outFlowQueryWrapper);
            outFlowList.forEach(t -> {
                t.setEffectiveDate(new Date());
                t.setEffectiveState(StoreCommonConsts.YES);
                inFlowEntityList.add(t);
            });
            // The save order is flows, then links, then surplus. Nothing here checks the batch
            // results.
            flowService.saveOrUpdateBatch(inFlowEntityList);
            inOutService.saveOrUpdateBatch(inOutEntityList);
            surplusService.saveOrUpdateBatch(updateSurplusList);
        } else {
            List<FlowVO> flowVOList = storeManageVO.getFlowVOList();
            CommonResponse<SurplusUpdateVO> res;
            try {
                res = surplusService.validateStoreSurplusByOutLock(storeManageVO);
                if (res.isSuccess()) {
                    UseCalculateVO useCalculateVO = surplusService.useTurnCalculate(storeManageVO);
                    // A null result means there is no quantity change. The method returns early
                    // with a message instead of the VO, and finally still releases the lock.
                    if (useCalculateVO == null) {
                        return CommonResponse.success("材料出库明细数量没有变化,仓库无需处理!");
                    }
                    List<FlowVO> updateFlowVOList = useCalculateVO.getUpdateFlowVOList();
                    QueryWrapper<FlowEntity> outFlowWrapper = new QueryWrapper<>();
                    outFlowWrapper.eq("source_id", sourceId);
                    if (storeManageVO.getInOutTypeEnum().equals(InOutTypeEnum.原材料加工出库) || storeManageVO.getInOutTypeEnum().equals(InOutTypeEnum.辅料中心租出退赔) || storeManageVO.getInOutTypeEnum().equals(InOutTypeEnum.辅料中心租出遗失)) {
                        outFlowWrapper.eq("store_id", storeId);
                    }
                    List<FlowEntity> outstoreList = flowService.list(outFlowWrapper);
                    if (CollectionUtils.isNotEmpty(outstoreList)) {
                        // 如果修改时能匹配到原始数据，则将ID和version回传回去
                        Map<Long, List<FlowEntity>> outstoreMap = outstoreList.stream().collect(Collectors.groupingBy(FlowEntity::getSourceDetailId));
                        flowVOList.forEach(t -> {
                            Long sourceDetailId = t.getSourceDetailId();
                            List<FlowEntity> flowEntityList = outstoreMap.get(sourceDetailId);
                            if (CollectionUtils.isNotEmpty(flowEntityList)) {
                                FlowEntity flowEntity = flowEntityList.get(0);
                                t.setId(flowEntity.getId());
                                t.setVersion(flowEntity.getVersion());
                            }
                        });
                    }
                    // The submitted out flows are added to the calculated flow updates, so both
                    // are saved in one batch.
                    updateFlowVOList.addAll(flowVOList);
                    if (CollectionUtils.isNotEmpty(updateFlowVOList)) {
                        List<FlowEntity> flowEntities = BeanMapper.mapList(updateFlowVOList, FlowEntity.class);
                        flowService.saveOrUpdateBatch(flowEntities);
                    }
                    List<InOutVO> updateInOutVOList = useCalculateVO.getUpdateInOutVOList();
                    if (CollectionUtils.isNotEmpty(updateInOutVOList)) {
                        List<InOutEntity> inOutEntities = BeanMapper.mapList(updateInOutVOList, InOutEntity.class);
                        // Links with dr 1 are deleted by id and links with dr 0 are saved. Any
                        // other dr value falls in neither group and is ignored.
                        Map<Integer, List<InOutEntity>> list = inOutEntities.stream().collect(Collectors.groupingBy(InOutEntity::getDr));
                        List<InOutEntity> delList = list.get(1);
                        List<InOutEntity> saveOrUpdList = list.get(0);
                        if (CollectionUtils.isNotEmpty(delList)) {
                            inOutService.removeByIds(delList.stream().map(InOutEntity::getId).collect(Collectors.toList()));
                        }
                        if (CollectionUtils.isNotEmpty(saveOrUpdList)) {
                            inOutService.saveOrUpdateBatch(saveOrUpdList);
                        }
                    }
                    List<SurplusVO> updateSurplusVOList = useCalculateVO.getUpdateSurplusVOList();
                    if (CollectionUtils.isNotEmpty(updateSurplusVOList)) {
                        List<SurplusEntity> surplusEntities = BeanMapper.mapList(updateSurplusVOList, SurplusEntity.class);
                        surplusService.saveOrUpdateBatch(surplusEntities);
                    }
                } else {
                    return CommonResponse.error(res.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw new BusinessException("操作异常，请刷新重试！");
            }
        }
        } finally {
            if (lock) {
                StoreLockUtil.releaseLock(storeId);
            }
        }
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
            // The same flag is passed to the service and also picks, below, between marking
            // records not effective and deleting them.
            UseCalculateVO useCalculateVO = surplusService.turnOutRollBackByInOut(storeManageVO, storeManageVO.getOutEffectiveON());
            List<FlowVO> updateFlowVOList = useCalculateVO.getUpdateFlowVOList();
            if (CollectionUtils.isNotEmpty(updateFlowVOList)) {
                List<FlowEntity> flowEntities = BeanMapper.mapList(updateFlowVOList, FlowEntity.class);
                flowService.saveOrUpdateBatch(flowEntities);
                // Out flows are touched only when the calculation returned flow updates. They are
                // matched by every id in sourceIdsForRollBack, not narrowed by store.
                List<Long> sourceIdsForRollBack = storeManageVO.getSourceIdsForRollBack();
                QueryWrapper<FlowEntity> outFlowQueryWrapper = new QueryWrapper<>();
                outFlowQueryWrapper.in("source_id", sourceIdsForRollBack);
                List<FlowEntity> outFlowList = flowService.list(outFlowQueryWrapper);
                // True reverses the effective path by keeping the out flows with state NO. False
                // deletes them by id.
                if (storeManageVO.getOutEffectiveON()) {
                    outFlowList.forEach(t -> {
                        t.setEffectiveDate(new Date());
                        t.setEffectiveState(StoreCommonConsts.NO);
                    });
                    flowService.saveOrUpdateBatch(outFlowList);
                } else {
                    List<Long> delListIds = outFlowList.stream().map(FlowEntity::getId).collect(Collectors.toList());
                    flowService.removeByIds(delListIds);
                }
            }
            List<InOutVO> updateInOutVOList = useCalculateVO.getUpdateInOutVOList();
            if (CollectionUtils.isNotEmpty(updateInOutVOList)) {
                List<InOutEntity> inOutEntities = BeanMapper.mapList(updateInOutVOList, InOutEntity.class);
                // The links returned by the service follow the same rule: they are kept as NO when
                // the flag is true and deleted by id when it is false.
                if (storeManageVO.getOutEffectiveON()) {
                    inOutEntities.forEach(t -> {
                        t.setEffectiveDate(new Date());
                        t.setEffectiveState(StoreCommonConsts.NO);
                    });
                    inOutService.saveOrUpdateBatch(inOutEntities);
                } else {
                    List<Long> delListIds = inOutEntities.stream().map(InOutEntity::getId).collect(Collectors.toList());
                    inOutService.removeByIds(delListIds);
                }
            }
            // Surplus updates are saved whichever way the flag is set.
            List<SurplusVO> updateSurplusVOList = useCalculateVO.getUpdateSurplusVOList();
            if (CollectionUtils.isNotEmpty(updateSurplusVOList)) {
                List<SurplusEntity> surplusEntities = BeanMapper.mapList(updateSurplusVOList, SurplusEntity.class);
                surplusService.saveOrUpdateBatch(surplusEntities);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException("操作异常，请刷新重试！");
        } finally {
            if (lock) {
                StoreLockUtil.releaseLock(storeId);
            }
        }
        return CommonResponse.success(storeManageVO);
    }


}
