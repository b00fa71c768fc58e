/*
 * Builds per-project dashboard objects for seven management areas by running mapper queries scoped
 * to the child organizations of the current organization. Each section method resolves org ids
 * through getOrgIds, calls a fixed list of mapper queries with those ids and the project id,
 * stores each returned map under a Chinese label in a fresh ProjectObjectVo, and calls add() after
 * the last put. fetchWatermarkAttachment merges a chosen subset of those section objects into one
 * object per project. yunyingtongjiSelect drives it over a name-to-id map and collects one result
 * per project in iteration order. The only shared state is the injected mapper and org client.
 */
package com.lorlalio.business.prosub.service.impl;

import com.lorlalio.business.prosub.controller.ContractManagementController;
import com.lorlalio.business.prosub.mapper.ContractManagementMapper;
import com.lorlalio.business.prosub.service.IContractManagementService;
import com.lorlalio.business.prosub.vo.ProjectObjectVo;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.stereotype.Service;

@Service
public class ContractManagementServiceImpl implements IContractManagementService {

    /**
     * The logger is created for the controller class, so these log lines carry the controller's
     * category name and not this class's name.
     */
    private final static Logger log = LoggerFactory.getLogger(ContractManagementController.class);
    /**
     * Runs every statistics query; each query method takes the org id list and the project id, and
     * some also take a leading int selector.
     */
    @Autowired
    private ContractManagementMapper mapper;
    /**
     * Used only by getOrgIds to list the child organizations of the caller's organization.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * 获取组织ids
     *
     * @return List
     */
    private List<Long> getOrgIds() {
        // The parent id comes from the current invocation context; every section method repeats
        // this remote lookup, so a value-0 run of fetchWatermarkAttachment makes seven of these
        // calls.
        CommonResponse<List<OrgVO>> res = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        // Keeps only the id of each returned child OrgVO, in response order; an empty list is
        // passed on to the mapper unchanged.
        List<Long> orgIds = res.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        log.info("组织IDS--------------------");
        // Logs only whether the list is empty, not the ids themselves.
        log.info("组织IDS:{}", orgIds.isEmpty() ? "没有组织ID" : "有组织ID");
        log.info("组织IDS--------------------");
        return orgIds;
    }

    /**
     * 发包方商务管理查询
     *
     * @param projectId projectId
     * @return ProjectObjectVo
     */
    @Override
    public ProjectObjectVo fbfqzspdSelect(Long projectId) {
        // The title passed to build names this section when fetchWatermarkAttachment later adds it
        // into a project object.
        ProjectObjectVo objectVo = ProjectObjectVo.build("发包方商务管理");
        List<Long> orgIds = this.getOrgIds();
        // All six queries share the same orgIds and projectId; each returned map is stored as is
        // under the label put with it.
        Map<String, Object> claimRecordsMapper = this.mapper.claimRecordsMapper(orgIds, projectId);
        objectVo.put("发包方签证索赔记录单", claimRecordsMapper);
        Map<String, Object> incomeClaimMapper = this.mapper.incomeClaimMapper(orgIds, projectId);
        objectVo.put("发包方签证索赔办理", incomeClaimMapper);
        Map<String, Object> incomeProgressMapper = this.mapper.incomeProgressMapper(orgIds, projectId);
        objectVo.put("形象进度单", incomeProgressMapper);
        Map<String, Object> quoteMapper = this.mapper.incomeQuoteMapper(orgIds, projectId);
        objectVo.put("对发包方报量", quoteMapper);
        Map<String, Object> incomeFinalizedMapper = this.mapper.incomeFinalizedMapper(orgIds, projectId);
        objectVo.put("竣工结算单", incomeFinalizedMapper);
        Map<String, Object> budgetMapper = this.mapper.incomeBudgetMapper(orgIds, projectId);
        objectVo.put("项目预算书", budgetMapper);
        // Every section method ends with add() after its last put, so a new query belongs above
        // this call.
        objectVo.add();
        return objectVo;
    }

    /**
     * 合同管理查询
     *
     * @param projectId projectId
     * @return ProjectObjectVo
     */
    @Override
    public ProjectObjectVo analysisSelect(Long projectId) {

        // The leading int passed to contractMapper and promaterialMapper picks the contract kind:
        // by the labels, 0 is labour subcontract or material purchase, and 1 is specialist
        // subcontract or concrete purchase.
        ProjectObjectVo objectVo = ProjectObjectVo.build("合同管理");
        List<Long> orgIds = this.getOrgIds();
        //　劳务分包合同
        Map<String, Object> contractMap0 = this.mapper.contractMapper(0, orgIds, projectId);
        objectVo.put("劳务分包合同", contractMap0);
        // 专业分包合同
        Map<String, Object> contractMap1 = this.mapper.contractMapper(1, orgIds, projectId);
        objectVo.put("专业分包合同", contractMap1);
        // 物资采购合同
        Map<String, Object> promaterialMap0 = this.mapper.promaterialMapper(0, orgIds, projectId);
        objectVo.put("物资采购合同", promaterialMap0);
        // 混凝土采购合同
        Map<String, Object> promaterialMap1 = this.mapper.promaterialMapper(1, orgIds, projectId);
        objectVo.put("混凝土采购合同", promaterialMap1);
        // 周转材租赁合同
        Map<String, Object> prormatContracMapper = this.mapper.prormatContracMapper(orgIds, projectId);
        objectVo.put("周转材租赁合同", prormatContracMapper);
        // 施工机械租赁合同
        Map<String, Object> rentContractMapper = this.mapper.rentContractMapper(orgIds, projectId);
        objectVo.put("施工机械租赁合同", rentContractMapper);
        // 处置合同
        Map<String, Object> otherContractMapper = this.mapper.otherContractMapper(orgIds, projectId);
        objectVo.put("处置合同", otherContractMapper);
        // Runs only after all seven contract kinds have been put.
        objectVo.add();
        return objectVo;
    }

    /**
     * 物资管理查询
     *
     * @param projectId projectId
     * @return ProjectObjectVo
     */
    @Override
    public ProjectObjectVo wzglSelect(Long projectId) {
        ProjectObjectVo objectVo = ProjectObjectVo.build("物资管理");
        List<Long> orgIds = this.getOrgIds();
        Map<String, Object> promaterialPlanMapper = this.mapper.promaterialPlanMapper(orgIds, projectId);
        objectVo.put("分项需用计划", promaterialPlanMapper);
        Map<String, Object> singleMapper = this.mapper.singlePlanMapper(orgIds, projectId);
        objectVo.put("单项采购计划", singleMapper);
        Map<String, Object> orderMapper = this.mapper.promaterialOrderMapper(orgIds, projectId);
        objectVo.put("配送计划", orderMapper);
        Map<String, Object> checkMapper = this.mapper.promaterialCheckMapper(orgIds, projectId);
        objectVo.put("材料验收", checkMapper);
        Map<String, Object> inStore = this.mapper.checkStoreMapper(orgIds, projectId);
        objectVo.put("材料入库", inStore);
        Map<String, Object> checkConcrete = this.mapper.concreteCheckMapper(orgIds, projectId);
        objectVo.put("直入直出", checkConcrete);
        Map<String, Object> outStore = this.mapper.outStoreMapper(orgIds, projectId);
        objectVo.put("领料出库", outStore);
        // The promaterialSettlementMapper selector is not in label order: 0 is general, 2 is steel
        // and 1 is concrete, so reordering these lines must keep each number with its label.
        Map<String, Object> settlementMapper = this.mapper.promaterialSettlementMapper(0, orgIds, projectId);
        objectVo.put("对账结算（通用）", settlementMapper);
        Map<String, Object> settlementMapper1 = this.mapper.promaterialSettlementMapper(2, orgIds, projectId);
        objectVo.put("对账结算（钢材）", settlementMapper1);
        Map<String, Object> settlementMapper2 = this.mapper.promaterialSettlementMapper(1, orgIds, projectId);
        objectVo.put("对账结算（混泥土）", settlementMapper2);
        Map<String, Object> storeDefinitionMapper = this.mapper.storeDefinitionMapper(orgIds, projectId);
        objectVo.put("物资鉴定", storeDefinitionMapper);
        Map<String, Object> storeApplyMapper = this.mapper.storeApplyMapper(orgIds, projectId);
        objectVo.put("处置申请", storeApplyMapper);
        Map<String, Object> storeDisposeMapper = this.mapper.storeDisposeMapper(orgIds, projectId);
        objectVo.put("处置明细", storeDisposeMapper);
        // This plain 对账结算 key is distinct from the three bracketed settlement keys above and comes
        // from a different query, so the entries do not overwrite each other.
        Map<String, Object> storeSettleMapper = this.mapper.storeSettleMapper(orgIds, projectId);
        objectVo.put("对账结算", storeSettleMapper);
        objectVo.add();
        return objectVo;
    }

    /**
     * 分包商务管理查询
     *
     * @param projectId projectId
     * @return ProjectObjectVo
     */
    @Override
    public ProjectObjectVo fenbfswglSelect(Long projectId) {
        // Same pattern as the other sections, with eight subcontract business queries.
        ProjectObjectVo objectVo = ProjectObjectVo.build("分包商务管理");
        List<Long> orgIds = this.getOrgIds();
        Map<String, Object> prosubControlMapper = this.mapper.prosubControlMapper(orgIds, projectId);
        objectVo.put("分包招标控制价", prosubControlMapper);
        Map<String, Object> oldjobApplicationMapper = this.mapper.oldjobApplicationMapper(orgIds, projectId);
        objectVo.put("项目分包施工指令单", oldjobApplicationMapper);
        Map<String, Object> oldjobRegistrationMapper = this.mapper.oldjobRegistrationMapper(orgIds, projectId);
        objectVo.put("合同外分包签证办理", oldjobRegistrationMapper);
        Map<String, Object> adjustMapper = this.mapper.priceAdjustMapper(orgIds, projectId);
        objectVo.put("分包价格调整与增补", adjustMapper);
        Map<String, Object> prosubDeductionMapper = this.mapper.prosubDeductionMapper(orgIds, projectId);
        objectVo.put("分包单位扣罚款", prosubDeductionMapper);
        Map<String, Object> prosubProgressMapper = this.mapper.prosubProgressMapper(orgIds, projectId);
        objectVo.put("分包形象进度审核表", prosubProgressMapper);
        // For prosubSettleMapper, selector 0 feeds the interim measurement entry and 1 feeds the
        // settlement entry.
        Map<String, Object> prosubSettleMapper = this.mapper.prosubSettleMapper(0, orgIds, projectId);
        objectVo.put("分包中间计量", prosubSettleMapper);
        Map<String, Object> prosubSettleMapper1 = this.mapper.prosubSettleMapper(1, orgIds, projectId);
        objectVo.put("分包结算", prosubSettleMapper1);
        objectVo.add();
        return objectVo;
    }


    /**
     * 技术管理查询
     *
     * @param projectId projectId
     * @return ProjectObjectVo
     */
    @Override
    public ProjectObjectVo jsgliSelect(Long projectId) {
        // Eight technical management queries, none of them using a selector.
        ProjectObjectVo objectVo = ProjectObjectVo.build("技术管理");
        List<Long> orgIds = this.getOrgIds();
        Map<String, Object> drawingMapper = this.mapper.drawingRegistrationMapper(orgIds, projectId);
        objectVo.put("图纸登记", drawingMapper);
        Map<String, Object> tecDrawingTriageMapper = this.mapper.tecDrawingTriageMapper(orgIds, projectId);
        objectVo.put("图纸会审", tecDrawingTriageMapper);
        Map<String, Object> tecDesignChangeMapper = this.mapper.tecDesignChangeMapper(orgIds, projectId);
        objectVo.put("设计变更", tecDesignChangeMapper);
        Map<String, Object> constructionSchemeMapper = this.mapper.constructionSchemeMapper(orgIds, projectId);
        objectVo.put("施工方案", constructionSchemeMapper);
        Map<String, Object> disclosureMapper = this.mapper.constructionDisclosureMapper(orgIds, projectId);
        objectVo.put("施工方案交底", disclosureMapper);
        Map<String, Object> qualitiedDisclosureMapper = this.mapper.qualityDisclosureMapper(orgIds, projectId);
        objectVo.put("分项工程质量技术交底", qualitiedDisclosureMapper);
        Map<String, Object> safetyDisclosureMapper = this.mapper.safetyDisclosureMapper(orgIds, projectId);
        objectVo.put("分项工程安全技术交底", safetyDisclosureMapper);
        Map<String, Object> changeDisclosureMapper = this.mapper.changeDisclosureMapper(orgIds, projectId);
        objectVo.put("设计变更交底", changeDisclosureMapper);
        objectVo.add();
        return objectVo;
    }

    /**
     * 质量管理查询
     *
     * @param projectId projectId
     * @return ProjectObjectVo
     */
    @Override
    public ProjectObjectVo zlglSelect(Long projectId) {
        // Quality section: the two detail entries share one query and differ only in the selector.
        ProjectObjectVo objectVo = ProjectObjectVo.build("质量管理");
        List<Long> orgIds = this.getOrgIds();
        Map<String, Object> checkMapper = this.mapper.sceneCheckMapper(orgIds, projectId);
        objectVo.put("质量隐患检查", checkMapper);
        // For sceneCheckDetailMapper, selector 1 feeds the pending-rectification entry and 2 feeds
        // the pending-re-check entry.
        Map<String, Object> adjustMapper = this.mapper.sceneCheckDetailMapper(1, orgIds, projectId);
        objectVo.put("待整改", adjustMapper);
        Map<String, Object> oldjobCheckMapper = this.mapper.sceneCheckDetailMapper(2, orgIds, projectId);
        objectVo.put("待复查", oldjobCheckMapper);
        Map<String, Object> oldjobPaymentMapper = this.mapper.sceneCheckListMapper(orgIds, projectId);
        objectVo.put("质量隐患检查台账", oldjobPaymentMapper);
        Map<String, Object> luMapper = this.mapper.qualityRegisterMapper(orgIds, projectId);
        objectVo.put("QC小组注册", luMapper);
        Map<String, Object> supplierSureMapper = this.mapper.qualitySubjectMapper(orgIds, projectId);
        objectVo.put("QC小组课题登记", supplierSureMapper);
        Map<String, Object> safetyMapper = this.mapper.qualityActivityMapper(orgIds, projectId);
        objectVo.put("QC小组活动成果", safetyMapper);
        objectVo.add();
        return objectVo;
    }

    /**
     * 安全管理查询
     *
     * @param projectId projectId
     * @return ProjectObjectVo
     */
    @Override
    public ProjectObjectVo aqjcSelect(Long projectId) {
        // Safety section: same layout as the quality section minus the QC group entries.
        ProjectObjectVo objectVo = ProjectObjectVo.build("安全管理");
        List<Long> orgIds = this.getOrgIds();
        Map<String, Object> checkMapper = this.mapper.safetySceneCheckMapper(orgIds, projectId);
        objectVo.put("安全隐患检查", checkMapper);
        // Uses the same 1/2 split as the quality section, but with the safety variant of the
        // detail query.
        Map<String, Object> adjustMapper = this.mapper.safetySceneCheckDetailMapper(1, orgIds, projectId);
        objectVo.put("待整改", adjustMapper);
        Map<String, Object> oldjobCheckMapper = this.mapper.safetySceneCheckDetailMapper(2, orgIds, projectId);
        objectVo.put("待复查", oldjobCheckMapper);
        Map<String, Object> oldjobPaymentMapper = this.mapper.safetySceneCheckListMapper(orgIds, projectId);
        objectVo.put("安全隐患检查台账", oldjobPaymentMapper);
        objectVo.add();
        return objectVo;
    }

    /**
     * 运营统计
     *
     * @param projectNameVo key 项目name， Value 项目id
     * @return ProjectObjectVo
     */
    @Override
    public List<ProjectObjectVo> yunyingtongjiSelect(Map<String, Long> projectNameVo, QueryParam param) throws ExecutionException, InterruptedException {
        // Holds one result per non-null project id, in the map's iteration order.
        List<ProjectObjectVo> ans = new ArrayList<>();
        Map<String, Parameter> params = param.getParams();
        // tableType selects which sections each project gets; it defaults to 0, which means all
        // sections.
        int value = 0;
        if (params != null && !params.isEmpty()) {
            try {
                Parameter parameter = params.get("tableType");
                // String.valueOf turns any value into text before parsing, so both a numeric 3 and
                // "3" give 3; a null value becomes "null", fails to parse and leaves value at 0.
                value = parameter == null ? 0 : Integer.parseInt(String.valueOf(parameter.getValue()));
            } catch (NumberFormatException e) {
                // A bad tableType, for example " 3" with a space, is only logged; value stays 0
                // and every section is queried.
                log.info("参数异常");
            }
        }
        // Entries whose id is null are skipped and produce no result, so the returned list can be
        // shorter than the map.
        for (Map.Entry<String, Long> longEntry : projectNameVo.entrySet()) {
            if (longEntry != null && longEntry.getValue() != null) {
                log.info("开始查询：value==>{},key==>{}", longEntry.getValue(), longEntry.getKey());
                // The map key becomes the title of the result and the map value is the project id.
                Future<ProjectObjectVo> voFuture = this.fetchWatermarkAttachment(longEntry.getValue(), longEntry.getKey(), value);
                // get() waits for this project's result before the next entry starts, so projects
                // are handled one after another; an exception from the task ends the loop and no
                // partial list is returned.
                ans.add(voFuture.get());
            }
        }
        return ans;
    }

    @Override
    @Async("commonTask")
    @Retryable(maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5), stateful = true)
    public Future<ProjectObjectVo> fetchWatermarkAttachment(Long id, String name, int value) {
        // The name supplied by the caller titles the combined object that each chosen section is
        // added into.
        ProjectObjectVo ans = ProjectObjectVo.build(name);
        log.info("------------------------------开始任务----------------------------------");
        // value 0 selects every section and 1 to 7 each select one: 2 employer business, 1
        // contract, 3 materials, 4 subcontract business, 5 technical, 6 quality, 7 safety. Any
        // other number selects none. Sections are always added in this fixed order, so value 0
        // starts with the value-2 section.
        if (value == 0 || value == 2) {
            ProjectObjectVo vo1 = this.fbfqzspdSelect(id);
            ans.addVos(vo1);
            // The log reads the section's weekly, monthly and total figures after the section has
            // been added.
            log.info("步骤一  项目名称==>{},项目ID==>{},项目数据==》{}==》{}==》{},value===>{}", name, id, vo1.getWeekly(), vo1.getMonthly(), vo1.getTotal(), value);
        }
        if (value == 0 || value == 1) {
            log.info("------------");
            ProjectObjectVo vo2 = this.analysisSelect(id);
            ans.addVos(vo2);
            log.info("步骤二  项目名称==>{},项目ID==>{},项目数据==》{}==》{}==》{},value===>{}", name, id, vo2.getWeekly(), vo2.getMonthly(), vo2.getTotal(), value);
        }
        if (value == 0 || value == 3) {
            log.info("------------");
            ProjectObjectVo vo3 = this.wzglSelect(id);
            ans.addVos(vo3);
            log.info("步骤3  项目名称==>{},项目ID==>{},项目数据==》{}==》{}==》{},value===>{}", name, id, vo3.getWeekly(), vo3.getMonthly(), vo3.getTotal(), value);
        }
        if (value == 0 || value == 4) {
            log.info("------------");
            ProjectObjectVo vo4 = this.fenbfswglSelect(id);
            ans.addVos(vo4);
            log.info("步骤4  项目名称==>{},项目ID==>{},项目数据==》{}==》{}==》{},value===>{}", name, id, vo4.getWeekly(), vo4.getMonthly(), vo4.getTotal(), value);
        }
        if (value == 0 || value == 5) {
            log.info("------------");
            ProjectObjectVo vo5 = this.jsgliSelect(id);
            ans.addVos(vo5);
            log.info("步骤5  项目名称==>{},项目ID==>{},项目数据==》{}==》{}==》{},value===>{}", name, id, vo5.getWeekly(), vo5.getMonthly(), vo5.getTotal(), value);
        }
        if (value == 0 || value == 6) {
            log.info("------------");
            ProjectObjectVo vo6 = this.zlglSelect(id);
            ans.addVos(vo6);
            log.info("步骤6  项目名称==>{},项目ID==>{},项目数据==》{}==》{}==》{},value===>{}", name, id, vo6.getWeekly(), vo6.getMonthly(), vo6.getTotal(), value);
        }
        if (value == 0 || value == 7) {
            log.info("------------");
            ProjectObjectVo vo7 = this.aqjcSelect(id);
            ans.addVos(vo7);
            log.info("步骤二  项目名称==>{},项目ID==>{},项目数据==》{}==》{}==》{},value===>{}", name, id, vo7.getWeekly(), vo7.getMonthly(), vo7.getTotal(), value);
        }
        // The no-argument addVos() runs once after all chosen sections, including when value
        // matched none and nothing was added.
        ans.addVos();
        log.info("项目名称==>{},项目ID==>{},项目数据==》{}==》{}==》{}", name, id, ans.getWeekly(), ans.getMonthly(), ans.getTotal());
        log.info("------------------------------任务结束----------------------------------");
        // AsyncResult wraps the already finished object, and callers read it with get().
        return new AsyncResult<>(ans);
    }
}
