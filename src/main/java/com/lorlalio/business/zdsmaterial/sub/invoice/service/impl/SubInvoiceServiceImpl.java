/*
 * Handles subcontract invoice registration bills: it takes in bills pushed from the supplier side,
 * runs submit and approval for both supplier-pushed and self-made bills, and sends approved bills
 * to the ERP. saveSyncBill checks a pushed bill against its contract, its OCR results and any
 * reuse of its invoices. It then saves the bill and sends a review message and to-do to the
 * resolved reviewer; commitReview sends the same for self-made bills. confirmSign records approval
 * or rejection, writes the result back to the supplier system for pushed bills, and releases
 * invoice quote flags on rejection. pushToErp, or the async syncToErp after it rebuilds the call
 * context, checks ERP usage, builds the payload with transferToErpParam and stores the push state.
 * A per-bill lock keyed by BILL_TYPE keeps save and approval runs on one bill from overlapping.
 */
package com.lorlalio.business.zdsmaterial.sub.invoice.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.zdsmaterial.cloudstore.constants.CommonConstants;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;
import com.lorlalio.business.zdsmaterial.erp.bean.ErpInvoiceDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.ErpInvoiceEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.SubContractEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IContractManagerService;
import com.lorlalio.business.zdsmaterial.erp.service.IErpInvoiceDetailService;
import com.lorlalio.business.zdsmaterial.erp.service.IErpInvoiceService;
import com.lorlalio.business.zdsmaterial.erp.service.IMessageInfoService;
import com.lorlalio.business.zdsmaterial.erp.service.ISubContractService;
import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceFileEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceOcrEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.mapper.SubInvoiceMapper;
import com.lorlalio.business.zdsmaterial.sub.invoice.service.ISubInvoiceDetailService;
import com.lorlalio.business.zdsmaterial.sub.invoice.service.ISubInvoiceService;
import com.lorlalio.business.zdsmaterial.sub.invoice.vo.SubInvoiceVO;
import com.lorlalio.business.zdsmaterial.sub.setting.service.ISubCheckerSettingService;
import com.lorlalio.business.zdsmaterial.util.BillLockUtil;
import com.lorlalio.business.zdsmaterial.util.CommonUtils;
import com.lorlalio.business.zdsmaterial.util.PushFileUtil;
import com.lorlalio.business.zdsmaterial.util.ZDSInterfaceCommonUtil;
import com.lorlalio.business.zdssupplier.sub.api.ISubSupplierApi;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.http.HttpClientUtils;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * Spring bean named subInvoiceService. The selectById, list, update and saveOrUpdate calls on
 * bills come from BaseServiceImpl over SubInvoiceMapper; invoice records, contracts, employees,
 * messages and files are reached through the injected services and APIs below.
 */
@Service("subInvoiceService")
public class SubInvoiceServiceImpl extends BaseServiceImpl<SubInvoiceMapper, SubInvoiceEntity> implements ISubInvoiceService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * 单据类型
     */
    private static final String BILL_TYPE = "EJCBT202403000027";

    /**
     * Used only in the log lines of confirmSign.
     */
    private static final String BILL_NAME = "分包发票登记";

    /**
     * Relative path that confirmSign calls on the supplier's system to write the approve or reject
     * result back to the pushed bill.
     */
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/subInvoice/supSignSync";

    /**
     * Rule code handed to billCodeApi when saveSyncBill numbers an incoming bill.
     */
    private static final String BILL_CODE = "SUB_INVOICE";


    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Base address read from the common.env.base-host property. It is joined directly to paths,
     * with no separator added, to build preview links, review page links and the context URL.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Autowired
    private PushFileUtil pushFileUtil;

    @Autowired
    private IErpInvoiceService erpInvoiceService;

    @Autowired
    private ISubSupplierApi subSupplierApi;

    @Autowired
    private IEmployeeApi employeeApi;

    @Autowired
    private ISubContractService subContractService;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IProjectPoolApi projectPoolApi;

    @Autowired
    private IErpInvoiceDetailService invoiceDetailService;

    @Autowired
    private ISubCheckerSettingService subCheckerSettingService;

    @Autowired
    private IMessageInfoService messageInfoService;

    /**
     * Doc code under which defdocApi is asked for the social credit code of a contract's party A
     * during the OCR buyer check.
     */
    private final String COMPANY_SOCIAL_CODE = "company_social_code";

    @Autowired
    private IDefdocApi defdocApi;

    @Autowired
    private IContractManagerService contractManagerService;

    @Autowired
    private ISubInvoiceDetailService detailService;

    /**
     * 接收供方推送的分包发票登记并保存
     *
     * @param request
     * @return
     */
    @Override
    public Long saveSyncBill(HttpServletRequest request) {
        logger.info("进入保存接口>>>>>>>>>>>>>>>>>>>>>>>>");
        request.getHeader("authority");

        // transData holds the whole bill, with its details, attachments and OCR records, as JSON
        // mapped onto SubInvoiceVO.
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        String nameSourceIdMapping = request.getParameter("nameSourceIdMapping");
        Map<String, String> nameSourceTypemap = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        Map<Long, List<String>> nameSourceIdMap = JSONObject.parseObject(nameSourceIdMapping, Map.class);
        logger.info("接收到数据transData：{}，nameSourceTypeMapping：{}, nameSourceIdMap：{}", transData, nameSourceTypeMapping, nameSourceIdMap);
        SubInvoiceVO vo = JSONObject.parseObject(transData, SubInvoiceVO.class);
        // A bill without an id is rejected, because the id keys the lock and is kept as the saved
        // bill's sourceId, which confirmSign later sends back to the supplier.
        if (null != vo && null != vo.getId()) {
            SubInvoiceEntity saveEntity = BeanMapper.map(vo, SubInvoiceEntity.class);
            boolean lock = false;
            try {
                // The lock is keyed by BILL_TYPE plus the incoming id, with 600 as the extra
                // argument. If another push of the same bill holds it, this call fails at once
                // instead of saving twice. It is released in finally only when it was taken here.
                // Every check below runs under the lock and throws BusinessException, which the
                // catch re-throws with the same message.
                lock = BillLockUtil.getLock(BILL_TYPE, vo.getId(), 600);
                if (!lock) {
                    throw new BusinessException("单据信息处理中，请勿重复操作！");
                }
                //设置为未打印
                saveEntity.setPrintFlag(PlanConstant.INTEGER_NO);
                //启用OCR
                if ("1".equals(saveEntity.getOpenOcrState())) {
                    //未删除的发票均需已完成OCR识别
                    Set<String> inValidNumbers = saveEntity.getDetailList().stream()
                            .filter(x -> !"del".equals(x.getRowState()) && !"1".equals(x.getOcrState())).map(x -> x.getInvoiceNumber()).collect(Collectors.toSet());
                    // With OCR switched on (openOcrState "1"), every row not marked "del" must
                    // have ocrState "1". The numbers of failing rows are gathered into a set so
                    // each appears once, joined with "、" in the error. Example: rows A (ocrState
                    // "1"), B (ocrState "0") and C (row state "del") fail, naming only B.
                    if (CollectionUtils.isNotEmpty(inValidNumbers)) {
                        throw new BusinessException("操作失败, 号码为【" + inValidNumbers.stream().collect(Collectors.joining("、")) + "】的发票未上传发票附件！");
                    }
                    // Second OCR rule: every live row must also carry the exact check message
                    // "查验通过". Any other text, null included, blocks the save.
                    inValidNumbers = saveEntity.getDetailList().stream()
                            .filter(x -> !"del".equals(x.getRowState()) && !"查验通过".equals(x.getOcrCheckMsg()))
                            .map(x -> x.getInvoiceNumber()).collect(Collectors.toSet());
                    if (CollectionUtils.isNotEmpty(inValidNumbers)) {
                        throw new BusinessException("操作失败, 发票【" + inValidNumbers.stream().collect(Collectors.joining("、")) + "】下存在查验未通过的清单！");
                    }
                } else {
                    //未启用OCR
                    if (CollectionUtils.isEmpty(saveEntity.getFileList())) {
                        throw new BusinessException("操作失败, 未上传发票附件!");
                    }
                }
                // craetor will hold the resolved reviewer's employee record. Besides addressing
                // the message and to-do, it fills the creator fields of the bill, its rows and its
                // files.
                EmployeeVO craetor = null;
                // The contract is required: it supplies party A for the header checks and the main
                // and additional amounts stored on the bill.
                SubContractEntity contract = subContractService.selectById(saveEntity.getContractId());
                if (null == contract) {
                    logger.error("根据分包合同id-{}，查询对应分包合同信息为空！", saveEntity.getContractId());
                    throw new BusinessException("操作失败, 查询发票对应合同信息失败!");
                }
                // An empty detail list fails here, before any quote check, so later steps can read
                // the first row's header.
                if (CollectionUtils.isEmpty(saveEntity.getDetailList())) {
                    throw new BusinessException("操作失败，发票清单为空！");
                }
                //合同甲方为空时，不校验发票抬头与甲方一致性
                if (StringUtils.isNotBlank(contract.getContractPartyA())) {
                    // Header check: every row's invoice header must equal party A once full-width
                    // parentheses are turned into ASCII ones on both sides. Example: party A
                    // "Alpha（East）" and header "Alpha(East)" both become "Alpha(East)" and pass,
                    // while "Alpha East" fails.
                    String partA = contract.getContractPartyA();
                    if (StringUtils.isNotBlank(partA)) {
                        Set<String> invoiceNumers = saveEntity.getDetailList().stream()
                                .filter(item -> !partA.replaceAll("（", "(").replaceAll("）", ")").equals(item.getInvoiceHeader().replaceAll("（", "(").replaceAll("）", ")"))).map(item -> item.getInvoiceNumber()).collect(Collectors.toSet());
                        if (CollectionUtils.isNotEmpty(invoiceNumers)) {
                            throw new BusinessException("操作失败，发票【" + invoiceNumers.stream().collect(Collectors.joining("、")) + "】抬头与合同甲方信息不一致！");
                        }
                    }
                    //启用OCR校验
                    if ("1".equals(saveEntity.getOpenOcrState()) && CollectionUtils.isNotEmpty(saveEntity.getOcrList())) {
                        // The buyer check on OCR results runs only when party A is set, OCR is
                        // switched on and OCR records exist. socialCode stays null unless a
                        // dictionary entry named exactly like party A is found.
                        String socialCode = null;
                        //查询甲方社会统一信用代码
                        CommonResponse<List<DefdocDetailVO>> defDetails = defdocApi.detailListByDetailNamesAndDocCode(new String[]{partA}, COMPANY_SOCIAL_CODE);
                        if (!defDetails.isSuccess() || CollectionUtils.isEmpty(defDetails.getData())) {
                            logger.info("*******获取甲方：{}对应社会统一信用代码失败或为空*********！", partA);
                        }
                        // Entries are filtered again by exact name and the first match's code is
                        // used. When the lookup fails or finds nothing, only the buyer name is
                        // compared below.
                        List<DefdocDetailVO> companySocialVos = defDetails.isSuccess() && CollectionUtils.isNotEmpty(defDetails.getData())
                                ? defDetails.getData().stream().filter(item -> item.getName().equals(partA)).collect(Collectors.toList())
                                : Collections.emptyList();
                        if (CollectionUtils.isNotEmpty(companySocialVos)) {
                            socialCode = companySocialVos.get(0).getCode();
                        }
                        JSONObject identifyResult = null;
                        for (SubInvoiceOcrEntity item : saveEntity.getOcrList()) {
                            // Each OCR record stores its recognition result as JSON text.
                            // purchaserName is compared to party A with the same parenthesis
                            // normalization, and purchaserTaxNumber is compared to the social code
                            // ignoring letter case, so "91abc" matches "91ABC". The first record
                            // that does not match aborts the save.
                            identifyResult = JSONObject.parseObject(item.getIdentifyResult());
                            //校验OCR识别的购买方信息与合同甲方信息一致性
                            if (StringUtils.isNotBlank(partA) && !partA.replaceAll("（", "(").replaceAll("）", ")").equals(identifyResult.getString("purchaserName").replaceAll("（", "(").replaceAll("）", ")"))) {
                                throw new BusinessException("操作失败：购买方与合同甲方信息不一致");
                            }
                            if (StringUtils.isNotBlank(socialCode) && !socialCode.equalsIgnoreCase(identifyResult.getString("purchaserTaxNumber"))) {
                                throw new BusinessException("操作失败：购买方社会统一信用代码错误");
                            }

                        }
                    }
                }
                //获取合同管理人
                Long checkerId = contractManagerService.getContractOperator(saveEntity.getContractId(), "2");
                // Reviewer resolution tries three sources in order: the contract's operator for
                // role "2", then the invoice checker configured for the contract, then the adminId
                // carried in the pushed bill. If all three are empty the save fails.
                if (null == checkerId) {
                    //查询分包发票审核人信息
                    checkerId = subCheckerSettingService.getByContractId(saveEntity.getContractId());

                }
                if (null == checkerId && StringUtils.isNotBlank(saveEntity.getAdminId())) {
                    checkerId = Long.valueOf(saveEntity.getAdminId());
                }
                if (null == checkerId) {
                    logger.error("查询分包发票登记审核人信息失败,根据发票对应分包合同id-{}获取审核人为空", saveEntity.getContractId());
                    throw new BusinessException("操作失败,发票未设置对应审核人!");
                }

                // A failed call and an empty result both abort, so craetor is never null past this
                // point.
                CommonResponse<EmployeeVO> creatorResp = employeeApi.getById(checkerId);
                if (!creatorResp.isSuccess()) {
                    logger.error("查询分包发票登记审核人-{}信息失败,{}", checkerId, JSONObject.toJSONString(creatorResp, SerializerFeature.PrettyFormat));
                    throw new BusinessException("操作失败,查询发票审核人信息失败!");
                }
                if (null == creatorResp.getData()) {
                    logger.error("查询分包发票登记审核人-{}信息为空,{}", checkerId, JSONObject.toJSONString(creatorResp, SerializerFeature.PrettyFormat));
                    throw new BusinessException("操作失败,查询发票审核人信息失败!");
                }
                craetor = creatorResp.getData();
                //审核人以查询到的审核人信息为准
                if (!checkerId.equals(saveEntity.getAdminId())) {
                    // The bill's reviewer id, code and name are written from the employee record
                    // fetched just above.
                    saveEntity.setAdminId(craetor.getId().toString());
                    saveEntity.setAdminCode(craetor.getCode());
                    saveEntity.setAdminName(craetor.getName());
                }


                // The bill code comes from the BILL_CODE rule for the current tenant. When
                // generation fails, the code carried in the pushed data is kept.
                BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), vo);
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                if (billCode.isSuccess()) {
                    saveEntity.setBillCode(billCode.getData());
                }
                //设置单据来源
                saveEntity.setSourceId(saveEntity.getId());
                // The bill enters local review from scratch: bill state uncommitted, signState 0
                // (awaiting review; confirmSign writes 1 for approval and 2 for rejection), and
                // any earlier reject reason cleared. sourceId, set just before this, keeps the
                // supplier-side id.
                saveEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
                saveEntity.setSignState(Integer.valueOf("0"));
                saveEntity.setRejectReason(null);
                //设置抬头
                if (CollectionUtils.isNotEmpty(saveEntity.getDetailList())) {
                    // The bill header is taken from the first row. When party A is set, the check
                    // above has already made every row's header equal to it after normalization.
                    saveEntity.setInvoiceHeader(saveEntity.getDetailList().get(0).getInvoiceHeader());
                }
                // The main and additional contract amounts are copied onto the bill;
                // transferToErpParam later sends their sum as SbcContractMoney.
                saveEntity.setMainContMny(contract.getContractMoney());
                saveEntity.setChildContMny(contract.getFuJiaMoney());

                // Push state "0" means not yet sent. pushToErp and checkInvoiceQuoteInfo later
                // write "1" (sent), "2" (already used in the ERP) or "3" (failed).
                saveEntity.setPushErpFlag("0");
                List<Long> invoiceIds = new ArrayList<>();
                //清理并重新赋值系统字段
                CommonUtils.clearInvalidData(saveEntity);
                // Creator fields come from the reviewer's employee record and are set after the
                // clear step.
                saveEntity.setCreateUserName(craetor.getUserName());
                saveEntity.setCreateUserId(craetor.getUserId());
                saveEntity.setCreateUserCode(craetor.getCode());
                List<String> invoiceNums = new ArrayList<>();
                for (SubInvoiceDetailEntity detail : saveEntity.getDetailList()) {
                    // Each row keeps its supplier-side id and parent id as sourceId and
                    // sourceMainId before the clear step, and its invoiceId is collected for the
                    // quote checks.
                    detail.setSourceId(detail.getId());
                    detail.setSourceMainId(detail.getMainId());
                    CommonUtils.clearInvalidData(detail);
                    detail.setCreateUserCode(craetor.getUserCode());
                    invoiceIds.add(detail.getInvoiceId());
                }
                // Quote checks run in three layers, and any hit aborts before the bill is saved:
                // local flags on invoice records, the ERP usage check, and other live bills in
                // this module holding the same numbers. The invoices are flagged as quoted only
                // after all three pass.
                if (CollectionUtils.isNotEmpty(invoiceIds)) {
                    List<ErpInvoiceEntity> invoiceList = erpInvoiceService.getAllByIds(invoiceIds);
                    invoiceNums = invoiceList.stream().map(ErpInvoiceEntity::getNumber).collect(Collectors.toList());
                    //发票引用校验
                    Set<String> quoteNumberList = new HashSet<>();
                    // Records are fetched again by number rather than by id. Any invoice record
                    // sharing a number, not only the one referenced, blocks the save when its
                    // quoteFlag or erpQuoteFlag is "1".
                    List<ErpInvoiceEntity> list = erpInvoiceService.getAllByInvoiceNums(invoiceNums);
                    logger.info("分包: 根据发票号：{}, EL查询到发票数：{}", JSONObject.toJSONString(invoiceNums), list.size());
                    for (ErpInvoiceEntity e : list) {
                        logger.info("分包发票id-{},number-{}, ERP引用标识：{}", e.getId(), e.getNumber(), e.getErpQuoteFlag());
                        if ("1".equals(e.getQuoteFlag()) || "1".equals(e.getErpQuoteFlag())) {
                            quoteNumberList.add(e.getNumber());
                        }
                    }
                    if (CollectionUtils.isNotEmpty(quoteNumberList)) {
                        throw new BusinessException("操作失败，号码为[" + quoteNumberList.stream().collect(Collectors.joining(",")) + "]的发票已被引用");
                    }
                    //查询ERP引用情况
                    if (CollectionUtils.isNotEmpty(saveEntity.getDetailList())) {
                        // checkQuote gets the distinct row numbers and the "sub" scope, and
                        // returns the numbers reported as already used.
                        List<String> quotedInvoiceNums = erpInvoiceService.checkQuote(new ArrayList<>(saveEntity.getDetailList().stream().map(SubInvoiceDetailEntity::getInvoiceNumber).collect(Collectors.toSet())), "sub");
                        if (CollectionUtils.isNotEmpty(quotedInvoiceNums)) {
                            throw new BusinessException("操作失败，号码为【" + quotedInvoiceNums.stream().collect(Collectors.joining(",")) + "】的发票已被使用！");
                        }
                    }
                    // Passing null for the exclusion list counts every non-rejected bill here that
                    // still holds one of these numbers.
                    List<String> quotedNums = getQuoteInfoByInvoiceNums(invoiceNums, null);
                    if (CollectionUtils.isNotEmpty(quotedNums)) {
                        throw new BusinessException("操作失败，号码为【" + quotedNums.stream().collect(Collectors.joining(",")) + "】的发票已被使用！");
                    }
                    // Setting quoteFlag "1" on the referenced invoices makes the first-layer check
                    // block later registrations; confirmSign sets it back to "0" on rejection.
                    invoiceList.stream().forEach(invoice -> invoice.setQuoteFlag("1"));
                    erpInvoiceService.saveOrUpdateBatch(invoiceList, invoiceList.size(), false);
                }

                // A failed system-code lookup is only logged; systemId is then taken from the
                // response data as it stands.
                CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
                if (!ejcCloudSystemCode.isSuccess()) {
                    logger.error("推送单据-{}失败，获取当前系统编码失败,{}", saveEntity.getSourceId(), ejcCloudSystemCode.getMsg());
                }
                saveEntity.setSystemId(ejcCloudSystemCode.getData());
                // Attachments are moved to local ids. The supplier-side id and parent id go to
                // sourceId and sourceMainId, the row gets a new id, and the file named by the
                // supplier fileId is copied into the local file store under BILL_TYPE and that new
                // id. The new id must be set before the upload, because transferToErpParam later
                // finds each attachment by this row id as its source id.
                List<SubInvoiceFileEntity> subFileList = saveEntity.getFileList();
                for (SubInvoiceFileEntity file : subFileList) {
                    file.setSourceId(file.getId());
                    file.setSourceMainId(file.getMainId());
                    CommonUtils.clearInvalidData(file);
                    file.setCreateUserCode(craetor.getUserCode());
                    file.setId(IdWorker.getId());
                    // fileId is replaced by the local id and fileUrl points at the local preview
                    // page. A row without a fileId ends up with no file and no URL.
                    if (null != file.getFileId()) {
                        Long fileId = pushFileUtil.uploadFileFormNet(BILL_TYPE, file.getId(),
                                "file01", file.getFileId());
                        file.setFileId(fileId);
                        file.setFileUrl(this.BASE_HOST + "/ejc-file-web/attachment/filePreview?fileId=" + fileId);
                    } else {
                        file.setFileId(null);
                        file.setFileUrl(null);
                    }
                }
                // OCR records go through the same steps as attachments, so their images are also
                // stored locally and found by row id when pushed to the ERP.
                List<SubInvoiceOcrEntity> ocrList = saveEntity.getOcrList();
                for (SubInvoiceOcrEntity file : ocrList) {
                    file.setSourceId(file.getId());
                    file.setSourceMainId(file.getMainId());
                    CommonUtils.clearInvalidData(file);
                    file.setCreateUserCode(craetor.getUserCode());
                    file.setId(IdWorker.getId());
                    if (null != file.getFileId()) {
                        Long fileId = pushFileUtil.uploadFileFormNet(BILL_TYPE, file.getId(),
                                "file01", file.getFileId());
                        file.setFileId(fileId);
                        file.setFileUrl(this.BASE_HOST + "/ejc-file-web/attachment/filePreview?fileId=" + fileId);
                    } else {
                        file.setFileId(null);
                        file.setFileUrl(null);
                    }
                }
                // The supplier source type sends confirmSign down its write-back branch.
                saveEntity.setSourceType(PlanConstant.SOURCE_TYPE_SUPPLIER);

                super.saveOrUpdate(saveEntity, false);

                //消息发起
                logger.info("供方发票提交, 向发票管理员id-{}发送消息", saveEntity.getAdminId());
                PushMsgParameter parameter = new PushMsgParameter();
                // The subject carries the bill code and the current time formatted as yyyy-MM-dd
                // HH:mm:ss. The content text built next is reused as the to-do text.
                parameter.setSubject("【发票审核】：【" + saveEntity.getBillCode() + "】，【" + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()) + "】需要您审核！");
                StringBuilder content = new StringBuilder();
                content.append("【").append(saveEntity.getBillCode()).append("】，【").append(saveEntity.getProjectName()).append("】，【").append(saveEntity.getContractName()).append("】，【").append(saveEntity.getSupplierName()).append("】提交了发票，请您审核！");
                parameter.setContent(content.toString());
                parameter.setPcUrl(this.BASE_HOST + CommonConstants.分包发票登记审核PC详情 + saveEntity.getId().toString());
                // The reviewer's id is the only receiver, and the link opens the supplier-bill
                // review page for this bill id.
                String[] recIds = {saveEntity.getAdminId()};
                parameter.setReceivers(recIds);
                // sendMsg only logs message failures. The to-do that follows splits adminId on
                // commas into receivers and opens a "待办" entry with status "0".
                sendMsg(parameter, saveEntity.getId(), "供方发票提交 向发票管理员发送消息");
                //向审核人添加待办
                messageInfoService.sendTodo(Arrays.asList(saveEntity.getAdminId().split(",")), saveEntity.getId().toString(), BILL_TYPE, content.toString(),
                        craetor.getId().toString(), BASE_HOST + CommonConstants.分包发票登记审核PC详情 + saveEntity.getId().toString(), null, "待办",
                        "0", "供方推送分包发票登记", null, null);
                logger.info("保存接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");

            } catch (Exception e) {
                // Every failure, including the BusinessExceptions above, is logged with the
                // supplier-side id and re-thrown as BusinessException. It keeps the original
                // message, or uses a generic one when the message is null.
                logger.error("分包发票单据sourceId-{}处理异常", vo.getId(), e);
                throw new BusinessException(null != e.getMessage() ? e.getMessage() : "操作失败，处理单据失败！");
            } finally {
                if (lock) {
                    BillLockUtil.releaseLock(BILL_TYPE, vo.getId());
                }
            }
            // Returns the id the bill was saved under.
            return saveEntity.getId();
        } else {
            throw new BusinessException("单据信息为空！");
        }
    }

    /**
     * Returns each of the given numbers that appears on live rows of bills that are not deleted,
     * not rejected (signState 2) and not in exIncludMainIds, once each and in order of first
     * appearance. Example: number N on bill 10 (signState 0) and bill 11 (signState 2) yields [N];
     * with exIncludMainIds [10] it yields [].
     */
    private List<String> getQuoteInfoByInvoiceNums(List<String> invoiceNums, List<Long> exIncludMainIds) {
        List<String> resp = new ArrayList<>();
        QueryWrapper<SubInvoiceDetailEntity> detailQuery = new QueryWrapper<>();
        detailQuery.eq("dr", BaseVO.DR_UNDELETE);
        detailQuery.in("invoice_number", invoiceNums);
        List<SubInvoiceDetailEntity> detailList = detailService.list(detailQuery);
        if (CollectionUtils.isNotEmpty(detailList)) {
            // Parent ids are deduplicated through a set before the bill query.
            List<Long> mainIds = new ArrayList<>(detailList.stream().map(SubInvoiceDetailEntity::getMainId).collect(Collectors.toSet()));
            QueryWrapper<SubInvoiceEntity> query = new QueryWrapper<>();
            query.in("id", mainIds);
            query.eq("dr", BaseVO.DR_UNDELETE);
            // The exclusion lets confirmSign ignore the bill under review, whose own rows would
            // otherwise match.
            if (CollectionUtils.isNotEmpty(exIncludMainIds)) {
                query.notIn("id",exIncludMainIds);
            }
            //非审核拒绝单据
            query.ne("sign_state",Integer.valueOf("2"));
            List<SubInvoiceEntity> mainEntity = super.list(query);
            if (CollectionUtils.isNotEmpty(mainEntity)) {
                // Rows are grouped by parent so that only numbers on bills that passed the filter
                // are returned.
                Map<Long, List<SubInvoiceDetailEntity>> detailMap = detailList.stream().collect(Collectors.groupingBy(SubInvoiceDetailEntity::getMainId));
                for (SubInvoiceEntity m : mainEntity) {
                    for(SubInvoiceDetailEntity d: detailMap.get(m.getId())) {
                        //去重
                        if (!resp.contains(d.getInvoiceNumber())) {
                            // The contains check keeps the result free of duplicates when several
                            // bills or rows share a number.
                            resp.add(d.getInvoiceNumber());
                        }
                    }
                }
            }
        }
        return resp;
    }


    /**
     * Fills the fields every notice here shares: saved, current tenant, type "notice", channels
     * "sys" and "email". A failed push is logged with the full response and not thrown, so callers
     * carry on.
     */
    public void sendMsg(PushMsgParameter parameter, Long billId, String oprMsg) {
        parameter.setSaveFlag(true);
        parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
        parameter.setMsgType("notice");
        String[] channel = {"sys", "email"};
        parameter.setChannel(channel);
        CommonResponse<String> sendResp = pushMessageApi.pushMessage(parameter);
        if (!sendResp.isSuccess()) {
            logger.error("{}-发送消息失败，单据Id-{}，发送消息结果-{}", oprMsg, billId, JSONObject.toJSONString(sendResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        } else {
            logger.info("{}-发送消息成功！", oprMsg);
        }
    }

    /**
     * 分包发票登记审核确认/驳回
     *
     * @param id
     * @param isConfirm
     * @param rejectReason
     */
    @Override
    public SubInvoiceVO confirmSign(Long id, boolean isConfirm, String rejectReason) {
        // The session user is sent to the supplier side as the operator of the decision.
        UserContext user = sessionManager.getUserContext();
        SubInvoiceEntity entity = this.selectById(id);
        // Supplier-pushed bills need the result written back to the supplier's system under the
        // bill lock; other bills only change locally.
        if (PlanConstant.SOURCE_TYPE_SUPPLIER == entity.getSourceType()) {
            boolean lock = false;
            try {
                // The lock keyed by BILL_TYPE and the bill id keeps two decisions on the same bill
                // from running at once.
                lock = BillLockUtil.getLock(BILL_TYPE, entity.getId());
                if (!lock) {
                    throw new BusinessException("单据信息处理中，请勿重复操作！");
                }
                // Sent as an empty JSON object, so the write-back carries no name mappings.
                Map<String, String> nameSourceTypeMapping = new HashMap<>();
                //判断是否同意，只有同意才进行引用校验
                if (isConfirm) {
                    // Only approval re-checks reuse. The bill's numbers must not be held by any
                    // other live, non-rejected bill; this bill's own id is excluded.
                    List<String> invoiceNums = entity.getDetailList().stream().map(SubInvoiceDetailEntity::getInvoiceNumber).collect(Collectors.toList());
                    List<String> quotedNums = getQuoteInfoByInvoiceNums(invoiceNums, Collections.singletonList(id));
                    if (CollectionUtils.isNotEmpty(quotedNums)) {
                        throw new BusinessException("操作失败，号码为【" + quotedNums.stream().collect(Collectors.joining(",")) + "】的发票已被使用！");
                    }
                }
                Map<String, String> params = new HashMap<>();
                params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
                // billId is the supplier-side id kept in sourceId, since the supplier system knows
                // the bill by that id. signState is "1" for approval and "2" for rejection, the
                // same codes stored locally below.
                params.put("billId", String.valueOf(entity.getSourceId()));
                params.put("operateId", String.valueOf(user.getUserId()));
                params.put("operateName", user.getUserName());
                params.put("signState", isConfirm ? "1" : "2");
                if (StringUtils.isNotBlank(rejectReason)) {
                    params.put("rejectReason", rejectReason);
                }
                logger.info("单据-{}id-{}更新状态，通知单据推送方systemId-{},参数-{}", BILL_NAME, entity.getId(), entity.getSystemId(), JSONObject.toJSONString(params));
                // The call goes to the system linked to the bill's supplier. The reply is checked
                // in three layers: the transport result, a plain-text no-permission reply, and the
                // supplier's own CommonResponse carried in the data.
                CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(BILL_WITER_BACK_SERVER_URL,
                        params, entity.getSupplierId().toString(), null);
                logger.error("单据-{}更新状态回写发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
                if (!backResp.isSuccess()) {
                    logger.error("单据-{}id-{}更新状态回写发送请求失败，{}", BILL_NAME, entity.getId(), backResp.getMsg());
                    throw new BusinessException("分包发票登记更新状态回写发送请求失败");
                }
                // A no-permission reply passes the success check with the message itself as data,
                // so it is matched by its text and thrown as it stands.
                if ("无权限访问该服务，请先联系管理员进行授权！".equals(backResp.getData())) {
                    logger.error("发送请求URL-{}给系统-{}失败, {}", BILL_WITER_BACK_SERVER_URL, entity.getSystemId(), backResp.getData());
                    throw new BusinessException(backResp.getData());
                }
                CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
                if (!operateResp.isSuccess()) {
                    logger.error("单据-{}id-{}更新状态回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                    throw new BusinessException("更新状态回调处理失败");
                }
                //拒绝情况下释放发票引用标识
                if (!isConfirm && CollectionUtils.isNotEmpty(entity.getDetailList())) {
                    // On rejection the referenced invoices get quoteFlag "0" again, so they can be
                    // registered on another bill.
                    List<ErpInvoiceEntity> invoiceList = erpInvoiceService.getAllByIds(entity.getDetailList().stream().map(SubInvoiceDetailEntity::getInvoiceId).collect(Collectors.toList()));
                    invoiceList.stream().forEach(invoice -> invoice.setQuoteFlag("0"));
                    erpInvoiceService.saveOrUpdateBatch(invoiceList, invoiceList.size(), false);
                }
                // Any failure above throws, so the sign state update after this block never runs
                // for a decision the supplier side did not accept.
                super.saveOrUpdate(entity, false);
            } catch (Exception e) {
                // Re-thrown with the original message, or a generic one when it is blank; the lock
                // is released in finally.
                logger.error("单据-{}id-{}更新状态异常，", BILL_NAME, entity.getId(), e);
                throw new BusinessException(StringUtils.isNotBlank(e.getMessage()) ? e.getMessage() : "操作失败！");
            } finally {
                if (lock) {
                    BillLockUtil.releaseLock(BILL_TYPE, entity.getId());
                }
            }
        } else {
            //非供方推送单据审核拒绝，释放发票引用标识
            if (!isConfirm && CollectionUtils.isNotEmpty(entity.getDetailList())) {
                // Bills from other sources have no write-back; on rejection only the quote flags
                // of their invoices are released.
                List<ErpInvoiceEntity> invoiceList = erpInvoiceService.getAllByIds(entity.getDetailList().stream().map(SubInvoiceDetailEntity::getInvoiceId).collect(Collectors.toList()));
                invoiceList.stream().forEach(invoice -> invoice.setQuoteFlag("0"));
                erpInvoiceService.saveOrUpdateBatch(invoiceList, invoiceList.size(), false);
            }
        }
        // The decision is stored directly on the bill row: signState "1" or "2", the reject reason
        // (null clears any earlier one), the update time and the current user code.
        LambdaUpdateWrapper<SubInvoiceEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BaseEntity::getId, id);
        updateWrapper.set(SubInvoiceEntity::getSignState, isConfirm ? "1" : "2");
        updateWrapper.set(SubInvoiceEntity::getRejectReason, rejectReason);
        updateWrapper.set(BaseEntity::getUpdateTime, new Date());
        updateWrapper.set(BaseEntity::getUpdateUserCode, InvocationInfoProxy.getUsercode());
        this.update(updateWrapper);

        // Closes the reviewer's to-do as "已办" with status "1", recording "同意" or "不同意" and the
        // matching code. adminId may hold several ids separated by commas.
        messageInfoService.sendTodo(Arrays.asList(entity.getAdminId().split(",")), entity.getId().toString(), BILL_TYPE,
                null, entity.getOperateId().toString(), null,
                null, "已办", "1", "分包发票登记审核", isConfirm ? "同意" : "不同意", isConfirm ? "1" : "2");
        // Re-reads the bill so the returned VO reflects the update just made.
        return BeanMapper.map(this.selectById(id), SubInvoiceVO.class);
    }

    /**
     * 分包发票登记提交审核
     *
     * @param id
     * @return
     */
    @Override
    public SubInvoiceVO commitReview(Long id) {
        // Submits a bill for review. EL-sourced bills are first checked for invoice reuse and
        // flagged. Any bill then gets a reviewer if it has none, followed by a message and a
        // to-do.
        SubInvoiceEntity entity = this.selectById(id);
        //EL来源单据，提交时校验发票引用情况
        if (PlanConstant.SOURCE_TYPE_EL == entity.getSourceType() && CollectionUtils.isNotEmpty(entity.getDetailList())) {
            // Collects the distinct, non-blank row numbers. When there are none, the quote checks
            // are skipped but the sign state is still reset below.
            List<String> numbers = new ArrayList<>(entity.getDetailList().stream().filter(item -> StringUtils.isNotBlank(item.getInvoiceNumber())).map(SubInvoiceDetailEntity::getInvoiceNumber).collect(Collectors.toSet()));
            if (CollectionUtils.isNotEmpty(numbers)) {
                List<String> quoteNumberList = new ArrayList<>();
                List<ErpInvoiceEntity> list = erpInvoiceService.getAllByInvoiceNums(numbers);
                logger.info("分包: 根据发票号：{}, EL查询到发票数：{}", JSONObject.toJSONString(numbers), list.size());
                for (ErpInvoiceEntity e : list) {
                    logger.info("分包发票id-{},number-{}, ERP引用标识：{}", e.getId(), e.getNumber(), e.getErpQuoteFlag());
                    // An invoice record counts as used when either its local quoteFlag or its
                    // erpQuoteFlag is "1".
                    if ("1".equals(e.getQuoteFlag()) || "1".equals(e.getErpQuoteFlag())) {
                        quoteNumberList.add(e.getNumber());
                    }
                }
                if (CollectionUtils.isNotEmpty(quoteNumberList)) {
                    throw new BusinessException("操作失败，号码为[" + quoteNumberList.stream().collect(Collectors.joining(",")) + "]的发票已被引用");
                }
                //查询ERP引用情况
                if (CollectionUtils.isNotEmpty(entity.getDetailList())) {
                    // The second layer runs the ERP usage check with the "sub" scope on the
                    // distinct row numbers.
                    List<String> quotedInvoiceNums = erpInvoiceService.checkQuote(new ArrayList<>(entity.getDetailList().stream().map(SubInvoiceDetailEntity::getInvoiceNumber).collect(Collectors.toSet())), "sub");
                    if (CollectionUtils.isNotEmpty(quotedInvoiceNums)) {
                        throw new BusinessException("操作失败，号码为【" + quotedInvoiceNums.stream().collect(Collectors.joining(",")) + "】的发票已被使用！");
                    }
                }
                // Every invoice record found by number, not only those referenced by id, is
                // flagged as quoted.
                list.stream().forEach(invoice -> invoice.setQuoteFlag("1"));
                erpInvoiceService.saveOrUpdateBatch(list, list.size(), false);
            }
            // signState "0" puts the bill back to awaiting review.
            LambdaUpdateWrapper<SubInvoiceEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(BaseEntity::getId, id);
            updateWrapper.set(SubInvoiceEntity::getSignState, "0");
            updateWrapper.set(BaseEntity::getUpdateTime, new Date());
            updateWrapper.set(BaseEntity::getUpdateUserCode, InvocationInfoProxy.getUsercode());
            this.update(updateWrapper);
        }
        // The reviewer is looked up only when none is stored yet, in the same order as
        // saveSyncBill: contract operator for role "2", then the configured checker.
        if (null == entity.getAdminId()) {
            //获取合同管理人
            Long checkerId = contractManagerService.getContractOperator(entity.getContractId(), "2");
            if (null == checkerId) {
                //查询分包发票审核人信息
                checkerId = subCheckerSettingService.getByContractId(entity.getContractId());

            }
            if (null == checkerId && StringUtils.isNotBlank(entity.getAdminId())) {
                checkerId = Long.valueOf(entity.getAdminId());
            }
            if (null == checkerId) {
                throw new BusinessException("未获取到发票审核人信息，请检查是否配置了对应的发票审核人！");
            }

            CommonResponse<EmployeeVO> creatorResp = employeeApi.getById(checkerId);
            if (!creatorResp.isSuccess()) {
                logger.error("查询分包发票登记审核人-{}信息失败,{}", checkerId, JSONObject.toJSONString(creatorResp, SerializerFeature.PrettyFormat));
                throw new BusinessException("操作失败,查询发票审核人信息失败!");
            }
            if (null == creatorResp.getData()) {
                logger.error("查询分包发票登记审核人-{}信息为空,{}", checkerId, JSONObject.toJSONString(creatorResp, SerializerFeature.PrettyFormat));
                throw new BusinessException("操作失败,查询发票审核人信息失败!");
            }

            EmployeeVO craetor = creatorResp.getData();
            // Reviewer fields are written to the database and copied onto the in-memory entity,
            // which the message and to-do below read.
            LambdaUpdateWrapper<SubInvoiceEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(BaseEntity::getId, id);
            updateWrapper.set(SubInvoiceEntity::getAdminId, craetor.getId());
            updateWrapper.set(SubInvoiceEntity::getAdminCode, craetor.getCode());
            updateWrapper.set(SubInvoiceEntity::getAdminName, craetor.getName());
            this.update(updateWrapper);
            entity.setAdminId(craetor.getId().toString());
            entity.setAdminCode(craetor.getCode());
            entity.setAdminName(craetor.getName());
        }
        //消息发起
        logger.info("供方发票提交, 向发票管理员id-{}发送消息", entity.getAdminId());
        // Same message layout as for supplier bills, but the link goes to the self-made bill
        // review page.
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setSubject("【发票审核】：【" + entity.getBillCode() + "】，【" + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()) + "】需要您审核！");
        StringBuilder content = new StringBuilder();
        content.append("【").append(entity.getBillCode()).append("】，【").append(entity.getProjectName()).append("】，【").append(entity.getContractName()).append("】，【").append(entity.getSupplierName()).append("】提交了发票，请您审核！");
        parameter.setContent(content.toString());
        parameter.setPcUrl(this.BASE_HOST + CommonConstants.分包自制发票登记审核PC详情 + entity.getId().toString());
        String[] recIds = {entity.getAdminId()};
        parameter.setReceivers(recIds);
        sendMsg(parameter, entity.getId(), "自制发票提交 向发票管理员发送消息");
        messageInfoService.sendTodo(Arrays.asList(entity.getAdminId().split(",")), entity.getId().toString(), BILL_TYPE, content.toString(),
                entity.getOperateId().toString(), this.BASE_HOST + CommonConstants.分包自制发票登记审核PC详情 + entity.getId().toString(),
                null, "待办", "0", "分包自制发票登记", null, null);
        return BeanMapper.map(this.selectById(id), SubInvoiceVO.class);
    }

    /**
     * 分包发票登记审核人转签
     *
     * @param changeParam {"ids":"单据id集合","adminCode":"新审核人code","adminName":"新审核人name","adminId":"新审核人ID"}
     * @return
     */
    @Override
    public String changeAminEmp(JSONObject changeParam) {
        // ids may arrive as any JSON array; it is serialized again and parsed as Long values.
        List<Long> billIds = JSONArray.parseArray(JSONObject.toJSONString(changeParam.get("ids")), Long.class);
        Long adminId = changeParam.getLong("adminId");
        String adminCode = changeParam.getString("adminCode");
        String adminName = changeParam.getString("adminName");
        // For each bill: notify the new reviewer, close the old reviewer's to-do, open one for the
        // new reviewer, then replace the reviewer fields. All bills are saved in one batch at the
        // end.
        List<SubInvoiceEntity> billList = this.listByIds(billIds);
        if (CollectionUtils.isNotEmpty(billList)) {
            for (SubInvoiceEntity entity : billList) {
                //消息发起
                PushMsgParameter parameter = new PushMsgParameter();
                parameter.setSubject("【发票审核】：【" + entity.getBillCode() + "】，【" + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()) + "】需要您审核！！");
                StringBuilder content = new StringBuilder();
                content.append("【").append(entity.getBillCode()).append("】，【").append(entity.getProjectName()).append("】，【").append(entity.getContractName()).append("】，【").append(entity.getSupplierName()).append("】提交了发票，请您审核！");
                parameter.setContent(content.toString());
                // sourceType 1 selects the self-made review page; any other value selects the
                // supplier-bill page.
                parameter.setPcUrl(this.BASE_HOST +
                        (null != entity.getSourceType() && Integer.valueOf(1).equals(entity.getSourceType()) ? CommonConstants.分包自制发票登记审核PC详情 : CommonConstants.分包发票登记审核PC详情) + entity.getId().toString());
                String[] recIds = {adminId.toString()};
                parameter.setReceivers(recIds);
                sendMsg(parameter, entity.getId(), "分包发票登记转签 向发票管理员发送消息");
                // The old reviewer's to-do uses the adminId still on the entity, so it must run
                // before the fields are replaced below.
                messageInfoService.sendTodo(Arrays.asList(entity.getAdminId().split(",")), entity.getId().toString(), BILL_TYPE,
                        content.toString(), entity.getOperateId().toString(), parameter.getPcUrl(),
                        null, "已办", "1", "分包发票登记转签", "分包发票登记转签", "1");
                // The new reviewer's to-do reuses the message content and link.
                messageInfoService.sendTodo(Collections.singletonList(adminId.toString()),
                        entity.getId().toString(), BILL_TYPE, content.toString(),
                        entity.getOperateId().toString(), parameter.getPcUrl(), null,
                        "待办", "0", "分包发票登记转签", null, null);
                entity.setAdminId(adminId.toString());
                entity.setAdminCode(adminCode);
                entity.setAdminName(adminName);
            }
            this.saveOrUpdateBatch(billList, billList.size(), false);
        }
        // Always returns null.
        return null;
    }

    /**
     * Sets the sign state of these invoice bills (4 when a voiding is approved).
     */
    @Override
    public void updateSignState(List<Long> ids, Integer signState) {
        // A single update sets signState on every listed bill and touches no other column.
        super.update(new LambdaUpdateWrapper<SubInvoiceEntity>().in(BaseEntity::getId, ids).set(SubInvoiceEntity::getSignState, signState));
    }

    /**
     * 修改打印标识
     *
     * @param ids
     */
    @Override
    public void updateBillPrintInfo(List<Long> ids) {
        // Marks the bills as printed and records the session user's id, code and name as the last
        // printer.
        UserContext user = sessionManager.getUserContext();
        LambdaUpdateWrapper<SubInvoiceEntity> update = new LambdaUpdateWrapper<>();
        update.in(SubInvoiceEntity::getId, ids)
                .set(SubInvoiceEntity::getPrintFlag, PlanConstant.INTEGER_YES)
                .set(SubInvoiceEntity::getLastPrintUserId, user.getUserId())
                .set(SubInvoiceEntity::getLastPrintUserCode, user.getUserCode())
                .set(SubInvoiceEntity::getLastPrintUserName, user.getUserName());
        this.update(update);
    }

    @Override
    public String pushToErp(Long id) {
        logger.info("推送分包发票登记id-{}至ERP   start*********", id);
        // pushErpFlag has three outcomes here: "0" lets the push run, "1" marks success, and "3"
        // marks failure and raises a warning.
        Map<String, String> headers = null;
        SubInvoiceEntity entity = this.selectById(id);
        String pushErpFlag = "0";
        try {
            // A quoted invoice stops the push early with a message, and the push-state update
            // below is skipped on this path.
            if (checkInvoiceQuoteInfo(entity)) {
                logger.info("推送终止，分包发票登记id-{}发票已被引用", id);
                return "推送终止，发票登记单中存在已被引用的发票或查询引用异常";
            }
        } catch (Exception e) {
            logger.error("查询分包发票登记id-{}ERP当前引用情况异常 发票终止推送,", entity.getId());
            logger.error("查询分包发票登记ERP当前引用情况异常,", e);
            // When the quote check itself throws, the push is skipped and the bill is marked "3".
            pushErpFlag = "3";
        }
        try {
            if ("0".equals(pushErpFlag)) {
                JSONArray syncData = transferToErpParam(entity);
                headers = ZDSInterfaceCommonUtil.getErpHeaders();
                // The payload is posted as JSON with the ERP headers and two timeout arguments of
                // 180000.
                String reqResp = HttpTookit.postByJson(ZDSInterfaceCommonUtil.getErpReqHost() + "/cefoc/yql/AddSubContractorBillLists", JSONObject.toJSONString(syncData), headers, 180000, 180000);
                logger.info("分包发票登记推送ERP：url-{}, 参数：{}，结果：{}", "/cefoc/yql/AddSubContractorBillLists", JSONObject.toJSONString(syncData, SerializerFeature.PrettyFormat), reqResp);
                JSONObject reqJson = JSONObject.parseObject(reqResp);
                // Only a status field equal to the text "true" counts as success. Any other reply,
                // or one that fails to parse, ends as "3".
                if ("true".equals(reqJson.getString("status"))) {
                    logger.info("示例公司 分包发票登记登记id-{}推送ERP成功!", id);
                    pushErpFlag = "1";
                } else {
                    logger.error("示例公司 分包发票登记登记id-{}推送ERP失败!", id);
                    pushErpFlag = "3";
                }

            }
        } catch (
                Exception e) {
            logger.error("推送分包发票登记id-{}异常，", id, e);
            pushErpFlag = "3";
        }
        // The outcome is stored on the bill in every case; a "3" then raises a warning linking to
        // the matching review page.
        logger.info("********更新分包发票id-{}推送ERP状态：{}********", id, pushErpFlag);
        LambdaUpdateWrapper<SubInvoiceEntity> update = new LambdaUpdateWrapper<>();
        update.eq(BaseEntity::getId, id);
        update.set(SubInvoiceEntity::getPushErpFlag, pushErpFlag);
        this.update(update);
        if ("3".equals(pushErpFlag)) {
            messageInfoService.sendWarnMsg("分包发票推送ERP，ERP处理失败",
                    (null != entity.getSourceType() && Integer.valueOf(1).equals(entity.getSourceType()) ? "【自制】" : "【供方申请】") + "的分包发票登记【" + entity.getBillCode() + "】推送ERP，ERP处理失败，请及时处理！",
                    BASE_HOST + (null != entity.getSourceType() && Integer.valueOf(1).equals(entity.getSourceType()) ? CommonConstants.分包自制发票登记审核PC详情 : CommonConstants.分包发票登记审核PC详情) + entity.getId().toString());
        }
        logger.info("推送分包发票登记id-{}至ERP   end*********", id);
        // pushErpFlag is "1" or "3" at this point, so the result is either the success text or the
        // failure text.
        return "3".equals(pushErpFlag) ? "ERP处理失败！" : "推送ERP成功！";
    }

    /**
     * Runs on the maCommonTask executor, away from the request thread, so the call context is
     * rebuilt for curUserId before pushToErp runs its service calls.
     */
    @Override
    @Async("maCommonTask")
    public void syncToErp(Long id, Long curUserId) {
        logger.info("推送分包发票登记id-{}至ERP   start*********", id);
        initContext(curUserId);
        pushToErp(id);
        logger.info("推送分包发票登记id-{}至ERP   end*********", id);
    }

    @Override
    public String validateMny(Long id) {
        // Warns when the running tax-inclusive invoice total on the contract exceeds the total
        // contract money; null means no warning.
        SubInvoiceEntity entity = this.selectById(id);
        QueryParam param = new QueryParam();
        param.getParams().put("contractId", new Parameter("eq", entity.getContractId()));
        // Bills of the same contract in bill state 1 or 3 are summed, with this bill added to the
        // list.
        param.getParams().put("billState", new Parameter("in", "1,3"));
        List<SubInvoiceEntity> list = this.queryList(param);
        list.add(entity);
        BigDecimal invoiceMny = list.stream().map(e -> e.getTotalTaxMny()).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd);
        SubContractEntity contract = subContractService.selectById(entity.getContractId());
        // A missing contract also returns the warning text, so review is flagged rather than
        // blocked.
        if (contract == null) {
            logger.info("未查询到该合同！");
            return "累计发票金额超过了合同金额，审核请注意！";
        }
        // Contract money sums the rows whose contractId equals this contract's id or whose parent
        // sid equals its source contract id, plus the contract itself. Example: invoices of 300
        // and 200 plus this bill's 100 give 600; a contract of 500 with no linked rows then gives
        // the warning.
        LambdaQueryWrapper<SubContractEntity> ew = new LambdaQueryWrapper<>();
        ew.and(e -> e.eq(SubContractEntity::getContractId, contract.getId()).or().eq(SubContractEntity::getSubContractParentSid, contract.getSourceContractId()));
        List<SubContractEntity> contList = subContractService.list(ew);
        contList.add(contract);
        BigDecimal contractMny = contList.stream().map(e -> e.getContractMoney()).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd);
        if (ComputeUtil.isGreaterThan(invoiceMny, contractMny)) {
            logger.info("累计发票金额【{}】超过了合同金额【{}】，审核请注意！", invoiceMny.toPlainString(), contractMny.toPlainString());
            return "累计发票金额超过了合同金额，审核请注意！";
        }
        return null;
    }

    /**
     * 校验发票引用标识
     *
     * @param entity
     * @return true 表示被引用或查询引用异常， false表示未被引用
     */
    private boolean checkInvoiceQuoteInfo(SubInvoiceEntity entity) {
        // Returns true when the bill must not be pushed, either because an invoice is already used
        // in the ERP or because the usage lookup failed.
        List<String> numbers = new ArrayList<>(entity.getDetailList().stream().filter(item -> StringUtils.isNotBlank(item.getInvoiceNumber())).map(SubInvoiceDetailEntity::getInvoiceNumber).collect(Collectors.toSet()));
        boolean quoteFlag = false;
        if (CollectionUtils.isNotEmpty(numbers)) {
            List<ErpInvoiceEntity> list = erpInvoiceService.getAllByInvoiceNums(numbers);
            logger.info("分包: 根据发票号：{}, EL查询到发票数：{}", JSONObject.toJSONString(numbers), list.size());
            for (ErpInvoiceEntity e : list) {
                logger.info("分包发票id-{},number-{}, ERP引用标识：{}", e.getId(), e.getNumber(), e.getErpQuoteFlag());
                // Only erpQuoteFlag counts here. quoteFlag is already "1" on this bill's own
                // invoices after saveSyncBill or commitReview, so checking it would stop every
                // push.
                if ("1".equals(e.getErpQuoteFlag())) {
                    quoteFlag = true;
                }
            }
            // A local hit returns at once without changing the bill's push state.
            if (quoteFlag) {
                return quoteFlag;
            }
        }

        try {
            // Second source: the list of invoices the ERP reports as used today for scope "sub".
            // Each entry's InvoiceHM is matched against the bill's row numbers.
            JSONArray josnArr = erpInvoiceService.syncTodayQuotedInvoice("sub");
            Map<String, List<SubInvoiceDetailEntity>> detailMap = entity.getDetailList().stream().collect(Collectors.groupingBy(SubInvoiceDetailEntity::getInvoiceNumber));
            if (null != josnArr && josnArr.size() > 0) {
                JSONObject json = null;
                for (Object obj : josnArr) {
                    json = (JSONObject) obj;
                    if (detailMap.containsKey(json.getString("InvoiceHM"))) {
                        quoteFlag = true;
                        // Matching rows take the ERP bill code from the entry's Ma_id.
                        for (SubInvoiceDetailEntity detail : detailMap.get(json.getString("InvoiceHM"))) {
                            detail.setErpQuoteBillCode(json.getString("Ma_id"));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failed lookup marks the bill "3", saves it and reports it as quoted, so the push
            // stops.
            logger.error("分包: 根据发票号：{}, 查询ERP引用情况异常", numbers);
            logger.error("分包发票查询ERP引用情况异常", e);
            entity.setPushErpFlag("3");
            super.saveOrUpdate(entity, false);
            return true;
        }
        // Used in the ERP: the bill is marked "2" and saved, and the caller stops the push.
        if (quoteFlag) {
            //ERP已引用，标记推送状态
            entity.setPushErpFlag("2");
            super.saveOrUpdate(entity, false);
        }
        return quoteFlag;
    }

    /**
     * 登记单据转换为ERP推送参数
     *
     * @param entity
     * @return
     */
    private JSONArray transferToErpParam(SubInvoiceEntity entity) {
        // The ERP expects an array; it holds exactly one object, built below for this bill.
        JSONArray resp = new JSONArray();
        JSONObject data = new JSONObject();
        resp.add(data);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SupplierVO supplier = null;
        //查询供应商
        CommonResponse<SupplierVO> supplierResp = subSupplierApi.getOneById(entity.getSupplierId());
        // When the supplier API fails, the lookup falls back to the supplier copy kept with
        // subcontracts. No supplier at all aborts the push.
        if (!supplierResp.isSuccess()) {
            logger.error("推送分包发票登记失败，获取对应供应商id-{}信息失败，{}", entity.getSupplierId(), JSONObject.toJSONString(supplierResp, SerializerFeature.PrettyFormat));
            supplier = subContractService.getSubSupInfoById(entity.getSupplierId());
        } else {
            supplier = supplierResp.getData();
        }
        if (null == supplier) {
            logger.error("推送分包发票登记失败，获取对应供应商id-{}信息失败", entity.getSupplierId());
            throw new BusinessException("推送分包发票登记失败，获取对应供应商信息失败");
        }
        // The bill's reviewer must exist as an employee. Its name, source id, code, post,
        // department and organization go out as the approver fields.
        CommonResponse<EmployeeVO> empResp = employeeApi.getById(Long.valueOf(entity.getAdminId()));
        if (!empResp.isSuccess()) {
            logger.error("推送分包发票登记失败，获取对应发票核准人id-{}信息失败，{}", entity.getAdminId(), JSONObject.toJSONString(empResp, SerializerFeature.PrettyFormat));
            throw new BusinessException("推送分包发票登记失败，获取对应发票核准人id-" + entity.getAdminId() + "信息失败");
        }
        //发票核准人
        EmployeeVO emp = empResp.getData();
        if (null == emp) {
            logger.error("推送分包发票登记失败，获取对应发票核准人id-{}为空", entity.getAdminId());
            throw new BusinessException("推送分包发票登记失败，获取对应发票核准人id-" + entity.getAdminId() + "信息为空");
        }
        //分包合同
        SubContractEntity contract = subContractService.getById(entity.getContractId());
        //分包合同对应项目信息
        CommonResponse<ProjectPoolSetVO> prjResp = projectPoolApi.getById(contract.getProjectId());
        // The project is taken from the contract's project id, and a failed or empty lookup aborts
        // the push.
        if (!prjResp.isSuccess()) {
            logger.error("推送分包发票登记失败，获取对应项目id-{}信息失败！", entity.getProjectId());
            throw new BusinessException("推送分包发票登记失败，获取对应项目信息失败！");
        }
        ProjectPoolSetVO project = prjResp.getData();
        if (null == project) {
            logger.error("推送分包发票登记失败，获取对应项目id-{}信息为空！", entity.getProjectId());
            throw new BusinessException("推送分包发票登记失败，获取对应项目信息为空！");
        }
        //发票
        List<Long> invoiceIds = new ArrayList<>();
        // Invoice ids are deduplicated in first-seen order, since several rows can share one
        // invoice.
        entity.getDetailList().stream().forEach(item -> {
            if (!invoiceIds.contains(item.getInvoiceId())) {
                invoiceIds.add(item.getInvoiceId());
            }
        });
        List<ErpInvoiceEntity> invoiceList = erpInvoiceService.getAllByIds(invoiceIds);
        List<ErpInvoiceDetailEntity> invoiceDetailList = invoiceDetailService.getAllByInvoiceIds(invoiceIds);
        if (CollectionUtils.isEmpty(invoiceList)) {
            logger.error("推送分包发票失败，获取对应发票ids-{}信息为空", JSONObject.toJSONString(invoiceIds));
            throw new BusinessException("推送分包发票失败，获取对应发票信息为空");
        }
        // Invoice records and their detail lines are indexed by id so each bill row can find both;
        // a row missing either aborts the push.
        Map<Long, ErpInvoiceDetailEntity> invoiceDetailMap = new HashMap<>();
        Map<Long, ErpInvoiceEntity> invoiceMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(invoiceDetailList)) {
            invoiceDetailMap.putAll(invoiceDetailList.stream().collect(Collectors.toMap(item -> item.getId(), item -> item)));
        }
        if (CollectionUtils.isNotEmpty(invoiceList)) {
            invoiceMap.putAll(invoiceList.stream().collect(Collectors.toMap(item -> item.getId(), item -> item)));
        }
        //登记单的最终核准人信息
        EmployeeVO finalEmp = null;
        // A final approver is optional. When set, it must resolve to an employee, and it fills
        // Reviewer and ReviewerSid.
        if (null != entity.getFinalApproveUserId()) {
            CommonResponse<EmployeeVO> finalEmpResp = employeeApi.getById(entity.getFinalApproveUserId());
            if (!finalEmpResp.isSuccess()) {
                logger.error("推送采购发票失败，获取对应发票最终核准人id-{}信息失败，{}", entity.getFinalApproveUserId(), JSONObject.toJSONString(finalEmpResp, SerializerFeature.PrettyFormat));
                throw new BusinessException("推送采购发票失败，获取对应发票最终核准人id-" + entity.getFinalApproveUserId() + "信息失败");
            }
            finalEmp = finalEmpResp.getData();
            if (null == finalEmp) {
                logger.error("推送采购发票失败，获取对应发票最终核准人id-{}为空", entity.getFinalApproveUserId());
                throw new BusinessException("推送采购发票失败，获取对应发票最终核准人id-" + entity.getFinalApproveUserId() + "信息为空");
            }
        }
        data.put("SubContractInfo_Id", entity.getContractCode());
        data.put("Company_Sid", supplier.getThirdSourceId());
        // Example: a main amount of 1000 and an additional amount of 200 go out as 1200 in plain
        // notation.
        data.put("SbcContractMoney", ComputeUtil.safeAdd(entity.getMainContMny(), entity.getChildContMny()).toPlainString()); //主合同金额+子合同金额（附加金额）
        data.put("SettlementMoney", ComputeUtil.safeAdd(contract.getSettleSumMoney(), BigDecimal.ZERO).toPlainString());
        data.put("BillTitle", entity.getInvoiceHeader());
        // IsDK carries the raw taxCreateState and IsDKValue its label: "是" only for 1, "否"
        // otherwise.
        data.put("IsDK", entity.getTaxCreateState().toString());
        data.put("IsDKValue", Integer.valueOf("1").equals(entity.getTaxCreateState()) ? "是" : "否");
        // BillType looks invoiceCty up in PlanConstant.INVOICE_TYPE.
        data.put("BillType", PlanConstant.INVOICE_TYPE.get(entity.getInvoiceCty()));
        data.put("TaxType", entity.getTaxCtyName());
        data.put("TaxRate", ComputeUtil.safeAdd(entity.getInvoiceRate(), BigDecimal.ZERO).toPlainString());
        data.put("NoTaxAmount", ComputeUtil.safeAdd(entity.getTotalMny(), BigDecimal.ZERO).toPlainString());
        data.put("TaxAmount", ComputeUtil.safeAdd(entity.getTotalTax(), BigDecimal.ZERO).toPlainString());
        data.put("BillMoney", ComputeUtil.safeAdd(entity.getTotalTaxMny(), BigDecimal.ZERO).toPlainString());
        data.put("Memo", entity.getMemo());
        data.put("Ma_id", entity.getBillCode());
        data.put("Register_Name", entity.getOperateName());
        data.put("SYS_Created", sdf.format(entity.getCreateTime()));
        data.put("ApprHuman", emp.getName());
        data.put("ApprHuman_sid", emp.getSourceId());
        data.put("CON_EMP_NUM", emp.getCode());
        // ApprDate uses the bill's last update time and ReviewTime below uses its effective date;
        // each falls back to the current time.
        data.put("ApprDate", sdf.format(null != entity.getUpdateTime() ? entity.getUpdateTime() : new Date()));
        data.put("Position_Name", emp.getPostName());
        data.put("Division_Name", emp.getDeptName());
        data.put("Org_Name", emp.getOrgName());
        data.put("YQL_SID", entity.getId());
        data.put("SubContractInfo_Sid", contract.getSourceContractId());
        data.put("Project_Id", project.getCode());
        data.put("Project_Name", project.getName());
        data.put("Account_Project_Sid", project.getSourceId());
        data.put("Company_Name", contract.getSupplierName()); //这里取值合同中的名称
        if (null != finalEmp) {
            data.put("Reviewer", finalEmp.getName());
            data.put("ReviewerSid", finalEmp.getSourceId());
        }
        data.put("ReviewTime", sdf.format(null != entity.getEffectiveDate() ? entity.getEffectiveDate() : new Date()));
        JSONArray detailList = new JSONArray();
        data.put("MEBill_SubBList", detailList);
        JSONObject detailJson = null;
        ErpInvoiceDetailEntity tmpDetail = null;
        ErpInvoiceEntity invoice = null;
        //发票详情数据
        for (SubInvoiceDetailEntity detail : entity.getDetailList()) {
            detailJson = new JSONObject();
            // Each bill row is joined to its invoice detail line and its invoice. Name, spec,
            // unit, quantity and amounts come from the detail line; number, code, date, title and
            // type come from the invoice.
            tmpDetail = invoiceDetailMap.get(detail.getInvoiceDetailId());
            if (null == tmpDetail) {
                throw new BusinessException("推送分包发票登记[id-" + detail.getMainId() + "]失败，没有匹配的发票详情id-" + detail.getInvoiceDetailId() + "信息");
            }
            invoice = invoiceMap.get(detail.getInvoiceId());
            if (null == invoice) {
                throw new BusinessException("推送分包发票登记[id-" + detail.getMainId() + "]失败，没有匹配的发票id-" + detail.getInvoiceId() + "信息");
            }
            detailJson.put("InvoiceDM", invoice.getCode());
            detailJson.put("InvoiceHM", invoice.getNumber());
            detailJson.put("KPDate", null != invoice.getInvoiceDate() ? sdf.format(invoice.getInvoiceDate()) : "");
            detailJson.put("InvoiceTT", invoice.getInvoiceTitle());
            detailJson.put("GoodsName", tmpDetail.getDetailName());
            detailJson.put("InvoiceType", invoice.getTypeCode());
            detailJson.put("InvoiceTypeValue", invoice.getTypeName());
            detailJson.put("ModelNorm", tmpDetail.getDetailSpec());
            detailJson.put("MeteringUnit", tmpDetail.getDetailUnitName());
            detailJson.put("Quantity", ComputeUtil.safeAdd(tmpDetail.getDetailNum(), BigDecimal.ZERO).toPlainString());
            // Price is derived as untaxed amount divided by quantity through safeDiv, not read
            // from the invoice.
            detailJson.put("Price", ComputeUtil.safeDiv(tmpDetail.getDetailMny(), tmpDetail.getDetailNum()).toPlainString());
            detailJson.put("TaxRate", ComputeUtil.safeAdd(tmpDetail.getDetailRate(), BigDecimal.ZERO).toPlainString());
            detailJson.put("Money", ComputeUtil.safeAdd(tmpDetail.getDetailMny(), BigDecimal.ZERO).toPlainString());
            detailJson.put("TaxMoney", ComputeUtil.safeAdd(tmpDetail.getDetailTax(), BigDecimal.ZERO).toPlainString());
            detailJson.put("MoneyTax", ComputeUtil.safeAdd(tmpDetail.getInvoiceMny(), BigDecimal.ZERO).toPlainString());
            detailJson.put("PS_InvoiceInfo_FK", tmpDetail.getInvoiceSid());
            detailJson.put("YQL_SID", detail.getId());
            detailList.add(detailJson);
        }
        //发票附件数据
        JSONArray attaches = new JSONArray();
        // File attachments and OCR images share the single ArchivesInforList array.
        data.put("ArchivesInforList", attaches);
        JSONObject tmpFileJson = null;
        if (CollectionUtils.isNotEmpty(entity.getFileList())) {
            // Attachment metadata is fetched using each row id as the source id, which matches the
            // id saveSyncBill gave the row before uploading. A failed query is only logged and the
            // bill is pushed without these attachments; a row with no match is skipped.
            List<Long> sourceIds = entity.getFileList().stream().map(BaseEntity::getId).collect(Collectors.toList());
            JSONObject params = new JSONObject();
            params.put("sourceIds", sourceIds);
            CommonResponse<List<AttachmentVO>> attachResp = attachmentApi.queryAllBySourceIdList(params);
            if (!attachResp.isSuccess()) {
                logger.error("根据sourceId列表-{}查询对应附件信息失败，", JSONObject.toJSONString(sourceIds), JSONObject.toJSONString(attachResp, SerializerFeature.PrettyFormat));
            } else {
                Map<Long, AttachmentVO> attachMap = new HashMap<>();
                if (CollectionUtils.isNotEmpty(attachResp.getData())) {
                    attachMap.putAll(attachResp.getData().stream().collect(Collectors.toMap(item -> item.getSourceId(), item -> item)));
                }
                AttachmentVO tmpAttach = null;
                //发票附件
                for (SubInvoiceFileEntity tmpFile : entity.getFileList()) {
                    tmpAttach = attachMap.get(tmpFile.getId());
                    if (null == tmpAttach) {
                        logger.error("推送分包发票登记失败，没有匹配的应发票附件详情sourceId-{}信息", tmpFile.getId());
                        continue;
                    }
                    tmpFileJson = new JSONObject();
                    // Attach_Name uses the row's file name and adds the stored file's extension
                    // when that name has no dot; a blank name falls back to the stored file name.
                    // Example: name "invoice" with stored "scan.PDF" gives "invoice.PDF".
                    // Attach_Extension keeps the dot (".PDF") and Attach_Type drops it ("PDF").
                    tmpFileJson.put("Attach_Name", StringUtils.isNotBlank(tmpFile.getFileName()) ? tmpFile.getFileName() + (tmpFile.getFileName().indexOf(".") < 0 && tmpAttach.getFileName().lastIndexOf(".") >= 0 ? tmpAttach.getFileName().substring(tmpAttach.getFileName().lastIndexOf(".")) : "") : tmpAttach.getFileName());
                    tmpFileJson.put("Attach_Extension", tmpAttach.getFileName().lastIndexOf(".") < 0 ? "" : tmpAttach.getFileName().substring(tmpAttach.getFileName().lastIndexOf(".")));
                    tmpFileJson.put("Attach_Type", StringUtils.substringAfterLast(tmpAttach.getFileName(), "."));
                    // AttachBase64 holds a preview URL built from the base host and the stored
                    // file path, not encoded file content.
                    tmpFileJson.put("AttachBase64", BASE_HOST + "filepreview/" + tmpAttach.getFilePath());
                    tmpFileJson.put("YQL_SID", tmpFile.getId());
                    // Is_Add_Del is sent as 1 on every entry.
                    tmpFileJson.put("Is_Add_Del", 1);

                    //校正文件后缀名称
                    try {
                        // When the name does not end with the extension, ignoring case, the
                        // extension is appended. Example: name "a.b" (it has a dot, so nothing was
                        // added above) with stored "x.pdf" becomes "a.b.pdf". A failure here only
                        // skips this step.
                        if (StringUtils.isNotBlank(tmpFileJson.getString("Attach_Name")) && StringUtils.isNotBlank(tmpFileJson.getString("Attach_Extension")) && !tmpFileJson.getString("Attach_Name").toLowerCase().endsWith(tmpFileJson.getString("Attach_Extension").toLowerCase())) {
                            tmpFileJson.put("Attach_Name", tmpFileJson.getString("Attach_Name") + tmpFileJson.getString("Attach_Extension"));
                        }
                    } catch (Exception e) {
                        logger.error("分包发票附件id-{}处理后缀名称异常:", tmpFile.getId(), e);
                    }
                    attaches.add(tmpFileJson);
                }
            }

        }
        //发票OCR附件数据
        if (CollectionUtils.isNotEmpty(entity.getOcrList())) {
            // OCR records go through the same lookup and naming rules and land in the same array.
            List<Long> sourceIds = entity.getOcrList().stream().map(BaseEntity::getId).collect(Collectors.toList());
            JSONObject params = new JSONObject();
            params.put("sourceIds", sourceIds);
            CommonResponse<List<AttachmentVO>> attachResp = attachmentApi.queryAllBySourceIdList(params);
            if (!attachResp.isSuccess()) {
                logger.error("根据sourceId列表-{}查询对应附件信息失败，", JSONObject.toJSONString(sourceIds), JSONObject.toJSONString(attachResp, SerializerFeature.PrettyFormat));
            } else {
                Map<Long, AttachmentVO> attachMap = new HashMap<>();
                if (CollectionUtils.isNotEmpty(attachResp.getData())) {
                    attachMap.putAll(attachResp.getData().stream().collect(Collectors.toMap(item -> item.getSourceId(), item -> item)));
                }
                AttachmentVO tmpAttach = null;
                //OCR附件
                for (SubInvoiceOcrEntity tmpFile : entity.getOcrList()) {
                    tmpAttach = attachMap.get(tmpFile.getId());
                    if (null == tmpAttach) {
                        logger.error("推送分包发票登记失败，没有匹配的应发票附件详情sourceId-{}信息", tmpFile.getId());
                        continue;
                    }
                    tmpFileJson = new JSONObject();
                    tmpFileJson.put("Attach_Name", StringUtils.isNotBlank(tmpFile.getFileName()) ? tmpFile.getFileName() + (tmpFile.getFileName().indexOf(".") < 0 && tmpAttach.getFileName().lastIndexOf(".") >= 0 ? tmpAttach.getFileName().substring(tmpAttach.getFileName().lastIndexOf(".")) : "") : tmpAttach.getFileName());
                    tmpFileJson.put("Attach_Extension", tmpAttach.getFileName().lastIndexOf(".") < 0 ? "" : tmpAttach.getFileName().substring(tmpAttach.getFileName().lastIndexOf(".")));
                    tmpFileJson.put("Attach_Type", StringUtils.substringAfterLast(tmpAttach.getFileName(), "."));
                    tmpFileJson.put("AttachBase64", BASE_HOST + "filepreview/" + tmpAttach.getFilePath());
                    tmpFileJson.put("YQL_SID", tmpFile.getId());
                    tmpFileJson.put("Is_Add_Del", 1);

                    //校正文件后缀名称
                    try {
                        if (StringUtils.isNotBlank(tmpFileJson.getString("Attach_Name")) && StringUtils.isNotBlank(tmpFileJson.getString("Attach_Extension")) && !tmpFileJson.getString("Attach_Name").toLowerCase().endsWith(tmpFileJson.getString("Attach_Extension").toLowerCase())) {
                            tmpFileJson.put("Attach_Name", tmpFileJson.getString("Attach_Name") + tmpFileJson.getString("Attach_Extension"));
                        }
                    } catch (Exception e) {
                        logger.error("分包发票附件id-{}处理后缀名称异常:", tmpFile.getId(), e);
                    }
                    attaches.add(tmpFileJson);
                }
            }

        }
        return resp;
    }

    private void initContext(Long userId) {
        logger.info("*****************初始化用户id-{}上下文 START*****************", userId);
        // The context service is called with a fixed tenantId parameter and, when given, the user
        // id; without a user id the request carries only the tenant.
        String initContextUrl = BASE_HOST + "ejc-idm-web/user/context/getBytenantid?tenantId=999999";
        if (null != userId) {
            initContextUrl = initContextUrl + "&userId=" + userId.toString();
        }
        String responseStr = HttpClientUtils.getInstance().getSync(initContextUrl);
        // The response is parsed before the try, so only failures while reading it are caught
        // below.
        CommonResponse<JSONObject> userContextResponse = JSON.parseObject(responseStr, CommonResponse.class);
        try {
            if (userContextResponse.isSuccess()) {
                JSONObject userContext = userContextResponse.getData().getJSONObject("userContext");
                // The authority value is rebuilt from the returned user context as
                // semicolon-separated key=value pairs, "userType=…;userCode=…;…;userId=…". It is
                // stored as both an extended attribute and a parameter.
                StringBuilder authtoken = new StringBuilder();
                if (null != userContext) {
                    authtoken.append("userType=").append(userContext.get("userType")).append(";userCode=").append(userContext.get("userCode")).append(";orgId=").append(userContext.get("orgId")).append(";tenantid=").append(userContext.get("tenantid")).append(";token=").append(userContext.get("token")).append(";u_logints=").append(userContext.get("u_logints")).append(";u_usercode=").append(userContext.get("u_usercode")).append(";userId=").append(userContext.get("userId"));
                }
                if (authtoken.length() > 0) {
                    InvocationInfoProxy.setExtendAttribute("authority", authtoken.toString());
                    InvocationInfoProxy.setParameter("authority", authtoken.toString());
                }
                // Tenant, user id, user code and org id are set on InvocationInfoProxy so later
                // calls on this thread see the given user and tenant.
                if (null != userContext) {
                    InvocationInfoProxy.setTenantid(userContext.getLong("tenantid"));
                    InvocationInfoProxy.setUserid(userContext.getLong("userId"));
                    InvocationInfoProxy.setUsercode(userContext.getString("userCode"));
                    InvocationInfoProxy.setOrgId(userContext.getLong("orgId"));
                }
            }
        } catch (Exception e) {
            // Failures are only logged, and the push then runs with whatever context the thread
            // already had.
            logger.error("初始化异步任务上下文异常：", e);
        }
        logger.info("*****************初始化用户id-{}上下文 END*****************", userId);
    }

}
