/*
 * Exposes the tender-document workflow as HTTP endpoints: saving, publishing, opening bids,
 * extending deadlines, answer-file sync, supplier scheme lookups, paged listing, Excel export and
 * a reference picker. Almost every handler forwards its arguments to IRmatDocumentService and
 * wraps the result with CommonResponse.success. Listing and export first add filters taken from
 * InvocationInfoProxy: the tenant id, and the ids of the current organisation's child
 * organisations from IOrgApi. The paged handlers map entity pages to VO pages, keeping the paging
 * numbers. Supplier lookups go through IRmatTalkService and IRmatDocumentSupplierService to turn a
 * talk id into its document id.
 */
package com.lorlalio.business.tender.rmat.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.rmat.bean.RmatDocumentEntity;
import com.lorlalio.business.tender.rmat.bean.RmatDocumentSupplierEntity;
import com.lorlalio.business.tender.rmat.bean.RmatTalkEntity;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentService;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentSupplierService;
import com.lorlalio.business.tender.rmat.service.IRmatTalkService;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentRecordVO;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentSellVO;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentSupplierSellVO;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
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

@Controller
@RequestMapping("rmatDocument")
@Api(value = "招标文件主表", tags = "招标文件主表")
public class RmatDocumentController implements Serializable {


    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Rule code passed to the bill-code API; it selects which numbering rule produces the document
	 * bill code.
	 */
	private static final String BILL_CODE = "invite-document-code";

	@Autowired
    private IRmatDocumentService service;

	@Autowired
	private IRmatTalkService talkService;

	@Autowired
	private IRmatDocumentSupplierService documentSupplierService;

    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RmatDocumentVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true) @RequestBody RmatDocumentVO saveorUpdateVO) {
		// Whether the VO is inserted or updated is decided inside saveOrUpdates; the returned VO
		// is the service's result, not the request object.
		RmatDocumentVO rmatDocumentVO = service.saveOrUpdates(saveorUpdateVO);
		return CommonResponse.success("保存或修改单据成功！",rmatDocumentVO);
	}

	@ApiOperation(value = "供方推送报价信息接口")
	@RequestMapping(value = "/supplierPushSell", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<Boolean> supplierPushSell(HttpServletRequest request,@RequestParam(value = "file", required = false) MultipartFile file) {
		// The raw request is handed over so the service can read the form fields sent with the
		// multipart upload; file may be null because it is optional.
		Boolean b = service.supplierPushSell(request,file);
		return CommonResponse.success("推送报价信息成功！",b);
	}

	@ApiOperation(value = "发布接口")
	@RequestMapping(value = "/publishDocument", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RmatDocumentVO> publishDocument(@RequestParam Long id) throws Exception {
		// Checked exceptions from the service propagate out of the handler, so a failed publish
		// never reaches the success response.
		return CommonResponse.success("发布成功！",service.publishDocument(id));
	}

	@ApiOperation(value = "答疑附件上传同步供方新增接口")
	@RequestMapping(value = "/uploadById", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> uploadById(@RequestParam Long attachId, @RequestParam Long inviteId) throws Exception {
		// Both ids are required query parameters; the returned string from the service becomes the
		// response data.
		return CommonResponse.success("同步成功！",service.uploadById(attachId, inviteId));
	}

	@ApiOperation(value = "答疑附件删除同步供方接口")
	@RequestMapping(value = "/deleteFileById", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> deleteFileById(@RequestBody RmatDocumentVO rmatDocumentVO) throws Exception {
		// Only sourceId and fileNames are read from the posted VO; its other fields are ignored
		// here.
		return CommonResponse.success("删除成功！",service.deleteFileById(rmatDocumentVO.getSourceId(), rmatDocumentVO.getFileNames()));
	}

    @ApiOperation(value = "竞争性谈判等发布接口")
    @RequestMapping(value = "/publishManyDocument", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RmatDocumentVO> publish4Document(@RequestParam Long id) throws InvocationTargetException, IllegalAccessException {
		// Mapped to "/publishManyDocument" but named publish4Document; clients must use the mapped
		// path, not the method name.
		return CommonResponse.success("发布成功！",service.publishManyDocument(id));
	}

	@ApiOperation(value = "根据供应商主键和方案主键查询详情接口")
	@RequestMapping(value = "/getSchemeDetail", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<RmatDocumentSellVO>> getSchemeDetail(@RequestBody RmatDocumentSellVO rmatDocumentSellVO) {
		List<RmatDocumentSellVO> list = service.getSchemeDetail(rmatDocumentSellVO);
		return CommonResponse.success("查询成功！",list);
	}

    @ApiOperation(value = "开标接口")
    @RequestMapping(value = "/bidDocument", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RmatDocumentVO> bidDocument(@RequestParam Long id) {
        // Opening is delegated entirely to bidDocument; the handler adds only the success wrapper.
        RmatDocumentVO s = service.bidDocument(id);
		return CommonResponse.success("开标成功！",s);
    }


    @ApiOperation(value = "延长截止时间接口")
    @RequestMapping(value = "/extendDocument", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RmatDocumentVO> extendDocument(@RequestBody RmatDocumentRecordVO rmatDocumentRecordVO) {
		// The record VO carries the extension details; the updated document VO is returned.
		return CommonResponse.success("延长截止时间！",service.extendDocument(rmatDocumentRecordVO));
    }

	@ApiOperation(value = "剔除供应商")
	@RequestMapping(value = "/delSupplier", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse delSupplier(@RequestParam Long id) {
		// The service builds the whole CommonResponse, so its message and success flag pass
		// through unchanged.
		return service.delSupplier(id);
	}

	@ApiOperation(value = "查询供应商方案详情接口")
	@RequestMapping(value = "/getSupplierSchemeDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RmatDocumentSupplierSellVO> getSupplierSchemeDetail(Long supplierDetailId,Long documentId) {
		// Both ids are bound from query parameters without @RequestParam, so they are optional and
		// arrive as null when absent.
		RmatDocumentSupplierSellVO rmatDocumentSupplierSellVO = service.getSupplierSchemeDetail(supplierDetailId,documentId);
		return CommonResponse.success("开标成功！",rmatDocumentSupplierSellVO);
	}

	@ApiOperation(value = "定标中查询供应商方案详情接口")
	@RequestMapping(value = "/getSupplierSchemeDetailDb", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RmatDocumentSupplierSellVO> getSupplierSchemeDetailDb(Long schemeId,Long documentId) {
		// Same shape as the lookup above, but keyed by scheme id and document id for the award
		// stage.
		RmatDocumentSupplierSellVO rmatDocumentSupplierSellVO = service.getSupplierSchemeDetailDb(schemeId, documentId);
		return CommonResponse.success("开标成功！",rmatDocumentSupplierSellVO);
	}

	@ApiOperation(value = "洽商谈判查询供应商方案详情接口")
	@RequestMapping(value = "/getSupplierSchemeDetailTalk", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RmatDocumentSupplierSellVO> getSupplierSchemeDetailTalk(Long supplierDetailId,Long talkId) {
		// Keyed by supplier detail id and talk id; the service resolves the talk-round data.
		RmatDocumentSupplierSellVO rmatDocumentSupplierSellVO = service.getSupplierSchemeDetailTalk(supplierDetailId,talkId);
		return CommonResponse.success("开标成功！",rmatDocumentSupplierSellVO);
	}

	@ApiOperation(value = "洽商谈判供应商方案详情接口(多轮显示)")
	@RequestMapping(value = "/getSupplierSchemeTalkDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RmatDocumentSupplierSellVO> getSupplierSchemeTalkDetail(Long supplierDetailId,Long talkId) {
		// Same inputs as the talk lookup above, but the service method returns the multi-round
		// view.
		RmatDocumentSupplierSellVO rmatDocumentSupplierSellVO = service.getSupplierSchemeTalkDetail(supplierDetailId,talkId);
		return CommonResponse.success("开标成功！",rmatDocumentSupplierSellVO);
	}

	@ApiOperation(value = "招标公告下一步接口")
	@RequestMapping(value = "/saveDocument", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RmatDocumentVO> saveDocument(@RequestParam Long noticeId) {
		// Builds the document from the given notice id; the service decides whether an existing
		// document is reused.
		RmatDocumentVO rmatDocumentVO = service.saveDocument(noticeId);
		return CommonResponse.success("保存或修改单据成功！",rmatDocumentVO);
	}

	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RmatDocumentVO> queryDetail(@RequestParam Long id) {
		// Returns whatever VO the service builds for the id.
		RmatDocumentVO vo = service.queryDetail(id);
		return CommonResponse.success("查询详情数据成功！",vo);
	}

	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<RmatDocumentVO> vos) {
		// Each VO contributes only its id; for example, three posted VOs give a three-id list. An
		// empty body gives an empty id list, and the second argument's meaning is defined by the
		// service.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}
	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<RmatDocumentVO>> queryList(@RequestBody QueryParam param) {
		// 设置租户
		param.getFuzzyFields();
		// Tenant filter uses the "eq" operator on key "tenantId", so only the caller's tenant rows
		// are listed.
		param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		// Restricts rows to the ids of the current organisation's children returned by IOrgApi;
		// getData() must be non-null, and the "in" list holds exactly those child ids.
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		// The second argument false is passed through unchanged; its meaning lies in queryPage.
		IPage<RmatDocumentEntity> page = service.queryPage(param,false);
		// A fresh VO page copies current, size and total, so paging info survives the entity-to-VO
		// mapping; for example, page 2 of size 10 with 35 total stays 2/10/35.
		IPage<RmatDocumentVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		// Records are converted field by field with BeanMapper, in the same order as the entity
		// page.
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RmatDocumentVO.class));
		return CommonResponse.success("查询列表数据成功！",pageData);
	}

    @ApiOperation(value = "导出")
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
    public  void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        param.getFuzzyFields();
		// The export filters tenant under key "tenant_id", while queryList uses "tenantId"; which
		// key the service matches is decided by its query building.
		param.getParams().put("tenant_id",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        // Paging is forced to index 1 and size -1 before queryList, whatever paging the client
        // sent.
        param.setPageIndex(1);
        param.setPageSize(-1);
		// Same organisation filter as queryList, so export and list share the child-organisation
		// scope.
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<RmatDocumentEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The template reads the rows under the "records" key, so this name must match the one
        // used in the export template.
        beans.put("records", list);
        // Writes the workbook straight into the servlet response; the handler returns nothing
        // itself.
        ExcelExport.getInstance().export("RmatDocument-export.xlsx", beans, response);
    }

	@ApiOperation(value = "参照")
	@RequestMapping(value = "/refRmatDocumentData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<RmatDocumentVO>> refRmatDocumentData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		// Builds the query from request parameters instead of a posted QueryParam; pageNumber and
		// pageSize are required.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		// 设置租户
		param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition))
            JSONObject.parseObject(condition);
        IPage<RmatDocumentEntity> page = service.queryPage(param,false);
		IPage<RmatDocumentVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		// Converted to VOs the same way as in queryList, so the picker and the list keep the same
		// paging numbers.
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RmatDocumentVO.class));
		return CommonResponse.success("查询参照数据成功！",pageData);
	}

	@ApiOperation(value = "竞争性谈判等下一步接口")
	@RequestMapping(value = "/saveManyDocument", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RmatDocumentVO> saveManyDocument(@RequestParam Long id) {
		RmatDocumentEntity rmatDocumentEntity = new RmatDocumentEntity();
		if(rmatDocumentEntity.getId() == null || rmatDocumentEntity.getId() == 0){
			//编码生成
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			// A failed code request throws BusinessException, so saveManyDocument is not reached.
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			//设置单据编号
			rmatDocumentEntity.setBillCode(billCode.getData());
		}

		// The document is built and saved by the service from the given id, and its VO is
		// returned.
		RmatDocumentVO vo = service.saveManyDocument(id);
		return CommonResponse.success("保存或修改单据成功！",vo);
	}

	@ApiOperation(value = "查询供应商主键ID")
	@RequestMapping(value = "/querySupplierId", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RmatDocumentSupplierEntity> querySupplierId(@RequestParam Long supplierId,@RequestParam Long talkId) {
		// The talk record links the supplier query to a document: its billId is used as
		// document_id.
		RmatTalkEntity rmatTalkEntity = talkService.selectById(talkId);
		if (rmatTalkEntity == null) {
			// An unknown talk id stops the lookup with a business error instead of querying with a
			// null document id.
			throw new BusinessException("未找到洽商谈判记录");
		}

		// For example, supplierId 5 and a talk whose billId is 100 select rows with supplier_id 5
		// and document_id 100.
		List<RmatDocumentSupplierEntity> list = documentSupplierService.list(new QueryWrapper<RmatDocumentSupplierEntity>().eq("supplier_id",supplierId).eq("document_id", rmatTalkEntity.getBillId()));
		if (list.isEmpty()) {
			// No matching supplier row throws BusinessException; when several rows match, only the
			// first in list order is returned.
			throw new BusinessException("未找到该供应商");
		}
		return CommonResponse.success("保存或修改单据成功！",list.get(0));
	}

	@ApiOperation(value = "检查专家数量")
	@RequestMapping(value = "/checkExpertNum", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<Boolean> checkExpertNum(@RequestParam Long documentId) {
		// The service returns the complete response, including its Boolean result and message.
		return service.checkExpertNum(documentId);
	}
}
