/*
 * Turns sales net-weight totals for a date range into raw-material usage records. Each shipped
 * product's standard mix gives one header entity plus one detail per ingredient, with quantity
 * taken from the ingredient percent and priced by calWeightedAverageUnitPrice. Stock for each
 * material is read once through getMaterialStartInventory and then kept in a per-product map keyed
 * by the material id string, so later ingredients of the same material in that product see stock
 * already reduced by earlier ones. Each header gets a generated bill code and is saved through the
 * injected IMaterialUseService; calculateMaterialUse is synchronized, so runs on one instance do
 * not overlap.
 */
package com.lorlalio.business.cost.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.base.bases.api.BaseSelectApi;
import com.lorlalio.business.base.bases.vo.QueryProductMixDetailVO;
import com.lorlalio.business.base.bases.vo.QueryProductMixVO;
import com.lorlalio.business.cost.bean.MaterialDynamicOutEntity;
import com.lorlalio.business.cost.bean.MaterialStartInventoryEntity;
import com.lorlalio.business.cost.bean.MaterialUseDetailEntity;
import com.lorlalio.business.cost.bean.MaterialUseEntity;
import com.lorlalio.business.cost.mapper.MaterialUseMapper;
import com.lorlalio.business.cost.service.IMaterialDynamicOutService;
import com.lorlalio.business.cost.service.IMaterialStartInventoryService;
import com.lorlalio.business.cost.service.IMaterialUseService;
import com.lorlalio.business.cost.utils.DateUtils;
import com.lorlalio.business.cost.vo.MaterialUseTotalVO;
import com.lorlalio.business.cost.vo.MaterialUseVO;
import com.lorlalio.business.purchasingmanagement.api.SelectApi;
import com.lorlalio.business.purchasingmanagement.vo.AcceptanceVO;
import com.lorlalio.business.sale.salesorder.api.SaleSelectApi;
import com.lorlalio.business.sale.salesorder.vo.NetweightSumVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("materialUseService")
public class MaterialUseServiceImpl extends BaseServiceImpl<MaterialUseMapper, MaterialUseEntity> implements IMaterialUseService {

    /**
     * Used only to log materials that have no start inventory.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Qualifier("com.lorlalio.business.sale.salesorder.api.SaleSelectApi")
    @Autowired
    private SaleSelectApi saleSelectApi;

    @Qualifier("com.lorlalio.business.base.bases.api.BaseSelectApi")
    @Autowired
    private BaseSelectApi baseSelectApi;

    @Qualifier("com.lorlalio.business.purchasingmanagement.api.SelectApi")
    @Autowired
    private SelectApi api;

    /**
     * Saves in calculateMaterialUse go through this injected interface rather than a direct call
     * on this.
     */
    @Autowired
    private IMaterialUseService service;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IMaterialDynamicOutService materialDynamicOutService;

    @Autowired
    IMaterialStartInventoryService materialStartInventoryService;

    @Autowired
    private MaterialUseMapper mapper;

    /**
     * Rule name passed to the bill-code service for every generated header code.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";


    @Override
    public synchronized boolean calculateMaterialUse(Date startDate, Date endDate) {

        CommonResponse<List<NetweightSumVO>> common = saleSelectApi.queryNetweightSum(DateUtils.getStringDate(startDate), DateUtils.getStringDate(endDate));
        // Work happens only when the sales query returns code 0 with at least one row; otherwise
        // nothing is saved and true is returned.
        if(common.getCode() == 0  && !common.getData().isEmpty()){
            for(NetweightSumVO data : common.getData()){
                //通过产品id查询当前产品 所对应的配合比
                QueryProductMixVO queryProductMixVO = baseSelectApi.queryStandardMix(data.getProductId());
                // Products whose standard mix has no name are skipped, and no record is written
                // for them.
                if(queryProductMixVO.getName() != null){
                    // Created fresh for each product, so carried-over stock is shared only among
                    // the detail lines of this one product.
                    Map<String, MaterialStartInventoryEntity> map1 = new HashMap<>();
                    MaterialUseEntity entity = (MaterialUseEntity) BeanMapper.map(queryProductMixVO, MaterialUseEntity.class);
                    // Clears the id copied from the mix, so the usage record is not keyed by the
                    // mix's own id.
                    entity.setId(null);

                    entity.setProductionMixtureId(queryProductMixVO.getId());
                    entity.setProductionMixtureName(queryProductMixVO.getName());
                    entity.setNetWeightSum(data.getNetWeightSum());
                    // A ship date that fails to parse throws BusinessException and stops the run.
                    try {
                        entity.setProductTime(DateUtils.getDate(data.getShipDates()));
                    } catch (ParseException e) {
                        throw new BusinessException("发货日期格式错误： " + data.getShipDates());
                    }

                    //组装明细数据
                    List<MaterialUseDetailEntity> list = new ArrayList<>();
                    // Each mix detail becomes one usage detail; the order matters because each
                    // line reduces stock that later lines of the same material read.
                    for (QueryProductMixDetailVO vo : queryProductMixVO.getProductMixDetailList()) {
                        MaterialUseDetailEntity map = (MaterialUseDetailEntity) BeanMapper.map(vo, MaterialUseDetailEntity.class);

                        //每处原材料使用数量= (原材料百分比*用于当月出库汇总）/100
                        map.setMaterialUseTotal(vo.getPercent().multiply(data.getNetWeightSum()).divide(BigDecimal.TEN.multiply(BigDecimal.TEN), 2, 4));

                        //原材料单价 = 加权平均单价
                        BigDecimal price = calWeightedAverageUnitPrice(map.getMaterialId(), data.getShipDates(), map1, entity.getOrgId());
                        // The price is worked out before this line's usage is taken off stock, so
                        // it reflects stock as it stood before this ingredient.
                        map.setPrice(price);

                        //原材料金额 = 原材料使用数量 * 原材料单价
                        map.setAmount(price.multiply(map.getMaterialUseTotal()));

                        // 改变当期的存数(需重新计算加权平均值)
                        MaterialStartInventoryEntity materialStartInventory = this.getMaterialStartInventory(map.getMaterialId(), data.getShipDates(), map1);
                        // Deducts this line's quantity and amount, then recomputes the unit price;
                        // e.g. 100 units worth 500 minus 10 units worth 50 leaves 90 units, 450
                        // and a price of 5.00. A remaining quantity of zero makes the divide throw
                        // ArithmeticException.
                        materialStartInventory.setMaterialAccount(materialStartInventory.getMaterialAccount().subtract(map.getMaterialUseTotal()));
                        materialStartInventory.setInventoryAmount(materialStartInventory.getInventoryAmount().subtract(map.getAmount()));
                        materialStartInventory.setInventoryUnitPrice(materialStartInventory.getInventoryAmount().divide(materialStartInventory.getMaterialAccount(), 2, 4));
                        // Storing the updated stock under the material id makes the next lookup
                        // for this material in this product read it from the map instead of
                        // querying.
                        map1.put(map.getMaterialId().toString(), materialStartInventory);

                        list.add(map);
                    }
                    entity.setMaterialUseEntities(list);

                    MaterialUseVO saveOrUpdateVO = BeanMapper.map(entity,MaterialUseVO.class);
                    // The bill code is generated from a VO copy of the fully built entity and the
                    // current tenant id.
                    BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
                    CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                    if(billCode.isSuccess()){
                        entity.setBillCode(billCode.getData());
                        // Only reached on a successful code; a failed code throws and stops
                        // processing of all remaining products.
                        service.saveOrUpdate(entity,false);
                    }else
                        throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
            }
        }
        return true;
    }

    /**
     * 查询指定日期的原材料使用汇总
     * @param productTime  产品时间
     * @param materialId  原材料id
     * @return
     */
    @Override
    public MaterialUseTotalVO queryMaterialUseTotal(String productTime, String materialId) {
        Map<String, String> map = new HashMap<>();
        map.put("productTime", productTime);
        map.put("materialId", materialId);

        // Both parameters go to the mapper as strings, inside a map keyed productTime and
        // materialId.
        MaterialUseTotalVO materialUseTotalVO = mapper.queryMaterialUseTotal(map);

        // With no matching row, it returns a zero total instead of null; a materialId that is not
        // numeric leaves the id null.
        if( materialUseTotalVO == null){
            materialUseTotalVO = new MaterialUseTotalVO();
            try {
                materialUseTotalVO.setMaterialId(Long.valueOf(materialId));
            } catch (NumberFormatException e) {
                materialUseTotalVO.setMaterialId(null);
            }
            materialUseTotalVO.setMaterialUseTotal(BigDecimal.ZERO);
        }

        return materialUseTotalVO;
    }

    /**
     * 通过原材料id和日期从期初库存里查询对应信息
     * @param materialId
     * @param date
     * @param map
     * @return
     */
    public MaterialStartInventoryEntity getMaterialStartInventory(Long materialId, String date, Map<String, MaterialStartInventoryEntity> map){

        // A cached entry wins, so within one product the database is read at most once per
        // material.
        MaterialStartInventoryEntity materialStartInventoryEntity = map.get(materialId.toString());
        if( materialStartInventoryEntity == null){
            QueryWrapper<MaterialDynamicOutEntity> query = new QueryWrapper<>();
            query.eq("material_id", materialId);
            // Excludes out records dated exactly on the given date; the newest remaining record by
            // create_time is used.
            query.ne("date", date);
            query.orderByDesc("create_time");
            List<MaterialDynamicOutEntity> list = materialDynamicOutService.list(query);

            // Falls back to the newest start-inventory row when the material has no other out
            // record; if that is also missing, the error is logged and null is returned.
            if( list.isEmpty()){
                QueryWrapper<MaterialStartInventoryEntity> query2 = new QueryWrapper<>();
                query2.eq("material_id", materialId);
                query2.orderByDesc("create_time");
                List<MaterialStartInventoryEntity> list2 = materialStartInventoryService.list(query2);
                if(!list2.isEmpty()){
                    materialStartInventoryEntity = list2.get(0);
                }else {
                    logger.error("原材料未查询到的期初库存数据id = {}", materialId);
                }
            }else{
                // Builds a start-inventory view from the out record, so its end quantity, amount
                // and price become the opening stock.
                materialStartInventoryEntity = new MaterialStartInventoryEntity();
                MaterialDynamicOutEntity materialDynamicOutEntity = list.get(0);
                materialStartInventoryEntity.setMaterialId(materialDynamicOutEntity.getMaterialId());
                materialStartInventoryEntity.setInventoryAmount(materialDynamicOutEntity.getEndInventoryAmount());
                materialStartInventoryEntity.setMaterialAccount(materialDynamicOutEntity.getEndInventoryAccount());
                materialStartInventoryEntity.setInventoryUnitPrice(materialDynamicOutEntity.getEndInventoryPrice());
            }


        }
        return materialStartInventoryEntity;
    }

    /**
     * 计算加权平均值
     * @param materialId
     * @param date
     * @param map
     * @param orgId
     * @return
     */
    public BigDecimal calWeightedAverageUnitPrice(Long materialId, String date, Map<String, MaterialStartInventoryEntity> map, Long orgId){
        BigDecimal accountSum = BigDecimal.ZERO;
        BigDecimal amountSum = BigDecimal.ZERO;

        // Only code 0 adds acceptance and stock. Any other code throws BusinessException.
        CommonResponse<AcceptanceVO> response = api.queryMaterialAcceptance(materialId.toString(), date, orgId.toString());
        if(response.getCode() == 0){
            AcceptanceVO data = response.getData();

            // Reads the same per-product map that calculateMaterialUse updates, so a repeated
            // material is priced against stock already reduced.
            MaterialStartInventoryEntity materialStartInventoryEntity = this.getMaterialStartInventory(materialId, date, map);

            accountSum = accountSum.add(data.getAcceptanceQuantity()).add(materialStartInventoryEntity.getMaterialAccount());
            amountSum = amountSum.add(data.getAcceptanceQuantity()).add(materialStartInventoryEntity.getInventoryAmount());

        }else{
            throw new BusinessException("原材料验收数据查询失败， 请稍后再试");
        }
        // Two decimals, half-up; e.g. sums of 100 in quantity and 520 in amount give 5.20. A zero
        // quantity sum makes divide throw ArithmeticException.
        BigDecimal price = amountSum.divide(accountSum, 2, 4);

        return price;
    }

}
