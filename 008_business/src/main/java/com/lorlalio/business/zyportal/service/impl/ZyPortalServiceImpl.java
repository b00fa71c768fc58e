/*
 * Builds the JSON payloads for a portal dashboard. They cover headline project counts and money
 * totals, six-month production and performance-rate series, per-company and per-sector charts,
 * schedule-lag buckets, cost breakdowns, and a region map with top-10 rankings. Each public method
 * first resolves an organization scope through the org API, either the current org's children or a
 * group root plus its type-2 direct children from getOrgMap. It then turns the time and status
 * arguments into mapper parameters through getYear, getYearMonth and parseStatusList, runs one or
 * more ZyPortalMapper queries, and folds the rows into per-org or per-region accumulators. Most
 * per-company charts credit a row to a company when that company's id occurs in the inner code of
 * the row's organization. getPerformance and getPerformanceLine hand their counting queries to
 * PerformanceCallable tasks on thread pools created for the call.
 */
package com.lorlalio.business.zyportal.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.income.bean.ProductionEntity;
import com.lorlalio.business.income.consts.ProjectSurveyEnum;
import com.lorlalio.business.income.utils.AddressResolutionUtil;
import com.lorlalio.business.income.vo.ProjectCountVO;
import com.lorlalio.business.income.vo.ProjectDataVO;
import com.lorlalio.business.income.vo.ProjectVo;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.business.zyportal.mapper.ZyPortalMapper;
import com.lorlalio.business.zyportal.service.IZyPortalService;
import com.lorlalio.business.zyportal.vo.PortalVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name zyPortalService. All per-request data lives in method locals, so
 * the only instance state is the injected collaborators and the configured database type.
 */
@Service("zyPortalService")
public class ZyPortalServiceImpl implements IZyPortalService {

    /**
     * Instance logger named after the runtime class. It records month window bounds, unmatched
     * project statuses, the averaged duration value and errors from the thread pools.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Database type read from configuration, defaulting to mysql when the property is absent. It
     * is put into the mapper parameter maps as dbType by getProjectInfo and getProductionCapacity
     * only.
     */
    @Value("${database.dbtype:mysql}")
    private String dbType;
    /**
     * Source of every organization lookup here: children of one org, children of a list of
     * parents, orgs by type for a tenant, and direct children of a root.
     */
    @Autowired
    private IOrgApi orgApi;
    /**
     * Supplies the defdoc entries that define business sectors, read only through
     * getBusinessSegmentDefdoc.
     */
    @Autowired
    private IDefdocApi defdocApi;
    /**
     * Every count, sum and row list used by the charts comes from this mapper, always through a
     * freshly built parameter map.
     */
    @Autowired
    private ZyPortalMapper zyPortalMapper;

    /**
     * Returns headline figures for the current org's children: a project count per status code,
     * the total count, contract money, internal contract money, internal cost, total cost and the
     * derived project cost. Each figure is a separate mapper call with its own parameter map, so a
     * change to the time filter has to be made in every block. A time of thisAndLastYear sends
     * both a year and a lastYear key. Any other non-blank time sends one value from getYear.
     */
    @Override
    public JSONObject getProjectInfo(String time) {
        JSONObject result = new JSONObject();
        // The scope is the child orgs of the current invocation org. getData() is read without a
        // success check, unlike the calls wrapped by getRespData further down.
        List<Long> orgIdList = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(OrgVO::getId).collect(Collectors.toList());
        String queryYear = null;
        String queryLastYear = null;
        // Both years are resolved once here and reused by every block below. The isNotBlank test
        // is already implied by the equals comparison, so only the exact string thisAndLastYear
        // sets them.
        if (StringUtils.isNotBlank(time) && "thisAndLastYear".equals(time)) {
            queryYear = getYear("thisYear");
            queryLastYear = getYear("lastYear");
        }

        Map<String, Object> params = new HashMap<>();
        params.put("orgIdList", orgIdList);
        // Only this first count carries the thisYear key. It also falls back to the current year
        // when time is blank, whereas every later query then receives no year key at all. A blank
        // time therefore gives a current-year first count next to status counts without a year
        // filter.
        params.put("thisYear", "thisYear");
        params.put("dbType", dbType);
        if (StringUtils.isNotBlank(time)) {
            if ("thisAndLastYear".equals(time)) {
                params.put("year", queryYear);
                params.put("lastYear", queryLastYear);
            } else {
                // A non-blank time that is not thisAndLastYear goes through getYear, so it may
                // become a four-digit year or a yyyy-MM month string depending on the code passed.
                String year = getYear(time);
                params.put("year", year);
            }
        } else {
            String year = getYear("thisYear");
            params.put("year", year);
        }
        // The Integer from the mapper is stored as-is, so a null count reaches the JSON as null,
        // unlike the money figures below, which are replaced by zero.
        Integer thisYearProjectNum = zyPortalMapper.getProjectNum(params);
        result.put("thisYearProjectNum", thisYearProjectNum);
        Map<String, Object> params2 = new HashMap<>();
        params2.put("orgIdList", orgIdList);
        // Status code 1 is reported as notStartedProjectNum. Codes 2, 5, 3, 4 and 6 follow the
        // same pattern under buildProjectNum, acceptanceProjectNum, finishProjectNum,
        // stopProjectNum and settlementProjectNum.
        params2.put("statusList", Arrays.asList("1"));
        params2.put("dbType", dbType);
        if (StringUtils.isNotBlank(time)) {
            if ("thisAndLastYear".equals(time)) {
                params2.put("year", queryYear);
                params2.put("lastYear", queryLastYear);
            } else {
                String year = getYear(time);
                params2.put("year", year);
            }
        }
        // The same mapper method serves every count; only the statusList and year keys differ
        // between the parameter maps.
        Integer notStartedProjectNum = zyPortalMapper.getProjectNum(params2);
        result.put("notStartedProjectNum", notStartedProjectNum);
        Map<String, Object> params3 = new HashMap<>();
        params3.put("orgIdList", orgIdList);
        params3.put("statusList", Arrays.asList("2"));
        params3.put("dbType", dbType);
        if (StringUtils.isNotBlank(time)) {
            if ("thisAndLastYear".equals(time)) {
                params3.put("year", queryYear);
                params3.put("lastYear", queryLastYear);
            } else {
                String year = getYear(time);
                params3.put("year", year);
            }
        }
        Integer buildProjectNum = zyPortalMapper.getProjectNum(params3);
        result.put("buildProjectNum", buildProjectNum);
        Map<String, Object> params4 = new HashMap<>();
        params4.put("orgIdList", orgIdList);
        params4.put("statusList", Arrays.asList("5"));
        params4.put("dbType", dbType);
        if (StringUtils.isNotBlank(time)) {
            if ("thisAndLastYear".equals(time)) {
                params4.put("year", queryYear);
                params4.put("lastYear", queryLastYear);
            } else {
                String year = getYear(time);
                params4.put("year", year);
            }
        }
        Integer acceptanceProjectNum = zyPortalMapper.getProjectNum(params4);
        result.put("acceptanceProjectNum", acceptanceProjectNum);
        Map<String, Object> params5 = new HashMap<>();
        params5.put("orgIdList", orgIdList);
        params5.put("statusList", Arrays.asList("3"));
        params5.put("dbType", dbType);
        if (StringUtils.isNotBlank(time)) {
            if ("thisAndLastYear".equals(time)) {
                params5.put("year", queryYear);
                params5.put("lastYear", queryLastYear);
            } else {
                String year = getYear(time);
                params5.put("year", year);
            }
        }
        Integer finishProjectNum = zyPortalMapper.getProjectNum(params5);
        result.put("finishProjectNum", finishProjectNum);
        Map<String, Object> params6 = new HashMap<>();
        params6.put("orgIdList", orgIdList);
        params6.put("statusList", Arrays.asList("4"));
        params6.put("dbType", dbType);
        if (StringUtils.isNotBlank(time)) {
            if ("thisAndLastYear".equals(time)) {
                params6.put("year", queryYear);
                params6.put("lastYear", queryLastYear);
            } else {
                String year = getYear(time);
                params6.put("year", year);
            }
        }
        Integer stopProjectNum = zyPortalMapper.getProjectNum(params6);
        result.put("stopProjectNum", stopProjectNum);

        // Status 6 feeds settlementProjectNum; the numbering of these blocks does not follow the
        // status codes, so match blocks by their statusList value.
        Map<String, Object> params61 = new HashMap<>();
        params61.put("orgIdList", orgIdList);
        params61.put("statusList", Arrays.asList("6"));
        params61.put("dbType", dbType);
        if (StringUtils.isNotBlank(time)) {
            if ("thisAndLastYear".equals(time)) {
                params61.put("year", queryYear);
                params61.put("lastYear", queryLastYear);
            } else {
                String year = getYear(time);
                params61.put("year", year);
            }
        }
        Integer settlementProjectNum = zyPortalMapper.getProjectNum(params61);
        result.put("settlementProjectNum", settlementProjectNum);

        // No statusList key here, so this count spans all statuses under the same year filter.
        Map<String, Object> params7 = new HashMap<>();
        params7.put("orgIdList", orgIdList);
        params7.put("dbType", dbType);
        if (StringUtils.isNotBlank(time)) {
            if ("thisAndLastYear".equals(time)) {
                params7.put("year", queryYear);
                params7.put("lastYear", queryLastYear);
            } else {
                String year = getYear(time);
                params7.put("year", year);
            }
        }
        Integer allProjectNum = zyPortalMapper.getProjectNum(params7);
        result.put("allProjectNum", allProjectNum);
        // This map has the same keys as params7 but feeds the contract-money sum rather than the
        // count.
        Map<String, Object> params8 = new HashMap<>();
        params8.put("orgIdList", orgIdList);
        params8.put("dbType", dbType);
        if (StringUtils.isNotBlank(time)) {
            if ("thisAndLastYear".equals(time)) {
                params8.put("year", queryYear);
                params8.put("lastYear", queryLastYear);
            } else {
                String year = getYear(time);
                params8.put("year", year);
            }
        }
        BigDecimal allContractMoney = zyPortalMapper.getProjectContractMoney(params8);
        // A null sum, as when no rows match, becomes zero, so the subtraction and addition for
        // projectCost never meet a null.
        if (allContractMoney == null) {
            allContractMoney = new BigDecimal(0);
        }
        result.put("allContractMoney", allContractMoney);
        Map<String, Object> params9 = new HashMap<>();
        params9.put("orgIdList", orgIdList);
        params9.put("dbType", dbType);
        // The internalDelegation key carries a fixed marker string. params9 and params10 hold
        // identical keys: one feeds the contract-money sum and the other the cost sum, both
        // limited to internally delegated projects.
        params9.put("internalDelegation", "\u662f");
        if (StringUtils.isNotBlank(time)) {
            if ("thisAndLastYear".equals(time)) {
                params9.put("year", queryYear);
                params9.put("lastYear", queryLastYear);
            } else {
                String year = getYear(time);
                params9.put("year", year);
            }
        }
        BigDecimal internalContractMoney = zyPortalMapper.getProjectContractMoney(params9);
        if (internalContractMoney == null) {
            internalContractMoney = new BigDecimal(0);
        }
        result.put("internalContractMoney", internalContractMoney);
        Map<String, Object> params10 = new HashMap<>();
        params10.put("orgIdList", orgIdList);
        params10.put("dbType", dbType);
        params10.put("internalDelegation", "\u662f");
        if (StringUtils.isNotBlank(time)) {
            if ("thisAndLastYear".equals(time)) {
                params10.put("year", queryYear);
                params10.put("lastYear", queryLastYear);
            } else {
                String year = getYear(time);
                params10.put("year", year);
            }
        }
        // Internal cost uses the cost query with the internal marker; null again becomes zero.
        BigDecimal internalCost = zyPortalMapper.getProjectCostMoney(params10);
        if (internalCost == null) {
            internalCost = new BigDecimal(0);
        }
        result.put("internalCost", internalCost);
        Map<String, Object> params11 = new HashMap<>();
        params11.put("orgIdList", orgIdList);
        params11.put("dbType", dbType);
        if (StringUtils.isNotBlank(time)) {
            if ("thisAndLastYear".equals(time)) {
                params11.put("year", queryYear);
                params11.put("lastYear", queryLastYear);
            } else {
                String year = getYear(time);
                params11.put("year", year);
            }
        }
        // Total cost is the cost query without the internal marker, so it includes the internal
        // portion.
        BigDecimal allCost = zyPortalMapper.getProjectCostMoney(params11);
        if (allCost == null) {
            allCost = new BigDecimal(0);
        }
        result.put("allCost", allCost);
        // project cost = total cost - internal contract amount + internal cost
        BigDecimal projectCost = allCost.subtract(internalContractMoney).add(internalCost);
        result.put("projectCost", projectCost);
        return result;
    }

    /**
     * Produces a six-month production series per company, group root first, summing finish-tax
     * money per yyyy-MM bill code. The month window and the SQL time range are derived from today.
     * Every org in getOrgMap(true) then gets a zeroed slot for each month, so missing months still
     * appear as 0.00. The output has one data array per org and a shared month legend.
     */
    @Override
    public JSONObject getProductionCapacity() {
        logger.info("----------------\u4ea7\u80fd\u7edf\u8ba1start-----------------");
        LinkedHashMap<Long, LinkedHashMap<String, BigDecimal>> resultMap = new LinkedHashMap<>();
        LinkedHashMap<Long, OrgVO> orgMap = getOrgMap(true);
        List<Long> orgIdsList = new ArrayList<>();
        if (orgMap != null && orgMap.size() > 0) {
            for (Long aLong : orgMap.keySet()) {
                orgIdsList.add(aLong);
                // This placeholder map is replaced below once the month keys are known. The put
                // here fixes the org order, because re-putting an existing key in a LinkedHashMap
                // keeps its original position.
                resultMap.put(aLong, new LinkedHashMap<>());

            }
        }
        LocalDate today = LocalDate.now();
        LinkedList<String> monthList = new LinkedList<>();
        LinkedList<String> monthSqlList = new LinkedList<>();
        String beginTime = "";
        String endTime = "";
        // the six months before the current one
        for (int i = 6; i > 0; i--) {
            // i runs from 6 down to 1. On the 10th of month M the lists therefore hold M-6 through
            // M-1 in ascending order, once as two-digit MM labels and once as yyyy-MM keys.
            LocalDate month = today.minusMonths(i);
            monthList.add(month.format(DateTimeFormatter.ofPattern("MM")));
            monthSqlList.add(month.format(DateTimeFormatter.ofPattern("yyyy-MM")));
        }
        // from the 25th on, the window shifts to include the current month
        int dayOfMonth = today.getDayOfMonth();
        if (dayOfMonth >= 25) {
            // Removing the head and appending the current month keeps six entries. On the 26th of
            // month M the window becomes M-5 through M.
            monthList.remove(0);
            String currentMonthStr = today.format(DateTimeFormatter.ofPattern("MM"));
            monthList.add(currentMonthStr);

            monthSqlList.remove(0);
            String currentMonthStr1 = today.format(DateTimeFormatter.ofPattern("yyyy-MM"));
            monthSqlList.add(currentMonthStr1);

            // minusMonths(-1) moves one month forward, so on or after the 25th the end bound is
            // midnight on the first day of the next month and the current month is included.
            LocalDate nextMonth = today.minusMonths(-1);
            String nextMonthStr = nextMonth.format(DateTimeFormatter.ofPattern("yyyy-MM"));
            endTime = nextMonthStr + "-01 00:00:00";
        } else {
            String currentMonthStr1 = today.format(DateTimeFormatter.ofPattern("yyyy-MM"));
            // Before the 25th the range ends at midnight on the first of the current month, which
            // leaves the current month's bills outside the query.
            endTime = currentMonthStr1 + "-01 00:00:00";
        }
        // The begin bound is midnight on the first day of the oldest month still in the window,
        // read after any shift so it matches the first chart point.
        beginTime = monthSqlList.get(0) + "-01 00:00:00";
        logger.info("-----------beginTime:{},endTime:{}", beginTime, endTime);

        LinkedList<String> legendData = new LinkedList<>();
        for (String month : monthList) {
            // Legend labels are the two-digit month numbers with a fixed suffix appended, in the
            // same order as the yyyy-MM keys, so label i describes data point i.
            legendData.add(month + "\u6708");
        }
        // Each org's month map is keyed by the yyyy-MM strings in window order. Its values() later
        // becomes the data array, so the order of monthSqlList is the order of the chart points.
        for (Long orgId : resultMap.keySet()) {
            LinkedHashMap<String, BigDecimal> v = new LinkedHashMap<>();
            for (String month : monthSqlList) {
                v.put(month, new BigDecimal(0));
            }
            resultMap.put(orgId, v);
        }
        List<Long> orgIds = new ArrayList<>();
        Map<Long, String> innerCodeMap = new LinkedHashMap<>();
        // Expands the selected companies to their descendants. The inner codes collected here
        // decide which company each production row belongs to. On a failed response both
        // collections stay empty, every row is then skipped, and the chart shows zeros.
        CommonResponse<List<OrgVO>> orgResponse = orgApi.findChildrenByParentIds(orgIdsList);
        if (orgResponse.isSuccess()) {
            for (OrgVO vo : orgResponse.getData()) {
                orgIds.add(vo.getId());
                innerCodeMap.put(vo.getId(), vo.getInnerCode());
            }
        }
        // A second scope, the current org's children, is sent alongside orgIds under the orgIdList
        // key.
        List<Long> orgIdList = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(OrgVO::getId).collect(Collectors.toList());
        Map<String, Object> paramEfficiency = new HashMap<>();
        paramEfficiency.put("tenantId", InvocationInfoProxy.getTenantid());
        paramEfficiency.put("beginTime", beginTime);
        paramEfficiency.put("endTime", endTime);
        paramEfficiency.put("orgIds", orgIds);
        paramEfficiency.put("dbType", dbType);
        paramEfficiency.put("orgIdList", orgIdList);
        List<ProductionEntity> productionList = zyPortalMapper.getProductionCapacity(paramEfficiency);
        // Rows without a finish amount, or from an org outside the expanded set, are dropped
        // before any matching.
        for (ProductionEntity vo : productionList) {
            if (vo.getFinishTaxMny() == null) {
                continue;
            }
            if (!innerCodeMap.containsKey(vo.getOrgId())) {
                continue;
            }
            String innerCode = innerCodeMap.get(vo.getOrgId());
            for (Long orgId : resultMap.keySet()) {
                // A row is credited to each company whose id, as text, occurs in the row org's
                // inner code, so one row can add to more than one company.
                if (innerCode.contains(orgId + "")) {
                    Map<String, BigDecimal> m = resultMap.get(orgId);
                    for (String month : m.keySet()) {
                        BigDecimal va = m.get(month);
                        // The row's bill code is compared with each yyyy-MM key. A bill code
                        // outside the window matches nothing and adds nothing.
                        if (vo.getBillCode().equals(month)) {
                            va = va.add(vo.getFinishTaxMny());
                            m.put(month, va);
                        }
                    }

                }
            }
        }

        JSONObject jsonObject = new JSONObject();
        JSONArray data = new JSONArray();
        for (Long orgId : resultMap.keySet()) {
            // orgMap and resultMap share the same keys, so the name lookup finds an entry for each
            // org being output.
            String orgName = orgMap.get(orgId).getName();
            JSONObject dataJson = new JSONObject();
            dataJson.put("name", orgName);
            for (String aLong : resultMap.get(orgId).keySet()) {
                BigDecimal d = resultMap.get(orgId).get(aLong);
                // setScale(2, 4) rounds half-up to two decimals, since 4 is the legacy BigDecimal
                // ROUND_HALF_UP constant. The rounded value is written back before values() is
                // copied into the data list.
                d = d.setScale(2, 4);
                resultMap.get(orgId).put(aLong, d);
            }
            dataJson.put("data", new LinkedList<>(resultMap.get(orgId).values()));
            data.add(dataJson);
        }
        jsonObject.put("data", data);
        jsonObject.put("legendData", legendData);
        logger.info("----------------\u4ea7\u80fd\u7edf\u8ba1end-----------------");
        return jsonObject;
    }

    /**
     * Counts projects and sums contract money per top-level business sector. Rows from the mapper
     * carry a child sector id. childParentMap lifts each one to its parent, whose accumulator in
     * reMap was created in advance for every parent that has children. Two arrays come back, one
     * with counts and one with money, both keyed by sector name.
     */
    @Override
    public JSONObject getBusinessSegment(String time, String status) {
        Map<Long, List<Long>> defMap = new HashMap<>();
        Map<Long, DefdocDetailVO> defDetailMap = new HashMap<>();
        // child defdoc id -> parent defdoc id
        Map<Long, Long> childParentMap = new HashMap<>();
        // Fills the three maps in place from the sector defdoc before any query runs.
        getBusinessSegmentDefdoc(defMap, defDetailMap, childParentMap);
        // getRespData throws a BusinessException carrying this message when the org call fails, so
        // a failed lookup aborts the method before any query.
        List<OrgVO> orgVOList = (List<OrgVO>) getRespData(orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "\u67e5\u8be2\u5931\u8d25\uff0c\u83b7\u53d6\u5f53\u524d\u672c\u4e0b\u7ec4\u7ec7\u4fe1\u606f\u5931\u8d25\u3002");
        List<Long> orgIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> orgIds.add(org.getId()));

        Map<String, Object> params = new HashMap<>();
        params.put("tenantId", InvocationInfoProxy.getTenantid());
        params.put("orgIds", orgIds);
        if (StringUtils.isNotBlank(time)) {
            String year = getYear(time);
            params.put("year", year);
        }
        if (StringUtils.isNotBlank(status)) {
            // A comma-separated status such as 1,2 becomes the list [1, 2]. A blank status adds no
            // statusList key at all.
            params.put("statusList", parseStatusList(status));
        }

        List<PortalVO> list = zyPortalMapper.getBusinessSegment(params);
        Map<Long, PortalVO> reMap = new HashMap<>();
        // Each parent id starts with a zero count and zero money, so sectors with no rows still
        // appear with 0.
        for (Long defId : defMap.keySet()) {
            PortalVO vo = new PortalVO();
            vo.setContractMny(new BigDecimal(0));
            vo.setNum(0);
            reMap.put(defId, vo);
        }
        for (PortalVO portalVO : list) {
            // The row id is looked up as a child id, and its parent's accumulator receives the
            // row's count and money, with null row values counted as zero. Example: two child rows
            // with 3 and 4 projects under one parent give that parent 7.
            Long pDefId = childParentMap.get(portalVO.getId());
            PortalVO vo = reMap.get(pDefId);
            Integer num = (vo.getNum() == null ? 0 : vo.getNum()) + (portalVO.getNum() == null ? 0 : portalVO.getNum());
            vo.setNum(num);
            if (vo.getContractMny() != null) {
                BigDecimal con = portalVO.getContractMny() == null ? new BigDecimal(0) : portalVO.getContractMny();
                con = con.add(vo.getContractMny());
                vo.setContractMny(con);
            } else {
                BigDecimal con = portalVO.getContractMny() == null ? new BigDecimal(0) : portalVO.getContractMny();
                vo.setContractMny(con);
            }
        }

        JSONArray numResult = new JSONArray();
        JSONArray moneyResult = new JSONArray();
        // Both arrays are filled in one pass over reMap, a HashMap, so their order is unspecified
        // but identical to each other.
        for (Long defId : reMap.keySet()) {
            // The sector whose name equals this fixed string is left out of both arrays.
            if ("\u975e\u4e3b\u8425\u4e1a\u52a1".equals(defDetailMap.get(defId).getName())) {
                continue;
            }
            JSONObject num = new JSONObject();
            num.put("name", defDetailMap.get(defId).getName());
            num.put("value", reMap.get(defId).getNum());
            numResult.add(num);
            JSONObject money = new JSONObject();
            money.put("name", defDetailMap.get(defId).getName());
            BigDecimal contractMny = reMap.get(defId).getContractMny();
            // Money is rounded half-up to two decimals before output; counts are written
            // unchanged.
            contractMny = contractMny.setScale(2, 4);
            money.put("value", contractMny);
            moneyResult.add(money);
        }
        JSONObject re = new JSONObject();
        re.put("numData", numResult);
        re.put("contractMnyData", moneyResult);
        return re;
    }

    /**
     * Returns the project count and contract money per company, excluding the group root through
     * getOrgMap(false), with the same inner-code matching as the production chart. The three
     * output lists are built in orgMap order, so each index refers to the same company.
     */
    @Override
    public JSONObject getCompanyProjectInfo(String time, String status) {
        LinkedHashMap<Long, OrgVO> orgMap = getOrgMap(false);
        Map<Long, Integer> numMap = new HashMap<>();
        Map<Long, BigDecimal> moneyMap = new HashMap<>();
        List<Long> orgIdsList = new ArrayList<>();
        if (orgMap != null && orgMap.size() > 0) {
            for (Long aLong : orgMap.keySet()) {
                orgIdsList.add(aLong);
                // Seeding every company with 0 gives each key in orgMap an entry, so the reads and
                // setScale in the output loop find a value.
                numMap.put(aLong, 0);
                moneyMap.put(aLong, new BigDecimal(0));
            }
        }
        List<Long> orgIds = new ArrayList<>();
        Map<Long, String> innerCodeMap = new LinkedHashMap<>();
        // Descendants of the companies define both the queried org ids and the inner codes used
        // for matching; a failed response leaves both empty and all companies at zero.
        CommonResponse<List<OrgVO>> orgResponse = orgApi.findChildrenByParentIds(orgIdsList);
        if (orgResponse.isSuccess()) {
            for (OrgVO vo : orgResponse.getData()) {
                orgIds.add(vo.getId());
                innerCodeMap.put(vo.getId(), vo.getInnerCode());
            }
        }
        List<Long> orgIdList = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(OrgVO::getId).collect(Collectors.toList());
        Map<String, Object> paramEfficiency = new HashMap<>();
        paramEfficiency.put("tenantId", InvocationInfoProxy.getTenantid());
        paramEfficiency.put("orgIds", orgIds);
        if (StringUtils.isNotBlank(time)) {
            String year = getYear(time);
            paramEfficiency.put("year", year);
        }
        if (StringUtils.isNotBlank(status)) {
            // Year and status filters are added only when given, so without them the mapper
            // receives just the tenant and the two scope lists.
            paramEfficiency.put("statusList", parseStatusList(status));
        }
        paramEfficiency.put("orgIdList", orgIdList);
        List<PortalVO> productionList = zyPortalMapper.getCompanyProjectInfo(paramEfficiency);
        for (PortalVO vo : productionList) {
            if (!innerCodeMap.containsKey(vo.getOrgId())) {
                continue;
            }
            String innerCode = innerCodeMap.get(vo.getOrgId());
            for (Long orgId : numMap.keySet()) {
                if (innerCode.contains(orgId + "")) {
                    Integer m = numMap.get(orgId);
                    // A null count or null money on a row adds nothing. A row can feed more than
                    // one company when several company ids occur in its inner code.
                    m = m + (vo.getNum() == null ? 0 : vo.getNum());
                    numMap.put(orgId, m);
                    BigDecimal money = moneyMap.get(orgId);
                    if (vo.getContractMny() != null) {
                        money = money.add(vo.getContractMny());
                    }
                    moneyMap.put(orgId, money);
                }
            }
        }
        JSONObject re = new JSONObject();
        LinkedList<String> legendData = new LinkedList<>();
        LinkedList<Integer> numData = new LinkedList<>();
        LinkedList<BigDecimal> contractMnyData = new LinkedList<>();
        for (Long orgId : orgMap.keySet()) {
            legendData.add(orgMap.get(orgId).getName());
            numData.add(numMap.get(orgId));
            BigDecimal contractMny = moneyMap.get(orgId);
            contractMny = contractMny.setScale(2, 4);
            contractMnyData.add(contractMny);
        }
        re.put("legendData", legendData);
        re.put("numData", numData);
        re.put("contractMnyData", contractMnyData);
        return re;
    }

    /**
     * Returns the number of projects in four contract-money bands, read from a single aggregate
     * row. A null row, or a null band, reports 0.
     */
    @Override
    public JSONObject getProjectMoneyInterval(String time, String status) {
        List<OrgVO> orgVOList = (List<OrgVO>) getRespData(orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "\u67e5\u8be2\u5931\u8d25\uff0c\u83b7\u53d6\u5f53\u524d\u672c\u4e0b\u7ec4\u7ec7\u4fe1\u606f\u5931\u8d25\u3002");
        List<Long> orgIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> orgIds.add(org.getId()));

        Map<String, Object> params = new HashMap<>();
        params.put("tenantId", InvocationInfoProxy.getTenantid());
        params.put("orgIds", orgIds);
        if (StringUtils.isNotBlank(time)) {
            String year = getYear(time);
            params.put("year", year);
        }
        if (StringUtils.isNotBlank(status)) {
            params.put("statusList", parseStatusList(status));
        }

        PortalVO vo = zyPortalMapper.getProjectMoneyInterval(params);

        LinkedList<String> legendData = new LinkedList<>();
        LinkedList<Integer> numData = new LinkedList<>();
        // push inserts at the head, so after the four pushes both lists read band 4, 3, 2, 1, with
        // the label pushed last coming first. Labels and counts are pushed in lockstep, which
        // keeps each count under its own label.
        legendData.push("300\u4e07\u4ee5\u4e0b");
        numData.push(vo == null ? 0 : (vo.getNum1() == null ? 0 : vo.getNum1()));
        legendData.push("300-500\u4e07");
        numData.push(vo == null ? 0 : (vo.getNum2() == null ? 0 : vo.getNum2()));
        legendData.push("500-1000\u4e07");
        numData.push(vo == null ? 0 : (vo.getNum3() == null ? 0 : vo.getNum3()));
        legendData.push("1000\u4e07\u4ee5\u4e0a");
        numData.push(vo == null ? 0 : (vo.getNum4() == null ? 0 : vo.getNum4()));
        JSONObject re = new JSONObject();
        re.put("legendData", legendData);
        re.put("numData", numData);
        return re;
    }

    /**
     * Returns four profit-margin bands as name/value pairs in the order num1 to num4. A missing
     * aggregate row gives four zeros.
     */
    @Override
    public JSONObject getProjectProfitMarginInterval(String time, String status) {
        List<OrgVO> orgVOList = (List<OrgVO>) getRespData(orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "\u67e5\u8be2\u5931\u8d25\uff0c\u83b7\u53d6\u5f53\u524d\u672c\u4e0b\u7ec4\u7ec7\u4fe1\u606f\u5931\u8d25\u3002");
        List<Long> orgIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> orgIds.add(org.getId()));

        Map<String, Object> params = new HashMap<>();
        params.put("tenantId", InvocationInfoProxy.getTenantid());
        params.put("orgIds", orgIds);
        if (StringUtils.isNotBlank(time)) {
            String year = getYear(time);
            params.put("year", year);
        }
        if (StringUtils.isNotBlank(status)) {
            params.put("statusList", parseStatusList(status));
        }

        PortalVO vo = zyPortalMapper.getProjectProfitMarginInterval(params);
        JSONObject re = new JSONObject();
        JSONArray list = new JSONArray();
        JSONObject rgf = new JSONObject();
        rgf.put("name", "20%\u4ee5\u4e0b");
        // Each value guards both a null aggregate row and a null band, so the output always has
        // four numeric entries.
        rgf.put("value", vo == null ? 0 : (vo.getNum1() == null ? 0 : vo.getNum1()));
        list.add(rgf);

        JSONObject clf = new JSONObject();
        clf.put("name", "20%-30%");
        clf.put("value", vo == null ? 0 : (vo.getNum2() == null ? 0 : vo.getNum2()));
        list.add(clf);

        JSONObject sbf = new JSONObject();
        sbf.put("name", "30%-40%");
        sbf.put("value", vo == null ? 0 : (vo.getNum3() == null ? 0 : vo.getNum3()));
        list.add(sbf);

        JSONObject qtzjfy = new JSONObject();
        qtzjfy.put("name", "40%\u4ee5\u4e0a");
        qtzjfy.put("value", vo == null ? 0 : (vo.getNum4() == null ? 0 : vo.getNum4()));
        list.add(qtzjfy);
        re.put("data", list);
        return re;
    }


    /**
     * Classifies each project as normal, lagging or seriously lagging by comparing output-value
     * progress with elapsed-time progress, then counts the classes per company, root included.
     * Three mapper calls supply progress per project, the project list and completion assessments,
     * all with the same filters. The three counter maps share orgMap's order with the legend.
     */
    @Override
    public JSONObject getProjectProcess(String time, String projectStatus) {
        List<Long> orgIds = new ArrayList<>();
        Map<Long, String> innerCodeMap = new LinkedHashMap<>();
        // This scope and its inner codes come from the current org's children. A project is later
        // credited through the inner code of its project department.
        CommonResponse<List<OrgVO>> orgResponse = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        if (orgResponse.isSuccess()) {
            for (OrgVO vo : orgResponse.getData()) {
                orgIds.add(vo.getId());
                innerCodeMap.put(vo.getId(), vo.getInnerCode());
            }
        }
        // The same call again, kept as a plain id list for the orgIdList key. This one reads
        // getData() without checking success.
        List<Long> orgIdList = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(OrgVO::getId).collect(Collectors.toList());

        Map<String, Object> outputValueProgressParams = new HashMap<>();
        outputValueProgressParams.put("tenantId", InvocationInfoProxy.getTenantid());
        outputValueProgressParams.put("orgIds", orgIds);
        outputValueProgressParams.put("orgIdList", orgIdList);
        if (StringUtils.isNotBlank(time)) {
            String year = getYear(time);
            outputValueProgressParams.put("year", year);
        }
        if (StringUtils.isNotBlank(projectStatus)) {
            outputValueProgressParams.put("statusList", parseStatusList(projectStatus));
        }
        List<ProductionEntity> productionList = zyPortalMapper.getOutputValueProgress(outputValueProgressParams);
        Map<Long, ProductionEntity> productionMap = new HashMap<>();
        if (productionList != null && productionList.size() > 0) {
            for (ProductionEntity productionEntity : productionList) {
                // Keyed by project id; if an id appears twice, the last row wins.
                productionMap.put(productionEntity.getProjectId(), productionEntity);
            }
        }

        Map<String, Object> projectParams = new HashMap<>();
        projectParams.put("tenantId", InvocationInfoProxy.getTenantid());
        projectParams.put("orgIds", orgIds);
        projectParams.put("orgIdList", orgIdList);
        if (StringUtils.isNotBlank(time)) {
            String year = getYear(time);
            projectParams.put("year", year);
        }
        if (StringUtils.isNotBlank(projectStatus)) {
            projectParams.put("statusList", parseStatusList(projectStatus));
        }
        List<ProjectRegisterVO> projectList = zyPortalMapper.getProjectList(projectParams);
        Map<String, Object> completionAssessmentParams = new HashMap<>();
        completionAssessmentParams.put("tenantId", InvocationInfoProxy.getTenantid());
        completionAssessmentParams.put("orgIds", orgIds);
        completionAssessmentParams.put("orgIdList", orgIdList);
        if (StringUtils.isNotBlank(time)) {
            String year = getYear(time);
            completionAssessmentParams.put("year", year);
        }
        if (StringUtils.isNotBlank(projectStatus)) {
            completionAssessmentParams.put("statusList", parseStatusList(projectStatus));
        }
        List<PortalVO> completionAssessmentList = zyPortalMapper.getCompletionAssessment(completionAssessmentParams);
        Map<Long, PortalVO> completionAssessmentMap = new HashMap<>();
        if (completionAssessmentList != null && completionAssessmentList.size() > 0) {
            for (PortalVO vo : completionAssessmentList) {
                // Keyed by project id. For finished projects the assessment's create time replaces
                // today as the end of the elapsed span.
                completionAssessmentMap.put(vo.getId(), vo);
            }
        }
        // Companies to report on, root first. The counters and the legend share this order.
        LinkedHashMap<Long, OrgVO> orgMap = getOrgMap(true);


        LinkedHashMap<Long, Integer> normalProject = new LinkedHashMap<>();
        LinkedHashMap<Long, Integer> lagProject = new LinkedHashMap<>();
        LinkedHashMap<Long, Integer> seriouslyLagProject = new LinkedHashMap<>();
        LinkedList<Long> orgIdsList = new LinkedList<>();
        LinkedList<String> legendData = new LinkedList<>();

        if (orgMap != null && orgMap.size() > 0) {
            for (Long aLong : orgMap.keySet()) {
                orgIdsList.add(aLong);
                String orgName = orgMap.get(aLong).getName();
                legendData.add(orgName);
                // All three counters start at 0 for every company, so companies without projects
                // still have a column.
                normalProject.put(aLong, 0);
                lagProject.put(aLong, 0);
                seriouslyLagProject.put(aLong, 0);

            }
        }


        // Four significant digits, half-up, for the elapsed/planned ratio before it is scaled to
        // percent.
        MathContext mc = new MathContext(4, RoundingMode.HALF_UP);
        if (projectList != null && projectList.size() > 0) {
            for (ProjectRegisterVO pvo : projectList) {
                // duration progress in percent: elapsed days / planned days * 100
                BigDecimal durationProcess = new BigDecimal(0);
                // Statuses blank, 1, 2, 4 and 5 measure elapsed time up to today. Both dates must
                // be present, otherwise the duration progress stays 0.
                if (StringUtils.isBlank(pvo.getStatus()) || "1".equals(pvo.getStatus())
                        || "2".equals(pvo.getStatus())
                        || "5".equals(pvo.getStatus())
                        || "4".equals(pvo.getStatus())) {
                    if (pvo.getStartDate() != null && pvo.getFinishDate() != null) {
                        Date date = new Date();
                        LocalDate newDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                        LocalDate startDate = pvo.getStartDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                        LocalDate finishDate = pvo.getFinishDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                        // Both spans count the start day inclusively. Starting on day 1, with
                        // today on day 10 and the finish on day 20, gives a = 10 and b = 20, so
                        // 0.5 and then 50. A project past its finish date exceeds 100.
                        Long a = ChronoUnit.DAYS.between(startDate, newDate) + 1;
                        Long b = ChronoUnit.DAYS.between(startDate, finishDate) + 1;
                        durationProcess = new BigDecimal(a).divide(new BigDecimal(b), mc).multiply(new BigDecimal(100));
                    }
                } else if ("3".equals(pvo.getStatus())) {
                    // finished projects count up to the completion assessment date when present
                    if (pvo.getStartDate() != null && pvo.getFinishDate() != null) {
                        Date date = new Date();
                        LocalDate newDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                        LocalDate startDate = pvo.getStartDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                        LocalDate finishDate = pvo.getFinishDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                        // When an assessment exists the elapsed span ends at its create date
                        // instead of today. Without one, status 3 is measured up to today like the
                        // other statuses.
                        if (completionAssessmentMap.get(pvo.getId()) != null) {
                            LocalDate createTime = completionAssessmentMap.get(pvo.getId()).getCreateTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                            Long a = ChronoUnit.DAYS.between(startDate, createTime) + 1;
                            Long b = ChronoUnit.DAYS.between(startDate, finishDate) + 1;
                            durationProcess = new BigDecimal(a).divide(new BigDecimal(b), mc).multiply(new BigDecimal(100));
                        } else {
                            Long a = ChronoUnit.DAYS.between(startDate, newDate) + 1;
                            Long b = ChronoUnit.DAYS.between(startDate, finishDate) + 1;
                            durationProcess = new BigDecimal(a).divide(new BigDecimal(b), mc).multiply(new BigDecimal(100));
                        }
                    }
                } else {
                    // Any other status is logged with the project name and keeps a duration
                    // progress of 0.
                    logger.info("\u9879\u76ee\uff1a\u3010{}\u3011\u72b6\u6001\u3010{}\u3011\u6ca1\u6709\u5339\u914d", pvo.getName(), pvo.getStatus());
                }

                BigDecimal progressValue = new BigDecimal(0);
                // Output progress defaults to 0 when the project has no progress row or no
                // cumulative value.
                if (productionMap.get(pvo.getId()) != null&&productionMap.get(pvo.getId()).getSumImageProgressHaveThis()!=null) {
                    progressValue = productionMap.get(pvo.getId()).getSumImageProgressHaveThis();
                }
                // Example: output progress 35 against duration progress 50 gives -15. A positive
                // result means output is ahead of the calendar.
                BigDecimal re = progressValue.subtract(durationProcess);
                // Projects whose department is outside the scope are dropped after the calculation
                // and before any counter changes.
                if (!innerCodeMap.containsKey(pvo.getProjectDepartmentId())) {
                    continue;
                }
                String innerCode = innerCodeMap.get(pvo.getProjectDepartmentId());
                for (Long orgId : orgMap.keySet()) {
                    // Each company whose id occurs in the department's inner code gets one
                    // increment, so a project can be counted under both the root and a company.
                    if (innerCode.contains(orgId + "")) {
                        // up to 10 points behind: normal; up to 20: lagging; beyond: seriously lagging
                        if (re.compareTo(new BigDecimal(-10)) >= 0) {
                            Integer n = normalProject.get(orgId);
                            n++;
                            normalProject.put(orgId, n);
                        } else if (re.compareTo(new BigDecimal(-20)) >= 0) {
                            // -15 fails the first test (below -10) and passes this one (at least
                            // -20), so it counts as lagging; -25 falls through to seriously
                            // lagging.
                            Integer n = lagProject.get(orgId);
                            n++;
                            lagProject.put(orgId, n);
                        } else {
                            Integer n = seriouslyLagProject.get(orgId);
                            n++;
                            seriouslyLagProject.put(orgId, n);
                        }
                    }
                }
            }
        }
        JSONObject jsonObject = new JSONObject();
        JSONArray data = new JSONArray();
        JSONObject normalJson = new JSONObject();
        normalJson.put("name", "\u6b63\u5e38\u9879\u76ee");
        // values() of each LinkedHashMap follows orgMap order, matching legendData index for
        // index.
        normalJson.put("data", new ArrayList<>(normalProject.values()));
        data.add(normalJson);

        JSONObject lagJson = new JSONObject();
        lagJson.put("name", "\u6ede\u540e\u9879\u76ee");
        lagJson.put("data", new ArrayList<>(lagProject.values()));
        data.add(lagJson);

        JSONObject seriouslyLagJson = new JSONObject();
        seriouslyLagJson.put("name", "\u4e25\u91cd\u6ede\u540e");
        seriouslyLagJson.put("data", new ArrayList<>(seriouslyLagProject.values()));
        data.add(seriouslyLagJson);

        // The three series are stored under the key ladyList, and the company names under
        // legendData.
        jsonObject.put("ladyList", data);
        jsonObject.put("legendData", legendData);
        return jsonObject;
    }

    /**
     * Returns five cost categories as name/value pairs in a fixed order. Each amount is read from
     * a name-keyed map built from the mapper rows. Categories with no row report 0.00.
     */
    @Override
    public JSONObject getCostStructure(String time, String status) {
        List<Long> orgIds = new ArrayList<>();
        Map<Long, String> innerCodeMap = new LinkedHashMap<>();
        // The scope is the current org's children. A failed response leaves orgIds empty, and the
        // query runs with an empty list.
        CommonResponse<List<OrgVO>> orgResponse = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        if (orgResponse.isSuccess()) {
            for (OrgVO vo : orgResponse.getData()) {
                orgIds.add(vo.getId());
                innerCodeMap.put(vo.getId(), vo.getInnerCode());
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("tenantId", InvocationInfoProxy.getTenantid());
        params.put("orgIds", orgIds);
        if (StringUtils.isNotBlank(time)) {
            String year = getYear(time);
            params.put("year", year);
        }
        if (StringUtils.isNotBlank(status)) {
            params.put("statusList", parseStatusList(status));
        }

        List<PortalVO> costStructureList = zyPortalMapper.getCostStructure(params);
        Map<String, BigDecimal> map = new HashMap<>();
        if (costStructureList != null && costStructureList.size() > 0) {
            for (PortalVO portalVO : costStructureList) {
                // Row names are looked up below by category codes such as rgf or clf. If a name
                // appears twice, the later amount replaces the earlier one.
                map.put(portalVO.getName(), portalVO.getContractMny());
            }
        }

        JSONObject re = new JSONObject();
        JSONArray list = new JSONArray();
        JSONObject rgf = new JSONObject();
        rgf.put("name", "\u4eba\u5de5\u8d39");
        // A missing category reports zero. Each amount is rounded half-up to two decimals before
        // it is placed in the list.
        BigDecimal rgfMny = map.get("rgf") == null ? new BigDecimal(0) : map.get("rgf");
        rgfMny = rgfMny.setScale(2, 4);
        rgf.put("value", rgfMny);
        list.add(rgf);
        JSONObject clf = new JSONObject();
        clf.put("name", "\u6750\u6599\u8d39");
        BigDecimal clfMny = map.get("clf") == null ? new BigDecimal(0) : map.get("clf");
        clfMny = clfMny.setScale(2, 4);
        clf.put("value", clfMny);
        list.add(clf);
        JSONObject sbf = new JSONObject();
        sbf.put("name", "\u8bbe\u5907\u8d39");
        BigDecimal sbfMny = map.get("sbf") == null ? new BigDecimal(0) : map.get("sbf");
        sbfMny = sbfMny.setScale(2, 4);
        sbf.put("value", sbfMny);
        list.add(sbf);
        JSONObject qtzjfy = new JSONObject();
        qtzjfy.put("name", "\u5176\u4ed6\u76f4\u63a5\u8d39");
        BigDecimal qtzjfyMny = map.get("qtzjfy") == null ? new BigDecimal(0) : map.get("qtzjfy");
        qtzjfyMny = qtzjfyMny.setScale(2, 4);
        qtzjfy.put("value", qtzjfyMny);
        list.add(qtzjfy);
        JSONObject wxfy = new JSONObject();
        wxfy.put("name", "\u5916\u534f\u8d39\u7528");
        BigDecimal wxfyMny = map.get("wxfy") == null ? new BigDecimal(0) : map.get("wxfy");
        wxfyMny = wxfyMny.setScale(2, 4);
        wxfy.put("value", wxfyMny);
        list.add(wxfy);
        re.put("data", list);
        return re;
    }

    /**
     * Builds a legend and five aligned series per company, root included: contract money,
     * construction cost, actual cost, cost progress and average duration progress. Actual cost
     * sums material, other and labour amounts. Cost progress is actual cost over construction cost
     * in percent. Duration progress is averaged over each company's projects with the same rules
     * as getProjectProcess.
     */
    @Override
    public JSONObject getProcessCost(String time, String status) {
        LinkedHashMap<Long, OrgVO> orgMap = getOrgMap(true);
        Map<Long, BigDecimal> moneyMap = new HashMap<>();
        Map<Long, BigDecimal> constructionCostMap = new HashMap<>();
        Map<Long, BigDecimal> actualCostMap = new HashMap<>();
        Map<Long, BigDecimal> costProcessMap = new HashMap<>();
        Map<Long, BigDecimal> durationMap = new HashMap<>();
        Map<Long, Integer> pnumMap = new HashMap<>();
        // The second scope, the current org's children, is sent as orgIdList with every query
        // below.
        List<Long> orgIdList = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(OrgVO::getId).collect(Collectors.toList());

        List<Long> orgIdsList = new ArrayList<>();
        if (orgMap != null && orgMap.size() > 0) {
            for (Long aLong : orgMap.keySet()) {
                orgIdsList.add(aLong);
                // Every map gets a zero entry per company, so the rounding passes in the output
                // loop never meet a missing value.
                moneyMap.put(aLong, new BigDecimal(0));
                constructionCostMap.put(aLong, new BigDecimal(0));
                actualCostMap.put(aLong, new BigDecimal(0));
                costProcessMap.put(aLong, new BigDecimal(0));
                durationMap.put(aLong, new BigDecimal(0));
                pnumMap.put(aLong, 0);

            }
        }
        List<Long> orgIds = new ArrayList<>();
        Map<Long, String> innerCodeMap = new LinkedHashMap<>();
        // Descendants of the companies give the queried org ids and the inner codes that route
        // each row to its companies.
        CommonResponse<List<OrgVO>> orgResponse = orgApi.findChildrenByParentIds(orgIdsList);
        if (orgResponse.isSuccess()) {
            for (OrgVO vo : orgResponse.getData()) {
                orgIds.add(vo.getId());
                innerCodeMap.put(vo.getId(), vo.getInnerCode());
            }
        }

        Map<String, Object> projectMoneyParams = new HashMap<>();
        projectMoneyParams.put("tenantId", InvocationInfoProxy.getTenantid());
        projectMoneyParams.put("orgIds", orgIds);
        projectMoneyParams.put("orgIdList", orgIdList);
        if (StringUtils.isNotBlank(time)) {
            String year = getYear(time);
            projectMoneyParams.put("year", year);
        }
        if (StringUtils.isNotBlank(status)) {
            projectMoneyParams.put("statusList", parseStatusList(status));
        }
        List<PortalVO> projectMoneyList = zyPortalMapper.getCompanyProjectInfo(projectMoneyParams);
        // Contract money per company comes from the same query that getCompanyProjectInfo uses,
        // matched the same way.
        for (PortalVO vo : projectMoneyList) {
            if (!innerCodeMap.containsKey(vo.getOrgId())) {
                continue;
            }
            String innerCode = innerCodeMap.get(vo.getOrgId());
            for (Long orgId : moneyMap.keySet()) {
                if (innerCode.contains(orgId + "")) {
                    BigDecimal money = moneyMap.get(orgId);
                    if (vo.getContractMny() != null) {
                        money = money.add(vo.getContractMny());
                    }
                    moneyMap.put(orgId, money);
                }
            }
        }

        Map<String, Object> constructionCostParams = new HashMap<>();
        constructionCostParams.put("tenantId", InvocationInfoProxy.getTenantid());
        constructionCostParams.put("orgIds", orgIds);
        constructionCostParams.put("orgIdList", orgIdList);
        if (StringUtils.isNotBlank(time)) {
            String year = getYear(time);
            constructionCostParams.put("year", year);
        }
        if (StringUtils.isNotBlank(status)) {
            constructionCostParams.put("statusList", parseStatusList(status));
        }
        // Construction cost rows form the denominator for cost progress.
        List<PortalVO> constructionCostList = zyPortalMapper.getConstructionCost(constructionCostParams);
        for (PortalVO vo : constructionCostList) {
            if (!innerCodeMap.containsKey(vo.getOrgId())) {
                continue;
            }
            String innerCode = innerCodeMap.get(vo.getOrgId());
            for (Long orgId : constructionCostMap.keySet()) {
                if (innerCode.contains(orgId + "")) {
                    BigDecimal money = constructionCostMap.get(orgId);
                    if (vo.getContractMny() != null) {
                        money = money.add(vo.getContractMny());
                    }
                    constructionCostMap.put(orgId, money);
                }
            }
        }

        Map<String, Object> materialParams = new HashMap<>();
        materialParams.put("tenantId", InvocationInfoProxy.getTenantid());
        materialParams.put("orgIds", orgIds);
        materialParams.put("orgIdList", orgIdList);
        if (StringUtils.isNotBlank(time)) {
            String year = getYear(time);
            materialParams.put("year", year);
        }
        if (StringUtils.isNotBlank(status)) {
            materialParams.put("statusList", parseStatusList(status));
        }
        // Material, other and labour rows all add into actualCostMap, so its value ends up as
        // their sum.
        List<PortalVO> materialList = zyPortalMapper.getMaterialMoney(materialParams);
        for (PortalVO vo : materialList) {
            if (!innerCodeMap.containsKey(vo.getOrgId())) {
                continue;
            }
            String innerCode = innerCodeMap.get(vo.getOrgId());
            for (Long orgId : actualCostMap.keySet()) {
                if (innerCode.contains(orgId + "")) {
                    BigDecimal money = actualCostMap.get(orgId);
                    if (vo.getContractMny() != null) {
                        money = money.add(vo.getContractMny());
                    }
                    actualCostMap.put(orgId, money);
                }
            }
        }

        Map<String, Object> otherParams = new HashMap<>();
        otherParams.put("tenantId", InvocationInfoProxy.getTenantid());
        otherParams.put("orgIds", orgIds);
        otherParams.put("orgIdList", orgIdList);
        if (StringUtils.isNotBlank(time)) {
            String year = getYear(time);
            otherParams.put("year", year);
        }
        if (StringUtils.isNotBlank(status)) {
            otherParams.put("statusList", parseStatusList(status));
        }
        List<PortalVO> otherList = zyPortalMapper.getOtherMoney(otherParams);
        for (PortalVO vo : otherList) {
            if (!innerCodeMap.containsKey(vo.getOrgId())) {
                continue;
            }
            String innerCode = innerCodeMap.get(vo.getOrgId());
            for (Long orgId : actualCostMap.keySet()) {
                if (innerCode.contains(orgId + "")) {
                    BigDecimal money = actualCostMap.get(orgId);
                    if (vo.getContractMny() != null) {
                        money = money.add(vo.getContractMny());
                    }
                    actualCostMap.put(orgId, money);
                }
            }
        }

        Map<String, Object> laborProcessParams = new HashMap<>();
        laborProcessParams.put("tenantId", InvocationInfoProxy.getTenantid());
        laborProcessParams.put("orgIds", orgIds);
        laborProcessParams.put("orgIdList", orgIdList);
        if (StringUtils.isNotBlank(time)) {
            String year = getYear(time);
            laborProcessParams.put("year", year);
        }
        if (StringUtils.isNotBlank(status)) {
            laborProcessParams.put("statusList", parseStatusList(status));
        }
        // Process-settlement labour amounts; they are combined with finish settlements below.
        List<PortalVO> laborProcessList = zyPortalMapper.getLaborProcessMoney(laborProcessParams);

        Map<String, Object> laborFinishParams = new HashMap<>();
        laborFinishParams.put("tenantId", InvocationInfoProxy.getTenantid());
        laborFinishParams.put("orgIds", orgIds);
        laborFinishParams.put("orgIdList", orgIdList);
        if (StringUtils.isNotBlank(time)) {
            String year = getYear(time);
            laborFinishParams.put("year", year);
        }
        if (StringUtils.isNotBlank(status)) {
            laborFinishParams.put("statusList", parseStatusList(status));
        }
        List<PortalVO> laborFinishList = zyPortalMapper.getLaborFinishMoney(laborFinishParams);
        Map<Long, PortalVO> laborFinishMap = new HashMap<>();
        if (laborFinishList != null && laborFinishList.size() > 0) {
            for (PortalVO portalVO : laborFinishList) {
                // Keyed by id, so a finish row can replace the process row with the same id.
                laborFinishMap.put(portalVO.getId(), portalVO);
            }
        }

        List<PortalVO> laborList = new ArrayList<>();
        // Only ids present in the process list are carried over. A finish row whose id has no
        // process row is not added to labour cost.
        if (laborProcessList != null && laborProcessList.size() > 0) {
            for (PortalVO portalVO : laborProcessList) {
                // a finish settlement takes the place of the process settlement
                if (laborFinishMap.get(portalVO.getId()) != null) {
                    laborList.add(laborFinishMap.get(portalVO.getId()));
                } else {
                    laborList.add(portalVO);
                }
            }
        }


        for (PortalVO vo : laborList) {
            if (!innerCodeMap.containsKey(vo.getOrgId())) {
                continue;
            }
            String innerCode = innerCodeMap.get(vo.getOrgId());
            for (Long orgId : actualCostMap.keySet()) {
                if (innerCode.contains(orgId + "")) {
                    BigDecimal money = actualCostMap.get(orgId);
                    if (vo.getContractMny() != null) {
                        money = money.add(vo.getContractMny());
                    }
                    actualCostMap.put(orgId, money);
                }
            }
        }

        // Four significant digits, half-up. Example: actual 30 over construction 120 gives 0.25,
        // so a cost progress of 25.
        MathContext mc = new MathContext(4, RoundingMode.HALF_UP);
        // cost progress = actual cost / construction cost * 100
        for (Long orgId : constructionCostMap.keySet()) {
            BigDecimal constructionCost = constructionCostMap.get(orgId);
            BigDecimal actualCost = actualCostMap.get(orgId);
            // A zero or missing construction cost leaves the progress at its seeded 0 instead of
            // dividing.
            if (constructionCost != null && actualCost != null && constructionCost.compareTo(new BigDecimal(0)) != 0) {
                BigDecimal r = actualCost.divide(constructionCost, mc).multiply(new BigDecimal(100));
                costProcessMap.put(orgId, r);
            }
        }

        Map<String, Object> projectParams = new HashMap<>();
        projectParams.put("tenantId", InvocationInfoProxy.getTenantid());
        projectParams.put("orgIds", orgIds);
        projectParams.put("orgIdList", orgIdList);
        if (StringUtils.isNotBlank(time)) {
            String year = getYear(time);
            projectParams.put("year", year);
        }
        if (StringUtils.isNotBlank(status)) {
            projectParams.put("statusList", parseStatusList(status));
        }
        List<ProjectRegisterVO> projectList = zyPortalMapper.getProjectList(projectParams);
        Map<String, Object> completionAssessmentParams = new HashMap<>();
        completionAssessmentParams.put("tenantId", InvocationInfoProxy.getTenantid());
        completionAssessmentParams.put("orgIdList", orgIdList);
        completionAssessmentParams.put("orgIds", orgIds);
        if (StringUtils.isNotBlank(time)) {
            String year = getYear(time);
            completionAssessmentParams.put("year", year);
        }
        if (StringUtils.isNotBlank(status)) {
            completionAssessmentParams.put("statusList", parseStatusList(status));
        }
        List<PortalVO> completionAssessmentList = zyPortalMapper.getCompletionAssessment(completionAssessmentParams);
        Map<Long, PortalVO> completionAssessmentMap = new HashMap<>();
        if (completionAssessmentList != null && completionAssessmentList.size() > 0) {
            for (PortalVO vo : completionAssessmentList) {
                completionAssessmentMap.put(vo.getId(), vo);
            }
        }

        if (projectList != null && projectList.size() > 0) {
            for (ProjectRegisterVO pvo : projectList) {
                // Same duration rules as getProjectProcess. Statuses outside those branches
                // contribute 0 here without a log entry.
                BigDecimal durationProcess = new BigDecimal(0);
                if (StringUtils.isBlank(pvo.getStatus()) || "1".equals(pvo.getStatus())
                        || "2".equals(pvo.getStatus())
                        || "5".equals(pvo.getStatus())
                        || "4".equals(pvo.getStatus())) {
                    if (pvo.getStartDate() != null && pvo.getFinishDate() != null) {
                        Date date = new Date();
                        LocalDate newDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                        LocalDate startDate = pvo.getStartDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                        LocalDate finishDate = pvo.getFinishDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                        Long a = ChronoUnit.DAYS.between(startDate, newDate) + 1;
                        Long b = ChronoUnit.DAYS.between(startDate, finishDate) + 1;
                        durationProcess = new BigDecimal(a).divide(new BigDecimal(b), mc).multiply(new BigDecimal(100));
                    }
                } else if ("3".equals(pvo.getStatus())) {
                    if (pvo.getStartDate() != null && pvo.getFinishDate() != null) {
                        Date date = new Date();
                        LocalDate newDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                        LocalDate startDate = pvo.getStartDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                        LocalDate finishDate = pvo.getFinishDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                        if (completionAssessmentMap.get(pvo.getId()) != null) {
                            LocalDate createTime = completionAssessmentMap.get(pvo.getId()).getCreateTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                            Long a = ChronoUnit.DAYS.between(startDate, createTime) + 1;
                            Long b = ChronoUnit.DAYS.between(startDate, finishDate) + 1;
                            durationProcess = new BigDecimal(a).divide(new BigDecimal(b), mc).multiply(new BigDecimal(100));
                        } else {
                            Long a = ChronoUnit.DAYS.between(startDate, newDate) + 1;
                            Long b = ChronoUnit.DAYS.between(startDate, finishDate) + 1;
                            durationProcess = new BigDecimal(a).divide(new BigDecimal(b), mc).multiply(new BigDecimal(100));
                        }
                    }
                }
                if (!innerCodeMap.containsKey(pvo.getProjectDepartmentId())) {
                    continue;
                }
                String innerCode = innerCodeMap.get(pvo.getProjectDepartmentId());
                for (Long orgId : orgMap.keySet()) {
                    if (innerCode.contains(orgId + "")) {
                        // Every project in scope adds its duration progress, possibly 0, and one
                        // to the company's project count. The average below therefore includes
                        // projects without dates.
                        BigDecimal duration = durationMap.get(orgId);
                        if (durationProcess != null) {
                            duration = duration.add(durationProcess);
                        }
                        durationMap.put(orgId, duration);
                        Integer n = pnumMap.get(orgId);
                        n++;
                        pnumMap.put(orgId, n);
                    }
                }
            }
        }
        // average duration progress per organization
        for (Long orgId : durationMap.keySet()) {
            BigDecimal duration = durationMap.get(orgId);
            Integer num = pnumMap.get(orgId);
            if (duration != null && num != null && num != 0) {
                // Example: two projects at 50 and 80 give 130 / 2 = 65. A company with no projects
                // keeps its seeded 0.
                BigDecimal r = duration.divide(BigDecimal.valueOf(num), mc);
                logger.info("re\uff1a{}", r);
                durationMap.put(orgId, r);
            }
        }

        JSONObject re = new JSONObject();
        LinkedList<String> legendData = new LinkedList<>();
        LinkedList<BigDecimal> contractMnyData = new LinkedList<>();
        LinkedList<BigDecimal> constructionCostData = new LinkedList<>();
        LinkedList<BigDecimal> actualCostData = new LinkedList<>();
        LinkedList<BigDecimal> costProcessData = new LinkedList<>();
        LinkedList<BigDecimal> durationData = new LinkedList<>();

        // This loop iterates orgMap, so column order is the chart order with the root first.
        // Every series is read by the same orgId in the same pass, so all columns stay
        // aligned with legendData.
        for (Long orgId : orgMap.keySet()) {
            legendData.add(orgMap.get(orgId).getName());
            // Each pass rescales the whole map to two decimals, then appends the current company's
            // value. Later passes leave values that are already at scale 2 unchanged.
            for (Long aLong : moneyMap.keySet()) {
                BigDecimal money = moneyMap.get(aLong);
                money = money.setScale(2, 4);
                moneyMap.put(aLong, money);
            }
            contractMnyData.add(moneyMap.get(orgId));

            for (Long aLong : constructionCostMap.keySet()) {
                BigDecimal money = constructionCostMap.get(aLong);
                money = money.setScale(2, 4);
                constructionCostMap.put(aLong, money);
            }
            constructionCostData.add(constructionCostMap.get(orgId));

            for (Long aLong : actualCostMap.keySet()) {
                BigDecimal money = actualCostMap.get(aLong);
                money = money.setScale(2, 4);
                actualCostMap.put(aLong, money);
            }
            actualCostData.add(actualCostMap.get(orgId));

            for (Long aLong : costProcessMap.keySet()) {
                BigDecimal money = costProcessMap.get(aLong);
                money = money.setScale(2, 4);
                costProcessMap.put(aLong, money);
            }
            costProcessData.add(costProcessMap.get(orgId));

            for (Long aLong : durationMap.keySet()) {
                BigDecimal money = durationMap.get(aLong);
                money = money.setScale(2, 4);
                durationMap.put(aLong, money);
            }
            durationData.add(durationMap.get(orgId));
        }
        re.put("legendData", legendData);
        re.put("contractMnyData", contractMnyData);
        re.put("constructionCostData", constructionCostData);
        re.put("actualCostData", actualCostData);
        re.put("costProcessData", costProcessData);
        re.put("durationData", durationData);
        return re;
    }

    /**
     * Builds the project map. It normalises each project's area into province, city and county,
     * picks the drill-down level from name and from how many distinct regions occur, aggregates
     * count and contract money per region, and attaches project lists. list drives the regional
     * aggregates, while performanceList supplies per-region performance totals. Both add to the
     * contract-money total and to the region sets. The regions are then sorted and passed to
     * generateTop10Data for the ranking charts.
     */
    @Override
    public JSONObject projectMapData(String range, String name, String time, String projectStatus, String orderColumn) {
        List<OrgVO> orgVOList = (List<OrgVO>) getRespData(orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "\u67e5\u8be2\u5931\u8d25\uff0c\u83b7\u53d6\u5f53\u524d\u672c\u4e0b\u7ec4\u7ec7\u4fe1\u606f\u5931\u8d25\u3002");
        List<Long> orgIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> orgIds.add(org.getId()));

        Map<String, Object> params = new HashMap<>();
        params.put("tenantId", InvocationInfoProxy.getTenantid());
        params.put("orgIds", orgIds);
        Calendar.getInstance();
        if (StringUtils.isNotBlank(time)) {
            // A month code such as 3 becomes the current year's -03. The end bound is then
            // midnight on the first of the next month, the current year's -04-01. Only an upper
            // bound is set.
            String yearMonth = getYear(time);
            LocalDate currentMonth = LocalDate.parse(yearMonth + "-01");
            LocalDate nextMonth = currentMonth.plusMonths(1);
            String endTime = nextMonth.format(DateTimeFormatter.ofPattern("yyyy-MM")) + "-01 00:00:00";
            params.put("endTime", endTime);
        }
        // projectStatus is passed through as given, without splitting it through parseStatusList.
        params.put("projectStatus", projectStatus);
        List<ProjectCountVO> list = zyPortalMapper.projectMapData(params);
        List<ProjectCountVO> performanceList = zyPortalMapper.projectMapPerformanceData(params);
        Map<Long, String> projectPerformanceMap = new HashMap<>();
        for (ProjectCountVO vo : performanceList) {
            // Performance flag per project id; a duplicate id keeps the last flag.
            projectPerformanceMap.put(vo.getId(), vo.getWhetherPerformance());
        }
        List<Long> ids = new ArrayList<>();
        BigDecimal allContractMoney = BigDecimal.ZERO;
        Set<String> provinceSet = new HashSet<>();
        Set<String> citySet = new HashSet<>();
        Set<String> countySet = new HashSet<>();
        String pname = null;
        for (ProjectCountVO vo : list) {
            ids.add(vo.getId());
            BigDecimal contractTaxMny = vo.getContractTaxMny() == null ? BigDecimal.ZERO : vo.getContractTaxMny();
            allContractMoney = allContractMoney.add(contractTaxMny);
            if (StringUtils.isNotEmpty(vo.getArea())) {
                // A slash and two fixed suffixes are stripped before resolution, and the cleaned
                // area is written back onto the row.
                String replace = vo.getArea().replace("/", "").replace("\u5e02\u8f96\u533a", "").replace("\u5e02\u8f96\u53bf", "");
                vo.setArea(replace);
                // One fixed area value is assigned to all three levels directly and skips
                // resolution. The continue comes after the id and money have already been
                // recorded.
                if (vo.getArea().equals("\u53f0\u6e7e\u7701")) {
                    vo.setProvince("\u53f0\u6e7e\u7701");
                    vo.setCity("\u53f0\u6e7e\u7701");
                    vo.setCounty("\u53f0\u6e7e\u7701");
                    provinceSet.add("\u53f0\u6e7e\u7701");
                    citySet.add("\u53f0\u6e7e\u7701");
                    countySet.add("\u53f0\u6e7e\u7701");
                    continue;
                }
                Map<String, String> areaMmap = AddressResolutionUtil.addressResolution(vo.getArea());
                if (areaMmap != null) {
                    // Levels the resolver does not return fall back to a fixed placeholder label,
                    // which the sorting and top-10 code treat specially.
                    String province = areaMmap.get("province") == null ? "\u5176\u4ed6" : areaMmap.get("province");
                    String city = areaMmap.get("city") == null ? "\u5176\u4ed6" : areaMmap.get("city");
                    String county = areaMmap.get("county") == null ? "\u5176\u4ed6" : areaMmap.get("county");
                    vo.setProvince(province);
                    vo.setCity(city);
                    vo.setCounty(county);
                    provinceSet.add(province);
                    citySet.add(city);
                    countySet.add(county);
                    // When name equals a resolved city, pname remembers that city's province for
                    // building the range code. If several rows match, the last one wins.
                    if (StringUtils.isNotBlank(name) && city.equals(name)) {
                        pname = province;
                    }
                } else {
                    // Areas the resolver cannot parse, and blank areas in the branch below, go
                    // entirely under the placeholder label.
                    vo.setProvince("\u5176\u4ed6");
                    vo.setCity("\u5176\u4ed6");
                    vo.setCounty("\u5176\u4ed6");
                    provinceSet.add("\u5176\u4ed6");
                    citySet.add("\u5176\u4ed6");
                    countySet.add("\u5176\u4ed6");
                }
            } else {
                vo.setProvince("\u5176\u4ed6");
                vo.setCity("\u5176\u4ed6");
                vo.setCounty("\u5176\u4ed6");
                provinceSet.add("\u5176\u4ed6");
                citySet.add("\u5176\u4ed6");
                countySet.add("\u5176\u4ed6");
            }
        }
        // Performance rows get the same normalisation, so their province, city and county can be
        // counted below; their money goes into the same total.
        for (ProjectCountVO vo : performanceList) {
            ids.add(vo.getId());
            BigDecimal contractTaxMny = vo.getContractTaxMny() == null ? BigDecimal.ZERO : vo.getContractTaxMny();
            allContractMoney = allContractMoney.add(contractTaxMny);
            if (StringUtils.isNotEmpty(vo.getArea())) {
                String replace = vo.getArea().replace("/", "").replace("\u5e02\u8f96\u533a", "").replace("\u5e02\u8f96\u53bf", "");
                vo.setArea(replace);
                if (vo.getArea().equals("\u53f0\u6e7e\u7701")) {
                    vo.setProvince("\u53f0\u6e7e\u7701");
                    vo.setCity("\u53f0\u6e7e\u7701");
                    vo.setCounty("\u53f0\u6e7e\u7701");
                    provinceSet.add("\u53f0\u6e7e\u7701");
                    citySet.add("\u53f0\u6e7e\u7701");
                    countySet.add("\u53f0\u6e7e\u7701");
                    continue;
                }
                Map<String, String> areaMmap = AddressResolutionUtil.addressResolution(vo.getArea());
                if (areaMmap != null) {
                    String province = areaMmap.get("province") == null ? "\u5176\u4ed6" : areaMmap.get("province");
                    String city = areaMmap.get("city") == null ? "\u5176\u4ed6" : areaMmap.get("city");
                    String county = areaMmap.get("county") == null ? "\u5176\u4ed6" : areaMmap.get("county");
                    vo.setProvince(province);
                    vo.setCity(city);
                    vo.setCounty(county);
                    provinceSet.add(province);
                    citySet.add(city);
                    countySet.add(county);
                    if (StringUtils.isNotBlank(name) && city.equals(name)) {
                        pname = province;
                    }
                } else {
                    vo.setProvince("\u5176\u4ed6");
                    vo.setCity("\u5176\u4ed6");
                    vo.setCounty("\u5176\u4ed6");
                    provinceSet.add("\u5176\u4ed6");
                    citySet.add("\u5176\u4ed6");
                    countySet.add("\u5176\u4ed6");
                }
            } else {
                vo.setProvince("\u5176\u4ed6");
                vo.setCity("\u5176\u4ed6");
                vo.setCounty("\u5176\u4ed6");
                provinceSet.add("\u5176\u4ed6");
                citySet.add("\u5176\u4ed6");
                countySet.add("\u5176\u4ed6");
            }
        }
        // performance project totals and fulfilled counts per province, city and county
        Map<String, Integer> provincePerformanceCount = new HashMap<>();
        Map<String, Integer> provincePerformanceYesCount = new HashMap<>();
        Map<String, Integer> cityPerformanceCount = new HashMap<>();
        Map<String, Integer> cityPerformanceYesCount = new HashMap<>();
        Map<String, Integer> countyPerformanceCount = new HashMap<>();
        Map<String, Integer> countyPerformanceYesCount = new HashMap<>();
        // Total and fulfilled counts per level. A row counts as fulfilled when its flag equals the
        // fixed marker string, and blank level names are not counted.
        for (ProjectCountVO vo : performanceList) {
            String province = vo.getProvince();
            String city = vo.getCity();
            String county = vo.getCounty();
            if (StringUtils.isNotEmpty(province)) {
                provincePerformanceCount.put(province, provincePerformanceCount.getOrDefault(province, 0) + 1);
                if ("\u662f".equals(vo.getWhetherPerformance())) {
                    provincePerformanceYesCount.put(province, provincePerformanceYesCount.getOrDefault(province, 0) + 1);
                }
            }
            if (StringUtils.isNotEmpty(city)) {
                cityPerformanceCount.put(city, cityPerformanceCount.getOrDefault(city, 0) + 1);
                if ("\u662f".equals(vo.getWhetherPerformance())) {
                    cityPerformanceYesCount.put(city, cityPerformanceYesCount.getOrDefault(city, 0) + 1);
                }
            }
            if (StringUtils.isNotEmpty(county)) {
                countyPerformanceCount.put(county, countyPerformanceCount.getOrDefault(county, 0) + 1);
                if ("\u662f".equals(vo.getWhetherPerformance())) {
                    countyPerformanceYesCount.put(county, countyPerformanceYesCount.getOrDefault(county, 0) + 1);
                }

            }
        }
        String rangeType = null;
        List<ProjectDataVO> dataVOS = new ArrayList<>();
        if (StringUtils.isNotBlank(name)) {
            // A province name drills down to its cities (type 0), and a city name drills down to
            // its counties (type 1). A name found in neither set leaves dataVOS empty and
            // rangeType null, which becomes China below.
            if (provinceSet.contains(name)) {
                rangeType = AddressResolutionUtil.getProvincePinYin(name);
                dataVOS = projectCountByName(name, list, 0);
            } else if (citySet.contains(name)) {
                // The range code for a city is the province code and the city code joined with a
                // dash; the province comes from pname.
                rangeType = AddressResolutionUtil.getProvincePinYin(pname) + "-" + AddressResolutionUtil.getNamePinYinChar(name, 1);
                dataVOS = projectCountByName(name, list, 1);
            }
        } else {
            // Without a name, the level follows the data: one province with one city shows
            // counties, one province with several cities shows cities, and anything else shows
            // provinces.
            if (provinceSet.size() == 1) {
                if (citySet.size() == 1) {
                    rangeType = AddressResolutionUtil.getProvincePinYin(provinceSet.iterator().next()) + "-" + AddressResolutionUtil.getNamePinYinChar(citySet.iterator().next(), 1);
                    Map<String, ProjectDataVO> countyMap = new HashMap<>();
                    for (ProjectCountVO vo : list) {
                        String county = vo.getCounty();
                        BigDecimal contractTaxMny = vo.getContractTaxMny() == null ? BigDecimal.ZERO : vo.getContractTaxMny();
                        // The first row of a county creates its entry with value 1; later rows add
                        // 1 and their money. The performance totals are the precomputed county
                        // counts, reassigned on every row.
                        if (!countyMap.containsKey(county)) {
                            ProjectDataVO pvo = new ProjectDataVO();
                            pvo.setName(county);
                            pvo.setValue(1);
                            pvo.setContractMoney(contractTaxMny);
                            pvo.setPerformanceProjectNum(countyPerformanceCount.getOrDefault(county, 0));
                            pvo.setWhetherPerformanceNum(countyPerformanceYesCount.getOrDefault(county, 0));
                            countyMap.put(county, pvo);
                        } else {
                            ProjectDataVO projectDataVO = countyMap.get(county);
                            projectDataVO.setValue(projectDataVO.getValue() + 1);
                            projectDataVO.setContractMoney(projectDataVO.getContractMoney().add(contractTaxMny));
                            projectDataVO.setPerformanceProjectNum(countyPerformanceCount.getOrDefault(county, 0));
                            projectDataVO.setWhetherPerformanceNum(countyPerformanceYesCount.getOrDefault(county, 0));
                            countyMap.put(county, projectDataVO);
                        }
                    }
                    dataVOS = new ArrayList<>(countyMap.values());
                    // Project lists are attached by grouping the same rows on county. Each
                    // region's list holds id, project name and org id.
                    Map<String, List<ProjectCountVO>> map = list.stream().collect(Collectors.groupingBy(ProjectCountVO::getCounty));
                    for (ProjectDataVO dataVO : dataVOS) {
                        if (map.containsKey(dataVO.getName())) {
                            List<ProjectCountVO> projectCountVOS = map.get(dataVO.getName());
                            List<ProjectVo> projectVos = new ArrayList<>();
                            for (ProjectCountVO projectCountVO : projectCountVOS) {
                                ProjectVo projectVo = new ProjectVo();
                                projectVo.setId(projectCountVO.getId());
                                projectVo.setName(projectCountVO.getProjectName());
                                projectVo.setOrgId(projectCountVO.getOrgId());
                                projectVos.add(projectVo);
                            }
                            dataVO.setProjectList(projectVos);
                        }
                    }
                } else {
                    rangeType = AddressResolutionUtil.getProvincePinYin(provinceSet.iterator().next());
                    Map<String, ProjectDataVO> cityMap = new HashMap<>();
                    for (ProjectCountVO vo : list) {
                        String city = vo.getCity();
                        BigDecimal contractTaxMny = vo.getContractTaxMny() == null ? BigDecimal.ZERO : vo.getContractTaxMny();
                        // Same aggregation one level up, keyed by city, with city-level
                        // performance totals.
                        if (!cityMap.containsKey(city)) {
                            ProjectDataVO pvo = new ProjectDataVO();
                            pvo.setName(city);
                            pvo.setValue(1);
                            pvo.setContractMoney(contractTaxMny);
                            pvo.setPerformanceProjectNum(cityPerformanceCount.getOrDefault(city, 0));
                            pvo.setWhetherPerformanceNum(cityPerformanceYesCount.getOrDefault(city, 0));
                            cityMap.put(city, pvo);
                        } else {
                            ProjectDataVO projectDataVO = cityMap.get(city);
                            projectDataVO.setValue(projectDataVO.getValue() + 1);
                            projectDataVO.setContractMoney(projectDataVO.getContractMoney().add(contractTaxMny));
                            projectDataVO.setPerformanceProjectNum(cityPerformanceCount.getOrDefault(city, 0));
                            projectDataVO.setWhetherPerformanceNum(cityPerformanceYesCount.getOrDefault(city, 0));
                            cityMap.put(city, projectDataVO);
                        }
                    }
                    dataVOS = new ArrayList<>(cityMap.values());
                    Map<String, List<ProjectCountVO>> map = list.stream().collect(Collectors.groupingBy(ProjectCountVO::getCity));
                    for (ProjectDataVO dataVO : dataVOS) {
                        if (map.containsKey(dataVO.getName())) {
                            List<ProjectCountVO> projectCountVOS = map.get(dataVO.getName());
                            List<ProjectVo> projectVos = new ArrayList<>();
                            for (ProjectCountVO projectCountVO : projectCountVOS) {
                                ProjectVo projectVo = new ProjectVo();
                                projectVo.setId(projectCountVO.getId());
                                projectVo.setName(projectCountVO.getProjectName());
                                projectVo.setOrgId(projectCountVO.getOrgId());
                                projectVos.add(projectVo);
                            }
                            dataVO.setProjectList(projectVos);
                        }
                    }
                }
            } else {
                // At province level the range code is the fixed value China.
                rangeType = "China";
                Map<String, ProjectDataVO> provinceMap = new HashMap<>();
                // baseline project and performance counts per province, added for group-level organizations
                Map<String, Integer> initialProjectCountMap = new HashMap<>();
                Map<String, Integer> initialPerformanceCountMap = new HashMap<>();
                // Each key is a province name paired with a fixed baseline project count and
                // fulfilled count. They are applied only below, and only for org type 1.
                initialProjectCountMap.put("\u5c71\u4e1c\u7701", 95);
                initialPerformanceCountMap.put("\u5c71\u4e1c\u7701", 83);
                initialProjectCountMap.put("\u6c5f\u82cf\u7701", 54);
                initialPerformanceCountMap.put("\u6c5f\u82cf\u7701", 43);
                initialProjectCountMap.put("\u91cd\u5e86\u5e02", 45);
                initialPerformanceCountMap.put("\u91cd\u5e86\u5e02", 40);
                initialProjectCountMap.put("\u6e56\u5317\u7701", 27);
                initialPerformanceCountMap.put("\u6e56\u5317\u7701", 21);
                initialProjectCountMap.put("\u6d59\u6c5f\u7701", 21);
                initialPerformanceCountMap.put("\u6d59\u6c5f\u7701", 17);
                initialProjectCountMap.put("\u5e7f\u4e1c\u7701", 2);
                initialPerformanceCountMap.put("\u5e7f\u4e1c\u7701", 1);
                initialProjectCountMap.put("\u5e7f\u897f\u58ee\u65cf\u81ea\u6cbb\u533a", 12);
                initialPerformanceCountMap.put("\u5e7f\u897f\u58ee\u65cf\u81ea\u6cbb\u533a", 12);
                initialProjectCountMap.put("\u4e0a\u6d77\u5e02", 11);
                initialPerformanceCountMap.put("\u4e0a\u6d77\u5e02", 7);
                initialProjectCountMap.put("\u5b89\u5fbd\u7701", 8);
                initialPerformanceCountMap.put("\u5b89\u5fbd\u7701", 5);
                initialProjectCountMap.put("\u8fbd\u5b81\u7701", 10);
                initialPerformanceCountMap.put("\u8fbd\u5b81\u7701", 5);
                initialProjectCountMap.put("\u56db\u5ddd\u7701", 6);
                initialPerformanceCountMap.put("\u56db\u5ddd\u7701", 4);
                initialProjectCountMap.put("\u4e91\u5357\u7701", 6);
                initialPerformanceCountMap.put("\u4e91\u5357\u7701", 6);


                initialProjectCountMap.put("\u5317\u4eac\u5e02", 6);
                initialPerformanceCountMap.put("\u5317\u4eac\u5e02", 6);
                initialProjectCountMap.put("\u5c71\u897f\u7701", 8);
                initialPerformanceCountMap.put("\u5c71\u897f\u7701", 6);
                initialProjectCountMap.put("\u6cb3\u5357\u7701", 3);
                initialPerformanceCountMap.put("\u6cb3\u5357\u7701", 2);
                initialProjectCountMap.put("\u798f\u5efa\u7701", 5);
                initialPerformanceCountMap.put("\u798f\u5efa\u7701", 3);
                initialProjectCountMap.put("\u5929\u6d25\u5e02", 3);
                initialPerformanceCountMap.put("\u5929\u6d25\u5e02", 3);
                initialProjectCountMap.put("\u897f\u85cf\u81ea\u6cbb\u533a", 2);
                initialPerformanceCountMap.put("\u897f\u85cf\u81ea\u6cbb\u533a", 2);
                initialProjectCountMap.put("\u9655\u897f\u7701", 2);
                initialPerformanceCountMap.put("\u9655\u897f\u7701", 2);
                initialProjectCountMap.put("\u6d77\u5357\u7701", 1);
                initialPerformanceCountMap.put("\u6d77\u5357\u7701", 1);
                initialProjectCountMap.put("\u7518\u8083\u7701", 1);
                initialPerformanceCountMap.put("\u7518\u8083\u7701", 0);

                initialProjectCountMap.put("\u6cb3\u5317\u7701", 6);
                initialPerformanceCountMap.put("\u6cb3\u5317\u7701", 5);
                initialProjectCountMap.put("\u9ed1\u9f99\u6c5f\u7701", 4);
                initialPerformanceCountMap.put("\u9ed1\u9f99\u6c5f\u7701", 4);
                initialProjectCountMap.put("\u6e56\u5357\u7701", 1);
                initialPerformanceCountMap.put("\u6e56\u5357\u7701", 0);
                initialProjectCountMap.put("\u65b0\u7586\u7ef4\u543e\u5c14\u81ea\u6cbb\u533a", 1);
                initialPerformanceCountMap.put("\u65b0\u7586\u7ef4\u543e\u5c14\u81ea\u6cbb\u533a", 1);
                initialProjectCountMap.put("\u5409\u6797\u7701", 1);
                initialPerformanceCountMap.put("\u5409\u6797\u7701", 1);
                initialProjectCountMap.put("\u5185\u8499\u53e4\u81ea\u6cbb\u533a", 3);
                initialPerformanceCountMap.put("\u5185\u8499\u53e4\u81ea\u6cbb\u533a", 3);
                initialProjectCountMap.put("\u6c5f\u897f\u7701", 2);
                initialPerformanceCountMap.put("\u6c5f\u897f\u7701", 1);
                for (ProjectCountVO vo : list) {
                    String province = vo.getProvince();
                    BigDecimal contractTaxMny = vo.getContractTaxMny() == null ? BigDecimal.ZERO : vo.getContractTaxMny();
                    // Province entries are built exactly like the county and city entries above,
                    // with province-level performance totals.
                    if (!provinceMap.containsKey(province)) {
                        ProjectDataVO pvo = new ProjectDataVO();
                        pvo.setName(province);
                        pvo.setValue(1);
                        pvo.setContractMoney(contractTaxMny);
                        pvo.setPerformanceProjectNum(provincePerformanceCount.getOrDefault(province, 0));
                        pvo.setWhetherPerformanceNum(provincePerformanceYesCount.getOrDefault(province, 0));
                        provinceMap.put(province, pvo);
                    } else {
                        ProjectDataVO projectDataVO = provinceMap.get(province);
                        projectDataVO.setValue(projectDataVO.getValue() + 1);
                        projectDataVO.setContractMoney(projectDataVO.getContractMoney().add(contractTaxMny));
                        projectDataVO.setPerformanceProjectNum(provincePerformanceCount.getOrDefault(province, 0));
                        projectDataVO.setWhetherPerformanceNum(provincePerformanceYesCount.getOrDefault(province, 0));
                        provinceMap.put(province, projectDataVO);
                    }
                }
                // For org type 1 the baselines are added to existing provinces' performance
                // totals. Provinces without projects get a new entry whose value stays null and
                // whose money is zero.
                if ("1".equals(InvocationInfoProxy.getOrgType())) {
                    for (String province : initialProjectCountMap.keySet()) {
                        if (provinceMap.containsKey(province)) {
                            ProjectDataVO pvo = provinceMap.get(province);
                            Integer initialProject = initialProjectCountMap.getOrDefault(province, 0);
                            Integer initialPerformance = initialPerformanceCountMap.getOrDefault(province, 0);
                            pvo.setPerformanceProjectNum(pvo.getPerformanceProjectNum() + initialProject);
                            pvo.setWhetherPerformanceNum(pvo.getWhetherPerformanceNum() + initialPerformance);
                        } else {
                            ProjectDataVO pvo = new ProjectDataVO();
                            pvo.setName(province);
                            pvo.setPerformanceProjectNum(initialProjectCountMap.getOrDefault(province, 0));
                            pvo.setContractMoney(BigDecimal.ZERO);
                            pvo.setWhetherPerformanceNum(initialPerformanceCountMap.getOrDefault(province, 0));
                            provinceMap.put(province, pvo);
                        }
                    }
                }

                // Provinces added only from baselines have no rows here, so they get no project
                // list.
                Map<String, List<ProjectCountVO>> map = list.stream().collect(Collectors.groupingBy(ProjectCountVO::getProvince));
                dataVOS = new ArrayList<>(provinceMap.values());
                for (ProjectDataVO dataVO : dataVOS) {
                    if (map.containsKey(dataVO.getName())) {
                        List<ProjectCountVO> projectCountVOS = map.get(dataVO.getName());
                        List<ProjectVo> projectVos = new ArrayList<>();
                        for (ProjectCountVO projectCountVO : projectCountVOS) {
                            ProjectVo projectVo = new ProjectVo();
                            projectVo.setId(projectCountVO.getId());
                            projectVo.setName(projectCountVO.getProjectName());
                            projectVo.setOrgId(projectCountVO.getOrgId());
                            projectVos.add(projectVo);
                        }
                        dataVO.setProjectList(projectVos);
                    }
                }
            }
        }
        JSONObject jsonObject = new JSONObject();
        if (CollectionUtils.isNotEmpty(dataVOS)) {
            // ascending by project count, the "other" region last
            Collections.sort(dataVOS, (first, second) -> {
                // The placeholder region weighs 10_0000, that is 100000, so it sorts after every
                // real region; a null value counts as 0. Example: values 3, 1 and the placeholder
                // order as 1, 3, placeholder.
                int a = "\u5176\u4ed6".equals(first.getName()) ? 10_0000 : (first.getValue() == null ? 0 : first.getValue());
                int b = "\u5176\u4ed6".equals(second.getName()) ? 10_0000 : (second.getValue() == null ? 0 : second.getValue());
                return a - b;
            });
        }
        jsonObject.put("data", dataVOS);
        // A null range, or one that contains the text null because a code lookup gave null, falls
        // back to China.
        jsonObject.put("range", rangeType == null || rangeType.contains("null") ? "China" : rangeType);

        // The top-10 charts are computed from the sorted list together with the overall contract
        // total.
        JSONObject top10Data = generateTop10Data(dataVOS, allContractMoney);
        jsonObject.put("top10", top10Data);
        return jsonObject;
    }

    /**
     * Builds three top-10 charts from the region list: most projects, most contract money and
     * highest performance rate. The placeholder region is removed first. Each chart then sorts its
     * own copy in descending order and takes at most ten entries. An empty input returns three
     * empty objects.
     */
    private JSONObject generateTop10Data(List<ProjectDataVO> dataVOS, BigDecimal allContractMoney) {
        JSONObject result = new JSONObject();

        if (CollectionUtils.isEmpty(dataVOS)) {
            result.put("projectCountChart", new JSONObject());
            result.put("contractMoneyChart", new JSONObject());
            result.put("performanceRateChart", new JSONObject());
            return result;
        }

        List<ProjectDataVO> filteredList = dataVOS.stream()
                .filter(vo -> !"\u5176\u4ed6".equals(vo.getName()))
                .collect(Collectors.toList());

        List<ProjectDataVO> projectCountList = new ArrayList<>(filteredList);
        // Descending by project count, with null treated as 0. Ties keep the input order because
        // List.sort is stable.
        projectCountList.sort((first, second) -> {
            Integer v1 = first.getValue() == null ? 0 : first.getValue();
            Integer v2 = second.getValue() == null ? 0 : second.getValue();
            return v2.compareTo(v1);
        });
        // Fewer than ten regions simply yield shorter arrays; legend and data are filled in the
        // same loop.
        int projectLimit = Math.min(10, projectCountList.size());
        LinkedList<String> projectLegendData = new LinkedList<>();
        LinkedList<Integer> projectData = new LinkedList<>();
        for (int i = 0; i < projectLimit; i++) {
            ProjectDataVO vo = projectCountList.get(i);
            projectLegendData.add(vo.getName());
            projectData.add(vo.getValue() == null ? 0 : vo.getValue());
        }
        JSONObject projectCountChart = new JSONObject();
        projectCountChart.put("legendData", projectLegendData);
        projectCountChart.put("data", projectData);
        result.put("projectCountChart", projectCountChart);

        List<ProjectDataVO> contractMoneyList = new ArrayList<>(filteredList);
        contractMoneyList.sort((first, second) -> {
            BigDecimal m1 = first.getContractMoney() == null ? BigDecimal.ZERO : first.getContractMoney();
            BigDecimal m2 = second.getContractMoney() == null ? BigDecimal.ZERO : second.getContractMoney();
            // Descending by contract money, with null treated as zero; the copy keeps the count
            // chart's order untouched.
            return m2.compareTo(m1);
        });
        int contractLimit = Math.min(10, contractMoneyList.size());
        LinkedList<String> contractLegendData = new LinkedList<>();
        LinkedList<BigDecimal> contractData = new LinkedList<>();
        for (int i = 0; i < contractLimit; i++) {
            ProjectDataVO vo = contractMoneyList.get(i);
            contractLegendData.add(vo.getName());
            BigDecimal money = vo.getContractMoney() == null ? BigDecimal.ZERO : vo.getContractMoney();
            // Money is rounded half-up to two decimals for display only; the sort used the
            // unrounded values.
            contractData.add(money.setScale(2, 4));
        }
        JSONObject contractMoneyChart = new JSONObject();
        contractMoneyChart.put("legendData", contractLegendData);
        contractMoneyChart.put("data", contractData);
        result.put("contractMoneyChart", contractMoneyChart);

        // only regions with at least 10 performance projects are ranked by rate
        List<ProjectDataVO> performanceRateList = filteredList.stream()
                .filter(vo -> vo.getPerformanceProjectNum() != null && vo.getPerformanceProjectNum() >= 10)
                .collect(Collectors.toList());

        // Regions built by projectCountByName carry no performance total, so they never enter this
        // chart. The rate is recomputed on each comparison.
        performanceRateList.sort((first, second) -> {
            BigDecimal rate1 = calculatePerformanceRate(first);
            BigDecimal rate2 = calculatePerformanceRate(second);
            return rate2.compareTo(rate1);
        });

        int performanceLimit = Math.min(10, performanceRateList.size());
        LinkedList<String> performanceLegendData = new LinkedList<>();
        LinkedList<BigDecimal> performanceData = new LinkedList<>();
        for (int i = 0; i < performanceLimit; i++) {
            ProjectDataVO vo = performanceRateList.get(i);
            performanceLegendData.add(vo.getName());
            // The displayed rate is recomputed with the same method, so it matches the sort key.
            BigDecimal rate = calculatePerformanceRate(vo);
            performanceData.add(rate);
        }
        JSONObject performanceRateChart = new JSONObject();
        performanceRateChart.put("legendData", performanceLegendData);
        performanceRateChart.put("data", performanceData);
        result.put("performanceRateChart", performanceRateChart);

        return result;
    }

    /**
     * Multiplies the fulfilled count by 100 and divides by the total count, rounding half-up to
     * two decimals; 7 of 9 gives 700 / 9 = 77.78. A zero or null total returns zero instead of
     * dividing.
     */
    private BigDecimal calculatePerformanceRate(ProjectDataVO vo) {
        Integer projectCount = vo.getPerformanceProjectNum() == null ? 0 : vo.getPerformanceProjectNum();
        Integer performanceNum = vo.getWhetherPerformanceNum() == null ? 0 : vo.getWhetherPerformanceNum();
        if (projectCount == 0) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(performanceNum)
                .multiply(new BigDecimal(100))
                .divide(new BigDecimal(projectCount), 2, 4);
    }

    // splits a comma-separated status parameter
    private List<String> parseStatusList(String status) {
        // A blank input yields an empty list. Otherwise the value is split on commas without
        // trimming, so 1,2 gives [1, 2] and 1, 2 gives a second element with a leading space. The
        // returned list is fixed-size.
        if (StringUtils.isBlank(status)) {
            return new ArrayList<>();
        }
        return Arrays.asList(status.split(","));
    }

    /**
     * Resolves a year code (this year, last year, the year before) to a year;
     * any other value is treated as a month of the current year.
     */
    private String getYear(String time) {
        Integer year = 0;
        Calendar cal = Calendar.getInstance();
        // The year codes are compared with ProjectSurveyEnum codes. The last-year code gives the
        // current year minus 1, and the before-last code the current year minus 2, as plain
        // digits.
        if (ProjectSurveyEnum.THISYEAR.getCode().equals(time)) {
            year = cal.get(Calendar.YEAR);
        } else if (ProjectSurveyEnum.LASTYEAR.getCode().equals(time)) {
            year = cal.get(Calendar.YEAR) - 1;
        } else if (ProjectSurveyEnum.BEFORELASTYEAR.getCode().equals(time)) {
            year = cal.get(Calendar.YEAR) - 2;
        } else {
            // Any other value, including an unrecognised one, is passed to getYearMonth, so the
            // result can be yyyy-MM or null.
            return getYearMonth(time);
        }
        return String.valueOf(year);
    }

    /**
     * Converts a month given as a number or an English name into yyyy-MM of the current year.
     *
     * @param monthStr month such as "1", "01" or "january"
     * @return yyyy-MM, or null when the month is not recognised
     */
    private String getYearMonth(String monthStr) {
        // A blank value returns null before any parsing.
        if (StringUtils.isBlank(monthStr)) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = 0;
        try {
            // Numeric input is tried first, so 3 and 03 both give the current year followed by
            // -03. A number outside 1 to 12, such as 13, falls through to the switch, which
            // rejects it.
            month = Integer.parseInt(monthStr);
            if (month >= 1 && month <= 12) {
                return year + "-" + String.format("%02d", month);
            }
        } catch (NumberFormatException e) {
        }
        // Names and short forms match case-insensitively through lowercasing, so March and MAR
        // both give month 3.
        String lowerMonth = monthStr.toLowerCase();
        switch (lowerMonth) {
            case "january":
            case "jan":
            case "01":
            case "1":
                month = 1;
                break;
            case "february":
            case "feb":
            case "02":
            case "2":
                month = 2;
                break;
            case "march":
            case "mar":
            case "03":
            case "3":
                month = 3;
                break;
            case "april":
            case "apr":
            case "04":
            case "4":
                month = 4;
                break;
            case "may":
            case "05":
            case "5":
                month = 5;
                break;
            case "june":
            case "jun":
            case "06":
            case "6":
                month = 6;
                break;
            case "july":
            case "jul":
            case "07":
            case "7":
                month = 7;
                break;
            case "august":
            case "aug":
            case "08":
            case "8":
                month = 8;
                break;
            case "september":
            case "sep":
            case "sept":
            case "09":
            case "9":
                month = 9;
                break;
            case "october":
            case "oct":
            case "10":
                month = 10;
                break;
            case "november":
            case "nov":
            case "11":
                month = 11;
                break;
            case "december":
            case "dec":
            case "12":
                month = 12;
                break;
            default:
                // Anything unmatched yields null. Callers that append -01 and parse the result
                // need a month this method recognises.
                return null;
        }
        return year + "-" + String.format("%02d", month);
    }


    /**
     * Aggregates rows one level below the named region. With type 0, rows whose province equals
     * name are grouped by city; otherwise rows whose city equals name are grouped by county. Each
     * group gets a count, summed contract money and a fulfilled count taken from each row's flag,
     * then a project list.
     */
    private List<ProjectDataVO> projectCountByName(String name, List<ProjectCountVO> list, Integer type) {
        Map<String, ProjectDataVO> map = new HashMap<>();
        for (ProjectCountVO vo : list) {
            String voName = null;
            String childrenName = null;
            if (type == 0) {
                voName = vo.getProvince();
                childrenName = vo.getCity();
            } else {
                voName = vo.getCity();
                childrenName = vo.getCounty();
            }
            // Rows arrive with province, city and county already filled by projectMapData, so
            // voName is set on every row passed from there.
            if (voName.equals(name)) {
                BigDecimal contractTaxMny = vo.getContractTaxMny() == null ? BigDecimal.ZERO : vo.getContractTaxMny();
                if (!map.containsKey(childrenName)) {
                    ProjectDataVO pvo = new ProjectDataVO();
                    pvo.setName(childrenName);
                    pvo.setValue(1);
                    pvo.setContractMoney(contractTaxMny);
                    // Only the fulfilled count is kept here. The total performance count is left
                    // unset, which keeps these regions out of the rate chart.
                    if ("\u662f".equals(vo.getWhetherPerformance())) {
                        pvo.setWhetherPerformanceNum(1);
                    } else {
                        pvo.setWhetherPerformanceNum(0);
                    }

                    map.put(childrenName, pvo);
                } else {
                    ProjectDataVO projectDataVO = map.get(childrenName);
                    projectDataVO.setValue(projectDataVO.getValue() + 1);
                    projectDataVO.setContractMoney(projectDataVO.getContractMoney().add(contractTaxMny));
                    if ("\u662f".equals(vo.getWhetherPerformance())) {
                        projectDataVO.setWhetherPerformanceNum(projectDataVO.getWhetherPerformanceNum() + 1);
                    }
                    map.put(childrenName, projectDataVO);
                }
            }
        }

        // Project lists are grouped over the whole row list by the child level's name.
        Map<String, List<ProjectCountVO>> projectCountVOMap = null;
        if (type == 0) {
            projectCountVOMap = list.stream().collect(Collectors.groupingBy(ProjectCountVO::getCity));
        } else {
            projectCountVOMap = list.stream().collect(Collectors.groupingBy(ProjectCountVO::getCounty));
        }
        ArrayList<ProjectDataVO> projectDataVOS = new ArrayList<>(map.values());
        for (ProjectDataVO dataVO : projectDataVOS) {
            if (map.containsKey(dataVO.getName())) {
                List<ProjectCountVO> projectCountVOS = projectCountVOMap.get(dataVO.getName());
                List<ProjectVo> projectVos = new ArrayList<>();
                for (ProjectCountVO projectCountVO : projectCountVOS) {
                    ProjectVo projectVo = new ProjectVo();
                    projectVo.setId(projectCountVO.getId());
                    projectVo.setName(projectCountVO.getProjectName());
                    projectVo.setOrgId(projectCountVO.getOrgId());
                    projectVos.add(projectVo);
                }
                dataVO.setProjectList(projectVos);
            }
        }
        return projectDataVOS;
    }

    /**
     * Counts projects or fulfilled projects for one organization as a task for the thread pools in
     * getPerformance and getPerformanceLine. All inputs arrive through the constructor. As a
     * non-static inner class it reaches zyPortalMapper, getYear and parseStatusList through the
     * enclosing instance.
     */
    class PerformanceCallable implements Callable<Integer> {
        private Long orgId;
        private List<Long> orgIdList;
        private String time;
        private String status;
        /**
         * Either project or performance. Any other value returns 0 without a query.
         */
        private String type;

        public PerformanceCallable(Long orgId, String time, String status, List<Long> orgIdList, String type) {
            this.orgId = orgId;
            this.time = time;
            this.status = status;
            this.type = type;
            this.orgIdList = orgIdList;
        }

        /**
         * Builds the parameter map and runs one count query. A month before the fixed cutoff
         * returns 0 without touching the database.
         */
        @Override
        public Integer call() throws Exception {
            Integer num = 0;
            Map<String, Object> projectParams = new HashMap<>();
            projectParams.put("orgId", orgId);
            projectParams.put("orgIdList", orgIdList);
            if (StringUtils.isNotBlank(time)) {
                // a yyyy-MM value; months before 2026 yield no data
                if (time.contains("-")) {
                    // The yyyy-MM value becomes the first day of that month, which is then
                    // compared with the fixed cutoff.
                    LocalDate queryDate = LocalDate.parse(time + "-01");
                    LocalDate startDate = LocalDate.of(2025, 12, 31);
                    if (queryDate.isBefore(startDate)) {
                        return 0;
                    }
                    projectParams.put("beginTime", "2026-01-01 00:00:00");
                    // The end bound is midnight of the day after that first day, so for a month M
                    // it is the second day of M.
                    LocalDate nextDay = queryDate.plusDays(1);
                    String endTime = nextDay.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + " 00:00:00";
                    projectParams.put("endTime", endTime);
                } else {
                    // Other time values go through getYear and are parsed as a month. The end
                    // bound is the first of the following month, and both branches share the same
                    // fixed begin time.
                    projectParams.put("beginTime", "2026-01-01 00:00:00");
                    String yearMonth = getYear(time);
                    LocalDate currentMonth = LocalDate.parse(yearMonth + "-01");
                    LocalDate nextMonth = currentMonth.plusMonths(1);
                    String endTime = nextMonth.format(DateTimeFormatter.ofPattern("yyyy-MM")) + "-01 00:00:00";
                    projectParams.put("endTime", endTime);
                }
            }

            if (StringUtils.isNotBlank(status)) {
                projectParams.put("statusList", parseStatusList(status));
            }
            // A null from the mapper is returned as-is; both callers in this class replace it with
            // 0.
            if ("project".equals(type)) {
                num = zyPortalMapper.countProjectNum(projectParams);
            } else if ("performance".equals(type)) {
                num = zyPortalMapper.countPerformanceNum(projectParams);
            }
            return num;
        }
    }


    /**
     * Unwraps a service response. When isMustSuc is set and the call failed, it throws a
     * BusinessException with errMsg, or with a fixed default message when errMsg is blank.
     * Otherwise the data is returned even for a failed call, and callers cast it to the expected
     * type.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "\u8c03\u7528Rpc\u670d\u52a1\u5931\u8d25");
        }
        return resp.getData();
    }

    /**
     * Reads the sector defdoc and fills three caller-supplied maps in place: every entry by id,
     * each child's parent id, and each parent's list of child ids. Entries without a parent appear
     * only in defDetailMap. A failed response leaves all three maps untouched.
     */
    private void getBusinessSegmentDefdoc(Map<Long, List<Long>> defMap, Map<Long, DefdocDetailVO> defDetailMap, Map<Long, Long> childParentMap) {
        CommonResponse<List<DefdocDetailVO>> defResponse = defdocApi.getDefDocByDefCode("zydx-businessSector");
        if (defResponse.isSuccess()) {
            List<DefdocDetailVO> list = defResponse.getData();
            for (DefdocDetailVO defdocDetailVO : list) {
                defDetailMap.put(defdocDetailVO.getId(), defdocDetailVO);
                if (defdocDetailVO.getParentId() == null) {
                    continue;
                }
                childParentMap.put(defdocDetailVO.getId(), defdocDetailVO.getParentId());
                // The list fetched for an existing parent is changed in place, so the put that
                // follows stores the same list again.
                if (defMap.get(defdocDetailVO.getParentId()) != null) {
                    List<Long> second = defMap.get(defdocDetailVO.getParentId());
                    second.add(defdocDetailVO.getId());
                    defMap.put(defdocDetailVO.getParentId(), second);
                } else {
                    List<Long> second = new ArrayList<>();
                    second.add(defdocDetailVO.getId());
                    defMap.put(defdocDetailVO.getParentId(), second);
                }
            }
        }
    }

    /**
     * Returns the companies to chart in insertion order. The first type-1 org of the tenant is the
     * root, included first only when continueRoot is true, followed by its direct children whose
     * org type is 2. A missing root throws a BusinessException. A failed child lookup returns just
     * the root, or an empty map.
     */
    private LinkedHashMap<Long, OrgVO> getOrgMap(Boolean continueRoot) {
        LinkedHashMap<Long, OrgVO> orgMap = new LinkedHashMap<>();
        List<Integer> typeList = new ArrayList<>();
        // Type 1 is the org type queried for the root, and only the first returned org is used.
        typeList.add(1);
        OrgVO rootOrg = null;
        CommonResponse<List<OrgVO>> rootRe = orgApi.findOrgByType(InvocationInfoProxy.getTenantid(), typeList, null);
        if (!rootRe.isSuccess() || rootRe.getData() == null || rootRe.getData().size() <= 0) {
            throw new BusinessException("\u83b7\u53d6\u96c6\u56e2\u7ec4\u7ec7\u5931\u8d25");
        }
        rootOrg = rootRe.getData().get(0);
        if (continueRoot) {
            orgMap.put(rootOrg.getId(), rootOrg);
        }
        CommonResponse<List<OrgVO>> orgListRe = orgApi.getDirectChildrenByPid(rootOrg.getId(), null);
        if (orgListRe.isSuccess() && orgListRe.getData() != null && orgListRe.getData().size() > 0) {
            List<OrgVO> orgList = orgListRe.getData();
            for (OrgVO orgVO : orgList) {
                // Children of any other type are skipped, so only type-2 orgs become chart
                // columns.
                if (orgVO.getOrgType() == 2) {
                    orgMap.put(orgVO.getId(), orgVO);
                }
            }
        }
        return orgMap;
    }

    /**
     * A standalone check that prints the current year when the enum's this-year code equals
     * thisYear, and 0 otherwise.
     */
    public static void main(String[] args) {
        Integer year = 0;
        Calendar cal = Calendar.getInstance();
        if (ProjectSurveyEnum.THISYEAR.getCode().equals("thisYear")) {
            year = cal.get(Calendar.YEAR);
        }
        System.out.println(year);
    }

    /**
     * Returns project and fulfilled counts per top-level business sector. It is built like
     * getBusinessSegment but uses num and num1 and a fixed begin time. For org type 1, fixed
     * baselines keyed by sector name are added to each sector's totals.
     */
    @Override
    public JSONObject getBusinessSectorTreeData(String time, String status) {
        Map<Long, List<Long>> defMap = new HashMap<>();
        Map<Long, DefdocDetailVO> defDetailMap = new HashMap<>();
        Map<Long, Long> childParentMap = new HashMap<>();
        getBusinessSegmentDefdoc(defMap, defDetailMap, childParentMap);

        List<OrgVO> orgVOList = (List<OrgVO>) getRespData(orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "\u67e5\u8be2\u5931\u8d25\uff0c\u83b7\u53d6\u5f53\u524d\u672c\u4e0b\u7ec4\u7ec7\u4fe1\u606f\u5931\u8d25\u3002");
        List<Long> orgIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> orgIds.add(org.getId()));

        Map<String, Object> params = new HashMap<>();
        params.put("orgIds", orgIds);
        if (StringUtils.isNotBlank(status)) {
            params.put("statusList", parseStatusList(status));
        }
        // The begin bound is always the fixed start; the end bound is set only when time is given.
        params.put("beginTime", "2026-01-01 00:00:00");
        if (StringUtils.isNotBlank(time)) {
            String yearMonth = getYear(time);
            // With month code 3, the end is midnight on the first of month 4 of the current year.
            LocalDate currentMonth = LocalDate.parse(yearMonth + "-01");
            LocalDate nextMonth = currentMonth.plusMonths(1);
            String endTime = nextMonth.format(DateTimeFormatter.ofPattern("yyyy-MM")) + "-01 00:00:00";
            params.put("endTime", endTime);
        }
        List<PortalVO> list = zyPortalMapper.getBusinessSectorTreeData(params);

        Map<Long, PortalVO> reMap = new HashMap<>();
        // Both counters start at 0 for every parent sector.
        for (Long defId : defMap.keySet()) {
            PortalVO vo = new PortalVO();
            vo.setNum(0);
            vo.setNum1(0);
            reMap.put(defId, vo);
        }

        Map<String, Integer> initialProjectCountMap = new HashMap<>();
        Map<String, Integer> initialPerformanceCountMap = new HashMap<>();
        // Baseline counts for three sector names; sectors not listed get 0.
        initialProjectCountMap.put("\u6d4b\u7ed8\u5730\u7406\u4fe1\u606f", 187);
        initialPerformanceCountMap.put("\u6d4b\u7ed8\u5730\u7406\u4fe1\u606f", 159);
        initialProjectCountMap.put("\u5730\u4e0b\u7ba1\u7f51", 146);
        initialPerformanceCountMap.put("\u5730\u4e0b\u7ba1\u7f51", 112);
        initialProjectCountMap.put("\u667a\u6167\u57ce\u5e02", 13);
        initialPerformanceCountMap.put("\u667a\u6167\u57ce\u5e02", 13);

        for (PortalVO portalVO : list) {
            // Child rows fold into their parent's counters, num for projects and num1 for
            // fulfilled ones, with null counted as 0.
            Long pDefId = childParentMap.get(portalVO.getId());
            PortalVO vo = reMap.get(pDefId);
            Integer num = (vo.getNum() == null ? 0 : vo.getNum()) + (portalVO.getNum() == null ? 0 : portalVO.getNum());
            vo.setNum(num);
            Integer num1 = (vo.getNum1() == null ? 0 : vo.getNum1()) + (portalVO.getNum1() == null ? 0 : portalVO.getNum1());
            vo.setNum1(num1);
        }
        JSONObject jsonObject = new JSONObject();
        JSONArray legendData = new JSONArray();
        JSONArray data = new JSONArray();
        JSONArray projectCountList = new JSONArray();
        JSONArray performanceCountList = new JSONArray();
        for (Long defId : reMap.keySet()) {
            DefdocDetailVO defdoc = defDetailMap.get(defId);
            // Skips sectors without a defdoc entry and the one fixed excluded sector. The legend
            // and both series are appended together, so their indexes line up.
            if (defdoc == null || "\u975e\u4e3b\u8425\u4e1a\u52a1".equals(defdoc.getName())) {
                continue;
            }
            String sectorName = defdoc.getName();
            legendData.add(sectorName);
            PortalVO vo = reMap.get(defId);
            Integer initialProjectCount = initialProjectCountMap.getOrDefault(sectorName, 0);
            Integer initialPerformanceCount = initialPerformanceCountMap.getOrDefault(sectorName, 0);
            // Baselines apply only when the invocation org type is 1.
            if (!"1".equals(InvocationInfoProxy.getOrgType())) {
                initialProjectCount = 0;
                initialPerformanceCount = 0;
            }
            Integer projectCount = (vo.getNum() == null ? 0 : vo.getNum()) + initialProjectCount;
            Integer performanceCount = (vo.getNum1() == null ? 0 : vo.getNum1()) + initialPerformanceCount;
            projectCountList.add(projectCount);
            performanceCountList.add(performanceCount);
        }
        JSONObject projectJson = new JSONObject();
        projectJson.put("name", "\u9879\u76ee\u4e2a\u6570");
        projectJson.put("data", projectCountList);
        data.add(projectJson);
        JSONObject performanceJson = new JSONObject();
        performanceJson.put("name", "\u5c65\u7ea6\u4e2a\u6570");
        performanceJson.put("data", performanceCountList);
        data.add(performanceJson);
        jsonObject.put("legendData", legendData);
        jsonObject.put("data", data);
        return jsonObject;
    }


    /**
     * Sums one month's production amount per company, root excluded, and returns it with company
     * names as the legend. The month comes from getYearMonth directly. When that yields no month,
     * the method returns empty arrays before any query.
     */
    @Override
    public JSONObject getCompanyPerformanceRate(String time, String status) {
        logger.info("----------------\u5206\u516c\u53f8\u4ea7\u80fd\u7edf\u8ba1start-----------------");
        LinkedHashMap<Long, OrgVO> orgMap = getOrgMap(false);
        String beginTime = "";
        String endTime = "";
        String monthStr = "";
        
        if (StringUtils.isNotBlank(time)) {
            String yearMonth = getYearMonth(time);
            if (yearMonth != null) {
                monthStr = yearMonth.substring(5);
                // For month 3 the window runs from midnight on the first of month 3 to midnight on
                // the first of month 4.
                beginTime = yearMonth + "-01 00:00:00";
                LocalDate currentMonth = LocalDate.parse(yearMonth + "-01");
                LocalDate nextMonth = currentMonth.plusMonths(1);
                endTime = nextMonth.format(DateTimeFormatter.ofPattern("yyyy-MM")) + "-01 00:00:00";
            }
        }
        
        // without a valid month there is nothing to query
        if (StringUtils.isBlank(beginTime)) {
            logger.warn("\u672a\u4f20\u5165\u6709\u6548\u7684\u6708\u4efd\u53c2\u6570\uff0c\u8fd4\u56de\u7a7a\u6570\u636e");
            JSONObject emptyResult = new JSONObject();
            emptyResult.put("legendData", new JSONArray());
            emptyResult.put("data", new JSONArray());
            return emptyResult;
        }
        
        logger.info("-----------beginTime:{},endTime:{}", beginTime, endTime);

        List<Long> orgIdsList = new ArrayList<>();
        if (orgMap != null && orgMap.size() > 0) {
            for (Long aLong : orgMap.keySet()) {
                orgIdsList.add(aLong);
            }
        }

        List<Long> orgIds = new ArrayList<>();
        Map<Long, String> innerCodeMap = new LinkedHashMap<>();
        // Expands the companies to their descendants; the inner codes decide which company each
        // production row belongs to.
        CommonResponse<List<OrgVO>> orgResponse = orgApi.findChildrenByParentIds(orgIdsList);
        if (orgResponse.isSuccess()) {
            for (OrgVO vo : orgResponse.getData()) {
                orgIds.add(vo.getId());
                innerCodeMap.put(vo.getId(), vo.getInnerCode());
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("beginTime", beginTime);
        params.put("endTime", endTime);
        params.put("orgIds", orgIds);

        List<PortalVO> productionSumList = zyPortalMapper.getCompanyProductionSum(params);

        Map<Long, BigDecimal> companySumMap = new HashMap<>();
        // Each company starts at zero, so companies without rows report 0.00.
        for (Long orgId : orgMap.keySet()) {
            companySumMap.put(orgId, BigDecimal.ZERO);
        }

        // add each row to every company whose id appears in the row organization's inner code
        for (PortalVO vo : productionSumList) {
            // Rows with a null amount are skipped entirely rather than counted as zero.
            if (vo.getContractMny() == null) {
                continue;
            }
            if (!innerCodeMap.containsKey(vo.getOrgId())) {
                continue;
            }
            String innerCode = innerCodeMap.get(vo.getOrgId());
            for (Long orgId : orgMap.keySet()) {
                if (innerCode.contains(orgId + "")) {
                    BigDecimal currentSum = companySumMap.get(orgId);
                    if (currentSum == null) {
                        currentSum = BigDecimal.ZERO;
                    }
                    companySumMap.put(orgId, currentSum.add(vo.getContractMny()));
                }
            }
        }

        JSONObject jsonObject = new JSONObject();
        JSONArray data = new JSONArray();
        LinkedList<String> legendData = new LinkedList<>();
        
        for (Long orgId : orgMap.keySet()) {
            String orgName = orgMap.get(orgId).getName();
            legendData.add(orgName);
            
            BigDecimal sumValue = companySumMap.get(orgId);
            if (sumValue == null) {
                sumValue = BigDecimal.ZERO;
            }
            // Half-up rounding to two decimals, as in the other money series.
            sumValue = sumValue.setScale(2, 4);
            data.add(sumValue);
        }
        
        jsonObject.put("data", data);
        jsonObject.put("legendData", legendData);
        logger.info("----------------\u5206\u516c\u53f8\u4ea7\u80fd\u7edf\u8ba1end-----------------");
        return jsonObject;
    }

    /**
     * Returns project and fulfilled counts per company, root excluded. For each company, two
     * PerformanceCallable tasks run on a five-thread pool and are awaited before the next company
     * starts, so at most two queries run at once. Baseline counts keyed by company name are added
     * for org type 1.
     */
    @Override
    public JSONObject getPerformance(String time, String status) {
        List<Long> orgIds = new ArrayList<>();
        Map<Long, String> innerCodeMap = new LinkedHashMap<>();
        CommonResponse<List<OrgVO>> orgResponse = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        if (orgResponse.isSuccess()) {
            for (OrgVO vo : orgResponse.getData()) {
                orgIds.add(vo.getId());
                innerCodeMap.put(vo.getId(), vo.getInnerCode());
            }
        }
        // The children of the current org, passed to every callable as orgIdList.
        List<Long> orgIdList = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(OrgVO::getId).collect(Collectors.toList());
        LinkedHashMap<Long, OrgVO> orgMap = getOrgMap(false);

        // baseline project and performance counts per company, added for group-level organizations
        Map<String, Integer> initialProjectCountMap = new HashMap<>();
        Map<String, Integer> initialPerformanceCountMap = new HashMap<>();
        // Baselines are keyed by company name. A company not listed gets 0, and orgs that are not
        // type 1 get 0 for every company.
        initialProjectCountMap.put("\u5730\u7403\u7269\u7406\u516c\u53f8", 138);
        initialPerformanceCountMap.put("\u5730\u7403\u7269\u7406\u516c\u53f8", 104);
        initialProjectCountMap.put("\u822a\u9065\u516c\u53f8", 45);
        initialPerformanceCountMap.put("\u822a\u9065\u516c\u53f8", 35);
        initialProjectCountMap.put("\u6cb3\u5317\u5929\u5143\u516c\u53f8", 7);
        initialPerformanceCountMap.put("\u6cb3\u5317\u5929\u5143\u516c\u53f8", 7);
        initialProjectCountMap.put("\u6570\u5b57\u57ce\u5e02\u516c\u53f8", 43);
        initialPerformanceCountMap.put("\u6570\u5b57\u57ce\u5e02\u516c\u53f8", 43);
        initialProjectCountMap.put("\u6b66\u6c49\u79d1\u5c9b\u516c\u53f8", 78);
        initialPerformanceCountMap.put("\u6b66\u6c49\u79d1\u5c9b\u516c\u53f8", 68);
        initialProjectCountMap.put("\u6d59\u6c5f\u6b63\u5143\u516c\u53f8", 19);
        initialPerformanceCountMap.put("\u6d59\u6c5f\u6b63\u5143\u516c\u53f8", 12);
        initialProjectCountMap.put("\u6b63\u5143\u6570\u79d1\u516c\u53f8", 6);
        initialPerformanceCountMap.put("\u6b63\u5143\u6570\u79d1\u516c\u53f8", 5);
        initialProjectCountMap.put("\u4e2d\u57fa\u79d1\u6280\u516c\u53f8", 10);
        initialPerformanceCountMap.put("\u4e2d\u57fa\u79d1\u6280\u516c\u53f8", 10);
        initialProjectCountMap.put("\u5b87\u901f\u9632\u52a1\u516c\u53f8", 0);
        initialPerformanceCountMap.put("\u5b87\u901f\u9632\u52a1\u516c\u53f8", 0);

        LinkedHashMap<Long, Integer> projectNumber = new LinkedHashMap<>();
        LinkedHashMap<Long, Integer> performanceNumber = new LinkedHashMap<>();
        LinkedList<Long> orgIdsList = new LinkedList<>();
        LinkedList<String> legendData = new LinkedList<>();
        if (orgMap != null && orgMap.size() > 0) {
            // The pool is created for this call and shut down in finally, whether or not a task
            // fails.
            ExecutorService threadPool = Executors.newFixedThreadPool(5);
            try {
                for (Long aLong : orgMap.keySet()) {
                    orgIdsList.add(aLong);
                    String orgName = orgMap.get(aLong).getName();
                    Callable<Integer> proejctCallable = new PerformanceCallable(aLong, time, status, orgIdList, "project");
                    Future<Integer> proejctFuture = threadPool.submit(proejctCallable);
                    Callable<Integer> performanceCallable = new PerformanceCallable(aLong, time, status, orgIdList, "performance");
                    Future<Integer> performanceFuture = threadPool.submit(performanceCallable);
                    // get() blocks until each count is done. A failure in either task surfaces as
                    // an ExecutionException in the catch below.
                    Integer projectNum = proejctFuture.get();
                    Integer performanceNum = performanceFuture.get();
                    Integer initialProjectCount = initialProjectCountMap.getOrDefault(orgName, 0);
                    Integer initialPerformanceCount = initialPerformanceCountMap.getOrDefault(orgName, 0);
                    if (!"1".equals(InvocationInfoProxy.getOrgType())) {
                        initialProjectCount = 0;
                        initialPerformanceCount = 0;
                    }
                    // Example: 12 queried projects plus a baseline of 7 give 19.
                    projectNumber.put(aLong, (projectNum == null ? 0 : projectNum) + initialProjectCount);
                    performanceNumber.put(aLong, (performanceNum == null ? 0 : performanceNum) + initialPerformanceCount);
                    // The legend name is appended after both counts, so if an exception stops the
                    // loop, the series and the legend stay the same length.
                    legendData.add(orgName);
                }
            } catch (Exception e) {
                // Errors are logged, and the partial result built so far is returned rather than
                // rethrown.
                logger.error("\u5f02\u5e38\uff1a", e);
            } finally {
                threadPool.shutdown();
            }
        }

        JSONObject jsonObject = new JSONObject();
        JSONArray data = new JSONArray();
        JSONObject normalJson = new JSONObject();
        normalJson.put("name", "\u9879\u76ee\u4e2a\u6570");
        normalJson.put("data", new ArrayList<>(projectNumber.values()));
        data.add(normalJson);
        JSONObject lagJson = new JSONObject();
        lagJson.put("name", "\u5c65\u7ea6\u4e2a\u6570");
        lagJson.put("data", new ArrayList<>(performanceNumber.values()));
        data.add(lagJson);
        jsonObject.put("ladyList", data);
        jsonObject.put("legendData", legendData);
        return jsonObject;
    }

    /**
     * Returns a six-month performance-rate line per company, using the same month window as
     * getProductionCapacity. For each company and month, two PerformanceCallable tasks count
     * projects and fulfilled projects with a null orgIdList. The rate is fulfilled projects over
     * all projects, in percent.
     */
    @Override
    public JSONObject getPerformanceLine(String status) {
        LocalDate today = LocalDate.now();
        LinkedList<String> monthList = new LinkedList<>();
        LinkedList<String> monthSqlList = new LinkedList<>();
        // the six months before the current one
        for (int i = 6; i > 0; i--) {
            // i runs from 6 down to 1, giving the six months before the current one in ascending
            // order.
            LocalDate month = today.minusMonths(i);
            monthList.add(month.format(DateTimeFormatter.ofPattern("MM")));
            monthSqlList.add(month.format(DateTimeFormatter.ofPattern("yyyy-MM")));
        }
        // from the 25th on, the window shifts to include the current month
        int dayOfMonth = today.getDayOfMonth();
        // On the 25th or later the oldest month is dropped and the current month appended, which
        // still gives six points.
        if (dayOfMonth >= 25) {
            monthList.remove(0);
            String currentMonthStr = today.format(DateTimeFormatter.ofPattern("MM"));
            monthList.add(currentMonthStr);

            monthSqlList.remove(0);
            String currentMonthStr1 = today.format(DateTimeFormatter.ofPattern("yyyy-MM"));
            monthSqlList.add(currentMonthStr1);
        }
        Map<String, Integer> initialProjectCountMap = new HashMap<>();
        Map<String, Integer> initialPerformanceCountMap = new HashMap<>();
        initialProjectCountMap.put("\u5730\u7403\u7269\u7406\u516c\u53f8", 138);
        initialPerformanceCountMap.put("\u5730\u7403\u7269\u7406\u516c\u53f8", 104);
        initialProjectCountMap.put("\u822a\u9065\u516c\u53f8", 45);
        initialPerformanceCountMap.put("\u822a\u9065\u516c\u53f8", 35);
        initialProjectCountMap.put("\u6cb3\u5317\u5929\u5143\u516c\u53f8", 7);
        initialPerformanceCountMap.put("\u6cb3\u5317\u5929\u5143\u516c\u53f8", 7);
        initialProjectCountMap.put("\u6570\u5b57\u57ce\u5e02\u516c\u53f8", 43);
        initialPerformanceCountMap.put("\u6570\u5b57\u57ce\u5e02\u516c\u53f8", 43);
        initialProjectCountMap.put("\u6b66\u6c49\u79d1\u5c9b\u516c\u53f8", 78);
        initialPerformanceCountMap.put("\u6b66\u6c49\u79d1\u5c9b\u516c\u53f8", 68);
        initialProjectCountMap.put("\u6d59\u6c5f\u6b63\u5143\u516c\u53f8", 19);
        initialPerformanceCountMap.put("\u6d59\u6c5f\u6b63\u5143\u516c\u53f8", 12);
        initialProjectCountMap.put("\u6b63\u5143\u6570\u79d1\u516c\u53f8", 6);
        initialPerformanceCountMap.put("\u6b63\u5143\u6570\u79d1\u516c\u53f8", 5);
        initialProjectCountMap.put("\u4e2d\u57fa\u79d1\u6280\u516c\u53f8", 10);
        initialPerformanceCountMap.put("\u4e2d\u57fa\u79d1\u6280\u516c\u53f8", 10);
        initialProjectCountMap.put("\u5b87\u901f\u9632\u52a1\u516c\u53f8", 0);
        initialPerformanceCountMap.put("\u5b87\u901f\u9632\u52a1\u516c\u53f8", 0);

        LinkedHashMap<Long, OrgVO> orgMap = getOrgMap(false);
        // A ten-thread pool for this call, shut down in finally; each month's two tasks are
        // awaited before the next month starts.
        ExecutorService threadPool = Executors.newFixedThreadPool(10);
        MathContext mc = new MathContext(4, RoundingMode.HALF_UP);
        LinkedList<String> legendData = new LinkedList<>();
        for (String month : monthList) {
            legendData.add(month + "\u6708");
        }
        JSONArray dataArray = new JSONArray();
        try {
            for (Long orgId : orgMap.keySet()) {
                String orgName = orgMap.get(orgId).getName();
                // One company name, a fixed string, is left out of the lines.
                if ("\u6b63\u5143\u5730\u4fe1\u672c\u90e8".equals(orgName)) {
                    continue;
                }
                Integer initialProjectCount = initialProjectCountMap.getOrDefault(orgName, 0);
                Integer initialPerformanceCount = initialPerformanceCountMap.getOrDefault(orgName, 0);
                List<BigDecimal> companyPerformanceRateList = new ArrayList<>();
                for (String month : monthSqlList) {
                    // month is a yyyy-MM string, so the callable takes its dash branch.
                    Callable<Integer> projectCallable = new PerformanceCallable(orgId, month, status, null, "project");
                    Future<Integer> projectFuture = threadPool.submit(projectCallable);
                    Callable<Integer> performanceCallable = new PerformanceCallable(orgId, month, status, null, "performance");
                    Future<Integer> performanceFuture = threadPool.submit(performanceCallable);
                    Integer projectNum = projectFuture.get();
                    Integer performanceNum = performanceFuture.get();
                    // baseline counts apply to months of 2026
                    if (month.startsWith("2026")) {
                        // Unlike getPerformance, the baselines here are added regardless of org
                        // type, but only for months with the fixed year prefix.
                        projectNum = (projectNum == null ? 0 : projectNum) + initialProjectCount;
                        performanceNum = (performanceNum == null ? 0 : performanceNum) + initialPerformanceCount;
                    } else {
                        projectNum = projectNum == null ? 0 : projectNum;
                        performanceNum = performanceNum == null ? 0 : performanceNum;
                    }
                    // performance rate = performance count / project count * 100
                    BigDecimal performanceRate = BigDecimal.ZERO;
                    // Example: 45 fulfilled out of 60 projects gives 0.75, so 75.00; 2 of 3 gives
                    // 0.6667 at four significant digits, so 66.67. Zero projects gives 0.
                    if (projectNum > 0) {
                        performanceRate = new BigDecimal(performanceNum).divide(new BigDecimal(projectNum), mc).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);
                    }
                    // One rate per month in window order, matching legendData.
                    companyPerformanceRateList.add(performanceRate);

                }
                JSONObject companyJson = new JSONObject();
                companyJson.put("name", orgName);
                companyJson.put("data", companyPerformanceRateList);
                dataArray.add(companyJson);
            }
        } catch (Exception e) {
            // An exception ends the remaining companies; those already added stay in the result.
            logger.error("\u5f02\u5e38\uff1a", e);
        } finally {
            threadPool.shutdown();
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", dataArray);
        jsonObject.put("legendData", legendData);
        return jsonObject;
    }


}
