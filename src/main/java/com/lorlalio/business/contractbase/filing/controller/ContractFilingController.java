/*
 * Exposes REST endpoints under contractFiling for contract filing records: save, detail, delete,
 * paged list, Excel export, a filed-document lookup and a contract detail query, most of them
 * delegating to the filing service. The list and export endpoints scope rows by the caller's
 * tenant and organization from InvocationInfoProxy, using the organization API to widen a
 * non-department org to its child orgs. filingDataRef instead reads a filing type's query settings
 * and appends org, search, ordering and limit clauses to its stored condition text. It then posts
 * them to another service's pubQuery endpoint and reshapes the reply into a page object.
 */
package com.lorlalio.business.contractbase.filing.controller;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;
import cn.hutool.http.Method;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.filing.entity.ContractFilingEntity;
import com.lorlalio.business.contractbase.filing.entity.FilingTypeEntity;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.contractbase.filing.service.IContractFilingService;
import com.lorlalio.business.contractbase.filing.service.IFilingTypeService;
import com.lorlalio.business.contractbase.filing.vo.ContractFilingVO;
import com.lorlalio.business.contractbase.pool.contractpool.service.IContractPoolService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@RestController
@RequestMapping("contractFiling")
public class ContractFilingController {

    private static final String BILL_CODE="FIL_LAB";
    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IContractFilingService service;

    /**
     * Base URL that filingDataRef joins with the filing type's project name to reach the remote
     * query endpoint; it is resolved from configuration when the bean is created.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;


    /**
     * Supplies the filing type whose query columns, database, table, condition text and project
     * name drive filingDataRef.
     */
    @Autowired
    private IFilingTypeService typeService;

    @Autowired
    private IContractPoolService contractPoolService;

    /**
     * 保存
     *
     * @param saveorUpdateVO 保存实体对象
     * @return 保存
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ContractFilingVO> saveOrUpdate(@RequestBody ContractFilingVO saveorUpdateVO) {
        logger.info("nnnnno{}",saveorUpdateVO.getContractId());
        // The service performs the save or update, and the VO it returns is what the caller
        // receives.
        ContractFilingVO resp = service.saveOrUpdateFilingVO(saveorUpdateVO);
        return CommonResponse.success("保存或修改单据成功!", resp);
    }

    /**
     * 查询详情
     *
     * @param id id参数
     * @return 查询详情
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ContractFilingVO> queryDetail(String id) {
        logger.info("归档");
        ContractFilingEntity entity = null;
        ContractFilingVO vo = null;
        // Ids that carry this five-character prefix are taken as source references: the prefix is
        // stripped and the record is found by source_id, so the prefix followed by 42 looks up
        // source_id 42. Any other id is used as the primary key.
        if(id.startsWith("10086")){
            String sourceId = id.substring(5);
            QueryWrapper<ContractFilingEntity> query = new QueryWrapper<>();
            query.eq("source_id",sourceId);
            entity = service.getOne(query);
        }else{
            entity = service.selectById(id);
        }
        // A lookup that finds nothing yields null, which is reported as an error response rather
        // than an empty success.
        if(entity==null){
           return CommonResponse.error("当前数据是自动归档无对应信息！");

        }
        vo = BeanMapper.map(entity, ContractFilingVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除
     *
     * @param vos 删除id参数
     * @return 删除
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ContractFilingVO> vos) {
        // Each record is loaded by id and its filing status is reset to the unfiled code before
        // any removal, because selectById must run while the rows still exist.
        if(ListUtil.isNotEmpty(vos)){
            for(ContractFilingVO vo:vos){
                ContractFilingEntity contractFilingEntity = service.selectById(vo.getId());
                service.updateFilingStatus(contractFilingEntity, FilingStatusEnum.未归档.getTypeCode(), 0);
            }
        }

        // Removal runs once for all the ids, after every status has been reset.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 分页查询
     *
     * @param param 查询条件
     * @return 分页列表
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ContractFilingVO>> queryList(@RequestBody QueryParam param) {

        // 构造前端模糊查询参数
        List<String> fuzzyFields = param.getFuzzyFields();
        // These names are appended to whatever fuzzy fields the client sent, so the request's own
        // list is modified in place.
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("billCode");
        Long orgId = InvocationInfoProxy.getOrgId();
        // 如果是本部，默认为本部，
        if(OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(InvocationInfoProxy.getOrgType()))){
            param.getParams().put("orgId", new Parameter("eq", orgId));
        } else {
            CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(orgId);
            if(!orgResp.isSuccess()){
                logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                return CommonResponse.error("查询失败，获取组织信息失败！");
            }
            // 查询该组织以下的组织数据
            param.getParams().put("parentOrgId", new Parameter("in", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        // The tenant filter is always added, so rows from other tenants are excluded whatever the
        // org scope.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<ContractFilingEntity> page = service.queryPage(param, false);

        // The entity page is copied into a VO page with the same current, size and total, and then
        // its records are mapped.
        IPage<ContractFilingVO> pageData = new Page<>(page.getCurrent(), page.getSize(),
            page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ContractFilingVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 导出
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        Long orgId = InvocationInfoProxy.getOrgId();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 如果是本部，默认为本部，
        if(OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(InvocationInfoProxy.getOrgType()))){
            param.getParams().put("orgId", new Parameter("eq", orgId));
        } else {
            CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(orgId);
            if(!orgResp.isSuccess()){
                throw new BusinessException("查询失败，获取组织信息失败！");
            }
            // 查询该组织以下的组织数据
            param.getParams().put("parentOrgId", new Parameter("in", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        param.getOrderMap().put("create_time", "desc");

        // The page index is fixed at 1 with size -1 before queryPage, and the export writes
        // whatever records that call returns.
        param.setPageIndex(1);
        param.setPageSize(-1);
        IPage<ContractFilingEntity> pageData = service.queryPage(param, false);
        // 设置枚举类字段后导出
        if (CollectionUtils.isNotEmpty(pageData.getRecords())) {
            List<ContractFilingVO> list = BeanMapper.mapList(pageData.getRecords(), ContractFilingVO.class);
            for (ContractFilingVO vo : list) {
                // The enum lookup result is used directly, so every bill state in the data must
                // map to a BillStateEnum value.
                vo.setBillStateStr(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                vo.setFilingDateStr(sdf.format(vo.getFilingDate()));
            }
            Map<String, Object> beans = new HashMap<>(list.size());
            logger.error(JSONObject.toJSONString(list));
            beans.put("records", list);
            // The template file is filled from the beans map, whose only key is records.
            ExcelExport.getInstance().export("filing-export.xlsx", beans, response);
        }
    }

    @ResponseBody
    @RequestMapping(value = "/filingDataRef", method = RequestMethod.GET)
    public CommonResponse<JSONObject> filingDataRef(@RequestParam(defaultValue = "1") Integer pageNumber,
                                                      @RequestParam(defaultValue = "10") Integer pageSize,
                                                      @RequestParam(value = "condition", required = false)String condition,
                                                      @RequestParam(value = "searchText", required = false) String searchText){
        // The whole query depends on the condition JSON; a null or blank condition falls through
        // to the error at the end.
        if(null!=condition&&!StringUtils.isBlank(condition)){
            // 将 JSON 字符串转换为 Map
            Map<String, Object> conditionMap =  JSONObject.parseObject(condition, Map.class);
            // orgId, orgType and filingTypeId must all be present, and each missing value returns
            // its own error before any lookup happens.
            if(null==conditionMap.get("orgId")){
                return CommonResponse.error("当前传入组织id为空！");
            }
            if(null!=conditionMap.get("orgId")&&null==conditionMap.get("orgType")){
                return CommonResponse.error("当前传入组织类型为空！");
            }
            String columns=null;
            String databaseName=null;
            String parameter=null;
            String tableName=null;
            String authority=null;
            if(null==conditionMap.get("filingTypeId")){
                return CommonResponse.error("当前传入归档类型为空！");
            }
            Object  fil=conditionMap.get("filingTypeId");
            // The filing type's stored condition text becomes the start of parameter, which each
            // later step extends with more SQL text.
            FilingTypeEntity typeentity  = typeService.selectById(fil.toString());
            columns=typeentity.getQueryColumns();
            databaseName=typeentity.getQueryDatabaseName();
            tableName=typeentity.getQueryTableName();
            parameter=typeentity.getQueryParameter();
            Long orgId = Long.parseLong(conditionMap.get("orgId").toString());
            Long currentOrgId = InvocationInfoProxy.getOrgId();
            // A requested org that differs from the caller's own must appear among the caller's
            // child orgs. A failed lookup or null data also rejects the request.
            if (!orgId.equals(currentOrgId)) {
                CommonResponse<List<OrgVO>> scopeResp = iOrgApi.findChildrenByParentId(currentOrgId);
                if (!scopeResp.isSuccess() || scopeResp.getData() == null
                        || scopeResp.getData().stream().noneMatch(o -> orgId.equals(o.getId()))) {
                    return CommonResponse.error("无权查询该组织数据！");
                }
            }
            // A department org filters on its own id. Otherwise the child org ids are joined, so
            // children 5 and 7 append " and org_id in (5,7)".
            if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(conditionMap.get("orgType").toString()))) {
                parameter+=" and org_id ="+orgId+" ";
            } else {
                CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentId(orgId);
                if (!orgResp.isSuccess()) {
                    logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                    return CommonResponse.error("查询失败，获取组织信息失败！");
                }
                List<Long> orgIdList = orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
                parameter = parameter + " and org_id in ("+ StringUtils.join(orgIdList,",")+")";
            }
            if(StringUtils.isNotBlank(searchText)){
              // 转义引号和反斜杠，防止拼接的条件被篡改
              String escapedText = searchText.replace("\\", "\\\\").replace("'", "''");
              parameter=parameter+"and(contract_name LIKE '%" + escapedText + "%' OR "
                    + "project_name LIKE '%" + escapedText + "%' OR "
                    + "bill_code LIKE '%" + escapedText + "%')";
            }
            // The offset is (pageNumber - 1) * pageSize, so page 3 with size 10 appends "limit
            // 20,10".
            parameter+=" ORDER BY create_time DESC limit "+(pageNumber - 1) * pageSize+","+pageSize;


            // 获取请求头中的authority
            ServletRequestAttributes requestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
            HttpServletRequest request = Objects.requireNonNull(requestAttributes).getRequest();

            logger.info("获取的请求头 authority：{}",request.getHeader("authority"));
            if(StringUtils.isNotBlank(request.getHeader("authority"))){
                authority=request.getHeader("authority");
            }

                Map<String, Object> params = new HashMap<>();
                params.put("columns", columns);
                params.put("databaseName", databaseName);
                params.put("parameter", parameter);
                params.put("tableName", tableName);
                params.put("projectName", typeentity.getQueryProjectName());

                logger.info("查询参数 params：{}", JSONObject.toJSONString(params));
                // The endpoint path is built from BaseHost plus the filing type's project name, so
                // each filing type can target a different business service.
                String url = BaseHost + typeentity.getQueryProjectName()+"/pubQuery/queryBillMap";
                String key = "authority";
                // This is a synchronous POST with a 10-second timeout, and its JSON body carries
                // the five query settings.
                String response = HttpUtil.createRequest(Method.POST, url).header(key, authority).body(JSON.toJSONString(params)).timeout(10000).execute().body();
                // An empty response body makes Assert.hasLength throw IllegalArgumentException
                // with this message.
                Assert.hasLength(response, "合同请求失败，返回结果为空！");
                logger.info("调用业务系统url-{}，param-{}，结果：{}", url, JSON.toJSONString(params, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue), response);
                CommonResponse<JSONObject> commonResponse = JSON.parseObject(response, CommonResponse.class);
                // A reply that parses but reports failure is raised as BusinessException rather
                // than returned as an error response.
                if (!commonResponse.isSuccess()) {
                    logger.error("请求「成功」，返回结果「失败」：{}！", commonResponse);
                    throw new BusinessException("请求「成功」，返回结果「失败」：" + commonResponse);
                }
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("current", pageNumber);
                jsonObject.put("size", pageSize);
                // A missing or zero count yields null records with total and pages at 0. Otherwise
                // data becomes records, count becomes total, and pages comes from getPages.
                if(null!=commonResponse.getData().get("count")&&Integer.valueOf(String.valueOf(commonResponse.getData().get("count")))!=0){
                    jsonObject.put("records", commonResponse.getData().get("data"));
                    jsonObject.put("total", commonResponse.getData().get("count"));
                    jsonObject.put("pages", getPages(pageSize,Integer.valueOf(String.valueOf(commonResponse.getData().get("count")))));
                }else{
                    jsonObject.put("records", null);
                    jsonObject.put("total", 0);
                    jsonObject.put("pages", 0);
                }
                return CommonResponse.success("查询成功", jsonObject);

        }
        // This line is reached only when condition is null or blank.
        return CommonResponse.error("查询失败，当前传入condition为空！");
    }
    /**
     * 获取分页总页数
     */
    long getPages(long size, long total) {
        // Ceiling division of total by size: 25 records at size 10 gives 25 / 10 = 2, plus one for
        // the remainder 5, so 3 pages. A size of 0 returns 0 instead of dividing by zero.
        if (size == 0) {
            return 0L;
        }
        long pages = total / size;
        if (total % size != 0) {
            pages++;
        }
        return pages;
    }

    /**
     * Returns the file id and name stored on a committed or passed filing record of the contract
     * whose dr column is 0, taken from the first row the list yields. If there is no such row, or
     * its file id is null, the fileId and fileName request values are echoed back.
     */
    @GetMapping("/checkReturnFileId")
    public CommonResponse<JSONObject> checkReturnFileId(@RequestParam("billId") Long billId, Long fileId, String fileName){
        JSONObject json = new JSONObject();
        QueryWrapper<ContractFilingEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("contract_id", billId);
        queryWrapper.in("bill_state", BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode());
        queryWrapper.eq("dr", 0);
        List<ContractFilingEntity> list = service.list(queryWrapper);
        if(CollectionUtils.isNotEmpty(list) && list.get(0).getFileId() != null){
            fileId = list.get(0).getFileId();
            fileName = list.get(0).getFileName();
        }
        json.put("fileId",fileId);
        json.put("fileName",fileName);
        return CommonResponse.success("查询成功", json);
    }


    /**
     * 归档获取合同详情
     *
     * @param contractId 合同id
     * @param contractSubType 合同子类型
     * @return 合同数据
     */
    @RequestMapping(value = "/queryContractDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> queryContractDetail(String contractId, String contractSubType) {
        logger.info("归档通过合同id：{}，单据编码-contractSubType：{}，查询合同详情！", contractId, contractSubType);
        // The service returns a JSON object whose record entry is null when no contract matches
        // the id and subtype, and that case becomes an error response.
        JSONObject object = service.queryContractDetail(contractId, contractSubType);
        if(object.getString("record") == null){
            return CommonResponse.error("查询失败，根据合同id未查询到对应合同！");
        }
        return CommonResponse.success("查询详情数据成功！", object);
    }

}
