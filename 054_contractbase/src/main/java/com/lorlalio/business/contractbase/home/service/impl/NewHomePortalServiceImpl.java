/*
 * Builds the home-portal dashboard figures: material statistics, project counts by state, contract
 * and quote totals per group or unit, income and capital summaries, monthly finance series, and
 * capital-and-production trees. Most public methods follow one path: pick portal project rows
 * through getPortalProjectInfoByOrgId or a state-filtered portalProjectInfoService query, turn
 * their org ids into project ids with mapper.getProjectByOrgIds, run aggregate queries, and fold
 * the rows into a map or a tree of VOs. The two tree builders, materialStatistics and
 * getCapitalAndProductions, split the rows among three top-level companies taken by position from
 * mapper.getParentCompanyInfo. setMaterialStatisticsVo totals the children of each node. The
 * monthly methods use getMonthsBetween for ordered yyyy-MM keys and match each finance row by the
 * prefix of its AccDocDate. The class keeps no mutable state of its own, so calls can come in any
 * order.
 */
package com.lorlalio.business.contractbase.home.service.impl;

import com.lorlalio.business.bill.vo.BillCollectionVO;
import com.lorlalio.business.contractbase.entity.CompanysInfoEntity;
import com.lorlalio.business.contractbase.home.bean.PortalProjectInfoEntity;
import com.lorlalio.business.contractbase.home.consts.ProjectSurveyEnum;
import com.lorlalio.business.contractbase.home.mapper.NewHomePortalMapper;
import com.lorlalio.business.contractbase.home.service.INewHomePortalService;
import com.lorlalio.business.contractbase.home.service.IPortalProjectInfoService;
import com.lorlalio.business.contractbase.home.util.EJCDateUtil;
import com.lorlalio.business.contractbase.home.vo.CodeAndIdVO;
import com.lorlalio.business.contractbase.home.vo.EpmMaterialDataVO;
import com.lorlalio.business.contractbase.home.vo.MaterialStatisticsVo;
import com.lorlalio.business.contractbase.home.vo.PortalProjectInfoVO;
import com.lorlalio.business.contractbase.home.vo.ProjectProductionValueVO;
import com.lorlalio.business.contractbase.mapper.MdmHtQueryMapper;
import com.lorlalio.business.contractbase.pool.contractpool.bean.ContractPoolEntity;
import com.lorlalio.business.contractbase.prolayout.vo.CollectionResultVO;
import com.lorlalio.business.pro.income.vo.QuoteVO;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 首页门户 的接口的实现类
 */
@Service("NewHomePortalService")
public class NewHomePortalServiceImpl extends BaseServiceImpl<NewHomePortalMapper, ContractPoolEntity> implements INewHomePortalService {
    /**
     * Used only by getProjectOrder, to log a parent group code for which no project name was
     * found.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Runs every aggregate query this service reads: the top-level company list, project pools,
     * material and production statistics, bloc contract totals and bloc finance rows.
     */
    @Autowired
    private NewHomePortalMapper mapper;

    /**
     * Queried with the defcode project_info_project_state to turn state names such as 建设 and 尾工
     * into the inner codes used as filters. Each method that needs the codes repeats the lookup on
     * every call.
     */
    @Autowired
    private IDefdocApi defdocApi;


    /**
     * Supplies the portal project rows for a QueryParam. Every query built in this class puts
     * statistics = 1, so only rows flagged for statistics are read.
     */
    @Autowired
    private IPortalProjectInfoService portalProjectInfoService;

    /**
     * Read only by invoiceCounts.
     */
    @Autowired
    private MdmHtQueryMapper mdmHtQueryMapper;


    /**
     * Returns a material-statistics tree whose shape depends on the caller and on type. If the
     * invocation org is the unit of any row, that unit's project list comes back whatever type
     * says. Otherwise type "1" or "2" returns the units of the company at position 1 or 2. Any
     * other value returns a root over all three companies. Each project figure is the pool
     * statistic from mapper.getMaterialStatistics plus, where a relation id exists, the five
     * amounts looked up by that id.
     */
    @Override
    public MaterialStatisticsVo materialStatistics(String type) {
        // The org id of the current invocation. It is compared with unit ids below to decide
        // whether the caller is a single unit.
        Long orgId = InvocationInfoProxy.getOrgId();
        //获取集团下的三级单位
        List<CompanysInfoEntity> parentCompanyInfo = mapper.getParentCompanyInfo();
        List<String> projectStates = new ArrayList<>();
        // If the defdoc lookup fails or returns nothing, projectStates stays an empty list and is
        // still passed to the query as an "in" parameter.
        CommonResponse<List<DefdocDetailVO>> drwgrpTypeDefdoc = defdocApi.getDefDocByDefCode("project_info_project_state");
        if (drwgrpTypeDefdoc.isSuccess() && CollectionUtils.isNotEmpty(drwgrpTypeDefdoc.getData())) {
            projectStates = drwgrpTypeDefdoc.getData().stream().filter(a -> a.getName().equals("建设") || a.getName().equals("尾工")).map(DefdocDetailVO::getInnerCode).collect(Collectors.toList());
        }
        QueryParam param = new QueryParam();
        // statistics = 1 plus the state codes restrict the rows to statistic-flagged projects in
        // the 建设 or 尾工 states.
        param.getParams().put("statistics", new Parameter("eq", 1));
        param.getParams().put("projectState", new Parameter("in", projectStates));
        //下级项目
        List<PortalProjectInfoEntity> queryList = portalProjectInfoService.queryList(param);

        // Every row needs a non-null org type id, because Collectors.groupingBy throws
        // NullPointerException on a null key.
        Map<Long, List<PortalProjectInfoEntity>> listMap = queryList.stream().collect(Collectors.groupingBy(PortalProjectInfoEntity::getOrgTypeId));
        // The three top-level companies are taken by position 0, 1 and 2 of getParentCompanyInfo,
        // so that query must return at least three rows in a fixed order. A company that has no
        // matching project rows gets an empty list. The branches below use these lists directly.
        List<PortalProjectInfoEntity> queryListOne = listMap.getOrDefault(parentCompanyInfo.get(0).getId(), new ArrayList<>());
        List<PortalProjectInfoEntity> queryListTwo = listMap.getOrDefault(parentCompanyInfo.get(1).getId(), new ArrayList<>());
        List<PortalProjectInfoEntity> queryListThree = listMap.getOrDefault(parentCompanyInfo.get(2).getId(), new ArrayList<>());

        //获取所有集团编码放到list里查询对应的id
        List<String> codeList = new ArrayList<>();
        // Codes come from all rows, not only those of the three companies. Null codes are skipped
        // and duplicate codes are kept, so the same code can be sent twice to the id lookup.
        for (PortalProjectInfoEntity entity : queryList) {
            if (entity.getCode() != null) {
                codeList.add(entity.getCode());
            }
        }
        // The toMap below needs each code at most once and a non-null id for each. A repeated code
        // throws IllegalStateException, and a null id throws NullPointerException.
        List<CodeAndIdVO> codeAndIdVOS = mapper.getIDListByJtCodeList(codeList);
        // 创建一个Map用于存储Code到Id的映射
        Map<String, String> codeAndIdMap = codeAndIdVOS.stream()
                .collect(Collectors.toMap(CodeAndIdVO::getCode, CodeAndIdVO::getId));
        //按关联id查询物资数据
        List<String> relationIdList = codeAndIdMap.values().stream().collect(Collectors.toList());
        // The five lookups share the relation id list, and each toMap needs unique relation ids
        // and non-null amounts. The branches below add these amounts on top of the pool
        // statistics. For example, a project whose pool gives a contract amount of 100 and whose
        // relation id maps to 40 ends with 140.
        List<EpmMaterialDataVO> contractAmountList = mapper.getContractAmountList(relationIdList);
        Map<String, BigDecimal> contractAmountMap = contractAmountList.stream().collect(Collectors.toMap(EpmMaterialDataVO::getRelationID, EpmMaterialDataVO::getContractAmount));

        List<EpmMaterialDataVO> contractNumberList = mapper.getContractNumList(relationIdList);
        Map<String, Integer> contractNumberMap = contractNumberList.stream().collect(Collectors.toMap(EpmMaterialDataVO::getRelationID, EpmMaterialDataVO::getContractNumber));

        List<EpmMaterialDataVO> orderAmountList = mapper.getOrderAmountList(relationIdList);
        Map<String, BigDecimal> orderAmountMap = orderAmountList.stream().collect(Collectors.toMap(EpmMaterialDataVO::getRelationID, EpmMaterialDataVO::getOrderAmount));

        List<EpmMaterialDataVO> acceptanceAmountList = mapper.getAcceptanceAmountList(relationIdList);
        Map<String, BigDecimal> acceptanceAmountMap = acceptanceAmountList.stream().collect(Collectors.toMap(EpmMaterialDataVO::getRelationID, EpmMaterialDataVO::getAcceptanceAmount));

        List<EpmMaterialDataVO> inventoryAmountList = mapper.getInventoryAmountList(relationIdList);
        Map<String, BigDecimal> inventoryAmountMap = inventoryAmountList.stream().collect(Collectors.toMap(EpmMaterialDataVO::getRelationID, EpmMaterialDataVO::getInventoryAmount));


        // Per-company child lists for the default tree. The type "1" and "2" branches both collect
        // into materialStatisticsVoListTwo, and only one of them runs.
        List<MaterialStatisticsVo> materialStatisticsVoListOne = new ArrayList<>();
        List<MaterialStatisticsVo> materialStatisticsVoListTwo = new ArrayList<>();
        List<MaterialStatisticsVo> materialStatisticsVoListThree = new ArrayList<>();

        List<Long> collectUnitId = queryList.stream().map(PortalProjectInfoEntity::getUnitId).collect(Collectors.toList());
        // The single-unit path wins over type. The test scans the unit ids of every state-filtered
        // row, so a caller whose unit has no such rows falls through to the type branches.
        if (collectUnitId.contains(orgId)) {
            // Reassigning queryList does not change queryListOne to queryListThree, which were
            // grouped before this point.
            queryList = queryList.stream().filter(a -> orgId.equals(a.getUnitId())).collect(Collectors.toList());
            List<MaterialStatisticsVo> unitChildrenList = new ArrayList<>();
            MaterialStatisticsVo unitStatistics = new MaterialStatisticsVo();
            queryList.forEach(entity -> {
                MaterialStatisticsVo materialStatistics = new MaterialStatisticsVo();
                // Both null arguments mean no unit and no state filter go to getProjectPoolSetVOs
                // here. The default branch below passes finalProjectStates instead.
                List<Long> projectIds = mapper.getProjectPoolSetVOs(null, null, entity.getProjectId()).stream().map(BaseVO::getId).collect(Collectors.toList());
                if (!CollectionUtils.isEmpty(projectIds)) {
                    // The mapper result replaces the empty VO and has to be non-null, because the
                    // setters below are called on it. If no pool ids are found, the project keeps
                    // an empty VO whose amounts start as null.
                    materialStatistics = mapper.getMaterialStatistics(projectIds);

                }
                String relationID = codeAndIdMap.get(entity.getCode());
                System.out.println("集团编码" + entity.getCode());
                System.out.println("集团编码对应的id" + relationID);

                // Each operand is null-checked on its own, so a missing map entry adds zero. With
                // no relation id at all, the pool figures stay as they are, including any nulls.
                if (relationID != null) {
                    materialStatistics.setContractAmount((materialStatistics.getContractAmount() == null ? BigDecimal.ZERO : materialStatistics.getContractAmount()).add(contractAmountMap.get(relationID) == null ? BigDecimal.ZERO : contractAmountMap.get(relationID)));
                    materialStatistics.setContractNumber((materialStatistics.getContractNumber() == null ? 0 : materialStatistics.getContractNumber().intValue()) + (contractNumberMap.get(relationID) == null ? 0 : contractNumberMap.get(relationID).intValue()));
                    materialStatistics.setOrderAmount((materialStatistics.getOrderAmount() == null ? BigDecimal.ZERO : materialStatistics.getOrderAmount()).add(orderAmountMap.get(relationID) == null ? BigDecimal.ZERO : orderAmountMap.get(relationID)));
                    materialStatistics.setAcceptanceAmount((materialStatistics.getAcceptanceAmount() == null ? BigDecimal.ZERO : materialStatistics.getAcceptanceAmount()).add(acceptanceAmountMap.get(relationID) == null ? BigDecimal.ZERO : acceptanceAmountMap.get(relationID)));
                    materialStatistics.setInventoryAmount((materialStatistics.getInventoryAmount() == null ? BigDecimal.ZERO : materialStatistics.getInventoryAmount()).add(inventoryAmountMap.get(relationID) == null ? BigDecimal.ZERO : inventoryAmountMap.get(relationID)));
                }
                // Each row counts as one project. setMaterialStatisticsVo later sums these counts
                // into the unit total.
                materialStatistics.setProjectNumber(1);
                materialStatistics.setName(entity.getName());
                materialStatistics.setSequence(entity.getSequence());
                materialStatistics.setCode(entity.getCode());
                unitChildrenList.add(materialStatistics);
            });
            // The three sorts are stable, so the last key wins and earlier keys break ties:
            // sequence first, then code, then name. A null sequence becomes Integer.MAX_VALUE and
            // a null code becomes "". For example, sequences (2, null, 1) end as 1, 2, null. A
            // null name makes the first sort throw.
            unitChildrenList.sort(Comparator.comparing(MaterialStatisticsVo::getName));
            unitChildrenList.sort(Comparator.nullsLast(Comparator.comparing(vo -> vo.getCode() == null ? "" : vo.getCode())));
            unitChildrenList.sort(Comparator.nullsLast(Comparator.comparing(vo -> vo.getSequence() == null ? Integer.MAX_VALUE : vo.getSequence())));
            // Totals the sorted children into unitStatistics and attaches them as its children.
            unitStatistics = setMaterialStatisticsVo(unitChildrenList, unitStatistics);
            // queryList holds at least one row here, because the path is entered only when some
            // row carries orgId as its unit id.
            unitStatistics.setName(queryList.get(0).getUnitName());
            return unitStatistics;
        }
        // Effectively final copy of projectStates, so the lambdas in the default branch can use
        // it.
        List<String> finalProjectStates = projectStates;
        // Type "1" takes the rows of the company at position 1 and groups them by unit name. It
        // builds one node per unit with per-project children, sorts the unit nodes by name, and
        // totals them under a fixed root name. A null unit name makes groupingBy throw.
        if ("1".equals(type)) {
            Map<String, List<PortalProjectInfoEntity>> mapList = queryListTwo.stream().collect(Collectors.groupingBy(PortalProjectInfoEntity::getUnitName));
            mapList.forEach((key, value) -> {
                List<MaterialStatisticsVo> unitChildrenList = new ArrayList<>();
                MaterialStatisticsVo unitStatistics = new MaterialStatisticsVo();
                value.forEach(entity -> {
                    MaterialStatisticsVo materialStatistics = new MaterialStatisticsVo();
                    List<Long> projectIds = mapper.getProjectPoolSetVOs(null, null, entity.getProjectId()).stream().map(BaseVO::getId).collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(projectIds)) {
                        materialStatistics = mapper.getMaterialStatistics(projectIds);
                    }
                    String relationID = codeAndIdMap.get(entity.getCode());
                    System.out.println("集团编码" + entity.getCode());
                    System.out.println("集团编码对应的id" + relationID);
                    if (relationID != null) {
                        materialStatistics.setContractAmount((materialStatistics.getContractAmount() == null ? BigDecimal.ZERO : materialStatistics.getContractAmount()).add(contractAmountMap.get(relationID) == null ? BigDecimal.ZERO : contractAmountMap.get(relationID)));
                        materialStatistics.setContractNumber((materialStatistics.getContractNumber() == null ? 0 : materialStatistics.getContractNumber().intValue()) +
                                (contractNumberMap.get(relationID) == null ? 0 : contractNumberMap.get(relationID).intValue()));
                        materialStatistics.setOrderAmount((materialStatistics.getOrderAmount() == null ? BigDecimal.ZERO : materialStatistics.getOrderAmount()).add(orderAmountMap.get(relationID) == null ? BigDecimal.ZERO : orderAmountMap.get(relationID)));
                        materialStatistics.setAcceptanceAmount((materialStatistics.getAcceptanceAmount() == null ? BigDecimal.ZERO : materialStatistics.getAcceptanceAmount()).add(acceptanceAmountMap.get(relationID) == null ? BigDecimal.ZERO : acceptanceAmountMap.get(relationID)));
                        materialStatistics.setInventoryAmount((materialStatistics.getInventoryAmount() == null ? BigDecimal.ZERO : materialStatistics.getInventoryAmount()).add(inventoryAmountMap.get(relationID) == null ? BigDecimal.ZERO : inventoryAmountMap.get(relationID)));
                    }
                    materialStatistics.setProjectNumber(1);
                    materialStatistics.setName(entity.getName());
                    materialStatistics.setSequence(entity.getSequence());
                    materialStatistics.setCode(entity.getCode());
                    unitChildrenList.add(materialStatistics);
                });
                unitChildrenList.sort(Comparator.comparing(MaterialStatisticsVo::getName));
                unitChildrenList.sort(Comparator.nullsLast(Comparator.comparing(vo -> vo.getCode() == null ? "" : vo.getCode())));
                unitChildrenList.sort(Comparator.nullsLast(Comparator.comparing(vo -> vo.getSequence() == null ? Integer.MAX_VALUE : vo.getSequence())));
                unitStatistics = setMaterialStatisticsVo(unitChildrenList, unitStatistics);
                unitStatistics.setName(key);
                // Unit nodes go into materialStatisticsVoListTwo. That list is still empty here,
                // because nothing else adds to it before this branch returns.
                materialStatisticsVoListTwo.add(unitStatistics);
            });
            // Sorted by unit name before totalling, so the children keep that order.
            materialStatisticsVoListTwo.sort(Comparator.comparing(MaterialStatisticsVo::getName));
            MaterialStatisticsVo materialStatisticsVo = new MaterialStatisticsVo();
            materialStatisticsVo = setMaterialStatisticsVo(materialStatisticsVoListTwo, materialStatisticsVo);
            materialStatisticsVo.setName("示例分支一");
            return materialStatisticsVo;
        }
        // Type "2" repeats the type "1" steps for the company at position 2, with the same
        // per-project arithmetic, sorting and fixed root naming.
        if ("2".equals(type)) {
            Map<String, List<PortalProjectInfoEntity>> mapList = queryListThree.stream().collect(Collectors.groupingBy(PortalProjectInfoEntity::getUnitName));
            mapList.forEach((key, value) -> {
                List<MaterialStatisticsVo> unitChildrenList = new ArrayList<>();
                MaterialStatisticsVo unitStatistics = new MaterialStatisticsVo();
                value.forEach(entity -> {
                    MaterialStatisticsVo materialStatistics = new MaterialStatisticsVo();
                    List<Long> projectIds = mapper.getProjectPoolSetVOs(null, null, entity.getProjectId()).stream().map(BaseVO::getId).collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(projectIds)) {
                        materialStatistics = mapper.getMaterialStatistics(projectIds);
                    }
                    String relationID = codeAndIdMap.get(entity.getCode());
                    System.out.println("集团编码" + entity.getCode());
                    System.out.println("集团编码对应的id" + relationID);
                    if (relationID != null) {
                        materialStatistics.setContractAmount((materialStatistics.getContractAmount() == null ? BigDecimal.ZERO : materialStatistics.getContractAmount()).add(contractAmountMap.get(relationID) == null ? BigDecimal.ZERO : contractAmountMap.get(relationID)));
                        materialStatistics.setContractNumber((materialStatistics.getContractNumber() == null ? 0 : materialStatistics.getContractNumber().intValue()) +
                                (contractNumberMap.get(relationID) == null ? 0 : contractNumberMap.get(relationID).intValue()));
                        materialStatistics.setOrderAmount((materialStatistics.getOrderAmount() == null ? BigDecimal.ZERO : materialStatistics.getOrderAmount()).add(orderAmountMap.get(relationID) == null ? BigDecimal.ZERO : orderAmountMap.get(relationID)));
                        materialStatistics.setAcceptanceAmount((materialStatistics.getAcceptanceAmount() == null ? BigDecimal.ZERO : materialStatistics.getAcceptanceAmount()).add(acceptanceAmountMap.get(relationID) == null ? BigDecimal.ZERO : acceptanceAmountMap.get(relationID)));
                        materialStatistics.setInventoryAmount((materialStatistics.getInventoryAmount() == null ? BigDecimal.ZERO : materialStatistics.getInventoryAmount()).add(inventoryAmountMap.get(relationID) == null ? BigDecimal.ZERO : inventoryAmountMap.get(relationID)));
                    }
                    materialStatistics.setProjectNumber(1);
                    materialStatistics.setName(entity.getName());
                    materialStatistics.setSequence(entity.getSequence());
                    materialStatistics.setCode(entity.getCode());
                    unitChildrenList.add(materialStatistics);
                });
                unitChildrenList.sort(Comparator.comparing(MaterialStatisticsVo::getName));
                unitChildrenList.sort(Comparator.nullsLast(Comparator.comparing(vo -> vo.getCode() == null ? "" : vo.getCode())));
                unitChildrenList.sort(Comparator.nullsLast(Comparator.comparing(vo -> vo.getSequence() == null ? Integer.MAX_VALUE : vo.getSequence())));
                unitStatistics = setMaterialStatisticsVo(unitChildrenList, unitStatistics);
                unitStatistics.setName(key);
                // Reuses materialStatisticsVoListTwo. It is empty at this point, because the type
                // "1" branch returns before reaching here.
                materialStatisticsVoListTwo.add(unitStatistics);
            });
            materialStatisticsVoListTwo.sort(Comparator.comparing(MaterialStatisticsVo::getName));
            MaterialStatisticsVo materialStatisticsVo = new MaterialStatisticsVo();
            materialStatisticsVo = setMaterialStatisticsVo(materialStatisticsVoListTwo, materialStatisticsVo);
            materialStatisticsVo.setName("示例分支二");
            return materialStatisticsVo;
        }
        queryListOne.stream().distinct();
        // Company 0 yields one child per row. Its pools are looked up by project id with the state
        // filter, and no relation-id amounts are added. projectNumber counts the rows of
        // queryListOne that share the project id, so a project listed twice yields two children,
        // each with projectNumber 2.
        if (!CollectionUtils.isEmpty(queryListOne)) {
            queryListOne.forEach(e -> {
                List<Long> projectIds = mapper.getProjectPoolSetVOs(null, finalProjectStates, e.getProjectId()).stream().map(BaseVO::getId).collect(Collectors.toList());
                MaterialStatisticsVo materialStatistics = new MaterialStatisticsVo();
                if (!CollectionUtils.isEmpty(projectIds)) {
                    materialStatistics = mapper.getMaterialStatistics(projectIds);
                }
                List<PortalProjectInfoEntity> collect = queryListOne.stream().filter(a -> e.getProjectId().equals(a.getProjectId())).collect(Collectors.toList());
                materialStatistics.setProjectNumber(collect.size());
                // collect contains at least e itself, so get(0) returns a row, and its name is the
                // one given to the child.
                materialStatistics.setName(collect.get(0).getName());
                materialStatistics.setSequence(e.getSequence());
                materialStatistics.setCode(e.getCode());
                materialStatisticsVoListOne.add(materialStatistics);
            });
        }



        // Company 1 yields one child per distinct unit id. Its pools are looked up by unit and
        // state, projectNumber is the count of rows with that unit, and the relation-id amounts of
        // all those rows are added. For example, two projects whose ids map to contract amounts 30
        // and 50 add 80 to the pool figure.
        List<Long> unitIdsTwo = queryListTwo.stream().map(PortalProjectInfoEntity::getUnitId).collect(Collectors.toList());
        unitIdsTwo = unitIdsTwo.stream().distinct().collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(unitIdsTwo)) {
            unitIdsTwo.forEach(e -> {
                List<Long> projectIds = mapper.getProjectPoolSetVOs(e, finalProjectStates, null).stream().map(BaseVO::getId).collect(Collectors.toList());
                MaterialStatisticsVo materialStatistics = new MaterialStatisticsVo();
                if (!CollectionUtils.isEmpty(projectIds)) {
                    materialStatistics = mapper.getMaterialStatistics(projectIds);
                }
                List<PortalProjectInfoEntity> collect = queryListTwo.stream().filter(a -> e.equals(a.getUnitId())).collect(Collectors.toList());
                materialStatistics.setProjectNumber(collect.size());
                // The child is named after the unit of the first matching row. collect holds e's
                // own rows, so it is not empty.
                materialStatistics.setName(collect.get(0).getUnitName());
                for (PortalProjectInfoEntity entity : collect) {
                    String relationID = codeAndIdMap.get(entity.getCode());
                    System.out.println("集团编码" + entity.getCode());
                    System.out.println("集团编码对应的id" + relationID);
                    if (relationID != null) {
                        materialStatistics.setContractAmount((materialStatistics.getContractAmount() == null ? BigDecimal.ZERO : materialStatistics.getContractAmount()).add(contractAmountMap.get(relationID) == null ? BigDecimal.ZERO : contractAmountMap.get(relationID)));
                        materialStatistics.setContractNumber((materialStatistics.getContractNumber() == null ? 0 : materialStatistics.getContractNumber().intValue()) +
                                (contractNumberMap.get(relationID) == null ? 0 : contractNumberMap.get(relationID).intValue()));
                        materialStatistics.setOrderAmount((materialStatistics.getOrderAmount() == null ? BigDecimal.ZERO : materialStatistics.getOrderAmount()).add(orderAmountMap.get(relationID) == null ? BigDecimal.ZERO : orderAmountMap.get(relationID)));
                        materialStatistics.setAcceptanceAmount((materialStatistics.getAcceptanceAmount() == null ? BigDecimal.ZERO : materialStatistics.getAcceptanceAmount()).add(acceptanceAmountMap.get(relationID) == null ? BigDecimal.ZERO : acceptanceAmountMap.get(relationID)));
                        materialStatistics.setInventoryAmount((materialStatistics.getInventoryAmount() == null ? BigDecimal.ZERO : materialStatistics.getInventoryAmount()).add(inventoryAmountMap.get(relationID) == null ? BigDecimal.ZERO : inventoryAmountMap.get(relationID)));
                    }
                }
                materialStatisticsVoListTwo.add(materialStatistics);
            });
        }


        // Company 2 follows the same per-unit steps as company 1 and collects into
        // materialStatisticsVoListThree.
        List<Long> unitIdsThree = queryListThree.stream().map(PortalProjectInfoEntity::getUnitId).collect(Collectors.toList());
        unitIdsThree = unitIdsThree.stream().distinct().collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(unitIdsThree)) {
            unitIdsThree.forEach(e -> {
                List<Long> projectIds = mapper.getProjectPoolSetVOs(e, finalProjectStates, null).stream().map(BaseVO::getId).collect(Collectors.toList());
                MaterialStatisticsVo materialStatistics = new MaterialStatisticsVo();
                if (!CollectionUtils.isEmpty(projectIds)) {
                    materialStatistics = mapper.getMaterialStatistics(projectIds);
                }
                List<PortalProjectInfoEntity> collect = queryListThree.stream().filter(a -> e.equals(a.getUnitId())).collect(Collectors.toList());
                materialStatistics.setProjectNumber(collect.size());
                materialStatistics.setName(collect.get(0).getUnitName());
                for (PortalProjectInfoEntity entity : collect) {
                    String relationID = codeAndIdMap.get(entity.getCode());
                    System.out.println("集团编码" + entity.getCode());
                    System.out.println("集团编码对应的id" + relationID);
                    if (relationID != null) {
                        materialStatistics.setContractAmount((materialStatistics.getContractAmount() == null ? BigDecimal.ZERO : materialStatistics.getContractAmount()).add(contractAmountMap.get(relationID) == null ? BigDecimal.ZERO : contractAmountMap.get(relationID)));
                        materialStatistics.setContractNumber((materialStatistics.getContractNumber() == null ? 0 : materialStatistics.getContractNumber().intValue()) +
                                (contractNumberMap.get(relationID) == null ? 0 : contractNumberMap.get(relationID).intValue()));
                        materialStatistics.setOrderAmount((materialStatistics.getOrderAmount() == null ? BigDecimal.ZERO : materialStatistics.getOrderAmount()).add(orderAmountMap.get(relationID) == null ? BigDecimal.ZERO : orderAmountMap.get(relationID)));
                        materialStatistics.setAcceptanceAmount((materialStatistics.getAcceptanceAmount() == null ? BigDecimal.ZERO : materialStatistics.getAcceptanceAmount()).add(acceptanceAmountMap.get(relationID) == null ? BigDecimal.ZERO : acceptanceAmountMap.get(relationID)));
                        materialStatistics.setInventoryAmount((materialStatistics.getInventoryAmount() == null ? BigDecimal.ZERO : materialStatistics.getInventoryAmount()).add(inventoryAmountMap.get(relationID) == null ? BigDecimal.ZERO : inventoryAmountMap.get(relationID)));
                    }
                }
                materialStatisticsVoListThree.add(materialStatistics);
            });
        }



        List<MaterialStatisticsVo> materialStatisticsVoList = new ArrayList<>();

        MaterialStatisticsVo materialStatisticsVoOne = new MaterialStatisticsVo();
        // Company 0 children are ordered by sequence, then code, then name, through stable sorts.
        // The unit children of companies 1 and 2 are ordered by name only.
        materialStatisticsVoListOne.sort(Comparator.comparing(MaterialStatisticsVo::getName));
        materialStatisticsVoListOne.sort(Comparator.nullsLast(Comparator.comparing(vo -> vo.getCode() == null ? "" : vo.getCode())));
        materialStatisticsVoListOne.sort(Comparator.nullsLast(Comparator.comparing(vo -> vo.getSequence() == null ? Integer.MAX_VALUE : vo.getSequence())));
        // If a company has no children, setMaterialStatisticsVo returns its node untouched with
        // null totals. The root totalling below then writes zeros into those fields through its
        // peek steps.
        materialStatisticsVoOne = setMaterialStatisticsVo(materialStatisticsVoListOne, materialStatisticsVoOne);
        // Names come from getParentCompanyInfo by position, matching how the row groups were
        // chosen above.
        materialStatisticsVoOne.setName(parentCompanyInfo.get(0).getName());

        MaterialStatisticsVo materialStatisticsVoTwo = new MaterialStatisticsVo();
        materialStatisticsVoListTwo.sort(Comparator.comparing(MaterialStatisticsVo::getName));
        materialStatisticsVoTwo = setMaterialStatisticsVo(materialStatisticsVoListTwo, materialStatisticsVoTwo);
        materialStatisticsVoTwo.setName(parentCompanyInfo.get(1).getName());
        MaterialStatisticsVo materialStatisticsVoThree = new MaterialStatisticsVo();
        materialStatisticsVoListThree.sort(Comparator.comparing(MaterialStatisticsVo::getName));
        materialStatisticsVoThree = setMaterialStatisticsVo(materialStatisticsVoListThree, materialStatisticsVoThree);
        materialStatisticsVoThree.setName(parentCompanyInfo.get(2).getName());
        materialStatisticsVoList.add(materialStatisticsVoOne);
        materialStatisticsVoList.add(materialStatisticsVoTwo);
        materialStatisticsVoList.add(materialStatisticsVoThree);
        MaterialStatisticsVo materialStatisticsVo = new MaterialStatisticsVo();
        // The root totals the three company nodes. Its children list is always exactly those three
        // nodes, in position order.
        materialStatisticsVo = setMaterialStatisticsVo(materialStatisticsVoList, materialStatisticsVo);
        materialStatisticsVo.setName("示例单位");
        return materialStatisticsVo;
    }


    /**
     * Totals the children into vo and attaches the list as its children. An empty list returns vo
     * untouched, with no children set. As a side effect, peek writes zero into every child field
     * that was null, and peek runs for every element because sum and reduce consume the whole
     * stream. Amounts are added as BigDecimal, so the totals keep the children's own scale.
     */
    public MaterialStatisticsVo setMaterialStatisticsVo(List<MaterialStatisticsVo> list, MaterialStatisticsVo vo) {
        if (list.isEmpty()) {
            return vo;
        }
        // For example, children with project numbers 3, null and 2 give 5, and the middle child is
        // left holding 0.
        vo.setProjectNumber(
                list.stream()
                        .peek(a -> a.setProjectNumber(Objects.nonNull(a.getProjectNumber()) ? a.getProjectNumber() : 0))
                        .mapToInt(MaterialStatisticsVo::getProjectNumber)
                        .sum()
        );

        // plannedAmount is set on children only by mapper.getMaterialStatistics results. The
        // branches above add nothing to it.
        vo.setPlannedAmount(
                list.stream()
                        .peek(a -> a.setPlannedAmount(Objects.nonNull(a.getPlannedAmount()) ? a.getPlannedAmount() : BigDecimal.ZERO))
                        .map(MaterialStatisticsVo::getPlannedAmount)
                        .reduce(BigDecimal.ZERO, BigDecimal::add)
        );
        vo.setContractNumber(
                list.stream()
                        .peek(a -> a.setContractNumber(Objects.nonNull(a.getContractNumber()) ? a.getContractNumber() : 0))
                        .mapToInt(MaterialStatisticsVo::getContractNumber)
                        .sum()
        );
        vo.setContractAmount(
                list.stream()
                        .peek(a -> a.setContractAmount(Objects.nonNull(a.getContractAmount()) ? a.getContractAmount() : BigDecimal.ZERO))
                        .map(MaterialStatisticsVo::getContractAmount)
                        .reduce(BigDecimal.ZERO, BigDecimal::add)
        );
        vo.setOrderAmount(
                list.stream()
                        .peek(a -> a.setOrderAmount(Objects.nonNull(a.getOrderAmount()) ? a.getOrderAmount() : BigDecimal.ZERO))
                        .map(MaterialStatisticsVo::getOrderAmount)
                        .reduce(BigDecimal.ZERO, BigDecimal::add)
        );
        vo.setAcceptanceAmount(
                list.stream()
                        .peek(a -> a.setAcceptanceAmount(Objects.nonNull(a.getAcceptanceAmount()) ? a.getAcceptanceAmount() : BigDecimal.ZERO))
                        .map(MaterialStatisticsVo::getAcceptanceAmount)
                        .reduce(BigDecimal.ZERO, BigDecimal::add)
        );
        vo.setInventoryAmount(
                list.stream()
                        .peek(a -> a.setInventoryAmount(Objects.nonNull(a.getInventoryAmount()) ? a.getInventoryAmount() : BigDecimal.ZERO))
                        .map(MaterialStatisticsVo::getInventoryAmount)
                        .reduce(BigDecimal.ZERO, BigDecimal::add)
        );
        // The list itself becomes the children, so any later change to it also changes what vo
        // shows.
        vo.setChildren(list);
        return vo;

    }

    /**
     * Counts the projects of a fixed org id in five buckets and returns them as strings. "add" is
     * the number established after the start of the current year. "building" is the number in 建设
     * or 尾工. "completed", "shutdown" and "completion" are the numbers whose state equals the inner
     * code of 完工, 中止 and 竣工. A project can fall in "add" and in one state bucket at the same time.
     */
    @Override
    public CommonResponse<Map<String, String>> projectNumber() {
        // The org id is a fixed value, not taken from the invocation context. It is passed with
        // false, so no state filter applies.
        Long orgId = 1623548201493598209L;
        List<PortalProjectInfoEntity> queryList = getPortalProjectInfoByOrgId(orgId, false);
        if (CollectionUtils.isEmpty(queryList)) {
            // An empty project list returns a success carrying only the message, not the count
            // map.
            return CommonResponse.success("项目为空！");
        }
        List<PortalProjectInfoVO> mapList = BeanMapper.mapList(queryList, PortalProjectInfoVO.class);
        Map<String, String> map = new HashMap<>();
        List<PortalProjectInfoVO> collect;
        // January 1 of the year from EJCDateUtil.getYear, parsed with the same yyyy-MM-dd pattern.
        String startMonth = EJCDateUtil.getYear() + "-01-01";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = formatter.parse(startMonth);
            collect = mapList.stream().filter(a -> {
                if (a.getEstablishmentTime() != null) {
                    // Date.after is strict, so a project established exactly at midnight on
                    // January 1 is not counted. A null establishment time is not counted either.
                    return a.getEstablishmentTime().after(date);
                } else {
                    return false;
                }
            }).collect(Collectors.toList());
        } catch (ParseException e) {
            // If the date cannot be parsed, "add" is reported as 0 and the other counts go on.
            collect = new ArrayList<>();
            e.printStackTrace();
        }


        // The name-to-inner-code map that the four filters below read. A repeated name makes toMap
        // throw. If the lookup fails, stringMap stays null, and the first row that has a state
        // makes the filter throw.
        CommonResponse<List<DefdocDetailVO>> drwgrpTypeDefdoc = defdocApi.getDefDocByDefCode("project_info_project_state");
        List<DefdocDetailVO> defdocDetailData = null;
        Map<String, String> stringMap = null;
        if (drwgrpTypeDefdoc.isSuccess() && CollectionUtils.isNotEmpty(drwgrpTypeDefdoc.getData())) {
            defdocDetailData = drwgrpTypeDefdoc.getData();
            stringMap = defdocDetailData.stream().collect(Collectors.toMap(DefdocDetailVO::getName, DefdocDetailVO::getInnerCode));
        }
        Map<String, String> finalStringMap = stringMap;
        List<PortalProjectInfoVO> collect1 = mapList.stream().filter(a -> {
            if (a.getProjectState() != null) {
                // Inner codes are parsed as Long and compared with the Long project state, so they
                // must be numeric strings. A state name missing from the map makes parseLong
                // throw.
                return a.getProjectState().equals(Long.parseLong(finalStringMap.get("建设"))) || a.getProjectState().equals(Long.parseLong(finalStringMap.get("尾工")));
            } else {
                return false;
            }
        }).collect(Collectors.toList());
        List<PortalProjectInfoVO> collect2 = mapList.stream().filter(a -> {
            if (a.getProjectState() != null) {
                return a.getProjectState().equals(Long.parseLong(finalStringMap.get("完工")));
            } else {
                return false;
            }
        }).collect(Collectors.toList());
        List<PortalProjectInfoVO> collect3 = mapList.stream().filter(a -> {
            if (a.getProjectState() != null) {
                return a.getProjectState().equals(Long.parseLong(finalStringMap.get("中止")));
            } else {
                return false;
            }
        }).collect(Collectors.toList());
        List<PortalProjectInfoVO> collect4 = mapList.stream().filter(a -> {
            if (a.getProjectState() != null) {
                return a.getProjectState().equals(Long.parseLong(finalStringMap.get("竣工")));
            } else {
                return false;
            }
        }).collect(Collectors.toList());
        // Keys are fixed strings and each value is the size of its filtered list, written as a
        // decimal string.
        map.put("add", String.valueOf(collect.size()));
        map.put("building", String.valueOf(collect1.size()));
        map.put("completed", String.valueOf(collect2.size()));
        map.put("shutdown", String.valueOf(collect3.size()));
        map.put("completion", String.valueOf(collect4.size()));
        return CommonResponse.success("查询数据成功！", map);
    }


    /**
     * Chooses the portal rows for an org id by one of three routes. A top-level company id selects
     * its rows by org type id. One fixed id selects all statistic rows and ignores the
     * projectState flag. Any other id selects the rows whose unit id matches, or, if there are
     * none, the rows whose project id matches. The flag adds the 建设/尾工 state filter on the first
     * and third routes.
     */
    public List<PortalProjectInfoEntity> getPortalProjectInfoByOrgId(Long orgId, boolean projectState) {
        List<String> projectStates = new ArrayList<>();
        CommonResponse<List<DefdocDetailVO>> drwgrpTypeDefdoc = defdocApi.getDefDocByDefCode("project_info_project_state");
        if (drwgrpTypeDefdoc.isSuccess() && CollectionUtils.isNotEmpty(drwgrpTypeDefdoc.getData())) {
            projectStates = drwgrpTypeDefdoc.getData().stream().filter(a -> a.getName().equals("建设") || a.getName().equals("尾工")).map(DefdocDetailVO::getInnerCode).collect(Collectors.toList());
        }
        // Company ids are matched with List.contains, so any number of companies in
        // getParentCompanyInfo is accepted here, unlike the positional reads in the tree builders.
        List<CompanysInfoEntity> parentCompanyInfo = mapper.getParentCompanyInfo();
        List<Long> list = parentCompanyInfo.stream().map(CompanysInfoEntity::getId).collect(Collectors.toList());
        QueryParam param = new QueryParam();
        // A final copy for the filter lambdas below.
        Long finalOrgId = orgId;
        List<PortalProjectInfoEntity> queryList;
        if (list.contains(orgId)) {
            param.getParams().put("orgTypeId", new Parameter("eq", orgId));
            if (projectState) {
                param.getParams().put("projectState", new Parameter("in", projectStates));
            }
            param.getParams().put("statistics", new Parameter("eq", 1));
            queryList = portalProjectInfoService.queryList(param);
        } else if (orgId.equals(1502571152583692289L)) {
            param.getParams().put("statistics", new Parameter("eq", 1));
            queryList = portalProjectInfoService.queryList(param);
        } else {
            param.getParams().put("statistics", new Parameter("eq", 1));
            if (projectState) {
                param.getParams().put("projectState", new Parameter("in", projectStates));
            }
            // The third route fetches every statistic row, with the state filter when asked, and
            // narrows the list in memory.
            queryList = portalProjectInfoService.queryList(param);
            List<Long> collectUnitId = queryList.stream().map(PortalProjectInfoEntity::getUnitId).collect(Collectors.toList());
            // A unit match takes precedence. The project-id fallback lets a single project's org
            // id return just its own rows.
            if (collectUnitId.contains(finalOrgId)) {
                queryList = queryList.stream().filter(a -> finalOrgId.equals(a.getUnitId())).collect(Collectors.toList());
            } else {
                queryList = queryList.stream().filter(a -> finalOrgId.equals(a.getProjectId())).collect(Collectors.toList());
            }
        }
        return queryList;

    }

    /**
     * Sums income-contract totals (type "1") or quote reply amounts (type "2") for the fixed org's
     * projects over a period chosen by time, keyed by a display name. projectState "all" includes
     * every state, and any other value filters to 建设/尾工. An empty project list, or a type other
     * than "1" or "2", returns an empty map.
     */
    @Override
    public Map<String, BigDecimal> getProjectOrder(String time, String type, String projectState) {
        //当前单位
        Long orgId = 1623548201493598209L;
        List<PortalProjectInfoEntity> queryList;
        if ("all".equals(projectState)) {
            queryList = getPortalProjectInfoByOrgId(orgId, false);
        } else {
            queryList = getPortalProjectInfoByOrgId(orgId, true);
        }
        if (CollectionUtils.isEmpty(queryList)) {
            return Maps.newHashMap();
        }
        // Portal project ids are turned into business project ids, which only the type "2" quote
        // query uses.
        List<Long> orgIds = queryList.stream().map(item -> item.getProjectId()).collect(Collectors.toList());
        List<String> codesList = queryList.stream().map(PortalProjectInfoEntity::getJtCode).collect(Collectors.toList());
        List<Long> projectIds = mapper.getProjectByOrgIds(orgIds).stream().map(BaseVO::getId).collect(Collectors.toList());
        //统计时间范围
        String startMonth;
        String endMonth;
        // time "3", "2" and "1" start at the year start, at EJCDateUtil.getMonth(-2) and at the
        // current month. Each ends at the current month with day "-31" appended, whatever the
        // month's length. Any other value covers the whole of EJCDateUtil.getLastYear.
        if ("3".equals(time)) {
            startMonth = EJCDateUtil.getYear() + "-01-01";
            endMonth = EJCDateUtil.getMonth(0) + "-31";
        } else if ("2".equals(time)) {
            startMonth = EJCDateUtil.getMonth(-2) + "-01";
            endMonth = EJCDateUtil.getMonth(0) + "-31";
        } else if ("1".equals(time)) {
            startMonth = EJCDateUtil.getMonth(0) + "-01";
            endMonth = EJCDateUtil.getMonth(0) + "-31";
        } else {
            startMonth = EJCDateUtil.getLastYear() + "-01-01";
            endMonth = EJCDateUtil.getLastYear() + "-12-31";
        }
        Map<String, BigDecimal> result = Maps.newHashMap();
        if ("1".equals(type)) {
            // Rows with no main code are treated as top level. Their totals are the base rows that
            // child totals get folded into.
            List<String> noMainListCodes = queryList.stream()
                    .filter(e -> StringUtils.isEmpty(e.getMainCode()))
                    .map(PortalProjectInfoEntity::getJtCode)
                    .collect(Collectors.toList());

            List<PortalProjectInfoEntity> hasMainCode = queryList.stream()
                    .filter(e -> StringUtils.isNotEmpty(e.getMainCode()))
                    .collect(Collectors.toList());

            List<String> hasMainCodes = hasMainCode.stream()
                    .map(e -> e.getJtCode())
                    .collect(Collectors.toList());

            // Maps each child group code to its parent code, taken from mainCode. If a code
            // appears twice, the last row wins.
            Map<String, String> levelMap = new HashMap<>();
            for(PortalProjectInfoEntity entity: queryList){
                if(StringUtils.isNotEmpty(entity.getMainCode()) && StringUtils.isNotEmpty(entity.getJtCode())){
                    levelMap.put(entity.getJtCode(), entity.getMainCode());
                }
            }
            // Both queries use the same period and contract-type strings. The first returns the
            // rows that are kept, and the second returns rows that are merged into them.
            List<Map<String,Object>> contractTotal =  mapper.getBlocContractTotal(startMonth,endMonth,"收入合同","建设工程合同",noMainListCodes);
            List<Map<String,Object>> hasMainCodeContractTotal = mapper.getBlocContractTotal(startMonth,endMonth,"收入合同","建设工程合同",hasMainCodes);
            for (Map<String,Object> childrenMap:hasMainCodeContractTotal) {
                Object orgCode = childrenMap.get("orgCode");
                if (orgCode != null) {
                    if(levelMap.get(orgCode.toString()) != null){
                        String parentJtCode = levelMap.get(orgCode.toString());
                        boolean flag = false;
                        // Every parent row with the matching code receives the child amount. For
                        // example, a parent at 100.0 and a child at 25.5 leave the parent at
                        // 125.5, stored back as a double. contractMny must be a Double, or the
                        // cast throws.
                        for (Map<String,Object> parentMap: contractTotal) {
                            Object parentCode = parentMap.get("orgCode");
                            if(parentCode != null){
                                if(parentCode.equals(parentJtCode.toString())){
                                    Double childrenMny = (Double) childrenMap.get("contractMny");
                                    Double parentMny = (Double) parentMap.get("contractMny");
                                    BigDecimal children = childrenMny == null? BigDecimal.ZERO : new BigDecimal(childrenMny.doubleValue());
                                    BigDecimal parent = parentMny == null? BigDecimal.ZERO : new BigDecimal(parentMny.doubleValue());
                                    parentMap.put("contractMny",parent.add(children).doubleValue());
                                    flag = true;
                                }
                            }
                        }
                        // With no parent row present, a new row is added under the parent code.
                        // Its name comes from the last project row whose group code matches, and
                        // is "" otherwise. The child's amount is carried over unchanged.
                        if(!flag){
                            String contractName = "";
                            for (PortalProjectInfoEntity entity: queryList) {
                                if(parentJtCode.equals(entity.getJtCode())){
                                  contractName = entity.getName();
                                }
                            }
                            if(StringUtils.isEmpty(contractName)){
                                logger.info(parentJtCode+ "上级集团编码未能获取到数据");
                            }
                            Map<String, Object> parentMap = new HashMap<>();
                            parentMap.put("orgCode",parentJtCode);
                            parentMap.put("contractName",contractName);
                            parentMap.put("contractMny",childrenMap.get("contractMny"));
                            contractTotal.add(parentMap);
                        }
                    }
                }
            }
            if(contractTotal == null){
                return Maps.newHashMap();
            }
            for (Map<String, Object> map : contractTotal) {
                Double contractMny = (Double) map.get("contractMny");
                // contractName must be non-null. Rows that share a name overwrite each other in
                // the HashMap, so only the last one is kept. new BigDecimal(double) keeps the
                // exact binary value, so 0.1 becomes
                // 0.1000000000000000055511151231257827021181583404541015625.
                String contractName = map.get("contractName").toString();
                result.put(contractName, new BigDecimal(Double.valueOf(contractMny)));
            }
        } else if ("2".equals(type)) {
            // Quotes are grouped by parent org name and their replyTaxMny is summed, with null
            // amounts counted as zero. A null parent org name makes groupingBy throw.
            List<QuoteVO> list = mapper.getQuoteVOByProjectIds(projectIds, startMonth, endMonth);
            Map<String, List<QuoteVO>> collect = list.stream().collect(Collectors.groupingBy(QuoteVO::getParentOrgName));
            collect.forEach((k, v) -> {
                if (CollectionUtils.isNotEmpty(v)) {
                    BigDecimal sum = v.stream()
                            .filter(Objects::nonNull)
                            .map(q -> q.getReplyTaxMny() != null ? q.getReplyTaxMny() : BigDecimal.ZERO)
                            .reduce(BigDecimal.ZERO, BigDecimal::add);
                    result.put(k, sum);
                } else {
                    result.put(k, BigDecimal.ZERO);
                }

            });
        }
        return result;

    }

    /**
     * Like getProjectOrder, but keyed by unit name. Rows are grouped by unit, one fixed unit name
     * is removed, and the result is either the income-contract total matched by unit-code prefix
     * (type "1") or the quote amounts whose parent org id belongs to the unit's projects (type
     * "2"). An empty project list or an empty list of project ids returns an empty map.
     */
    @Override
    public Map<String, BigDecimal> getDeptOrder(String time, String type, String projectState) {

        //当前单位
        Long orgId = 1623548201493598209L;
        List<PortalProjectInfoEntity> queryList;
        if ("all".equals(projectState)) {
            queryList = getPortalProjectInfoByOrgId(orgId, false);
        } else {
            queryList = getPortalProjectInfoByOrgId(orgId, true);
        }
        if (CollectionUtils.isEmpty(queryList)) {
            return Maps.newHashMap();
        }
        List<Long> orgIds = queryList.stream().map(item -> item.getProjectId()).collect(Collectors.toList());
        List<Long> projectIds = mapper.getProjectByOrgIds(orgIds).stream().map(BaseVO::getId).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(projectIds)) {
            return Maps.newHashMap();
        }
        //统计时间范围
        String startMonth;
        String endMonth;
        if ("3".equals(time)) {
            startMonth = EJCDateUtil.getYear() + "-01-01";
            endMonth = EJCDateUtil.getMonth(0) + "-31";
        } else if ("2".equals(time)) {
            startMonth = EJCDateUtil.getMonth(-2) + "-01";
            endMonth = EJCDateUtil.getMonth(0) + "-31";
        } else if ("1".equals(time)) {
            startMonth = EJCDateUtil.getMonth(0) + "-01";
            endMonth = EJCDateUtil.getMonth(0) + "-31";
        } else {
            startMonth = EJCDateUtil.getLastYear() + "-01-01";
            endMonth = EJCDateUtil.getLastYear() + "-12-31";
        }
        Map<String, List<PortalProjectInfoEntity>> collect = queryList.stream().collect(Collectors.groupingBy(PortalProjectInfoEntity::getUnitName));
        // This unit name never appears as a key in the result, and its codes are not sent to the
        // contract query either.
        collect.remove("浙江火电直管项目");
        Map<String, BigDecimal> result = Maps.newHashMap();
        if ("1".equals(type)) {
            List<PortalProjectInfoEntity> orgCodeEntityList = new ArrayList<>();
            for (Map.Entry<String, List<PortalProjectInfoEntity>> entry : collect.entrySet()) {
                //这个列表包含了当前key对应的所有PortalProjectInfoEntity对象
                orgCodeEntityList.addAll(entry.getValue());

            }
            // Distinct unit codes from the remaining groups form the single query filter for type
            // "1".
            List<String> orgCodes = orgCodeEntityList.stream().map(PortalProjectInfoEntity::getUnitCode).distinct().collect(Collectors.toList());
            List<Map<String, Object>> contractTotal = mapper.getBlocContractTotalForUnit(startMonth, endMonth, "收入合同", "建设工程合同", orgCodes);
            collect.forEach((key, value) -> {
                BigDecimal decimal = BigDecimal.ZERO;
                List<String> codes = value.stream().map(item -> item.getUnitCode()).distinct().collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(codes)) {
                    // A contract row counts for a unit only when its orgCode starts with every
                    // code of that unit, since the inner filter keeps the codes that do not match.
                    // With one code, "A01" matches both "A01" and "A012". A row with a null
                    // orgCode throws. contractMny must be a Double.
                    decimal = contractTotal.stream()
                            .filter(item -> codes.stream().filter(e -> !item.get("orgCode").toString().startsWith(e)).filter(Objects::nonNull).collect(Collectors.toList()).isEmpty())
                            .filter(Objects::nonNull)
                            .map(q -> q.get("contractMny") != null ? new BigDecimal(Double.valueOf((double) q.get("contractMny"))) : BigDecimal.ZERO)
                            .reduce(BigDecimal.ZERO, BigDecimal::add);
                }
                result.put(key, decimal);
            });
        } else if ("2".equals(type)) {
            // Quote rows are fetched once and then filtered per unit by parent org id against that
            // unit's project ids.
            List<QuoteVO> list = mapper.getQuoteVOByProjectIds(projectIds, startMonth, endMonth);
            collect.forEach((key, value) -> {
                BigDecimal decimal = BigDecimal.ZERO;
                List<Long> parentOrgIds = value.stream().map(item -> item.getProjectId()).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(parentOrgIds)) {
                    decimal = list.stream()
                            .filter(item -> parentOrgIds.contains(item.getParentOrgId()))
                            .filter(Objects::nonNull)
                            .map(q -> q.getReplyTaxMny() != null ? q.getReplyTaxMny() : BigDecimal.ZERO)
                            .reduce(BigDecimal.ZERO, BigDecimal::add);
                }
                result.put(key, decimal);
            });
        }
        return result;
    }

    /**
     * Builds an income summary for orgId, or for the fixed org when orgId is null. A null type
     * filters to 建设/尾工 states, and a non-null one takes every state. inContractMoney sums the
     * all-time income contract totals. totalQuoteMoney and totalReceiveMoney come from bloc
     * finance rows filtered by account title code. openInvoiceMoney comes from invoice totals. The
     * two rates are ComputeUtil.bigDecimalPercent of receipts and of quote money against
     * inContractMoney, with 2 as the last argument.
     */
    @Override
    public CommonResponse<Map<String, BigDecimal>> incomeCapitalCount(Long orgId, String type) {
        String year = null;
        if (orgId == null) {
            orgId = 1623548201493598209L;
        }
        List<PortalProjectInfoEntity> queryList;
        if (type == null) {
            queryList = getPortalProjectInfoByOrgId(orgId, true);
        } else {
            queryList = getPortalProjectInfoByOrgId(orgId, false);
        }
        if (CollectionUtils.isEmpty(queryList)) {
            return CommonResponse.success("项目为空！", new HashMap<>());
        }
        List<Long> orgIds = queryList.stream().map(PortalProjectInfoEntity::getProjectId).collect(Collectors.toList());
        List<String> orgCodes = queryList.stream().map(PortalProjectInfoEntity::getJtCode).collect(Collectors.toList());
        //集团财务数据
        List<Map<String, Object>> blocCwData = mapper.getBlocCwData(orgCodes, "收入合同", 2);
        //查询项目
        List<Long> projectIds = mapper.getProjectByOrgIds(orgIds).stream().map(BaseVO::getId).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(projectIds)) {
            return CommonResponse.success("项目为空！", new HashMap<>());
        }
        //1. 查询收入合同 - 合同价款
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("projectId", new Parameter("in", projectIds));
        double sum = 0;
        //合同金额
        BigDecimal inContractMoney = BigDecimal.ZERO;
        //集团的sql
        List<Map<String,Object>> contractTotal =  mapper.getBlocContractTotal(null,null,"收入合同","建设工程合同",orgCodes);
        for (Map<String, Object> map : contractTotal) {
            if (map.get("contractMny") != null) {
                // Null contract amounts are skipped. Non-null ones must be Double, and are
                // converted through new BigDecimal(double).
                inContractMoney = inContractMoney.add(new BigDecimal(((Double) map.get("contractMny")).doubleValue()));
            }
        }

        //2. 查询生产产值
        BigDecimal totalQuoteMoney = BigDecimal.ZERO;
        for (Map<String, Object> map : blocCwData) {
            Object desc45 = map.get("DESC45");
            Object desc14 = map.get("DESC14");
            Object partnerCode = map.get("PartnerCode");
            Object accTitleCode = map.get("AccTitleCode");
            // A row needs DESC45, DESC14 and an account title, but not PartnerCode, to count as
            // quote money. The title must equal 540701 exactly.
            if (desc45 != null && desc14 != null && accTitleCode != null) {
                if (map.get("EntryAmount") != null) {
                    if ("收入合同".equals(desc45.toString()) && accTitleCode.toString().equals("540701")) {
                        BigDecimal entryAmount = new BigDecimal(map.get("EntryAmount").toString());
                        totalQuoteMoney = totalQuoteMoney.add(entryAmount);
                    }
                }
            }
        }
        //3. 查询开票金额
        BigDecimal totalPriceTaxSum = BigDecimal.ZERO;
        //4. 查询回款金额
        BigDecimal totalReceiveMoney = BigDecimal.ZERO;
        if (CollectionUtils.isNotEmpty(projectIds)) {
            List<Map<String, String>> list222 = mapper.getInvoiceTotalPriceTaxSum(projectIds, null, null);
            if (CollectionUtils.isNotEmpty(list222)) {
                // Each "total" string is parsed as a BigDecimal, so a non-numeric value throws
                // NumberFormatException. The parts are summed as double and wrapped back, so the
                // result carries double rounding.
                sum = list222.stream().mapToDouble(a -> {
                    BigDecimal bigDecimal = Objects.nonNull(a.get("total")) ? new BigDecimal(a.get("total")) : BigDecimal.ZERO;
                    return bigDecimal.doubleValue();
                }).sum();
                totalPriceTaxSum = new BigDecimal(sum);
            } else {
                totalPriceTaxSum = BigDecimal.ZERO;
            }
            for (Map<String, Object> map : blocCwData) {
                Object desc45 = map.get("DESC45");
                Object desc14 = map.get("DESC14");
                Object partnerCode = map.get("PartnerCode");
                Object accTitleCode = map.get("AccTitleCode");
                if (desc45 != null && desc14 != null && partnerCode != null && accTitleCode != null) {
                    if (map.get("EntryAmount") != null) {
                        // A receipt row needs DESC14 equal to PartnerCode and an account title
                        // starting with 1122. Both this scan and the one above require EntryAmount
                        // to be non-null and parseable as a number.
                        if ("收入合同".equals(desc45.toString()) && desc14.toString().equals(partnerCode.toString()) && accTitleCode.toString().startsWith("1122")) {
                            BigDecimal entryAmount = new BigDecimal(map.get("EntryAmount").toString());
                            totalReceiveMoney = totalReceiveMoney.add(entryAmount);
                        }
                    }
                }
            }
        } else {
            totalPriceTaxSum = BigDecimal.ZERO;
            totalReceiveMoney = BigDecimal.ZERO;
        }
        //回款率
        BigDecimal receiveRate = ComputeUtil.bigDecimalPercent(totalReceiveMoney, inContractMoney, 2);

        //产值产出率
        BigDecimal productionRate = ComputeUtil.bigDecimalPercent(totalQuoteMoney, inContractMoney, 2);

        Map<String, BigDecimal> map = new HashMap<>();
        map.put("inContractMoney", inContractMoney);
        map.put("totalQuoteMoney", totalQuoteMoney);
        map.put("openInvoiceMoney", totalPriceTaxSum);
        map.put("totalReceiveMoney", totalReceiveMoney);
        map.put("receiveRate", receiveRate);
        map.put("productionRate", productionRate);
        return CommonResponse.success("查询数据成功！", map);

    }

    /**
     * Returns one amount per month from startDate to endDate, both given as yyyy-MM, in month
     * order. type 1 sums 收入合同 rows with DESC14 equal to PartnerCode and a title starting with
     * 1122. type 2 sums 支出合同 rows with a title starting with 5407. Any other type sums 支出合同 rows
     * with DESC14 different from PartnerCode and a title starting with 2202. Rows are projects
     * filtered to 建设/尾工 states.
     */
    @Override
    public CommonResponse<Map<String, BigDecimal>> collectionAmount(String range, String dateIn, Long orgId,String startDate,String endDate, int type) {
        String projectStatus = null;
        String year = null;
        if (ProjectSurveyEnum.RANGE_BUILDING.getCode().equals(range)) {
            projectStatus = "1";
        }
        if (ProjectSurveyEnum.THISYEAR.getCode().equals(dateIn)) {
            year = EJCDateUtil.getYear() + "";
        }
        if (orgId == null) {
            orgId = 1623548201493598209L;
        }
        List<PortalProjectInfoEntity> queryList = getPortalProjectInfoByOrgId(orgId, true);
        String startMonthString = startDate;
        String endMonthString = endDate;
        // Month keys come first, so even an empty project list yields one zero entry per month. A
        // badly formed date string makes the parse throw.
        List<String> monthsBetween = getMonthsBetween(startMonthString, endMonthString);
        // LinkedHashMap keeps the keys in the calendar order that getMonthsBetween produced.
        Map resultMap = new LinkedHashMap();
        if (CollectionUtils.isEmpty(queryList)) {
            for(String monthDate: monthsBetween){
                resultMap.put(monthDate, BigDecimal.ZERO);
            }
            return CommonResponse.success(resultMap);
        }
        List<Long> orgIds = queryList.stream().map(PortalProjectInfoEntity::getProjectId).collect(Collectors.toList());
        List<String> orgCodes = queryList.stream().map(PortalProjectInfoEntity::getJtCode).collect(Collectors.toList());
        // Each pass of this loop refetches the finance rows and rewrites every month key, so all
        // passes produce the same map.
        for (String monthDate : monthsBetween) {
            if(resultMap != null){
                CollectionResultVO collectionResultVO = null;
                if(type == 1){
                    List<Map<String, Object>> blocCwData = mapper.getBlocCwData(orgCodes, "收入合同", 2);
                    for (String s : monthsBetween) {
                        BigDecimal total = BigDecimal.ZERO;
                        for (Map<String, Object> map : blocCwData) {
                            Object desc45 = map.get("DESC45");
                            Object desc14 = map.get("DESC14");
                            Object partnerCode = map.get("PartnerCode");
                            Object accTitleCode = map.get("AccTitleCode");
                            if (desc45 != null && desc14 != null && partnerCode != null && accTitleCode != null) {
                                if (map.get("EntryAmount") != null) {
                                    if ("收入合同".equals(desc45.toString()) && desc14.toString().equals(partnerCode.toString()) && accTitleCode.toString().startsWith("1122")) {
                                        BigDecimal entryAmount = new BigDecimal(map.get("EntryAmount").toString());
                                        // The month key loses its hyphen before matching, so a key
                                        // of the form YYYY-MM matches AccDocDate values that start
                                        // with YYYYMM.
                                        if(map.get("AccDocDate") != null && map.get("AccDocDate").toString().startsWith(s.replaceAll("-",""))){
                                            total =  total.add(entryAmount);
                                        }
                                    }
                                }
                            }
                        }
                        resultMap.put(s, total);
                    }
                }else if(type == 2){
                    List<Map<String, Object>> blocCwData = mapper.getBlocCwData(orgCodes, "支出合同", null);
                    for (String s : monthsBetween) {
                        BigDecimal total = BigDecimal.ZERO;
                        for (Map<String, Object> map : blocCwData) {
                            Object desc45 = map.get("DESC45");
                            Object desc14 = map.get("DESC14");
                            Object partnerCode = map.get("PartnerCode");
                            Object accTitleCode = map.get("AccTitleCode");
                            // type 2 does not check PartnerCode, so its rows need only DESC45,
                            // DESC14 and the account title.
                            if (desc45 != null && desc14 != null && accTitleCode != null) {
                                if (map.get("EntryAmount") != null) {
                                    if ("支出合同".equals(desc45.toString()) && accTitleCode.toString().startsWith("5407")) {
                                        BigDecimal entryAmount = new BigDecimal(map.get("EntryAmount").toString());
                                        if(map.get("AccDocDate") != null && map.get("AccDocDate").toString().startsWith(s.replaceAll("-",""))){
                                            total =  total.add(entryAmount);
                                        }
                                    }
                                }
                            }
                        }
                        resultMap.put(s, total);
                    }
                }else {
                    List<Map<String, Object>> blocCwData = mapper.getBlocCwData(orgCodes, "支出合同", 2);
                    for (String s : monthsBetween) {
                        BigDecimal total = BigDecimal.ZERO;
                        for (Map<String, Object> map : blocCwData) {
                            Object desc45 = map.get("DESC45");
                            Object desc14 = map.get("DESC14");
                            Object partnerCode = map.get("PartnerCode");
                            Object accTitleCode = map.get("AccTitleCode");
                            if (desc45 != null && desc14 != null && partnerCode != null && accTitleCode != null) {
                                if (map.get("EntryAmount") != null) {
                                    // This branch keeps only rows whose DESC14 differs from
                                    // PartnerCode, the opposite of the type 1 rule.
                                    if ("支出合同".equals(desc45.toString()) && !desc14.toString().equals(partnerCode.toString()) && accTitleCode.toString().startsWith("2202")) {
                                        BigDecimal entryAmount = new BigDecimal(map.get("EntryAmount").toString());
                                        if(map.get("AccDocDate") != null && map.get("AccDocDate").toString().startsWith(s.replaceAll("-",""))){
                                            total =  total.add(entryAmount);
                                        }
                                    }
                                }
                            }
                        }
                        resultMap.put(s, total);
                    }
                }

                if(collectionResultVO != null){
                    if(collectionResultVO.getSumMoney() == null){
                        collectionResultVO.setSumMoney(BigDecimal.ZERO);
                    }
                    if(collectionResultVO.getSumMoney().equals(BigDecimal.ZERO)){
                        collectionResultVO.setSumMoney(BigDecimal.ZERO.setScale(0, RoundingMode.DOWN));
                    }
                    resultMap.put(monthDate, collectionResultVO.getSumMoney());
                }else {
                    // putIfAbsent keeps the amount that the inner loop already wrote for the
                    // month.
                    resultMap.putIfAbsent(monthDate, BigDecimal.ZERO);
                }
            }
        }
        return CommonResponse.success(resultMap);
    }

    /**
     * Summarises spending for orgId, or for the fixed org, over 建设/尾工 projects. outContractMoney
     * comes from mapper.blocOutContractMny. totalSettleMoney sums 支出合同 rows with a title starting
     * with 5407. receiveInvoiceMoney sums bill price-tax amounts. totalOutMoney sums rows with
     * LendingDirection "2", DESC14 equal to PartnerCode and a title starting with 2202. The two
     * rates are percentages of those sums against the outside contract amount.
     */
    @Override
    public CommonResponse<Map<String, BigDecimal>> capitalCounts(String range, String dateIn, Long orgId) {
        String projectStatus = null;
        String year = null;
        if (ProjectSurveyEnum.RANGE_BUILDING.getCode().equals(range)) {
            projectStatus = "1";
        }
        if (ProjectSurveyEnum.THISYEAR.getCode().equals(dateIn)) {
            year = EJCDateUtil.getYear() + "";
        }
        if (orgId == null) {
            orgId = 1623548201493598209L;
        }
        List<PortalProjectInfoEntity> queryList = getPortalProjectInfoByOrgId(orgId, true);
        if (CollectionUtils.isEmpty(queryList)) {
            return CommonResponse.success("项目为空！", new HashMap<>());
        }
        List<Long> orgIds = queryList.stream().map(PortalProjectInfoEntity::getProjectId).collect(Collectors.toList());
        List<String> orgCodes = queryList.stream().map(PortalProjectInfoEntity::getJtCode).collect(Collectors.toList());
        List<Long> projectIds = mapper.getProjectByOrgIds(orgIds).stream().map(BaseVO::getId).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(orgIds)) {
            return CommonResponse.success("项目为空！", new HashMap<>());
        }
        //1. 查票
        List<BillCollectionVO> vos = mapper.getBillCollectionVOByProjectIds(projectIds);
        //已收票金额（初始化数据）
        BigDecimal receiveInvoiceMoney = vos.stream().filter(x -> x.getPriceTax() != null).map(BillCollectionVO::getPriceTax).reduce(BigDecimal.ZERO, BigDecimal::add);
        //支出合同
        List<Map<String, Object>> blocCwData = mapper.getBlocCwData(orgCodes, "支出合同", null);
        //2. 查合同
        //分包合同总金额
        BigDecimal totalSettleMoney = BigDecimal.ZERO;
        for (Map<String, Object> blocMap : blocCwData) {
            Object desc45 = blocMap.get("DESC45");
            Object desc14 = blocMap.get("DESC14");
            Object partnerCode = blocMap.get("PartnerCode");
            Object accTitleCode = blocMap.get("AccTitleCode");
            if (desc45 != null && desc14 != null && accTitleCode != null) {
                if (blocMap.get("EntryAmount") != null) {
                    if ("支出合同".equals(desc45.toString()) && accTitleCode.toString().startsWith("5407")) {
                        BigDecimal entryAmount = new BigDecimal(blocMap.get("EntryAmount").toString());
                        totalSettleMoney = totalSettleMoney.add(entryAmount);
                    }
                }
            }
        }
        //3. 查付款
        Map<String, BigDecimal> map = new HashMap<>();
        //外部合同金额
        BigDecimal blocOutContractMny = mapper.blocOutContractMny(orgCodes);
        // Both rates stay at 100 when blocOutContractMny is null. Otherwise
        // ComputeUtil.bigDecimalPercent decides them, with 2 as the last argument.
        BigDecimal receiveRate = new BigDecimal(100);
        BigDecimal settleOutRate = new BigDecimal(100);
        //已付款
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> blocMap : blocCwData) {
            Object desc45 = blocMap.get("DESC45");
            Object desc14 = blocMap.get("DESC14");
            Object partnerCode = blocMap.get("PartnerCode");
            Object accTitleCode = blocMap.get("AccTitleCode");
            Object lendingDirection = blocMap.get("LendingDirection");
            if (lendingDirection != null && desc45 != null && desc14 != null && partnerCode != null && accTitleCode != null) {
                if (blocMap.get("EntryAmount") != null) {
                    // Only rows with LendingDirection "2" count here, so rows in the other
                    // direction are ignored.
                    if ("支出合同".equals(desc45.toString()) && desc14.toString().equals(partnerCode.toString()) && lendingDirection.toString().equals("2") && accTitleCode.toString().startsWith("2202")) {
                        BigDecimal entryAmount = new BigDecimal(blocMap.get("EntryAmount").toString());
                        total = total.add(entryAmount);
                    }
                }
            }
        }
        if (blocOutContractMny != null) {
            receiveRate = ComputeUtil.bigDecimalPercent(total, blocOutContractMny, 2);
            settleOutRate = ComputeUtil.bigDecimalPercent(totalSettleMoney, blocOutContractMny, 2);
        }

        // outContractMoney is put as returned and may be null.
        map.put("outContractMoney", blocOutContractMny);
        map.put("totalSettleMoney", totalSettleMoney);
        map.put("receiveInvoiceMoney", receiveInvoiceMoney);
        map.put("totalOutMoney", total);
        map.put("receiveRate", receiveRate);
        map.put("settleOutRate", settleOutRate);
        return CommonResponse.success("查询数据成功！", map);
    }


    /**
     * Returns the outside contract money and the total outgoing money for the given org ids,
     * exactly as mdmHtQueryMapper returns them, possibly null.
     */
    public Map<String, BigDecimal> invoiceCounts(List<Long> orgIds) {
        HashMap<String, BigDecimal> map = new HashMap<String, BigDecimal>();
        BigDecimal outContractMoney = mdmHtQueryMapper.getOutContractMoneys(orgIds);
        BigDecimal totalOutMoney = mdmHtQueryMapper.gettotalOutMoney(orgIds);
        map.put("outContractMoney", outContractMoney);
        map.put("totalOutMoney", totalOutMoney);
        return map;
    }

    /**
     * @Description: 获取开始月份到结束月份之间的所有月份(yyyy-MM),返回列表
     * @param startMonthString 开始月份字符串
     * @param endMonthString 结束月份字符串
     * @return 月份列表
     */
    public static List<String> getMonthsBetween(String startMonthString, String endMonthString){
        List<String> monthsList = new ArrayList<>();
        // 解析开始和结束月份字符串
        LocalDate startMonth = LocalDate.parse(startMonthString+"-01", DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        LocalDate endMonth = LocalDate.parse(endMonthString+"-01", DateTimeFormatter.ofPattern("yyyy-MM-dd"));

        // 通过YearMonth简化月份迭代
        YearMonth startYearMonth = YearMonth.from(startMonth);
        YearMonth endYearMonth = YearMonth.from(endMonth);

        // 迭代月份
        while (!startYearMonth.isAfter(endYearMonth)) {
            // 获取当前月份的字符串表示
            String monthString = startYearMonth.format(DateTimeFormatter.ofPattern("yyyy-MM"));
            monthsList.add(monthString);
            // 移动到下一个月
            startYearMonth = startYearMonth.plusMonths(1);
        }
        return monthsList;
    }

    /**
     * Returns the monthly quote money for 建设/尾工 projects, meaning 收入合同 rows with account title
     * 540701 whose AccDocDate starts with the month's digits, wrapped under the key "records".
     * When no projects are found, the month-to-zero map is returned directly, not wrapped.
     */
    @Override
    public CommonResponse<Map<String, Map<String, BigDecimal>>> invoiceCountData(String range, String dateIn, Long orgId,String startDate, String endDate) {
        Map<String, Map<String, BigDecimal>> map = new HashMap<>();
        String projectStatus = null;
        String year = null;
        if (ProjectSurveyEnum.RANGE_BUILDING.getCode().equals(range)) {
            projectStatus = "1";
        }
        if (ProjectSurveyEnum.THISYEAR.getCode().equals(dateIn)) {
            year = EJCDateUtil.getYear() + "";
        }
        if (orgId == null) {
            orgId = 1623548201493598209L;
        }
        List<PortalProjectInfoEntity> queryList = getPortalProjectInfoByOrgId(orgId, true);
        String startMonthString = startDate;
        String endMonthString = endDate;
        List<String> monthsBetween = getMonthsBetween(startMonthString, endMonthString);
        Map resultMap = new LinkedHashMap();
        if (CollectionUtils.isEmpty(queryList)) {
            for(String monthDate: monthsBetween){
                resultMap.put(monthDate, BigDecimal.ZERO);
            }
            return CommonResponse.success(resultMap);
        }
        List<Long> orgIds = queryList.stream().map(PortalProjectInfoEntity::getProjectId).collect(Collectors.toList());
        List<String> orgCodes = queryList.stream().map(PortalProjectInfoEntity::getJtCode).collect(Collectors.toList());
        // The finance rows are fetched once and rescanned for each month, with the same prefix
        // matching on AccDocDate as in collectionAmount.
        List<Map<String, Object>> blocCwData = mapper.getBlocCwData(orgCodes, "收入合同", 2);
        for (String s : monthsBetween) {
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> blocMap : blocCwData) {
                Object desc45 = blocMap.get("DESC45");
                Object desc14 = blocMap.get("DESC14");
                Object partnerCode = blocMap.get("PartnerCode");
                Object accTitleCode = blocMap.get("AccTitleCode");
                if (desc45 != null && desc14 != null && accTitleCode != null) {
                    if (blocMap.get("EntryAmount") != null) {
                        if ("收入合同".equals(desc45.toString()) && accTitleCode.toString().equals("540701")) {
                            BigDecimal entryAmount = new BigDecimal(blocMap.get("EntryAmount").toString());
                            if(blocMap.get("AccDocDate") != null && blocMap.get("AccDocDate").toString().startsWith(s.replaceAll("-",""))){
                                total =  total.add(entryAmount);
                            }
                        }
                    }
                }
            }
            resultMap.put(s, total);
        }
        map.put("records", resultMap);
        return CommonResponse.success("查询数据成功！", map);
    }

    /**
     * Builds a capital-and-production tree for a fixed org id, shaped like materialStatistics. If
     * that org is a unit of any row, its per-project list comes back. type "1" or "2" returns the
     * units of the company at position 1 or 2. Any other value returns a root over the three
     * companies. Rates are production total against cb contract money, computed with
     * ComputeUtil.bigDecimalPercent and 2 as the last argument.
     */
    @Override
    public ProjectProductionValueVO getCapitalAndProductions(String type) {
        Long orgId = 1623548201493598209L;
        ProjectProductionValueVO projectProductionValueVO = new ProjectProductionValueVO();
        List<String> projectStates = new ArrayList<>();
        CommonResponse<List<DefdocDetailVO>> drwgrpTypeDefdoc = defdocApi.getDefDocByDefCode("project_info_project_state");
        if (drwgrpTypeDefdoc.isSuccess() && CollectionUtils.isNotEmpty(drwgrpTypeDefdoc.getData())) {
            projectStates = drwgrpTypeDefdoc.getData().stream().filter(a -> a.getName().equals("建设") || a.getName().equals("尾工")).map(DefdocDetailVO::getInnerCode).collect(Collectors.toList());
        }
        //获取集团下的三级单位
        List<CompanysInfoEntity> parentCompanyInfo1 = mapper.getParentCompanyInfo();

        QueryParam param = new QueryParam();
        param.getParams().put("statistics", new Parameter("eq", 1));
        param.getParams().put("projectState", new Parameter("in", projectStates));
        List<PortalProjectInfoEntity> queryList = portalProjectInfoService.queryList(param);
        Map<Long, List<PortalProjectInfoEntity>> listMap = queryList.stream().collect(Collectors.groupingBy(PortalProjectInfoEntity::getOrgTypeId));
        // Plain get, so this list is null when company 0 has no rows. The check below then returns
        // an empty VO before any branch runs.
        List<PortalProjectInfoEntity> companyInfosOne = listMap.get(parentCompanyInfo1.get(0).getId());
        List<PortalProjectInfoEntity> companyInfosTwo = listMap.getOrDefault(parentCompanyInfo1.get(1).getId(), new ArrayList<>());
        List<PortalProjectInfoEntity> companyInfosThree = listMap.getOrDefault(parentCompanyInfo1.get(2).getId(), new ArrayList<>());

        List<ProjectProductionValueVO> companyIdsListOne = new ArrayList<>();
        List<ProjectProductionValueVO> companyIdsListTwo = new ArrayList<>();
        List<ProjectProductionValueVO> companyIdsListThree = new ArrayList<>();

        //列表 下级的数据
        if (CollectionUtils.isEmpty(companyInfosOne)) {
            return projectProductionValueVO;
        }
        List<Long> collectUnitId = queryList.stream().map(PortalProjectInfoEntity::getUnitId).collect(Collectors.toList());
        // Distinct, non-empty group codes of all rows, used to filter the bloc contract totals.
        List<String> orgCodes = queryList.stream().map(PortalProjectInfoEntity::getJtCode).filter(e -> e != null && !"".equals(e)).distinct().collect(Collectors.toList());
        if (collectUnitId.contains(orgId)) {
            queryList = queryList.stream().filter(a -> orgId.equals(a.getUnitId())).collect(Collectors.toList());
            List<ProjectProductionValueVO> unitChildrenList = new ArrayList<>();
            ProjectProductionValueVO unitVo = new ProjectProductionValueVO();
            queryList.forEach(e -> {
                // The mapper must return a row for each project, because its fields are set
                // directly. The rate is computed from the mapper's cb money before the bloc totals
                // below overwrite it.
                ProjectProductionValueVO c1 = mapper.getCapitalAndProductiony(e.getProjectId(), 5);
                c1.setProductionRate(ComputeUtil.bigDecimalPercent(c1.getProductionTotal(), c1.getCbContractMoney(), 2));
                c1.setSequence(e.getSequence());
                c1.setCode(e.getCode());
                unitChildrenList.add(c1);
            });
            List<Map<String, Object>> blocCbContractTotal = mapper.getBlocContractTotal(null, null, "收入合同", "建设工程合同", orgCodes);
            List<Map<String, Object>> blocFbContractTotal = mapper.getBlocContractTotal(null, null, "支出合同", "建设工程合同", orgCodes);
            // Each child's cb fields take the 收入合同 totals and its fb fields the 支出合同 totals, for
            // the group code of the row that has the same code. Every row's code must be non-null
            // for the equals call. Fields with no matching total are set to zero, so each child
            // ends with non-null counts and amounts.
            for (ProjectProductionValueVO productionValueVO : unitChildrenList) {
                boolean cbFlag = false;
                boolean fbFlag = false;
                String code = productionValueVO.getCode();
                for (PortalProjectInfoEntity entity : queryList) {
                    if (entity.getCode().equals(code)) {
                        for (Map<String, Object> blocMap : blocCbContractTotal) {
                            Object orgCode = blocMap.get("orgCode");
                            if (orgCode != null) {
                                if (orgCode.toString().equals(entity.getJtCode())) {
                                    Object contractMny = blocMap.get("contractMny");
                                    Object controctCount = blocMap.get("controctCount");
                                    // If several totals match, the last one wins. controctCount
                                    // must parse as a long, and contractMny as a BigDecimal.
                                    productionValueVO.setCbContractNum(controctCount == null ? 0L : Long.parseLong(controctCount.toString()));
                                    productionValueVO.setCbContractMoney(contractMny == null ? BigDecimal.ZERO : new BigDecimal(contractMny.toString()));
                                    cbFlag = true;
                                }
                            }
                        }
                        for (Map<String, Object> blocMap : blocFbContractTotal) {
                            Object orgCode = blocMap.get("orgCode");
                            if (orgCode != null) {
                                if (orgCode.toString().equals(entity.getJtCode())) {
                                    Object contractMny = blocMap.get("contractMny");
                                    Object controctCount = blocMap.get("controctCount");
                                    productionValueVO.setFbContractNum(controctCount == null ? 0L : Long.parseLong(controctCount.toString()));
                                    productionValueVO.setFbContractMoney(contractMny == null ? BigDecimal.ZERO : new BigDecimal(contractMny.toString()));
                                    fbFlag = true;
                                }
                            }
                        }
                    }
                }
                if (cbFlag == false) {
                    productionValueVO.setCbContractMoney(BigDecimal.ZERO);
                    productionValueVO.setCbContractNum(0L);
                }
                if (fbFlag == false) {
                    productionValueVO.setFbContractMoney(BigDecimal.ZERO);
                    productionValueVO.setFbContractNum(0L);
                }
            }
            unitChildrenList.sort(Comparator.comparing(ProjectProductionValueVO::getName));
            unitChildrenList.sort(Comparator.nullsLast(Comparator.comparing(vo -> vo.getCode() == null ? "" : vo.getCode())));
            unitChildrenList.sort(Comparator.nullsLast(Comparator.comparing(vo -> vo.getSequence() == null ? Integer.MAX_VALUE : vo.getSequence())));
            // A unit whose id equals its own org type id is treated as a company and read with
            // getCapitalAndProductionb. Other units are read with getCapitalAndProductions. In
            // both cases the unit's cb and fb figures are then replaced by the sums over its
            // children.
            if (queryList.get(0).getUnitId().equals(queryList.get(0).getOrgTypeId())) {
                unitVo = mapper.getCapitalAndProductionb(queryList.get(0).getUnitId(), 3, projectStates);
                // The rate uses the mapper's cb money and is not recomputed after the cb amount is
                // replaced by the children's sum below.
                unitVo.setProductionRate(ComputeUtil.bigDecimalPercent(unitVo.getProductionTotal(), unitVo.getCbContractMoney(), 2));
                unitVo.setChildren(unitChildrenList);

                BigDecimal cbContractMoneyTotal = BigDecimal.ZERO;
                BigDecimal fbContractMoneyTotal = BigDecimal.ZERO;
                Long cbContractNumTotal = 0L;
                Long fbContractNumTotal = 0L;
                for (ProjectProductionValueVO productionValueVO : unitChildrenList) {
                    BigDecimal cbContractMoney = productionValueVO.getCbContractMoney();
                    BigDecimal fbContractMoney = productionValueVO.getFbContractMoney();
                    if (cbContractMoney == null) {
                        cbContractMoney = BigDecimal.ZERO;
                    }
                    if (fbContractMoney == null) {
                        fbContractMoney = BigDecimal.ZERO;
                    }
                    Long cbContractNum = productionValueVO.getCbContractNum();
                    Long fbContractNum = productionValueVO.getFbContractNum();
                    cbContractMoneyTotal = cbContractMoneyTotal.add(cbContractMoney);
                    fbContractMoneyTotal = fbContractMoneyTotal.add(fbContractMoney);
                    // The counts were set on every child by the matching loop above, so these Long
                    // additions do not meet a null.
                    cbContractNumTotal = cbContractNumTotal + cbContractNum;
                    fbContractNumTotal = fbContractNumTotal + fbContractNum;
                }
                unitVo.setCbContractNum(cbContractNumTotal);
                unitVo.setFbContractNum(fbContractNumTotal);
                unitVo.setCbContractMoney(cbContractMoneyTotal);
                unitVo.setFbContractMoney(fbContractMoneyTotal);

                return unitVo;
            }
            unitVo = mapper.getCapitalAndProductions(queryList.get(0).getUnitId(), 3, projectStates);
            unitVo.setProductionRate(ComputeUtil.bigDecimalPercent(unitVo.getProductionTotal(), unitVo.getCbContractMoney(), 2));
            unitVo.setChildren(unitChildrenList);

            BigDecimal cbContractMoneyTotal = BigDecimal.ZERO;
            BigDecimal fbContractMoneyTotal = BigDecimal.ZERO;
            Long cbContractNumTotal = 0L;
            Long fbContractNumTotal = 0L;
            for (ProjectProductionValueVO productionValueVO : unitChildrenList) {
                BigDecimal cbContractMoney = productionValueVO.getCbContractMoney();
                BigDecimal fbContractMoney = productionValueVO.getFbContractMoney();
                if (cbContractMoney == null) {
                    cbContractMoney = BigDecimal.ZERO;
                }
                if (fbContractMoney == null) {
                    fbContractMoney = BigDecimal.ZERO;
                }
                Long cbContractNum = productionValueVO.getCbContractNum();
                Long fbContractNum = productionValueVO.getFbContractNum();
                cbContractMoneyTotal = cbContractMoneyTotal.add(cbContractMoney);
                fbContractMoneyTotal = fbContractMoneyTotal.add(fbContractMoney);
                cbContractNumTotal = cbContractNumTotal + cbContractNum;
                fbContractNumTotal = fbContractNumTotal + fbContractNum;
            }
            unitVo.setCbContractNum(cbContractNumTotal);
            unitVo.setFbContractNum(fbContractNumTotal);
            unitVo.setCbContractMoney(cbContractMoneyTotal);
            unitVo.setFbContractMoney(fbContractMoneyTotal);
            return unitVo;
        }

        // Type "1" groups the company 1 rows by unit id. Units are read with
        // getCapitalAndProductions, projects with getCapitalAndProductiony, and the root with
        // getCapitalAndProductionb on the company id. These children keep their mapper values,
        // with no bloc override.
        if ("1".equals(type)) {
            Map<Long, List<PortalProjectInfoEntity>> mapList = companyInfosTwo.stream().collect(Collectors.groupingBy(PortalProjectInfoEntity::getUnitId));
            List<String> finalProjectStates = projectStates;
            mapList.forEach((key, value) -> {
                List<ProjectProductionValueVO> unitChildrenList = new ArrayList<>();
                ProjectProductionValueVO unitVo = new ProjectProductionValueVO();
                value.forEach(e -> {
                    ProjectProductionValueVO c1 = mapper.getCapitalAndProductiony(e.getProjectId(), 5);
                    c1.setProductionRate(ComputeUtil.bigDecimalPercent(c1.getProductionTotal(), c1.getCbContractMoney(), 2));
                    c1.setSequence(e.getSequence());
                    c1.setCode(e.getCode());
                    unitChildrenList.add(c1);
                });
                unitChildrenList.sort(Comparator.comparing(ProjectProductionValueVO::getName));
                unitChildrenList.sort(Comparator.nullsLast(Comparator.comparing(vo -> vo.getCode() == null ? "" : vo.getCode())));
                unitChildrenList.sort(Comparator.nullsLast(Comparator.comparing(vo -> vo.getSequence() == null ? Integer.MAX_VALUE : vo.getSequence())));
                unitVo = mapper.getCapitalAndProductions(key, 3, finalProjectStates);
                unitVo.setProductionRate(ComputeUtil.bigDecimalPercent(unitVo.getProductionTotal(), unitVo.getCbContractMoney(), 2));
                unitVo.setChildren(unitChildrenList);
                companyIdsListTwo.add(unitVo);
            });
            ProjectProductionValueVO capitalAndProductionb = mapper.getCapitalAndProductionb(parentCompanyInfo1.get(1).getId(), 3, projectStates);
            capitalAndProductionb.setProductionRate(ComputeUtil.bigDecimalPercent(capitalAndProductionb.getProductionTotal(), capitalAndProductionb.getCbContractMoney(), 2));
            capitalAndProductionb.setName("示例分支一");
            companyIdsListTwo.sort(Comparator.comparing(ProjectProductionValueVO::getName));
            capitalAndProductionb.setChildren(companyIdsListTwo);
            return capitalAndProductionb;
        }


        // Type "2" repeats the type "1" steps for the company at position 2.
        if ("2".equals(type)) {
            Map<Long, List<PortalProjectInfoEntity>> mapList = companyInfosThree.stream().collect(Collectors.groupingBy(PortalProjectInfoEntity::getUnitId));
            List<String> finalProjectStates1 = projectStates;
            mapList.forEach((key, value) -> {
                List<ProjectProductionValueVO> unitChildrenList = new ArrayList<>();
                ProjectProductionValueVO unitVo = new ProjectProductionValueVO();
                value.forEach(e -> {
                    ProjectProductionValueVO c1 = mapper.getCapitalAndProductiony(e.getProjectId(), 5);
                    c1.setProductionRate(ComputeUtil.bigDecimalPercent(c1.getProductionTotal(), c1.getCbContractMoney(), 2));
                    c1.setSequence(e.getSequence());
                    c1.setCode(e.getCode());
                    unitChildrenList.add(c1);
                });
                unitChildrenList.sort(Comparator.comparing(ProjectProductionValueVO::getName));
                unitChildrenList.sort(Comparator.nullsLast(Comparator.comparing(vo -> vo.getCode() == null ? "" : vo.getCode())));
                unitChildrenList.sort(Comparator.nullsLast(Comparator.comparing(vo -> vo.getSequence() == null ? Integer.MAX_VALUE : vo.getSequence())));
                unitVo = mapper.getCapitalAndProductions(key, 3, finalProjectStates1);
                unitVo.setProductionRate(ComputeUtil.bigDecimalPercent(unitVo.getProductionTotal(), unitVo.getCbContractMoney(), 2));
                unitVo.setChildren(unitChildrenList);
                companyIdsListThree.add(unitVo);
            });
            ProjectProductionValueVO capitalAndProductionb = mapper.getCapitalAndProductionb(parentCompanyInfo1.get(2).getId(), 3, projectStates);
            capitalAndProductionb.setProductionRate(ComputeUtil.bigDecimalPercent(capitalAndProductionb.getProductionTotal(), capitalAndProductionb.getCbContractMoney(), 2));
            capitalAndProductionb.setName("示例分支二");
            companyIdsListThree.sort(Comparator.comparing(ProjectProductionValueVO::getName));
            capitalAndProductionb.setChildren(companyIdsListThree);
            return capitalAndProductionb;
        }

        List<Long> orgIds = companyInfosOne.stream().map(PortalProjectInfoEntity::getProjectId).distinct().collect(Collectors.toList());
        // Company 0 children are per-project mapper rows with their own rates, sequence and code.
        // Unlike the single-unit path, no bloc totals replace their cb and fb figures.
        companyInfosOne.forEach(e -> {
            ProjectProductionValueVO c1 = mapper.getCapitalAndProductiony(e.getProjectId(), 5);
            c1.setProductionRate(ComputeUtil.bigDecimalPercent(c1.getProductionTotal(), c1.getCbContractMoney(), 2));
            c1.setSequence(e.getSequence());
            c1.setCode(e.getCode());
            companyIdsListOne.add(c1);
        });

        List<Map<String, Object>> blocCbContractTotal = mapper.getBlocContractTotal(null, null, "收入合同", "建设工程合同", orgCodes);
        List<Map<String, Object>> blocFbContractTotal = mapper.getBlocContractTotal(null, null, "支出合同", "建设工程合同", orgCodes);

        // Company 1 children are one row per distinct unit id, read with 5 as the level argument.
        // Company 2 gets the same treatment below.
        orgIds = companyInfosTwo.stream().map(PortalProjectInfoEntity::getUnitId).distinct().collect(Collectors.toList());
        List<String> finalProjectStates2 = projectStates;
        orgIds.forEach(e -> {
            ProjectProductionValueVO c2 = mapper.getCapitalAndProductions(e, 5, finalProjectStates2);
            c2.setProductionRate(ComputeUtil.bigDecimalPercent(c2.getProductionTotal(), c2.getCbContractMoney(), 2));
            companyIdsListTwo.add(c2);
        });
        orgIds = companyInfosThree.stream().map(PortalProjectInfoEntity::getUnitId).distinct().collect(Collectors.toList());
        List<String> finalProjectStates3 = projectStates;
        orgIds.forEach(e -> {
            ProjectProductionValueVO c3 = mapper.getCapitalAndProductions(e, 5, finalProjectStates3);
            c3.setProductionRate(ComputeUtil.bigDecimalPercent(c3.getProductionTotal(), c3.getCbContractMoney(), 2));
            companyIdsListThree.add(c3);
        });
        List list = new ArrayList();
        // A company is linked to its list through the org type id the lists were grouped by, so a
        // company without project rows still gets its node. A company in getParentCompanyInfo
        // that matches none of the three is left out of the children.
        Long parentId1 = companyInfosOne.get(0).getOrgTypeId();
        // Companies 1 and 2 are identified by their position in getParentCompanyInfo. Company 0 is
        // identified through its rows.
        Long parentId2 = parentCompanyInfo1.get(1).getId();
        Long parentId3 = parentCompanyInfo1.get(2).getId();
        for (CompanysInfoEntity companysInfoEntity : parentCompanyInfo1) {
            Long companyId = companysInfoEntity.getId();
            // Each company node is read with getCapitalAndProductionb, using 3 as the level
            // argument and the state filter, before its children are attached.
            ProjectProductionValueVO capitalAndProductions = mapper.getCapitalAndProductionb(companyId, 3, projectStates);
            capitalAndProductions.setProductionRate(ComputeUtil.bigDecimalPercent(capitalAndProductions.getProductionTotal(), capitalAndProductions.getCbContractMoney(), 2));
            if (companyId.toString().equals(parentId1.toString())) {
                // Only company 0's node gets a project count, equal to its row count, so a project
                // listed twice counts twice.
                capitalAndProductions.setProjectNum((long) companyInfosOne.size());
                companyIdsListOne.sort(Comparator.comparing(ProjectProductionValueVO::getName));
                companyIdsListOne.sort(Comparator.nullsLast(Comparator.comparing(vo -> vo.getCode() == null ? "" : vo.getCode())));
                companyIdsListOne.sort(Comparator.nullsLast(Comparator.comparing(vo -> vo.getSequence() == null ? Integer.MAX_VALUE : vo.getSequence())));
                capitalAndProductions.setChildren(companyIdsListOne);
                list.add(capitalAndProductions);
            } else if (companyId.toString().equals(parentId2.toString())) {
                companyIdsListTwo.sort(Comparator.comparing(ProjectProductionValueVO::getName));
                capitalAndProductions.setChildren(companyIdsListTwo);
                list.add(capitalAndProductions);
            } else if (companyId.toString().equals(parentId3.toString())) {
                companyIdsListThree.sort(Comparator.comparing(ProjectProductionValueVO::getName));
                capitalAndProductions.setChildren(companyIdsListThree);
                list.add(capitalAndProductions);
            }
        }
        // The root takes the first row of getCapitalAndProduction, so that query must return at
        // least one row. Its children are the company nodes in getParentCompanyInfo order.
        List<ProjectProductionValueVO> capitalAndProduction = mapper.getCapitalAndProduction(projectStates);
        projectProductionValueVO = capitalAndProduction.get(0);
        projectProductionValueVO.setProductionRate(ComputeUtil.bigDecimalPercent(projectProductionValueVO.getProductionTotal(), projectProductionValueVO.getCbContractMoney(), 2));
        projectProductionValueVO.setName("示例单位");
        projectProductionValueVO.setChildren(list);
        return projectProductionValueVO;
    }
}
