/*
 * Builds supplier monthly evaluation bills and reads them back in two shapes. generateMonthlyEval
 * gathers the contracts returned by three mapper queries for a window from the 25th to the 24th
 * and adds supplier credit codes. It keeps only contracts in departments under enabled assessment
 * scopes and in projects with evaluator settings. For each project it splits them by business type
 * and service category and saves one bill per split; the bill names the responsible evaluator, and
 * its rows pair every contract with every template item. Template items are loaded once per run
 * into a map keyed by business type and shared by all projects. queryDetailWithGrouping reshapes
 * one bill into a contract-level tree with merged-cell row spans, and loadSummaryData rolls up one
 * month of an organisation's bills into contract, project and supplier scores.
 */
package com.lorlalio.business.evaluation.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.evaluation.bean.AssessScopeEntity;
import com.lorlalio.business.evaluation.bean.AssessTemplateDetailEntity;
import com.lorlalio.business.evaluation.bean.ProjectEvalUserEntity;
import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalDetailEntity;
import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalEntity;
import com.lorlalio.business.evaluation.dto.ContractInfoDTO;
import com.lorlalio.business.evaluation.mapper.AssessScopeMapper;
import com.lorlalio.business.evaluation.mapper.AssessTemplateMapper;
import com.lorlalio.business.evaluation.mapper.ProjectEvalUserMapper;
import com.lorlalio.business.evaluation.mapper.SupplierMonthlyEvalDetailMapper;
import com.lorlalio.business.evaluation.mapper.SupplierMonthlyEvalMapper;
import com.lorlalio.business.evaluation.service.ISupplierMonthlyEvalService;
import com.lorlalio.business.evaluation.vo.AssessTemplateDetailQueryVO;
import com.lorlalio.business.evaluation.vo.SupplierMonthlyEvalDetailVO;
import com.lorlalio.business.evaluation.vo.SupplierMonthlyEvalSummaryDetailVO;
import com.lorlalio.business.evaluation.vo.SupplierMonthlyEvalSummaryVO;
import com.lorlalio.business.evaluation.vo.SupplierMonthlyEvalSunDetailVO;
import com.lorlalio.business.evaluation.vo.SupplierMonthlyEvalVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 供应商月度评价单服务实现类
 */
@Service("supplierMonthlyEvalService")
public class SupplierMonthlyEvalServiceImpl extends BaseServiceImpl<SupplierMonthlyEvalMapper, SupplierMonthlyEvalEntity> implements ISupplierMonthlyEvalService {

    private static final Logger logger = LoggerFactory.getLogger(SupplierMonthlyEvalServiceImpl.class);

    /**
     * Rule key passed to the bill-code service when each new bill header is numbered.
     */
    private static final String BILL_CODE = "monthly_eval_code";

    @Autowired
    private ProjectEvalUserMapper projectEvalUserMapper;

    @Autowired
    private SupplierMonthlyEvalDetailMapper supplierMonthlyEvalDetailMapper;

    @Autowired
    private AssessTemplateMapper assessTemplateMapper;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Injected reference to this same service bean. Saves go through it rather than through this,
     * so the call passes the Spring proxy and any proxy-applied behaviour on saveOrUpdate takes
     * effect.
     */
    @Autowired
    private ISupplierMonthlyEvalService supplierMonthlyEvalService;

    @Autowired
    private AssessScopeMapper assessScopeMapper;

    @Autowired
    private IProSupplierApi proSupplierApi;

    /**
     * 根节点父ID
     */
    private static final long ROOT_PARENT_ID = 999L;

    /**
     * Generates the current month's bills at most once. Any existing row for the month stops the
     * run, so a partly completed month is never topped up by running again. Each early stop
     * returns a status message, and a normal end returns a success count. Any exception is logged
     * and rethrown as a BusinessException carrying its message.
     */
    @Override
    public String generateMonthlyEval() {
        // The evaluation month is the current calendar month as a four-digit year, a dash and a
        // two-digit month. This string is both the duplicate-check key and the value stored on
        // every bill.
        String currentMonth = YearMonth.now().format(DateTimeFormatter.ofPattern("yyyy-MM"));
        LocalDate today = LocalDate.now();
        // The contract window runs from the 25th of the previous month to the 24th of this month,
        // so a run in month M covers the 25th of M-1 through the 24th of M. Day 25 exists in every
        // month, so withDayOfMonth cannot fail here.
        LocalDate startDate = today.minusMonths(1).withDayOfMonth(25);
        LocalDate endDate = today.withDayOfMonth(24);
        
        logger.info("开始生成供应商月度评价数据, 评价月份: {}, 合同取数范围: {} ~ {}", currentMonth, startDate, endDate);

        try {
            QueryWrapper<SupplierMonthlyEvalEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("eval_month", currentMonth);
            // Loads every header row of the month; any non-empty result is enough to stop, and its
            // size goes into the message.
            List<SupplierMonthlyEvalEntity> existingRecords = super.list(queryWrapper);
            if (CollectionUtils.isNotEmpty(existingRecords)) {
                logger.info("当前月{}已存在{}条评价数据，跳过生成", currentMonth, existingRecords.size());
                return String.format("当前月%s已存在%d条评价数据，跳过生成", currentMonth, existingRecords.size());
            }

            logger.info("当前月{}暂无评价数据，开始生成", currentMonth);

            // The three contract kinds come from separate queries that take the window bounds as
            // ISO date strings. They are concatenated so the later filters treat them alike, and
            // each item carries the business type used for grouping later.
            List<ContractInfoDTO> engineeringContracts = baseMapper.queryEngineeringContracts(startDate.toString(), endDate.toString());
            List<ContractInfoDTO> goodsContracts = baseMapper.queryGoodsContracts(startDate.toString(), endDate.toString());
            List<ContractInfoDTO> serviceContracts = baseMapper.queryServiceContracts(startDate.toString(), endDate.toString());

            List<ContractInfoDTO> allContracts = new ArrayList<>();
            allContracts.addAll(engineeringContracts);
            allContracts.addAll(goodsContracts);
            allContracts.addAll(serviceContracts);

            logger.info("查询到合同数量: 工程={}, 货物={}, 服务={}, 总计={}",
                engineeringContracts.size(), goodsContracts.size(), serviceContracts.size(), allContracts.size());

            // An empty window for all three kinds ends the run before any remote call is made.
            if (allContracts.isEmpty()) {
                return "没有需要评价的合同";
            }

            // 查询供应商社会统一信用代码
            List<Long> supplierIds = allContracts.stream()
                    .map(ContractInfoDTO::getSupplierId)
                    .filter(Objects::nonNull)
                    .distinct()
                    .collect(Collectors.toList());
            // Credit codes are keyed by supplier id as a string. The map stays empty when the
            // lookup fails, returns no data or throws, and contracts then go without a looked-up
            // code.
            Map<String, String> supplierCodeMap = new HashMap<>();
            if (CollectionUtils.isNotEmpty(supplierIds)) {
                try {
                    CommonResponse<List<SupplierDTO>> supplierResp = proSupplierApi.queryPostSupplierByIds(
                            Collections.singletonMap("ids", supplierIds));
                    if (supplierResp != null && supplierResp.isSuccess()
                            && CollectionUtils.isNotEmpty(supplierResp.getData())) {
                        // Suppliers without an id or with a blank code are dropped. If the service
                        // returns the same id twice, the first code wins.
                        supplierCodeMap = supplierResp.getData().stream()
                                .filter(s -> s.getId() != null && StringUtils.isNotBlank(s.getSocialCreditCode()))
                                .collect(Collectors.toMap(s -> String.valueOf(s.getId()),
                                        SupplierDTO::getSocialCreditCode, (a, b) -> a));
                    }
                } catch (Exception e) {
                    logger.error("查询供应商信息失败", e);
                }
            }
            // Codes are copied only when at least one was found; otherwise each contract keeps
            // whatever code its query returned.
            if (!supplierCodeMap.isEmpty()) {
                for (ContractInfoDTO c : allContracts) {
                    if (c.getSupplierId() != null) {
                        // A supplier missing from a non-empty map gets null here, which replaces
                        // any code already on the contract.
                        c.setSocialCreditCode(supplierCodeMap.get(String.valueOf(c.getSupplierId())));
                    }
                }
            }

            // 查询启用的考核范围设置，获取组织ID列表，过滤要生成月度评价单的数据
            QueryWrapper<AssessScopeEntity> scopeQuery = new QueryWrapper<>();
            // Only enabled scope rows contribute organisation ids. These ids serve as parents
            // whose project departments are looked up next.
            scopeQuery.eq("enabled", 1);
            List<AssessScopeEntity> assessScopeList = assessScopeMapper.selectList(scopeQuery);
            
            Set<Long> validOrgIds = new HashSet<>();
            List<Long> assessOrgIds = new ArrayList<>();
            // No enabled scope leaves the parent list empty rather than stopping the run here.
            if (CollectionUtils.isNotEmpty(assessScopeList)) {
                // 提取所有组织ID
                assessOrgIds = assessScopeList.stream()
                        .map(AssessScopeEntity::getOrgId)
                        .collect(Collectors.toList());
            }
            logger.info("考核范围设置的组织ID: {}", JSONObject.toJSONString(assessOrgIds));
            // 通过父节点ID查询所有子节点
            CommonResponse<List<OrgVO>> res = iOrgApi.findJustProjectDeptChildrenByParentIds(assessOrgIds);
            // The department lookup runs even with an empty parent list. An unsuccessful response
            // ends the run with a message rather than an exception.
            if (!res.isSuccess()) {
                logger.error("查询考核范围设置失败: {}", res.getMsg());
                return "查询考核范围设置失败";
            }
            List<OrgVO> orgList = res.getData();
            if (CollectionUtils.isNotEmpty(orgList)) {
                // Department ids go into a set for the membership test below. Only ids returned by
                // the lookup count as valid.
                validOrgIds = orgList.stream()
                        .map(OrgVO::getId)
                        .collect(Collectors.toCollection(HashSet::new));
            }

            // 过滤合同：只保留组织ID在validOrgIds中的合同
            List<ContractInfoDTO> scopeFilteredContracts = new ArrayList<>();
            // With no valid department ids nothing is kept, so the run ends at the empty check
            // below instead of evaluating every contract.
            if (!validOrgIds.isEmpty()) {
                for (ContractInfoDTO contract : allContracts) {
                    Long orgId = contract.getOrgId();
                    if (orgId != null && validOrgIds.contains(orgId)) {
                        scopeFilteredContracts.add(contract);
                    }
                }
            }

            logger.info("考核范围过滤后合同数量: 原始={}, 有效={}, 已过滤={}",
                    allContracts.size(), scopeFilteredContracts.size(), allContracts.size() - scopeFilteredContracts.size());
            if (scopeFilteredContracts.isEmpty()) {
                return "没有在考核范围内需要评价的合同";
            }

            // From here on only in-scope contracts are used.
            allContracts = scopeFilteredContracts;

            // 按项目分组
            Map<Long, List<ContractInfoDTO>> contractsByProject = allContracts.stream()
                    .collect(Collectors.groupingBy(ContractInfoDTO::getProjectId));

            // The grouping above needs a project id on every in-scope contract. groupingBy rejects
            // a null key, and the resulting exception lands in the outer catch.
            logger.info("涉及项目数量: {}", contractsByProject.size());

            // 批量查询项目评价人员设置（只查询有合同的项目）
            List<Long> projectIds = new ArrayList<>(contractsByProject.keySet());

            QueryWrapper<ProjectEvalUserEntity> userQueryWrapper = new QueryWrapper<>();
            // projectIds is never empty here because at least one in-scope contract exists, so the
            // IN clause always has values.
            userQueryWrapper.in("project_id", projectIds);
            List<ProjectEvalUserEntity> projectEvalUsers = projectEvalUserMapper.selectList(userQueryWrapper);

            // No evaluator row for any involved project ends the run with a message.
            if (projectEvalUsers == null || projectEvalUsers.isEmpty()) {
                logger.warn("未找到项目月度评价人员设置");
                return "未找到项目月度评价人员设置";
            }

            // 过滤掉没有设置评价人员的项目的合同
            Set<Long> hasUserProjectIds = projectEvalUsers.stream()
                    .map(ProjectEvalUserEntity::getProjectId)
                    .collect(Collectors.toSet());

            // Contracts of projects without an evaluator row are dropped before regrouping, so the
            // map used by the loop holds only projects that can be assigned.
            List<ContractInfoDTO> validContracts = allContracts.stream()
                    .filter(c -> hasUserProjectIds.contains(c.getProjectId()))
                    .collect(Collectors.toList());

            logger.info("设置了评价人员的项目数量: {}, 有效合同数量: {}", hasUserProjectIds.size(), validContracts.size());

            // 重新按项目分组（只包含设置了评价人员的项目）
            contractsByProject = validContracts.stream()
                    .collect(Collectors.groupingBy(ContractInfoDTO::getProjectId));
            
            // 预加载所有业务类型的模板和模板明细
            Map<Integer, List<AssessTemplateDetailEntity>> templateDetailCache = preloadTemplatesWithDetails();
            
            // 生成并保存评价数据
            int successCount = 0;
            int failCount = 0;

            // Templates are read once before this loop and shared by every project, so one run
            // uses a single snapshot of each business type's items. The loop walks evaluator rows
            // rather than projects and looks up each row's contracts by project id.
            for (ProjectEvalUserEntity evalUser : projectEvalUsers) {
                Long projectId = evalUser.getProjectId();
                List<ContractInfoDTO> projectContracts = contractsByProject.get(projectId);

                if (projectContracts == null || projectContracts.isEmpty()) {
                    logger.warn("项目{}没有需要评价的合同", projectId);
                    continue;
                }

                // 为每个项目生成评价数据
                successCount += generateMonthlyEvalForProject(evalUser, projectContracts, currentMonth, templateDetailCache);
            }
                
            // successCount counts saved bill headers across all projects, not contracts or detail
            // rows.
            String result = String.format("生成月度评价数据完成, 成功: %d, 失败: %d", successCount, failCount);
            logger.info(result);
            return result;

        } catch (Exception e) {
            logger.error("生成供应商月度评价数据失败", e);
            throw new BusinessException("生成供应商月度评价数据失败: " + e.getMessage());
        }
    }

    /**
     * 预加载所有业务类型的模板和模板明细
     * 返回Map<businessType, List<AssessTemplateDetailEntity>>
     */
    private Map<Integer, List<AssessTemplateDetailEntity>> preloadTemplatesWithDetails() {
        // Reads template rows for business types 1, 2 and 3 under the current tenant and turns
        // each usable row into a detail entity. Every type gets an entry, so later lookups for
        // types 1 to 3 never return null.
        Map<Integer, List<AssessTemplateDetailEntity>> cache = new HashMap<>();
        Long tenantId = InvocationInfoProxy.getTenantid();

        // 加载所有业务类型的模板及明细
        for (int businessType = 1; businessType <= 3; businessType++) {
            // The business type is passed as a string, and the tenant comes from the invocation
            // context, so this must run where that context is set.
            List<AssessTemplateDetailQueryVO> queryVOList = assessTemplateMapper.selectTemplateWithDetails(
                String.valueOf(businessType), tenantId);

            // A type without template rows still gets an empty list. Splits of that type are then
            // skipped with a warning instead of failing.
            if (CollectionUtils.isEmpty(queryVOList)) {
                logger.warn("业务类型{}未找到考核模板", businessType);
                cache.put(businessType, new ArrayList<>());
                continue;
            }

            // 转换为AssessTemplateDetailEntity
            List<AssessTemplateDetailEntity> details = queryVOList.stream()
                    .filter(qvo -> qvo.getDetailId() != null 
                            && qvo.getParentId() != null 
                            && qvo.getParentId() != ROOT_PARENT_ID)
                    .map(qvo -> {
                        // Only rows with a detail id and a parent id other than ROOT_PARENT_ID are
                        // kept. These are items that sit under another item rather than directly
                        // under the root.
                        AssessTemplateDetailEntity detail = new AssessTemplateDetailEntity();
                        detail.setId(qvo.getDetailId());
                        detail.setContent(qvo.getContent());
                        detail.setEvaluateStandard(qvo.getEvaluateStandard());
                        detail.setDeductionUpperLimit(qvo.getDeductionUpperLimit());
                        detail.setParentId(qvo.getParentId());
                        // pid carries the template id. The parent item's id and text are kept so
                        // that detail rows can later be grouped under their parent heading.
                        detail.setPid(qvo.getTemplateId());
                        detail.setTreeIndex(qvo.getTreeIndex());
                        detail.setAssessTemplateDetailParentId(qvo.getParentDetailId());
                        detail.setAssessTemplateDetailParentName(qvo.getParentContent());
                        return detail;
                    })
                    .collect(Collectors.toList());

            logger.info("业务类型{}的模板有{}个末级评价项", businessType, details.size());
            cache.put(businessType, details);
        }
        
        return cache;
    }

    /**
     * 为单个项目生成月度评价数据
     * @return 成功数量
     */
    private int generateMonthlyEvalForProject(ProjectEvalUserEntity evalUser,
                                                List<ContractInfoDTO> contracts,
                                                String evalMonth,
                                                Map<Integer, List<AssessTemplateDetailEntity>> templateDetailCache) {
        // Returns how many bills were saved for one evaluator row. Contracts are split by business
        // type and service category. A split becomes a bill only when its type has template items
        // and an evaluator is set for it; other splits are logged and skipped. Example: two goods
        // contracts and one type-3 contract of category 2 yield the keys '2-null' and '3-2', so
        // two bills.
        int successCount = 0;
        // 获取所有需要评价的人员
        List<EvalUser> evalUsers = getEvalUsers(evalUser);
        // An evaluator row with no responsible user ids at all yields no bills.
        if (evalUsers.isEmpty()) {
            logger.warn("项目{}没有设置评价负责人", evalUser.getProjectId());
            return successCount;
        }
        
        // 按业务类型和服务类别分组合同
        Map<String, List<ContractInfoDTO>> contractsByCombination = contracts.stream()
                .collect(Collectors.groupingBy(c -> {
                    // The key always has two dash-separated parts. For example, type 3 with
                    // category 1 gives '3-1', and type 1 with no category gives '1-null'. This is
                    // why the parse below can read parts[1] unconditionally.
                    Integer businessType = c.getBusinessType();
                    Integer serviceCategory = c.getServiceCategory();
                    // 使用"-null"替代null，避免使用null作为Map的key
                    return serviceCategory == null
                            ? businessType + "-null"
                            : businessType + "-" + serviceCategory;
                }));

        for (Map.Entry<String, List<ContractInfoDTO>> entry : contractsByCombination.entrySet()) {
            String combination = entry.getKey();
            List<ContractInfoDTO> serviceContracts = entry.getValue();
            // 解析分组key（总是包含businessType和serviceCategory部分，serviceCategory可能为"null"字符串）
            String[] parts = combination.split("-");
            // Integer.valueOf throws on a key built from a null business type ('null-...'), and
            // this method does not catch it, so every contract needs a business type.
            Integer businessType = Integer.valueOf(parts[0]);
            Integer serviceCategory = parts[1].equals("null") ? null : Integer.valueOf(parts[1]);
            
            // Only the business type selects the template, so all service categories of type 3
            // share the type-3 items.
            List<AssessTemplateDetailEntity> templateDetails = templateDetailCache.get(businessType);
            
            // Types outside 1 to 3 have no cache entry and are skipped here, the same as types
            // with no items.
            if (templateDetails == null || templateDetails.isEmpty()) {
                logger.warn("项目{}业务类型{}未找到考核模板或模板无评价项", evalUser.getProjectId(), businessType);
                continue;
            }

            // 确定评价负责人
            EvalUser responsibleUser = getResponsibleUser(evalUsers, businessType, serviceCategory);
            if (responsibleUser == null) {
                logger.warn("项目{}业务类型{}服务类别{}未设置评价负责人",
                    evalUser.getProjectId(), businessType, serviceCategory);
                continue;
            }

            // 创建主表数据
            SupplierMonthlyEvalEntity mainEntity = createMainEntity(evalUser, responsibleUser,
                businessType, serviceCategory, evalMonth, serviceContracts, templateDetails.size());
            
            // 创建子表数据
            List<SupplierMonthlyEvalDetailEntity> detailEntities = createDetailEntities(mainEntity,
                serviceContracts, templateDetails);

            // 设置子表数据
            if (CollectionUtils.isNotEmpty(detailEntities)) {
                // The rows are attached to the header object, so the save below receives them
                // through the header.
                mainEntity.setSupplierMonthlyEvalDetailEntities(detailEntities);
            }

            // 保存主表和子表
            try {
                // Each bill is saved in its own try block. A failed save is logged and not
                // counted, and the remaining splits and projects still go ahead.
                supplierMonthlyEvalService.saveOrUpdate(mainEntity, false);
                successCount++;
                logger.info("成功生成月度评价数据: 项目={}, 业务类型={}, 服务类别={}, 评价人={}, 合同数={}, 评价项数={}, 子表行数={}",
                    evalUser.getProjectName(), businessType, serviceCategory,
                    responsibleUser.getUserName(), serviceContracts.size(), templateDetails.size(), detailEntities.size());
            } catch (Exception e) {
                logger.error("保存月度评价数据失败: 项目=" + evalUser.getProjectName(), e);
            }
        }

        return successCount;
    }
    
    /**
     * 获取项目中所有需要评价的人员
     */
    private List<EvalUser> getEvalUsers(ProjectEvalUserEntity evalUser) {
        // Adds one entry for each responsible-user field that has an id, tagged with the type
        // string that getResponsibleUser matches on. This gives at most five entries in a fixed
        // order, and an id with a null name is still added.
        List<EvalUser> users = new ArrayList<>();
        
        if (evalUser.getEngineeringDutyUserId() != null) {
            users.add(new EvalUser(evalUser.getEngineeringDutyUserId(), 
                evalUser.getEngineeringDutyUserName(), "engineering"));
        }
        if (evalUser.getGoodsDutyUserId() != null) {
            users.add(new EvalUser(evalUser.getGoodsDutyUserId(), 
                evalUser.getGoodsDutyUserName(), "goods"));
        }
        if (evalUser.getEngineeringServiceDutyUserId() != null) {
            users.add(new EvalUser(evalUser.getEngineeringServiceDutyUserId(), 
                evalUser.getEngineeringServiceDutyUserName(), "engineering_service"));
        }
        if (evalUser.getGoodsServiceDutyUserId() != null) {
            users.add(new EvalUser(evalUser.getGoodsServiceDutyUserId(), 
                evalUser.getGoodsServiceDutyUserName(), "goods_service"));
        }
        if (evalUser.getOtherServiceDutyUserId() != null) {
            users.add(new EvalUser(evalUser.getOtherServiceDutyUserId(), 
                evalUser.getOtherServiceDutyUserName(), "other_service"));
        }
        
        return users;
    }

    /**
     * 根据业务类型和服务类别确定负责人
     */
    private EvalUser getResponsibleUser(List<EvalUser> evalUsers, 
            Integer businessType, Integer serviceCategory) {
        // Maps a split to its evaluator. Type 1 with no category maps to 'engineering' and type 2
        // with no category to 'goods'. Type 3 with category 1, 2 or 3 maps to
        // 'engineering_service', 'goods_service' or 'other_service'. Any other combination, such
        // as type 3 with no category or type 1 with a category, returns null, and the caller skips
        // the split. Each tag occurs at most once in the list, so the first match is the only one.
        for (EvalUser user : evalUsers) {
            if (serviceCategory != null) {
                // 服务类型：匹配服务类别负责人
                if (businessType == 3 && serviceCategory == 1 
                    && "engineering_service".equals(user.getUserType())) {
                    return user;
                }
                if (businessType == 3 && serviceCategory == 2 
                    && "goods_service".equals(user.getUserType())) {
                    return user;
                }
                if (businessType == 3 && serviceCategory == 3 
                    && "other_service".equals(user.getUserType())) {
                    return user;
                }
            } else {
                // 工程、货物：直接匹配
                if (businessType == 1 && "engineering".equals(user.getUserType())) {
                    return user;
                }
                if (businessType == 2 && "goods".equals(user.getUserType())) {
                    return user;
                }
            }
        }
        
        return null;
    }
    
    /**
     * 创建主表实体
     */
    private SupplierMonthlyEvalEntity createMainEntity(ProjectEvalUserEntity evalUser,
            EvalUser responsibleUser, Integer businessType, Integer serviceCategory,
            String evalMonth, List<ContractInfoDTO> contracts, int templateDetailCount) {
        // Fills a new bill header from the project and organisation on the evaluator row, the
        // split's type, category and month, and the chosen responsible user. The contract count is
        // the number of contracts in the split, while the evaluated count and bill state both
        // start at 0.
        SupplierMonthlyEvalEntity entity = new SupplierMonthlyEvalEntity();
        
        entity.setProjectId(evalUser.getProjectId());
        entity.setProjectCode(evalUser.getProjectCode());
        entity.setProjectName(evalUser.getProjectName());
        entity.setOrgId(evalUser.getOrgId());
        entity.setOrgCode(evalUser.getOrgCode());
        entity.setOrgName(evalUser.getOrgName());
        
        entity.setBusinessType(businessType);
        entity.setServiceCategory(serviceCategory);
        entity.setEvalMonth(evalMonth);
        
        entity.setEmployeeId(responsibleUser.getUserId());
        entity.setEmployeeName(responsibleUser.getUserName());
        
        entity.setContractCount(contracts.size());
        entity.setEvaluatedCount(0);
        entity.setBillState(0);
        
        try {
            // The entity is mapped to its VO only after all fields above are set, so the bill-code
            // request carries them. A failed or throwing request leaves billCode unset, and the
            // header is still returned and saved.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(),
                (BaseVO) BeanMapper.map(entity, SupplierMonthlyEvalVO.class));
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (billCode.isSuccess()) {
                entity.setBillCode(billCode.getData());
            }
        } catch (Exception e) {
            logger.error("生成单据编号失败", e);
        }
        
        return entity;
    }
    
    /**
     * 创建子表实体列表
     * 每个合同关联所有模板评价项，直接为所有字段赋值
     */
    private List<SupplierMonthlyEvalDetailEntity> createDetailEntities(
            SupplierMonthlyEvalEntity mainEntity,
            List<ContractInfoDTO> contracts,
            List<AssessTemplateDetailEntity> templateDetails) {
        
        // Builds the cross product of contracts and template items: one row per contract per item.
        // For example, 3 contracts and 12 items give 36 rows, in contract order with the items
        // repeated in template order. Supplier and contract fields come from the contract, item
        // fields from the template entity, and each row starts unevaluated with zero scores.
        List<SupplierMonthlyEvalDetailEntity> details = new ArrayList<>();
        
        // 为每个合同和每个评价项创建记录
        for (ContractInfoDTO contract : contracts) {
            for (AssessTemplateDetailEntity templateDetail : templateDetails) {
                SupplierMonthlyEvalDetailEntity detail = new SupplierMonthlyEvalDetailEntity();
                
                // 供应商信息
                detail.setSupplierId(contract.getSupplierId());
                detail.setSupplierName(contract.getSupplierName());
                detail.setSocialCreditCode(contract.getSocialCreditCode());
                detail.setBusinessType(contract.getBusinessType());
                detail.setServiceCategory(contract.getServiceCategory());
                
                // 合同信息
                detail.setContractId(contract.getId());
                detail.setContractCode(contract.getContractCode());
                detail.setContractName(contract.getContractName());
                detail.setContractContent(contract.getContractContent());
                
                // 评价项信息
                detail.setContent(templateDetail.getContent());
                detail.setEvaluateStandard(templateDetail.getEvaluateStandard());
                detail.setDeductUpperLimit(templateDetail.getDeductionUpperLimit());
                detail.setAssessTemplateId(templateDetail.getPid());
                detail.setAssessTemplateDetailId(templateDetail.getId());
                detail.setAssessTemplateDetailParentId(templateDetail.getAssessTemplateDetailParentId());
                detail.setAssessTemplateDetailParentName(templateDetail.getAssessTemplateDetailParentName());

                // 行状态和评价状态
                detail.setRowState("add");
                detail.setEvalStatus(0); // 未评价
                detail.setDeductScore(BigDecimal.ZERO);
                detail.setTotalDeductScore(BigDecimal.ZERO);
                details.add(detail);
            }
        }

        return details;
    }

    /**
     * 查询单据详情（含分组字段计算）
     */
    @Override
    public SupplierMonthlyEvalVO queryDetailWithGrouping(Long id) {
        // 查询主表
        SupplierMonthlyEvalEntity mainEntity = this.selectById(id);
        // A missing id returns null. Otherwise the detail rows are read from the list held on the
        // loaded entity.
        if (mainEntity == null) {
            return null;
        }

        // 获取子表数据
        List<SupplierMonthlyEvalDetailEntity> detailEntities = mainEntity.getSupplierMonthlyEvalDetailEntities();
        // A bill without rows still returns its header, with an empty list in place of the tree.
        if (CollectionUtils.isEmpty(detailEntities)) {
            // 即使没有子表数据，也返回主表VO
            SupplierMonthlyEvalVO vo = BeanMapper.map(mainEntity, SupplierMonthlyEvalVO.class);
            vo.setSupplierMonthlyEvalDetailEntities(new ArrayList<>());
            return vo;
        }

        // 转换为VO
        List<SupplierMonthlyEvalDetailVO> allDetails = BeanMapper.mapList(detailEntities, SupplierMonthlyEvalDetailVO.class);

        // 第一遍分组：按供应商ID和合同ID归组（所有合同一级分组，不区分层级）
        // 分组key使用mainId
        Map<String, List<SupplierMonthlyEvalDetailVO>> firstLevelGroup = allDetails.stream()
                .collect(Collectors.groupingBy(
                        d -> mainEntity.getId() + "_" + d.getSupplierId() + "_" + d.getContractId(),
                        LinkedHashMap::new,
                        Collectors.toList()
                ));

        // 构建一级分组列表（每个 合同-供应商 组合作为一个记录）
        List<SupplierMonthlyEvalDetailVO> firstLevelDetails = new ArrayList<>();
        // Groups keep first-seen order through LinkedHashMap. The key includes the bill id, but
        // all rows belong to this one bill, so each group is one supplier and contract pair. The
        // group's first row supplies the contract-level fields, including its eval status and
        // total deduction, so those come from that single row rather than from any aggregate.
        for (Map.Entry<String, List<SupplierMonthlyEvalDetailVO>> entry : firstLevelGroup.entrySet()) {
            List<SupplierMonthlyEvalDetailVO> groupDetails = entry.getValue();
            SupplierMonthlyEvalDetailVO firstDetail = groupDetails.get(0);
            
            // 创建一级分组记录（只设置基本字段）
            SupplierMonthlyEvalDetailVO firstLevelDetail = new SupplierMonthlyEvalDetailVO();
            // The contract node reuses the id and pid of its group's first row, so it shares an id
            // with its first child below.
            firstLevelDetail.setId(firstDetail.getId());
            firstLevelDetail.setPid(firstDetail.getPid());
            firstLevelDetail.setSupplierId(firstDetail.getSupplierId());
            firstLevelDetail.setSupplierName(firstDetail.getSupplierName());
            firstLevelDetail.setSocialCreditCode(firstDetail.getSocialCreditCode());
            firstLevelDetail.setBusinessType(firstDetail.getBusinessType());
            firstLevelDetail.setServiceCategory(firstDetail.getServiceCategory());
            firstLevelDetail.setContractId(firstDetail.getContractId());
            firstLevelDetail.setContractCode(firstDetail.getContractCode());
            firstLevelDetail.setContractName(firstDetail.getContractName());
            firstLevelDetail.setContractContent(firstDetail.getContractContent());
            firstLevelDetail.setEvalStatus(firstDetail.getEvalStatus());
            firstLevelDetail.setTotalDeductScore(firstDetail.getTotalDeductScore());
            
            // 第二遍分组：将该合同下的所有末级评价项按assess_template_detail_id分组
            Map<String, List<SupplierMonthlyEvalDetailVO>> secondLevelGroup = groupDetails.stream()
                    .collect(Collectors.groupingBy(
                            d -> mainEntity.getId() + "_" + d.getSupplierId() + "_" + d.getContractId() + "_" + d.getAssessTemplateDetailId(),
                            LinkedHashMap::new,
                            Collectors.toList()
                    ));
            
            // 构建合同下的评价项列表（otherChildren）
            List<SupplierMonthlyEvalSunDetailVO> otherChildren = new ArrayList<>();
            // Within one contract, rows are grouped again by template item id, and one child is
            // built for each distinct item from that item's first row. Duplicate rows for the same
            // item collapse into one child.
            int contractDetailIndex = 0;
            int totalDetailCount = secondLevelGroup.size();
            
            for (Map.Entry<String, List<SupplierMonthlyEvalDetailVO>> secondEntry : secondLevelGroup.entrySet()) {
                List<SupplierMonthlyEvalDetailVO> secondGroupDetails = secondEntry.getValue();
                SupplierMonthlyEvalDetailVO secondFirstDetail = secondGroupDetails.get(0);
                
                SupplierMonthlyEvalSunDetailVO sunDetail = BeanMapper.map(secondFirstDetail, SupplierMonthlyEvalSunDetailVO.class);
                
                // contractName合并单元格：第一个子节点显示，其他为0
                if (contractDetailIndex == 0) {
                    // Merged-cell convention: the first child carries the number of rows the
                    // contract name spans and the rest carry 0. For example, 5 items give 5, 0, 0,
                    // 0, 0.
                    sunDetail.setContractNameRowSpan(totalDetailCount);
                } else {
                    sunDetail.setContractNameRowSpan(0);
                }
                contractDetailIndex++;
                otherChildren.add(sunDetail);
            }
            
            // 计算assessTemplateDetailParentName的rowSpan（相同parentDetailId的合并）
            Map<Long, List<SupplierMonthlyEvalSunDetailVO>> parentGroup = otherChildren.stream()
                    .collect(Collectors.groupingBy(
                        SupplierMonthlyEvalSunDetailVO::getAssessTemplateDetailParentId,
                        LinkedHashMap::new,
                        Collectors.toList()
                    ));
            
            // 设置parentName的rowSpan
            for (SupplierMonthlyEvalSunDetailVO child : otherChildren) {
                // Every child starts with a span of 1. The loop below then rewrites each one,
                // since every child belongs to exactly one parent group.
                child.setAssessTemplateDetailParentNameRowSpan(1);
            }
            
            // Children are grouped by parent item id in order of first appearance. In a group of
            // n, the first child gets n and the others get 0; for example, three items under one
            // heading give 3, 0, 0, while a lone item keeps 1. groupingBy rejects a null key, so
            // every row needs a parent item id here.
            for (List<SupplierMonthlyEvalSunDetailVO> parentChildren : parentGroup.values()) {
                if (parentChildren.size() > 1) {
                    // 第一个显示合并数量
                    parentChildren.get(0).setAssessTemplateDetailParentNameRowSpan(parentChildren.size());
                    // 其他隐藏
                    for (int i = 1; i < parentChildren.size(); i++) {
                        parentChildren.get(i).setAssessTemplateDetailParentNameRowSpan(0);
                    }
                } else {
                    parentChildren.get(0).setAssessTemplateDetailParentNameRowSpan(1);
                }
            }
            
            firstLevelDetail.setOtherChildren(otherChildren);
            firstLevelDetails.add(firstLevelDetail);
        }

        // 按供应商、合同排序
        firstLevelDetails.sort((a, b) -> {
            // Contract nodes are ordered by supplier id, then contract id, with a null id sorting
            // as 0. This places each supplier's contracts next to each other, which the supplier
            // span below relies on.
            int cmp = Long.compare(a.getSupplierId() != null ? a.getSupplierId() : 0, 
                                   b.getSupplierId() != null ? b.getSupplierId() : 0);
            if (cmp != 0) return cmp;
            return Long.compare(a.getContractId() != null ? a.getContractId() : 0,
                               b.getContractId() != null ? b.getContractId() : 0);
        });

        // 计算onlySupplier维度的rowSpan（同一供应商的合同数量）
        Map<String, Integer> detailSupplierSizeMap = new LinkedHashMap<>();
        // The first pass counts contract nodes per supplier. The key includes the bill id, which
        // is the same for every node.
        for (SupplierMonthlyEvalDetailVO vo : firstLevelDetails) {
            String key = mainEntity.getId() + "_" + vo.getSupplierId();
            detailSupplierSizeMap.merge(key, 1, Integer::sum);
        }

        // 设置主供应商合并（onlySupplier）
        Map<String, int[]> detailSupplierCounters = new HashMap<>();
        for (SupplierMonthlyEvalDetailVO vo : firstLevelDetails) {
            String key = mainEntity.getId() + "_" + vo.getSupplierId();
            // The second pass walks the sorted nodes with a per-supplier counter. A supplier's
            // first node gets the count from the first pass and later nodes get 0; for example, a
            // supplier with three contracts gives 3, 0, 0.
            int[] cnt = detailSupplierCounters.computeIfAbsent(key, k -> new int[1]);
            cnt[0]++;
            vo.setSupplierNameRowSpan(cnt[0] == 1 ? detailSupplierSizeMap.get(key) : 0);
        }

        // 构建返回VO
        SupplierMonthlyEvalVO vo = BeanMapper.map(mainEntity, SupplierMonthlyEvalVO.class);
        // The header's detail list is replaced by the contract-level nodes, each holding its item
        // children.
        vo.setSupplierMonthlyEvalDetailEntities(firstLevelDetails);

        return vo;
    }

    /**
     * 内部类：评价人员信息
     */
    private static class EvalUser {
        /**
         * Holds one responsible user of a project together with the type tag that decides which
         * splits that user evaluates.
         */
        private Long userId;
        private String userName;
        private String userType; // engineering, goods, engineering_service, goods_service, other_service
        
        public EvalUser(Long userId, String userName, String userType) {
            this.userId = userId;
            this.userName = userName;
            this.userType = userType;
        }
        
        public Long getUserId() {
            return userId;
        }
        
        public String getUserName() {
            return userName;
        }
        
        public String getUserType() {
            return userType;
        }
    }

    /**
     * 加载汇总数据
     * @param orgId 组织ID
     * @param summaryPeriod 汇总月份 (YYYY-MM)
     * @return SupplierMonthlyEvalSummaryVO 汇总表数据
     */
    @Override
    public SupplierMonthlyEvalSummaryVO loadSummaryData(Long orgId, String summaryPeriod) {
        // 获取该组织下的子节点组织ID
        List<Long> assessOrgIds = new ArrayList<>();
        // Looks up the project departments under the given organisation, then summarises that
        // month's bills for them. An unsuccessful lookup skips the whole summary and ends in the
        // BusinessException at the bottom. No departments or no bills return an empty summary
        // object, and bills without rows return one with an empty list.
        List<Long> validOrgIds = new ArrayList<>();
        assessOrgIds.add(orgId);
        // 通过父节点ID查询所有子节点
        CommonResponse<List<OrgVO>> res = iOrgApi.findJustProjectDeptChildrenByParentIds(assessOrgIds);
        if (res.isSuccess()) {
            List<OrgVO> orgList = res.getData();
            if (CollectionUtils.isNotEmpty(orgList)) {
                validOrgIds = orgList.stream()
                        .map(OrgVO::getId)
                        .collect(Collectors.toList());
            }

            // 查询主表数据（只查询当前组织下的数据）
        if (CollectionUtils.isEmpty(validOrgIds)) {
            // With no departments under the organisation, the result is a bare summary object with
            // no org, period or list set.
            return new SupplierMonthlyEvalSummaryVO();
        }
        QueryWrapper<SupplierMonthlyEvalEntity> mainQuery = new QueryWrapper<>();
        // summaryPeriod is compared as a string against the stored month, so it must use the same
        // year-dash-month format that the generator writes.
        mainQuery.eq("eval_month", summaryPeriod);
        mainQuery.in("org_id", validOrgIds);
        List<SupplierMonthlyEvalEntity> mainList = super.list(mainQuery);

        // Bills in state 1 or 3 are treated as effective below. Only they yield contract scores
        // and count toward the evaluated total.
        if (CollectionUtils.isEmpty(mainList)) {
            return new SupplierMonthlyEvalSummaryVO();
        }

        // 筛选生效的主表ID（billState为1或3）
        Set<Long> effectiveMainIds = mainList.stream()
                .filter(m -> m.getBillState() != null && Arrays.asList(1, 3).contains(m.getBillState()))
                .map(BaseEntity::getId)
                .collect(Collectors.toSet());

        // 查询子表数据
        List<Long> mainIds = mainList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        QueryWrapper<SupplierMonthlyEvalDetailEntity> detailQuery = new QueryWrapper<>();
        detailQuery.in("pid", mainIds);
        // The IN list holds every bill id of the month, effective or not, and is never empty here
        // because the bill list was checked. Contracts of non-effective bills therefore still
        // appear in the summary, with a null score.
        List<SupplierMonthlyEvalDetailEntity> allDetails = supplierMonthlyEvalDetailMapper.selectList(detailQuery);

        if (CollectionUtils.isEmpty(allDetails)) {
            SupplierMonthlyEvalSummaryVO vo = new SupplierMonthlyEvalSummaryVO();
            vo.setSupplierMonthlyEvalSummaryDetailList(new ArrayList<>());
            return vo;
        }

        // 构建主表Map（方便获取项目信息和评价人信息）
        Map<Long, SupplierMonthlyEvalEntity> mainEntityMap = mainList.stream()
                .collect(Collectors.toMap(SupplierMonthlyEvalEntity::getId, m -> m, (a, b) -> a));

        // 按 供应商+业务类型+服务类别+项目+合同 分组
        Map<String, List<SupplierMonthlyEvalDetailEntity>> groupMap = allDetails.stream()
                .collect(Collectors.groupingBy(
                        d -> {
                            // 获取父主表以获取项目ID
                            SupplierMonthlyEvalEntity parentMain = mainEntityMap.get(d.getPid());
                            // Rows are grouped by supplier, business type, service category,
                            // project and contract, with the project taken from the parent bill.
                            // For example, supplier 7, type 3, category 2, project 40 and contract
                            // 9 give '7_3_2_40_9', and a missing category becomes 'null' in the
                            // key.
                            Long projectId = parentMain != null ? parentMain.getProjectId() : null;
                            String sc = d.getServiceCategory() != null ? String.valueOf(d.getServiceCategory()) : "null";
                            return d.getSupplierId() + "_" + d.getBusinessType() + "_" + sc + "_" + projectId + "_" + d.getContractId();
                        },
                        LinkedHashMap::new,
                        Collectors.toList()
                ));

        // 生成汇总数据
        List<SupplierMonthlyEvalSummaryDetailVO> detailVOList = new ArrayList<>();

        // One summary row is built per contract group, in the first-seen order of the grouped
        // rows.
        for (Map.Entry<String, List<SupplierMonthlyEvalDetailEntity>> entry : groupMap.entrySet()) {
            List<SupplierMonthlyEvalDetailEntity> groupDetails = entry.getValue();
            // 获取第一条明细记录（用于获取供应商、合同等基本信息）
            SupplierMonthlyEvalDetailEntity first = groupDetails.get(0);

            // 获取主表信息（通过pid）
            SupplierMonthlyEvalEntity parentMain = mainEntityMap.get(first.getPid());

            SupplierMonthlyEvalSummaryDetailVO detailVO = new SupplierMonthlyEvalSummaryDetailVO();
            // Each summary row gets a freshly generated id and the 'add' row state, so no id links
            // it to a stored row.
            detailVO.setId(IdWorker.getId());
            detailVO.setRowState("add");

            // 设置供应商信息
            detailVO.setSupplierId(first.getSupplierId());
            detailVO.setSupplierName(first.getSupplierName());
            detailVO.setSocialCreditCode(first.getSocialCreditCode());
            detailVO.setBusinessType(first.getBusinessType());
            // From here on the service category is carried as a string. A null category stays
            // null, and the keys below turn it into 'null'.
            detailVO.setServiceCategory(first.getServiceCategory() != null ? String.valueOf(first.getServiceCategory()) : null);

            // Project, evaluator and score fields are filled only when the parent bill is found;
            // otherwise the row keeps only supplier and contract data.
            if (parentMain != null) {
                // 设置负责人、项目和评价信息
                detailVO.setProjectId(parentMain.getProjectId());
                detailVO.setProjectCode(parentMain.getProjectCode());
                detailVO.setProjectName(parentMain.getProjectName());
                detailVO.setResponsiblePerson(parentMain.getEmployeeName());
                detailVO.setResponsiblePersonId(parentMain.getEmployeeId());

                // 只有生效主表（billState为1或3）的数据才计算得分
                if (parentMain != null && effectiveMainIds.contains(parentMain.getId())) {
                    // 取第一条记录的totalDeductScore
                    BigDecimal deductScore = groupDetails.get(0).getTotalDeductScore() != null
                            ? groupDetails.get(0).getTotalDeductScore() : BigDecimal.ZERO;
                    // The contract score is 100 minus the total deduction on the group's first
                    // row, with a missing deduction read as 0. For example, a deduction of 7.5
                    // gives 92.5. Rows of non-effective bills get null.
                    detailVO.setContractScore(new BigDecimal("100").subtract(deductScore));
                } else {
                    // 未生效数据的得分为null
                    detailVO.setContractScore(null);
                }
            }
            // 设置合同信息
            detailVO.setContractId(first.getContractId());
            detailVO.setContractCode(first.getContractCode());
            detailVO.setContractName(first.getContractName());

            // 合同内容字段：取分组内所有详情的contractContent字段，用逗号连接，去重合并
            String contractContent = groupDetails.stream()
                    .map(SupplierMonthlyEvalDetailEntity::getContractContent)
                    .filter(StringUtils::isNotBlank)
                    .distinct()
                    .collect(Collectors.joining(","));
            // Contract content is the distinct non-blank values of the group joined by commas, in
            // row order. If every value is blank, the result is an empty string.
            detailVO.setContractContent(contractContent);

            // 评价项得分和项目平均评价得分将在后续计算
            detailVOList.add(detailVO);
        }

        // 计算项目平均评价得分（同供应商+业务类型+服务类别+项目下的合同得分平均值）
        Map<String, List<SupplierMonthlyEvalSummaryDetailVO>> projectGroup =
                detailVOList.stream()
                        .collect(Collectors.groupingBy(
                                vo -> {
                                    String sc = vo.getServiceCategory() != null ? vo.getServiceCategory() : "null";
                                    return vo.getSupplierId() + "_" + vo.getBusinessType() + "_" + sc + "_" + vo.getProjectId();
                                },
                                LinkedHashMap::new,
                                Collectors.toList()
                        ));

        // The project average is the mean of contract scores per supplier, type, category and
        // project, rounded to two places with HALF_UP. A null score adds 0 but still counts toward
        // the divisor; for example, 90, 80 and null give 170 / 3 = 56.67.
        Map<String, BigDecimal> projectAvgScoreMap = new HashMap<>();
        for (Map.Entry<String, List<SupplierMonthlyEvalSummaryDetailVO>> pe : projectGroup.entrySet()) {
            List<SupplierMonthlyEvalSummaryDetailVO> pDetails = pe.getValue();
            BigDecimal scoreSum = pDetails.stream()
                    .map(d -> d.getContractScore() != null ? d.getContractScore() : BigDecimal.ZERO)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            int cnt = pDetails.size();
            if (cnt > 0) {
                projectAvgScoreMap.put(pe.getKey(), scoreSum.divide(new BigDecimal(cnt), 2, RoundingMode.HALF_UP));
            }
        }

        // 计算供应商评分（同供应商+业务类型+服务类别下的项目平均分的平均值）
        // 先在 supplier+businessType+serviceCategory 级别收集 project key
        Map<String, List<SupplierMonthlyEvalSummaryDetailVO>> supplierGroup =
                detailVOList.stream()
                        .collect(Collectors.groupingBy(
                                vo -> {
                                    String sc = vo.getServiceCategory() != null ? vo.getServiceCategory() : "null";
                                    return vo.getSupplierId() + "_" + vo.getBusinessType() + "_" + sc;
                                },
                                LinkedHashMap::new,
                                Collectors.toList()
                        ));

        // 根据 supplier+businessType+serviceCategory 找到该组下所有唯一的 project 平均分，再求平均
        Map<String, BigDecimal> supplierWeightedScoreMap = new HashMap<>();
        // The supplier score is the plain mean of the distinct project averages within each
        // supplier, type and category group. Each project counts once however many contracts it
        // has; for example, project averages 90.00 and 80.50 give 85.25.
        for (Map.Entry<String, List<SupplierMonthlyEvalSummaryDetailVO>> se : supplierGroup.entrySet()) {
            List<SupplierMonthlyEvalSummaryDetailVO> sDetails = se.getValue();
            // 按 project key 去重，筛选唯一的 project 平均分
            Set<String> uniqueProjectKeys = sDetails.stream()
                    .map(vo -> {
                        String sc = vo.getServiceCategory() != null ? vo.getServiceCategory() : "null";
                        return vo.getSupplierId() + "_" + vo.getBusinessType() + "_" + sc + "_" + vo.getProjectId();
                    })
                    .collect(Collectors.toSet());

            BigDecimal projAvgSum = BigDecimal.ZERO;
            int projCnt = 0;
            for (String pKey : uniqueProjectKeys) {
                BigDecimal avg = projectAvgScoreMap.get(pKey);
                if (avg != null) {
                    projAvgSum = projAvgSum.add(avg);
                    projCnt++;
                }
            }
            if (projCnt > 0) {
                supplierWeightedScoreMap.put(se.getKey(), projAvgSum.divide(new BigDecimal(projCnt), 2, RoundingMode.HALF_UP));
            }
        }

        // 设置 project 平均分和 supplier 评分
        for (SupplierMonthlyEvalSummaryDetailVO vo : detailVOList) {
            // The keys are rebuilt exactly as above, so each row finds its project average and its
            // supplier score.
            String sc = vo.getServiceCategory() != null ? vo.getServiceCategory() : "null";
            String pKey = vo.getSupplierId() + "_" + vo.getBusinessType() + "_" + sc + "_" + vo.getProjectId();
            vo.setProjectAverageScore(projectAvgScoreMap.get(pKey));
            String sKey = vo.getSupplierId() + "_" + vo.getBusinessType() + "_" + sc;
            vo.setSupplierAssessmentScore(supplierWeightedScoreMap.get(sKey));
        }

        // 按供应商、业务类型、服务类别、项目排序（用于 rowSpan 计算）
        detailVOList.sort((a, b) -> {
            // Sorting by supplier, business type, service category and project makes each group
            // used for row spans one contiguous run. Null ids sort as 0. Categories are compared
            // as strings, so 'null' sorts after any digits and '10' sorts before '2'. Contracts
            // within a project keep their earlier relative order because List.sort is stable.
            int cmp = Long.compare(a.getSupplierId() != null ? a.getSupplierId() : 0,
                    b.getSupplierId() != null ? b.getSupplierId() : 0);
            if (cmp != 0) return cmp;

            cmp = Integer.compare(a.getBusinessType() != null ? a.getBusinessType() : 0,
                    b.getBusinessType() != null ? b.getBusinessType() : 0);
            if (cmp != 0) return cmp;

            String scA = a.getServiceCategory() != null ? a.getServiceCategory() : "null";
            String scB = b.getServiceCategory() != null ? b.getServiceCategory() : "null";
            cmp = scA.compareTo(scB);
            if (cmp != 0) return cmp;

            return Long.compare(a.getProjectId() != null ? a.getProjectId() : 0,
                    b.getProjectId() != null ? b.getProjectId() : 0);
        });

        // 计算三层分组的 rowSpan 值
        // onlySupplier：按 supplierId
        Map<String, Integer> overallGroupSizeMap = new LinkedHashMap<>();
        // supplierOnly：按 supplierId + businessType + serviceCategory
        Map<String, Integer> supplierGroupSizeMap = new LinkedHashMap<>();
        // project：按 supplierId + businessType + serviceCategory + projectId
        Map<String, Integer> projectGroupSizeMap = new LinkedHashMap<>();

        // Three nested group sizes are counted: per supplier, per supplier-type-category, and per
        // that plus project. For example, a supplier with two contracts in project 40 and one in
        // project 41, all of one type and category, gets sizes 3, 3, and then 2 or 1 by project.
        for (SupplierMonthlyEvalSummaryDetailVO vo : detailVOList) {
            String ovKey = String.valueOf(vo.getSupplierId());
            String svKey = ovKey + "_" + vo.getBusinessType() + "_"
                    + (vo.getServiceCategory() != null ? vo.getServiceCategory() : "null");
            String pvKey = svKey + "_" + vo.getProjectId();

            overallGroupSizeMap.merge(ovKey, 1, Integer::sum);
            supplierGroupSizeMap.merge(svKey, 1, Integer::sum);
            projectGroupSizeMap.merge(pvKey, 1, Integer::sum);
        }

        // 设置三层合并
        Map<String, int[]> overallCounters = new HashMap<>();
        Map<String, int[]> supplierCounters = new HashMap<>();
        Map<String, int[]> projectCounters = new HashMap<>();

        // The first row of each group in sorted order gets the group size, and later rows get 0,
        // the same merged-cell rule as the detail view. For the supplier above, the overall spans
        // are 3, 0, 0 and the project spans are 2, 0, 1.
        for (SupplierMonthlyEvalSummaryDetailVO vo : detailVOList) {
            String ovKey = String.valueOf(vo.getSupplierId());
            String svKey = ovKey + "_" + vo.getBusinessType() + "_"
                    + (vo.getServiceCategory() != null ? vo.getServiceCategory() : "null");
            String pvKey = svKey + "_" + vo.getProjectId();

            // onlySupplier
            int[] oc = overallCounters.computeIfAbsent(ovKey, k -> new int[1]);
            oc[0]++;
            vo.setOverallEvaluationRowSpan(oc[0] == 1 ? overallGroupSizeMap.get(ovKey) : 0);

            // supplierOnly
            int[] sc = supplierCounters.computeIfAbsent(svKey, k -> new int[1]);
            sc[0]++;
            vo.setSupplierRowSpan(sc[0] == 1 ? supplierGroupSizeMap.get(svKey) : 0);

            // project
            int[] pc = projectCounters.computeIfAbsent(pvKey, k -> new int[1]);
            pc[0]++;
            vo.setProjectRowSpan(pc[0] == 1 ? projectGroupSizeMap.get(pvKey) : 0);
        }

        // 构建返回VO
        SupplierMonthlyEvalSummaryVO resultVO = new SupplierMonthlyEvalSummaryVO();
        resultVO.setOrgId(orgId);
        resultVO.setSummaryPeriod(summaryPeriod);
        resultVO.setSupplierMonthlyEvalSummaryDetailList(detailVOList);

        // 计算汇总表的合同数和评价数（评价数只统计生效的数据）
        int totalContractCount = mainList.stream()
                .mapToInt(m -> m.getContractCount() != null ? m.getContractCount() : 0)
                .sum();
        // The contract count sums every bill of the month in these departments, effective or not,
        // while the evaluated count sums only effective bills.
        int totalEvaluatedCount = mainList.stream()
                .filter(m -> effectiveMainIds.contains(m.getId()))
                .mapToInt(m -> m.getEvaluatedCount() != null ? m.getEvaluatedCount() : 0)
                .sum();

        resultVO.setContractCount(totalContractCount);
        resultVO.setEvaluatedCount(totalEvaluatedCount);

        logger.info("加载汇总数据完成: orgId={}, summaryPeriod={}, 分组数={}", orgId, summaryPeriod, detailVOList.size());

        return resultVO;
        }
        // Reached only when the department lookup did not succeed. Unlike the empty cases, this
        // path ends in an exception rather than an empty result.
        logger.error("查询考核范围设置失败: {}", res.getMsg());
        throw new BusinessException("查询考核范围设置失败");
    }

}
