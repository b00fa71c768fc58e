/*
 * Handles purchase invoice registration bills from the moment a supplier's system pushes one in
 * until the bill is sent to the ERP. saveSyncBill checks an incoming bill against its contract,
 * the OCR results and current invoice usage. It then marks the invoices as used, copies the
 * attachments across, saves the bill and notifies the assigned reviewer. confirmSign and
 * commitReview move the bill through review; on a supplier bill, confirmSign also reports the sign
 * result back to the supplier system. pushToErp (run asynchronously through syncToErp) checks ERP
 * usage with checkInvoiceQuoteInfo, builds the payload in transferToErpParam and queues the
 * resulting push status. The steps share two things: the quote flags on ERP invoice rows ("1"
 * used, "0" free) and a per-bill lock keyed by BILL_TYPE and the bill id.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.zdsmaterial.asynchandler.QueueUtils;
import com.lorlalio.business.zdsmaterial.asynchandler.bean.BillStatusUpdateVO;
import com.lorlalio.business.zdsmaterial.cloudstore.constants.CommonConstants;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.ErpInvoiceDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.ErpInvoiceEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IContractManagerService;
import com.lorlalio.business.zdsmaterial.erp.service.IContractService;
import com.lorlalio.business.zdsmaterial.erp.service.IErpInvoiceDetailService;
import com.lorlalio.business.zdsmaterial.erp.service.IErpInvoiceService;
import com.lorlalio.business.zdsmaterial.erp.service.IMessageInfoService;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceDetailEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceFileEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceOcrEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MatInvoiceMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMatCheckerSettingService;
import com.lorlalio.business.zdsmaterial.material.service.IMatInvoiceDetailService;
import com.lorlalio.business.zdsmaterial.material.service.IMatInvoiceService;
import com.lorlalio.business.zdsmaterial.material.vo.MatInvoiceVO;
import com.lorlalio.business.zdsmaterial.util.BillLockUtil;
import com.lorlalio.business.zdsmaterial.util.CommonUtils;
import com.lorlalio.business.zdsmaterial.util.PushFileUtil;
import com.lorlalio.business.zdsmaterial.util.ZDSInterfaceCommonUtil;
import com.lorlalio.business.zdssupplier.material.api.IMatSupplierApi;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierVO;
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
import java.util.function.Function;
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
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * @描述 采购发票登记 服务实现类
 */
@Service("matInvoiceService")
public class MatInvoiceServiceImpl extends BaseServiceImpl<MatInvoiceMapper, MatInvoiceEntity> implements IMatInvoiceService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Bill type key shared by the per-bill lock, the attachment transfer calls and the to-do
     * messages, so every lock taken here and every to-do sent here uses the same key.
     */
    private static final String BILL_TYPE = "EJCBT202404000001";
    /**
     * 单据名称
     */
    private static final String BILL_NAME = "采购发票登记";
    /**
     * 单据推送方回写接口URL
     */
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/matInvoice/supSignSync";

    /**
     * 单据编码规则编码
     */
    private static final String BILL_CODE = "MAT_INVOICE";
    /**
     * 发票查验公司列表编码
     */
    private static final String INVOICE_CHECK_LIST_CODE = "constituent-company-list";

    @Autowired
    private IProSupplierApi proSupplierApi;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Host prefix used to build file preview URLs, message links and the user context URL; each
     * place concatenates it directly with a path.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;
    @Autowired
    private IPushMessageApi pushMessageApi;
    @Autowired
    private IMatSupplierApi matSupplierApi;
    @Autowired
    private IEmployeeApi employeeApi;
    @Autowired
    private IErpInvoiceService erpInvoiceService;
    @Autowired
    private PushFileUtil pushFileUtil;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private IContractService contractService;
    @Autowired
    private IProjectPoolApi projectPoolApi;
    /**
     * Used by transferToErpParam to load ERP invoice detail rows by invoice id;
     * erpInvoiceDetailService below has the same type and is used for the id lookup in
     * saveSyncBill.
     */
    @Autowired
    private IErpInvoiceDetailService invoiceDetailService;
    @Autowired
    private IMatCheckerSettingService matCheckerSettingService;
    @Autowired
    private IMessageInfoService messageInfoService;
    @Autowired
    private IErpInvoiceDetailService erpInvoiceDetailService;

    /**
     * Reference document code whose details map a company name to its unified social credit code,
     * used to check the OCR purchaser tax number.
     */
    private final String COMPANY_SOCIAL_CODE = "company_social_code";

    @Autowired
    private IDefdocApi defdocApi;
    @Autowired
    private IContractManagerService contractManagerService;
    @Autowired
    private IMatInvoiceDetailService detailService;
    /**
     * Active configuration profile, appended to the status queue name so each environment has its
     * own bill_cus_update_queue_ queue.
     */
    @Value("${spring.cloud.config.profile}")
    private String profile;
    @Autowired
    private QueueUtils queueUtils;

    /**
     * 保存供方推送的单据
     *
     * @param request
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long saveSyncBill(HttpServletRequest request) {

        // Reads the bill JSON from the transData request parameter, checks it under a per-bill
        // lock and saves it as a supplier-sourced bill. The whole method runs in one transaction,
        // so a failure at any step undoes the invoice quote flags and the bill rows written
        // earlier.
        logger.info("进入保存接口>>>>>>>>>>>>>>>>>>>>>>>>");
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String fileStrList = request.getParameter("fileList");
        List<AttachmentVO> fileList = JSONArray.parseArray(fileStrList, AttachmentVO.class);
        logger.info("接收到数据transData：{}，fileList：{},", transData, fileStrList);

        // The incoming id is required because it serves both as the lock key and, through
        // sourceId, as the link back to the supplier's copy of the bill.
        MatInvoiceVO vo = JSONObject.parseObject(transData, MatInvoiceVO.class);
        if(vo == null || vo.getId() == null){
            throw new BusinessException("单据信息为空！");
        }
        MatInvoiceEntity saveEntity = BeanMapper.map(vo, MatInvoiceEntity.class);
        // The lock is taken before the try block, so a second call for the same id gets this
        // exception without releasing the first caller's lock. The 600 argument sets how long the
        // lock lasts.
        boolean lock = BillLockUtil.getLock(BILL_TYPE, vo.getId(),600);
        if (!lock) {
            throw new BusinessException("单据信息处理中，请勿重复操作！");
        }
        try {
            //清空打印信息
            saveEntity.setPrintFlag(PlanConstant.INTEGER_NO);
            EmployeeVO craetor = null;
            //判断是否开启OCR识别组件
            if("1".equals(saveEntity.getOpenOcrState())){
                // In OCR mode, every detail row not marked "del" needs ocrState "1". The numbers
                // go into a set, so two failing rows of one invoice report that number once, e.g.
                // 【A、B】.
                Set<String> inValidNumbers = saveEntity.getDetailList().stream().filter(x -> !"del".equals(x.getRowState()) && !"1".equals(x.getOcrState()))
                        .map(x -> x.getInvoiceNumber()).collect(Collectors.toSet());
                if(CollectionUtils.isNotEmpty(inValidNumbers)){
                    throw new BusinessException("操作失败, 号码为【" + inValidNumbers.stream().collect(Collectors.joining("、")) + "】的发票未上传发票附件！");
                }
                // Second OCR rule: each live row's check message must read exactly 查验通过. Any other
                // text, including null, puts the invoice number in the error.
                inValidNumbers = saveEntity.getDetailList().stream().filter(x -> !"del".equals(x.getRowState()) && !"查验通过".equals(x.getOcrCheckMsg()))
                        .map(x -> x.getInvoiceNumber()).collect(Collectors.toSet());
                if(CollectionUtils.isNotEmpty(inValidNumbers)){
                    throw new BusinessException("操作失败, 发票【"+inValidNumbers.stream().collect(Collectors.joining("、"))+"】下存在查验未通过的清单！");
                }
            }else{
                //如果未开启OCR组件组件 判断附件是否上传
                if(CollectionUtils.isEmpty(saveEntity.getFileList())){
                    throw new BusinessException("操作失败, 未上传发票附件!");
                }
            }
            ContractEntity contract = contractService.selectById(saveEntity.getContractId());
            if(null == contract){
                logger.error("根据采购合同id-{}，查询对应采购合同信息为空！", saveEntity.getContractId());
                throw new BusinessException("操作失败, 查询发票对应合同信息失败!");
            }
            //2、校验相关信息
            //清单信息是否为空
            if(CollectionUtils.isEmpty(saveEntity.getDetailList())){
                throw new BusinessException("操作失败，发票清单为空！");
            }

            //判断合同甲方是否为空
            if (org.apache.commons.lang3.StringUtils.isNotBlank(contract.getContractPartyA())) {
                String partA = contract.getContractPartyA();
                //校验清单抬头是否与合同甲方信息一致
                Set<String> invoiceNumers = saveEntity.getDetailList().stream().filter(item -> !partA.replaceAll("（", "(").replaceAll("）", ")")
                        .equals(item.getInvoiceHeader().replaceAll("（", "(").replaceAll("）", ")"))).map(item -> item.getInvoiceNumber()).collect(Collectors.toSet());
                if(CollectionUtils.isNotEmpty(invoiceNumers)){
                    throw new BusinessException("操作失败，发票【"+ invoiceNumers.stream().collect(Collectors.joining("、"))+"】抬头与合同甲方信息不一致！");
                }
                // The purchaser checks apply only in OCR mode with at least one OCR record; each
                // record's identifyResult JSON is compared with party A.
                if("1".equals(saveEntity.getOpenOcrState()) && CollectionUtils.isNotEmpty(saveEntity.getOcrList())){
                    //如果开启发票识别组件，识别校验购买方与合同甲方一致
                    String socialCode = null;
                    //查询当前甲方对应社会统一信用代码
                    CommonResponse<List<DefdocDetailVO>> defDetails = defdocApi.detailListByDetailNamesAndDocCode(new String[]{partA}, COMPANY_SOCIAL_CODE);
                    if(!defDetails.isSuccess() || CollectionUtils.isEmpty(defDetails.getData())){
                        logger.info("*******获取甲方：{}对应社会统一信用代码失败或为空*********！");
                    }
                    List<DefdocDetailVO> companySocialVos = (!defDetails.isSuccess() || CollectionUtils.isEmpty(defDetails.getData())) ? new ArrayList<>()
                            : defDetails.getData().stream().filter(item -> item.getName().equals(partA)).collect(Collectors.toList());
                    if(CollectionUtils.isNotEmpty(companySocialVos)){
                        // If several detail entries share party A's name, the first one's code is
                        // used.
                        socialCode = companySocialVos.get(0).getCode();
                    }
                    JSONObject identifyResult = null;
                    for(MatInvoiceOcrEntity item : saveEntity.getOcrList()){
                        identifyResult = JSONObject.parseObject(item.getIdentifyResult());
                        // Same bracket normalisation as the header check, applied to the OCR
                        // purchaserName; the tax number is then compared ignoring case.
                        if(StringUtils.isNotBlank(partA) && !partA.replaceAll("（", "(").replaceAll("）", ")")
                                .equals(identifyResult.getString("purchaserName").replaceAll("（", "(").replaceAll("）", ")"))){
                            throw new BusinessException("操作失败：购买方与合同甲方信息不一致");
                        }
                        if(StringUtils.isNotBlank(socialCode) && !socialCode.equalsIgnoreCase(identifyResult.getString("purchaserTaxNumber"))){
                            throw new BusinessException("操作失败：购买方社会统一信用代码错误");
                        }
                    }
                }
            }
            // The reviewer is resolved in order: the contract operator of type "1", then the
            // checker setting for the contract, then the adminId sent by the supplier. If all
            // three are missing, the save stops.
            Long checkerId = contractManagerService.getContractOperator(saveEntity.getContractId(), "1");
            if(null == checkerId){
                checkerId = matCheckerSettingService.getByContractId(saveEntity.getContractId());
            }
            if(null == checkerId && StringUtils.isNotBlank(saveEntity.getAdminId())){
                checkerId = Long.valueOf(saveEntity.getAdminId());
            }
            if(null == checkerId){
                logger.error("根据采购合同id-{}，查询对应采购发票人信息为空！", saveEntity.getContractId());
                throw new BusinessException("操作失败,发票未设置对应审核人!");
            }
            //查询发票审核人
            CommonResponse<EmployeeVO> creatorResp = employeeApi.getById(checkerId);
            if(!creatorResp.isSuccess()){
                logger.error("查询发票审核人-{}信息失败,{}", checkerId, JSONObject.toJSONString(creatorResp, SerializerFeature.PrettyFormat));
                throw new BusinessException("操作失败,查询发票审核人信息失败!");
            }
            if(null == creatorResp.getData()){
                logger.error("查询发票审核人-{}信息为空,{}", checkerId, JSONObject.toJSONString(creatorResp, SerializerFeature.PrettyFormat));
                throw new BusinessException("操作失败,查询发票审核人信息失败!");
            }
            craetor = creatorResp.getData();

            // Copies the resolved reviewer's id, code and name onto the bill, so messages and
            // to-dos go to that person.
            if (!checkerId.equals(saveEntity.getAdminId())) {
                //指定与当前选择人员不一致   需要做转签
                saveEntity.setAdminId(craetor.getId().toString());
                saveEntity.setAdminCode(craetor.getCode());
                saveEntity.setAdminName(craetor.getName());
            }
            //生成单据编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), vo);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (billCode.isSuccess()) {
                saveEntity.setBillCode(billCode.getData());
            } else {
                throw new BusinessException("操作失败，生成单据编码失败！");
            }
            // The local id stays equal to the supplier's id, and sourceId records it too, so
            // saveOrUpdate below overwrites an earlier copy of the same bill.
            saveEntity.setSourceId(saveEntity.getId());
            //设置单据状态
            saveEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            //待提交
            saveEntity.setSignState(Integer.valueOf(0));
            //清空无效数据
            CommonUtils.clearInvalidData(saveEntity);
            //清空驳回原因
            saveEntity.setRejectReason(null);
            saveEntity.setCreateUserName(craetor.getUserName());
            saveEntity.setCreateUserId(craetor.getUserId());
            saveEntity.setCreateUserCode(craetor.getCode());

            // "0" means not yet pushed to the ERP; pushToErp reports "1", "2" or "3" through the
            // status queue.
            saveEntity.setPushErpFlag("0");

            List<Long> invoiceIds = new ArrayList<>();
            List<String> invoiceNums = new ArrayList<>();
            //详情处理
            for (MatInvoiceDetailEntity detail : saveEntity.getDetailList()) {
                detail.setSourceId(detail.getId());
                detail.setSourceMainId(detail.getMainId());
                CommonUtils.clearInvalidData(detail);
                detail.setCreateUserCode(craetor.getUserCode());
                invoiceIds.add(detail.getInvoiceId());
            }
            if (CollectionUtils.isNotEmpty(invoiceIds)) {
                //查询是否存在 或 是否已被引用
                List<ErpInvoiceEntity> invoiceList = erpInvoiceService.getAllByIds(invoiceIds);
                invoiceNums = invoiceList.stream().map(ErpInvoiceEntity::getNumber).collect(Collectors.toList());
                List<ErpInvoiceEntity> list = erpInvoiceService.getAllByInvoiceNums(invoiceNums);
                logger.info("采购: 根据发票号：{}, EL查询到发票数：{}", JSONObject.toJSONString(invoiceNums), list.size());
                Set<String> quoteNumList = new HashSet<>();
                for (ErpInvoiceEntity e : list) {
                    logger.info("采购发票id-{},number-{}, ERP引用标识：{}", e.getId(), e.getNumber(), e.getErpQuoteFlag());
                    // Either flag set to "1" counts as used: quoteFlag is set by this service,
                    // erpQuoteFlag comes from the ERP side.
                    if ("1".equals(e.getQuoteFlag()) || "1".equals(e.getErpQuoteFlag())) {
                        quoteNumList.add(e.getNumber());
                    }
                }
                if (CollectionUtils.isNotEmpty(quoteNumList)) {
                    throw new BusinessException("操作失败，号码为【"
                            + quoteNumList.stream().collect(Collectors.joining(","))
                            + "】的发票已被使用！");
                }

               // Second check through erpInvoiceService.checkQuote with the "mat" scope, on the
               // distinct invoice numbers of the detail rows.
               if(CollectionUtils.isNotEmpty(saveEntity.getDetailList())){
                    //检查是否已被引用
                    List<String> quotedInvoiceNums = erpInvoiceService.checkQuote(new ArrayList<>(saveEntity.getDetailList().stream().map(MatInvoiceDetailEntity::getInvoiceNumber).collect(Collectors.toSet())), "mat");
                    if(CollectionUtils.isNotEmpty(quotedInvoiceNums)){
                        throw new BusinessException("操作失败，号码为【"
                                + quotedInvoiceNums.stream().collect(Collectors.joining(","))
                                + "】的发票已被使用！");
                    }
                }

                // Third check against other registrations in this table. No id is excluded here,
                // so an earlier stored copy of this same bill counts as a user unless its sign
                // state is 2 (rejected).
                List<String> quotedNums = getQuoteInfoByInvoiceNums(invoiceNums, null);
                if(CollectionUtils.isNotEmpty(quotedNums)){
                    throw new BusinessException("操作失败，号码为【"
                            + quotedNums.stream().collect(Collectors.joining(","))
                            + "】的发票已被使用！");
                }
                //修改为已被引用
                invoiceList.stream().forEach(invoice -> {
                    invoice.setQuoteFlag("1");
                });
                erpInvoiceService.saveOrUpdateBatch(invoiceList, invoiceList.size(), false);
            }

            //处理系统code
            CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
            if (!ejcCloudSystemCode.isSuccess()) {
                logger.error("推送单据-{}失败，获取当前系统编码失败,{}", saveEntity.getSourceId(), ejcCloudSystemCode.getMsg());
            }
            saveEntity.setSystemId(ejcCloudSystemCode.getData());

            // The bill-level header is taken from the first detail row; earlier checks require
            // every row's header to match party A.
            if (CollectionUtils.isNotEmpty(saveEntity.getDetailList())) {
                //设置发票抬头
                saveEntity.setInvoiceHeader(saveEntity.getDetailList().get(0).getInvoiceHeader());
            }

            //处理主附件
            List<MatInvoiceFileEntity> subFileList = saveEntity.getFileList();
            // Each main attachment gets a new id before upload, and the transferred file is filed
            // under that id. transferToErpParam later finds attachments by the same entity id.
            for (MatInvoiceFileEntity file : subFileList) {
                file.setSourceId(file.getId());
                file.setSourceMainId(file.getMainId());
                CommonUtils.clearInvalidData(file);
                file.setCreateUserCode(craetor.getUserCode());
                file.setId(IdWorker.getId());
                if (null != file.getFileId()) {
                    //转存附件
                    Long fileId = pushFileUtil.uploadFileFormNet(BILL_TYPE, file.getId(), "file01", file.getFileId());
                    file.setFileId(fileId);
                    // The preview URL is built from the new file id; entries without a file id get
                    // both fields cleared.
                    file.setFileUrl(BASE_HOST + "/ejc-file-web/attachment/filePreview?fileId=" + fileId);
                } else {
                    file.setFileId(null);
                    file.setFileUrl(null);
                }
            }

            //处理OCR附件
            List<MatInvoiceOcrEntity> ocrList = saveEntity.getOcrList();
            // OCR attachments follow the same steps as the main attachments: new id, source ids
            // kept, file transferred, preview URL built.
            for (MatInvoiceOcrEntity file : ocrList) {
                file.setSourceId(file.getId());
                file.setSourceMainId(file.getMainId());
                CommonUtils.clearInvalidData(file);
                file.setCreateUserCode(craetor.getUserCode());
                file.setId(IdWorker.getId());
                if (null != file.getFileId()) {
                    //转存附件
                    Long fileId = pushFileUtil.uploadFileFormNet(BILL_TYPE, file.getId(), "file01", file.getFileId());
                    file.setFileId(fileId);
                    file.setFileUrl(BASE_HOST + "/ejc-file-web/attachment/filePreview?fileId=" + fileId);
                } else {
                    file.setFileId(null);
                    file.setFileUrl(null);
                }
            }
            //当前单据类型 供方采购发票登记
            saveEntity.setSourceType(PlanConstant.SOURCE_TYPE_SUPPLIER);
            // Enriches each detail from its ERP invoice detail row, loaded in one query by
            // invoiceDetailId. Rows with no match keep the values sent by the supplier.
            Map<Long, ErpInvoiceDetailEntity> invoiceDetailMap = new HashMap<>();
            if (CollectionUtils.isNotEmpty(saveEntity.getDetailList())) {
                List<MatInvoiceDetailEntity> detailList = saveEntity.getDetailList();
                List<Long> invoiceDetailIds = detailList.stream().map(MatInvoiceDetailEntity::getInvoiceDetailId).collect(Collectors.toList());
                LambdaQueryWrapper<ErpInvoiceDetailEntity> queryWrapper = new LambdaQueryWrapper<>();
                queryWrapper.in(ErpInvoiceDetailEntity::getId, invoiceDetailIds);
                List<ErpInvoiceDetailEntity> invoiceDetailEntityList = erpInvoiceDetailService.list(queryWrapper);
                if (CollectionUtils.isNotEmpty(invoiceDetailEntityList)) {
                    invoiceDetailMap = invoiceDetailEntityList.stream()
                            .collect(Collectors.toMap(ErpInvoiceDetailEntity::getId, Function.identity()));
                }
                for (MatInvoiceDetailEntity matInvoiceDetailEntity : detailList) {
                    if (invoiceDetailMap.containsKey(matInvoiceDetailEntity.getInvoiceDetailId())) {
                        ErpInvoiceDetailEntity erpInvoiceDetailEntity = invoiceDetailMap.get(matInvoiceDetailEntity.getInvoiceDetailId());
                        matInvoiceDetailEntity.setInvoiceDetailSpec(erpInvoiceDetailEntity.getDetailSpec());
                        matInvoiceDetailEntity.setInvoiceDetailUnitName(erpInvoiceDetailEntity.getDetailUnitName());
                        matInvoiceDetailEntity.setInvoiceDetailNum(erpInvoiceDetailEntity.getDetailNum());
                        matInvoiceDetailEntity.setInvoiceDetailMny(erpInvoiceDetailEntity.getDetailMny());
                        // Unit price is amount divided by quantity, e.g. 1000 over 4 gives 250.
                        // pushToErp recomputes the same figure for the ERP payload.
                        matInvoiceDetailEntity.setInvoiceDetailPrice(ComputeUtil.safeDiv(erpInvoiceDetailEntity.getDetailMny(), erpInvoiceDetailEntity.getDetailNum()));
                    }
                }
                saveEntity.setDetailList(detailList);
            }
            // Saves the main bill with its detail, file and OCR lists as filled above.
            super.saveOrUpdate(saveEntity, false);

            //待办推送信息
            logger.info("供方发票提交, 向发票管理员id-{}发送消息", saveEntity.getAdminId());
            // The reviewer gets a system and email notice with the bill code and the time of
            // submission. A failed send is only logged by sendMsg.
            PushMsgParameter parameter = new PushMsgParameter();
            parameter.setSubject("【发票审核】：【"+saveEntity.getBillCode()+"】，【"+
                    DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date())+"】需要您审核！！");
            StringBuilder content = new StringBuilder();
            content.append("【").append(saveEntity.getBillCode())
                    .append("】，【").append(saveEntity.getProjectName())
                    .append("】，【").append(saveEntity.getContractName())
                    .append("】，【").append(saveEntity.getSupplierName()).append("】提交了发票，请您审核！");
            parameter.setContent(content.toString());
            parameter.setPcUrl(BASE_HOST + CommonConstants.物资发票登记审核PC详情 + saveEntity.getId().toString());

            String[] recIds = {saveEntity.getAdminId()};
            parameter.setReceivers(recIds);
            //发送消息
            sendMsg(parameter, saveEntity.getId(), "供方发票提交 向发票管理员发送消息");

            //发送待办
            messageInfoService.sendTodo(Arrays.asList(saveEntity.getAdminId().split(",")),
                            saveEntity.getId().toString(), BILL_TYPE, content.toString(),
                            craetor.getId().toString(), BASE_HOST + CommonConstants.物资发票登记审核PC详情 + saveEntity.getId().toString(), null, "待办",
                            "0", "供方推送物资发票登记", null, null);
            logger.info("保存接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        } catch (Exception e) {
            // Any failure, including the BusinessExceptions above, is logged with the supplier id
            // and re-thrown as a BusinessException carrying the original message, which rolls back
            // the transaction.
            logger.error("采购发票单据sourceId-{}处理异常", vo.getId(), e);
            throw new BusinessException(null != e.getMessage() ? e.getMessage() : "操作失败，处理单据失败！");
        } finally {
            // The lock is released on every path once it has been acquired.
            BillLockUtil.releaseLock(BILL_TYPE, vo.getId());
        }
        return saveEntity.getId();
    }

    /**
     * Returns the distinct invoice numbers already used by registrations in this table, ignoring
     * deleted rows, rejected bills (sign_state 2) and any main id in exIncludMainIds.
     */
    private List<String> getQuoteInfoByInvoiceNums(List<String> invoiceNums, List<Long> exIncludMainIds){
        List<String> resp = new ArrayList<>();
        //根据 发票号 查询引用
        QueryWrapper<MatInvoiceDetailEntity> detailQuery = new QueryWrapper<>();
        detailQuery.eq("dr", BaseVO.DR_UNDELETE);
        detailQuery.in("invoice_number", invoiceNums);

        List<MatInvoiceDetailEntity> detailList = detailService.list(detailQuery);
        if(CollectionUtils.isNotEmpty(detailList)){
            // Details are collected first, then their distinct parent bills, so the parent filters
            // (deleted, rejected, excluded) decide which numbers count.
            List<Long> mainIds = new ArrayList<>(detailList.stream().map(MatInvoiceDetailEntity::getMainId).collect(Collectors.toSet()));

            QueryWrapper<MatInvoiceEntity> query = new QueryWrapper<>();
            query.in("id", mainIds);
            query.eq("dr", BaseVO.DR_UNDELETE);
            if(CollectionUtils.isNotEmpty(exIncludMainIds)){
                query.notIn("id", exIncludMainIds);
            }
            //过滤签收未通过(signState=2)的发票登记
            query.ne("sign_state", Integer.valueOf("2"));
            List<MatInvoiceEntity> mainEntity = super.list(query);
            if(CollectionUtils.isNotEmpty(mainEntity)){
                // Each parent returned comes from a detail's mainId, so the group lookup below
                // finds at least one row for it.
                Map<Long, List<MatInvoiceDetailEntity>> detailMap = detailList.stream().collect(Collectors.groupingBy(MatInvoiceDetailEntity::getMainId));
                for(MatInvoiceEntity m : mainEntity){
                    //找清单
                    for(MatInvoiceDetailEntity d : detailMap.get(m.getId())){
                        // The contains check keeps the result free of duplicates: two rows of one
                        // parent with number N add N once.
                        if(!resp.contains(d.getInvoiceNumber())){
                            resp.add(d.getInvoiceNumber());
                        }
                    }
                }
            }
        }
        return resp;
    }

    /**
     * 消息推送接口
     *
     * @param parameter
     * @param billId
     * @param oprMsg
     */
    public void sendMsg(PushMsgParameter parameter, Long billId, String oprMsg) {
        // Fills in the fixed parts of every notice: saved, current tenant, "notice" type, sent on
        // the sys and email channels. A failed send is logged and never thrown, so callers carry
        // on.
        parameter.setSaveFlag(true);
        parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
        parameter.setMsgType("notice");
        parameter.setChannel(new String[]{"sys", "email"});
        CommonResponse<String> sendResp = pushMessageApi.pushMessage(parameter);
        if (!sendResp.isSuccess()) {
            logger.error("{}-发送消息失败，单据Id-{}，发送消息结果-{}",
                    oprMsg, billId, JSONObject.toJSONString(sendResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        } else {
            logger.info("{}-发送消息成功！", oprMsg);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public MatInvoiceVO confirmSign(Long id, boolean isConfirm, String rejectReason) {
        /**
         * 1、更新状态
         * 2、本地推送待办
         */
        UserContext user = sessionManager.getUserContext();
        MatInvoiceEntity entity = super.selectById(id);
        if(PlanConstant.SOURCE_TYPE_SUPPLIER == entity.getSourceType()){
            // Uses the same lock key as saveSyncBill, so a signature cannot run while the same
            // bill is being saved.
            if (!BillLockUtil.getLock(BILL_TYPE, entity.getId())) {
                throw new BusinessException("单据信息处理中，请勿重复操作！");
            }
            try {

                // Always sent empty, so the remote side receives the JSON text "{}".
                Map<String, String> nameSourceTypeMapping = new HashMap<>();

                if (isConfirm) {
                    // On confirmation, the bill's own id is excluded, so only other live
                    // registrations using the same numbers block it.
                    List<String> invoiceNums = entity.getDetailList().stream().map(MatInvoiceDetailEntity::getInvoiceNumber).collect(Collectors.toList());
                    List<String> quotedNums = getQuoteInfoByInvoiceNums(invoiceNums, Collections.singletonList(id));
                    if(CollectionUtils.isNotEmpty(quotedNums)){
                        throw new BusinessException("操作失败，号码为【"
                                + quotedNums.stream().collect(Collectors.joining(","))
                                + "】的发票已被使用！");
                    }
                }

                Map<String, String> params = new HashMap<>();
                params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
                // The remote side is addressed by sourceId, the supplier's id for the bill, and by
                // the acting user's id and name.
                params.put("billId", String.valueOf(entity.getSourceId()));
                params.put("operateId", String.valueOf(user.getUserId()));
                params.put("operateName", user.getUserName());
                params.put("signState", isConfirm ? "1" : "2");
                if(StringUtils.isNotBlank(rejectReason)){
                    params.put("rejectReason", rejectReason);
                }
                CommonResponse<String> backResp;
                logger.info("单据-{}id-{}更新状态，通知单据推送方systemId-{},参数-{}",
                        BILL_NAME, entity.getId(), entity.getSystemId(), JSONObject.toJSONString(params));
                // Posted to the linked system identified by the supplier id; a transport failure
                // aborts the signature and rolls back.
                backResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(BILL_WITER_BACK_SERVER_URL, params, entity.getSupplierId().toString(), null);
                logger.error("单据-{}更新状态回写发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
                if (!backResp.isSuccess()) {
                    logger.error("单据-{}id-{}更新状态回写发送请求失败，{}", BILL_NAME, entity.getId(), backResp.getMsg());
                    throw new BusinessException("采购发票登记更新状态回写发送请求失败");
                }
                // The remote side may reply successfully while carrying this permission-denied
                // text as its data, so that text is treated as failure.
                if("无权限访问该服务，请先联系管理员进行授权！".equals(backResp.getData())){
                    logger.error("发送请求URL-{}给系统-{}失败, {}", BILL_WITER_BACK_SERVER_URL, entity.getSystemId(), backResp.getData());
                    throw new BusinessException(backResp.getData());
                }
                // The reply data is itself a serialized CommonResponse, and the supplier system's
                // own result is read from it.
                CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
                if (!operateResp.isSuccess()) {
                    logger.error("单据-{}id-{}更新状态回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                    throw new BusinessException("更新状态回调处理失败");
                }
                //不通过
                if (!isConfirm && CollectionUtils.isNotEmpty(entity.getDetailList())) {
                    //修改发票为未使用
                    List<ErpInvoiceEntity> invoiceList = erpInvoiceService.getAllByIds(entity.getDetailList().stream().map(MatInvoiceDetailEntity::getInvoiceId).collect(Collectors.toList()));
                    // Rejection frees the invoices by id (quote flag "0"), so they can be used by
                    // a later registration.
                    invoiceList.stream().forEach(invoice -> {
                        invoice.setQuoteFlag("0");
                    });
                    erpInvoiceService.saveOrUpdateBatch(invoiceList, invoiceList.size(), false);
                }
                //更新本地单据状态
                super.saveOrUpdate(entity, false);
            } catch (Exception e) {
                logger.error("单据-{}id-{}更新状态异常，", BILL_NAME, entity.getId(), e);
                // Re-thrown with the original message when it has one, so the transaction rolls
                // back including the invoice flag changes.
                throw new BusinessException(StringUtils.isNotBlank(e.getMessage()) ? e.getMessage() : "操作失败！");
            } finally {
                BillLockUtil.releaseLock(BILL_TYPE, entity.getId());
            }
        }else{
            // Bills from other sources have no lock and no write-back; rejection only frees their
            // invoices.
            if (!isConfirm && CollectionUtils.isNotEmpty(entity.getDetailList())) {
                //修改发票为未使用
                List<ErpInvoiceEntity> invoiceList = erpInvoiceService.getAllByIds(entity.getDetailList().stream().map(MatInvoiceDetailEntity::getInvoiceId).collect(Collectors.toList()));
                invoiceList.stream().forEach(invoice -> {
                    invoice.setQuoteFlag("0");
                });
                erpInvoiceService.saveOrUpdateBatch(invoiceList, invoiceList.size(), false);
            }
        }
        // 更新签收状态
        LambdaUpdateWrapper<MatInvoiceEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BaseEntity::getId, id);
        updateWrapper.set(MatInvoiceEntity::getSignState, isConfirm ? "1" : "2");
        updateWrapper.set(MatInvoiceEntity ::getRejectReason, rejectReason);
        updateWrapper.set(BaseEntity::getUpdateTime, new Date());
        updateWrapper.set(BaseEntity::getUpdateUserCode, InvocationInfoProxy.getUsercode());
        update(updateWrapper);

        //待办信息处理
        messageInfoService.sendTodo(Arrays.asList(entity.getAdminId().split(",")),
                entity.getId().toString(), BILL_TYPE, null,
                entity.getOperateId().toString(), null, null, "已办", "1",
                "物资发票登记审核", isConfirm ? "同意" : "不同意", isConfirm ? "1" : "2");

        // Reloads so the returned VO shows the state written by the update wrapper.
        return BeanMapper.map(this.selectById(id), MatInvoiceVO.class);
    }

    @Override
    public MatInvoiceVO commitReview(Long id) {
        // Submits a bill for review. Bills of SOURCE_TYPE_EL with details are first checked for
        // invoice usage, their invoices are marked used and sign state is set to 0; then the
        // reviewer is resolved if missing and notified.
        MatInvoiceEntity entity = this.selectById(id);
        if(PlanConstant.SOURCE_TYPE_EL == entity.getSourceType() && CollectionUtils.isNotEmpty(entity.getDetailList())){
            // Blank numbers are dropped and duplicates collapsed before querying the ERP invoice
            // rows.
            List<String> numbers = new ArrayList<>(entity.getDetailList()
                    .stream().filter(item -> StringUtils.isNotBlank(item.getInvoiceNumber())).map(MatInvoiceDetailEntity::getInvoiceNumber).collect(Collectors.toSet()));

            if(CollectionUtils.isNotEmpty(numbers)){
                List<ErpInvoiceEntity> list = erpInvoiceService.getAllByInvoiceNums(numbers);
                logger.info("采购: 根据发票号：{}, EL查询到发票数：{}", JSONObject.toJSONString(numbers), list.size());
                Set<String> quoteNumList = new HashSet<>();
                for (ErpInvoiceEntity e : list) {
                    logger.info("采购发票id-{},number-{}, ERP引用标识：{}", e.getId(), e.getNumber(), e.getErpQuoteFlag());
                    // Same used-invoice rule as saveSyncBill: either the local quote flag or the
                    // ERP flag at "1" blocks submission.
                    if ("1".equals(e.getQuoteFlag()) || "1".equals(e.getErpQuoteFlag())) {
                        quoteNumList.add(e.getNumber());
                    }
                }
                if (CollectionUtils.isNotEmpty(quoteNumList)) {
                    throw new BusinessException("操作失败，号码为【"
                            + quoteNumList.stream().collect(Collectors.joining(","))
                            + "】的发票已被使用！");
                }

                if(CollectionUtils.isNotEmpty(entity.getDetailList())){
                    //检查是否已被引用
                    List<String> quotedInvoiceNums = erpInvoiceService.checkQuote(new ArrayList<>(entity.getDetailList().stream().map(MatInvoiceDetailEntity::getInvoiceNumber).collect(Collectors.toSet())), "mat");
                    if(CollectionUtils.isNotEmpty(quotedInvoiceNums)){
                        throw new BusinessException("操作失败，号码为【"
                                + quotedInvoiceNums.stream().collect(Collectors.joining(","))
                                + "】的发票已被使用！");
                    }
                }

                //修改为已被引用
                list.stream().forEach(invoice -> {
                    invoice.setQuoteFlag("1");
                });
                erpInvoiceService.saveOrUpdateBatch(list, list.size(), false);
            }

            LambdaUpdateWrapper<MatInvoiceEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(BaseEntity::getId, id);
            updateWrapper.set(MatInvoiceEntity::getSignState, "0");
            updateWrapper.set(BaseEntity::getUpdateTime, new Date());
            updateWrapper.set(BaseEntity::getUpdateUserCode, InvocationInfoProxy.getUsercode());
            update(updateWrapper);
        }

        //当对应发票审核人为空时，设置为默认审核人
        if(null == entity.getAdminId()){
            Long checkerId = contractManagerService.getContractOperator(entity.getContractId(), "1");
            if(null == checkerId){
                checkerId = matCheckerSettingService.getByContractId(entity.getContractId());
            }
            if(null == checkerId && StringUtils.isNotBlank(entity.getAdminId())){
                checkerId = Long.valueOf(entity.getAdminId());
            }
            if(null == checkerId){
                throw new BusinessException("未获取到发票审核人信息，请检查是否配置了对应的发票审核人！");
            }
            CommonResponse<EmployeeVO> creatorResp = employeeApi.getById(checkerId);
            if(!creatorResp.isSuccess()){
                logger.error("查询发票审核人-{}信息失败,{}", checkerId, JSONObject.toJSONString(creatorResp, SerializerFeature.PrettyFormat));
                throw new BusinessException("操作失败,查询发票审核人信息失败!");
            }
            if(null == creatorResp.getData()){
                logger.error("查询发票审核人-{}信息为空,{}", checkerId, JSONObject.toJSONString(creatorResp, SerializerFeature.PrettyFormat));
                throw new BusinessException("操作失败,查询发票审核人信息失败!");
            }

            EmployeeVO craetor = creatorResp.getData();
            //修改发票审核人
            LambdaUpdateWrapper<MatInvoiceEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(BaseEntity::getId, entity.getId());
            updateWrapper.set(MatInvoiceEntity::getAdminId, craetor.getId());
            updateWrapper.set(MatInvoiceEntity::getAdminCode, craetor.getCode());
            updateWrapper.set(MatInvoiceEntity::getAdminName, craetor.getName());
            update(updateWrapper);
            // The in-memory entity is updated so the notice and to-do below go to the newly
            // assigned reviewer.
            entity.setAdminId(craetor.getId().toString());
        }

        logger.info("供方发票提交, 向发票管理员id-{}发送消息", entity.getAdminId());
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setSubject("【发票审核】：【"+entity.getBillCode()+"】，【"+
                DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date())+"】需要您审核！！");
        StringBuilder content = new StringBuilder();
        content.append("【").append(entity.getBillCode())
                .append("】，【").append(entity.getProjectName())
                .append("】，【").append(entity.getContractName())
                .append("】，【").append(entity.getSupplierName()).append("】提交了发票，请您审核！");
        parameter.setContent(content.toString());
        // Links to the self-made bill review page, unlike saveSyncBill's supplier-bill page.
        parameter.setPcUrl(BASE_HOST + CommonConstants.物资自制发票登记审核PC详情 + entity.getId().toString());

        String[] recIds = {entity.getAdminId()};
        parameter.setReceivers(recIds);
        //发送消息
        this.sendMsg(parameter, entity.getId(), "自制发票提交 向发票管理员发送消息");

        //发送待办
        messageInfoService.sendTodo(Arrays.asList(entity.getAdminId().split(",")),
                entity.getId().toString(), BILL_TYPE, content.toString(),
                entity.getOperateId().toString(), BASE_HOST + CommonConstants.物资自制发票登记审核PC详情 + entity.getId().toString(), null, "待办",
                "0", "物资自制发票登记", null, null);

        return BeanMapper.map(this.selectById(id), MatInvoiceVO.class);
    }

    @Override
    public String changeAminEmp(JSONObject changeParam) {
        // ids may come in as any JSON array, so it is serialized and parsed again to get a List of
        // Long.
        List<Long> billIds = JSONArray.parseArray(JSONObject.toJSONString(changeParam.get("ids")), Long.class);
        Long adminId = changeParam.getLong("adminId");
        String adminCode = changeParam.getString("adminCode");
        String adminName = changeParam.getString("adminName");
        List<MatInvoiceEntity> billList = super.listByIds(billIds);
        // Hands review over to a new admin: for each bill, notify the new admin, close the old
        // admin's to-do, open one for the new admin, then save all bills in one batch.
        if (CollectionUtils.isNotEmpty(billList)) {
            for (MatInvoiceEntity entity : billList) {
                //SYS提醒
                PushMsgParameter parameter = new PushMsgParameter();
                parameter.setSubject("【发票审核】：【" + entity.getBillCode() + "】，【" +
                        DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()) + "】需要您审核！！");
                StringBuilder content = new StringBuilder();
                content.append("【").append(entity.getBillCode())
                        .append("】，【").append(entity.getProjectName())
                        .append("】，【").append(entity.getContractName())
                        .append("】，【").append(entity.getSupplierName()).append("】提交了发票，请您审核！");
                parameter.setContent(content.toString());
                //PC审核详情 - sourceType=1 用：CommonConstants.物资自制发票登记审核PC详情 ，其他用：CommonConstants.物资发票登记审核PC详情
                parameter.setPcUrl(BASE_HOST + ((null != entity.getSourceType() && Integer.valueOf(1).equals(entity.getSourceType())) ? CommonConstants.物资自制发票登记审核PC详情 : CommonConstants.物资发票登记审核PC详情) + entity.getId().toString());
                parameter.setReceivers(new String[]{adminId.toString()});
                //发送消息
                this.sendMsg(parameter, entity.getId(), "物资发票登记转签 向发票管理员发送消息");

                //原人员已办
                messageInfoService.sendTodo(Arrays.asList(entity.getAdminId().split(",")),
                        entity.getId().toString(), BILL_TYPE, content.toString(),
                        entity.getOperateId().toString(), BASE_HOST + ((null != entity.getSourceType() && Integer.valueOf(1).equals(entity.getSourceType())) ? CommonConstants.物资自制发票登记审核PC详情 : CommonConstants.物资发票登记审核PC详情) + entity.getId().toString(), null, "已办",
                        "1", "物资发票登记转签", "物资发票登记转签", "1");

                //新人员待办
                messageInfoService.sendTodo(Collections.singletonList(adminId.toString()),
                        entity.getId().toString(), BILL_TYPE, content.toString(),
                        entity.getOperateId().toString(), BASE_HOST + ((null != entity.getSourceType() && Integer.valueOf(1).equals(entity.getSourceType())) ? CommonConstants.物资自制发票登记审核PC详情 : CommonConstants.物资发票登记审核PC详情) + entity.getId().toString(), null, "待办",
                        "0", "物资发票登记转签", null, null);
                entity.setAdminId(adminId.toString());
                entity.setAdminCode(adminCode);
                entity.setAdminName(adminName);
            }
            super.saveOrUpdateBatch(billList, billList.size(), false);
        }
        // Always returns null after the batch save.
        return null;
    }

    /**
     * Sets the sign state of these invoice bills (4 when a voiding is approved).
     */
    @Override
    public void updateSignState(List<Long> ids, Integer signState) {
        // Only sign_state changes; update time and user are left as they were, unlike confirmSign.
        super.update(new LambdaUpdateWrapper<MatInvoiceEntity>().in(BaseEntity::getId, ids).set(MatInvoiceEntity::getSignState, signState));
    }

    /**
     * 更新打印信息
     */
    @Override
    public void updateBillPrintInfo(List<Long> ids){
        // Marks the bills as printed and records the current session user as last printer;
        // saveSyncBill clears the flag on a resave.
        UserContext user = sessionManager.getUserContext();
        LambdaUpdateWrapper<MatInvoiceEntity> update = new LambdaUpdateWrapper<>();
        update.in(BaseEntity::getId, ids)
                .set(MatInvoiceEntity::getPrintFlag, PlanConstant.INTEGER_YES)
                .set(MatInvoiceEntity::getLastPrintUserId, user.getUserId())
                .set(MatInvoiceEntity::getLastPrintUserCode, user.getUserCode())
                .set(MatInvoiceEntity::getLastPrintUserName, user.getUserName());
        super.update(update);
    }

    /**
     * 推送采购发票登记至ERP
     */
    @Override
    public String pushToErp(Long id){
        // Pushes one bill to the ERP. The status sent on the queue is "2" when an invoice is
        // already used in the ERP, "3" on any failure, and "1" on success.
        logger.info("推送采购发票登记id-{}至ERP   start*********",id);
        Map<String, String> headers = null;
        MatInvoiceEntity entity = super.selectById(id);
        // Starts at "0"; only while it stays "0" does the ERP call below run.
        String pushErpFlag = "0";
        try {
            // checkInvoiceQuoteInfo returns null when the push may proceed, "quoted" when an
            // invoice is already used, and "checkErr" when the query failed.
            String checkMsg = checkInvoiceQuoteInfo(entity);
            if (null != checkMsg) {
                if ("quoted".equals(checkMsg)) {
                    //有引用
                    queueUtils.sendMq("bill_cus_update_queue_" + profile, JSONObject.toJSONString(new BillStatusUpdateVO("matInvoice", "2", entity.getId())));
                    logger.info("推送终止，发票登记id-{}中发票已被引用", id);
                    return "推送终止，发票登记单中存在已被引用的发票或查询引用异常";
                }
                //查询异常 终止--单据状态
                queueUtils.sendMq("bill_cus_update_queue_" + profile, JSONObject.toJSONString(new BillStatusUpdateVO("matInvoice", "3", entity.getId())));
                logger.info("推送终止，发票登记id-{}中发票引用查询异常", id);
                return "推送终止，查询发票引用异常";
            }
            logger.info("发票登记id-{}引用查询通过********* Suc ****");
        } catch (Exception e){
            logger.error("查询采购发票登记id-{}ERP当前引用情况异常 发票终止推送,", entity.getId());
            logger.error("查询采购发票登记ERP当前引用情况异常,", e);
            // An exception during the check sets "3", skips the push and still reaches the status
            // message and warning below.
            pushErpFlag = "3";
        }
        try {
            if("0".equals(pushErpFlag)){
                // Payload building throws BusinessException on any missing contract-related
                // record; the catch below turns that into status "3".
                JSONArray syncData = transferToErpParam(entity);
                //单据调用类型参数
                headers = ZDSInterfaceCommonUtil.getErpHeaders();

                String url = ZDSInterfaceCommonUtil.getErpReqHost() + "/cefoc/yql/AddProcureMEBillLists";
                // Both timeout arguments are 180000. The reply must be JSON whose status field is
                // the text "true" for the push to count as successful.
                String reqResp = HttpTookit.postByJson(url, JSONObject.toJSONString(syncData), headers, 180000, 180000);
                logger.info("采购发票推送ERP：url-{}, 参数：{}，结果：{}", "/cefoc/yql/AddProcureMEBillLists", JSONObject.toJSONString(syncData, SerializerFeature.PrettyFormat), reqResp);
                JSONObject reqJson = JSONObject.parseObject(reqResp);
                if("true".equals(reqJson.getString("status"))){
                    logger.info("中电四 采购发票登记id-{}推送ERP成功!", id);
                    pushErpFlag = "1";
                }else{
                    logger.error("中电四 采购发票登记id-{}推送ERP失败!", id);
                    pushErpFlag = "3";
                }
            }
        }catch(Exception e){
            logger.error("推送采购发票id-{}异常，", id, e);
            pushErpFlag = "3";
        }

        // The final status goes to the profile-specific queue with the bill type "matInvoice" and
        // the bill id.
        queueUtils.sendMq("bill_cus_update_queue_" + profile, JSONObject.toJSONString(new BillStatusUpdateVO("matInvoice", pushErpFlag, entity.getId())));

        // On failure, a warning is sent with a label for self-made or supplier bills and a link to
        // the matching review page.
        if("3".equals(pushErpFlag)){
            messageInfoService.sendWarnMsg("采购发票推送ERP，ERP处理失败",
                    ((null != entity.getSourceType() && Integer.valueOf(1).equals(entity.getSourceType()))
                            ? "【自制】"
                            : "【供方申请】") +
                            "的采购发票登记【" + entity.getBillCode() + "】推送ERP，ERP处理失败，请及时处理！",
                    BASE_HOST +
                            ((null != entity.getSourceType() && Integer.valueOf(1).equals(entity.getSourceType()))
                                    ? CommonConstants.物资自制发票登记审核PC详情
                                    : CommonConstants.物资发票登记审核PC详情) + entity.getId().toString());
        }
        logger.info("推送采购发票id-{}至ERP   end*********", id);
        return "3".equals(pushErpFlag) ? "ERP处理失败！" : "推送ERP成功！";
    }

    /**
     * Loads a user context over HTTP for the given user (or without userId when null) and installs
     * its fields in InvocationInfoProxy. Background threads have no request context, and later
     * calls read it from there.
     */
    private void initContext(Long userId) {
        logger.info("*****************初始化用户id-{}上下文 START*****************");
        String initContextUrl = this.BASE_HOST + "ejc-idm-web/user/context/getBytenantid?tenantId=999999";
        if (null != userId) {
            initContextUrl += "&userId=" + userId.toString();
        }
        String responseStr = HttpClientUtils.getInstance().getSync(initContextUrl);
        CommonResponse<JSONObject> userContextResponse = JSON.parseObject(responseStr, CommonResponse.class);
        try {
            if (userContextResponse.isSuccess()) {
                JSONObject userContext = userContextResponse.getData().getJSONObject("userContext");
                StringBuilder authtoken = new StringBuilder();
                if (null != userContext) {
                    // Builds the semicolon-separated key=value authority string, e.g.
                    // userType=1;userCode=u01;..., from the returned context fields.
                    authtoken.append("userType=").append(userContext.get("userType"))
                            .append(";userCode=").append(userContext.get("userCode"))
                            .append(";orgId=").append(userContext.get("orgId"))
                            .append(";tenantid=").append(userContext.get("tenantid"))
                            .append(";token=").append(userContext.get("token"))
                            .append(";u_logints=").append(userContext.get("u_logints"))
                            .append(";u_usercode=").append(userContext.get("u_usercode"))
                            .append(";userId=").append(userContext.get("userId"));
                }
                // The authority string is stored both as an extended attribute and as a parameter;
                // nothing is set when the context is missing.
                if (authtoken.length() > 0) {
                    InvocationInfoProxy.setExtendAttribute("authority", authtoken.toString());
                    InvocationInfoProxy.setParameter("authority", authtoken.toString());
                }
                if (null != userContext) {
                    InvocationInfoProxy.setTenantid(userContext.getLong("tenantid"));
                    InvocationInfoProxy.setUserid(userContext.getLong("userId"));
                    InvocationInfoProxy.setUsercode(userContext.getString("userCode"));
                    InvocationInfoProxy.setOrgId(userContext.getLong("orgId"));
                }
            }
        } catch (Exception e) {
            logger.error("初始化异步任务上下文异常：", e);
        }
        logger.info("*****************初始化用户id-{}上下文 END*****************");
    }

    @Override
    @Async("maCommonTask")
    public void syncToErp(Long id, Long curUserId) {
        // Runs on the maCommonTask executor, so the caller returns at once; the context is set up
        // for curUserId before the push.
        logger.info("推送采购发票登记id-{}至ERP   start*********",id);

        initContext(curUserId);

        pushToErp(id);
        logger.info("推送采购发票id-{}至ERP   end*********",id);
    }

    @Override
    public String validateMny(Long id) {
        // Warns when the contract's invoiced total, including this bill, exceeds the tax-inclusive
        // total of the contract and its supplements. Example: stored bills 60 and 30 plus this 20
        // give 110 against 80 plus 20, and the warning is returned.
        MatInvoiceEntity entity = super.selectById(id);
        QueryParam param = new QueryParam();
        param.getParams().put("contractId", new Parameter("eq", entity.getContractId()));
        // Only bills in states 1 and 3 of the same contract are counted; the current bill is then
        // appended to the list.
        param.getParams().put("billState", new Parameter("in", "1,3"));
        List<MatInvoiceEntity> list = super.queryList(param);
        list.add(entity);
        BigDecimal invoiceMny = list.stream().map(e -> e.getTotalTaxMny()).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd);
        //计算主合同及补充合同总金额
        ContractEntity contract = contractService.selectById(entity.getContractId());
        // A missing contract returns the same warning text instead of failing.
        if (contract == null) {
            logger.info("未查询到该合同！");
            return "累计发票金额超过了合同金额，审核请注意！";
        }
        LambdaQueryWrapper<ContractEntity> ew = new LambdaQueryWrapper<>();
        // Supplements are contracts whose main contract id is this contract's id or whose main
        // contract sid is its source contract id.
        ew.and(e -> e.eq(ContractEntity::getMainContractId, contract.getId()).or().eq(ContractEntity::getMainContractSid, contract.getSourceContractId()));
        List<ContractEntity> contList = contractService.list(ew);
        contList.add(contract);
        BigDecimal contractMny = contList.stream().map(e -> e.getTaxMny()).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd);
        // Returns null when the invoiced total is within the contract total.
        if (ComputeUtil.isGreaterThan(invoiceMny, contractMny)) {
            logger.info("累计发票金额【{}】超过了合同金额【{}】，审核请注意！", invoiceMny.toPlainString(), contractMny.toPlainString());
            return "累计发票金额超过了合同金额，审核请注意！";
        }
        return null;
    }

    /**
     * 查询发票引用情况
     *
     * @param entity
     * @return
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    public String checkInvoiceQuoteInfo(MatInvoiceEntity entity) {
        // Checks whether any invoice of the bill is already used on the ERP side. It returns
        // "quoted", null when the bill may proceed, or "checkErr" when the remote query fails.
        String checkMsg = null;
        List<String> numbers = new ArrayList<>(entity.getDetailList()
                .stream().filter(item -> StringUtils.isNotBlank(item.getInvoiceNumber())).map(MatInvoiceDetailEntity::getInvoiceNumber).collect(Collectors.toSet()));

        if(CollectionUtils.isNotEmpty(numbers)) {
            List<ErpInvoiceEntity> list = erpInvoiceService.getAllByInvoiceNums(numbers);
            logger.info("采购: 根据发票号：{}, EL查询到发票数：{}", JSONObject.toJSONString(numbers), list.size());
            for (ErpInvoiceEntity e : list) {
                logger.info("采购发票id-{},number-{}, ERP引用标识：{}", e.getId(), e.getNumber(), e.getErpQuoteFlag());
                // Only the ERP flag is checked here; the local quote flag was set by this bill's
                // own save, so it would match every time.
                if ("1".equals(e.getErpQuoteFlag())) {
                    checkMsg = "quoted";
                }
            }
            if (null != checkMsg) {
                return checkMsg;
            }
        }

        try {
            //根据 编码 查询 发票查验公司列表
            CommonResponse<List<DefdocDetailVO>> companyListResp = defdocApi.queryDetailListByDefdocCodeList(Collections.singletonList(INVOICE_CHECK_LIST_CODE));
            if(!companyListResp.isSuccess()){
                logger.error("********INVOICE  CHECK ERR ******根据 编码：{}查询 发票查验公司列表失败, 正常进行ERP查验逻辑********INVOICE  CHECK ERR ******", INVOICE_CHECK_LIST_CODE);
            }else{
                //判断当前单据 甲方、供应商 是否在列表内
                ContractEntity contract = contractService.selectById(entity.getContractId());
                String partyAName = contract.getContractPartyA();
                List<DefdocDetailVO> companyList = companyListResp.getData();
                List<String> companyNameList = companyList.stream().map(DefdocDetailVO::getName).distinct().collect(Collectors.toList());
                logger.info("********INVOICE  CHECK INFO ****** 发票查验公司列表：【{}】 , 本次发票 甲方：【{}】,乙方：【{}】 ********INVOICE  CHECK INFO ******",
                        JSONObject.toJSONString(companyNameList),
                        partyAName,
                        entity.getSupplierName());

                //有一个满足则继续完成查验
                if(!companyNameList.contains(entity.getSupplierName()) && !companyNameList.contains(partyAName)){
                    logger.info("********INVOICE  CHECK RESULT ******物资发票登记id:【{}】，编码：【{}】，甲方：【{}】,乙方：【{}】均不在发票查验公司列表中，不进行ERP引用查询！********INVOICE  CHECK RESULT ******",
                            entity.getId(),
                            entity.getBillCode(),
                            partyAName,
                            entity.getSupplierName());
                    return null;
                }
            }

            // Fetches the invoices the ERP reports as used today for the "mat" scope; each entry
            // carries InvoiceHM (invoice number) and Ma_id (ERP bill code).
            JSONArray josnArr = erpInvoiceService.syncTodayQuotedInvoice("mat");
            //根据发票号归类
            Map<String, List<MatInvoiceDetailEntity>> detailMap = entity.getDetailList().stream().collect(Collectors.groupingBy(MatInvoiceDetailEntity::getInvoiceNumber));
            if (null != josnArr && josnArr.size() > 0) {
                JSONObject json = null;
                for (Object obj : josnArr) {
                    json = (JSONObject) obj;
                    //判断 是否有存在已引用
                    if(detailMap.containsKey(json.getString("InvoiceHM"))){
                        //有引用
                        checkMsg = "quoted";
                        for(MatInvoiceDetailEntity detail : detailMap.get(json.getString("InvoiceHM"))){
                            //记录引用的erp采购发票登记编码
                            detail.setErpQuoteBillCode(json.getString("Ma_id"));
                            detailService.update(new LambdaUpdateWrapper<MatInvoiceDetailEntity>().eq(BaseEntity::getId, detail.getId())
                                    .set(MatInvoiceDetailEntity::getErpQuoteBillCode, json.getString("Ma_id")));
                        }
                    }
                }
            }
            return checkMsg;
        }catch (Exception e){
            logger.error("采购: 根据发票号：{}, 查询ERP引用情况异常", numbers);
            logger.error("采购发票查询ERP引用情况异常", e);
            // Any exception, including one from the contract lookup, maps to "checkErr", which
            // pushToErp turns into status "3".
            return "checkErr";
        }
    }

    private JSONArray transferToErpParam(MatInvoiceEntity entity) {
        // Builds the ERP payload: a one-element array whose object holds the header fields, the
        // detail list MEBill_SubCList and the attachment list ArchivesInforList. Any missing
        // required record aborts with a BusinessException.
        JSONArray resp = new JSONArray();
        JSONObject data =  new JSONObject();
        resp.add(data);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //查询合同信息
        ContractEntity contract = contractService.selectById(entity.getContractId());

        //查询对应项目
        CommonResponse<ProjectPoolSetVO> prjResp = projectPoolApi.getById(contract.getProjectId());
        if(!prjResp.isSuccess()){
            logger.error("推送分包发票登记失败，获取对应项目id-{}信息失败！", entity.getProjectId());
            throw new BusinessException("推送分包发票登记失败，获取对应项目信息失败！");
        }
        ProjectPoolSetVO project = prjResp.getData();
        if(null == project){
            logger.error("推送分包发票登记失败，获取对应项目id-{}信息为空！", entity.getProjectId());
            throw new BusinessException("推送分包发票登记失败，获取对应项目信息为空！");
        }
        //查询合同对应供应商
        CommonResponse<MatSupplierVO> supplierResp = matSupplierApi.getOneById(entity.getSupplierId());
        if(!supplierResp.isSuccess()){
            logger.error("推送采购发票失败，获取对应供应商id-{}信息失败，{}",
                    entity.getSupplierId(), JSONObject.toJSONString(supplierResp, SerializerFeature.PrettyFormat));
            throw new BusinessException("推送采购发票失败，获取对应供应商id-"+entity.getSupplierId()+"信息失败");
        }
        MatSupplierVO supplier = supplierResp.getData();
        if(null == supplier){
            logger.error("推送采购发票失败，获取对应供应商id-{}为空", entity.getSupplierId());
            throw new BusinessException("推送采购发票失败，获取对应供应商id-"+entity.getSupplierId()+"信息为空");
        }
        //发票核准人
        CommonResponse<EmployeeVO> empResp = employeeApi.getById(Long.valueOf(entity.getAdminId()));
        if(!empResp.isSuccess()){
            logger.error("推送采购发票失败，获取对应发票核准人id-{}信息失败，{}",
                    entity.getAdminId(), JSONObject.toJSONString(empResp, SerializerFeature.PrettyFormat));
            throw new BusinessException("推送采购发票失败，获取对应发票核准人id-"+entity.getAdminId()+"信息失败");
        }
        EmployeeVO emp = empResp.getData();
        if(null == emp){
            logger.error("推送采购发票失败，获取对应发票核准人id-{}为空", entity.getAdminId());
            throw new BusinessException("推送采购发票失败，获取对应发票核准人id-"+entity.getAdminId()+"信息为空");
        }
        //发票最终核准人
        EmployeeVO finalEmp = null;
        // The final approver is optional; when present, its lookup must succeed and the Reviewer
        // fields are filled.
        if(null != entity.getFinalApproveUserId()){
            CommonResponse<EmployeeVO> finalEmpResp = employeeApi.getById(entity.getFinalApproveUserId());
            if(!finalEmpResp.isSuccess()){
                logger.error("推送采购发票失败，获取对应发票最终核准人id-{}信息失败，{}",
                        entity.getFinalApproveUserId(), JSONObject.toJSONString(finalEmpResp, SerializerFeature.PrettyFormat));
                throw new BusinessException("推送采购发票失败，获取对应发票最终核准人id-"+entity.getFinalApproveUserId()+"信息失败");
            }
            finalEmp = finalEmpResp.getData();
            if(null == finalEmp){
                logger.error("推送采购发票失败，获取对应发票最终核准人id-{}为空", entity.getFinalApproveUserId());
                throw new BusinessException("推送采购发票失败，获取对应发票最终核准人id-"+entity.getFinalApproveUserId()+"信息为空");
            }
        }

        //获取对应的发票信息
        List<Long> invoiceIds = new ArrayList<>();
        // Invoice ids are collected without duplicates, and all invoices and their details are
        // loaded in two bulk queries.
        entity.getDetailList().stream().forEach(detail ->{
            if(!invoiceIds.contains(detail.getInvoiceId())){
                invoiceIds.add(detail.getInvoiceId());
            }
        });
        List<ErpInvoiceEntity> invoiceList = erpInvoiceService.getAllByIds(invoiceIds);
        List<ErpInvoiceDetailEntity> invoiceDetailList = invoiceDetailService.getAllByInvoiceIds(invoiceIds);
        if(CollectionUtils.isEmpty(invoiceList)){
            logger.error("推送采购发票失败，获取对应发票ids-{}信息为空",
                    JSONObject.toJSONString(invoiceIds));
            throw new BusinessException("推送采购发票失败，获取对应发票信息为空");
        }
        ErpInvoiceDetailEntity tmpDetail = null;
        Map<Long, ErpInvoiceDetailEntity> invoiceDetailMap = new HashMap<>();
        Map<Long,ErpInvoiceEntity> invoiceMap = new HashMap<>();
        if(CollectionUtils.isNotEmpty(invoiceDetailList)){
            //发票清单
            invoiceDetailMap.putAll(invoiceDetailList.stream().collect(Collectors.toMap(item -> item.getId(), item -> item)));
        }
        if(CollectionUtils.isNotEmpty(invoiceList)){
            //发票
            invoiceMap.putAll(invoiceList.stream().collect(Collectors.toMap(item -> item.getId(), item -> item)));
        }
        /**
         * Company_Sid	是	string	供应商中间表id
         * CON_EMP_NUM	是	string	登记人工号
         * Register_Name	是	string	登记人名称
         * SYS_Created	是	date	登记日期
         * ApprHuman	是	string	核准人
         * ApprHuman_sid	是	string	核准人sid
         * Company_Name	是	string	供应商名称
         * Position_Name	是	string	登记人岗位名称
         * Division_Name	是	string	登记人部门名称
         * Org_Name	是	string	登记人组织名称
         *
         * Project_Id	是	string	项目編碼
         * Project_Name	是	string	项目名称
         * SubContractInfo_Sid	是	string	合同sid
         * Ma_id	是	string	单据号
         *
         * MeContract_Money	是	string	合同总金额(主合同金额+补充合同金额)
         * Account_Project_Sid	是	string	项目Sid
         * MeOrderMoney	是	string	订单金额
         * BillTitle	是	string	发票抬头
         * ApprDate	是	date	审核日期
         * IsDK	是	string	是否抵扣 0、不是 1、是
         * IsDKValue	是	string	抵扣文本
         * BillType	是	string	发票类型
         * TaxType	是	string	税种
         * TaxRate	是	string	税率
         * NoTaxAmount	是	string	不含税金额
         * TaxAmount	是	string	税额
         * BillMoney	是	string	发票总金额
         * IsAdvancePayment	是	string	是否预付发票 0、否 1、是
         * IsAdvancePaymentValue	是	string	是否预付发票
         * Memo	是	string	备注
         * Reviewer	是	string	进项税管理员(发票最终核准人)
         * ReviewerSid	是	string	进项税管理员sid(发票最终核准人sid)
         * ReviewTime	是	date	审核时间
         */
        data.put("Company_Sid", supplier.getThirdSourceId());
        // Contract money is the main contract amount plus the supplement amount from the bill.
        // Amounts go through safeAdd and toPlainString, so 1E+3 is written as 1000.
        data.put("MeContract_Money", ComputeUtil.safeAdd(entity.getMainContMny(), entity.getChildContMny()).toPlainString());
        data.put("MeOrderMoney", ComputeUtil.safeAdd(entity.getOrderMny(), BigDecimal.ZERO).toPlainString());
        data.put("BillTitle", entity.getInvoiceHeader());
        data.put("IsDK", entity.getTaxCreateState().toString());
        // taxCreateState 1 gives the text 是 and any other value gives 否; IsDK carries the raw
        // value as a string.
        data.put("IsDKValue", Integer.valueOf("1").equals(entity.getTaxCreateState()) ? "是" : "否");
        // The invoice category code is turned into its label through the PlanConstant.INVOICE_TYPE
        // map.
        data.put("BillType", PlanConstant.INVOICE_TYPE.get(entity.getInvoiceCty()));
        data.put("TaxType", entity.getTaxCtyName());
        data.put("TaxRate", ComputeUtil.safeAdd(entity.getInvoiceRate(), BigDecimal.ZERO).toPlainString());
        data.put("NoTaxAmount", ComputeUtil.safeAdd(entity.getTotalMny(), BigDecimal.ZERO).toPlainString());
        data.put("TaxAmount", ComputeUtil.safeAdd(entity.getTotalTax(), BigDecimal.ZERO).toPlainString());
        data.put("BillMoney", ComputeUtil.safeAdd(entity.getTotalTaxMny(), BigDecimal.ZERO).toPlainString());
        data.put("IsAdvancePayment", entity.getPreState());
        data.put("IsAdvancePaymentValue", Integer.valueOf(1).equals(entity.getPreState()) ? "是" : "否");
        data.put("Memo", entity.getMemo());
        data.put("Ma_id", entity.getBillCode());
        data.put("Register_Name", entity.getOperateName());
        data.put("SYS_Created", sdf.format(entity.getCreateTime()));
        data.put("ApprHuman", emp.getName());
        data.put("ApprHuman_sid", emp.getSourceId());
        data.put("CON_EMP_NUM", emp.getCode());
        // The approval date is the bill's last update time, or now when there is none.
        data.put("ApprDate", sdf.format(null != entity.getUpdateTime() ? entity.getUpdateTime() : new Date()));
        data.put("Position_Name", emp.getPostName());
        data.put("Division_Name", emp.getDeptName());
        data.put("Org_Name", emp.getOrgName());
        // The local bill id is sent so the ERP record can be traced back to this bill.
        data.put("YQL_SID", entity.getId());
        data.put("SubContractInfo_Sid", contract.getSourceContractId());
        data.put("Project_Id", project.getCode());
        data.put("Project_Name", project.getName());
        data.put("Account_Project_Sid", project.getSourceId());
        data.put("Company_Name", contract.getSupplierName());
        if(null != finalEmp){
            //最终核准人
            data.put("Reviewer", finalEmp.getName());
            data.put("ReviewerSid", finalEmp.getSourceId());
        }
        // The review time is the effective date, or now when there is none.
        data.put("ReviewTime", sdf.format(null != entity.getEffectiveDate() ? entity.getEffectiveDate() : new Date()));

        //明细
        /**
         * InvoiceDM	是	string	发票代码
         * InvoiceHM	是	string	发票号码
         * ModelNorm	是	string	规格型号
         * MeteringUnit	是	string	计量单位
         * KPDate	是	String	开票日期
         * GoodsName	是	string	商品名称
         * InvoiceTT	是	string	发票抬头
         * InvoiceType	是	string	发票类型
         * InvoiceTypeValue	是	string	发票类型文本
         * Quantity	是	string	数量
         * Price	是	string	单价
         * TaxRate	是	string	明细税率
         * Money	是	string	明细金额
         * TaxMoney	是	string	明细税额
         * MoneyTax	是	string	明细价税合计
         * YQL_SID	是	string	明细id
         */
        JSONArray detailList = new JSONArray();
        data.put("MEBill_SubCList", detailList);
        JSONObject detailJson = null;

        ErpInvoiceEntity invoice = null;
        // Each detail must match both its ERP invoice detail row and its invoice; a missing match
        // stops the push and names the ids.
        for(MatInvoiceDetailEntity detail : entity.getDetailList()){
            detailJson = new JSONObject();
            tmpDetail = invoiceDetailMap.get(detail.getInvoiceDetailId());
            if(null == tmpDetail){
                throw new BusinessException("推送采购发票["+"id-"+detail.getMainId()+"]失败，没有匹配的发票详情id-"+detail.getInvoiceDetailId()+"信息");
            }
            invoice = invoiceMap.get(detail.getInvoiceId());
            if(null == invoice){
                throw new BusinessException("推送采购发票登记["+"id-"+detail.getMainId()+"]失败，没有匹配的发票id-"+detail.getInvoiceId()+"信息");
            }

            detailJson.put("InvoiceDM", invoice.getCode());
            detailJson.put("InvoiceHM", invoice.getNumber());
            // Invoice date is formatted to seconds, or sent as an empty string when missing.
            detailJson.put("KPDate", null != invoice.getInvoiceDate() ? sdf.format(invoice.getInvoiceDate()) : "");
            detailJson.put("InvoiceTT", invoice.getInvoiceTitle());

            detailJson.put("GoodsName", tmpDetail.getDetailName());
            detailJson.put("InvoiceType", invoice.getTypeCode());
            detailJson.put("InvoiceTypeValue", invoice.getTypeName());

            detailJson.put("ModelNorm", tmpDetail.getDetailSpec());
            detailJson.put("MeteringUnit", tmpDetail.getDetailUnitName());
            detailJson.put("Quantity", ComputeUtil.safeAdd(tmpDetail.getDetailNum(), BigDecimal.ZERO).toPlainString());
            // Price is detail amount divided by quantity, the same figure saveSyncBill stored on
            // the detail.
            detailJson.put("Price", ComputeUtil.safeDiv(tmpDetail.getDetailMny(), tmpDetail.getDetailNum()).toPlainString());
            detailJson.put("TaxRate", ComputeUtil.safeAdd(tmpDetail.getDetailRate(), BigDecimal.ZERO).toPlainString());
            detailJson.put("Money", ComputeUtil.safeAdd(tmpDetail.getDetailMny(), BigDecimal.ZERO).toPlainString());
            detailJson.put("TaxMoney", ComputeUtil.safeAdd(tmpDetail.getDetailTax(), BigDecimal.ZERO).toPlainString());
            detailJson.put("MoneyTax", ComputeUtil.safeAdd(tmpDetail.getInvoiceMny(), BigDecimal.ZERO).toPlainString());

            detailJson.put("PS_InvoiceInfo_FK", tmpDetail.getInvoiceSid());
            detailJson.put("YQL_SID", detail.getId());

            detailList.add(detailJson);
        }

        /**
         * Attach_Name	是	string	附件名称
         * Attach_Extension	是	string	附件后缀
         * AttachBase64	是	string	附件地址
         */
        JSONArray attaches = new JSONArray();
        data.put("ArchivesInforList", attaches);
        JSONObject tmpFileJson = null;
        AttachmentVO tmpAttach = null;
        if(CollectionUtils.isNotEmpty(entity.getFileList())) {
            // Attachments are looked up by the file entity ids, which saveSyncBill assigned before
            // transferring each file.
            List<Long> sourceIds = entity.getFileList().stream().map(BaseEntity::getId).collect(Collectors.toList());
            JSONObject params = new JSONObject();
            params.put("sourceIds", sourceIds);
            CommonResponse<List<AttachmentVO>> attachResp = attachmentApi.queryAllBySourceIdList(params);
            // A failed lookup is only logged, and the payload is sent without main attachments.
            if(!attachResp.isSuccess()){
                logger.error("根据sourceId列表-{}查询对应附件信息失败，", JSONObject.toJSONString(sourceIds), JSONObject.toJSONString(attachResp, SerializerFeature.PrettyFormat));
            }else {
                //查询附件信息
                Map<Long, AttachmentVO> attachMap = new HashMap<>();
                if(CollectionUtils.isNotEmpty(attachResp.getData())){
                    attachMap.putAll(attachResp.getData().stream().collect(Collectors.toMap(item -> item.getSourceId(), item -> item)));
                }
                for (MatInvoiceFileEntity tmpFile : entity.getFileList()) {
                    //附件
                    if(null == tmpFile.getFileId()){
                        continue;
                    }
                    tmpAttach = attachMap.get(tmpFile.getId());
                    if(null == tmpAttach){
                        logger.error("推送采购发票失败，没有匹配的应发票附件详情sourceId-{}信息", tmpFile.getId());
                        throw new BusinessException("推送采购发票失败，没有匹配的应发票附件详情信息");
                    }
                    tmpFileJson = new JSONObject();
                    // A blank local name takes the stored file name. Otherwise the stored file's
                    // extension is added to a local name with no dot, e.g. "bill" with stored
                    // "scan.pdf" gives "bill.pdf".
                    tmpFileJson.put("Attach_Name", StringUtils.isBlank(tmpFile.getFileName()) ? tmpAttach.getFileName() : tmpFile.getFileName() + (tmpFile.getFileName().indexOf(".") < 0 && tmpAttach.getFileName().lastIndexOf(".") >= 0 ? tmpAttach.getFileName().substring(tmpAttach.getFileName().lastIndexOf(".")) : ""));
                    tmpFileJson.put("Attach_Type", StringUtils.substringAfterLast(tmpAttach.getFileName(), "."));
                    // The extension includes the dot (".pdf"), while Attach_Type is the text after
                    // it ("pdf").
                    tmpFileJson.put("Attach_Extension", tmpAttach.getFileName().lastIndexOf(".") < 0 ? "" : tmpAttach.getFileName().substring(tmpAttach.getFileName().lastIndexOf(".")));
                    // Despite its key, this field holds a preview URL built from the host and the
                    // stored file path, not encoded content.
                    tmpFileJson.put("AttachBase64", BASE_HOST + "filepreview/" + tmpAttach.getFilePath());
                    tmpFileJson.put("YQL_SID", tmpFile.getId());
                    tmpFileJson.put("Is_Add_Del", 1);
                    try{
                        // A second pass adds the extension when the name does not already end with
                        // it, ignoring case, e.g. "bill.v2" becomes "bill.v2.pdf".
                        if(StringUtils.isNotBlank(tmpFileJson.getString("Attach_Name"))
                                && StringUtils.isNotBlank(tmpFileJson.getString("Attach_Extension"))
                                && !tmpFileJson.getString("Attach_Name").toLowerCase().endsWith(tmpFileJson.getString("Attach_Extension").toLowerCase())){
                            tmpFileJson.put("Attach_Name", tmpFileJson.getString("Attach_Name") + tmpFileJson.getString("Attach_Extension"));
                        }
                    }catch (Exception e){
                        logger.error("采购发票附件id-{}处理后缀名称异常:", tmpFile.getId(), e);
                    }
                    attaches.add(tmpFileJson);
                }
            }
        }
        //发票识别辅助查验单
        if(CollectionUtils.isNotEmpty(entity.getOcrList())) {
            List<Long> sourceIds = entity.getOcrList().stream().map(BaseEntity::getId).collect(Collectors.toList());
            JSONObject params = new JSONObject();
            params.put("sourceIds", sourceIds);
            CommonResponse<List<AttachmentVO>> attachResp = attachmentApi.queryAllBySourceIdList(params);
            if(!attachResp.isSuccess()){
                logger.error("根据sourceId列表-{}查询对应附件信息失败，", JSONObject.toJSONString(sourceIds), JSONObject.toJSONString(attachResp, SerializerFeature.PrettyFormat));
            }else {
                //查询附件信息
                Map<Long, AttachmentVO> attachMap = new HashMap<>();
                if(CollectionUtils.isNotEmpty(attachResp.getData())){
                    attachMap.putAll(attachResp.getData().stream().collect(Collectors.toMap(item -> item.getSourceId(), item -> item)));
                }
                for (MatInvoiceOcrEntity tmpFile : entity.getOcrList()) {
                    //附件
                    if(null == tmpFile.getFileId()){
                        continue;
                    }
                    tmpAttach = attachMap.get(tmpFile.getId());
                    if(null == tmpAttach){
                        logger.error("推送采购发票登记失败，没有匹配的应发票附件详情sourceId-{}信息", tmpFile.getId());
                        throw new BusinessException("推送采购发票登记失败，没有匹配的应发票附件详情信息");
                    }
                    tmpFileJson = new JSONObject();
                    // Same naming as the main attachments, with the blank test reversed: a
                    // non-blank local name is used, plus the stored extension when it lacks a dot.
                    tmpFileJson.put("Attach_Name", StringUtils.isNotBlank(tmpFile.getFileName()) ? tmpFile.getFileName() + (tmpFile.getFileName().indexOf(".") < 0 && tmpAttach.getFileName().lastIndexOf(".") >= 0 ? tmpAttach.getFileName().substring(tmpAttach.getFileName().lastIndexOf(".")) : "") : tmpAttach.getFileName());
                    tmpFileJson.put("Attach_Extension", tmpAttach.getFileName().lastIndexOf(".") < 0 ? "" : tmpAttach.getFileName().substring(tmpAttach.getFileName().lastIndexOf(".")));
                    tmpFileJson.put("Attach_Type", StringUtils.substringAfterLast(tmpAttach.getFileName(), "."));
                    tmpFileJson.put("AttachBase64", BASE_HOST + "filepreview/" + tmpAttach.getFilePath());
                    tmpFileJson.put("YQL_SID", tmpFile.getId());
                    tmpFileJson.put("Is_Add_Del", 1);
                    try{
                        if(StringUtils.isNotBlank(tmpFileJson.getString("Attach_Name"))
                                && StringUtils.isNotBlank(tmpFileJson.getString("Attach_Extension"))
                                && !tmpFileJson.getString("Attach_Name").toLowerCase().endsWith(tmpFileJson.getString("Attach_Extension").toLowerCase())){
                            tmpFileJson.put("Attach_Name", tmpFileJson.getString("Attach_Name") + tmpFileJson.getString("Attach_Extension"));
                        }
                    }catch (Exception e){
                        logger.error("采购发票附件id-{}处理后缀名称异常:", tmpFile.getId(), e);
                    }
                    attaches.add(tmpFileJson);
                }
            }
        }
        // The array holds the single bill object, which pushToErp serializes as the request body.
        return resp;
    }
}
