/*
 * Saves and deletes single plans with their detail rows, and runs three parameter-driven checks on
 * a plan's details. saveOrUpdate either rejects a duplicate bill code or generates a new one. It
 * then normalises the detail quantities and calls writeBackOccupyNum before persisting, so the
 * stored detail quantities can still be read and turned into per-source deltas for
 * IPlanDetailService. delete reads the stored details of the removed plans and passes their
 * quantities back once the plans are removed. planNumCtrl, masterPlanPriceCtrl and contractNumCtrl
 * each load control rules for the plan's org from IParamConfigApi and return one ParamsCheckVO per
 * rule, listing each detail that exceeds its limit.
 */
package com.lorlalio.business.promaterial.plan.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.plan.bean.MasterPlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.SinglePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.SinglePlanEntity;
import com.lorlalio.business.promaterial.plan.mapper.SinglePlanMapper;
import com.lorlalio.business.promaterial.plan.service.IMasterPlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IPlanDetailService;
import com.lorlalio.business.promaterial.plan.service.ISinglePlanDetailService;
import com.lorlalio.business.promaterial.plan.service.ISinglePlanService;
import com.lorlalio.business.promaterial.plan.vo.SinglePlanDetailVO;
import com.lorlalio.business.promaterial.plan.vo.SinglePlanVO;
import com.lorlalio.business.promaterial.utils.OrgUtil;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as the bean singlePlanService. BaseServiceImpl supplies the selectById, getOne,
 * saveOrUpdate and removeByIds calls used below.
 */
@Service("singlePlanService")
public class SinglePlanServiceImpl extends BaseServiceImpl<SinglePlanMapper, SinglePlanEntity> implements ISinglePlanService {
    private Logger logger = LoggerFactory.getLogger(getClass());


    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Bill-code rule passed to BillCodeParam.build when a plan arrives without a code.
     */
    private static final String BILL_CODE = "DX_PLAN_CODE";

    // 总计划数量参数编码
    private static final String PLAN_NUM_CTRL_PARAM_CODE = "P-6b51900004";

    // 总计划单价参数编码
    private static final String MASTER_PLAN_PRICE_CTRL_PARAM_CODE = "P-17X9z80191";

    // 合同数量控制参数编码
    private static final String CONTRACT_NUM_CTRL_PARAM_CODE = "P-7r6T9V0005";

    @Autowired
    private ISinglePlanService service;

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private ISinglePlanDetailService detailService;

    @Autowired
    private IMasterPlanDetailService masterPlanDetailService;

    @Autowired
    private IPlanDetailService planDetailService;

    @Autowired
    private OrgUtil orgUtil;

    /**
     * Returns the saved entity mapped back to a SinglePlanVO. Each rejection below throws
     * BusinessException instead of returning a failed response.
     */
    @Override
    public CommonResponse<SinglePlanVO> saveOrUpdate(SinglePlanVO saveOrUpdateVO) {
        SinglePlanEntity entity = BeanMapper.map(saveOrUpdateVO, SinglePlanEntity.class);

        if (StringUtils.isNotBlank(entity.getBillCode())) {
            SinglePlanVO voByCode = queryByCode(entity.getBillCode());
            // A code already held by another live plan is rejected. A new plan with a null id may
            // not reuse any existing code, while an edit may keep its own code.
            if (null != voByCode && (null == entity.getId() || !voByCode.getId().equals(entity.getId()))) {
                throw new BusinessException("保存失败，编码重复！");
            }
        } else {
            // Without a code, one is generated from the BILL_CODE rule for the current tenant. A
            // failed generation call aborts the save before anything is written.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }

            // The generated code is passed through OrgUtil together with the org and project ids,
            // and OrgUtil's result is what gets stored.
            String code = orgUtil.getBillCodeByCorp(entity.getOrgId(), entity.getProjectId(), billCode.getData());
            entity.setBillCode(code);
        }
        List<SinglePlanDetailEntity> detailList = entity.getPlanDetailList();

        // Comma-joined names of the kept rows: rows named A, blank and B give "A,B". The result
        // becomes the plan's materialName.
        String materialName = "";
        if (CollectionUtils.isNotEmpty(detailList)) {
            List<SinglePlanDetailEntity> list = new ArrayList<>();
            for (SinglePlanDetailEntity detail : detailList) {
                // Rows marked "del" are left out of the name list and the emptiness check, but
                // their quantities are still normalised below.
                if (!"del".equals(detail.getRowState())) {
                    if (StringUtils.isNotBlank(detail.getMaterialName())) {
                        if (StringUtils.isNotBlank(materialName)) {
                            materialName = materialName + "," + detail.getMaterialName();
                        } else {
                            materialName = detail.getMaterialName();
                        }
                    }
                    list.add(detail);
                }

                // Null quantities become zero, and surplus is nums minus occupyNums. For example,
                // nums 10 with occupyNums 3 gives surplusNums 7 and actualNums 10.
                BigDecimal nums = detail.getNums() == null ? BigDecimal.ZERO : detail.getNums();
                BigDecimal occupyNums = detail.getOccupyNums() == null ? BigDecimal.ZERO : detail.getOccupyNums();
                BigDecimal surplusNums = nums.subtract(occupyNums);
                detail.setSurplusNums(surplusNums);
                detail.setOccupyNums(occupyNums);
                detail.setNums(nums);
                detail.setActualNums(nums);
            }
            // A missing plan flag defaults to 1.
            Integer planFlag = entity.getPlanFlag() == null ? 1 : entity.getPlanFlag();
            entity.setPlanFlag(planFlag);
            entity.setMaterialName(materialName);

            // A list whose rows are all marked "del" is rejected in the same way as an empty list.
            if (CollectionUtils.isEmpty(list)) {
                throw new BusinessException("最少有一条计划明细！");
            }
            //进行回写占用数量
            writeBackOccupyNum(entity);

            // This must run after writeBackOccupyNum. That method reloads the stored details by
            // id, and they need to hold the old quantities for the deltas to be right.
            super.saveOrUpdate(entity, false);
            SinglePlanVO vo = BeanMapper.map(entity, SinglePlanVO.class);
            return CommonResponse.success("保存或修改单据成功！", vo);
        } else {
            // A null or empty detail list never reaches the save.
            throw new BusinessException("最少有一条计划明细！");
        }
    }

    /**
     * Maps each detail's sourceId to the change in quantity this save makes, then hands the map to
     * IPlanDetailService. Rows of the same source are summed. For example, a stored row of 10
     * edited to 15 gives +5, and a new row of 4 under the same source 7 brings source 7 to 9.
     */
    private void writeBackOccupyNum(SinglePlanEntity entity) {
        SinglePlanEntity data = new SinglePlanEntity();
        // A new plan has no stored copy, so every submitted row counts in full. An existing plan
        // is reloaded so its rows can be compared against the submitted ones.
        if(null != entity.getId()){
            data = super.selectById(entity.getId());
        }
        // Stored details are keyed by id. Collectors.toMap throws IllegalStateException if two
        // stored rows share an id.
        Map<Long, SinglePlanDetailEntity> dataMap = data.getPlanDetailList().stream().collect(Collectors.toMap(x -> x.getId(), x -> x));
        Map<Long, BigDecimal> numMap = new HashMap<>();
        for (SinglePlanDetailEntity detail : entity.getPlanDetailList()) {
            // actualNums and surplusNums are set again from nums and occupyNums for every row,
            // deleted ones included.
            detail.setActualNums(detail.getNums());
            detail.setSurplusNums(ComputeUtil.safeSub(detail.getActualNums(),detail.getOccupyNums()));
            if("del".equals(detail.getRowState())){
                // A deleted row releases its stored quantity, or the submitted quantity when it has no stored match.
                BigDecimal delNum = dataMap.containsKey(detail.getId()) ? dataMap.get(detail.getId()).getNums() : detail.getNums();
                // The released amount is subtracted from the source's running total. For example,
                // +5 already recorded for source 7, minus a deleted row of 10, leaves -5.
                numMap.put(detail.getSourceId(), ComputeUtil.safeSub(numMap.get(detail.getSourceId()), delNum));
                // Deleted rows skip the addition below, so each one is counted only once, as a
                // release.
                continue;
            }
            BigDecimal num = detail.getNums();
            // A row matched by id contributes only its difference from the stored value. An
            // unmatched row, including a new row with a null id, contributes its full quantity.
            if (dataMap.containsKey(detail.getId())) {
                num = ComputeUtil.safeSub(detail.getNums(), dataMap.get(detail.getId()).getNums());
            }
            // For the first row of a source, numMap.get returns null, and that null is passed into
            // ComputeUtil.safeAdd as the running total.
            numMap.put(detail.getSourceId(), ComputeUtil.safeAdd(numMap.get(detail.getSourceId()), num));
        }
        if (MapUtils.isNotEmpty(numMap)) {
            planDetailService.writeBackOccupyNum(numMap);
        }
    }

    /**
     * Loads every detail row of the given plans and subtracts each row's nums from its source's
     * entry. It then removes the plans and passes the per-source totals to IPlanDetailService. For
     * example, rows of 3 and 4 under source 7 are both subtracted from source 7's entry.
     */
    @Override
    public Boolean delete(List<SinglePlanVO> vos) {
        List<Long> ids = vos.stream().map(x -> x.getId()).collect(Collectors.toList());
        QueryParam param = new QueryParam();
        // Details are matched with an "in" condition on planId, so the rows of all the passed
        // plans come back from a single query.
        param.getParams().put("planId", new Parameter("in", ids));
        List<SinglePlanDetailEntity> detailList = detailService.queryList(param);
        Map<Long, BigDecimal> numMap = new HashMap<>();
        for (SinglePlanDetailEntity detail : detailList) {
            numMap.put(detail.getSourceId(), ComputeUtil.safeSub(numMap.get(detail.getSourceId()), detail.getNums()));
        }
        // Removal happens after the details have been read, and the write-back follows it. The
        // method returns true whenever no exception is thrown.
        super.removeByIds(ids, true);
        if (MapUtils.isNotEmpty(numMap)) {
            planDetailService.writeBackOccupyNum(numMap);
        }
        return true;
    }

    /**
     * Returns the live plan (dr equal to DR_UNDELETE) with the given code, mapped to a VO, or null
     * when there is none. saveOrUpdate relies on this for its duplicate-code check.
     */
    private SinglePlanVO queryByCode(String planCode) {
        SinglePlanVO resp = null;
        QueryWrapper<SinglePlanEntity> query = new QueryWrapper<>();
        query.eq("bill_code", planCode);
        query.eq("dr", BaseVO.DR_UNDELETE);
        SinglePlanEntity entity = super.getOne(query);
        if (null != entity) {
            resp = BeanMapper.map(entity, SinglePlanVO.class);
        }
        return resp;
    }

    @Override
    public List<SinglePlanDetailVO> getPlanByMaterialId(List<Long> materialListId, QueryWrapper queryWrapper) {

        // Delegates to the mapper's query with the given material ids and the caller's extra
        // conditions, and returns the result without further processing.
        List<SinglePlanDetailVO> planVOList=baseMapper.getPlanByMaterialId(materialListId, queryWrapper);
        return planVOList;
    }

    /**
     * 检查计划明细中各物资含本次的累计计划数量是否超过总计划数量的控制比例
     *
     * @param planVO
     * @return
     */
    @Override
    public List<ParamsCheckVO> planNumCtrl(SinglePlanVO planVO){
        // Indexes 0, 1 and 2 of this array are the warn types that a rule's controlType selects
        // below.
        String[] paramsArray = new String[]{"none","warn","alert"};
        // Stays empty when the parameter lookup fails or returns null data, so the caller gets an
        // empty list rather than an error.
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        //获取控制参数
        CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PLAN_NUM_CTRL_PARAM_CODE, planVO.getOrgId());
        if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {
            logger.info("单据控制参数查询结果：{}", JSONObject.toJSONString(billParamByCode));

            List<BillParamVO> checkParamData = billParamByCode.getData();
            // Deleted rows are excluded before any totals are built.
            List<SinglePlanDetailVO> detailList = planVO.getPlanDetailList().stream().filter(item -> !"del".equals(item.getRowState())).collect(Collectors.toList());

            List<Long> detailIds = detailList.stream().map(SinglePlanDetailVO::getMaterialId).collect(Collectors.toList());
            // Keyed by materialId. Two non-deleted rows with the same material make
            // Collectors.toMap throw IllegalStateException.
            Map<Long, SinglePlanDetailVO> detailVONumMap = detailList.stream().collect(Collectors.toMap(SinglePlanDetailVO::getMaterialId, item -> item));
            // Map字段：materialId,masterPlanNum,totalPlanNum
            List<Map<String, Object>> detailTotalNumInfo = detailService.countDetailTotalNum(planVO.getId(), detailIds, planVO.getProjectId());
            Map<Long, Map<String, BigDecimal>> detailNumMap = new HashMap<>();
            Map<String, BigDecimal> detailCountMap = null;
            // Only materials present in this plan's kept rows are recorded. totalPlanNum is this
            // plan's nums plus the returned total, with a null total counted as zero. For example,
            // 50 here plus a returned 180 gives 230.
            for (Map<String, Object> item : detailTotalNumInfo) {

                if (detailVONumMap.containsKey(Long.valueOf(item.get("materialId").toString()))) {
                    detailCountMap = new HashMap<>();
                    detailCountMap.put("totalPlanNum",
                            ComputeUtil.safeAdd(detailVONumMap.get(Long.valueOf(item.get("materialId").toString())).getNums(),
                                    null != item.get("totalPlanNum")?new BigDecimal(item.get("totalPlanNum").toString()):BigDecimal.ZERO));
                    detailCountMap.put("masterPlanNum", new BigDecimal(item.get("masterPlanNum").toString()));
                    detailNumMap.put(Long.valueOf(item.get("materialId").toString()), detailCountMap);
                }

            }
            StringBuilder sb = new StringBuilder();
            BigDecimal roleValue = null;
            List<ParamsCheckDsVO> dataSource = null;
            ParamsCheckVO paramsCheckVO = null;
            ParamsCheckDsVO paramsCheckDsVO = null;
            SinglePlanDetailVO tempDetail = null;
            // Each rule yields one ParamsCheckVO, even when nothing exceeds the limit. dataSource
            // is attached to it only once the first breach is found.
            for (BillParamVO billParamVO : checkParamData) {
                dataSource = new ArrayList<>();
                paramsCheckVO = new ParamsCheckVO();
                // roleValue is a percentage, so a stored 110 becomes the factor 1.1.
                roleValue = ComputeUtil.safeDiv(billParamVO.getRoleValue(), new BigDecimal("100"));
                // controlType 1 maps to "warn". Any other value indexes paramsArray directly, so 0
                // gives "none" and 2 gives "alert".
                if(1 == billParamVO.getControlType()){
                    paramsCheckVO.setWarnType(paramsArray[1]);  // 预警
                }else{  // 控制 2
                    paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType()]);
                }
                // A "none" rule skips the comparison but is still added to the result.
                if(!"none".equals(paramsCheckVO.getWarnType())){
                    for(Long materialId:detailNumMap.keySet()){
                        detailCountMap = detailNumMap.get(materialId);
                        tempDetail = detailVONumMap.get(materialId);
                        // A masterPlanNum of -1 marks a material with no master-plan entry. Such a
                        // material is logged and skipped.
                        if(detailCountMap.get("masterPlanNum").compareTo(new BigDecimal(-1)) == 0){
                            logger.info("明细：分类-{},名称-{},型号-{},id-{}在总计划不存在，不进行价控！", tempDetail.getMaterialCategoryName(),tempDetail.getMaterialName(),tempDetail.getSpec(),tempDetail.getMaterialId());
                            continue;
                        }
                        // Worked case: masterPlanNum 200 and roleValue 1.1 give a limit of 220. A
                        // total of 230 exceeds it, and the message reports an excess of 10. A
                        // total equal to the limit passes.
                        BigDecimal value = ComputeUtil.safeMultiply(detailCountMap.get("masterPlanNum"), roleValue);
                        if(detailCountMap.get("totalPlanNum").compareTo(value)>0){
                            paramsCheckDsVO = new ParamsCheckDsVO();
                            paramsCheckDsVO.setWarnItem(tempDetail.getMaterialName() + tempDetail.getSpec());
                            paramsCheckDsVO.setWarnName("单项采购计划量超过分项需用计划量");
                            StringBuffer stringBuffer=new StringBuffer();
                            // Figures in the message are truncated to two decimals, not rounded,
                            // so 10.129 shows as 10.12.
                            stringBuffer.append("本次单项采购计划量：").append(tempDetail.getNums().setScale(2, RoundingMode.DOWN))
                                    .append("，含本次累计单项采购计划量：").append(detailCountMap.get("totalPlanNum").setScale(2, RoundingMode.DOWN))
                                    .append("，分项需用计划量*").append(billParamVO.getRoleValue().setScale(2, RoundingMode.DOWN)).append("%：")
                                    .append(value.setScale(2, RoundingMode.DOWN)).append("。超出数量：")
                                    .append(ComputeUtil.safeSub(detailCountMap.get("totalPlanNum"), value).setScale(2, RoundingMode.DOWN));
                            paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                            paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                            dataSource.add(paramsCheckDsVO);
                            paramsCheckVO.setDataSource(dataSource);
                       }
                    }
                }
                paramsCheckVOList.add(paramsCheckVO);
            }
            return paramsCheckVOList;
        }
        return paramsCheckVOList;
    }

    /**
     * 检查计划明细单价是否超过总计划中对应物资单价的控制比例
     *
     * @param planVO
     * @return
     */
    @Override
    public List<ParamsCheckVO> masterPlanPriceCtrl(SinglePlanVO planVO) {
        String[] paramsArray = new String[]{"none","warn","alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        //获取控制参数
        CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(MASTER_PLAN_PRICE_CTRL_PARAM_CODE, planVO.getOrgId());
        if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {
            logger.info("单据控制参数查询结果：{}", JSONObject.toJSONString(billParamByCode));
            List<BillParamVO> checkParamData = billParamByCode.getData();
            List<SinglePlanDetailVO> detailList = planVO.getPlanDetailList().stream().filter(item -> !"del".equals(item.getRowState())).collect(Collectors.toList());
            List<MasterPlanDetailEntity> masterPlanDetailList = masterPlanDetailService.getByProjectId(planVO.getProjectId(),0);
            // Master-plan prices keyed by materialId. Collectors.toMap throws
            // IllegalStateException on a repeated material and NullPointerException on a null
            // price.
            Map<Long, BigDecimal> masterDetailPriceNum = masterPlanDetailList.stream().collect(Collectors.toMap(MasterPlanDetailEntity::getMaterialId, MasterPlanDetailEntity::getPrice));

            StringBuilder sb = new StringBuilder();
            BigDecimal roleValue = null;
            List<ParamsCheckDsVO> dataSource = null;
            ParamsCheckVO paramsCheckVO = null;
            ParamsCheckDsVO paramsCheckDsVO = null;
            BigDecimal tmpPrice = null;
            for (BillParamVO billParamVO : checkParamData) {
                dataSource = new ArrayList<>();
                paramsCheckVO = new ParamsCheckVO();
                // Unlike the two quantity checks, roleValue is used as the multiplier as it
                // stands, without dividing by 100.
                roleValue = billParamVO.getRoleValue();
                if(1 == billParamVO.getControlType()){
                    paramsCheckVO.setWarnType(paramsArray[1]);  // 预警
                }else{  // 控制 2
                    paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType()]);
                }
                if(!"none".equals(paramsCheckVO.getWarnType())){
                    for(SinglePlanDetailVO detail:detailList){
                        // Materials missing from the master plan are logged and skipped, and so
                        // are rows without a price.
                        tmpPrice = masterDetailPriceNum.get(detail.getMaterialId());
                        if(null == tmpPrice){
                            logger.info("明细：分类-{},名称-{},型号-{},id-{}在总计划不存在，不进行价控！", detail.getMaterialCategoryName(),detail.getMaterialName(),detail.getSpec(),detail.getMaterialId());
                            continue;
                        }
                        if(null == detail.getPrice()){
                            logger.info("明细：分类-{},名称-{},型号-{},id-{}单价为空，不进行价控！", detail.getMaterialCategoryName(),detail.getMaterialName(),detail.getSpec(),detail.getMaterialId());
                            continue;
                        }
                        // Worked case: master price 20 and roleValue 1.2 give a limit of 24. A
                        // price of 25 is flagged with an excess of 1, while a price of 24 passes.
                        if (detail.getPrice().compareTo(ComputeUtil.safeMultiply(tmpPrice, roleValue)) > 0) {
                            paramsCheckDsVO = new ParamsCheckDsVO();
                            paramsCheckDsVO.setWarnItem(detail.getMaterialName() + detail.getSpec());
                            paramsCheckDsVO.setWarnName("消耗材需用计划单价超过总计划单价");
                            StringBuffer stringBuffer=new StringBuffer();
                            stringBuffer.append("本次需用计划单价：").append(detail.getPrice().setScale(2, RoundingMode.DOWN))
                                    .append("，总计划单价*X%：").append(ComputeUtil.safeMultiply(tmpPrice, roleValue).setScale(2, RoundingMode.DOWN))
                                    .append("。超出：").append(ComputeUtil.safeSub(detail.getPrice(), ComputeUtil.safeMultiply(tmpPrice, roleValue)).setScale(2, RoundingMode.DOWN));
                            paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                            paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                            dataSource.add(paramsCheckDsVO);
                            paramsCheckVO.setDataSource(dataSource);
                        }
                    }
                }
                // As in planNumCtrl, one ParamsCheckVO per rule is added whether or not any row
                // was flagged.
                paramsCheckVOList.add(paramsCheckVO);
            }
            return paramsCheckVOList;
        }
        return paramsCheckVOList;
    }

    /**
     * 检查明细数量是否超过合同中的数量，需用计划数量汇总与合同中的对应物资进行判定
     * @param planVO
     * @return
     */
    @Override
    public List<ParamsCheckVO> contractNumCtrl(SinglePlanVO planVO) {
        String[] paramsArray = new String[]{"none","warn","alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        //获取控制参数
        CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(CONTRACT_NUM_CTRL_PARAM_CODE, planVO.getOrgId());
        if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {
            logger.info("单据控制参数查询结果：{}", JSONObject.toJSONString(billParamByCode));

            List<BillParamVO> checkParamData = billParamByCode.getData();
            List<SinglePlanDetailVO> detailList = planVO.getPlanDetailList().stream().filter(item -> !"del".equals(item.getRowState())).collect(Collectors.toList());

            List<Long> detailIds = detailList.stream().map(SinglePlanDetailVO::getMaterialId).collect(Collectors.toList());
            Map<Long, SinglePlanDetailVO> detailVONumMap = detailList.stream().collect(Collectors.toMap(SinglePlanDetailVO::getMaterialId, item -> item));
            // Totals are fetched against the plan's contract id. The returned masterPlanNum is the
            // figure the message below reports as the contract quantity.
            List<Map<String, Object>> detailTotalNumInfo = detailService.contractNumCtrl(planVO.getId(), detailIds, planVO.getContractId());
            Map<Long, Map<String, BigDecimal>> detailNumMap = new HashMap<>();
            Map<String, BigDecimal> detailCountMap = null;
            for (Map<String, Object> item : detailTotalNumInfo) {

                // Same merge as in planNumCtrl: this plan's nums plus the returned totalPlanNum,
                // kept only for materials in the plan's non-deleted rows.
                if (detailVONumMap.containsKey(Long.valueOf(item.get("materialId").toString()))) {
                    detailCountMap = new HashMap<>();
                    detailCountMap.put("totalPlanNum",
                            ComputeUtil.safeAdd(detailVONumMap.get(Long.valueOf(item.get("materialId").toString())).getNums(),
                                    null != item.get("totalPlanNum")?new BigDecimal(item.get("totalPlanNum").toString()):BigDecimal.ZERO));
                    detailCountMap.put("masterPlanNum", new BigDecimal(item.get("masterPlanNum").toString()));
                    detailNumMap.put(Long.valueOf(item.get("materialId").toString()), detailCountMap);
                }

            }
            StringBuilder sb = new StringBuilder();
            BigDecimal roleValue = null;
            List<ParamsCheckDsVO> dataSource = null;
            ParamsCheckVO paramsCheckVO = null;
            ParamsCheckDsVO paramsCheckDsVO = null;
            SinglePlanDetailVO tempDetail = null;
            for (BillParamVO billParamVO : checkParamData) {
                dataSource = new ArrayList<>();
                paramsCheckVO = new ParamsCheckVO();
                // Converts the percentage to a factor. For example, 100 becomes 1, so the limit is
                // the full contract quantity.
                roleValue = ComputeUtil.safeDiv(billParamVO.getRoleValue(), new BigDecimal("100"));
                if(1 == billParamVO.getControlType()){
                    paramsCheckVO.setWarnType(paramsArray[1]);  // 预警
                }else{  // 控制 2
                    paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType()]);
                }
                if(!"none".equals(paramsCheckVO.getWarnType())){
                    for(Long materialId:detailNumMap.keySet()){
                        detailCountMap = detailNumMap.get(materialId);
                        tempDetail = detailVONumMap.get(materialId);
                        // A value of -1 here is treated as a material with no matching entry, and
                        // it is logged and skipped.
                        if(detailCountMap.get("masterPlanNum").compareTo(new BigDecimal(-1)) == 0){
                            logger.info("明细：分类-{},名称-{},型号-{},id-{}在月计划不存在，不进行价控！", tempDetail.getMaterialCategoryName(),tempDetail.getMaterialName(),tempDetail.getSpec(),tempDetail.getMaterialId());
                            continue;
                        }
                        // Worked case: contract quantity 80 with roleValue 100 gives a limit of
                        // 80. A plan total of 95 is flagged with an excess of 15.
                        BigDecimal value = ComputeUtil.safeMultiply(detailCountMap.get("masterPlanNum"), roleValue);
                        if(detailCountMap.get("totalPlanNum").compareTo(value)>0){
                            paramsCheckDsVO = new ParamsCheckDsVO();
                            paramsCheckDsVO.setWarnItem(tempDetail.getMaterialName() + tempDetail.getSpec());
                            paramsCheckDsVO.setWarnName("单项采购计划量超过合同量");
                            StringBuffer stringBuffer=new StringBuffer();
                            stringBuffer.append("本次单项采购计划量：").append(tempDetail.getNums().setScale(2, RoundingMode.DOWN))
                                    .append("，含本次累计单项采购计划量：").append(detailCountMap.get("totalPlanNum").setScale(2, RoundingMode.DOWN))
                                    .append("，合同量*").append(billParamVO.getRoleValue().setScale(2, RoundingMode.DOWN)).append("%：")
                                    .append(value.setScale(2, RoundingMode.DOWN)).append("。超出数量：")
                                    .append(ComputeUtil.safeSub(detailCountMap.get("totalPlanNum"), value).setScale(2, RoundingMode.DOWN));
                            paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                            paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                            dataSource.add(paramsCheckDsVO);
                            paramsCheckVO.setDataSource(dataSource);
                       }
                    }
                }
                // One ParamsCheckVO per rule is returned, in the same order as the rules came from
                // the parameter lookup.
                paramsCheckVOList.add(paramsCheckVO);
            }
            return paramsCheckVOList;
        }
        return paramsCheckVOList;
    }

}
