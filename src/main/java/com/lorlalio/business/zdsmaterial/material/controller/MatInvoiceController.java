/*
 * Serves the HTTP endpoints under matInvoice for purchase invoice bills, and hands persistence,
 * signing, review and ERP push to IMatInvoiceService. Saving checks OCR or attachment state,
 * rebuilds header totals from non-deleted detail rows and copies spec, unit, quantity and amount
 * from ERP invoice detail rows. A first save also draws a bill code and makes the session user the
 * admin. uploadFilesAndOcr sends each file to the recognition service, and transferOcrVO matches
 * the result against the bill's details and contract party A. The attachment endpoints map the
 * source ids of file and OCR rows back to their bill id.
 */
package com.lorlalio.business.zdsmaterial.material.controller;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.ErpInvoiceDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.ErpInvoiceEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IContractManagerService;
import com.lorlalio.business.zdsmaterial.erp.service.IContractService;
import com.lorlalio.business.zdsmaterial.erp.service.IErpInvoiceDetailService;
import com.lorlalio.business.zdsmaterial.erp.service.IErpInvoiceService;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceDetailEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceFileEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceOcrEntity;
import com.lorlalio.business.zdsmaterial.material.service.IMatCheckerSettingService;
import com.lorlalio.business.zdsmaterial.material.service.IMatInvoiceFileService;
import com.lorlalio.business.zdsmaterial.material.service.IMatInvoiceOcrService;
import com.lorlalio.business.zdsmaterial.material.service.IMatInvoiceService;
import com.lorlalio.business.zdsmaterial.material.vo.MatInvoiceDetailVO;
import com.lorlalio.business.zdsmaterial.material.vo.MatInvoiceOcrVO;
import com.lorlalio.business.zdsmaterial.material.vo.MatInvoiceVO;
import com.lorlalio.business.zdsmaterial.util.CommonUtils;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.foundation.usercenter.api.IFaceAndIdCardService;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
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
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Rule code sent to the bill code service when saveOrUpdate generates the code of a new bill.
     */
    private static final String BILL_CODE = "MAT_INVOICE";
    @Autowired
    private IMatInvoiceService service;

    /**
     * ERP invoice detail rows whose spec, unit, quantity and amount saveOrUpdate copies onto the
     * bill's detail rows.
     */
    @Autowired
    private IErpInvoiceDetailService erpInvoiceDetailService;

    /**
     * Recognition service that uploadFilesAndOcr calls once per uploaded file, either page-based
     * or for the whole file.
     */
    @Autowired
    private IFaceAndIdCardService faceAndIdCardService;
    @Autowired
    private IContractService contractService;
    /**
     * ERP invoice headers, read on a first save to reject bills whose invoices are already quoted.
     */
    @Autowired
    private IErpInvoiceService invoiceService;
    /**
     * Document code under which defdocApi is asked for a company's social credit code;
     * transferOcrVO looks it up by the contract's party A name.
     */
    private final String COMPANY_SOCIAL_CODE = "company_social_code";
    @Autowired
    private IDefdocApi defdocApi;
    /**
     * File rows attached to a bill; each points to its bill through mainId, and its own id is used
     * as an attachment source id.
     */
    @Autowired
    private IMatInvoiceFileService detailFileService;
    @Autowired
    private IAttachmentApi attachmentApi;
    /**
     * Host prefix for preview URLs that queryAllPrintFile builds when an attachment has no online
     * path; it is joined directly with filepreview/, so any separator must already be part of the
     * configured value.
     */
    @Value("${common.env.base-host}")
    private String baseHost;
    /**
     * OCR rows of a bill; like file rows, they point to the bill by mainId, and their ids serve as
     * attachment source ids.
     */
    @Autowired
    private IMatInvoiceOcrService matInvoiceOcrService;
    @Autowired
    private IContractManagerService contractManagerService;
    @Autowired
    private IMatCheckerSettingService matCheckerSettingService;
    @Autowired
    private IEmployeeApi employeeApi;
    @Autowired
    private SessionManager sessionManager;

    /**
     * Passes the reassignment request to the service, which returns a message only when it
     * refuses; the request is logged first.
     */
    @PostMapping(value = "changeAdminEmp")
    @ResponseBody
    public CommonResponse<String> changeAdminEmp(@RequestBody JSONObject changeParam) {
        logger.info("*****************采购发票转签：{}", changeParam.toJSONString());
        String changeRs = service.changeAminEmp(changeParam);
        // A non-blank result is the refusal text and is returned as the error; a blank or null
        // result means success.
        if(StringUtils.isNotBlank(changeRs)) {
            return CommonResponse.error(changeRs);
        }
        return CommonResponse.success("操作成功！");
    }


    /**
     * Builds a map from each bill id, and from each id of its file and OCR rows, to the bill code,
     * so that downloaded attachments can be grouped into one folder per bill code. Example: bill 7
     * with code C1 and file row 8 gives {"7":"C1","8":"C1"}.
     */
    @PostMapping(value = "getBatchDownloadParams")
    @ResponseBody
    public CommonResponse<JSONObject> getBatchDownloadParams(@RequestBody List<Long> billIds) {
        JSONObject resp = new JSONObject();
        Map<String, String> fileDirName = new HashMap<>();
        List<MatInvoiceEntity> invoiceList = service.listByIds(billIds);
        List<MatInvoiceFileEntity> detailFileList = detailFileService.getAllByPids(billIds);
        List<MatInvoiceOcrEntity> detailOcrFileList = matInvoiceOcrService.getAllByPids(billIds);
        // Collectors.toMap throws NullPointerException if any loaded bill has a null bill code,
        // because it rejects null values.
        fileDirName.putAll(invoiceList.stream().collect(Collectors.toMap(item -> item.getId().toString(), item -> item.getBillCode())));
        if (CollectionUtils.isNotEmpty(detailFileList)) {
            // Rows whose mainId is not among the loaded bills are skipped, so only rows of bills
            // that were found get a folder name.
            detailFileList.stream().filter(item-> fileDirName.containsKey(item.getMainId().toString()))
                    .forEach(item -> fileDirName.put(item.getId().toString(), fileDirName.get(item.getMainId().toString())));
        }
        if (CollectionUtils.isNotEmpty(detailOcrFileList)) {
            detailOcrFileList.stream().filter(item-> fileDirName.containsKey(item.getMainId().toString()))
                    .forEach(item -> fileDirName.put(item.getId().toString(), fileDirName.get(item.getMainId().toString())));
        }
        // sourceIds is the comma-joined key set, so its order follows HashMap iteration and not
        // the order of the request.
        resp.put("sourceIds", fileDirName.keySet().stream().collect(Collectors.joining(",")));
        resp.put("fileDirName", JSONObject.toJSONString(fileDirName));
        return CommonResponse.success("查询成功！", resp);
    }


    /**
     * Collects the ids of file rows that carry a fileId, plus the ids of all OCR rows of the given
     * bills, and asks the attachment service to convert the PDFs under those source ids to images.
     * The service's response is returned unchanged.
     */
    @PostMapping("billFileToImg")
    @ResponseBody
    public CommonResponse<List<AttachmentVO>> billFileToImg(@RequestBody List<Long> billids) {
        List<MatInvoiceFileEntity> detailFileList = detailFileService.getAllByPids(billids);
        List<Long> detailIds = detailFileList.stream().filter(item -> null != item.getFileId()).map(BaseEntity::getId).collect(Collectors.toList());
        List<MatInvoiceOcrEntity> detailOcrFileList = matInvoiceOcrService.getAllByPids(billids);
        if (CollectionUtils.isNotEmpty(detailOcrFileList)) {
            detailIds.addAll(detailOcrFileList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
        }
        JSONObject param = new JSONObject();
        param.put("sourceIds", detailIds.stream().map(item->item.toString()).collect(Collectors.joining(",")));
        return attachmentApi.pdfFileToImg(param);
    }

    /**
     * Returns, per bill id as a string, the preview URLs of every printable image. These are
     * images stored on the bill itself, on its file rows or on its OCR rows, plus the images
     * converted from those rows' PDFs. The method first requests PDF conversion, then queries
     * attachments in two rounds, and only then marks the bills as printed.
     */
    @PostMapping(value = "queryAllPrintFile")
    @ResponseBody
    public CommonResponse<Map<String, List<String>>> queryAllPrintFile(@RequestBody List<Long> ids) {
        List<MatInvoiceFileEntity> detailFileList = detailFileService.getAllByPids(ids);
        List<Long> subIds = new ArrayList<>();
        // Maps each file row id to its bill id so that attachments of a row can be re-keyed onto
        // the bill; it covers every file row, including those without a fileId.
        Map<Long, Long> pidIdMap = detailFileList.stream().collect(Collectors.toMap(item -> item.getId(), item -> item.getMainId()));
        // Only file rows that have a fileId are sent for conversion and queried.
        List<Long> detailIds = detailFileList.stream().filter(item -> null != item.getFileId()).map(BaseEntity::getId).collect(Collectors.toList());
        subIds.addAll(detailIds);
        // The bill ids are added after subIds has been filled, so they are left out of the
        // conversion request but included in the attachment query, which finds images stored on
        // the bill directly.
        detailIds.addAll(ids);
        JSONObject params = new JSONObject();
        List<AttachmentVO> fileList = null;
        List<MatInvoiceOcrEntity> detailOcrFileList = matInvoiceOcrService.getAllByPids(ids);
        Map<Long, Long> ocrFileIdMap = new HashMap<>();
        // OCR row ids go into both lists, and ocrFileIdMap re-keys their attachments to the bill
        // id in the same way pidIdMap does for file rows.
        if(CollectionUtils.isNotEmpty(detailOcrFileList)) {
            ocrFileIdMap.putAll(detailOcrFileList.stream().collect(Collectors.toMap(item -> item.getId(), item -> item.getMainId())));
            detailIds.addAll(ocrFileIdMap.keySet());
            subIds.addAll(ocrFileIdMap.keySet());
        }
        JSONObject param = new JSONObject();
        param.put("sourceIds", subIds.stream().map(item->item.toString()).collect(Collectors.joining(",")));
        // The conversion response is not checked, and the method continues whatever it reports.
        attachmentApi.pdfFileToImg(param);
        // The first query receives the ids as a JSON array string, unlike the comma-joined form
        // used for conversion.
        params.put("sourceIds", JSONObject.toJSONString(detailIds));
        CommonResponse<List<AttachmentVO>> attachResp = attachmentApi.queryAllBySourceIdList(params);
        if (!attachResp.isSuccess()) {
            logger.error("获取打印附近信息失败:{}", JSONObject.toJSONString(attachResp));
            return CommonResponse.error("获取打印附近信息失败!");
        }
        // Extensions accepted as printable images; PDFs of file and OCR rows are handled in the
        // second round below.
        List<String> fileType = Arrays.asList("jpg", "bmp", "png", "jpeg");
        // Print templates are dropped, and each remaining image is re-keyed from its file or OCR
        // row id to the bill id. The images are then grouped by bill id, each with its online path
        // or, if that is blank, a preview URL under baseHost. The filter runs before map, so only
        // images have their sourceId rewritten, and PDFs keep the row id that the next step relies
        // on. Example: an image on file row 8 of bill 7 lands under key "7".
        Map<String, List<String>> resp = attachResp.getData().stream()
                .filter(item -> !"printTemplate".equals(item.getSourceType()) &&
                        fileType.contains(FileUtils.getFileExt(item.getFileName(), false))).map(item -> {
                            if(pidIdMap.containsKey(item.getSourceId())) {
                                item.setSourceId(pidIdMap.get(item.getSourceId()));
                            }
                            if(ocrFileIdMap.containsKey(item.getSourceId())) {
                                item.setSourceId(ocrFileIdMap.get(item.getSourceId()));
                            }
                            return item;
                        })
                .collect(Collectors.groupingBy(item -> item.getSourceId().toString(), Collectors.
                        mapping(item-> {
                            if(StringUtils.isNotBlank(item.getOnlinePath())) {
                             return item.getOnlinePath();
                            }
                            return baseHost + "filepreview/" + item.getFilePath();
                        }, Collectors.toList())));
        Map<Long, Long> subIdMap = new HashMap<>();
        // Maps the attachment id of each PDF that belongs to a file or OCR row to that row id;
        // PDFs stored on the bill itself do not match and get no second round.
        attachResp.getData().stream().filter(item -> (ocrFileIdMap.containsKey(item.getSourceId()) || pidIdMap.containsKey(item.getSourceId()))
                        && "pdf".equalsIgnoreCase(FileUtils.getFileExt(item.getFileName(), false)))
                .forEach(item -> subIdMap.put(item.getId(), item.getSourceId()));
        // In the second round, attachments whose source is one of these PDF attachment ids are
        // fetched, sorted by file name and re-keyed through the row to the bill.
        if (!subIdMap.isEmpty()) {
            params.put("sourceIds", JSONObject.toJSONString(new ArrayList<>(subIdMap.keySet())));
            attachResp = attachmentApi.queryAllBySourceIdList(params);
            if (!attachResp.isSuccess()) {
                logger.error("获取打印附近信息失败:{}", JSONObject.toJSONString(attachResp));
                return CommonResponse.error("获取打印附近信息失败!");
            }
            fileList = attachResp.getData();
            // Sorting by name fixes the order of each PDF's images in the output lists, because
            // groupingBy keeps encounter order; a null file name would throw here.
            fileList = fileList.stream().sorted((v1, v2) -> v1.getFileName().compareTo(v2.getFileName())).collect(Collectors.toList());
            Map<String, List<String>> subFileMap = fileList.stream().filter(item ->
                            fileType.contains(FileUtils.getFileExt(item.getFileName(), false)))
                    .map(item -> {
                        // Example: image 31 has source 20, a PDF attachment; subIdMap maps 20 to
                        // file row 8 and pidIdMap maps 8 to bill 7, so the image's sourceId
                        // becomes 7.
                        if (subIdMap.containsKey(item.getSourceId()) && pidIdMap.containsKey(subIdMap.get(item.getSourceId()))) {
                            item.setSourceId(pidIdMap.get(subIdMap.get(item.getSourceId())));
                        }
                        // The same two-step lookup for PDFs stored on OCR rows, through
                        // ocrFileIdMap.
                        if( subIdMap.containsKey(item.getSourceId()) && ocrFileIdMap.containsKey(subIdMap.get(item.getSourceId()))) {
                            item.setSourceId(ocrFileIdMap.get(subIdMap.get(item.getSourceId())));
                        }
                        return item;
                    })
                    .collect(Collectors.groupingBy(item -> item.getSourceId().toString(), Collectors.
                            mapping(item-> {
                                if(StringUtils.isNotBlank(item.getOnlinePath())) {
                                    return item.getOnlinePath();
                                }
                                return baseHost + "filepreview/" + item.getFilePath();
                            }, Collectors.toList())));
            // Merges the second-round URLs into the first-round map and appends them after any
            // direct images of the same bill.
            for (String key : subFileMap.keySet()) {
                if (resp.containsKey(key)) {
                    resp.get(key).addAll(subFileMap.get(key));
                    continue;
                }
                resp.put(key, subFileMap.get(key));
            }
        }

        // 更新单据打印状态
        service.updateBillPrintInfo(ids);

        // A bill with no printable image has no key in the returned map.
        return CommonResponse.success(resp);
    }


    /**
     * 保存或修改单据
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<MatInvoiceVO> saveOrUpdate(@RequestBody MatInvoiceVO saveOrUpdateVO) {
        // The order of steps matters. Validation comes first, then, for new bills only, the bill
        // code and the quote check. Totals, the ERP detail sync and admin assignment follow, and
        // the service save comes last with the entity as finally filled.
        MatInvoiceEntity entity = BeanMapper.map(saveOrUpdateVO, MatInvoiceEntity.class);
        // With OCR on, every non-deleted detail must first have ocrState "1" and then carry the
        // check-passed text that uploadFilesAndOcr sets. The failing invoice numbers are joined
        // with 、 into the exception message. Without OCR, at least one file must be attached.
        if("1".equals(entity.getOpenOcrState())) {
            Set<String> inValidNumbers = entity.getDetailList().stream().filter(x -> !"del".equals(x.getRowState())
                && !"1".equals(x.getOcrState())).map(x -> x.getInvoiceNumber()).collect(Collectors.toSet());
            if(CollectionUtils.isNotEmpty(inValidNumbers)) {
                throw new BusinessException("操作失败, 号码为【" + inValidNumbers.stream().collect(Collectors.joining("、")) + "】的发票附件未上传或发票附件查验未通过！");
            }
            inValidNumbers = entity.getDetailList().stream().filter(x -> !"del".equals(x.getRowState())
                            && !"查验通过".equals(x.getOcrCheckMsg())).map(x -> x.getInvoiceNumber()).collect(Collectors.toSet());
            if(CollectionUtils.isNotEmpty(inValidNumbers)) {
                throw new BusinessException("操作失败, 发票【" + inValidNumbers.stream().collect(Collectors.joining("、")) + "】下存在查验未通过的清单！");
            }
        } else if(CollectionUtils.isEmpty(entity.getFileList())) {
              throw new BusinessException("操作失败, 未上传发票附件!");
                }
                // A null or zero id marks a new bill, which gets a generated code, print flag NO
                // and the session user as admin.
                if (entity.getId() == null || entity.getId() == 0L) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // A failed code generation aborts with an exception, so no new bill is saved without a
            // code.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            entity.setPrintFlag(PlanConstant.INTEGER_NO);
            UserContext user = sessionManager.getUserContext();
            entity.setAdminId(user.getUserId().toString());
            entity.setAdminCode(user.getUserCode());
            entity.setAdminName(user.getUserName());
            if(CollectionUtils.isNotEmpty(entity.getDetailList())) {
                // Rejects the save if any referenced, non-deleted ERP invoice has erpQuoteFlag or
                // quoteFlag equal to "1"; this returns an error response instead of throwing.
                // Example: quoted invoices numbered N1 and N2 give a message listing N1、N2.
                List<Long> invoiceIds = entity.getDetailList().stream().map(MatInvoiceDetailEntity::getInvoiceId).distinct().collect(Collectors.toList());
                List<ErpInvoiceEntity> invoiceList = invoiceService.getAllByIds(invoiceIds);
                List<ErpInvoiceEntity> quoteList = invoiceList.stream().filter(
                        item -> !"del".equals(item.getRowState()) && ("1".equals(item.getErpQuoteFlag()) ||"1".equals(item.getQuoteFlag())))
                        .collect(Collectors.toList());
                if(CollectionUtils.isNotEmpty(quoteList)) {
                    return CommonResponse.error("操作失败，发票[" + quoteList.stream().map(ErpInvoiceEntity::getNumber).distinct().collect(Collectors.joining("、"))  + "]已被引用！");
                }
            }
        }
        // Every bill saved here, an update as well, is set to the self-made source type and sign
        // state 1.
        entity.setSourceType(PlanConstant.SOURCE_TYPE_EL);
        entity.setSignState(Integer.valueOf("1"));

        // 当表头抬头为空时，根据清单上抬头赋值
        if (CollectionUtils.isNotEmpty(entity.getDetailList()) && StringUtils.isBlank(entity.getInvoiceHeader())) {
            // The first detail row is taken even if it is marked del.
            entity.setInvoiceHeader(entity.getDetailList().get(0).getInvoiceHeader());
        }

        // 重新根据详情汇总表头的金融数据
        BigDecimal totalTax = BigDecimal.ZERO;
        BigDecimal totalTaxMny = BigDecimal.ZERO;
        BigDecimal totalMny = BigDecimal.ZERO;
        // Rows marked del are left out of the totals. A row whose taxMny is null or zero gets tax
        // plus mny written back into it. Example: tax 13 and mny 100 give taxMny 113, so a single
        // such row yields header totals of 13, 100 and 113.
        if (CollectionUtils.isNotEmpty(entity.getDetailList())) {
            for (MatInvoiceDetailEntity detail : entity.getDetailList()) {
                if("del".equals(detail.getRowState())) { continue; }
                totalTax = ComputeUtil.safeAdd(totalTax, detail.getTax());
                totalMny = ComputeUtil.safeAdd(totalMny, detail.getMny());
                if (null == detail.getTaxMny() || BigDecimal.ZERO.compareTo(detail.getTaxMny()) == 0) {
                    detail.setTaxMny(ComputeUtil.safeAdd(detail.getTax(), detail.getMny()));
                }
                totalTaxMny = ComputeUtil.safeAdd(totalTaxMny, detail.getTaxMny());
            }
        }
        entity.setTotalMny(totalMny);
        entity.setTotalTax(totalTax);
        entity.setTotalTaxMny(totalTaxMny);

        // Stays empty when no ERP rows are found, and the sync loop below then changes nothing.
        Map<Long, ErpInvoiceDetailEntity> invoiceDetailMap = new HashMap<>();

        // 同步发票详情上的发票规格型号、发票单位、发票单位数量及金额等信息
        if(CollectionUtils.isNotEmpty(entity.getDetailList())) {
            List<MatInvoiceDetailEntity> detailList = entity.getDetailList();
            // Ids are taken from all rows, including those marked del, so deleted rows are synced
            // as well.
            List<Long> invoiceDetailIds = detailList.stream().map(MatInvoiceDetailEntity::getInvoiceDetailId).collect(Collectors.toList());
            LambdaQueryWrapper<ErpInvoiceDetailEntity> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.in(ErpInvoiceDetailEntity::getId, invoiceDetailIds);
            List<ErpInvoiceDetailEntity> invoiceDetailEntityList = erpInvoiceDetailService.list(queryWrapper);
            if (CollectionUtils.isNotEmpty(invoiceDetailEntityList)) {
                invoiceDetailMap = invoiceDetailEntityList.stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity()));
            }

            for (MatInvoiceDetailEntity matInvoiceDetailEntity : detailList) {
                if (invoiceDetailMap.containsKey(matInvoiceDetailEntity.getInvoiceDetailId())) {
                    ErpInvoiceDetailEntity erpInvoiceDetailEntity = invoiceDetailMap.get(matInvoiceDetailEntity.getInvoiceDetailId());
                    matInvoiceDetailEntity.setInvoiceDetailSpec(erpInvoiceDetailEntity.getDetailSpec());
                    matInvoiceDetailEntity.setInvoiceDetailUnitName(erpInvoiceDetailEntity.getDetailUnitName());
                    matInvoiceDetailEntity.setInvoiceDetailNum(erpInvoiceDetailEntity.getDetailNum());
                    matInvoiceDetailEntity.setInvoiceDetailMny(erpInvoiceDetailEntity.getDetailMny());
                    // The unit price is derived, not copied: the ERP detail amount divided by the
                    // ERP detail quantity through ComputeUtil.safeDiv. Example: amount 300 and
                    // quantity 4 give 75.
                    matInvoiceDetailEntity.setInvoiceDetailPrice(ComputeUtil.safeDiv(erpInvoiceDetailEntity.getDetailMny(), erpInvoiceDetailEntity.getDetailNum()));
                }
            }
            entity.setDetailList(detailList);
        }

        // A new bill always has its admin set above, so this branch only handles updates that
        // arrive without an adminId. The handler comes from getContractOperator for the contract
        // with "1", else from the checker setting of the contract, and is then loaded from the
        // employee service.
        if (null == entity.getAdminId()) {
            Long checkerId = contractManagerService.getContractOperator(entity.getContractId(), "1");
            if(null == checkerId) {
                // 从合同-经办人设置中查询经办人信息
                checkerId = matCheckerSettingService.getByContractId(entity.getContractId());
            }
            if (null == checkerId && StringUtils.isNotBlank(entity.getAdminId())) {
                checkerId = Long.valueOf(entity.getAdminId());
            }
            if (null != checkerId) {
                // A failed or empty employee lookup aborts the save. If no handler id is found,
                // the bill is saved without an admin and only an info line is logged.
                CommonResponse<EmployeeVO> creatorResp = employeeApi.getById(checkerId);
                if(!creatorResp.isSuccess()) {
                    logger.error("查询发票审核人-{}信息失败,{}",checkerId, JSONObject.toJSONString(creatorResp, new SerializerFeature[]{SerializerFeature.PrettyFormat}));
                    throw new BusinessException("操作失败,查询发票审核人信息失败!");
                }
                if(null == creatorResp.getData()) {
                    logger.error("查询发票审核人-{}信息为空,{}",checkerId, JSONObject.toJSONString(creatorResp, new SerializerFeature[]{SerializerFeature.PrettyFormat}));
                    throw new BusinessException("操作失败,查询发票审核人信息失败!");
                }
                EmployeeVO craetor = creatorResp.getData();
                entity.setAdminId(craetor.getId().toString());
                entity.setAdminCode(craetor.getCode());
                entity.setAdminName(craetor.getName());
            } else {
                logger.info("*********自制采购发票登记 编码-{}未获取到发票初审人**************", entity.getBillCode());
            }
        }
        // The returned VO is mapped from the entity after saving, so it carries the bill code,
        // totals and synced detail fields computed above.
        service.saveOrUpdate(entity, false);
        MatInvoiceVO vo = BeanMapper.map(entity, MatInvoiceVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询单据详情
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MatInvoiceVO> queryDetail(Long id) {
        MatInvoiceEntity entity = service.selectById(id);
        MatInvoiceVO vo = BeanMapper.map(entity, MatInvoiceVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);

    }

    /**
     * 删除单据
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<MatInvoiceVO> vos) {
        // A null or empty list is reported as success without touching the store.
        if (!ListUtil.isNotEmpty(vos)) {
            return CommonResponse.success("删除成功！");
        }
        List<Long> longList = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
        //校验  未驳回的单据不能删除
        LambdaQueryWrapper<MatInvoiceEntity> queryWrapper = new LambdaQueryWrapper<MatInvoiceEntity>();
        queryWrapper.in(MatInvoiceEntity::getId, longList);
        List<MatInvoiceEntity> entities = service.list(queryWrapper);
        // All bills are checked before any is removed, so one blocked bill stops the whole batch.
        // Supplier-sourced bills may be removed only when signState is 2, and self-made bills only
        // while uncommitted or unapproved. Other source types, and ids that were not found, pass
        // unchecked.
        for (MatInvoiceEntity e : entities) {
            if(PlanConstant.SOURCE_TYPE_SUPPLIER.equals(e.getSourceType())) {
                if("2".equals(String.valueOf(e.getSignState()))) { continue; }
                return CommonResponse.error("单据【" + e.getBillCode() + "】非驳回状态，不能进行删除操作！" );
            } else if (PlanConstant.SOURCE_TYPE_EL.equals(e.getSourceType())) {
                if(!(BillStateEnum.UNCOMMITED_STATE.getBillStateCode().equals(e.getBillState()) ||
                        BillStateEnum.UNAPPROVED.getBillStateCode().equals(e.getBillState())) ) {
                    return CommonResponse.error("单据【" + e.getBillCode() + "】已提交流程，不能进行删除操作！" );
                }
            }
        }
        service.removeByIds(longList, true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<MatInvoiceVO>> queryList(@RequestBody QueryParam param) {
        // The fuzzy fields are appended to the caller's list, so that list must be mutable. The
        // tenant filter is always overwritten with the current tenant.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("supplierName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // 按照【签约日期】排序要转换为按【创建日期】排序，有签约日期的优先按签约日期排序，没有签约日期的按创建日期排序
        if(param.getOrderMap().containsKey("effectiveDate")) {
            // The key is a raw SQL fragment that orders rows with a null effective_date after the
            // others and then by effective_date, in the direction the client chose. createTime is
            // removed and put back with the same direction so that it breaks ties; this places it
            // last only if orderMap keeps insertion order.
            param.getOrderMap().put(" effective_date is null, effective_date ", param.getOrderMap().get("effectiveDate"));
            param.getOrderMap().remove("createTime");
            param.getOrderMap().put("createTime", param.getOrderMap().get("effectiveDate"));
            param.getOrderMap().remove("effectiveDate");
        }

        // With range=only, the list is limited to bills the user administers (a like match on
        // adminId), bills the user created that are self-made and still unapproved or uncommitted,
        // and bills where the user is chief accountant. These three OR groups sit inside one AND
        // group, and range is removed so that it is not applied as a column filter.
        if (null != param.getParams().get("range") && "only".equals(param.getParams().get("range").getValue().toString())) {
            ComplexParam c1 = new ComplexParam();
            c1.setLogic("and");
            ComplexParam c2 = new ComplexParam();
            c2.setLogic("or");
            c2.getParams().put("adminId", new Parameter("like", InvocationInfoProxy.getEmployeeId()));
            ComplexParam c3 = new ComplexParam();
            c3.setLogic("or");
            c3.getParams().put("createUserCode", new Parameter("eq", InvocationInfoProxy.getUsercode()));
            c3.getParams().put("bill_state", new Parameter("in", Arrays.asList(
                    BillStateEnum.UNAPPROVED.getBillStateCode(),
                    BillStateEnum.UNCOMMITED_STATE.getBillStateCode()
            )));
            c3.getParams().put("sourceType",new Parameter("eq", PlanConstant.SOURCE_TYPE_EL));
            ComplexParam c4 = new ComplexParam();
            c4.setLogic("or");
            c4.getParams().put("chiefAccountantId", new Parameter("eq", InvocationInfoProxy.getEmployeeId()));
            c1.getComplexParams().add(c2);
            c1.getComplexParams().add(c3);
            c1.getComplexParams().add(c4);
            param.getComplexParams().add(c1);
            param.getParams().remove("range");
        } else if(StringUtils.isNotEmpty(param.getBillTypeId()) && service.viewSelf(param.getBillTypeId()) &&
                param.getParams().get("createUserCode") == null && param.getParams().get("create_user_code") == null) {
            // Otherwise, when viewSelf holds for the bill type and the caller set no creator
            // filter, self-made listings show bills the user administers or created, and other
            // listings show only bills the user created; billTypeId is cleared afterwards.
            if (param.getParams().containsKey("sourceType") && PlanConstant.SOURCE_TYPE_EL.toString().equals(param.getParams().get("sourceType").getValue())) {
                ComplexParam c1 = new ComplexParam();
                c1.setLogic("and");
                ComplexParam c2 = new ComplexParam();
                c2.setLogic("or");
                c2.getParams().put("adminId", new Parameter("like", InvocationInfoProxy.getEmployeeId()));
                ComplexParam c3 = new ComplexParam();
                c3.setLogic("or");
                c3.getParams().put("createUserCode", new Parameter("eq", InvocationInfoProxy.getUsercode()));
                c1.getComplexParams().add(c2);
                c1.getComplexParams().add(c3);
                param.getComplexParams().add(c1);
            } else {
                param.getParams().put("createUserCode", new Parameter("eq", InvocationInfoProxy.getUsercode()));
            }
            param.setBillTypeId(null);
        }


        // Entities are mapped to VOs and placed in a new Page with the same current page, size and
        // total.
        IPage<MatInvoiceEntity> page = service.queryPage(param, false);
        IPage<MatInvoiceVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MatInvoiceVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the response's data; when isMustSuc is true and the call failed, it throws a
     * BusinessException with errMsg, or a generic RPC failure text if errMsg is blank.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Applies the same visibility rules as queryList, but without the supplierName fuzzy field
        // or the effective date ordering, with the tenant filter keyed as tenant_id, and with page
        // size -1 so that every matching row is requested.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("contractName");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        if (null != param.getParams().get("range")
                && "only".equals(param.getParams().get("range").getValue().toString())) {
            ComplexParam c1 = new ComplexParam();
            c1.setLogic("and");
            ComplexParam c2 = new ComplexParam();
            c2.setLogic("or");
            c2.getParams().put("adminId", new Parameter("like", InvocationInfoProxy.getEmployeeId()));
            ComplexParam c3 = new ComplexParam();
            c3.setLogic("or");
            c3.getParams().put("createUserCode", new Parameter("eq", InvocationInfoProxy.getUsercode()));
            c3.getParams().put("bill_state", new Parameter("in", Arrays.asList(
                    BillStateEnum.UNAPPROVED.getBillStateCode(),
                    BillStateEnum.UNCOMMITED_STATE.getBillStateCode()
            )));
            c3.getParams().put("sourceType",new Parameter("eq", PlanConstant.SOURCE_TYPE_EL));
            ComplexParam c4 = new ComplexParam();
            c4.setLogic("or");
            c4.getParams().put("chiefAccountantId", new Parameter("eq", InvocationInfoProxy.getEmployeeId()));
            c1.getComplexParams().add(c2);
            c1.getComplexParams().add(c3);
            c1.getComplexParams().add(c4);
            param.getComplexParams().add(c1);
            param.getParams().remove("range");
        } else if(StringUtils.isNotEmpty(param.getBillTypeId()) && service.viewSelf(param.getBillTypeId()) &&
                param.getParams().get("createUserCode") == null && param.getParams().get("create_user_code") == null) {
            if(param.getParams().containsKey("sourceType") && PlanConstant.SOURCE_TYPE_EL.toString().equals(param.getParams().get("sourceType").getValue())) {
                ComplexParam c1 = new ComplexParam();
                c1.setLogic("and");
                ComplexParam c2 = new ComplexParam();
                c2.setLogic("or");
                c2.getParams().put("adminId", new Parameter("like", InvocationInfoProxy.getEmployeeId()));
                ComplexParam c3 = new ComplexParam();
                c3.setLogic("or");
                c3.getParams().put("createUserCode", new Parameter("eq", InvocationInfoProxy.getUsercode()));
                c1.getComplexParams().add(c2);
                c1.getComplexParams().add(c3);
                param.getComplexParams().add(c1);
            } else {
                param.getParams().put("createUserCode", new Parameter("eq", InvocationInfoProxy.getUsercode()));
            }
            param.setBillTypeId(null);
        }
        // Before the rows fill the MatInvoice-export.xlsx template under the key records, each row
        // gets the display name of its sign state from PlanConstant.CHECK_STATE.
        List<MatInvoiceEntity> list = service.queryList(param);
        list.forEach(vo -> {
            vo.setSignStateName(PlanConstant.CHECK_STATE.get(String.valueOf(vo.getSignState())));
        });
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        ExcelExport.getInstance().export("MatInvoice-export.xlsx", beans, response);
    }


    @RequestMapping(value = "/refMatInvoiceData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<MatInvoiceVO>> refMatInvoiceData(@RequestParam(value = "pageNumber") Integer pageNumber,
                                                                 @RequestParam(value = "pageSize") Integer pageSize,
                                                                 String condition,
                                                                 String searchObject,
                                                                 String searchText) {
        // Builds a paged query restricted to the current tenant from the page number, page size,
        // search text and search object.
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
        IPage<MatInvoiceVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MatInvoiceVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
    @RequestMapping(value = "/saveSyncBill", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Long> saveSyncBill(HttpServletRequest request) {
        // The raw servlet request goes to the service, and the Long it returns is sent back as the
        // response data.
        return CommonResponse.success("接收成功！", service.saveSyncBill(request));
    }
    @RequestMapping(value = "/confirmSign", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MatInvoiceVO> confirmSign(Long id) {
        // Confirming passes true; rejectSign below calls the same service method with false and
        // the optional reason.
        return CommonResponse.success("操作成功！", service.confirmSign(id, true, null));
    }

    @PostMapping(value = "/syncBillToErp")
    @ResponseBody
    public CommonResponse<String> syncBillToErp(@RequestBody Long id) {
        return CommonResponse.success(service.pushToErp(id));
    }

    @RequestMapping(value = "/rejectSign", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MatInvoiceVO> rejectSign(@RequestParam Long id, @RequestParam(required = false) String rejectReason) {
        return CommonResponse.success("操作成功！", service.confirmSign(id, false, rejectReason));
    }

    @RequestMapping(value = "/commitReview", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MatInvoiceVO> commitReview(@RequestParam Long id) {
        return CommonResponse.success("操作成功！", service.commitReview(id));
    }

    @RequestMapping(value = "/validateMny", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> validateMny(Long id) {
        return CommonResponse.success("校验成功！", service.validateMny(id));
    }

    /**
     * Returns null for null, empty or non-integer text and for values outside the int range.
     * Example: "12" gives 12 and "+7" gives 7, while "1.5" and "abc" give null. "99999999999"
     * passes the pattern, but parseInt throws on it, so it also gives null.
     */
    public static Integer getInteger(String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        String regex = "^[-+]?\\d+$"; // 正则表达式
        if (!str.matches(regex)) {
            return null;
        }
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return null;
        }
    }


    /**
     * Runs recognition on each uploaded file and returns the VO it received. The new OCR rows are
     * placed before its existing ones, and the ocrState and ocrCheckMsg of its detail rows are
     * updated in place; nothing is saved here.
     */
    @PostMapping("/uploadFilesAndOcr")
    @ResponseBody
    public CommonResponse<MatInvoiceVO> uploadFilesAndOcr(@RequestBody MatInvoiceVO invoiceVO) {
        List<AttachmentVO> files = invoiceVO.getFiles();
        if (ListUtil.isEmpty(files)) {
            return CommonResponse.error("没有可识别的文件！");
        }
        // Groups the non-deleted details by invoice number; the lists hold the same detail objects
        // as invoiceVO, so updates through detailMap show in the returned VO. A null invoice
        // number makes groupingBy throw.
        Map<String, List<MatInvoiceDetailVO>> detailMap = invoiceVO.getDetailList().stream()
                .filter(x -> !"del".equals(x.getRowState()))
                .collect(Collectors.groupingBy(x -> x.getInvoiceNumber()));
        List<MatInvoiceOcrVO> ocrList = new ArrayList<>();
        String msg = null;
        for (AttachmentVO file : files) {
            MatInvoiceOcrVO vo = new MatInvoiceOcrVO();
            vo.setRowState("add");
            // Each file becomes a new OCR row with a fresh id and rowState add, linked to its
            // attachment through fileId and attachIds.
            vo.setId(IdWorker.getId());
            vo.setFileId(file.getId());
            vo.setFileName(file.getFileName());
            vo.setUploadTime(new Date());
            vo.setUploadPerson(InvocationInfoProxy.getUserid().toString());
            vo.getAttachIds().add(file.getId());
            // 拼接文件访问地址
            String fileUrl = file.getImgServerPath() + file.getFilePath();
            // The file type is the text after the last dot, lower-cased; a name without a dot
            // yields the whole name.
            String[] names = file.getFileName().split("\\.");
            String fileType = names[names.length - 1].toLowerCase();
            vo.setFileType(fileType);
            CommonResponse<JSONObject> recognizeRes = null;
            // A mark that holds an integer selects the page-based recognition call for that page,
            // and any other mark uses the whole-file call.
            Integer readPage = getInteger(file.getMark());
            if(null != readPage) {
                recognizeRes = faceAndIdCardService.recognizeInvoiceInfoAliByPage(fileUrl, readPage);
            } else {
                recognizeRes = faceAndIdCardService.recognizeInvoiceInfoAli(fileUrl);
            }
            // A failed recognition is still kept as a row carrying the error text, and the loop
            // continues with the next file.
            if (!recognizeRes.isSuccess()) {
                // 识别异常
                logger.error(recognizeRes.getMsg(), recognizeRes.getCause());
                vo.setIdentifyResult("识别异常:" + recognizeRes.getMsg());
                vo.setOcrMsg("识别异常");
            } else {
                JSONObject result = recognizeRes.getData();
                vo.setIdentifyResult(result.toJSONString());
                // transferOcrVO fills the row's invoice fields from the result and returns 通过 only
                // when every match passes.
                String ocrMsg = transferOcrVO(vo, detailMap, invoiceVO);
                vo.setOcrMsg(ocrMsg);
                String[] goodsNames = new String[]{"辅料", "配件", "材料"};
                // 更新清单项的识别结果为 通过、失败
                if(detailMap.containsKey(vo.getInvoiceNumber())) {
                    // Details of the recognized invoice number that already have ocrState "1" keep
                    // it, and the others get "1" on a pass and "0" otherwise, so a passing file is
                    // never overwritten by a later failing one.
                    List<MatInvoiceDetailVO> detailList = detailMap.get(vo.getInvoiceNumber());
                    for (MatInvoiceDetailVO e : detailList) {
                        if(StringUtils.isBlank(e.getOcrState()) || !"1".equals(e.getOcrState())) {
                            e.setOcrState("通过".equals(ocrMsg) ? "1" : "0");
                        }
                    }
                    detailMap.put(vo.getInvoiceNumber(), detailList);
                }
                // 查询全部未匹配的发票明细，判断【项目名称】、【单位】、【规格型号】、【数量】、【金额】是否必填
                List<MatInvoiceDetailVO> allToCheckDetailList = invoiceVO.getDetailList().stream().filter(
                        x -> !"del".equals(x.getRowState()) && !"查验通过".equals(x.getOcrCheckMsg())).collect(Collectors.toList());
                // After each successfully recognized file, every non-deleted detail not yet marked
                // check-passed is checked again, across all invoice numbers and not only the one
                // just recognized.
                if(CollectionUtils.isNotEmpty(allToCheckDetailList)) {
                    List<String> checkErrNames = new ArrayList<>();
                    BigDecimal rate6 = new BigDecimal("6");
                    BigDecimal rate5 = new BigDecimal("5");
                    for (MatInvoiceDetailVO e : allToCheckDetailList) {
                        checkErrNames.clear();
                        // The checks run in order and the first that applies decides. Names
                        // containing 服务, 劳务, 电费 or 租赁 pass, then rates of 6 or 5 pass, then
                        // details of a recognized invoice with a negative total pass. After that,
                        // names ending with 辅料, 配件 or 材料 fail, and otherwise unit, spec, quantity,
                        // amount, rate and tax must all be present. A null goods name throws here.
                        if(e.getGoodsName().contains("服务") || e.getGoodsName().contains("劳务") ||
                                e.getGoodsName().contains("电费") || e.getGoodsName().contains("租赁")) {
                            e.setOcrCheckMsg("查验通过"); continue;
                        }
                        // compareTo ignores scale, so rates of 6, 6.0 and 6.00 all match.
                        if (null != e.getRate() && (rate6.compareTo(e.getRate()) == 0 || rate5.compareTo(e.getRate()) == 0) ) {
                            e.setOcrCheckMsg("查验通过"); continue;
                        }
                        // A negative recognized total lets only the details that share the
                        // recognized invoice number pass.
                        if(null != vo.getInvoiceTaxMny() && vo.getInvoiceTaxMny().compareTo(BigDecimal.ZERO) < 0
                                && null != vo.getInvoiceNumber() && vo.getInvoiceNumber().equals(e.getInvoiceNumber())) {
                            e.setOcrCheckMsg("查验通过"); continue;
                        }
                        if(CommonUtils.endsWithAny(e.getGoodsName(), goodsNames)) {
                            e.setOcrCheckMsg("清单【项目名称】不能以[" + StringUtils.join(goodsNames,"、") + "]字样结尾"); continue;
                        }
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
                        // Example: a detail missing unit and tax gets 【单位】、【税额】为空 as its message.
                        if (CollectionUtils.isNotEmpty(checkErrNames)) {
                            e.setOcrCheckMsg(checkErrNames.stream().collect(Collectors.joining("、")) + "为空");
                        } else {
                            e.setOcrCheckMsg("查验通过");
                        }
                    }
                }
            }
            ocrList.add(vo);
        }
        // The OCR rows that came with the request are appended after the new ones.
        ocrList.addAll(invoiceVO.getOcrList());
        invoiceVO.setOcrList(ocrList);
        return CommonResponse.success(msg, invoiceVO);
    }

    /**
     * Copies the invoice date, code, number, amount before tax, tax and total from the recognition
     * JSON into vo before any check, so they are set even when matching fails. Then it returns the
     * first failure among these: the number is not among the details, the seller differs from the
     * supplier, the purchaser differs from party A, the purchaser tax number differs from party
     * A's social code, the total differs from the detail sum, or a signer name is odd or
     * duplicated.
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
        String partyAName = null;
        String socialCode = null;
        // Party A and its social code are looked up only when the bill has a contract; without
        // one, both stay null and their checks are skipped.
        if (null != invoiceVO.getContractId()) {
            ContractEntity contract = contractService.selectById(invoiceVO.getContractId());
            if (null != contract && StringUtils.isNotBlank(contract.getContractPartyA())) {
                partyAName = contract.getContractPartyA();
            }
            if (StringUtils.isNotBlank(partyAName)) {
                CommonResponse<List<DefdocDetailVO>> defDetails = defdocApi.detailListByDetailNamesAndDocCode(
                        new String[]{partyAName}, COMPANY_SOCIAL_CODE);
                if (!defDetails.isSuccess() || CollectionUtils.isEmpty(defDetails.getData())) {
                    logger.info("*******获取甲方：{}对应社会统一信用代码失败或为空*********！", partyAName);
                } else {
                    // Only an entry whose name equals party A exactly is used, and the first one
                    // wins when there are several.
                    List<DefdocDetailVO> companySocialVos = defDetails.
                            getData().stream().filter(item -> item.getName().equals(contract.getContractPartyA())).
                            collect(Collectors.toList());
                    if (CollectionUtils.isNotEmpty(companySocialVos)) {
                        socialCode = companySocialVos.get(0).getCode();
                    }
                }
            }
        }
        if (!detailMap.containsKey(invoiceNumber)) {
            return "失败：发票号码不匹配";
        }
        // The supplier name is normalized with toDBC and then compared exactly with the recognized
        // seller name, which is not normalized.
        if (!CommonUtils.toDBC(invoiceVO.getSupplierName()).equals(
                result.getString("sellerName"))) {
            return "失败：销方不匹配";
        }
        // Full-width parentheses are replaced by half-width ones on both sides, so A（B） and A(B)
        // match.
        if (StringUtils.isNotBlank(partyAName)
                && !partyAName
                .replaceAll("（", "(")
                .replaceAll("）", ")")
                .equals(result
                        .getString("purchaserName")
                        .replaceAll("（", "(")
                        .replaceAll("）", ")")
                )
        ) {
            return "失败：购买方不匹配";
        }
        if (StringUtils.isNotBlank(socialCode)
                && !socialCode.equalsIgnoreCase(
                result.getString("purchaserTaxNumber"))) {
            return "失败：购买方社会统一信用代码不匹配";
        }

        List<MatInvoiceDetailVO> detailList = detailMap.get(vo.getInvoiceNumber());
        // Sums the taxMny of every detail with that number. Example: rows of 113 and 226 give 339,
        // which must equal the recognized totalAmount according to ComputeUtil.equals.
        BigDecimal invoiceTaxMny = detailList.stream().map(x -> x.getTaxMny()).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd);
        if(!ComputeUtil.equals(invoiceTaxMny, vo.getInvoiceTaxMny())) {
            logger.error("发票金额不匹配，发票明细总金额：{}, 发票识别金额：{}", invoiceTaxMny.toPlainString(), vo.getInvoiceTaxMny().toPlainString());
            return "失败：金额不匹配";
        }

        String remarks = result.getString("remarks");

        String drawer = result.getString("drawer");
        // Recipient and reviewer come from their own fields, or, when those are empty, are parsed
        // out of remarks under the labels 收款人 and 复核人; the drawer has no such fallback.
        String recipient = StringUtils.isNotEmpty(result.getString("recipient")) ? result.getString("recipient"):
                CommonUtils.parseField(remarks, "收款人");
        String reviewer = StringUtils.isNotEmpty(result.getString("reviewer")) ? result.getString("reviewer"):
                CommonUtils.parseField(remarks, "复核人");
        // 判断是否存在编码、乱码等异常字符
        if (CommonUtils.judgeContainsStr(drawer)) {
            return "失败：开票人姓名异常";
        }
        if (CommonUtils.judgeContainsStr(recipient)) {
            return "失败：收款人姓名异常";
        }
        if (CommonUtils.judgeContainsStr(reviewer)) {
            return "失败：复核人姓名异常";
        }
        // 判断收款人、复核人是否重复
        if (StringUtils.isNotEmpty(recipient) &&
                StringUtils.isNotEmpty(reviewer) &&
                recipient.equals(reviewer)) {
            return "失败：复核人、收款人重复";
        }

        // Reaching this line means every check passed, and uploadFilesAndOcr tests for this exact
        // text.
        return "通过";
    }

}
