/*
 * Posts stock-out records for an outbound bill and reverses them. handle checks locked stock and
 * asks the surplus service to compute the changed flow, in/out and surplus rows, then writes them,
 * deleting the rows flagged for removal. It then makes each pending in/out row of the bill
 * effective, moving its locked quantity and amounts off the surplus and off the inbound flow it
 * draws from. handleRollback runs two passes over service-computed rollback data: the first checks
 * prices and marks rows ineffective, the second deletes them.
 */
package com.lorlalio.business.zdsstore.service.handler;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsstore.bean.FlowEntity;
import com.lorlalio.business.zdsstore.bean.InOutEntity;
import com.lorlalio.business.zdsstore.bean.SurplusEntity;
import com.lorlalio.business.zdsstore.consts.StoreCommonConsts;
import com.lorlalio.business.zdsstore.service.IFlowService;
import com.lorlalio.business.zdsstore.service.IInOutService;
import com.lorlalio.business.zdsstore.service.IStoreService;
import com.lorlalio.business.zdsstore.service.ISurplusService;
import com.lorlalio.business.zdsstore.service.StoreManageService;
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
import org.springframework.transaction.annotation.Transactional;

@Service
public class StraightOutStoreHandler implements IStoreManageHandler {

    private Logger logger = LoggerFactory.getLogger(getClass());


    /**
     * Every read and write in this handler goes through these injected services; the handler
     * builds the queries and changes entity fields itself.
     */
    @Autowired
    IFlowService flowService;
    @Autowired
    IInOutService inOutService;
    @Autowired
    ISurplusService surplusService;
    @Autowired
    IStoreService storeService;

    @Autowired
    StoreManageService storeManageService;

    //生成出库流水
    @Override
    public CommonResponse<StoreManageVO> handle(StoreManageVO storeManageVO) {
        // The request is enriched with store attributes before sourceId and storeId are read from
        // it. The flow list taken below is the caller's own list, and later steps set ids on it in
        // place.
        storeManageVO = storeService.setStoreAttr(storeManageVO);
        Long sourceId = storeManageVO.getSourceId();//出库单id
        Long storeId = storeManageVO.getStoreId();// 仓库id
        List<FlowEntity> inFlowEntityList = new ArrayList<>(); //出库后入库流水
        List<FlowVO> flowVOList = storeManageVO.getFlowVOList(); //出库流水
        try {
            // A failed lock check returns its message before any row is written.
            CommonResponse<SurplusUpdateVO> res = surplusService.validateStoreSurplusByOutLock(storeManageVO);
            if (!res.isSuccess()) {
                return CommonResponse.error(res.getMsg());
            }
            UseCalculateVO useCalculateVO = surplusService.useCalculate(storeManageVO);

            // A null calculation means the bill's detail quantities did not change, so nothing is
            // written and the call still succeeds.
            if (useCalculateVO == null) {
                return CommonResponse.success("材料出库明细数量没有变化,仓库无需处理!");
            }

            List<FlowVO> updateFlowVOList = useCalculateVO.getUpdateFlowVOList();
            QueryWrapper<FlowEntity> outFlowWrapper = new QueryWrapper<>();
            outFlowWrapper.eq("source_id", sourceId);
            outFlowWrapper.eq("in_out_type", storeManageVO.getInOutTypeEnum().getInOutType());
            // These are the out flows already stored for this bill and in/out type. They are used
            // only to give incoming flows the identity of stored rows.
            List<FlowEntity> outstoreList = flowService.list(outFlowWrapper);  //已有的出库流水
            if (CollectionUtils.isNotEmpty(outstoreList)) {

                // The map is keyed by source detail id. When several stored flows share a detail
                // id, only the first one's identity is copied below.
                Map<Long, List<FlowEntity>> outstoreMap = outstoreList.stream().collect(Collectors.groupingBy(FlowEntity::getSourceDetailId));

                flowVOList.forEach(t -> {
                    Long sourceDetailId = t.getSourceDetailId();
                    List<FlowEntity> flowEntityList = outstoreMap.get(sourceDetailId);
                    if (CollectionUtils.isNotEmpty(flowEntityList)) {
                        FlowEntity flowEntity1 = flowEntityList.get(0);
                        // Copying the id, creation data, tenant and version makes saveOrUpdate
                        // update the stored row instead of inserting a second one. A detail with
                        // no stored flow keeps the fields it arrived with.
                        t.setId(flowEntity1.getId());
                        t.setCreateTime(flowEntity1.getCreateTime());
                        t.setCreateUserCode(flowEntity1.getCreateUserCode());
                        t.setTenantId(flowEntity1.getTenantId());
                        t.setVersion(flowEntity1.getVersion());
                    }
                });
            }

            // The request's flows are appended to the calculated list, so both go through the same
            // delete-or-save split below.
            updateFlowVOList.addAll(flowVOList);
            if (CollectionUtils.isNotEmpty(updateFlowVOList)) {
                List<FlowEntity> flowEntities = BeanMapper.mapList(updateFlowVOList, FlowEntity.class);

                ArrayList<FlowEntity> updateFlowList = new ArrayList<>();
                ArrayList<FlowEntity> delFlowList = new ArrayList<>();
                flowEntities.forEach(n -> {
                    // Rows whose rowState is exactly "del" are deleted by id. Every other row,
                    // including one with a null rowState, is saved or updated one at a time.
                    if ("del".equals(n.getRowState())) {
                        delFlowList.add(n);
                    } else {
                        updateFlowList.add(n);
                    }
                });
                if (CollectionUtils.isNotEmpty(delFlowList)) {
                    flowService.removeByIds(delFlowList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
                }
                if (CollectionUtils.isNotEmpty(updateFlowList)) {
                    for (FlowEntity f : updateFlowList) {
                        flowService.saveOrUpdate(f);
                    }
                }
            }


            List<InOutVO> updateInOutVOList = useCalculateVO.getUpdateInOutVOList();
            if (CollectionUtils.isNotEmpty(updateInOutVOList)) {
                List<InOutEntity> inOutEntities = BeanMapper.mapList(updateInOutVOList, InOutEntity.class);
                // In/out rows are split on dr: 1 means delete by id, 0 means save or update. Rows
                // with any other dr value are neither deleted nor saved.
                Map<Integer, List<InOutEntity>> list = inOutEntities.stream().collect(Collectors.groupingBy(BaseEntity::getDr));
                List<InOutEntity> delList = list.get(1);
                List<InOutEntity> saveOrUpdList = list.get(0);
                if (CollectionUtils.isNotEmpty(delList)) {
                    inOutService.removeByIds(delList.stream().map(BaseEntity::getId).collect(Collectors.toList()));

                }
                if (CollectionUtils.isNotEmpty(saveOrUpdList)) {
                    for (InOutEntity inOutEntity : saveOrUpdList) {
                        inOutService.saveOrUpdate(inOutEntity);
                    }
                }
            }

            List<SurplusVO> updateSurplusVOList = useCalculateVO.getUpdateSurplusVOList();
            if (CollectionUtils.isNotEmpty(updateSurplusVOList)) {
                List<SurplusEntity> surplusEntities = BeanMapper.mapList(updateSurplusVOList, SurplusEntity.class);
                // Surplus rows from the calculation are only saved or updated here, one at a time;
                // none are deleted.
                for (SurplusEntity surplusEntity : surplusEntities) {
                    surplusService.saveOrUpdate(surplusEntity);
                }
            }


        } catch (Exception e) {
            // Any failure above is logged with its cause and replaced by a BusinessException, so
            // the caller sees only the retry message.
            logger.error("生成出库水流异常：", e);
            throw new BusinessException("操作异常，请刷新重试！");
        }

        //入库流水
        QueryWrapper<InOutEntity> queryWrapper = new QueryWrapper<>();
        // This second stage runs after the writes above. It makes the bill's pending in/out rows
        // (effective_state NO) effective.
        queryWrapper.eq("out_bill_id", sourceId);
        queryWrapper.eq("effective_state", StoreCommonConsts.NO);
        List<InOutEntity> inOutEntityList = inOutService.list(queryWrapper);

        if (CollectionUtils.isNotEmpty(inOutEntityList)) {

            // Each pending row points at the inbound flow it draws from. Those flows are loaded
            // once and grouped by id for lookup in the loop.
            List<Long> inFlowList = inOutEntityList.stream().map(InOutEntity::getInFlowId).collect(Collectors.toList());
            List<FlowEntity> flowEntities = flowService.listByIds(inFlowList);
            Map<Long, List<FlowEntity>> inFlowMap = flowEntities.stream().collect(Collectors.groupingBy(BaseEntity::getId));
            //库存批量更新
            Map<String, SurplusEntity> surplusUpdateMap = new HashMap<>();
            QueryWrapper<SurplusEntity> surplusEntityQueryWrapper = new QueryWrapper<>();
            surplusEntityQueryWrapper.eq("store_id", storeId);

            // One query loads this store's surplus rows that match any (brand, material) pair of
            // the pending rows, built as an OR of one condition per row.
            surplusEntityQueryWrapper.and(q -> {
                        for (InOutEntity f : inOutEntityList) {
                            q.or(iq -> iq
                                    .eq("brand_id", f.getBrandId())
                                    .eq("material_id", f.getMaterialId())
                            );
                        }
                    }
            );

            List<SurplusEntity> surplusEntities = surplusService.list(surplusEntityQueryWrapper);
            surplusEntities.forEach(t -> {
                // The key is materialId@brandId. The lookup below builds the same key, so each
                // pending row needs a surplus row with exactly that pair.
                SurplusEntity entity = surplusUpdateMap.put(t.getMaterialId() + "@" + t.getBrandId(), t);
            });

            List<SurplusEntity> updateSurplusList = new ArrayList<>();
            inOutEntityList.forEach(t -> {

                // The whole locked quantity becomes the effective out quantity. For example, a row
                // with outLockNum 4 ends with outNum 4 and outLockNum 0.
                BigDecimal effectOutNum = t.getOutLockNum();
                BigDecimal outNetMny = t.getOutNetMny();
                BigDecimal outNetTaxMny = t.getOutNetTaxMny();
                t.setEffectiveDate(new Date());
                t.setEffectiveState(StoreCommonConsts.YES);
                t.setOutNum(effectOutNum);
                t.setOutLockNum(BigDecimal.ZERO);
                t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USE_FINISH);
                //库存更新
                SurplusEntity surplusVO = surplusUpdateMap.get(t.getMaterialId() + "@" + t.getBrandId());

                // The surplus loses the row's locked quantity and locked amounts, e.g. outLockNum
                // 10 minus 4 leaves 6. Rows with the same material and brand reach the same
                // object, so their subtractions add up, and that object is added to the list once
                // per row.
                BigDecimal outLockNum = ComputeUtil.safeSub(surplusVO.getOutLockNum(), effectOutNum);
                surplusVO.setOutLockNum(outLockNum);
                BigDecimal outLockMny = ComputeUtil.safeSub(surplusVO.getOutLockMny(), outNetMny);
                surplusVO.setOutLockMny(outLockMny);
                BigDecimal outLockTaxMny = ComputeUtil.safeSub(surplusVO.getOutLockTaxMny(), outNetTaxMny);
                surplusVO.setOutLockTaxMny(outLockTaxMny);
                updateSurplusList.add(surplusVO);

                //入库流水更新
                List<FlowEntity> flowVOS = inFlowMap.get(t.getInFlowId());
                FlowEntity flowEntity1 = flowVOS.get(0);

                // The inbound flow moves the same quantity from locked to out, e.g. outLockNum 4
                // becomes 0 and outNum 2 becomes 6. Only the first flow grouped under the id is
                // changed.
                BigDecimal _outLockNum = ComputeUtil.safeSub(flowEntity1.getOutLockNum(), effectOutNum);
                flowEntity1.setOutLockNum(_outLockNum);
                BigDecimal _outNum = ComputeUtil.safeAdd(flowEntity1.getOutNum(), effectOutNum);
                flowEntity1.setOutNum(_outNum);
                inFlowEntityList.add(flowEntity1);
            });

            QueryWrapper<FlowEntity> outFlowQueryWrapper = new QueryWrapper<>();
            outFlowQueryWrapper.eq("source_id", sourceId);
            // All flows with this source id, of any in/out type, are stamped effective and saved
            // in the same batch as the changed inbound flows.
            List<FlowEntity> outFlowList = flowService.list(outFlowQueryWrapper);
            outFlowList.forEach(t -> {
                t.setEffectiveDate(new Date());
                t.setEffectiveState(StoreCommonConsts.YES);
                inFlowEntityList.add(t);
            });
            // These three batch writes run only when pending in/out rows exist; otherwise the
            // bill's flows are not stamped effective here.
            flowService.saveOrUpdateBatch(inFlowEntityList);
            inOutService.saveOrUpdateBatch(inOutEntityList);
            surplusService.saveOrUpdateBatch(updateSurplusList);
        }

        return CommonResponse.success(storeManageVO);
    }

    /**
     * Runs the two-argument rollback twice: with true it checks prices and marks the bill's rows
     * ineffective, with false it deletes them. A failed check returns before the first pass writes
     * anything, and the second pass is then skipped. The method is transactional with rollbackFor
     * Exception, so an exception in either pass rolls back the writes of both.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<StoreManageVO> handleRollback(StoreManageVO storeManageVO) {

        //先校验并执行出库失效，通过后再执行回退删除
        CommonResponse<StoreManageVO> checkResponse = handleRollback(storeManageVO, true);
        if (!checkResponse.isSuccess()) {
            return CommonResponse.error(checkResponse.getMsg());
        }

        return handleRollback(storeManageVO, false);

    }

    /**
     * The flag picks the pass: true validates prices, sets rows to effective_state NO and saves
     * them, while false deletes the same rows. The surplus service receives the same flag and
     * computes the flow, in/out and surplus rows for that pass.
     */
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<StoreManageVO> handleRollback(StoreManageVO storeManageVO, boolean outEffectiveON) {

        try {
            if (outEffectiveON) {
                CommonResponse<StoreManageVO> checkResponse = outStoreRollbackCheck(storeManageVO);
                if (!checkResponse.isSuccess()) {
                    return CommonResponse.error(checkResponse.getMsg());
                }
            }

            UseCalculateVO useCalculateVO = surplusService.outRollBackByInOut(storeManageVO, outEffectiveON);
            List<FlowVO> updateFlowVOList = useCalculateVO.getUpdateFlowVOList();
            if (CollectionUtils.isNotEmpty(updateFlowVOList)) {
                List<FlowEntity> flowEntities = BeanMapper.mapList(updateFlowVOList, FlowEntity.class);
                for (FlowEntity f : flowEntities) {
                    flowService.saveOrUpdate(f);
                }
                // Out flows of every bill in sourceIdsForRollBack are marked or deleted only when
                // the calculation returned flows to update. If it returned none, these flows are
                // left as they are.
                List<Long> sourceIdsForRollBack = storeManageVO.getSourceIdsForRollBack();
                QueryWrapper<FlowEntity> outFlowQueryWrapper = new QueryWrapper<>();
                outFlowQueryWrapper.in("source_id", sourceIdsForRollBack);
                List<FlowEntity> outFlowList = flowService.list(outFlowQueryWrapper);
                if (outEffectiveON) { //是否执行出库失效操作
                    outFlowList.forEach(t -> {
                        t.setEffectiveDate(new Date());
                        t.setEffectiveState(StoreCommonConsts.NO);
                    });
                    for (FlowEntity f : outFlowList) {
                        flowService.saveOrUpdate(f);
                    }
                } else {
                    List<Long> delListIds = outFlowList.stream().map(BaseEntity::getId).collect(Collectors.toList());
                    flowService.removeByIds(delListIds);
                }

            }

            List<InOutVO> updateInOutVOList = useCalculateVO.getUpdateInOutVOList();
            if (CollectionUtils.isNotEmpty(updateInOutVOList)) {
                List<InOutEntity> inOutEntities = BeanMapper.mapList(updateInOutVOList, InOutEntity.class);
                // In the first pass the in/out rows are marked ineffective and saved; in the
                // second they are deleted by id.
                if (outEffectiveON) {
                    inOutEntities.forEach(t -> {
                        t.setEffectiveDate(new Date());
                        t.setEffectiveState(StoreCommonConsts.NO);
                    });
                    for (InOutEntity io : inOutEntities) {
                        inOutService.saveOrUpdate(io);
                    }
                } else {
                    List<Long> delListIds = inOutEntities.stream().map(BaseEntity::getId).collect(Collectors.toList());
                    inOutService.removeByIds(delListIds);
                }
            }

            List<SurplusVO> updateSurplusVOList = useCalculateVO.getUpdateSurplusVOList();
            if (CollectionUtils.isNotEmpty(updateSurplusVOList)) {
                List<SurplusEntity> surplusEntities = BeanMapper.mapList(updateSurplusVOList, SurplusEntity.class);
                // Surplus rows are saved in both passes, each time with whatever the calculation
                // returned for that pass.
                for (SurplusEntity s : surplusEntities) {
                    surplusService.saveOrUpdate(s);
                }
            }


        } catch (Exception e) {
            // The exception is logged and rethrown as BusinessException, and with rollbackFor
            // Exception this ends the transaction in a rollback.
            logger.error("操作异常：", e);
            throw new BusinessException("操作异常，请刷新重试！");
        }
        return CommonResponse.success(storeManageVO);
    }

    /**
     * 出库单回退校验，校验出库单与对应入库流水的单价是否一致
     */
    public CommonResponse<StoreManageVO> outStoreRollbackCheck(StoreManageVO storeManageVO) {
        // The whole request is logged as pretty-printed JSON before the check runs.
        logger.info("storeManageVO: {}", JSONObject.toJSONString(storeManageVO, SerializerFeature.PrettyFormat));
        List<Long> sourceIdsForRollBack = storeManageVO.getSourceIdsForRollBack();
        QueryWrapper<InOutEntity> inOutEntityQueryWrapper = new QueryWrapper<>();
        inOutEntityQueryWrapper.in("out_bill_id", sourceIdsForRollBack);
        // These are the in/out rows of all bills being rolled back. If there are none, the check
        // passes.
        List<InOutEntity> inOutEntities = inOutService.list(inOutEntityQueryWrapper);
        for (InOutEntity inOut : inOutEntities) {
            QueryWrapper<FlowEntity> flowEntityQueryWrapper = new QueryWrapper<>();
            flowEntityQueryWrapper.eq("id", inOut.getInFlowId());
            FlowEntity one = flowService.getOne(flowEntityQueryWrapper);
            //若能查出原对应入库单，验证入库单与出出库单价是否一致,若不一致，则不允许回退
            if (one != null && !one.getTaxPrice().equals(inOut.getTaxPrice())) {
                return CommonResponse.error("该出库单与对应入库单单价不一致，不允许撤回!");
            }
        }
        return CommonResponse.success();
    }


}
