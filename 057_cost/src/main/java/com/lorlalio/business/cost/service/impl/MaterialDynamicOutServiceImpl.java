/*
 * Produces daily dynamic outbound inventory rows per material and period totals from them.
 * calculateMaterialDynamicOut loops over each day in the range and, for every inventory record of
 * the org, combines that day's purchase, standard consumption and change figures with the prior
 * end balance, saving a row only when something moved. getOneDayAgoEntity resolves the prior
 * balance from a run-wide map, the newest saved row, or opening inventory, in that order.
 * materialDynamicOutTotal takes grouped rows from the mapper and fills start and end balances from
 * the first and last saved rows in the requested date range.
 */
package com.lorlalio.business.cost.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.cost.bean.MaterialBuyEntity;
import com.lorlalio.business.cost.bean.MaterialChangeEntity;
import com.lorlalio.business.cost.bean.MaterialConsumeEntity;
import com.lorlalio.business.cost.bean.MaterialDynamicOutEntity;
import com.lorlalio.business.cost.bean.MaterialInventoryRecordEntity;
import com.lorlalio.business.cost.bean.MaterialStartInventoryEntity;
import com.lorlalio.business.cost.mapper.MaterialDynamicOutMapper;
import com.lorlalio.business.cost.service.IMaterialBuyService;
import com.lorlalio.business.cost.service.IMaterialChangeService;
import com.lorlalio.business.cost.service.IMaterialConsumeService;
import com.lorlalio.business.cost.service.IMaterialDynamicOutService;
import com.lorlalio.business.cost.service.IMaterialInventoryRecordService;
import com.lorlalio.business.cost.service.IMaterialStartInventoryService;
import com.lorlalio.business.cost.utils.DateUtils;
import com.lorlalio.business.cost.vo.MaterialDynamicOutVO;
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

@Service("materialDynamicOutService")
public class MaterialDynamicOutServiceImpl extends BaseServiceImpl<MaterialDynamicOutMapper, MaterialDynamicOutEntity> implements IMaterialDynamicOutService {

    /**
     * Each inventory record of the org contributes one material handled on every day of the range.
     */
    @Autowired
    IMaterialInventoryRecordService materialInventoryRecordService;

    /**
     * The bean's own service interface, through which rows are listed, batch-saved and prior
     * balances resolved instead of through this.
     */
    @Autowired
    IMaterialDynamicOutService service;

    /**
     * Consulted only when a material has no balance in the run's map and no saved row.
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
     * Serves only the grouped query in materialDynamicOutTotal.
     */
    @Autowired
    MaterialDynamicOutMapper mapper;

    /**
     * Declared synchronized, so calls on this instance run one at a time and one run's saves
     * cannot fall between another run's balance lookups.
     */
    @Override
    public synchronized void calculateMaterialDynamicOut(Date startDate, Date endDate, Long orgId) {

        //1.查询所有的库存记录(材料id)
        QueryWrapper query = new QueryWrapper();
        // Records are filtered by org here; buy and consume lookups later pass each record's own
        // org id.
        query.eq("org_id", orgId);
        List<MaterialInventoryRecordEntity> list = materialInventoryRecordService.list(query);
        //2.查询材料开始时间结束时间之间的每一天
        int daysBetween = DateUtils.getDaysBetween(startDate, endDate);
        //上一天的动态数据
        Map<String, MaterialDynamicOutEntity> map = new HashMap<>();
        // Runs daysBetween + 1 times, covering both ends of the range; for daysBetween 0 only
        // startDate is processed.
        for (int i = 0; i < daysBetween + 1; i++) {
            // An org with no inventory records saves nothing on any day.
            if (!list.isEmpty()) {
                //当天的年 月 日
                Date date = DateUtils.getAddDays(startDate, i);
                //存放对象list
                List<MaterialDynamicOutEntity> materialDynamicOutEntities = new ArrayList<>();

                // A row is produced only when the day's bought, changed or consumed quantity is
                // non-zero, and each of those getAccount calls must return non-null. Days without
                // movement write nothing, so the map keeps the last active day's row as the
                // starting point. The map is shared by all materials and days and is handed to the
                // standard consumption lookup.
                list.forEach(element -> {
                    //获取一天前的动态库存表
                    MaterialDynamicOutEntity oneDayAgoEntity = service.getOneDayAgoEntity(element.getMaterialId(), map);
                    //调用买入统计接口
                    MaterialBuyEntity currentDateMaterialBuyEntity = materialBuyService.getCurrentDateMaterialBuyEntity(element.getMaterialId(), date, element.getOrgId());
                    //调用消耗接口

                    MaterialConsumeEntity currentDateMaterialConsumeEntity = materialConsumeService.getCurrentDateStandardMaterialConsumeEntity(element.getMaterialId(), date, element.getOrgId(), map);

                    //调用变更接口
                    MaterialChangeEntity currentDateMaterialChangeEntity = materialChangeService.getCurrentDateMaterialChangeEntity(element.getMaterialId(), date);
                    //判断此材料有没有进行过变化的时候
                    if (currentDateMaterialBuyEntity.getAccount().compareTo(BigDecimal.ZERO) != 0 ||
                            currentDateMaterialChangeEntity.getAccount().compareTo(BigDecimal.ZERO) != 0 ||
                            currentDateMaterialConsumeEntity.getAccount().compareTo(BigDecimal.ZERO) != 0) {
                        //期初数量
                        BigDecimal startAccount = oneDayAgoEntity == null ? BigDecimal.ZERO : oneDayAgoEntity.getEndInventoryAccount();
                        // End quantity and amount are start plus buy plus change minus
                        // consumption: start 20, buy 0, change 0, consume 8 ends at 12.
                        BigDecimal startAmount = oneDayAgoEntity == null ? BigDecimal.ZERO : oneDayAgoEntity.getEndInventoryAmount();
                        //期末数量 start + buy+change-consume
                        BigDecimal endAccount = startAccount.add(currentDateMaterialBuyEntity.getAccount())
                                .add(currentDateMaterialChangeEntity.getAccount())
                                .subtract(currentDateMaterialConsumeEntity.getAccount());
                        //期末金额
                        BigDecimal endAmount = startAmount.add(currentDateMaterialBuyEntity.getAmount())
                                .add(currentDateMaterialChangeEntity.getAmount())
                                .subtract(currentDateMaterialConsumeEntity.getAmount());
                        //链接库存记录表
                        TransFormVO vo = BeanMapper.map(element, TransFormVO.class);
                        // The record passes through TransFormVO into the new row, which keeps
                        // whatever that mapping copies; date and figures are assigned next.
                        MaterialDynamicOutEntity entity = BeanMapper.map(vo, MaterialDynamicOutEntity.class);
                        // startDate offset by i days.
                        entity.setDate(date);
                        //期初以及显示
                        entity.setStartInventoryAmount(startAmount);
                        entity.setStartInventoryAccount(startAccount);
                        // signum() == 0 tests for zero regardless of scale, so 0.00 counts as
                        // zero. Otherwise amount divided by quantity at two decimals, rounding
                        // half up: 100 over 3 gives 33.33.
                        entity.setStartInventoryPrice(startAccount.signum() == 0 ? BigDecimal.ZERO : startAmount.divide(startAccount, 2, BigDecimal.ROUND_HALF_UP));
                        //期末的
                        entity.setEndInventoryAmount(endAmount);
                        entity.setEndInventoryAccount(endAccount);
                        // The end price follows the same rule, so a zero end quantity gives price
                        // zero whatever the end amount.
                        entity.setEndInventoryPrice(endAccount.signum() == 0 ? BigDecimal.ZERO : endAmount.divide(endAccount, 2, BigDecimal.ROUND_HALF_UP));

                        // The day's movements are copied as returned, price included, without
                        // being recomputed from amount and quantity.
                        entity.setThisBuyAccount(currentDateMaterialBuyEntity.getAccount());
                        entity.setThisBuyAmount(currentDateMaterialBuyEntity.getAmount());
                        entity.setThisBuyPrice(currentDateMaterialBuyEntity.getPrice());

                        entity.setThisChangeAccount(currentDateMaterialChangeEntity.getAccount());
                        entity.setThisChangeAmount(currentDateMaterialChangeEntity.getAmount());
                        entity.setThisChangePrice(currentDateMaterialChangeEntity.getPrice());

                        entity.setThisConsumeAccount(currentDateMaterialConsumeEntity.getAccount());
                        entity.setThisConsumeAmount(currentDateMaterialConsumeEntity.getAmount());
                        entity.setThisConsumePrice(currentDateMaterialConsumeEntity.getPrice());
                        // Storing the row here lets this material's next active day in the run use
                        // it as the start, even though it is not yet saved.
                        map.put(element.getMaterialId().toString(), entity);
                        materialDynamicOutEntities.add(entity);
                    }
                });
                // Saves the day's rows in one batch after every material is processed; the list
                // can be empty.
                service.saveBatch(materialDynamicOutEntities);
            }
        }
    }


    /**
     * Resolves the starting balance for a material. It first uses the run's map. Failing that, it
     * uses the saved row with the latest date for the material, not limited to dates before the
     * day processed. Failing that, it builds an unsaved row from the newest opening inventory by
     * create_time. Returns null when none exist.
     */
    @Override
    public MaterialDynamicOutEntity getOneDayAgoEntity(Long materialId, Map<String, MaterialDynamicOutEntity> map) {
        // Map keys are material ids in string form, as written by the daily loop.
        MaterialDynamicOutEntity dynamicInEntity = map.get(materialId.toString());
        if (dynamicInEntity == null) {
            QueryWrapper queryWrapper = new QueryWrapper();
            queryWrapper.eq("material_id", materialId);
            queryWrapper.orderByDesc("date");
            // Only material_id is filtered; the org is not part of the query.
            List<MaterialDynamicOutEntity> list = service.list(queryWrapper);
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
                    dynamicInEntity = BeanMapper.map(vo, MaterialDynamicOutEntity.class);
                    dynamicInEntity.setStartInventoryAmount(materialStartInventoryEntity.getInventoryAmount());
                    dynamicInEntity.setStartInventoryAccount(materialStartInventoryEntity.getMaterialAccount());
                    dynamicInEntity.setStartInventoryPrice(materialStartInventoryEntity.getInventoryUnitPrice());
                    // Start and end both carry the opening figures; the caller reads only the end
                    // quantity and amount.
                    dynamicInEntity.setEndInventoryAccount(materialStartInventoryEntity.getMaterialAccount());
                    dynamicInEntity.setEndInventoryAmount(materialStartInventoryEntity.getInventoryAmount());
                    dynamicInEntity.setEndInventoryPrice(materialStartInventoryEntity.getInventoryUnitPrice());
                }
            }
        }
        return dynamicInEntity;
    }



    /**
     * Builds one summary per row of the mapper's grouped query over map, which also needs
     * startDate and endDate. For each summary, saved rows in that inclusive date range are read in
     * date order: the first supplies the start balance and the last the end balance. Without rows,
     * the mapper's values are kept. Null prices become zero.
     */
    @Override
    public List<MaterialDynamicOutVO> materialDynamicOutTotal(Map<String, Object> map) {
        List<MaterialDynamicOutVO> materialDynamicOutVOS = mapper.queryMaterialDynamicInTotal(map);
        for (MaterialDynamicOutVO materialDynamicOutVO : materialDynamicOutVOS) {
            QueryWrapper query = new QueryWrapper();
            // A null material id fails here; the id is compared in string form.
            query.eq("material_id",materialDynamicOutVO.getMaterialId().toString());
            query.between("date",map.get("startDate"),map.get("endDate"));
            query.orderByAsc("date");
            List<MaterialDynamicOutEntity> list = service.list(query);
            if(!list.isEmpty()){
                MaterialDynamicOutEntity dynamicInEntity = list.get(0);
                materialDynamicOutVO.setStartInventoryAccount(dynamicInEntity.getStartInventoryAccount());
                materialDynamicOutVO.setStartInventoryAmount(dynamicInEntity.getStartInventoryAmount());
                materialDynamicOutVO.setStartInventoryPrice(dynamicInEntity.getStartInventoryPrice());
                // A single row in range serves as both first and last.
                MaterialDynamicOutEntity dynamicInEntity1 = list.get(list.size() - 1);
                materialDynamicOutVO.setEndInventoryAccount(dynamicInEntity1.getEndInventoryAccount());
                materialDynamicOutVO.setEndInventoryAmount(dynamicInEntity1.getEndInventoryAmount());
                materialDynamicOutVO.setEndInventoryPrice(dynamicInEntity1.getEndInventoryPrice());
            }
            if(materialDynamicOutVO.getThisChangePrice()==null){
                materialDynamicOutVO.setThisChangePrice(BigDecimal.ZERO);
            }
            if(materialDynamicOutVO.getThisBuyPrice()==null){
                materialDynamicOutVO.setThisBuyPrice(BigDecimal.ZERO);
            }
            if(materialDynamicOutVO.getThisConsumePrice()==null){
                materialDynamicOutVO.setThisConsumePrice(BigDecimal.ZERO);
            }

            // A new id is drawn from IdWorker each call, so ids are not stable across calls.
            materialDynamicOutVO.setId(IdWorker.getId());
        }
        return materialDynamicOutVOS;
    }
}
