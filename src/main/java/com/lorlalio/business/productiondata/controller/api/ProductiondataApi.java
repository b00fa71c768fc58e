/*
 * Takes batches of asphalt-plant production readings and equipment readings over HTTP POST and
 * stores them as entities. Each endpoint walks the posted list and looks up the stored parent
 * record for each entry: a crew for production rows, equipment for equipment rows. Entries with no
 * match are logged and dropped. Matched entries are copied into new entities and stamped with
 * fixed audit and sync values. Each endpoint then persists everything it collected in a single
 * saveBatch call after the loop. The endpoints share only the injected services and the logger.
 */
package com.lorlalio.business.productiondata.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.productiondata.bean.CrewEntity;
import com.lorlalio.business.productiondata.bean.EquipDataEntity;
import com.lorlalio.business.productiondata.bean.EquipmentEntity;
import com.lorlalio.business.productiondata.bean.ProductionEntity;
import com.lorlalio.business.productiondata.service.ICrewService;
import com.lorlalio.business.productiondata.service.IEquipDataService;
import com.lorlalio.business.productiondata.service.IEquipmentService;
import com.lorlalio.business.productiondata.service.IProductionService;
import com.lorlalio.business.productiondata.vo.EquipDataVO;
import com.lorlalio.business.productiondata.vo.ProductionVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/no_auth/api/base/productiondata")
public class ProductiondataApi {

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Used only to record posted entries that were skipped because their crew or equipment record
     * was not found.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ICrewService crewService;

    @Autowired
    private IProductionService productionService;

    @Autowired
    private IEquipmentService equipmentService;

    @Autowired
    private IEquipDataService equipDataService;


    /**
     * Returns the same success message whether every entry, some entries or none were saved. A
     * single unparseable createtime aborts the whole request before anything is written.
     */
    @PostMapping("/saveBaseProduction")
    @ResponseBody
    public CommonResponse<String> saveBaseProduction(@RequestBody List<ProductionVO> list) throws ParseException {
        // Collects only the entries whose crew was found, so its size can be smaller than the
        // posted list.
        List<ProductionEntity> productionEntity = new ArrayList<>();
        for (ProductionVO baseProductionVO : list){

            // The crew is matched on both code and org_id, so a crew code that exists only under
            // another organization counts as not found.
            QueryWrapper<CrewEntity> queryWrapper = new QueryWrapper<CrewEntity>();
            queryWrapper.eq("code", baseProductionVO.getCrewCode());
            queryWrapper.eq("org_id",baseProductionVO.getOrgId());
            CrewEntity baseCrewEntity = crewService.getOne(queryWrapper);
            if (null == baseCrewEntity){
                // Calls toString on the org id, so each posted entry must carry a non-null org id
                // even when it is about to be skipped.
                logger.info("没有找到该机组数据，org_id ="+baseProductionVO.getOrgId().toString()+"; code = "+baseProductionVO.getCrewCode()+";");
            }else {
                ProductionEntity baseProductionEntity = new ProductionEntity();
                baseProductionEntity.setProductionMixtureName(baseProductionVO.getProductionMixtureName());
                baseProductionEntity.setProductionAdditive1(baseProductionVO.getProductionAdditive1());
                baseProductionEntity.setProductionAdditive2(baseProductionVO.getProductionAdditive2());
                baseProductionEntity.setProductionAdditive3(baseProductionVO.getProductionAdditive3());
                baseProductionEntity.setProductionAggregate1(baseProductionVO.getProductionAggregate1());
                baseProductionEntity.setProductionAggregate2(baseProductionVO.getProductionAggregate2());
                baseProductionEntity.setProductionAggregate3(baseProductionVO.getProductionAggregate3());
                baseProductionEntity.setProductionAggregate4(baseProductionVO.getProductionAggregate4());
                baseProductionEntity.setProductionAggregate5(baseProductionVO.getProductionAggregate5());
                baseProductionEntity.setProductionAggregate6(baseProductionVO.getProductionAggregate6());
                baseProductionEntity.setProductionAggregate7(baseProductionVO.getProductionAggregate7());
                baseProductionEntity.setProductionAggregate8(baseProductionVO.getProductionAggregate8());
                baseProductionEntity.setProductionAggregate9(baseProductionVO.getProductionAggregate9());
                baseProductionEntity.setProductionAggregate10(baseProductionVO.getProductionAggregate10());
                baseProductionEntity.setProductionAsphalt(baseProductionVO.getProductionAsphalt());
                baseProductionEntity.setProductionOldMaterial(baseProductionVO.getProductionOldMaterial());
                baseProductionEntity.setProductionPowder1(baseProductionVO.getProductionPowder1());
                baseProductionEntity.setProductionPowder2(baseProductionVO.getProductionPowder2());
                baseProductionEntity.setProductionRecycledPowder(baseProductionVO.getProductionRecycledPowder());
                baseProductionEntity.setProductionKuangfen(baseProductionVO.getProductionKuangfen());
                baseProductionEntity.setProductionCement(baseProductionVO.getProductionCement());
                baseProductionEntity.setTemperature1(baseProductionVO.getTemperature1());
                baseProductionEntity.setTemperature2(baseProductionVO.getTemperature2());
                baseProductionEntity.setTemperature3(baseProductionVO.getTemperature3());
                baseProductionEntity.setTemperature4(baseProductionVO.getTemperature4());
                baseProductionEntity.setTemperature5(baseProductionVO.getTemperature5());
                baseProductionEntity.setTemperature6(baseProductionVO.getTemperature6());
                baseProductionEntity.setMixtureTemperature(baseProductionVO.getMixtureTemperature());
                baseProductionEntity.setDustCollectorTemperature8(baseProductionVO.getDustCollectorTemperature8());
                baseProductionEntity.setAsphaltTemperature(baseProductionVO.getAsphaltTemperature());
                baseProductionEntity.setAggregateTemperature10(baseProductionVO.getAggregateTemperature10());
                baseProductionEntity.setTotalWeight(baseProductionVO.getTotalWeight());
                // The crew id and name come from the stored crew record, not from the posted data,
                // which supplies only the crew code.
                baseProductionEntity.setCrewId(baseCrewEntity.getId());
                baseProductionEntity.setCrewName(baseCrewEntity.getName());
                // The posted createtime string must match this pattern exactly, for example
                // "yyyy-MM-dd HH:mm:ss" with two-digit fields. Otherwise parse throws
                // ParseException, which leaves the method before saveBatch runs.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Createtime holds the reading's own time from the source, while CreateTime below
                // is set to the moment this request is handled.
                baseProductionEntity.setCreatetime(sdf.parse(baseProductionVO.getCreatetime()));
                baseProductionEntity.setDiskNumber(baseProductionVO.getDiskNumber());
                baseProductionEntity.setProductName(baseProductionVO.getProductName());
                // The posted org id is a numeric wrapper and is converted here to the long the
                // entity stores.
                baseProductionEntity.setOrgId(baseProductionVO.getOrgId().longValue());
                baseProductionEntity.setOrgName(baseProductionVO.getOrgName());
                baseProductionEntity.setOilPowder(baseProductionVO.getOilPowder());
                baseProductionEntity.setOilSand(baseProductionVO.getOilSand());
                baseProductionEntity.setOilStone(baseProductionVO.getOilStone());
                baseProductionEntity.setOldAdditive(baseProductionVO.getOldAdditive());
                baseProductionEntity.setFinProductionTemperature(baseProductionVO.getFinProductionTemperature());
                // Every synced row gets the same fixed creator code, Dr, tenant id and SyncEsFlag
                // values, whatever the posted data says.
                baseProductionEntity.setCreateUserCode("syncuser");
                baseProductionEntity.setCreateTime(new Date());
                baseProductionEntity.setDr(0);
                baseProductionEntity.setTenantId(999999L);
                baseProductionEntity.setSyncEsFlag(1);
                productionEntity.add(baseProductionEntity);

            }
        }
        // The batch size equals the list size, so all collected rows go in one batch. For example,
        // 5 posted entries with 2 unknown crews give saveBatch(list, 3).
        productionService.saveBatch(productionEntity,productionEntity.size());
        return CommonResponse.success("保存成功!");
    }

    /**
     * Mirrors saveBaseProduction for equipment readings, but the match needs three keys and the
     * response type is left raw.
     */
    @PostMapping("/saveEquipData")
    @ResponseBody
    public CommonResponse saveEquipData(@RequestBody List<EquipDataVO> list) throws ParseException {
        List<EquipDataEntity> equipDataEntity = new ArrayList<>();
        for (EquipDataVO baseEquipDataVO : list){

            // An equipment record must match org_id, equip_type and code together; a match on only
            // one or two of these counts as not found.
            QueryWrapper<EquipmentEntity> queryWrapper = new QueryWrapper<EquipmentEntity>();
            queryWrapper.eq("org_id", baseEquipDataVO.getOrgId());
            queryWrapper.eq("equip_type",baseEquipDataVO.getEquipType());
            queryWrapper.eq("code",baseEquipDataVO.getEquipCode());
            EquipmentEntity baseEquipmentEntity = equipmentService.getOne(queryWrapper);
            if (null == baseEquipmentEntity){
                // Calls toString on the org id, equip type and equip code, so all three must be
                // non-null in each posted entry.
                logger.info("没有找到该机组数据，org_id ="+baseEquipDataVO.getOrgId().toString()+
                        "; equip_type = "+baseEquipDataVO.getEquipType().toString()+"; code = "+baseEquipDataVO.getEquipCode().toString()+";"
                );
            }else {
                EquipDataEntity baseEquipDataEntity = new EquipDataEntity();
                // The stored equipment id is converted with longValue, so it must be present on
                // the found record.
                baseEquipDataEntity.setEquipId(baseEquipmentEntity.getId().longValue());
                baseEquipDataEntity.setEquipValue(baseEquipDataVO.getEquipValue());
                // The same pattern rule applies: a createtime that does not parse aborts the
                // request before any equipment data is saved.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                baseEquipDataEntity.setCreatetime(sdf.parse(baseEquipDataVO.getCreatetime()));
                baseEquipDataEntity.setCreateUserCode("syncuser");
                baseEquipDataEntity.setCreateTime(new Date());
                baseEquipDataEntity.setDr(0);
                baseEquipDataEntity.setTenantId(999999L);
                baseEquipDataEntity.setSyncEsFlag(1);
                equipDataEntity.add(baseEquipDataEntity);
            }
        }
        // As with production data, all matched rows are saved in one batch sized to the collected
        // count. For example, 4 entries with 1 unmatched give saveBatch(list, 3).
        equipDataService.saveBatch(equipDataEntity,equipDataEntity.size());
        return CommonResponse.success("保存成功!");
    }
}
