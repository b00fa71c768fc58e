/*
 * Spring MVC controller for paper and report records (KeyanPapersReportsEntity), offering save or
 * update, detail, batch delete, paged list, Excel template download, two-step Excel import, Excel
 * export and a paged reference lookup. Request VOs are mapped to entities with BeanMapper, stored
 * through IKeyanPapersReportsService, and mapped back to VOs for the response. New records get a
 * bill code from IBillCodeApi under the one rule code, either singly on save or as a batch on
 * import. List and export restrict rows to the tenant and to the org units returned by IOrgApi for
 * the session's authorized orgs, or for the current org when there are none. Import is split in
 * two: importCheckData parses and validates the upload, then the client posts the checked VOs to
 * importDataSave.
 */
package com.lorlalio.business.sq.keyan.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.sq.keyan.bean.KeyanPapersReportsEntity;
import com.lorlalio.business.sq.keyan.service.IKeyanPapersReportsService;
import com.lorlalio.business.sq.keyan.vo.KeyanPapersReportsVO;
import com.lorlalio.business.util.ImportCommonUtil;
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
 * @ClassName KeyanPapersReports
 * @Desscription 论文、报告
 */
@Controller
@RequestMapping("sq/keyan/papersReports")
public class KeyanPapersReportsController implements Serializable {


    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code shared by saveOrUpdate and importDataSave, so single saves and imports draw codes
     * under the same rule.
     */
    private static final String BILL_CODE = "zydxKeyanPapersReports";

    @Autowired
    private IKeyanPapersReportsService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * An id that is null or 0 marks a new record and only then is a bill code generated; an
     * existing record keeps whatever billCode the VO carries. If code generation fails, a
     * BusinessException is thrown before anything is stored.
     */
    @RequestMapping(value="/saveOrUpdate",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<KeyanPapersReportsVO> saveOrUpdate(@RequestBody KeyanPapersReportsVO saveOrUpdateVO){
        KeyanPapersReportsEntity entity = BeanMapper.map(saveOrUpdateVO,KeyanPapersReportsEntity.class);
        if(entity.getId()==null || entity.getId() == 0){
            //保存生成编码 规则代码 zydxKeyanPapersReports
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if(!billCode.isSuccess()){
                throw new  BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }else{
                entity.setBillCode(billCode.getData());
            }
        }
        service.saveOrUpdate(entity,false);
        // Mapped from the entity after saving, so the response includes the bill code set here.
        KeyanPapersReportsVO vo = BeanMapper.map(entity,KeyanPapersReportsVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value="/queryDetail",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<KeyanPapersReportsVO> queryDetail(Long id){
        KeyanPapersReportsEntity entity = service.selectById(id);
        KeyanPapersReportsVO vo = BeanMapper.map(entity,KeyanPapersReportsVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value="/delete",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<KeyanPapersReportsVO> vos){
        // Only the id of each posted VO is read, and all ids go to removeByIds in one call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value="/queryList",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<KeyanPapersReportsVO>> queryList(@RequestBody QueryParam param){
        // The fixed fuzzy-match fields are appended to the client's list, so that list must be
        // non-null and mutable; a field the client already sent appears twice.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("unitName");
        fuzzyFields.add("papersName");
        fuzzyFields.add("publicationCategory");
        fuzzyFields.add("publishJournal");
        fuzzyFields.add("issn");
        fuzzyFields.add("cn");
        fuzzyFields.add("period");
        fuzzyFields.add("searchCategory");
        fuzzyFields.add("influenceFactors");
        fuzzyFields.add("author");


        // Tenant filter so a query never crosses tenants, whatever the client sends.
        param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));

        //获取组织机构数据权限
        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is a comma-separated id string: "3,7" becomes [3, 7]. A token that is not a
        // plain long, such as " 7", makes Long.parseLong throw.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;

        if(StringUtils.isNotBlank(authOrgIds)){
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        }else {
            //通过机构id获取所有的下级组织信息
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }

        // When the org lookup returns no units, no unitId filter is added and the query is limited
        // by tenant alone.
        List<Long> commonOrgIds = new ArrayList<>();
        orgVOList.stream().forEach(org->commonOrgIds.add(org.getId()));
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            String in = "in";
            param.getParams().put("unitId", new Parameter(in, commonOrgIds));
        }


        IPage<KeyanPapersReportsEntity> page = service.queryPage(param, false);
        // A new Page copies current, size and total from the entity page, and the records are then
        // replaced by their VO mappings, because the entity page cannot be returned as a VO page
        // directly.
        IPage<KeyanPapersReportsVO> pageData = (IPage<KeyanPapersReportsVO>)new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), KeyanPapersReportsVO.class));
        return CommonResponse.success("查询列表数据成功！",pageData);
    }

    /**
     * Unwraps an RPC response. With isMustSuc true, a failed response throws BusinessException
     * with errMsg, or a generic message if errMsg is blank. With isMustSuc false, data is returned
     * even on failure. Callers cast the untyped result.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * Streams the import template to the response, offered under the display name given, after
     * initialize prepares the response.
     */
    @RequestMapping(value="/downTemplateUrl")
    @ResponseBody
    public void downloadUnitPrice(HttpServletRequest request,HttpServletResponse response){
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request,"sq/keyanPapersReports-import.xlsx","论文、报告模板");
    }

    /**
     * Parses and checks an uploaded sheet without saving it. The resulting JSON is returned for
     * the client to review before calling importDataSave.
     */
    @RequestMapping(value="/importCheckData",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> importCheckData(HttpServletRequest request,HttpServletResponse response){
        ImportCommonUtil importUtil = new ImportCommonUtil();
        importUtil.setDataStartLine(2);
        //制定字段列表（序号对应excel的列序号，从零开始，列配置
        LinkedList<String> fileds = new LinkedList<>();
        // Position in this list is the Excel column index starting at 0, so column 0 is unitName
        // and column 16 is remarks. Both lists hold 17 entries and must stay aligned by index with
        // filedsName below.
        fileds.addAll(Arrays.asList("unitName", "papersName","publicationCategory","publicationTime","countryInOut","publishJournal","issn","cn","period","page","searchCategory",
                "influenceFactors","author","authorRank","firstAuthorAffiliation","communicationAuthorAffiliation","remarks"));
        importUtil.setFileds(fileds);

        LinkedList<String> filedsName = new LinkedList<>();
        filedsName.addAll(Arrays.asList("所属单位", "论文名称", "所发表刊物类别", "发表时间", "国内/外", "发表期刊（会刊）", "ISSN", "CN", "卷（期）", "页", "检索类别",
                "影响因子", "作者", "本单位作者位次", "第一作者单位", "通讯作者单位","备注"));
        importUtil.setFiledsName(filedsName);


        // 获取前端所传递过来的文件
        importUtil.setRequest(request);
        //配置特殊得属性值
        Map<String, JSONObject> filedsConfig = new HashMap<>();
        // unitName is the only column given special config. It is marked with "org" and maps the
        // target field unitId to the source key "id". The org API is handed to the util further
        // down.
        JSONObject unitNameConfig = new JSONObject();
        unitNameConfig.put("org", "org");
        JSONObject unitNameMath = new JSONObject();
        unitNameMath.put("unitId", "id");
        unitNameConfig.put("fieldMath",unitNameMath);
        filedsConfig.put("unitName",unitNameConfig);
        importUtil.setFiledsConfig(filedsConfig);

        // 除特殊得字段，其它默认存值
        // 需要进行序列化的处理的vo全类名
        importUtil.setVoName("com.lorlalio.business.sq.keyan.vo.KeyanPapersReportsVO");
        // The service is passed by name, not by reference.
        importUtil.setServiceName("keyanPapersReportsService");
        // 必填的字段
        List<String> requiredFields = new ArrayList<>();
        // Seven columns must be present in every row.
        requiredFields.addAll(Arrays.asList("unitName", "papersName","publicationCategory","publicationTime","countryInOut","publishJournal","author"));
        importUtil.setRequiredFields(requiredFields);
        List<String> uniqueneFields = new ArrayList<>();
        // papersName is the only field checked for uniqueness.
        uniqueneFields.addAll(Arrays.asList("papersName"));
        importUtil.setUniqueneFields(uniqueneFields);

        importUtil.setiOrgApi(iOrgApi);

        JSONObject json = importUtil.importCheckData();
        return CommonResponse.success("保存或修改单据成功！", json);
    }

    @RequestMapping(value="/importDataSave",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> importDataSave(@RequestBody List<KeyanPapersReportsVO> vos){
        // Requests one code per VO in a single call. The import proceeds only if the call succeeds
        // and returns exactly vos.size() codes. Code i goes to VO i, so 3 VOs take codes 0, 1 and
        // 2 in order. Unlike saveOrUpdate, every VO gets a fresh code whatever its id.
        CommonResponse<List<String>> billCode =  billCodeApi.getCodeBatchByRuleCode(BILL_CODE,InvocationInfoProxy.getTenantid(),vos.size());
        if(billCode.isSuccess() && billCode.getData().size()==vos.size()){
            List<KeyanPapersReportsEntity>  entitys = new ArrayList<>();
            for (int i =0; i < vos.size(); i++) {
                KeyanPapersReportsEntity entity =  BeanMapper.map(vos.get(i),KeyanPapersReportsEntity.class);
                entity.setBillCode(billCode.getData().get(i));
                entitys.add(entity);
            }
            // All entities are written in one batch whose batch size equals the list size.
            service.saveOrUpdateBatch(entitys,entitys.size(),false);
        }else{
            throw new  BusinessException("网络异常， 编码生成失败， 请稍后再试");
        }
        return CommonResponse.success("导入成功！");
    }

    @RequestMapping(value="/excelExport",method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param,HttpServletResponse response){
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("unitName");
        fuzzyFields.add("papersName");
        fuzzyFields.add("publicationCategory");
        fuzzyFields.add("publishJournal");
        fuzzyFields.add("issn");
        fuzzyFields.add("cn");
        fuzzyFields.add("period");
        fuzzyFields.add("searchCategory");
        fuzzyFields.add("influenceFactors");
        fuzzyFields.add("author");

        // Here the tenant filter key is tenant_id, while queryList uses tenantId.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 is set before the full list query, since export takes every matching
        // row rather than one page.
        param.setPageIndex(1);
        param.setPageSize(-1);

        //获取组织机构数据权限
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;

        if(StringUtils.isNotBlank(authOrgIds)){
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        }else {
            //通过机构id获取所有的下级组织信息
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }

        List<Long> commonOrgIds = new ArrayList<>();
        orgVOList.stream().forEach(org->commonOrgIds.add(org.getId()));
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            String in = "in";
            param.getParams().put("unitId", new Parameter(in, commonOrgIds));
        }

        List<KeyanPapersReportsEntity> list = service.queryList(param);
        List<KeyanPapersReportsVO> result = new ArrayList<>();
        // A null or empty result leaves an empty list, so the template always receives a list
        // under records.
        if(list != null && list.size() > 0){
            result = BeanMapper.mapList(list,KeyanPapersReportsVO.class);
        }
        Map<String,Object> beans = new HashMap<>();
        beans.put("records",result);
        // Rows are given to the export template under the key records.
        ExcelExport.getInstance().exportWithTrans("sq/keyanPapersReports-export.xlsx",beans,response);
    }

    @RequestMapping(value="/refKeyanPapersReportsData",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<KeyanPapersReportsVO>> refKeyanPapersReportsData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        QueryParam param = new QueryParam();
        //设置分页
        param.setPageSize(pageSize);
        //设置页码
        param.setPageIndex(pageNumber);
        //设置模糊查询
        param.setSearchText(searchText);

        param.setSearchObject(searchObject);

        param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));

        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }

        IPage<KeyanPapersReportsEntity> page = service.queryPage(param, false);
        IPage<KeyanPapersReportsVO> pageData = (IPage<KeyanPapersReportsVO>)new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), KeyanPapersReportsVO.class));
        return CommonResponse.success("查询参照数据成功！",pageData);
    }
}
