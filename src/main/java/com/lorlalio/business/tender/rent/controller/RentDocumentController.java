/*
 * Spring MVC controller that exposes the tender/rent document endpoints under the "rentDocument"
 * path and hands nearly every request to IRentDocumentService, wrapping the result in
 * CommonResponse.success. The list, export and reference queries first build a QueryParam
 * restricted to the caller's tenant from InvocationInfoProxy. List and export also restrict it to
 * the child organisations of the caller's org from IOrgApi. They then call queryPage or queryList
 * and copy entities into RentDocumentVO with BeanMapper. querySupplierId combines the talk and
 * document-supplier services directly. The class holds only injected services, a logger and a
 * constant, so each request is independent of the others.
 */
package com.lorlalio.business.tender.rent.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.rent.bean.RentDocumentEntity;
import com.lorlalio.business.tender.rent.bean.RentDocumentSupplierEntity;
import com.lorlalio.business.tender.rent.bean.RentTalkEntity;
import com.lorlalio.business.tender.rent.service.IRentDocumentService;
import com.lorlalio.business.tender.rent.service.IRentDocumentSupplierService;
import com.lorlalio.business.tender.rent.service.IRentTalkService;
import com.lorlalio.business.tender.rent.vo.RentDocumentRecordVO;
import com.lorlalio.business.tender.rent.vo.RentDocumentSellVO;
import com.lorlalio.business.tender.rent.vo.RentDocumentSupplierSellVO;
import com.lorlalio.business.tender.rent.vo.RentDocumentVO;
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
@RequestMapping(value = "rentDocument")
@Api(value = "招标文件主表", tags = {"招标文件主表"})
public class RentDocumentController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;
    // Rule code passed with the current tenant id to billCodeApi.getCodeBatchByRuleCode in
    // saveManyDocument.
    private static final String BILL_CODE = "invite-document-code";

    @Autowired
    private IRentDocumentService service;

    @Autowired
    private IRentTalkService talkService;

    @Autowired
    private IRentDocumentSupplierService documentSupplierService;

    // Create and update share one endpoint, and the service's saveOrUpdates decides which applies
    // to the posted VO. The VO it returns is sent back unchanged.
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RentDocumentVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true)
                                                       @RequestBody RentDocumentVO saveorUpdateVO) {
        RentDocumentVO rentDocumentVO = service.saveOrUpdates(saveorUpdateVO);
        return CommonResponse.success("保存或修改单据成功！", rentDocumentVO);
    }
    // The raw request is passed through so the service can read the other form fields itself. The
    // file part is optional, so the service may receive null for it.
    @ApiOperation(value = "供方推送报价信息接口")
    @RequestMapping(value = "/supplierPushSell", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> supplierPushSell(HttpServletRequest request,@RequestParam(value = "file", required = false) MultipartFile file) {
        Boolean b = service.supplierPushSell(request,file);
        return CommonResponse.success("推送报价信息成功！", b);
    }

    // Publishes a single document by id. Any exception thrown by the service propagates to the
    // framework instead of becoming a success response.
    @ApiOperation(value = "发布接口")
    @RequestMapping(value = "/publishDocument", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentDocumentVO> publishDocument(@RequestParam Long id) throws Exception {
        return CommonResponse.success("发布成功！", service.publishDocument(id));
    }
    // Links an uploaded Q&A attachment to the given invite id and returns the service's string
    // result as data.
    @ApiOperation(value = "答疑附件上传同步供方新增接口")
    @RequestMapping(value = "/uploadById", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> uploadById(@RequestParam Long attachId,@RequestParam Long inviteId) throws Exception {
        return CommonResponse.success("同步成功！", service.uploadById(attachId, inviteId));
    }
    // Only sourceId and fileNames are read from the posted VO. All other fields in the body are
    // ignored.
    @ApiOperation(value = "答疑附件删除同步供方接口")
    @RequestMapping(value = "/deleteFileById", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> deleteFileById(@RequestBody RentDocumentVO rentDocumentVO) throws Exception {
        return CommonResponse.success("删除成功！", service.deleteFileById(rentDocumentVO.getSourceId(),rentDocumentVO.getFileNames()));
    }
    // Mapped to /publishManyDocument. The reflection exceptions the service declares are rethrown
    // rather than caught here.
    @ApiOperation(value = "竞争性谈判等发布接口")
    @RequestMapping(value = "/publishManyDocument", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentDocumentVO> publish4Document(@RequestParam Long id) throws InvocationTargetException, IllegalAccessException {
        return CommonResponse.success("发布成功！", service.publishManyDocument(id));
    }

    // The posted VO serves only as the query criteria. The matching list comes back as data and
    // may be empty.
    @ApiOperation(value = "根据供应商主键和方案主键查询详情接口")
    @RequestMapping(value = "/getSchemeDetail", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<RentDocumentSellVO>> getSchemeDetail(@RequestBody RentDocumentSellVO rentDocumentSellVO) {
        List<RentDocumentSellVO> list = service.getSchemeDetail(rentDocumentSellVO);
        return CommonResponse.success("查询成功！", list);
    }


    // Opens bidding for the document id and returns the VO the service produces.
    @ApiOperation(value = "开标接口")
    @RequestMapping(value = "/bidDocument", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentDocumentVO> bidDocument(@RequestParam Long id) {
        RentDocumentVO s = service.bidDocument(id);
        return CommonResponse.success("开标成功！", s);
    }


    // The record VO carries the new deadline information. The service applies it and returns the
    // updated document.
    @ApiOperation(value = "延长截止时间接口")
    @RequestMapping(value = "/extendDocument", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RentDocumentVO> extendDocument(@RequestBody RentDocumentRecordVO rentDocumentRecordVO) {
        return CommonResponse.success("延长截止时间！", service.extendDocument(rentDocumentRecordVO));
    }

    // Returns the service's own CommonResponse unchanged, so both the success flag and the message
    // come from the service.
    @ApiOperation(value = "剔除供应商")
    @RequestMapping(value = "/delSupplier", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse delSupplier(@RequestParam Long id) {
        return service.delSupplier(id);
    }

    // The parameters have no @RequestParam, so they bind from query parameters by name and are
    // null when absent. This is the same for the three lookups below.
    @ApiOperation(value = "查询供应商方案详情接口")
    @RequestMapping(value = "/getSupplierSchemeDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentDocumentSupplierSellVO> getSupplierSchemeDetail(Long supplierDetailId, Long documentId) {
        RentDocumentSupplierSellVO rentDocumentSupplierSellVO = service.getSupplierSchemeDetail(supplierDetailId, documentId);
        return CommonResponse.success("开标成功！", rentDocumentSupplierSellVO);
    }

    // Same response shape as the lookup above, but keyed by scheme id instead of supplier detail
    // id, for the award stage.
    @ApiOperation(value = "定标中查询供应商方案详情接口")
    @RequestMapping(value = "/getSupplierSchemeDetailDb", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentDocumentSupplierSellVO> getSupplierSchemeDetailDb(Long schemeId, Long documentId) {
        RentDocumentSupplierSellVO rentDocumentSupplierSellVO = service.getSupplierSchemeDetailDb(schemeId, documentId);
        return CommonResponse.success("开标成功！", rentDocumentSupplierSellVO);
    }

    // Looks up a supplier's scheme within one negotiation, keyed by the talk id rather than the
    // document id.
    @ApiOperation(value = "洽商谈判查询供应商方案详情接口")
    @RequestMapping(value = "/getSupplierSchemeDetailTalk", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentDocumentSupplierSellVO> getSupplierSchemeDetailTalk(Long supplierDetailId, Long talkId) {
        RentDocumentSupplierSellVO rentDocumentSupplierSellVO = service.getSupplierSchemeDetailTalk(supplierDetailId, talkId);
        return CommonResponse.success("开标成功！", rentDocumentSupplierSellVO);
    }

    // Same keys as the previous lookup, but the service assembles the multi-round view.
    @ApiOperation(value = "洽商谈判供应商方案详情接口(多轮显示)")
    @RequestMapping(value = "/getSupplierSchemeTalkDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentDocumentSupplierSellVO> getSupplierSchemeTalkDetail(Long supplierDetailId, Long talkId) {
        RentDocumentSupplierSellVO rentDocumentSupplierSellVO = service.getSupplierSchemeTalkDetail(supplierDetailId, talkId);
        return CommonResponse.success("开标成功！", rentDocumentSupplierSellVO);
    }

    // Builds or saves the document that follows from the given notice id.
    @ApiOperation(value = "招标公告下一步接口")
    @RequestMapping(value = "/saveDocument", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentDocumentVO> saveDocument(@RequestParam Long noticeId) {
        RentDocumentVO rentDocumentVO = service.saveDocument(noticeId);
        return CommonResponse.success("保存或修改单据成功！", rentDocumentVO);
    }

    // Loads one document with its details through the service.
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentDocumentVO> queryDetail(@RequestParam Long id) {
        RentDocumentVO vo = service.queryDetail(id);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    // Collects the ids of the posted VOs and passes them with the flag true to removeByIds. An
    // empty body gives an empty id list.
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RentDocumentVO> vos) {
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }


    // Returns one page of documents visible to the caller.
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RentDocumentVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Restricts results to the caller's tenant with an equality filter on "tenantId".
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Restricts orgId to the ids of the current org's children as returned by IOrgApi. The
        // call is made on every request.
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<RentDocumentEntity> page = service.queryPage(param, false);
        // A new Page copies current, size and total so the client keeps the paging metadata. The
        // entity records are then mapped to VOs separately.
        IPage<RentDocumentVO> pageData = new Page< RentDocumentVO >(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RentDocumentVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @ApiOperation("导出")
    @RequestMapping(value = "/excelExport", method = {RequestMethod.POST})
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // The tenant filter here uses the key "tenant_id", while queryList uses "tenantId".
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page index 1 and page size -1 are set before calling queryList, and queryList returns a
        // plain list rather than a page.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<RentDocumentEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The whole entity list goes under the key "records" in the bean map that ExcelExport
        // renders with the RentDocument-export.xlsx template into the response.
        beans.put("records", list);
        ExcelExport.getInstance().export("RentDocument-export.xlsx", beans, response);
    }

    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refRentDocumentData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RentDocumentVO>> refRentDocumentData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Reference lookups filter by tenant only, with no org restriction. Paging and the search
        // text and object come straight from the request parameters.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject conditionObj = JSONObject.parseObject(condition);
        }
        // Entities are mapped to VOs the same way as in queryList, keeping current, size and
        // total.
        IPage<RentDocumentEntity> page = service.queryPage(param, false);
        IPage<RentDocumentVO> pageData = new Page< RentDocumentVO >(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RentDocumentVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
    // Before the service runs, a bill code is fetched for the new entity whenever its id is null
    // or 0. If the bill-code call reports failure, a BusinessException stops the request and
    // saveManyDocument is never reached.
    @ApiOperation(value = "竞争性谈判等下一步接口")
    @RequestMapping(value = "/saveManyDocument", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentDocumentVO> saveManyDocument(@RequestParam Long id) {
        RentDocumentEntity rentDocumentEntity =new RentDocumentEntity();
        if (rentDocumentEntity.getId() == null || rentDocumentEntity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            rentDocumentEntity.setBillCode(billCode.getData());
        }
        // The service receives only the request id. The VO it returns is what the client sees.
        RentDocumentVO vo = service.saveManyDocument(id);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    // Resolves a supplier's document-supplier row within the document that owns the given
    // negotiation.
    @ApiOperation(value = "查询供应商主键ID")
    @RequestMapping(value = "/querySupplierId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentDocumentSupplierEntity> querySupplierId(@RequestParam Long supplierId,@RequestParam Long talkId) {
        // The talk record supplies the document id (its billId), so a missing talk aborts with a
        // BusinessException before any supplier query runs.
        RentTalkEntity rentTalkEntity = talkService.selectById(talkId);
        if (rentTalkEntity == null) {
            throw new BusinessException("洽商谈判不存在");
        }
        // Matches rows where supplier_id equals the supplier and document_id equals the talk's
        // billId. If several rows match, only the first in list order is returned.
        List<RentDocumentSupplierEntity> list = documentSupplierService.list(new QueryWrapper<RentDocumentSupplierEntity>().eq("supplier_id", supplierId).eq("document_id", rentTalkEntity.getBillId()));
        // A null or empty result raises "未找到该供应商" rather than returning empty data.
        if (list == null || list.isEmpty()) {
            throw new BusinessException("未找到该供应商");
        }
        return CommonResponse.success("保存或修改单据成功！", list.get(0));
    }
    // Returns the service's response unchanged, so both its Boolean data and its success flag come
    // from the expert-count check.
    @ApiOperation(value = "检查专家数量")
    @RequestMapping(value = "/checkExpertNum", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Boolean> checkExpertNum(@RequestParam Long documentId) {
        return service.checkExpertNum(documentId);
    }

}
