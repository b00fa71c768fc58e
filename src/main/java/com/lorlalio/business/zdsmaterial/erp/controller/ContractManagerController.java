/*
 * Pulls contract owner assignments (operator and settler) for purchase or subcontract contracts
 * from the ERP, and serves filtered, paged lists and Excel exports of the stored assignments. A
 * sync request posts to the ERP, then streams the returned rows through handleErpPage in batches
 * of up to BATCH_SIZE. Each batch is resolved against local contracts and employees, then written
 * as updates or inserts. Each sync outcome (success, failure status or exception) is published to
 * a per-profile message queue topic. The list and export endpoints both narrow results by tenant
 * and by organisation ids fetched from the org service.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.asynchandler.QueueUtils;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractManagerEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.SubContractEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IContractManagerService;
import com.lorlalio.business.zdsmaterial.erp.service.IContractService;
import com.lorlalio.business.zdsmaterial.erp.service.ISubContractService;
import com.lorlalio.business.zdsmaterial.erp.vo.ContractManagerVO;
import com.lorlalio.business.zdsmaterial.erp.vo.SyncJobExecRecordsVO;
import com.lorlalio.business.zdsmaterial.util.ZDSInterfaceCommonUtil;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 合同关联人员信息
 */
@RestController
@RequestMapping("contractManager")
public class ContractManagerController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IContractManagerService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Read here but only reqHost, profile and the header helper take part in the sync shown below.
     */
    @Value("${erp.appId}")
    private String appId;

    @Value("${erp.secret}")
    private String secret;

    @Value("${erp.reqHost}")
    private String reqHost;

    /**
     * Appended to the queue topic name so each profile reports sync records to its own topic.
     */
    @Value("${spring.cloud.config.profile}")
    private String profile;

    @Autowired
    private QueueUtils queueUtils;

    /**
     * Path appended to reqHost for purchase contracts; the subcontract path below is used for
     * every other type string.
     */
    private final String MATERIAL_CONTRACT_MANAGER_ERP_REQ_URL = "/cefoc/yql/getMEContractOwnerList";

    private final String SUB_CONTRACT_MANAGER_ERP_REQ_URL = "/cefoc/yql/getSubContractOwnerList";

    /**
     * Placeholder the ERP sends instead of a real id; it is treated the same as a blank value
     * wherever operator or settler sids are checked.
     */
    private final String ERP_EMPTY_VALUE = "00000000-0000-0000-0000-000000000000";

    @Autowired
    private IContractService matContractService;

    @Autowired
    private ISubContractService subContractService;

    @Autowired
    private IEmployeeApi employeeApi;

    /**
     * Upper bound of pending rows per flush; because the pending list is cleared after each flush,
     * the flush check fires exactly when it reaches this size.
     */
    private static final int BATCH_SIZE = 1000;


    /**
     * 采购类型合同负责人信息同步
     * @return
     */
    @GetMapping(value = "syncErpMaterialContractManager")
    public CommonResponse<String> syncErpMaterialContractManager(){
        return syncErpContractManager("采购");
    }

    /**
     * 分包类型合同负责人信息同步
     * @return
     */
    @GetMapping(value = "syncErpSubContractManager")
    public CommonResponse<String> syncErpSubContractManager(){
        return syncErpContractManager("分包");
    }

    /**
     * erp系统合同负责人信息拉取同步
     * @param contractType 合同类型，采购或分包
     * @return
     */
    private CommonResponse<String> syncErpContractManager(String contractType){
        logger.info("*********************华信建设-{}合同负责人信息同步任务 开始*********************", contractType);
        long startTime = System.nanoTime();
        // Never filled, so the ERP request body is always an empty JSON object, and the same empty
        // map is recorded in logs and queue messages.
        Map<String,Integer> param = new HashMap<>();
        // Only the exact string "采购" selects the purchase path; any other contractType goes to the
        // subcontract endpoint.
        String reqUrl = reqHost + ("采购".equals(contractType) ? MATERIAL_CONTRACT_MANAGER_ERP_REQ_URL : SUB_CONTRACT_MANAGER_ERP_REQ_URL);
        String reqResp = null;
        try{
            Map<String, String> headers = ZDSInterfaceCommonUtil.getErpHeaders();
            String fmtString = "yyyy-MM-dd HH:mm:ss";

            DateFormatUtil.formatDate(fmtString, new Date());
            JSONObject reqJson = null;
            JSONArray pageData = null;

            logger.info("华信建设-{}合同负责人信息同步,地址：{}, 参数：{}", contractType, reqUrl, JSONObject.toJSONString(param));
            reqResp = HttpTookit.postByJson(reqUrl, JSONObject.toJSONString(param), headers, 180000, 180000);
            // A body that is not a JSON object makes parsing or the status read below throw, which
            // lands in the catch and is reported as an exception rather than a failure status.
            reqJson = JSONObject.parseObject(reqResp);
            if("ok".equals(reqJson.getString("status"))){
                pageData = reqJson.getJSONArray("data");

                if(null != pageData && pageData.size() > 0){
                    logger.info("华信建设{}合同负责人信息同步同步, {}条数据", contractType, pageData.size());
                    // Converts the type label to the code handleErpPage expects: "1" for purchase,
                    // "2" for subcontract, which also picks the field prefix there.
                    handleErpPage(pageData, "采购".equals(contractType) ? "1" : "2");
                }else{
                    logger.info("华信建设{}合同负责人同步 处理数据完成！！！总共{}条数据！", contractType, null == pageData ? 0 : pageData.size());
                }

            }else{
                logger.error("请求华信建设{}合同负责人信息 结果返回失败：请求地址-{},参数-{},header-{},结果-{}", contractType, reqUrl, JSONObject.toJSONString(param), JSONObject.toJSONString(headers), reqResp);
                // A non-ok status is recorded on the queue with the raw response before returning
                // an error; no rows are processed in this case.
                queueUtils.sendMq("el_sync_erp_data_job_" + profile, JSONObject.toJSONString(new SyncJobExecRecordsVO(reqUrl, JSONObject.toJSONString(param), "1", reqResp, null)));
                return CommonResponse.error("同步华信建设" + contractType + "合同负责人失败");
            }
        }catch (Exception e){
            logger.error("获取华信建设{}合同负责人信息异常, 请求地址：{}, 请求参数：{}", contractType, reqUrl, JSONObject.toJSONString(param, SerializerFeature.PrettyFormat));
            logger.error("获取华信建设合同负责人信息异常, ", e);
            // Also reached when handleErpPage throws partway, so batches flushed before the
            // failure have already been written while the response still reports an error.
            queueUtils.sendMq("el_sync_erp_data_job_" + profile, JSONObject.toJSONString(new SyncJobExecRecordsVO(reqUrl, JSONObject.toJSONString(param), "1", reqResp, e.getMessage())));
            return CommonResponse.error("同步华信建设" + contractType + "合同负责人异常");
        }
        long endTime = System.nanoTime();
        long duration = endTime - startTime;
        // Truncates, so a run of 2.9 seconds logs as 2.
        long seconds = TimeUnit.NANOSECONDS.toSeconds(duration);
        logger.info("==============华信建设-{}合同负责人信息同步任务耗时 {} 秒", contractType, seconds);
        logger.info("*********************华信建设-{}合同负责人信息同步任务 结束*********************", contractType);

        // Success record uses the shorter constructor, carrying no response body or error message.
        queueUtils.sendMq("el_sync_erp_data_job_" + profile, JSONObject.toJSONString(new SyncJobExecRecordsVO(reqUrl, JSONObject.toJSONString(param), "1")));
        return CommonResponse.success("华信建设" + contractType + "合同负责人信息同步完成！");
    }

    /**
     * 处理单页响应数据
     * @param data 返回数据JSONArray数组
     * @param contractType 合同类型
     */
    private void handleErpPage(JSONArray data, String contractType) {
        // 临时对象
        JSONObject tmp = null;
        // Reused for each input row and later for the stored entity looked up by id during a
        // flush.
        ContractManagerEntity tmpManager = null;

        // Stored manager rows keyed by id, rebuilt and cleared per flush.
        Map<Long, ContractManagerEntity> managerMap = new HashMap<>();

        // Rows waiting for the next flush; emptied after each successful flush.
        List<ContractManagerEntity> processList = new ArrayList<>();

        List<ContractManagerEntity> saveList = new ArrayList<>();
        List<ContractManagerEntity> updateList = new ArrayList<>();

        // 合同主键前缀
        String contractPrefix = "1".equals(contractType) ? "ME" : "Sub";

        // 人员（code id）
        Set<String> empSourceIds = new HashSet<>();

        // 合同（code id）
        Set<String> contractSourceIds = new HashSet<>();

        List<ContractManagerEntity> dbManagers = null;

        // Ids already queued for insert in the current batch, so one contract gets a single new
        // row even if the ERP lists it twice.
        Set<Long> saveConIds = new HashSet<>();

        int idx = 0;
        // Set when the final element is skipped while rows are still pending, so that it still
        // reaches the last flush without being added.
        boolean lastSkipped = false;
        for(Iterator<Object> it = data.iterator(); it.hasNext();){
            tmp = (JSONObject) it.next();

            if(
                ((StringUtils.isBlank(tmp.getString(contractPrefix + "Contract_Operator_Sid"))
                    || ERP_EMPTY_VALUE.equals(tmp.getString(contractPrefix + "Contract_Operator_Sid"))
                ) && (
                        StringUtils.isBlank(tmp.getString(contractPrefix + "Contract_Settler_Sid"))
                                || ERP_EMPTY_VALUE.equals(tmp.getString(contractPrefix + "Contract_Settler_Sid"))
                        ))){
                // 如果合同经办人和合同结算人均为空则跳过处理
                logger.info("{}合同SID-{} 履约人和结算日人都为空，跳过~", "1".equals(contractType) ? "采购" : "分包", tmp.getString(contractPrefix + "ContractInfo_Sid"));
                // Example: with 1500 rows whose last one is blank, the first flush runs at row
                // 1000, rows 1001 to 1499 wait, and the blank row 1500 falls through to flush
                // those 499; a blank last row with nothing pending simply ends the loop.
                if(it.hasNext() || processList.isEmpty()){
                    continue;
                }
                lastSkipped = true;
            }
            // Built even for a skipped final row; its sids are blank or the placeholder, so it
            // adds nothing to the lookup sets.
            tmpManager = new ContractManagerEntity();
            tmpManager.setContractSid(tmp.getString(contractPrefix + "ContractInfo_Sid"));
            tmpManager.setContractName(tmp.getString("Contract_Title"));
            tmpManager.setProjectSid(tmp.getString("Account_Project_Sid"));
            tmpManager.setProjectCode(tmp.getString("Account_Project_id"));
            tmpManager.setProjectName(tmp.getString("Project_Name"));
            tmpManager.setOperatorSid(tmp.getString(contractPrefix + "Contract_Operator_Sid"));
            tmpManager.setOperatorName(tmp.getString(contractPrefix + "Contract_Operator"));
            if(StringUtils.isNotBlank(tmpManager.getOperatorSid()) && !ERP_EMPTY_VALUE.equals(tmpManager.getOperatorSid())){
                empSourceIds.add(tmpManager.getOperatorSid());
            }
            tmpManager.setSettlerSid(tmp.getString(contractPrefix + "Contract_Settler_Sid"));
            tmpManager.setSettlerName(tmp.getString(contractPrefix + "Contract_Settler"));
            if(StringUtils.isNotBlank(tmpManager.getSettlerSid()) && !ERP_EMPTY_VALUE.equals(tmpManager.getSettlerSid())){
                empSourceIds.add(tmpManager.getSettlerSid());
            }
            tmpManager.setContractType(contractType);

            if(!lastSkipped){
                contractSourceIds.add(tmpManager.getContractSid());

                processList.add(tmpManager);
            }

            // Rows skipped mid-stream never reach here, so the pending list is never empty when a
            // flush starts.
            if(processList.size() % BATCH_SIZE == 0 || !it.hasNext()){
                // 查询当前数据对应合同，查询合同的代码是为了获取ID
                if("1".equals(contractType)){
                    List<ContractEntity> contracts = matContractService.getBySourceIds(new ArrayList<>(contractSourceIds));

                    // Stored manager rows share their contract's id, so the contract ids double as
                    // manager ids for this lookup.
                    dbManagers = service.listByIds(contracts.stream().map(BaseEntity::getId).collect(Collectors.toList()));

                    // Collectors.toMap throws IllegalStateException if two contracts share a
                    // source id, which aborts the whole sync through the caller's catch.
                    Map<String, ContractEntity> contractMap = contracts.stream().collect(Collectors.toMap(ContractEntity::getSourceContractId, Function.identity()));
                    ContractEntity tmpContract = null;
                    for(ContractManagerEntity con : processList){
                        tmpContract = contractMap.get(con.getContractSid());
                        if(null != tmpContract){
                            con.setContractId(tmpContract.getId());
                            con.setProjectId(tmpContract.getProjectId());
                            // 先放同一个数值，为数据库存在判断准备
                            con.setId(tmpContract.getId());
                        }
                    }
                }else{
                    // Subcontracts are resolved through a different service method than purchase
                    // contracts, but the same id-sharing scheme follows.
                    List<SubContractEntity> contracts = subContractService.getAllBySourceIds(new ArrayList<>(contractSourceIds));

                    dbManagers = service.listByIds(contracts.stream().map(BaseEntity::getId).collect(Collectors.toList()));

                    Map<String, SubContractEntity> contractMap = contracts.stream().collect(Collectors.toMap(SubContractEntity::getSourceContractId, Function.identity()));
                    SubContractEntity tmpContract = null;
                    for(ContractManagerEntity con : processList){
                        tmpContract = contractMap.get(con.getContractSid());
                        if(null != tmpContract){
                            con.setContractId(tmpContract.getId());
                            con.setProjectId(tmpContract.getProjectId());
                            // 先放同一个数值，为数据库存在判断准备
                            con.setId(tmpContract.getId());
                        }
                    }
                }

                // 查询当前处理区间数据的人员信息，用来获取人员ID
                CommonResponse<List<EmployeeVO>> empResp = employeeApi.getAllBySourceIds(new ArrayList<>(empSourceIds));
                // An unsuccessful or empty employee lookup aborts the sync, so one batch whose
                // people are all unknown stops every later batch too.
                if(empResp.isSuccess() && !CollectionUtils.isEmpty(empResp.getData())){
                    // Keyed by the ERP person sid; a duplicate sid from the employee service makes
                    // toMap throw.
                    Map<String, EmployeeVO> empMap = empResp.getData().stream().collect(Collectors.toMap(
                            item -> item.getSourceId(),
                            item -> item));

                    managerMap.putAll(dbManagers.stream().collect(Collectors.toMap(
                            item -> item.getId(),
                            item -> item
                    )));

                    for(ContractManagerEntity con : processList){
                        // A null id (contract not matched) finds no entry, so such rows fall to
                        // the insert branch and are logged as unmatched there.
                        tmpManager = managerMap.get(con.getId());

                        // When a person is not found locally, the row keeps the ERP sid and name
                        // but its local id and code stay null.
                        if(StringUtils.isNotBlank(con.getOperatorSid()) && empMap.containsKey(con.getOperatorSid())){
                            con.setOperatorId(empMap.get(con.getOperatorSid()).getId());
                            con.setOperatorCode(empMap.get(con.getOperatorSid()).getCode());
                        }
                        if(StringUtils.isNotBlank(con.getSettlerSid()) && empMap.containsKey(con.getSettlerSid())){
                            con.setSettlerId(empMap.get(con.getSettlerSid()).getId());
                            con.setSettlerCode(empMap.get(con.getSettlerSid()).getCode());
                        }

                        if(null != tmpManager){
                            // 已存在的
                            tmpManager.setOperatorId(con.getOperatorId());
                            tmpManager.setOperatorCode(con.getOperatorCode());
                            tmpManager.setOperatorName(con.getOperatorName());
                            tmpManager.setOperatorSid(con.getOperatorSid());
                            tmpManager.setSettlerCode(con.getSettlerCode());
                            tmpManager.setSettlerId(con.getSettlerId());
                            tmpManager.setSettlerName(con.getSettlerName());
                            tmpManager.setSettlerSid(con.getSettlerSid());
                            updateList.add(tmpManager);
                        }else{
                            // 同步库中不存在的
                            // 未找到合同
                            if(null == con.getContractId()){
                                logger.info("合同履约人同步 sid: {} 未匹配到 ｛｝ 合同，跳过！", con.getContractSid(), "1".equals(contractType) ? "采购" : "分包");
                            }else{
                                // 重复数据
                                if(saveConIds.contains(con.getId())){
                                    logger.info("合同履约人同步 sid: {} 重复统计，跳过！", con.getContractSid(), "1".equals(contractType) ? "采购" : "分包");
                                }else{
                                    saveList.add(con);
                                    saveConIds.add(con.getId());
                                }

                            }
                        }
                    }

                    logger.info("{}合同履约人同步,本次更新{}条~", "1".equals(contractType) ? "采购" : "分包", updateList.size());
                    if (CollectionUtils.isNotEmpty(updateList)) {
                        // Updates are written before inserts, each as one batch sized to its list.
                        service.saveOrUpdateBatch(updateList, updateList.size(), false);
                    }
                    logger.info("{}合同履约人同步，本次保存{}条", "1".equals(contractType) ? "采购" : "分包", saveList.size());
                    if(CollectionUtils.isNotEmpty(saveList)){
                        service.saveOrUpdateBatch(saveList, saveList.size(), false);
                    }

                    // Reset only on a successful flush, so the next batch starts with empty lookup
                    // sets and lists.
                    processList.clear();
                    contractSourceIds.clear();
                    empSourceIds.clear();
                    saveList.clear();
                    updateList.clear();
                    managerMap.clear();
                    saveConIds.clear();
                }else{
                    logger.error("合同履约人同步失败，根据人员SID-{}，获取人员信息失败或为空, {}", JSONObject.toJSONString(empSourceIds), JSONObject.toJSONString(empResp));
                    throw new BusinessException("合同履约人同步失败，人员信息查询失败！");
                }
            }
        }
    }


    /**
     * 合同列表查询接口
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ContractManagerVO>> queryList(@RequestBody QueryParam param) {
        List<String> fields = param.getFuzzyFields();

        // Restricts results to the caller's tenant regardless of what the client sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // 角色组织权限控制
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();

        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            // authOrgIds is a comma-separated list of numeric ids; a non-numeric entry makes
            // parseLong throw before any query runs.
            orgVOList = (List<OrgVO>)getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            // Without authorised orgs, the scope falls back to the children of the caller's
            // current org.
            orgVOList = (List<OrgVO>)getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();

        orgVOList.stream().forEach(org -> {
            // 组织类型5为部门
            if(5 == org.getOrgType().intValue()){
                departmentIds.add(org.getId());
            }else{
                commonOrgIds.add(org.getId());
            }
        });
        // Non-department orgs take precedence: departments filter the list only when no other org
        // type was returned, and if both lists are empty no org filter is added.
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        }else if(CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }

        IPage<ContractManagerEntity> page = service.queryPage(param, false);

        // Copies page number, size and total from the entity page, then maps its records to view
        // objects.
        IPage<ContractManagerVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());

        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ContractManagerVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Throws only when success is required and the call failed, using errMsg or a default message
     * when errMsg is blank; otherwise returns the data even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess())
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        return resp.getData();
    }

    /**
     * 导出列表数据
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fields = param.getFuzzyFields();

        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // Page 1 with size -1 is set before the full-list query so the export is not limited to
        // one page.
        param.setPageIndex(1);
        param.setPageSize(-1);

        // 角色组织权限控制
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
                .stream().map(BaseVO::getId).collect(Collectors.toList())));

        List<ContractManagerEntity> list = service.queryList(param);

        Map<String, Object> beans = new HashMap<String, Object>();
        // The export template reads the rows under the "records" key.
        beans.put("records", list);
        ExcelExport.getInstance().export("ContractManager-export.xlsx", beans, response);
    }
}
