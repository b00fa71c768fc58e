/*
 * Serves HTTP endpoints for research project records: save or update, detail lookup, batch delete,
 * paged list, a reference lookup, template download, import check, import save and Excel export.
 * New records get a bill code from the bill code service under BILL_CODE before the project
 * service persists them, and an import draws one code per row in a single batch call. The list,
 * export and reference endpoints each build a QueryParam with fixed fuzzy fields and a tenant
 * filter. They then narrow bearUnitId to the child orgs of the session user's authorized orgs, or
 * of the current org when none are set. BeanMapper converts between VOs and entities in both
 * directions.
 */
package com.lorlalio.business.sq.keyan.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.sq.keyan.bean.KeyanProjectEntity;
import com.lorlalio.business.sq.keyan.service.IKeyanProjectService;
import com.lorlalio.business.sq.keyan.vo.KeyanProjectVO;
import com.lorlalio.business.util.ImportCommonUtil;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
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
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Spring MVC controller mounted under sq/keyan/project; every handler returns a response body or
 * writes straight to the servlet response.
 */
@Controller
@RequestMapping("sq/keyan/project")
public class KeyanProjectController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IEmployeeApi employeeApi;

    /**
     * Rule code passed to both generateBillCode and getCodeBatchByRuleCode, so single saves and
     * imports are numbered under the same rule.
     */
    private static final String BILL_CODE = "zydxKeyanProject";

    @Autowired
    private IKeyanProjectService service;

    /**
     * Source of the request's UserContext, whose authorized org ids decide which bear units a
     * query may see.
     */
    @Autowired
    private SessionManager sessionManager;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<KeyanProjectVO> saveOrUpdate(@RequestBody KeyanProjectVO saveOrUpdateVO) {
        // The VO is mapped to an entity first, so the new-record branch below sets its values on
        // the entity, not the VO.
        KeyanProjectEntity entity = BeanMapper.map(saveOrUpdateVO, KeyanProjectEntity.class);
        // A missing id or an id of 0 both count as a new record. For example, id 0 from a blank
        // form gets a fresh bill code, the fixed initial project status and changeState 1. An
        // update keeps whatever bill code and status the VO carried.
        if (entity.getId() == null || entity.getId() == 0) {
            // The VO itself goes into the bill code parameters along with the rule and the tenant.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code call throws before anything is saved, so no record is ever stored
            // without a bill code.
            if (!billCode.isSuccess())
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            entity.setBillCode(billCode.getData());
            entity.setProjectStatus("申请立项");
            entity.setChangeState(1);
        }
        service.saveOrUpdate(entity, false);
        // Mapping back from the saved entity makes the response carry the values set here, plus
        // whatever the save wrote into the entity.
        KeyanProjectVO vo = BeanMapper.map(entity, KeyanProjectVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<KeyanProjectVO> queryDetail(Long id) {
        // Looks up by id alone; unlike the list endpoints, no tenant or org filter is applied
        // here.
        KeyanProjectEntity entity = service.selectById(id);
        KeyanProjectVO vo = BeanMapper.map(entity, KeyanProjectVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<KeyanProjectVO> vos) {
        // Only the ids of the posted VOs are used; all other fields in the request body are
        // ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<KeyanProjectVO>> queryList(@RequestBody QueryParam param) {
        // These names are added to the caller's own fuzzy field list, so fields the client sent
        // are kept and these seven are added to them.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("bearUnitName");
        fuzzyFields.add("belongingSector");
        fuzzyFields.add("projectApprovalUnit");
        fuzzyFields.add("projectLevel");
        fuzzyFields.add("projectLeaderName");
        // Map.put replaces any tenantId filter the client sent with the session tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //取当前人及下级组织数据
        List<OrgVO> orgVOList = null;
        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is a comma-separated id string. For example, "12,15" becomes [12, 15] and is
        // sent to findChildrenByParentIds. A non-numeric or empty piece, as in "12,,15", makes
        // Long.parseLong throw.
        String authOrgIds = userContextCache.getAuthOrgIds();
        if (org.apache.commons.lang3.StringUtils.isNotBlank(authOrgIds)) {
            // getRespData with true throws the given message when the org call fails.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            commonOrgIds.add(org.getId());
        });

        // If no child orgs come back, no bearUnitId filter is added, and the query is limited by
        // tenant alone.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("bearUnitId", new Parameter("in", commonOrgIds));
        }


        IPage<KeyanProjectEntity> page = service.queryPage(param, false);
        // Builds a new page from the entity page's current, size and total, then fills it with
        // mapped records, so the paging metadata passes through unchanged.
        IPage<KeyanProjectVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), KeyanProjectVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    /**
     * When isMustSuc is true and the response failed, throws errMsg, or a generic RPC failure
     * message if errMsg is blank. Otherwise it returns the data, even from a failed response when
     * isMustSuc is false.
     */
    private Object getRespData(CommonResponse<?> resp,boolean isMustSuc,String errMsg){
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg  : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping("/downTemplateUrl")
    @ResponseBody
    public void downloadUnitPrice(HttpServletRequest request, HttpServletResponse response){
        // The response is prepared before the template file at the given path is streamed under
        // the given download name.
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request, "sq/keyanProject-import.xlsx", "在研项目立项模板");
    }

    /**
     * @description 导入数据校验接口
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/importCheckData", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> importCheckData(HttpServletRequest request,HttpServletResponse response) {
        // Configures an ImportCommonUtil for this entity, runs its check, and returns its JSON
        // result.
        ImportCommonUtil importUtil = new ImportCommonUtil();
        //数据开始行
        importUtil.setDataStartLine(2);
        //字段
        LinkedList<String> fileds = new LinkedList<String>();
        // Field names and column titles are parallel lists: the nth field belongs to the nth
        // title, as projectName belongs to the second title. Adding a column means inserting into
        // both lists at the same position.
        fileds.addAll(Arrays.asList("bearUnitName","projectName","belongingSector","projectApprovalUnit","projectLevel","projectStartDate","projectEndDate"
                ,"budgetAmount","whetherAppropriation","fundingAmount","projectLeaderName","projectStatus","mainContent","innovationPoint","remarks"));
        importUtil.setFileds(fileds);
        //标题字段名
        LinkedList<String> filedsName = new LinkedList<String>();
        filedsName.addAll(Arrays.asList("承担单位","项目名称","所属板块","立项单位","项目级别","项目开始时间","项目结束时间"
                ,"预算总额","是否拨款","拨款金额","负责人","项目状态","主要内容","创新点","备注"));
        importUtil.setFiledsName(filedsName);
        importUtil.setRequest(request);
        Map<String, JSONObject> filedsConfig = new HashMap<>();
        // The bearUnitName column is set up as an org lookup, with fieldMath pairing the VO field
        // bearUnitId with the org record's id.
        JSONObject bearUnitNameConfig = new JSONObject();
        bearUnitNameConfig.put("org","org");
        JSONObject bearUnitNameMath = new JSONObject();
        bearUnitNameMath.put("bearUnitId","id");
        bearUnitNameConfig.put("fieldMath",bearUnitNameMath);
        filedsConfig.put("bearUnitName",bearUnitNameConfig);

        // The projectLeaderName column is set up as a user lookup, pairing projectLeaderId with id
        // and projectLeaderPhone with mobilePhone.
        JSONObject projectLeaderNameConfig = new JSONObject();
        projectLeaderNameConfig.put("user","user");
        JSONObject projectLeaderNameMath = new JSONObject();
        projectLeaderNameMath.put("projectLeaderId","id");
        projectLeaderNameMath.put("projectLeaderPhone","mobilePhone");
        projectLeaderNameConfig.put("fieldMath",projectLeaderNameMath);
        filedsConfig.put("projectLeaderName",projectLeaderNameConfig);
        importUtil.setFiledsConfig(filedsConfig);
        // The VO class and service bean are named by strings, so renaming either one breaks the
        // import at run time rather than at compile time.
        importUtil.setVoName("com.lorlalio.business.sq.keyan.vo.KeyanProjectVO");
        importUtil.setServiceName("keyanProjectService");
        //必输字段
        List<String> requiredFields = new ArrayList<>();
        // Only these five columns are required; dates, amounts, leader and status may be left
        // blank.
        requiredFields.addAll(Arrays.asList("projectName","bearUnitName","belongingSector"
                ,"projectApprovalUnit","projectLevel"));
        importUtil.setRequiredFields(requiredFields);
        //唯一字段
        List<String> uniqueneFields = new ArrayList<>();
        // projectName is the only column marked unique for the check.
        uniqueneFields.addAll(Arrays.asList("projectName"));
        importUtil.setUniqueneFields(uniqueneFields);
        // The util gets the org and employee APIs that the org and user lookups above rely on.
        importUtil.setEmployeeApi(employeeApi);
        importUtil.setiOrgApi(iOrgApi);
        JSONObject json = importUtil.importCheckData();
        return CommonResponse.success("保存或修改单据成功！", json);
    }

    /** 数据导入保存
     * @param vos 要保存的数据
     * @return
     */
    @RequestMapping(value = "/importDataSave", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> importDataSave(@RequestBody List<KeyanProjectVO> vos) {
        // One batch call asks for exactly vos.size() codes. A failed call or a count mismatch
        // throws before anything is saved. For example, 3 rows need 3 codes, and row i gets code
        // i.
        CommonResponse<List<String>> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid(), vos.size());
        if (!billCode.isSuccess() || billCode.getData().size() != vos.size()){
            throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
        }
        List<KeyanProjectEntity> entitys = new ArrayList<>();
       // Unlike saveOrUpdate, no project status or changeState is set here, so imported rows keep
       // the values the VOs carried.
       for (int i = 0; i < vos.size(); i++){
           KeyanProjectEntity entity = BeanMapper.map(vos.get(i), KeyanProjectEntity.class);
           entity.setBillCode(billCode.getData().get(i));
           entitys.add(entity);
       }
        // The batch size equals the entity count, so all rows are passed in one batch.
        service.saveOrUpdateBatch(entitys, entitys.size(),false);
        return CommonResponse.success("导入成功！");
    }

    /**
     * @description 导出Excel文档接口
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Applies the same fuzzy fields and org scope as queryList, but puts the tenant filter
        // under the key tenant_id.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("bearUnitName");
        fuzzyFields.add("belongingSector");
        fuzzyFields.add("projectApprovalUnit");
        fuzzyFields.add("projectLevel");
        fuzzyFields.add("projectLeaderName");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Overrides any paging the client sent before the unpaged queryList call.
        param.setPageIndex(1);
        param.setPageSize(-1);
        //取当前人及下级组织数据
        List<OrgVO> orgVOList = null;
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        if (org.apache.commons.lang3.StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            commonOrgIds.add(org.getId());
        });

        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("bearUnitId", new Parameter("in", commonOrgIds));
        }

        List<KeyanProjectEntity> list = service.queryList(param);
        List<KeyanProjectVO> result = new ArrayList<>();
        // A null or empty result leaves an empty list, so the template still receives the records
        // key.
        if (list != null && list.size() > 0) {
            result = BeanMapper.mapList(list, KeyanProjectVO.class);
        }
        Map<String, Object> beans = new HashMap<>();

        beans.put("records", result);
        // The export template at this path is filled from the beans map, with the rows under the
        // key records, and written to the response.
        ExcelExport.getInstance().exportWithTrans("sq/keyanProject-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refKeyanProjectData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<KeyanProjectVO>> refKeyanProjectData(@RequestParam Integer pageNumber,
                                                                     @RequestParam Integer pageSize,
                                                                     String condition,
                                                                     String searchObject,
                                                                     String searchText) {
        // Builds a fresh QueryParam from the request parameters; only four fuzzy fields are set
        // here, and pageNumber and pageSize are required.
        QueryParam param = new QueryParam();
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("bearUnitName");
        fuzzyFields.add("belongingSector");
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Adds an in filter on billState with the string "1,3", on top of the tenant filter.
        param.getParams().put("billState", new Parameter("in", "1,3"));
        //取当前人及下级组织数据
        List<OrgVO> orgVOList = null;
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        if (org.apache.commons.lang3.StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            commonOrgIds.add(org.getId());
        });

        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("bearUnitId", new Parameter("in", commonOrgIds));
        }
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject jsonObject = JSONObject.parseObject(condition);
        }
        // The paged query and VO mapping follow the same steps as queryList, including passing the
        // paging metadata through.
        IPage<KeyanProjectEntity> page = service.queryPage(param, false);
        IPage<KeyanProjectVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), KeyanProjectVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
