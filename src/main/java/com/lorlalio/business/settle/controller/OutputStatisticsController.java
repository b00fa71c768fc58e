/*
 * Serves HTTP endpoints for output-statistics reports: organisation lookups for selection lists,
 * per-organisation tax-amount totals (cumulative, within the requested year, within the requested
 * month), and an Excel export of those totals. The statistics methods keep only records with dr 0
 * and bill state 1 or 3. They date each settlement by the process time of the last entry in its
 * BPM approval history, compared against the requested date. getOutputStatistics works from
 * projects, contracts and process settlements, while getOutputStatisticsNew works from inner
 * settlement records; the export calls getOutputStatisticsNew and numbers its rows. Statistics
 * results put a summary row named 汇总 at index 0, ahead of the per-organisation rows.
 */
package com.lorlalio.business.settle.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.innerSettle.bean.InnerSettleEntity;
import com.lorlalio.business.innerSettle.service.impl.InnerSettleServiceImpl;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.settle.dto.StatisticsDto;
import com.lorlalio.business.settle.enums.SettleTypeEnum;
import com.lorlalio.business.settle.service.ISettleService;
import com.lorlalio.foundation.bpm.api.IBpmApi;
import com.lorlalio.foundation.bpm.vo.BpmApproveHistoryInfo;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.ztpcdata.api.IExternalApi;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("outputStatistics")
public class OutputStatisticsController implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Source of organisation lists by type, project state and parent, used only by getOrgList.
     */
    @Autowired
    private IExternalApi externalApi;
    /**
     * Resolves management organisations to their projects for getOutputStatistics.
     */
    @Autowired
    private IProjectPoolApi projectPoolApi;
    @Autowired
    private IContractService contractService;

    @Autowired
    private ISettleService settleService;

    /**
     * Supplies approval histories; the last history entry's process time dates every settlement in
     * both statistics methods.
     */
    @Autowired
    private IBpmApi bpmApi;

    /**
     * Injected as the implementation class, not an interface, and queried by
     * getOutputStatisticsNew and queryOrgWithCompanyId.
     */
    @Autowired
    private InnerSettleServiceImpl innerSettleService;

    @Autowired
    private IOrgApi iOrgApi;


    /**
     * orgType must be non-null because it is unboxed for the comparison with 3. Without a type-3
     * request with projectState, the list from externalApi is returned as-is.
     */
    @RequestMapping(value = "getOrgList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<OrgVO>> getOrgList(Integer orgType, Integer projectState, Long parentOrgId) {
        List<OrgVO> result = new ArrayList<>();
        // The first call passes null for the project state, so every organisation of orgType under
        // parentOrgId is returned and later used as the lookup for parents.
        CommonResponse<List<OrgVO>> orgList = externalApi.getOrgList(orgType, null, parentOrgId);
        if (orgType == 3 && projectState != null) {
            // A failed or empty first call is returned unchanged, so the caller sees the external
            // error instead of an empty success.
            if (!orgList.isSuccess() || orgList.getData() == null) {
                return orgList;
            }
            // Indexes the type-3 organisations by id so each type-5 organisation can find its
            // parent through parentId in one lookup.
            Map<Long, OrgVO> map = new HashMap<>();
            for (OrgVO orgVO : orgList.getData()) {
                map.put(orgVO.getId(), orgVO);
            }
            // Only this second call applies projectState, so a type-3 organisation survives only
            // if at least one type-5 child is in that state.
            CommonResponse<List<OrgVO>> orgList1 = externalApi.getOrgList(5, projectState, parentOrgId);
            if (!orgList1.isSuccess() || orgList1.getData() == null) {
                return orgList1;
            }

            for (OrgVO datum : orgList1.getData()) {
                // e is null when the child's parent is not among the first call's organisations;
                // such children are ignored.
                OrgVO e = map.get(datum.getParentId());

                // contains relies on OrgVO equality and keeps each parent once, in the order its
                // first matching child appears. For example, children with parents 7, 7, 9 give
                // [org 7, org 9].
                if (!result.contains(e) && e != null) {
                    result.add(e);
                }
            }
        } else {
            // In this branch a failed call becomes an empty success, unlike the filtered branch
            // above, which returns the failure itself.
            if (orgList.isSuccess() && orgList.getData() != null) {
                result.addAll(orgList.getData());
            }
        }
        return CommonResponse.success(result);
    }


    /**
     * For type 1, builds one row per management department, counting only contracts whose supplier
     * is the first entry of orgVOList and whose project belongs to that department. For type 2,
     * builds one row per orgVOList entry, matched by supplier. Each row sums contract tax amounts
     * and process-settlement tax amounts, cumulatively and for the requested year and month.
     */
    @RequestMapping(value = "getOutputStatistics", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<Map<String, Object>>> getOutputStatistics(@RequestBody StatisticsDto dto) {
        // Created per request because SimpleDateFormat keeps mutable state. Every processTime must
        // match this pattern, or the request fails with a RuntimeException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // emptyResult is the fallback for every early return. It starts with a zero summary row.
        List<Map<String, Object>> emptyResult = new ArrayList<>();
        Map<String, Object> emptyMap = new HashMap<>();
        emptyMap.put("orgName", "汇总");
        emptyMap.put("totalContract", 0);
        emptyMap.put("totalContractMonth", 0);
        emptyMap.put("totalContractYear", 0);
        emptyMap.put("totalSettle", 0);
        emptyMap.put("totalSettleMonth", 0);
        emptyMap.put("totalSettleYear", 0);
        emptyResult.add(emptyMap);
        // With missing input, only the zero summary row is returned, because the per-organisation
        // zero rows are added after this check.
        if (ListUtil.isEmpty(dto.getOrgVOList())
                || ListUtil.isEmpty(dto.getManagerDepartmentList())
                || dto.getType() == null || dto.getDate() ==null) {
            return CommonResponse.success(emptyResult);
        }
        // The zero rows are appended before any lookup, so a later early return (no projects,
        // failed project query) still lists every requested organisation with zeros. A type other
        // than 1 or 2 leaves only the summary row.
        if (dto.getType() == 1) {
            for (OrgVO orgVO : dto.getManagerDepartmentList()) {
                Map<String, Object> map = new HashMap<>();
                map.put("orgName", orgVO.getName());
                map.put("totalContract", 0);
                map.put("totalContractMonth", 0);
                map.put("totalContractYear", 0);
                map.put("totalSettle", 0);
                map.put("totalSettleMonth", 0);
                map.put("totalSettleYear", 0);
                emptyResult.add(map);
            }
        } else if (dto.getType() == 2) {
            for (OrgVO orgVO : dto.getOrgVOList()) {
                Map<String, Object> map = new HashMap<>();
                map.put("orgName", orgVO.getName());
                map.put("totalContract", 0);
                map.put("totalContractMonth", 0);
                map.put("totalContractYear", 0);
                map.put("totalSettle", 0);
                map.put("totalSettleMonth", 0);
                map.put("totalSettleYear", 0);
                emptyResult.add(map);
            }
        }

        Map<Long, ProjectVO> projectMap = new HashMap<>();
        Map<Long, List<SettleEntity>> settleMap = new HashMap<>();
        List<ContractEntity> contractEntityList = new ArrayList<>();
        //根据组织的id找到项目
        String orgId = dto.getManagerDepartmentList().stream().map(BaseVO::getId).collect(Collectors.toList()).stream().map(Object::toString).collect(Collectors.joining(","));
        CommonResponse<List<ProjectVO>> response = projectPoolApi.queryProjectsByOrgIdWithoutBelow(orgId);
        if (response.isSuccess() && response.getData() != null) {
            List<ProjectVO> projectVOS = response.getData();
            List<Long> projectIdList = projectVOS.stream().map(BaseVO::getId).collect(Collectors.toList());

            // The merge function keeps the later project when two share an id, so toMap does not
            // throw on duplicates.
            projectMap = projectVOS.stream().collect(Collectors.toMap(e -> e.getId(), Function.identity(), (e1, e2) -> e2));
            // No projects means no contracts to count, so the zero rows are returned.
            if (ListUtil.isEmpty(projectIdList)) {
                return CommonResponse.success(emptyResult);
            }
            //根据项目id查询合同 合同审核通过的
            contractEntityList = contractService.list(new QueryWrapper<ContractEntity>().lambda().in(ContractEntity::getProjectId, projectIdList)
                    .eq(ContractEntity::getDr, 0)
                    .in(ContractEntity::getBillState, Arrays.asList(1, 3)));
            // These contracts come from the query above: contracts on the found projects with dr 0
            // and bill state 1 or 3.
            List<Long> contractIdList = contractEntityList.stream().map(ContractEntity::getId).collect(Collectors.toList());
            List<SettleEntity> settleEntityList = new ArrayList<>();
            // Skips the settlement query when there are no contracts, leaving settleEntityList
            // empty rather than issuing an IN with no values.
            if (!ListUtil.isEmpty(contractIdList)) {
                // Only settlements of the process type (SettleTypeEnum.过程) are counted, with the
                // same dr and bill-state filters as the contracts.
                settleEntityList = settleService.list(new QueryWrapper<SettleEntity>().lambda().in(SettleEntity::getContractId, contractIdList)
                        .eq(SettleEntity::getDr, 0)
                        .in(SettleEntity::getBillState, Arrays.asList(1, 3))
                        .eq(SettleEntity::getSettleType, SettleTypeEnum.过程.getCode()));
            }
            // Groups settlements by contract id. For example, settlements S1 and S2 on contract 5
            // become settleMap {5: [S1, S2]}.
            for (SettleEntity settleEntity : settleEntityList) {
                List<SettleEntity> entityList = settleMap.get(settleEntity.getContractId());
                if (entityList == null) {
                    entityList = new ArrayList<>();
                }
                entityList.add(settleEntity);
                settleMap.put(settleEntity.getContractId(), entityList);
            }
        } else {
            // A failed or empty project lookup also falls back to the zero rows.
            return CommonResponse.success(emptyResult);
        }

        if (dto.getType() == 1) {
            Date date = dto.getDate();
            // The first orgVOList entry is the single supplier that every department row is
            // filtered by.
            OrgVO orgVO = dto.getOrgVOList().get(0);
            List<Map<String, Object>> result = new ArrayList<>();
            BigDecimal orgTotalSettle = new BigDecimal(0);
            BigDecimal orgTotalSettleMonth = new BigDecimal(0);
            BigDecimal orgTotalSettleYear = new BigDecimal(0);
            BigDecimal orgTotalContract = new BigDecimal(0);
            BigDecimal orgTotalContractMonth = new BigDecimal(0);
            BigDecimal orgTotalContractYear = new BigDecimal(0);
            // The per-row totals are reset for each department and added to the org-wide totals
            // after the contract loop.
            for (OrgVO vo : dto.getManagerDepartmentList()) {
                Map<String, Object> map = new HashMap<>();
                BigDecimal totalSettle = new BigDecimal(0);
                BigDecimal totalSettleMonth = new BigDecimal(0);
                BigDecimal totalSettleYear = new BigDecimal(0);
                BigDecimal totalContract = new BigDecimal(0);
                BigDecimal totalContractMonth = new BigDecimal(0);
                BigDecimal totalContractYear = new BigDecimal(0);
                for (ContractEntity contractEntity : contractEntityList) {
                    if (!orgVO.getId().equals(contractEntity.getSupplierId())) {
                        continue;
                    }
                    Long projectId = contractEntity.getProjectId();
                    ProjectVO projectVO = projectMap.get(projectId);
                    // Contracts whose project is not in projectMap are skipped before any amount
                    // is added.
                    if (projectVO == null) {
                        continue;
                    }
                    Long projectVOOrgId = projectVO.getOrgId();
                    // The project's orgId decides which department row a contract belongs to, so
                    // each contract lands in at most one row.
                    if (!vo.getId().equals(projectVOOrgId)) {
                        continue;
                    }
                    // The contract amount is added before its settlements are checked, so
                    // contracts without settlements still count in the cumulative total.
                    totalContract = totalContract.add(contractEntity.getContractTaxMny());
                    List<SettleEntity> entityList = settleMap.get(contractEntity.getId());
                    // The flags make a contract's amount count once in the month or year totals if
                    // any of its settlements was approved in that period. For example, a contract
                    // of 100 with settlements of 30 and 20, both approved in the requested month,
                    // adds 100 to totalContractMonth and 50 to totalSettleMonth.
                    boolean monthFlag = false;
                    boolean yearFlag = false;
                    if (entityList == null) {
                        continue;
                    }
                    for (SettleEntity settleEntity : entityList) {
                        // A settlement counts toward the cumulative total even when its approval
                        // history is empty and it is skipped for the period totals.
                        totalSettle = totalSettle.add(settleEntity.getTaxMny());
                        // One BPM call is made per settlement. Any failed call aborts the whole
                        // request with the BPM message.
                        CommonResponse<List<BpmApproveHistoryInfo>> history = bpmApi.queryHistoryById(settleEntity.getId());
                        if (!history.isSuccess()) {
                            throw new BusinessException(history.getMsg());
                        }
                        if (history.getData().size() == 0) {
                            continue;
                        }
                        // The last history entry is treated as the final approval step.
                        BpmApproveHistoryInfo historyInfo = history.getData().get(history.getData().size() - 1);
                        String processTime = historyInfo.getProcessTime();
                        Date lastApproveDate = null;
                        try {
                            lastApproveDate = sdf.parse(processTime);
                        } catch (ParseException e) {
                            throw new RuntimeException(e);
                        }
                        // Date.getYear and getMonth compare calendar fields in the default time
                        // zone. The month is tested only inside the year match, so month 5 of the
                        // previous year counts toward neither period total.
                        if (lastApproveDate.getYear() == date.getYear()) {
                            yearFlag = true;
                            totalSettleYear = totalSettleYear.add(settleEntity.getTaxMny());
                            if (lastApproveDate.getMonth() == date.getMonth()) {
                                monthFlag = true;
                                totalSettleMonth = totalSettleMonth.add(settleEntity.getTaxMny());
                            }
                        }
                    }
                    if (monthFlag) {
                        totalContractMonth = totalContractMonth.add(contractEntity.getContractTaxMny());
                    }
                    if (yearFlag) {
                        totalContractYear = totalContractYear.add(contractEntity.getContractTaxMny());
                    }
                }
                // Department totals roll into the summary row, which therefore equals the sum of
                // the rows listed below it.
                orgTotalContract = orgTotalContract.add(totalContract);
                orgTotalContractMonth = orgTotalContractMonth.add(totalContractMonth);
                orgTotalContractYear = orgTotalContractYear.add(totalContractYear);
                orgTotalSettle = orgTotalSettle.add(totalSettle);
                orgTotalSettleYear = orgTotalSettleYear.add(totalSettleYear);
                orgTotalSettleMonth = orgTotalSettleMonth.add(totalSettleMonth);
                map.put("orgName", vo.getName());
                map.put("totalContract", totalContract);
                map.put("totalContractMonth", totalContractMonth);
                map.put("totalContractYear", totalContractYear);
                map.put("totalSettle", totalSettle);
                map.put("totalSettleMonth", totalSettleMonth);
                map.put("totalSettleYear", totalSettleYear);
                result.add(map);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("orgName", "汇总");
            map.put("totalContract", orgTotalContract);
            map.put("totalContractMonth", orgTotalContractMonth);
            map.put("totalContractYear", orgTotalContractYear);
            map.put("totalSettle", orgTotalSettle);
            map.put("totalSettleMonth", orgTotalSettleMonth);
            map.put("totalSettleYear", orgTotalSettleYear);
            // The summary is inserted at index 0 after the loop, because its totals are known only
            // then.
            result.add(0, map);
            return CommonResponse.success(result);
        } else if (dto.getType() == 2) {
            Date date = dto.getDate();
            List<Map<String, Object>> result = new ArrayList<>();
            BigDecimal orgTotalSettle = new BigDecimal(0);
            BigDecimal orgTotalSettleMonth = new BigDecimal(0);
            BigDecimal orgTotalSettleYear = new BigDecimal(0);
            BigDecimal orgTotalContract = new BigDecimal(0);
            BigDecimal orgTotalContractMonth = new BigDecimal(0);
            BigDecimal orgTotalContractYear = new BigDecimal(0);
            for (OrgVO vo : dto.getOrgVOList()) {
                Map<String, Object> map = new HashMap<>();
                BigDecimal totalSettle = new BigDecimal(0);
                BigDecimal totalSettleMonth = new BigDecimal(0);
                BigDecimal totalSettleYear = new BigDecimal(0);
                BigDecimal totalContract = new BigDecimal(0);
                BigDecimal totalContractMonth = new BigDecimal(0);
                BigDecimal totalContractYear = new BigDecimal(0);
                for (ContractEntity contractEntity : contractEntityList) {
                    // The row organisation itself is the supplier filter here, so a contract is
                    // counted in at most one row.
                    if (!vo.getId().equals(contractEntity.getSupplierId())) {
                        continue;
                    }
                    // As in type 1, a contract's amount counts cumulatively even when it has no
                    // settlements.
                    totalContract = totalContract.add(contractEntity.getContractTaxMny());
                    List<SettleEntity> entityList = settleMap.get(contractEntity.getId());
                    boolean monthFlag = false;
                    boolean yearFlag = false;
                    if (entityList == null) {
                        continue;
                    }
                    for (SettleEntity settleEntity : entityList) {
                        totalSettle = totalSettle.add(settleEntity.getTaxMny());
                        // A failed history call stops the request, so one bad settlement blocks
                        // the whole report.
                        CommonResponse<List<BpmApproveHistoryInfo>> history = bpmApi.queryHistoryById(settleEntity.getId());
                        if (!history.isSuccess()) {
                            throw new BusinessException(history.getMsg());
                        }
                        if (history.getData().size() == 0) {
                            continue;
                        }
                        BpmApproveHistoryInfo historyInfo = history.getData().get(history.getData().size() - 1);
                        String processTime = historyInfo.getProcessTime();
                        Date lastApproveDate = null;
                        try {
                            lastApproveDate = sdf.parse(processTime);
                        } catch (ParseException e) {
                            throw new RuntimeException(e);
                        }
                        // The same year-then-month test as type 1 decides the period totals and
                        // the contract flags.
                        if (lastApproveDate.getYear() == date.getYear()) {
                            yearFlag = true;
                            totalSettleYear = totalSettleYear.add(settleEntity.getTaxMny());
                            if (lastApproveDate.getMonth() == date.getMonth()) {
                                monthFlag = true;
                                totalSettleMonth = totalSettleMonth.add(settleEntity.getTaxMny());
                            }
                        }
                    }
                    if (monthFlag) {
                        totalContractMonth = totalContractMonth.add(contractEntity.getContractTaxMny());
                    }
                    if (yearFlag) {
                        totalContractYear = totalContractYear.add(contractEntity.getContractTaxMny());
                    }
                }
                orgTotalContract = orgTotalContract.add(totalContract);
                orgTotalContractMonth = orgTotalContractMonth.add(totalContractMonth);
                orgTotalContractYear = orgTotalContractYear.add(totalContractYear);

                orgTotalSettle = orgTotalSettle.add(totalSettle);
                orgTotalSettleYear = orgTotalSettleYear.add(totalSettleYear);
                orgTotalSettleMonth = orgTotalSettleMonth.add(totalSettleMonth);
                map.put("orgName", vo.getName());
                map.put("totalContract", totalContract);
                map.put("totalContractMonth", totalContractMonth);
                map.put("totalContractYear", totalContractYear);
                map.put("totalSettle", totalSettle);
                map.put("totalSettleMonth", totalSettleMonth);
                map.put("totalSettleYear", totalSettleYear);
                result.add(map);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("orgName", "汇总");
            map.put("totalContract", orgTotalContract);
            map.put("totalContractMonth", orgTotalContractMonth);
            map.put("totalContractYear", orgTotalContractYear);
            map.put("totalSettle", orgTotalSettle);
            map.put("totalSettleMonth", orgTotalSettleMonth);
            map.put("totalSettleYear", orgTotalSettleYear);
            result.add(0, map);
            return CommonResponse.success(result);
        }
        // Reached only when type is neither 1 nor 2. The result is the lone summary row, since no
        // zero rows were added for other types.
        return CommonResponse.success(emptyResult);
    }


    /**
     * Calls getOutputStatisticsNew directly, not getOutputStatistics, and streams the workbook
     * into the servlet response.
     */
    @RequestMapping(value = "exportOutputStatistics", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody StatisticsDto dto, HttpServletResponse response) {
        CommonResponse<List<Map<String, Object>>> outputStatistics = getOutputStatisticsNew(dto);
        // Numbering starts at 1, so the summary row at index 0 gets no index and the organisation
        // rows are numbered 1 to n in list order.
        for (int i = 1; i < outputStatistics.getData().size(); i++) {
            outputStatistics.getData().get(i).put("index", i);
        }
        // type must be non-null because it is unboxed here. Type 1 uses the company template
        // headed by the first orgVOList entry; every other type uses the project template headed
        // by the first management department.
        if(dto.getType() == 1){
            Map<String, Object> beans = new HashMap<>();
            // The template receives the rows under records, the requested date under date, and the
            // heading name under orgName.
            beans.put("records", outputStatistics.getData());
            beans.put("date", dto.getDate());
            beans.put("orgName", dto.getOrgVOList().get(0).getName());
            ExcelExport.getInstance().export("outputStatistics-export.xlsx", beans, response);
        }else {
            Map<String, Object> beans = new HashMap<>();
            beans.put("records", outputStatistics.getData());
            beans.put("date", dto.getDate());
            beans.put("orgName", dto.getManagerDepartmentList().get(0).getName());
            ExcelExport.getInstance().export("projectOutputStatistics-export.xlsx", beans, response);
        }
       


    }

    /**
     * Totals inner settlements instead of contracts. Type 1 fixes the company to the first
     * orgVOList entry and makes one row per management department, matched by projectId. Type 2
     * fixes the project to the first management department and makes one row per orgVOList entry,
     * matched by companyId. A settlement counts only if its last approval falls before the end of
     * the requested month. Rows whose cumulative total stays zero are left out.
     */
    @RequestMapping(value = "getOutputStatisticsNew", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<Map<String, Object>>> getOutputStatisticsNew(@RequestBody StatisticsDto dto) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<Map<String, Object>> emptyResult = new ArrayList<>();
        Map<String, Object> emptyMap = new HashMap<>();
        emptyMap.put("orgName", "汇总");
        emptyMap.put("totalSettle", 0);
        emptyMap.put("totalSettleMonth", 0);
        emptyMap.put("totalSettleYear", 0);
        // Unlike getOutputStatistics, the fallback holds only the summary row with the three
        // settlement totals and no zero rows per organisation.
        emptyResult.add(emptyMap);
        if (ListUtil.isEmpty(dto.getOrgVOList())
                || ListUtil.isEmpty(dto.getManagerDepartmentList())
                || dto.getType() == null || dto.getDate() ==null) {
            return CommonResponse.success(emptyResult);
        }
        if (dto.getType() == 1) {
            OrgVO orgVO = dto.getOrgVOList().get(0);
            List<Map<String, Object>> result = new ArrayList<>();
            BigDecimal orgTotalSettle = new BigDecimal(0);
            BigDecimal orgTotalSettleMonth = new BigDecimal(0);
            BigDecimal orgTotalSettleYear = new BigDecimal(0);
            // Department ids are matched against the settlement's projectId, and the company is
            // fixed to orgVO.
            List<Long> orgIds = dto.getManagerDepartmentList().stream().map(BaseVO::getId).collect(Collectors.toList());
            List<InnerSettleEntity> list = innerSettleService.list(new QueryWrapper<InnerSettleEntity>().lambda().eq(InnerSettleEntity::getCompanyId, orgVO.getId())
                    .in(InnerSettleEntity::getProjectId, orgIds).eq(InnerSettleEntity::getDr, 0)
                    .in(InnerSettleEntity::getBillState, Arrays.asList(1, 3)));
            for (OrgVO vo : dto.getManagerDepartmentList()) {
                // date is the same for every row; it is read inside the loop only for use below.
                Date date = dto.getDate();
                Map<String, Object> map = new HashMap<>();
                BigDecimal totalSettle = new BigDecimal(0);
                BigDecimal totalSettleMonth = new BigDecimal(0);
                BigDecimal totalSettleYear = new BigDecimal(0);
                for (InnerSettleEntity settleEntity : list) {
                    // Each settlement is assigned to the department whose id equals its projectId,
                    // so it counts in at most one row.
                    if (!settleEntity.getProjectId().equals(vo.getId())) {
                        continue;
                    }
                    // Settlements whose history is empty are skipped completely, even from the
                    // cumulative total, unlike the older method.
                    CommonResponse<List<BpmApproveHistoryInfo>> history = bpmApi.queryHistoryById(settleEntity.getId());
                    if (history.getData().size() == 0) {
                        continue;
                    }
                    BpmApproveHistoryInfo historyInfo = history.getData().get(history.getData().size() - 1);
                    String processTime = historyInfo.getProcessTime();
                    Date lastApproveDate = null;
                    try {
                        lastApproveDate = sdf.parse(processTime);
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }

                    // 创建Calendar对象
                    Calendar calendar = Calendar.getInstance();
                    // The cutoff depends only on date and is the same for every settlement. Fields
                    // not set below, such as milliseconds, keep their value from date.
                    calendar.setTime(date);

                    // 获取年份和月份
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH); // 注意：Calendar.MONTH是从0开始的

                    // 获取当月的下一个月
                    calendar.set(Calendar.YEAR, year);
                    // Calendar is lenient here. For a date in February of a non-leap year, month 2
                    // day 1 is March 1, and the step back gives February 28. For December, month
                    // 12 rolls into January of the next year, and the step back gives December 31.
                    calendar.set(Calendar.MONTH, month + 1);
                    calendar.set(Calendar.DAY_OF_MONTH, 1);

                    // 减去一天得到本月的最后一天
                    calendar.add(Calendar.DAY_OF_MONTH, -1);

                    // 设置小时、分钟和秒为当天的末尾，即23:59:59
                    calendar.set(Calendar.HOUR_OF_DAY, 23);
                    calendar.set(Calendar.MINUTE, 59);
                    calendar.set(Calendar.SECOND, 59);

                    // 获取时间对象
                    Date lastDayOfMonth = calendar.getTime();
                    // before is strict, so an approval after the cutoff is excluded from all three
                    // totals. The cumulative total is therefore as of the end of the requested
                    // month.
                    if (lastApproveDate.before(lastDayOfMonth)) {
                        totalSettle = totalSettle.add(settleEntity.getTaxMny());
                        // The year and month tests are nested inside the cutoff test, so a period
                        // total never includes an approval outside the cumulative one.
                        if (lastApproveDate.getYear() == date.getYear()) {
                            totalSettleYear = totalSettleYear.add(settleEntity.getTaxMny());
                            if (lastApproveDate.getMonth() == date.getMonth()) {
                                totalSettleMonth = totalSettleMonth.add(settleEntity.getTaxMny());
                            }
                        }
                    }
                }
                orgTotalSettle = orgTotalSettle.add(totalSettle);
                orgTotalSettleYear = orgTotalSettleYear.add(totalSettleYear);
                orgTotalSettleMonth = orgTotalSettleMonth.add(totalSettleMonth);
                map.put("orgName", vo.getName());
                map.put("totalSettle", totalSettle);
                map.put("totalSettleMonth", totalSettleMonth);
                map.put("totalSettleYear", totalSettleYear);
                // BigDecimal.equals also compares scale. A row with no matching settlement keeps
                // the scale-0 zero it started with and is dropped. If amounts of scale 2 sum to
                // 0.00, the row is kept.
                if (!totalSettle.equals(BigDecimal.ZERO)) {
                    result.add(map);
                }
            }
            Map<String, Object> map = new HashMap<>();
            map.put("orgName", "汇总");
            map.put("totalSettle", orgTotalSettle);
            map.put("totalSettleMonth", orgTotalSettleMonth);
            map.put("totalSettleYear", orgTotalSettleYear);
            // The summary stays at index 0 even when every organisation row was dropped.
            result.add(0, map);
            return CommonResponse.success(result);
        } else if (dto.getType() == 2) {
            // The roles swap here: the first management department is the project and the
            // orgVOList entries are the companies.
            OrgVO orgVO = dto.getManagerDepartmentList().get(0);
            List<Map<String, Object>> result = new ArrayList<>();
            BigDecimal orgTotalSettle = new BigDecimal(0);
            BigDecimal orgTotalSettleMonth = new BigDecimal(0);
            BigDecimal orgTotalSettleYear = new BigDecimal(0);
            List<Long> orgIds = dto.getOrgVOList().stream().map(BaseVO::getId).collect(Collectors.toList());
            List<InnerSettleEntity> list = innerSettleService.list(new QueryWrapper<InnerSettleEntity>().lambda().eq(InnerSettleEntity::getProjectId, orgVO.getId())
                    .in(InnerSettleEntity::getCompanyId, orgIds).eq(InnerSettleEntity::getDr, 0)
                    .in(InnerSettleEntity::getBillState, Arrays.asList(1, 3)));
            for (OrgVO vo : dto.getOrgVOList()) {
                Date date = dto.getDate();
                Map<String, Object> map = new HashMap<>();
                BigDecimal totalSettle = new BigDecimal(0);
                BigDecimal totalSettleMonth = new BigDecimal(0);
                BigDecimal totalSettleYear = new BigDecimal(0);
                for (InnerSettleEntity settleEntity : list) {
                    // Each settlement goes to the row whose id equals its companyId.
                    if (!settleEntity.getCompanyId().equals(vo.getId())) {
                        continue;
                    }
                    CommonResponse<List<BpmApproveHistoryInfo>> history = bpmApi.queryHistoryById(settleEntity.getId());
                    if (history.getData().size() == 0) {
                        continue;
                    }
                    BpmApproveHistoryInfo historyInfo = history.getData().get(history.getData().size() - 1);
                    String processTime = historyInfo.getProcessTime();
                    Date lastApproveDate = null;
                    try {
                        lastApproveDate = sdf.parse(processTime);
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                    // 创建Calendar对象
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);

                    // 获取年份和月份
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH); // 注意：Calendar.MONTH是从0开始的

                    // 获取当月的下一个月
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month + 1);
                    calendar.set(Calendar.DAY_OF_MONTH, 1);

                    // 减去一天得到本月的最后一天
                    calendar.add(Calendar.DAY_OF_MONTH, -1);

                    // 设置小时、分钟和秒为当天的末尾，即23:59:59
                    calendar.set(Calendar.HOUR_OF_DAY, 23);
                    calendar.set(Calendar.MINUTE, 59);
                    calendar.set(Calendar.SECOND, 59);

                    // 获取时间对象
                    Date lastDayOfMonth = calendar.getTime();
                    // Uses the same end-of-month cutoff as type 1.
                    if (lastApproveDate.before(lastDayOfMonth)) {
                        totalSettle = totalSettle.add(settleEntity.getTaxMny());
                        // lastDayOfMonth comes from the month of date, so its year equals date's
                        // year, and this test matches type 1's year test.
                        if (lastApproveDate.getYear() == lastDayOfMonth.getYear()) {
                            totalSettleYear = totalSettleYear.add(settleEntity.getTaxMny());
                            if (lastApproveDate.getMonth() == date.getMonth()) {
                                totalSettleMonth = totalSettleMonth.add(settleEntity.getTaxMny());
                            }
                        }
                    }
                }

                orgTotalSettle = orgTotalSettle.add(totalSettle);
                orgTotalSettleYear = orgTotalSettleYear.add(totalSettleYear);
                orgTotalSettleMonth = orgTotalSettleMonth.add(totalSettleMonth);
                map.put("orgName", vo.getName());

                map.put("totalSettle", totalSettle);
                map.put("totalSettleMonth", totalSettleMonth);
                map.put("totalSettleYear", totalSettleYear);
                // The same scale-sensitive zero test as type 1 decides whether the row is shown.
                if (!totalSettle.equals(BigDecimal.ZERO)) {
                    result.add(map);
                }
            }
            Map<String, Object> map = new HashMap<>();
            map.put("orgName", "汇总");
            map.put("totalSettle", orgTotalSettle);
            map.put("totalSettleMonth", orgTotalSettleMonth);
            map.put("totalSettleYear", orgTotalSettleYear);
            result.add(0, map);
            return CommonResponse.success(result);
        }
        return CommonResponse.success(emptyResult);
    }

    /**
     * Finds the projects for which companyId has inner settlements with dr 0 in any bill state,
     * and returns them as organisations. The same project appears once per settlement in
     * projectIds, which is passed to findAllByIds as-is.
     */
    @RequestMapping("queryOrgWithCompanyId")
    @ResponseBody
    public CommonResponse<List<OrgVO>> queryOrgWithCompanyId(Long companyId, Integer projectState) {
        List<InnerSettleEntity> list = innerSettleService.list(new QueryWrapper<InnerSettleEntity>().lambda().eq(InnerSettleEntity::getDr, 0).eq(InnerSettleEntity::getCompanyId, companyId));
        List<Long> projectIds = list.stream().map(InnerSettleEntity::getProjectId).collect(Collectors.toList());
        if (projectIds == null || projectIds.size() == 0) {
            // No inner settlements for the company returns an error response rather than an empty
            // list.
            return CommonResponse.error("该专业公司无内部结算单");
        }
        CommonResponse<List<OrgVO>> allByIds = iOrgApi.findAllByIds(projectIds);
        // Filtering happens only when projectState is 1 and the lookup succeeded with data. Every
        // other case returns the lookup response unchanged.
        if (projectState != null && projectState == 1 && allByIds.isSuccess() && allByIds.getData() != null) {
            List<OrgVO> collect = allByIds.getData().stream().filter(e -> e.getProjectState() == projectState).collect(Collectors.toList());
            return CommonResponse.success(collect);
        }
        return allByIds;

    }
}
