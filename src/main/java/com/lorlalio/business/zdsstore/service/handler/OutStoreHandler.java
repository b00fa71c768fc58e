/*
 * Records stock leaving a store and reverses it. handle either makes already-locked outbound
 * details effective, when the cloud-warehouse effective switch is on, or validates a new outbound
 * bill and writes the flows, in/out details and balance rows computed by the balance service.
 * handleRollback undoes an outbound bill: if the switch is on it first runs outStoreRollbackCheck,
 * then either marks records not effective or deletes them. The injected services are the only
 * shared state; every call locates its rows by the bill's source id.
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
public class OutStoreHandler implements IStoreManageHandler{

    private Logger logger = LoggerFactory.getLogger(this.getClass());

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


    /**
     * The same StoreManageVO comes back on success; when useCalculate reports no change, the
     * success response carries a message instead.
     */
    @Override
    public CommonResponse<StoreManageVO> handle(StoreManageVO storeManageVO) {
        // The VO is reassigned because setStoreAttr returns the instance used from here on; the
        // source and store ids below are read from that result.
        storeManageVO = storeService.setStoreAttr(storeManageVO);
        Long sourceId = storeManageVO.getSourceId();
        Long storeId = storeManageVO.getStoreId();
        //出库 【云仓生效】
        Boolean outEffectiveON = storeManageVO.getOutEffectiveON();
        // Collects both the inbound flows whose locks are released and the outbound flows being
        // made effective, so a single batch call saves them all.
        List<FlowEntity> inFlowEntityList = new ArrayList<>();

        //进行出库
        if (outEffectiveON){
            // Selects this bill's in/out details that are not yet effective, so a detail that was
            // already made effective is not deducted a second time.
            QueryWrapper<InOutEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("out_bill_id", sourceId);
            queryWrapper.eq("effective_state", StoreCommonConsts.NO);
            List<InOutEntity> inOutEntityList = inOutService.list(queryWrapper);
            if (CollectionUtils.isNotEmpty(inOutEntityList)){
                //将单据关联的出入明细查出，处理入库流水
                List<Long> inFlowList = inOutEntityList.stream().map(InOutEntity::getInFlowId).collect(Collectors.toList());
                List<FlowEntity> flowEntities = flowService.listByIds(inFlowList);
                // Flow ids are primary keys, so each group holds one entity, which is why the loop
                // takes element 0.
                Map<Long,List<FlowEntity>> inFlowMap = flowEntities.stream().collect(Collectors.groupingBy(FlowEntity::getId));

                Map<String,SurplusEntity> surplusUpdateMap = new HashMap<>();
                QueryWrapper<SurplusEntity> surplusEntityQueryWrapper = new QueryWrapper<>();
                //查出结存明细
                surplusEntityQueryWrapper.eq("store_id",storeId);
                // Produces store_id = ? AND ((brand, material) OR (brand, material) ...), loading
                // in one query the balance rows for every pair the details use.
                surplusEntityQueryWrapper.and(q -> {
                    for (InOutEntity f: inOutEntityList) {
                        q.or(iq -> iq.eq("brand_id", f.getBrandId()).eq("material_id",f.getMaterialId()));
                    }
                });
                List<SurplusEntity> surplusEntities = surplusService.list(surplusEntityQueryWrapper);
                surplusEntities.forEach(t -> {
                    // Keys are material@brand; because the map hands out the same object each
                    // time, several details on one pair subtract cumulatively from a single
                    // balance row.
                    SurplusEntity entity = surplusUpdateMap.put(t.getMaterialId() + "@" + t.getBrandId(),t);
                });
                List<SurplusEntity> updateSurplusList = new ArrayList<>();
                inOutEntityList.forEach(t -> {
                    // The locked quantity becomes the real outbound quantity. Example: lock 5,
                    // price 2 and tax price 2.26 give an amount of 10 and a tax amount of 11.30.
                    BigDecimal effectOutNum = t.getOutLockNum();
                    BigDecimal outNetMny = ComputeUtil.safeMultiply(effectOutNum, t.getPrice());
                    BigDecimal outNetTaxMny = ComputeUtil.safeMultiply(effectOutNum, t.getTaxPrice());
                    t.setEffectiveDate(new Date());
                    t.setEffectiveState(StoreCommonConsts.YES);
                    t.setOutNum(effectOutNum);
                    t.setOutLockNum(BigDecimal.ZERO);
                    t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USE_FINISH);
                    //处理结存，直接覆盖即可
                    SurplusEntity surplusVO = surplusUpdateMap.get(t.getMaterialId() + "@" + t.getBrandId());
                    // Releases the lock on the balance row. Example: a balance lock of 8 minus 5
                    // leaves 3, and its amounts fall by the same 10 and 11.30.
                    BigDecimal outLockNum = ComputeUtil.safeSub(surplusVO.getOutLockNum(), effectOutNum);
                    surplusVO.setOutLockNum(outLockNum);
                    BigDecimal outLockMny = ComputeUtil.safeSub(surplusVO.getOutLockMny(), outNetMny);
                    surplusVO.setOutLockMny(outLockMny);
                    BigDecimal outLockTaxMny = ComputeUtil.safeSub(surplusVO.getOutLockTaxMny(), outNetTaxMny);
                    surplusVO.setOutLockTaxMny(outLockTaxMny);
                    // A balance object used by several details is added more than once; each entry
                    // is the same object carrying the final totals.
                    updateSurplusList.add(surplusVO);
                    //查出对应的入库流水
                    List<FlowEntity> flowVOS = inFlowMap.get(t.getInFlowId());
                    FlowEntity flowEntity = flowVOS.get(0);
                    //流水 出库锁定数量减锁定数量 出库数量加锁定数量
                    BigDecimal _outLockNum = ComputeUtil.safeSub(flowEntity.getOutLockNum(), effectOutNum);
                    flowEntity.setOutLockNum(_outLockNum);
                    BigDecimal _outNum = ComputeUtil.safeAdd(flowEntity.getOutNum(), effectOutNum);
                    flowEntity.setOutNum(_outNum);
                    inFlowEntityList.add(flowEntity);
                });

                //处理出库流水
                QueryWrapper<FlowEntity> outFlowQueryWrapper = new QueryWrapper<>();
                // The outbound flows that were created when the bill was issued are now marked
                // effective.
                outFlowQueryWrapper.eq("source_id", sourceId);
                List<FlowEntity> outFlowList = flowService.list(outFlowQueryWrapper);
                outFlowList.forEach(t->{
                    t.setEffectiveDate(new Date());
                    t.setEffectiveState(StoreCommonConsts.YES);
                    inFlowEntityList.add(t);
                });
                // Flows, then details, then balances are saved. Nothing here runs when no pending
                // details exist, yet the call still reports success.
                flowService.saveOrUpdateBatch(inFlowEntityList);
                inOutService.saveOrUpdateBatch(inOutEntityList);
                surplusService.saveOrUpdateBatch(updateSurplusList);
            }
            return CommonResponse.success(storeManageVO);
        }
        //出库 【单据发起】
        //校验结存中相应数量剩余使用数量是否足够
        List<FlowVO> flowVOList = storeManageVO.getFlowVOList();
        // Holds the balance check result; if it fails, its message is returned as the error.
        CommonResponse<SurplusUpdateVO> res;
        try {
            // Verifies that the balance has enough quantity left to lock for every row of the bill
            // before anything is written.
            res = surplusService.validateStoreSurplusByOutLock(storeManageVO);
            if (res.isSuccess()){
                //校验通过后，进行出库操作
                //单据出库逻辑
                //1 找到入库总流水，对入库总流水进行扣减
                //2 处理出库子单据流水，如果单据明细不动，直接根据单据信息更新流水，否则需要重新构造流水
                UseCalculateVO useCalculateVO = surplusService.useCalculate(storeManageVO);
                if(useCalculateVO == null){
                    return CommonResponse.success("材料出库明细数量没有变化,仓库无需处理!");
                }
                //处理出库流水
                //查询是否有已经生成的出库流水单，如果有则改变流水单中数量 否则就重新生成出库流水
                List<FlowVO> updateFlowVOList = useCalculateVO.getUpdateFlowVOList();
                QueryWrapper<FlowEntity> outFlowWrapper = new QueryWrapper<>();
                outFlowWrapper.eq("source_id", sourceId);
                // Fetches the outbound flows already written for this bill, so an edit updates
                // them rather than adding duplicates.
                List<FlowEntity> outstoreList = flowService.list(outFlowWrapper);
                if (CollectionUtils.isNotEmpty(outstoreList)) {
                    // Grouped by bill detail id; the first flow for each detail supplies the
                    // values kept below.
                    Map<Long, List<FlowEntity>> outstoreMap = outstoreList.stream().collect(Collectors.groupingBy(FlowEntity::getSourceDetailId));
                    flowVOList.forEach(t -> {
                        Long sourceDetailId = t.getSourceDetailId();
                        List<FlowEntity> flowEntityList = outstoreMap.get(sourceDetailId);
                        if (CollectionUtils.isNotEmpty(flowEntityList)) {
                            FlowEntity flowEntity = flowEntityList.get(0);
                            //将已有出库流水中 需要维护的数据填入进来
                            t.setId(flowEntity.getId());
                            t.setCreateTime(flowEntity.getCreateTime());
                            t.setCreateUserCode(flowEntity.getCreateUserCode());
                            t.setTenantId(flowEntity.getTenantId());
                            t.setVersion(flowEntity.getVersion());
                        }
                    });
                }
                // The bill's own rows are appended to the calculated flow changes, and the
                // combined list is then split by row state.
                updateFlowVOList.addAll(flowVOList);
                if (CollectionUtils.isNotEmpty(updateFlowVOList)) {
                    List<FlowEntity> flowEntities = BeanMapper.mapList(updateFlowVOList, FlowEntity.class);
                    //分成被删除的流水和被改变的流水
                    ArrayList<FlowEntity> updateFlowList = new ArrayList<>();
                    ArrayList<FlowEntity> delFlowList = new ArrayList<>();
                    flowEntities.forEach(n -> {
                        // Rows whose row state is del are removed by id; every other row is
                        // inserted or updated.
                        if ("del".equals(n.getRowState())) {
                            delFlowList.add(n);
                        } else {
                            updateFlowList.add(n);
                        }
                    });
                    if (CollectionUtils.isNotEmpty(delFlowList)) {
                        flowService.removeByIds(delFlowList.stream().map(FlowEntity::getId).collect(Collectors.toList()));
                    }
                    if (CollectionUtils.isNotEmpty(updateFlowList)) {
                        flowService.saveOrUpdateBatch(updateFlowList);
                    }
                }
                //处理出入明细
                List<InOutVO> updateInOutVOList = useCalculateVO.getUpdateInOutVOList();
                if (CollectionUtils.isNotEmpty(updateInOutVOList)) {
                    List<InOutEntity> inOutEntities = BeanMapper.mapList(updateInOutVOList, InOutEntity.class);
                    //分成被删除的入出明细和被改变的入出明细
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
                //处理结存
                List<SurplusVO> updateSurplusVOList = useCalculateVO.getUpdateSurplusVOList();
                if (CollectionUtils.isNotEmpty(updateSurplusVOList)) {
                    List<SurplusEntity> surplusEntities = BeanMapper.mapList(updateSurplusVOList, SurplusEntity.class);
                    // Balance rows from the calculation overwrite the stored ones by id.
                    surplusService.saveOrUpdateBatch(surplusEntities);
                }

                return CommonResponse.success(storeManageVO);
            }
            // The check failed, so its message is returned and nothing is written.
            return CommonResponse.error(res.getMsg());
        }catch (Exception e){
            // Any failure is logged as serialized JSON and rethrown as a business exception
            // carrying a generic retry message.
            logger.error(JSONObject.toJSONString(e));
            throw new BusinessException("操作异常，请刷新重试！");
        }
    }

    /**
     * The switch decides the outcome of the rollback: when on, records stay and are marked not
     * effective; when off, they are deleted.
     */
    @Override
    public CommonResponse<StoreManageVO> handleRollback(StoreManageVO storeManageVO) {
        try {
            //云仓生效时，校验单价是否一致
            if (storeManageVO.getOutEffectiveON()){
                // This check runs only when the switch is on; a price mismatch stops the rollback
                // before anything is changed.
                CommonResponse<StoreManageVO> checkResponse = this.outStoreRollbackCheck(storeManageVO);
                if (!checkResponse.isSuccess()){
                    return CommonResponse.error(checkResponse.getMsg());
                }
            }
            //去除所有已有的出库流水 并将入库流水中出库锁定数回退 并删除对应的出入明细信息，流水，和 扣减结存信息
            UseCalculateVO useCalculateVO = surplusService.outRollBackByInOut(storeManageVO, storeManageVO.getOutEffectiveON());
            List<FlowVO> updateFlowVOList = useCalculateVO.getUpdateFlowVOList();
            if (CollectionUtils.isNotEmpty(updateFlowVOList)){
                List<FlowEntity> flowEntities = BeanMapper.mapList(updateFlowVOList, FlowEntity.class);
                // The inbound flow changes are saved before the outbound flows are found by source
                // id among the ids being rolled back.
                flowService.saveOrUpdateBatch(flowEntities);
                List<Long> sourceIdsForRollBack = storeManageVO.getSourceIdsForRollBack();
                QueryWrapper<FlowEntity> outFlowQueryWrapper = new QueryWrapper<>();
                outFlowQueryWrapper.in("source_id",sourceIdsForRollBack);
                List<FlowEntity> outFlowList = flowService.list(outFlowQueryWrapper);
                // The outbound flows of these bills are handled only when inbound flow changes
                // exist.
                if (storeManageVO.getOutEffectiveON()){
                    outFlowList.forEach(t->{
                        t.setEffectiveDate(new Date());
                        t.setEffectiveState(StoreCommonConsts.NO);
                    });
                    // With the switch on, outbound flows are kept but made not effective, so they
                    // can be made effective again later.
                    flowService.saveOrUpdateBatch(outFlowList);
                }else {
                    List<Long> delListIds = outFlowList.stream().map(FlowEntity::getId).collect(Collectors.toList());
                    flowService.removeByIds(delListIds);
                }
            }
            List<InOutVO> updateInOutVOList = useCalculateVO.getUpdateInOutVOList();
            if (CollectionUtils.isNotEmpty(updateInOutVOList)){
                List<InOutEntity> inOutEntities = BeanMapper.mapList(updateInOutVOList, InOutEntity.class);
                // The same rule applies to the in/out details: mark them when the switch is on,
                // otherwise delete them by id.
                if (storeManageVO.getOutEffectiveON()){
                    inOutEntities.forEach(t->{
                        t.setEffectiveDate(new Date());
                        t.setEffectiveState(StoreCommonConsts.NO);
                    });
                    inOutService.saveOrUpdateBatch(inOutEntities);
                }else {
                    List<Long> delListIds = inOutEntities.stream().map(InOutEntity::getId).collect(Collectors.toList());
                    inOutService.removeByIds(delListIds);
                }
            }
            List<SurplusVO> updateSurplusVOList = useCalculateVO.getUpdateSurplusVOList();
            if (CollectionUtils.isNotEmpty(updateSurplusVOList)){
                // Balance corrections are written last, after the flow and detail changes.
                List<SurplusEntity> surplusEntities = BeanMapper.mapList(updateSurplusVOList, SurplusEntity.class);
                surplusService.saveOrUpdateBatch(surplusEntities);
            }


            return CommonResponse.success(storeManageVO);
        }catch (Exception e){
            // The full exception is logged with its stack trace, and a generic retry message is
            // rethrown.
            logger.error("操作异常，请刷新重试,:",e);
            throw new BusinessException("操作异常，请刷新重试！");
        }
    }


    //撤回校验
    public CommonResponse<StoreManageVO> outStoreRollbackCheck(StoreManageVO storeManageVO){
        // Loads every in/out detail of the bills being rolled back and compares each one with the
        // inbound flow it came from.
        List<Long> sourceIdsForRollBack = storeManageVO.getSourceIdsForRollBack();
        QueryWrapper<InOutEntity> inOutEntityQueryWrapper = new QueryWrapper<>();
        inOutEntityQueryWrapper.in("out_bill_id",sourceIdsForRollBack);
        List<InOutEntity> inOutEntities = inOutService.list(inOutEntityQueryWrapper);
        for (InOutEntity inOut : inOutEntities){
           QueryWrapper<FlowEntity> flowEntityQueryWrapper = new QueryWrapper<>();
           // One query runs per detail. If the inbound flow no longer exists, that detail is
           // skipped and does not block the rollback.
           flowEntityQueryWrapper.eq("id",inOut.getInFlowId());
           FlowEntity one = flowService.getOne(flowEntityQueryWrapper);
            // BigDecimal.equals also compares scale, so 2.0 and 2.00 count as different. The first
            // mismatch returns an error, and the rollback is refused.
            if(one!=null&&!one.getTaxPrice().equals(inOut.getTaxPrice())){
                return CommonResponse.error("该出库单与对应入库单单价不一致，不允许撤回!");
            }
        }
        // Success means either that every linked inbound flow has the same tax price as its detail
        // or that no details were found.
        return CommonResponse.success();
    }
}
