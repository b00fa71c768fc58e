/*
 * Serves HTTP endpoints for PreparationManage records: save or update, detail by id, bulk delete,
 * a paged list, an Excel export and a paged reference lookup. Each handler maps between
 * PreparationManageVO and PreparationManageEntity with BeanMapper and hands persistence and
 * querying to IPreparationManageService. The list, export and reference handlers build their
 * filters the same way. They append the same five fuzzy-search fields, add a tenant filter from
 * InvocationInfoProxy, and limit orgId to the ids iOrgApi returns as children of the caller's org.
 * Only a record without an id gets a code, which billCodeApi generates before the save.
 */
package com.lorlalio.business.market.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.market.bean.PreparationManageEntity;
import com.lorlalio.business.market.service.IPreparationManageService;
import com.lorlalio.business.market.vo.PreparationManageVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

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
 * 创建PreparationManage前端控制器<br/>
 */
@Controller
@RequestMapping("preparationManage")
public class PreparationManageController implements Serializable{

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	/**
	 * Supplies the code for new records in saveOrUpdate, keyed by BILL_CODE.
	 */
	@Autowired
	private IBillCodeApi billCodeApi;

	/**
	 * Resolves the caller's org and its children, which become the orgId "in" filter of every
	 * query handler.
	 */
	@Autowired
	private IOrgApi iOrgApi;

	//单据编码类型
	private static final String BILL_CODE = "PREPARATION_MANAGE_CODE";

	@Autowired
    private IPreparationManageService service; 
	 
    @Autowired
    private SessionManager sessionManager;
    
	/**
	 * 保存或修改PreparationManageService单据<br/>
	 * @param saveOrUpdateVO 客户端传入的VO实例
	 * @return 返回客户端Result实例，包括错误消息、成功消息和业务单据的数据(json数据结构)
	 */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<PreparationManageVO> saveOrUpdate(@RequestBody PreparationManageVO saveOrUpdateVO) {
               // The service works on the entity type, so the request VO is copied into it first.
               PreparationManageEntity entity = BeanMapper.map(saveOrUpdateVO, PreparationManageEntity.class);
        // A null or zero id marks a new record, and only a new record receives a generated code.
        // For example, id 0 gets a fresh code, while id 57 keeps whatever code the client sent.
        if (entity.getId() == null || entity.getId() == 0) {
                        // 编码生成
                        BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // The parameter carries the code-rule key, the current tenant and the whole request VO
            // for the code service to use.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request aborts with a BusinessException before anything is saved.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());
            
        }
        service.saveOrUpdate(entity,false);
        // The entity is mapped back after the save, so the response carries the generated code and
        // any other values the save set on it.
        PreparationManageVO vo = BeanMapper.map(entity, PreparationManageVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }
    
	/**
	 * 查询PreparationManageService单据详情<br/>
	 * @param id 客户端传入的信息主键
	 * @return 返回客户端Result实例，包括错误消息、成功消息和业务单据的数据(json数据结构)
	 */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PreparationManageVO> queryDetail(Long id) {
        // The entity is mapped to a VO as returned, so the response data mirrors whatever
        // selectById gave back.
        PreparationManageEntity entity = service.selectById(id);
        PreparationManageVO vo = BeanMapper.map(entity, PreparationManageVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

	/**
	 * 删除PreparationManageService单据<br/>
	 * @param vos 客户端传入的VO集合
	 * @return 返回客户端Result实例，包括错误消息和成功消息
	 */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<PreparationManageVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (PreparationManageVO vo : vos) {
            }
        }
        // The ids of every VO in the body are gathered and removed in a single service call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PreparationManageVO>> queryList(@RequestBody QueryParam param) {
        // The client's fuzzy-field list is extended in place, so the five names are added after
        // any fields the client already sent.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("code", "name", "orgName", "shortName", "pubUnitName"));
        // 租户ID
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()) );
        // 所属组织
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream()
				.map(BaseVO::getId).collect(Collectors.toList())));
        // Paging values come from the client's QueryParam, together with the tenant and org
        // filters added above.
        IPage<PreparationManageEntity> page = service.queryPage(param, false);
        // A new page copies current, size and total from the entity page, so the client gets the
        // same paging metadata over converted records.
        IPage<PreparationManageVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PreparationManageVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // The same fuzzy fields are added here, so the export matches the list screen's search
        // behaviour.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("code", "name", "orgName", "shortName", "pubUnitName"));
        // 租户ID
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()) );
        // The page index and size are overwritten after the client's values, so the export does
        // not follow the client's paging.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // 所属组织
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream()
				.map(BaseVO::getId).collect(Collectors.toList())));
        // The export works on entities directly, with no VO mapping.
        List<PreparationManageEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The export reads the rows from the bean map under the key "records".
        beans.put("records", list);
        ExcelExport.getInstance().exportWithTrans("PreparationManage-export.xlsx", beans, response);
    }

    /**
     * A reference-picker endpoint that builds its own QueryParam from GET parameters instead of a
     * JSON body.
     */
    @RequestMapping(value = "/refPreparationManageData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PreparationManageVO>> refPreparationManageData(
            @RequestParam Integer pageNumber,
            @RequestParam Integer pageSize,
            String condition,
            String searchObject,
            String searchText) {
        QueryParam param = new QueryParam();
        param.getFuzzyFields().addAll(Arrays.asList("code", "name", "orgName", "shortName", "pubUnitName"));
        // Page size and number are required request parameters; searchText and searchObject may be
        // null.
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // 租户ID
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()) );
        // 所属组织
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream()
				.map(BaseVO::getId).collect(Collectors.toList())));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        // After the query runs, this handler converts the result exactly as queryList does and
        // differs only in its success message.
        IPage<PreparationManageEntity> page = service.queryPage(param, false);
        IPage<PreparationManageVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PreparationManageVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
