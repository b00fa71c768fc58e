/*
 * Handles stock leaving a store, either confirming outbound bills that were only locked or
 * applying recalculated quantities, plus the matching rollback. Each call takes a per-store lock
 * from StoreLockUtil and releases it in a finally block. Work is spread over three record kinds:
 * flows (in and out stock entries), in/out relations (which link an outbound bill line to the
 * inbound flow it draws from), and surplus rows (on-hand and locked totals per store and
 * material). The handler loads or receives changes for each kind and saves them in batches.
 * handleRollback may first run outStoreRollbackCheck, which blocks the rollback when unit prices
 * no longer match.
 */
package com.lorlalio.business.assist.store.service.handler;

import com.alibaba.fastjson.JSONObject;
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
import com.lorlalio.business.assist.store.service.StoreManageService;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OutStoreHandler implements IStoreManageHandler {

    @Autowired
    IFlowService flowService;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    IInOutService inOutService;
    @Autowired
    ISurplusService surplusService;

    @Autowired
    IStoreService storeService;

    @Autowired
    StoreManageService storeManageService;

    /**
     * Chooses one of two paths from outEffectiveON. When it is true, relations still marked not
     * effective become effective, and their locked amounts move into actual outbound amounts. When
     * it is false, surplusService validates and recalculates, and this method only saves the flow,
     * relation and surplus lists it returns.
     */
    @Override
    public CommonResponse<StoreManageVO> handle(StoreManageVO storeManageVO) {
        //手动取配置
        storeManageVO = storeService.setStoreAttr(storeManageVO);

        //1、处理仓库入库流水、台账、期初的关系，先校验现存量处理
        //处理校验现存量
        Long sourceId = storeManageVO.getSourceId();
        Long storeId = storeManageVO.getStoreId();
        // A false result stops the call before any read or write, so no branch runs without
        // holding the store lock.
        Boolean lock = StoreLockUtil.getLock(storeId);
        if (!lock) {
            throw new BusinessException("获取仓库锁网络异常，请刷新重试！");
        }

        Boolean outEffectiveON = storeManageVO.getOutEffectiveON();
        // Collects the in-flows changed below and, later, this bill's out flows, so one
        // saveOrUpdateBatch call writes both.
        List<FlowEntity> inFlowEntityList = new ArrayList<>(); //需要修改的流水
        if(outEffectiveON){
          try {
            //生效，查询未生效的出入库关系
            QueryWrapper<InOutEntity> queryWrapper = new QueryWrapper();
            queryWrapper.eq("out_bill_id",sourceId);
            // For these three types the relation query is also limited to rows whose out store is
            // this store. The other types match on the bill id alone.
            if (storeManageVO.getInOutTypeEnum().equals(InOutTypeEnum.原材料加工出库) ||
                    storeManageVO.getInOutTypeEnum().equals(InOutTypeEnum.辅料中心租出退赔) ||
                    storeManageVO.getInOutTypeEnum().equals(InOutTypeEnum.辅料中心租出遗失)) {
                queryWrapper.eq("out_store_id", storeId);
            }
            // Restricting to not-yet-effective rows keeps a repeated call from moving the same
            // locked quantity twice.
            queryWrapper.eq("effective_state", StoreCommonConsts.NO);//未生效的流水，前台传过来的只锁定未生效明细数量
            List<InOutEntity> inOutEntityList = inOutService.list(queryWrapper);
            List<Long> inFlowList = inOutEntityList.stream().map(InOutEntity::getInFlowId).collect(Collectors.toList()); //入库流水id
            List<Long> materialIds = inOutEntityList.stream().map(InOutEntity::getMaterialId).collect(Collectors.toList()); // 材料id
            List<FlowEntity> flowEntities = flowService.listByIds(inFlowList);
            // Grouping by primary key gives lists of exactly one entity each, which is why get(0)
            // is used further down.
            Map<Long, List<FlowEntity>> inFlowMap = flowEntities.stream().collect(Collectors.groupingBy(BaseEntity::getId));

            // 调用领料出库材料，查询仓库现存量，用于生效领料出库单
            Map<Long,SurplusEntity> surplusUpdateMap = new HashMap<>(); //现存量更新的 key:材料Id,value：现存量实体
            QueryWrapper<SurplusEntity> surplusEntityQueryWrapper = new QueryWrapper<>();
            surplusEntityQueryWrapper.eq("store_id",storeId);
            surplusEntityQueryWrapper.in("material_id",materialIds);
            List<SurplusEntity> surplusEntities = surplusService.list(surplusEntityQueryWrapper);
            // Keyed by material id. If two surplus rows for this store had the same material, put
            // would keep the last one listed.
            surplusEntities.forEach(t->{
                SurplusEntity entity = surplusUpdateMap.put(t.getMaterialId(), t);
            });
            List<SurplusEntity> updateSurplusList = new ArrayList<>(); //需要修改的现存量
            // Several relations can share a material or an in-flow. The map lookups then return
            // the same object, so the subtractions build up on it, and it is added to its update
            // list once per relation.
            inOutEntityList.forEach(t->{
                //主要处理 出库锁定数量，出库锁定金额，这个百分百会有值，有值才会被锁定，金额算金额的，数量算数量的
                BigDecimal effectOutNum = t.getOutLockNum();

                BigDecimal outNetMny = t.getOutNetMny();
                BigDecimal outNetTaxMny = t.getOutNetTaxMny();

                t.setEffectiveDate(new Date());
                t.setEffectiveState(StoreCommonConsts.YES);
                t.setOutNum(effectOutNum);
                t.setOutLockNum(BigDecimal.ZERO);
                t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USE_FINISH);//修改出库使用状态

                // The lookup uses the material id from the relation, so every relation's material
                // is expected to have a surplus row in this store.
                SurplusEntity surplusVO = surplusUpdateMap.get(t.getMaterialId());
                BigDecimal outLockNum = ComputeUtil.safeSub(surplusVO.getOutLockNum(), effectOutNum);
                surplusVO.setOutLockNum(outLockNum);
                BigDecimal outLockMny = ComputeUtil.safeSub(surplusVO.getOutLockMny(), outNetMny);
                surplusVO.setOutLockMny(outLockMny);
                BigDecimal outLockTaxMny = ComputeUtil.safeSub(surplusVO.getOutLockTaxMny(), outNetTaxMny);
                surplusVO.setOutLockTaxMny(outLockTaxMny);
                updateSurplusList.add(surplusVO);
                //处理入仓库单
                List<FlowEntity> flowVOS = inFlowMap.get(t.getInFlowId());
                FlowEntity flowEntity = flowVOS.get(0);
                BigDecimal _outLockNum = ComputeUtil.safeSub(flowEntity.getOutLockNum(),effectOutNum);
                flowEntity.setOutLockNum(_outLockNum);
                BigDecimal _outNum = ComputeUtil.safeAdd(flowEntity.getOutNum(),effectOutNum);
                flowEntity.setOutNum(_outNum);
                inFlowEntityList.add(flowEntity);

            });
            //处理当前出库流水。

            QueryWrapper<FlowEntity> outFlowQueryWrapper = new QueryWrapper<>();
            // Flows are matched by bill id, narrowed to this store for the same three types. They
            // are added to the in-flow list so that a single batch saves both.
            outFlowQueryWrapper.eq("source_id",sourceId);
            if (storeManageVO.getInOutTypeEnum().equals(InOutTypeEnum.原材料加工出库) ||
                    storeManageVO.getInOutTypeEnum().equals(InOutTypeEnum.辅料中心租出退赔) ||
                    storeManageVO.getInOutTypeEnum().equals(InOutTypeEnum.辅料中心租出遗失)) {
                outFlowQueryWrapper.eq("store_id", storeId);
            }
            List<FlowEntity> outFlowList = flowService.list(outFlowQueryWrapper);
            // Only the effective state and date change on out flows. Their quantities stay as they
            // are.
            outFlowList.forEach(t->{
                t.setEffectiveDate(new Date());
                t.setEffectiveState(StoreCommonConsts.YES);
                inFlowEntityList.add(t);
            });

            // All three batches run after every in-memory change is done, so a failure while
            // building the lists writes nothing.
            flowService.saveOrUpdateBatch(inFlowEntityList);
            inOutService.saveOrUpdateBatch(inOutEntityList);
            surplusService.saveOrUpdateBatch(updateSurplusList);

            return CommonResponse.success(storeManageVO);
          } finally {
            if(lock){
                StoreLockUtil.releaseLock(storeId);
            }
          }
        }else{ //未启用出库生效
            // flowVOList comes from the caller and is the bill's detail lines. Below, it is given
            // ids and versions and then saved together with the calculated flow changes.
            List<FlowVO> flowVOList = storeManageVO.getFlowVOList();
            // 先校验锁定情况
            CommonResponse<SurplusUpdateVO> res;
            try {
                // If validation fails, no save runs. The finally block still releases the lock,
                // and the error message is returned after the try.
                res = surplusService.validateStoreSurplusByOutLock(storeManageVO);
                if(res.isSuccess()){
                    UseCalculateVO useCalculateVO = surplusService.useCalculate(storeManageVO);
                    // A null result means the detail quantities did not change. The call then
                    // succeeds without writing anything.
                    if(useCalculateVO == null){
                        return CommonResponse.success("材料出库明细数量没有变化,仓库无需处理!");
                    }
                    List<FlowVO> updateFlowVOList = useCalculateVO.getUpdateFlowVOList();
                    //赋值流水id，版本号，防止vo作为entity入库报错
                    QueryWrapper<FlowEntity> outFlowWrapper = new QueryWrapper<>();
                    outFlowWrapper.eq("source_id",sourceId);
                    if (storeManageVO.getInOutTypeEnum().equals(InOutTypeEnum.原材料加工出库) ||
                            storeManageVO.getInOutTypeEnum().equals(InOutTypeEnum.辅料中心租出退赔) ||
                            storeManageVO.getInOutTypeEnum().equals(InOutTypeEnum.辅料中心租出遗失)) {
                        outFlowWrapper.eq("store_id",storeId);
                    }
                    List<FlowEntity> outstoreList = flowService.list(outFlowWrapper);

                    // Out flows are matched to detail lines by sourceDetailId. A line with no
                    // existing flow keeps whatever id its VO already has, so saveOrUpdate may
                    // insert it as new.
                    if(CollectionUtils.isNotEmpty(outstoreList)){
                        Map<Long,List<FlowEntity>> outstoreMap = outstoreList.stream().collect(Collectors.groupingBy(FlowEntity::getSourceDetailId));
                        flowVOList.forEach(t->{
                            Long sourceDetailId = t.getSourceDetailId();
                            List<FlowEntity> flowEntityList = outstoreMap.get(sourceDetailId);
                            if(CollectionUtils.isNotEmpty(flowEntityList)){
                                FlowEntity flowEntity = flowEntityList.get(0);
                                t.setId(flowEntity.getId());
                                t.setVersion(flowEntity.getVersion());
                            }
                        });
                    }
                    // addAll changes the list held by useCalculateVO, adding the caller's detail
                    // lines to the calculated flow updates.
                    updateFlowVOList.addAll(flowVOList);
                    if (CollectionUtils.isNotEmpty(updateFlowVOList)) {
                        List<FlowEntity> flowEntities = BeanMapper.mapList(updateFlowVOList, FlowEntity.class);
                        flowService.saveOrUpdateBatch(flowEntities);
                    }

                    List<InOutVO> updateInOutVOList = useCalculateVO.getUpdateInOutVOList();

                    if (CollectionUtils.isNotEmpty(updateInOutVOList)) {
                        List<InOutEntity> inOutEntities = BeanMapper.mapList(updateInOutVOList, InOutEntity.class);
                        // The dr field splits the rows: dr 1 rows are removed by id, and dr 0 rows
                        // are saved or updated. Rows with any other dr value fall into neither
                        // list and are not written.
                        Map<Integer, List<InOutEntity>> list = inOutEntities.stream().collect(Collectors.groupingBy(BaseEntity::getDr));
                        List<InOutEntity> delList = list.get(1);
                        List<InOutEntity> saveOrUpdList = list.get(0);

                        if (CollectionUtils.isNotEmpty(delList)) {
                            inOutService.removeByIds(delList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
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


                    return CommonResponse.success(storeManageVO);
                }
            }catch (Exception e){
                e.printStackTrace();
                throw new BusinessException("操作异常，请刷新重试！");
            }finally {
                if(lock){
                    StoreLockUtil.releaseLock(storeId);
                }
            }
            // Reached only when validation returned failure, since every other path returns or
            // throws inside the try.
            return CommonResponse.error(res.getMsg());
        }
    }

    /**
     * Reverses an outbound bill using the lists from surplusService.outRollBackByInOut. In
     * effective mode, out flows and relations are set back to not effective. Otherwise they are
     * deleted. Surplus rows are saved in both modes.
     */
    @Override
    public CommonResponse<StoreManageVO> handleRollback(StoreManageVO storeManageVO) {
        //1、撤回处理仓库入库流水、台账、期初的关系
        //处理校验现存量
        Long storeId = storeManageVO.getStoreId();
        // Uses the same store lock as handle, so a rollback and a handling call cannot both hold
        // one store at once.
        Boolean lock = StoreLockUtil.getLock(storeId);
        if (!lock) {
            throw new BusinessException("获取仓库锁网络异常，请刷新重试！");
        }

        try {
            // The price check runs only in effective mode. A mismatch returns an error before any
            // data is changed.
            if (storeManageVO.getOutEffectiveON()) { //如果是单据撤回，只需校验 入库单单价与当前出库单对应入库单单价是否一致。
                CommonResponse<StoreManageVO> checkResponse = outStoreRollbackCheck(storeManageVO);
                if (!checkResponse.isSuccess()) {
                    return CommonResponse.error(checkResponse.getMsg());
                }
            }
            // The flag passed here lets the service reverse either effective quantities or locked
            // ones.
            UseCalculateVO useCalculateVO = surplusService.outRollBackByInOut(storeManageVO, storeManageVO.getOutEffectiveON());
            logger.info("useCalculateVO" + JSONObject.toJSONString(useCalculateVO));

            List<FlowVO> updateFlowVOList = useCalculateVO.getUpdateFlowVOList();
            if (CollectionUtils.isNotEmpty(updateFlowVOList)) {
                List<FlowEntity> flowEntities = BeanMapper.mapList(updateFlowVOList, FlowEntity.class);
                flowService.saveOrUpdateBatch(flowEntities);
                // 处理出库流水与数据不一致问题
                List<Long> sourceIdsForRollBack = storeManageVO.getSourceIdsForRollBack();
                QueryWrapper<FlowEntity> outFlowQueryWrapper = new QueryWrapper<>();
                outFlowQueryWrapper.in("source_id", sourceIdsForRollBack);
                List<FlowEntity> outFlowList = flowService.list(outFlowQueryWrapper);
                // In effective mode the out flows are kept and reset to not effective. Otherwise
                // they are deleted outright. Both happen only when the service returned flow
                // updates.
                if (storeManageVO.getOutEffectiveON()) {
                    outFlowList.forEach(t -> {
                        t.setEffectiveDate(new Date());
                        t.setEffectiveState(StoreCommonConsts.NO);
                    });
                    flowService.saveOrUpdateBatch(outFlowList);
                } else {
                    List<Long> delListIds = outFlowList.stream().map(BaseEntity::getId).collect(Collectors.toList());
                    flowService.removeByIds(delListIds);
                }
            }
            //inOutVO是出库着的数据源 不控制效验 用于设置成未生效&&出库锁定数量 数量金额
            List<InOutVO> updateInOutVOList = useCalculateVO.getUpdateInOutVOList();
            if (CollectionUtils.isNotEmpty(updateInOutVOList)) {
                List<InOutEntity> inOutEntities = BeanMapper.mapList(updateInOutVOList, InOutEntity.class);
                // Relations follow the same rule as the out flows: kept and reset in effective
                // mode, deleted by id otherwise.
                if (storeManageVO.getOutEffectiveON()) {
                    inOutEntities.forEach(t -> {
                        t.setEffectiveDate(new Date());
                        t.setEffectiveState(StoreCommonConsts.NO);
                    });
                    inOutService.saveOrUpdateBatch(inOutEntities);
                } else {
                    //删除出入库关系
                    List<Long> delListIds = inOutEntities.stream().map(BaseEntity::getId).collect(Collectors.toList());
                    inOutService.removeByIds(delListIds);
                }
            }
            // Surplus changes are saved whatever the mode, but only when the service returned
            // some.
            List<SurplusVO> updateSurplusVOList = useCalculateVO.getUpdateSurplusVOList();
            if (CollectionUtils.isNotEmpty(updateSurplusVOList)) {
                List<SurplusEntity> surplusEntities = BeanMapper.mapList(updateSurplusVOList, SurplusEntity.class);
                surplusService.saveOrUpdateBatch(surplusEntities);
            }
            return CommonResponse.success(storeManageVO);
        } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException("操作异常，请刷新重试！");
        } finally {
            if (lock) {
                StoreLockUtil.releaseLock(storeId);
            }
        }
    }

    /**
     * Loads every relation for the bills being rolled back. For each one, it reads the inbound
     * flow and compares tax prices. A relation whose flow is not found is skipped.
     */
    public CommonResponse<StoreManageVO> outStoreRollbackCheck(StoreManageVO storeManageVO){
        List<Long> sourceIdsForRollBack = storeManageVO.getSourceIdsForRollBack();
        QueryWrapper<InOutEntity> inOutEntityQueryWrapper = new QueryWrapper<>();
        inOutEntityQueryWrapper.in("out_bill_id",sourceIdsForRollBack);
        List<InOutEntity> inOutEntities = inOutService.list(inOutEntityQueryWrapper);
        for(InOutEntity inOut : inOutEntities){
            QueryWrapper<FlowEntity> flowEntityQueryWrapper = new QueryWrapper<>();
            flowEntityQueryWrapper.eq("id",inOut.getInFlowId());
            FlowEntity one = flowService.getOne(flowEntityQueryWrapper);//入库流水
            if(one!=null){
                // A null price counts as zero on either side. The substitute is set only on the
                // loaded objects and is never saved.
                if(null == one.getTaxPrice()){
                    one.setTaxPrice(BigDecimal.ZERO);
                }
                if (null == inOut.getTaxPrice()) {
                    inOut.setTaxPrice(BigDecimal.ZERO);
                }
                // compareTo ignores scale, so 2.0 and 2.00 count as equal. A null flow price and a
                // relation price of 0.00 also pass, because both become zero.
                if(one.getTaxPrice().compareTo(inOut.getTaxPrice()) != 0){
                    return CommonResponse.error("该出库单与对应入库单单价不一致，不允许撤回!");
                }
            }
        }

        // Success is returned only after every relation is checked. The first mismatch ends the
        // loop with an error.
        return CommonResponse.success();
    }

}
