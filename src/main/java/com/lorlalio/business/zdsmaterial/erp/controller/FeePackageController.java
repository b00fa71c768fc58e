/*
 * Pulls fee package and business contract records page by page from an external ERP HTTP API,
 * merges each page into locally stored rows matched on ERP source id, and batch-saves them. It
 * also passes single listing pages straight through from the ERP service, and answers local
 * reference queries filtered by tenant, project and contract. Each sync entry point builds per-run
 * maps of project ids and contract entities and hands them to its page handler, so lookups made
 * for one page are reused by later pages of the same run. Project and contract lookups also go
 * through the shared cacheManager under string keys, so they persist across requests and runs.
 * Every sync run reports its outcome to a message queue topic named from the active profile.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.asynchandler.QueueUtils;
import com.lorlalio.business.zdsmaterial.erp.bean.BusinessContractEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.FeePackageEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IBusinessContractService;
import com.lorlalio.business.zdsmaterial.erp.service.IFeePackageService;
import com.lorlalio.business.zdsmaterial.erp.vo.BusinessContractVO;
import com.lorlalio.business.zdsmaterial.erp.vo.FeePackageVO;
import com.lorlalio.business.zdsmaterial.erp.vo.SyncJobExecRecordsVO;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryService;
import com.lorlalio.business.zdsmaterial.util.DateUtil;
import com.lorlalio.business.zdsmaterial.util.ZDSInterfaceCommonUtil;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.cache.redis.CacheManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.HttpTookit;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/erpRef/")
public class FeePackageController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Used only by the two pageList proxies: it is hashed into the appid header and into the sign
     * header together with secret and the request timestamp.
     */
    @Value("${erp.appId}")
    private String appId;

    @Value("${erp.secret}")
    private String secret;

    /**
     * Base address for the pageList proxies; the sync entry points take their host from
     * ZDSInterfaceCommonUtil instead.
     */
    @Value("${erp.reqHost}")
    private String reqHost;

    @Autowired
    private IFeePackageService feePackageService;

    @Autowired
    private IBusinessContractService businessContractService;

    @Autowired
    private IProjectPoolApi projectPoolApi;

    /**
     * Shared store for project source ids, project objects and contract entities under string
     * keys; entries written here are seen by later requests and sync runs.
     */
    @Autowired
    private CacheManager cacheManager;

    @Autowired
    private IMaterialCategoryService categoryService;

    /**
     * Sends sync execution records to the queue topic "el_sync_erp_data_job_" plus profile, on
     * success, on a non-ok ERP status, and on exceptions.
     */
    @Autowired
    private QueueUtils queueUtils;

    /**
     * Only getProjectSid builds keys with this value; its entries map a local project id to that
     * project's ERP source id string.
     */
    private final String ERP_CACHE_PROJECT_PREFIX = "erp::project::";

    /**
     * Appended to the ERP host by both syncZDSFeePackage and feePackagePageList, so the paged sync
     * and the pass-through listing read the same ERP endpoint.
     */
    private final String FEE_PACKAGE_ERP_REQ_URL = "/cefoc/yql/getContractLimited_SubAList";

    private final String BUSINESS_CONTRACT_ERP_REQ_URL = "/cefoc/yql/getContractLimitedList";

    /**
     * Appended to the queue topic name, so each deployment profile publishes its sync records to
     * its own topic.
     */
    @Value("${spring.cloud.config.profile}")
    private String profile;



    /**
     * Runs a paged fee package sync and returns after the first empty page, an ERP error status,
     * or exhausted retries. All request values are optional strings: pageNum is the count of pages
     * already done, pageSize the ERP page size, startDate and endDate override the default time
     * window, noDate drops the window, projectCode and businessContractId narrow the ERP query,
     * and reqErrorTimes is the failure count carried through retries. An exception triggers a
     * recursive retry of this same method after a pause, resuming from the page that failed.
     */
    @PostMapping("syncZDSFeePackage")
    public CommonResponse<String> syncZDSFeePackage(@RequestBody Map<String, String> params) {
        logger.info("*********************中电四-费用包信息同步任务 开始*********************");

        // Both maps live for this call only and are passed to every handleFeePackageErpData call;
        // a retry call starts with empty maps.
        Map<String, BusinessContractEntity> contractCache = new HashMap<>();
        Map<String, Long> projectCache = new HashMap<>();

        Map<String, Object> param = new HashMap<>();
        String reqUrl = ZDSInterfaceCommonUtil.getErpReqHost() + FEE_PACKAGE_ERP_REQ_URL;
        JSONObject reqJson = null;
        JSONArray pageData = null;

        // The loop increments before each request, so this is the last page already processed: the
        // default 0 requests page 1 first, and "3" resumes at page 4. A non-numeric value throws
        // here, outside the try block, so it is not retried.
        Integer pageNum = (null != params.get("pageNum")) ? Integer.valueOf(params.get("pageNum")) : 0;
        Integer pageSize = (null != params.get("pageSize")) ? Integer.valueOf(params.get("pageSize")) : Integer.valueOf(ZDSInterfaceCommonUtil.getErpDataBatchSize());

        String startDate = params.get("startDate");
        String endDate = params.get("endDate");
        // Only the exact string "true" disables the date window; any other value, or none, keeps
        // it.
        boolean noDate = null != params && null != params.get("noDate") ? "true".equals(params.get("noDate")) : false;

        String reqDateStr = null;
        boolean hasNext = true;

        String reqResp = null;
        // Counts failed attempts across the recursive retries; the catch block increments it and
        // stops at 5.
        Integer reqErrorTimes = (null != params && null != params.get("reqErrorTimes")) ? Integer.valueOf(params.get("reqErrorTimes")) : 0;

        // Default window for a run on day D is D-2 00:00:00 to D 23:59:59, three calendar days. A
        // caller's startDate or endDate replaces just that bound and is sent exactly as given.
        // With noDate set, neither key is sent.
        if (!noDate) {
            reqDateStr = DateFormatUtil.formatDate("yyyy-MM-dd", new Date());
            String startDateStr = DateFormatUtil.formatDate("yyyy-MM-dd", DateUtils.addDays(new Date(), -2)) + " 00:00:00";
            String endDateStr = reqDateStr + " 23:59:59";

            param.put("BeginDateTime", StringUtils.isNotBlank(startDate) ? startDate : startDateStr);
            param.put("EndDateTime", StringUtils.isNotBlank(endDate) ? endDate : endDateStr);
        }

        // The local project code is turned into the project's ERP source id, sent as the
        // ProjectOID query parameter. A failed or empty lookup ends the run before any ERP
        // request, and this lookup runs again on every retry.
        if (null != params.get("projectCode") && StringUtils.isNotBlank(params.get("projectCode"))) {
            CommonResponse<ProjectPoolSetVO> projectResp = projectPoolApi.getOneByCode(params.get("projectCode"));
            if (!projectResp.isSuccess()) {
                logger.error("同步任务执行失败，根据项目编码-{}查询项目信息失败！", params.get("projectCode"));
                return CommonResponse.error("同步任务执行失败，根据项目编码查询项目信息失败！");
            }
            if (null == projectResp.getData()) {
                logger.error("同步任务执行失败，根据项目编码-{}查询项目信息为空！", params.get("projectCode"));
                return CommonResponse.error("同步任务执行失败，根据项目编码查询项目信息为空！");
            }
            reqUrl += ("?ProjectOID=" + projectResp.getData().getSourceId());
        }

        // businessContractId is a local database id; its stored source id is sent as
        // ContractLimitedOID, joined with "&" when ProjectOID already opened the query string. A
        // non-numeric id throws here, outside the retry handling.
        if (null != params.get("businessContractId") && StringUtils.isNotBlank(params.get("businessContractId"))) {
            Long businessContractId = Long.valueOf(params.get("businessContractId"));
            BusinessContractEntity businessContract = businessContractService.selectById(businessContractId);
            if (null == businessContract) {
                logger.error("同步任务执行失败，根据商务合同id-{}查询商务合同信息为空！", businessContractId);
                return CommonResponse.error("同步任务执行失败，查询商务合同信息为空！");
            }
            reqUrl += (reqUrl.indexOf("?") > 0 ? "&" : "?") + "ContractLimitedOID=" + businessContract.getSourceId();
        }

        try {
            Map<String, String> headers = null;
            param.put("PageSize", pageSize);
            // PageSize and the URL stay fixed for the whole loop; only PageNum changes, and
            // headers are rebuilt for every page request.
            while (hasNext) {
                headers = ZDSInterfaceCommonUtil.getErpHeaders();
                param.put("PageNum", ++pageNum);
                reqResp = HttpTookit.postByJson(reqUrl, JSONObject.toJSONString(param), headers, 180000, 180000);
                reqJson = JSONObject.parseObject(reqResp);
                // Only the exact status "ok" counts as success; any other status, including a
                // missing one, ends the run with a failure record.
                if ("ok".equals(reqJson.getString("status"))) {
                    pageData = reqJson.getJSONArray("data");
                    // No short-page test here, so the loop stops only on an empty or missing data
                    // array. With pageSize 100 and 250 rows, pages 1 to 3 are processed, page 4
                    // comes back empty, and the log reports 4 pages.
                    if (null == pageData || pageData.size() <= 0) {
                        logger.info("中电四费用包同步 处理数据完成！！！总共{}页数据！", pageNum);
                        hasNext = false;
                    } else {
                        logger.info("中电四费用包同步，处理第{}页, {}条数据", pageNum, pageData.size());
                        this.handleFeePackageErpData(pageData, contractCache, projectCache);
                    }
                } else {
                    logger.error("请求中电四获取费用包结果返回失败：请求地址-{},参数-{},header-{},结果-{}", reqUrl,  JSONObject.toJSONString(param), JSONObject.toJSONString(headers), reqResp);
                    hasNext = false;
                    // This failure record carries the URL, the parameters and the raw response.
                    // The run then returns an error without retrying, and pages already handled
                    // stay saved.
                    queueUtils.sendMq("el_sync_erp_data_job_" + profile, JSONObject.toJSONString(new SyncJobExecRecordsVO(reqUrl, JSONObject.toJSONString(param), "1", reqResp, null)));
                    return CommonResponse.error("同步中电四费用包信息失败");
                }
            }
        } catch (Exception e) {
            // Catches HTTP, parsing and page-handling failures, including the BusinessException
            // thrown by getProject, and records each one to the queue before deciding whether to
            // retry.
            logger.error("获取中电四费用包信息异常, 请求地址：{}, 请求参数：{},e:", reqUrl, JSONObject.toJSONString(param, SerializerFeature.PrettyFormat), e);
            queueUtils.sendMq("el_sync_erp_data_job_" + profile, JSONObject.toJSONString(new SyncJobExecRecordsVO(reqUrl, JSONObject.toJSONString(param), "1", reqResp, e.getMessage())));
            // Attempts are capped at five in total. The first call fails with count 0, which
            // becomes 1 and leads to a retry; the retry that arrives with 4 fails, the count
            // becomes 5, and the error is returned.
            if (++reqErrorTimes >= 5) {
                return CommonResponse.error("同步中电四费用包信息异常");
            } else {
                try {
                    logger.info("同步中电四费用包信息异常，5s后重试.........,当前已同步{}页数据", pageNum - 1);
                    // Sleeps on the request thread, so the caller's HTTP request stays open
                    // through every pause and every nested retry.
                    Thread.sleep(5000);
                    // Page size, page number, error count, noDate, startDate, endDate, projectCode
                    // and businessContractId carry into the retry call.
                    Map<String, String> reqParam = new HashMap<>();
                    reqParam.put("pageSize", pageSize + "");
                    // pageNum already points at the page that failed, so passing pageNum - 1 lets
                    // the retry's pre-increment request that page again: a failure on page 4
                    // passes "3". If the failure happens before the first increment, pageNum is
                    // still 0 and is passed as-is, so the retry starts at page 1.
                    reqParam.put("pageNum", (pageNum < 1 ? pageNum : (pageNum - 1)) + "");
                    reqParam.put("reqErrorTimes", reqErrorTimes + "");
                    reqParam.put("noDate", noDate + "");
                    reqParam.put("startDate", startDate);
                    reqParam.put("endDate", endDate);
                    reqParam.put("projectCode", params.get("projectCode"));
                    reqParam.put("businessContractId", params.get("businessContractId"));
                    // The retry's response becomes this call's response, so the outer call never
                    // sends the completion record. Without startDate and endDate, the retry
                    // recomputes the default window from the current date.
                    return this.syncZDSFeePackage(reqParam);
                } catch (Exception e1) {
                    // Reached when the sleep is interrupted or when building or running the retry
                    // throws; the run then ends with an error response.
                    logger.error("重启中电四银行支行同步接口异常,", e1);
                    return CommonResponse.error("同步中电四银行信息异常");
                }
            }
        }
        logger.info("*********************中电四-费用包信息同步任务 结束*********************");
        // This record is sent when the loop ends on an empty page without an exception.
        queueUtils.sendMq("el_sync_erp_data_job_" + profile, JSONObject.toJSONString(new SyncJobExecRecordsVO(reqUrl, JSONObject.toJSONString(param), "1")));

        return CommonResponse.success("中电四费用包任务执行结束！");
    }

    /**
     * Turns one ERP page into fee package entities, overwrites matching stored rows or adds new
     * ones, fills in missing project and contract ids from both caches, and saves. Contracts
     * linked during this fill also receive the fee package's money figures and are saved after the
     * fee packages.
     */
    private void handleFeePackageErpData(JSONArray pageData, Map<String, BusinessContractEntity> contractCache,Map<String, Long> projectCache) {
        JSONObject tmp = null;
        FeePackageEntity tmpEntity = null;
        Map<String, FeePackageEntity> sourceIdMap = new HashMap<>();
        List<FeePackageEntity> saveList = new ArrayList<>();
        for (Object obj : pageData) {
            tmp = (JSONObject) obj;
            tmpEntity = new FeePackageEntity();
            // The source id is the merge key: rows in one page with the same source id collapse
            // into sourceIdMap, and the last one wins.
            tmpEntity.setSourceId(tmp.getString("C_PCM_ContractLimited_SubAOID"));
            tmpEntity.setProjectName(tmp.getString("Account_Project_shortname"));
            tmpEntity.setProjectCode(tmp.getString("Account_Project_id"));
            tmpEntity.setProjectSid(tmp.getString("C_CM_AccountingProjectSetOID"));
            tmpEntity.setBusinessContractName(tmp.getString("Title"));
            tmpEntity.setBusinessContractCode(tmp.getString("CommerceCode"));
            tmpEntity.setBusinessContractSid(tmp.getString("ContractLimited_FK"));
            tmpEntity.setMaterialPackageCode(tmp.getString("MaterialPackageCode"));
            tmpEntity.setInventoryClassifyName(tmp.getString("InventoryClassifyName"));
            tmpEntity.setChargeTypeName(tmp.getString("ChargeTypeName"));
            tmpEntity.setContractMoney(tmp.getString("ContractMoney"));
            tmpEntity.setExecuteLimited(tmp.getString("ExecuteLimited"));
            tmpEntity.setSystemClassifyName(tmp.getString("SystemClassifyName"));
            tmpEntity.setSystemClassifyCode(tmp.getString("SystemClassifyCode"));
            tmpEntity.setInventoryClassifySid(tmp.getString("InventoryClassifySid"));
            tmpEntity.setInventoryClassifyCode(tmp.getString("InventoryClassifyCode"));
            tmpEntity.setPackageScope(tmp.getString("PackageScope"));

            // getProject throws when the project service call fails, which abandons the whole page
            // and sends control to the caller's retry path. A successful call with no project
            // leaves projectId null.
            ProjectPoolSetVO projectVo = this.getProject(tmp.getString("C_CM_AccountingProjectSetOID"));
            if (null != projectVo) {
                tmpEntity.setProjectId(projectVo.getId());
            }
            // Returns null when no contract with that source id is stored locally, leaving
            // businessContractId unset for the fill step below.
            BusinessContractEntity businessContractEntity = this.getBusinessContract(tmp.getString("ContractLimited_FK"));
            if (null != businessContractEntity) {
                tmpEntity.setBusinessContractId(businessContractEntity.getId());
            }

            // The merge and the new-row step below both work from this map.
            sourceIdMap.put(tmpEntity.getSourceId(), tmpEntity);
        }

        List<String> projectSourceIds = new ArrayList<>();
        List<String> businessSourceIds = new ArrayList<>();
        // One query loads every stored row whose source id appears in this page.
        List<FeePackageEntity> dbListBySourceId = feePackageService.getAllBySourceIds(new ArrayList<>(sourceIdMap.keySet()));
        if (CollectionUtils.isNotEmpty(dbListBySourceId)) {
            for (FeePackageEntity dbEntity : dbListBySourceId) {
                // tmpEntity is reassigned to the incoming row for this stored row; stored rows
                // with no incoming match are logged and left out of saveList.
                if (null == (tmpEntity = sourceIdMap.get(dbEntity.getSourceId()))) {
                    logger.error("没有匹配的费用包：{}", dbEntity.getSourceId());
                    continue;
                }
                // When the stored row has no project id or its project source id changed, the
                // project fields are replaced and the id is cleared. The source id is queued for
                // the batch lookup below, which is now the only way this row gets a project id,
                // because the id resolved earlier onto tmpEntity is not copied.
                if (null == dbEntity.getProjectId() || !StringUtils.equals(tmpEntity.getProjectSid(), dbEntity.getProjectSid())) {
                    projectSourceIds.add(tmpEntity.getProjectSid());
                    dbEntity.setProjectSid(tmpEntity.getProjectSid());
                    dbEntity.setProjectCode(tmpEntity.getProjectCode());
                    dbEntity.setProjectName(tmpEntity.getProjectName());
                    dbEntity.setProjectId(null);
                }

                // Same rule as for the project: a missing contract id or a changed contract source
                // id replaces the contract fields, clears the id, and queues the source id for the
                // batch contract load.
                if (null == dbEntity.getBusinessContractId() || !StringUtils.equals(tmpEntity.getBusinessContractSid(), dbEntity.getBusinessContractSid())) {
                    businessSourceIds.add(tmpEntity.getBusinessContractSid());
                    dbEntity.setBusinessContractId(null);
                    dbEntity.setBusinessContractSid(tmpEntity.getBusinessContractSid());
                    dbEntity.setBusinessContractCode(tmpEntity.getBusinessContractCode());
                    dbEntity.setBusinessContractName(tmpEntity.getBusinessContractName());
                }

                // These fields are overwritten on every sync, including with null when the ERP row
                // lacks the key.
                dbEntity.setMaterialPackageCode(tmpEntity.getMaterialPackageCode());
                dbEntity.setInventoryClassifyName(tmpEntity.getInventoryClassifyName());
                dbEntity.setChargeTypeName(tmpEntity.getChargeTypeName());
                dbEntity.setContractMoney(tmpEntity.getContractMoney());
                dbEntity.setExecuteLimited(tmpEntity.getExecuteLimited());
                dbEntity.setSystemClassifyName(tmpEntity.getSystemClassifyName());
                dbEntity.setSystemClassifyCode(tmpEntity.getSystemClassifyCode());
                dbEntity.setInventoryClassifySid(tmpEntity.getInventoryClassifySid());
                dbEntity.setInventoryClassifyCode(tmpEntity.getInventoryClassifyCode());
                dbEntity.setPackageScope(tmpEntity.getPackageScope());
                saveList.add(dbEntity);
                // After the merge loop, only incoming rows with no stored counterpart remain in
                // the map.
                sourceIdMap.remove(dbEntity.getSourceId());
            }
        }

        if (!sourceIdMap.isEmpty()) {
            // New rows keep any project and contract ids resolved by getProject and
            // getBusinessContract during mapping.
            saveList.addAll(sourceIdMap.values());
        }

        // One batch query resolves all queued project source ids. A failed response is only
        // logged, so the affected rows are saved without a project id. Results go into the
        // run-wide projectCache, where later pages can use them.
        if (CollectionUtils.isNotEmpty(projectSourceIds)) {
            QueryParam qm = new QueryParam();
            qm.getParams().put("sourceId", new Parameter("in", projectSourceIds));
            CommonResponse<JSONArray> prjResp = projectPoolApi.getProjectPoolList(qm);
            if (!prjResp.isSuccess()) {
                logger.error("根据项目sourceId列表-{}，获取项目信息失败", JSONObject.toJSONString(projectSourceIds));
            } else {
                // The response data is serialized and parsed again into project objects, and each
                // project's source id is mapped to its local id.
                for (ProjectPoolSetVO project : JSONArray.parseArray(JSONObject.toJSONString(prjResp.getData()), ProjectPoolSetVO.class)) {
                    projectCache.put(project.getSourceId(), project.getId());
                }
            }
        }

        List<BusinessContractEntity> upBusinessList = new ArrayList<>();
        // Loaded contract entities go into the run-wide contractCache, keyed by source id.
        if (CollectionUtils.isNotEmpty(businessSourceIds)) {
            List<BusinessContractEntity> businessList = businessContractService.getAllBySourceIds(businessSourceIds);
            for (BusinessContractEntity business : businessList) {
                contractCache.put(business.getSourceId(), business);
            }
        }

        // Ids are filled only where still null and only from the caches; rows that already hold an
        // id keep it.
        saveList.stream().forEach(item -> {
            if (null == item.getProjectId() && projectCache.containsKey(item.getProjectSid())) {
                item.setProjectId(projectCache.get(item.getProjectSid()));
            }

            // Only fee packages whose contract id was filled here copy their money fields onto the
            // contract. When packages A with money 100 and B with money 200 both link contract C
            // in one page, C is queued twice and ends up with 200.
            if (null == item.getBusinessContractId() && contractCache.containsKey(item.getBusinessContractSid())) {
                BusinessContractEntity businessContractEntity1 = contractCache.get(item.getBusinessContractSid());
                item.setBusinessContractId(businessContractEntity1.getId());
                String contractMoney = item.getContractMoney();
                String executeLimited = item.getExecuteLimited();
                // A null money string becomes zero; a non-numeric one makes new BigDecimal throw,
                // abandoning the page before anything is saved.
                businessContractEntity1.setContractMoney(contractMoney == null ? BigDecimal.ZERO : new BigDecimal(contractMoney));
                businessContractEntity1.setExecuteLimited(executeLimited == null ? BigDecimal.ZERO : new BigDecimal(executeLimited));
                upBusinessList.add(businessContractEntity1);
            }
        });

        // The batch size equals the list size, so the whole page is written in one batch; saveList
        // is never empty here, because the caller passes only non-empty pages.
        feePackageService.saveOrUpdateBatch(saveList, saveList.size(), false);

        if (CollectionUtils.isNotEmpty(upBusinessList)) {
            // Contracts are written after the fee packages and only when at least one fee package
            // was linked in this page.
            businessContractService.saveOrUpdateBatch(upBusinessList, upBusinessList.size(), false);
        }

    }

    /**
     * Fetches one fee package page from the ERP service and reshapes it into total, current, size
     * and records without touching the database. Headers are signed here from appId, secret and
     * the current timestamp instead of coming from ZDSInterfaceCommonUtil, and no date window is
     * sent.
     */
    @PostMapping("feePackage/pageList")
    public CommonResponse<JSONObject> feePackagePageList(@RequestBody Map<String, Object> param) throws Exception {
        JSONObject resp = new JSONObject();

        StringBuilder reqUrl = new StringBuilder();
        Map<String, Object> params = new HashMap<>();
        // pageSize and pageNum are forwarded unchanged, even when absent, and are echoed back as
        // current and size.
        params.put("PageSize", param.get("pageSize"));
        params.put("PageNum", param.get("pageNum"));

        reqUrl.append(reqHost).append(FEE_PACKAGE_ERP_REQ_URL);

        String nowStr = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
        if (param.containsKey("condition")) {
            // condition must arrive as a JSON string; the cast fails when the client sends it as a
            // nested object.
            JSONObject _con = JSONObject.parseObject((String) param.get("condition"));
            if (_con.containsKey("projectId")) {
                // projectId is a local id, converted through getProjectSid, which throws if the
                // project service call fails.
                reqUrl.append("?ProjectOID=").append(this.getProjectSid(Long.valueOf(_con.getString("projectId"))));
            }
            if (_con.containsKey("contractId")) {
                // contractId, unlike businessContractId in the sync, is sent as the ERP
                // ContractLimitedOID without any local lookup.
                reqUrl.append(reqUrl.indexOf("?") > 0 ? "&" : "?").append("ContractLimitedOID=").append(_con.getString("contractId"));
            }
        }

        Map<String, String> headers = new HashMap<>();
        // appid is md5(appId), ticket is the timestamp string, and sign is md5(secret + md5(appId)
        // + md5(ticket)), all made with toMD5, so the ticket and the sign are built from the same
        // timestamp.
        headers.put("appid", toMD5(appId));
        headers.put("ticket", nowStr);
        headers.put("sign", toMD5(secret + this.toMD5(appId) + this.toMD5(nowStr)));

        String feePackageResp = HttpTookit.postByJson(reqUrl.toString(), JSONObject.toJSONString(params), headers, 10000, 10000);

        logger.info("url:{},params:{},headers:{},费用包数据：{}", reqUrl, JSONObject.toJSONString(params), JSONObject.toJSONString(headers), feePackageResp);

        JSONObject result = JSONObject.parseObject(feePackageResp);

        // Failures to reach the service or parse its reply are thrown to the caller; only a non-ok
        // status becomes an error response.
        if (!"ok".equals(result.getString("status"))) {
            return CommonResponse.error("获取ERP费用包信息失败");
        }


        // total is the ERP allCount passed through as a string.
        resp.put("total", result.getString("allCount"));
        resp.put("current", param.get("pageNum"));
        resp.put("size", param.get("pageSize"));
        resp.put("records", result.getJSONArray("data"));

        return CommonResponse.success(resp);
    }


    /**
     * Runs a paged business contract sync with projectCache shared across pages. Unlike the fee
     * package sync, it has no retry, no noDate switch and no caller date override, and it also
     * stops on a short page. A non-ok ERP status stops the loop but still ends with the completion
     * record and a success response.
     */
    @PostMapping("syncZDSBusinessContract")
    public CommonResponse<String> syncZDSBusinessContract(@RequestBody Map<String, String> params) {
        logger.info("*********************中电四-费用包同步任务 开始*********************");

        Map<String, Long> projectCache = new HashMap<>();

        Map<String, Object> param = new HashMap<>();
        String reqUrl = ZDSInterfaceCommonUtil.getErpReqHost() + BUSINESS_CONTRACT_ERP_REQ_URL;
        JSONObject reqJson = null;
        JSONArray pageData = null;

        Integer pageNum = (null != params.get("pageNum")) ? Integer.valueOf(params.get("pageNum").toString()) : 0;
        Integer pageSize = (null != params.get("pageSize")) ? Integer.valueOf(params.get("pageSize").toString()) : Integer.valueOf(ZDSInterfaceCommonUtil.getErpDataBatchSize());

        String reqDateStr = null;
        boolean hasNext = true;

        String reqResp = null;
        // With a projectCode, only ProjectOID is sent and no date bounds, so the project's full
        // contract list is read; otherwise the fixed window is day D-2 00:00:00 to day D 23:59:59.
        if (null != params.get("projectCode") && StringUtils.isNotBlank(params.get("projectCode"))) {
            CommonResponse<ProjectPoolSetVO> projectResp = projectPoolApi.getOneByCode(params.get("projectCode"));
            if (!projectResp.isSuccess()) {
                logger.error("同步任务执行失败，根据项目编码-{}查询项目信息失败！", params.get("projectCode"));
                return CommonResponse.error("同步任务执行失败，根据项目编码查询项目信息失败！");
            }

            if (null == projectResp.getData()) {
                logger.error("同步任务执行失败，根据项目编码-{}查询项目信息为空！", params.get("projectCode"));
                return CommonResponse.error("同步任务执行失败，根据项目编码查询项目信息为空！");
            }

            reqUrl += ("?ProjectOID=" + projectResp.getData().getSourceId());
        } else {
            param.put("BeginDateTime", DateFormatUtil.formatDate("yyyy-MM-dd",DateUtil.addDays(new Date(), -2)) + " 00:00:00");
            param.put("EndDateTime", DateFormatUtil.formatDate("yyyy-MM-dd", new Date()) + " 23:59:59");
        }

        try {
            Map<String, String> headers = null;
            param.put("PageSize", pageSize);
            // pageNum is incremented before each request, so the default 0 requests page 1 first,
            // as in the fee package sync.
            while (hasNext) {
                headers = ZDSInterfaceCommonUtil.getErpHeaders();
                param.put("PageNum", ++pageNum);

                reqResp = HttpTookit.postByJson(reqUrl, JSONObject.toJSONString(param), headers, 180000, 180000);
                reqJson = JSONObject.parseObject(reqResp);
                if ("ok".equals(reqJson.getString("status"))) {
                    pageData = reqJson.getJSONArray("data");
                    if (null == pageData || pageData.size() <= 0) {
                        logger.info("中电四商务合同同步 处理数据完成！！！总共{}页数据！", pageNum);
                        hasNext = false;
                    } else {
                        logger.info("中电四商务合同同步，处理第{}页, {}条数据", pageNum, pageData.size());
                        this.handleBusinessErpData(pageData, projectCache);
                        // A page shorter than pageSize ends the loop without another request. With
                        // pageSize 100 and 140 rows, page 2 returns 40 rows and page 3 is never
                        // requested.
                        if (pageData.size() < pageSize) {
                            hasNext = false;
                        }
                    }
                } else {
                    logger.error("请求中电四获取商务合同结果返回失败：请求地址-{},参数-{},header-{},结果-{}", reqUrl,  JSONObject.toJSONString(param), JSONObject.toJSONString(headers), reqResp);
                    // After this failure record the loop ends and execution falls through to the
                    // completion record and the success response below.
                    hasNext = false;
                    queueUtils.sendMq("el_sync_erp_data_job_" + profile, JSONObject.toJSONString(new SyncJobExecRecordsVO(reqUrl, JSONObject.toJSONString(param), "1", reqResp, null)));
                }
            }
        } catch (Exception e) {
            // Any exception sends a failure record and returns an error at once; pages already
            // handled stay saved.
            logger.error("获取中电四商务合同信息异常, 请求地址：{}, 请求参数：{},e:{}", reqUrl, JSONObject.toJSONString(param, SerializerFeature.PrettyFormat), e);
            queueUtils.sendMq("el_sync_erp_data_job_" + profile, JSONObject.toJSONString(new SyncJobExecRecordsVO(reqUrl, JSONObject.toJSONString(param), "1", reqResp, e.getMessage())));
            return CommonResponse.error("同步中电商务合信息异常");
        }
        logger.info("*********************中电四-商务合同信息同步任务 结束*********************");
        queueUtils.sendMq("el_sync_erp_data_job_" + profile, JSONObject.toJSONString(new SyncJobExecRecordsVO(reqUrl, JSONObject.toJSONString(param), "1")));

        return CommonResponse.success("中电四商务合同任务执行结束！");
    }


    /**
     * Maps one ERP contract page to entities, overwrites matching stored rows or adds new ones,
     * resolves project ids from projectCache plus one batch lookup, and saves the page in one
     * batch.
     */
    private void handleBusinessErpData(JSONArray pageData, Map<String, Long> projectCache) {
        JSONObject tmp = null;
        BusinessContractEntity tmpEntity = null;
        Map<String, BusinessContractEntity> sourceIdMap = new HashMap<>();
        List<BusinessContractEntity> saveList = new ArrayList<>();
        Set<String> projectSourceIds = new HashSet<>();
        for (Object obj : pageData) {
            tmp = (JSONObject) obj;
            // BeanMapper copies matching JSON keys first; the explicit setters that follow take
            // precedence for the mapped fields.
            tmpEntity = BeanMapper.map(tmp, BusinessContractEntity.class);
            tmpEntity.setPcmContractOid(tmp.getString("C_PCM_ContractLimitedOID"));
            // The merge key is ContractInfo_FK, while C_PCM_ContractLimitedOID is kept in
            // pcmContractOid, which refFeePackageData matches against a fee package's
            // business_contract_sid.
            tmpEntity.setSourceId(tmp.getString("ContractInfo_FK"));
            tmpEntity.setProjectName(tmp.getString("Account_Project_shortname"));
            tmpEntity.setProjectCode(tmp.getString("Account_Project_id"));
            tmpEntity.setProjectSid(tmp.getString("C_CM_AccountingProjectSetOID"));
            tmpEntity.setContractName(tmp.getString("ContractName"));
            tmpEntity.setContractCode(tmp.getString("CommerceCode"));
            tmpEntity.setContractFlag(tmp.getInteger("ContractFlag"));
            tmpEntity.setParentContractSid(tmp.getString("Contract_PrarentSid"));

            // Every incoming row's project source id is queued at first; the merge below removes
            // ids already linked.
            projectSourceIds.add(tmp.getString("C_CM_AccountingProjectSetOID"));
            sourceIdMap.put(tmpEntity.getSourceId(), tmpEntity);
        }

        List<BusinessContractEntity> dbListBySourceId = businessContractService.getAllBySourceIds(new ArrayList<>(sourceIdMap.keySet()));
        if (CollectionUtils.isNotEmpty(dbListBySourceId)) {
            for (BusinessContractEntity dbEntity : dbListBySourceId) {
                // tmpEntity becomes the incoming row for this stored row; stored rows with no
                // match are skipped.
                if (null == (tmpEntity = sourceIdMap.get(dbEntity.getSourceId()))) {
                    continue;
                }
                dbEntity.setPcmContractOid(tmpEntity.getPcmContractOid());
                dbEntity.setSourceId(tmpEntity.getSourceId());
                dbEntity.setContractFlag(tmpEntity.getContractFlag());

                // A blank parent source id from the ERP service never clears a stored one.
                if (StringUtils.isNotBlank(tmpEntity.getParentContractSid())) {
                    dbEntity.setParentContractSid(tmpEntity.getParentContractSid());
                }

                // Filling a blank stored project source id first makes it equal the incoming one,
                // so the branch below then depends only on whether projectId is set.
                if (StringUtils.isBlank(dbEntity.getProjectSid())) {
                    dbEntity.setProjectSid(tmpEntity.getProjectSid());
                }
                // 不用re查询项目项目信息
                if (null == dbEntity.getProjectId() || !tmpEntity.getProjectSid().equals(dbEntity.getProjectSid())) {
                    // Adds the stored source id from before the overwrite; the incoming one is
                    // already queued from the mapping loop.
                    projectSourceIds.add(dbEntity.getProjectSid());
                    dbEntity.setProjectSid(tmpEntity.getProjectSid());
                    dbEntity.setProjectName(tmpEntity.getProjectName());
                    dbEntity.setProjectCode(tmpEntity.getProjectCode());
                    dbEntity.setProjectId(null);
                } else {
                    // Already linked with the same project: the id is cached for this run and the
                    // source id dropped from the lookup. Other rows of the page with that project
                    // still get the id from projectCache.
                    projectCache.put(dbEntity.getProjectSid(), dbEntity.getProjectId());
                    projectSourceIds.remove(dbEntity.getProjectSid());
                }

                // Contract code and name always follow the ERP values.
                dbEntity.setContractCode(tmpEntity.getContractCode());
                dbEntity.setContractName(tmpEntity.getContractName());
                saveList.add(dbEntity);
                // Matched rows leave the map, so only rows never stored before remain for the
                // new-row step.
                sourceIdMap.remove(dbEntity.getSourceId());
            }
        }

        // New rows get a project id only from projectCache, since this path never calls getProject
        // per row.
        if (!sourceIdMap.isEmpty()) {
            saveList.addAll(sourceIdMap.values());
        }

        // One batch query resolves the remaining project source ids; a failure is only logged, and
        // the rows are saved without a project id.
        if (CollectionUtils.isNotEmpty(projectSourceIds)) {
            QueryParam qm = new QueryParam();
            qm.getParams().put("sourceId", new Parameter("in", new ArrayList<>(projectSourceIds)));
            CommonResponse<JSONArray> prjResp = projectPoolApi.getProjectPoolList(qm);
            if (!prjResp.isSuccess()) {
                logger.error("根据项目sourceId列表-{}，获取项目信息失败", JSONObject.toJSONString(projectSourceIds));
            } else {
                for (ProjectPoolSetVO project : JSONArray.parseArray(JSONObject.toJSONString(prjResp.getData()), ProjectPoolSetVO.class)) {
                    projectCache.put(project.getSourceId(), project.getId());
                }
            }
        }

        // Fills only still-missing project ids, using ids from earlier pages, from linked stored
        // rows, and from the batch lookup.
        saveList.stream().forEach(item -> {
            if (null == item.getProjectId() && projectCache.containsKey(item.getProjectSid())) {
                item.setProjectId(projectCache.get(item.getProjectSid()));
            }
        });

        logger.info("待保存数据：{}", saveList.size());

        // The batch size equals the list size, so the page is written in one batch.
        businessContractService.saveOrUpdateBatch(saveList, saveList.size(), false);
    }


    /**
     * Same pass-through as feePackagePageList against the contract endpoint; only a projectId
     * condition is supported, converted through getProjectSid.
     */
    @PostMapping("businessContract/pageList")
    public CommonResponse<JSONObject> contractPageList(@RequestBody Map<String, Object> param) throws Exception {
        JSONObject resp = new JSONObject();

        StringBuilder reqUrl = new StringBuilder();
        Map<String, Object> params = new HashMap<>();
        params.put("PageSize", param.get("pageSize"));
        params.put("PageNum", param.get("pageNum"));

        reqUrl.append(reqHost).append(BUSINESS_CONTRACT_ERP_REQ_URL);

        String nowStr = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
        if (param.containsKey("condition")) {
            JSONObject _con = JSONObject.parseObject((String) param.get("condition"));
            if (_con.containsKey("projectId")) {
                reqUrl.append("?ProjectOID=").append(this.getProjectSid(Long.valueOf(_con.getString("projectId"))));
            }
        }

        // Same signing scheme as feePackagePageList, built from the current timestamp.
        Map<String, String> headers = new HashMap<>();
        headers.put("appid", toMD5(appId));
        headers.put("ticket", nowStr);
        headers.put("sign", toMD5(secret + this.toMD5(appId) + this.toMD5(nowStr)));

        logger.info("商务合同接口：{}", reqUrl);

        String feePackageResp = HttpTookit.postByJson(reqUrl.toString(), JSONObject.toJSONString(params), headers, 10000, 10000);

        logger.info("商务合同数据：{}", feePackageResp);

        logger.info("商务合同数据url：{},params:{},headers{}", reqUrl, JSONObject.toJSONString(params), JSONObject.toJSONString(headers));

        JSONObject result = JSONObject.parseObject(feePackageResp);

        // Network or parse failures propagate to the caller; only a non-ok status becomes an error
        // response.
        if (!"ok".equals(result.getString("status"))) {
            return CommonResponse.error("获取ERP商务合同信息失败");
        }

        resp.put("total", result.getString("allCount"));
        resp.put("current", param.get("pageNum"));
        resp.put("size", param.get("pageSize"));
        resp.put("records", result.getJSONArray("data"));

        return CommonResponse.success(resp);
    }



    /**
     * Maps a local project id to its ERP source id, keeping the answer in cacheManager so later
     * calls skip the project service. A failed service call throws BusinessException, which the
     * pageList proxies pass on to their caller.
     */
    private String getProjectSid(Long projectId) {
        String cachcKey = ERP_CACHE_PROJECT_PREFIX + projectId.toString();
        // Reads the cache twice, once for the check and once for the value.
        if (null != cacheManager.get(cachcKey)) {
            return (String) cacheManager.get(cachcKey);
        }
        // The service returns an array; only its first element is used.
        CommonResponse<JSONArray> prjResp = projectPoolApi.queryProjectPoolById(projectId);
        if (!prjResp.isSuccess()) {
            throw new BusinessException("根据项目Id获取项目信息异常！");
        }

        // The stored value is the source id string under the ERP_CACHE_PROJECT_PREFIX key, not the
        // whole project object.
        ProjectPoolSetVO vo = prjResp.getData().getObject(0, ProjectPoolSetVO.class);
        cacheManager.set(cachcKey, vo.getSourceId());

        return vo.getSourceId();
    }

    /**
     * Returns the MD5 digest of plainText as 32 lowercase hex characters; the bytes come from the
     * platform default charset, so non-ASCII input can hash differently on another machine.
     */
    public static String toMD5(String plainText) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] hashBytes = digest.digest(plainText.getBytes());

        // 将字节数组转换为十六进制字符串
        StringBuilder sb = new StringBuilder();
        // Adding 0x100 gives a value from 256 to 511, whose base-16 form always has three digits;
        // dropping the first keeps two zero-padded digits. Byte 0x0a gives 266, "10a", then "0a",
        // and byte 0xff gives 511, "1ff", then "ff".
        for (byte hashByte : hashBytes) {
            sb.append(Integer.toString((hashByte & 0xff) + 0x100, 16).substring(1));
        }

        // Integer.toString already writes lowercase hex, so this call leaves the text unchanged.
        return sb.toString().toLowerCase();
    }

    /**
     * Pages stored business contracts for a reference picker, limited to the caller's tenant and
     * optionally to a project and a contract flag, newest first, and maps the entities to view
     * objects.
     */
    @RequestMapping(value = "/businessContract/refData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<BusinessContractVO>> refContractData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject,
                                                                      String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

        // Every query is limited to the caller's tenant id.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));


        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);

            if (_con.containsKey("projectId")) {
                // With a resolvable project, a contract matches on either the local project id or
                // the project source id, so rows whose project id has not been linked yet still
                // appear. If the lookup fails or finds nothing, only the project id is matched.
                CommonResponse<ProjectPoolSetVO> projectResp = projectPoolApi.getById(_con.getLong("projectId"));
                if (!projectResp.isSuccess() || null == projectResp.getData()) {
                    logger.error("根据项目编码-{}查询项目信息失败！", _con.getLong("projectId"));
                    param.getParams().put("projectId", new Parameter("eq", String.valueOf(_con.get("projectId"))));
                } else {
                    ComplexParam c1 = new ComplexParam();
                    c1.setLogic("and");

                    ComplexParam c2 = new ComplexParam();
                    c2.setLogic("or");
                    // The project id is compared as a string built from the condition value.
                    c2.getParams().put("projectId", new Parameter("eq", String.valueOf(_con.get("projectId"))));

                    ComplexParam c3 = new ComplexParam();
                    c3.setLogic("or");
                    c3.getParams().put("projectSid", new Parameter("eq", projectResp.getData().getSourceId()));

                    c1.getComplexParams().add(c2);
                    c1.getComplexParams().add(c3);

                    param.getComplexParams().add(c1);
                }
            }

            if (_con.containsKey("contractFlag")) {
                // contractFlag is compared as an integer taken from the condition.
                param.getParams().put("contractFlag", new Parameter("eq", _con.getInteger("contractFlag")));
            }
        }

        // Newest rows come first.
        param.getOrderMap().put("create_time", "desc");

        IPage<BusinessContractEntity> page = businessContractService.queryPage(param, false);
        // The page is rebuilt with the same current page, size and total, so only the records
        // change type.
        IPage<BusinessContractVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BusinessContractVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * Pages stored fee packages for a reference picker, limited to the caller's tenant and
     * optionally by project, package code rules, local contract id or ERP contract source id,
     * newest first, and maps them to view objects.
     */
    @RequestMapping(value = "/feePackage/refData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<FeePackageVO>> refFeePackageData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject,
                                                                      String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

        // Every query is limited to the caller's tenant id.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));


        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);

            if (_con.containsKey("projectId")) {
                // The package code filters below apply only when this project lookup succeeds and
                // returns a project.
                CommonResponse<ProjectPoolSetVO> projectResp = projectPoolApi.getById(_con.getLong("projectId"));

                if (projectResp.isSuccess() && null != projectResp.getData()) {
                    ProjectPoolSetVO project = projectResp.getData();

                    // Only for projects whose budget version equals "2" and only when categoryCode
                    // is given; otherwise, including version-2 projects without a categoryCode,
                    // the fixed code-suffix filter in the other branch applies.
                    if ("2".equals(project.getBudgetVer()) && _con.containsKey("categoryCode")){
                        // 按父级类别编码匹配采购主材费，或 F-LX-1 费用包
                        String categoryCode = _con.getString("categoryCode");
                        String code = categoryService.queryPidCodeByCode(categoryCode);

                        ComplexParam packageParam = new ComplexParam();
                        packageParam.setLogic("and");

                        ComplexParam mainMaterialParam = new ComplexParam();
                        mainMaterialParam.setLogic("or");
                        // The returned code is used as a "like" pattern on the package code,
                        // grouped with an equality test on the charge type name.
                        mainMaterialParam.getParams().put("materialPackageCode", new Parameter("like", code));
                        mainMaterialParam.getParams().put("chargeTypeName", new Parameter("eq", "采购主材费"));

                        ComplexParam feeParam = new ComplexParam();
                        feeParam.setLogic("or");
                        feeParam.getParams().put("materialPackageCode", new Parameter("like", "F-LX-1"));

                        packageParam.getComplexParams().add(mainMaterialParam);
                        packageParam.getComplexParams().add(feeParam);

                        param.getComplexParams().add(packageParam);
                    } else {
                        // .3 .4 .5
                        param.getParams().put("", new Parameter("sql", "(material_package_code like '%.3' or material_package_code like '%.4' or material_package_code like '%.5')"));
                    }


                    // Whichever package filter was chosen, rows also have to match the project
                    // either by local id or by ERP source id, so rows not yet linked to a local
                    // project still appear.
                    ComplexParam c1 = new ComplexParam();
                    c1.setLogic("and");

                    ComplexParam c2 = new ComplexParam();
                    c2.setLogic("or");
                    c2.getParams().put("projectId", new Parameter("eq", project.getId()));

                    ComplexParam c3 = new ComplexParam();
                    c3.setLogic("or");
                    c3.getParams().put("projectSid", new Parameter("eq", project.getSourceId()));

                    c1.getComplexParams().add(c2);
                    c1.getComplexParams().add(c3);

                    param.getComplexParams().add(c1);
                } else {
                    logger.error("获取项目信息异常, {}",  JSONObject.toJSONString(projectResp,SerializerFeature.PrettyFormat));
                    // When the lookup fails, only the local project id is matched and neither
                    // package code filter is applied.
                    param.getParams().put("projectId", new Parameter("eq", String.valueOf(_con.get("projectId"))));
                }
            }

            if (_con.containsKey("businessContractId")) {
                // A local contract id is matched directly against businessContractId.
                param.getParams().put("businessContractId", new Parameter("eq", String.valueOf(_con.get("businessContractId"))));
            }

            // ContractLimitedOID
            if (_con.containsKey("contractId")) {
                // contractId is an ERP source id: every stored contract under it is loaded, and
                // fee packages are matched through those contracts' pcmContractOid values.
                List<BusinessContractEntity> contracts = businessContractService.getAllContractsBySourceId(_con.getString("contractId"));
                param.getParams().put("business_contract_sid", new Parameter("in", contracts.stream().map(BusinessContractEntity::getPcmContractOid).collect(Collectors.toList())));
            }
        }

        // Newest rows come first.
        param.getOrderMap().put("create_time", "desc");

        IPage<FeePackageEntity> page = feePackageService.queryPage(param, false);
        IPage<FeePackageVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), FeePackageVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * Looks up the project object for an ERP project source id, caching whole objects in
     * cacheManager. A failed service call throws BusinessException; a successful call with no
     * project returns null.
     */
    private ProjectPoolSetVO getProject(String projectSourceId) {
        String cacheKey = "ERP_CACHE_PROJECT_PREFIX" + projectSourceId;
        if (null != cacheManager.get(cacheKey)) {
            return (ProjectPoolSetVO) cacheManager.get(cacheKey);
        }
        // Reached on a cache miss, and also every time when the cached value is null.
        CommonResponse<ProjectPoolSetVO> projectResp = projectPoolApi.getOneBySourceId(projectSourceId);

        if (!projectResp.isSuccess()) {
            throw new BusinessException("根据项目来源Id{" + projectSourceId + "}获取项目信息异常！");
        }
        ProjectPoolSetVO vo = projectResp.getData();
        // A null result is written too, but the null check above treats it as a miss, so it is
        // fetched again on the next call.
        cacheManager.set(cacheKey, vo);

        return vo;
    }

    /**
     * Looks up a stored contract by ERP source id through cacheManager and returns null when none
     * is stored.
     */
    private BusinessContractEntity getBusinessContract(String contractId) {
        String cacheKey = "ERP_CACHE_BUSINESS_CONTRACT_PREFIX" + contractId;
        if (null != cacheManager.get(cacheKey)) {
            return (BusinessContractEntity) cacheManager.get(cacheKey);
        }
        BusinessContractEntity entity = businessContractService.getBySourceId(contractId);
        // Only found contracts are cached, so a contract missing locally is queried again on each
        // call, while a cached one is returned without reading the database again.
        if (entity != null) {
            cacheManager.set(cacheKey, entity);
            return entity;
        }
        return null;
    }
}
