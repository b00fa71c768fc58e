/*
 * Builds daily dynamic inventory rows for materials and totals them over a period.
 * calculateMaterialDynamicIn walks each day from startDate to endDate. For each material in the
 * org's inventory records it asks the buy, consume and change services for that day's figures,
 * rolls the previous end balance forward, and saves one row per material that moved.
 * getOneDayAgoEntity supplies the previous balance: first from an in-memory map the loop fills as
 * it goes, then from saved rows, then from opening inventory. materialDynamicInTotal reads grouped
 * totals from the mapper and overlays period start and end balances taken from saved rows.
 */
package com.lorlalio.business.cost.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.cost.bean.MaterialBuyEntity;
import com.lorlalio.business.cost.bean.MaterialChangeEntity;
import com.lorlalio.business.cost.bean.MaterialConsumeEntity;
import com.lorlalio.business.cost.bean.MaterialDynamicInEntity;
import com.lorlalio.business.cost.bean.MaterialInventoryRecordEntity;
import com.lorlalio.business.cost.bean.MaterialStartInventoryEntity;
import com.lorlalio.business.cost.mapper.MaterialDynamicInMapper;
import com.lorlalio.business.cost.service.IMaterialBuyService;
import com.lorlalio.business.cost.service.IMaterialChangeService;
import com.lorlalio.business.cost.service.IMaterialConsumeService;
import com.lorlalio.business.cost.service.IMaterialDynamicInService;
import com.lorlalio.business.cost.service.IMaterialInventoryRecordService;
import com.lorlalio.business.cost.service.IMaterialStartInventoryService;
import com.lorlalio.business.cost.utils.DateUtils;
import com.lorlalio.business.cost.vo.MaterialDynamicInVO;
import com.lorlalio.business.cost.vo.TransFormVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("materialDynamicInService")
public class MaterialDynamicInServiceImpl extends BaseServiceImpl<MaterialDynamicInMapper, MaterialDynamicInEntity> implements IMaterialDynamicInService {
    /**
     * Source of the material list: each record for the org yields one material to process per day.
     */
    @Autowired
    IMaterialInventoryRecordService materialInventoryRecordService;

    /**
     * This bean's own service interface. The daily loop and the total query read rows, save rows
     * and look up previous balances through it rather than through this.
     */
    @Autowired
    IMaterialDynamicInService service;

    /**
     * Opening inventory, read only when a material has neither a balance in the run's map nor any
     * saved dynamic row.
     */
    @Autowired
    IMaterialStartInventoryService materialStartInventoryService;

    @Autowired
    IMaterialBuyService materialBuyService;

    @Autowired
    IMaterialConsumeService materialConsumeService;

    @Autowired
    IMaterialChangeService materialChangeService;

    /**
     * Used only for the grouped total query in materialDynamicInTotal.
     */
    @Autowired
    MaterialDynamicInMapper mapper;

    /**
     * synchronized locks this bean instance, so two runs through the same instance execute one
     * after the other and do not interleave their balance lookups and batch saves.
     */
    @Override
    public synchronized void calculateMaterialDynamicIn(Date startDate, Date endDate, Long orgId) {

        //1.查询所有的库存记录(材料id)
        QueryWrapper query = new QueryWrapper();
        // Only records of the given org are loaded; the buy and consume lookups below use each
        // record's own org id.
        query.eq("org_id", orgId);
        List<MaterialInventoryRecordEntity> list = materialInventoryRecordService.list(query);
        //2.查询材料开始时间结束时间之间的每一天
        int daysBetween = DateUtils.getDaysBetween(startDate, endDate);
        //上一天的动态数据
        Map<String, MaterialDynamicInEntity> map = new HashMap<>();
        // The bound is inclusive: with daysBetween 2 the loop runs for offsets 0, 1 and 2, so both
        // startDate and endDate are processed.
        for (int i = 0; i < daysBetween + 1; i++) {
            // With no inventory records every day is skipped and nothing is saved.
            if (!list.isEmpty()) {
                //当天的年 月 日
                Date date = DateUtils.getAddDays(startDate, i);
                //存放对象list
                List<MaterialDynamicInEntity> materialDynamicInEntities = new ArrayList<>();

                // A material gets a row for a day only if its bought, changed or consumed quantity
                // is non-zero, and all three getAccount results must be non-null for that check. A
                // quiet day saves nothing and leaves the map entry as it was, so the next active
                // day starts from the last active day's end. The same map is shared across
                // materials and days and is also passed to the consumption service.
                list.forEach(element -> {
                    //获取一天前的动态库存表
                    MaterialDynamicInEntity oneDayAgoEntity = service.getOneDayAgoEntity(element.getMaterialId(),map);
                    //调用买入统计接口
                    MaterialBuyEntity currentDateMaterialBuyEntity = materialBuyService.getCurrentDateMaterialBuyEntity(element.getMaterialId(), date, element.getOrgId());
                    //调用消耗接口

                    MaterialConsumeEntity currentDateMaterialConsumeEntity= materialConsumeService.getCurrentDateMaterialConsumeEntity(element.getMaterialId(), date, element.getOrgId(), map);

                    //调用变更接口
                    MaterialChangeEntity currentDateMaterialChangeEntity = materialChangeService.getCurrentDateMaterialChangeEntity(element.getMaterialId(), date);
                    //判断此材料有没有进行过变化的时候
                    if(currentDateMaterialBuyEntity.getAccount().compareTo(BigDecimal.ZERO)!=0||
                            currentDateMaterialChangeEntity.getAccount().compareTo(BigDecimal.ZERO)!=0||
                            currentDateMaterialConsumeEntity.getAccount().compareTo(BigDecimal.ZERO)!=0){
                        //期初数量
                        BigDecimal startAccount = oneDayAgoEntity == null ? BigDecimal.ZERO : oneDayAgoEntity.getEndInventoryAccount();
                        // Start amount comes from the same previous row as start quantity. End
                        // figures add buy and change and subtract consumption: start 10, buy 5,
                        // change 2, consume 4 gives an end quantity of 13, and amounts follow the
                        // same rule.
                        BigDecimal startAmount = oneDayAgoEntity == null ? BigDecimal.ZERO : oneDayAgoEntity.getEndInventoryAmount();
                        //期末数量 start + buy+change-consume
                        BigDecimal endAccount=startAccount.add(currentDateMaterialBuyEntity.getAccount())
                                .add(currentDateMaterialChangeEntity.getAccount())
                                .subtract(currentDateMaterialConsumeEntity.getAccount());
                        //期末金额
                        BigDecimal endAmount = startAmount.add(currentDateMaterialBuyEntity.getAmount())
                                .add(currentDateMaterialChangeEntity.getAmount())
                                .subtract(currentDateMaterialConsumeEntity.getAmount());
                        //链接库存记录表
                        TransFormVO vo = BeanMapper.map(element, TransFormVO.class);
                        // The record is mapped to TransFormVO and then to the new row, so the row
                        // takes whatever fields that two-step mapping carries; the date and every
                        // figure are set afterwards.
                        MaterialDynamicInEntity entity = BeanMapper.map(vo, MaterialDynamicInEntity.class);
                        // The day being processed, startDate plus i days.
                        entity.setDate(date);
                        //期初以及显示
                        entity.setStartInventoryAmount(startAmount);
                        entity.setStartInventoryAccount(startAccount);
                        // The unit price is amount over quantity at scale 2, rounded half up, or
                        // zero when the quantity is zero. For example, 1000 / 3 gives 333.33.
                        entity.setStartInventoryPrice(startAccount.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO
                                : startAmount.divide(startAccount,2, BigDecimal.ROUND_HALF_UP));
                        //期末的
                        entity.setEndInventoryAmount(endAmount);
                        entity.setEndInventoryAccount(endAccount);
                        // End unit price uses the same divide-or-zero rule as the start price, so
                        // an end quantity of zero gives price zero even when the end amount is,
                        // say, 50.
                        entity.setEndInventoryPrice(endAccount.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO
                                : endAmount.divide(endAccount,2, BigDecimal.ROUND_HALF_UP));

                        // The day's own movements are stored exactly as each service returned
                        // them, price included, without recomputation.
                        entity.setThisBuyAccount(currentDateMaterialBuyEntity.getAccount());
                        entity.setThisBuyAmount(currentDateMaterialBuyEntity.getAmount());
                        entity.setThisBuyPrice(currentDateMaterialBuyEntity.getPrice());

                        entity.setThisChangeAccount(currentDateMaterialChangeEntity.getAccount());
                        entity.setThisChangeAmount(currentDateMaterialChangeEntity.getAmount());
                        entity.setThisChangePrice(currentDateMaterialChangeEntity.getPrice());

                        entity.setThisConsumeAccount(currentDateMaterialConsumeEntity.getAccount());
                        entity.setThisConsumeAmount(currentDateMaterialConsumeEntity.getAmount());
                        entity.setThisConsumePrice(currentDateMaterialConsumeEntity.getPrice());
                        // Putting the row in the map makes it the previous balance for this
                        // material's next active day in this run, before anything is saved.
                        map.put(element.getMaterialId().toString(), entity);
                        materialDynamicInEntities.add(entity);
                    }
                });
                // One batch insert per day after all materials are processed; the list may be
                // empty when nothing moved.
                service.saveBatch(materialDynamicInEntities);
            }
        }
    }


    /**
     * Finds the balance a material's next day should start from. It looks in the run's map first.
     * On a miss it takes the saved row with the latest date for the material, with no bound
     * relative to the day being processed. If there is none, it builds an unsaved row from the
     * most recently created opening inventory. Returns null when all three are absent.
     */
    @Override
    public MaterialDynamicInEntity getOneDayAgoEntity(Long materialId,Map<String, MaterialDynamicInEntity> map){
        // Keys are material ids as strings, matching what the daily loop stores.
        MaterialDynamicInEntity dynamicInEntity = map.get(materialId.toString());
        if(dynamicInEntity==null){
            QueryWrapper queryWrapper = new QueryWrapper();
            queryWrapper.eq("material_id", materialId);
            queryWrapper.orderByDesc("date");
            // The filter is on material only, not on org.
            List<MaterialDynamicInEntity> list = service.list(queryWrapper);
            if (!list.isEmpty()) {
                dynamicInEntity = list.get(0);
            } else {
                QueryWrapper query = new QueryWrapper();
                query.eq("material_id", materialId);
                query.orderByDesc("create_time");
                List<MaterialStartInventoryEntity> list1 = materialStartInventoryService.list(query);
                if (!list1.isEmpty()) {
                    MaterialStartInventoryEntity materialStartInventoryEntity = list1.get(0);
                    TransFormVO vo = BeanMapper.map(materialStartInventoryEntity, TransFormVO.class);
                    dynamicInEntity = BeanMapper.map(vo, MaterialDynamicInEntity.class);
                    dynamicInEntity.setStartInventoryAmount(materialStartInventoryEntity.getInventoryAmount());
                    dynamicInEntity.setStartInventoryAccount(materialStartInventoryEntity.getMaterialAccount());
                    dynamicInEntity.setStartInventoryPrice(materialStartInventoryEntity.getInventoryUnitPrice());
                    // End fields repeat the opening figures because the caller reads only the end
                    // quantity and amount as the next day's start.
                    dynamicInEntity.setEndInventoryAccount(materialStartInventoryEntity.getMaterialAccount());
                    dynamicInEntity.setEndInventoryAmount(materialStartInventoryEntity.getInventoryAmount());
                    dynamicInEntity.setEndInventoryPrice(materialStartInventoryEntity.getInventoryUnitPrice());
                }
            }
        }
        return dynamicInEntity;
    }

    /**
     * Returns one summary per row of the mapper's total query, filtered by the same map, which
     * must also hold startDate and endDate for the per-material range. For each summary, the
     * earliest saved row in that range supplies the start balance and the latest supplies the end
     * balance; with no rows, the mapper's values stay. Null buy, change and consume prices become
     * zero.
     */
    @Override
    public List<MaterialDynamicInVO> materialDynamicInTotal(Map<String, Object> map) {
        List<MaterialDynamicInVO> materialDynamicInVOS = mapper.queryMaterialDynamicInTotal(map);
        for (MaterialDynamicInVO materialDynamicInVO : materialDynamicInVOS) {
            QueryWrapper query = new QueryWrapper();
            // The material id is compared as a string, and a null id fails here.
            query.eq("material_id",materialDynamicInVO.getMaterialId().toString());
            query.between("date",map.get("startDate"),map.get("endDate"));
            query.orderByAsc("date");
            List<MaterialDynamicInEntity> list = service.list(query);
            if(!list.isEmpty()){
                MaterialDynamicInEntity dynamicInEntity = list.get(0);
                materialDynamicInVO.setStartInventoryAccount(dynamicInEntity.getStartInventoryAccount());
                materialDynamicInVO.setStartInventoryAmount(dynamicInEntity.getStartInventoryAmount());
                materialDynamicInVO.setStartInventoryPrice(dynamicInEntity.getStartInventoryPrice());
                // With a single row in range, that row gives both the start and end balance.
                MaterialDynamicInEntity dynamicInEntity1 = list.get(list.size() - 1);
                materialDynamicInVO.setEndInventoryAccount(dynamicInEntity1.getEndInventoryAccount());
                materialDynamicInVO.setEndInventoryAmount(dynamicInEntity1.getEndInventoryAmount());
                materialDynamicInVO.setEndInventoryPrice(dynamicInEntity1.getEndInventoryPrice());
            }
            if(materialDynamicInVO.getThisChangePrice()==null){
                materialDynamicInVO.setThisChangePrice(BigDecimal.ZERO);
            }
            if(materialDynamicInVO.getThisBuyPrice()==null){
                materialDynamicInVO.setThisBuyPrice(BigDecimal.ZERO);
            }
            if(materialDynamicInVO.getThisConsumePrice()==null){
                materialDynamicInVO.setThisConsumePrice(BigDecimal.ZERO);
            }

            // Ids are generated rather than read, so the same summary gets a different id on each
            // call.
            materialDynamicInVO.setId(IdWorker.getId());
        }
        return materialDynamicInVOS;
    }

}
