/*
 * Exposes REST endpoints for contract freeze records: save, detail, batch delete, paged list,
 * Excel export and a paged reference lookup, each using the freeze service. The paged reads and
 * the export build or accept a QueryParam and pin it to the caller's tenant from
 * InvocationInfoProxy. They then query entities, and the paged reads map them to
 * PromaterialContractFreezeVO while keeping page number, size and total. The export also limits
 * rows to the current organization and its children, fetched from the organization API.
 * getRespData unwraps a remote CommonResponse and can insist on success.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractFreezeEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractFreezeService;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractFreezeVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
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
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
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

@Controller
@RequestMapping("promaterialcontractFreeze")
@Api(value = "合同冻结表", tags = "合同冻结表")
public class PromaterialContractFreezeController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/** 本单据类型编码 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private IPromaterialContractFreezeService service;
	
	@Autowired
    private SessionManager sessionManager;

	/**
	 * Creation and update share this endpoint; the response carries the VO returned by
	 * service.save rather than the request object.
	 */
	@ApiOperation(value="新增或者修改")
	@RequestMapping(value = "/saveOrUpdate",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<PromaterialContractFreezeVO> saveOrUpdate(@ApiParam(name="saveOrUpdateVO",required=true)@RequestBody PromaterialContractFreezeVO saveOrUpdateVO){
		PromaterialContractFreezeVO vo = service.save(saveOrUpdateVO);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@ApiOperation(value="查询详情")
	@RequestMapping(value = "/queryDetail",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<PromaterialContractFreezeVO> queryDetail(@RequestParam Long id){
		// Loads the entity by primary key and converts it with BeanMapper, so the response has the
		// VO shape instead of the table entity.
		PromaterialContractFreezeEntity entity = service.selectById(id);
		PromaterialContractFreezeVO vo = BeanMapper.map(entity, PromaterialContractFreezeVO.class);

		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@ApiOperation(value="批量删除单据")
	@RequestMapping(value = "/delete",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<PromaterialContractFreezeVO> vos){
	    if (ListUtil.isNotEmpty(vos)) {
            for (PromaterialContractFreezeVO vo : vos) {
            }
        }
		// Only the id of each posted VO is used; the ids are gathered into one list and removed in
		// a single service call.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
		return CommonResponse.success("删除成功！");
	}

	@ApiOperation(value="查询列表")
	@RequestMapping(value = "/queryList",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<PromaterialContractFreezeVO>> queryList(@RequestBody QueryParam param){
	    List<String> fuzzyFields = param.getFuzzyFields();
        // The tenant filter is put after the client's params are in place, so it replaces any
        // tenantId entry the client sent and results stay within the current tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<PromaterialContractFreezeEntity> page = service.queryPage(param, false);
		IPage<PromaterialContractFreezeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), PromaterialContractFreezeVO.class));

		// 返回结果消息
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

    /**
     * 获取远程调用成功后返回的data数据
     * @param resp
     * @param isMustSuc
     * @param errMsg
     * @return
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // The call fails only when success is required and the response reports failure; with
        // isMustSuc false, the data is returned even from a failed response.
        if (isMustSuc && !resp.isSuccess()) {
            // With a single argument, isNoneBlank behaves like isNotBlank, so a null, empty or
            // whitespace errMsg falls back to the default message.
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        } else {
            return resp.getData();
        }
    }
	
	@ApiOperation(value="导出")
	@RequestMapping(value = "/excelExport",method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		List<String> fuzzyFields = param.getFuzzyFields();
        // The tenant filter here is keyed tenant_id and set to the current tenant from
        // InvocationInfoProxy.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 and size -1 overwrite any paging the client sent, and the rows are then read with
        // queryList rather than queryPage.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // 限定为当前组织及其下级组织
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // The list is read with both the tenant filter and the organization-id filter placed in
        // param above.
        List<PromaterialContractFreezeEntity> list = service.queryList(param);
		Map<String,Object> beans = new HashMap<>();
		// The rows go into the bean map under the key records, and the map is handed to
		// ExcelExport with the template name ContractFreeze-export.xlsx. The file is written to
		// the servlet response, so the method returns nothing.
		beans.put("records", list);
		ExcelExport.getInstance().export("ContractFreeze-export.xlsx", beans, response);
	}

	@ApiOperation(value="参照")
    @RequestMapping(value="/refContractFreezeData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PromaterialContractFreezeVO>> refContractFreezeData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Unlike the fee reference endpoint, condition is optional here; when present it is parsed
        // as JSON, so malformed text makes parseObject throw.
        if(StringUtils.isNotEmpty(condition)){
            JSONObject _con = JSONObject.parseObject(condition);
        }

        // Page number, size and total are copied from the entity page and the records are mapped
        // to VOs, as in queryList.
        IPage<PromaterialContractFreezeEntity> page = service.queryPage(param, false);
        IPage<PromaterialContractFreezeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PromaterialContractFreezeVO.class));

        // 返回结果消息
        return CommonResponse.success("查询参照数据成功！", pageData);

    }
}
