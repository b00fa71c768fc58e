/*
 * Exposes the invoiceDetail HTTP endpoints: saving, reading, deleting, paged listing, Excel export
 * and a paging lookup of invoice detail records through IInvoiceDetailService, plus an endpoint
 * that sends stored attachments to an external invoice recognition service. Request VOs are copied
 * to entities with BeanMapper and results are copied back, and the list, export and lookup queries
 * first add a tenant filter from InvocationInfoProxy. The list endpoint also limits rows to
 * organisations that IOrgApi returns for the session user's authorised org ids, or for the current
 * org when there are none. The recognition endpoint handles each attachment id on its own, turning
 * each service reply into an InvoiceReceiveVO placed in a success or error list, then runs
 * TaxCalculateUtil over the successes.
 */
package com.lorlalio.business.tax.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pub.tax.TaxCalculateUtil;
import com.lorlalio.business.tax.bean.InvoiceDetailEntity;
import com.lorlalio.business.tax.bean.InvoiceReceiveEntity;
import com.lorlalio.business.tax.service.IInvoiceDetailService;
import com.lorlalio.business.tax.service.IInvoiceReceiveService;
import com.lorlalio.business.tax.util.InvoiceUtil;
import com.lorlalio.business.tax.vo.InvoiceDetailVO;
import com.lorlalio.business.tax.vo.InvoiceReceiveVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("invoiceDetail")
public class InvoiceDetailController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed to the bill code service when saveOrUpdate handles a new record.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    /** The invoice recognition service; the setting points it at this machine. */
    @Value("${invoice.ocr.host}")
    private String invoiceOcrHost;


    @Autowired
    private IInvoiceDetailService service;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private IInvoiceReceiveService invoiceReceiveService;

    /**
     * Copies the VO to an entity and, for a new record, first asks billCodeApi for a code built
     * from BILL_CODE, the tenant id and the VO. If that call reports failure, a BusinessException
     * is thrown before anything is saved. The reply VO is mapped from the entity after
     * service.saveOrUpdate, so it reflects any values the save set on the entity.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<InvoiceDetailVO> saveOrUpdate(@RequestBody InvoiceDetailVO saveOrUpdateVO) {
        InvoiceDetailEntity entity = BeanMapper.map(saveOrUpdateVO, InvoiceDetailEntity.class);
        // An id of null or 0 counts as new; any other id goes straight to the save.
        if(entity.getId() == null || entity.getId() == 0) {

            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);

            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        service.saveOrUpdate(entity, false);
        InvoiceDetailVO vo = BeanMapper.map(entity, InvoiceDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<InvoiceDetailVO> queryDetail(Long id) {
        InvoiceDetailEntity entity = service.selectById(id);
        InvoiceDetailVO vo = BeanMapper.map(entity, InvoiceDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<InvoiceDetailVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (InvoiceDetailVO vo : vos) {

            }
        }
        // Ids are collected in the order posted and removed in one removeByIds call; an empty
        // array yields an empty id list.
        service.removeByIds(vos.stream().map(vo -> vo.getId()).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<InvoiceDetailVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();

        // Map.put replaces any tenantId entry the client sent, so the session's tenant always
        // wins.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        //用户数据权限
        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is a comma-separated list of numeric ids, e.g. "12,34" becomes [12, 34]; a
        // part that isn't a number makes Long.parseLong throw NumberFormatException.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // A null or blank authOrgIds falls back to the children of the current org; both branches
        // fail with the same BusinessException if the org service reports failure.
        if(StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Orgs whose type is 5 are collected into departmentIds, and every other org into
        // commonOrgIds.
        orgVOList.stream().forEach(org -> {
            if(5 == org.getOrgType()){
                departmentIds.add(org.getId());
            }else{
                commonOrgIds.add(org.getId());
            }
        });

        // Only one list becomes the orgId filter, and non-type-5 orgs take precedence: orgs of
        // types [1, 5, 5] give orgId in [the type-1 id]. Department ids are used only when no
        // other org came back, and if both lists are empty no orgId filter is added.
        if(CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        }else if(CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }

        IPage<InvoiceDetailEntity> page = service.queryPage(param, false);
        // Builds a new page with the same current, size and total, so the paging data passes
        // through unchanged while the entity records are replaced with VOs.
        IPage<InvoiceDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), InvoiceDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    /**
     * Unwraps an RPC reply. With isMustSuc true, a failed call throws BusinessException carrying
     * errMsg, or a generic message when errMsg is null or blank; with isMustSuc false, the data is
     * returned even from a failed call.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if(isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();

        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //用于设置分页设置为空，查询全表时不分页
        param.setPageIndex(1);
        param.setPageSize(-1);
        // This org filter uses only the children of the current org, not the session's authorised
        // orgs. It keeps every org type and reads getData() directly rather than through
        // getRespData.
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId())
                .getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        List<InvoiceDetailEntity> list = service.queryList(param);

        Map<String, Object> beans = new HashMap<String, Object>();

        beans.put("records", list);

        ExcelExport.getInstance().export("InvoiceDetail-export.xlsx", beans, response);
    }

    /**
     * Builds its own QueryParam from request parameters and adds only the tenant filter; unlike
     * queryList, it applies no org filter.
     */
    @RequestMapping(value = "/refInvoiceDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<InvoiceDetailVO>> refInvoiceDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                       String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            // A non-empty condition must be valid JSON, since fastjson's parseObject throws on
            // malformed text.
            JSONObject json = JSONObject.parseObject(condition);
        }
        IPage<InvoiceDetailEntity> page = service.queryPage(param, false);
        IPage<InvoiceDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), InvoiceDetailVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


    /**
     * 发票图片/PDF识别接口
     */
    @RequestMapping(value = "/queryInvoice", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> queryInvoice(String ids) {
        // Each comma-separated attachment id is processed on its own. Recognition failures and
        // rejected invoices add an entry to errorList, and the loop continues with the next id.
        List<InvoiceReceiveVO> successList =new ArrayList();
        List<InvoiceReceiveVO> errorList =new ArrayList();
        InvoiceUtil invoiceUtil = new InvoiceUtil();
        // Parts are used without trimming, so "a, b" yields " b" as the second id.
        String[] list = ids.split(",");
        // host and path are joined with no separator handling, so a host ending in a slash gives a
        // double slash before v2.
        String host = invoiceOcrHost;
        for (String id : list) {
            InvoiceReceiveVO purchaseSettlementInvoiceDetailVO = new InvoiceReceiveVO();
            CommonResponse<AttachmentVO> attachmentVOResponse = attachmentApi.queryDetail(id);
            AttachmentVO attachmentVO = attachmentVOResponse.getData();
            String name = attachmentVO.getFileName();
            // The type is the last three characters of the file name: "scan.pdf" and "scan.PDF"
            // take the PDF route, while "scan.Pdf" or "scan.png" take the OCR route. A name
            // shorter than three characters makes substring throw.
            String type = name.substring(name.length() - 3);
            String results;
            HashMap<String, String> bodys = new HashMap<String, String>();
            // leixing is used only as the prefix of error messages, naming which route was taken.
            String leixing = "OCR";
            String path;
            if (type.equals("pdf") || type.equals("PDF")) {
                leixing = "PDF";
                path = "/v2/invoice/pdf";
                String pdfurldown = attachmentVO.getTruePath();
                // Only the attachment's true path is sent and the Base64 field is left empty; the
                // image branch does the same with img and url.
                bodys.put("pdfBase64", "");
                bodys.put("pdfUrl",pdfurldown);
            }else{
                path = "/v2/invoice/ocr";
                String imgurl = attachmentVO.getTruePath();
                bodys.put("img", "");
                bodys.put("url",imgurl);
            }
            // A request exception records an error naming the id and skips to the next id; that VO
            // keeps only its errorMessage.
            try {
                results = invoiceUtil.doRequest(host + path, bodys);
            } catch (Exception e) {
                e.printStackTrace();
                purchaseSettlementInvoiceDetailVO.setErrorMessage(id + "调用PDF识别接口失败！");
                errorList.add(purchaseSettlementInvoiceDetailVO);
                continue;
            }
            JSONObject object = JSONObject.parseObject(results);
            String success = object.getString("success");
            String code = object.getString("code");
            // success is compared as the string true, and code 1013 still ends in errorList even
            // though the reply succeeded.
            if ("true".equals(success)) {
                if("1013".equals(code)){
                    //查验失败，一般不进行处理
                    String description = object.getString("message");
                    purchaseSettlementInvoiceDetailVO.setErrorMessage(leixing + "识别成功但查验失败！失败原因为：'" + description + "'");
                    errorList.add(purchaseSettlementInvoiceDetailVO);
                }else{
                    //提取发票相关字段
                    JSONObject dataobject = JSONObject.parseObject(object.getString("data"));
                    String fphm = dataobject.getString("fphm");
                    //根据发票号码查询数据库中是否已存在相同发票号码的收票登记数据
                    QueryParam queryParammx = new QueryParam();
                    queryParammx.getParams().put("invoice_number", new Parameter("eq", fphm));
                    queryParammx.getParams().put("dr", new Parameter("eq", "0"));
                    List<InvoiceReceiveEntity> Invoicelist = invoiceReceiveService.queryList(queryParammx);
                    // The match count decides the outcome. More than one match goes to errorList
                    // at once with no invoice fields set. Exactly one match fills all the fields
                    // below but still lands in errorList at the later check. No match is the only
                    // path into successList.
                    if(Invoicelist.size() > 1){
                        purchaseSettlementInvoiceDetailVO.setErrorMessage("发票号码已存在。");
                        errorList.add(purchaseSettlementInvoiceDetailVO);
                    }else{
                        purchaseSettlementInvoiceDetailVO.setIsDz("1");
                        // The remaining fields are read from the data object. The net amount is
                        // derived as sumamount minus taxamount, e.g. 113.00 − 13.00 = 100.00; both
                        // keys must be present, since a null BigDecimal there makes subtract
                        // throw.
                        purchaseSettlementInvoiceDetailVO.setInvoiceNumber(fphm);
                        //发票日期
                        purchaseSettlementInvoiceDetailVO.setInvoiceDate(dataobject.getDate("kprq"));
                        //税额 taxamount
                        purchaseSettlementInvoiceDetailVO.setTaxMny(dataobject.getBigDecimal("taxamount"));
                        //附件信息
                        purchaseSettlementInvoiceDetailVO.setFjxx(id);
                        //含税金额
                        purchaseSettlementInvoiceDetailVO.setInvoiceTaxMny(dataobject.getBigDecimal("sumamount"));
                        //未税金额
                        purchaseSettlementInvoiceDetailVO.setInvoiceMny(purchaseSettlementInvoiceDetailVO.getInvoiceTaxMny().subtract(purchaseSettlementInvoiceDetailVO.getTaxMny()));
                        //购买方名称 查收票登记-用户名称  gfMc
                        purchaseSettlementInvoiceDetailVO.setMxCustomerName(dataobject.getString("gfMc"));
                        //购买方税号 查收票登记-客户纳税人识别号  gfNsrsbh
                        purchaseSettlementInvoiceDetailVO.setMxCustomerCreditCode(dataobject.getString("gfNsrsbh"));
                        //销售方名称 查收票登记-供应商名称  xfMc
                        purchaseSettlementInvoiceDetailVO.setMxSupplierName(dataobject.getString("xfMc"));
                        //销售方税号 查收票登记-供应商纳税人识别号  xfNsrsbh
                        purchaseSettlementInvoiceDetailVO.setMxSupplierCreditCode(dataobject.getString("xfNsrsbh"));
                        //录入方式为发票识别
                        purchaseSettlementInvoiceDetailVO.setInputMethod(1);
                        // fplx must be present, since .equals is called on it. Its value selects
                        // one of three invoice type ids: e.g. 10 falls in the second group, and
                        // any code not listed falls to the third.
                        if (dataobject.getString("fplx").equals("01") || dataobject.getString("fplx").equals("02") || dataobject.getString("fplx").equals("08") || dataobject.getString("fplx").equals("20")) {
                            //查询是否有专票 如果有则将发票类型设置为专票
                            //需要系统里设置的增值税专用发票的参照id为：1277537516768632833
                            purchaseSettlementInvoiceDetailVO.setInvoiceType(1277537516768632833L);
                            purchaseSettlementInvoiceDetailVO.setInvoiceTypeName("增值税专用发票");
                        } else if (dataobject.getString("fplx").equals("04") || dataobject.getString("fplx").equals("10") || dataobject.getString("fplx").equals("11") || dataobject.getString("fplx").equals("14") || dataobject.getString("fplx").equals("21")) {
                            //需要系统里设置的增值税普通发票的参照id为：1277537563879055362
                            purchaseSettlementInvoiceDetailVO.setInvoiceType(1277537563879055362L);
                            purchaseSettlementInvoiceDetailVO.setInvoiceTypeName("增值税普通发票");
                        } else {
                            //需要系统里设置的其他的参照id为：1277537659039424513
                            purchaseSettlementInvoiceDetailVO.setInvoiceType(1277537659039424513L);
                            purchaseSettlementInvoiceDetailVO.setInvoiceTypeName("其他");
                        }
                        if(Invoicelist.size() > 0){
                            purchaseSettlementInvoiceDetailVO.setErrorMessage("发票号码：" + fphm + "已录入收票登记数据！");
                            errorList.add(purchaseSettlementInvoiceDetailVO);
                        }else{
                            successList.add(purchaseSettlementInvoiceDetailVO);
                        }
                    }
                }
            } else {
                // Codes 1015 and 1007 take their text from description, and every other failure
                // takes it from message; both end in errorList.
                if("1015".equals(code) || "1007".equals(code)){
                    //根据官方提供的code，返回description
                    String description = object.getString("description");
                    purchaseSettlementInvoiceDetailVO.setErrorMessage(leixing + "识别失败！失败原因为：'" + description + "'");
                }else {
                    //不进行处理，返回message
                    String message = object.getString("message");
                    purchaseSettlementInvoiceDetailVO.setErrorMessage(leixing + "识别失败！失败原因为：'" + message + "'");
                }
                errorList.add(purchaseSettlementInvoiceDetailVO);
            }
        }
        // TaxCalculateUtil runs once, after the loop, and only over successList, so error entries
        // never pass through it.
        TaxCalculateUtil taxCalculateUtil = new TaxCalculateUtil();
        taxCalculateUtil.calculate(successList);

        // This is returned as a success response even when every id ended in errorList, so callers
        // must inspect both lists.
        JSONObject json =new JSONObject();
        json.put("successList",successList);
        json.put("errorList",errorList);
        return CommonResponse.success(json);
    }

}
