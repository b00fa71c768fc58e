/*
 * Serves the "otherTalk" HTTP endpoints for negotiation records: saving, publishing, extending the
 * deadline, the next-step and renegotiation actions, checking whether supplier quotes are
 * complete, deleting, listing, exporting and picking. Most action endpoints take an id or a VO,
 * call one IOtherTalkService method and wrap its VO in CommonResponse, leaving the state changes
 * to the service. queryList, excelExport and refOtherTalkData build a QueryParam and convert the
 * entities themselves. The list and export endpoints limit rows to the caller's tenant and the
 * child organizations of the caller's org, both read from InvocationInfoProxy. The reference
 * endpoint filters by tenant only.
 */
package com.lorlalio.business.tender.other.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.other.bean.OtherTalkEntity;
import com.lorlalio.business.tender.other.service.IOtherTalkService;
import com.lorlalio.business.tender.other.vo.OtherTalkDetailVO;
import com.lorlalio.business.tender.other.vo.OtherTalkVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 洽商谈判主表控制器节点
 **/
@Controller
@RequestMapping("otherTalk")
@Api(value = "洽商谈判主表",tags = "洽商谈判主表")
public class OtherTalkController implements Serializable {

	private static final long serialVersionUID = 1L;

	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;

	private static final String BILL_CODE = "invite-talk-code";
	@Autowired
	private IOtherTalkService service;

	@ApiOperation("新增或者修改")
	@RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<OtherTalkVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", value = "", required = true)@RequestBody OtherTalkVO saveorUpdateVO){
		// The service takes and returns VOs directly, so no BeanMapper step happens here, and the
		// reply is whatever VO the service builds.
		OtherTalkVO otherTalkVO = service.saveOrUpdates(saveorUpdateVO);
		return CommonResponse.success("保存或修改单据成功！", otherTalkVO);
	}

	@ApiOperation("发布接口")
	@RequestMapping(value = "/publishTalk", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<OtherTalkVO> publishTalk(@RequestParam Long id){
		// Publishing is triggered by a GET with only the record id, and the VO the service returns
		// is sent back.
		return CommonResponse.success("发布成功！", service.publishTalk(id));
	}


	@ApiOperation("延长截止时间接口")
	@RequestMapping(value = "/extendTalk", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<OtherTalkVO> extendTalk(@RequestBody OtherTalkDetailVO otherDocumentRecordVO){
		// The body is an OtherTalkDetailVO, not the main OtherTalkVO, and the service decides
		// which record and deadline it changes.
		return CommonResponse.success("延长截止时间成功！", service.extendTalk(otherDocumentRecordVO));
	}

	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<OtherTalkVO> queryDetail(@RequestParam Long id){
		OtherTalkVO vo = service.queryDetail(id);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@ApiOperation("其他单据点击下一步接口")
	@RequestMapping(value = "/saveTalk", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<OtherTalkVO> saveTalk(@RequestParam Long documentId){
		// This step is keyed by documentId rather than by a talk id, and the service produces the
		// talk VO from it.
		return CommonResponse.success("保存成功！", service.saveTalk(documentId));
	}

	@ApiOperation("再次洽商")
	@RequestMapping(value = "/againSaveTalk", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<OtherTalkVO> againSaveTalk(@RequestParam Long id){
		// Renegotiation starts from an existing talk id, and the VO the service returns is sent
		// back.
		return CommonResponse.success("保存成功！", service.againSaveTalk(id));
	}

	@ApiOperation("下一步补充数据接口")
	@RequestMapping(value = "/replenishSell", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<OtherTalkVO> replenishSell(@RequestParam Long id){
		// The next-step data fill is keyed by talk id, and the VO the service returns is sent
		// back.
		return CommonResponse.success("保存成功！", service.replenishSell(id));
	}

	@ApiOperation("获取供应商报价是否报全")
	@RequestMapping(value = "/getSellFull", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<Boolean> getSellFull(@RequestParam Long id){
		// The Boolean from the service is wrapped as the data, and the message text is the same
		// one the save endpoints use.
		return CommonResponse.success("保存成功！", service.getSellFull(id));
	}

	@ApiOperation("批量删除单据")
	@RequestMapping(value="/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<OtherTalkVO> vos){
		// Only the ids of the posted VOs are used. An empty list passes an empty id list, and a
		// null body makes stream() throw.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@ApiOperation(value = "多个供应商详情查询")
	@RequestMapping(value = "/querySupplierList", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<Map<String, Object>> querySupplierList(Long talkId){
		// talkId has no @RequestParam, so Spring treats it as an optional request parameter and
		// passes null to the service when it is missing.
		return CommonResponse.success("查询成功！", service.querySupplierList(talkId));
	}


	@ApiOperation("查询列表")
	@RequestMapping(value="/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<OtherTalkVO>> queryList(@RequestBody QueryParam param){
		param.getFuzzyFields();
		// put replaces any tenantId entry the client sent with the tenant from the invocation
		// context.
		param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The org filter is an "in" over the ids of the caller's child organizations as returned
		// by IOrgApi.
		param.getParams().put("orgId",new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		IPage<OtherTalkEntity> page = service.queryPage(param,false);
		// Paging metadata is copied from the entity page so that only the records are converted to
		// VOs.
		IPage<OtherTalkVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(),OtherTalkVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	@ApiOperation("导出")
	@RequestMapping(value="/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		param.getFuzzyFields();
		// The tenant filter is stored under the key "tenant_id" with an equality match.
		param.getParams().put("tenant_id",new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page index 1 and size -1 replace the client's paging values before the query runs.
		param.setPageIndex(1);
		param.setPageSize(-1);
		param.getParams().put("orgId",new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<OtherTalkEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The entities go to the export template under the key "records".
		beans.put("records", list);
		ExcelExport.getInstance().export("OtherTalk-export.xlsx", beans, response);
	}

	@ApiOperation("参照")
	@RequestMapping(value = "/refOtherTalkData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<OtherTalkVO>> refOtherTalkData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		// pageNumber and pageSize are required; condition, searchObject and searchText may be
		// absent and then stay null.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		// Only the tenant filter is applied; no org restriction is added here.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// A null or empty condition skips parsing, and malformed JSON makes parseObject throw
		// before the query runs.
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		IPage<OtherTalkEntity> page = service.queryPage(param, false);
		IPage<OtherTalkVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), OtherTalkVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
