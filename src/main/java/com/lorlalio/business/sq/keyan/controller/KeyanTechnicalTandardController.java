/*
 * Spring MVC endpoints for technical standard records: save or update with bill code generation,
 * detail lookup, delete, paged list, template download, two-step Excel import, Excel export and a
 * paged reference lookup. Each handler maps between KeyanTechnicalTandardVO and
 * KeyanTechnicalTandardEntity with BeanMapper and hands persistence and querying to the injected
 * service. The list and export handlers share the same filter steps: extra fuzzy fields, a tenant
 * filter, and a unitId filter built from organisation children fetched through getRespData. Import
 * runs as importCheckData, which validates the uploaded sheet, and then importDataSave, which
 * persists the rows with a batch of bill codes.
 */
package com.lorlalio.business.sq.keyan.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.keyan.bean.KeyanTechnicalTandardEntity;
import com.lorlalio.business.sq.keyan.service.IKeyanTechnicalTandardService;
import com.lorlalio.business.sq.keyan.vo.KeyanTechnicalTandardVO;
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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("sq/keyan/technicalTandard")
public class KeyanTechnicalTandardController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code used both for single code generation in saveOrUpdate and for batch codes in
     * importDataSave, so both paths draw codes from the same rule.
     */
    private static final String BILL_CODE = "zydxKeyanTechnicalTandard";//单据编码
    @Autowired
    private IKeyanTechnicalTandardService service;
    @Autowired
    private SessionManager sessionManager;

	@PostMapping(value = "/saveOrUpdate")
	@ResponseBody
	public CommonResponse<KeyanTechnicalTandardVO> saveOrUpdate(@RequestBody KeyanTechnicalTandardVO saveOrUpdateVO){
		// An id of null or 0 marks a new record; only new records get a bill code, while updates
		// keep whatever billCode arrived in the VO (for example, id 15 makes no bill code call).
		KeyanTechnicalTandardEntity entity = BeanMapper.map(saveOrUpdateVO, KeyanTechnicalTandardEntity.class);
		if(entity.getId() == null || entity.getId() == 0){
			//生成单据编码
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// Throwing here stops the save, so a new record is never written without a code.
			if (!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}
		service.saveOrUpdate(entity, false);
		// Mapping the saved entity back lets the response carry the generated bill code.
		KeyanTechnicalTandardVO vo = BeanMapper.map(entity, KeyanTechnicalTandardVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@GetMapping(value = "/queryDetail")
	@ResponseBody
	public CommonResponse<KeyanTechnicalTandardVO> queryDetail(Long id){
		// The entity is mapped as returned, with no null check in this method.
		KeyanTechnicalTandardEntity entity = service.selectById(id);
		KeyanTechnicalTandardVO vo = BeanMapper.map(entity, KeyanTechnicalTandardVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@PostMapping(value = "/delete")
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<KeyanTechnicalTandardVO> vos){
        // Only the id of each posted VO is read; every other field is ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
	}

	@PostMapping(value = "/queryList")
	@ResponseBody
	public CommonResponse<IPage<KeyanTechnicalTandardVO>> queryList(@RequestBody QueryParam param){
		// Fields are appended in place, so the list from the request must be non-null and mutable;
		// client-supplied fuzzy fields stay and seven more are added.
		List<String> fuzzyFields = param.getFuzzyFields();
        //增加模糊查询字段
        fuzzyFields.add("billCode");
        fuzzyFields.add("unitName");
        fuzzyFields.add("tandardNo");
        fuzzyFields.add("tandardName");
        fuzzyFields.add("tandardCategory");
        fuzzyFields.add("participateForm");
        fuzzyFields.add("publishUnit");
		// Map.put replaces any tenantId filter sent by the client with the session tenant.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // With authOrgIds such as "3,7" the children of orgs 3 and 7 are fetched; without it, the
        // children of the current org. An entry that is not a plain number, such as "3, 7" with a
        // space, makes parseLong throw NumberFormatException.
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) this.getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) this.getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> commonOrgIds.add(org.getId()));
        // When no child orgs come back, no unitId filter is added and the query is limited only by
        // tenant and client parameters.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("unitId", new Parameter("in", commonOrgIds));
        }
		IPage<KeyanTechnicalTandardEntity> page = service.queryPage(param, false); 
		// A new VO page keeps the entity page's current, size and total so paging metadata
		// survives the record conversion.
		IPage<KeyanTechnicalTandardVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), KeyanTechnicalTandardVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

    /**
     * Throws only when success is required and the call failed, using errMsg unless it is blank;
     * otherwise returns the data as is, which callers here cast to List<OrgVO>.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
    * 下载模板
    */
    @RequestMapping("/downTemplateUrl")
    @ResponseBody
    public void downloadUnitPrice(HttpServletRequest request, HttpServletResponse response) {
        // The response is prepared first, then the template at the given path is sent under the
        // given download name.
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request,"sq/keyanTechnicalTandard-import.xlsx","技术标准模板");
    }
    /**
     * 导入校验
     */
    @RequestMapping(value = "/importCheckData", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> importCheckData(HttpServletRequest request, HttpServletResponse response){
        ImportCommonUtil importUtil = new ImportCommonUtil();
        importUtil.setDataStartLine(2);
        LinkedList<String> fileds = new LinkedList<>();
        fileds.addAll(Arrays.asList("unitName","tandardNo","tandardName","tandardCategory","participateForm","publishUnit","publishTime","implementationTime","managementDepartment","generalSystemDrafter","generalSystemUnitName","remarks"));
        importUtil.setFileds(fileds);
        LinkedList<String> filedsName = new LinkedList<>();
        filedsName.addAll(Arrays.asList("所属单位","标准号","标准名称","标准类别","参与形式","发布单位","发布时间","实施时间","标准归口管理部门","总局系统参编起草人员","总局系统参编单位名称","备注"));
        importUtil.setFiledsName(filedsName);
        importUtil.setRequest(request);
        // Only unitName gets extra config: an "org" entry plus a fieldMath map from unitId to id,
        // used together with the iOrgApi passed in below.
        Map<String, JSONObject> filedsConfig = new HashMap<>();
        JSONObject unitNameConfig = new JSONObject();
        unitNameConfig.put("org","org");
        JSONObject unitNameMath = new JSONObject();
        unitNameMath.put("unitId","id");
        unitNameConfig.put("fieldMath",unitNameMath);
        filedsConfig.put("unitName",unitNameConfig);
        importUtil.setFiledsConfig(filedsConfig);

        // VO class and service bean are given by name as strings, so renaming either class or bean
        // also requires changing these strings.
        importUtil.setVoName("com.lorlalio.business.sq.keyan.vo.KeyanTechnicalTandardVO");
        importUtil.setServiceName("keyanTechnicalTandardService");
        //必填字段配置
        List<String> requiredFields = new ArrayList<>();
        // The first ten of the twelve columns are required; generalSystemUnitName and remarks may
        // be empty.
        requiredFields.addAll(Arrays.asList("unitName","tandardNo","tandardName","tandardCategory","participateForm","publishUnit","publishTime","implementationTime","managementDepartment","generalSystemDrafter"));
        importUtil.setRequiredFields(requiredFields);
        importUtil.setiOrgApi(iOrgApi);
        // The check result JSON is returned as it comes from the util, wrapped in a success
        // response.
        JSONObject json = importUtil.importCheckData();
        return CommonResponse.success("保存或修改单据成功！",json);
    }
    /**
     * 保存导入数据
     */
    @RequestMapping(value = "/importDataSave", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> importDataSave(@RequestBody List<KeyanTechnicalTandardVO> vos){
        // One call requests exactly vos.size() codes; saving proceeds only if the call succeeds
        // and the count matches, so for 3 rows code i goes to row i, and a short list aborts the
        // whole import.
        CommonResponse<List<String>> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE,InvocationInfoProxy.getTenantid(),vos.size());
        if(billCode.isSuccess() && billCode.getData().size() == vos.size()){
            List<KeyanTechnicalTandardEntity> entitys = new ArrayList<>();
            for (int i = 0; i < vos.size(); i++) {
                KeyanTechnicalTandardEntity entity = BeanMapper.map(vos.get(i),KeyanTechnicalTandardEntity.class);
                entity.setBillCode(billCode.getData().get(i));
                entitys.add(entity);
            }
            // The batch size equals the list size, so all rows go to the service in a single
            // batch.
            service.saveOrUpdateBatch(entitys,entitys.size(),false);
            return CommonResponse.success("导入成功！");
        }else{
            throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
        }
    }

    @PostMapping(value = "/excelExport")
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param,HttpServletResponse response){
        // Export applies the same fuzzy fields and org scoping as queryList, so its rows follow
        // the list view's filters.
        List<String> fuzzyFields = param.getFuzzyFields();
        //增加模糊查询字段
        fuzzyFields.add("billCode");
        fuzzyFields.add("unitName");
        fuzzyFields.add("tandardNo");
        fuzzyFields.add("tandardName");
        fuzzyFields.add("tandardCategory");
        fuzzyFields.add("participateForm");
        fuzzyFields.add("publishUnit");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Paging values sent by the client are overwritten before the query.
        param.setPageIndex(1);
        param.setPageSize(-1);
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) this.getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) this.getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> commonOrgIds.add(org.getId()));
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("unitId", new Parameter("in", commonOrgIds));
        }
        List<KeyanTechnicalTandardEntity> list = service.queryList(param);
        List<KeyanTechnicalTandardVO> result = new ArrayList<>();
        // A null or empty result leaves records as an empty list rather than null.
        if(list != null && list.size() >0){
            result = BeanMapper.mapList(list,KeyanTechnicalTandardVO.class);
        }
        Map<String,Object> beans = new HashMap<>();
        beans.put("records",result);
        // The export template reads the rows under the "records" key.
        ExcelExport.getInstance().exportWithTrans("sq/keyanTechnicalTandard-export.xlsx", beans, response);
    }

    /**
     * 参照科研技术标准
     */
    @GetMapping(value = "/refKeyanTechnicalTandardData")
    @ResponseBody
    public CommonResponse<IPage<KeyanTechnicalTandardVO>> refKeyanTechnicalTandardData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                       String condition, String searchObject, String searchText) {
        // The reference lookup builds its own QueryParam from request parameters and filters by
        // tenant only, with no organisation scoping.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // 账号租户隔离
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // 解析前端传递过来的查询条件
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }

        // Same page conversion as queryList, keeping current, size and total.
        IPage<KeyanTechnicalTandardEntity> page = service.queryPage(param, false);
        IPage<KeyanTechnicalTandardVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), KeyanTechnicalTandardVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
