/*
 * Exposes HTTP endpoints under equipmentDocument for tender document records and their supplier,
 * scheme and negotiation data. Most endpoints pass request values to IEquipmentDocumentService and
 * wrap its result in a successful CommonResponse with a fixed message. The list, export and
 * reference endpoints build a QueryParam and add a tenant filter taken from InvocationInfoProxy;
 * list and export also add an organisation filter from IOrgApi. They then run the service query
 * and either map entity pages to VO pages or stream an Excel file. saveManyDocument first asks
 * IBillCodeApi for a document code, and querySupplierId reads the talk and supplier services
 * directly instead of the main service.
 */
package com.lorlalio.business.tender.equipment.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSupplierEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentTalkEntity;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentService;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentSupplierService;
import com.lorlalio.business.tender.equipment.service.IEquipmentTalkService;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentRecordVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentSellVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentSupplierSellVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentVO;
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
@RequestMapping("equipmentDocument")
@Api(value = "招标文件主表", tags = "招标文件主表")
public class EquipmentDocumentController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Used only by saveManyDocument, to draw a new document code for the rule BILL_CODE.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Supplies the child organisations of the caller's organisation, which queryList and
     * excelExport use as a visibility filter.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code sent together with the current tenant id when saveManyDocument requests a new
     * document code.
     */
    private final static String BILL_CODE = "invite-document-code";

    /**
     * Every endpoint except querySupplierId delegates to this service.
     */
    @Autowired
    private IEquipmentDocumentService service;
    /**
     * talkService and documentSupplierService are read only by querySupplierId.
     */
    @Autowired
    private IEquipmentTalkService talkService;
    @Autowired
    private IEquipmentDocumentSupplierService documentSupplierService;
    /**
     * Whether the VO is inserted or updated is decided inside service.saveOrUpdates; the
     * controller returns whatever VO the service gives back.
     */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<EquipmentDocumentVO> saveOrUpdate(
            @ApiParam(name = "saveorUpdateVO", required = true) @RequestBody EquipmentDocumentVO saveorUpdateVO) {
        EquipmentDocumentVO equipmentDocumentVO = service.saveOrUpdates(saveorUpdateVO);
        return CommonResponse.success("保存或修改单据成功！", equipmentDocumentVO);
    }
    @ApiOperation(value = "供方推送报价信息接口")
    @RequestMapping(value = "/supplierPushSell", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> supplierPushSell(HttpServletRequest request,
                   @RequestParam(value = "file",required = false)  MultipartFile file) {
        // The file part is optional, so the service receives null when no part named file is sent.
        // Other quote values are not bound here; the service reads them from the raw
        // HttpServletRequest.
        Boolean b= service.supplierPushSell(request,file);
        return CommonResponse.success("推送报价信息成功！", b);
    }

    @ApiOperation(value = "发布接口")
    @RequestMapping(value = "/publishDocument", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentDocumentVO> publishDocument(@RequestParam Long id) throws Exception {
        // id is a required query parameter, so a request without it is rejected by Spring before
        // the service runs. Any exception from publishDocument propagates out of the handler.
        return CommonResponse.success("发布成功！", service.publishDocument(id));
    }

    @ApiOperation(value = "答疑附件上传同步供方新增接口")
    @RequestMapping(value = "/uploadById", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> uploadById(@RequestParam Long attachId,@RequestParam Long inviteId) throws Exception {
        // Both ids are required query parameters. The string the service returns becomes the
        // response data.
        return CommonResponse.success("同步成功！", service.uploadById(attachId,inviteId));
    }

    @ApiOperation(value = "答疑附件删除同步供方接口")
    @RequestMapping(value = "/deleteFileById", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> deleteFileById(@RequestBody EquipmentDocumentVO equipmentDocumentVO) throws Exception {
        // Only sourceId and fileNames are taken from the posted VO; every other field of the body
        // is ignored.
        return CommonResponse.success("删除成功！", service.deleteFileById(equipmentDocumentVO.getSourceId(),equipmentDocumentVO.getFileNames()));
    }

    @ApiOperation(value = "竞争性谈判等发布接口")
    @RequestMapping(value = "/publishManyDocument", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentDocumentVO> publish4Document(@RequestParam Long id) throws InvocationTargetException, IllegalAccessException {
        // The Java name differs from the mapped path /publishManyDocument. Clients reach this
        // through that path, and it calls publishManyDocument, a separate service operation from
        // the one behind /publishDocument.
        return CommonResponse.success("发布成功！", service.publishManyDocument(id));
    }
    @ApiOperation(value = "根据供应商主键和方案主键查询详情接口")
    @RequestMapping(value = "/getSchemeDetail", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<EquipmentDocumentSellVO>> getSchemeDetail(@RequestBody EquipmentDocumentSellVO equipmentDocumentSellVO) {
        List<EquipmentDocumentSellVO> list= service.getSchemeDetail(equipmentDocumentSellVO);
        return CommonResponse.success("查询成功！", list);
    }

    @ApiOperation(value = "开标接口")
    @RequestMapping(value = "/bidDocument", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentDocumentVO> bidDocument(@RequestParam Long id) {
        EquipmentDocumentVO s= service.bidDocument(id);
        return CommonResponse.success("开标成功！", s);
    }
    @ApiOperation(value = "延长截止时间接口")
    @RequestMapping(value = "/extendDocument", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<EquipmentDocumentVO> extendDocument(@RequestBody EquipmentDocumentRecordVO equipmentDocumentRecordVO) {
        return CommonResponse.success("延长截止时间！", service.extendDocument(equipmentDocumentRecordVO));
    }
    @ApiOperation(value = "剔除供应商")
    @RequestMapping(value = "/delSupplier", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse delSupplier(@RequestParam Long id) {
        // The service builds the whole CommonResponse, so the success flag and message come from
        // it rather than from a fixed text here.
        return service.delSupplier(id);
    }
    @ApiOperation(value = "查询供应商方案详情接口")
    @RequestMapping(value = "/getSupplierSchemeDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentDocumentSupplierSellVO> getSupplierSchemeDetail(Long supplierDetailId, Long documentId) {
        EquipmentDocumentSupplierSellVO equipmentDocumentSupplierSellVO= service.getSupplierSchemeDetail(supplierDetailId,documentId);
        return CommonResponse.success("开标成功！", equipmentDocumentSupplierSellVO);
    }
    @ApiOperation(value = "定标中查询供应商方案详情接口")
    @RequestMapping(value = "/getSupplierSchemeDetailDb", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentDocumentSupplierSellVO> getSupplierSchemeDetailDb(Long schemeId, Long documentId) {
        // Takes a schemeId where the previous endpoint takes supplierDetailId, with the same
        // documentId.
        EquipmentDocumentSupplierSellVO equipmentDocumentSupplierSellVO= service.getSupplierSchemeDetailDb(schemeId,documentId);
        return CommonResponse.success("开标成功！", equipmentDocumentSupplierSellVO);
    }
    @ApiOperation(value = "洽商谈判查询供应商方案详情接口")
    @RequestMapping(value = "/getSupplierSchemeDetailTalk", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentDocumentSupplierSellVO> getSupplierSchemeDetailTalk(Long supplierDetailId, Long talkId) {
        // Same parameter pair as getSupplierSchemeTalkDetail below, but served by a different
        // service method.
        EquipmentDocumentSupplierSellVO equipmentDocumentSupplierSellVO= service.getSupplierSchemeDetailTalk(supplierDetailId,talkId);
        return CommonResponse.success("开标成功！", equipmentDocumentSupplierSellVO);
    }
    @ApiOperation(value = "洽商谈判供应商方案详情接口(多轮显示)")
    @RequestMapping(value = "/getSupplierSchemeTalkDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentDocumentSupplierSellVO> getSupplierSchemeTalkDetail(Long supplierDetailId, Long talkId) {
        EquipmentDocumentSupplierSellVO equipmentDocumentSupplierSellVO= service.getSupplierSchemeTalkDetail(supplierDetailId,talkId);
        return CommonResponse.success("开标成功！", equipmentDocumentSupplierSellVO);
    }

    @ApiOperation(value = "招标公告下一步接口")
    @RequestMapping(value = "/saveDocument", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentDocumentVO> saveDocument(@RequestParam Long noticeId) {
        // The input is a notice id, not a document id; the service returns the resulting document
        // VO.
        EquipmentDocumentVO equipmentDocumentVO = service.saveDocument(noticeId);
        return CommonResponse.success("保存或修改单据成功！", equipmentDocumentVO);
    }
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentDocumentVO> queryDetail(@RequestParam Long id) {
        EquipmentDocumentVO vo = service.queryDetail(id);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<EquipmentDocumentVO> vos) {
        // Ids are collected in body order and passed with the flag true. For example, a body of
        // [{id:5},{id:9}] becomes removeByIds([5, 9], true). A VO without an id adds a null entry
        // to the list.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * Despite its API label, this serves the paged list query.
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<EquipmentDocumentVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        //加上租户信息，保证租户间数据隔离
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //添加用户可见组织
        param.getParams().put("orgId", new Parameter("in",
                iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        IPage<EquipmentDocumentEntity> page = service.queryPage(param, false);
        // The VO page copies current, size and total from the entity page. For example, page 2
        // with size 10 and total 35 stays 2/10/35, and its up to 10 records are mapped to
        // EquipmentDocumentVO.
        IPage<EquipmentDocumentVO> pageData = new Page<EquipmentDocumentVO>(page.getCurrent(), page.getSize(),
                page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentDocumentVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        //加上租户信息，保证租户间数据隔离
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 and size -1 overwrite any paging values the caller sent before the list query
        // runs.
        param.setPageIndex(1);
        param.setPageSize(-1);
        //添加用户可见组织
        param.getParams().put("orgId", new Parameter("in",
                iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        // The export uses entities, not VOs. They go into the bean map under the key records, for
        // ExcelExport to fill EquipmentDocument-export.xlsx.
        List<EquipmentDocumentEntity> list = service.queryList(param);

        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
        // The file is written straight to the HttpServletResponse, which is why the handler
        // returns void.
        ExcelExport.getInstance().export("EquipmentDocument-export.xlsx", beans, response);
    }

    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refEquipmentDocumentData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<EquipmentDocumentVO>> refEquipmentDocumentData(@RequestParam Integer pageNumber,
                                                                               @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // The QueryParam is built from query values here. Unlike queryList and excelExport, only
        // the tenant filter is added; no organisation filter is applied.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        //加上租户信息，保证租户间数据隔离
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //解析条件，结果未参与查询
        if (StringUtils.isNotEmpty(condition)){
            // fastjson throws on malformed JSON, so a bad condition string fails the whole
            // request.
            JSONObject.parseObject(condition);
        }
        // Same entity-to-VO page mapping as queryList.
        IPage<EquipmentDocumentEntity> page = service.queryPage(param, false);
        IPage<EquipmentDocumentVO> pageData = new Page<EquipmentDocumentVO>(page.getCurrent(), page.getSize(),
                page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentDocumentVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @ApiOperation(value = "竞争性谈判等下一步接口")
    @RequestMapping(value = "/saveManyDocument", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentDocumentVO> saveManyDocument(@RequestParam Long id) {
        EquipmentDocumentEntity equipmentDocumentEntity = new EquipmentDocumentEntity();
        // The check runs on the entity constructed just above, not on one loaded by the request
        // id.
        if (equipmentDocumentEntity.getId() == null || equipmentDocumentEntity.getId() == 0) {
            /**
             * 按钮新增编码
             */
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // If the code service reports failure, a BusinessException is thrown and
            // service.saveManyDocument is never reached.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            equipmentDocumentEntity.setBillCode(billCode.getData());
        }
        // The service is called with the request id alone.
        EquipmentDocumentVO vo = service.saveManyDocument(id);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }
    @ApiOperation(value = "查询供应商主键ID")
    @RequestMapping(value = "/querySupplierId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentDocumentSupplierEntity> querySupplierId(@RequestParam Long supplierId,@RequestParam Long talkId) {
        // If talkId matches no talk, the call throws; if no supplier row links supplierId to that
        // talk's billId, it answers an error. If several rows match, only the first is returned.
        EquipmentTalkEntity equipmentTalkEntity = talkService.selectById(talkId);
        // A talk points to its document through billId, so supplier rows are matched on that value
        // as document_id together with supplier_id.
        List<EquipmentDocumentSupplierEntity> list =
                documentSupplierService.list(new QueryWrapper<EquipmentDocumentSupplierEntity>().
                        eq("supplier_id", supplierId).
                        eq("document_id", equipmentTalkEntity.getBillId()));
        if (list.isEmpty()) {
            return CommonResponse.error("未查询到供应商信息！", null);
        }
        return CommonResponse.success("保存或修改单据成功！", list.get(0));
    }

    @ApiOperation(value = "检查专家数量")
    @RequestMapping(value = "/checkExpertNum", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Boolean> checkExpertNum(@RequestParam Long documentId) {
        // As with delSupplier, the service supplies the complete response, including its success
        // flag.
        return service.checkExpertNum(documentId);
    }

}
