/*
 * Builds two per-project report lists for the current month: cost progress and expected profit.
 * Each method reads its base rows from BudgetPlanMapper and collects their project ids. It then
 * pulls figures from the project, material, equipment, reimbursement, subcontract and
 * income-contract sources and indexes them in maps by project id. Finally it fills each row in
 * place with the looked-up amounts and the prices, differences and ratios derived from them. The
 * profit path sends remote calls in chunks of 200 ids and throws on any failed response, while the
 * cost path sends all ids at once and throws only when the project lookup fails.
 */
package com.lorlalio.business.plan.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.budget.vo.PlanCostVO;
import com.lorlalio.business.budget.vo.PlanProfitVO;
import com.lorlalio.business.equipment.api.ISettlementApi;
import com.lorlalio.business.equipment.vo.SettlementVO;
import com.lorlalio.business.finance.api.IPayContractApi;
import com.lorlalio.business.finance.vo.ProjectReimburseVO;
import com.lorlalio.business.income.api.IIncomeContractApi;
import com.lorlalio.business.income.vo.ContractFinishSettleVO;
import com.lorlalio.business.income.vo.ContractVo;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.business.material.api.IMaterialInstoreApi;
import com.lorlalio.business.material.vo.InstoreAccountSumVO;
import com.lorlalio.business.plan.bean.BudgetPlanEntity;
import com.lorlalio.business.plan.mapper.BudgetPlanMapper;
import com.lorlalio.business.plan.util.DateUtil;
import com.lorlalio.business.sub.api.ISubReportApi;
import com.lorlalio.business.sub.vo.SubProjectSettleNumVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PlanReportService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Supplies the report rows, the subcontract settlement figures and the budget plan entities
     * used to label cost rows by month.
     */
    @Autowired
    BudgetPlanMapper planMapper;
    @Autowired
    IProjectApi projectApi;
    @Autowired
    ISubReportApi subReportApi;
    @Autowired
    IMaterialInstoreApi materialInstoreApi;
    @Autowired
    ISettlementApi equipSettlementApi;
    @Autowired
    IPayContractApi payContractApi;
    @Autowired
    IIncomeContractApi iIncomeContractApi;
    /**
     * Divisor that turns taxRatio, held as a percentage figure, into a fraction when realTaxFee is
     * computed.
     */
    private static BigDecimal YI_BAI = new BigDecimal("100");


    /**
     * The caller's map gains the key "yyearMonth" before it is passed to getCost, so the same map
     * object still carries it afterwards. Rows are filled in place, and whatever getCost returns,
     * including null or an empty list, is returned unchanged.
     */
    public List<PlanCostVO> loadCostList2ES(HashMap<String, Object> map) {
        // The label substrings below rely on the seven-character "yyyy-MM" shape of this value.
        String currentMonth = DateUtil.getCurrentDay("yyyy-MM");
        map.put("yyearMonth", currentMonth);
        List<PlanCostVO> planCostVOS = planMapper.getCost(map);
        if (CollectionUtils.isNotEmpty(planCostVOS)) {
            List<Long> projectIds = planCostVOS.stream().map(PlanCostVO::getProjectId).collect(Collectors.toList());
            CommonResponse<List<ProjectRegisterVO>> projectRes = projectApi.queryProjectByIds(projectIds);
            // Subcontract settlement figures come from this module's own mapper without a response
            // wrapper, so only emptiness is checked.
            List<SubProjectSettleNumVO> subSettleNumRes = planMapper.getSubSettleNum(projectIds);
            CommonResponse<List<InstoreAccountSumVO>> materialRes = materialInstoreApi.amountSum(projectIds);
            CommonResponse<List<SettlementVO>> equipMapRes = equipSettlementApi.getSettleMny(projectIds);
            CommonResponse<List<ProjectReimburseVO>> financeRes = payContractApi.getProjectReimburse(projectIds);

            // Each lookup becomes a map keyed by project id for the row loop. An unsuccessful or
            // empty response leaves the map empty, and those cost parts then stay unset on the
            // rows. Collectors.toMap throws IllegalStateException if a response holds two entries
            // with the same project id.
            Map<Long, InstoreAccountSumVO> materialMap = new HashMap<>();
            if (materialRes.isSuccess() && CollectionUtils.isNotEmpty(materialRes.getData())) {
                materialMap = materialRes.getData().stream().collect(Collectors.toMap(k -> k.getProjectId(), k -> k));
            }
            Map<Long, SubProjectSettleNumVO> subMap = new HashMap<>();
            if (CollectionUtils.isNotEmpty(subSettleNumRes)) {
                subMap = subSettleNumRes.stream().collect(Collectors.toMap(k -> k.getProjectId(), k -> k));
            }
            Map<Long, SettlementVO> equipmentMap = new HashMap<>();
            if (equipMapRes.isSuccess() && CollectionUtils.isNotEmpty(equipMapRes.getData())) {
                equipmentMap = equipMapRes.getData().stream().collect(Collectors.toMap(k -> k.getProjectId(), k -> k));
            }

            Map<Long, ProjectReimburseVO> financeMap = new HashMap<>();
            if (financeRes.isSuccess() && CollectionUtils.isNotEmpty(financeRes.getData())) {
                financeMap = financeRes.getData().stream().collect(Collectors.toMap(k -> k.getProjectId(), k -> k));
            }
            // The response is logged before its success check, so a failed project lookup still
            // appears in the log.
            logger.info(">>>>>loadCostList2ES>>>>projectRes:{}", JSONObject.toJSONString(projectRes));

            // Only the project lookup is mandatory in this method, and it throws before any row is
            // touched.
            if (!projectRes.isSuccess()) {
                throw new BusinessException("查询项目信息失败！");
            }
            List<ProjectRegisterVO> projects = projectRes.getData();
            // If the call succeeds but returns no projects, the loop is skipped and the rows come
            // back with none of these figures filled in.
            if (CollectionUtils.isNotEmpty(projects)) {
                Map<Long, ProjectRegisterVO> proMaps = projects.stream().collect(Collectors.toMap(k -> k.getId(), k -> k));

                for (PlanCostVO c : planCostVOS) {
                    Long projectId = c.getProjectId();
                    // Sets the default label from currentMonth: its first four characters, then
                    // "年", then the part after the dash, then "月".
                    c.setYyearMonth(currentMonth.substring(0, 4) + "年" + currentMonth.substring(5) + "月");
                    // Runs one query per row for the project's budget plans whose dr column is 0.
                    // Only the first returned plan's end month is consulted.
                    QueryWrapper<BudgetPlanEntity> queryWrapper = new QueryWrapper<>();
                    queryWrapper.eq("project_id", projectId);
                    queryWrapper.eq("dr", 0);
                    List<BudgetPlanEntity> budgetPlanEntities = planMapper.selectList(queryWrapper);
                    // Only an end month of length seven counts as a monthly plan here. Any other
                    // length keeps the current-month label.
                    if (budgetPlanEntities.size() > 0) {
                        //该计划的结束月只有2022-02这种才是月报 放上面 否则显示月
                        if (budgetPlanEntities.get(0).getEndMonth().length() == 7) {
                            String endMonth = budgetPlanEntities.get(0).getEndMonth();
                            // Plain string comparison orders these values correctly because both
                            // are fixed-width yyyy-MM. A plan that ended at or before the current
                            // month is labelled with its end month instead.
                            if (endMonth.compareTo(currentMonth) <= 0) {
                                c.setYyearMonth(endMonth.substring(0, 4) + "年" + endMonth.substring(5, 7) + "月");
                            }
                        }

                    }

                    // A project missing from the project response leaves the org fields and the
                    // name as the mapper set them.
                    ProjectRegisterVO project = proMaps.get(projectId);
                    if (project != null) {
                        c.setParentOrgId(project.getOrgId());
                        c.setParentOrgName(project.getOrgName());
                    }
                    SubProjectSettleNumVO sub = subMap.get(projectId);
                    // The subcontract settlement quantity becomes curNum, and the larger of curNum
                    // and the filled computeNum becomes realNum.
                    if (sub != null) {
                        // 实际工程量
                        c.setCurNum(sub.getRealNum());
                        // 分包成本
                        c.setSubCost(sub.getRealMny());
                    }
                    /**
                     实际工程量 取填报工程量和分包结算工程量的较大值
                     */
                    c.setRealNum(ComputeUtil.isGreaterThan(c.getCurNum(), c.getComputeNum()) ? c.getCurNum() : c.getComputeNum());
                    // 材料成本
                    InstoreAccountSumVO instoreVO = materialMap.get(projectId);
                    // The material, equipment and reimbursement amounts set in this block and the
                    // next two enter both cost totals. curCost adds them to subCost, computeCost
                    // adds them to its own filled value, and realCost keeps the larger.
                    // computeCost is overwritten with that sum, so a row must pass through this
                    // loop only once.
                    if (instoreVO != null) {
                        c.setMaterialCost(instoreVO.getTotalAmount());
                    }
                    // 设备成本
                    SettlementVO equipVO = equipmentMap.get(projectId);
                    if (null != equipVO) {
                        c.setEquipRentCost(equipVO.getRentSettleMny());
                        c.setEquipPurchaseCost(equipVO.getPurchaseSettleMny());
                    }
                    //工装及劳保和水电费
                    ProjectReimburseVO projectReimburseVO = financeMap.get(projectId);
                    // Worked example of the chain below: subCost 500, filled computeCost 300 and
                    // other parts totalling 200 give curCost 700, computeCost 500 and realCost
                    // 700. A planBudgetCost of 1000 over a budgetNum of 100 gives a budgetPrice of
                    // 10. With realNum 80, finishBudget is 800, planDiff is -200 and costDiff is
                    // 100. workAchi is then taken from 800 against 1000, and costAchi from 700
                    // against 800.
                    if (null != projectReimburseVO) {
                        c.setLoadReimburseCost(projectReimburseVO.getLoadReimburseMny());
                        c.setPayReimburseCost(projectReimburseVO.getPayReimburseMny());
                    }
                    // 当前项目成本
                    c.setCurCost(ComputeUtil.safeAdd(c.getSubCost(), c.getMaterialCost(), c.getEquipPurchaseCost(), c.getEquipRentCost(), c.getLoadReimburseCost(), c.getPayReimburseCost()));

                    //填报成本
                    c.setComputeCost(ComputeUtil.safeAdd(c.getComputeCost(), c.getMaterialCost(), c.getEquipPurchaseCost(), c.getEquipRentCost(), c.getLoadReimburseCost(), c.getPayReimburseCost()));
                    /**
                     实际成本：取当前项目成本和填报成本的较大值
                     **/
                    c.setRealCost(ComputeUtil.isGreaterThan(c.getCurCost(), c.getComputeCost()) ? c.getCurCost() : c.getComputeCost());

                    // 计划预算单价=计划预算成本/预算工程量
                    c.setBudgetPrice(ComputeUtil.safeDiv(c.getPlanBudgetCost(), c.getBudgetNum()));
                    // 实际单价=实际成本/实际工程量
                    c.setRealPrice(ComputeUtil.safeDiv(c.getRealCost(), c.getRealNum()));
                    // 完成工作预算=预算单价*实际工程量
                    c.setFinishBudget(ComputeUtil.safeMultiply(c.getBudgetPrice(), c.getRealNum()));
                    // 计划成本差异额=完成工作预算-计划预算成本
                    c.setPlanDiff(ComputeUtil.safeSub(c.getFinishBudget(), c.getPlanBudgetCost()));
                    // 目标成本差异额=完成工作预算-实际成本
                    c.setCostDiff(ComputeUtil.safeSub(c.getFinishBudget(), c.getRealCost()));
                    // 产值完成率=完成工作预算/计划预算成本
                    c.setWorkAchi(ComputeUtil.bigDecimalPercent(c.getFinishBudget(), c.getPlanBudgetCost(), 8));
                    // 成本完成率=实际成本/完成工作预算
                    c.setCostAchi(ComputeUtil.bigDecimalPercent(c.getRealCost(), c.getFinishBudget(), 8));
                    // The name is copied only when the project was found.
                    if (project != null) {
                        c.setProjectName(project.getName());
                    }
                }

            }
        }
        // Returns the mapper's list, mutated in place.
        return planCostVOS;
    }

    //预计利润
    public List<PlanProfitVO> loadProfitList2ES(HashMap<String, Object> map) {

        // Builds the expected-profit rows, putting "yyearMonth" into the caller's map just as the
        // cost report does. Rows are filled in place, and a null or empty mapper result is
        // returned unchanged.
        map.put("yyearMonth", DateUtil.getCurrentDay("yyyy-MM"));
        List<PlanProfitVO> planProfitVOS = planMapper.getProfit(map);
        if (CollectionUtils.isNotEmpty(planProfitVOS)) {
            List<Long> projectIds = planProfitVOS.stream().map(PlanProfitVO::getProjectId).collect(Collectors.toList());
            // Remote lookups are split into chunks of 200 ids, and each chunk's results are
            // appended to one list per source. Any unsuccessful chunk throws BusinessException
            // with that service's message, so partial data is never used.
            List<List<Long>> partition = ListUtil.partition(projectIds, 200);
            CommonResponse<List<ProjectRegisterVO>> projectRes = null;
            CommonResponse<List<InstoreAccountSumVO>> materialRes = null;
            CommonResponse<List<SettlementVO>> equipMapRes = null;
            CommonResponse<List<ProjectReimburseVO>> financeRes = null;
            List proList=new ArrayList();
            List materialList=new ArrayList();
            List equipMapList=new ArrayList();
            List financeList=new ArrayList();
            for(int i=0;i<partition.size();i++){
                projectRes = projectApi.queryProjectByIds(partition.get(i));
                if (!projectRes.isSuccess()) {
                    throw new BusinessException(projectRes.getMsg());
                }
                proList.addAll((Collection) (projectRes.getData()));
                materialRes = materialInstoreApi.amountSum(partition.get(i));
                if (!materialRes.isSuccess()) {
                    throw new BusinessException(materialRes.getMsg());
                }
                materialList.addAll((Collection) (materialRes.getData()));
                equipMapRes = equipSettlementApi.getSettleMny(partition.get(i));
                if (!equipMapRes.isSuccess()) {
                    throw new BusinessException(equipMapRes.getMsg());
                }
                equipMapList.addAll((Collection) (equipMapRes.getData()));
                financeRes = payContractApi.getProjectReimburse(partition.get(i));
                if (!financeRes.isSuccess()) {
                    throw new BusinessException(financeRes.getMsg());
                }
                financeList.addAll((Collection) (financeRes.getData()));
            }
            // The last chunk's response objects are reused to carry the merged lists, so the
            // map-building code below sees every chunk's data through them.
            projectRes.setData(proList);
            materialRes.setData(materialList);
            equipMapRes.setData(equipMapList);
            financeRes.setData(financeList);

            // Subcontract figures are read for all ids in a single mapper call, without chunking.
            List<SubProjectSettleNumVO> subSettleNumRes = planMapper.getSubSettleNum(projectIds);

            //查询主合同、补充合同按项目分组
            QueryParam queryParam = new QueryParam();
            // Asks for the income contracts of these projects whose billState is 1 or 3. The
            // "records" array of the reply is re-parsed into ContractVo through a JSON round trip,
            // and missing data or records gives an empty list.
            List<Integer> billState = new ArrayList<>();
            billState.add(1);
            billState.add(3);
            queryParam.getParams().put("projectId", new Parameter("in", projectIds));
            queryParam.getParams().put("billState", new Parameter("in", billState));
            CommonResponse<JSONObject> objectCommonResponse = iIncomeContractApi.getListByQueryParam(queryParam);
            if (!objectCommonResponse.isSuccess()) {
                throw new BusinessException(objectCommonResponse.getMsg());
            }
            Object contractRecords = objectCommonResponse.getData() == null ? null : objectCommonResponse.getData().get("records");
            List<ContractVo> contractVos = contractRecords == null ? new ArrayList<>() : JSONObject.parseArray(JSONObject.toJSON(contractRecords).toString(), ContractVo.class);
            // Counts the contracts per project. For example, a main contract plus one supplement
            // gives 2.
            Map<Long, Integer> incomeContractGroupBy = contractVos.stream().collect(Collectors.toMap(ContractVo::getProjectId, el -> 1, Integer::sum));

            //已完工已完结项目生产额
            CommonResponse<List<ContractFinishSettleVO>> contractFinishSettleResponse = iIncomeContractApi.queryFinishSettle(projectIds);
            Map<Long, Integer> finishGroupBy = new HashMap<>();
            Map<Long, BigDecimal> finishMnyMap = new HashMap<>();
            Map<Long, BigDecimal> finishConMap = new HashMap<>();
            List<Long> finConids = new ArrayList<>();
            if (!contractFinishSettleResponse.isSuccess()) {
                throw new BusinessException(contractFinishSettleResponse.getMsg());
            }
            if (contractFinishSettleResponse.isSuccess() && CollectionUtils.isNotEmpty(contractFinishSettleResponse.getData())) {
                List<ContractFinishSettleVO> conFinSettRes = contractFinishSettleResponse.getData();
                // finishGroupBy counts the finish-settlement rows per project, and finishMnyMap
                // sums their endSettleMny per project. finishConMap maps each contract id to its
                // own endSettleMny, and Collectors.toMap throws IllegalStateException if a
                // contract id appears twice.
                finishGroupBy = conFinSettRes.stream().collect(Collectors.toMap(ContractFinishSettleVO::getProjectId, el -> 1, Integer::sum));
                finishMnyMap = conFinSettRes.stream().collect(Collectors.groupingBy(
                        ContractFinishSettleVO::getProjectId, Collectors.reducing(BigDecimal.ZERO, ContractFinishSettleVO::getEndSettleMny, BigDecimal::add)));

                finConids = conFinSettRes.stream().map(ContractFinishSettleVO::getContractId).collect(Collectors.toList());
                finishConMap = conFinSettRes.stream().collect(Collectors.toMap(ContractFinishSettleVO::getContractId, ContractFinishSettleVO::getEndSettleMny));
            }
            // For a contract with a finish settlement, the settled amount replaces its production
            // amount. Null amounts then become zero, so the per-project sum below never adds null.
            for (ContractVo contractVo : contractVos) {
                if (finConids.contains(contractVo.getId())) {
                    contractVo.setSumProductionTaxMny(finishConMap.get(contractVo.getId()));
                }
                contractVo.setSumProductionTaxMny(ComputeUtil.nullToZero(contractVo.getSumProductionTaxMny()));
            }

            Map<Long, BigDecimal> proProductionMap = contractVos.stream().collect(Collectors.groupingBy(
                    ContractVo::getProjectId, Collectors.reducing(BigDecimal.ZERO, ContractVo::getSumProductionTaxMny, BigDecimal::add)));
            Map<Long, BigDecimal> porPurchaseCostMap = new HashMap<>();

            // Builds the same id-keyed maps as the cost report, here over the merged chunk data.
            Map<Long, InstoreAccountSumVO> materialMap = new HashMap<>();
            if (materialRes.isSuccess() && CollectionUtils.isNotEmpty(materialRes.getData())) {
                materialMap = materialRes.getData().stream().collect(Collectors.toMap(k -> k.getProjectId(), k -> k));
            }
            Map<Long, SubProjectSettleNumVO> subMap = new HashMap<>();
            if (CollectionUtils.isNotEmpty(subSettleNumRes)) {
                subMap = subSettleNumRes.stream().collect(Collectors.toMap(k -> k.getProjectId(), k -> k));
            }
            Map<Long, SettlementVO> equipmentMap = new HashMap<>();
            if (equipMapRes.isSuccess() && CollectionUtils.isNotEmpty(equipMapRes.getData())) {
                equipmentMap = equipMapRes.getData().stream().collect(Collectors.toMap(k -> k.getProjectId(), k -> k));
            }

            Map<Long, ProjectReimburseVO> financeMap = new HashMap<>();
            if (financeRes.isSuccess() && CollectionUtils.isNotEmpty(financeRes.getData())) {
                financeMap = financeRes.getData().stream().collect(Collectors.toMap(k -> k.getProjectId(), k -> k));
            }

            if (!projectRes.isSuccess()) {
                throw new BusinessException("查询项目信息失败！");
            }
            List<ProjectRegisterVO> projects = projectRes.getData();
            if (CollectionUtils.isNotEmpty(projects)) {
                Map<Long, ProjectRegisterVO> proMaps = projects.stream().collect(Collectors.toMap(k -> k.getId(), k -> k));

                // Each row takes its org, cost parts, production amount and ratios from the maps
                // built above. A project id missing from a map leaves that part as the mapper set
                // it.
                for (PlanProfitVO c : planProfitVOS) {
                    Long projectId = c.getProjectId();
                    ProjectRegisterVO project = proMaps.get(projectId);
                    if (project != null) {
                        c.setParentOrgId(project.getOrgId());
                        c.setParentOrgName(project.getOrgName());
                    }
                    SubProjectSettleNumVO sub = subMap.get(projectId);
                    if (sub != null) {
                        // 分包成本
                        c.setSubCost(sub.getRealMny());
                    }
                    // 当前项目成本
                    c.setCurCost(c.getSubCost());
                    // Here realCost weighs subCost alone against the filled computeCost. Material,
                    // equipment and reimbursement amounts are not folded into it; they enter the
                    // profit formula separately through realManageMny and materialCost.
                    c.setRealCost(ComputeUtil.isGreaterThan(c.getCurCost(), c.getComputeCost()) ? c.getCurCost() : c.getComputeCost());
                    // 材料成本
                    InstoreAccountSumVO instoreVO = materialMap.get(projectId);
                    if (instoreVO != null) {
                        c.setMaterialCost(instoreVO.getTotalAmount());
                    }
                    // 设备成本
                    SettlementVO equipVO = equipmentMap.get(projectId);
                    if (null != equipVO) {
                        c.setEquipRentCost(equipVO.getRentSettleMny());
                        c.setEquipPurchaseCost(equipVO.getPurchaseSettleMny());
                    }
                    //工装及劳保和水电费
                    ProjectReimburseVO projectReimburseVO = financeMap.get(projectId);
                    if (null != projectReimburseVO) {
                        c.setLoadReimburseCost(projectReimburseVO.getLoadReimburseMny());
                        c.setPayReimburseCost(projectReimburseVO.getPayReimburseMny());
                    }
                    //管理费用 = 采购辅材成本（设备采购）+ 设备租赁费用 + 工装及劳保报销费用 + 水电费报销费用
                    c.setRealManageMny(ComputeUtil.nullToZero(ComputeUtil.safeAdd(c.getEquipPurchaseCost(),
                            c.getEquipRentCost(),
                            c.getLoadReimburseCost(),
                            c.getPayReimburseCost())));
                    // 计划利润率=（预算收入-预算成本-税费）/预算收入
                    c.setPlanProfit(ComputeUtil.bigDecimalPercent(
                            ComputeUtil.safeSub(c.getIncomebudgetMny(),
                                    c.getCostbudgetMny(),
                                    c.getTaxFee()

                            ), c.getIncomebudgetMny(), 8));
                    //已完工已完结项目生产额
                    if (null != project && null != project.getStatus() && "3".equals(project.getStatus())) {
                        // Projects with status "3" take their production amount from the summed
                        // contract production amounts. The next check can override this with the
                        // finish-settlement total when the project's contract count equals its
                        // finish-row count. For example, 2 contracts and 2 finish rows of 100 and
                        // 50 give 150. If neither case applies, productionMny keeps the mapper's
                        // value.
                        c.setProductionMny(proProductionMap.get(projectId));
                    }
                    //当主合同、补充主合同全部完结，项目完成结算后自动取值
                    if (null != incomeContractGroupBy.get(projectId) && null != finishGroupBy.get(projectId) && incomeContractGroupBy.get(projectId).equals(finishGroupBy.get(projectId))) {
                        c.setProductionMny(finishMnyMap.get(projectId));
                    }
                    // 项目名称
                    if (null != project) {
                        // The name is copied only for a found project. As a worked example,
                        // productionMny 1000 with taxRatio 9 gives realTaxFee 90. With realCost
                        // 400, realManageMny 100 and materialCost 200, the profit numerator is
                        // 210, and realProfit comes from 210 against 1000. basePlanProfitTxt joins
                        // the scaled difference and the scaled base income with "/".
                        c.setProjectName(project.getName());
                    }
                    // 实际税费额=生产额*税率/100
                    c.setRealTaxFee(ComputeUtil.safeDiv(ComputeUtil.safeMultiply(c.getProductionMny(), c.getTaxRatio()), YI_BAI));
                    //预计利润=（生产额-实际成本-管理费用-材料成本-实际税费额）/生产额
                    c.setRealProfit(ComputeUtil.bigDecimalPercent(
                            ComputeUtil.safeSub(c.getProductionMny(),
                                    c.getRealCost(),
                                    c.getRealManageMny(),
                                    c.getMaterialCost(),
                                    c.getRealTaxFee()

                            ), c.getProductionMny(), 8));
                    //原始预算指标 = （原始预算收入 - 原始预算成本 ）/ 原始预算收入
                    c.setBasePlanProfit(ComputeUtil.bigDecimalPercent(ComputeUtil.safeSub(c.getBaseIncomebudgetMny(), c.getBaseCostbudgetMny()), c.getBaseIncomebudgetMny(), 8));
                    //原始预算指标文本 = （原始预算收入 - 原始预算成本 ）/ 原始预算收入
                    c.setBasePlanProfitTxt(ComputeUtil.scaleTwo(ComputeUtil.safeSub(c.getBaseIncomebudgetMny(), c.getBaseCostbudgetMny())).toString() + "/" + ComputeUtil.scaleTwo(c.getBaseIncomebudgetMny()));

                }
            }
        }
        // Returns the mapper's list, mutated in place.
        return planProfitVOS;
    }

    public static void main(String[] args) {
        System.out.println(0.24769793000355497);
    }

}
