/*
 * Runs the workflow callbacks of a store check bill and turns each row's counted difference (its
 * inventory field) into stock flows. Rows are split by the sign of inventory. Negative rows become
 * 盘亏出库 flows priced through storeManageService.surplusMaterialPrice. Positive rows become 盘盈入库
 * flows priced from the newest inbound flow of the same store, material and brand. Submission
 * stocks out in-store loss rows. Final approval checks counts, posts loss flows in the committed
 * state, posts gains, rewrites the detail rows with cost amounts and pushes new materials to the
 * material library, and abandoning approval checks for blockers before rolling flows back.
 */
package com.lorlalio.business.zdsstore.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;
import com.lorlalio.business.zdsmaterial.cons.enums.ZDSMaterialCommonEnums;
import com.lorlalio.business.zdsmaterial.material.api.IZDSMaterialApi;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialPropertyRelationVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialSourceVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialVO;
import com.lorlalio.business.zdsstore.bean.CheckDetailEntity;
import com.lorlalio.business.zdsstore.bean.CheckEntity;
import com.lorlalio.business.zdsstore.bean.FlowEntity;
import com.lorlalio.business.zdsstore.bean.InOutEntity;
import com.lorlalio.business.zdsstore.consts.InOutTypeEnum;
import com.lorlalio.business.zdsstore.consts.StoreAttrEnum;
import com.lorlalio.business.zdsstore.consts.StoreCommonConsts;
import com.lorlalio.business.zdsstore.consts.ZDSStoreBillBypeEnums;
import com.lorlalio.business.zdsstore.mapper.CheckDetailMapper;
import com.lorlalio.business.zdsstore.service.ICheckDetailService;
import com.lorlalio.business.zdsstore.service.ICheckService;
import com.lorlalio.business.zdsstore.service.IFlowService;
import com.lorlalio.business.zdsstore.service.IInOutService;
import com.lorlalio.business.zdsstore.service.StoreManageService;
import com.lorlalio.business.zdsstore.util.StoreManageUtil;
import com.lorlalio.business.zdsstore.vo.FlowVO;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.business.zdsstore.vo.UseMaterialPriceVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Implements the ICommonBusinessService callback set. Each callback takes the bill id, a state
 * code and the bill type code, and reports through CommonResponse, where an error carries a
 * user-facing message.
 */
@Service("check")
public class CheckBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ICheckService checkService;
    @Autowired
    private ICheckDetailService checkDetailService;

    @Autowired
    private IFlowService flowService;
    @Autowired
    private IInOutService iInOutService;

    @Autowired
    private StoreManageService storeManageService;
    @Autowired
    private IZDSMaterialApi izdsMaterialApi;
    /**
     * Used only to delete every stored detail row of a bill before approval writes the full list
     * back.
     */
    @Autowired
    private CheckDetailMapper checkDetailMapper;
    @Autowired
    private IBillTypeApi billTypeApi;
    /**
     * Comes from the common.env.base-host property and is prefixed to the front-end page path that
     * pushToMaterial records as the source bill link.
     */
    @Value("${common.env.base-host}")
    private String baseHost;


    /**
     * Refuses submission when the bill has no detail rows; nothing else is checked here.
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        CheckEntity entity = checkService.selectById(billId);
        if (CollectionUtils.isEmpty(entity.getCheckSubList())) {
            return CommonResponse.error("操作失败，物资明细为空！");
        }
        return CommonResponse.success();
    }

    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        CheckEntity entity = checkService.selectById(billId);
        List<CheckDetailEntity> checkSubList = entity.getCheckSubList();
        List<CheckDetailEntity> subList = new ArrayList<>();
        // Only rows counted below book (negative inventory) whose store material flag is 1 are
        // stocked out at submit. Example: inventory -3 with flag 1 goes out, while inventory -3
        // with another flag, or inventory 2, does not.
        checkSubList.forEach(item -> {
            if (item.getInventory() != null && item.getInventory().compareTo(BigDecimal.ZERO) < 0
                    && item.getStoreMaterialFlag() == 1) {
                subList.add(item);
            }
        });
        if (subList.size() > 0) {
            // saveFlag is true, so generateOutFlow saves the row prices and cost totals it writes
            // onto the bill.
            return generateOutFlow(subList, entity, true);
        }
        logger.info("提交完回调");
        return CommonResponse.success();
    }

    /**
     * @param subList : 盘点单明细列表
     * @param entity  : 盘点单
     * @param saveFlag : 是否立即保存盘点单数据库
     * @description : 出库
     **/
    private CommonResponse<String> generateOutFlow(List<CheckDetailEntity> subList, CheckEntity entity, boolean saveFlag) {
        // One request object carries every loss flow of this call. It is first sent for price
        // allocation and then, with prices filled in, for the outbound posting.
        StoreManageVO storeManageVO = new StoreManageVO();
        storeManageVO.setStoreId(entity.getStoreId());
        storeManageVO.setInOutTypeEnum(InOutTypeEnum.盘亏出库);
        /**
         * 盘点出库流水
         */
        List<FlowVO> flowVOS = new ArrayList<FlowVO>();

        subList.forEach(detail -> {
            // A null inventory is set to zero on the row itself, so its flow quantity becomes zero
            // instead of failing in subtract.
            if (detail.getInventory() == null) {
                detail.setInventory(BigDecimal.ZERO);
            }
            FlowVO flowVO = StoreManageUtil.getFlowVO(InOutTypeEnum.盘亏出库, 0);
            flowVO.setSourceBillTypeName("盘点出库");
            // A bill whose store attr flag equals the 实际仓 code gets the 大区仓库盘点 bill type code; any
            // other flag gets the 项目仓库盘点 code.
            flowVO.setSourceBillTypeCode(StoreAttrEnum.实际仓.getCode().equals(entity.getStoreAttrFlag()) ?
                    ZDSStoreBillBypeEnums.大区仓库盘点.getCode() :
                    ZDSStoreBillBypeEnums.项目仓库盘点.getCode());
            flowVO.setSourceType(StoreCommonConsts.ZERO);
            flowVO.setStoreId(entity.getStoreId());
            flowVO.setStoreName(entity.getStoreName());
            flowVO.setProjectId(entity.getProjectId());
            flowVO.setProjectName(entity.getProjectName());
            flowVO.setOrgId(entity.getOrgId());
            flowVO.setOrgName(entity.getOrgName());
            flowVO.setParentOrgId(entity.getParentOrgId());
            flowVO.setParentOrgCode(entity.getParentOrgCode());
            flowVO.setParentOrgName(entity.getParentOrgName());
            flowVO.setEmployeeId(entity.getEmployeeId());
            flowVO.setEmployeeName(entity.getEmployeeName());
            flowVO.setMaterialCategoryId(detail.getMaterialCategoryId());
            flowVO.setMaterialCategoryName(detail.getMaterialCategoryName());
            flowVO.setMaterialCategoryCode(detail.getMaterialTypeCode());
            flowVO.setMaterialId(detail.getMaterialId());
            flowVO.setMaterialName(detail.getMaterialName());
            flowVO.setMaterialCode(detail.getMaterialCode());
            flowVO.setMaterialSpec(detail.getSpec());
            flowVO.setMaterialUnitId(detail.getUnit());
            flowVO.setMaterialUnitName(detail.getUnitName());
            // A loss has negative inventory, so negating gives the positive quantity to stock out:
            // inventory -4 gives num 4.
            flowVO.setNum(BigDecimal.ZERO.subtract(detail.getInventory()));
            // This provisional amount uses the row's own price. Step 3 replaces it when the
            // allocation returns a price for the same material and brand.
            if (null != detail.getPrice()) {
                flowVO.setTaxPrice(detail.getPrice());
                flowVO.setTaxMny(detail.getPrice().multiply(flowVO.getNum()));
            }
            flowVO.setSourceId(entity.getId());
            flowVO.setSourceDetailId(detail.getId());
            flowVO.setSourceBillCode(entity.getBillCode());
            flowVO.setSourceBillDate(entity.getCheckDate());
            flowVO.setBrandId(detail.getBrandId());
            flowVO.setBrandName(detail.getBrandName());
            flowVO.setProductCode(detail.getProductCode());
            flowVOS.add(flowVO);
        });
        storeManageVO.setSourceId(entity.getId());
        storeManageVO.setFlowVOList(flowVOS);

        //1、分摊库存价格
        CommonResponse<StoreManageVO> commonResponse = storeManageService.surplusMaterialPrice(storeManageVO);
        // A failed allocation aborts before any stock moves or any row changes, and passes the
        // store service message through.
        if (!commonResponse.isSuccess()) {
            return CommonResponse.error(commonResponse.getMsg());
        }
        List<UseMaterialPriceVO> useMaterialPriceVOList = new ArrayList<>();
        // With no data the price list stays empty, so no row or flow is repriced.
        if (null != commonResponse.getData()) {
            useMaterialPriceVOList = commonResponse.getData().getUseMaterialPriceVOList();
        }
        // Keys join the material id and brand id with a dash, and a null brand becomes the text
        // null, e.g. 12-null. Two returned entries with the same key make Collectors.toMap throw
        // IllegalStateException.
        Map<String, UseMaterialPriceVO> priceMap = useMaterialPriceVOList.stream().collect(Collectors.toMap(price -> price.getMaterialId() + "-" + price.getBrandId(), price -> price));

        //2、保留小数位数，赋值成本
        BigDecimal costMny = BigDecimal.ZERO;
        BigDecimal costTaxMny = BigDecimal.ZERO;
        // Every row of the bill with a matching key is repriced, not only the rows passed in, so a
        // gain row of the same material and brand also takes the allocated price here.
        entity.getCheckSubList().forEach(detail -> {
            if(null != priceMap.get(detail.getMaterialId() + "-" + detail.getBrandId())){
                detail.setPrice(ComputeUtil.scaleTwo(priceMap.get(detail.getMaterialId() + "-" + detail.getBrandId()).getPrice()));
                detail.setTaxPrice(ComputeUtil.scaleTwo(priceMap.get(detail.getMaterialId() + "-" + detail.getBrandId()).getTaxPrice()));
                // The allocated amount is negated, scaled by ComputeUtil.scaleTwo and negated
                // back. The stored cost therefore keeps the sign of the allocated amount and
                // differs only by the scaling.
                BigDecimal taxMny = ComputeUtil.scaleTwo(BigDecimal.ZERO.subtract(priceMap.get(detail.getMaterialId() + "-" + detail.getBrandId()).getTaxMny()));
                BigDecimal mny = ComputeUtil.scaleTwo(BigDecimal.ZERO.subtract(priceMap.get(detail.getMaterialId() + "-" + detail.getBrandId()).getMny()));
                detail.setCostTaxMny(BigDecimal.ZERO.subtract(taxMny));
                detail.setCostMny(BigDecimal.ZERO.subtract(mny));
            }

        });
        // Totals cover all rows with a cost set, including costs loaded with the bill; rows with a
        // null cost add nothing.
        for (CheckDetailEntity item : entity.getCheckSubList()){
            if(item.getCostMny() != null){
                costMny = costMny.add(item.getCostMny());
            }
            if(item.getCostTaxMny() != null){
                costTaxMny = costTaxMny.add(item.getCostTaxMny());
            }
        }
        entity.setCostMny(costMny);
        entity.setCostTaxMny(costTaxMny);

        List<CheckDetailEntity> checkSubList =  entity.getCheckSubList();
        // The caller's list is emptied and refilled with every negative-inventory row of the bill,
        // so after this call it no longer holds just the rows passed in.
        subList.clear();
        checkSubList.forEach(detail->{
            if (detail.getInventory() != null && detail.getInventory().compareTo(BigDecimal.ZERO) < 0) {
                subList.add(detail);
            }
        });


        //3、赋值流水
        flowVOS.forEach(flow -> {
            // Flows take the unscaled allocated prices and amounts, while the rows above hold
            // scaled copies. A flow with no allocated price keeps the row price and the
            // provisional amount.
            if(priceMap.containsKey(flow.getMaterialId() + "-" + flow.getBrandId())){
                flow.setTaxPrice(priceMap.get(flow.getMaterialId() + "-" + flow.getBrandId()).getTaxPrice());
                flow.setPrice(priceMap.get(flow.getMaterialId() + "-" + flow.getBrandId()).getPrice());
                flow.setTaxMny(priceMap.get(flow.getMaterialId() + "-" + flow.getBrandId()).getTaxMny());
                flow.setMny(priceMap.get(flow.getMaterialId() + "-" + flow.getBrandId()).getMny());
            }
        });
        storeManageVO.setFlowVOList(flowVOS);
        //4、出库
        CommonResponse<StoreManageVO> storeManageVOCommonResponse = storeManageService.inOutStore(storeManageVO);
        // If posting fails, the bill is not saved here and the error message is passed through.
        if (!storeManageVOCommonResponse.isSuccess()) {
            return CommonResponse.error(storeManageVOCommonResponse.getMsg());
        }
        // With saveFlag false the entity is left unsaved. afterApprovalProcessor passes false when
        // gain rows follow and saves the whole bill itself.
        if (saveFlag) {
            checkService.saveOrUpdate(entity, false);
        }
        return CommonResponse.success("操作成功！");
    }

    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Withdrawal hands this single bill id to checkService.checkRollback and replaces any failure
     * message with a fixed one about flow rollback.
     */
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        List<Long> ids = new ArrayList<>();
        ids.add(billId);
        CommonResponse commonResponse = checkService.checkRollback(ids);
        if (!commonResponse.isSuccess()){
            return CommonResponse.error("操作失败，流水信息撤回失败！");
        }
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("终审审核前回调");
        return CommonResponse.success();
    }

    /**
     * On final approval, checks the rows, posts loss and gain flows, saves the rewritten bill and
     * pushes new materials. Each failing step returns at once, and the later steps do not run.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("终审审核完回调");
        CheckEntity entity = checkService.selectById(billId);
        // An empty detail list fails approval just as it fails submission.
        if (CollectionUtils.isEmpty(entity.getCheckSubList())) {
            return CommonResponse.error("操作失败，物资明细为空！");
        }
        // The count check runs only in the committed state: a row whose accAmount and checkNum are
        // both zero counts as not filled in.
        if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state)) {
            List<CheckDetailEntity> invalidList = entity.getCheckSubList().stream()
                    .filter(detail -> detail.getAccAmount().compareTo(BigDecimal.ZERO) == 0 && detail.getCheckNum().compareTo(BigDecimal.ZERO) == 0)
                    .collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(invalidList)) {
                StringBuilder sp = new StringBuilder("物资【");
                invalidList.stream().forEach(detail -> {
                    sp.append("编码：").append(detail.getMaterialCode()).append("，规格型号：")
                            .append(detail.getSpec()).append("、");
                });
                // Each bad row adds its code and spec followed by 、 and the substring drops the
                // last 、, so two rows give 物资【编码：A，规格型号：X、编码：B，规格型号：Y】 in the message.
                return CommonResponse.error("操作失败，" + sp.substring(0, sp.length() - 1) + "】未填写盘点数量");
            }
        }

        List<CheckDetailEntity> checkSubList = entity.getCheckSubList();
        List<CheckDetailEntity> subList = new ArrayList<>();
        List<CheckDetailEntity> outList = new ArrayList<>();
        // Positive inventory goes to the gain list and negative to the loss list. Null or zero
        // inventory falls in neither and produces no flow.
        checkSubList.forEach(detail -> {
            if (detail.getInventory() != null && detail.getInventory().compareTo(BigDecimal.ZERO) > 0) {
                subList.add(detail);
            }
            if (detail.getInventory() != null && detail.getInventory().compareTo(BigDecimal.ZERO) < 0) {
                outList.add(detail);
            }
        });
        // The submit callback already stocks out loss rows. Here they are stocked out only when
        // state equals the committed code, and the bill is saved inside only when no gain rows follow.
        if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state) && outList.size() > 0) {
            CommonResponse<String> outResponse = generateOutFlow(outList, entity, subList.isEmpty());
            // A loss posting failure returns before any gain is stocked in.
            if (!outResponse.isSuccess()) {
                return outResponse;
            }
        }
        StoreManageVO storeManageVO = new StoreManageVO();
        ArrayList<Long> billIds = new ArrayList<>();
        billIds.add(entity.getId());
        // Without gain rows the bill is not rewritten here, and only the checkOut and push steps
        // below run.
        if (subList.size() > 0) {
            storeManageVO.setStoreId(entity.getStoreId());
            storeManageVO.setInOutTypeEnum(InOutTypeEnum.盘盈入库);
            ArrayList<FlowVO> flowVOS = new ArrayList<FlowVO>();
            Map<String,FlowEntity> newPriceMap = new HashMap<>();
            subList.forEach(detail -> {
                // Built like the loss flows in generateOutFlow, but with the 盘盈入库 type and the
                // 盘点入库 type name.
                FlowVO flowVO = StoreManageUtil.getFlowVO(InOutTypeEnum.盘盈入库, 0);
                flowVO.setSourceBillTypeName("盘点入库");
                flowVO.setSourceBillTypeCode(StoreAttrEnum.实际仓.getCode().equals(entity.getStoreAttrFlag()) ?
                        ZDSStoreBillBypeEnums.大区仓库盘点.getCode() :
                        ZDSStoreBillBypeEnums.项目仓库盘点.getCode());
                flowVO.setSourceType(StoreCommonConsts.ZERO);
                flowVO.setStoreId(entity.getStoreId());
                flowVO.setStoreName(entity.getStoreName());
                flowVO.setProjectId(entity.getProjectId());
                flowVO.setProjectName(entity.getProjectName());
                flowVO.setOrgId(entity.getOrgId());
                flowVO.setOrgName(entity.getOrgName());
                flowVO.setParentOrgId(entity.getParentOrgId());
                flowVO.setParentOrgCode(entity.getParentOrgCode());
                flowVO.setParentOrgName(entity.getParentOrgName());
                flowVO.setEmployeeId(entity.getEmployeeId());
                flowVO.setEmployeeName(entity.getEmployeeName());
                flowVO.setMaterialCategoryId(detail.getMaterialCategoryId());
                flowVO.setMaterialCategoryName(detail.getMaterialCategoryName());
                flowVO.setMaterialCategoryCode(detail.getMaterialTypeCode());
                flowVO.setMaterialId(detail.getMaterialId());
                flowVO.setMaterialName(detail.getMaterialName());
                flowVO.setMaterialCode(detail.getMaterialCode());
                flowVO.setMaterialSpec(detail.getSpec());
                flowVO.setBrandId(detail.getBrandId());
                flowVO.setBrandName(detail.getBrandName());
                flowVO.setMaterialUnitId(detail.getUnit());
                flowVO.setMaterialUnitName(detail.getUnitName());
                // Positive inventory is already the quantity to stock in, unlike loss flows, which
                // negate it.
                flowVO.setNum(detail.getInventory());
                flowVO.setProductCode(detail.getProductCode());
                flowVO.setMaterialUnitId(detail.getUnit());
                flowVO.setMaterialUnitName(detail.getUnitName());
                // For materials already in the store, the price comes from the newest inbound flow
                // for the same store, material and brand, ordered by source_bill_date. Without
                // such a flow, the detail's own price is used.
                if(StoreCommonConsts.IN_STORE_MATERIAL.equals(detail.getStoreMaterialFlag())){
                    //出库过
                    //取最新的入库单据价格
                    QueryWrapper<FlowEntity> wrapper = new QueryWrapper<>();
                    wrapper.eq("store_id",entity.getStoreId());
                    wrapper.eq("material_id",detail.getMaterialId());
                    // With a brand the query matches that brand. Without one it matches only flows
                    // whose brand_id is null, so branded and unbranded stock of one material are
                    // priced apart.
                    wrapper.eq(detail.getBrandId() != null, "brand_id", detail.getBrandId());
                    wrapper.isNull(detail.getBrandId() == null, "brand_id");
                    wrapper.eq("in_out_flag",StoreCommonConsts.IN_OUT_TYPE_IN);
                    wrapper.orderByDesc("source_bill_date");
                    // wrapper.last appends raw SQL, and limit 0,1 keeps only the first row of the
                    // descending source_bill_date order.
                    wrapper.last("limit 0,1");
                    List<FlowEntity> flowList = flowService.list(wrapper);
                    if (!flowList.isEmpty()) {
                        FlowEntity flowEntity = flowList.get(0);
                        flowVO.setTaxPrice(flowEntity.getTaxPrice());
                        flowVO.setPrice(flowEntity.getPrice());
                        flowVO.setTaxRate(flowEntity.getTaxRate());
                        // Only prices found this way enter newPriceMap, so only these rows later
                        // get their price and cost rewritten.
                        newPriceMap.put(detail.getMaterialId() + "-" + detail.getBrandId(), flowEntity);
                    } else {
                        // With no earlier inbound flow the row's own tax price, price and rate are
                        // used, as for materials not in store, and the row is not repriced or
                        // costed later.
                        flowVO.setTaxPrice(detail.getTaxPrice());
                        flowVO.setPrice(detail.getPrice());
                        flowVO.setTaxRate(detail.getRate());
                    }
                }else{
                    flowVO.setTaxPrice(detail.getTaxPrice());
                    flowVO.setPrice(detail.getPrice());
                    flowVO.setTaxRate(detail.getRate());
                }
                // Amounts follow from the chosen prices: tax price 11.3, price 10 and inventory 2
                // give tax amount 22.6, amount 20 and tax 2.6.
                flowVO.setTaxMny(ComputeUtil.safeMultiply(flowVO.getTaxPrice(),detail.getInventory()));
                flowVO.setMny(ComputeUtil.safeMultiply(flowVO.getPrice(),detail.getInventory()));
                flowVO.setTax(ComputeUtil.safeSub(flowVO.getTaxMny(),flowVO.getMny()));
                flowVO.setSourceId(entity.getId());
                flowVO.setSourceDetailId(detail.getId());
                flowVO.setSourceBillCode(entity.getBillCode());
                flowVO.setSourceBillDate(entity.getCheckDate());
                flowVOS.add(flowVO);
            });

            //1、把价格赋值给盘点单明细
            subList.stream()
                    .filter(detail -> newPriceMap.containsKey(detail.getMaterialId() + "-" + detail.getBrandId()))
                    .forEach(detail -> {
                        // Gain cost is the scaled price times quantity, negated: tax price 10 and
                        // inventory 3 give cost tax amount -30.
                        FlowEntity flowEntity = newPriceMap.get(detail.getMaterialId() + "-" + detail.getBrandId());
                        detail.setPrice(ComputeUtil.scaleTwo(flowEntity.getPrice()));
                        detail.setTaxPrice(ComputeUtil.scaleTwo(flowEntity.getTaxPrice()));
                        detail.setCostTaxMny(BigDecimal.ZERO.subtract(ComputeUtil.scaleTwo(ComputeUtil.safeMultiply(flowEntity.getTaxPrice(), detail.getInventory()))));
                        detail.setCostMny(BigDecimal.ZERO.subtract(ComputeUtil.scaleTwo(ComputeUtil.safeMultiply(flowEntity.getPrice(), detail.getInventory()))));
                    });
            //2、赋值成本（会跟出库的成本合并）
            BigDecimal costTaxMny = entity.getCostTaxMny() == null ? BigDecimal.ZERO : entity.getCostTaxMny();
            // Totals start from the bill's current cost. That cost holds the loss costs set by
            // generateOutFlow in this call, or those loaded with the bill.
            BigDecimal costMny = entity.getCostMny() == null ? BigDecimal.ZERO : entity.getCostMny();

            // Only gain rows repriced from a flow add to the totals; gain rows that keep their own
            // price add nothing.
            for (CheckDetailEntity item : subList){
                if (newPriceMap.containsKey(item.getMaterialId() + "-" + item.getBrandId())) {
                    costTaxMny = costTaxMny.add(item.getCostTaxMny());
                    costMny = costMny.add(item.getCostMny());
                }
            }
            costTaxMny = ComputeUtil.scaleTwo(costTaxMny);
            costMny = ComputeUtil.scaleTwo(costMny);
            entity.setCostTaxMny(costTaxMny);
            entity.setCostMny(costMny);

            // The saved detail list is the full list of the bill, so every row is written back
            // after the delete below.
            subList.addAll(outList);//合并盘盈和盘亏
            entity.setCheckSubList(checkSubList);
            //把原来的明细删了
            checkDetailMapper.delByCheckId(entity.getId());
            checkService.saveOrUpdate(entity, false);
            storeManageVO.setFlowVOList(flowVOS);
            storeManageVO.setSourceId(billId);
            // The bill id is both the source of the inbound request and its only rollback id.
            storeManageVO.setSourceIdsForRollBack(billIds);

            //3、入库
            CommonResponse<StoreManageVO> inResponse = storeManageService.inOutStore(storeManageVO);
            // An inbound failure returns an error, and neither checkOut nor the material push
            // runs.
            if (!inResponse.isSuccess()) {
                return CommonResponse.error(inResponse.getMsg());
            }
        }
        // checkOut runs whenever the bill has loss rows, whatever the state, and whether or not
        // gain rows exist.
        if (outList.size() > 0) {
            checkService.checkOut(billIds);
        }

        // pushToMaterial returns no result, so approval still reports success when the material
        // library call fails.
        pushToMaterial(entity);
        return CommonResponse.success();
    }


    /**
     * Registers detail rows of newly entered materials in the material library, then writes the
     * returned ids and codes back onto those rows and saves them.
     */
    private void pushToMaterial(CheckEntity entity) {
        logger.info("推送物料库---");
        List<CheckDetailEntity> detailList = entity.getCheckSubList();
        //只推送新增的物资
        detailList = detailList.stream().filter(item -> PlanConstant.SOURCE_TYPE_NEW.equals(item.getSourceType())).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(detailList)) {
            return;
        }
        List<MaterialVO> saveList = new ArrayList<>();
        detailList.forEach(detail -> {
            MaterialVO vo = new MaterialVO();
            vo.setId(detail.getMaterialId());
            vo.setCode(detail.getMaterialCode());
            vo.setName(detail.getMaterialName());
            vo.setCategoryId(detail.getMaterialCategoryId());
            vo.setCategoryName(detail.getMaterialCategoryName());
            vo.setUnitId(detail.getUnit());
            vo.setUnitName(detail.getUnitName());
            vo.setEnabled(ZDSMaterialCommonEnums.停启用_启用.getCode());
            vo.setBlockedFlag(ZDSMaterialCommonEnums.封存_正常.getCode());
            vo.setSystemId("sys");
            vo.setProductCode(detail.getProductCode());
            vo.setSourceId(String.valueOf(detail.getId()));
            vo.setPropertyShowName(detail.getSpec());
            // The row's property text is parsed by fastjson as a JSON array of property relations.
            // Malformed JSON makes parseArray throw.
            vo.setRelationList(JSONArray.parseArray(detail.getProperty(), MaterialPropertyRelationVO.class));
            List<MaterialSourceVO> sourceList = new ArrayList<>();
            MaterialSourceVO materialSourceVO = new MaterialSourceVO();
            materialSourceVO.setMaterialId(detail.getMaterialId());
            materialSourceVO.setBillType("EJCBT202312000013");
            materialSourceVO.setBillTypeName("仓库盘点");
            materialSourceVO.setSourceBillCode(entity.getBillCode());
            materialSourceVO.setSourcePid(entity.getId());
            materialSourceVO.setSourceDetailId(detail.getId());
            String url = null;
            // A bill with a project links to the project check page, any other to the org page,
            // both under baseHost.
            if (entity.getProjectId() != null) {
                url = baseHost + "ejc-zdsstore-frontend/#/storeCheck/project";
            } else {
                url = baseHost + "ejc-zdsstore-frontend/#/storeCheck/org";
            }
            materialSourceVO.setSourceBillPcUrl(url);
            materialSourceVO.setSourceCreateUserCode(entity.getCreateUserCode());
            materialSourceVO.setSourceCreateUserName(entity.getEmployeeName());
            materialSourceVO.setSourceOrgName(entity.getOrgName());
            materialSourceVO.setSourceCreateTime(entity.getCreateTime());

            sourceList.add(materialSourceVO);
            vo.setSourceList(sourceList);
            saveList.add(vo);
        });

        List<MaterialVO> materialVOS = new ArrayList<>();
        CommonResponse<List<MaterialVO>> listCommonResponse = izdsMaterialApi.addNewMaterialsFromBill(saveList);
        // On a failed call the list stays empty, so no row gets a new id, but the rows are still
        // saved below.
        if (listCommonResponse.isSuccess()) {
            materialVOS = listCommonResponse.getData();
        }
        /**
         * key: 物料名称-规格型号-单位
         * value： 物资推送到物料库后返回的新的物资id和物资编码
         */
        Map<String, List<MaterialVO>> map = materialVOS.stream().collect(Collectors.groupingBy(material -> {
            // Returned materials are grouped by name, spec and unit id, matching the key built
            // from each row: name Pipe, spec DN50 and unit 7 give Pipe-DN50-7.
            return material.getName() + '-' + material.getPropertyShowName() + '-' + material.getUnitId();
        }));
        for (CheckDetailEntity detail : detailList) {
            String key = detail.getMaterialName() + "-" + detail.getSpec() + "-" + detail.getUnit();
            if (map.containsKey(key)) {
                // When several returned materials share a key, the first in returned order is
                // used.
                MaterialVO matchedMaterial = map.get(key).get(0);
                detail.setMaterialId(matchedMaterial.getId());
                detail.setMaterialCode(matchedMaterial.getCode());
            }
        }
        // Every new-material row is saved, matched or not.
        checkDetailService.saveOrUpdateBatch(detailList);
    }

    /**
     * Before approval is abandoned, refuses if this bill's inbound stock was used, if a later
     * check bill of the store exists, or if checkQuote fails. Otherwise it rolls the bill's flows
     * back.
     */
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        QueryWrapper<FlowEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("source_id",billId);
        wrapper.eq("in_out_flag",StoreCommonConsts.IN_OUT_TYPE_IN);
        List<FlowEntity> list = flowService.list(wrapper);
        List<Long> inIds = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
        // Inbound stock counts as used when any in-out record of these flows has a positive out or
        // out-lock quantity. With no inbound flows this check is skipped.
        if(inIds.size() > 0){
            QueryWrapper<InOutEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("in_bill_id",billId);
            queryWrapper.in("in_flow_id",inIds);
            List<InOutEntity> entities = iInOutService.list(queryWrapper);
            for (InOutEntity entity : entities){
                if(entity.getOutNum().compareTo(BigDecimal.ZERO) > 0
                        || entity.getOutLockNum().compareTo(BigDecimal.ZERO) > 0){
                    return CommonResponse.error("该盘点单的入库物资已被占用，无法弃审！");
                }
            }
        }
        //校验   是否存在 晚于该盘点单的其他盘点单
        CheckEntity checkEntity = checkService.selectById(billId);
        // The check day and the creation time to the second are formatted as text for the raw SQL
        // condition below.
        String checkDate = DateFormatUtil.formatDate("yyyy-MM-dd", checkEntity.getCheckDate());
        String createTime = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", checkEntity.getCreateTime());


        QueryWrapper<CheckEntity> checkWrapper = new QueryWrapper<>();
        checkWrapper.eq("store_id", checkEntity.getStoreId());
        List<Integer> billstates = new ArrayList<>();
        billstates.add(StoreCommonConsts.ZERO);
        billstates.add(StoreCommonConsts.ONE);
        billstates.add(StoreCommonConsts.THREE);
        checkWrapper.in("bill_state",billstates);

        // A later bill is one of this store, in one of the three listed states, with a later check
        // day, or the same day and a later creation time. Two bills on one day are thus ordered by
        // creation time.
        checkWrapper.apply(" (check_date > '"+checkDate+"' or (check_date = '"+checkDate+"' and create_time > '"+createTime+"'))");
        List<CheckEntity> checkList = checkService.list(checkWrapper);
        if (checkList.size() > 0) {
            return CommonResponse.error("该盘点单后已存在盘点单，无法弃审！");
        }
        //弃审校验引用
        CommonResponse<String> commonResponse = billTypeApi.checkQuote(billTypeCode, checkEntity.getId());
        // Any checkQuote failure is reported with the fixed message about use by a collection
        // bill.
        boolean success = commonResponse.isSuccess();
        if (!success) {
            return CommonResponse.error("已经被归集单使用,不能弃审和撤回");
        }
        //库存流水回滚
        StoreManageVO storeManageVO = new StoreManageVO();
        List<Long> SourceIds = new ArrayList<>();
        CheckEntity entity = checkService.selectById(billId);
        List<CheckDetailEntity> checkSubList = entity.getCheckSubList();
        // Rows with null inventory are skipped, as on approval. The loop stops as soon as it has
        // seen both a gain and a loss.
        Boolean checkInFlag = false;
        Boolean checkOutFlag = false;//标记 只操作出库  or 只操作入库  or 各一遍
        for (CheckDetailEntity item : checkSubList) {
            if (item.getInventory() == null) {
                continue;
            }
            if (item.getInventory().compareTo(BigDecimal.ZERO) > 0){
                checkInFlag = true;
                if(checkOutFlag) break;//走过 两次才break
            }
            if (item.getInventory().compareTo(BigDecimal.ZERO) < 0){
                checkOutFlag = true;
                if(checkInFlag) break;//走过 两次才break
            }
        }
        SourceIds.add(billId);
        storeManageVO.setSourceId(billId);
        storeManageVO.setStoreId(entity.getStoreId());
        storeManageVO.setInOutTypeEnum(InOutTypeEnum.盘亏出库);
        storeManageVO.setSourceIdsForRollBack(SourceIds);
        // The outbound rollback runs first with outEffectiveON set. The same request is then
        // retyped to 盘盈入库 for the inbound rollback, so a bill with only one kind of row rolls back
        // only that kind.
        storeManageVO.setOutEffectiveON(true);
        //1、出库回滚
        if(checkOutFlag){
            CommonResponse<StoreManageVO> storeManageVOCommonResponse = storeManageService.inOutStoreRollback(storeManageVO);
            if (!storeManageVOCommonResponse.isSuccess()) {
                return CommonResponse.error(storeManageVOCommonResponse.getMsg());
            }
        }
        //2、入库回滚
        if(checkInFlag)
        {
            storeManageVO.setInOutTypeEnum(InOutTypeEnum.盘盈入库);
            CommonResponse<StoreManageVO> storeManageVOCommonResponse = storeManageService.inOutStoreRollback(storeManageVO);
            // If the inbound rollback fails after the outbound one succeeded, the error is
            // returned and the outbound rollback is not redone.
            if (!storeManageVOCommonResponse.isSuccess()) {
                return CommonResponse.error(storeManageVOCommonResponse.getMsg());
            }
        }
        return CommonResponse.success();
    }

    /**
     * After abandonment, asks the material library to delete the materials this bill created. Its
     * response is ignored and success is always returned.
     */
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        List<Long> ids = new ArrayList<>();
        ids.add(billId);
        izdsMaterialApi.deleteMaterialsFromBill(ids);
        return CommonResponse.success();
    }
}
