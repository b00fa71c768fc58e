/*
 * Serves the HTTP endpoints for file distribution bills. Most endpoints map the incoming VO to an
 * entity, hand persistence and queries to the center service, and map the results back into VOs
 * inside a CommonResponse. The detail and save endpoints also attach, as children, other rows that
 * share the file code or internal code and carry a non-empty upgrade id, newest upgrade first. The
 * list and export endpoints filter by the tenant and organization held in InvocationInfoProxy and
 * use the org API to expand the current org into its child orgs. The receiver endpoints add issue
 * records to each selected bill through the issue record service and skip users the bill already
 * has.
 */
package com.lorlalio.business.dc.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.business.dc.bean.DcFiledistributeCenterEntity;
import com.lorlalio.business.dc.bean.DcFileissueRecordEntity;
import com.lorlalio.business.dc.bean.DcLssueAddressBookEntity;
import com.lorlalio.business.dc.enumUtils.DrwgrpStsEnum;
import com.lorlalio.business.dc.enumUtils.FwFlowStateEnum;
import com.lorlalio.business.dc.service.IDcFiledistributeCenterService;
import com.lorlalio.business.dc.service.IDcFileissueRecordService;
import com.lorlalio.business.dc.service.IDcLssueAddressBookService;
import com.lorlalio.business.dc.vo.DcDrawdistributeInfoVO;
import com.lorlalio.business.dc.vo.DcFiledistributeCenterGroupVO;
import com.lorlalio.business.dc.vo.DcFiledistributeCenterVO;
import com.lorlalio.business.dc.vo.DcLssueAddressBookDetailVO;
import com.lorlalio.business.dc.vo.DcLssueAddressBookVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.refer.util.ContextUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("dcFiledistributeCenter")
public class DcFiledistributeCenterController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "DC_SEND_FILE_CODE";


    @Autowired
    private IDcFiledistributeCenterService service;

    @Autowired
    private IDcLssueAddressBookService dcLssueAddressBookService;
    @Autowired
    private IDcFileissueRecordService dcFileissueRecordService;

    @Autowired
    private SessionManager sessionManager;


    /**
     * 保存或新增单据
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<DcFiledistributeCenterVO> saveOrUpdate(@RequestBody DcFiledistributeCenterVO saveOrUpdateVO) {
        // BeanMapper copies properties by name, so the entity carries the id, codes and any other
        // fields the client sent.
        DcFiledistributeCenterEntity entity = BeanMapper.map(saveOrUpdateVO, DcFiledistributeCenterEntity.class);
        // A bill without a flow state starts at ZERO, and both code and name are set so they stay
        // paired. A bill that already has a state keeps it unchanged.
        if(ToolUtil.isEmpty(entity.getFlowState())){
            entity.setFlowState(FwFlowStateEnum.ZERO.getCode());
            entity.setFlowStateName(FwFlowStateEnum.ZERO.getName());
        }
        // The children query below filters on entity.getId(), so it must run after the save, which
        // is where the stored id comes from.
        service.saveOrUpdate(entity, false);
        DcFiledistributeCenterVO vo = BeanMapper.map(entity, DcFiledistributeCenterVO.class);
        // Children are rows whose upgrade_id is non-empty and whose file_code or
        // file_internal_code matches this bill, excluding this row and rows whose
        // upgrade_inner_code contains this id. They are ordered by upgradeTime, newest first.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("upgradeId", new Parameter("sql", "(upgrade_id is not null and upgrade_id != '')"));
        // Both codes go through escapeSql before being placed inside quotes. A null code becomes
        // the text null, so the condition reads file_code = 'null'.
        queryParam.getParams().put("fileCode", new Parameter("sql", "(file_code = '" + escapeSql(entity.getFileCode()) + "' or file_internal_code = '" + escapeSql(entity.getFileInternalCode()) + "')"));
        // The id is matched as a substring of upgrade_inner_code. For id 12, a value of "3,12" is
        // excluded, and so is "112".
        queryParam.getParams().put("upgradeInnerCode", new Parameter("sql", "(upgrade_inner_code is null or upgrade_inner_code not like concat('%'," + entity.getId() + ",'%'))"));
        queryParam.getParams().put("id", new Parameter("ne", entity.getId()));
        queryParam.getOrderMap().put("upgradeTime", "desc");
        List<DcFiledistributeCenterEntity> dcFiledistributeCenterEntities = service.queryList(queryParam);
        // Children are set only when at least one row matches. Otherwise the VO keeps whatever
        // children BeanMapper copied from the entity.
        if (dcFiledistributeCenterEntities != null && dcFiledistributeCenterEntities.size() > 0) {
            List<DcFiledistributeCenterVO> dcFiledistributeCenterVOS = BeanMapper.mapList(dcFiledistributeCenterEntities, DcFiledistributeCenterVO.class);
            vo.setChildren(dcFiledistributeCenterVOS);
        }
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/fillIssue", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<DcFiledistributeCenterVO> fillIssue(@RequestBody DcFiledistributeCenterVO saveOrUpdateVO) {
        // The issue record list must be non-null, because stream() is called on it directly. Each
        // record takes the bill's file code, name and version. When the bill has no internal code,
        // each record gets "N/A"; otherwise each record keeps its own internal code value.
        saveOrUpdateVO.getDcFileissueRecordList().stream().forEach(e -> {
            e.setFileCode(saveOrUpdateVO.getFileCode());
            e.setFileName(saveOrUpdateVO.getFileName());
            e.setFileVsn(saveOrUpdateVO.getFileVsn());
            if (ToolUtil.isEmpty(saveOrUpdateVO.getFileInternalCode())) {
                e.setFileInternalCode("N/A");
            }
        });
        // The records travel inside the mapped entity, and saving them is left to
        // service.saveOrUpdate.
        DcFiledistributeCenterEntity entity = BeanMapper.map(saveOrUpdateVO, DcFiledistributeCenterEntity.class);
        service.saveOrUpdate(entity, false);
        DcFiledistributeCenterVO vo = BeanMapper.map(entity, DcFiledistributeCenterVO.class);
        // Unlike saveOrUpdate, the response carries only the message and no bill data.
        return CommonResponse.success("保存或修改单据成功！");
    }


    /**
     * 作废单据
     *
     * @param voEntity
     * @return
     */
    @RequestMapping(value = "/cancel", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<DcFiledistributeCenterVO> cancel(@RequestBody DcFiledistributeCenterVO voEntity) {
        // What cancelling changes on the bill is decided entirely by service.cancel.
        DcFiledistributeCenterEntity entity = BeanMapper.map(voEntity, DcFiledistributeCenterEntity.class);
        service.cancel(entity);
        return CommonResponse.success("作废成功");
    }


    /**
     * 查询单据
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<DcFiledistributeCenterVO> queryDetail(Long id) {
        // The children lookup here is identical to the one in saveOrUpdate, so the detail view and
        // the save response have the same shape.
        DcFiledistributeCenterEntity entity = service.selectById(id);
        DcFiledistributeCenterVO vo = BeanMapper.map(entity, DcFiledistributeCenterVO.class);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("upgradeId", new Parameter("sql", "(upgrade_id is not null and upgrade_id != '')"));
        queryParam.getParams().put("fileCode", new Parameter("sql", "(file_code = '" + escapeSql(entity.getFileCode()) + "' or file_internal_code = '" + escapeSql(entity.getFileInternalCode()) + "')"));
        queryParam.getParams().put("upgradeInnerCode", new Parameter("sql", "(upgrade_inner_code is null or upgrade_inner_code not like concat('%'," + entity.getId() + ",'%'))"));
        queryParam.getParams().put("id", new Parameter("ne", entity.getId()));
        queryParam.getOrderMap().put("upgradeTime", "desc");
        List<DcFiledistributeCenterEntity> dcFiledistributeCenterEntities = service.queryList(queryParam);
        if (dcFiledistributeCenterEntities != null && dcFiledistributeCenterEntities.size() > 0) {
            List<DcFiledistributeCenterVO> dcFiledistributeCenterVOS = BeanMapper.mapList(dcFiledistributeCenterEntities, DcFiledistributeCenterVO.class);
            vo.setChildren(dcFiledistributeCenterVOS);
        }
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除单据
     *
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<DcFiledistributeCenterVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (DcFiledistributeCenterVO vo : vos) {

            }
        }
        // Only the ids of the submitted VOs are used; their other fields are ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    /**
     * 查询列表数据
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<DcFiledistributeCenterVO>> queryList(@RequestBody QueryParam param) {
        // These five fields are appended to any fuzzy fields the client already sent, so they are
        // matched by partial text.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("fileName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("fileCode");
        fuzzyFields.add("fileInternalCode");
        fuzzyFields.add("attachmentCode");
        // Rows are always limited to the caller's tenant, which overrides any tenantId the client
        // supplied.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Only top-level bills, those without an upgrade_id, are listed. Upgraded rows are reached
        // as children through queryDetail.
        param.getParams().put("upgradeId", new Parameter("sql", "(upgrade_id is null)"));
        // 需要过滤掉项目部的数据
        Long orgId = InvocationInfoProxy.getOrgId();
        // The org type must be numeric text, or Integer.valueOf throws. A department user sees
        // only rows of its own org. Other users see rows whose parentOrgId is among the current
        // org's children, with project departments excluded by the org API.
        if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(InvocationInfoProxy.getOrgType()))) {
            param.getParams().put("orgId", new Parameter("eq", orgId));
        } else {
            CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(orgId);
            // A failed org lookup ends the request with an error response instead of an exception,
            // so no unfiltered query is run.
            if(!orgResp.isSuccess()){
                logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                return CommonResponse.error("查询失败，获取组织信息失败！");
            }
            param.getParams().put("parentOrgId", new Parameter("in", orgResp.getData().stream().map(OrgVO::getId).collect(Collectors.toList())));
        }
        IPage<DcFiledistributeCenterEntity> page = service.queryPage(param, false);
        // The VO page copies current, size and total from the entity page, so paging information
        // is kept while the records are re-mapped.
        IPage<DcFiledistributeCenterVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), DcFiledistributeCenterVO.class));
        // Each record's fileSts is turned into a display name. getName is called on the enum
        // lookup result, so every status stored must match an enum code.
        pageData.getRecords().stream().forEach(e -> e.setFileStsCn(DrwgrpStsEnum.getEnumByCode(e.getFileSts()).getName()));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * When isMustSuc is true, a failed response throws BusinessException with errMsg, or a default
     * message if errMsg is blank. When it is false, the data is returned even from a failed
     * response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 转义拼接进SQL字符串字面量的值
     */
    private static String escapeSql(String value) {
        // Null is returned as null. The caller then concatenates it as the text null inside the
        // quotes.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled and single quotes are doubled. For example, O'Brien\x becomes
        // O''Brien\\x, so the value cannot close the surrounding quote.
        return value.replace("\\", "\\\\").replace("'", "''");
    }


    /**
     * 导出
     *
     * @param param
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // The tenant filter is added under the key tenant_id with the caller's tenant. Page index
        // 1 and page size -1 are set on the param before queryList.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Rows are limited to orgs returned by findChildrenByParentId for the current org. Its
        // data is used without checking isSuccess, unlike in queryList.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<DcFiledistributeCenterEntity> list = service.queryList(param);
        List<DcFiledistributeCenterVO> voList = new ArrayList<>();
        // With no rows, an empty records list is still exported, so the workbook is produced with
        // no data rows.
        if (CollectionUtils.isNotEmpty(list)) {
            voList = BeanMapper.mapList(list, DcFiledistributeCenterVO.class);
            voList.forEach(vo -> vo.setFileStsCn(DrwgrpStsEnum.getEnumByCode(vo.getFileSts()).getName()));
        }
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", voList);
        // The beans map hands the VO list to the export under the key records, and the result is
        // written straight to the servlet response.
        ExcelExport.getInstance().export("DcFiledistributeCenter-export.xlsx", beans, response);
    }

    /**
     * 查询参照数据
     *
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @return
     */
    @RequestMapping(value = "/refDcFiledistributeCenterData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<DcFiledistributeCenterVO>> refDcFiledistributeCenterData(@RequestParam Integer pageNumber,
                                                                                         @RequestParam Integer pageSize,
                                                                                         String condition,
                                                                                         String searchObject, String searchText
    ) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Reference data is limited to the caller's tenant. Paging and the search object and text
        // come from the request parameters.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // condition is JSON text such as {"fileSts":"1","attribute":"A"}. Both filters are added
        // whenever a condition is present, and a missing key gives getString null, so an eq null
        // parameter is added.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            param.getParams().put("fileSts", new Parameter("eq", _con.getString("fileSts")));
            param.getParams().put("attribute", new Parameter("eq", _con.getString("attribute")));
        }

        IPage<DcFiledistributeCenterEntity> page = service.queryPage(param, false);
        // Same page re-mapping as queryList, but status names are not filled in here.
        IPage<DcFiledistributeCenterVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), DcFiledistributeCenterVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 根据"根节点"查询文件属性数据
     *
     * @param pid
     * @return
     */
    @RequestMapping(value = "/selectAttributeByPid", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Map<String, List<Map>>> selectAttributeByPid(@RequestParam String pid
    ) {
        List<Map> categoryNameList = service.selectAttributeByPid(pid);
        // A null or empty result throws BusinessException instead of returning empty data.
        if (ToolUtil.isEmpty(categoryNameList)) {
            throw new BusinessException("没有文件属性数据，请联系管理员");
        }
        // The list is wrapped under the key data, so the response body nests it one level deeper.
        Map data = new HashMap();
        data.put("data", categoryNameList);
        return CommonResponse.success("查询数据成功！", data);
    }

    /**
     * 根据"节点"查询模板数据
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/selectTemplateByCategoryId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Map<String, List<Map>>> selectTemplateByCategoryId(@RequestParam String id
    ) {
        List<Map> templateList = service.selectTemplateByCategoryId(id);
        // Same empty check as selectAttributeByPid, raised with the same message.
        if (ToolUtil.isEmpty(templateList)) {
            throw new BusinessException("没有文件属性数据，请联系管理员");
        }
        Map data = new HashMap();
        data.put("data", templateList);
        return CommonResponse.success("查询数据成功！", data);
    }


    /**
     * 删除缓存
     *
     * @return
     */
    @RequestMapping(value = "/deleteCache", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<DcDrawdistributeInfoVO> deleteCache(@RequestBody Map<String, Object> params
    ) {
        // Both values are cast to String, so a non-string value in the body throws
        // ClassCastException.
        String referCode = (String) params.get("referCode");
        String key = (String) params.get("key");
        // The Redis template is looked up from the application context on each call rather than
        // injected.
        RedisTemplate<String, Object> redisTemplate = (RedisTemplate<String, Object>) ContextUtil.getBean("redisTemplate", RedisTemplate.class);
        // The key is referCode:key. For referCode "dept" and key "42" it is "dept:42". A missing
        // part appears as the text null, as in "null:42".
        String cacheKey = referCode + ":" + key;
        // Deleting a key that does not exist changes nothing, and the call still reports success.
        redisTemplate.delete(cacheKey);
        return CommonResponse.success("清理缓存成功！");
    }

    /**
     * 查询文件属性名称
     *
     * @return
     */
    @RequestMapping(value = "/selectAttribute", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List> selectAttribute() {
        List<Map> maps = service.selectAttribute();
        return CommonResponse.success("查询成功", maps);
    }

    /**
     * 失效单据
     *
     * @param voEntity
     * @return
     */
    @RequestMapping(value = "/expire", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<DcFiledistributeCenterVO> expire(@RequestBody DcFiledistributeCenterVO voEntity) {
        DcFiledistributeCenterEntity entity = BeanMapper.map(voEntity, DcFiledistributeCenterEntity.class);
        // The service reports the result as a boolean, and false becomes an error response rather
        // than an exception.
        boolean expire = service.expire(entity);
        if (expire) {
            return CommonResponse.success("失效成功");
        }
        return CommonResponse.error("失效失败");
    }

    @RequestMapping(value = "/addBook/{bookId}", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<DcFiledistributeCenterEntity>> addBook(@RequestBody List<Long> ids, @PathVariable Long bookId) {
        List<DcFiledistributeCenterEntity> dcFiledistributeCenterEntities = new ArrayList<>();
        // Any exception in the body, including a missing address book, is returned as an error
        // response carrying the exception message.
        try {
            DcLssueAddressBookEntity dcLssueAddressBookEntity = dcLssueAddressBookService.selectById(bookId);
            DcLssueAddressBookVO bookVO = BeanMapper.map(dcLssueAddressBookEntity, DcLssueAddressBookVO.class);
            // The receivers come from the detail list on the mapped book VO.
            List<DcLssueAddressBookDetailVO> dcLssueAddressBookDetailList = bookVO.getDcLssueAddressBookDetailList();
            QueryParam queryParam = new QueryParam();
            // The bills are loaded by the submitted ids. Ids with no row are simply absent from
            // the loop.
            queryParam.getParams().put("id",new Parameter("in",ids));
            dcFiledistributeCenterEntities = service.queryList(queryParam);
            for (DcFiledistributeCenterEntity dcFiledistributeCenterEntity : dcFiledistributeCenterEntities){
                // The existing records of each bill are loaded once, and only rows with dr equal
                // to 0 count.
                List<DcFileissueRecordEntity> list = dcFileissueRecordService.list(new QueryWrapper<DcFileissueRecordEntity>().lambda()
                        .eq(DcFileissueRecordEntity::getCenterId, dcFiledistributeCenterEntity.getId())
                        .eq(BaseEntity::getDr, 0));
                for (DcLssueAddressBookDetailVO dcLssueAddressBookDetailVO : dcLssueAddressBookDetailList){
                    // A book entry is skipped when any existing record of this bill has the same
                    // receiveUserId. Existing records are compared by calling equals on their
                    // receiveUserId.
                    boolean exist = list.stream().anyMatch(item -> item.getReceiveUserId().equals(dcLssueAddressBookDetailVO.getReceiveUserId()));
                    if(exist){
                        continue;
                    }
                    DcFileissueRecordEntity entity = new DcFileissueRecordEntity();
                    entity.setReceiveDeptName(dcLssueAddressBookDetailVO.getReceiveDeptName());
                    entity.setReceiveUserCode(dcLssueAddressBookDetailVO.getReceiveUserCode());
                    entity.setReceiveUserId(dcLssueAddressBookDetailVO.getReceiveUserId());
                    entity.setReceiveUserName(dcLssueAddressBookDetailVO.getReceiveUserName());
                    entity.setNum(dcLssueAddressBookDetailVO.getNum());
                    // Every record added from the book is marked with hostFlag Y and linked to the
                    // bill by centerId.
                    entity.setHostFlag("Y");
                    entity.setCenterId(dcFiledistributeCenterEntity.getId());
                    dcFileissueRecordService.save(entity);
                }
            }
        } catch (Exception e) {
            return CommonResponse.error(e.getMessage());
        }

        // The response returns the bills that were processed, not the records that were created.
        return CommonResponse.success(dcFiledistributeCenterEntities);
    }

    @RequestMapping(value = "/addReceiveUser", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<DcFiledistributeCenterEntity>> addBook(@RequestBody JSONObject param) {
        // The bill id list is required and is checked before any query runs.
        JSONArray jsonArray = param.getJSONArray("idList");
        if (jsonArray == null || jsonArray.size() == 0) {
            return CommonResponse.error("未获取到单据信息");
        }
        List<DcFiledistributeCenterEntity> dcFiledistributeCenterEntities = new ArrayList<>();
        QueryParam queryParam = new QueryParam();
        // The JSON array of ids is passed as is to the in filter.
        queryParam.getParams().put("id",new Parameter("in",jsonArray));
        dcFiledistributeCenterEntities = service.queryList(queryParam);

        // The user list is checked only after the bills are queried, so the bill query runs even
        // when no users are sent.
        JSONArray userList = param.getJSONArray("userList");
        if (userList == null || userList.size() == 0) {
            return CommonResponse.error("未获取到人员信息");
        }

        for (DcFiledistributeCenterEntity dcFiledistributeCenterEntity : dcFiledistributeCenterEntities){
            List<DcFileissueRecordEntity> list = dcFileissueRecordService.list(new QueryWrapper<DcFileissueRecordEntity>().lambda()
                    .eq(DcFileissueRecordEntity::getCenterId, dcFiledistributeCenterEntity.getId())
                    .eq(BaseEntity::getDr, 0));
            for (int i = 0; i < userList.size(); i++){
                JSONObject user = userList.getJSONObject(i);
                // Users are matched by the Long value of their id against receiveUserId on
                // existing non-deleted records. Users already on the bill get no new record.
                boolean exist = list.stream().anyMatch(item -> item.getReceiveUserId().equals(user.getLong("id")));
                if(exist){
                    continue;
                }
                DcFileissueRecordEntity entity = new DcFileissueRecordEntity();
                // Each user object supplies deptName, code, id, name and num. A missing key gives
                // null for that field.
                entity.setReceiveDeptName(user.getString("deptName"));
                entity.setReceiveUserCode(user.getString("code"));
                entity.setReceiveUserId(user.getLong("id"));
                entity.setReceiveUserName(user.getString("name"));
                entity.setNum(user.getInteger("num"));
                entity.setHostFlag("Y");
                entity.setCenterId(dcFiledistributeCenterEntity.getId());
                dcFileissueRecordService.save(entity);
            }
        }
        return CommonResponse.success(dcFiledistributeCenterEntities);
    }

    @RequestMapping(value = "/numByCode", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<Map>> queryNumberForProjectCodes(@RequestBody List<String> codeList) {
        // A null or empty code list is rejected with an error response before the service is
        // called.
        if(codeList == null || codeList.size() == 0){
            return CommonResponse.error("参数错误");
        }
        List<Map> maps = service.selectNumberByParentOrgCodes(codeList);
        return CommonResponse.success(maps);
    }

    @RequestMapping(value = "/groupByOrg", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Map<String, List<DcFiledistributeCenterGroupVO>>> groupByOrg(@RequestBody(required = false) List<String> parentOrgCodes) {
        return CommonResponse.success(service.groupByOrg(parentOrgCodes));
    }
}
