/*
 * Saves concrete demand plans and checks them against the project's master plan. saveOrUpdate
 * assigns a bill code to new plans, normalises each detail row's quantities, joins the material
 * names and persists the plan. checkParamsByMasterNum and checkParamsByMasterPrice each read the
 * master plan whose plan_type is 1 and the control parameters configured for the organisation.
 * They return one result per parameter, listing the rows that exceed the limit. checkParams runs
 * both checks and reduces them to a single result by severity.
 */
package com.lorlalio.business.promaterial.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.plan.bean.ConcretePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.ConcretePlanEntity;
import com.lorlalio.business.promaterial.plan.bean.MasterPlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.MasterPlanEntity;
import com.lorlalio.business.promaterial.plan.mapper.ConcretePlanMapper;
import com.lorlalio.business.promaterial.plan.service.IConcretePlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IConcretePlanService;
import com.lorlalio.business.promaterial.plan.service.IMasterPlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IMasterPlanService;
import com.lorlalio.business.promaterial.plan.vo.ConcretePlanDetailRefVO;
import com.lorlalio.business.promaterial.plan.vo.ConcretePlanDetailVO;
import com.lorlalio.business.promaterial.plan.vo.ConcretePlanVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("concretePlanService")
public class ConcretePlanServiceImpl extends BaseServiceImpl<ConcretePlanMapper, ConcretePlanEntity> implements IConcretePlanService {
    /**
     * Used only to log the message of a failed control-parameter lookup before the exception is
     * raised.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Rule code passed to the bill-code service when a plan without an id is saved.
     */
    private static final String BILL_CODE = "CONCRETE_PLAN01";

    /**
     * 控制参数编码：混凝土需用计划量超过总计划量
     */
    private static final String CHECK_MASTER_NUM_CODE = "P-6xQfrO0218";

    /**
     * Control-parameter code read by checkParamsByMasterPrice, as CHECK_MASTER_NUM_CODE is by
     * checkParamsByMasterNum.
     */
    private static final String CHECK_MASTER_PRICE_CODE = "P-3215Nu0219";

    /**
     * Supplies the project's master plan, whose detail rows set the limits in both checks.
     */
    @Autowired
    private IMasterPlanService masterPlanService;

    @Autowired
    private IMasterPlanDetailService masterPlanDetailService;

    @Autowired
    private IConcretePlanDetailService concretePlanDetailService;

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Override
    public CommonResponse<ConcretePlanVO> saveOrUpdate(ConcretePlanVO saveOrUpdateVO) {
        ConcretePlanEntity entity = BeanMapper.map(saveOrUpdateVO, ConcretePlanEntity.class);
        if (entity.getId() == null || entity.getId() == 0){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // Rows come from the mapped entity, so the quantity defaults set below end up in both the
        // saved entity and the returned VO.
        List<ConcretePlanDetailEntity> planDetailList = entity.getPlanDetailList();

        // Comma-joined names of the kept rows. Rows named "C30", "" and "C40" give "C30,C40",
        // because blank names are skipped without adding a separator.
        String materialName = "";
        if(CollectionUtils.isNotEmpty(planDetailList)){
            List<ConcretePlanDetailEntity> list = new ArrayList<>();
            for(ConcretePlanDetailEntity planDetail : planDetailList){
                // Rows marked "del" are left out of the name list and the non-empty count. They
                // still get the quantity normalisation below.
                if(!"del".equals(planDetail.getRowState())){
                    if(StringUtils.isNotBlank(planDetail.getMaterialName())){
                        if(StringUtils.isNotBlank(materialName)){
                            materialName = materialName + "," + planDetail.getMaterialName() ;
                        }else{
                            materialName = planDetail.getMaterialName() ;
                        }
                    }
                    list.add(planDetail);
                }
                // Null quantities become zero so the subtraction cannot fail. For example, nums 10
                // and occupyNums null give surplusNums 10 and occupyNums 0.
                BigDecimal nums = planDetail.getNums() == null ? BigDecimal.ZERO : planDetail.getNums() ;
                BigDecimal occupyNums = planDetail.getOccupyNums() == null ? BigDecimal.ZERO : planDetail.getOccupyNums();
                BigDecimal surplusNums = nums.subtract(occupyNums);
                planDetail.setSurplusNums(surplusNums);
                planDetail.setOccupyNums(occupyNums);
                planDetail.setNums(nums);
            }
            // Plans saved without a flag get 1.
            Integer planFlag = entity.getPlanFlag() == null ? 1 : entity.getPlanFlag();
            entity.setPlanFlag(planFlag);
            entity.setMaterialName(materialName);
            // Reached when every row is marked "del", which is treated the same as sending no rows
            // at all.
            if (CollectionUtils.isEmpty(list)){
                throw new BusinessException("最少有一条计划明细！");
            }
            // Persists the header with the generated code, the joined names and the flag. The
            // mapped VO returned below reflects these values.
            super.saveOrUpdate(entity, false);
            ConcretePlanVO vo = BeanMapper.map(entity,ConcretePlanVO.class);
            return CommonResponse.success("保存或修改单据成功！",vo);
        }else{
            throw new BusinessException("最少有一条计划明细！");
        }
    }

    @Override
    public List<ConcretePlanDetailRefVO> getPlanByMaterialId(List<Long> materialListId, QueryWrapper wrapper) {
        // Delegates to the mapper, passing the material ids and the caller's query conditions
        // through unchanged.
        return baseMapper.getPlanByMaterialId(materialListId,wrapper) ;
    }

    @Override
    public ParamsCheckVO checkParams(ConcretePlanVO concretePlanVO, ParamsCheckVO defaultParamsCheckVO) {
        List<ParamsCheckVO> paramsCheckVOS = new ArrayList<>();
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        paramsCheckVO.setWarnType("none");
        paramsCheckVOS.addAll(checkParamsByMasterNum(concretePlanVO));
        paramsCheckVOS.addAll(checkParamsByMasterPrice(concretePlanVO));

        // Groups offending rows by warn type. The first data-source list stored for a type is
        // extended in place by later results of the same type.
        Map<String, List<ParamsCheckDsVO>> map = new HashMap<>();
        String[] paramsArray = {"alert", "warn", "none"};
        if (CollectionUtils.isNotEmpty(paramsCheckVOS)) {
            for (ParamsCheckVO checkVO : paramsCheckVOS) {
                String warnType = checkVO.getWarnType();
                if (map.containsKey(warnType)) {
                    List<ParamsCheckDsVO> checkDsVOS = map.get(warnType);
                    checkDsVOS.addAll(checkVO.getDataSource());
                    map.put(warnType, checkDsVOS);
                } else {
                    map.put(warnType, checkVO.getDataSource());
                }
            }
        }
        // Checks types from most to least severe. A non-empty "none" group is also returned,
        // carrying its rows.
        for (String warnTypeName : paramsArray) {
            if (map.containsKey(warnTypeName)) {
                paramsCheckVO.setWarnType(warnTypeName);
                paramsCheckVO.setDataSource(map.get(warnTypeName));
                if (!CollectionUtils.isEmpty(paramsCheckVO.getDataSource())) {
                    return paramsCheckVO;
                } else {
                    // An empty group resets the type so that, if nothing later matches, the result
                    // ends as "none".
                    paramsCheckVO.setWarnType("none");
                }
            }
        }
        return paramsCheckVO;
    }

    @Override
    public List<ParamsCheckVO> checkParamsByMasterNum(ConcretePlanVO concretePlanVO) {
        String[] paramsArray = {"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOList=new ArrayList<>();
        // getOne expects at most one master plan with plan_type 1 for the project.
        MasterPlanEntity masterPlanEntity = masterPlanService.getOne(new QueryWrapper<MasterPlanEntity>().eq("project_id",concretePlanVO.getProjectId()).eq("plan_type",1));
        if (masterPlanEntity == null) {
            return paramsCheckVOList;
        }
        List<MasterPlanDetailEntity> masterPlanDetailEntities = masterPlanDetailService.list(new QueryWrapper<MasterPlanDetailEntity>().eq("plan_id",masterPlanEntity.getId()));

        // Limit base per material is the sum of its master rows' num values. For example, rows 100
        // and 50 give 150.
        Map<Long, BigDecimal> masterMap = masterPlanDetailEntities.stream()
                .collect(Collectors.groupingBy(
                        MasterPlanDetailEntity::getMaterialId,
                        Collectors.collectingAndThen(
                                Collectors.toList(),
                                group -> group.stream()
                                        .map(item -> item.getNum())
                                        .reduce(BigDecimal.ZERO, BigDecimal::add)
                        )
                ));
        // Other plans of the same project. Excluding the current id keeps an edited plan's stored
        // rows from being counted along with its incoming rows.
        List<ConcretePlanEntity> concretePlanEntities = super.list(new QueryWrapper<ConcretePlanEntity>()
                .eq("project_id",concretePlanVO.getProjectId())
                .ne(concretePlanVO.getId() !=null ,"id",concretePlanVO.getId()));
        BigDecimal totalNums;
        if (CollectionUtils.isNotEmpty(concretePlanEntities)){
            List<Long> ids = concretePlanEntities.stream().map(BaseEntity::getId).collect(Collectors.toList());
            List<ConcretePlanDetailEntity> concretePlanDetailEntities = concretePlanDetailService.list(new QueryWrapper<ConcretePlanDetailEntity>().in("plan_id", ids));
            // totalNums only feeds the cumulative figure in the message. The limit test compares
            // each row's own quantity.
            totalNums = concretePlanDetailEntities.stream().map(detail -> detail.getNums()).reduce(BigDecimal.ZERO, BigDecimal::add);
        }else{
            totalNums = BigDecimal.ZERO;
        }

        CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(CHECK_MASTER_NUM_CODE, concretePlanVO.getOrgId());
        // A failed call or a null payload aborts the check. An empty list is accepted and yields
        // no results.
        if (!billParamByCode.isSuccess() || null == billParamByCode.getData()) {
            logger.info(billParamByCode.getMsg());
            throw new BusinessException("获取控制参数失败");
        }
        List<BillParamVO> data = billParamByCode.getData();
        if(CollectionUtils.isNotEmpty(data)){
            // Every parameter produces one result, even when no row exceeds its limit.
            for (BillParamVO datum : data) {
                ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
                BigDecimal roleValue = datum.getRoleValue();
                paramsCheckVO.setWarnType(paramsArray[datum.getControlType()]);
                // Rows whose material is absent from the master plan, or whose quantity is null,
                // are not checked.
                for (ConcretePlanDetailVO detailVO : concretePlanVO.getPlanDetailList()) {
                    if (masterMap.containsKey(detailVO.getMaterialId()) && detailVO.getNums() != null){
                        // roleValue is a percentage of the master total, and a null roleValue uses
                        // the total itself. With a total of 150 and a roleValue of 110, the limit
                        // is 165. A row of 170 is flagged with an excess of 5.
                        BigDecimal limitNums = roleValue == null ? masterMap.get(detailVO.getMaterialId()) : masterMap.get(detailVO.getMaterialId()).multiply(roleValue).divide(BigDecimal.valueOf(100));
                        // Only a strictly greater quantity warns. A row equal to the limit
                        // passes.
                        if (detailVO.getNums().compareTo(limitNums) == 1) {
                            ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                            paramsCheckDsVO.setOrgName(datum.getOrgName());
                            paramsCheckDsVO.setWarnItem("混凝土需用计划量超过总计划量");
                            paramsCheckDsVO.setWarnName("混凝土需用计划量超过总计划量");
                            StringBuffer stringBuffer = new StringBuffer();
                            // Figures are rounded half-up to two decimals for display only. The
                            // comparison above uses the unrounded values.
                            stringBuffer.append("本次需用计划量：").append(detailVO.getNums().setScale(2, RoundingMode.HALF_UP)).append("，")
                                    .append("含本次累计需用计划量：").append(ComputeUtil.safeAdd(totalNums, detailVO.getNums()).setScale(2, RoundingMode.HALF_UP)).append("，")
                                    .append("总计划量*").append(roleValue).append("%:").append(limitNums.setScale(2, RoundingMode.HALF_UP)).append("。")
                                    .append("超出数量：").append(ComputeUtil.safeSub(detailVO.getNums(), limitNums).setScale(2, RoundingMode.HALF_UP)).append("元");
                            paramsCheckDsVO.setContent(stringBuffer.toString());
                            checkDsVOS.add(paramsCheckDsVO);
                        }
                    }
                }
                paramsCheckVO.setDataSource(checkDsVOS);
                paramsCheckVOList.add(paramsCheckVO);
            }
        }
        return paramsCheckVOList;
    }

    @Override
    public List<ParamsCheckVO> checkParamsByMasterPrice(ConcretePlanVO concretePlanVO) {
        String[] paramsArray = {"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOList=new ArrayList<>();
        MasterPlanEntity masterPlanEntity = masterPlanService.getOne(new QueryWrapper<MasterPlanEntity>().eq("project_id",concretePlanVO.getProjectId()).eq("plan_type",1));
        if (masterPlanEntity == null) {
            return paramsCheckVOList;
        }
        List<MasterPlanDetailEntity> masterPlanDetailEntities = masterPlanDetailService.list(new QueryWrapper<MasterPlanDetailEntity>().eq("plan_id",masterPlanEntity.getId()));

        // Master price per material is the highest price among its master rows. For a material with a
        // single master row, this is just that row's price.
        Map<Long, BigDecimal> masterMap = masterPlanDetailEntities.stream()
                .collect(Collectors.groupingBy(
                        MasterPlanDetailEntity::getMaterialId,
                        Collectors.collectingAndThen(
                                Collectors.toList(),
                                group -> group.stream()
                                        .map(item -> item.getPrice())
                                        .reduce(BigDecimal.ZERO, BigDecimal::max)
                        )
                ));

        // Reads the price-limit parameters for the plan's organisation. Failure handling matches
        // the quantity check.
        CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(CHECK_MASTER_PRICE_CODE, concretePlanVO.getOrgId());
        if (!billParamByCode.isSuccess() || null == billParamByCode.getData()) {
            logger.info(billParamByCode.getMsg());
            throw new BusinessException("获取控制参数失败");
        }
        List<BillParamVO> data = billParamByCode.getData();
        if(CollectionUtils.isNotEmpty(data)){
            for (BillParamVO datum : data) {
                ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
                BigDecimal roleValue = datum.getRoleValue();
                paramsCheckVO.setWarnType(paramsArray[datum.getControlType()]);
                // Rows whose material is absent from the master plan, or whose price is null, are
                // skipped.
                for (ConcretePlanDetailVO detailVO : concretePlanVO.getPlanDetailList()) {
                    if (masterMap.containsKey(detailVO.getMaterialId()) && detailVO.getPrice() != null){
                        // With a master price of 200 and a roleValue of 105, the limit is 210. A
                        // row priced at 220 is flagged with an excess of 10.
                        BigDecimal limitPrice = roleValue == null ? masterMap.get(detailVO.getMaterialId()) : masterMap.get(detailVO.getMaterialId()).multiply(roleValue).divide(BigDecimal.valueOf(100));
                        // Only a strictly higher unit price warns. A price equal to the limit
                        // passes.
                        if (detailVO.getPrice().compareTo(limitPrice) == 1) {
                            ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                            paramsCheckDsVO.setOrgName(datum.getOrgName());
                            paramsCheckDsVO.setWarnItem("消耗需用计划单价超过总计划单价");
                            paramsCheckDsVO.setWarnName("混凝土需用计划单价超过总计划单价");
                            StringBuffer stringBuffer = new StringBuffer();
                            // The message shows this row's price, the percentage and limit, and
                            // the excess, with prices rounded half-up to two places.
                            stringBuffer.append("本次需用计划单价：").append(detailVO.getPrice().setScale(2, RoundingMode.HALF_UP)).append("，")
                                    .append("总计划单价*").append(roleValue).append("%:").append(limitPrice.setScale(2, RoundingMode.HALF_UP)).append("。")
                                    .append("超出：").append(ComputeUtil.safeSub(detailVO.getPrice(), limitPrice).setScale(2, RoundingMode.HALF_UP)).append("元");
                            paramsCheckDsVO.setContent(stringBuffer.toString());
                            checkDsVOS.add(paramsCheckDsVO);
                        }
                    }
                }
                paramsCheckVO.setDataSource(checkDsVOS);
                paramsCheckVOList.add(paramsCheckVO);
            }
        }
        return paramsCheckVOList;
    }
}
