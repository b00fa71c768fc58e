/*
 * Serves the material invoice HTTP endpoints under matInvoice: saving a bill with totals derived
 * from its detail rows, querying, paging, exporting, deleting, committing to a supplier center,
 * and OCR recognition of uploaded invoice files. Saving, querying and committing go through
 * IMatInvoiceService. The ERP invoice sync and the parameter lookup go through PushUtil. The
 * summed-amount lookup calls the project host directly with an access token built from the
 * configured appid and secret. uploadFilesAndOcr and saveOrUpdate share a contract on the detail
 * rows: with OCR on, saving accepts only rows that the OCR step marked with ocrState 1 and
 * ocrCheckMsg 查验通过.
 */
package com.lorlalio.business.zdssupbusiness.material.controller;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;
import cn.hutool.http.Method;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupbusiness.common.utils.PushUtil;
import com.lorlalio.business.zdssupbusiness.material.bean.MatInvoiceDetailEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.MatInvoiceEntity;
import com.lorlalio.business.zdssupbusiness.material.cons.PlanConstant;
import com.lorlalio.business.zdssupbusiness.material.enums.BillPushStatusEnum;
import com.lorlalio.business.zdssupbusiness.material.service.IMatInvoiceService;
import com.lorlalio.business.zdssupbusiness.material.util.CommonUtils;
import com.lorlalio.business.zdssupbusiness.material.vo.MatInvoiceDetailVO;
import com.lorlalio.business.zdssupbusiness.material.vo.MatInvoiceOcrVO;
import com.lorlalio.business.zdssupbusiness.material.vo.MatInvoiceVO;
import com.lorlalio.business.zdssupbusiness.sup.utils.AccessTokenUtils;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.usercenter.api.IFaceAndIdCardService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("matInvoice")
public class MatInvoiceController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Bill-code rule key passed to the bill code API when a new invoice (id null or 0) is saved.
     */
    private static final String BILL_CODE = "MAT_INVOICE";

    @Autowired
    private IMatInvoiceService service;

    @Autowired
    private PushUtil pushUtil;

    /**
     * Relative ERP sync path handed to PushUtil, which resolves the target system itself.
     */
    private final String ERP_INVOICE_CHECK_AND_GET_URL = "/ejc-zdsmaterial-web/openapi/erpInvoice/synSingleInvoice";

    /**
     * Appended to pushHost in getSumInvoiceMny, followed by the contractId query parameter.
     */
    private final String INVOICE_SUM_MNY_GET_URL = "ejc-zdsmaterial-web/openapi/matInvoice/getSumInvoiceMny";

    private final String PARAM_SETTING_GET_URL = "/ejc-support-web/openapi/api/param/config/getByCode";

    /**
     * pushHost, pushAppId and pushSecret come from configuration and are used together to fetch
     * the access token for the direct HTTP call.
     */
    @Value("${projectHost}")
    private String pushHost;

    @Value("${appid}")
    private String pushAppId;

    @Value("${secret}")
    private String pushSecret;

    /**
     * Invoice recognition service used by uploadFilesAndOcr, either for the whole file or for a
     * single page.
     */
    @Autowired
    private IFaceAndIdCardService faceAndIdCardService;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<MatInvoiceVO> saveOrUpdate(@RequestBody MatInvoiceVO saveOrUpdateVO) {
        MatInvoiceEntity entity = BeanMapper.map(saveOrUpdateVO, MatInvoiceEntity.class);
        // An id of null or 0 both mean a new bill. Only new bills get a generated code, and
        // updates keep the code they already have.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request aborts the save before anything is written.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // With OCR on, every row not marked del must carry ocrState 1. The offending invoice
        // numbers are collected into a set, so rows sharing a number appear once in the message.
        // detailList must be non-null here, because stream() is called on it directly.
        if ("1".equals(entity.getOpenOcrState())) {
            Set<String> inValidNumbers = entity.getDetailList().stream().filter(x -> !"del".equals(x.getRowState()) && !"1".equals(x.getOcrState())).map(x -> x.getInvoiceNumber()).collect(Collectors.toSet());
            if (CollectionUtils.isNotEmpty(inValidNumbers)) {
                throw new BusinessException("操作失败, 号码为【" + inValidNumbers.stream().collect(Collectors.joining("、")) + "】的发票附件未上传或发票附件查验未通过！");
            }
            // Second gate: each live row also needs the exact ocrCheckMsg 查验通过 that
            // uploadFilesAndOcr writes on a passing row. Any other text, including a list of
            // missing fields, blocks the save.
            inValidNumbers = entity.getDetailList().stream().filter(x -> !"del".equals(x.getRowState()) && !"查验通过".equals(x.getOcrCheckMsg())).map(x -> x.getInvoiceNumber()).collect(Collectors.toSet());
            if (CollectionUtils.isNotEmpty(inValidNumbers)) {
                throw new BusinessException("操作失败, 发票【" + inValidNumbers.stream().collect(Collectors.joining("、")) + "】下存在查验未通过的清单！");
            }
        } else {
            // Without OCR, the only requirement is at least one uploaded attachment.
            if (CollectionUtils.isEmpty(entity.getFileList())) {
                throw new BusinessException("操作失败, 未上传发票附件!");
            }
        }

        // The three header totals are always recomputed here, so totals sent by the client are
        // overwritten.
        BigDecimal totalTax = BigDecimal.ZERO;
        BigDecimal totalTaxMny = BigDecimal.ZERO;
        BigDecimal totalMny = BigDecimal.ZERO;
        if (CollectionUtils.isNotEmpty(entity.getDetailList())) {
            for (MatInvoiceDetailEntity detail : entity.getDetailList()) {
                // Rows marked del are left out of the totals but stay in detailList when it is
                // passed to saveOrUpdate.
                if ("del".equals(detail.getRowState())) {
                    continue;
                }
                totalTax = ComputeUtil.safeAdd(totalTax, detail.getTax());
                totalMny = ComputeUtil.safeAdd(totalMny, detail.getMny());
                // Example: tax 13, mny 100 and taxMny 0 give taxMny 113, and that filled value is
                // what gets added to totalTaxMny.
                if (null == detail.getTaxMny() || BigDecimal.ZERO.compareTo(detail.getTaxMny()) == 0) {
                    // 含税金额缺失时由税额与不含税金额补齐
                    detail.setTaxMny(ComputeUtil.safeAdd(detail.getTax(), detail.getMny()));
                }
                totalTaxMny = ComputeUtil.safeAdd(totalTaxMny, detail.getTaxMny());
            }
        }
        entity.setTotalMny(totalMny);
        entity.setTotalTax(totalTax);
        entity.setTotalTaxMny(totalTaxMny);
        service.saveOrUpdate(entity, false);
        // The returned VO reflects the generated bill code and the recomputed totals and row
        // amounts.
        MatInvoiceVO vo = BeanMapper.map(entity, MatInvoiceVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MatInvoiceVO> queryDetail(Long id) {
        MatInvoiceEntity entity = service.selectById(id);
        MatInvoiceVO vo = BeanMapper.map(entity, MatInvoiceVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @PostMapping("syncErpSingleInvoice")
    @ResponseBody
    public CommonResponse<Object> syncErpSingleInvoice(@RequestBody JSONObject syncParam) {
        // invoiceDate is read back as a Date and stored again, so it is reserialized as a date
        // value. checkCode is a copy of the CKFPType field.
        syncParam.put("invoiceDate", syncParam.getDate("invoiceDate"));
        syncParam.put("checkCode", syncParam.getString("CKFPType"));
        // The reply has two layers: the outer response reports transport success, and its data
        // holds a serialized inner CommonResponse from the remote service.
        CommonResponse<Object> response = pushUtil.exchangeDataWithUniversal(ERP_INVOICE_CHECK_AND_GET_URL, RequestMethod.POST, JSONObject.toJSONString(syncParam));
        if (!response.isSuccess()) {
            logger.error("航信查验发票失败，查验参数：{}, 结果{}" + JSONObject.toJSONString(response));
            return CommonResponse.error(StringUtils.isNotBlank(response.getMsg()) ? response.getMsg() : "获取发票信息失败！");
        } else {
            // Success requires both an inner success flag and non-null inner data. Otherwise the
            // inner message is used, or a default text if that message is blank.
            CommonResponse c = JSONObject.parseObject(response.getData().toString(), CommonResponse.class);
            if (!c.isSuccess() || null == c.getData()) {
                return CommonResponse.error(StringUtils.isNotBlank(c.getMsg()) ? c.getMsg() : "获取发票信息失败，请重试！");
            } else {
                return CommonResponse.success(c.getData());
            }
        }
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<MatInvoiceVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (MatInvoiceVO vo : vos) {
            }
        }
        // Deletion uses the ids of the posted VOs. A null body throws here, because stream() is
        // called on it.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<MatInvoiceVO>> queryList(@RequestBody QueryParam param) {
        // 查询条件前端没传，需后台指定
        List<String> fuzzyFields = param.getFuzzyFields();
        // The fuzzy fields are appended to the list from the request, so getFuzzyFields must
        // return a mutable, non-null list.
        fuzzyFields.add("projectCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("contractName");
        // Results are always restricted to the caller's tenant, whatever the client sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<MatInvoiceEntity> page = service.queryPage(param, false);
        // Paging metadata is copied from the entity page, and only the records are mapped to VOs.
        IPage<MatInvoiceVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MatInvoiceVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * When isMustSuc is false, the data is returned even from a failed response. A blank errMsg
     * falls back to a generic RPC failure text.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        } else {
            return resp.getData();
        }
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // 查询条件前端没传，需后台指定
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("contractName");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<MatInvoiceEntity> list = service.queryList(param);
        list.forEach(vo -> {
            // Fills the display name of each row's sign state from PlanConstant.CHECK_STATE before
            // export.
            vo.setSignStateName(PlanConstant.CHECK_STATE.get(vo.getSignState()));
        });
        Map<String, Object> beans = new HashMap<>();
        // The list is handed to ExcelExport under the key records, together with the template name
        // MatInvoice-export.xlsx.
        beans.put("records", list);
        ExcelExport.getInstance().export("MatInvoice-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refMatInvoiceData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<MatInvoiceVO>> refMatInvoiceData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds the query from request parameters only: paging, search text and search object,
        // plus the tenant filter.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<MatInvoiceEntity> page = service.queryPage(param, false);
        IPage<MatInvoiceVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MatInvoiceVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @PostMapping("/commitBill")
    @ResponseBody
    public CommonResponse<String> commitBill(@RequestBody Long id) {
        MatInvoiceEntity entity = service.selectById(id);
        // A bill without detail rows is refused before any state changes or any push.
        if (CollectionUtils.isEmpty(entity.getDetailList())) {
            return CommonResponse.error("操作失败，清单子表不能为空！");
        }
        // The sign state is reset to unsigned before the push, so the pushed entity carries it.
        entity.setSignState(PlanConstant.CHECK_STATE_UN);
        Long sourceId = service.pushBillToSupCenter(entity);
        logger.info("获取推送供方结果--" + sourceId);
        // A null sourceId means the push did not succeed. The bill is still marked committed and
        // saved, and only billPushFlag records the failed push.
        if (sourceId == null) {
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        } else {
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
        }
        entity.setSourceId(sourceId);
        entity.setBillState(BillStateEnum.COMMITED_STATE.getBillStateCode());
        service.updateById(entity);
        return CommonResponse.success("操作成功！");
    }

    @PostMapping("/supSignSync")
    @ResponseBody
    public CommonResponse<String> supSignSync(HttpServletRequest request) {
        // The service returns a non-blank message on failure and a blank one on success.
        String msg = service.updateBillSupSignSyncInfo(request);
        if (StringUtils.isNotBlank(msg)) {
            return CommonResponse.error(msg);
        } else {
            return CommonResponse.success("签字状态回写成功！");
        }
    }

    /**
     * 获取合同发票累计金额
     */
    @RequestMapping(value = "/getSumInvoiceMny", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<BigDecimal> getSumInvoiceMny(Long contractId) {

        String url = pushHost + INVOICE_SUM_MNY_GET_URL + "?contractId=" + contractId;

        String requestStr = null;
        try {
            logger.info("查询合同发票累计金额 url:{}", url);
            // A new access token is requested on every call from pushHost, pushAppId and
            // pushSecret.
            String accessToken = AccessTokenUtils.getAccessToken(pushHost, pushAppId, pushSecret);
            // The GET waits up to 60000 ms and sends the token in the access_token header.
            requestStr = HttpUtil.createRequest(Method.GET, url).timeout(60000).header("access_token", accessToken).header("Content-Type", "application/json;charset=UTF-8").execute().body();

            CommonResponse<BigDecimal> response = JSONObject.parseObject(requestStr, CommonResponse.class);
            // This throw is caught below, so an unsuccessful reply returns the same error as a
            // network or parse failure.
            if (!response.isSuccess()) {
                throw new BusinessException("查询合同发票累计金额失败！");
            }
            return response;
        } catch (Exception e) {
            // Every failure path returns the same error message (token fetch, HTTP call, JSON
            // parse or unsuccessful reply), and the cause appears only in the log.
            logger.error("查询合同发票累计金额失败:{}", e);
            e.printStackTrace();
            return CommonResponse.error("查询合同发票累计金额失败！");
        }
    }

    @PostMapping("/getParamsSetting")
    @ResponseBody
    public CommonResponse<Object> supSignSync(@RequestParam String paramCode) {
        Map<String, String> params = new HashMap<>();
        params.put("code", paramCode);

        CommonResponse<Object> response = pushUtil.exchangeDataWithUniversal(PARAM_SETTING_GET_URL, RequestMethod.GET, JSONObject.toJSONString(params));
        if (!response.isSuccess()) {
            logger.error("查询OCR系统参数设置失败，参数：{}, 结果{}" + JSONObject.toJSONString(response));
            return CommonResponse.error(StringUtils.isNotBlank(response.getMsg()) ? response.getMsg() : "查询OCR系统参数设置失败！");
        } else {
            CommonResponse c = JSONObject.parseObject(response.getData().toString(), CommonResponse.class);
            if (!c.isSuccess() || null == c.getData()) {
                return CommonResponse.error(StringUtils.isNotBlank(c.getMsg()) ? c.getMsg() : "查询OCR系统参数设置失败，请重试！");
            } else {
                return CommonResponse.success(c.getData());
            }
        }
    }

    /**
     * Returns null for null, empty or non-integer text. The regex accepts an optional sign.
     * Examples: "+12" gives 12 and "3.0" gives null. "99999999999" passes the regex, but parseInt
     * overflows, and the caught exception also yields null.
     */
    public static Integer getInteger(String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        String regex = "^[-+]?\\d+$";
        if (!str.matches(regex)) {
            return null;
        }
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
        }
        return null;
    }

    @PostMapping("/uploadFilesAndOcr")
    @ResponseBody
    public CommonResponse<MatInvoiceVO> uploadFilesAndOcr(@RequestBody MatInvoiceVO invoiceVO) {
        List<AttachmentVO> files = invoiceVO.getFiles();
        // With no files, the request is rejected and neither detail rows nor OCR records are
        // changed.
        if (ListUtil.isEmpty(files)) {
            return CommonResponse.error("没有可识别的文件！");
        }
        // Groups live rows by invoice number. The lists hold the same row objects as invoiceVO's
        // detailList, so state set through either view appears in both. A row with a null invoice
        // number makes groupingBy throw NullPointerException.
        Map<String, List<MatInvoiceDetailVO>> detailMap = invoiceVO.getDetailList().stream().filter(x -> !"del".equals(x.getRowState())).collect(Collectors.groupingBy(x -> x.getInvoiceNumber()));
        List<MatInvoiceOcrVO> ocrList = new ArrayList<>();
        String msg = null;
        for (AttachmentVO file : files) {
            // Each uploaded file gets its own OCR record with a fresh id and rowState add, whether
            // recognition succeeds or not.
            MatInvoiceOcrVO vo = new MatInvoiceOcrVO();
            vo.setRowState("add");
            vo.setId(IdWorker.getId());
            vo.setFileId(file.getId());
            vo.setFileName(file.getFileName());
            vo.setUploadTime(new Date());
            vo.setUploadPerson(InvocationInfoProxy.getUserid().toString());
            vo.getAttachIds().add(file.getId());
            String fileUrl = file.getImgServerPath() + file.getFilePath();
            // The file type is the text after the last dot, lowercased. "scan.PDF" gives pdf, and
            // a name with no dot gives the whole name.
            String[] names = file.getFileName().split("\\.");
            String fileType = names[names.length - 1].toLowerCase();
            vo.setFileType(fileType);
            CommonResponse<JSONObject> recognizeRes = null;
            // The attachment mark is read as a page number. A missing or non-numeric mark sends
            // the whole file to recognition.
            Integer readPage = getInteger(file.getMark());
            logger.info("附件OCR 识别 页码：{}", readPage);
            if (null != readPage) {
                recognizeRes = faceAndIdCardService.recognizeInvoiceInfoAliByPage(fileUrl, readPage);
            } else {
                recognizeRes = faceAndIdCardService.recognizeInvoiceInfoAli(fileUrl);
            }
            // A failed recognition only records the error on the OCR record. No detail row's
            // ocrState or ocrCheckMsg is changed.
            if (!recognizeRes.isSuccess()) {
                //识别异常
                logger.error(recognizeRes.getMsg(), recognizeRes.getCause());
                vo.setIdentifyResult("识别异常:" + recognizeRes.getMsg());
                vo.setOcrMsg("识别异常");
            } else {
                JSONObject result = recognizeRes.getData();
                vo.setIdentifyResult(result.toJSONString());
                // transferOcrVO copies invoice number, code, date and amounts onto vo, then
                // returns 通过 or the first failing check as text.
                String ocrMsg = transferOcrVO(vo, detailMap, invoiceVO);
                vo.setOcrMsg(ocrMsg);
                String[] goodsNames = new String[]{"辅料", "配件", "材料"};

                // Only rows of the recognized invoice number are updated, and a row already at 1
                // is kept. If one file passes and a later file for the same number fails, the row
                // stays 1.
                if (detailMap.containsKey(vo.getInvoiceNumber())) {
                    List<MatInvoiceDetailVO> detailList = detailMap.get(vo.getInvoiceNumber());
                    detailList.forEach(e -> {
                        if (StringUtils.isBlank(e.getOcrState()) || !"1".equals(e.getOcrState())) {
                            e.setOcrState("通过".equals(ocrMsg) ? "1" : "0");
                        }
                    });
                    detailMap.put(vo.getInvoiceNumber(), detailList);
                }
                // After each successfully recognized file, every live row not yet at 查验通过 is
                // rechecked, across all invoices, not just the one on this file.
                List<MatInvoiceDetailVO> allToCheckDetailList = invoiceVO.getDetailList().stream().filter(x -> !"del".equals(x.getRowState()) && !"查验通过".equals(x.getOcrCheckMsg())).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(allToCheckDetailList)) {
                    List<String> checkErrNames = new ArrayList<>();
                    // Compared with compareTo, so a rate of 6.00 or 5.0 matches as well.
                    BigDecimal rate6 = new BigDecimal("6");
                    BigDecimal rate5 = new BigDecimal("5");
                    for (MatInvoiceDetailVO e : allToCheckDetailList) {
                        // The missing-field list is reused, so it is cleared for each row.
                        checkErrNames.clear();
                        //1: 清单 服务
                        if (e.getGoodsName().contains("服务") || e.getGoodsName().contains("劳务") || e.getGoodsName().contains("电费") || e.getGoodsName().contains("租赁")) {
                            e.setOcrCheckMsg("查验通过");
                            continue;
                        }
                        if (null != e.getRate() && (rate6.compareTo(e.getRate()) == 0 || rate5.compareTo(e.getRate()) == 0)) {
                            e.setOcrCheckMsg("查验通过");
                            continue;
                        }
                        //2 .负数
                        if (null != vo.getInvoiceTaxMny() && vo.getInvoiceTaxMny().compareTo(BigDecimal.ZERO) < 0
                                && null != vo.getInvoiceNumber() && vo.getInvoiceNumber().equals(e.getInvoiceNumber())) {
                            // When this file's total is negative, every row of the same invoice
                            // number passes without the field checks below.
                            e.setOcrCheckMsg("查验通过");
                            continue;
                        }
                        // A name ending with one of goodsNames fails with its own message, and the
                        // missing-field checks are skipped for that row.
                        if (CommonUtils.endsWithAny(e.getGoodsName(), goodsNames)) {
                            e.setOcrCheckMsg("清单【项目名称】不能以" + "[" + StringUtils.join(goodsNames, "、") + "]" + "字样结尾");
                            continue;
                        }
                        // The missing fields are gathered in this order. Example: no unit and no
                        // tax gives 【单位】、【税额】为空.
                        if (StringUtils.isBlank(e.getInvoiceDetailUnitName())) {
                            checkErrNames.add("【单位】");
                        }
                        if (StringUtils.isBlank(e.getInvoiceDetailSpec())) {
                            checkErrNames.add("【规格型号】");
                        }
                        if (null == e.getInvoiceDetailNum()) {
                            checkErrNames.add("【数量】");
                        }
                        if (null == e.getInvoiceDetailMny()) {
                            checkErrNames.add("【金额】");
                        }
                        if (null == e.getRate()) {
                            checkErrNames.add("【税率】");
                        }
                        if (null == e.getTax()) {
                            checkErrNames.add("【税额】");
                        }
                        if (CollectionUtils.isNotEmpty(checkErrNames)) {
                            e.setOcrCheckMsg(checkErrNames.stream().collect(Collectors.joining("、")) + "为空");
                        } else {
                            e.setOcrCheckMsg("查验通过");
                        }
                    }
                }
            }
            // Every file's OCR record is kept, whether it failed or passed.
            ocrList.add(vo);
        }
        // New records come first, followed by the existing ones. getOcrList must be non-null.
        ocrList.addAll(invoiceVO.getOcrList());
        invoiceVO.setOcrList(ocrList);
        // The returned detailList is rebuilt from detailMap, so rows marked del are dropped from
        // the response and the rows are regrouped by invoice number.
        List<MatInvoiceDetailVO> detailList = detailMap.values().stream().flatMap(Collection::stream).collect(Collectors.toList());
        invoiceVO.setDetailList(detailList);
        return CommonResponse.success(msg, invoiceVO);
    }

    /**
     * Checks run in a fixed order and the first failure is returned. The invoice fields are set on
     * vo before any check, so even failed records show the recognized numbers.
     */
    private String transferOcrVO(MatInvoiceOcrVO vo, Map<String, List<MatInvoiceDetailVO>> detailMap, MatInvoiceVO invoiceVO) {
        JSONObject result = JSONObject.parseObject(vo.getIdentifyResult());
        String invoiceNumber = result.getString("invoiceNumber");
        vo.setInvoiceDate(result.getDate("invoiceDate"));
        vo.setInvoiceCode(result.getString("invoiceCode"));
        vo.setInvoiceNumber(invoiceNumber);
        vo.setInvoiceMny(result.getBigDecimal("invoiceAmountPreTax"));
        vo.setInvoiceTax(result.getBigDecimal("invoiceTax"));
        vo.setInvoiceTaxMny(result.getBigDecimal("totalAmount"));
        // The recognized number must match a live detail row. Otherwise every later check is
        // skipped.
        if (!detailMap.containsKey(invoiceNumber)) {
            return "失败：发票号码不匹配";
        }
        // Full-width parentheses are turned into ASCII on both sides, and the supplier name also
        // goes through CommonUtils.toDBC. The names must then be exactly equal.
        if (!CommonUtils.toDBC(invoiceVO.getSupplierName().replaceAll("（", "(").replaceAll("）", ")")).equals(result.getString("sellerName").replaceAll("（", "(").replaceAll("）", ")"))) {
            return "失败：销方不匹配";
        }
        List<MatInvoiceDetailVO> detailList = detailMap.get(vo.getInvoiceNumber());
        // The taxMny of all rows for this invoice is summed and compared with the recognized
        // totalAmount. Example: rows of 113 and 226 need totalAmount 339.
        BigDecimal invoiceTaxMny = detailList.stream().map(x -> x.getTaxMny()).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd);
        if (!ComputeUtil.equals(invoiceTaxMny, vo.getInvoiceTaxMny())) {
            return "失败：金额不匹配";
        }
        String partyAName = null;
        if (null != invoiceVO.getContractId()) {
        }
        String remarks = result.getString("remarks");
        String drawer = result.getString("drawer");
        // recipient and reviewer fall back to labelled values parsed from remarks when the
        // recognizer gives no value for them.
        String recipient = StringUtils.isNotEmpty(result.getString("recipient")) ? result.getString("recipient") : CommonUtils.parseField(remarks, "收款人");
        String reviewer = StringUtils.isNotEmpty(result.getString("reviewer")) ? result.getString("reviewer") : CommonUtils.parseField(remarks, "复核人");
        // Any name that CommonUtils.judgeContainsStr flags fails the file, checking drawer first,
        // then recipient, then reviewer.
        if (CommonUtils.judgeContainsStr(drawer)) {
            return "失败：开票人姓名异常";
        }
        if (CommonUtils.judgeContainsStr(recipient)) {
            return "失败：收款人姓名异常";
        }
        if (CommonUtils.judgeContainsStr(reviewer)) {
            return "失败：复核人姓名异常";
        }
        // A non-empty recipient identical to the reviewer fails the file.
        if (StringUtils.isNotEmpty(recipient) && StringUtils.isNotEmpty(reviewer) && recipient.equals(reviewer)) {
            return "失败：复核人、收款人重复";
        }
        result.getJSONArray("invoiceDetails");
        // Reaching this line means every check passed, and uploadFilesAndOcr treats exactly this
        // text as a pass.
        return "通过";
    }
}
