/*
 * Serves two HTTP endpoints that exchange scrap-material disposal applications with an ERP system.
 * The page-list endpoint reads a page of applications from the local service. It then swaps
 * project, employee and material-category ids for their source ids through the injected lookups
 * and reshapes each row, with its detail lines, into the field names the ERP reads. The
 * receipt-sync endpoint pulls collection records from the ERP page by page and passes each page to
 * handleErpPage, which totals amounts per application and writes them onto the matching disposal
 * records. The endpoints share no state beyond the injected services.
 */
package com.lorlalio.business.zdsmaterial.out.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdsmaterial.out.bean.DisposeDetailEntity;
import com.lorlalio.business.zdsmaterial.out.bean.DisposeEntity;
import com.lorlalio.business.zdsmaterial.out.service.IDisposeDetailService;
import com.lorlalio.business.zdsmaterial.out.service.IDisposeService;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.business.zdsmaterial.util.DateUtil;
import com.lorlalio.business.zdsmaterial.util.ZDSInterfaceCommonUtil;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Routes both endpoints under dispose/erp, and both wrap every reply in CommonResponse.
 */
@RestController
@RequestMapping("dispose/erp")
public class DisposeErpController {

    Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IProjectPoolApi projectPoolApi;

    @Autowired
    private IDisposeService service;

    @Autowired
    private IDisposeDetailService detailService;
    
    @Autowired
    private IMaterialCategoryService categoryService;
    
    @Autowired
    private IEmployeeApi employeeApi;

    /**
     * The URL for the collection-list request is built by appending this path to the host from
     * ZDSInterfaceCommonUtil.getErpReqHost(); failure logs print the path alone.
     */
    private final String SYNC_ERP_REC_MNY_URL = "/cefoc/yql/getCollectionList";

    /**
     * ERP分页查询废旧物料处置申请单
     *
     * @param param
     * @return
     */
    @PostMapping("/pageList")
    public CommonResponse<JSONObject> pageSyncList(@RequestBody JSONObject param) {
        JSONObject resp = new JSONObject();
        logger.info("ERP查询废旧物料处置申请参数：{}", JSONObject.toJSONString(param, SerializerFeature.PrettyFormat));
        // A missing body or a missing PageSize or PageNum falls back to 10 and 1. The date bounds
        // stay null when absent and are passed on to the query only when not blank.
        Integer pageSize = null != param && null != param.getInteger("PageSize") ? param.getInteger("PageSize") : 10;
        Integer pageNum = null != param && null != param.getInteger("PageNum") ? param.getInteger("PageNum") : 1;
        String BeginDateTime = null != param && null != param.getString("BeginDateTime") ? param.getString("BeginDateTime") : null;
        String EndDateTime = null != param && null != param.getString("EndDateTime") ? param.getString("EndDateTime") : null;
        Map<String, Object> queryParam = new HashMap<>();
        if (StringUtils.isNotBlank(BeginDateTime)) {
            queryParam.put("beginDateTime", BeginDateTime);
        }
        if (StringUtils.isNotBlank(EndDateTime)) {
            queryParam.put("endDateTime", EndDateTime);
        }
        // Counting first lets an empty result return at once with total 0 and an empty records
        // list, skipping every lookup below.
        int count = service.pageCount(queryParam);
        resp.put("total", count);
        resp.put("pageSize", pageSize);
        resp.put("pageNum", pageNum);
        if (count == 0) {
            resp.put("records", new ArrayList<>());
            return CommonResponse.success("查询成功！", resp);
        }
        // A page number below 1 starts at the first row, so it returns the same rows as page 1.
        // For example, pageNum 3 and pageSize 10 start at row 20, while pageNum 0 starts
        // at row 0.
        Integer startLine = (pageNum - 1 < 0) ? 0 : ((pageNum - 1) * pageSize);
        queryParam.put("startLine", startLine);
        queryParam.put("pageSize", pageSize);
        List<JSONObject> pageList = service.pageList(queryParam);
        List<Long> projectIds = new ArrayList<>();
        List<Long> pIds = new ArrayList<>();
        List<Long> empIds = new ArrayList<>();
        List<String> empCodes = new ArrayList<>();
        // One pass gathers the distinct project ids, application ids (YQL_SID), applicant ids and
        // approver codes, so each lookup below runs once per page rather than once per row; a
        // missing value is collected once as null. It also rewrites DisposalMode in place: "1"
        // gets the first label, and any other value, null included, gets the second.
        pageList.stream().forEach(item -> {
        	if (!projectIds.contains(item.getLong("projectId"))) {
                projectIds.add(item.getLong("projectId"));
            }
        	if(!pIds.contains(item.getLong("YQL_SID"))) {
        		pIds.add(item.getLong("YQL_SID"));
        	}
        	if(!empIds.contains(item.getLong("ApplyHumanId"))) {
        		empIds.add(item.getLong("ApplyHumanId"));
        	}
        	if(!empCodes.contains(item.getString("ApprHumanCode"))) {
        		empCodes.add(item.getString("ApprHumanCode"));
        	}
        	item.put("DisposalMode", "1".equals(item.getString("DisposalMode"))?"战略":"询比价");
        });
        // 查询项目信息
        CommonResponse<JSONArray> projectResp = projectPoolApi.queryProjectByIds(projectIds);
        if (!projectResp.isSuccess()) {
            logger.error("分包结算查询失败，根据项目Id列表-{}查询项目信息失败，{}", JSONObject.toJSONString(projectIds), JSONObject.toJSONString(projectResp, SerializerFeature.PrettyFormat));
            return CommonResponse.error("查询失败，获取项目信息失败！");
        }
        Map<Long, String> projectSidMap = new HashMap<>();
        List<ProjectPoolSetVO> projectList = JSONArray.parseArray(JSONObject.toJSONString(projectResp.getData()), ProjectPoolSetVO.class);
        if (CollectionUtils.isNotEmpty(projectList)) {
            // Collectors.toMap throws on a duplicate id or a null source id, so each project id
            // must map to exactly one non-null source id.
            projectSidMap.putAll(projectList.stream().collect(Collectors.toMap(BaseVO::getId, ProjectPoolSetVO::getSourceId)));
        }
        Map<Long, EmployeeVO> empIdMap = new HashMap<>();
        Map<String, EmployeeVO> empCodeMap = new HashMap<>();
        
        // Applicants are fetched by id and approvers by code in separate calls, each skipped when
        // its list is empty; either call failing returns an error for the whole page.
        if(CollectionUtils.isNotEmpty(empIds)) {
        	CommonResponse<List<EmployeeVO>> empResp = employeeApi.getByIds(empIds);
        	if (!empResp.isSuccess()) {
        		logger.error("分包结算查询失败，根据人员id列表-{}查询人员信息失败，{}", JSONObject.toJSONString(empIds), JSONObject.toJSONString(empResp, SerializerFeature.PrettyFormat));
        		return CommonResponse.error("查询失败，获取人员信息失败！");
            }
        	List<EmployeeVO> empList = empResp.getData();
        	if (CollectionUtils.isNotEmpty(empList)) {
        		empIdMap.putAll(empList.stream().collect(Collectors.toMap(BaseVO::getId, Function.identity())));
            }
        }
        
        if(CollectionUtils.isNotEmpty(empCodes)) {
        	CommonResponse<List<EmployeeVO>> empResp = employeeApi.getAllByEmployeeCodes(empCodes);
        	if (!empResp.isSuccess()) {
        		logger.error("分包结算查询失败，根据人员工号列表-{}查询人员信息失败，{}", JSONObject.toJSONString(empCodes), JSONObject.toJSONString(empResp, SerializerFeature.PrettyFormat));
        		return CommonResponse.error("查询失败，获取人员信息失败！");
            }
        	List<EmployeeVO> empList = empResp.getData();
        	if (CollectionUtils.isNotEmpty(empList)) {
        		// Keyed by employee code, so two returned employees sharing a code would make
        		// toMap throw.
        		empCodeMap.putAll(empList.stream().collect(Collectors.toMap(EmployeeVO::getCode, Function.identity())));
            }
        }
        // Detail lines come back grouped by application id, matching the YQL_SID values gathered
        // above.
        Map<Long, List<DisposeDetailEntity>> subDetailMap = detailService.getAllBySettleIds(pIds);
        Map<Long, String> categorySidMap = new HashMap<>();
        // Material type ids pass through a set before the category lookup, so each category is
        // fetched once even when many lines share it.
        List<Long> categoryIds = new ArrayList<>(subDetailMap.values().stream().flatMap(Collection::stream).map(DisposeDetailEntity::getMaterialTypeId).collect(Collectors.toSet()));
        if(CollectionUtils.isNotEmpty(categoryIds)) {
    		List<MaterialCategoryVO> categorys = categoryService.getAllByIds(categoryIds);
    		if(CollectionUtils.isNotEmpty(categorys)) {
    			categorySidMap.putAll(categorys.stream().collect(Collectors.toMap(BaseVO::getId, MaterialCategoryVO::getSourceId)));
    		}
    	}
        // 封装返回结果
        EmployeeVO emp = null;
        // Each row is edited in place: the internal projectId and ApplyHumanId are replaced by
        // source ids and names, while ApprHumanCode stays in the row beside the resolved approver.
        for (JSONObject settle : pageList) {
            settle.put("Account_Project_Sid", projectSidMap.get(settle.getLong("projectId")));
            settle.remove("projectId");
            emp = empIdMap.get(settle.getLong("ApplyHumanId"));
            // An ApplyHumanId or ApprHumanCode that does not resolve to an employee leaves the
            // matching sid and name empty.
            settle.put("ApplyHuman_Sid", null != emp ? emp.getSourceId() : null);
            settle.put("ApplyHuman", null != emp ? emp.getName() : null);
            settle.remove("ApplyHumanId");
            emp = empCodeMap.get(settle.getString("ApprHumanCode"));
            settle.put("ApprHuman_Sid", null != emp ? emp.getSourceId() : null);
            settle.put("ApprHuman", null != emp ? emp.getName() : null);
            // Both dates are cut to yyyy-MM-dd, dropping the time of day.
            settle.put("ApprDate", DateFormatUtil.formatDate("yyyy-MM-dd", settle.getDate("ApprDate")));
            settle.put("AppliyDate", DateFormatUtil.formatDate("yyyy-MM-dd", settle.getDate("AppliyDate")));
            JSONArray subDetailArr = new JSONArray();
            // SubDetailList is attached before the detail lookup, so an application with no detail
            // lines still carries an empty array.
            settle.put("SubDetailList", subDetailArr);
            if (null != subDetailMap.get(settle.getLong("YQL_SID"))) {
            	JSONObject detailJson=  null;
            	int idx = 1;
                for (DisposeDetailEntity detail : subDetailMap.get(settle.getLong("YQL_SID"))) {
                	detailJson = new JSONObject();
                	// Number restarts at 1 for each application, so an application with three
                	// lines numbers them 1, 2, 3.
                	detailJson.put("Number", idx++);
                	detailJson.put("MaterialType", detail.getMaterialTypeName());
                	detailJson.put("MaterialType_Sid", categorySidMap.get(detail.getMaterialTypeId()));
                	detailJson.put("MaterialCode", detail.getMaterialCode());
                	detailJson.put("MaterialName", detail.getMaterialName());
                	detailJson.put("ProductCode", detail.getProductCode());
                	detailJson.put("SpecificationsModels", detail.getPropertyValue());
                	detailJson.put("MeteringUnit", StringUtils.isNotBlank(detail.getUnitName()) ? detail.getUnitName(): "");
                	// A present unit id is converted to GUID form by changeLongToGUID; without one
                	// a constant GUID string is sent.
                	detailJson.put("MeteringUnitSid", null != detail.getUnitId()? ZDSInterfaceCommonUtil.changeLongToGUID(detail.getUnitId()): "00000000-0000-0000-0000-000000000000");
                	detailJson.put("BrandName", detail.getBrandName());
                	// toPlainString keeps amounts out of exponent notation, so a value of 1E+3 is
                	// sent as 1000.
                	detailJson.put("Num", detail.getNum().toPlainString());
                	detailJson.put("EstimatedDisposalTaxMny", detail.getTaxMny().toPlainString());
                	// Quantity is sent as a string when a surplus quantity exists, but as the
                	// number 0 otherwise.
                	detailJson.put("Quantity", null != detail.getSurplusNum() ? detail.getSurplusNum().toPlainString(): 0);
                	detailJson.put("YQL_SID", detail.getId());
                	subDetailArr.add(detailJson);
                }
            }
        }
        resp.put("records", pageList);
        return CommonResponse.success("查询成功！", resp);
    }
    
    /**
     * 同步中电四废旧物料处置实际收款信息
     * @param params
     * @return
     */
    @PostMapping("syncZdsDisposeRecMny")
	public CommonResponse<String> syncZdsDisposeRecMny(@RequestBody JSONObject params) {
		logger.info("*********************中电四-现场收款信息同步任务 开始,参数：{}*********************", params.toString(SerializerFeature.PrettyFormat));
		Map<String, String> param = new HashMap<>();
        // noDate matters only when no startDate is given. In that case true sends no date bounds
        // at all, while false or missing sends a window from yesterday 00:00:00 to today 23:59:59.
        boolean noDate = null != params && null != params.get("noDate") ? params.getBoolean("noDate") : false;
        // 页码
        Integer pageNum = null != params.get("pageNum") ? params.getInteger("pageNum") : 1;
        // 页面大小
        Integer pageSize = null != params.get("pageSize") ? params.getInteger("pageSize") : ZDSInterfaceCommonUtil.getErpDataBatchSize();
        String reqDateStr = null;
        String startDateStr = null, endDateStr = null;
        // An explicit startDate is paired with endDate as given, even when endDate is absent.
        if (null != params && null != params.get("startDate")) {
        	startDateStr = params.getString("startDate") ;
        	endDateStr = params.getString("endDate") ;
            param.put("BeginDateTime", startDateStr);
            param.put("EndDateTime", endDateStr);
        } else if(!noDate) {
        	startDateStr = DateFormatUtil.formatDate("yyyy-MM-dd", DateUtil.addDays(new Date(), -1)) + " 00:00:00";
        	endDateStr = DateFormatUtil.formatDate("yyyy-MM-dd", new Date()) + " 23:59:59";
        	param.put("BeginDateTime", startDateStr);
            param.put("EndDateTime", endDateStr);
        }
        JSONObject reqJson = null;
        JSONArray pageData = null;
        boolean hasNext = true;
        try {
			Map<String, String> headers = ZDSInterfaceCommonUtil.getErpHeaders();
            // 循环分页请求
            param.put("PageSize", pageSize.toString());
            while (hasNext) {
                param.put("PageNum", pageNum.toString());
                // 获取认证信息
                headers = ZDSInterfaceCommonUtil.getErpHeaders();
                logger.info("请求ERP现场收款：url-{},参数-{}", ZDSInterfaceCommonUtil.getErpReqHost() + SYNC_ERP_REC_MNY_URL, JSONObject.toJSONString(param));
                // Each call waits for its reply, so pages are requested and handled strictly one
                // after another.
                String reqResp = HttpTookit.postByJson(ZDSInterfaceCommonUtil.getErpReqHost() + SYNC_ERP_REC_MNY_URL, JSONObject.toJSONString(param), headers, 180000, 180000);
                reqJson = JSONObject.parseObject(reqResp);
                // Only status "ok" counts as success. Any other status logs the reply and ends the
                // loop, and the method still returns success, because only an exception yields an
                // error response.
                if("ok".equals(reqJson.getString("status"))) {
                	pageData = reqJson.getJSONArray("data");
                	if (null != pageData && pageData.size() > 0) {// 有记录
                	// 原始单数据
                	logger.info("中电现场收款同步，处理第{}页, {}条数据", pageNum, pageData.size());
                	// 处理一页数据
                	handleErpPage(pageData);
                    // 判断是否还有下一页数据，不足一页则为最后一页
                    if (pageData.size() < pageSize) {
                        // A short page is the last one. With pageSize 100, a reply of 37 rows
                        // stops the loop; a full page of 100 asks for the next page, and an empty
                        // reply then ends the loop.
                        hasNext = false;
                    }
                } else { // 循环结束
                    logger.info("中电四现场收款同步 处理数据完成！！！总共{}页数据！", pageNum);
                    hasNext = false;
                }
            } else {
                logger.error("请求中电四现场收款结果返回失败：请求地址-{},参数-{},header-{},结果-{}", SYNC_ERP_REC_MNY_URL, JSONObject.toJSONString(param), JSONObject.toJSONString(headers), reqResp);
                hasNext = false;
            }
            // Incremented after every pass, including the last, where it has no effect because
            // hasNext is already false.
            pageNum++;
        }
    } catch (Exception e) {
			// A parse failure, a null reply or any other exception ends the run with an error
			// response. This method opens no transaction of its own, so it does not roll back
			// pages saved before the failure.
			logger.error("获取中电四现场收款信息异常, 请求地址：{}, 请求参数：{}", SYNC_ERP_REC_MNY_URL, JSONObject.toJSONString(param, SerializerFeature.PrettyFormat), e);
			return CommonResponse.error("同步中电四现场收款信息异常");
		}
		logger.info("*********************中电四-现场收款信息同步任务 结束*********************");
		return CommonResponse.success("现场收款同步任务执行成功！");
	}
    
    /**
     * 处理一页数据
     * 
     * @param reqJsonArr
     */
    private void handleErpPage(JSONArray reqJsonArr) {
    	JSONObject tmp = null;
    	// Totals EstimatedDisposalAmount per YQL_SID within this page only: rows (5, 100) and (5,
    	// 50) give 5 → 150. An id whose rows are split across two pages is written twice and ends
    	// with the later page's total.
    	Map<Long, BigDecimal> applyIdMap = new HashMap<>();
    	if(null != reqJsonArr && reqJsonArr.size() > 0) {
    		for(Object obj : reqJsonArr) {
    			tmp = (JSONObject) obj;
    			// 同一个YQL_SID可能有多条数据，金额累加
    			applyIdMap.put(tmp.getLong("YQL_SID"), ComputeUtil.safeAdd(tmp.getBigDecimal("EstimatedDisposalAmount"), applyIdMap.get(tmp.getLong("YQL_SID"))));
    		}
    		// Loads the disposal applications whose ids equal the YQL_SID keys; ids with no stored
    		// application are dropped without notice.
    		List<DisposeEntity> dbEntities = service.getAllByIds(new ArrayList<>(applyIdMap.keySet()));
    		List<DisposeEntity> saveList = new ArrayList<>();
    		if(CollectionUtils.isNotEmpty(dbEntities)) {
	    		// 只更新能匹配到YQL_SID的申请
	    		for(DisposeEntity item : dbEntities) {
	    			// Each matched application gets the current time as its receipt date, the page
	    			// total as its received amount, and RecMnyFlag "1". The amount replaces any
	    			// earlier value rather than adding to it.
	    			if(applyIdMap.containsKey(item.getId())) {
	    				item.setRecDate(new Date());
	    				item.setRecMny(applyIdMap.get(item.getId()));
	    				item.setRecMnyFlag("1");
	    				saveList.add(item);
	    			}
	    		}
    		}
    		logger.info("本次更新处置申请：{}条",saveList.size());
    		if(CollectionUtils.isNotEmpty(saveList)) {
    			// All updates go in one batch sized to the list, and nothing is saved when no id
    			// matched.
    			service.saveOrUpdateBatch(saveList, saveList.size(), false);
    		}
    	}
	}

}
