/*
 * Records stock being returned to a store after it was issued, and undoes such a return, each
 * under a lock held on the store id. handle takes the outbound flows in the request, adds each
 * returned quantity to the linked in-out record and to the inbound flow that supplied the goods,
 * then saves the request flows as new flow rows and updates store surplus. handleRollback finds
 * the flows saved for a source id, reverses the same adjustments, deletes those flows and applies
 * per-material surplus changes. Both methods share the lookup path from flow to in-out record to
 * inbound flow, and they write only after every in-memory adjustment is done.
 */
package com.lorlalio.business.zdsstore.service.handler;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsstore.bean.FlowEntity;
import com.lorlalio.business.zdsstore.bean.InOutEntity;
import com.lorlalio.business.zdsstore.consts.StoreCommonConsts;
import com.lorlalio.business.zdsstore.service.IFlowService;
import com.lorlalio.business.zdsstore.service.IInOutService;
import com.lorlalio.business.zdsstore.service.IStoreService;
import com.lorlalio.business.zdsstore.service.ISurplusService;
import com.lorlalio.business.zdsstore.util.StoreLockUtil;
import com.lorlalio.business.zdsstore.util.StoreManageUtil;
import com.lorlalio.business.zdsstore.vo.FlowVO;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.business.zdsstore.vo.SurplusUpdateVO;
import com.lorlalio.business.zdsstore.vo.SurplusVO;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 退库处理器
 */
@Service
public class BackStoreHandler implements IStoreManageHandler{
    /**
     * Used only to log exceptions serialized as JSON before they are replaced by a generic
     * BusinessException.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    IFlowService flowService;

    @Autowired
    ISurplusService surplusService;

    @Autowired
    IInOutService inOutService;

    @Autowired
    IStoreService storeService;

    /**
     * Builds the surplus change from the request before taking the lock. Only ids are collected
     * before the loop, so all in-out records and inbound flows are loaded with two IN queries
     * rather than one query per flow.
     */
    @Override
    public CommonResponse<StoreManageVO> handle(StoreManageVO storeManageVO) {
        storeManageVO = storeService.setStoreAttr(storeManageVO);
        Long storeId = storeManageVO.getStoreId();
        List<FlowVO> flowVOList = storeManageVO.getFlowVOList();
        // Computed while the request quantities still hold their entered values, before the loop
        // at 103 rewrites them.
        SurplusUpdateVO surplusUpdateVO = StoreManageUtil.getSurplusUpdateVO(storeId, flowVOList, false);
        Boolean lock = StoreLockUtil.getLock(storeId);
        // Thrown before the try, so the finally block never runs and no release is attempted for a
        // lock that was not taken.
        if(!lock) {
            throw new BusinessException("获取仓库锁网络异常，请刷新重试！");
        }
        try {
            List<Long> inOutIds = flowVOList.stream().map(FlowVO::getInOutId).collect(Collectors.toList());
            QueryWrapper<InOutEntity> inOutEntityQueryWrapper = new QueryWrapper<>();
            inOutEntityQueryWrapper.in("id", inOutIds);
            List<InOutEntity> inOutEntities = inOutService.list(inOutEntityQueryWrapper);
            // Grouped by id, and the loop below uses only the first entity in each group. A flow
            // whose in-out id or inbound flow id matches no loaded row leads to get(0) on null.
            // That NullPointerException ends up as the generic error at 118.
            Map<Long, List<InOutEntity>> inOutMap = inOutEntities.stream().collect(Collectors.groupingBy(i -> i.getId(), Collectors.toList()));

            //获取出库关联的入库流水id
            List<Long> inFlowIds = inOutEntities.stream().map(InOutEntity::getInFlowId).collect(Collectors.toList());
            QueryWrapper<FlowEntity> inFlowQueryWrapper = new QueryWrapper<>();
            inFlowQueryWrapper.in("id", inFlowIds);
            List<FlowEntity> inFlowList = flowService.list(inFlowQueryWrapper);
            Map<Long, List<FlowEntity>> inFlowMap = inFlowList.stream().collect(Collectors.groupingBy(BaseEntity::getId));

            List<InOutEntity> updateInOutVOList = new ArrayList<>();
            List<FlowEntity> updateFlowVOList = new ArrayList<>();
            // Request flows with the same in-out id receive the same entity object, so their
            // quantities add up on it. For example, returns of 3 and 2 against an existing
            // returnStoreNum of 1 leave 6. That entity is also added to the update list twice.
            flowVOList.forEach(t->{
                Long inOutId = t.getInOutId();
                List<InOutEntity> inOutEntities1 = inOutMap.get(inOutId);
                InOutEntity inOutEntity = inOutEntities1.get(0);
                List<FlowEntity> flowEntities = inFlowMap.get(inOutEntity.getInFlowId());
                FlowEntity flowEntity = flowEntities.get(0);
                BigDecimal returnStoreNum = t.getNum();
                inOutEntity.setReturnStoreNum(ComputeUtil.safeAdd(inOutEntity.getReturnStoreNum(), returnStoreNum));
                updateInOutVOList.add(inOutEntity);
                flowEntity.setReturnStoreFlag(StoreCommonConsts.YES);
                // Moves the returned quantity from issued back to remaining on the inbound flow.
                // For example, outNum 10 and surplusNum 0 with a return of 4 become 6 and 4. Both
                // amounts are then recomputed from the new remaining quantity times the unit price
                // and tax price.
                flowEntity.setOutNum(ComputeUtil.safeSub(flowEntity.getOutNum(), returnStoreNum));
                flowEntity.setSurplusNum(ComputeUtil.safeAdd(flowEntity.getSurplusNum(), returnStoreNum));
                flowEntity.setSurplusMny(ComputeUtil.safeMultiply(flowEntity.getSurplusNum(), flowEntity.getPrice()));
                flowEntity.setSurplusTaxMny(ComputeUtil.safeMultiply(flowEntity.getSurplusNum(), flowEntity.getTaxPrice()));
                flowEntity.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEING);
                updateFlowVOList.add(flowEntity);
            });
            /*************修改出库流水*********************/
            flowVOList.forEach(t->{
                t.setNum(ComputeUtil.convertToMinusNumber(t.getNum()));
                t.setMny(ComputeUtil.safeMultiply(t.getNum(), t.getPrice()));
                t.setTaxMny(ComputeUtil.safeMultiply(t.getNum(), t.getTaxPrice()));
            });
            updateFlowVOList.addAll(BeanMapper.mapList(flowVOList, FlowEntity.class));
            // Inbound flows and the new return flows are saved in one batch. The in-out records
            // and store surplus are updated only when that batch reports success. Otherwise the
            // response is still success, with the surplus list left as it was.
            boolean b = flowService.saveOrUpdateBatch(updateFlowVOList);
            if(b) {
                //修改出库的退库数量
                inOutService.saveOrUpdateBatch(updateInOutVOList);
                SurplusUpdateVO surplusUpdateVORet = surplusService.updateStoreSurplus(surplusUpdateVO, false, true);
                storeManageVO.setSurplusVOList(surplusUpdateVORet.getSurplusVOList());
            }
        }catch (Exception e) {
            // Every failure in the try block, including a failed save or a missing lookup row, is
            // logged and then replaced by the same generic message.
            logger.error(JSONObject.toJSONString(e));
            throw new BusinessException("操作异常，请刷新重试！");
        }finally {
            // By this point lock is always true, because the false case was thrown earlier. The
            // release therefore runs after both normal completion and exceptions.
            if(lock)
                StoreLockUtil.releaseLock(storeId);
        }
        return CommonResponse.success(storeManageVO);
    }

    @Override
    public CommonResponse<StoreManageVO> handleRollback(StoreManageVO storeManageVO) {
        // Rollback is keyed by source id and store id rather than by the flows in the request.
        Long sourceId = storeManageVO.getSourceId();
        Long storeId = storeManageVO.getStoreId();
        Boolean lock = StoreLockUtil.getLock(storeId);
        if(!lock) {
            throw new BusinessException("获取仓库锁网络异常，请刷新重试！");
        }
        try {
            QueryWrapper<FlowEntity> backFlowQueryWrapper = new QueryWrapper<>();
            backFlowQueryWrapper.eq("source_id", sourceId);
            // With a single value, this IN condition matches store_id equal to storeId.
            backFlowQueryWrapper.in("store_id", storeId);
            List<FlowEntity> backFlowList = flowService.list(backFlowQueryWrapper);
            // Returns success with nothing changed when no flows exist for this source. The
            // finally block still releases the lock.
            if(backFlowList.isEmpty()) {
                return CommonResponse.success(storeManageVO);
            }
            List<FlowVO> backFlowVOList = BeanMapper.mapList(backFlowList, FlowVO.class);
            //待移除的锁数量
            SurplusUpdateVO surplusUpdateVO = StoreManageUtil.getSurplusUpdateVO(storeId, backFlowVOList, true);
            //获取出库流水关联的出库单id
            List<Long> inOutIds = backFlowVOList.stream().map(FlowVO::getInOutId).collect(Collectors.toList());
            QueryWrapper<InOutEntity> inOutEntityQueryWrapper = new QueryWrapper<>();
            inOutEntityQueryWrapper.in("id", inOutIds);
            List<InOutEntity> inOutEntities = inOutService.list(inOutEntityQueryWrapper);
            Map<Long, List<InOutEntity>> inOutMap = inOutEntities.stream().collect(Collectors.groupingBy(i -> i.getId(), Collectors.toList()));
            //获取出库关联的入库流水id
            List<Long> inFlowIds = inOutEntities.stream().map(InOutEntity::getInFlowId).collect(Collectors.toList());
            QueryWrapper<FlowEntity> inFlowQueryWrapper = new QueryWrapper<>();
            inFlowQueryWrapper.in("id", inFlowIds);
            List<FlowEntity> inFlowList = flowService.list(inFlowQueryWrapper);
            Map<Long, List<FlowEntity>> inFlowMap = inFlowList.stream().collect(Collectors.groupingBy(BaseEntity::getId));

            List<InOutEntity> updateInOutVOList = new ArrayList<>();
            List<FlowEntity> updateFlowVOList = new ArrayList<>();
            HashMap<String, SurplusVO> surplusMap = new HashMap<>();
            for (FlowEntity t: backFlowList){
                Long inOutId = t.getInOutId();
                List<InOutEntity> inOutEntities1 = inOutMap.get(inOutId);
                InOutEntity inOutEntity = inOutEntities1.get(0);
                List<FlowEntity> flowEntities = inFlowMap.get(inOutEntity.getInFlowId());
                FlowEntity flowEntity = flowEntities.get(0);
                BigDecimal surplusNum = flowEntity.getSurplusNum();
                // Stored return flows hold the converted quantity, and subtracting it from zero
                // restores the quantity to reverse. For example, a stored num of -5 gives 5.
                BigDecimal returnStoreNumZS = ComputeUtil.safeSub(BigDecimal.ZERO, t.getNum());
                // The inbound flow must still hold at least the quantity being taken back. For
                // example, surplusNum 4 against 5 returns an error. No rows have been written yet,
                // because all saves follow the loop, and the lock is released in finally.
                if(ComputeUtil.isLessThan(surplusNum, returnStoreNumZS)) {
                    return CommonResponse.error("物资[名称:"+t.getMaterialName()+",规格:"+ StrUtil.emptyToDefault(t.getMaterialSpec(), "无") +
                            ",品牌:"+ StrUtil.emptyToDefault(t.getBrandName(),"无")+"]库存不足,请刷新后操作!");
                }
                inOutEntity.setReturnStoreNum(ComputeUtil.safeSub(inOutEntity.getReturnStoreNum(), returnStoreNumZS));
                updateInOutVOList.add(inOutEntity);
                // The flag falls back to NO once the in-out record's returned total is cleared.
                // For example, a return of 5 followed by the rollback of that 5 clears it.
                flowEntity.setReturnStoreFlag(ComputeUtil.isEmpty(inOutEntity.getReturnStoreNum()) ? StoreCommonConsts.NO : StoreCommonConsts.YES);
                flowEntity.setOutNum(ComputeUtil.safeAdd(flowEntity.getOutNum(), returnStoreNumZS));
                flowEntity.setSurplusNum(ComputeUtil.safeSub(flowEntity.getSurplusNum(), returnStoreNumZS));
                flowEntity.setSurplusMny(ComputeUtil.safeMultiply(flowEntity.getSurplusNum(), flowEntity.getPrice()));
                flowEntity.setSurplusTaxMny(ComputeUtil.safeMultiply(flowEntity.getSurplusNum(), flowEntity.getTaxPrice()));
                flowEntity.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEING);
                updateFlowVOList.add(flowEntity);

                // Surplus changes are summed per material and brand. A null brand id becomes the
                // text "null" in the key, as in "7@null".
                String key = t.getMaterialId()+ "@" +t.getBrandId();
                SurplusVO vo = surplusMap.get(key);
                // For example, flows with reversal quantities of 3 and 2 for the same key add to a
                // surplus change of -5. Each amount is priced at its own inbound flow's price and
                // tax price before being added.
                BigDecimal munusNum = ComputeUtil.convertToMinusNumber(returnStoreNumZS);
                BigDecimal munusMny = ComputeUtil.safeMultiply(munusNum, flowEntity.getPrice());
                BigDecimal munusTaxMny = ComputeUtil.safeMultiply(munusNum, flowEntity.getTaxPrice());

                if(vo == null) {
                    vo = new SurplusVO();
                    vo.setStoreId(storeId);
                    vo.setMaterialId(t.getMaterialId());
                    vo.setBrandId(t.getBrandId());
                    vo.setBrandName(t.getBrandName());
                    vo.setProductCode(t.getProductCode());
                    vo.setSurplusNum(munusNum);
                    vo.setSurplusMny(munusMny);
                    vo.setSurplusTaxMny(munusTaxMny);
                }else {
                    vo.setSurplusNum(ComputeUtil.safeAdd(vo.getSurplusNum(), munusNum));
                    vo.setSurplusMny(ComputeUtil.safeAdd(vo.getSurplusMny(), munusMny));
                    vo.setSurplusTaxMny(ComputeUtil.safeAdd(vo.getSurplusTaxMny(), munusTaxMny));
                }
                surplusMap.put(key, vo);
            }
            /*************修改出库流水*********************/
            boolean b = flowService.saveOrUpdateBatch(updateFlowVOList);
            // The stored return flows are deleted only after the inbound flow batch succeeds. The
            // in-out records are saved after that deletion.
            if(b) {
                //修改出库的退库数量
                List<Long> backFlowIds = backFlowVOList.stream().map(BaseVO::getId).collect(Collectors.toList());
                flowService.removeByIds(backFlowIds);
                inOutService.saveOrUpdateBatch(updateInOutVOList);
                List<Long> materialList = new ArrayList<>();
                List<Long> brandList = new ArrayList<>();
                // Each key is split back into a material id and a brand id. The text "null" maps
                // back to a null brand id.
                for(String key : surplusMap.keySet()) {
                    String[] arr = key.split("@");
                    materialList.add(Long.valueOf(arr[0]));
                    brandList.add("null".equals(arr[1]) ? null : Long.valueOf(arr[1]));
                }
                // The per-key totals replace the list built at 144 and are sent to
                // updateStoreSurplus with the same flags used by handle.
                surplusUpdateVO.setSurplusVOList(new ArrayList<>(surplusMap.values()));
                SurplusUpdateVO surplusUpdateVORet = surplusService.updateStoreSurplus(surplusUpdateVO, false, true);
                storeManageVO.setSurplusVOList(surplusUpdateVORet.getSurplusVOList());
            }
        }catch (Exception e) {
            logger.error(JSONObject.toJSONString(e));
            throw new BusinessException("操作异常，请刷新重试！");
        }finally {
            // Also runs after the early error return at 170 and the empty-result return at 140.
            if(lock)
                StoreLockUtil.releaseLock(storeId);
        }
        return CommonResponse.success(storeManageVO);
    }
}
