/*
 * Keeps a store's stock flow records (inbound and outbound lines) consistent with the documents
 * that create them. Before an inbound document is withdrawn, it checks whether the flows are
 * already used, shared, reconciled or settled. It recomputes the stock balance (surplus) rows from
 * aggregated flows and can persist them. It shifts shared amounts between the share and net
 * figures of inbound flows, and builds a top-N category ranking with an "其他" remainder row.
 * Surplus rows are read and written through surplusService, while most paged and report queries
 * pass straight through to the FlowMapper, either as the injected mapper or the inherited
 * baseMapper.
 */
package com.lorlalio.business.zdsstore.service.impl;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsstore.bean.FlowEntity;
import com.lorlalio.business.zdsstore.bean.SurplusEntity;
import com.lorlalio.business.zdsstore.consts.InOutTypeEnum;
import com.lorlalio.business.zdsstore.consts.StoreCommonConsts;
import com.lorlalio.business.zdsstore.mapper.FlowMapper;
import com.lorlalio.business.zdsstore.service.IFlowService;
import com.lorlalio.business.zdsstore.service.ISurplusService;
import com.lorlalio.business.zdsstore.vo.ComputeStoreVO;
import com.lorlalio.business.zdsstore.vo.FlowVO;
import com.lorlalio.business.zdsstore.vo.MaterialCategoryTopVO;
import com.lorlalio.business.zdsstore.vo.ProjectStaticsVO;
import com.lorlalio.business.zdsstore.vo.StoreApiVO;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.business.zdsstore.vo.SurplusVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.kit.time.DateUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("flowService")
public class FlowServiceImpl extends BaseServiceImpl<FlowMapper, FlowEntity> implements IFlowService {
    /**
     * Surplus rows keyed by store, material and brand are read here by computeStore and
     * queryFlowBatch; computeStore also updates or deletes them through this service.
     */
    @Autowired
    ISurplusService surplusService;

    /**
     * Used only by the pick-out, flow and in/out report count and list methods; the other queries
     * go through the inherited baseMapper.
     */
    @Autowired
    private FlowMapper mapper;

    /**
     * Loads the inbound flows of the given source and store and fails if there are none. It then
     * walks them in order and returns the error for the first flow that is used, reconciled or
     * settled; the checks are made in that order within each flow. On success the loaded flows are
     * returned to the caller.
     */
    @Override
    public CommonResponse<List<FlowEntity>> validateIsUse(Long sourceId,Long storeId){
        QueryWrapper<FlowEntity> queryWrapper = new QueryWrapper();
        queryWrapper.eq("store_id",storeId);
        queryWrapper.eq("source_id",sourceId);
        queryWrapper.eq("in_out_flag", StoreCommonConsts.IN_OUT_TYPE_IN);
        List<FlowEntity> instoreList = list(queryWrapper);
        if (CollectionUtils.isEmpty(instoreList)){
            return CommonResponse.error("未查询到该入库单流水信息！");
        }
        for (FlowEntity flow : instoreList) {
            Integer outUseFlag = flow.getOutUseFlag();
            // Inbound flows of the direct-in/direct-out type skip the usage check but are still
            // tested for reconciliation and settlement below.
            if(!InOutTypeEnum.直入直出入库.getInOutType().equals(flow.getInOutType()) &&
                    (StoreCommonConsts.UseOutFlag.USEING.equals(outUseFlag)
                    || StoreCommonConsts.UseOutFlag.USE_FINISH.equals(outUseFlag))){
                return CommonResponse.error("物资[名称：" + flow.getMaterialName() + "，规格：" + StrUtil.emptyToDefault(flow.getMaterialSpec(),"无") + "，品牌：" + StrUtil.emptyToDefault(flow.getBrandName(),"无") + "]已被使用，不允许撤回！");
            }
            Integer accountFlag = flow.getAccountFlag();
            if (StoreCommonConsts.ONE.equals(accountFlag)){
                return CommonResponse.error("单据已对账，不允许撤回！");
            }
            Integer settleFlag = flow.getSettleFlag();
            if (StoreCommonConsts.ONE.equals(settleFlag)){
                return CommonResponse.error("单据已结算，不允许撤回！");
            }
        }
        return CommonResponse.success(instoreList);
    }

    @Override
    public List<FlowVO> queryInstoreFlowData(IPage<FlowVO> page, QueryWrapper wrapper) {
        return baseMapper.queryInstoreFlowData(page, wrapper);
    }

    /**
     * The flows passed in only narrow which surplus rows are refreshed. Existing surplus rows of
     * the store are matched by material and brand to the mapper's recomputed totals, then updated
     * or marked for deletion. A recomputed total with no existing surplus row is ignored, so no
     * new surplus rows are created. Writes happen only when the update flag is set, but the
     * returned list reflects the recomputation either way.
     */
    @Override
    public List<SurplusVO> computeStore(ComputeStoreVO computeStoreVO) {
        Long storeId = computeStoreVO.getStoreId();
        List<FlowVO> flowVOList = computeStoreVO.getFlowVOList();
        List<Long> materialIds = null;
        List<Long> brandIds = null;
        QueryWrapper<SurplusEntity> wrapper = new QueryWrapper();

        wrapper.eq("store_id", storeId);
        if(CollectionUtils.isNotEmpty(flowVOList)){
            // The ids are deduplicated through a set, so flows (m1,b1) and (m1,b2) give
            // materialIds [m1] and brandIds [b1,b2]; both lists stay null when no flows are given.
            materialIds = new ArrayList<>(flowVOList.stream().map(FlowVO::getMaterialId).collect(Collectors.toSet()));
            brandIds = new ArrayList<>(flowVOList.stream().map(FlowVO::getBrandId).collect(Collectors.toSet()));

            // and() wraps the OR of pairs in parentheses so store_id still applies to every pair;
            // with no flows, every surplus row of the store is loaded.
            wrapper.and(q -> {
                for (FlowVO f : flowVOList) {
                    q.or(iq -> iq.eq("brand_id", f.getBrandId()).eq("material_id", f.getMaterialId()));
                }
            });
        }
        List<SurplusEntity> oldList = surplusService.list(wrapper);

        boolean updateFlag = computeStoreVO.getUpdateFlag();

        List<SurplusVO> newSurplusVOList = baseMapper.computeStore(storeId, materialIds, brandIds);
        // The key has the form "materialId@brandId", for example "12@7", the same form built for
        // the old rows below. Only the first entry of a group is used.
        Map<String, List<SurplusVO>> newSurplusVOMap = newSurplusVOList.stream().collect(Collectors.groupingBy(x -> x.getMaterialId() + "@" + x.getBrandId()));

        ArrayList<Long> delIds = new ArrayList<>();

        Iterator<SurplusEntity> it = oldList.iterator();

        // An explicit iterator lets unmatched rows be removed during the loop without a
        // ConcurrentModificationException.
        while(it.hasNext()){
            SurplusEntity t = it.next();
            String key = t.getMaterialId() + "@" + t.getBrandId();
            List<SurplusVO> surplusVOS = newSurplusVOMap.get(key);
            if(CollectionUtils.isNotEmpty(surplusVOS)){
                SurplusVO newSurplus = surplusVOS.get(0);
                // Only the lock, surplus, instore and return-goods figures are overwritten; every
                // other column of the existing row keeps its stored value.
                t.setOutLockNum(newSurplus.getOutLockNum());
                t.setOutLockMny(newSurplus.getOutLockMny());
                t.setOutLockTaxMny(newSurplus.getOutLockTaxMny());
                t.setSurplusMny(newSurplus.getSurplusMny());
                t.setSurplusTaxMny(newSurplus.getSurplusTaxMny());
                t.setSurplusNum(newSurplus.getSurplusNum());
                t.setInstoreMny(newSurplus.getInstoreMny());
                t.setInstoreTaxMny(newSurplus.getInstoreTaxMny());
                t.setInstoreNum(newSurplus.getInstoreNum());
                t.setReturnGoodsNum(newSurplus.getReturnGoodsNum());
            }else{
                //移除oldList和delIds
                delIds.add(t.getId());
                it.remove();
            }
        }

        // Updates are written before deletions. Rows removed from oldList above are never saved,
        // only deleted by id.
        if(updateFlag){
            surplusService.saveOrUpdateBatch(oldList);
            if(CollectionUtils.isNotEmpty(delIds)){
                surplusService.removeByIds(delIds);
            }
        }


        // The result holds only the surviving rows, already carrying the recomputed figures.
        List<SurplusVO> oldSurplusList = BeanMapper.mapList(oldList, SurplusVO.class);

        return oldSurplusList;
    }

    /**
     * Each stored flow with a matching source detail id takes the share amounts of the first
     * incoming VO in its group. When outEffectiveON is true, the share rises and the net falls by
     * the same amount; otherwise the reverse happens, so share plus net is unchanged. Example:
     * share 10 and net 90 with an incoming 5 become 15 and 85, or 5 and 95 when reversed.
     */
    @Override
    public StoreManageVO updateShareMny(StoreManageVO storeManageVO) {
        Long storeId = storeManageVO.getStoreId();
        List<FlowVO> flowVOList = storeManageVO.getFlowVOList();

        if(CollectionUtils.isNotEmpty(flowVOList)){

            // Collectors.groupingBy throws NullPointerException for a null key, so every incoming
            // VO needs a source detail id.
            Map<Long, List<FlowVO>> inFlowMap = flowVOList.stream().collect(Collectors.groupingBy(FlowVO::getSourceDetailId));
            QueryWrapper<FlowEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("store_id",storeId);
            queryWrapper.in("source_detail_id",new ArrayList(inFlowMap.keySet()));
            List<FlowEntity> list = list(queryWrapper);
            list.forEach(t ->{
                List<FlowVO> flowVOS1 = inFlowMap.get(t.getSourceDetailId());
                // Each loaded row was selected by a key of inFlowMap, so the group is present and
                // non-empty.
                FlowVO flowVO = flowVOS1.get(0);
                BigDecimal shareMny = flowVO.getShareMny();
                BigDecimal shareTaxMny = flowVO.getShareTaxMny();
                Date lastShareDate = flowVO.getLastShareDate();

                // The last share date is overwritten whichever direction the amounts move.
                t.setLastShareDate(lastShareDate);

                if(storeManageVO.getOutEffectiveON()){
                    t.setShareMny(ComputeUtil.safeAdd(t.getShareMny(), shareMny));
                    t.setShareTaxMny(ComputeUtil.safeAdd(t.getShareTaxMny(), shareTaxMny));
                    t.setNetMny(ComputeUtil.safeSub(t.getNetMny(), shareMny));
                    t.setNetTaxMny(ComputeUtil.safeSub(t.getNetTaxMny(), shareTaxMny));
                }else{
                    t.setShareMny(ComputeUtil.safeSub(t.getShareMny(), shareMny));
                    t.setShareTaxMny(ComputeUtil.safeSub(t.getShareTaxMny(), shareTaxMny));
                    t.setNetMny(ComputeUtil.safeAdd(t.getNetMny(), shareMny));
                    t.setNetTaxMny(ComputeUtil.safeAdd(t.getNetTaxMny(), shareTaxMny));
                }
            });

            // The saved entities, mapped to VOs, replace the caller's flow list in the returned
            // object.
            saveOrUpdateBatch(list);
            List<FlowVO> flowVOS = BeanMapper.mapList(list, FlowVO.class);
            storeManageVO.setFlowVOList(flowVOS);
        }
        return storeManageVO;
    }

    /**
     * Three checks run in order and the first one that matches wins. First, any flow of the source
     * that is used, finishing use, or has a share tax amount above zero. Then, any inbound flow
     * that is reconciled. Last, any inbound flow that is settled.
     */
    @Override
    public CommonResponse<JSONObject> validateTurnIsUseOutFlag(Long sourceId, Long storeId) {
        QueryWrapper<FlowEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("source_id",sourceId);
        // The nested and() keeps the OR grouped, so source_id limits both the usage branch and the
        // share-amount branch.
        queryWrapper.and(wrapper -> wrapper.in("out_use_flag", Arrays.asList(StoreCommonConsts.UseOutFlag.USEING, StoreCommonConsts.UseOutFlag.USE_FINISH))
                .or().gt("share_tax_mny", BigDecimal.ZERO));
        List<FlowEntity> list = list(queryWrapper);

        if(CollectionUtils.isNotEmpty(list)){
            FlowEntity flowEntity = list.get(0);
            // Only the first matching flow is named in the message.
            return CommonResponse.error("材料[名称:" + flowEntity.getMaterialName() + ",规格:"+ StrUtil.emptyToDefault(flowEntity.getMaterialSpec(),"无") +"]已出库或摊销,不允许撤回!");
        }

        // A fresh wrapper is built for each check so conditions from the earlier query do not
        // carry over.
        queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("source_id",sourceId);
        queryWrapper.eq("in_out_flag",StoreCommonConsts.ONE);
        queryWrapper.eq("account_flag",StoreCommonConsts.ONE);
        list = list(queryWrapper);

        if(CollectionUtils.isNotEmpty(list)){
            return CommonResponse.error("入库单据已对账,不允许撤回!");
        }

        queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("source_id",sourceId);
        queryWrapper.eq("in_out_flag",StoreCommonConsts.ONE);
        queryWrapper.eq("settle_flag",StoreCommonConsts.ONE);
        list = list(queryWrapper);

        if(CollectionUtils.isNotEmpty(list)){
            return CommonResponse.error("入库单据已结算,不允许撤回!");
        }

        return CommonResponse.success();
    }

    @Override
    public List<StoreApiVO> queryStoreInstoreData(Page<StoreApiVO> page, QueryWrapper wrapper) {
        return baseMapper.queryStoreInstoreData(page,wrapper);
    }

    @Override
    public List<FlowVO> queryTurnInstoreFlowData(Page<FlowVO> page, QueryWrapper wrapper) {
        return baseMapper.queryTurnInstoreFlowData(page,wrapper);
    }

    @Override
    public Integer settleCount(HashMap<String, Object> map) {
        return baseMapper.settleCount(map);
    }

    @Override
    public void changeSettleFlag(HashMap<String, Object> map) {
        baseMapper.changeSettleFlag(map);
    }

    @Override
    public List<SurplusVO> computeStoreList(Page<SurplusVO> page, QueryWrapper wrapper) {
        return baseMapper.computeStoreList(page, wrapper);
    }

    /**
     * startDate stays null unless dateIn is "thisYear", in which case it is the first day of the
     * current year formatted as yyyy-MM-dd. Each category's weight is its amount as a percentage
     * of the overall total, rounded to two places.
     */
    @Override
    public List<MaterialCategoryTopVO> queryMaterialCategoryTopN(Integer topN, String dateIn, List<Long> orgIdList) {
        String startDate = null;
        if("thisYear".equals(dateIn)){
            startDate = DateFormatUtil.formatDate("yyyy-MM-dd",DateUtil.beginOfYear(new Date()));
        }

        List<MaterialCategoryTopVO> topNList = baseMapper.queryMaterialCategoryTopN(topN, startDate, orgIdList);
        if(CollectionUtils.isNotEmpty(topNList)){
            // get(0) below requires the sum query to return at least one row whenever the top-N
            // list is non-empty.
            List<MaterialCategoryTopVO> sumMaterialCategory = baseMapper.getSumMaterialCategory(startDate, orgIdList);
            MaterialCategoryTopVO sumVO = sumMaterialCategory.get(0);
            BigDecimal otherNum = sumVO.getNum();
            BigDecimal otherAmount = sumVO.getAmount();
            // The total is kept apart because otherNum and otherAmount are reduced by each top
            // category. Example: a total of 1000 with top amounts 500 and 300 leaves 200 for the
            // remainder row.
            BigDecimal totalAmount = sumVO.getAmount();
            for (MaterialCategoryTopVO t : topNList) {
                otherNum = ComputeUtil.safeSub(otherNum,t.getNum());
                otherAmount = ComputeUtil.safeSub(otherAmount,t.getAmount());
                t.setWeight(ComputeUtil.bigDecimalPercent(t.getAmount(),totalAmount,2));
            }

            // The "其他" row is appended only when some amount remains outside the top N.
            if(ComputeUtil.isNotEmpty(otherAmount)){
                MaterialCategoryTopVO otherTopVO = new MaterialCategoryTopVO();
                otherTopVO.setMaterialCategoryName("其他");
                otherTopVO.setNum(otherNum);
                otherTopVO.setAmount(otherAmount);
                otherTopVO.setWeight(ComputeUtil.bigDecimalPercent(otherTopVO.getAmount(),totalAmount,2));
                topNList.add(otherTopVO);
            }
        }

        return topNList;
    }

    @Override
    public List<FlowVO> getSendReceiveList(Page<FlowVO> page, QueryWrapper wrapper) {
        return baseMapper.getSendReceiveList(page, wrapper);
    }

    /**
     * The QueryParam has a page size of -1, which MyBatis-Plus pagination treats as no limit, so
     * every matching inbound flow is returned. The flows are matched by store, brand and material
     * triples from vos.
     */
    @Override
    public List<FlowVO> queryFlowBatch(List<FlowVO> vos) {

        QueryParam param = new QueryParam();
        param.setPageSize(-1);
        param.setPageIndex(0);
        QueryWrapper<FlowEntity> wrapper = changeToQueryWrapper(param);
        wrapper.and(q -> {
            for (FlowVO f : vos) {
                q.or(iq -> iq.eq("store_id", f.getStoreId()).eq("brand_id", f.getBrandId()).eq("material_id", f.getMaterialId()));
            }
        });
        Page<FlowVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        List<FlowVO> list = baseMapper.queryInstoreFlowData(page,wrapper);

        // The second lookup uses the triples of the flows actually returned, not the input VOs.
        QueryWrapper<SurplusEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.and(q -> {
            for (FlowVO f : list) {
                q.or(iq -> iq.eq("store_id", f.getStoreId()).eq("brand_id", f.getBrandId()).eq("material_id", f.getMaterialId()));
            }
        });

        Map<String, SurplusEntity> surplusNumMap = new HashMap<>();
        List<SurplusEntity> surplusEntityList = surplusService.list(queryWrapper);
        if (CollectionUtils.isNotEmpty(surplusEntityList)) {
            // When two surplus rows share a key, the merge function keeps the first one.
            surplusNumMap = surplusEntityList.stream().collect(Collectors.toMap(k -> k.getStoreId() + "@" + k.getMaterialId() + "@" + k.getBrandId(), Function.identity(),(key1,key2)->key1));
        }

        for (FlowVO item : list) {
            String key = item.getStoreId() + "@" + item.getMaterialId() + "@" + item.getBrandId();
            // Unit prices are the remaining amount divided by the stock quantity, for example 100
            // over 4 gives 25.
            item.setPrice(ComputeUtil.safeDiv(item.getSurplusMny(),item.getStockNum()));
            item.setTaxPrice(ComputeUtil.safeDiv(item.getSurplusTaxMny(),item.getStockNum()));
            // The surplus row's idle quantity is taken off the flow's surplus quantity.
            if (surplusNumMap.containsKey(key)) {
                item.setSurplusNum(ComputeUtil.safeSub(item.getSurplusNum(),surplusNumMap.get(key).getIdleNum()));
            }
            // ROUND_UP rounds away from zero at four places, so 1.23451 becomes 1.2346. Both
            // quantities must be non-null here, or setScale fails.
            item.setSurplusNum(item.getSurplusNum().setScale(4, BigDecimal.ROUND_UP));
            item.setNum(item.getNum().setScale(4, BigDecimal.ROUND_UP));
        }

        return BeanMapper.mapList(list,FlowVO.class);
    }

    /**
     * Distinct suppliers of flows matching the query parameters are returned as maps with the keys
     * id and supplierName. Flows without a supplier are excluded, and the result is ordered by
     * name.
     */
    @Override
    public List<Map<String, Object>> querySupList(QueryParam param) {
        QueryWrapper<FlowEntity> query = changeToQueryWrapper(param);
        query.select("supplier_id as id, supplier_name as supplierName");
        query.isNotNull("supplier_id");
        query.groupBy("supplier_id");
        query.orderByAsc("supplier_name");
        return super.listMaps(query); 
    }

    /**
     * This count pairs with pickOutList below; both receive the same parameter map, presumably for
     * paging.
     */
    @Override
    public int pickOutCount(Map<String, Object> queryParams) {
        return mapper.pickOutCount(queryParams);
    }

    /**
     * Pick units are aliased to the same id and supplierName keys as querySupList, so both lists
     * share one row shape.
     */
    @Override
    public List<Map<String, Object>> querySubSupList(QueryParam param) {
        QueryWrapper<FlowEntity> query = changeToQueryWrapper(param);
        query.select("pick_unit_id as id, pick_unit_name as supplierName");
        query.isNotNull("pick_unit_id");
        query.groupBy("pick_unit_id");
        query.orderByAsc("pick_unit_name");
        return super.listMaps(query); 
    }  

    @Override
    public List<ProjectStaticsVO> pickOutList(Map<String, Object> queryParams) {
        return mapper.pickOutList(queryParams);
    }

    /**
     * This count pairs with flowList, taking the same parameter map.
     */
    @Override
    public int flowCount(Map<String, Object> queryParams) {
        return mapper.flowCount(queryParams);
    }

    @Override
    public List<FlowVO> flowList(Map<String, Object> queryParams) {
        return mapper.flowList(queryParams);
    }

    /**
     * This count pairs with pickOutSumList, taking the same parameter map.
     */
    @Override
    public int pickOutSumCount(Map<String, Object> queryParams) {
        return mapper.pickOutSumCount(queryParams);
    }

    @Override
    public List<ProjectStaticsVO> pickOutSumList(Map<String, Object> queryParams) {
        return mapper.pickOutSumList(queryParams);
    }

    /**
     * This count pairs with pageInOutStore, taking the same parameter map.
     */
    @Override
    public int countInOutStore(Map<String, Object> queryParams) {
        return mapper.countInOutStore(queryParams);
    }

    @Override
    public List<ProjectStaticsVO> pageInOutStore(Map<String, Object> queryParams) {
        return mapper.pageInOutStore(queryParams);
    }
}
