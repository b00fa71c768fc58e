/*
 * Links declare plans to material requirement plan details by moving quantities between each plan
 * detail's occupied and surplus counters. saveOrUpdate first gives back what the saved details of
 * an edited declare plan held, then charges the incoming non-deleted rows, writes both sets of
 * counters and the declare plan in one transaction, and returns surplus figures. queryExcelExport
 * turns request parameters into a tenant-scoped filter for the export query. updatePlanState
 * recomputes each affected plan's refer state from planned and declared totals.
 * selectPurPersonList maps a purchasing organization type to a role name for the user lookup.
 */
package com.lorlalio.business.promaterial.plan.service.impl;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.plan.bean.DeclarePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.DeclarePlanEntity;
import com.lorlalio.business.promaterial.plan.bean.PlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.PlanEntity;
import com.lorlalio.business.promaterial.plan.mapper.DeclarePlanMapper;
import com.lorlalio.business.promaterial.plan.mapper.PlanMapper;
import com.lorlalio.business.promaterial.plan.service.IDeclarePlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IDeclarePlanService;
import com.lorlalio.business.promaterial.plan.service.IPlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IPlanService;
import com.lorlalio.business.promaterial.plan.vo.DeclarePlanDetailVO;
import com.lorlalio.business.promaterial.plan.vo.DeclarePlanVO;
import com.lorlalio.business.promaterial.plan.vo.DeclarelPlanExcelVO;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("declarePlanService")
public class DeclarePlanServiceImpl extends BaseServiceImpl<DeclarePlanMapper, DeclarePlanEntity> implements IDeclarePlanService {
    private static final Logger log = LoggerFactory.getLogger(DeclarePlanServiceImpl.class);
    //计划编码
    private static final String BILL_CODE = "DECLARE_PLAN_CODE";
    @Autowired
    private IBillCodeApi billCodeApi;
    // 申报计划
    @Autowired
    private DeclarePlanMapper declarePlanMapper;
    @Autowired
    private PlanMapper planMapper;

    @Autowired
    private IDeclarePlanDetailService declarePlanDetailService;
    @Autowired
    private IPlanService planService;

    @Autowired
    private IPlanDetailService planDetailService;
    /**
     * Builds a DeclarePlanVO filter from the optional query parameters and hands it to the mapper.
     * Absent or empty parameters leave their filter field unset.
     */
    @Override
    public List<DeclarelPlanExcelVO> queryExcelExport(QueryParam param) {

        DeclarePlanVO declarelPlanVO = new DeclarePlanVO();
        // The filter is limited to the current tenant from the invocation context.
        declarelPlanVO.setTenantId(InvocationInfoProxy.getTenantid());
        Map<String, Parameter> params = param.getParams();
        Parameter billState = params.get("billState");


        //单据状态
        if(ToolUtil.isNotEmpty(billState)){
            List<Integer> objects = new ArrayList<>();
            // Multi-value parameters come as comma-separated text, e.g. "1,3" gives [1, 3] and "2"
            // gives [2]; a non-numeric part makes Integer.valueOf or Long.valueOf throw
            // NumberFormatException.
            String string = billState.getValue().toString();
            if(string.contains(",")){
                String[] split = string.split(",");
                for (int i = 0; i < split.length; i++) {
                    objects.add(Integer.valueOf(split[i]));
                }
            }else{
                objects.add(Integer.valueOf(string));
            }
            declarelPlanVO.setBillStateList(objects);
        }

        //单据日期
        Parameter billDate = params.get("billDate");
        if(ToolUtil.isNotEmpty(billDate)){
            String string = billDate.getValue().toString();
            // Only a value holding a comma sets a range: "start,end" puts the first part in start
            // and the second in end. A single date without a comma sets neither bound.
            if(string.contains(",")){
                String[] split = string.split(",");
                for (int i = 0; i < split.length; i++) {
                    declarelPlanVO.setBillDateStart(split[0]);
                    declarelPlanVO.setBillDateEnd(split[1]);
                }
            }
        }

        //项目
        Parameter projectId = params.get("projectId");
        if(ToolUtil.isNotEmpty(projectId)){
            declarelPlanVO.setProjectId(Long.valueOf(projectId.getValue().toString()));
        }

        //采购组织
        Parameter purOrgType = params.get("purOrgType");
        if(ToolUtil.isNotEmpty(purOrgType)){
            List<Long> objects = new ArrayList<>();
            String string = purOrgType.getValue().toString();
            if(string.contains(",")){
                String[] split = string.split(",");
                for (int i = 0; i < split.length; i++) {
                    objects.add(Long.valueOf(split[i]));
                }
            }else{
                objects.add(Long.valueOf(string));
            }
            declarelPlanVO.setPurOrgTypeList(objects);
        }

        Parameter id = params.get("id");
        if(ToolUtil.isNotEmpty(id)){
            List<Long> objects = new ArrayList<>();
            String string = id.getValue().toString();
            if(string.contains(",")){
                String[] split = string.split(",");
                for (int i = 0; i < split.length; i++) {
                    objects.add(Long.valueOf(split[i]));
                }
            }else{
                objects.add(Long.valueOf(string));
            }
            declarelPlanVO.setListId(objects);
        }

        Parameter purPerson = params.get("purPerson");
        if(ToolUtil.isNotEmpty(purPerson)){
            List<Long> objects = new ArrayList<>();
            String string = purPerson.getValue().toString();
            if(string.contains(",")){
                String[] split = string.split(",");
                for (int i = 0; i < split.length; i++) {
                    objects.add(Long.valueOf(split[i]));
                }
            }else{
                objects.add(Long.valueOf(string));
            }
            declarelPlanVO.setPurPersonList(objects);
        }

        Parameter referState = params.get("referState");
        if(ToolUtil.isNotEmpty(referState)){
            List<Integer> objects = new ArrayList<>();
            String string = referState.getValue().toString();
            if(string.contains(",")){
                String[] split = string.split(",");
                for (int i = 0; i < split.length; i++) {
                    objects.add(Integer.valueOf(split[i]));
                }
            }else{
                objects.add(Integer.valueOf(string));
            }
            declarelPlanVO.setReferStateList(objects);
        }

        Parameter orgId = params.get("orgId");
        if(ToolUtil.isNotEmpty(orgId)){
            String string = orgId.getValue().toString();
            // Unlike the comma-separated parameters, orgId is parsed as a JSON array such as
            // "[1,2]".
            List<Long> orgListId = JSONArray.parseArray(string,Long.class);
            declarelPlanVO.setOrgListId(orgListId);
        }

        Parameter parentOrgId = params.get("parentOrgId");
        if(ToolUtil.isNotEmpty(parentOrgId)){
            String string = parentOrgId.getValue().toString();
            List<Long> parentOrgListId = JSONArray.parseArray(string,Long.class);
            declarelPlanVO.setParentOrgListId(parentOrgListId);
        }

        if (ToolUtil.isNotEmpty(param.getSearchText())){
            declarelPlanVO.setSearchText(param.getSearchText());
        }

        // The sort direction is whatever the request's order map holds under createTime.
        declarelPlanVO.setSort(param.getOrderMap().get("createTime"));
        return declarePlanMapper.queryExcelExport(declarelPlanVO);
    }






    /**
     * Any exception rolls back the bill code assignment, both counter updates and the save
     * together.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<DeclarePlanVO> saveOrUpdate(DeclarePlanVO saveorUpdateVO) {

        DeclarePlanEntity entity = BeanMapper.map(saveorUpdateVO, DeclarePlanEntity.class);

        // A null or zero id marks a new declare plan: it gets a generated bill code, and a failed
        // code call aborts the save.
        if (null == entity.getId()||entity.getId() == 0) {
            // 生成编码

            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveorUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (billCode.isSuccess()){
                entity.setBillCode(billCode.getData());
            }else {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }

            // Formatting today as a date string and parsing it back gives today's date at
            // midnight, with no time part.
            String today = DateUtil.today();
            Date date = DateUtil.parse(today);
            entity.setBillDate(date);
        }


        {   // 修改时先回退原明细对计划明细的占用
            // Editing first hands back what the saved details held on their plan details and
            // writes that at once. The charge step below reloads plan details by id, so it starts
            // from the released figures. Skipping this would charge the same quantity twice on
            // each edit.
            if(Objects.nonNull(saveorUpdateVO.getId())&&saveorUpdateVO.getId()!=0){
                List<DeclarePlanDetailEntity> declarePlanDetails = declarePlanDetailService.getBaseMapper().selectList(new QueryWrapper<DeclarePlanDetailEntity>()
                        .eq("material_declare_plan_id", saveorUpdateVO.getId()));
                if(CollectionUtils.isNotEmpty(declarePlanDetails)){

                    List<PlanDetailEntity> xyPlanDetailList = new ArrayList<>();
                    // One entity per sourceId is cached so several details on the same plan detail
                    // add up on one object, and the list holds it once for the batch write.
                    Map<Long, PlanDetailEntity> xyPlanDetailMap = new HashMap<>();
                    declarePlanDetails.forEach(item->{
                        Long sourceId = item.getSourceId();
                        BigDecimal monthPlanNum = item.getMonthPlanNum();
                        // A missing monthPlanNum counts as zero.
                        monthPlanNum = monthPlanNum == null ? BigDecimal.ZERO : monthPlanNum;
                        // 根据 sourceId 得到记录
                        PlanDetailEntity planDetailEntity1 = xyPlanDetailMap.get(sourceId);
                        if (planDetailEntity1 == null) {
                            planDetailEntity1 = planDetailService.selectById(sourceId);
                            xyPlanDetailMap.put(sourceId, planDetailEntity1);
                            xyPlanDetailList.add(planDetailEntity1);
                        }
                        //当前剩余数量
                        BigDecimal surplusNums_new1 = planDetailEntity1.getSurplusNums().add(monthPlanNum);
                        // Release example: saved quantity 5 on a plan detail with surplus 10 and
                        // occupied 5 leaves surplus 15 and occupied 0.
                        planDetailEntity1.setSurplusNums(surplusNums_new1);
                        //已占用数量
                        planDetailEntity1.setOccupyNums(planDetailEntity1.getOccupyNums().subtract(monthPlanNum));
                    });
                    //批量更新
                    planDetailService.saveOrUpdateBatch(xyPlanDetailList,xyPlanDetailList.size(),false);
                }
            }
        }


        List<DeclarePlanDetailEntity> declarePlanDetailList = entity.getDeclarePlanDetailList();
        Map<Long,BigDecimal> map = Maps.newHashMap();
        if (CollectionUtils.isNotEmpty(declarePlanDetailList)){

            //判断明细删除几条
            int delCount = 0;

            List<PlanDetailEntity> xyPlanDetailList = new ArrayList<>();
            Map<Long, PlanDetailEntity> xyPlanDetailMap = new HashMap<>();
               for (DeclarePlanDetailEntity planDetail : declarePlanDetailList) {
                   // Each detail's own surplus is its planned quantity minus its occupied
                   // quantity, nulls as zero; for example 8 and 3 give 5.
                   BigDecimal nums = planDetail.getMonthPlanNum() == null? BigDecimal.ZERO :planDetail.getMonthPlanNum();//计划数量
                   //已占用数量，剩余数量
                   BigDecimal occupyNums = planDetail.getOccupyNums() == null? BigDecimal.ZERO : planDetail.getOccupyNums();
                   BigDecimal surplusNums = nums.subtract(occupyNums);

                    planDetail.setOccupyNums(occupyNums);
                    planDetail.setSurplusNums(surplusNums);

                   //判断是否是删除行
                   if("del".equals(planDetail.getRowState())){
                       delCount++;
                   }

                        if(!"del".equals(planDetail.getRowState())){
                            PlanDetailEntity planDetailEntity = xyPlanDetailMap.get(planDetail.getSourceId());
                            if (planDetailEntity == null) {
                                // Charge example, continuing the release case: a new quantity of 8
                                // on surplus 15 and occupied 0 gives surplus 7 and occupied 8.
                                // Nothing here stops surplus from going below zero.
                                planDetailEntity = planDetailService.selectById(planDetail.getSourceId());
                                xyPlanDetailMap.put(planDetail.getSourceId(), planDetailEntity);
                                xyPlanDetailList.add(planDetailEntity);
                            }
                            //已占用数量
                            BigDecimal occupyNums_new = planDetailEntity.getOccupyNums().add(nums);
                           //剩余数量
                           BigDecimal surplusNums_new = planDetailEntity.getSurplusNums().subtract(nums);

                            planDetailEntity.setOccupyNums(occupyNums_new);
                            planDetailEntity.setSurplusNums(surplusNums_new);
                        }
               }

            // A list made only of del rows is refused, and the exception also rolls back the
            // release step. An empty or null detail list skips this check and the charge step
            // entirely.
            if(delCount == declarePlanDetailList.size()){
                throw new BusinessException("最少有一条计划明细！");
            }

            {
               // 返回给前端的 map
                 map = xyPlanDetailList.stream()
                        .collect(Collectors.toMap(PlanDetailEntity::getId, PlanDetailEntity::getSurplusNums,(a1,a2)->a1));
            }

            {
                // The charged counters are written in a single batch sized to the list.
                planDetailService.saveOrUpdateBatch(xyPlanDetailList, xyPlanDetailList.size(), false);
            }

        }

        super.saveOrUpdate(entity,false);

        // The response is built from the saved entity, so it carries the generated bill code and
        // date for new plans.
        DeclarePlanVO returnVO = BeanMapper.map(entity,DeclarePlanVO.class);
        List<DeclarePlanDetailVO> declarePlanDetailVOList = returnVO.getDeclarePlanDetailList();
        // A null detail list is handled as empty. Each detail's planSurplusNums is looked up by
        // its requirePlanDetailId in the map of surplus per charged plan detail id; ids not in the
        // map get null.
        for (DeclarePlanDetailVO detailVO : declarePlanDetailVOList == null ? new ArrayList<DeclarePlanDetailVO>() : declarePlanDetailVOList) {
            detailVO.setPlanSurplusNums(map.get(detailVO.getRequirePlanDetailId()));
        }
        returnVO.setDeclarePlanDetailList(declarePlanDetailVOList);
        return CommonResponse.success("保存或修改单据成功！", returnVO);
    }


    /**
     * 显示采购工程师名单
     * */
    @Override
    public List<Map<String, String>> selectPurPersonList(Long purOrgType) {
        String condition = null;
        // Type 0 maps to the headquarters purchasing engineer role, 1 to the project purchasing
        // engineer role and 3 to the subsidiary materials department; any other value returns null
        // without a query.
        if(purOrgType == 0){
            condition = "总部采购工程师";
            return planMapper.selectUserList(condition);
        }else if (purOrgType == 1){
            condition = "项目采购工程师";
            return planMapper.selectUserList(condition);
        }else if (purOrgType == 3){
            condition = "分子公司物资部";
            return planMapper.selectUserList(condition);
        }else{
            return null;
        }
    }


    /**
     * 更新需求计划的执行状态
     */
    @Override
    public CommonResponse<String> updatePlanState(List<Long> requirePlanIdList){

        // Returns an error response for a null or empty id list instead of throwing.
        if(ToolUtil.isEmpty(requirePlanIdList) || requirePlanIdList.isEmpty()){

            return CommonResponse.error("参数错误");
        }
        //通过需求计划明细idList来找到需求计划idList
        Collection<PlanDetailEntity> planDetailEntityList = planDetailService.listByIds(requirePlanIdList);
        // The given ids are plan detail ids; each found detail contributes its planId, so one plan
        // can appear more than once and is then evaluated again.
        List<Long> planIdList = planDetailEntityList.stream().map(PlanDetailEntity::getPlanId).collect(Collectors.toList());
        //利用planId更新需求计划状态
        if(ToolUtil.isEmpty(planIdList) || planIdList.isEmpty()){

            return CommonResponse.success();
        }
        for (Long planId : planIdList) {
            // Plans that no longer exist are skipped.
            PlanEntity planEntity = planService.selectById(planId);

            if (planEntity != null) {
                //判断申报计划，收货单是否已全部完成，更行 referState
                // 申报明细与计划明细 对应
                List<Long> detailIdList = planEntity.getPlanDetailList().stream().map(PlanDetailEntity::getId).collect(Collectors.toList());
                //计划总数量
                BigDecimal planNums = BigDecimal.ZERO;

                if (!ToolUtil.isEmpty(detailIdList) && !detailIdList.isEmpty()) {
                    // planNums stays zero when the plan has no details.
                    planNums = planMapper.selectNumByIds(detailIdList);
                }
                // 找到本次计划明细中已转申报计划的明细id
                List<Long> orderPlanDetailIds = declarePlanMapper.selectPlanDetailIds(detailIdList);
                //申报数量
                BigDecimal orderNums = BigDecimal.ZERO;
                // orderNums is the declared total over the plan details that appear in declare
                // plans; it stays zero when none do.
                if (ToolUtil.isNotEmpty(orderPlanDetailIds) && orderPlanDetailIds.size() > 0) {

                    orderNums = declarePlanMapper.selectNumByPlanDetailIds(orderPlanDetailIds);
                }

                // 如果转申报数量为0 或者没有对应申报计划
                if (ToolUtil.isEmpty(orderPlanDetailIds) || orderNums.compareTo(BigDecimal.ZERO) == 0) {
                    // No declared details or a zero declared total sets state 0. Every detail
                    // declared with a total at or above planNums sets state 2, otherwise state 1.
                    // Example: details A and B planned at 100 in all; only A declared with 60
                    // gives 1, both declared totaling 100 gives 2.
                    planEntity.setReferState(0);// 计划状态改为未转
                    planService.updateById(planEntity);
                }
                // 如果全部转了
                else if (ToolUtil.isNotEmpty(orderPlanDetailIds) && detailIdList.stream().allMatch(orderPlanDetailIds::contains) && (orderNums.compareTo(planNums) > 0 || orderNums.compareTo(planNums) == 0)) {
                    planEntity.setReferState(2);// 计划状态改为已转
                    planService.updateById(planEntity);
                } else {
                    planEntity.setReferState(1);// 计划状态改为部分转
                    planService.updateById(planEntity);

                }
            }
        }
        // Success is returned whether or not any plan was found and updated.
        return CommonResponse.success();
    }
}
