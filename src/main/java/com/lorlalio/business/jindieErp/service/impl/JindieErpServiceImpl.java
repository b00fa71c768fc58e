/*
 * Sends project, WBS and cost-reimbursement records to the Kingdee K3Cloud web API, and reads
 * organization and department lists back from it. Each Save or query request first logs in through
 * getErpCookieData, which returns the kdservice-sessionid cookie, and passes that id in a request
 * header. Project and WBS pushes go through doPushHttp, the reimbursement push builds its own Save
 * request, and both list queries go through doQueryHttpCommon. Pushes run only when the erpSend
 * setting is the string "true"; on a reported success the returned Id and state 1 are written back
 * to the entity and saved. Queries fetch the full list, then filter by text and page it in memory.
 */
package com.lorlalio.business.jindieErp.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.basedata.bean.ProjectRegisterEntity;
import com.lorlalio.business.basedata.bean.ProjectWbsEntity;
import com.lorlalio.business.basedata.service.IProjectRegisterService;
import com.lorlalio.business.basedata.service.IProjectWbsService;
import com.lorlalio.business.cost.bean.CostReimburseDetailEntity;
import com.lorlalio.business.cost.bean.CostReimburseEntity;
import com.lorlalio.business.cost.service.ICostReimburseService;
import com.lorlalio.business.jindieErp.service.IJindieErpService;
import com.lorlalio.business.jindieErp.vo.ErpDataVO;
import com.lorlalio.business.util.HttpClientErpUtil;
import com.lorlalio.framework.cache.redis.CacheManager;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("jindieErpService")
public class JindieErpServiceImpl implements IJindieErpService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Compared with "true" by each push method; any other value, including the default "false",
     * makes the push do nothing.
     */
    @Value("${jindie.erp.send:false}")
    private String erpSend;

    @Value("${jindie.erp.erpUrl:192.168.6.247}")
    private String erpUrl;

    /**
     * This value and the three after it make up the JSON login body that getErpCookieData posts.
     */
    @Value("${jindie.erp.acctID:ACCT_ID_PLACEHOLDER}")
    private String acctID;

    @Value("${jindie.erp.username:demo}")
    private String username;

    /**
     * A configured value of "0" is replaced with "000000" by getErpCookieData, and the replacement
     * is stored back in this field.
     */
    @Value("${jindie.erp.password:000000}")
    private String password;

    @Value("${jindie.erp.lcid:2052}")
    private String lcid;

    /**
     * Receives the login session id under a fixed key, with a 900-second (60*15) expiry.
     */
    @Autowired
    private CacheManager cacheManager;

    @Autowired
    private IProjectRegisterService projectRegisterService;

    @Autowired
    private IProjectWbsService projectWbsService;

    @Autowired
    private ICostReimburseService costReimburseService;

    @Override
    public void pushErpProject(ProjectRegisterEntity entity) {
        //判断是否配置需要推送信息
        if("true".equals(erpSend)){
            // Saves the project code and name as assistant data of type "XM"; a transport failure
            // surfaces as a BusinessException from doPushHttp.
            String backData = doPushHttp(entity.getCode(), entity.getName(), "XM");
            JSONObject jsonResponse = JSON.parseObject(backData);
            // Only a response whose Result.ResponseStatus.IsSuccess is the string "true" changes
            // the entity; a missing level or a false flag leaves it untouched, without an error.
            if (jsonResponse.get("Result") != null) {
                JSONObject Result = jsonResponse.getJSONObject("Result");
                if (Result.get("ResponseStatus") != null) {
                    JSONObject ResponseStatus = Result.getJSONObject("ResponseStatus");
                    if (ResponseStatus.get("IsSuccess") != null) {
                        if ("true".equals(ResponseStatus.getString("IsSuccess"))) {
                            //返回ERPID
                            String Id = Result.getString("Id");
                            // The Id is read from Result, beside ResponseStatus rather than inside
                            // it.
                            entity.setErpId(Id);
                            entity.setErpState(1);//交互成功
                            projectRegisterService.saveOrUpdate(entity,false);
                        }
                    }
                }
            }

        }
    }

    @Override
    public void pushErpWbs(ProjectWbsEntity entity) {
        //判断是否配置需要推送信息
        if("true".equals(erpSend)){
            // Same flow as pushErpProject but with type "GW", and a success is saved through the
            // WBS service instead.
            String backData = doPushHttp(entity.getCode(), entity.getName(), "GW");
            JSONObject jsonResponse = JSON.parseObject(backData);
            if (jsonResponse.get("Result") != null) {
                JSONObject Result = jsonResponse.getJSONObject("Result");
                if (Result.get("ResponseStatus") != null) {
                    JSONObject ResponseStatus = Result.getJSONObject("ResponseStatus");
                    if (ResponseStatus.get("IsSuccess") != null) {
                        if ("true".equals(ResponseStatus.getString("IsSuccess"))) {
                            //返回ERPID
                            String Id = Result.getString("Id");
                            entity.setErpId(Id);
                            entity.setErpState(1);//交互成功
                            projectWbsService.saveOrUpdate(entity,false);
                        }
                    }
                }
            }

        }
    }

    @Override
    public void pushCostReimburse(CostReimburseEntity entity) {
        //判断是否配置需要推送信息
        if("true".equals(erpSend)){
            // Builds a Save request for form ER_ExpReimbursement, posts it with a session id and
            // stores the returned Id on success; unlike the two assistant-data pushes, a reported
            // failure throws unless it is the duplicate-code error.
            String backData = "";
            String url = "http://" + erpUrl + "/K3Cloud/Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.Save.common.kdsvc";
            JSONObject json = new JSONObject();
            //parameters字段是json数组；
            JSONArray parameters = new JSONArray();
            //添加此json数组的第一个字段：Id
            parameters.add("ER_ExpReimbursement");
            //构建并添加此json数组的第二个字段：data
            JSONObject data = new JSONObject();
            data.put("IsVerifyBaseDataField", "true");
            //data字段包含：Model【Id信息放在Model中才行】,NeedUpDateFields,NetwrokCtrl等字段，至少要包含Model。
            //构建并添加data中的Model信息
            LinkedHashMap Model = new LinkedHashMap();
            Model.put("FBillNo", entity.getBillCode());//单据编号
            // Any value other than the exact string "是", including null, selects the non-project
            // category.
            if("是".equals(entity.getBelongProject())){
                Model.put("F_tcx_Combo2", "项目费用");
            }else {
                Model.put("F_tcx_Combo2", "非项目费用");
            }
            // Formats as year-month-day hour:minute:second on a 24-hour clock; FDate is left out
            // of the model entirely when the apply date is null.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (entity.getApplyDate()!=null){
                Model.put("FDate", sdf.format(entity.getApplyDate()));//申请日期
            }
            JSONObject FCurrencyID = new JSONObject();
            // Currency and bill type are fixed codes, the same for every bill; the other reference
            // fields are wrapped in small objects keyed by FNumber or FNUMBER and filled from the
            // entity.
            FCurrencyID.put("FNUMBER",  "PRE001");//币别
            Model.put("FCurrencyID", FCurrencyID);
            JSONObject FOrgID = new JSONObject();
            FOrgID.put("FNumber",  entity.getErpUserOrgId());//申请组织
            Model.put("FOrgID", FOrgID);
            Model.put("FCausa", entity.getApplyReson());//事由
            JSONObject FProposerID = new JSONObject();
            FProposerID.put("FSTAFFNUMBER",  entity.getApplyUserCode());//申请人
            Model.put("FProposerID", FProposerID);
            JSONObject FRequestDeptID = new JSONObject();
            FRequestDeptID.put("FNUMBER",  entity.getErpUserDeptId());//申请部门
            Model.put("FRequestDeptID", FRequestDeptID);
            Model.put("FContactPhoneNo", entity.getPhone());//申请人电话
            JSONObject FBillTypeID = new JSONObject();
            FBillTypeID.put("FNUMBER",  "FYBXD001_SYS");//单据类型默认相同
            Model.put("FBillTypeID", FBillTypeID);
            JSONObject FExpenseOrgId = new JSONObject();
            FExpenseOrgId.put("FNumber",  entity.getErpUndertakeOrgId());//承担组织
            Model.put("FExpenseOrgId", FExpenseOrgId);
            JSONObject FExpenseDeptID = new JSONObject();
            FExpenseDeptID.put("FNUMBER",  entity.getErpUndertakeDeptId());//承担部门
            Model.put("FExpenseDeptID", FExpenseDeptID);
            Model.put("FCONTACTUNITTYPE", entity.getErpBusinessPartnerType());//往来类型
            JSONObject FCONTACTUNIT = new JSONObject();
            FCONTACTUNIT.put("FNumber", entity.getErpBusinessPartnerCode());//往来单位
            Model.put("FCONTACTUNIT", FCONTACTUNIT);
            JSONObject FPayOrgId = new JSONObject();
            FPayOrgId.put("FNumber", entity.getErpPayOrgId());//付款组织
            Model.put("FPayOrgId", FPayOrgId);
            JSONObject FPaySettlleTypeID = new JSONObject();
            FPaySettlleTypeID.put("FNUMBER", entity.getErpPaymentMethod());//付款方式
            Model.put("FPaySettlleTypeID", FPaySettlleTypeID);
            // Bank branch, account name and account number are sent as plain strings, not wrapped
            // objects.
            Model.put("FBankBranchT", entity.getDepositBank());//开户行
            Model.put("FBankAccountNameT", entity.getBankAccountName());//收款账户名
            Model.put("FBankAccountT", entity.getBankAccountNum());//收款账号
            // Resolves the project code in order: the entity's own code, then the code of the
            // project register found by projectId, then, only for non-project bills, the ERP org
            // project value; a project bill with no match throws before any request is sent.
            String projectCode = entity.getProjectCode();
            if (StringUtils.isBlank(projectCode)){
                ProjectRegisterEntity da = projectRegisterService.getById(entity.getProjectId());
                if (da!=null){
                    projectCode = da.getCode();
                }else {
                    if("是".equals(entity.getBelongProject())){
                        throw new BusinessException("未获取到项目编码");
                    }else {
                        projectCode = entity.getErpOrgProject();
                    }
                }
            }
            // The same resolved code fills both the responsibility-centre field and the
            // project-code field.
            JSONObject F_tcx_Assistant = new JSONObject();
            F_tcx_Assistant.put("FNumber", projectCode);//责任中心
            Model.put("F_tcx_Assistant", F_tcx_Assistant);
            JSONObject F_tcx_Assistant3 = new JSONObject();
            F_tcx_Assistant3.put("FNumber", entity.getErpBudgetProjectCode());//预算项目
            Model.put("F_tcx_Assistant3", F_tcx_Assistant3);
            JSONObject F_tcx_Base = new JSONObject();
            F_tcx_Base.put("FNUMBER", projectCode);//项目编码
            Model.put("F_tcx_Base", F_tcx_Base);

            JSONArray FEntity = new JSONArray();
            // A null or empty detail list still sends FEntity, as an empty array.
            if (entity.getCostReimburseDetailList()!=null && !entity.getCostReimburseDetailList().isEmpty()){
                for (CostReimburseDetailEntity detail : entity.getCostReimburseDetailList()) {
                    JSONObject entityItem = new JSONObject();
                    JSONObject FExpID = new JSONObject();
                    FExpID.put("FNUMBER",  detail.getCostItemCode());//费用科目
                    entityItem.put("FExpID", FExpID);
                    entityItem.put("FInvoiceType", detail.getFreeInvoiceTypeCode());//税费票种
                    // Amount and tax-rate keys are omitted, rather than sent as null, when the
                    // detail has no value.
                    if(detail.getCostAmount() != null){
                        entityItem.put("FTaxSubmitAmt", detail.getCostAmount());//金额（含税）
                    }
                    if(detail.getTaxRate() != null){
                        entityItem.put("FTaxRate",  detail.getTaxRate());//税率(%)
                    }
                    JSONObject FExpenseDeptEntryID = new JSONObject();
                    // Every entry takes the undertaking department code from the bill header, so
                    // all lines share one department.
                    FExpenseDeptEntryID.put("FNUMBER",  entity.getErpUndertakeDeptCode());//承担部门
                    entityItem.put("FExpenseDeptEntryID", FExpenseDeptEntryID);
                    FEntity.add(entityItem);
                }
            }

            Model.put("FEntity", FEntity);

            data.put("Model", Model);
            //将data添加到parameters后
            parameters.add(data);

            json.put("parameters", parameters);

            Map<String, String> headers = new HashMap<>();
            // If the first login returns a blank id, login is tried once more; a second blank id
            // is still put into the header.
            String sessionid = this.getErpCookieData(false);
            if (StringUtils.isBlank(sessionid)){
                sessionid = this.getErpCookieData(true);
            }
            headers.put("kdservice-sessionid", sessionid);//登录返回数据获取
            // Transport errors are logged and rethrown as a BusinessException carrying the
            // exception message, so nothing is saved.
            try {
                logger.info("------url：" + url);
                logger.info("------json：" + json.toJSONString());
                backData = HttpClientErpUtil.postByJson(url, json.toJSONString(), headers);
                logger.info("------返回结果：" + backData);
            } catch(Exception e){
                logger.info("同步接口失败：{}" +e);
                throw new BusinessException("推送ERP数据失败：" + e.getMessage());
            }
            // On success the ERP id and state 1 are saved; on failure the raw text is searched for
            // the unique-code violation message, and only other failures throw, carrying the
            // Errors field. A missing Result, ResponseStatus or IsSuccess ends the method
            // silently, with nothing saved.
            JSONObject jsonResponse = JSON.parseObject(backData);
            if (jsonResponse.get("Result") != null) {
                JSONObject Result = jsonResponse.getJSONObject("Result");
                if (Result.get("ResponseStatus") != null) {
                    JSONObject ResponseStatus = Result.getJSONObject("ResponseStatus");
                    if (ResponseStatus.get("IsSuccess") != null) {
                        if ("true".equals(ResponseStatus.getString("IsSuccess"))) {
                            //返回ERPID
                            String Id = Result.getString("Id");
                            entity.setErpId(Id);
                            entity.setErpState(1);//交互成功
                            costReimburseService.saveOrUpdate(entity,false);
                        }else {
                            //编码重复的失败不抛出异常
                            if(!backData.contains("违反字段唯一性要求：编码唯一")){
                                throw new BusinessException("推送ERP数据失败：" + ResponseStatus.getString("Errors"));
                            }
                        }
                    }
                }
            }

        }
    }


    /**
     * Saves one assistant-data record (code, name, type) through the ERP Save endpoint. Returns
     * the raw response text, and throws BusinessException when the request throws.
     */
    private String doPushHttp(String code, String name, String type){
        String backData = "";
        String url = "http://" + erpUrl + "/K3Cloud/Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.Save.common.kdsvc";
        JSONObject json = new JSONObject();
        //parameters字段是json数组；
        JSONArray parameters = new JSONArray();
        //添加此json数组的第一个字段：Id
        parameters.add("BOS_ASSISTANTDATA_DETAIL");
        //构建并添加此json数组的第二个字段：data
        JSONObject data = new JSONObject();
        //data字段包含：Model【Id信息放在Model中才行】,NeedUpDateFields,NetwrokCtrl等字段，至少要包含Model。
        //构建并添加data中的Model信息：三重奏
        JSONObject Model = new JSONObject();
        // FNumber holds the code, FDataValue the name, and FId.FNumber the assistant-data type
        // passed by the caller, such as "XM" from pushErpProject.
        Model.put("FNumber", code);//编码
        Model.put("FDataValue", name);//名称
        JSONObject FId = new JSONObject();
        FId.put("FNumber", type);
        Model.put("FId", FId);
        data.put("Model", Model);
        //将data添加到parameters后
        parameters.add(data);

        json.put("parameters", parameters);

        Map<String, String> headers = new HashMap<>();
        // The session id is obtained as in pushCostReimburse: a blank id from the first login
        // triggers one more login.
        String sessionid = this.getErpCookieData(false);
        if (StringUtils.isBlank(sessionid)){
            sessionid = this.getErpCookieData(true);
        }
        headers.put("kdservice-sessionid", sessionid);//登录返回数据获取
        try {
            logger.info("------url：" + url);
            logger.info("------json：" + json.toJSONString());
            backData = HttpClientErpUtil.postByJson(url, json.toJSONString(), headers);
            logger.info("------返回结果：" + backData);
        } catch(Exception e){
            logger.info("同步接口失败：{}" +e);
            // Wrapping the failure makes the calling push method stop before it parses any
            // response.
            throw new BusinessException("推送ERP数据失败：" + e.getMessage());
        }
        return backData;
    }

    /**
     * ERP 组织数据查询
     *
     * @param pageIndex
     * @param pageSize
     * @param searchText 查询参数
     * @return
     */
    @Override
    public IPage<ErpDataVO> getOrgData(Integer pageIndex, Integer pageSize, String searchText) {
        // Asks ExecuteBillQuery for every organization's FNUMBER and FNAME; no filter is sent to
        // the server, so search and paging happen on the returned list.
        JSONObject json = new JSONObject();
        JSONArray parameters = new JSONArray();
        JSONObject data = new JSONObject();
        data.put("FormId", "ORG_Organizations");//表单ID，标识表单对象
        data.put("FieldKeys", "FNUMBER,FNAME");//要查询数据的字段，多个以英文逗号隔开

        parameters.add(data);
        json.put("parameters", parameters);

        List<ErpDataVO> vos = new ArrayList<>();
        Integer total = 0;

        String backData = doQueryHttpCommon(json);
        try {
            // The response is expected to be an array of rows, each itself an array in FieldKeys
            // order; other items, and rows with fewer than two columns, are skipped.
            JSONArray resultArray = JSON.parseArray(backData);

            if (resultArray != null && resultArray.size() > 0) {
                List<ErpDataVO> filteredVos = new ArrayList<>();

                for (Object item : resultArray) {
                    if (item instanceof JSONArray) {
                        JSONArray orgArray = (JSONArray) item;
                        if (orgArray.size() >= 2) {
                            String code = orgArray.getString(0);
                            String name = orgArray.getString(1);

                            // 根据searchText过滤数据
                            if (searchText != null && !searchText.isEmpty()) {
                                // The search is a case-sensitive substring match against either
                                // the code or the name; a null or empty searchText keeps every
                                // row.
                                if (!code.contains(searchText) && !name.contains(searchText)) {
                                    continue; // 不符合查询条件，跳过
                                }
                            }

                            ErpDataVO vo = new ErpDataVO();
                            // The code doubles as the record id.
                            vo.setId(code); // 设置ID
                            vo.setCode(code);
                            vo.setName(name);
                            filteredVos.add(vo);
                        }
                    }
                }

                // total counts the filtered rows, so it reflects the search, not the size of the
                // server list.
                total = filteredVos.size();

                // 分页处理
                int startIndex = (pageIndex - 1) * pageSize;
                // Paging uses a 1-based pageIndex: with 25 rows and pageSize 10, page 2 gives rows
                // 10 to 19, page 3 gives rows 20 to 24, and page 4 starts at 30, past total, so
                // its records stay empty while total is still 25.
                int endIndex = Math.min(startIndex + pageSize, total);

                if (startIndex < total) {
                    // subList returns a view backed by filteredVos rather than a copy.
                    vos = filteredVos.subList(startIndex, endIndex);
                }
            }

        } catch (Exception e) {
            // Any parse or processing error is logged instead of thrown, so the caller still
            // receives a page.
            logger.error("处理组织数据失败: {}", e.getMessage());
        }

        // The page carries the caller's pageIndex and pageSize with the filtered total; its
        // records are empty when the response was empty or unusable.
        IPage<ErpDataVO> pageData = new Page<>(pageIndex, pageSize, total);
        pageData.setRecords(vos);
        return pageData;
    }

    /**
     * ERP 部门数据查询
     *
     * @param pageIndex
     * @param pageSize
     * @param orgCode    上级条件参数
     * @param searchText 查询参数
     * @return
     */
    @Override
    public IPage<ErpDataVO> getDeptData(Integer pageIndex, Integer pageSize, String orgCode, String searchText) {
        JSONObject json = new JSONObject();
        JSONArray parameters = new JSONArray();
        JSONObject data = new JSONObject();
        // The third field, FUSEORGID.FNUMBER, is the organization number that orgCode is compared
        // with.
        data.put("FormId", "BD_Department");//表单ID，标识表单对象
        data.put("FieldKeys", "FNUMBER,FNAME,FUSEORGID.FNUMBER,FDOCUMENTSTATUS,FFORBIDSTATUS");//要查询数据的字段，多个以英文逗号隔开

        parameters.add(data);
        json.put("parameters", parameters);

        logger.info("orgCode:{},", orgCode);
        List<ErpDataVO> vos = new ArrayList<>();
        Integer total = 0;

        String backData = doQueryHttpCommon(json);
        try {
            JSONArray resultArray = JSON.parseArray(backData);

            if (resultArray != null && resultArray.size() > 0) {
                List<ErpDataVO> filteredVos = new ArrayList<>();

                for (Object item : resultArray) {
                    if (item instanceof JSONArray) {
                        JSONArray orgArray = (JSONArray) item;
                        if (orgArray.size() >= 2) {
                            String code = orgArray.getString(0);
                            String name = orgArray.getString(1);
                            // Column index 2 corresponds to FUSEORGID.FNUMBER in FieldKeys.
                            String orgc = orgArray.getString(2);

                            logger.info("orgc:{},", orgc);
                            // With a non-blank orgCode, only rows whose organization number equals
                            // it exactly go on to the search filter; a blank orgCode applies the
                            // search filter alone.
                            if (StringUtils.isNotBlank(orgCode)) {
                                //增加上级条件过滤处理
                                if (orgc.equals(orgCode)) {
                                    logger.info("----------匹配");
                                    // 根据searchText过滤数据
                                    if (searchText != null && !searchText.isEmpty()) {
                                        if (!code.contains(searchText) && !name.contains(searchText)) {
                                            continue; // 不符合查询条件，跳过
                                        }
                                    }

                                    ErpDataVO vo = new ErpDataVO();
                                    vo.setId(code); // 设置ID
                                    vo.setCode(code);
                                    vo.setName(name);
                                    filteredVos.add(vo);
                                }
                            }else {
                                // 根据searchText过滤数据
                                if (searchText != null && !searchText.isEmpty()) {
                                    if (!code.contains(searchText) && !name.contains(searchText)) {
                                        continue; // 不符合查询条件，跳过
                                    }
                                }

                                ErpDataVO vo = new ErpDataVO();
                                vo.setId(code); // 设置ID
                                vo.setCode(code);
                                vo.setName(name);
                                filteredVos.add(vo);
                            }
                        }
                    }
                }

                // Paging matches getOrgData: startIndex is (pageIndex - 1) * pageSize, and a start
                // past total leaves the records empty.
                total = filteredVos.size();

                // 分页处理
                int startIndex = (pageIndex - 1) * pageSize;
                int endIndex = Math.min(startIndex + pageSize, total);

                if (startIndex < total) {
                    vos = filteredVos.subList(startIndex, endIndex);
                }
            }

        } catch (Exception e) {
            logger.error("处理组织数据失败: {}", e.getMessage());
        }

        IPage<ErpDataVO> pageData = new Page<>(pageIndex, pageSize, total);
        pageData.setRecords(BeanMapper.mapList(vos, ErpDataVO.class));
        return pageData;
    }

    /**
     * ERP通用查询调用
     *
     * @param param
     * @return
     */
    private String doQueryHttpCommon(JSONObject param){
        // Unlike doPushHttp, a failed post is only logged; the empty string is returned, and the
        // calling query then builds a page with total 0 and no records.
        String backData = "";
        String url = "http://" + erpUrl + "/K3Cloud/Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.ExecuteBillQuery.common.kdsvc";
        Map<String, String> headers = new HashMap<>();
        // Uses the same login-then-retry sequence as the Save calls, so every query makes at least
        // one login request.
        String sessionid = this.getErpCookieData(false);
        if (StringUtils.isBlank(sessionid)){
            sessionid = this.getErpCookieData(true);
        }
        headers.put("kdservice-sessionid", sessionid);//登录返回数据获取
        try {
            logger.info("------url：" + url);
            logger.info("------param：" + param.toJSONString());
            backData = HttpClientErpUtil.postByJson(url, param.toJSONString(), headers);
            logger.info("------返回结果：" + backData);
        } catch(Exception e){
            logger.info("同步接口失败：{}" +e);
        }

        return backData;
    }

    /**
     * ERP 登录
     *
     * @param reload
     * @return
     */
    private String getErpCookieData(Boolean reload){
        // Returns the empty string when no kdservice-sessionid cookie arrives or any step throws,
        // which leads callers to try the login once more.
        String sessionId ="";
        //缓存key
        String key = "jindie-erp-kdservice-sessionid";
        String url="http://" + erpUrl + "/K3Cloud/Kingdee.BOS.WebApi.ServicesStub.AuthService.ValidateUser.common.kdsvc";
        try {
            // 创建CookieStore对象，用于保存Cookies
            CookieStore cookieStore = new BasicCookieStore();

            // 创建HttpContext对象，并将CookieStore对象传递给它
            HttpContext context = new BasicHttpContext();
            // The context and the client share one cookie store, so cookies set by the login
            // response can still be read from it after the client is closed.
            context.setAttribute(HttpClientContext.COOKIE_STORE, cookieStore);

            CloseableHttpClient client = HttpClients.custom().setDefaultCookieStore(cookieStore).build();
            HttpPost post=new HttpPost(url);
            JSONObject json = new JSONObject();
            json.put("acctID", acctID);
            json.put("username", username);
            // A configured password of "0" is rewritten to "000000" and kept in the field for
            // later calls.
            if ("0".equals(password)){
                password = "000000";
            }
            json.put("password", password);
            json.put("lcid", lcid);
            logger.info("------url：" + url);
            StringEntity entity = new StringEntity(json.toJSONString(), ContentType.create("application/json", "UTF-8"));
            post.setEntity(entity);
            String backData;
            try {
                // The body is read inside the try, while the client is still open, and the client
                // is closed in finally whether the request and read succeed or not.
                HttpResponse response=client.execute(post,context);
                backData = EntityUtils.toString(response.getEntity(), "UTF-8");
            } finally {
                client.close();
            }
            // The parsed body is only logged; success is judged solely by whether the session
            // cookie is present.
            JSONObject jsonResponse = JSON.parseObject(backData);
            logger.info("------返回结果：" + jsonResponse);
            // 获取保存的Cookies
            List<Cookie> cookies = cookieStore.getCookies();
            // Stops at the first cookie named kdservice-sessionid, caching its value for 900
            // seconds before returning it.
            for (Cookie cookie : cookies) {
                if ("kdservice-sessionid".equals(cookie.getName())){
                    sessionId = cookie.getValue();
                    cacheManager.setex(key, sessionId, 60*15 );
                    logger.info("------获取到kdservice-sessionid");
                    return sessionId;
                }
            }
        } catch (Exception e){
            logger.info("获取登录信息cookies失败：{}" +e);
        }
        return sessionId;
    }

    public static void main(String[] args) {
        // Creates the service with new rather than through the container, then requests page 1 of
        // 10 organizations with no search text.
        JindieErpServiceImpl service = new JindieErpServiceImpl();
        // 调用 getOrgData 方法
        service.getOrgData(1, 10, null);

        System.out.println("获取到的kdservice-sessionid: ");

    }

}
