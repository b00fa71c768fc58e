/*
 * Serves an accounts-receivable report for material rental contracts, either as a paged JSON list
 * or as an Excel file. Both endpoints first turn the requested month range into concrete date
 * bounds and a list of organization ids through getQueryRange, then load report rows from the
 * settle service. Next they fetch receipt or payment register totals, grouped by supplier or by
 * project according to rentType. Each row is indexed in a map by its first-party id or project id,
 * and caculate and fillProjectInfo write into those same row objects, so the returned list carries
 * the merged values. The paramMap built step by step is shared by the count, main and register
 * queries, so keys added by earlier steps feed the later calls.
 */
package com.lorlalio.business.outrmat.settle.controller.report;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.outrmat.settle.service.IOutRmatSettleService;
import com.lorlalio.business.outrmat.settle.vo.OutRmatAccReciReportVO;
import com.lorlalio.business.procost.api.ICostSettingApi;
import com.lorlalio.business.procost.vo.SettingVO;
import com.lorlalio.business.proequipmentcorpout.util.DateUtil;
import com.lorlalio.business.profinance.api.IReceiptAndPaymentRegisterApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/outRmat/accReciReport")
public class OutRmatAccReceivableReportController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ICostSettingApi costSettingApi;

    @Autowired
    private IReceiptAndPaymentRegisterApi receiptAndPaymentRegisterApi;

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private IOutRmatSettleService service;

    /**
     * Used only by fillProjectInfo, to add project code, name and status to rows.
     */
    @Autowired
    private IProjectPoolApi projectPoolApi;

    /**
     * Takes startDate and endDate as "yyyy-MM" strings and fills paramMap with curStartDate,
     * curEndDate, curYear, the previous period's bounds and orgIds. It throws BusinessException
     * when the cost setting of the current org cannot be fetched or is absent, and it needs orgId
     * in parameterMap.
     */
    private void getQueryRange(Map<String, Object> paramMap, Map<String, Parameter> parameterMap) throws ParseException {
        CommonResponse<SettingVO> settingResp = costSettingApi.getSettingInfo(InvocationInfoProxy.getOrgId());
        if (!settingResp.isSuccess()) {
            throw new BusinessException("查询失败，获取成本期间设置信息失败！");
        }
        SettingVO setting = settingResp.getData();
        if (null == setting) {
            throw new BusinessException("查询失败，当前组织未设置进行成本其间设置！");
        }

        String startDate = parameterMap.get("startDate").getValue().toString();
        String endDate = parameterMap.get("endDate").getValue().toString();
        // Under period rule "0" each month closes on the setting's end day, capped at the month's
        // length. With end day 25, an end month of 2024-03 becomes 2024-03-25; with end day 31, an
        // end month of 2024-02 becomes 2024-02-29.
        if ("0".equals(setting.getPeriodRule())) {
            int maxDaysOfEndDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", endDate));
            String lastMonthOfStart = DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM", startDate), "yyyy-MM");
            int maxDaysOfStartDate = DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", lastMonthOfStart));
            endDate += ("-" + (maxDaysOfEndDate > Integer.valueOf(setting.getEndDay()) ? setting.getEndDay() : maxDaysOfEndDate));
            startDate = lastMonthOfStart + ("-" + (maxDaysOfStartDate > Integer.valueOf(setting.getEndDay()) ? setting.getEndDay() : maxDaysOfStartDate));

            // The previous month's end day plus one day. With end day 25, a start month of March
            // begins on 26 February.
            startDate = DateUtil.addDay(
                    DateFormatUtil.parseDate("yyyy-MM-dd", startDate), 1);

            paramMap.put("curStartDate", startDate);
            paramMap.put("curEndDate", endDate);
            paramMap.put("curYear", endDate.substring(0, 4));
            // Traced with end day 25 and end date 2024-03-25: "2023-01-25" goes one month back to
            // 2022-12-25 and then forward a day, so the previous period runs from 2022-12-26 to
            // 2023-12-25.
            paramMap.put("lastYearStartDate", DateUtil.addDay(DateFormatUtil.parseDate("yyyy-MM-dd",
                    DateUtil.getLastMonth(DateFormatUtil.parseDate("yyyy-MM-dd", Integer.valueOf(endDate.substring(0, 4)) - 1 + "-01-" + setting.getEndDay()), "yyyy-MM-dd")),
                    1));
            paramMap.put("lastYearEndDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-12-" + setting.getEndDay());
        } else {
            startDate += "-01";
            endDate += ("-" + DateUtil.getDaysOfMonth(DateFormatUtil.parseDate("yyyy-MM", endDate)));

            paramMap.put("curStartDate", startDate);
            paramMap.put("curEndDate", endDate);
            // Only this branch removes the raw month strings, so after getQueryRange returns they
            // may be missing from parameterMap and must not be read again.
            parameterMap.remove("startDate");
            parameterMap.remove("endDate");

            paramMap.put("curYear", endDate.substring(0, 4));
            paramMap.put("lastYearStartDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-01-01");
            paramMap.put("lastYearEndDate", (Integer.valueOf(endDate.substring(0, 4)) - 1) + "-12-31");
        }

        //查询组织本下的公司和机构
        CommonResponse<List<OrgVO>> orgResp = orgApi.findChildrenByParentIdWithoutProjectDept(Long.valueOf(parameterMap.get("orgId").getValue().toString()));
        if (!orgResp.isSuccess()) {
            throw new BusinessException("查询失败，获取组织本下信息失败！");
        }
        // The ids of the organizations returned for orgId go to the service queries; the register
        // queries later drop this key from their copy of the parameters.
        paramMap.put("orgIds", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList()));
    }

    /**
     * Merges grouped register totals into report rows in place. Each payInfo row is matched by the
     * value under groupField, parsed as a Long. Rows with no matching report row are skipped, and
     * a missing amount counts as zero.
     */
    private void caculate(List<Map<String, Object>> payInfoList, Map<Long, OutRmatAccReciReportVO> conIdMap, String groupField){
        payInfoList.parallelStream().forEach(x->{
            OutRmatAccReciReportVO tmp = conIdMap.get(Long.valueOf(x.get(groupField).toString()));
            if(null != tmp){
                tmp.setCurRegisterMny(null != x.get("curPaidMny") ? new BigDecimal(x.get("curPaidMny").toString()) : BigDecimal.ZERO);
                tmp.setTotalRegisterMnyLastYear(null != x.get("totalPaidMnyLastYear") ? new BigDecimal(x.get("totalPaidMnyLastYear").toString()) : BigDecimal.ZERO);
                tmp.setTotalStartRegisterMny(null != x.get("totalStartPaidMny") ? new BigDecimal(x.get("totalStartPaidMny").toString()) : BigDecimal.ZERO);
                tmp.setTotalRegisterMnyThisYear(null !=  x.get("totalRegisterMnyThisYear") ? new BigDecimal(x.get("totalRegisterMnyThisYear").toString()) : BigDecimal.ZERO);
                // registerScale is the registered amount to date as a percentage of registered
                // plus allotted tax amount, so 300 registered and 700 allotted gives 30.
                tmp.setRegisterScale(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(tmp.getTotalStartRegisterMny(), ComputeUtil.safeAdd(tmp.getTotalStartRegisterMny(), tmp.getTotalStartAllotTaxMny())),new BigDecimal("100")));
                tmp.setOverRegisterMny(ComputeUtil.safeSub(tmp.getContractTaxMny(), tmp.getTotalStartRegisterMny()));
                tmp.setSettleOverRegisterMnyLastYear(ComputeUtil.safeSub(tmp.getTotalSettleTaxMnyLastYear(), tmp.getTotalRegisterMnyLastYear()));
                // The order matters because lastTotalOver reads the totals already reduced. A
                // totalOver of 1000 less 400 registered gives 600, and a curOver of 300 less 100
                // gives 200, so lastTotalOver is 400. Rows with no payInfo keep the service's
                // values unchanged.
                tmp.setTotalOverMny(ComputeUtil.safeSub(tmp.getTotalOverMny(), tmp.getTotalStartRegisterMny()));
                tmp.setCurOverMny(ComputeUtil.safeSub(tmp.getCurOverMny(), tmp.getCurRegisterMny()));
                tmp.setLastTotalOverMny(ComputeUtil.safeSub(tmp.getTotalOverMny(), tmp.getCurOverMny()));
            }
        });
    }

    /**
     * Returns one page of report rows as a JSON object with the page meta and records. orgId,
     * startDate and endDate are required, and rentType is read right after the check.
     */
    @PostMapping("pageList")
    public CommonResponse<JSONObject> pageList(@RequestBody QueryParam queryParam) throws ParseException {

        JSONObject resp = new JSONObject();

        Map<String, Parameter> parameterMap = queryParam.getParams();
        Map<String, Object> paramMap = new HashMap<>();

        if(null == parameterMap.get("orgId") || null ==  parameterMap.get("startDate") || null == parameterMap.get("endDate")){
            return CommonResponse.error("请选择查询范围参数！");
        }

        // 租赁类型：0：外部项目租赁   1：自有项目租赁
        String rentType = parameterMap.get("rentType").getValue().toString();
        paramMap.put("rentType", rentType);

        // Must run after the presence check, because it dereferences the three range parameters.
        getQueryRange(paramMap, parameterMap);

        Map<String, Object> totalInfo = service.countAccRecei(paramMap);
        // A zero count returns an empty page with pages set to 0, and the main and register
        // queries are skipped.
        if(Integer.valueOf(totalInfo.get("total").toString()) == 0){
            resp.put("total", 0);
            resp.put("records", new ArrayList<>());
            resp.put("current", queryParam.getPageIndex());
            resp.put("size", queryParam.getPageSize());
            resp.put("pages", 0);
            return CommonResponse.success(resp);
        }

        IPage<OutRmatAccReciReportVO> page = new Page<>();
        page.setTotal(Long.valueOf(totalInfo.get("total").toString()));
        page.setSize(queryParam.getPageSize());
        page.setCurrent(queryParam.getPageIndex());
        // The page meta is copied into the response here, and records are added at the end.
        resp = BeanMapper.map(page, JSONObject.class);

        paramMap.put("pageSize", queryParam.getPageSize());
        // startLine is the zero-based row offset, so page 3 with size 20 starts at row 40; a page
        // index of 0 or below is treated as the first page.
        paramMap.put("startLine", queryParam.getPageIndex() - 1 < 0 ? 0 : (queryParam.getPageIndex() - 1) * queryParam.getPageSize());

        logger.info("合同结算查询参数：{}", JSONObject.toJSONString(paramMap));
        //获取主查询信息
        List<OutRmatAccReciReportVO> rsList = service.accReceiPageList(paramMap);

        // Keys must match groupField values later: firstPartyId for rentType "0", projectId
        // otherwise. When two rows share a key, the later one replaces the earlier in the map, so
        // only the later row receives merged amounts.
        Map<Long, OutRmatAccReciReportVO> conIdMap = new HashMap<>();

        //收集合同ID和合并信息
        List<Long> contractIds = new ArrayList<>();
        rsList.forEach(x->{
            if(rentType.equals("0")){
                conIdMap.put(x.getFirstPartyId(), x);
            } else {
                conIdMap.put(x.getProjectId(), x);
            }
            // contractIds holds comma-separated ids, and each piece is parsed as a Long, so a
            // blank or non-numeric piece throws NumberFormatException.
            contractIds.addAll(Arrays.stream(x.getContractIds().split(",")).map(conId -> Long.valueOf(conId)).collect(Collectors.toList()));
        });
        paramMap.put("contractIds", contractIds);

        CommonResponse<List<Map<String, Object>>> payInfoResp = null;

        //获取收付款信息
        Map<String, Object> queryPayInfoParam = new HashMap<>();
        // The register queries get every key of paramMap except orgIds, plus groupByFields,
        // without changing paramMap itself.
        queryPayInfoParam.putAll(paramMap);
        queryPayInfoParam.remove("orgIds");

        String groupField = null;
        // For rentType "0", receipts are grouped by supplier_id and read back under supplierId,
        // and they match rows keyed by firstPartyId. The two register APIs take different argument
        // forms: a parsed JSONObject here, a JSON string in the other branch.
        if(rentType.equals("0")){
            queryPayInfoParam.put("groupByFields", "supplier_id");
            logger.info("合同收款信息查询参数：{}", JSONObject.toJSONString(queryPayInfoParam));
            payInfoResp = receiptAndPaymentRegisterApi.queryContractRecInfo(JSONObject.parseObject(JSONObject.toJSONString(queryPayInfoParam)));
            if(!payInfoResp.isSuccess()){
                return CommonResponse.error("获取合同收款登记信息失败！");
            }
            groupField = "supplierId";
        } else {
            queryPayInfoParam.put("groupByFields", "project_id");
            payInfoResp = receiptAndPaymentRegisterApi.getContractPayInfo(JSONObject.toJSONString(queryPayInfoParam));
            if(!payInfoResp.isSuccess()){
                return CommonResponse.error("获取合同付款登记信息失败！");
            }
            groupField = "projectId";
            //补充项目信息
            fillProjectInfo(conIdMap);
        }

        //整理返回值
        if(null != payInfoResp.getData() && CollectionUtils.isNotEmpty(payInfoResp.getData())){
            caculate(payInfoResp.getData(), conIdMap, groupField);
        }

        // rsList holds the same objects as the map values, so the amounts and project fields
        // merged above appear in the records.
        resp.put("records", rsList);

        return CommonResponse.success(resp);
    }

    /**
     * Maps project status codes "1" to "4" to display labels; any other code is returned
     * unchanged.
     */
    private String getProjectStateName(String projectState){
        switch (projectState){
            case "1":
                return "在建";
            case "2":
                return "项目中止";
            case "3":
                return "竣工";
            case "4":
                return "保修";
            default:
                return projectState;
        }
    }

    /**
     * Looks up projects by the map's keys and copies code, name and status label onto the rows
     * under those ids. A failed lookup is only logged, so the report still returns, with the
     * project fields left unset.
     */
    private void fillProjectInfo(Map<Long, OutRmatAccReciReportVO> conIdMap) {
        CommonResponse<JSONArray> prjResp = projectPoolApi.queryProjectByIds(new ArrayList<>(conIdMap.keySet()));
        if(!prjResp.isSuccess()){
            logger.error("查询项目信息失败，{}", JSONObject.toJSONString(prjResp));
        } else {
            if(!prjResp.getData().isEmpty()){
                List<ProjectPoolSetVO> poolList =
                        JSONArray.parseArray(JSONObject.toJSONString(prjResp.getData()), ProjectPoolSetVO.class);
                poolList.parallelStream().forEach(x->{
                    OutRmatAccReciReportVO tmp = conIdMap.get(x.getId());
                    tmp.setProjectCode(x.getCode());
                    tmp.setProjectName(x.getName());
                    tmp.setProjectStateName(getProjectStateName(x.getProjectStatus()));
                });
            }
        }
    }

    /**
     * Writes the whole report to the HTTP response as Excel, following the same steps as pageList
     * but without the count and paging. paramMap carries no pageSize or startLine here. Failures
     * throw BusinessException instead of returning an error response.
     */
    @PostMapping("export")
    public void pageList(@RequestBody QueryParam queryParam, HttpServletResponse response) throws ParseException {
        Map<String, Parameter> parameterMap = queryParam.getParams();
        Map<String, Object> paramMap = new HashMap<>();

        if(null == parameterMap.get("orgId") || null ==  parameterMap.get("startDate") || null == parameterMap.get("endDate")){
            throw new BusinessException("请选择查询范围参数！");
        }

        getQueryRange(paramMap, parameterMap);

        // 租赁类型：0：外部项目租赁   1：自有项目租赁
        String rentType = parameterMap.get("rentType").getValue().toString();
        paramMap.put("rentType", rentType);

        logger.info("合同结算查询参数：{}", JSONObject.toJSONString(paramMap));
        //获取主查询信息
        List<OutRmatAccReciReportVO> rsList = service.accReceiPageList(paramMap);

        // An empty result skips all lookups, but the template is still exported, with empty
        // records.
        if(CollectionUtils.isNotEmpty(rsList)) {

            Map<Long, OutRmatAccReciReportVO> conIdMap = new HashMap<>();

            //收集合同ID和合并信息
            List<Long> contractIds = new ArrayList<>();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            rsList.forEach(x->{
                if(rentType.equals("0")){
                    conIdMap.put(x.getFirstPartyId(), x);
                } else {
                    conIdMap.put(x.getProjectId(), x);
                }
                // rsList.forEach runs sequentially, so this one formatter is used by one thread at
                // a time.
                x.setBaseSignDateStr(sdf.format(x.getBaseSignDate()));
                contractIds.addAll(Arrays.stream(x.getContractIds().split(",")).map(conId -> Long.valueOf(conId)).collect(Collectors.toList()));
            });
            paramMap.put("contractIds", contractIds);

            CommonResponse<List<Map<String, Object>>> payInfoResp = null;

            //获取收付款信息
            Map<String, Object> queryPayInfoParam = new HashMap<>();
            queryPayInfoParam.putAll(paramMap);
            queryPayInfoParam.remove("orgIds");

            String groupField = null;
            if(rentType.equals("0")){
                queryPayInfoParam.put("groupByFields", "supplier_id");
                payInfoResp = receiptAndPaymentRegisterApi.queryContractRecInfo(JSONObject.parseObject(JSONObject.toJSONString(queryPayInfoParam)));
                if(!payInfoResp.isSuccess()){
                    throw new BusinessException("获取合同收款登记信息失败！");
                }
                groupField = "supplierId";
            } else {
                queryPayInfoParam.put("groupByFields", "project_id");
                payInfoResp = receiptAndPaymentRegisterApi.getContractPayInfo(JSONObject.toJSONString(queryPayInfoParam));
                if(!payInfoResp.isSuccess()){
                    throw new BusinessException("获取合同付款登记信息失败！");
                }
                groupField = "projectId";
                //补充项目信息
                fillProjectInfo(conIdMap);
            }

            //整理返回值
            if(null != payInfoResp.getData() && CollectionUtils.isNotEmpty(payInfoResp.getData())){
                caculate(payInfoResp.getData(), conIdMap, groupField);
            }
        }

        Map<String, Object> records = new HashMap<>();
        records.put("records", rsList);
        // rentType "1" selects the inner-project template; any other value selects the outer one.
        ExcelExport.getInstance().exportWithTrans(rentType.equals("1") ? "OutRentInnerAccReceReport-export.xlsx" : "OutRentOuterAccReceReport-export.xlsx", records, response);
    }
}
