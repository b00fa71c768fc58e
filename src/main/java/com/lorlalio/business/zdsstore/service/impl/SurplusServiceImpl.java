/*
 * Keeps one stock balance row per store, material and brand, and works out what issuing stock does
 * to intake batches, to the link rows between an issue bill and the batches it draws from, and to
 * those balances. updateStoreSurplus merges quantity and money deltas into balance rows and saves
 * them. validateSurplus and validateStoreSurplusByOutLock check requested quantities against the
 * balance minus its idle quantity. useCalculate and useTurnCalculate lock a bill's quantity on
 * batches oldest first, or release locks newest first, and return the changed batches, links,
 * balances and line prices without saving them; the two rollback methods reverse stored links the
 * same way. Rows are matched throughout by the string key "materialId@brandId".
 */
package com.lorlalio.business.zdsstore.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsstore.bean.FlowEntity;
import com.lorlalio.business.store.bean.IdleFlowEntity;
import com.lorlalio.business.zdsstore.bean.InOutEntity;
import com.lorlalio.business.zdsstore.bean.SurplusEntity;
import com.lorlalio.business.zdsstore.consts.InOutTypeEnum;
import com.lorlalio.business.zdsstore.consts.StoreCommonConsts;
import com.lorlalio.business.zdsstore.mapper.SurplusMapper;
import com.lorlalio.business.zdsstore.service.IFlowService;
import com.lorlalio.business.zdsstore.service.IIdleFlowService;
import com.lorlalio.business.zdsstore.service.IInOutService;
import com.lorlalio.business.zdsstore.service.ISurplusService;
import com.lorlalio.business.zdsstore.util.StoreManageUtil;
import com.lorlalio.business.zdsstore.vo.FlowVO;
import com.lorlalio.business.zdsstore.vo.InOutVO;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.business.zdsstore.vo.SurplusUpdateVO;
import com.lorlalio.business.zdsstore.vo.SurplusVO;
import com.lorlalio.business.zdsstore.vo.UseCalculateVO;
import com.lorlalio.business.zdsstore.vo.UseMaterialPriceVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service over SurplusEntity; list, listByIds and saveOrUpdateBatch come from
 * BaseServiceImpl and act on the balance table. The calculate and rollback methods only build
 * value objects, so a caller must save the returned lists itself.
 */
@Service("surplusService")
public class SurplusServiceImpl extends BaseServiceImpl<SurplusMapper, SurplusEntity> implements ISurplusService {
    @Autowired
    IFlowService flowService;

    @Autowired
    IInOutService inOutService;

    /**
     * The service's own bean, taken from the container; useCalculate and useTurnCalculate read
     * balances through it instead of the inherited list.
     */
    @Autowired
    ISurplusService surplusService;

    /**
     * Read only by getNewIdleNum, to load stored idle flow rows for the cloud-store issue check.
     */
    @Autowired
    IIdleFlowService idleFlowService;
    /**
     * Passes false for the return-goods flag, so callers of this overload never change
     * returnGoodsNum on existing rows.
     */
    @Override
    public SurplusUpdateVO updateStoreSurplus(SurplusUpdateVO surplusUpdateVO, boolean updateInstoreFlag, boolean updateSurplusFlag) {
        return updateStoreSurplus(surplusUpdateVO, updateInstoreFlag, updateSurplusFlag, false);
    }

    /**
     * Merges the deltas in surplusUpdateVO into stored balance rows and saves them. Incoming lines
     * are first collapsed per material and brand, then each collapsed line either creates a new
     * row or is added to the matching stored row. updateSurplusFlag adds surplus quantity and
     * money, updateInstoreFlag adds those same surplus deltas to the intake totals, and
     * updateReturnGoodsFlag adds returned quantity. Lock money is always added.
     */
    @Override
    public SurplusUpdateVO updateStoreSurplus(SurplusUpdateVO surplusUpdateVO, boolean updateInstoreFlag, boolean updateSurplusFlag, boolean updateReturnGoodsFlag) {
        Long storeId = surplusUpdateVO.getStoreId();
        List<SurplusVO> surplusVOList = surplusUpdateVO.getSurplusVOList();

        // Matches rows of the request's store that also match one (store, brand, material) triple
        // from any incoming line; the triples are OR-ed inside one AND group.
        QueryWrapper<SurplusEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("store_id", storeId);
        queryWrapper.and(q -> {
            for (SurplusVO f : surplusVOList) {
                q.or(iq -> iq.eq("store_id", f.getStoreId())
                        .eq("brand_id", f.getBrandId())
                        .eq("material_id", f.getMaterialId()));
            }
        });
        List<SurplusEntity> list = list(queryWrapper);

        // Collapses duplicate lines so each material and brand is written once. For example, two
        // lines for material 5, brand 7 with surplusNum 3 and 5 become one line with surplusNum 8.
        Map<String, List<SurplusVO>> surplusVOMap = surplusVOList.stream().collect(Collectors.groupingBy(x -> x.getMaterialId() + "@" + x.getBrandId()));
        ArrayList<SurplusVO> surplusVOS = new ArrayList<>();
        surplusVOMap.forEach((key, value) -> {
                    List<SurplusVO> surplusll = surplusVOMap.get(key);
                    SurplusVO surplusVO_0 = surplusll.get(0);
                    if (surplusll.size() > 1) {
                        // The summed line is a mapped copy of the first line, so it keeps that
                        // line's ids and descriptive fields while every amount below is rebuilt
                        // from all lines.
                        SurplusVO surplusVO = BeanMapper.map(surplusVO_0, SurplusVO.class);
                        // The copy starts from the first line's amounts, so each summed field is
                        // reset to zero before the loop adds every line, the first one included;
                        // without this the first line would be counted twice.
                        surplusVO.setOutLockMny(BigDecimal.ZERO);
                        surplusVO.setOutLockTaxMny(BigDecimal.ZERO);
                        surplusVO.setSurplusMny(BigDecimal.ZERO);
                        surplusVO.setSurplusTaxMny(BigDecimal.ZERO);
                        surplusVO.setSurplusNum(BigDecimal.ZERO);
                        surplusVO.setInstoreMny(BigDecimal.ZERO);
                        surplusVO.setInstoreTaxMny(BigDecimal.ZERO);
                        surplusVO.setInstoreNum(BigDecimal.ZERO);
                        surplusVO.setOutLockNum(BigDecimal.ZERO);
                        surplusVO.setReturnGoodsNum(BigDecimal.ZERO);
                        surplusll.forEach(t -> {
                            surplusVO.setOutLockMny(ComputeUtil.safeAdd(surplusVO.getOutLockMny(), t.getOutLockMny()));
                            surplusVO.setOutLockTaxMny(ComputeUtil.safeAdd(surplusVO.getOutLockTaxMny(), t.getOutLockTaxMny()));
                            surplusVO.setSurplusMny(ComputeUtil.safeAdd(surplusVO.getSurplusMny(), t.getSurplusMny()));
                            surplusVO.setSurplusTaxMny(ComputeUtil.safeAdd(surplusVO.getSurplusTaxMny(), t.getSurplusTaxMny()));
                            surplusVO.setSurplusNum(ComputeUtil.safeAdd(surplusVO.getSurplusNum(), t.getSurplusNum()));
                            surplusVO.setInstoreMny(ComputeUtil.safeAdd(surplusVO.getInstoreMny(), t.getInstoreMny()));
                            surplusVO.setInstoreTaxMny(ComputeUtil.safeAdd(surplusVO.getInstoreTaxMny(), t.getInstoreTaxMny()));
                            surplusVO.setInstoreNum(ComputeUtil.safeAdd(surplusVO.getInstoreNum(), t.getInstoreNum()));
                            surplusVO.setOutLockNum(ComputeUtil.safeAdd(surplusVO.getOutLockNum(), t.getOutLockNum()));
                            surplusVO.setReturnGoodsNum(ComputeUtil.safeAdd(surplusVO.getReturnGoodsNum(), t.getReturnGoodsNum()));
                        });
                        surplusVOS.add(surplusVO);
                    } else {
                        // A single line is used as is, so later changes to it also change the
                        // caller's SurplusVO.
                        surplusVOS.add(surplusVO_0);
                    }
                }
        );

        // With no stored row, every line becomes a new row. Lock money, lock quantity and returned
        // quantity start at zero whatever was sent; surplus fields are kept only when
        // updateSurplusFlag is set, and intake fields are kept as sent.
        if (CollectionUtils.isEmpty(list)) {
            surplusVOS.forEach(t->{
                t.setOutLockMny(BigDecimal.ZERO);
                t.setOutLockTaxMny(BigDecimal.ZERO);
                t.setReturnGoodsNum(BigDecimal.ZERO);
                t.setOutLockNum(BigDecimal.ZERO);
                if (!updateSurplusFlag) {
                    t.setSurplusMny(BigDecimal.ZERO);
                    t.setSurplusTaxMny(BigDecimal.ZERO);
                    t.setSurplusNum(BigDecimal.ZERO);
                }
            });
            List<SurplusEntity> surplusEntities = BeanMapper.mapList(surplusVOS, SurplusEntity.class);
            saveOrUpdateBatch(surplusEntities);
            // On this path the caller's VO is returned with its original line list, not the saved
            // rows.
            return surplusUpdateVO;
        }
        // toMap has no merge function here, so it needs at most one stored row per material and
        // brand for the store; a second row with the same key makes it throw
        // IllegalStateException.
        Map<String, SurplusEntity> surplusEntityMap = list.stream().collect(Collectors.toMap(k -> k.getMaterialId() + "@" + k.getBrandId(), k -> k));
        ArrayList<SurplusEntity> newSurplusList = new ArrayList<>();
        surplusVOS.forEach(t -> {
            String key = t.getMaterialId() + "@" + t.getBrandId();
            SurplusEntity surplusEntity = surplusEntityMap.get(key);
            // A material with no stored row in a store that has other rows is started the same way
            // as in the empty-store case above.
            if (null == surplusEntity) {
                //不含库存的物资，说明不含入库 数据，但是可能需要 领用锁定
                t.setOutLockMny(BigDecimal.ZERO);
                t.setOutLockTaxMny(BigDecimal.ZERO);
                t.setReturnGoodsNum(BigDecimal.ZERO);
                t.setOutLockNum(BigDecimal.ZERO);
                if (!updateSurplusFlag) {
                    t.setSurplusMny(BigDecimal.ZERO);
                    t.setSurplusTaxMny(BigDecimal.ZERO);
                    t.setSurplusNum(BigDecimal.ZERO);
                }
                newSurplusList.add(BeanMapper.map(t, SurplusEntity.class));
            } else {
                // Deltas are added to the stored row. For example, a stored surplus of 10 and a
                // line with surplusNum 4 give 14; with updateInstoreFlag as well, the intake
                // quantity also rises by 4.
                if (updateSurplusFlag) {
                    surplusEntity.setSurplusMny(ComputeUtil.safeAdd(surplusEntity.getSurplusMny(), t.getSurplusMny()));
                    surplusEntity.setSurplusTaxMny(ComputeUtil.safeAdd(surplusEntity.getSurplusTaxMny(), t.getSurplusTaxMny()));
                    surplusEntity.setSurplusNum(ComputeUtil.safeAdd(surplusEntity.getSurplusNum(), t.getSurplusNum()));
                }
                // Only lock money is added here; the stored lock quantity is left as it is.
                surplusEntity.setOutLockMny(ComputeUtil.safeAdd(surplusEntity.getOutLockMny(), t.getOutLockMny()));
                surplusEntity.setOutLockTaxMny(ComputeUtil.safeAdd(surplusEntity.getOutLockTaxMny(), t.getOutLockTaxMny()));
                if (updateInstoreFlag) {
                    // Intake totals take the line's surplus deltas, not its intake fields, so
                    // intake and surplus move by the same amount.
                    surplusEntity.setInstoreMny(ComputeUtil.safeAdd(surplusEntity.getInstoreMny(), t.getSurplusMny()));
                    surplusEntity.setInstoreTaxMny(ComputeUtil.safeAdd(surplusEntity.getInstoreTaxMny(), t.getSurplusTaxMny()));
                    surplusEntity.setInstoreNum(ComputeUtil.safeAdd(surplusEntity.getInstoreNum(), t.getSurplusNum()));
                }
                if(updateReturnGoodsFlag){
                    surplusEntity.setReturnGoodsNum(ComputeUtil.safeAdd(surplusEntity.getReturnGoodsNum(),t.getReturnGoodsNum()));
                }
                newSurplusList.add(surplusEntity);
            }
        });
        // New and changed rows are saved together, then the reply's line list is replaced with the
        // saved rows, so the caller gets full balances rather than its deltas.
        saveOrUpdateBatch(newSurplusList);
        surplusUpdateVO.setSurplusVOList(BeanMapper.mapList(newSurplusList, SurplusVO.class));
        return surplusUpdateVO;
    }

    /**
     * Checks each line of surplusUpdateVO against the store's available quantity, which is the
     * stored surplus minus idle quantity. It returns an error response for the first line that
     * asks for more than is available, and the unchanged request on success.
     */
    @Override
    public CommonResponse<SurplusUpdateVO> validateSurplus(SurplusUpdateVO surplusUpdateVO, InOutTypeEnum inOutTypeEnum) {
        Long storeId = surplusUpdateVO.getStoreId();
        List<FlowVO> flowVOList = surplusUpdateVO.getFlowVOList();
        List<SurplusVO> surplusVOList = surplusUpdateVO.getSurplusVOList();

        QueryWrapper<SurplusEntity> queryWrapper = new QueryWrapper<>();
        // Balances are looked up by the flow lines' material and brand, while the check below
        // walks the surplus lines, so both lists must name the same materials.
        queryWrapper.eq("store_id", storeId);
        queryWrapper.and(q -> {
            for (FlowVO f : flowVOList) {
                q.or(iq -> iq.eq("brand_id", f.getBrandId()).eq("material_id", f.getMaterialId()));
            }
        });
        List<SurplusEntity> surplusEntityList = list(queryWrapper);
        //自行按照物资ID 、品牌ID 返回库存余量
        Map<String, SurplusEntity> surplusNumMap = surplusEntityList.stream().collect(Collectors.toMap(k -> k.getMaterialId() + "@" + k.getBrandId(), Function.identity(), (key1, key2) -> key1));
        Map<String, BigDecimal> idleNumMap = null;
        // For the 云仓出库 issue type, idle quantity is recomputed from idle flow rows and this bill's
        // lines instead of taken from the balance row's idleNum.
        if(null != inOutTypeEnum && InOutTypeEnum.云仓出库.getInOutType().equals(inOutTypeEnum.getInOutType())){
            //云仓出库时，按闲置流水重新计算闲置数量
             idleNumMap = getNewIdleNum(storeId,flowVOList);
        }
        for (SurplusVO t : surplusVOList) {
            String key = t.getMaterialId() + "@" + t.getBrandId();
            // The line's quantity is compared by size only, so a delta of -5 is checked the same
            // as 5.
            BigDecimal outChangeNum = ComputeUtil.isLessThan(t.getSurplusNum(), BigDecimal.ZERO)?
                    ComputeUtil.safeSub(BigDecimal.ZERO,t.getSurplusNum()):t.getSurplusNum();
            SurplusEntity surplusEntity = surplusNumMap.get(key);
            // A material with no balance row has zero available. The recomputed idle map is keyed
            // "storeId@materialId@brandId", so the store id is put in front of the material key
            // here. Example: surplus 20 and idle 6 leave 14 available.
            BigDecimal surplusNum = null == surplusEntity ? BigDecimal.ZERO : ComputeUtil.safeSub(surplusEntity.getSurplusNum(),null != idleNumMap?idleNumMap.get(storeId + "@" + key):surplusEntity.getIdleNum());
            t.getOutLockNum();
            // Strictly greater, so asking for exactly the available quantity passes; with 14
            // available, 15 fails and 14 passes.
            if(ComputeUtil.isGreaterThan(outChangeNum,surplusNum)){
                // The message names the material, its spec and brand, with a default for empty
                // values, and shows the available quantity rounded to two decimals.
                return CommonResponse.error("物资[名称：" + t.getMaterialName() + "，规格："+ StrUtil.emptyToDefault(t.getMaterialSpec(),"无") +"，品牌："+StrUtil.emptyToDefault(t.getBrandName(),"无")+"]，库存余量："+ ComputeUtil.scaleTwo(ComputeUtil.nullToZero(surplusNum))+"，库存不足!");
            }
        }
        return CommonResponse.success(surplusUpdateVO);
    }

    /**
     * Works out idle quantity per store, material and brand: the stored idle flow rows are summed
     * together with this bill's lines, which are taken as negative. Example: stored idle rows of
     * +10 and -2 and a bill line of 3 give 10 - 2 - 3 = 5.
     */
    private Map<String, BigDecimal> getNewIdleNum(Long storeId, List<FlowVO> flowVOList) {

        // The bill's lines are mapped into idle flow rows so that they can be summed with the
        // stored ones.
        List<IdleFlowEntity> flowEntities = BeanMapper.mapList(flowVOList, IdleFlowEntity.class);
        for (IdleFlowEntity flowEntity : flowEntities) {
            // The lines are negated because the issue being checked takes these quantities out of
            // idle stock.
            flowEntity.setNum(ComputeUtil.safeSub(BigDecimal.ZERO,flowEntity.getNum()));
        }
        QueryWrapper<IdleFlowEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("store_id", storeId);
        queryWrapper.and(q -> {
            for (IdleFlowEntity f : flowEntities) {
                q.or(iq -> iq.eq("brand_id", f.getBrandId()).eq("material_id", f.getMaterialId()));
            }
        });
        List<IdleFlowEntity> list = idleFlowService.list(queryWrapper);
        // CollectionUtils.isEmpty covers both null and empty results; either is replaced with a
        // new list so that addAll below has a list to add to.
        if(CollectionUtils.isEmpty(list)){
            list = new ArrayList<>();
        }
        list.addAll(flowEntities);
        // The key has the same "storeId@materialId@brandId" layout that validateSurplus builds for
        // its lookup.
        Map<String, BigDecimal> resultMap = list.stream().collect(Collectors.groupingBy(x -> x.getStoreId()
                        + "@" + x.getMaterialId() + "@"
                        + x.getBrandId(),
                Collectors.reducing(BigDecimal.ZERO, IdleFlowEntity::getNum, BigDecimal::add)));
        return resultMap;
    }

    /**
     * Computes what saving an issue bill does to stock, without writing anything. The bill's new
     * quantity per material is compared with what its stored links already lock; a rise is locked
     * on batches oldest first, a fall is released from linked batches newest first. Batch, link
     * and balance rows change in memory, and line prices are taken from the resulting links.
     */
    @Override
    public UseCalculateVO useCalculate(StoreManageVO storeManageVO) {
        Long storeId = storeManageVO.getStoreId();
        List<FlowVO> flowVOList = storeManageVO.getFlowVOList();
        StoreManageUtil.getSurplusUpdateVO(storeId, flowVOList, false);
        Long sourceId = storeManageVO.getSourceId();
        List<FlowVO> flowUpdateList = new ArrayList<>();
        Map<String, InOutVO> inOutUpdateMap = new HashMap<>();
        Map<String, SurplusVO> surplusUpdateMap = new HashMap<>();
        // Balances for the store and the bill's materials; the SurplusVO objects in
        // surplusUpdateMap are changed in place below and returned as the balance update list.
        QueryWrapper<SurplusEntity> surplusEntityQueryWrapper = new QueryWrapper<>();
        surplusEntityQueryWrapper.eq("store_id", storeId);
        surplusEntityQueryWrapper.and(q -> {
            for (FlowVO f : flowVOList) {
                q.or(iq -> iq.eq("brand_id", f.getBrandId()).eq("material_id", f.getMaterialId()));
            }
        });
        List<SurplusEntity> surplusEntities = surplusService.list(surplusEntityQueryWrapper);
        List<SurplusVO> surplusVOS = BeanMapper.mapList(surplusEntities, SurplusVO.class);
        surplusVOS.forEach(t -> {
            SurplusVO vo = surplusUpdateMap.put(t.getMaterialId() + "@" + t.getBrandId(), t);
        });
        List<InOutVO> inOutVOs = null;
        Map<String, BigDecimal> lockNum = new HashMap<>();
        // A sourceId means the bill already has links. Each link is kept under material@brand
        // followed directly by its intake batch id, for example "5@7" + "901" = "5@7901", and
        // lockNum sums the locked quantity per material: links locking 3 and 4 give 7.
        if (sourceId != null) {
            QueryWrapper<InOutEntity> inOutEntityQueryWrapper = new QueryWrapper<>();
            inOutEntityQueryWrapper.eq("out_bill_id", sourceId);
            List<InOutEntity> inOutEntities = inOutService.list(inOutEntityQueryWrapper);
            inOutVOs = BeanMapper.mapList(inOutEntities, InOutVO.class);
            inOutVOs.forEach(t -> {
                inOutUpdateMap.put(t.getMaterialId() + "@" + t.getBrandId() + String.valueOf(t.getInFlowId()), t);
                String key = t.getMaterialId() + "@" + t.getBrandId();
                BigDecimal lock = lockNum.get(key);
                lockNum.put(key, ComputeUtil.safeAdd(lock, t.getOutLockNum()));
            });
        }

        HashMap<String, InOutVO> materialNumMap = new HashMap<>();
        // Sums the bill's lines per material and brand into one issue-side link template; the
        // first line for a key gives the descriptive fields and later lines only add quantity.
        for (FlowVO flowVO : flowVOList) {
            String rowState = flowVO.getRowState();
            String key = flowVO.getMaterialId() + "@" + flowVO.getBrandId();
            BigDecimal itemNum = flowVO.getNum();
            // A deleted line counts as zero, so its quantity drops out of the total and is
            // released below.
            if ("del".equals(rowState)) {
                itemNum = BigDecimal.ZERO;
            }
            InOutVO inOutVO = materialNumMap.get(key);
            if (null == inOutVO) {
                inOutVO = new InOutVO();
                inOutVO.setInOutType(flowVO.getInOutType());
                inOutVO.setInOutTypeName(flowVO.getInOutTypeName());
                inOutVO.setOutStoreId(flowVO.getStoreId());
                inOutVO.setOutStoreName(flowVO.getStoreName());
                inOutVO.setOutProjectId(flowVO.getProjectId());
                inOutVO.setOutProjectName(flowVO.getProjectName());
                // A line without an id gets one here, changing the caller's FlowVO, so the link's
                // outFlowId and the saved line share the same id.
                if(flowVO.getId()==null){
                    flowVO.setId(IdWorker.getId());
                }
                inOutVO.setOutFlowId(flowVO.getId());
                inOutVO.setOutLockNum(itemNum);
                inOutVO.setOutBillDetailId(flowVO.getSourceDetailId());
                inOutVO.setOutBillId(flowVO.getSourceId());
                inOutVO.setOutBillCode(flowVO.getSourceBillCode());
                inOutVO.setMaterialId(flowVO.getMaterialId());
                inOutVO.setBrandId(flowVO.getBrandId());
                inOutVO.setOutDate(flowVO.getSourceBillDate());
                inOutVO.setPickUnitId(flowVO.getPickUnitId());
                inOutVO.setPickUnitName(flowVO.getPickUnitName());
                inOutVO.setPickContractId(flowVO.getPickContractId());
                inOutVO.setPickContractName(flowVO.getPickContractName());
            } else {
                BigDecimal sumNum = ComputeUtil.safeAdd(inOutVO.getOutLockNum(), itemNum);
                inOutVO.setOutLockNum(sumNum);
            }
            materialNumMap.put(key, inOutVO);
        }
        // Candidate batches: effective intake rows in the store for the bill's materials that are
        // still usable or in use, that is, with some quantity left to lock.
        QueryWrapper<FlowEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("store_id", storeId);
        queryWrapper.and(q -> {
            for (FlowVO f : flowVOList) {
                q.or(iq -> iq.eq("brand_id", f.getBrandId()).eq("material_id", f.getMaterialId()));
            }
        });
        queryWrapper.eq("effective_state", StoreCommonConsts.YES);
        queryWrapper.in("out_use_flag", Arrays.asList(StoreCommonConsts.UseOutFlag.USEABLE, StoreCommonConsts.UseOutFlag.USEING));
        queryWrapper.orderByAsc("material_id", "source_bill_date");
        List<FlowEntity> instoreList = flowService.list(queryWrapper);
        Map<String, List<FlowEntity>> instoreNumMap = instoreList.stream().collect(Collectors.groupingBy(x -> x.getMaterialId() + "@" + x.getBrandId()));
        Iterator<String> it = materialNumMap.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            InOutVO outInOut = materialNumMap.get(key);
            BigDecimal outLockNum = outInOut.getOutLockNum();
            // The change is the new total minus what is already locked. Example: 7 locked and a
            // new total of 10 gives +3 to lock; a new total of 5 gives -2 to release.
            BigDecimal changOutNum = ComputeUtil.safeSub(outLockNum, lockNum.get(key));
            BigDecimal changOutMny = BigDecimal.ZERO;
            BigDecimal changOutTaxMny = BigDecimal.ZERO;
            // An unchanged total leaves batches, links and the balance alone.
            if(!ComputeUtil.equals(changOutNum,BigDecimal.ZERO)){
                SurplusVO surplusVO = surplusUpdateMap.get(key);
                // The balance moves by the change straight away: surplus down and lock up when
                // locking, the reverse when releasing, since changOutNum is then negative.
                BigDecimal surplusNumStore = ComputeUtil.safeSub(surplusVO.getSurplusNum(),changOutNum);
                surplusVO.setSurplusNum(surplusNumStore);
                BigDecimal newOutLockNum = ComputeUtil.safeAdd(surplusVO.getOutLockNum(),changOutNum);
                surplusVO.setOutLockNum(newOutLockNum);
                if (ComputeUtil.isGreaterThan(changOutNum, BigDecimal.ZERO)) {
                    List<FlowEntity> flowEntities = instoreNumMap.get(key);
                    // Sorts oldest first by bill date, then by effective date, so locks use the
                    // earliest stock first; both dates must be set on every batch.
                    flowEntities.sort(Comparator.comparingLong((FlowEntity o1) -> o1.getSourceBillDate().getTime())
                            .thenComparingLong(n -> n.getEffectiveDate().getTime()));
                    boolean breakFlag = false;
                    for (FlowEntity flowEntity : flowEntities) {
                        InOutVO newInOutVO = new InOutVO();
                        FlowVO flow = BeanMapper.map(flowEntity, FlowVO.class);
                        BigDecimal surplusNum = flow.getSurplusNum();
                        BigDecimal thisLockNum = BigDecimal.ZERO;
                        // The batch can't cover all of the remaining change, so its whole
                        // remaining quantity is locked, its surplus money is zeroed and it is
                        // marked finished.
                        if (ComputeUtil.isGreaterOrEqual(changOutNum, surplusNum)) {
                            //说明要全锁
                            thisLockNum = surplusNum;
                            flow.setSurplusNum(BigDecimal.ZERO);
                            flow.setSurplusMny(BigDecimal.ZERO);
                            flow.setSurplusTaxMny(BigDecimal.ZERO);
                            flow.setOutLockNum(ComputeUtil.safeAdd(flow.getOutLockNum(), thisLockNum));
                            flow.setOutUseFlag(StoreCommonConsts.UseOutFlag.USE_FINISH);
                            //剩余使用
                            changOutNum = ComputeUtil.safeSub(changOutNum, thisLockNum);
                        } else {
                            //说明部分锁即可
                            thisLockNum = changOutNum;
                            // The batch covers the rest. Example: 8 left and 3 to lock leave 5,
                            // with surplus money set to 5 times the batch price.
                            surplusNum = ComputeUtil.safeSub(surplusNum, changOutNum);
                            BigDecimal mny = ComputeUtil.safeMultiply(surplusNum, flow.getPrice());
                            BigDecimal taxMny = ComputeUtil.safeMultiply(surplusNum, flow.getTaxPrice());
                            flow.setSurplusNum(surplusNum);
                            flow.setSurplusMny(mny);
                            flow.setSurplusTaxMny(taxMny);
                            flow.setOutLockNum(ComputeUtil.safeAdd(flow.getOutLockNum(), thisLockNum));
                            flow.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEING);
                            changOutNum = BigDecimal.ZERO;
                        }
                        // Stops at the first batch that brings the remaining change to zero, so
                        // later batches are not touched or added to the update list.
                        breakFlag = ComputeUtil.isEmpty(changOutNum);
                        FlowVO flowVO = BeanMapper.map(flow, FlowVO.class);
                        flowUpdateList.add(flowVO);
                        String inOutKey = key + String.valueOf(flow.getId());
                        InOutVO inOutVO = inOutUpdateMap.get(inOutKey);
                        // If the bill already has a link to this batch, its lock grows by this
                        // batch's share; otherwise StoreManageUtil.getInOutVO builds a new link
                        // from the batch and the issue template.
                        if (inOutVO != null) {
                            BigDecimal newThisLockNum = ComputeUtil.safeAdd(thisLockNum, inOutVO.getOutLockNum());
                            inOutVO.setOutLockNum(newThisLockNum);
                            newInOutVO = BeanMapper.map(inOutVO, InOutVO.class);
                        } else {
                            newInOutVO = StoreManageUtil.getInOutVO(flow, outInOut, thisLockNum);
                        }
                        inOutUpdateMap.put(inOutKey, newInOutVO);
                        // The money moved to lock is priced at each batch's own price, so a lock
                        // spread over several batches can carry a mixed value.
                        BigDecimal addMny = ComputeUtil.safeMultiply(thisLockNum, flow.getPrice());
                        changOutMny = ComputeUtil.safeAdd(changOutMny, addMny);
                        BigDecimal addTaxMny = ComputeUtil.safeMultiply(thisLockNum, flow.getTaxPrice());
                        changOutTaxMny = ComputeUtil.safeAdd(changOutTaxMny, addTaxMny);
                        if (breakFlag) {
                            break;
                        }
                    }
                }else {
                    // A release only goes back to batches the bill already links to: their ids
                    // come from the stored links, narrowed to this material and brand and sorted
                    // by newest effective date first.
                    List<Long> inFlowIds = inOutVOs.stream().map(InOutVO::getInFlowId).collect(Collectors.toList());
                    String[] arr = key.split("@");
                    QueryWrapper<FlowEntity> inFlowQueryWrapper = new QueryWrapper<>();
                    inFlowQueryWrapper.in("id",inFlowIds);
                    inFlowQueryWrapper.eq("material_id",arr[0]);
                    inFlowQueryWrapper.eq("brand_id",arr[1]);
                    inFlowQueryWrapper.orderByDesc("material_id","effective_date");
                    //说明出库负数，倒推
                    List<FlowEntity> inFlowList = flowService.list(inFlowQueryWrapper);
                    Map<String, List<FlowEntity>> inFlowMap = inFlowList.stream().collect(Collectors.groupingBy(x -> x.getMaterialId() + "@" + x.getBrandId()));
                    List<FlowEntity> flowEntities = inFlowMap.get(key);
                    boolean useBreakFlag = false;
                    // The release is turned into a positive quantity. Example: releasing 5 from
                    // batches locking 3 and then 4 frees all 3 from the first, leaving 2, then 2
                    // from the second and stops.
                    BigDecimal changOutNumZS = ComputeUtil.safeSub(BigDecimal.ZERO,changOutNum);
                    for (FlowEntity flowEntity : flowEntities) {
                        FlowVO useFlow = BeanMapper.map(flowEntity, FlowVO.class);
                        BigDecimal surplusNum = useFlow.getSurplusNum();
                        BigDecimal useLockNum = useFlow.getOutLockNum();
                        BigDecimal thisUnUseLockNum = null;
                        // Whole release when the remaining amount covers this batch's lock,
                        // otherwise a partial release that ends the loop.
                        boolean isBackUseAll = ComputeUtil.isGreaterOrEqual(changOutNumZS,useLockNum);
                        //需要 倒推出来的准确的数量
                        if (isBackUseAll) {
                            //全部解
                            thisUnUseLockNum = useLockNum;
                            changOutNumZS = ComputeUtil.safeSub(changOutNumZS,useLockNum);
                        } else {
                            //部分解
                            useBreakFlag = true;
                            thisUnUseLockNum = changOutNumZS;
                        }
                        BigDecimal surLockNum = ComputeUtil.safeSub(useLockNum, thisUnUseLockNum);
                        useFlow.setOutLockNum(surLockNum);
                        // Released quantity goes back to the batch's surplus, and surplus money is
                        // recomputed at the batch price.
                        BigDecimal surNum = ComputeUtil.safeAdd(surplusNum,thisUnUseLockNum);
                        useFlow.setSurplusNum(surNum);
                        useFlow.setSurplusMny(ComputeUtil.safeMultiply(surNum,useFlow.getPrice()));
                        useFlow.setSurplusTaxMny(ComputeUtil.safeMultiply(surNum,useFlow.getTaxPrice()));
                        // A batch becomes usable again only when nothing has been issued from it
                        // and nothing is still locked; otherwise it stays in use.
                        if(ComputeUtil.isEmpty(useFlow.getOutNum())&&ComputeUtil.isEmpty(useFlow.getOutLockNum())){
                            useFlow.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEABLE);
                        }else {
                            useFlow.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEING);
                        }
                        flowUpdateList.add(useFlow);
                        //按解锁数量更新对应出库明细的锁定数量，减为零时删除
                        String inOutKey = key + String.valueOf(useFlow.getId());
                        InOutVO inOutVO = inOutUpdateMap.get(inOutKey);
                        if (inOutVO != null) {
                            BigDecimal newThisLockNum = ComputeUtil.safeSub(inOutVO.getOutLockNum(),thisUnUseLockNum);
                            // A link whose lock reaches zero gets dr = 1; links marked this way
                            // are left out when line prices are computed below.
                            if(ComputeUtil.isEmpty(newThisLockNum)){
                                inOutVO.setDr(1);
                            }else {
                                inOutVO.setOutLockNum(newThisLockNum);
                            }
                        }
                        // The released amount is made negative so that the same sums lower the
                        // lock money and, below, raise the balance's surplus money.
                        BigDecimal thisUnUseLockNum_FS = ComputeUtil.convertToMinusNumber(thisUnUseLockNum);
                        BigDecimal addMny = ComputeUtil.safeMultiply(thisUnUseLockNum_FS, useFlow.getPrice());
                        changOutMny = ComputeUtil.safeAdd(changOutMny, addMny);
                        BigDecimal addTaxMny = ComputeUtil.safeMultiply(thisUnUseLockNum_FS, useFlow.getTaxPrice());
                        changOutTaxMny = ComputeUtil.safeAdd(changOutTaxMny, addTaxMny);
                        if(useBreakFlag){
                            break;
                        }
                    }
                }
                // Moves the money change between the balance's lock and surplus money, matching
                // the quantity change made above.
                surplusVO.setOutLockMny(ComputeUtil.safeAdd(surplusVO.getOutLockMny(), changOutMny));
                surplusVO.setOutLockTaxMny(ComputeUtil.safeAdd(surplusVO.getOutLockTaxMny(), changOutTaxMny));
                surplusVO.setSurplusMny(ComputeUtil.safeSub(surplusVO.getSurplusMny(), changOutMny));
                surplusVO.setSurplusTaxMny(ComputeUtil.safeSub(surplusVO.getSurplusTaxMny(), changOutTaxMny));
            }
        }
        // Prices each bill line from the links of its material. Links with dr = 1 are skipped, the
        // money of the rest is summed, and the price is that total divided by the line's quantity.
        // Example: links 3 at 2 and 2 at 2.5 give 11; a line of 5 is priced 2.2. Every line of one
        // material gets the same totals.
        List<UseMaterialPriceVO> useMaterialPriceVOList = BeanMapper.mapList(flowVOList, UseMaterialPriceVO.class);
        ArrayList<InOutVO> newInOutVOList = new ArrayList<>(inOutUpdateMap.values());
        Map<String, List<InOutVO>> newInOutMap = newInOutVOList.stream().collect(Collectors.groupingBy(x -> x.getMaterialId() + "@" + x.getBrandId()));
        useMaterialPriceVOList.forEach(t -> {
            List<InOutVO> inOutVOS = newInOutMap.get(t.getMaterialId() + "@" + t.getBrandId());
            if (CollectionUtils.isNotEmpty(inOutVOS)) {
                BigDecimal mny = null;
                BigDecimal taxMny = null;
                BigDecimal tax = null;
                for (InOutVO in : inOutVOS) {
                    BigDecimal outLockNum = in.getOutLockNum();
                    BigDecimal price = in.getPrice();
                    BigDecimal taxPrice=in.getTaxPrice();

                    // A link with zero price and zero tax price but positive tax money has both
                    // prices rebuilt from its tax money divided by its quantity.
                    if (ComputeUtil.equals(in.getPrice(),BigDecimal.ZERO)&& ComputeUtil.equals(in.getTaxPrice(),BigDecimal.ZERO)
                            && ComputeUtil.isGreaterThan(in.getTaxMny(),BigDecimal.ZERO)) {
                        taxPrice = ComputeUtil.safeDiv(in.getTaxMny(), in.getNum());
                        price = ComputeUtil.safeDiv(in.getTaxMny(), in.getNum());
                    }
                    BigDecimal addMny = ComputeUtil.safeMultiply(outLockNum, price);
                    BigDecimal addTaxMny = ComputeUtil.safeMultiply(outLockNum, taxPrice);
                    // dr must be set on every link, since intValue is read without a null check.
                    if (in.getDr().intValue()!=1){
                        mny = ComputeUtil.safeAdd(addMny, mny);
                        taxMny = ComputeUtil.safeAdd(addTaxMny, taxMny);
                        tax = ComputeUtil.safeSub(taxMny, mny);
                    }
                }
                t.setTax(tax);
                t.setMny(mny);
                t.setTaxMny(taxMny);
                BigDecimal price = ComputeUtil.safeDiv(t.getMny(), t.getNum());
                BigDecimal taxPrice = ComputeUtil.safeDiv(t.getTaxMny(), t.getNum());
                t.setPrice(price);
                t.setTaxPrice(taxPrice);
            }
        });
        // All lists are returned for the caller to save; nothing is written by this method.
        UseCalculateVO calculateVO = new UseCalculateVO();
        calculateVO.setStoreManageVO(storeManageVO);
        calculateVO.setUpdateFlowVOList(flowUpdateList);
        calculateVO.setUpdateInOutVOList(newInOutVOList);
        calculateVO.setUpdateSurplusVOList(new ArrayList<>(surplusUpdateMap.values()));
        calculateVO.setUseMaterialPriceVOList(useMaterialPriceVOList);
        return calculateVO;
    }

    /**
     * Undoes the issue bills listed in getSourceIdsForRollBack, using their stored links. With
     * outEffectiveON, issued quantity is turned back into locks and the bill is refused if any
     * link shows returned stock; without it, locked quantity goes back into surplus. The changes
     * are summed per batch and per balance, then applied to freshly loaded rows.
     */
    @Override
    public UseCalculateVO outRollBackByInOut(StoreManageVO storeManageVO, Boolean outEffectiveON) {
        UseCalculateVO calculateVO = new UseCalculateVO();
        List<Long> sourceIdsForRollBack = storeManageVO.getSourceIdsForRollBack();
        QueryWrapper<InOutEntity> inOutEntityQueryWrapper = new QueryWrapper<>();
        inOutEntityQueryWrapper.in("out_bill_id", sourceIdsForRollBack);
        List<InOutEntity> inOutEntities = inOutService.list(inOutEntityQueryWrapper);
        List<InOutVO> inOutVOs = BeanMapper.mapList(inOutEntities, InOutVO.class);
        Map<Long, BigDecimal> flowNum = new HashMap<>();
        Map<String,SurplusVO> surplusNum = new HashMap<>();
        // Without links the result comes back with no update lists set.
        if (CollectionUtils.isNotEmpty(inOutVOs)) {
            for (InOutVO t : inOutVOs) {
                Long inFlowId = t.getInFlowId();
                BigDecimal _num = flowNum.get(inFlowId);
                Long storeId = t.getInStoreId();
                Long materialId = t.getMaterialId();
                Long brandId = t.getBrandId();
                // The store id is joined straight onto the material key, for example store 1,
                // material 23 and brand 4 give "123@4"; the balance loop below builds its key the
                // same way.
                String surplusKey = String.valueOf(storeId)+ materialId + "@" + brandId;
                SurplusVO surplusUpdateVO = surplusNum.get(surplusKey);
                if(surplusUpdateVO == null){
                    surplusUpdateVO = new SurplusVO();
                }
                BigDecimal surNum = surplusUpdateVO.getSurplusNum();
                BigDecimal surMny = surplusUpdateVO.getSurplusMny();
                BigDecimal surTaxMny = surplusUpdateVO.getSurplusTaxMny();
                if (outEffectiveON){
                    BigDecimal returnStoreNum = t.getReturnStoreNum();
                    if (ComputeUtil.isNotEmpty(returnStoreNum)){
                        // Returns right away with only the error message set, so no update list
                        // reaches the caller.
                        calculateVO.setErrorMsg("单据已发生退库业务,不允许弃审!");
                        return  calculateVO;
                    }
                    BigDecimal outNum = t.getOutNum();
                    _num = ComputeUtil.safeAdd(_num, outNum);
                    surNum = ComputeUtil.safeAdd(surNum,outNum);
                    BigDecimal addMny = ComputeUtil.safeMultiply(outNum,t.getPrice());
                    surMny = ComputeUtil.safeAdd(surMny,addMny);
                    BigDecimal addTaxMny = ComputeUtil.safeMultiply(outNum,t.getTaxPrice());
                    surTaxMny = ComputeUtil.safeAdd(surTaxMny,addTaxMny);
                    // The link's issued quantity becomes locked again, its issued quantity is
                    // zeroed and it is marked in use.
                    t.setOutLockNum(outNum);
                    t.setOutNum(BigDecimal.ZERO);
                    t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEING);
                }else {
                    // Otherwise the link's locked quantity and its value at the link's prices are
                    // added to what goes back to surplus.
                    _num = ComputeUtil.safeAdd(_num, t.getOutLockNum());
                    surNum = ComputeUtil.safeAdd(surNum,t.getOutLockNum());

                    BigDecimal addMny = ComputeUtil.safeMultiply(t.getOutLockNum(),t.getPrice());
                    surMny = ComputeUtil.safeAdd(surMny,addMny);

                    BigDecimal addTaxMny = ComputeUtil.safeMultiply(t.getOutLockNum(),t.getTaxPrice());
                    surTaxMny = ComputeUtil.safeAdd(surTaxMny,addTaxMny);
                }
                flowNum.put(inFlowId, _num);

                surplusUpdateVO.setSurplusNum(surNum);
                surplusUpdateVO.setSurplusMny(surMny);
                surplusUpdateVO.setSurplusTaxMny(surTaxMny);
                surplusNum.put(surplusKey,surplusUpdateVO);
            }
            calculateVO.setUpdateInOutVOList(inOutVOs);
            // Loads each affected batch once, whatever the number of links that point to it.
            List<FlowEntity> flowEntities = flowService.listByIds(flowNum.keySet());
            List<FlowVO> flowVOS = BeanMapper.mapList(flowEntities, FlowVO.class);
            flowVOS.forEach(t -> {
                Long id = t.getId();
                BigDecimal num = flowNum.get(id);
                // With outEffectiveON the batch's issued quantity moves back into lock; otherwise
                // its lock moves into surplus and surplus money is recomputed at the batch price.
                if(outEffectiveON){
                    BigDecimal outLockNum = ComputeUtil.safeAdd(t.getOutLockNum(), num);
                    t.setOutLockNum(outLockNum);
                    BigDecimal outNum1 = ComputeUtil.safeSub(t.getOutNum(),num);
                    t.setOutNum(outNum1);
                }else {
                    BigDecimal outLockNum = ComputeUtil.safeSub(t.getOutLockNum(),num);
                    t.setOutLockNum(outLockNum);
                    BigDecimal surplusNumNew = ComputeUtil.safeAdd(t.getSurplusNum(),num);
                    t.setSurplusNum(surplusNumNew);
                    BigDecimal taxMny = ComputeUtil.safeMultiply(surplusNumNew,t.getTaxPrice());
                    t.setSurplusTaxMny(taxMny);
                    BigDecimal mny = ComputeUtil.safeMultiply(surplusNumNew,t.getPrice());
                    t.setSurplusMny(mny);
                }

                // Status follows the remaining quantity: all of it left means usable, none left
                // means finished, anything between means in use.
                if (ComputeUtil.equals(t.getSurplusNum(),t.getNum())) {
                    t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEABLE);
                }else if(ComputeUtil.isEmpty(t.getSurplusNum())) {
                    t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USE_FINISH);
                }else{
                    t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEING);
                }
            });
            calculateVO.setUpdateFlowVOList(flowVOS);
            QueryWrapper<SurplusEntity> queryWrapper = new QueryWrapper<>();
            // Loads the balances for each (intake store, brand, material) of the links.
            queryWrapper.and(q -> {
                for (InOutVO f : inOutVOs) {
                    q.or(iq -> iq.eq("store_id", f.getInStoreId()).eq("brand_id", f.getBrandId()).eq("material_id", f.getMaterialId()));
                }
            });
            List<SurplusEntity> list = list(queryWrapper);
            List<SurplusVO> surplusVOS = BeanMapper.mapList(list, SurplusVO.class);
            surplusVOS.forEach(t->{
                String key = String.valueOf(t.getStoreId())+t.getMaterialId() + "@" + t.getBrandId();
                // Applies the per-balance totals: with outEffectiveON they raise lock quantity and
                // money; otherwise lock goes down and surplus goes up by the same amounts.
                SurplusVO surplusVO = surplusNum.get(key);
                BigDecimal _surplusNum = surplusVO.getSurplusNum();
                if(outEffectiveON){
                    BigDecimal outLockNum = ComputeUtil.safeAdd(t.getOutLockNum(),_surplusNum);
                    t.setOutLockNum(outLockNum);
                    t.setOutLockMny(ComputeUtil.safeAdd(t.getOutLockMny(),surplusVO.getSurplusMny()));
                    t.setOutLockTaxMny(ComputeUtil.safeAdd(t.getOutLockTaxMny(),surplusVO.getSurplusTaxMny()));
                }else {
                    BigDecimal outLockNum = ComputeUtil.safeSub(t.getOutLockNum(),_surplusNum);
                    t.setOutLockNum(outLockNum);
                    BigDecimal surplusNumNew = ComputeUtil.safeAdd(t.getSurplusNum(),_surplusNum);
                    t.setSurplusNum(surplusNumNew);
                    BigDecimal taxMny = ComputeUtil.safeAdd(surplusVO.getSurplusTaxMny(),t.getSurplusTaxMny());
                    t.setSurplusTaxMny(taxMny);

                    BigDecimal mny = ComputeUtil.safeAdd(surplusVO.getSurplusMny(),t.getSurplusMny());
                    t.setSurplusMny(mny);

                    t.setOutLockMny(ComputeUtil.safeSub(t.getOutLockMny(),surplusVO.getSurplusMny()));
                    t.setOutLockTaxMny(ComputeUtil.safeSub(t.getOutLockTaxMny(),surplusVO.getSurplusTaxMny()));
                }
            });
            calculateVO.setUpdateSurplusVOList(surplusVOS);
        }
        return calculateVO;
    }

    /**
     * Same flow as useCalculate, but each batch is valued by its net money rather than by price
     * times quantity. Locked net and purchase money are carried on the links and updated on the
     * batch. Line money is the sum of link net money, and line tax comes from purchase money.
     */
    @Override
    public UseCalculateVO useTurnCalculate(StoreManageVO storeManageVO) {
        Long storeId = storeManageVO.getStoreId();
        List<FlowVO> flowVOList = storeManageVO.getFlowVOList();
        StoreManageUtil.getSurplusUpdateVO(storeId, flowVOList, false);
        Long sourceId = storeManageVO.getSourceId();
        List<FlowVO> flowUpdateList = new ArrayList<>();
        Map<String, InOutVO> inOutUpdateMap = new HashMap<>();
        Map<String, SurplusVO> surplusUpdateMap = new HashMap<>();
        QueryWrapper<SurplusEntity> surplusEntityQueryWrapper = new QueryWrapper<>();
        surplusEntityQueryWrapper.eq("store_id", storeId);
        surplusEntityQueryWrapper.and(q -> {
            for (FlowVO f : flowVOList) {
                q.or(iq -> iq.eq("brand_id", f.getBrandId()).eq("material_id", f.getMaterialId()));
            }
        });
        List<SurplusEntity> surplusEntities = surplusService.list(surplusEntityQueryWrapper);
        List<SurplusVO> surplusVOS = BeanMapper.mapList(surplusEntities, SurplusVO.class);
        surplusVOS.forEach(t -> {
            SurplusVO vo = surplusUpdateMap.put(t.getMaterialId() + "@" + t.getBrandId(), t);
        });
        List<InOutVO> inOutVOs = null;
        Map<String, BigDecimal> lockNum = new HashMap<>();
        if (sourceId != null) {
            QueryWrapper<InOutEntity> inOutEntityQueryWrapper = new QueryWrapper<>();
            inOutEntityQueryWrapper.eq("out_bill_id", sourceId);
            List<InOutEntity> inOutEntities = inOutService.list(inOutEntityQueryWrapper);
            inOutVOs = BeanMapper.mapList(inOutEntities, InOutVO.class);
            inOutVOs.forEach(t -> {
                inOutUpdateMap.put(t.getMaterialId() + "@" + t.getBrandId() + String.valueOf(t.getInFlowId()), t);
                String key = t.getMaterialId() + "@" + t.getBrandId();
                BigDecimal lock = lockNum.get(key);
                lockNum.put(key, ComputeUtil.safeAdd(lock, t.getOutLockNum()));
            });
        }

        HashMap<String, InOutVO> materialNumMap = new HashMap<>();
        for (FlowVO flowVO : flowVOList) {
            String rowState = flowVO.getRowState();
            String key = flowVO.getMaterialId() + "@" + flowVO.getBrandId();
            BigDecimal itemNum = flowVO.getNum();
            if ("del".equals(rowState)) {
                itemNum = BigDecimal.ZERO;
            }
            InOutVO inOutVO = materialNumMap.get(key);
            if (null == inOutVO) {
                inOutVO = new InOutVO();
                inOutVO.setInOutType(flowVO.getInOutType());
                inOutVO.setInOutTypeName(flowVO.getInOutTypeName());
                inOutVO.setOutStoreId(flowVO.getStoreId());
                inOutVO.setOutStoreName(flowVO.getStoreName());
                inOutVO.setOutProjectId(flowVO.getProjectId());
                inOutVO.setOutProjectName(flowVO.getProjectName());
                if(flowVO.getId()==null){
                    flowVO.setId(IdWorker.getId());
                }
                inOutVO.setOutFlowId(flowVO.getId());
                inOutVO.setOutLockNum(itemNum);
                inOutVO.setOutBillDetailId(flowVO.getSourceDetailId());
                inOutVO.setOutBillId(flowVO.getSourceId());
                inOutVO.setOutBillCode(flowVO.getSourceBillCode());
                inOutVO.setMaterialId(flowVO.getMaterialId());
                inOutVO.setBrandId(flowVO.getBrandId());
                inOutVO.setOutDate(flowVO.getSourceBillDate());
                inOutVO.setPickUnitId(flowVO.getPickUnitId());
                inOutVO.setPickUnitName(flowVO.getPickUnitName());
                inOutVO.setPickContractId(flowVO.getPickContractId());
                inOutVO.setPickContractName(flowVO.getPickContractName());
            } else {
                BigDecimal sumNum = ComputeUtil.safeAdd(inOutVO.getOutLockNum(), itemNum);
                inOutVO.setOutLockNum(sumNum);
            }
            materialNumMap.put(key, inOutVO);
        }

        QueryWrapper<FlowEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("store_id", storeId);
        queryWrapper.and(q -> {
            for (FlowVO f : flowVOList) {
                q.or(iq -> iq.eq("brand_id", f.getBrandId()).eq("material_id", f.getMaterialId()));
            }
        });
        queryWrapper.eq("effective_state", StoreCommonConsts.YES);
        queryWrapper.in("out_use_flag", Arrays.asList(StoreCommonConsts.UseOutFlag.USEABLE, StoreCommonConsts.UseOutFlag.USEING));
        queryWrapper.orderByAsc("material_id", "source_bill_date");
        List<FlowEntity> instoreList = flowService.list(queryWrapper);
        Map<String, List<FlowEntity>> instoreNumMap = instoreList.stream().collect(Collectors.groupingBy(x -> x.getMaterialId() + "@" + x.getBrandId()));
        Iterator<String> it = materialNumMap.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            InOutVO outInOut = materialNumMap.get(key);
            BigDecimal outLockNum = outInOut.getOutLockNum();
            BigDecimal changOutNum = ComputeUtil.safeSub(outLockNum, lockNum.get(key));
            BigDecimal changOutMny = BigDecimal.ZERO;
            BigDecimal changOutTaxMny = BigDecimal.ZERO;
            if(!ComputeUtil.equals(changOutNum,BigDecimal.ZERO)){
                SurplusVO surplusVO = surplusUpdateMap.get(key);
                BigDecimal surplusNumStore = ComputeUtil.safeSub(surplusVO.getSurplusNum(),changOutNum);
                surplusVO.setSurplusNum(surplusNumStore);
                BigDecimal newOutLockNum = ComputeUtil.safeAdd(surplusVO.getOutLockNum(),changOutNum);
                surplusVO.setOutLockNum(newOutLockNum);
                if (ComputeUtil.isGreaterThan(changOutNum, BigDecimal.ZERO)) {
                    List<FlowEntity> flowEntities = instoreNumMap.get(key);
                    flowEntities.sort(Comparator.comparingLong((FlowEntity o1) -> o1.getSourceBillDate().getTime())
                            .thenComparingLong(n -> n.getEffectiveDate().getTime()));
                    boolean breakFlag = false;
                    for (FlowEntity flowEntity : flowEntities) {
                        InOutVO newInOutVO = new InOutVO();
                        FlowVO flow = BeanMapper.map(flowEntity, FlowVO.class);
                        BigDecimal surplusNum = flow.getSurplusNum();
                        BigDecimal netMny = flow.getNetMny();
                        BigDecimal netTaxMny = flow.getNetTaxMny();
                        // Unit net value from the batch's remaining net money and quantity.
                        // Example: net 100 over 8 left is 12.5 per unit.
                        BigDecimal netPrice = ComputeUtil.safeDiv(netMny,surplusNum);
                        BigDecimal netTaxPrice =ComputeUtil.safeDiv(netTaxMny,surplusNum);
                        BigDecimal thisLockNum = BigDecimal.ZERO;
                        BigDecimal thisLockNetMny = BigDecimal.ZERO;
                        BigDecimal thisLockNetTaxMny = BigDecimal.ZERO;
                        // 获取采购价格
                        BigDecimal thisLockPurchaseMny = BigDecimal.ZERO;
                        BigDecimal thisLockPurchaseTaxMny = BigDecimal.ZERO;
                        // Full lock: the batch's whole net money moves with its whole remaining
                        // quantity, and the batch ends with zero net and surplus.
                        if (ComputeUtil.isGreaterOrEqual(changOutNum, surplusNum)) {
                            //说明要全锁
                            thisLockNum = surplusNum;
                            thisLockNetMny = netMny;
                            thisLockNetTaxMny = netTaxMny;
                            flow.setNetMny(BigDecimal.ZERO);
                            flow.setNetTaxMny(BigDecimal.ZERO);
                            flow.setSurplusNum(BigDecimal.ZERO);
                            flow.setOutLockNum(ComputeUtil.safeAdd(flow.getOutLockNum(), thisLockNum));
                            flow.setOutUseFlag(StoreCommonConsts.UseOutFlag.USE_FINISH);
                            //剩余使用
                            changOutNum = ComputeUtil.safeSub(changOutNum, thisLockNum);
                        } else {
                            //说明部分锁即可
                            thisLockNum = changOutNum;
                            // Partial lock at unit net value. Example: locking 3 of 8 with net 100
                            // moves 37.5, and 62.5 stays on the batch.
                            surplusNum = ComputeUtil.safeSub(surplusNum, changOutNum);
                            thisLockNetMny = ComputeUtil.safeMultiply(thisLockNum, netPrice);
                            thisLockNetTaxMny = ComputeUtil.safeMultiply(thisLockNum,netTaxPrice);
                            flow.setSurplusNum(surplusNum);
                            flow.setOutLockNum(ComputeUtil.safeAdd(flow.getOutLockNum(), thisLockNum));
                            flow.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEING);
                            changOutNum = BigDecimal.ZERO;
                        }
                        // Purchase money is priced from the batch row's purchase prices for the
                        // quantity locked in this step.
                        thisLockPurchaseMny = ComputeUtil.safeMultiply(thisLockNum, flowEntity.getPurchasePrice());
                        thisLockPurchaseTaxMny = ComputeUtil.safeMultiply(thisLockNum, flowEntity.getPurchaseTaxPrice());

                        // The batch's net is its old net minus what was locked, which agrees with
                        // the zero set above when the batch is fully locked.
                        flow.setNetMny(ComputeUtil.safeSub(netMny,thisLockNetMny));
                        flow.setNetTaxMny(ComputeUtil.safeSub(netTaxMny,thisLockNetTaxMny));
                        breakFlag = ComputeUtil.isEmpty(changOutNum);
                        FlowVO flowVO = BeanMapper.map(flow, FlowVO.class);
                        flowUpdateList.add(flowVO);
                        String inOutKey = key + String.valueOf(flow.getId());
                        InOutVO inOutVO = inOutUpdateMap.get(inOutKey);
                        // An existing link adds this step's quantity, net and purchase money, then
                        // gets its price reset to net money over locked quantity. Example: 2 units
                        // worth 20 plus 3 worth 37.5 give 5 units worth 57.5, priced 11.5.
                        if (inOutVO != null) {
                            BigDecimal newThisLockNum = ComputeUtil.safeAdd(thisLockNum, inOutVO.getOutLockNum());
                            inOutVO.setOutLockNum(newThisLockNum);
                            BigDecimal newThisLockNetMny = ComputeUtil.safeAdd(thisLockNetMny, inOutVO.getOutNetMny());
                            inOutVO.setOutNetMny(newThisLockNetMny);
                            BigDecimal newThisLockNetTaxMny = ComputeUtil.safeAdd(thisLockNetTaxMny,inOutVO.getOutNetTaxMny());
                            inOutVO.setOutNetTaxMny(newThisLockNetTaxMny);
                            BigDecimal newThisLockPurchaseMny = ComputeUtil.safeAdd(thisLockPurchaseMny,inOutVO.getPurchaseMny());
                            inOutVO.setPurchaseMny(newThisLockPurchaseMny);
                            BigDecimal newThisLockPurchaseTaxMny = ComputeUtil.safeAdd(thisLockPurchaseTaxMny,inOutVO.getPurchaseTaxMny());
                            inOutVO.setPurchaseTaxMny(newThisLockPurchaseTaxMny);
                            inOutVO.setPrice(ComputeUtil.safeDiv(inOutVO.getOutNetMny(),inOutVO.getOutLockNum()));
                            inOutVO.setTaxPrice(ComputeUtil.safeDiv(inOutVO.getOutNetTaxMny(),inOutVO.getOutLockNum()));

                            newInOutVO = BeanMapper.map(inOutVO, InOutVO.class);
                        } else {
                            newInOutVO = StoreManageUtil.getTurnInOutVO(flow,outInOut, thisLockNum,thisLockNetMny,thisLockNetTaxMny,thisLockPurchaseMny,thisLockPurchaseTaxMny);
                        }
                        inOutUpdateMap.put(inOutKey, newInOutVO);
                        // The balance's money change is the locked net money, not price times
                        // quantity.
                        changOutMny = ComputeUtil.safeAdd(changOutMny,thisLockNetMny);
                        changOutTaxMny = ComputeUtil.safeAdd(changOutTaxMny,thisLockNetTaxMny);
                        if (breakFlag) {
                            break;
                        }
                    }
                }else{
                    List<Long> inFlowIds = inOutVOs.stream().map(InOutVO::getInFlowId).collect(Collectors.toList());
                    String[] arr = key.split("@");
                    QueryWrapper<FlowEntity> inFlowQueryWrapper = new QueryWrapper<>();
                    inFlowQueryWrapper.in("id",inFlowIds);
                    inFlowQueryWrapper.eq("material_id",arr[0]);
                    inFlowQueryWrapper.eq("brand_id",arr[1]);
                    inFlowQueryWrapper.orderByDesc("material_id","effective_date");
                    //说明出库负数，倒推
                    List<FlowEntity> inFlowList = flowService.list(inFlowQueryWrapper);
                    Map<String, List<FlowEntity>> inFlowMap = inFlowList.stream().collect(Collectors.groupingBy(x -> x.getMaterialId() + "@" + x.getBrandId()));
                    List<FlowEntity> flowEntities = inFlowMap.get(key);
                    boolean useBreakFlag = false;
                    // Releases from linked batches newest first, as in useCalculate; each batch's
                    // unit net value is taken from its net and surplus before the release.
                    BigDecimal changOutNumZS = ComputeUtil.safeSub(BigDecimal.ZERO,changOutNum);
                    for (FlowEntity flowEntity : flowEntities) {
                        FlowVO useFlow = BeanMapper.map(flowEntity, FlowVO.class);
                        BigDecimal surplusNum = useFlow.getSurplusNum();
                        BigDecimal useLockNum = useFlow.getOutLockNum();
                        BigDecimal netMny = useFlow.getNetMny();
                        BigDecimal netTaxMny = useFlow.getNetTaxMny();
                        BigDecimal netPrice = ComputeUtil.safeDiv(netMny,surplusNum);
                        BigDecimal netTaxPrice =ComputeUtil.safeDiv(netTaxMny,surplusNum);
                        BigDecimal thisUnUseLockNum = null;
                        boolean isBackUseAll = ComputeUtil.isGreaterOrEqual(changOutNumZS,useLockNum);
                        //需要 倒推出来的准确的数量
                        if (isBackUseAll) {
                            //全部解
                            thisUnUseLockNum = useLockNum;
                            changOutNumZS = ComputeUtil.safeSub(changOutNumZS,useLockNum);
                        } else {
                            //部分解
                            useBreakFlag = true;
                            thisUnUseLockNum = changOutNumZS;
                        }
                        BigDecimal surLockNum = ComputeUtil.safeSub(useLockNum, thisUnUseLockNum);
                        useFlow.setOutLockNum(surLockNum);
                        BigDecimal surNum = ComputeUtil.safeAdd(surplusNum,thisUnUseLockNum);
                        useFlow.setSurplusNum(surNum);

                        //按解锁数量更新对应出库明细的锁定数量及金额，减为零时删除
                        String inOutKey = key + String.valueOf(useFlow.getId());
                        InOutVO inOutVO = inOutUpdateMap.get(inOutKey);
                        if (inOutVO != null) {
                            BigDecimal newThisLockNum = ComputeUtil.safeSub(inOutVO.getOutLockNum(),thisUnUseLockNum);
                            // A link emptied by the release is marked dr = 1 and its whole net
                            // money goes back to the batch, lowering the balance's lock-money
                            // change by that amount.
                            if(ComputeUtil.isEmpty(newThisLockNum)){
                                inOutVO.setDr(1);
                                useFlow.setNetMny(ComputeUtil.safeAdd(useFlow.getNetMny(),inOutVO.getOutNetMny()));
                                useFlow.setNetTaxMny(ComputeUtil.safeAdd(useFlow.getNetTaxMny(),inOutVO.getOutNetTaxMny()));

                                changOutMny = ComputeUtil.safeSub(changOutMny,inOutVO.getOutNetMny());
                                changOutTaxMny = ComputeUtil.safeSub(changOutTaxMny,inOutVO.getOutNetTaxMny());
                            }else{
                                // A link row that is still partly locked is revalued at the
                                // batch's unit net value for its remaining lock. The amount it
                                // gives up is added back to the batch's net.
                                BigDecimal newNetMny = ComputeUtil.safeMultiply(newThisLockNum, netPrice);
                                BigDecimal newNetTaxMny = ComputeUtil.safeMultiply(newThisLockNum,netTaxPrice);
                                BigDecimal unUseNetMny = ComputeUtil.safeSub(inOutVO.getOutNetMny(), newNetMny);
                                BigDecimal unUseNetTaxMny = ComputeUtil.safeSub(inOutVO.getOutNetTaxMny(), newNetTaxMny);
                                inOutVO.setOutLockNum(newThisLockNum);
                                inOutVO.setOutNetMny(newNetMny);
                                inOutVO.setOutNetTaxMny(newNetTaxMny);
                                inOutVO.setPurchaseTaxMny(ComputeUtil.safeMultiply(newThisLockNum,useFlow.getPurchaseTaxPrice()));
                                inOutVO.setPurchaseMny(ComputeUtil.safeMultiply(newThisLockNum,useFlow.getPurchasePrice()));

                                useFlow.setNetMny(ComputeUtil.safeAdd(useFlow.getNetMny(),unUseNetMny));
                                useFlow.setNetTaxMny(ComputeUtil.safeAdd(useFlow.getNetTaxMny(),unUseNetTaxMny));

                                changOutMny = ComputeUtil.safeSub(changOutMny,unUseNetMny);
                                changOutTaxMny = ComputeUtil.safeSub(changOutTaxMny,unUseNetTaxMny);
                            }

                        }

                        // A batch becomes usable again only when nothing has been issued from it
                        // and nothing is locked.
                        if(ComputeUtil.isEmpty(useFlow.getOutNum())&&ComputeUtil.isEmpty(useFlow.getOutLockNum())){
                            useFlow.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEABLE);
                        }else {
                            useFlow.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEING);
                        }
                        flowUpdateList.add(useFlow);
                        if(useBreakFlag){
                            break;
                        }
                    }
                }
                // The net-money change moves between lock and surplus money on the balance.
                surplusVO.setOutLockMny(ComputeUtil.safeAdd(surplusVO.getOutLockMny(), changOutMny));
                surplusVO.setOutLockTaxMny(ComputeUtil.safeAdd(surplusVO.getOutLockTaxMny(), changOutTaxMny));
                surplusVO.setSurplusMny(ComputeUtil.safeSub(surplusVO.getSurplusMny(),changOutMny));
                surplusVO.setSurplusTaxMny(ComputeUtil.safeSub(surplusVO.getSurplusTaxMny(),changOutTaxMny));
            }
        }
        // Line money and tax money are the sums of link net money; tax is purchase tax money minus
        // purchase money, so it comes from purchase values. All prices are divided by the line's
        // quantity.
        List<UseMaterialPriceVO> useMaterialPriceVOList = BeanMapper.mapList(flowVOList, UseMaterialPriceVO.class);
        ArrayList<InOutVO> newInOutVOList = new ArrayList<>(inOutUpdateMap.values());
        Map<String, List<InOutVO>> newInOutMap = newInOutVOList.stream().collect(Collectors.groupingBy(x -> x.getMaterialId() + "@" + x.getBrandId()));
        useMaterialPriceVOList.forEach(t -> {
            List<InOutVO> inOutVOS = newInOutMap.get(t.getMaterialId() + "@" + t.getBrandId());
            if (CollectionUtils.isNotEmpty(inOutVOS)) {
                BigDecimal mny = null;
                BigDecimal taxMny = null;
                BigDecimal tax = null;
                BigDecimal purchaseMny = null;
                BigDecimal purchaseTaxMny = null;
                for (InOutVO in : inOutVOS) {
                    BigDecimal addMny = in.getOutNetMny();
                    BigDecimal addTaxMny = in.getOutNetTaxMny();
                    if (in.getDr().intValue()!=1){
                        mny = ComputeUtil.safeAdd(addMny, mny);
                        taxMny = ComputeUtil.safeAdd(addTaxMny, taxMny);

                        purchaseMny = ComputeUtil.safeAdd(in.getPurchaseMny(),purchaseMny);
                        purchaseTaxMny = ComputeUtil.safeAdd(in.getPurchaseTaxMny(),purchaseTaxMny);
                        tax = ComputeUtil.safeSub(purchaseTaxMny, purchaseMny);
                    }
                }
                t.setTax(tax);
                t.setMny(mny);
                t.setTaxMny(taxMny);
                BigDecimal price = ComputeUtil.safeDiv(t.getMny(), t.getNum());
                BigDecimal taxPrice = ComputeUtil.safeDiv(t.getTaxMny(), t.getNum());
                t.setPrice(price);
                t.setTaxPrice(taxPrice);

                t.setPurchaseMny(purchaseMny);
                t.setPurchaseTaxMny(purchaseTaxMny);
                BigDecimal purchasePrice =ComputeUtil.safeDiv(t.getPurchaseMny(), t.getNum());
                BigDecimal purchaseTaxPrice =ComputeUtil.safeDiv(t.getPurchaseTaxMny(), t.getNum());
                t.setPurchasePrice(purchasePrice);
                t.setPurchaseTaxPrice(purchaseTaxPrice);
            }
        });
        UseCalculateVO calculateVO = new UseCalculateVO();
        calculateVO.setStoreManageVO(storeManageVO);
        calculateVO.setUpdateFlowVOList(flowUpdateList);
        calculateVO.setUpdateInOutVOList(newInOutVOList);
        calculateVO.setUpdateSurplusVOList(new ArrayList<>(surplusUpdateMap.values()));
        calculateVO.setUseMaterialPriceVOList(useMaterialPriceVOList);
        return calculateVO;
    }

    /**
     * Turn-valued version of outRollBackByInOut: the same quantity reversal, but batch and balance
     * money come back from the links' net amounts. Per batch, a holder InOutVO sums quantity and
     * net money; balances are loaded with separate IN lists for store, material and brand.
     */
    @Override
    public UseCalculateVO turnOutRollBackByInOut(StoreManageVO storeManageVO, Boolean outEffectiveON) {
        UseCalculateVO calculateVO = new UseCalculateVO();
        List<Long> sourceIdsForRollBack = storeManageVO.getSourceIdsForRollBack();
        QueryWrapper<InOutEntity> inOutEntityQueryWrapper = new QueryWrapper<>();
        inOutEntityQueryWrapper.in("out_bill_id", sourceIdsForRollBack);
        List<InOutEntity> inOutEntities = inOutService.list(inOutEntityQueryWrapper);
        List<InOutVO> inOutVOs = BeanMapper.mapList(inOutEntities, InOutVO.class);
        Map<Long, InOutVO> flowNum = new HashMap<>();
        Map<String,SurplusVO> surplusNum = new HashMap<>();
        List<Long> storeIds = new ArrayList<>();
        List<Long> materialIds = new ArrayList<>();
        List<Long> brandIds = new ArrayList<>();
        for (InOutVO t : inOutVOs) {
            Long inFlowId = t.getInFlowId();
            // flowNum holds one holder per intake batch, in which num, outNetMny and outNetTaxMny
            // add up over all links to that batch.
            InOutVO inOutVO = flowNum.get(inFlowId);
            if(inOutVO == null){
                inOutVO = new InOutVO();
            }
            BigDecimal _num = inOutVO.getNum();
            Long storeId = t.getInStoreId();
            Long materialId = t.getMaterialId();
            Long brandId = t.getBrandId();
            // Same store-then-material key as in outRollBackByInOut, for example "123@4".
            String surplusKey = String.valueOf(storeId)+ materialId + "@" + brandId;
            storeIds.add(storeId);
            materialIds.add(materialId);
            brandIds.add(brandId);
            SurplusVO surplusUpdateVO = surplusNum.get(surplusKey);
            if(surplusUpdateVO == null){
                surplusUpdateVO = new SurplusVO();
            }
            BigDecimal surNum = surplusUpdateVO.getSurplusNum();
            BigDecimal surMny = surplusUpdateVO.getSurplusMny();
            BigDecimal surTaxMny = surplusUpdateVO.getSurplusTaxMny();
            if (outEffectiveON){
                BigDecimal returnStoreNum = t.getReturnStoreNum();
                if (ComputeUtil.isNotEmpty(returnStoreNum)){
                    // Returns with only the error message set when a link shows returned stock.
                    calculateVO.setErrorMsg("单据已发生退库业务,不允许弃审!");
                    return  calculateVO;
                }
                BigDecimal outNum = t.getOutNum();
                _num = ComputeUtil.safeAdd(_num, outNum);
                surNum = ComputeUtil.safeAdd(surNum,outNum);
                BigDecimal addMny = ComputeUtil.safeMultiply(outNum,t.getPrice());
                surMny = ComputeUtil.safeAdd(surMny,addMny);
                BigDecimal addTaxMny = ComputeUtil.safeMultiply(outNum,t.getTaxPrice());
                surTaxMny = ComputeUtil.safeAdd(surTaxMny,addTaxMny);
                t.setOutLockNum(outNum);
                t.setOutNum(BigDecimal.ZERO);
                t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEING);
            }else {
                _num = ComputeUtil.safeAdd(_num, t.getOutLockNum());
                surNum = ComputeUtil.safeAdd(surNum,t.getOutLockNum());

                BigDecimal addMny = ComputeUtil.safeMultiply(t.getOutLockNum(),t.getPrice());
                surMny = ComputeUtil.safeAdd(surMny,addMny);

                BigDecimal addTaxMny = ComputeUtil.safeMultiply(t.getOutLockNum(),t.getTaxPrice());
                surTaxMny = ComputeUtil.safeAdd(surTaxMny,addTaxMny);
            }
            inOutVO.setNum(_num);
            inOutVO.setOutNetMny(ComputeUtil.safeAdd(inOutVO.getOutNetMny(),t.getOutNetMny()));
            inOutVO.setOutNetTaxMny(ComputeUtil.safeAdd(inOutVO.getOutNetTaxMny(),t.getOutNetTaxMny()));
            flowNum.put(inFlowId, inOutVO);
            surplusUpdateVO.setSurplusNum(surNum);
            // The balance money totals add up the links' net money, to match the net values that
            // useTurnCalculate locked.
            surplusUpdateVO.setSurplusMny(ComputeUtil.safeAdd(surplusUpdateVO.getSurplusMny(),t.getOutNetMny()));
            surplusUpdateVO.setSurplusTaxMny(ComputeUtil.safeAdd(surplusUpdateVO.getSurplusTaxMny(),t.getOutNetTaxMny()));

            surplusNum.put(surplusKey,surplusUpdateVO);
        }
        calculateVO.setUpdateInOutVOList(inOutVOs);
        List<FlowEntity> flowEntities = flowService.listByIds(flowNum.keySet());
        List<FlowVO> flowVOS = BeanMapper.mapList(flowEntities, FlowVO.class);
        flowVOS.forEach(t -> {
            Long id = t.getId();
            InOutVO inOutVO1 = flowNum.get(id);
            BigDecimal num = inOutVO1.getNum();
            // With outEffectiveON, issued quantity and issued net money on the batch go back into
            // lock; otherwise lock goes back into surplus and the links' net money is added back
            // to the batch's net.
            if(outEffectiveON){
                BigDecimal outLockNum = ComputeUtil.safeAdd(t.getOutLockNum(), num);
                t.setOutLockNum(outLockNum);
                BigDecimal outNum1 = ComputeUtil.safeSub(t.getOutNum(),num);
                t.setOutNum(outNum1);

                t.setOutNetMny(ComputeUtil.safeSub(t.getOutNetMny(),inOutVO1.getOutNetMny()));
                t.setOutNetTaxMny(ComputeUtil.safeSub(t.getOutNetTaxMny(),inOutVO1.getOutNetTaxMny()));
            }else {
                BigDecimal outLockNum = ComputeUtil.safeSub(t.getOutLockNum(),num);
                t.setOutLockNum(outLockNum);

                BigDecimal surplusNumNew = ComputeUtil.safeAdd(t.getSurplusNum(),num);
                t.setSurplusNum(surplusNumNew);

                t.setNetMny(ComputeUtil.safeAdd(t.getNetMny(),inOutVO1.getOutNetMny()));
                t.setNetTaxMny(ComputeUtil.safeAdd(t.getNetTaxMny(),inOutVO1.getOutNetTaxMny()));
            }

            if (ComputeUtil.equals(t.getSurplusNum(),t.getNum())) {
                t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEABLE);
            }else if(ComputeUtil.isEmpty(t.getSurplusNum())) {
                t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USE_FINISH);
            }else{
                t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEING);
            }
        });
        calculateVO.setUpdateFlowVOList(flowVOS);
        QueryWrapper<SurplusEntity> queryWrapper = new QueryWrapper<>();
        // Three separate IN lists can match balances for combinations no link names; those have no
        // total and are skipped below, yet remain in the returned list.
        queryWrapper.in("store_id", storeIds);
        queryWrapper.in("material_id", materialIds);
        queryWrapper.in("brand_id", brandIds);
        List<SurplusEntity> list = list(queryWrapper);
        List<SurplusVO> surplusVOS = BeanMapper.mapList(list, SurplusVO.class);
        surplusVOS.forEach(t->{
            String key = String.valueOf(t.getStoreId())+t.getMaterialId() + "@" + t.getBrandId();
            SurplusVO surplusVO = surplusNum.get(key);
            if (surplusVO == null) {
                return;
            }
            BigDecimal _surplusNum = surplusVO.getSurplusNum();
            if(outEffectiveON){
                BigDecimal outLockNum = ComputeUtil.safeAdd(t.getOutLockNum(),_surplusNum);
                t.setOutLockNum(outLockNum);
                t.setOutLockMny(ComputeUtil.safeAdd(t.getOutLockMny(),surplusVO.getSurplusMny()));
                t.setOutLockTaxMny(ComputeUtil.safeAdd(t.getOutLockTaxMny(),surplusVO.getSurplusTaxMny()));
            }else {
                BigDecimal outLockNum = ComputeUtil.safeSub(t.getOutLockNum(),_surplusNum);
                t.setOutLockNum(outLockNum);
                BigDecimal surplusNumNew = ComputeUtil.safeAdd(t.getSurplusNum(),_surplusNum);
                t.setSurplusNum(surplusNumNew);
                BigDecimal taxMny = ComputeUtil.safeAdd(surplusVO.getSurplusTaxMny(),t.getSurplusTaxMny());
                t.setSurplusTaxMny(taxMny);

                BigDecimal mny = ComputeUtil.safeAdd(surplusVO.getSurplusMny(),t.getSurplusMny());
                t.setSurplusMny(mny);

                t.setOutLockMny(ComputeUtil.safeSub(t.getOutLockMny(),surplusVO.getSurplusMny()));
                t.setOutLockTaxMny(ComputeUtil.safeSub(t.getOutLockTaxMny(),surplusVO.getSurplusTaxMny()));
            }
        });
        calculateVO.setUpdateSurplusVOList(surplusVOS);
        return calculateVO;
    }

    /**
     * Checks stock for a bill that is being edited while its links are not yet effective. Only the
     * rise over what the links already lock per material is checked: a line of 10 with 7 locked
     * checks 3. Without such links, the update built by StoreManageUtil is checked as is.
     */
    @Override
    public CommonResponse<SurplusUpdateVO> validateStoreSurplusByOutLock(StoreManageVO storeManageVO) {

        Long storeId = storeManageVO.getStoreId();
        Long sourceId = storeManageVO.getSourceId();
        List<FlowVO> flowVOList = storeManageVO.getFlowVOList();
        SurplusUpdateVO surplusUpdateVO = StoreManageUtil.getSurplusUpdateVO(storeId, flowVOList, false);

        List<InOutEntity> inOutEntityList = null;
        if (sourceId != null) {
            QueryWrapper<InOutEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("out_bill_id", sourceId);
            queryWrapper.eq("effective_state", StoreCommonConsts.NO);
            inOutEntityList = inOutService.list(queryWrapper);
        }
        if (CollectionUtils.isNotEmpty(inOutEntityList)) {
            Map<String, List<InOutEntity>> inOutMap = inOutEntityList.stream().collect(Collectors.groupingBy(x -> x.getMaterialId() + "@" + x.getBrandId()));
            Map<String, BigDecimal> inOutNumMap = new HashMap<>();
            inOutMap.forEach((k, v) -> {
                // Sums locked quantity per material and brand over the bill's links.
                BigDecimal decimal = inOutNumMap.put(k, v.stream().map(InOutEntity::getOutLockNum).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd));
            });
            HashMap<String, SurplusVO> surplusValidateMap = new HashMap<>();
            for (FlowVO flowVO : flowVOList) {
                if (!"del".equals(flowVO.getRowState())) {
                    String key = flowVO.getMaterialId() + "@" + flowVO.getBrandId();
                    SurplusVO surplusVO = surplusValidateMap.get(key);
                    // Removing the entry means the locked quantity is taken off only once per
                    // material, from the first line with that key.
                    BigDecimal oldNum = inOutNumMap.remove(key);
                    BigDecimal num = flowVO.getNum();
                    BigDecimal _num = ComputeUtil.safeSub(num, oldNum);
                    if (null != surplusVO) {
                        BigDecimal surplusNum = surplusVO.getSurplusNum();
                        surplusNum = ComputeUtil.safeAdd(surplusNum, _num);
                        surplusVO.setSurplusNum(surplusNum);
                        BigDecimal outLockNum = surplusVO.getOutLockNum();
                        outLockNum = ComputeUtil.safeAdd(outLockNum, oldNum);
                        surplusVO.setOutLockNum(outLockNum);
                    } else {
                        surplusVO = BeanMapper.map(flowVO, SurplusVO.class);
                        surplusVO.setSurplusNum(_num);
                        surplusVO.setOutLockNum(oldNum);
                    }
                    surplusValidateMap.put(key, surplusVO);
                }
            }
            // Only materials whose quantity rises are checked, since an unchanged or smaller
            // quantity needs no new stock.
            surplusUpdateVO.setSurplusVOList(surplusValidateMap.values().stream().filter(v -> ComputeUtil.isGreaterThan(v.getSurplusNum(), BigDecimal.ZERO)).collect(Collectors.toList()));
        }
        return validateSurplus(surplusUpdateVO, storeManageVO.getInOutTypeEnum());
    }

    /**
     * Loads balances for a batch of keys and returns them with unit prices and available quantity.
     * A line with a store id matches on store, brand and material; otherwise on project and
     * material, plus brand when one is given. With no match it returns null rather than an empty
     * list.
     */
    @Override
    public List<SurplusVO> querySurplusBatch(List<SurplusVO> vos) {
        QueryWrapper<SurplusEntity> wrapper = new QueryWrapper<>();
        wrapper.and((q)->{
            for (SurplusVO f : vos) {
                if(null != f.getStoreId()){
                    q.or((iq)-> iq.eq("store_id",f.getStoreId()).eq("brand_id",f.getBrandId()).eq("material_id",f.getMaterialId()));
                }else {
                    if(null != f.getBrandId()){
                        q.or((iq)-> iq.eq("project_id",f.getProjectId()).eq("brand_id",f.getBrandId()).eq("material_id",f.getMaterialId()));
                    }else {
                        q.or((iq)-> iq.eq("project_id",f.getProjectId()).eq("material_id",f.getMaterialId()));
                    }
                }
            }
        });
        List<SurplusEntity> list = list(wrapper);
        if(CollectionUtils.isNotEmpty(list)){
            List<SurplusVO> result = BeanMapper.mapList(list, SurplusVO.class);
            for (SurplusVO surplusVO : result) {
                // Unit prices are taken from the full surplus before idle quantity is subtracted.
                // Example: surplus 10 worth 50 with idle 4 gives price 5 and quantity 6.
                surplusVO.setSurplusTaxPrice(ComputeUtil.safeDiv(surplusVO.getSurplusTaxMny(), surplusVO.getSurplusNum()));
                surplusVO.setSurplusPrice(ComputeUtil.safeDiv(surplusVO.getSurplusMny(), surplusVO.getSurplusNum()));
                surplusVO.setSurplusNum(ComputeUtil.safeSub(surplusVO.getSurplusNum(),surplusVO.getIdleNum()));
            }
            return result;
        }

        return null;
    }

    /**
     * Same result shaping as querySurplusBatch, with the filter built from queryParam by the
     * inherited changeToQueryWrapper; returns null when no row matches.
     */
    @Override
    public List<SurplusVO> queryOrgSurplusBatch(QueryParam queryParam) {
        QueryWrapper<SurplusEntity> wrapper = changeToQueryWrapper(queryParam);
        List<SurplusEntity> list = list(wrapper);
        if(CollectionUtils.isNotEmpty(list)){
            List<SurplusVO> result = BeanMapper.mapList(list, SurplusVO.class);
            for (SurplusVO surplusVO : result) {
                surplusVO.setSurplusTaxPrice(ComputeUtil.safeDiv(surplusVO.getSurplusTaxMny(), surplusVO.getSurplusNum()));
                surplusVO.setSurplusPrice(ComputeUtil.safeDiv(surplusVO.getSurplusMny(), surplusVO.getSurplusNum()));
                surplusVO.setSurplusNum(ComputeUtil.safeSub(surplusVO.getSurplusNum(),surplusVO.getIdleNum()));
            }
            return result;
        }

        return null;
    }


}
