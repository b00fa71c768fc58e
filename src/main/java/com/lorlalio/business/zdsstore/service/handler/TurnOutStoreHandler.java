/*
 * Records stock leaving a store and reverses such outflows, holding a per-store lock from
 * StoreLockUtil around every write and releasing it in a finally block. In handle, the
 * outEffectiveON flag picks the mode. When it is set, pending in-out rows for the out bill become
 * effective: their locked quantity and money move out of the surplus locks and out of the locked
 * figures on their inbound flows, and the bill's outbound flows are marked effective. When it is
 * not set, the surplus service validates the locks and computes flow, in-out and surplus changes,
 * and the handler applies deletes and upserts from them. handleRollback takes the reverse changes
 * from the surplus service, then either marks the bill's records not effective or deletes them.
 * Writes run in the same order each time: flows, then in-out rows, then surplus rows.
 */
package com.lorlalio.business.zdsstore.service.handler;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsstore.bean.FlowEntity;
import com.lorlalio.business.zdsstore.bean.InOutEntity;
import com.lorlalio.business.zdsstore.bean.SurplusEntity;
import com.lorlalio.business.zdsstore.consts.StoreCommonConsts;
import com.lorlalio.business.zdsstore.service.IFlowService;
import com.lorlalio.business.zdsstore.service.IInOutService;
import com.lorlalio.business.zdsstore.service.IStoreService;
import com.lorlalio.business.zdsstore.service.ISurplusService;
import com.lorlalio.business.zdsstore.util.StoreLockUtil;
import com.lorlalio.business.zdsstore.vo.FlowVO;
import com.lorlalio.business.zdsstore.vo.InOutVO;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.business.zdsstore.vo.SurplusUpdateVO;
import com.lorlalio.business.zdsstore.vo.SurplusVO;
import com.lorlalio.business.zdsstore.vo.UseCalculateVO;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TurnOutStoreHandler implements IStoreManageHandler {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    IFlowService flowService;
    @Autowired
    IInOutService inOutService;
    @Autowired
    ISurplusService surplusService;

    @Autowired
    IStoreService storeService;


    /**
     * The lock is taken before either branch's try block. A refusal therefore throws before any
     * finally clause runs, and no release is attempted for a lock that was never held.
     */
    @Override
    public CommonResponse<StoreManageVO> handle(StoreManageVO storeManageVO) {
        Long sourceId = storeManageVO.getSourceId();
        Long storeId = storeManageVO.getStoreId();
        Boolean lock = StoreLockUtil.getLock(storeId);
        if (!lock) {
            throw new BusinessException("获取仓库锁网络异常，请刷新重试！");
        }

        // True takes the path that makes already-locked rows effective. False takes the path that
        // recalculates locks from the request.
        Boolean outEffectiveON = storeManageVO.getOutEffectiveON();
        // Collects both the adjusted inbound flows and the outbound flows being marked effective,
        // so that one batch saves them all.
        List<FlowEntity> inFlowEntityList =  new ArrayList<>();

        if (outEffectiveON) {
          try {
            // todo 库存明细信息生效处理
            QueryWrapper<InOutEntity> queryWrapper = new QueryWrapper<>();
            // Picks only this bill's in-out rows that are not yet effective, so rows that are
            // already effective are not released a second time.
            queryWrapper.eq("out_bill_id", sourceId);
            queryWrapper.eq("effective_state", StoreCommonConsts.NO);
            List<InOutEntity> inOutEntityList = inOutService.list(queryWrapper);

            List<Long> inFlowList = inOutEntityList.stream()
                    .map(InOutEntity::getInFlowId).collect(Collectors.toList());

            List<FlowEntity> flowEntities = flowService.listByIds(inFlowList);
            // Grouping by primary key puts one entity in each list, which is why the loop below
            // reads element 0.
            Map<Long, List<FlowEntity>> inFlowMap = flowEntities.stream()
                    .collect(Collectors.groupingBy(FlowEntity::getId));

            // todo 给出库明细的出库明细的锁定库存信息进行释放
            Map<String, SurplusEntity> surplusUpdateMap = new HashMap<>();

            QueryWrapper<SurplusEntity> surplusEntityQueryWrapper = new QueryWrapper<>();
            surplusEntityQueryWrapper.eq("store_id", storeId);
            // The condition reads store_id AND (brand and material of row 1 OR brand and material
            // of row 2 ...), so it loads only the surplus rows this bill touches.
            surplusEntityQueryWrapper.and(q -> {
                for (InOutEntity f : inOutEntityList) {
                    q.or(iq -> iq.eq("brand_id", f.getBrandId())
                            .eq("material_id", f.getMaterialId()));
                }
            });

            List<SurplusEntity> surplusEntities = surplusService.list(surplusEntityQueryWrapper);
            // Keys take the form materialId@brandId; material 12 with brand 5 gives "12@5". A
            // later row with the same key replaces an earlier one.
            surplusEntities.forEach(t -> {
                SurplusEntity entity = surplusUpdateMap.put(t.getMaterialId() + "@" + t.getBrandId(), t);
            });

            List<SurplusEntity> updateSurplusList = new ArrayList<>();


            // For each row, the locked quantity becomes the out quantity and the lock is cleared.
            // The same quantity and net money are then taken off the surplus lock and shifted on
            // the inbound flow from locked to out. Example: the row has outLockNum 3, the surplus
            // has outLockNum 10 and the flow has outLockNum 5 and outNum 4. Afterwards the surplus
            // has 7 and the flow has 2 and 7.
            inOutEntityList.forEach(t -> {

                // 出库生效数量
                BigDecimal effectOutNum = t.getOutLockNum();
                BigDecimal outNetMny = t.getOutNetMny();
                BigDecimal outNetTaxMny = t.getOutNetTaxMny();

                t.setEffectiveDate(new Date());
                t.setEffectiveState(StoreCommonConsts.YES);
                t.setOutNum(effectOutNum);
                t.setOutLockNum(BigDecimal.ZERO);
                t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USE_FINISH);
                // Rows that share a material and brand get the same surplus instance. Their
                // subtractions add up on that one object, and the object is added to
                // updateSurplusList once per row.
                SurplusEntity surplusVO = surplusUpdateMap.get(t.getMaterialId() + "@" + t.getBrandId());
                BigDecimal outLockNum = ComputeUtil.safeSub(surplusVO.getOutLockNum(), effectOutNum);
                surplusVO.setOutLockNum(outLockNum);
                BigDecimal outLockMny = ComputeUtil.safeSub(surplusVO.getOutLockMny(), outNetMny);
                surplusVO.setOutLockMny(outLockMny);

                BigDecimal outLockTaxMny = ComputeUtil.safeSub(surplusVO.getOutLockTaxMny(), outNetTaxMny);
                surplusVO.setOutLockTaxMny(outLockTaxMny);
                updateSurplusList.add(surplusVO);


                // Several rows can point at one inbound flow. They then change the same entity in
                // turn, and it appears more than once in inFlowEntityList.
                List<FlowEntity> flowVOS = inFlowMap.get(t.getInFlowId());
                FlowEntity flowEntity = flowVOS.get(0);
                BigDecimal _outLockNum =  ComputeUtil.safeSub(flowEntity.getOutLockNum(), effectOutNum);
                flowEntity.setOutLockNum(_outLockNum);
                BigDecimal _outNum =  ComputeUtil.safeAdd(flowEntity.getOutNum(), effectOutNum);
                flowEntity.setOutNum(_outNum);
                BigDecimal sumOutNetMny =  ComputeUtil.safeAdd(flowEntity.getOutNetMny(), outNetMny);
                flowEntity.setOutNetMny(sumOutNetMny);
                BigDecimal sumOutNetTaxMny =  ComputeUtil.safeAdd(flowEntity.getOutNetTaxMny(), outNetTaxMny);
                flowEntity.setOutNetTaxMny(sumOutNetTaxMny);

                // 顺便把流水也处理了
                inFlowEntityList.add(flowEntity);
            });


            QueryWrapper<FlowEntity> outFlowQueryWrapper = new QueryWrapper<>();
            // Outbound flows are found by source_id alone, so every flow for this bill is stamped
            // effective with the current time.
            outFlowQueryWrapper.eq("source_id", sourceId);
            List<FlowEntity> outFlowList = flowService.list(outFlowQueryWrapper);


            outFlowList.forEach(t -> {
                t.setEffectiveDate(new Date());
                t.setEffectiveState(StoreCommonConsts.YES);
                inFlowEntityList.add(t);
            });


            // todo 更新流水信息
            flowService.saveOrUpdateBatch(inFlowEntityList);
            // todo 更新进出明细信息
            inOutService.saveOrUpdateBatch(inOutEntityList);
            // todo 更新仓库余量
            surplusService.saveOrUpdateBatch(updateSurplusList);
            // Reached only after all three batches are saved; if any save throws, the finally
            // clause still releases the lock.
            return CommonResponse.success(storeManageVO);
          } finally {
            // lock is always true at this point, because a false value threw earlier.
            if (lock) {
                StoreLockUtil.releaseLock(storeId);
            }
          }
        } else {
            List<FlowVO> flowVOList = storeManageVO.getFlowVOList();
            CommonResponse<SurplusUpdateVO> res;
            try {
                // When validation fails, nothing is written. Control drops past the catch, the
                // finally clause releases the lock, and the method returns the validation message.
                res = surplusService.validateStoreSurplusByOutLock(storeManageVO);


                if(res.isSuccess()) {
                    UseCalculateVO useCalculateVO = surplusService.useTurnCalculate(storeManageVO);

                    // A null result means no quantity changed. The method returns before any
                    // write, and the finally clause still releases the lock.
                    if (null == useCalculateVO) {
                        return CommonResponse.success("材料出库明细数量没有变化,仓库无需处理!");
                    }

                    List<FlowVO> updateFlowVOList = useCalculateVO.getUpdateFlowVOList();


                    QueryWrapper<FlowEntity> outFlowWrapper = new QueryWrapper<>();
                    outFlowWrapper.eq("source_id", sourceId);
                    List<FlowEntity> outstoreList = flowService.list(outFlowWrapper);
                    // Matches incoming flows to stored ones by sourceDetailId. Each match copies
                    // the id, creation data, tenant and version onto the incoming object, so
                    // saveOrUpdateBatch overwrites the existing row instead of adding a new one.
                    // Incoming flows with no match keep their own values.
                    if (CollectionUtils.isNotEmpty(outstoreList)) {
                        Map<Long, List<FlowEntity>> outstoreMap = outstoreList.stream()
                                .collect(Collectors.groupingBy(FlowEntity::getSourceDetailId));
                        flowVOList.forEach(t -> {
                            Long sourceDetailId = t.getSourceDetailId();
                            List<FlowEntity> flowEntityList = outstoreMap.get(sourceDetailId);
                            if (CollectionUtils.isNotEmpty(flowEntityList)) {
                                FlowEntity flowEntity = flowEntityList.get(0);
                                t.setId(flowEntity.getId());
                                t.setCreateTime(flowEntity.getCreateTime());
                                t.setCreateUserCode(flowEntity.getCreateUserCode());
                                t.setTenantId(flowEntity.getTenantId());
                                t.setVersion(flowEntity.getVersion());
                            }
                        });

                    }

                    // The request's flows are appended to the list the surplus service returned,
                    // so both go through the same delete/upsert split.
                    updateFlowVOList.addAll(flowVOList);

                    if (CollectionUtils.isNotEmpty(updateFlowVOList)) {
                        List<FlowEntity> flowEntities = BeanMapper.mapList(updateFlowVOList, FlowEntity.class);



                        ArrayList<FlowEntity> updateFlowList = new ArrayList<>();
                        ArrayList<FlowEntity> delFlowList = new ArrayList<>();
                        flowEntities.forEach(n -> {
                            // Flows whose rowState is "del" are removed by id. All the others are
                            // inserted or updated.
                            if ("del".equals(n.getRowState())) {
                                delFlowList.add(n);
                            } else {
                                updateFlowList.add(n);
                            }
                        });
                        if (CollectionUtils.isNotEmpty(delFlowList)){
                            flowService.removeByIds(delFlowList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
                        }
                        if (CollectionUtils.isNotEmpty(updateFlowList)){
                            flowService.saveOrUpdateBatch(updateFlowList);
                        }
                    }
                    List<InOutVO> updateInOutVOList = useCalculateVO.getUpdateInOutVOList();
                    if (CollectionUtils.isNotEmpty(updateInOutVOList)) {
                        List<InOutEntity> inOutEntities = BeanMapper.mapList(updateInOutVOList, InOutEntity.class);

                        // Rows with dr 1 are deleted and rows with dr 0 are saved. Rows with any
                        // other dr value are neither deleted nor saved.
                        Map<Integer, List<InOutEntity>> list = inOutEntities.stream()
                                .collect(Collectors.groupingBy(InOutEntity::getDr));


                        List<InOutEntity> delList = list.get(1);
                        List<InOutEntity> saveOrUpdList = list.get(0);

                        if (CollectionUtils.isNotEmpty(delList)){
                            inOutService.removeByIds(delList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
                        }
                        if (CollectionUtils.isNotEmpty(saveOrUpdList)){
                            inOutService.saveOrUpdateBatch(saveOrUpdList);
                        }
                    }

                    List<SurplusVO> updateSurplusVOList = useCalculateVO.getUpdateSurplusVOList();
                    if (CollectionUtils.isNotEmpty(updateSurplusVOList)) {
                        List<SurplusEntity> surplusEntities = BeanMapper.mapList(updateSurplusVOList, SurplusEntity.class);

                        surplusService.saveOrUpdateBatch(surplusEntities);
                    }


                    return CommonResponse.success(storeManageVO);
                }
            } catch (Exception e) {
                // Any exception, a BusinessException from the services included, is logged as JSON
                // and replaced by one generic message.
                logger.error(JSONObject.toJSONString(e));
                throw new BusinessException("操作异常，请刷新重试！");
            } finally {
                if (lock) {
                    StoreLockUtil.releaseLock(storeId);
                }
            }
            // res is always assigned here, because this line is reached only when validation
            // returned without success.
            return CommonResponse.error(res.getMsg());
        }

    }

    /**
     * Undoes an outflow under the same store lock. The surplus service works out the reverse
     * quantities, and this method chooses between reverting effectiveness and deleting.
     */
    @Override
    public CommonResponse<StoreManageVO> handleRollback(StoreManageVO storeManageVO) {
        Long storeId = storeManageVO.getStoreId();
        Boolean lock = StoreLockUtil.getLock(storeId);
        if (!lock) {
            throw new BusinessException("获取仓库锁网络异常，请刷新重试！");
        }
        try {
            // The flag goes to the surplus service and also decides below whether records are
            // marked not effective or deleted.
            UseCalculateVO useCalculateVO = surplusService.turnOutRollBackByInOut(storeManageVO,storeManageVO.getOutEffectiveON());
            List<FlowVO> updateFlowVOList = useCalculateVO.getUpdateFlowVOList();
            if (CollectionUtils.isNotEmpty(updateFlowVOList)) {
                List<FlowEntity> flowEntities = BeanMapper.mapList(updateFlowVOList, FlowEntity.class);
                flowService.saveOrUpdateBatch(flowEntities);
                // The outbound flows are handled only when the service returned flow changes. If
                // that list is empty, the flows for sourceIdsForRollBack stay as they are.
                List<Long> sourceIdsForRollBack = storeManageVO.getSourceIdsForRollBack();
                QueryWrapper<FlowEntity> outFlowQueryWrapper = new QueryWrapper<>();
                outFlowQueryWrapper.in("source_id", sourceIdsForRollBack);
                List<FlowEntity> outFlowList = flowService.list(outFlowQueryWrapper);
                // In effective mode, the outbound flows are kept, their state is set back to NO
                // and their effectiveDate is set to the rollback time. Otherwise they are deleted
                // by id.
                if (storeManageVO.getOutEffectiveON()) {
                    outFlowList.forEach(t->{
                        t.setEffectiveDate(new Date());
                        t.setEffectiveState(StoreCommonConsts.NO);
                    });
                    flowService.saveOrUpdateBatch(outFlowList);
                }else {
                    List<Long> delListIds = outFlowList.stream().map(BaseEntity::getId).collect(Collectors.toList());
                    flowService.removeByIds(delListIds);
                }
            }
            List<InOutVO> updateInOutVOList = useCalculateVO.getUpdateInOutVOList();
            if (CollectionUtils.isNotEmpty(updateInOutVOList)) {
                List<InOutEntity> inOutEntities = BeanMapper.mapList(updateInOutVOList, InOutEntity.class);
                // The in-out rows follow the same rule as the flows: they are marked not effective
                // in effective mode and deleted otherwise.
                if (storeManageVO.getOutEffectiveON()) {
                    inOutEntities.forEach(t->{
                        t.setEffectiveDate(new Date());
                        t.setEffectiveState(StoreCommonConsts.NO);
                    });
                    inOutService.saveOrUpdateBatch(inOutEntities);
                }else {
                    List<Long> delListIds = inOutEntities.stream().map(BaseEntity::getId).collect(Collectors.toList());
                    inOutService.removeByIds(delListIds);
                }
            }
            List<SurplusVO> updateSurplusVOList = useCalculateVO.getUpdateSurplusVOList();
            if (CollectionUtils.isNotEmpty(updateSurplusVOList)) {
                // Surplus rows are always upserted, never deleted, whatever the mode.
                List<SurplusEntity> surplusEntities = BeanMapper.mapList(updateSurplusVOList, SurplusEntity.class);
                surplusService.saveOrUpdateBatch(surplusEntities);
            }
            return CommonResponse.success(storeManageVO);
        } catch (Exception e) {
            // The stack trace is printed and a generic BusinessException is thrown, so callers get
            // no detail about the cause.
            e.printStackTrace();
            throw new BusinessException("操作异常，请刷新重试！");
        } finally {
            // Runs on success and on failure alike, so the store lock is released once the lock
            // check has passed.
            if (lock) {
                StoreLockUtil.releaseLock(storeId);
            }
        }
    }
}
