/*
 * Records stock returned to a store against earlier outbound lines, and undoes such a return
 * later. Each return line points to an in/out pairing record, which points to the inbound flow the
 * stock was drawn from. handle adds the returned quantity back to that inbound flow's surplus and
 * to the pairing's returned total, then saves the return lines as negative-quantity flows.
 * handleRollback finds those saved flows by source id, reverses the same adjustments, deletes them
 * and sends a per-material negative delta to the store surplus. Both methods hold the per-store
 * lock from StoreLockUtil for the whole read-modify-write and release it in finally.
 */
package com.lorlalio.business.assist.store.service.handler;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.assist.store.bean.FlowEntity;
import com.lorlalio.business.assist.store.bean.InOutEntity;
import com.lorlalio.business.assist.store.consts.StoreCommonConsts;
import com.lorlalio.business.assist.store.service.IFlowService;
import com.lorlalio.business.assist.store.service.IInOutService;
import com.lorlalio.business.assist.store.service.IStoreService;
import com.lorlalio.business.assist.store.service.ISurplusService;
import com.lorlalio.business.assist.store.util.StoreLockUtil;
import com.lorlalio.business.assist.store.util.StoreManageUtil;
import com.lorlalio.business.assist.store.vo.FlowVO;
import com.lorlalio.business.assist.store.vo.StoreManageVO;
import com.lorlalio.business.assist.store.vo.SurplusUpdateVO;
import com.lorlalio.business.assist.store.vo.SurplusVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Implements IStoreManageHandler for returns and is registered as a Spring bean.
 */
@Service
public class BackStoreHandler implements IStoreManageHandler {

    @Autowired
    IFlowService flowService;

    @Autowired
    ISurplusService surplusService;

    @Autowired
    IInOutService inOutService;

    @Autowired
    IStoreService storeService;

    /**
     * Expects every FlowVO in the list to carry an inOutId and a positive num, and changes the
     * passed lines in place, since num is negated before they are saved.
     */
    @Override
    public CommonResponse<StoreManageVO> handle(StoreManageVO storeManageVO) {

        //获取仓库上的属性
        storeManageVO = storeService.setStoreAttr(storeManageVO);

        Long storeId = storeManageVO.getStoreId();

        //把退货的获取到
        List<FlowVO> flowVOList = storeManageVO.getFlowVOList();

        // Built before the lock is taken and before the nums are negated, with false as the third
        // argument; handleRollback passes true.
        SurplusUpdateVO surplusUpdateVO = StoreManageUtil.getSurplusUpdateVO(storeId, flowVOList, false);

        // If the lock cannot be taken nothing has been written yet, so the call fails before the
        // try.
        Boolean lock = StoreLockUtil.getLock(storeId);

        if (!lock) {
            throw new BusinessException("获取仓库锁网络异常，请刷新重试！");
        }
        try {


            // Both lookups run as batched IN queries rather than one query per line, and the
            // results are grouped by id so that get(0) below takes the row for that id.
            List<Long> inOutIds = flowVOList.stream().map(FlowVO::getInOutId).collect(Collectors.toList());
            QueryWrapper<InOutEntity> inOutEntityQueryWrapper = new QueryWrapper<>();
            inOutEntityQueryWrapper.in("id", inOutIds);
            //算出被退货的出库单对应 被反填的入库单
            List<InOutEntity> inOutEntities = inOutService.list(inOutEntityQueryWrapper);


            Map<Long, List<InOutEntity>> inOutMap = inOutEntities.stream()
                    .collect(Collectors.groupingBy(i -> i.getId(), Collectors.toList()));


            //入库ID
            List<Long> inFlowIds = inOutEntities.stream().map(InOutEntity::getInFlowId).collect(Collectors.toList());
            QueryWrapper<FlowEntity> inFlowQueryWrapper = new QueryWrapper<>();
            inFlowQueryWrapper.in("id", inFlowIds);
            List<FlowEntity> inFlowList = flowService.list(inFlowQueryWrapper);

            Map<Long, List<FlowEntity>> inFlowMap = inFlowList.stream()
                    .collect(Collectors.groupingBy(BaseEntity::getId));


            List<InOutEntity> updateInOutVOList = new ArrayList<>();
            List<FlowEntity> updateFlowVOList = new ArrayList<>();
            // The maps hold one entity object per id, so two return lines against the same pairing
            // add up on that object, which is added to the update list once per line. A missing
            // pairing or inbound flow makes get(0) throw, and the catch turns that into the
            // generic BusinessException.
            flowVOList.forEach(t -> {
                Long inOutId = t.getInOutId();
                List<InOutEntity> inOutEntities1 = inOutMap.get(inOutId);
                InOutEntity inOutEntity = inOutEntities1.get(0);
                List<FlowEntity> flowEntities = inFlowMap.get(inOutEntity.getInFlowId());
                FlowEntity flowEntity = flowEntities.get(0);

                BigDecimal returnStoreNum = t.getNum();

                //退货数量
                inOutEntity.setReturnStoreNum(ComputeUtil.safeAdd(inOutEntity.getReturnStoreNum(), returnStoreNum));
                updateInOutVOList.add(inOutEntity);


                //剩余数需要加
                flowEntity.setReturnStoreFlag(StoreCommonConsts.YES);
                // Example: an inbound flow with outNum 10, surplusNum 0 and price 2 that gets a
                // return of 3 ends with outNum 7, surplusNum 3 and surplusMny 6.
                flowEntity.setOutNum(ComputeUtil.safeSub(flowEntity.getOutNum(), returnStoreNum));
                flowEntity.setSurplusNum(ComputeUtil.safeAdd(flowEntity.getSurplusNum(), returnStoreNum));
                // Money is recomputed as the new surplus times the unit price, not adjusted by a
                // delta.
                flowEntity.setSurplusMny(ComputeUtil.safeMultiply(flowEntity.getSurplusNum(), flowEntity.getPrice()));
                flowEntity.setSurplusTaxMny(ComputeUtil.safeMultiply(flowEntity.getSurplusNum(), flowEntity.getTaxPrice()));
                flowEntity.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEING);
                updateFlowVOList.add(flowEntity);
            });

            //计算退库单的 新的出金 出账 出税
            flowVOList.forEach(t -> {
                // A return of 3 at price 2 and tax price 2.2 is stored as num -3, mny -6 and
                // taxMny -6.6, so the return flow offsets the original outbound.
                t.setNum(ComputeUtil.convertToMinusNumber(t.getNum()));
                t.setMny(ComputeUtil.safeMultiply(t.getNum(), t.getPrice()));
                t.setTaxMny(ComputeUtil.safeMultiply(t.getNum(), t.getTaxPrice()));
            });

            // The return lines go into the same batch as the inbound updates, so one
            // saveOrUpdateBatch writes both.
            updateFlowVOList.addAll(BeanMapper.mapList(flowVOList, FlowEntity.class));

            //更新物资 剩余数据，出库 数据
            boolean b = flowService.saveOrUpdateBatch(updateFlowVOList);

            // Pairings and the store surplus are updated only when the flow batch reports success.
            // On false the method still returns success, with no surplus list set.
            if (b) {
                inOutService.saveOrUpdateBatch(updateInOutVOList);
                SurplusUpdateVO surplusUpdateVORet = surplusService.updateStoreSurplus(surplusUpdateVO, false, true);
                storeManageVO.setSurplusVOList(surplusUpdateVORet.getSurplusVOList());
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

    /**
     * Undoes a return, identified by the sourceId of its stored flows, within one store.
     */
    @Override
    public CommonResponse<StoreManageVO> handleRollback(StoreManageVO storeManageVO) {
        Long sourceId = storeManageVO.getSourceId();
        Long storeId = storeManageVO.getStoreId();

        Boolean lock = StoreLockUtil.getLock(storeId);
        if (!lock) {
            throw new BusinessException("获取仓库锁网络异常，请刷新重试！");
        }
        try {


            // Selects the negative return flows that handle saved for this source in this store.
            QueryWrapper<FlowEntity> backFlowQueryWrapper = new QueryWrapper<>();
            backFlowQueryWrapper.eq("source_id", sourceId);
            backFlowQueryWrapper.in("store_id", storeId);

            //这里已经去反推回来了
            //然后把这一步回滚回去
            List<FlowEntity> backFlowList = flowService.list(backFlowQueryWrapper);
            // There is nothing to undo; returning here still releases the lock through finally.
            if (backFlowList.isEmpty()) {
                return CommonResponse.success(storeManageVO);
            }

            List<FlowVO> backFlowVOList = BeanMapper.mapList(backFlowList, FlowVO.class);
            SurplusUpdateVO surplusUpdateVO = StoreManageUtil.getSurplusUpdateVO(storeId, backFlowVOList, true);

            List<Long> inOutIds = backFlowVOList.stream().map(FlowVO::getInOutId).collect(Collectors.toList());
            QueryWrapper<InOutEntity> inOutEntityQueryWrapper = new QueryWrapper<>();
            inOutEntityQueryWrapper.in("id", inOutIds);
            List<InOutEntity> inOutEntities = inOutService.list(inOutEntityQueryWrapper);
            Map<Long, List<InOutEntity>> inOutMap = inOutEntities.stream()
                    .collect(Collectors.groupingBy(i -> i.getId(), Collectors.toList()));


            //入库ID
            List<Long> inFlowIds = inOutEntities.stream().map(InOutEntity::getInFlowId).collect(Collectors.toList());
            QueryWrapper<FlowEntity> inFlowQueryWrapper = new QueryWrapper<>();
            inFlowQueryWrapper.in("id", inFlowIds);
            List<FlowEntity> inFlowList = flowService.list(inFlowQueryWrapper);
            Map<Long, List<FlowEntity>> inFlowMap = inFlowList.stream()
                    .collect(Collectors.groupingBy(BaseEntity::getId));

            List<InOutEntity> updateInOutVOList = new ArrayList<>();
            List<FlowEntity> updateFlowVOList = new ArrayList<>();

            //相同的物资回退数量
            HashMap<Long, SurplusVO> surplusMap = new HashMap<>();
            for (FlowEntity t : backFlowList) {
                Long inOutId = t.getInOutId();
                List<InOutEntity> inOutEntities1 = inOutMap.get(inOutId);
                InOutEntity inOutEntity = inOutEntities1.get(0);
                List<FlowEntity> flowEntities = inFlowMap.get(inOutEntity.getInFlowId());
                FlowEntity flowEntity = flowEntities.get(0);

                //剩余数要足够回滚
                BigDecimal surplusNum = flowEntity.getSurplusNum();
                // Stored return nums are negative, so 0 - num gives the positive quantity to take
                // back; for example, -3 becomes 3.
                BigDecimal returnStoreNumZS = ComputeUtil.safeSub(BigDecimal.ZERO, t.getNum());
                // The inbound flow must still hold the returned stock, so with surplusNum 2 and a
                // quantity of 3 the rollback stops. This return comes before any save, so nothing
                // from earlier lines is written.
                if (ComputeUtil.isLessThan(surplusNum, returnStoreNumZS)) {
                    return CommonResponse.error("物资[名称:" + t.getMaterialName() + ",规格:" + StrUtil.emptyToDefault(t.getMaterialSpec(),"无") + "]库存不足,请刷新后操作!");
                }

                //退货数量
                inOutEntity.setReturnStoreNum(ComputeUtil.safeSub(inOutEntity.getReturnStoreNum(), returnStoreNumZS));
                updateInOutVOList.add(inOutEntity);

                //剩余数需要减
                flowEntity.setReturnStoreFlag(ComputeUtil.isEmpty(inOutEntity.getReturnStoreNum()) ? StoreCommonConsts.NO : StoreCommonConsts.YES);
                // Mirrors handle: outNum goes back up and the surplus goes down by the same
                // quantity, with money recomputed from the new surplus. The return flag goes back
                // to NO once ComputeUtil.isEmpty reports the pairing's returned total empty.
                flowEntity.setOutNum(ComputeUtil.safeAdd(flowEntity.getOutNum(), returnStoreNumZS));
                flowEntity.setSurplusNum(ComputeUtil.safeSub(flowEntity.getSurplusNum(), returnStoreNumZS));
                flowEntity.setSurplusMny(ComputeUtil.safeMultiply(flowEntity.getSurplusNum(), flowEntity.getPrice()));
                flowEntity.setSurplusTaxMny(ComputeUtil.safeMultiply(flowEntity.getSurplusNum(), flowEntity.getTaxPrice()));
                flowEntity.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEING);
                updateFlowVOList.add(flowEntity);

                // Deltas are summed per material so that the surplus service gets one row per
                // material.
                Long materialId = t.getMaterialId();

                SurplusVO vo = surplusMap.get(materialId);

                // Example: two lines of the same material that take back 3 and 2 at price 4 end as
                // one entry with surplusNum -5 and surplusMny -20.
                BigDecimal munusNum = ComputeUtil.convertToMinusNumber(returnStoreNumZS);
                BigDecimal munusMny = ComputeUtil.safeMultiply(munusNum, flowEntity.getPrice());
                BigDecimal munusTaxMny = ComputeUtil.safeMultiply(munusNum, flowEntity.getTaxPrice());

                if (vo == null) {
                    vo = new SurplusVO();
                    vo.setStoreId(storeId);
                    vo.setMaterialId(materialId);
                    vo.setSurplusNum(munusNum);
                    vo.setSurplusMny(munusMny);
                    vo.setSurplusTaxMny(munusTaxMny);
                } else {
                    vo.setSurplusNum(ComputeUtil.safeAdd(vo.getSurplusNum(), munusNum));
                    vo.setSurplusMny(ComputeUtil.safeAdd(vo.getSurplusMny(), munusMny));
                    vo.setSurplusTaxMny(ComputeUtil.safeAdd(vo.getSurplusTaxMny(), munusTaxMny));
                }
                surplusMap.put(materialId, vo);
            }

            //更新物资 剩余数据，出库 数据
            boolean b = flowService.saveOrUpdateBatch(updateFlowVOList);

            // The deletes and pairing updates happen only after a successful flow batch.
            if (b) {
                //把 回滚的仓库数据删除
                List<Long> backFlowIds = backFlowVOList.stream().map(BaseVO::getId).collect(Collectors.toList());
                flowService.removeByIds(backFlowIds);

                inOutService.saveOrUpdateBatch(updateInOutVOList);

                // Replaces the material list and surplus rows that getSurplusUpdateVO produced
                // with the summed negative deltas.
                surplusUpdateVO.setMaterialIds(new ArrayList<>(surplusMap.keySet()));
                surplusUpdateVO.setSurplusVOList(new ArrayList<>(surplusMap.values()));
                SurplusUpdateVO surplusUpdateVORet = surplusService.updateStoreSurplus(surplusUpdateVO, false, true);
                storeManageVO.setSurplusVOList(surplusUpdateVORet.getSurplusVOList());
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
