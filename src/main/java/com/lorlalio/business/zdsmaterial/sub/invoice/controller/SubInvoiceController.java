/*
 * Spring MVC controller behind the "subInvoice" endpoints for subcontract invoice registration
 * bills: saving with attachment or OCR checks, bill codes and totals, listing and export scoped to
 * the current user, guarded deletion, attachment lookups for printing and batch download, and OCR
 * recognition of uploaded invoice files. Signing, review, ERP push, sync and persistence are
 * handed to ISubInvoiceService. Attachments are keyed by a source id, which may be a bill id, a
 * detail file row id or an OCR row id, so several endpoints map those ids back to the owning bill.
 * uploadFilesAndOcr runs transferOcrVO for each file, and its verdict sets each detail's OCR
 * state, which saveOrUpdate later requires when OCR is on.
 */
package com.lorlalio.business.zdsmaterial.sub.invoice.controller;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;
import com.lorlalio.business.zdsmaterial.erp.bean.ErpInvoiceEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.SubContractEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IContractManagerService;
import com.lorlalio.business.zdsmaterial.erp.service.IErpInvoiceService;
import com.lorlalio.business.zdsmaterial.erp.service.ISubContractService;
import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceFileEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceOcrEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.service.ISubInvoiceFileService;
import com.lorlalio.business.zdsmaterial.sub.invoice.service.ISubInvoiceOcrService;
import com.lorlalio.business.zdsmaterial.sub.invoice.service.ISubInvoiceService;
import com.lorlalio.business.zdsmaterial.sub.invoice.vo.SubInvoiceDetailVO;
import com.lorlalio.business.zdsmaterial.sub.invoice.vo.SubInvoiceOcrVO;
import com.lorlalio.business.zdsmaterial.sub.invoice.vo.SubInvoiceVO;
import com.lorlalio.business.zdsmaterial.sub.setting.service.ISubCheckerSettingService;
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

/**
 * 自制分包发票登记控制器方法
 */
@Controller
@RequestMapping("subInvoice")
public class SubInvoiceController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Rule key passed to the bill-code API when a new bill is saved without an id.
     */
    private static final String BILL_CODE = "SUB_INVOICE";

    @Autowired
    private ISubInvoiceService service;

    @Autowired
    private IFaceAndIdCardService faceAndIdCardService;

    @Autowired
    private ISubContractService subContractService;

    /**
     * Document code used to look up a contract party A's social credit code in transferOcrVO.
     */
    private final String COMPANY_SOCIAL_CODE = "company_social_code";

    @Autowired
    private IDefdocApi defdocApi;

    @Autowired
    private ISubInvoiceFileService detailFileService;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Prefix for preview URLs built as baseHost + "filepreview/" + filePath when an attachment has
     * no online path.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    @Autowired
    private ISubInvoiceOcrService subInvoiceOcrService;

    @Autowired
    private IContractManagerService contractManagerService;

    @Autowired
    private ISubCheckerSettingService subCheckerSettingService;

    @Autowired
    private IEmployeeApi employeeApi;

    @Autowired
    private SessionManager sessionManager;

    /**
     * ERP invoice service, used to refuse saving a new bill whose detail rows point at invoices
     * that are already quoted.
     */
    @Autowired
    private IErpInvoiceService invoiceService;

    /**
     * Hands the raw JSON to the service; a non-blank string returned by the service is its error
     * message, and a blank one means success.
     */
    @PostMapping("changeAdminEmp")
    @ResponseBody
    public CommonResponse<String> changeAdminEmp(@RequestBody JSONObject changeParam) {
        logger.info("*****************分包发票转签：{}", changeParam.toJSONString());
        String changeRs = service.changeAminEmp(changeParam);
        if (StringUtils.isNotBlank(changeRs)) {
            return CommonResponse.error(changeRs);
        }
        return CommonResponse.success("操作成功！");
    }

    @PostMapping("getBatchDownloadParams")
    @ResponseBody
    public CommonResponse<JSONObject> getBatchDownloadParams(@RequestBody List<Long> billIds) {
        // Builds a map from every attachment source id (bill, detail file row, OCR row) to the
        // owning bill's code, for use as the download folder name.
        JSONObject resp = new JSONObject();
        Map<String, String> fileDirName = new HashMap<>();
        List<SubInvoiceEntity> invoiceList = service.listByIds(billIds);
        List<SubInvoiceFileEntity> detailFileList = detailFileService.getAllByPids(billIds);
        List<SubInvoiceOcrEntity> detailOcrFileList = subInvoiceOcrService.getAllByPids(billIds);
        // Collectors.toMap throws IllegalStateException on duplicate keys, so each bill id must
        // appear only once in the loaded list.
        fileDirName.putAll(invoiceList.stream().collect(Collectors.toMap(item -> item.getId().toString(), item -> item.getBillCode())));
        if (CollectionUtils.isNotEmpty(detailFileList)) {
            // Child rows whose main id is not one of the loaded bills are skipped; e.g. bill 10
            // with code "B1" and file row 20 gives {"10":"B1","20":"B1"}.
            detailFileList.stream().filter(item -> fileDirName.containsKey(item.getMainId().toString()))
                    .forEach(item -> fileDirName.put(item.getId().toString(), fileDirName.get(item.getMainId().toString())));
        }
        if (CollectionUtils.isNotEmpty(detailOcrFileList)) {
            detailOcrFileList.stream().filter(item -> fileDirName.containsKey(item.getMainId().toString()))
                    .forEach(item -> fileDirName.put(item.getId().toString(), fileDirName.get(item.getMainId().toString())));
        }
        // sourceIds is the comma-joined key set of the same map, so every id sent to the
        // downloader has a folder name.
        resp.put("sourceIds", fileDirName.keySet().stream().collect(Collectors.joining(",")));
        resp.put("fileDirName", JSONObject.toJSONString(fileDirName));
        return CommonResponse.success("查询成功！", resp);
    }

    @PostMapping("billFileToImg")
    @ResponseBody
    public CommonResponse<List<AttachmentVO>> billFileToImg(@RequestBody List<Long> billids) {
        List<SubInvoiceFileEntity> detailFileList = detailFileService.getAllByPids(billids);
        // Only detail file rows that carry a file id are included, while every OCR row is, since
        // OCR rows are created from an uploaded attachment.
        List<Long> detailIds = detailFileList.stream().filter(item -> null != item.getFileId()).map(BaseEntity::getId).collect(Collectors.toList());
        List<SubInvoiceOcrEntity> detailOcrFileList = subInvoiceOcrService.getAllByPids(billids);
        if (CollectionUtils.isNotEmpty(detailOcrFileList)) {
            detailIds.addAll(detailOcrFileList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
        }
        JSONObject param = new JSONObject();
        // The attachment API takes the ids as one comma-separated string.
        param.put("sourceIds", detailIds.stream().map(item -> item.toString()).collect(Collectors.joining(",")));
        return attachmentApi.pdfFileToImg(param);
    }

    @PostMapping("queryAllPrintFile")
    @ResponseBody
    public CommonResponse<Map<String, List<String>>> queryAllPrintFile(@RequestBody List<Long> ids) {
        // Collects print images for each bill, keyed by bill id, from attachments on the bill
        // itself, on its detail file rows and on its OCR rows, including images converted from
        // PDFs.
        List<SubInvoiceFileEntity> detailFileList = detailFileService.getAllByPids(ids);
        List<Long> subIds = new ArrayList<>();
        // Maps detail file row id to bill id so attachments on a detail row can be regrouped under
        // their bill.
        Map<Long, Long> pidIdMap = detailFileList.stream().collect(Collectors.toMap(item -> item.getId(), item -> item.getMainId()));
        List<Long> detailIds = detailFileList.stream().filter(item -> null != item.getFileId()).map(BaseEntity::getId).collect(Collectors.toList());
        // subIds is filled before the bill ids are appended to detailIds, so it holds only child
        // row ids (those whose PDFs get converted), while detailIds also includes the bills.
        subIds.addAll(detailIds);
        detailIds.addAll(ids);
        List<AttachmentVO> fileList = null;
        List<SubInvoiceOcrEntity> detailOcrFileList = subInvoiceOcrService.getAllByPids(ids);
        Map<Long, Long> ocrFileIdMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(detailOcrFileList)) {
            ocrFileIdMap.putAll(detailOcrFileList.stream().collect(Collectors.toMap(item -> item.getId(), item -> item.getMainId())));
            detailIds.addAll(ocrFileIdMap.keySet());
            subIds.addAll(ocrFileIdMap.keySet());
        }
        JSONObject param = new JSONObject();
        param.put("sourceIds", subIds.stream().map(item -> item.toString()).collect(Collectors.joining(",")));
        // Asks for image conversion of PDF attachments on the child rows before the attachments
        // are queried.
        attachmentApi.pdfFileToImg(param);
        JSONObject params = new JSONObject();
        params.put("sourceIds", JSONObject.toJSONString(detailIds));
        CommonResponse<List<AttachmentVO>> attachResp = attachmentApi.queryAllBySourceIdList(params);
        if (!attachResp.isSuccess()) {
            logger.error("获取打印附近信息失败:{}", JSONObject.toJSONString(attachResp));
            return CommonResponse.error("获取打印附近信息失败!");
        }
        List<String> fileType = Arrays.asList("jpg", "bmp", "png", "jpeg");
        // First pass: keep image attachments that are not print templates, move each source id
        // from child row to bill, and group preview URLs by bill id.
        Map<String, List<String>> resp = attachResp.getData().stream().filter(item -> !"printTemplate".equals(item.getSourceType()) &&
                fileType.contains(FileUtils.getFileExt(item.getFileName(), false))).map(item -> {
            // Example: bill 10 with file row 20 and OCR row 30; an image on row 20 has source 20,
            // becomes 10 and lands under key "10".
            if (pidIdMap.containsKey(item.getSourceId())) {
                item.setSourceId(pidIdMap.get(item.getSourceId()));
            }
            if (ocrFileIdMap.containsKey(item.getSourceId())) {
                item.setSourceId(ocrFileIdMap.get(item.getSourceId()));
            }
            return item;
        }).collect(Collectors.groupingBy(item -> item.getSourceId().toString(), Collectors.mapping(item -> {
            if (org.apache.commons.lang3.StringUtils.isNotBlank(item.getOnlinePath())) {
                return item.getOnlinePath();
            }
            // A stored online path is preferred; otherwise the URL is built from baseHost and the
            // relative file path.
            return baseHost + "filepreview/" + item.getFilePath();
        }, Collectors.toList())));
        Map<Long, Long> subIdMap = new HashMap<>();
        // Records PDF attachments on child rows as attachment id to child row id; images converted
        // from a PDF are looked up below using the PDF attachment's id as their source id.
        attachResp.getData().stream().filter(item -> {
                    return (ocrFileIdMap.containsKey(item.getSourceId()) || pidIdMap.containsKey(item.getSourceId())) &&
                            "pdf".equalsIgnoreCase(FileUtils.getFileExt(item.getFileName(), false));
                })
                .forEach(item -> subIdMap.put(item.getId(), item.getSourceId()));
        if (!subIdMap.isEmpty()) {
            params.put("sourceIds", JSONObject.toJSONString(new ArrayList(subIdMap.keySet())));
            attachResp = attachmentApi.queryAllBySourceIdList(params);
            if (!attachResp.isSuccess()) {
                logger.error("获取打印附近信息失败:{}", JSONObject.toJSONString(attachResp));
                return CommonResponse.error("获取打印附近信息失败!");
            }
            fileList = attachResp.getData();
            // Converted pages are sorted by file name so their URLs come out in file-name order
            // within a bill.
            fileList = fileList.stream().sorted((v1, v2) -> v1.getFileName().compareTo(v2.getFileName())).collect(Collectors.toList());
            Map<String, List<String>> subFileMap = fileList.stream().filter(item -> fileType.contains(FileUtils.getFileExt(item.getFileName(), false))).map(item -> {
                // Two-step remap: image source (PDF attachment id, e.g. 500) to child row (30) to
                // bill (10); a page of the PDF on OCR row 30 therefore ends up under "10".
                if (subIdMap.containsKey(item.getSourceId()) && pidIdMap.containsKey(subIdMap.get(item.getSourceId()))) {
                    item.setSourceId(pidIdMap.get(subIdMap.get(item.getSourceId())));
                }
                if (subIdMap.containsKey(item.getSourceId()) && ocrFileIdMap.containsKey(subIdMap.get(item.getSourceId()))) {
                    item.setSourceId(ocrFileIdMap.get(subIdMap.get(item.getSourceId())));
                }
                return item;
            }).collect(Collectors.groupingBy(item -> item.getSourceId().toString(), Collectors.mapping(item -> {
                if (org.apache.commons.lang3.StringUtils.isNotBlank(item.getOnlinePath())) {
                    return item.getOnlinePath();
                }
                return baseHost + "filepreview/" + item.getFilePath();
            }, Collectors.toList())));
            // Merges converted-page URLs into the first-pass result, appending after the direct
            // images when the bill already has an entry.
            for (String key : subFileMap.keySet()) {
                if (resp.containsKey(key)) {
                    resp.get(key).addAll(subFileMap.get(key));
                } else {
                    resp.put(key, subFileMap.get(key));
                }
            }
        }
        // Print info is updated for all requested bills once the URLs have been collected; the
        // failed attachment queries return earlier and skip this step.
        service.updateBillPrintInfo(ids);
        return CommonResponse.success(resp);
    }

    /**
     * 保存或修改编辑数据
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SubInvoiceVO> saveOrUpdate(@RequestBody SubInvoiceVO saveOrUpdateVO) {
        // With OCR on ("1"), every non-deleted detail must have OCR state "1" and check message
        // "查验通过". Otherwise at least one file is required. Failing invoice numbers are
        // deduplicated in a set and joined with "、".
        SubInvoiceEntity entity = BeanMapper.map(saveOrUpdateVO, SubInvoiceEntity.class);
        if ("1".equals(entity.getOpenOcrState())) {
            Set<String> inValidNumbers = entity.getDetailList().stream().filter(x -> !"del".equals(x.getRowState()) && !"1".equals(x.getOcrState()))
                    .map(x -> x.getInvoiceNumber()).collect(Collectors.toSet());
            if (CollectionUtils.isNotEmpty(inValidNumbers)) {
                throw new BusinessException("操作失败, 号码为【" + inValidNumbers.stream().collect(Collectors.joining("、")) + "】的发票附件未上传或发票附件查验未通过！");
            }
            inValidNumbers = entity.getDetailList().stream().filter(x -> !"del".equals(x.getRowState()) && !"查验通过".equals(x.getOcrCheckMsg()))
                    .map(x -> x.getInvoiceNumber()).collect(Collectors.toSet());
            if (CollectionUtils.isNotEmpty(inValidNumbers)) {
                throw new BusinessException("操作失败, 发票【" + inValidNumbers.stream().collect(Collectors.joining("、")) + "】下存在查验未通过的清单！");
            }
        } else if (CollectionUtils.isEmpty(entity.getFileList())) {
            throw new BusinessException("操作失败, 未上传发票附件!");
        }
        // A null or zero id means a new bill: it gets a generated code, the "not printed" flag and
        // the session user as admin.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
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
            if (CollectionUtils.isNotEmpty(entity.getDetailList())) {
                // Invoice ids are deduplicated before loading; if any non-deleted ERP invoice has
                // an ERP or local quote flag of "1", an error response is returned and nothing is
                // saved.
                List<Long> invoiceIds = entity.getDetailList().stream().map(SubInvoiceDetailEntity::getInvoiceId).distinct().collect(Collectors.toList());
                List<ErpInvoiceEntity> invoiceList = invoiceService.getAllByIds(invoiceIds);
                List<ErpInvoiceEntity> quoteList = invoiceList.stream().filter(item -> !"del".equals(item.getRowState())
                        && ("1".equals(item.getErpQuoteFlag()) || "1".equals(item.getQuoteFlag()))).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(quoteList)) {
                    return CommonResponse.error("操作失败，发票[" + quoteList.stream().map(ErpInvoiceEntity::getNumber).distinct().collect(Collectors.joining("、")) + "]已被引用！");
                }
            }
        }
        // Every bill saved here is marked as self-made and given sign state 1, whether it is new
        // or an update.
        entity.setSourceType(PlanConstant.SOURCE_TYPE_EL);
        entity.setSignState(Integer.valueOf("1"));
        // If either contract amount is missing, both are reloaded from the subcontract, replacing
        // any value already present.
        if (null == entity.getMainContMny() || null == entity.getChildContMny()) {
            SubContractEntity contract = subContractService.selectById(entity.getContractId());
            entity.setMainContMny(contract.getContractMoney());
            entity.setChildContMny(contract.getFuJiaMoney());
        }
        if (CollectionUtils.isNotEmpty(entity.getDetailList()) && StringUtils.isBlank(entity.getInvoiceHeader())) {
            entity.setInvoiceHeader(entity.getDetailList().get(0).getInvoiceHeader());
        }
        // Totals are rebuilt from scratch over the non-deleted details; e.g. a detail with tax 6,
        // amount 100 and no tax-inclusive amount gets 106, giving totals 6, 100 and 106.
        BigDecimal totalTax = BigDecimal.ZERO;
        BigDecimal totalTaxMny = BigDecimal.ZERO;
        BigDecimal totalMny = BigDecimal.ZERO;
        if (CollectionUtils.isNotEmpty(entity.getDetailList())) {
            for (SubInvoiceDetailEntity detail : entity.getDetailList()) {
                if ("del".equals(detail.getRowState())) {
                    continue;
                }
                totalTax = ComputeUtil.safeAdd(totalTax, detail.getTax());
                totalMny = ComputeUtil.safeAdd(totalMny, detail.getMny());
                // A tax-inclusive amount of null or zero is treated as unset and derived as tax +
                // amount; the derived value is written back to the detail and saved with it.
                if (null == detail.getTaxMny() || BigDecimal.ZERO.compareTo(detail.getTaxMny()) == 0) {
                    detail.setTaxMny(ComputeUtil.safeAdd(detail.getTax(), detail.getMny()));
                }
                totalTaxMny = ComputeUtil.safeAdd(totalTaxMny, detail.getTaxMny());
            }
        }
        entity.setTotalMny(totalMny);
        entity.setTotalTax(totalTax);
        entity.setTotalTaxMny(totalTaxMny);
        // The checker lookup runs only while no admin is set, which in practice means updates,
        // because new bills already took the session user. It tries the contract operator of type
        // "2" first, then the contract's checker setting.
        if (null == entity.getAdminId()) {
            Long checkerId = contractManagerService.getContractOperator(entity.getContractId(), "2");
            if (null == checkerId) {
                // 根据合同获取配置的审核人
                checkerId = subCheckerSettingService.getByContractId(entity.getContractId());
            }
            if (null == checkerId && StringUtils.isNotBlank(entity.getAdminId())) {
                checkerId = Long.valueOf(entity.getAdminId());
            }
            if (null != checkerId) {
                // A failed employee lookup or an empty result aborts the save; when no checker is
                // found at all, the bill is saved without an admin and only a log line is written.
                CommonResponse<EmployeeVO> creatorResp = employeeApi.getById(checkerId);
                if (!creatorResp.isSuccess()) {
                    logger.error("查询分包发票登记审核人-{}信息失败,{}", checkerId,
                            JSONObject.toJSONString(creatorResp, SerializerFeature.PrettyFormat));
                    throw new BusinessException("操作失败,查询发票审核人信息失败!");
                }
                if (null == creatorResp.getData()) {
                    logger.error("查询分包发票登记审核人-{}信息为空,{}", checkerId,
                            JSONObject.toJSONString(creatorResp, SerializerFeature.PrettyFormat));
                    throw new BusinessException("操作失败,查询发票审核人信息失败!");
                }
                EmployeeVO craetor = creatorResp.getData();
                entity.setAdminId(craetor.getId().toString());
                entity.setAdminCode(craetor.getCode());
                entity.setAdminName(craetor.getName());
            } else {
                logger.info("*********自制分包发票登记 编码-{}未获取到发票初审人**************", entity.getBillCode());
            }
        }
        // The VO returned is mapped from the saved entity, so it carries the generated code, the
        // totals and the admin fields.
        service.saveOrUpdate(entity, false);
        SubInvoiceVO vo = BeanMapper.map(entity, SubInvoiceVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询自制分包发票登记单据详情
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SubInvoiceVO> queryDetail(Long id) {
        // Returns the bill mapped to a VO with no further processing.
        SubInvoiceEntity entity = service.selectById(id);
        SubInvoiceVO vo = BeanMapper.map(entity, SubInvoiceVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除自制分包发票登记单据
     *
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SubInvoiceVO> vos) {
        // All bills are checked before anything is removed, and one blocked bill fails the whole
        // batch. Supplier-sourced bills may be deleted only with sign state "2"; self-made bills
        // only when uncommitted or unapproved. Other source types pass unchecked, and an empty
        // list is a no-op success.
        if (ListUtil.isNotEmpty(vos)) {
            List<Long> longList = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
            LambdaQueryWrapper<SubInvoiceEntity> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.in(BaseEntity::getId, longList);
            List<SubInvoiceEntity> entities = service.list(queryWrapper);
            for (SubInvoiceEntity e : entities) {
                if (PlanConstant.SOURCE_TYPE_SUPPLIER.equals(e.getSourceType())) {
                    if ("2".equals(String.valueOf(e.getSignState()))) {
                        continue;
                    }
                    return CommonResponse.error("单据【" + e.getBillCode() + "】非驳回状态，不能进行删除操作！");
                } else if (PlanConstant.SOURCE_TYPE_EL.equals(e.getSourceType())) {
                    if (BillStateEnum.UNCOMMITED_STATE.getBillStateCode().equals(e.getBillState()) ||
                            BillStateEnum.UNAPPROVED.getBillStateCode().equals(e.getBillState())) {
                        continue;
                    }
                    return CommonResponse.error("单据【" + e.getBillCode() + "】已提交流程，不能进行删除操作！");
                }
            }
            // Removes by the requested ids rather than the loaded entities, so ids that were not
            // found are still passed to the service.
            service.removeByIds(longList, true);
        }
        return CommonResponse.success("删除成功！");
    }

    /**
     * 分页查询自制分包发票登记数据
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SubInvoiceVO>> queryList(@RequestBody QueryParam param) {
        // Adds the searchable fields for fuzzy matching and limits results to the current tenant.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("supplierName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Sorting by effective date becomes a raw expression that orders on "effective_date is
        // null" first and then the date. createTime is removed and re-added with the same
        // direction, which places it last in an insertion-ordered map.
        if (param.getOrderMap().containsKey("effectiveDate")) {
            param.getOrderMap().put(" effective_date is null, effective_date ", param.getOrderMap().get("effectiveDate"));
            param.getOrderMap().remove("createTime");
            param.getOrderMap().put("createTime", param.getOrderMap().get("effectiveDate"));
            param.getOrderMap().remove("effectiveDate");
        }
        // 处理我的发票列表
        if (null != param.getParams().get("range") && "only".equals(param.getParams().get("range").getValue().toString())) {
            ComplexParam c1 = new ComplexParam();
            c1.setLogic("and");
            ComplexParam c2 = new ComplexParam();
            c2.setLogic("or");
            c2.getParams().put("adminId", new Parameter("like", InvocationInfoProxy.getEmployeeId()));
            ComplexParam c3 = new ComplexParam();
            c3.setLogic("or");
            c3.getParams().put("createUserCode", new Parameter("eq", InvocationInfoProxy.getUsercode()));
            c3.getParams().put("bill_state", new Parameter("in", Arrays.asList(BillStateEnum.UNAPPROVED.getBillStateCode(),
                    BillStateEnum.UNCOMMITED_STATE.getBillStateCode())));
            c3.getParams().put("sourceType", new Parameter("eq", PlanConstant.SOURCE_TYPE_EL));
            ComplexParam c4 = new ComplexParam();
            c4.setLogic("or");
            c4.getParams().put("chiefAccountantId", new Parameter("eq", InvocationInfoProxy.getEmployeeId()));
            c1.getComplexParams().add(c2);
            c1.getComplexParams().add(c3);
            c1.getComplexParams().add(c4);
            param.getComplexParams().add(c1);
            param.getParams().remove("range");
        } else if (StringUtils.isNotEmpty(param.getBillTypeId())
                && service.viewSelf(param.getBillTypeId())
                && param.getParams().get("createUserCode") == null
                && param.getParams().get("create_user_code") == null) {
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
        IPage<SubInvoiceEntity> page = service.queryPage(param, false);
        // Rebuilds the page with the original current, size and total so that only the records
        // change type.
        IPage<SubInvoiceVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SubInvoiceVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps an RPC response; when success is required and the call failed, it throws with
     * errMsg, or with a default message when errMsg is blank.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 导出自制分包发票登记列表数据
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Uses the same tenant and user scoping as queryList, with a column-style tenant key and
        // page index 1 with size -1 passed to queryList.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("contractName");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // 处理我的发票列表
        if (null != param.getParams().get("range") && "only".equals(param.getParams().get("range").getValue().toString())) {
            ComplexParam c1 = new ComplexParam();
            c1.setLogic("and");
            ComplexParam c2 = new ComplexParam();
            c2.setLogic("or");
            c2.getParams().put("adminId", new Parameter("like", InvocationInfoProxy.getEmployeeId()));
            ComplexParam c3 = new ComplexParam();
            c3.setLogic("or");
            c3.getParams().put("createUserCode", new Parameter("eq", InvocationInfoProxy.getUsercode()));
            c3.getParams().put("bill_state", new Parameter("in", Arrays.asList(BillStateEnum.UNAPPROVED.getBillStateCode(),
                    BillStateEnum.UNCOMMITED_STATE.getBillStateCode())));
            c3.getParams().put("sourceType", new Parameter("eq", PlanConstant.SOURCE_TYPE_EL));
            ComplexParam c4 = new ComplexParam();
            c4.setLogic("or");
            c4.getParams().put("chiefAccountantId", new Parameter("eq", InvocationInfoProxy.getEmployeeId()));
            c1.getComplexParams().add(c2);
            c1.getComplexParams().add(c3);
            c1.getComplexParams().add(c4);
            param.getComplexParams().add(c1);
            param.getParams().remove("range");
        } else if (StringUtils.isNotEmpty(param.getBillTypeId())
                && service.viewSelf(param.getBillTypeId())
                && param.getParams().get("createUserCode") == null
                && param.getParams().get("create_user_code") == null) {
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
        List<SubInvoiceEntity> list = service.queryList(param);
        // Adds the display name of each row's sign state, looked up in PlanConstant.CHECK_STATE by
        // the state's string form.
        list.forEach(vo -> vo.setSignStateName(PlanConstant.CHECK_STATE.get(String.valueOf(vo.getSignState()))));
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        // The export is written straight to the HTTP response from the named workbook template,
        // with the rows under "records".
        ExcelExport.getInstance().export("SubInvoice-export.xlsx", beans, response);
    }

    /**
     * 引用自制分包发票登记数据
     *
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @return
     */
    @RequestMapping(value = "/refSubInvoiceData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SubInvoiceVO>> refSubInvoiceData(@RequestParam Integer pageNumber,
                                                                 @RequestParam Integer pageSize,
                                                                 String condition,
                                                                 String searchObject,
                                                                 String searchText) {
        // Builds a tenant-scoped paged query from the request parameters for a reference picker,
        // using the caller's search text and search object.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }

        IPage<SubInvoiceEntity> page = service.queryPage(param, false);
        IPage<SubInvoiceVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SubInvoiceVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 接收同步的单据
     *
     * @param request
     * @return
     */

    @RequestMapping(value = "/saveSyncBill", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Long> saveSyncBill(HttpServletRequest request) {
        // The service reads the request body itself and returns the id of the stored bill.
        return CommonResponse.success("接收成功！", service.saveSyncBill(request));
    }

    /**
     * 分包发票签收
     *
     * @return
     */
    @RequestMapping(value = "/confirmSign", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SubInvoiceVO> confirmSign(Long id) {
        // Sign and reject share one service call: true with no reason signs, false with the
        // caller's reason rejects.
        return CommonResponse.success("操作成功！", service.confirmSign(id, true, null));
    }

    /**
     * 分包发票推送ERP
     *
     * @return
     */
    @PostMapping("/syncBillToErp")
    @ResponseBody
    public CommonResponse<String> syncBillToErp(@RequestBody Long id) {

        // The service's result string is returned as the response payload.
        return CommonResponse.success(service.pushToErp(id));
    }

    @RequestMapping(value = "/rejectSign", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SubInvoiceVO> rejectSign(@RequestParam Long id, @RequestParam(required = false) String rejectReason) {
        // The reject reason is optional and is passed on as given, possibly null.
        return CommonResponse.success("操作成功！", service.confirmSign(id, false, rejectReason));
    }

    /**
     * 分包发票单据(自制)提交审批操作
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/commitReview", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SubInvoiceVO> commitReview(@RequestParam Long id) {
        // Submits the bill for review and returns the updated VO from the service.
        return CommonResponse.success("操作成功！", service.commitReview(id));
    }

    /**
     * 分包发票单据校验金额操作
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/validateMny", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> validateMny(Long id) {
        // The service's result string is returned as the payload under a fixed success message.
        return CommonResponse.success("校验成功！", service.validateMny(id));
    }

    /**
     * Returns null for null or empty text, for anything that is not an optionally signed run of
     * digits, and for values outside int range; e.g. "+12" gives 12, "1.5" gives null and
     * "99999999999" passes the pattern but overflows, so it gives null.
     */
    public static Integer getInteger(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        String regex = "^[-+]?\\d+$";
        if (!text.matches(regex)) {
            return null;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * For each uploaded file, creates a new OCR row, sends the file URL to recognition, and with
     * the verdict updates the detail rows' OCR state and per-row check message. It returns the
     * bill VO with the new OCR rows first, then the existing ones.
     */
    @PostMapping("/uploadFilesAndOcr")
    @ResponseBody
    public CommonResponse<SubInvoiceVO> uploadFilesAndOcr(@RequestBody SubInvoiceVO invoiceVO) {
        // 检索附件信息
        List<AttachmentVO> files = invoiceVO.getFiles();
        if (ListUtil.isEmpty(files)) {
            return CommonResponse.error("没有可识别的文件！");
        }
        // Groups non-deleted details by invoice number; Collectors.groupingBy throws
        // NullPointerException on a null key, so each such detail needs an invoice number. The map
        // shares the VO objects of invoiceVO's list, so changes made through either are visible in
        // both.
        Map<String, List<SubInvoiceDetailVO>> detailMap = invoiceVO.getDetailList().stream().filter(x -> !"del".equals(x.getRowState()))
                .collect(Collectors.groupingBy(x -> x.getInvoiceNumber()));
        List<SubInvoiceOcrVO> ocrList = new ArrayList<>();
        String msg = null;
        for (AttachmentVO file : files) {
            SubInvoiceOcrVO vo = new SubInvoiceOcrVO();
            vo.setRowState("add");
            vo.setId(IdWorker.getId());
            vo.setFileId(file.getId());
            vo.setFileName(file.getFileName());
            vo.setUploadTime(new Date());
            vo.setUploadPerson(InvocationInfoProxy.getUserid().toString());
            vo.getAttachIds().add(file.getId());
            // The recognition service gets the file's server path joined with its relative path.
            String fileUrl = file.getImgServerPath() + file.getFilePath();
            // File type is the lower-cased text after the last dot, e.g. "scan.PDF" gives "pdf"; a
            // name with no dot yields the whole name.
            String[] names = file.getFileName().split("\\.");
            String fileType = names[names.length - 1].toLowerCase();
            vo.setFileType(fileType);
            CommonResponse<JSONObject> recognizeRes = null;
            getInteger(file.getMark());
            recognizeRes = faceAndIdCardService.recognizeInvoiceInfoAli(fileUrl);
            // A failed recognition keeps the OCR row with the error text and changes no detail
            // row.
            if (!recognizeRes.isSuccess()) {
                logger.error(recognizeRes.getMsg(), recognizeRes.getCause());
                vo.setIdentifyResult("识别异常:" + recognizeRes.getMsg());
                vo.setOcrMsg("识别异常");
            } else {
                JSONObject result = recognizeRes.getData();
                vo.setIdentifyResult(result.toJSONString());
                String ocrMsg = transferOcrVO(vo, detailMap, invoiceVO);
                vo.setOcrMsg(ocrMsg);
                String[] goodsNames = new String[] { "辅料", "配件", "材料" };
                if (detailMap.containsKey(vo.getInvoiceNumber())) {
                    List<SubInvoiceDetailVO> detailList = detailMap.get(vo.getInvoiceNumber());
                    detailList.forEach(e -> {
                        // Details sharing the recognized invoice number get "1" on a "通过" verdict,
                        // else "0". A detail already at "1" keeps it, so a later failing file
                        // cannot undo an earlier pass.
                        if (StringUtils.isBlank(e.getOcrState()) || !"1".equals(e.getOcrState())) {
                            e.setOcrState("通过".equals(ocrMsg) ? "1" : "0");
                        }
                    });
                    detailMap.put(vo.getInvoiceNumber(), detailList);
                }
                // The check runs after every recognized file across all non-deleted details not
                // yet passed, not only those of the current invoice.
                List<SubInvoiceDetailVO> allToCheckDetailList = invoiceVO.getDetailList().stream()
                        .filter(x -> !"del".equals(x.getRowState()) && !"查验通过".equals(x.getOcrCheckMsg())).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(allToCheckDetailList)) {
                    List<String> checkErrNames = new ArrayList<>();
                    BigDecimal rate6 = new BigDecimal("6");
                    BigDecimal rate5 = new BigDecimal("5");
                    for (SubInvoiceDetailVO e : allToCheckDetailList) {
                        checkErrNames.clear();
                        // Pass rules in order: a goods name containing a service, labour,
                        // electricity or lease word; a rate equal to 6 or 5 by compareTo (so 6.00
                        // counts); or a negative recognized total on the same invoice number. A
                        // name ending with one of goodsNames gets an error instead.
                        if (e.getGoodsName().contains("服务") || e.getGoodsName().contains("劳务") || e.getGoodsName().contains("电费") || e.getGoodsName().contains("租赁")) {
                            e.setOcrCheckMsg("查验通过");
                            continue;
                        } else if (null != e.getRate() && (rate6.compareTo(e.getRate()) == 0 || rate5.compareTo(e.getRate()) == 0)) {
                            e.setOcrCheckMsg("查验通过");
                            continue;
                        } else if (null != vo.getInvoiceTaxMny() && vo.getInvoiceTaxMny().compareTo(BigDecimal.ZERO) < 0
                                && null != vo.getInvoiceNumber() && vo.getInvoiceNumber().equals(e.getInvoiceNumber())) {
                            e.setOcrCheckMsg("查验通过");
                            continue;
                        } else if (CommonUtils.endsWithAny(e.getGoodsName(), goodsNames)) {
                            e.setOcrCheckMsg("清单【项目名称】不能以[" + StringUtils.join(goodsNames, "、") + "]字样结尾");
                            continue;
                        }
                        // Otherwise all six fields must be present; missing ones are listed, e.g.
                        // no unit and no spec give "【单位】、【规格型号】为空".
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
            ocrList.add(vo);
        }
        // Rows already on the VO follow the new ones, so earlier OCR rows are kept.
        ocrList.addAll(invoiceVO.getOcrList());
        invoiceVO.setOcrList(ocrList);
        // The detail list is rebuilt from the grouped map, so deleted rows are left out of the
        // returned list and row order follows the map's grouping.
        List<SubInvoiceDetailVO> detailList = detailMap.values().stream().flatMap(Collection::stream).collect(Collectors.toList());
        invoiceVO.setDetailList(detailList);
        return CommonResponse.success(msg, invoiceVO);
    }

    /**
     * Copies the recognized fields onto the OCR row first, so it keeps them even when a check
     * fails. It then returns the first failing check's message, or "通过", which is the only value
     * uploadFilesAndOcr treats as a pass.
     */
    private String transferOcrVO(SubInvoiceOcrVO vo, Map<String, List<SubInvoiceDetailVO>> detailMap, SubInvoiceVO invoiceVO) {
        JSONObject result = JSONObject.parseObject(vo.getIdentifyResult());
        String invoiceNumber = result.getString("invoiceNumber");
        vo.setInvoiceDate(result.getDate("invoiceDate"));
        vo.setInvoiceCode(result.getString("invoiceCode"));
        vo.setInvoiceNumber(invoiceNumber);
        vo.setInvoiceMny(result.getBigDecimal("invoiceAmountPreTax"));
        vo.setInvoiceTax(result.getBigDecimal("invoiceTax"));
        vo.setInvoiceTaxMny(result.getBigDecimal("totalAmount"));
        // The recognized invoice number must match a detail group; this is checked before any
        // other comparison.
        if (!detailMap.containsKey(invoiceNumber)) {
            return "失败：发票号码不匹配";
        }
        // Seller names are compared after converting full-width parentheses to ASCII; the supplier
        // name also goes through toDBC.
        if (!CommonUtils.toDBC(invoiceVO.getSupplierName().replaceAll("（", "(").replaceAll("）", ")"))
                .equals(result.getString("sellerName").replaceAll("（", "(").replaceAll("）", ")"))) {
            return "失败：销方不匹配";
        }
        List<SubInvoiceDetailVO> detailList = detailMap.get(vo.getInvoiceNumber());
        // The tax-inclusive amounts of the invoice's details are summed and compared with the
        // recognized total, e.g. details of 106 and 53 must match a recognized 159.
        BigDecimal invoiceTaxMny = detailList.stream().map(x -> x.getTaxMny()).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd);
        if (!ComputeUtil.equals(invoiceTaxMny, vo.getInvoiceTaxMny())) {
            logger.error("发票金额不匹配，发票明细总金额：{}, 发票识别金额：{}", invoiceTaxMny.toPlainString(),
                    vo.getInvoiceTaxMny().toPlainString());
            return "失败：金额不匹配";
        }
        // 上方结果均通过则 继续校验购买方名字和社会统一信用代码
        String partyAName = null;
        String socialCode = null;
        // Party A comes from the bill's subcontract; its social credit code is the code of the
        // first document entry named exactly like party A. With no contract, no party A or no such
        // entry, the credit-code check is skipped.
        if (null != invoiceVO.getContractId()) {
            SubContractEntity contract = subContractService.selectById(invoiceVO.getContractId());
            if (null != contract && StringUtils.isNotBlank(contract.getContractPartyA())) {
                partyAName = contract.getContractPartyA();
            }
            if (StringUtils.isNotBlank(partyAName)) {
                CommonResponse<List<DefdocDetailVO>> defDetails = defdocApi.detailListByDetailNamesAndDocCode(new String[] { partyAName }, COMPANY_SOCIAL_CODE);
                if (!defDetails.isSuccess() || CollectionUtils.isEmpty(defDetails.getData())) {
                    logger.info("*******获取甲方：{}对应社会统一信用代码失败或为空*********！", partyAName);
                }
                List<DefdocDetailVO> companySocialVos = defDetails.getData().stream().filter(item -> {
                    return item.getName().equals(contract.getContractPartyA());
                }).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(companySocialVos)) {
                    socialCode = companySocialVos.get(0).getCode();
                }
            }
        }
        // The recognized purchaser tax number is compared case-insensitively.
        if (StringUtils.isNotBlank(socialCode) && !socialCode.equalsIgnoreCase(result.getString("purchaserTaxNumber"))) {
            return "失败：购买方社会统一信用代码不匹配";
        }
        String remarks = result.getString("remarks");
        // 校验开票人、收款人、复核人姓名，收款人、复核人未识别时从备注中解析
        String drawer = result.getString("drawer");
        // Recipient and reviewer fall back to the labelled values parsed from the remarks when the
        // recognition leaves them empty; the drawer has no fallback.
        String recipient = StringUtils.isNotEmpty(result.getString("recipient")) ? result.getString("recipient") : CommonUtils.parseField(remarks, "收款人");
        String reviewer = StringUtils.isNotEmpty(result.getString("reviewer")) ? result.getString("reviewer") : CommonUtils.parseField(remarks, "复核人");
        // Any of the three names flagged by CommonUtils.judgeContainsStr fails the check, reported
        // in the order drawer, recipient, reviewer.
        if (CommonUtils.judgeContainsStr(drawer)) {
            return "失败：开票人姓名异常";
        } else if (CommonUtils.judgeContainsStr(recipient)) {
            return "失败：收款人姓名异常";
        } else if (CommonUtils.judgeContainsStr(reviewer)) {
            return "失败：复核人姓名异常";
        }
        // The purchaser name must equal party A after the same parenthesis conversion, without
        // toDBC; the check is skipped when party A is blank.
        if (StringUtils.isNotBlank(partyAName) && !partyAName.replaceAll("（", "(").replaceAll("）", ")")
                .equals(result.getString("purchaserName").replaceAll("（", "(").replaceAll("）", ")"))) {
            return "失败：购买方不匹配";
        }
        // A recipient and reviewer that are both present must be different people.
        if (StringUtils.isNotEmpty(recipient) && StringUtils.isNotEmpty(reviewer)) {
            if (recipient.equals(reviewer)) {
                return "失败：复核人、收款人重复";
            }
        }
        return "通过";
    }
}
