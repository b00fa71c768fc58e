/*
 * Serves HTTP endpoints under projectRegister to save, list, view, delete, export and import
 * project register records. Persistence and queries go to the project register service, and
 * results are enriched through org, user, customer and bill-type remote APIs. Most list endpoints
 * scope their query the same way: they fetch the child orgs of an org, split them into type-5 IDs
 * matched on projectDepartmentId and other IDs matched on orgId, and filter on one of those lists.
 * Excel import takes two calls: excelImport validates up to 100 rows and caches the valid ones as
 * JSON under a per-user timestamped key for 1800 seconds, and saveImportData later reads that key,
 * saves the rows and removes the cache entry.
 */
package com.lorlalio.business.market.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.market.bean.ProjectRegisterEntity;
import com.lorlalio.business.market.service.IBusinessOpportunityService;
import com.lorlalio.business.market.service.IProjectRegisterService;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.vo.CustomerVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.ICustomerApi;
import com.lorlalio.framework.cache.redis.CacheManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Apart from the constants and injected beans, the controller keeps no state; the caller's user,
 * org and tenant are read from InvocationInfoProxy inside each call rather than passed as
 * parameters.
 */
@RestController
@RequestMapping("projectRegister")
public class ProjectResigerController {
    /**
     * Import cache keys are built as prefix:userId:millis. This lets saveImportData reject any key
     * that does not start with prefix:currentUserId:, so user 42 can only submit keys beginning
     * with template_data_cache_market_project:42:.
     */
    private final String TEMPLATE_KEY_PREFIX = "template_data_cache_market_project";
    private final String TEMPLATE_KEY_SEPRATOR = ":";
    /**
     * Lifetime in seconds given to setex for cached import rows, so 1800 allows 30 minutes between
     * excelImport and saveImportData.
     */
    private final int TIMEOUT = 1800;
    /**
     * Bill type code passed to checkQuote before each delete, so the bill type service can report
     * whether the project is referenced elsewhere.
     */
    private final String PROJECT_BILL_TYPE_CODE = "BT200519000000002";
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IProjectRegisterService projectRegisterService;
    @Autowired
    private IOrgApi orgApi;
    @Autowired
    private IUserApi userApi;
    @Autowired
    private IEmployeeApi employeeApi;
    @Autowired
    private IBusinessOpportunityService businessOpportunityService;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private CacheManager cacheManager;
    @Autowired
    private ICustomerApi customerApi;
    @Value("${common.env.base-host}")
    private String BASE_HOST;
    @Autowired
    private IBillTypeApi billTypeApi;
    /**
     * Non-static inner class holding a type, pattern and message with getters and setters; because
     * it is non-static, each instance needs an enclosing controller instance.
     */
    class Rule {
        private String type;
        private String pattern;
        private String message;
        public Rule(String type,String pattern,String message){
            this.type =type;
            this.pattern = pattern;
            this.message = message;
        }
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPattern() {
            return pattern;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }


    }

    /**
     * 登记项目保存
     * @param projectRegisterVO
     * @return
     */
    @PostMapping(value = "saveProject")
    public CommonResponse<ProjectRegisterVO> saveProject(@RequestBody ProjectRegisterVO projectRegisterVO){
        // Removes every ASCII space, so "Road A 1" becomes "RoadA1". Tabs and other whitespace
        // stay because replaceAll only matches the space character.
        projectRegisterVO.setName(projectRegisterVO.getName().replaceAll(" ",""));
        // The code is optional. Only a non-blank code is normalized and checked for duplicates, so
        // a blank code goes straight to the save.
        if(StringUtils.isNotBlank(projectRegisterVO.getCode())){
            projectRegisterVO.setCode(projectRegisterVO.getCode().replaceAll(" ",""));
            boolean codeCheck = projectRegisterService.codeUsedCheck(projectRegisterVO);
            if(codeCheck){
                return CommonResponse.error("保存失败，编码重复！");
            }
        }

        ProjectRegisterVO resp = projectRegisterService.saveProject(projectRegisterVO);
        // Members are looked up by the saved record's project department. isMustSuc is false, so a
        // failed lookup does not fail the save; the members list is whatever data the failed
        // response carries.
        resp.setMembersList((List<Map<String,Object>>)getRespData(userApi.getEmployeeList(resp.getProjectDepartmentId()),false,null));
        return CommonResponse.success("保存成功！", resp);
    }

    /**
     * Unwraps a remote CommonResponse. When isMustSuc is true, a failed call throws
     * BusinessException with errMsg, or a generic RPC-failure text if errMsg is blank. Otherwise
     * the data is returned even from a failed response. Callers cast the returned Object to the
     * type they expect.
     */
    private Object getRespData(CommonResponse resp,boolean isMustSuc,String errMsg){
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
        }
        return resp.getData();
    }
    /**
     * 登记项目列表查询
     *
     * @param queryParam
     * @return
     */
    @PostMapping("page")
    public CommonResponse<JSONObject> queryPageList(@RequestBody QueryParam queryParam) {
        JSONObject resp = new JSONObject();
        // Search text is matched fuzzily against these four columns; they are appended to the list
        // already carried by the incoming queryParam.
        queryParam.getFuzzyFields().add("name");
        queryParam.getFuzzyFields().add("code");
        queryParam.getFuzzyFields().add("orgName");
        queryParam.getFuzzyFields().add("shortName");
        Map<String, Integer> countProjectNum = null;
        IPage<ProjectRegisterEntity> pageData = null;

        // The current org's children define the visible scope. A failed call throws
        // BusinessException with this message instead of returning an error response.
        List<OrgVO> orgVOList = (List<OrgVO>)getRespData(
                this.orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()),true,
                        "查询失败，获取当前本下组织信息失败。");
        // With no child orgs nothing is visible. An empty page with zero counts is built without
        // calling the service, and it keeps the same response shape as the normal path.
        if (CollectionUtils.isEmpty(orgVOList)) {
            pageData = new Page<>();
            pageData.setRecords(new ArrayList<>());
            pageData.setTotal(0);
            pageData.setSize(queryParam.getPageSize());
            pageData.setCurrent(queryParam.getPageIndex());
            pageData.setPages(0);
            countProjectNum = new HashMap<>();
            countProjectNum.put("buildingNum",0);
            countProjectNum.put("finishNum",0);
        } else {
            List<Long> commonOrgIds = new ArrayList<>();
            List<Long> departmentIds = new ArrayList<>();
            // Orgs of type 5 are collected as department IDs and all others as general org IDs.
            orgVOList.stream().forEach(o->{
                if(5==o.getOrgType()){
                    departmentIds.add(o.getId());
                }else{
                    commonOrgIds.add(o.getId());
                }
            });

            // General orgs take precedence. If any exist, only orgId is filtered and departmentIds
            // is ignored; the projectDepartmentId filter applies only when every child is type 5.
            if(CollectionUtils.isNotEmpty(commonOrgIds)){
                queryParam.getParams().put("orgId",new Parameter("in",commonOrgIds));
            }else{
                queryParam.getParams().put("projectDepartmentId",new Parameter("in",departmentIds));
            }
            pageData = projectRegisterService.queryPage(queryParam, false);
            // The counts use the same scoped queryParam as the page, so buildingNum and finishNum
            // reflect the same filters as the listed records.
            countProjectNum = projectRegisterService.countProjectNum(queryParam);
        }
        // Flattens the page into a plain JSON object and adds the counts under projectCount.
        resp.put("records", pageData.getRecords());
        resp.put("total", pageData.getTotal());
        resp.put("size", pageData.getSize());
        resp.put("current", pageData.getCurrent());
        resp.put("pages", pageData.getPages());
        resp.put("projectCount", countProjectNum);
        return CommonResponse.success("分页查询登记项目列表成功！", resp);
    }

    /**
     * 登记项目详情查询
     *
     * @param id
     * @return
     */
    @GetMapping("detail")
    public CommonResponse<ProjectRegisterVO> detail(@RequestParam(value = "id") Long id) {
        // Maps the entity to a VO and then adds the members. Unlike saveProject, a failed member
        // lookup turns the whole detail call into an error.
        ProjectRegisterVO resp = BeanMapper.map(projectRegisterService.queryById(id),ProjectRegisterVO.class);
        CommonResponse<List<Map<String, Object>>> membersResp = userApi.getEmployeeList(resp.getProjectDepartmentId());
        if (!membersResp.isSuccess()) {
            return CommonResponse.error("查询失败，获取项目成员失败。");
        }
        resp.setMembersList(membersResp.getData());
        return CommonResponse.success("查询项目登记详情成功！", resp);
    }

    @PostMapping("delById")
    public CommonResponse<String> deleteById(@RequestBody List<Long> ids) {
        // IDs are checked and deleted in list order, and an error on any ID returns at once. IDs
        // earlier in the list stay deleted and later ones are not attempted.
        for (Long projectId : ids) {
            logger.info("执行项目删除操作，删除项目[id-{}]",projectId);
            String userType = InvocationInfoProxy.getUserType();

            // Only user types "1" and "3" pass; every other type, including null, is refused
            // before any check or delete for that ID.
            if(!"1".equals(userType)&&!"3".equals(userType)){
                return CommonResponse.error("请联系管理员执行项目删除操作。");
            }
            // A failed reference check stops the loop before delProject, and the reason from the
            // bill type service goes only to the log.
            CommonResponse<String> resp = billTypeApi.checkQuote(PROJECT_BILL_TYPE_CODE, projectId);
            if(!resp.isSuccess()){
                logger.info("项目立项【Id-{}】无法进行删除操作，原因：{}",
                        projectId,resp.getMsg());
                return CommonResponse.error("校验项目下游引用状况失败，删除操作中止.");
            }
            // delProject signals a refusal through a non-blank message rather than an exception,
            // and that message is returned to the caller unchanged.
            String result = this.projectRegisterService.delProject(projectId);
            if(StringUtils.isNotBlank(result)){
                return CommonResponse.error(result);
            }
        }
        return CommonResponse.success("删除成功！");
    }

    @PostMapping("changeValidStatus")
    public CommonResponse<String> changeValidStatus(@RequestBody ProjectRegisterVO projectRegisterVO){
        projectRegisterService.changeValidStatus(projectRegisterVO);
        return CommonResponse.success("操作成功！");
    }

    /**
     * Reference list for pickers. It returns the tenant's projects with validStatus '0', newest
     * first, scoped by one of three modes read from the JSON condition string.
     */
    @GetMapping(value = "/projectListRefer")
    public CommonResponse<IPage<ProjectRegisterVO>> projectListRefe(@RequestParam(defaultValue = "1") Integer pageNumber, @RequestParam(defaultValue = "10") Integer pageSize,
                                                                     @RequestParam(value = "condition",required = false) String condition,
                                                                     @RequestParam(value = "searchText",required = false) String searchText) {
        QueryParam queryParam =  new QueryParam();
        queryParam.setPageIndex(pageNumber);
        queryParam.setPageSize(pageSize);
        queryParam.setSearchText(searchText);
        queryParam.getFuzzyFields().add("code");
        queryParam.getFuzzyFields().add("name");
        // The status value is the char '0', not a String or an int, and it is handed to the query
        // layer in that form.
        queryParam.getParams().put("validStatus",new Parameter("eq",'0'));
        queryParam.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        queryParam.getOrderMap().put("createTime","desc");
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        Long orgId = InvocationInfoProxy.getOrgId();
        Boolean tenantLeave = false;  //集团
        Boolean mobileLeave = false;  //移动端
        // condition must be a JSON object. orgId replaces the caller's org; the mere presence of
        // tenantLeave or mobileLeave turns that mode on, whatever its value; province, city and
        // region add equality filters. For example, {"tenantLeave":false} still enables tenant
        // mode, because only null is checked.
        if (StringUtils.isNotBlank(condition)) {
            Map<String, Object> conditionMap = (Map<String, Object>) JSONObject.parseObject(condition, Map.class);
            if(null != conditionMap.get("orgId")){
                orgId = Long.valueOf(conditionMap.get("orgId").toString());
            }
            if(null != conditionMap.get("tenantLeave")){
                tenantLeave = true;

            }
            if(null != conditionMap.get("mobileLeave")){
                mobileLeave = true;
            }
            if(null != conditionMap.get("province")){
                queryParam.getParams().put("province",new Parameter("eq",conditionMap.get("province")));
            }
            if (null!=conditionMap.get("city")){
                queryParam.getParams().put("city",new Parameter("eq",conditionMap.get("city")));
            }
            if (null!=conditionMap.get("region")){
                queryParam.getParams().put("region",new Parameter("eq",conditionMap.get("region")));
            }
        }
        // Mobile mode takes precedence over tenant mode and limits results to the project orgs
        // returned for the current user ID. An empty list returns success with no data, and a
        // failed call returns an error.
        if(mobileLeave){
            logger.info("项目参照查询---- mobileLeave ={} findProjectOrgsByUserId = {}"+InvocationInfoProxy.getUserid());
            CommonResponse<List<OrgVO>> response = orgApi.findProjectOrgsByUserId(InvocationInfoProxy.getUserid());
            logger.info("项目参照查询---- mobileLeave ={} findProjectOrgsByUserId = {}",true,JSONObject.toJSONString(response));
            if(response.isSuccess()  && ListUtil.isNotEmpty(response.getData())){
                queryParam.getParams().put("projectDepartmentId",new Parameter("in",response.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
            }else if(response.isSuccess() &&  ListUtil.isEmpty(response.getData())){
                return CommonResponse.success("项目参照查询成功！");
            }else{
                return CommonResponse.error("项目参照查询失败！");
            }
            logger.info("项目参照查询---- mobileLeave ={} queryPage = {}",true,JSONObject.toJSONString(queryParam));
        }else if(!tenantLeave){
            CommonResponse<List<OrgVO>> orgListResp = orgApi.findChildrenByParentId(orgId);

            // A failed org lookup returns a success response with an empty page of the requested
            // number and size, not an error.
            if (!orgListResp.isSuccess()) {
                IPage<ProjectRegisterVO> pageData = new Page<>(pageNumber,pageSize,0);
                return CommonResponse.success("查询数表参照失败，项目组织信息查询失败！",pageData);
            }
            List<OrgVO> orgList = orgListResp.getData();
            // If orgId has no children, no scope filter is added, and the query falls back to the
            // tenant-wide filters already set.
            if (CollectionUtils.isNotEmpty(orgList)) {
                orgList.forEach(orgVO -> {
                    if(5==orgVO.getOrgType()){
                        departmentIds.add(orgVO.getId());
                    }else{
                        commonOrgIds.add(orgVO.getId());
                    }
                });
                if(CollectionUtils.isNotEmpty(commonOrgIds)){
                    queryParam.getParams().put("orgId",new Parameter("in",commonOrgIds));
                }else if(CollectionUtils.isNotEmpty(departmentIds)){
                    queryParam.getParams().put("projectDepartmentId",new Parameter("in",departmentIds));
                }
            }
        }
        IPage<ProjectRegisterEntity> pageData = projectRegisterService.queryPage(queryParam, false);
        // Copies the entity page into a VO page, keeping current, size and total, and maps each
        // record.
        IPage<ProjectRegisterVO> result = new Page<>(pageData.getCurrent(),pageData.getSize(),pageData.getTotal());
        result.setRecords(BeanMapper.mapList(pageData.getRecords(),ProjectRegisterVO.class));

        return CommonResponse.success("项目参照查询成功！",result);
    }

    /**
     * 登记项目名称重复校验
     * @param projectRegisterVO
     * @return
     */
    @PostMapping("checkProjectName")
    public CommonResponse<String> checkProjectName(@RequestBody ProjectRegisterVO projectRegisterVO){
        // Name uniqueness is checked within the tenant by exact match. When an id is supplied,
        // that record is excluded, so editing a project without renaming it passes.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("name",new Parameter("eq",projectRegisterVO.getName()));
        if(null!=projectRegisterVO.getId()){
            queryParam.getParams().put("id",new Parameter("ne",projectRegisterVO.getId()));
        }
        List<ProjectRegisterEntity> proList = projectRegisterService.queryList(queryParam,false);
        if(CollectionUtils.isNotEmpty(proList)){
            return CommonResponse.error("当前项目名称已使用，请重新输入。");
        }
        return CommonResponse.success("项目名称未被使用，可以使用。");
    }

    @PostMapping(value = "/excelExport")
    public void excelExport(@RequestBody QueryParam queryParam, HttpServletResponse response) {
        // Export reuses the page query as a single page of up to 10000 rows, so rows beyond that
        // are not written to the file.
        queryParam.getFuzzyFields().add("name");
        queryParam.getFuzzyFields().add("code");
        queryParam.setPageSize(10000);
        List<OrgVO> orgVOList = (List<OrgVO>)getRespData(
                this.orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()),true,
                "查询失败，获取当前本下组织信息失败。");

        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Splits the child orgs as in queryPageList. Here an empty child list adds no scope
        // filter, so the export covers whatever the remaining params match.
        orgVOList.stream().forEach(o->{
            if(5==o.getOrgType()){
                departmentIds.add(o.getId());
            }else{
                commonOrgIds.add(o.getId());
            }
        });
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            queryParam.getParams().put("orgId",new Parameter("in",commonOrgIds));
        }else if(CollectionUtils.isNotEmpty(departmentIds)){
            queryParam.getParams().put("projectDepartmentId",new Parameter("in",departmentIds));
        }
        IPage<ProjectRegisterEntity> pageData = projectRegisterService.queryPage(queryParam, false);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The template reads the mapped VOs under the name records.
        beans.put("records", BeanMapper.mapList(pageData.getRecords(),ProjectRegisterVO.class));
        ExcelExport.getInstance().export("project-export1.xlsx", beans, response);
    }



    @RequestMapping(value = "/download")
    @ResponseBody
    public void download(HttpServletRequest request, HttpServletResponse response) {
        // Response headers are prepared before the template file is streamed to the client.
        ImportTemplate.initialize(response);
        //现在就可以下载模板了
        ImportTemplate.templetdownload(request,"project-import.xlsx","项目导入模板");
    }

    /**
     * 导入保存
     * @param templatekey
     * @return
     */
    @PostMapping("/saveImportTemplate")
    public CommonResponse<JSONObject> saveImportData(@RequestBody String templatekey){
        // Only keys created for the current user are accepted. A null body or any other user's key
        // is rejected before the cache is touched.
        String ownKeyPrefix = TEMPLATE_KEY_PREFIX + TEMPLATE_KEY_SEPRATOR + InvocationInfoProxy.getUserid() + TEMPLATE_KEY_SEPRATOR;
        if(templatekey == null || !templatekey.startsWith(ownKeyPrefix)){
            return CommonResponse.error("数据导入失败，未找到可导入的数据内容！");
        }
        // After the prefix check, the finally block removes the key on every path, including blank
        // data, an empty list and a failing save. Each cached import can therefore be submitted
        // once.
        try{
            String jsonData = (String)cacheManager.get(templatekey);
            if(StringUtils.isBlank(jsonData)){
                return CommonResponse.error("数据导入失败，未找到可导入的数据内容！");
            }
            // Rows were validated and normalized by excelImport before caching, and they are saved
            // here without further checks.
            List<ProjectRegisterVO> proList = JSONObject.parseArray(jsonData,ProjectRegisterVO.class);
            if(CollectionUtils.isEmpty(proList)){
                return CommonResponse.error("数据导入失败，没有可导入的数据！");
            }
            projectRegisterService.saveImportProject(proList);
            return CommonResponse.success("数据导入保存成功！");
        } finally {
            cacheManager.removeCache(templatekey);
        }

    }

    @PostMapping(value = "/excelImport")
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse resp) {
        JSONObject respData = new JSONObject();
        // The cast requires a multipart request; every file in the map takes part in the import.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();

        List<ProjectRegisterVO> saveList = new ArrayList<>();
        List<JSONObject> errorList = new ArrayList<>();
        boolean isFailed = false;
        MultipartFile mf = null;
        // All extensions are checked before any file is read, and one file not ending in xls or
        // xlsx fails the whole request. mf ends up as the last file and stays null only when no
        // file was sent.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Slashes, pipes, colons, question marks, asterisks, quotes, angle brackets and
            // control characters become underscores before the name is logged and its extension
            // read.
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            logger.info("接收到项目导入文件：[{}]", originalFileName);
            extName = FileUtils.getFileExt(originalFileName, false);
            if ("xls".equals(extName) || "xlsx".equals(extName)) {
            } else {
                isFailed = true;
                break;
            }
        }
        if (isFailed) {
            return CommonResponse.error("文件格式不合法");
        }

        if (mf == null) {
            return CommonResponse.error("未接收到导入文件");
        }
        List<List<String>> result = new ArrayList<>();
        // Rows from all files are concatenated in map iteration order and validated as one
        // sequence.
        for (MultipartFile file : fileMap.values()) {
            result.addAll(ExcelReader.readExcel(file));
        }
        logger.info("项目导入文件行数(包含非数据行)：[{}]", result.size());
        logger.info("项目导入文件内容：[{}]", JSONObject.toJSONString(result));
        if (CollectionUtils.isNotEmpty(result)) {
            List<String> rowData = null;
            List<ProjectRegisterEntity> dbList = null;
            List<String> saveNameList = new ArrayList<>();
            List<String> saveCodeList = new ArrayList<>();
            ProjectRegisterVO proInfo = null;
            // Only indexes 0 to 99 of the combined rows are examined, including any non-data rows
            // the reader returned. Later rows are dropped without an error entry.
            for (int i = 0; i < result.size(); i++) {
                if(i >=100){
                    break;
                }
                // A fresh VO per row is filled by rowDataCheck. saveNameList and saveCodeList
                // carry the names and codes accepted so far, so duplicates inside the file are
                // caught.
                proInfo = new ProjectRegisterVO();
                rowData = result.get(i);
                JSONObject errInfo = rowDataCheck(i, rowData, saveNameList, saveCodeList, proInfo);
                logger.info("第{}行校验结果：{}",(i+1),(null!=errInfo? errInfo.get("errMsg"): "校验通过！"));
                if (null != errInfo) {
                    proInfo = null;
                    errorList.add(errInfo);
                } else {
                    saveList.add(proInfo);
                }
            }
            // Only valid rows are cached. The response carries the key, the importable count and
            // the per-row errors, so the client can show the errors and then submit the key to
            // saveImportTemplate. With no valid rows, no templateKey is returned.
            if (CollectionUtils.isNotEmpty(saveList)) {
                String key = getCacheKey();
                respData.put("templateKey", key);
                cacheManager.setex(key,
                        JSONObject.toJSONString(saveList), TIMEOUT);
            }
        }
        respData.put("importableNum", saveList.size());
        respData.put("errorList", errorList);
        return CommonResponse.success(respData);
    }

    /**
     * For example, user 42 at millisecond 12345 gets template_data_cache_market_project:42:12345.
     */
    private String getCacheKey() {
        return TEMPLATE_KEY_PREFIX + TEMPLATE_KEY_SEPRATOR + InvocationInfoProxy.getUserid() + TEMPLATE_KEY_SEPRATOR + System.currentTimeMillis();
    }

    /**
     * Echoes the first five cells so the client can identify the row; rowData must therefore have
     * at least five cells. rowNum is the zero-based loop index, while the log shows i+1.
     */
    private JSONObject generateErrorRow(int rowNum, List<String> rowData, String msg) {
        JSONObject error = new JSONObject();
        error.put("rowNum", rowNum);
        error.put("code", rowData.get(0));
        error.put("name", rowData.get(1));
        error.put("pubUnitName", rowData.get(2));
        error.put("orgName", rowData.get(3));
        error.put("status", rowData.get(4));
        error.put("errMsg", msg);
        return error;
    }
    @PostMapping("codeUsedCheck")
    public CommonResponse<String> codeUsedCheck(@RequestBody ProjectRegisterVO project) {
        // The service returns true when the code is already taken, and that result becomes an
        // error response.
        boolean checkResult = projectRegisterService.codeUsedCheck(project);
        if(checkResult){
            return CommonResponse.error("编码重复！");
        }
        return CommonResponse.success("编码可以使用！");
    }
    /**
     * Validates one row and fills proInfo. It returns null on success, or an error row for the
     * first failing check. Columns are read as code, name, issuing unit name, org name, status and
     * type, so at least six cells are needed. Cheap blank and length checks run first, then
     * in-file duplicate checks, then database and remote lookups.
     */
    private JSONObject rowDataCheck(int rowNum, List<String> rowData,
                                    List<String> curVlidProNameList,List<String> curVlidProCodeList,ProjectRegisterVO proInfo) {
        String name = rowData.get(1);
        String code = rowData.get(0);
        String orgName = rowData.get(3);
        Long tenantId = InvocationInfoProxy.getTenantid();
        if(StringUtils.isBlank(name)){
            return generateErrorRow(rowNum,rowData,"项目名称为空");
        }
        name = name.replaceAll(" ","");
        // Length is measured after spaces are removed, so spaces do not count toward the
        // 50-character limit.
        if(name.length() > 50){
            return generateErrorRow(rowNum, rowData, "项目名称最多50字");
        }
        if(StringUtils.isNotBlank(code)){
            code = code.replaceAll(" ","");
            if(code.length() > 64){
                return generateErrorRow(rowNum, rowData, "项目编码最多64个字符");
            }
        }

        if (StringUtils.isBlank(orgName)) {
            return generateErrorRow(rowNum, rowData, "所属组织为空");
        }
        orgName = orgName.replaceAll(" ","");
        if (StringUtils.isBlank(rowData.get(4))) {
            return generateErrorRow(rowNum, rowData, "项目状态为空");
        }

        if (StringUtils.isBlank(rowData.get(5))) {
            return generateErrorRow(rowNum, rowData, "项目类型为空");
        }

        // A name is compared first with names accepted earlier in this file, then with the
        // tenant's stored projects.
        if (curVlidProNameList.contains(name)) {
            return generateErrorRow(rowNum, rowData, "项目名称重复");
        }
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("tenantId",new Parameter("eq",tenantId));
        queryParam.getParams().put("name",new Parameter("eq",name));
        List<ProjectRegisterEntity> dbList = projectRegisterService.queryList(queryParam, false);
        if(CollectionUtils.isNotEmpty(dbList)){
            return generateErrorRow(rowNum,rowData,"项目名称重复");
        }

        // An in-file code hit skips the database query. A blank code is never added to the list or
        // checked, so many rows may leave the code empty.
        boolean codeCheck =  curVlidProCodeList.contains(code);
        if(!codeCheck && StringUtils.isNotBlank(code)){
            // tenantId and code are set on the VO so that codeUsedCheck receives them.
            proInfo.setTenantId(tenantId);
            proInfo.setCode(code);
           codeCheck = projectRegisterService.codeUsedCheck(proInfo);
        }
        if(codeCheck){
            return  generateErrorRow(rowNum,rowData,"编码重复");
        }

        // The issuing unit is optional. When named, it must resolve to a tenant customer by name;
        // a failed remote call throws BusinessException and aborts the whole import instead of
        // flagging the row.
        if (StringUtils.isNotBlank(rowData.get(2))) {
            CustomerVO customer = (CustomerVO)getRespData(
                    customerApi.findOneByName(rowData.get(2), InvocationInfoProxy.getTenantid()),true,
                    "文件校验失败，查询发包单位信息失败！");
            if (null == customer) {
                return generateErrorRow(rowNum, rowData, "发包单位不存在");
            }
            proInfo.setPubUnit(customer.getId());
            proInfo.setPubUnitName(customer.getName());
        }

        // The org must resolve by name within the tenant. As with the customer lookup, a failed
        // call aborts the import, while a null result only rejects this row.
        OrgVO orgVO = (OrgVO)getRespData(orgApi.findByNameAndTenantId(orgName, InvocationInfoProxy.getTenantid()),true,
                                                    "文件校验失败，查询组织信息失败");
        if(null==orgVO){
            return generateErrorRow(rowNum, rowData, "所属组织不存在");
        }
        // Names and codes are recorded only after every check passes, so a rejected row does not
        // block a later row with the same values.
        curVlidProNameList.add(name);
        if(StringUtils.isNotBlank(code)){
            curVlidProCodeList.add(code);
            proInfo.setCode(code);
        }
        proInfo.setOrgId(orgVO.getId());
        proInfo.setOrgName(orgVO.getName());
        proInfo.setName(name);
        // Type text "自营" maps to "1", and any other text maps to "2".
        proInfo.setType("自营".equals(rowData.get(5))?"1":"2");
        if(StringUtils.isNotBlank(rowData.get(4))){
            // Status "未开工" maps to "1", "在建" maps to "2" and any other text to "3". Blank status
            // was already rejected above, so this branch always runs.
            proInfo.setStatus("未开工".equals(rowData.get(4))?"1":"在建".equals(rowData.get(4))?"2":"3");
        }
        return null;
    }

    @GetMapping("/maIndexCount")
    public JSONObject maIndexProjectsCount(HttpServletRequest req){
        // Returns its own code/msg/data envelope instead of CommonResponse.
        JSONObject resp = new JSONObject();
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("validStatus",new Parameter("eq",'0'));
        Map<String,Integer> numMap =  projectRegisterService.countProjectNum(queryParam);
        // total is buildingNum plus finishNum from the map returned by the service.
        numMap.put("total",numMap.get("buildingNum") + numMap.get("finishNum"));
        // Complex params are cleared before queryParam is reused, while the tenant and validStatus
        // entries in params stay in place.
        queryParam.getComplexParams().clear();
        List<Long> projectIds =  projectRegisterService.queryProIdsByProperties(queryParam,true);
        // newNumCurYear is the number of IDs that queryProIdsByProperties returns with its flag
        // set to true.
        numMap.put("newNumCurYear",projectIds.size());
        resp.put("code",0);
        resp.put("msg","查询成功！");
        resp.put("data",numMap);
        return resp;
    }
}
