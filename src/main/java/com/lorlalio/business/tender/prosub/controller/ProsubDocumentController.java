/*
 * Spring MVC controller that exposes the HTTP endpoints for tender and competitive-negotiation
 * documents. Its operations cover saving, publishing, bid opening, deadline extension, supplier
 * quote pushes, scheme-detail lookups, and list, export and reference queries. Most handlers pass
 * their input to IProsubDocumentService and wrap the result in a CommonResponse. querySupplierId
 * and getIsPush instead read the supplier, talk and check tables themselves through their own
 * services. The list and export queries are limited to the caller's tenant and organisation, which
 * are read from InvocationInfoProxy. The reference query is limited by tenant only.
 */
package com.lorlalio.business.tender.prosub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.prosub.bean.ProsubDocumentEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubDocumentSupplierEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubTalkEntity;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentService;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentSupplierService;
import com.lorlalio.business.tender.prosub.service.IProsubTalkService;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentRecordVO;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentSellVO;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentSupplierSellVO;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentSupplierVO;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentVO;
import com.lorlalio.business.tender.stuff.bean.StuffCheckEntity;
import com.lorlalio.business.tender.stuff.service.IStuffCheckService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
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
import org.springframework.web.multipart.MultipartFile;

/**
 * 竞争性谈判/招标文件主表控制类
 */
@Controller
@RequestMapping("prosubDocument")
@Api(value = "招标文件主表", tags = "招标文件主表")
public class ProsubDocumentController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Used only by saveManyDocument, which asks it for a code under the BILL_CODE rule for the
	 * current tenant.
	 */
	@Autowired
	private IBillCodeApi billCodeApi;

	/**
	 * Used by queryList and excelExport to turn the caller's organisation into the list of child
	 * organisation ids that the results are filtered on.
	 */
	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * 票据编码
	 */
	private static final String BILL_CODE = "invite-document-code";

	/**
	 * Main document service; most endpoints delegate to it and return its result.
	 */
	@Autowired
	private IProsubDocumentService service;

	/**
	 * Used by querySupplierId to turn a talk id into the document id (the talk's billId).
	 */
	@Autowired
	private IProsubTalkService talkService;

	/**
	 * Holds the supplier rows linked to a document; querySupplierId filters them by supplier_id
	 * and document_id.
	 */
	@Autowired
	private IProsubDocumentSupplierService documentSupplierService;

	/**
	 * Check records that getIsPush filters by phone and document to find a supplier's taxpayer
	 * identifier.
	 */
	@Autowired
	private IStuffCheckService checkService;

	@ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ProsubDocumentVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true)
														 @RequestBody ProsubDocumentVO saveorUpdateVO){
		// Create and update both go through this one service call; the saved VO it returns is sent
		// back to the client.
		ProsubDocumentVO subDocumentVO = service.saveOrUpdate(saveorUpdateVO);
		return CommonResponse.success("保存或修改单据成功！",subDocumentVO);
	}

	@ApiOperation(value = "供方推送报价信息接口")
	@RequestMapping(value = "/supplierPushSell", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<Boolean> supplierPushSell(HttpServletRequest request,@RequestParam(value="file", required=false)  MultipartFile file){
		// The raw request is handed to the service, so it reads the quote fields itself; the file
		// part is optional and may be null.
		Boolean b = service.supplierPushSell(request, file);
		return CommonResponse.success("推送报价信息成功！",b);
	}

	@ApiOperation(value = "发布接口")
	@RequestMapping(value = "/publishDocument", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ProsubDocumentVO> publishDocument(@RequestParam("id") Long id) throws Exception {
		// Any exception from publishing propagates out of the handler instead of being wrapped in
		// an error response.
		return CommonResponse.success("发布成功！",service.publishDocument(id));
	}

	@ApiOperation(value = "答疑附件上传同步供方新增接口")
	@RequestMapping(value = "/uploadById", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> uploadById(@RequestParam("attachId") Long attachId, @RequestParam("inviteId") Long inviteId) throws Exception {
		// Both ids are required query parameters; the service's string result becomes the response
		// data.
		return CommonResponse.success("同步成功！",service.uploadById(attachId,inviteId));
	}

	@ApiOperation(value = "答疑附件删除同步供方接口")
	@RequestMapping(value = "/deleteFileById", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> deleteFileById(@RequestBody ProsubDocumentVO subDocumentVO) throws Exception {
		// Only sourceId and fileNames are read from the request body; its other fields are
		// ignored.
		return CommonResponse.success("删除成功！",service.deleteFileById(subDocumentVO.getSourceId(),subDocumentVO.getFileNames()));
	}

	@ApiOperation(value = "竞争性谈判等发布接口")
	@RequestMapping(value = "/publishManyDocument", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ProsubDocumentVO> publish4Document(@RequestParam("id") Long id) throws InvocationTargetException, IllegalAccessException {
		// Mapped to /publishManyDocument; the Java method name differs from the path, so clients
		// must use the path.
		return CommonResponse.success("发布成功！",service.publishManyDocument(id));
	}

	@ApiOperation(value = "根据供应商主键和方案主键查询详情接口")
	@RequestMapping(value = "/getSchemeDetail", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<ProsubDocumentSellVO>> getSchemeDetail(@RequestBody ProsubDocumentSellVO subDocumentSellVO){
		// The body supplies the supplier and scheme keys, and the service may return several
		// matching rows.
		List<ProsubDocumentSellVO> list = service.getSchemeDetail(subDocumentSellVO);
		return CommonResponse.success("查询成功！",list);
	}

	@ApiOperation(value = "开标接口")
	@RequestMapping(value = "/bidDocument", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ProsubDocumentVO> bidDocument(@RequestParam("id") Long id){
		ProsubDocumentVO s = service.bidDocument(id);
		return CommonResponse.success("开标成功！",s);
	}

	@ApiOperation(value = "延长截止时间接口")
	@RequestMapping(value = "/extendDocument", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ProsubDocumentVO> extendDocument(@RequestBody ProsubDocumentRecordVO subDocumentRecordVO){
		// The record VO in the body carries the new deadline data; the updated document VO is
		// returned.
		return CommonResponse.success("延长截止时间！",service.extendDocument(subDocumentRecordVO));
	}

	@ApiOperation(value = "剔除供应商")
	@RequestMapping(value = "/delSupplier", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse delSupplier(@RequestParam("id") Long id){
		// The service builds the whole response, so it decides between success and error for this
		// endpoint.
		return service.delSupplier(id);
	}

	@ApiOperation(value = "查询供应商方案详情接口")
	@RequestMapping(value = "/getSupplierSchemeDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ProsubDocumentSupplierSellVO> getSupplierSchemeDetail(Long supplierDetailId,Long documentId){
		// These parameters have no @RequestParam, so they bind from the query string as optional
		// and may arrive as null.
		ProsubDocumentSupplierSellVO subDocumentSupplierSellVO = service.getSupplierSchemeDetail(supplierDetailId,documentId);
		return CommonResponse.success("开标成功！",subDocumentSupplierSellVO);
	}

	@ApiOperation(value = "定标中查询供应商方案详情接口")
	@RequestMapping(value = "/getSupplierSchemeDetailDb", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ProsubDocumentSupplierSellVO> getSupplierSchemeDetailDb(Long schemeId,Long documentId){
		// Same binding as the endpoint above, but it is keyed by scheme id instead of supplier
		// detail id.
		ProsubDocumentSupplierSellVO subDocumentSupplierSellVO = service.getSupplierSchemeDetailDb(schemeId,documentId);
		return CommonResponse.success("开标成功！",subDocumentSupplierSellVO);
	}

	@ApiOperation(value = "洽商谈判查询供应商方案详情接口")
	@RequestMapping(value = "/getSupplierSchemeDetailTalk", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ProsubDocumentSupplierSellVO> getSupplierSchemeDetailTalk(Long supplierDetailId,Long talkId){
		// Looks up a supplier's scheme within a negotiation round identified by talkId rather than
		// by document id.
		ProsubDocumentSupplierSellVO subDocumentSupplierSellVO = service.getSupplierSchemeDetailTalk(supplierDetailId,talkId);
		return CommonResponse.success("开标成功！",subDocumentSupplierSellVO);
	}

	@ApiOperation(value = "洽商谈判供应商方案详情接口(多轮显示)")
	@RequestMapping(value = "/getSupplierSchemeTalkDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ProsubDocumentSupplierSellVO> getSupplierSchemeTalkDetail(Long supplierDetailId,Long talkId){
		// Returns the multi-round view for the same supplier detail id and talk id pair as the
		// previous endpoint.
		ProsubDocumentSupplierSellVO subDocumentSupplierSellVO = service.getSupplierSchemeTalkDetail(supplierDetailId,talkId);
		return CommonResponse.success("开标成功！",subDocumentSupplierSellVO);
	}

	@ApiOperation(value = "招标公告下一步接口")
	@RequestMapping(value = "/saveDocument", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ProsubDocumentVO> saveDocument(@RequestParam("noticeId") Long noticeId){
		// Builds or updates a document from the given notice id and returns the resulting VO.
		ProsubDocumentVO subDocumentVO = service.saveDocument(noticeId);
		return CommonResponse.success("保存或修改单据成功！",subDocumentVO);
	}

	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ProsubDocumentVO> queryDetail(@RequestParam("id") Long id){
		ProsubDocumentVO vo = service.queryDetail(id);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<ProsubDocumentVO> vos){
		// Only the id of each VO is used for the batch removal; every other field in the body is
		// ignored.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<ProsubDocumentVO>> queryList(@RequestBody QueryParam param){
		param.getFuzzyFields();
		// Restricts results to the tenant in the current invocation context, using equality on
		// tenantId.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Adds an "in" filter on orgId over the ids that IOrgApi returns as children of the
		// caller's organisation.
		param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		IPage<ProsubDocumentEntity> page = service.queryPage(param,false);
		// The page is rebuilt with the same current page, size and total, so only the record type
		// changes from entity to VO.
		IPage<ProsubDocumentVO> pageData = new Page(page.getCurrent(),page.getSize(),page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(),ProsubDocumentVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	@ApiOperation(value = "导出")
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		param.getFuzzyFields();
		// The export puts its tenant filter under the key tenant_id, while queryList uses
		// tenantId.
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page index 1 and page size -1 are set before the export calls queryList with the same
		// org filter as queryList.
		param.setPageIndex(1);
		param.setPageSize(-1);
		param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<ProsubDocumentEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The entity list goes into the bean map under the key records and is written straight to
		// the response, so the method returns nothing.
		beans.put("records", list);
		ExcelExport.getInstance().export("ProsubDocument-export.xlsx", beans, response);
	}

	@ApiOperation(value = "参照")
	@RequestMapping(value = "/refProsubDocumentData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<ProsubDocumentVO>> refProsubDocumentData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		// Builds a QueryParam from the paging and search arguments. Unlike queryList, only a
		// tenant filter is added and no org filter.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			JSONObject.parseObject(condition);
		}
		// Paged the same way as queryList, with entities mapped to VOs while current page, size
		// and total are kept.
		IPage<ProsubDocumentEntity> page = service.queryPage(param,false);
		IPage<ProsubDocumentVO> pageData = new Page(page.getCurrent(),page.getSize(),page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(),ProsubDocumentVO.class));
		return CommonResponse.success("查询参照数据成功！",pageData);
	}

	@ApiOperation(value = "竞争性谈判等下一步接口")
	@RequestMapping(value = "/saveManyDocument", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ProsubDocumentVO> saveManyDocument(@RequestParam("id") Long id){
		ProsubDocumentEntity subDocumentEntity = new ProsubDocumentEntity();
		if(subDocumentEntity.getId() == null || subDocumentEntity.getId() == 0){
			// Asks for a bill code for the BILL_CODE rule in the current tenant. A failed call
			// raises BusinessException before the service is reached.
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			subDocumentEntity.setBillCode(billCode.getData());
		}
		// The service gets only the id; the result it returns is the response data.
		ProsubDocumentVO vo = service.saveManyDocument(id);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 查询供应商主键
	 * @param supplierId
	 * @param talkId
	 * @return
	 */
	@ApiOperation(value = "查询供应商主键ID")
	@RequestMapping(value = "/querySupplierId", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ProsubDocumentSupplierEntity> querySupplierId(@RequestParam("supplierId") Long supplierId,@RequestParam("talkId") Long talkId){
		// The talk's billId is used as the document id when matching supplier rows below.
		ProsubTalkEntity subTalkEntity = talkService.selectById(talkId);
		// A supplier is identified within one document by both supplier_id and document_id.
		List<ProsubDocumentSupplierEntity> list = documentSupplierService.list(new QueryWrapper<ProsubDocumentSupplierEntity>().eq("supplier_id",supplierId).eq("document_id",subTalkEntity.getBillId()));
		// When no row matches, the caller gets an error with null data instead of an exception.
		if (CollectionUtils.isEmpty(list)) {
			return CommonResponse.error("未查询到供应商信息！", null);
		}
		// If several rows match, only the first in returned order is sent back.
		return CommonResponse.success("保存或修改单据成功！", list.get(0));
	}

	@ApiOperation(value = "检查专家数量")
	@RequestMapping(value = "/checkExpertNum", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<Boolean> checkExpertNum(@RequestParam("documentId") Long documentId){
		// The service returns the complete response, including its message and success flag.
		return service.checkExpertNum(documentId);
	}


	@ApiOperation(value = "本地推送报价信息接口")
	@RequestMapping(value = "/localPushSell", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<Boolean> localPushSell(@RequestBody Map<String, Object> params,@RequestParam(value="file", required=false)  MultipartFile file){
		// The service call's outcome is not inspected; the handler reports success with null data
		// unless the service throws.
		service.localPushSell(params, file);
		return CommonResponse.success("推送报价信息成功！",null);
	}

	@ApiOperation(value = "手机询价同步非库供应商")
	@RequestMapping(value = "/synSupplier", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<Boolean> synSupplier(@RequestParam("documentId") Long documentId){
		// The service builds the response for syncing suppliers to the given document.
		return service.synSupplier(documentId);
	}

	@RequestMapping(value = "/getIsPush", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ProsubDocumentSupplierVO> getIsPush(@RequestParam("id") Long id,@RequestParam("phone") String phone){
		// Loads the full document detail only to get its supplier list, which is matched against
		// the check records below.
		ProsubDocumentVO stuffDocumentVO = service.queryDetail(id);
		List<ProsubDocumentSupplierVO> stuffDocumentSupplierList = stuffDocumentVO.getSubDocumentSupplierList();

		// Keeps check rows with dr 0 for this phone and document whose yxzt is 2.
		List<StuffCheckEntity> stuffCheckEntities = checkService.list(Wrappers.<StuffCheckEntity> lambdaQuery()
				.eq(BaseEntity::getDr, 0)
				.eq(StuffCheckEntity::getPhone, phone)
				.eq(StuffCheckEntity::getYxzt, 2)
				.eq(StuffCheckEntity::getDocumentId, id));

		// Without a matching check row no supplier can be resolved, so an error response with null
		// data is returned.
		if (CollectionUtils.isEmpty(stuffCheckEntities)) {
			return CommonResponse.error("查询详情数据成功！", null);
		}
		// Takes the last row in the order the list query returned them; the query sets no sort
		// order.
		StuffCheckEntity stuffCheckEntity = stuffCheckEntities.get(stuffCheckEntities.size() - 1);

		for (ProsubDocumentSupplierVO stuffDocumentSupplierVO : stuffDocumentSupplierList) {
			// A supplier row matches if the phone equals its supplierId in string form, or the
			// check row's non-null supplierId equals it. For example, phone "12345" matches
			// supplierId 12345.
			if (phone.equals(stuffDocumentSupplierVO.getSupplierId() + "") || (stuffCheckEntity.getSupplierId() != null && stuffCheckEntity.getSupplierId().equals(stuffDocumentSupplierVO.getSupplierId()))) {
				if (CollectionUtils.isNotEmpty(stuffCheckEntities)) {
					// The taxpayer identifier from the chosen check row is copied onto the first
					// matching supplier VO, which is then returned.
					stuffDocumentSupplierVO.setTaxPayerIdentifier(stuffCheckEntity.getTaxPayerIdentifier());
					return CommonResponse.success("查询详情数据成功！", stuffDocumentSupplierVO);
				}
			}
		}
		// Reached when no supplier in the document matches the phone or the check row's supplier.
		return CommonResponse.error("查询详情数据成功！", null);
	}

	@ApiOperation(value = "手机端检验是否进行过报价")
	@RequestMapping(value = "/checkDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<Boolean> checkDetail(@RequestParam("supplierId") Long supplierId,@RequestParam("documentId") Long documentId,@RequestParam("phone") String phone){
		// The service decides from supplier id, document id and phone whether a quote was already
		// given; its boolean is returned as data.
		Boolean b = service.checkDetail(supplierId,documentId,phone);
		return CommonResponse.success("查询成功！",b);
	}
}
