/*
 * Keeps one stock-balance row per store and material, holding remaining quantity with untaxed and
 * taxed amounts, locked-for-outbound quantity and amounts, inbound totals and return quantity, and
 * works out how outbound documents change those rows. updateStoreSurplus merges input rows by
 * material and either inserts new balance rows or adds the input values onto the stored ones,
 * while validateSurplus and validateStoreSurplusByOutLock compare requested quantities with the
 * stored balance. useCalculate and useTurnCalculate lock a document's quantity from inbound flow
 * records oldest first, or release it newest first, and return the flow, in-out link and balance
 * changes in a UseCalculateVO without saving them. The two rollback methods build the reverse
 * changes from the saved links. storeMny and getStoreMny value remaining stock from flow records
 * and from residual rates fetched through the amortization API.
 */
package com.lorlalio.business.assist.store.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.assist.rmat.consts.RmatCommonConsts;
import com.lorlalio.business.assist.rmat.service.IMaterialService;
import com.lorlalio.business.assist.rmat.vo.StoreNumVO;
import com.lorlalio.business.assist.store.bean.FlowEntity;
import com.lorlalio.business.assist.store.bean.InOutEntity;
import com.lorlalio.business.assist.store.bean.SurplusEntity;
import com.lorlalio.business.assist.store.consts.StoreCommonConsts;
import com.lorlalio.business.assist.store.mapper.SurplusMapper;
import com.lorlalio.business.assist.store.service.IFlowService;
import com.lorlalio.business.assist.store.service.IInOutService;
import com.lorlalio.business.assist.store.service.ISurplusService;
import com.lorlalio.business.assist.store.util.StoreManageUtil;
import com.lorlalio.business.assist.store.vo.FlowVO;
import com.lorlalio.business.assist.store.vo.InOutVO;
import com.lorlalio.business.assist.store.vo.StoreManageVO;
import com.lorlalio.business.assist.store.vo.StoreVO;
import com.lorlalio.business.assist.store.vo.SurplusUpdateVO;
import com.lorlalio.business.assist.store.vo.SurplusVO;
import com.lorlalio.business.assist.store.vo.UseCalculateVO;
import com.lorlalio.business.assist.store.vo.UseMaterialPriceVO;
import com.lorlalio.business.pro.ownrmat.api.IAmortizationApi;
import com.lorlalio.business.pro.ownrmat.vo.AmortizationVO;
import com.lorlalio.business.pro.ownrmat.vo.ResidualVO;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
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
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "surplusService"; this.list and saveOrUpdateBatch come from
 * BaseServiceImpl typed on SurplusMapper and SurplusEntity, while the injected ISurplusService
 * field is used for the balance queries in queryStoreList, useCalculate and useTurnCalculate.
 */
@Service("surplusService")
public class SurplusServiceImpl extends BaseServiceImpl<SurplusMapper, SurplusEntity> implements ISurplusService {

    /**
     * Reads inbound flow records: the candidate flows to lock in the calculate methods, the flows
     * to release or roll back, and the per-store flows that storeMny values.
     */
    @Autowired
    IFlowService flowService;

    /**
     * Reads the in-out link rows that tie an outbound bill, by out_bill_id, to the inbound flows
     * it locked; the calculate, rollback and validation methods all start from these rows when a
     * bill already exists.
     */
    @Autowired
    IInOutService inOutService;

    /**
     * Used instead of this.list for the balance queries in queryStoreList, useCalculate and
     * useTurnCalculate; the other balance queries go through this or super.
     */
    @Autowired
    ISurplusService surplusService;

    /**
     * Supplies residual rates per material for storeMny; a failed response there becomes a
     * BusinessException.
     */
    @Autowired
    private IAmortizationApi amortizationApi;

    /**
     * Batch lookup behind both getStoreNum overloads.
     */
    @Autowired
    private IMaterialService materialService;

    /**
     * Returns the category list that queryStoreList uses to build its category filter.
     */
    @Autowired
    private IShareMaterialApi shareMaterialApi;

    /**
     * Read only in queryStoreList, to fetch the current user's org id.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * 更新库存数据方法
     *
     * @param updateInstoreFlag    是否更新入库
     * @param updateSurplusFlag    是否更新期初入库
     */
    @Override
    public SurplusUpdateVO updateStoreSurplus(SurplusUpdateVO surplusUpdateVO, boolean updateInstoreFlag, boolean updateSurplusFlag) {
        // Same as the four-argument form with updateReturnGoodsFlag false, so on this path stored
        // rows never get the input's return-goods quantity added.
        return updateStoreSurplus(surplusUpdateVO, updateInstoreFlag, updateSurplusFlag, false);
    }

    /**
     * Upserts balance rows for one store from surplusVOList: input rows are first merged per
     * material, then each merged row either becomes a new row with its lock and return fields
     * zeroed, or is added onto the stored row. updateSurplusFlag decides whether remaining
     * quantity and amounts are kept or added, updateInstoreFlag whether the remaining values are
     * also added to the inbound totals, and updateReturnGoodsFlag whether return quantity is
     * added. Each path saves with a single batch call.
     */
    @Override
    public SurplusUpdateVO updateStoreSurplus(SurplusUpdateVO surplusUpdateVO, boolean updateInstoreFlag, boolean updateSurplusFlag, boolean updateReturnGoodsFlag) {
        // The lookup below uses materialIds, not the ids found in surplusVOList, so both must name
        // the same materials; an input material absent from materialIds finds no stored row and is
        // handled as new.
        Long storeId = surplusUpdateVO.getStoreId();
        List<Long> materialIds = surplusUpdateVO.getMaterialIds();
        List<SurplusVO> surplusVOList = surplusUpdateVO.getSurplusVOList();
        //先查出库存信息
        QueryWrapper<SurplusEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("store_id", storeId);
        queryWrapper.in("material_id", materialIds);
        List<SurplusEntity> list = this.list(queryWrapper);
        //对更新入参的物资按物资id分组
        Map<Long, List<SurplusVO>> surplusVOMap = surplusVOList.stream().collect(Collectors.groupingBy(SurplusVO::getMaterialId));
        //对更新入参的物资按物资id分组，并合并相同物资的数量
        ArrayList<SurplusVO> surplusVOS = new ArrayList<>();
        // Builds one row per material. Example: two input rows for material 7 with surplusNum 3
        // and 5 become one row with 8. Grouping into a HashMap means the merged list does not keep
        // the input order.
        surplusVOMap.forEach((materialId, value) -> {
            List<SurplusVO> surplusll = surplusVOMap.get(materialId);
            SurplusVO surplusVOFirst = surplusll.get(0);
            // Merging starts from a row mapped from the first input with the ten summed fields
            // reset to zero, so every input row, the first included, is added exactly once; fields
            // that are not summed keep the first row's values.
            if (surplusll.size() > 1) {//只要大于1，说明有相同的物资，需要合并
                SurplusVO surplusVO = BeanMapper.map(surplusVOFirst, SurplusVO.class);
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
            } else {//等于1，说明没有相同的物资，直接获取即可
                // A material that occurs once passes through as the caller's own object, so the
                // zeroing below also changes that object inside the caller's list.
                surplusVOS.add(surplusVOFirst);
            }
        });
        // 如果没有库存数据，则进行保存
        if (CollectionUtils.isEmpty(list)) {
            // No balance row exists yet for any requested material, so every merged row is
            // inserted. A new row never starts with locked quantity, locked amounts or return
            // quantity, and starts with zero remaining quantity and amounts unless
            // updateSurplusFlag is set; inbound totals are kept as given.
            surplusVOS.forEach(t -> {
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
            this.saveOrUpdateBatch(surplusEntities);
            // This early return leaves surplusVOList as the caller sent it, unlike the update path
            // below, which replaces it with the saved rows.
            return surplusUpdateVO;
        }
        // 如果有库存数据，则进行修改
        // 1.将数据中的物资按照materialId放入map
        Map<Long, SurplusEntity> surplusEntityMap = list.stream().collect(Collectors.toMap(k -> k.getMaterialId(), k -> k));
        //新入库数据列表
        ArrayList<SurplusEntity> newSurplusList = new ArrayList<>();
        // 2.如果入库的物资数据存在于库存表，则进行更新
        surplusVOS.forEach(t -> {
            // The map looked up here was built with Collectors.toMap, which throws
            // IllegalStateException if the store holds two rows for one material, so the table is
            // expected to keep one row per store and material.
            Long materialId = t.getMaterialId();
            SurplusEntity surplusEntity = surplusEntityMap.get(materialId);//获取当前物资的库存，若为null，则说明库存表中无此物资
            // Gets the same zeroing as the insert-only path above, so a material new to the store
            // is treated alike whether or not other materials already had rows.
            if (null == surplusEntity) {//新物资入库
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

                // Remaining quantity and amounts are added only when updateSurplusFlag is set,
                // while the lock amounts below are always added. Example: stored surplusNum 10
                // with input 4 becomes 14, or stays 10 without the flag.
                if (updateSurplusFlag) {
                    surplusEntity.setSurplusMny(ComputeUtil.safeAdd(surplusEntity.getSurplusMny(), t.getSurplusMny()));

                    surplusEntity.setSurplusTaxMny(ComputeUtil.safeAdd(surplusEntity.getSurplusTaxMny(), t.getSurplusTaxMny()));
                    surplusEntity.setSurplusNum(ComputeUtil.safeAdd(surplusEntity.getSurplusNum(), t.getSurplusNum()));

                }
                //当前库存中的出库锁定无税金额
                surplusEntity.setOutLockMny(ComputeUtil.safeAdd(surplusEntity.getOutLockMny(), t.getOutLockMny()));
                //当前库存中的出库锁定含税金额
                surplusEntity.setOutLockTaxMny(ComputeUtil.safeAdd(surplusEntity.getOutLockTaxMny(), t.getOutLockTaxMny()));
                // The inbound totals grow by the input's remaining values, not by its instore
                // fields: stored instoreNum 20 with input surplusNum 4 becomes 24.
                if (updateInstoreFlag) {
                    surplusEntity.setInstoreMny(ComputeUtil.safeAdd(surplusEntity.getInstoreMny(), t.getSurplusMny()));

                    surplusEntity.setInstoreTaxMny(ComputeUtil.safeAdd(surplusEntity.getInstoreTaxMny(), t.getSurplusTaxMny()));

                    surplusEntity.setInstoreNum(ComputeUtil.safeAdd(surplusEntity.getInstoreNum(), t.getSurplusNum()));
                }
                if (updateReturnGoodsFlag) {
                    //当前库存中的采购退货数量
                    surplusEntity.setReturnGoodsNum(ComputeUtil.safeAdd(surplusEntity.getReturnGoodsNum(), t.getReturnGoodsNum()));
                }
                // Updated stored rows go into the same list as new rows, so one batch call both
                // inserts and updates.
                newSurplusList.add(surplusEntity);
            }
        });
        this.saveOrUpdateBatch(newSurplusList);

        // The caller gets back every saved row, new and updated, mapped to SurplusVO and holding
        // the stored totals rather than the input deltas.
        surplusUpdateVO.setSurplusVOList(BeanMapper.mapList(newSurplusList, SurplusVO.class));

        return surplusUpdateVO;
    }

    /**
     * Checks each requested row against the stored remaining quantity for the store and stops at
     * the first material that is short, returning an error response naming it; when all pass, the
     * input is returned inside a success response. The request is compared by absolute value, so
     * asking for -5 against a remaining 3 fails just as 5 would.
     */
    @Override
    public CommonResponse<SurplusUpdateVO> validateSurplus(SurplusUpdateVO surplusUpdateVO) {
        Long storeId = surplusUpdateVO.getStoreId();
        List<Long> materialIds = surplusUpdateVO.getMaterialIds();
        List<SurplusVO> surplusVOList = surplusUpdateVO.getSurplusVOList();
        // 查询出对应仓库与物资的库存数据
        QueryWrapper<SurplusEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("store_id", storeId);
        queryWrapper.in("material_id", materialIds);
        // These rows are then collected with Collectors.toMap, which throws if a material appears
        // twice for the store or if a row's surplus_num is null.
        List<SurplusEntity> surplusEntityList = this.list(queryWrapper);
        //将查询到对应仓库的库存数据按照物资id放入map
        Map<Long, BigDecimal> surplusNumMap = surplusEntityList.stream().collect(Collectors.toMap(k -> k.getMaterialId(), k -> k.getSurplusNum()));
        // Rows are checked in input order, so the error names the first short material in that
        // order.
        for (SurplusVO t : surplusVOList) {
            //当前入库物资id
            Long materialId = t.getMaterialId();
            //本次修改数量
            BigDecimal outChangeNum = ComputeUtil.isLessThan(t.getSurplusNum(), BigDecimal.ZERO) ? ComputeUtil.safeSub(BigDecimal.ZERO, t.getSurplusNum()) : t.getSurplusNum();
            //校验本次出库数量是否库存不足
            BigDecimal surplusNum = surplusNumMap.get(materialId);
            BigDecimal outLockNum = t.getOutLockNum();
            // Example: a row asking for 7 where the store holds 5 fails; the message shows the
            // material name, its spec or "无" when the spec is empty, and the remaining quantity
            // passed through scaleTwo, a missing stored value being shown as zero.
            if (ComputeUtil.isGreaterThan(outChangeNum, surplusNum)) {
                return CommonResponse.error("物资[名称：" + t.getMaterialName() + "，规格：" + StrUtil.emptyToDefault(t.getMaterialSpec(), "无") + "]，库存余量：" + ComputeUtil.scaleTwo(ComputeUtil.nullToZero(surplusNum)) + "，库存不足!");
            }
        }
        // The success response wraps the same SurplusUpdateVO that came in.
        return CommonResponse.success(surplusUpdateVO);
    }

    /**
     * For one store, asks materialService in a single batch for figures per material and adds the
     * returned rentNum to each row's rentNum and the returned storeNum to its surplusXzNum. Each
     * request carries the row's unit and the PURCHASE_OUT source type, and every row is keyed to
     * the storeId argument whatever store the row itself names.
     */
    @Override
    public void getStoreNum(Long storeId, List<SurplusVO> list) {
        List<StoreNumVO> vos = new ArrayList<>();
        for (SurplusVO detail : list) {
            StoreNumVO vo = new StoreNumVO();
            vo.setMaterialId(detail.getMaterialId());
            vo.setUnitId(detail.getMaterialUnitId());
            vo.setStoreId(storeId);
            vo.setSourceType(RmatCommonConsts.PURCHASE_OUT);
            vos.add(vo);
        }
        //统一检查数量
        vos = materialService.getStoreNum(vos);
        // Results are keyed as "storeId|materialId", for example "3|42"; Collectors.toMap throws
        // if the response holds the same pair twice, and rows whose pair is missing from the
        // response are left unchanged. Two input rows of one material each receive the same
        // returned figures.
        Map<String, StoreNumVO> storeMap = vos.stream().collect(Collectors.toMap(x -> x.getStoreId() + "|" + x.getMaterialId(), x -> x));
        for (SurplusVO detail : list) {
            String key = storeId + "|" + detail.getMaterialId();
            if (storeMap.containsKey(key)) {
                detail.setRentNum(ComputeUtil.safeAdd(detail.getRentNum(), storeMap.get(key).getRentNum()));//租赁数量
                detail.setSurplusXzNum(ComputeUtil.safeAdd(detail.getSurplusXzNum(), storeMap.get(key).getStoreNum()));//限制库存
            }
        }
    }

    /**
     * Same lookup as the overload above, but each row is keyed by its own storeId, so one call can
     * cover rows from several stores.
     */
    @Override
    public void getStoreNum(List<SurplusVO> list) {
        List<StoreNumVO> vos = new ArrayList<>();
        for (SurplusVO detail : list) {
            StoreNumVO vo = new StoreNumVO();
            vo.setMaterialId(detail.getMaterialId());
            vo.setUnitId(detail.getMaterialUnitId());
            vo.setStoreId(detail.getStoreId());
            vo.setSourceType(RmatCommonConsts.PURCHASE_OUT);
            vos.add(vo);
        }
        //统一检查数量
        vos = materialService.getStoreNum(vos);
        Map<String, StoreNumVO> storeMap = vos.stream().collect(Collectors.toMap(x -> x.getStoreId() + "|" + x.getMaterialId(), x -> x));
        for (SurplusVO detail : list) {
            // A row without a store id produces the key "null|materialId", which only matches a
            // response entry whose storeId is also null.
            String key = detail.getStoreId() + "|" + detail.getMaterialId();
            if (storeMap.containsKey(key)) {
                detail.setRentNum(ComputeUtil.safeAdd(detail.getRentNum(), storeMap.get(key).getRentNum()));//租赁数量
                detail.setSurplusXzNum(ComputeUtil.safeAdd(detail.getSurplusXzNum(), storeMap.get(key).getStoreNum()));//限制库存
            }
        }
    }

    /**
     * Lists balance rows with positive remaining quantity for a material category, with no store
     * filter, and fills in unit prices and a combined quantity. The category filter uses the ids
     * returned by queryCategoryListByPid when that response carries data, otherwise the given id
     * alone.
     */
    @Override
    public List<SurplusVO> queryStoreList(Long materialCategoryId) {
        QueryWrapper<SurplusEntity> surplusEntityQueryWrapper = new QueryWrapper<>();

        // The id is turned into a string and parsed back to Long, giving the same value; a null
        // materialCategoryId fails here with a NullPointerException.
        CommonResponse<List<MaterialCategoryVO>> response = shareMaterialApi.queryCategoryListByPid(Long.valueOf(materialCategoryId.toString()));
        if (null != response.getData()) {
            // Only the ids returned by the call are filtered on; the given materialCategoryId
            // itself is included only if the response contains it.
            List<Long> typeIds = response.getData().stream().map(MaterialCategoryVO::getId).collect(Collectors.toList());// 类型id表
            surplusEntityQueryWrapper.in("material_category_id", typeIds);
        } else {
            surplusEntityQueryWrapper.eq("material_category_id", materialCategoryId);
        }
        // Rows with zero or negative remaining quantity are excluded, so the divisions below get a
        // positive divisor.
        surplusEntityQueryWrapper.gt("surplus_num", 0);
        List<SurplusEntity> surplusEntities = surplusService.list(surplusEntityQueryWrapper);
        List<SurplusVO> surplusVOS1 = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(surplusEntities)) {
            surplusVOS1 = BeanMapper.mapList(surplusEntities, SurplusVO.class);
            Long orgId = sessionManager.getUserContext().getOrgId();

            surplusVOS1.forEach(t -> {
                // Prices are average costs: surplusMny 120 over surplusNum 40 gives a price of 3,
                // and the taxed price is worked the same way from surplusTaxMny.
                t.setSurplusTaxPrice(ComputeUtil.safeDiv(t.getSurplusTaxMny(), t.getSurplusNum()));
                t.setSurplusPrice(ComputeUtil.safeDiv(t.getSurplusMny(), t.getSurplusNum()));
                // surplusKcNum adds locked quantity back onto remaining quantity: 40 remaining
                // plus 10 locked gives 50.
                t.setSurplusKcNum(ComputeUtil.safeAdd(t.getSurplusNum(), t.getOutLockNum()));
            });

        }
        // An empty list is returned when no rows match.
        return surplusVOS1;
    }

    /**
     * Works out, without saving anything, how an outbound document changes stock in one store.
     * Line quantities are totalled per material and compared with what the same bill, sourceId,
     * already locked; a rise is locked from inbound flows oldest first and a fall is released from
     * flows the bill already uses, newest first, with amounts at each flow's own price. The result
     * carries the changed flows, the in-out links, the store's balance rows and per-line amounts
     * and prices for the caller to persist.
     */
    @Override
    public UseCalculateVO useCalculate(StoreManageVO storeManageVO) {
        Long storeId = storeManageVO.getStoreId();
        List<FlowVO> flowVOList = storeManageVO.getFlowVOList();
        // Only the material id list of this SurplusUpdateVO is used, to restrict the balance and
        // flow queries.
        SurplusUpdateVO surplusUpdateVO = StoreManageUtil.getSurplusUpdateVO(storeId, flowVOList, false);
        Long sourceId = storeManageVO.getSourceId();
        // flowUpdateList collects changed flows, inOutUpdateMap collects links keyed by material
        // id followed by flow id as text, and surplusUpdateMap holds the balance rows that are
        // changed in place and returned.
        List<FlowVO> flowUpdateList = new ArrayList<>();
        Map<String, InOutVO> inOutUpdateMap = new HashMap<>();
        Map<Long, SurplusVO> surplusUpdateMap = new HashMap<>();
        //查询仓库中对应物资的可用库存
        QueryWrapper<SurplusEntity> surplusEntityQueryWrapper = new QueryWrapper<>();
        surplusEntityQueryWrapper.eq("store_id", storeId);
        surplusEntityQueryWrapper.in("material_id", surplusUpdateVO.getMaterialIds());
        // Every loaded balance row is returned later, including rows whose material has no change.
        List<SurplusEntity> surplusEntities = surplusService.list(surplusEntityQueryWrapper);
        List<SurplusVO> surplusVOS = BeanMapper.mapList(surplusEntities, SurplusVO.class);
        surplusVOS.forEach(t -> {
            SurplusVO vo = surplusUpdateMap.put(t.getMaterialId(), t);
        });
        //如果是修改情况，则重新计算
        List<InOutVO> inOutVOs = null;
        Map<Long, BigDecimal> lockNum = new HashMap<>();
        // When editing an existing bill, its saved links are loaded; each is keyed by material id
        // and inbound flow id joined as text, for example material 12 and flow 345 give "12345",
        // and lockNum sums their locked quantity per material so the recalculation works on the
        // difference.
        if (sourceId != null) {
            QueryWrapper<InOutEntity> inOutEntityQueryWrapper = new QueryWrapper<>();
            inOutEntityQueryWrapper.eq("out_bill_id", sourceId);
            List<InOutEntity> inOutEntities = inOutService.list(inOutEntityQueryWrapper);
            inOutVOs = BeanMapper.mapList(inOutEntities, InOutVO.class);
            inOutVOs.forEach(t -> {
                inOutUpdateMap.put(t.getMaterialId() + String.valueOf(t.getInFlowId()), t);
                //出库锁定数量
                Long materialId = t.getMaterialId();
                BigDecimal lock = lockNum.get(materialId);
                lockNum.put(materialId, ComputeUtil.safeAdd(lock, t.getOutLockNum()));
            });
        }
        //1.按照同仓库同物资分组出入数据，表体行数据可能会有相同物资
        HashMap<Long, InOutVO> materialNumMap = new HashMap<>();//按照物资id分组数据
        // Groups lines by material into one pending link per material. Example: lines for material
        // 12 with num 3 and 4 give a total of 7; if the second line is marked "del" it counts as 0
        // and the total is 3. A deleted line still creates its group, which lets a removed line
        // release what it had locked.
        for (FlowVO flowVO : flowVOList) {
            String rowState = flowVO.getRowState(); //行状态
            Long materialId = flowVO.getMaterialId(); // 物资id
            BigDecimal itemNum = flowVO.getNum(); // 数量
            if ("del".equals(rowState)) {
                itemNum = BigDecimal.ZERO;
            }
            InOutVO inOutVO = materialNumMap.get(materialId);
            if (null == inOutVO) {//按照物资id分组
                inOutVO = new InOutVO();
                inOutVO.setInOutType(flowVO.getInOutType());
                inOutVO.setInOutTypeName(flowVO.getInOutTypeName());
                inOutVO.setOutStoreId(flowVO.getStoreId());
                inOutVO.setOutStoreName(flowVO.getStoreName());
                inOutVO.setOutProjectId(flowVO.getProjectId());
                inOutVO.setOutProjectName(flowVO.getProjectName());
                // A line without an id is given a new one from IdWorker, and the caller's FlowVO
                // keeps it; the group's outFlowId points at the first line of that material.
                if (flowVO.getId() == null) {
                    flowVO.setId(IdWorker.getId());
                }
                inOutVO.setOutFlowId(flowVO.getId());
                inOutVO.setOutLockNum(itemNum);
                inOutVO.setOutBillDetailId(flowVO.getSourceDetailId());
                inOutVO.setOutBillId(flowVO.getSourceId());
                inOutVO.setOutBillCode(flowVO.getSourceBillCode());
                inOutVO.setMaterialId(flowVO.getMaterialId());
                inOutVO.setOutDate(flowVO.getSourceBillDate());
                inOutVO.setPickUnitId(flowVO.getPickUnitId());
                inOutVO.setPickUnitName(flowVO.getPickUnitName());
                inOutVO.setPickContractId(flowVO.getPickContractId());
                inOutVO.setPickContractName(flowVO.getPickContractName());
            } else {//已有数据，合并相同物资的数量
                BigDecimal sumNum = ComputeUtil.safeAdd(inOutVO.getOutLockNum(), itemNum);
                inOutVO.setOutLockNum(sumNum);
            }
            materialNumMap.put(materialId, inOutVO);
        }

        //2.将仓库中可使用的库存查出
        QueryWrapper<FlowEntity> queryWrapper = new QueryWrapper<>();
        // Candidate inbound flows are those of this store and these materials that are effective
        // and still usable or in use, so finished flows are not locked again.
        queryWrapper.eq("store_id", storeId);
        queryWrapper.in("material_id", surplusUpdateVO.getMaterialIds());
        queryWrapper.eq("effective_state", StoreCommonConsts.YES);
        queryWrapper.in("out_use_flag", Arrays.asList(StoreCommonConsts.UseOutFlag.USEABLE, StoreCommonConsts.UseOutFlag.USEING));
        queryWrapper.orderByAsc("material_id", "source_bill_date");
        List<FlowEntity> instoreList = flowService.list(queryWrapper);

        // groupingBy keeps the query's bill-date order within each material's list.
        Map<Long, List<FlowEntity>> instoreNumMap = instoreList.stream().collect(Collectors.groupingBy(FlowEntity::getMaterialId));

        //3.校验合并分组后的出入数量与库存的数量
        Iterator<Long> it = materialNumMap.keySet().iterator();
        while (it.hasNext()) {
            Long materialId = it.next();//获取当前物资输入
            InOutVO outInOut = materialNumMap.get(materialId);//当前物资的出入数据
            BigDecimal outLockNum = outInOut.getOutLockNum();//获取当前出库锁定数量
            // The change is the new total less what the bill already locked: previously 5 and now
            // 8 gives +3, locking 3 more; now 2 gives -3, releasing 3.
            BigDecimal changOutNum = ComputeUtil.safeSub(outLockNum, lockNum.get(materialId));//本次变化量
            BigDecimal changOutMny = BigDecimal.ZERO;//锁定金额
            BigDecimal changOutTaxMny = BigDecimal.ZERO;//锁定含税金额
            // A material whose total did not change leaves its flows, links and balance row
            // untouched.
            if (!ComputeUtil.equals(changOutNum, BigDecimal.ZERO)) {//本次变化量不为0说明需要更新库存
                SurplusVO surplusVO = surplusUpdateMap.get(materialId);//获取当前物资的库存数据
                // The balance row moves the change from remaining to locked: remaining 20 and
                // locked 5 with a change of +3 become 17 and 8, and a negative change moves
                // quantity back.
                BigDecimal surplusNumStore = ComputeUtil.safeSub(surplusVO.getSurplusNum(), changOutNum);//期新库存期末余量
                surplusVO.setSurplusNum(surplusNumStore);
                BigDecimal newOutLockNum = ComputeUtil.safeAdd(surplusVO.getOutLockNum(), changOutNum);//库存新锁定数量
                surplusVO.setOutLockNum(newOutLockNum);
                //大于0说明需要增加锁定，需要重新去分配流水
                if (ComputeUtil.isGreaterThan(changOutNum, BigDecimal.ZERO)) {
                    List<FlowEntity> flowEntities = instoreNumMap.get(materialId);//入库的流水
                    // Sorts by source bill date, then effective date, so among flows of the same
                    // bill date the earlier effective one is used first; the query ordered by
                    // material and bill date only. Both dates must be non-null here.
                    flowEntities.sort(Comparator.comparingLong((FlowEntity o) -> o.getSourceBillDate().getTime()).thenComparingLong(n -> n.getEffectiveDate().getTime()));
                    boolean breakFlag = false;//可以使用完成标记位
                    for (FlowEntity flowEntity : flowEntities) {
                        InOutVO newInOutVO = new InOutVO();
                        FlowVO flow = BeanMapper.map(flowEntity, FlowVO.class);
                        BigDecimal surplusNum = flow.getSurplusNum();
                        BigDecimal thisLockNum = BigDecimal.ZERO;//本条存货锁定数量
                        // Example: a change of 7 against flows holding 5 and 10: the first is
                        // taken whole, zeroed and marked finished, leaving 2; the second gives 2,
                        // keeps 8, and its remaining amounts become 8 times its price and taxed
                        // price.
                        if (ComputeUtil.isGreaterOrEqual(changOutNum, surplusNum)) {
                            thisLockNum = surplusNum;
                            flow.setSurplusNum(BigDecimal.ZERO);
                            flow.setSurplusMny(BigDecimal.ZERO);
                            flow.setSurplusTaxMny(BigDecimal.ZERO);
                            flow.setOutLockNum(ComputeUtil.safeAdd(flow.getOutLockNum(), thisLockNum));
                            flow.setOutUseFlag(StoreCommonConsts.UseOutFlag.USE_FINISH);
                            changOutNum = ComputeUtil.safeSub(changOutNum, thisLockNum);
                        } else {
                            thisLockNum = changOutNum;//变化量作为本次锁定量，后续赋值0
                            surplusNum = ComputeUtil.safeSub(surplusNum, changOutNum);//存货剩余数量
                            BigDecimal mny = ComputeUtil.safeMultiply(surplusNum, flow.getPrice());
                            BigDecimal taxMny = ComputeUtil.safeMultiply(surplusNum, flow.getTaxPrice());
                            flow.setSurplusNum(surplusNum);
                            flow.setSurplusMny(mny);
                            flow.setSurplusTaxMny(taxMny);
                            flow.setOutLockNum(ComputeUtil.safeAdd(flow.getOutLockNum(), thisLockNum));
                            flow.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEING);
                            changOutNum = BigDecimal.ZERO;
                        }
                        // The loop stops as soon as the whole change has been placed; flows after
                        // that point are not touched or returned.
                        breakFlag = ComputeUtil.isEmpty(changOutNum);
                        FlowVO flowVO = BeanMapper.map(flow, FlowVO.class);
                        flowUpdateList.add(flowVO);
                        //拼装出入关系
                        String inOutKey = materialId + String.valueOf(flow.getId());
                        // A link this bill already holds on the same flow gets the new quantity
                        // added, and an InOutVO mapped from it replaces the map entry; otherwise
                        // StoreManageUtil.getInOutVO builds a new link from the flow, the
                        // material's pending link and the quantity just locked.
                        InOutVO inOutVO = inOutUpdateMap.get(inOutKey);
                        if (inOutVO != null) {
                            BigDecimal newThisLockNum = ComputeUtil.safeAdd(thisLockNum, inOutVO.getOutLockNum());
                            inOutVO.setOutLockNum(newThisLockNum);
                            newInOutVO = BeanMapper.map(inOutVO, InOutVO.class);
                        } else {
                            newInOutVO = StoreManageUtil.getInOutVO(flow, outInOut, thisLockNum);
                        }
                        inOutUpdateMap.put(inOutKey, newInOutVO);
                        //增加库存锁定金额
                        BigDecimal addMny = ComputeUtil.safeMultiply(thisLockNum, flow.getPrice());
                        changOutMny = ComputeUtil.safeAdd(changOutMny, addMny);
                        BigDecimal addTaxMny = ComputeUtil.safeMultiply(thisLockNum, flow.getTaxPrice());
                        changOutTaxMny = ComputeUtil.safeAdd(changOutTaxMny, addTaxMny);
                        if (breakFlag) {
                            break;
                        }
                    }
                } else {//说明变化量为负数，表示本次减少锁定，需要扣减或者回退流水
                    // Release works only on flows this bill is linked to, read again for this
                    // material with the newest effective date first, so the most recent
                    // allocations are given back before older ones.
                    List<Long> inFlowIds = inOutVOs.stream().map(t -> t.getInFlowId()).collect(Collectors.toList());
                    QueryWrapper<FlowEntity> inFlowQueryWrapper = new QueryWrapper<>();
                    inFlowQueryWrapper.in("id", inFlowIds);
                    inFlowQueryWrapper.eq("material_id", materialId);
                    inFlowQueryWrapper.orderByDesc("material_id", "effective_date");
                    List<FlowEntity> inFlowList = flowService.list(inFlowQueryWrapper);
                    Map<Long, List<FlowEntity>> inFlowMap = inFlowList.stream().collect(Collectors.groupingBy(FlowEntity::getMaterialId));
                    List<FlowEntity> flowEntities = inFlowMap.get(materialId);
                    boolean useBreakFlag = false;
                    // The negative change becomes a positive quantity still to release, for
                    // example -3 becomes 3.
                    BigDecimal changOutNumZS = ComputeUtil.safeSub(BigDecimal.ZERO, changOutNum);
                    for (FlowEntity flowEntity : flowEntities) {
                        FlowVO useFlow = BeanMapper.map(flowEntity, FlowVO.class);
                        BigDecimal surplusNum = useFlow.getSurplusNum();//存货数量
                        BigDecimal useLockNum = useFlow.getOutLockNum();//领用锁定数量
                        BigDecimal thisUnUseLockNum = null;
                        // Example: 6 to release against flows locking 4 and 5: the first gives
                        // back all 4, leaving 2, the second gives back 2 and keeps 3 locked, and
                        // the loop ends. The comparison uses the flow's whole locked quantity.
                        boolean isBackUseAll = ComputeUtil.isGreaterOrEqual(changOutNumZS, useLockNum);
                        if (isBackUseAll) {//重新锁定量大于等于本次需要回退的锁定量
                            thisUnUseLockNum = useLockNum; //本条存货需锁定量
                            changOutNumZS = ComputeUtil.safeSub(changOutNumZS, useLockNum);//剩余需锁定量
                        } else {//重新锁定量小于本次需要回退的锁定量
                            useBreakFlag = true;//已经完成所有锁定
                            thisUnUseLockNum = changOutNumZS;
                        }
                        BigDecimal surLockNum = ComputeUtil.safeSub(useLockNum, thisUnUseLockNum);
                        useFlow.setOutLockNum(surLockNum);
                        // The released quantity returns to the flow's remaining quantity, and its
                        // remaining amounts are recomputed as that quantity times price and taxed
                        // price.
                        BigDecimal surNum = ComputeUtil.safeAdd(surplusNum, thisUnUseLockNum);
                        useFlow.setSurplusNum(surNum);
                        useFlow.setSurplusMny(ComputeUtil.safeMultiply(surNum, useFlow.getPrice()));
                        useFlow.setSurplusTaxMny(ComputeUtil.safeMultiply(surNum, useFlow.getTaxPrice()));
                        // A flow with nothing delivered out and nothing locked is usable again;
                        // anything else stays in use.
                        if (ComputeUtil.isEmpty(useFlow.getOutNum()) && ComputeUtil.isEmpty(useFlow.getOutLockNum())) {
                            useFlow.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEABLE);
                        } else {
                            useFlow.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEING);
                        }

                        flowUpdateList.add(useFlow);
                        String inOutKey = materialId + String.valueOf(useFlow.getId());
                        InOutVO inOutVO = inOutUpdateMap.get(inOutKey);
                        // A link whose locked quantity falls to zero is marked with dr 1 but keeps
                        // its old quantity, and the price summary below skips it; otherwise the
                        // link's quantity is lowered.
                        if (inOutVO != null) {
                            BigDecimal newThisLockNum = ComputeUtil.safeSub(inOutVO.getOutLockNum(), thisUnUseLockNum);
                            if (ComputeUtil.isEmpty(newThisLockNum)) {
                                inOutVO.setDr(1);
                            } else {
                                inOutVO.setOutLockNum(newThisLockNum);
                            }
                        }
                        //减少库存锁定金额
                        BigDecimal thisUnUseLockNum_FS = ComputeUtil.convertToMinusNumber(thisUnUseLockNum);
                        // convertToMinusNumber gives the released quantity as a negative value, so
                        // adding quantity times price lowers the lock amounts.
                        BigDecimal addMny = ComputeUtil.safeMultiply(thisUnUseLockNum_FS, useFlow.getPrice());
                        changOutMny = ComputeUtil.safeAdd(changOutMny, addMny);
                        BigDecimal addTaxMny = ComputeUtil.safeMultiply(thisUnUseLockNum_FS, useFlow.getTaxPrice());
                        changOutTaxMny = ComputeUtil.safeAdd(changOutTaxMny, addTaxMny);
                        if (useBreakFlag) {
                            break;
                        }
                    }
                }
                // The balance row's lock amounts are set to this call's change, not added to the
                // stored value, while its remaining amounts are reduced by the same figures; the
                // quantities above, by contrast, already hold the new totals.
                surplusVO.setOutLockMny(changOutMny);
                surplusVO.setOutLockTaxMny(changOutTaxMny);
                surplusVO.setSurplusMny(ComputeUtil.safeSub(surplusVO.getSurplusMny(), changOutMny));
                surplusVO.setSurplusTaxMny(ComputeUtil.safeSub(surplusVO.getSurplusTaxMny(), changOutTaxMny));
            }
        }

        // Summary rows follow the input lines one for one; each line gets the totals of all live
        // links of its material, and its prices are those totals divided by the line's own
        // quantity. Example: links locking 5 at 2.00 and 2 at 2.50 give mny 15.00 and, for a line
        // of 7, a price of about 2.14.
        List<UseMaterialPriceVO> useMaterialPriceVOList = BeanMapper.mapList(flowVOList, UseMaterialPriceVO.class);//按照原入参行数量返回
        ArrayList<InOutVO> newInOutVOList = new ArrayList<>(inOutUpdateMap.values());//出入关系
        Map<Long, List<InOutVO>> newInOutMap = newInOutVOList.stream().collect(Collectors.groupingBy(InOutVO::getMaterialId));
        useMaterialPriceVOList.forEach(t -> {
            //按物资id汇总出入关系的金额
            List<InOutVO> inOutVOS = newInOutMap.get(t.getMaterialId());
            // Lines whose material has no link keep the amounts and prices mapped from the input.
            if (CollectionUtils.isNotEmpty(inOutVOS)) {
                BigDecimal mny = null;
                BigDecimal taxMny = null;
                BigDecimal tax = null;
                for (InOutVO in : inOutVOS) {
                    BigDecimal outLockNum = in.getOutLockNum();
                    BigDecimal price = in.getPrice();
                    BigDecimal taxPrice = in.getTaxPrice();
                    BigDecimal addMny = ComputeUtil.safeMultiply(outLockNum, price);
                    BigDecimal addTaxMny = ComputeUtil.safeMultiply(outLockNum, taxPrice);
                    // Links marked dr 1 by the release step are skipped, so a link released to
                    // zero no longer counts towards the line's amounts.
                    if (in.getDr() == 1) {
                        continue;
                    }
                    mny = ComputeUtil.safeAdd(addMny, mny);
                    taxMny = ComputeUtil.safeAdd(addTaxMny, taxMny);
                    // Tax is the taxed total less the untaxed total, recomputed after each link so
                    // the last value covers them all.
                    tax = ComputeUtil.safeSub(taxMny, mny);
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
        // Nothing is saved here; the caller receives the flows, links and balance rows to write.
        UseCalculateVO calculateVO = new UseCalculateVO();
        calculateVO.setStoreManageVO(storeManageVO);
        calculateVO.setUpdateFlowVOList(flowUpdateList);
        calculateVO.setUpdateInOutVOList(newInOutVOList);
        calculateVO.setUpdateSurplusVOList(new ArrayList<>(surplusUpdateMap.values()));
        calculateVO.setUseMaterialPriceVOList(useMaterialPriceVOList);
        return calculateVO;
    }

    /**
     * Builds the reverse of the outbound links held by the bills in sourceIdsForRollBack. With
     * outEffectiveON true, quantity already delivered out goes back to locked, and the call gives
     * up with an error message if any link shows a return to store; otherwise locked quantity goes
     * back to remaining stock. Totals are gathered per inbound flow and per store and material,
     * then applied to the loaded flows and balance rows, and everything is returned unsaved.
     */
    @Override
    public UseCalculateVO outRollBackByInOut(StoreManageVO storeManageVO, Boolean outEffectiveON) {
        UseCalculateVO calculateVO = new UseCalculateVO();
        //1.当前单据的出入要回退
        List<Long> sourceIdsForRollBack = storeManageVO.getSourceIdsForRollBack();
        QueryWrapper<InOutEntity> inOutEntityQueryWrapper = new QueryWrapper<>();
        inOutEntityQueryWrapper.in("out_bill_id", sourceIdsForRollBack);
        List<InOutEntity> inOutEntities = inOutService.list(inOutEntityQueryWrapper);
        List<InOutVO> inOutVOs = BeanMapper.mapList(inOutEntities, InOutVO.class);
        // flowNum sums the quantity to move per inbound flow; surplusNum sums quantity and amounts
        // per store and material, reusing the SurplusVO remaining fields as an accumulator.
        Map<Long, BigDecimal> flowNum = new HashMap<>();
        Map<String, SurplusVO> surplusNum = new HashMap<>();
        ArrayList<Long> storeIds = new ArrayList<>();
        ArrayList<Long> materialIds = new ArrayList<>();
        for (InOutVO t : inOutVOs) {
            Long inFlowId = t.getInFlowId();
            BigDecimal _num = flowNum.get(inFlowId);
            Long storeId = t.getInStoreId();
            Long materialId = t.getMaterialId();
            // The key is store id followed by material id as text, for example store 3 and
            // material 42 give "342"; the same form is used when the balance rows are matched
            // below.
            String surplusKey = String.valueOf(storeId) + materialId;
            storeIds.add(storeId);
            materialIds.add(materialId);
            SurplusVO surplusUpdateVO = surplusNum.get(surplusKey);
            if (surplusUpdateVO == null) {
                surplusUpdateVO = new SurplusVO();
            }
            BigDecimal surNum = surplusUpdateVO.getSurplusNum();
            BigDecimal surMny = surplusUpdateVO.getSurplusMny();
            BigDecimal surTaxMny = surplusUpdateVO.getSurplusTaxMny();
            if (outEffectiveON) {//出库审核 回退锁定
                BigDecimal returnStoreNum = t.getReturnStoreNum();
                // The error result carries only the message; links met before this one may already
                // have been changed in memory, but none of them are returned.
                if (ComputeUtil.isNotEmpty(returnStoreNum)) {
                    calculateVO.setErrorMsg("单据已发生退库业务,不允许弃审!");
                    return calculateVO;
                }
                // Example: a link that delivered 4 at price 2.00 adds 4 to its flow's total and 4
                // and 8.00 to the balance accumulator; the link itself becomes locked 4, delivered
                // 0, in use.
                BigDecimal outNum = t.getOutNum();
                _num = ComputeUtil.safeAdd(_num, outNum);
                surNum = ComputeUtil.safeAdd(surNum, outNum);
                BigDecimal addMny = ComputeUtil.safeMultiply(outNum, t.getPrice());
                surMny = ComputeUtil.safeAdd(surMny, addMny);
                BigDecimal addTaxMny = ComputeUtil.safeMultiply(outNum, t.getTaxPrice());
                surTaxMny = ComputeUtil.safeAdd(surTaxMny, addTaxMny);
                t.setOutLockNum(outNum);
                t.setOutNum(BigDecimal.ZERO);
                t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEING);
            } else {
                // Releasing uses the link's locked quantity; the link objects are returned without
                // change in this mode.
                _num = ComputeUtil.safeAdd(_num, t.getOutLockNum());
                surNum = ComputeUtil.safeAdd(surNum, t.getOutLockNum());
                BigDecimal addMny = ComputeUtil.safeMultiply(t.getOutLockNum(), t.getPrice());
                surMny = ComputeUtil.safeAdd(surMny, addMny);
                BigDecimal addTaxMny = ComputeUtil.safeMultiply(t.getOutLockNum(), t.getTaxPrice());
                surTaxMny = ComputeUtil.safeAdd(surTaxMny, addTaxMny);
            }
            flowNum.put(inFlowId, _num);
            surplusUpdateVO.setSurplusNum(surNum);

            surplusUpdateVO.setSurplusMny(surMny);

            surplusUpdateVO.setSurplusTaxMny(surTaxMny);
            surplusNum.put(surplusKey, surplusUpdateVO);
        }
        calculateVO.setUpdateInOutVOList(inOutVOs);
        // Loads every affected inbound flow once by id.
        List<FlowEntity> flowEntities = flowService.listByIds(flowNum.keySet());
        List<FlowVO> flowVOS = BeanMapper.mapList(flowEntities, FlowVO.class);
        flowVOS.forEach(t -> {
            Long id = t.getId();
            BigDecimal num = flowNum.get(id);
            if (outEffectiveON) {//出库审核 回退锁定
                // For an approved bill the quantity moves from delivered back to locked on the
                // flow, and its remaining stock is not touched.
                BigDecimal outLockNum = ComputeUtil.safeAdd(t.getOutLockNum(), num);
                t.setOutLockNum(outLockNum);
                BigDecimal outNum1 = ComputeUtil.safeSub(t.getOutNum(), num);
                t.setOutNum(outNum1);
            } else {//出库弃审 释放锁定
                // Releasing lowers the flow's lock, raises its remaining quantity and recomputes
                // its remaining amounts at the flow's price, so 6 remaining at 2.00 plus 4
                // released gives 10 and 20.00.
                BigDecimal outLockNum = ComputeUtil.safeSub(t.getOutLockNum(), num);
                t.setOutLockNum(outLockNum);
                BigDecimal surplusNumNew = ComputeUtil.safeAdd(t.getSurplusNum(), num);
                t.setSurplusNum(surplusNumNew);
                BigDecimal taxMny = ComputeUtil.safeMultiply(surplusNumNew, t.getTaxPrice());
                t.setSurplusTaxMny(taxMny);
                BigDecimal mny = ComputeUtil.safeMultiply(surplusNumNew, t.getPrice());
                t.setSurplusMny(mny);
            }
            // The flag follows the remaining quantity: equal to the flow's original num means
            // usable, zero means finished, anything else means in use; a flow of 10 with 10, 0 or
            // 4 remaining becomes usable, finished or in use.
            if (ComputeUtil.equals(t.getSurplusNum(), t.getNum())) {
                t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEABLE);
            } else if (ComputeUtil.isEmpty(t.getSurplusNum())) {
                t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USE_FINISH);
            } else {
                t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEING);
            }
        });
        calculateVO.setUpdateFlowVOList(flowVOS);
        QueryWrapper<SurplusEntity> queryWrapper = new QueryWrapper<>();
        // Both filters are lists, so the query can return store and material pairs that no link
        // touched; those rows find no accumulator and are returned unchanged.
        queryWrapper.in("store_id", storeIds);
        queryWrapper.in("material_id", materialIds);
        List<SurplusEntity> list = this.list(queryWrapper);
        List<SurplusVO> surplusVOS = BeanMapper.mapList(list, SurplusVO.class);
        surplusVOS.forEach(t -> {
            String key = String.valueOf(t.getStoreId()) + t.getMaterialId();
            SurplusVO surplusVO = surplusNum.get(key);
            if (surplusVO != null) {
                BigDecimal _surplusNum = surplusVO.getSurplusNum();
                if (outEffectiveON) {
                    // Approved case: the balance gains locked quantity and locked amounts equal to
                    // what was delivered, while remaining stock stays as stored.
                    BigDecimal outLockNum = ComputeUtil.safeAdd(t.getOutLockNum(), _surplusNum);
                    t.setOutLockNum(outLockNum);
                    t.setOutLockMny((ComputeUtil.safeAdd(t.getOutLockMny(), surplusVO.getSurplusMny())));
                    t.setOutLockTaxMny(ComputeUtil.safeAdd(t.getOutLockTaxMny(), surplusVO.getSurplusTaxMny()));
                } else {
                    // Release case: quantity and amounts leave the lock and return to remaining
                    // stock, each adjusted by the accumulated figures.
                    BigDecimal outLockNum = ComputeUtil.safeSub(t.getOutLockNum(), _surplusNum);
                    t.setOutLockNum(outLockNum);
                    BigDecimal surplusNumNew = ComputeUtil.safeAdd(t.getSurplusNum(), _surplusNum);
                    t.setSurplusNum(surplusNumNew);
                    BigDecimal taxMny = ComputeUtil.safeAdd(surplusVO.getSurplusTaxMny(), t.getSurplusTaxMny());
                    t.setSurplusTaxMny(taxMny);
                    BigDecimal mny = ComputeUtil.safeAdd(surplusVO.getSurplusMny(), t.getSurplusMny());
                    t.setSurplusMny(mny);
                    t.setOutLockMny((ComputeUtil.safeSub(t.getOutLockMny(), surplusVO.getSurplusMny())));
                    t.setOutLockTaxMny(ComputeUtil.safeSub(t.getOutLockTaxMny(), surplusVO.getSurplusTaxMny()));
                }
            }
        });
        // Every loaded balance row is returned, changed or not.
        calculateVO.setUpdateSurplusVOList(surplusVOS);
        return calculateVO;
    }

    /**
     * Follows the same steps as useCalculate, but values each allocation by the flow's net amount
     * and records purchase amounts as well. A flow's net unit price is its net amount divided by
     * its remaining quantity before the lock, the locked part takes that share of the net amount,
     * and each link carries net and purchase totals. The per-line summary takes its prices from
     * net amounts and its tax from purchase amounts.
     */
    @Override
    public UseCalculateVO useTurnCalculate(StoreManageVO storeManageVO) {
        Long storeId = storeManageVO.getStoreId();
        List<FlowVO> flowVOList = storeManageVO.getFlowVOList();
        // As in useCalculate, only the material ids of this VO are used.
        SurplusUpdateVO surplusUpdateVO = StoreManageUtil.getSurplusUpdateVO(storeId, flowVOList, false);
        Long sourceId = storeManageVO.getSourceId();
        List<FlowVO> flowUpdateList = new ArrayList<>();
        Map<String, InOutVO> inOutUpdateMap = new HashMap<>();
        Map<Long, SurplusVO> surplusUpdateMap = new HashMap<>();
        //查询仓库中对应物资的可用库存
        QueryWrapper<SurplusEntity> surplusEntityQueryWrapper = new QueryWrapper<>();
        surplusEntityQueryWrapper.eq("store_id", storeId);
        surplusEntityQueryWrapper.in("material_id", surplusUpdateVO.getMaterialIds());
        List<SurplusEntity> surplusEntities = surplusService.list(surplusEntityQueryWrapper);
        List<SurplusVO> surplusVOS = BeanMapper.mapList(surplusEntities, SurplusVO.class);
        surplusVOS.forEach(t -> {
            SurplusVO vo = surplusUpdateMap.put(t.getMaterialId(), t);
        });
        //如果是修改情况，则重新计算
        List<InOutVO> inOutVOs = null;
        Map<Long, BigDecimal> lockNum = new HashMap<>();
        // Loading the edited bill's links and per-material lock totals works exactly as in
        // useCalculate.
        if (sourceId != null) {
            QueryWrapper<InOutEntity> inOutEntityQueryWrapper = new QueryWrapper<>();
            inOutEntityQueryWrapper.eq("out_bill_id", sourceId);
            List<InOutEntity> inOutEntities = inOutService.list(inOutEntityQueryWrapper);
            inOutVOs = BeanMapper.mapList(inOutEntities, InOutVO.class);
            inOutVOs.forEach(t -> {
                inOutUpdateMap.put(t.getMaterialId() + String.valueOf(t.getInFlowId()), t);
                //出库锁定数量
                Long materialId = t.getMaterialId();
                BigDecimal lock = lockNum.get(materialId);
                lockNum.put(materialId, ComputeUtil.safeAdd(lock, t.getOutLockNum()));
            });
        }
        //1.按照同仓库同物资分组出入数据，表体行数据可能会有相同物资
        HashMap<Long, InOutVO> materialNumMap = new HashMap<>();//按照物资id分组数据
        // Lines are grouped per material as in useCalculate; deleted lines count as 0, and a line
        // without an id receives one that the caller keeps.
        for (FlowVO flowVO : flowVOList) {
            String rowState = flowVO.getRowState(); //行状态
            Long materialId = flowVO.getMaterialId(); // 物资id
            BigDecimal itemNum = flowVO.getNum(); // 数量
            if ("del".equals(rowState)) {
                itemNum = BigDecimal.ZERO;
            }
            InOutVO inOutVO = materialNumMap.get(materialId);
            if (null == inOutVO) {//按照物资id分组
                inOutVO = new InOutVO();
                inOutVO.setInOutType(flowVO.getInOutType());
                inOutVO.setInOutTypeName(flowVO.getInOutTypeName());
                inOutVO.setOutStoreId(flowVO.getStoreId());
                inOutVO.setOutStoreName(flowVO.getStoreName());
                inOutVO.setOutProjectId(flowVO.getProjectId());
                inOutVO.setOutProjectName(flowVO.getProjectName());
                if (flowVO.getId() == null) {
                    flowVO.setId(IdWorker.getId());
                }
                inOutVO.setOutFlowId(flowVO.getId());
                inOutVO.setOutLockNum(itemNum);
                inOutVO.setOutBillDetailId(flowVO.getSourceDetailId());
                inOutVO.setOutBillId(flowVO.getSourceId());
                inOutVO.setOutBillCode(flowVO.getSourceBillCode());
                inOutVO.setMaterialId(flowVO.getMaterialId());
                inOutVO.setOutDate(flowVO.getSourceBillDate());
                inOutVO.setPickUnitId(flowVO.getPickUnitId());
                inOutVO.setPickUnitName(flowVO.getPickUnitName());
                inOutVO.setPickContractId(flowVO.getPickContractId());
                inOutVO.setPickContractName(flowVO.getPickContractName());
            } else {//已有数据，合并相同物资的数量
                BigDecimal sumNum = ComputeUtil.safeAdd(inOutVO.getOutLockNum(), itemNum);
                inOutVO.setOutLockNum(sumNum);
            }
            materialNumMap.put(materialId, inOutVO);
        }

        //2.将仓库中可使用的库存查出
        QueryWrapper<FlowEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("store_id", storeId);
        queryWrapper.in("material_id", surplusUpdateVO.getMaterialIds());
        queryWrapper.eq("effective_state", StoreCommonConsts.YES);
        queryWrapper.in("out_use_flag", Arrays.asList(StoreCommonConsts.UseOutFlag.USEABLE, StoreCommonConsts.UseOutFlag.USEING));
        queryWrapper.orderByAsc("material_id", "source_bill_date");
        List<FlowEntity> instoreList = flowService.list(queryWrapper);
        Map<Long, List<FlowEntity>> instoreNumMap = instoreList.stream().collect(Collectors.groupingBy(FlowEntity::getMaterialId));

        //3.校验合并分组后的出入数量与库存的数量
        Iterator<Long> it = materialNumMap.keySet().iterator();
        while (it.hasNext()) {
            Long materialId = it.next();//获取当前物资输入
            InOutVO outInOut = materialNumMap.get(materialId);//当前物资的出入数据
            BigDecimal outLockNum = outInOut.getOutLockNum();//获取当前出库锁定数量
            // Same signed difference between the new total and what the bill already locked.
            BigDecimal changOutNum = ComputeUtil.safeSub(outLockNum, lockNum.get(materialId));//本次变化量
            BigDecimal changOutMny = BigDecimal.ZERO;//锁定金额
            BigDecimal changOutTaxMny = BigDecimal.ZERO;//锁定含税金额
            if (!ComputeUtil.equals(changOutNum, BigDecimal.ZERO)) {//本次变化量不为0说明需要更新库存
                SurplusVO surplusVO = surplusUpdateMap.get(materialId);//获取当前物资的库存数据
                BigDecimal surplusNumStore = ComputeUtil.safeSub(surplusVO.getSurplusNum(), changOutNum);//期新库存期末余量
                surplusVO.setSurplusNum(surplusNumStore);
                BigDecimal newOutLockNum = ComputeUtil.safeAdd(surplusVO.getOutLockNum(), changOutNum);//库存新锁定数量
                surplusVO.setOutLockNum(newOutLockNum);
                //大于0说明需要增加锁定，需要重新去分配流水
                if (ComputeUtil.isGreaterThan(changOutNum, BigDecimal.ZERO)) {
                    List<FlowEntity> flowEntities = instoreNumMap.get(materialId);//入库的流水
                    flowEntities.sort(Comparator.comparingLong((FlowEntity o) -> o.getSourceBillDate().getTime()).thenComparingLong(n -> n.getEffectiveDate().getTime()));
                    boolean breakFlag = false;//可以使用完成标记位
                    for (FlowEntity flowEntity : flowEntities) {
                        InOutVO newInOutVO = new InOutVO();
                        FlowVO flow = BeanMapper.map(flowEntity, FlowVO.class);
                        BigDecimal surplusNum = flow.getSurplusNum();
                        // The net price is taken before the flow changes: a flow with 10 remaining
                        // and net 200 has a net price of 20, and these values stay fixed for this
                        // flow in the branch below.
                        BigDecimal netMny = flow.getNetMny();
                        BigDecimal netTaxMny = flow.getNetTaxMny();
                        BigDecimal netPrice = ComputeUtil.safeDiv(netMny, surplusNum);
                        BigDecimal netTaxPrice = ComputeUtil.safeDiv(netTaxMny, surplusNum);
                        BigDecimal thisLockNum = BigDecimal.ZERO;//本次锁定数量
                        BigDecimal thisLockNetMny = BigDecimal.ZERO;//本次锁定净值金额
                        BigDecimal thisLockNetTaxMny = BigDecimal.ZERO;//本次锁定净值含税金额
                        BigDecimal thisLockPurchaseMny = BigDecimal.ZERO;//本次锁定采购金额
                        BigDecimal thisLockPurchaseTaxMny = BigDecimal.ZERO;//本次锁定采购含税金额
                        // A whole take moves the flow's full net amount into the lock, and a
                        // partial take of 4 from that flow locks 80 and leaves 6 remaining. The
                        // flow's surplusMny is not recomputed in this method.
                        if (ComputeUtil.isGreaterOrEqual(changOutNum, surplusNum)) {//本次变化量大于等于存货量
                            thisLockNum = surplusNum;
                            thisLockNetMny = netMny;
                            thisLockNetTaxMny = netTaxMny;
                            flow.setNetMny(BigDecimal.ZERO);
                            flow.setNetTaxMny(BigDecimal.ZERO);
                            flow.setSurplusNum(BigDecimal.ZERO);
                            flow.setOutLockNum(ComputeUtil.safeAdd(flow.getOutLockNum(), thisLockNum));
                            flow.setOutUseFlag(StoreCommonConsts.UseOutFlag.USE_FINISH);
                            changOutNum = ComputeUtil.safeSub(changOutNum, thisLockNum);
                        } else {
                            thisLockNum = changOutNum;
                            surplusNum = ComputeUtil.safeSub(surplusNum, changOutNum);
                            thisLockNetMny = ComputeUtil.safeMultiply(thisLockNum, netPrice);
                            thisLockNetTaxMny = ComputeUtil.safeMultiply(thisLockNum, netTaxPrice);
                            flow.setSurplusNum(surplusNum);
                            flow.setOutLockNum(ComputeUtil.safeAdd(flow.getOutLockNum(), thisLockNum));
                            flow.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEING);
                            changOutNum = BigDecimal.ZERO;
                        }
                        // Purchase amounts use the prices of the flow as read from the database: 4
                        // at a purchase price of 25 gives 100.
                        thisLockPurchaseMny = ComputeUtil.safeMultiply(thisLockNum, flowEntity.getPurchasePrice());
                        thisLockPurchaseTaxMny = ComputeUtil.safeMultiply(thisLockNum, flowEntity.getPurchaseTaxPrice());
                        // Runs for both branches: after a whole take the net amount is 200 - 200 =
                        // 0, matching the zeroing above, and after the partial take it is 200 - 80
                        // = 120.
                        flow.setNetMny(ComputeUtil.safeSub(netMny, thisLockNetMny));
                        flow.setNetTaxMny(ComputeUtil.safeSub(netTaxMny, thisLockNetTaxMny));

                        breakFlag = ComputeUtil.isEmpty(changOutNum);
                        FlowVO flowVO = BeanMapper.map(flow, FlowVO.class);
                        flowUpdateList.add(flowVO);
                        //拼装出入关系
                        String inOutKey = materialId + String.valueOf(flow.getId());
                        InOutVO inOutVO = inOutUpdateMap.get(inOutKey);
                        // An existing link gets quantity, net and purchase amounts added, and its
                        // prices are reset to net amount over locked quantity: 80 plus 40 over 4
                        // plus 2 gives 20.
                        if (inOutVO != null) {
                            BigDecimal newThisLockNum = ComputeUtil.safeAdd(thisLockNum, inOutVO.getOutLockNum());
                            inOutVO.setOutLockNum(newThisLockNum);
                            BigDecimal newThisLockNetMny = ComputeUtil.safeAdd(thisLockNetMny, inOutVO.getOutNetMny());
                            inOutVO.setOutNetMny(newThisLockNetMny);
                            BigDecimal newThisLockNetTaxMny = ComputeUtil.safeAdd(thisLockNetTaxMny, inOutVO.getOutNetTaxMny());
                            inOutVO.setOutNetTaxMny(newThisLockNetTaxMny);
                            BigDecimal newThisLockPurchaseMny = ComputeUtil.safeAdd(thisLockPurchaseMny, inOutVO.getPurchaseMny());
                            inOutVO.setPurchaseMny(newThisLockPurchaseMny);
                            BigDecimal newThisLockPurchaseTaxMny = ComputeUtil.safeAdd(thisLockPurchaseTaxMny, inOutVO.getPurchaseTaxMny());
                            inOutVO.setPurchaseTaxMny(newThisLockPurchaseTaxMny);
                            inOutVO.setPrice(ComputeUtil.safeDiv(inOutVO.getOutNetMny(), inOutVO.getOutLockNum()));
                            inOutVO.setTaxPrice(ComputeUtil.safeDiv(inOutVO.getOutNetTaxMny(), inOutVO.getOutLockNum()));
                            newInOutVO = BeanMapper.map(inOutVO, InOutVO.class);
                        } else {
                            // Otherwise StoreManageUtil.getTurnInOutVO builds a new link from the
                            // flow, the pending material link and the quantity, net and purchase
                            // amounts just locked.
                            newInOutVO = StoreManageUtil.getTurnInOutVO(flow, outInOut, thisLockNum, thisLockNetMny, thisLockNetTaxMny, thisLockPurchaseMny, thisLockPurchaseTaxMny);
                        }
                        inOutUpdateMap.put(inOutKey, newInOutVO);
                        //增加库存锁定金额
                        changOutMny = ComputeUtil.safeAdd(changOutMny, thisLockNetMny);
                        changOutTaxMny = ComputeUtil.safeAdd(changOutTaxMny, thisLockNetTaxMny);
                        if (breakFlag) {
                            break;
                        }
                    }
                } else {//说明变化量为负数，表示本次减少锁定，需要扣减或者回退流水
                    // Release reads the bill's linked flows for this material with the newest
                    // effective date first, as in useCalculate.
                    List<Long> inFlowIds = inOutVOs.stream().map(t -> t.getInFlowId()).collect(Collectors.toList());
                    QueryWrapper<FlowEntity> inFlowQueryWrapper = new QueryWrapper<>();
                    inFlowQueryWrapper.in("id", inFlowIds);
                    inFlowQueryWrapper.eq("material_id", materialId);
                    inFlowQueryWrapper.orderByDesc("material_id", "effective_date");
                    List<FlowEntity> inFlowList = flowService.list(inFlowQueryWrapper);
                    Map<Long, List<FlowEntity>> inFlowMap = inFlowList.stream().collect(Collectors.groupingBy(FlowEntity::getMaterialId));
                    List<FlowEntity> flowEntities = inFlowMap.get(materialId);
                    boolean useBreakFlag = false;
                    BigDecimal changOutNumZS = ComputeUtil.safeSub(BigDecimal.ZERO, changOutNum);
                    for (FlowEntity flowEntity : flowEntities) {
                        FlowVO useFlow = BeanMapper.map(flowEntity, FlowVO.class);
                        BigDecimal surplusNum = useFlow.getSurplusNum();//存货数量
                        BigDecimal useLockNum = useFlow.getOutLockNum();//领用锁定数量
                        BigDecimal netMny = useFlow.getNetMny();
                        BigDecimal netTaxMny = useFlow.getNetTaxMny();
                        // The release uses the flow's net price before release; with 6 remaining
                        // and net 120 that is 20.
                        BigDecimal netPrice = ComputeUtil.safeDiv(netMny, surplusNum);
                        BigDecimal netTaxPrice = ComputeUtil.safeDiv(netTaxMny, surplusNum);
                        BigDecimal thisUnUseLockNum = null;
                        // Same split as useCalculate: the flow's whole lock is released while the
                        // remaining release covers it, otherwise only the remaining release, which
                        // ends the loop.
                        boolean isBackUseAll = ComputeUtil.isGreaterOrEqual(changOutNumZS, useLockNum);
                        if (isBackUseAll) {//重新锁定量大于等于本次需要回退的锁定量
                            thisUnUseLockNum = useLockNum; //本条存货需锁定量
                            changOutNumZS = ComputeUtil.safeSub(changOutNumZS, useLockNum);//剩余需锁定量
                        } else {//重新锁定量小于本次需要回退的锁定量
                            useBreakFlag = true;//已经完成所有锁定
                            thisUnUseLockNum = changOutNumZS;
                        }
                        BigDecimal surLockNum = ComputeUtil.safeSub(useLockNum, thisUnUseLockNum);
                        useFlow.setOutLockNum(surLockNum);
                        BigDecimal surNum = ComputeUtil.safeAdd(surplusNum, thisUnUseLockNum);
                        useFlow.setSurplusNum(surNum);
                        String inOutKey = materialId + String.valueOf(useFlow.getId());
                        InOutVO inOutVO = inOutUpdateMap.get(inOutKey);
                        if (inOutVO != null) {
                            BigDecimal newThisLockNum = ComputeUtil.safeSub(inOutVO.getOutLockNum(), thisUnUseLockNum);
                            // A fully released link is marked dr 1, and its whole net amount
                            // returns to the flow and comes off the lock amounts, so the values
                            // the link recorded are given back as they stand rather than
                            // recomputed.
                            if (ComputeUtil.isEmpty(newThisLockNum)) {
                                inOutVO.setDr(1);
                                useFlow.setNetMny(ComputeUtil.safeAdd(useFlow.getNetMny(), inOutVO.getOutNetMny()));
                                useFlow.setNetTaxMny(ComputeUtil.safeAdd(useFlow.getNetTaxMny(), inOutVO.getOutNetTaxMny()));
                                changOutMny = ComputeUtil.safeSub(changOutMny, inOutVO.getOutNetMny());
                                changOutTaxMny = ComputeUtil.safeSub(changOutTaxMny, inOutVO.getOutNetTaxMny());

                            } else {
                                // A partly released link has its net amounts rescaled to the
                                // quantity still locked at the flow's net price, and the
                                // difference returns to the flow. Example: a link locking 6 with
                                // net 120 and 2 released, at a net price of 20, keeps 4 and 80,
                                // and 40 goes back.
                                BigDecimal newNetMny = ComputeUtil.safeMultiply(newThisLockNum, netPrice);
                                BigDecimal newNetTaxMny = ComputeUtil.safeMultiply(newThisLockNum, netTaxPrice);
                                BigDecimal unUseNetMny = ComputeUtil.safeSub(inOutVO.getOutNetMny(), newNetMny);
                                BigDecimal unUseNetTaxMny = ComputeUtil.safeSub(inOutVO.getOutNetTaxMny(), newNetTaxMny);
                                inOutVO.setOutLockNum(newThisLockNum);
                                inOutVO.setOutNetMny(newNetMny);
                                inOutVO.setOutNetTaxMny(newNetTaxMny);
                                // Purchase amounts are recomputed from the quantity still locked
                                // and the flow's purchase prices.
                                inOutVO.setPurchaseTaxMny(ComputeUtil.safeMultiply(newThisLockNum, useFlow.getPurchaseTaxPrice()));
                                inOutVO.setPurchaseMny(ComputeUtil.safeMultiply(newThisLockNum, useFlow.getPurchasePrice()));
                                useFlow.setNetMny(ComputeUtil.safeAdd(useFlow.getNetMny(), unUseNetMny));
                                useFlow.setNetTaxMny(ComputeUtil.safeAdd(useFlow.getNetTaxMny(), unUseNetTaxMny));
                                changOutMny = ComputeUtil.safeSub(changOutMny, unUseNetMny);
                                changOutTaxMny = ComputeUtil.safeSub(changOutTaxMny, unUseNetTaxMny);
                            }
                        }
                        // Usable when nothing is delivered out or locked, otherwise in use, as in
                        // useCalculate.
                        if (ComputeUtil.isEmpty(useFlow.getOutNum()) && ComputeUtil.isEmpty(useFlow.getOutLockNum())) {
                            useFlow.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEABLE);
                        } else {
                            useFlow.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEING);
                        }
                        // The flow is added after the link step because that step changes the
                        // flow's net amounts.
                        flowUpdateList.add(useFlow);
                        if (useBreakFlag) {
                            break;
                        }
                    }
                }
                // As in useCalculate, lock amounts carry this call's change while remaining
                // amounts are reduced by it.
                surplusVO.setOutLockMny(changOutMny);
                surplusVO.setOutLockTaxMny(changOutTaxMny);
                surplusVO.setSurplusMny(ComputeUtil.safeSub(surplusVO.getSurplusMny(), changOutMny));
                surplusVO.setSurplusTaxMny(ComputeUtil.safeSub(surplusVO.getSurplusTaxMny(), changOutTaxMny));
            }
        }

        List<UseMaterialPriceVO> useMaterialPriceVOList = BeanMapper.mapList(flowVOList, UseMaterialPriceVO.class);//按照原入参行数量返回
        ArrayList<InOutVO> newInOutVOList = new ArrayList<>(inOutUpdateMap.values());//出入关系
        Map<Long, List<InOutVO>> newInOutMap = newInOutVOList.stream().collect(Collectors.groupingBy(InOutVO::getMaterialId));
        // Each line gets the net totals of its material's live links as mny and taxMny and the
        // purchase totals as purchaseMny and purchaseTaxMny, each divided by the line's quantity
        // for the matching price. Example: net 120 and purchase 150 for a line of 6 give a price
        // of 20 and a purchase price of 25.
        useMaterialPriceVOList.forEach(t -> {
            //按物资id汇总出入关系的金额
            List<InOutVO> inOutVOS1 = newInOutMap.get(t.getMaterialId());
            if (CollectionUtils.isNotEmpty(inOutVOS1)) {
                BigDecimal mny = null;
                BigDecimal taxMny = null;
                BigDecimal tax = null;
                BigDecimal purchaseMny = null;
                BigDecimal purchaseTaxMny = null;
                for (InOutVO in : inOutVOS1) {
                    BigDecimal addMny = in.getOutNetMny();
                    BigDecimal addTaxMny = in.getOutNetTaxMny();
                    // Links marked dr 1 by the release step add nothing to the line.
                    if (in.getDr() == 1) {
                        continue;
                    }
                    mny = ComputeUtil.safeAdd(addMny, mny);
                    taxMny = ComputeUtil.safeAdd(addTaxMny, taxMny);
                    purchaseMny = ComputeUtil.safeAdd(in.getPurchaseMny(), purchaseMny);
                    purchaseTaxMny = ComputeUtil.safeAdd(in.getPurchaseTaxMny(), purchaseTaxMny);
                    // Tax here comes from the purchase amounts, not the net ones: a purchase taxed
                    // total of 169.5 less 150 gives 19.5.
                    tax = ComputeUtil.safeSub(purchaseTaxMny, purchaseMny);
                }
                t.setTax(tax);
                t.setMny(mny);
                t.setTaxMny(taxMny);
                t.setPurchaseMny(purchaseMny);//保存采购价
                t.setPurchaseTaxMny(purchaseTaxMny);
                BigDecimal price = ComputeUtil.safeDiv(t.getMny(), t.getNum());
                BigDecimal taxPrice = ComputeUtil.safeDiv(t.getTaxMny(), t.getNum());
                t.setPrice(price);
                t.setTaxPrice(taxPrice);
                BigDecimal purchasePrice = ComputeUtil.safeDiv(t.getPurchaseMny(), t.getNum());
                BigDecimal purchaseTaxPrice = ComputeUtil.safeDiv(t.getPurchaseTaxMny(), t.getNum());
                t.setPurchasePrice(purchasePrice);
                t.setPurchaseTaxPrice(purchaseTaxPrice);
            }
        });
        // Returned unsaved, in the same shape as useCalculate.
        UseCalculateVO calculateVO = new UseCalculateVO();
        calculateVO.setStoreManageVO(storeManageVO);
        calculateVO.setUpdateFlowVOList(flowUpdateList);
        calculateVO.setUpdateInOutVOList(newInOutVOList);
        calculateVO.setUpdateSurplusVOList(new ArrayList<>(surplusUpdateMap.values()));
        calculateVO.setUseMaterialPriceVOList(useMaterialPriceVOList);
        return calculateVO;
    }

    /**
     * Builds the reverse of net-valued outbound links, like outRollBackByInOut, but moves the
     * links' net amounts instead of quantity-times-price amounts. In approved mode the delivered
     * quantity and delivered net amounts on each flow go back to locked; in release mode locked
     * quantity and net amounts return to the flow's remaining stock. The same return-to-store
     * check stops approved rollback with an error message.
     */
    @Override
    public UseCalculateVO turnOutRollBackByInOut(StoreManageVO storeManageVO, Boolean outEffectiveON) {
        UseCalculateVO calculateVO = new UseCalculateVO();
        //1.当前单据的出入要回退
        List<Long> sourceIdsForRollBack = storeManageVO.getSourceIdsForRollBack();
        QueryWrapper<InOutEntity> inOutEntityQueryWrapper = new QueryWrapper<>();
        inOutEntityQueryWrapper.in("out_bill_id", sourceIdsForRollBack);
        List<InOutEntity> inOutEntities = inOutService.list(inOutEntityQueryWrapper);
        List<InOutVO> inOutVOs = BeanMapper.mapList(inOutEntities, InOutVO.class);
        // flowNum holds one InOutVO per inbound flow, using its num field for quantity and its net
        // fields for the summed net amounts of all links on that flow.
        Map<Long, InOutVO> flowNum = new HashMap<>();
        Map<String, SurplusVO> surplusNum = new HashMap<>();
        ArrayList<Long> storeIds = new ArrayList<>();
        ArrayList<Long> materialIds = new ArrayList<>();
        for (InOutVO t : inOutVOs) {
            Long inFlowId = t.getInFlowId();
            // The accumulator is fetched before it exists in the map, so each flow's first link
            // starts a new one.
            InOutVO inOutVO = flowNum.get(inFlowId);
            if (inOutVO == null) {
                inOutVO = new InOutVO();
            }
            BigDecimal _num = inOutVO.getNum();
            Long storeId = t.getInStoreId();
            Long materialId = t.getMaterialId();
            String surplusKey = String.valueOf(storeId) + materialId;
            storeIds.add(storeId);
            materialIds.add(materialId);
            SurplusVO surplusUpdateVO = surplusNum.get(surplusKey);
            if (surplusUpdateVO == null) {
                surplusUpdateVO = new SurplusVO();
            }
            BigDecimal surNum = surplusUpdateVO.getSurplusNum();
            BigDecimal surMny = surplusUpdateVO.getSurplusMny();
            BigDecimal surTaxMny = surplusUpdateVO.getSurplusTaxMny();
            // Same approved-mode check and link changes as outRollBackByInOut.
            if (outEffectiveON) {//出库审核 回退锁定
                BigDecimal returnStoreNum = t.getReturnStoreNum();
                if (ComputeUtil.isNotEmpty(returnStoreNum)) {
                    calculateVO.setErrorMsg("单据已发生退库业务,不允许弃审!");
                    return calculateVO;
                }
                BigDecimal outNum = t.getOutNum();
                _num = ComputeUtil.safeAdd(_num, outNum);
                surNum = ComputeUtil.safeAdd(surNum, outNum);
                BigDecimal addMny = ComputeUtil.safeMultiply(outNum, t.getPrice());
                surMny = ComputeUtil.safeAdd(surMny, addMny);
                BigDecimal addTaxMny = ComputeUtil.safeMultiply(outNum, t.getTaxPrice());
                surTaxMny = ComputeUtil.safeAdd(surTaxMny, addTaxMny);
                t.setOutLockNum(outNum);
                t.setOutNum(BigDecimal.ZERO);
                t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEING);
            } else {
                _num = ComputeUtil.safeAdd(_num, t.getOutLockNum());
                surNum = ComputeUtil.safeAdd(surNum, t.getOutLockNum());
                BigDecimal addMny = ComputeUtil.safeMultiply(t.getOutLockNum(), t.getPrice());
                surMny = ComputeUtil.safeAdd(surMny, addMny);
                BigDecimal addTaxMny = ComputeUtil.safeMultiply(t.getOutLockNum(), t.getTaxPrice());
                surTaxMny = ComputeUtil.safeAdd(surTaxMny, addTaxMny);
            }
            // Example: two links on one flow with quantities 4 and 2 and net 80 and 40 leave num 6
            // and net 120 in the flow's accumulator.
            inOutVO.setNum(_num);
            inOutVO.setOutNetMny(ComputeUtil.safeAdd(inOutVO.getOutNetMny(), t.getOutNetMny()));
            inOutVO.setOutNetTaxMny(ComputeUtil.safeAdd(inOutVO.getOutNetTaxMny(), t.getOutNetTaxMny()));
            flowNum.put(inFlowId, inOutVO);
            surplusUpdateVO.setSurplusNum(surNum);
            // The balance accumulator's amounts are set here from the links' net amounts, so the
            // price-based surMny and surTaxMny worked out above do not reach it.
            surplusUpdateVO.setSurplusMny(ComputeUtil.safeAdd(surplusUpdateVO.getSurplusMny(), t.getOutNetMny()));
            surplusUpdateVO.setSurplusTaxMny(ComputeUtil.safeAdd(surplusUpdateVO.getSurplusTaxMny(), t.getOutNetTaxMny()));
            surplusNum.put(surplusKey, surplusUpdateVO);
        }
        calculateVO.setUpdateInOutVOList(inOutVOs);
        // Loads each affected flow once by id.
        List<FlowEntity> flowEntities = flowService.listByIds(flowNum.keySet());
        List<FlowVO> flowVOS = BeanMapper.mapList(flowEntities, FlowVO.class);
        flowVOS.forEach(t -> {
            Long id = t.getId();
            InOutVO inOutVO1 = flowNum.get(id);
            BigDecimal num = inOutVO1.getNum();
            // Approved rollback: the flow's lock grows by the summed quantity, its delivered
            // quantity falls by it, and its delivered net amounts fall by the links' net totals.
            if (outEffectiveON) {//出库审核 回退锁定
                BigDecimal outLockNum = ComputeUtil.safeAdd(t.getOutLockNum(), num);
                t.setOutLockNum(outLockNum);
                BigDecimal outNum1 = ComputeUtil.safeSub(t.getOutNum(), num);
                t.setOutNum(outNum1);
                t.setOutNetMny(ComputeUtil.safeSub(t.getOutNetMny(), inOutVO1.getOutNetMny()));
                t.setOutNetTaxMny(ComputeUtil.safeSub(t.getOutNetTaxMny(), inOutVO1.getOutNetTaxMny()));

            } else {//出库弃审 释放锁定
                // Release: the lock shrinks, remaining quantity grows and the net amounts taken by
                // the links return to the flow, so net 120 plus 120 gives 240; remaining amounts
                // at price are not recomputed in this method.
                BigDecimal outLockNum = ComputeUtil.safeSub(t.getOutLockNum(), num);
                t.setOutLockNum(outLockNum);
                BigDecimal surplusNumNew = ComputeUtil.safeAdd(t.getSurplusNum(), num);
                t.setSurplusNum(surplusNumNew);
                t.setNetMny(ComputeUtil.safeAdd(t.getNetMny(), inOutVO1.getOutNetMny()));
                t.setNetTaxMny(ComputeUtil.safeAdd(t.getNetTaxMny(), inOutVO1.getOutNetTaxMny()));
            }
            // Same flag rule as outRollBackByInOut: remaining equal to the original num means
            // usable, zero finished, otherwise in use.
            if (ComputeUtil.equals((t.getSurplusNum()), t.getNum())) {
                t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEABLE);
            } else if (ComputeUtil.isEmpty(t.getSurplusNum())) {
                t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USE_FINISH);
            } else {
                t.setOutUseFlag(StoreCommonConsts.UseOutFlag.USEING);
            }
        });

        calculateVO.setUpdateFlowVOList(flowVOS);
        QueryWrapper<SurplusEntity> queryWrapper = new QueryWrapper<>();
        // Store and material lists combine as in outRollBackByInOut, and pairs without an
        // accumulator are skipped.
        queryWrapper.in("store_id", storeIds);
        queryWrapper.in("material_id", materialIds);
        List<SurplusEntity> list = this.list(queryWrapper);
        List<SurplusVO> surplusVOS = BeanMapper.mapList(list, SurplusVO.class);
        surplusVOS.forEach(t -> {
            String key = String.valueOf(t.getStoreId()) + t.getMaterialId();
            SurplusVO surplusVO = surplusNum.get(key);
            if (surplusVO == null) {
                return;
            }
            BigDecimal _surplusNum = surplusVO.getSurplusNum();
            // Balance rows change as in outRollBackByInOut, but the amounts applied are the net
            // totals gathered above.
            if (outEffectiveON) {
                BigDecimal outLockNum = ComputeUtil.safeAdd(t.getOutLockNum(), _surplusNum);
                t.setOutLockNum(outLockNum);
                t.setOutLockMny((ComputeUtil.safeAdd(t.getOutLockMny(), surplusVO.getSurplusMny())));
                t.setOutLockTaxMny(ComputeUtil.safeAdd(t.getOutLockTaxMny(), surplusVO.getSurplusTaxMny()));
            } else {
                BigDecimal outLockNum = ComputeUtil.safeSub(t.getOutLockNum(), _surplusNum);
                t.setOutLockNum(outLockNum);
                BigDecimal surplusNumNew = ComputeUtil.safeAdd(t.getSurplusNum(), _surplusNum);
                t.setSurplusNum(surplusNumNew);
                BigDecimal taxMny = ComputeUtil.safeAdd(surplusVO.getSurplusTaxMny(), t.getSurplusTaxMny());
                t.setSurplusTaxMny(taxMny);
                BigDecimal mny = ComputeUtil.safeAdd(surplusVO.getSurplusMny(), t.getSurplusMny());
                t.setSurplusMny(mny);
                t.setOutLockMny((ComputeUtil.safeSub(t.getOutLockMny(), surplusVO.getSurplusMny())));
                t.setOutLockTaxMny(ComputeUtil.safeSub(t.getOutLockTaxMny(), surplusVO.getSurplusTaxMny()));
            }
        });
        // Every loaded balance row is returned.
        calculateVO.setUpdateSurplusVOList(surplusVOS);
        return calculateVO;
    }

    /**
     * Validates an outbound document's lines against stock, allowing for what the same bill has
     * already locked when it is being edited. Without a source id, or when the bill has no
     * unapproved links, the lines as summarised by StoreManageUtil are checked directly; otherwise
     * each material is checked only for the quantity it needs beyond its earlier lock.
     */
    @Override
    public CommonResponse<SurplusUpdateVO> validateStoreSurplusByOutLock(StoreManageVO storeManageVO) {
        Long storeId = storeManageVO.getStoreId();
        Long sourceId = storeManageVO.getSourceId();
        List<FlowVO> flowVOList = storeManageVO.getFlowVOList();
        SurplusUpdateVO surplusUpdateVO = StoreManageUtil.getSurplusUpdateVO(storeId, flowVOList, false);
        //如果是修改情况，扣除原锁定数量后再进行校验
        List<InOutEntity> inOutEntityList = null;
        if (sourceId != null) {
            QueryWrapper<InOutEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("out_bill_id", sourceId);
            // Only links that are not yet effective count as the bill's earlier lock.
            queryWrapper.eq("effective_state", StoreCommonConsts.NO);
            inOutEntityList = inOutService.list(queryWrapper);
        }
        //如果有关联之前的出入数据，则进行更新
        if (CollectionUtils.isNotEmpty(inOutEntityList)) {
            //将本次关联出库单的出入数据按照物资id分组
            Map<Long, List<InOutEntity>> inOutMap = inOutEntityList.stream().collect(Collectors.groupingBy(InOutEntity::getMaterialId));
            Map<Long, BigDecimal> inOutNumMap = new HashMap<>();
            inOutMap.forEach((k, v) -> {
                // Sums the locked quantity of the bill's links per material, starting from zero.
                inOutNumMap.put(k, v.stream().map(inOut -> inOut.getOutLockNum()).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd));
            });
            HashMap<Long, SurplusVO> surplusValidateMap = new HashMap<>();
            for (FlowVO flowVO : flowVOList) {
                // Deleted lines are left out, so they neither need stock nor use up the earlier
                // lock.
                if (!"del".equals(flowVO.getRowState())) {
                    Long materialId = flowVO.getMaterialId();
                    SurplusVO surplusVO = surplusValidateMap.get(materialId);
                    // remove hands out each material's earlier lock once: with a lock of 5 and
                    // lines of 3 and 4, the first line needs 3 - 5 = -2, and the second line has
                    // no lock left to subtract from its 4.
                    BigDecimal oldNum = inOutNumMap.remove(materialId);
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
                        // The first line of a material starts its row by mapping the FlowVO, which
                        // supplies the material details used in the error message; surplusNum is
                        // then set to the extra need.
                        surplusVO = BeanMapper.map(flowVO, SurplusVO.class);
                        surplusVO.setSurplusNum(_num);
                        surplusVO.setOutLockNum(oldNum);
                    }
                    surplusValidateMap.put(materialId, surplusVO);
                }
            }
            // Materials that need no more than before are dropped from the check.
            surplusUpdateVO.setSurplusVOList(surplusValidateMap.values().stream().filter(v -> ComputeUtil.isGreaterThan(v.getSurplusNum(), BigDecimal.ZERO)).collect(Collectors.toList()));
        }
        // Both paths end in validateSurplus, so the result and error text are the same.
        return validateSurplus(surplusUpdateVO);
    }
    /**
     * Values remaining stock per material for one store. Each flow record of the tenant, parent
     * org and store for the given materials adds remaining quantity times purchase taxed price to
     * originalValueTax and its net taxed amount to netWorthTax; residualValueTax is then
     * originalValueTax times the material's residual rate from the amortization API divided by
     * 100. The input rows are updated in place and returned in a new list.
     */
    @Override
    public List<SurplusVO> storeMny(List<SurplusVO> surplusVOS,Long parentOrgId) {
        List<Long> materialIds=new ArrayList<>();
        Map<Long,SurplusVO>res=new HashMap<>();
        // The store of the first row is used for all rows, so the list must be non-empty and come
        // from one store.
        Long storeId=surplusVOS.get(0).getStoreId();
        // Rows are keyed by material; with two rows of the same material only the last one is
        // filled and returned.
        for (SurplusVO s: surplusVOS){
            materialIds.add(s.getMaterialId());
            res.put(s.getMaterialId(),s);
        }
        QueryParam param = new QueryParam();
        // The tenant comes from the invocation context, and only flows with dr 0 are read.
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        param.getParams().put("parentOrgId",new Parameter("eq",parentOrgId));
        param.getParams().put("storeId",new Parameter("eq",storeId));
        param.getParams().put("dr",new Parameter("eq",0));
        param.getParams().put("materialId",new Parameter("in",materialIds));
        List<FlowEntity> flowEntityList = flowService.queryList(param);
        BigDecimal num;
        BigDecimal purchaseTaxPrice;
        BigDecimal originalValueTax;
        BigDecimal netWorthTax;
        // Flows with no purchase taxed price or net taxed amount add zero for that figure.
        // Example: 10 remaining at 11.30 adds 113.00 to originalValueTax.
        for (FlowEntity fe:flowEntityList){
            num=ComputeUtil.safeAdd(fe.getOutLockNum(),fe.getSurplusNum());
            if (num==null){
                num=BigDecimal.ZERO;
            }
            purchaseTaxPrice=fe.getPurchaseTaxPrice()==null?BigDecimal.ZERO:fe.getPurchaseTaxPrice();
            originalValueTax=ComputeUtil.safeMultiply(fe.getSurplusNum(),purchaseTaxPrice);
            netWorthTax=fe.getNetTaxMny()==null?BigDecimal.ZERO:fe.getNetTaxMny();
            SurplusVO surplusVO=res.get(fe.getMaterialId());
            surplusVO.setOriginalValueTax(ComputeUtil.safeAdd(surplusVO.getOriginalValueTax(),originalValueTax));
            surplusVO.setNetWorthTax(ComputeUtil.safeAdd(surplusVO.getNetWorthTax(),netWorthTax));
            res.put(fe.getMaterialId(),surplusVO);
        }
        ResidualVO vo=new ResidualVO();
        vo.setOrgId(parentOrgId);
        vo.setMaterialIds(materialIds);
        // One call covers all materials for the parent org.
        CommonResponse<Map<Long, AmortizationVO>> commonResponse = amortizationApi.getResidualRate(vo);
        Map<Long, AmortizationVO> residualRate=new HashMap<>();
        if (commonResponse.isSuccess()){
           residualRate= commonResponse.getData();
            List<SurplusVO>resvo=new ArrayList<>(res.values());
            // An empty rate map leaves residualValueTax as mapped from the input; a non-empty one
            // sets it for every row, zero for materials without a rate. Example: originalValueTax
            // 1000 at a rate of 5 gives 50.
            if ( residualRate.size()>0){
                for (SurplusVO s: resvo){
                    if (residualRate.containsKey(s.getMaterialId())){
                        s.setResidualValueTax(ComputeUtil.safeMultiply(s.getOriginalValueTax(),ComputeUtil.safeDiv(residualRate.get(s.getMaterialId()).getResidualValueRate(),new BigDecimal(100))));
                    } else {
                        s.setResidualValueTax(BigDecimal.ZERO);
                    }
                }
            }
            return resvo;
        }else {
            // A failed rate lookup aborts the whole valuation.
            throw new BusinessException("查询残值率失败！");
        }
    }

    /**
     * Totals original value, net worth and residual value, all taxed, over a store's positive,
     * non-deleted balance rows by passing them to storeMny with the store's parent org, and writes
     * the totals onto the given StoreVO. A store with no such rows gets the StoreVO back
     * unchanged.
     */
    @Override
    public StoreVO getStoreMny(StoreVO vo){
        QueryWrapper<SurplusEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("store_id", vo.getId());
        queryWrapper.eq("dr", 0);
        queryWrapper.gt("surplus_num",0);
        List<SurplusEntity>list = super.list(queryWrapper);
        if (null!=list&&list.size()>0) {
            List<SurplusVO> vos = BeanMapper.mapList(list, SurplusVO.class);
            // storeMny reads the store id from the first row, which here is always the store of
            // vo.
            List<SurplusVO> surplusVOS = storeMny(vos, vo.getParentOrgId());
            BigDecimal totalOriginalValueTax = BigDecimal.ZERO;
            BigDecimal totalNetWorthTax = BigDecimal.ZERO;
            BigDecimal totalResidualValueTax = BigDecimal.ZERO;
            // Example: two rows with originalValueTax 113.00 and 50.00 give totalOriginalValueTax
            // 163.00.
            for (SurplusVO svo : surplusVOS) {
                totalOriginalValueTax = ComputeUtil.safeAdd(totalOriginalValueTax, svo.getOriginalValueTax());
                totalNetWorthTax = ComputeUtil.safeAdd(totalNetWorthTax, svo.getNetWorthTax());
                totalResidualValueTax = ComputeUtil.safeAdd(totalResidualValueTax, svo.getResidualValueTax());
            }
            vo.setTotalOriginalValueTax(totalOriginalValueTax);
            vo.setTotalNetWorthTax(totalNetWorthTax);
            vo.setTotalResidualValueTax(totalResidualValueTax);
        }
        // Returns the same StoreVO object that was passed in.
        return vo;
    }
}
