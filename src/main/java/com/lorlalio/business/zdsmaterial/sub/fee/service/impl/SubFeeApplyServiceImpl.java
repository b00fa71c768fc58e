/*
 * Exchanges subcontract fee applications between this system and linked supplier-side systems, and
 * checks them against their contracts. pushBillToSupCenter sends a bill and its attachments to a
 * supplier's system. saveSyncBill receives such a bill, validates it, stores it as an unsubmitted
 * record with a newly generated code, and notifies the auditor. updateApplyType sends a state
 * change, with the signer and an optional signature file, back to the system that pushed the bill,
 * and updateBillSupSignSyncInfo receives that state change. Writes that touch one bill run between
 * BillLockUtil getLock and releaseLock, keyed by BILL_TYPE and the bill id, and the release always
 * happens in a finally block. The validation methods cap cumulative money and per-item quantities
 * at contract limits, and can fill in zero rows for contract items that were not requested.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;
import com.lorlalio.business.zdsmaterial.erp.bean.SubContractDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.SubContractEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IMessageInfoService;
import com.lorlalio.business.zdsmaterial.erp.service.ISubContractDetailService;
import com.lorlalio.business.zdsmaterial.erp.service.ISubContractService;
import com.lorlalio.business.zdsmaterial.erp.vo.SubContractDetailVO;
import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubFeeApplyDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubFeeApplyEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.mapper.SubFeeApplyMapper;
import com.lorlalio.business.zdsmaterial.sub.fee.service.ISubFeeApplyDetailService;
import com.lorlalio.business.zdsmaterial.sub.fee.service.ISubFeeApplyService;
import com.lorlalio.business.zdsmaterial.sub.fee.vo.SubFeeApplyDetailVO;
import com.lorlalio.business.zdsmaterial.sub.fee.vo.SubFeeApplyVO;
import com.lorlalio.business.zdsmaterial.util.BillLockUtil;
import com.lorlalio.business.zdsmaterial.util.CommonUtils;
import com.lorlalio.business.zdsmaterial.util.DateUtil;
import com.lorlalio.business.zdsmaterial.util.MsgSendUtil;
import com.lorlalio.business.zdssupplier.sub.api.ISubLinkerApi;
import com.lorlalio.business.zdssupplier.sub.api.ISubSupplierApi;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import feign.Response;

import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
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
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Registered under the bean name "subFeeApplyService". The BaseServiceImpl parent supplies
 * queryList, selectById, saveOrUpdate, list, listByIds and update, which this class uses for its
 * own table.
 */
@Service("subFeeApplyService")
public class SubFeeApplyServiceImpl extends BaseServiceImpl<SubFeeApplyMapper, SubFeeApplyEntity> implements ISubFeeApplyService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * BILL_TYPE is the key for attachments (sourceType) and for bill locks, and it is also the
     * message type. SUP_BILL_CODE names the bill-code rule that billCodeApi uses for received
     * bills. BILL_NAME only appears in log text and in returned error messages.
     */
    private static final String BILL_TYPE = "EJCBT202403000001",SUP_BILL_CODE = "ZDS_SUP_SUB_FEE_APPLY", BILL_NAME = "分包费用申请";
    /**
     * Attachment source type used to pick out the signature file that is sent along when an
     * application is committed.
     */
    private static final String supSignFileSourceType = "signature";
    /**
     * Path on the peer system that receives pushed bills, and the counterpart of saveSyncBill in
     * this class.
     */
    private static final String PUSH_BILL_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/subFeeApply/saveSyncBill";
    /**
     * Path on the peer system that receives state write-backs, and the counterpart of
     * updateBillSupSignSyncInfo in this class.
     */
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/subFeeApply/supSignSync";

    /**
     * Prefixed directly onto front-end and file-preview paths with no separator added, so the
     * configured value must end with a slash.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private IProSupplierApi proSupplierApi;
    @Autowired
    private ISubSupplierApi subSupplierApi;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private ISubContractService contractService;
    @Autowired
    private ISubFeeApplyDetailService applyDetailService;
    @Autowired
    private ISubLinkerApi linkerApi;
    @Autowired
    private MsgSendUtil msgSendUtil;
    @Autowired
    private SubFeeApplyMapper mapper;
    @Autowired
    private IEmployeeApi employeeApi;
    @Autowired
    private ISubContractDetailService contractDetailService;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IProjectPoolApi projectPoolApi;
    @Autowired
    private IMessageInfoService messageInfoService;

    /***
     * 推送单据到供方中心
     * @param entity
     */
    @Override
    public Long pushBillToSupCenter(SubFeeApplyEntity entity) {
        // Stays null when the transport call fails. That branch only logs, so the caller gets null
        // instead of an exception in that case.
        Long sourceId = null;
        try {
            // Holds the per-bill lock for the whole push. The finally block releases it on
            // success, on a thrown error and on the null-result path.
            BillLockUtil.getLock(BILL_TYPE, entity.getId());
            Map<String, String> paramMap = new HashMap<>();
            // 推送数据
            SubFeeApplyVO vo = BeanMapper.map(entity, SubFeeApplyVO.class);
            // transData carries the whole bill as JSON. saveSyncBill on the receiving side parses
            // it back into SubFeeApplyVO.
            paramMap.put("transData", JSONObject.toJSONString(vo));

            // 推送文件
            paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(new HashMap<>()));
            // Fetches every attachment of this bill under BILL_TYPE with no source-type filter.
            // The empty mapping set just above keeps the key present even if this query fails.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), BILL_TYPE, null, null);
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            if (fileResp.isSuccess()) {
                List<AttachmentVO> fileList = fileResp.getData();
                Map<String, String> fileSourceTypeMap = new HashMap<>();
                List<Long> fileIds = new ArrayList<>();
                for (AttachmentVO attach : fileList) {
                    // Keyed by file name, so two attachments with the same name leave only the
                    // last source type in the mapping.
                    fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
                    fileIds.add(attach.getId());
                }
                paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
                if (CollectionUtils.isNotEmpty(fileList)) {
                    // Each downloaded stream is wrapped in a map with a single entry, because the
                    // push service takes a map of maps keyed by file key.
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    fileMap.keySet().stream().forEach(fileKey -> {
                        Map<String, InputStream> file = new HashMap<>(1);
                        file.put(fileKey, fileMap.get(fileKey));
                        files.put(fileKey, file);
                    });
                }
            } else {
                logger.error("获取单据id-{}对应附件信息失败, {}", entity.getId(), fileResp.getMsg());
            }
            logger.info("向供方-{}推送单据参数-{}", entity.getSupplierId(), JSONObject.toJSONString(paramMap));
            // The supplier id, as a string, picks the linked system to call. The reply data is the
            // peer's raw response body.
            CommonResponse<String> syncResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, String.valueOf(entity.getSupplierId()), files);
            if (syncResp.isSuccess()) {
                // The peer's body is itself a CommonResponse in JSON. A successful reply carries
                // the peer's new bill id as text and is parsed into a Long below; a non-numeric
                // value throws and ends up in the catch.
                CommonResponse<String> resp = JSONObject.parseObject(syncResp.getData(), CommonResponse.class);
                if (!resp.isSuccess()){
                    logger.error("供方id-{}处理推送单据id-{}失败, {}", entity.getSupplierId(), entity.getId(), resp.getMsg());
                    // Thrown inside the try, so the catch below logs it again and rethrows a new
                    // BusinessException with the same message.
                    throw new BusinessException(resp.getMsg());
                }
                // 匹配供方单据信息，保存单据关联端单据id
                sourceId = Long.valueOf(resp.getData());
            } else {
                logger.error("发送请求推送单据id-{}给供方id-{}失败, {}", entity.getId(),entity.getSupplierId(),syncResp.getMsg());
            }
        } catch (Exception e) {
            logger.error("推送单据id-{}给供方id-{} 异常，", entity.getId(), entity.getSupplierId(), e);
            // Every failure in the push, including JSON or number parsing errors, reaches the
            // caller as a BusinessException that carries the original message.
            throw new BusinessException(e.getMessage());
        } finally {
            BillLockUtil.releaseLock(BILL_TYPE, entity.getId());
        }
        return sourceId;
    }

    /**
     * 接收保存单据
     * @param request
     */
    @Override
    public Long saveSyncBill(HttpServletRequest request) {
        // Receives a bill pushed by a peer system. It checks for duplicates, validates the bill,
        // maps it into a local entity with a new code and uncommitted state, saves attachments,
        // then sends a to-do and an email. Any validation failure throws before anything is saved.
        logger.info("进入保存接口>>>>>>>>>>>>>>>>>>>>>>>>");
        // The authority header is passed on to FileUtil.handleReqFile when the uploaded
        // attachments are stored.
        String authority = request.getHeader("authority");
        // 获取单据数据
        String transData = request.getParameter("transData");
        // Maps each uploaded file name to its attachment source type. It is built by the sender in
        // the same way as in pushBillToSupCenter.
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到数据transData：{}，nameSourceTypeMapping：{}", transData, nameSourceTypeMapping);
        SubFeeApplyVO vo = JSONObject.parseObject(transData, SubFeeApplyVO.class);
        // The incoming id becomes sourceId below, so a payload without one is rejected outright.
        if (vo == null || vo.getId() == null){
            throw new BusinessException("单据信息为空！");
        }
        // 同一个sourceId单据信息是否已存在，存在就记录日志
        QueryParam param = new QueryParam();
        // Looks for earlier copies of the same source bill whose billState is not 1 or 3 and whose
        // apply type is not the back type.
        param.getParams().put("sourceId", new Parameter("eq", vo.getId()));
        param.getParams().put("billState", new Parameter("not_in", "1,3"));
        param.getParams().put("applyType", new Parameter("ne", PlanConstant.APPLY_TYPE_BACK + ""));
        List<SubFeeApplyEntity> list = this.queryList(param);
        // A match is only logged. It does not stop the save, so the same source bill can be stored
        // more than once.
        if (CollectionUtils.isNotEmpty(list)){
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(list));
        }
        // 检查申请单是否存在，存在提示原申请单单据编号，不允许发起下一次申请
        this.validateApplying(vo);
        // 校验明细累计申请量不超出合同量，并补全未申请的合同明细
        this.validateDetailSumApplyMny(vo, true);

        // validateApplying and validateDetailSumApplyMny(vo, true) have already run at this point.
        // The VO's detail list therefore also holds zero rows for contract items that were not
        // requested, sorted by source type, contract id and sort id, and the mapping carries all
        // of them into the entity.
        SubFeeApplyEntity saveEntity = BeanMapper.map(vo, SubFeeApplyEntity.class);
        // 供方单据编码
        saveEntity.setSupBillCode(saveEntity.getBillCode());
        // 来源单据id
        saveEntity.setSourceId(saveEntity.getId());
        // 单据状态
        saveEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        // 申请类型
        saveEntity.setApplyType(PlanConstant.APPLY_TYPE_UN_PROJECT + "");
        // 本次申请审核金额
        saveEntity.setApproveMny(saveEntity.getApplyMny());
        // The bill's creator is resolved from auditWorkerId. A failed lookup and an empty result
        // both abort the save with the same message.
        EmployeeVO craetor = null;
        if (null != saveEntity.getAuditWorkerId()){
            CommonResponse<EmployeeVO> creatorResp = employeeApi.getById(saveEntity.getAuditWorkerId());
            if (!creatorResp.isSuccess()) {
                logger.error("查询分包费用申请人-{}信息失败,{}", saveEntity.getAuditWorkerId(),  JSONObject.toJSONString(creatorResp, SerializerFeature.PrettyFormat));
                throw new BusinessException("操作失败,查询费用审核人信息失败!");
            }
            if (null == creatorResp.getData()){
                logger.error("查询分包费用申请人-{}信息为空,{}", saveEntity.getAuditWorkerId(),  JSONObject.toJSONString(creatorResp, SerializerFeature.PrettyFormat));
                throw new BusinessException("操作失败,查询费用审核人信息失败!");
            }
            craetor = creatorResp.getData();
        }
        // 单据创建信息
        CommonUtils.clearInvalidData(saveEntity);
        // The bill and each detail row are stamped with the code of the employee resolved above.
        saveEntity.setCreateUserId(craetor.getId());
        saveEntity.setCreateUserCode(craetor.getCode());

        // 设置子表基础信息
        for (SubFeeApplyDetailEntity detail : saveEntity.getDetailList()){
            // 子表单据来源id
            detail.setSourceId(detail.getApplyId());
            // Each row keeps the peer's ids as its source ids: the peer's applyId as sourceId and
            // the peer's row id as sourceDetailId.
            detail.setSourceDetailId(detail.getId());
            CommonUtils.clearInvalidData(detail);
            detail.setCreateUserCode(craetor.getCode());
        }
        // Builds a new local code from the SUP_BILL_CODE rule for the current tenant, using the
        // entity as context. It replaces the peer's code, which was copied into supBillCode
        // earlier; if generation fails the whole save is aborted.
        BillCodeParam billCodeParam = BillCodeParam.build(SUP_BILL_CODE, InvocationInfoProxy.getTenantid(), BeanMapper.map(saveEntity, SubFeeApplyVO.class));
        CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
        if (billCode.isSuccess()){
            saveEntity.setBillCode(billCode.getData());
        } else {
            throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
        }
        // 设置端系统编码
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        // A failure is only logged, and systemId is set to whatever data the response holds.
        if (!ejcCloudSystemCode.isSuccess()){
            logger.error("推送单据-{}失败，获取当前系统编码失败,{}", saveEntity.getSourceId(), ejcCloudSystemCode.getMsg());
        }
        saveEntity.setSystemId(ejcCloudSystemCode.getData());

        // 获取附件信息
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest)request, mp, BILL_TYPE, authority, null);
        List<Long> attchIdsList = new ArrayList<>();
        // Flattens the attachment ids, grouped by source type, into one list. Null or empty groups
        // are skipped.
        for (List<Long> attachIds : attachIdsMap.values()){
            if (CollectionUtils.isNotEmpty(attachIds)){
                attchIdsList.addAll(attachIds);
            }
        }
        saveEntity.setAttachIds(attchIdsList);

        // 信息保存
        this.saveOrUpdate(saveEntity, false);

        // 消息
        StringBuilder content = new StringBuilder();
        // To-do text shows the bill code, project, contract and supplier, and asks the recipient
        // to review the quantities.
        content.append("【").append(saveEntity.getBillCode()).append("】，【")
                .append(saveEntity.getProjectName()).append("】，【")
                .append(saveEntity.getContractName()).append("】，【")
                .append(saveEntity.getSupplierName())
                .append("】提交了工程量审核，请您审核！");
        // 点击消息跳转的链接
        String url = baseHost + "ejc-zdsmaterial-frontend/#/subCostApply/supplierCard?id=" + saveEntity.getId().toString();
        // Opens a pending to-do ("待办", state "0") for the audit worker, with a link to the
        // supplier card of the saved bill. The same user id is given as both recipient and sender.
        messageInfoService.sendTodo(Arrays.asList(saveEntity.getAuditWorkerId().toString()),
                saveEntity.getId().toString(),
                BILL_TYPE, content.toString(), saveEntity.getAuditWorkerId().toString(),
                url, null, "待办", "0", "工程量审核", "工程量审核", null);
        // 发邮件
        this.sendEmail(saveEntity);
        logger.info("保存接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        // Returns the id of the saved local record.
        return saveEntity.getId();
    }

    /**
     * Emails the user in compileId about the new application. It does nothing when compileId is
     * null.
     */
    private void sendEmail(SubFeeApplyEntity entity){
        if (null == entity.getCompileId()){ return; }
        // 邮件内容
        StringBuilder content = new StringBuilder();
        content.append("【"+entity.getBillCode()+"】，【"+entity.getProjectName() + "】，【");
        content.append(entity.getContractName() + "】，【" + entity.getSupplierName() + "】提交了费用申请，请您审核！");
        // 邮件主题
        StringBuilder subject = new StringBuilder();
        // The subject carries the bill code and the current time formatted by
        // DateUtil.formatSeconds.
        subject.append("【工程量审核】，【"+ entity.getBillCode() +"】，【" + DateUtil.formatSeconds(new Date()) + "】需要您审核！");

        // Relative front-end link that carries the bill id, the recipient as userid, and the
        // tenant id.
        String pcUrl = "ejc-zdsmaterial-frontend/#/subCostApply?id="+entity.getId() + "&userid=" + entity.getCompileId() + "&tenantId=" + entity.getTenantId();
        msgSendUtil.sendEmail(new String[]{String.valueOf(entity.getCompileId())}, "工程量审核", subject.toString(), content.toString(), null, pcUrl);
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // Receives a state write-back built by updateApplyType on the peer. It returns null on
        // success and an error text otherwise, and never throws for a failed save.
        String authority = request.getHeader("authority");
        logger.info("接收到数据parameters：{}", JSONObject.toJSONString(request.getParameterMap()));
        // 获取上游单据id， 和 上游分包费用申请人信息
        String billId = request.getParameter("billId");
        String supOperatorName = request.getParameter("supOperatorName");
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        String applyType = request.getParameter("applyType");
        // supOperateTime arrives as epoch milliseconds. A missing or non-numeric value throws
        // here, before any lock is taken.
        Date supOperateTime = new Date(Long.parseLong(request.getParameter("supOperateTime")));

        // 获取文件信息
        // 文件类型映射
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);

        // The write-back fields are set on the loaded entity before the lock is taken, but they
        // are only saved inside it.
        SubFeeApplyEntity entity = this.selectById(billId);
        // 填写供方回写信息
        entity.setSupOperateTime(supOperateTime);
        entity.setSupOperatorName(supOperatorName);
        entity.setSupOperatorPhone(supOperatorPhone);
        entity.setSupOperatorUserCode(supOperatorUserCode);
        entity.setApplyType(applyType);

        // 加锁保存数据
        if (!BillLockUtil.getLock(BILL_TYPE, entity.getId())) {
            return "单据信息处理中，请勿重复操作！";
        }
        try{
            // 获取附件信息
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest)request, mp, BILL_TYPE, authority, entity.getId().toString());
            List<Long> attchIdsList = new ArrayList<>();
            for (List<Long> attachIds : attachIdsMap.values()){
                if (CollectionUtils.isNotEmpty(attachIds)){
                    attchIdsList.addAll(attachIds);
                }
            }
            entity.setAttachIds(attchIdsList);
            // 信息保存
            this.saveOrUpdate(entity, false);
        } catch (Exception e){
            logger.error("单据id-{}更新状态回写异常，", entity.getId(), e);
            // A save failure is reported as a returned message, and the finally block still
            // releases the lock.
            return "单据更新状态回写失败！";
        } finally {
            BillLockUtil.releaseLock(BILL_TYPE, entity.getId());
        }
        return null;
    }

    /**
     * 更新上游单据类型状态
     * @param vo
     */
    @Override
    public String updateApplyType(SubFeeApplyVO vo)  {
        // Records the state change from the logged-in user: operator name, phone, code and the
        // current time. It sends the change to the peer and saves the bill locally only after the
        // peer confirms. Returns null on success, otherwise a message.
        UserContext user = sessionManager.getUserContext();
        logger.info("用户{}对单据id-{}进行更新状态操作！", user.getUserName(), vo.getId());
        SubFeeApplyEntity entity = this.selectById(vo.getId());
        entity.setSupOperateTime(new Date());
        entity.setSupOperatorPhone(user.getUserMobile());
        entity.setSupOperatorName(user.getUserName());
        entity.setSupOperatorUserCode(user.getUserCode());
        entity.setApplyType(vo.getApplyType());
        Long partyContactsId = null;
        // Integer.valueOf throws when applyType is null or not numeric. The back type reopens the
        // bill as uncommitted.
        if (PlanConstant.APPLY_TYPE_BACK.equals(Integer.valueOf(entity.getApplyType()))){
            // 状态为开立
            entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            // 查询当前甲供应商对接人userId
            if (null != entity.getPartyContactsId()){
                // For the back type, looks up the supplier contact's user id, which is sent to the
                // peer as partyContactsId. The value stays null when there is no contact or the
                // lookup fails.
                CommonResponse<LinkerVO> linker = linkerApi.getOneById(entity.getPartyContactsId());
                if (linker.isSuccess() && null != linker.getData()){
                    // 设置甲方供应商对接人回退消息提醒
                    partyContactsId = linker.getData().getSupUserId();
                }
            }

        }

        // Both the back type and the print type close the auditor's to-do as done ("已办").
        if (PlanConstant.APPLY_TYPE_BACK.equals(Integer.valueOf(entity.getApplyType())) ||
                PlanConstant.APPLY_TYPE_PRINT.equals(Integer.valueOf(entity.getApplyType()))){
            // 状态回退和打印发工程量审核消息提醒工程师
            StringBuilder content = new StringBuilder();
            content.append("【").append(entity.getBillCode()).append("】，【")
                    .append(entity.getProjectName()).append("】，【")
                    .append(entity.getContractName()).append("】，【")
                    .append(entity.getSupplierName())
                    .append("】提交了工程量审核，请您审核！");

            // 点击消息跳转的链接
            String url = baseHost + "ejc-zdsmaterial-frontend/#/subCostApply/supplierCard?id=" + entity.getId().toString();
            // Print gives ideaCode "1", shown as "审核同意" (approved); back gives "0", shown as
            // "审核驳回" (rejected).
            String ideaCode = PlanConstant.APPLY_TYPE_PRINT.equals(Integer.valueOf(entity.getApplyType())) ? "1" : "0";
             messageInfoService.sendTodo(Arrays.asList(entity.getAuditWorkerId().toString()), entity.getId().toString(),
                    BILL_TYPE, content.toString(), entity.getAuditWorkerId().toString(),
                    url, null, "已办", "1", "工程量审核", "审核" + ("1".equals(ideaCode) ? "同意" : "驳回"), ideaCode);
        }

        // 已签收：发送签收人信息和签字文件
        // 同步更新状态给端系统
        try {
            // 加锁保存数据
            BillLockUtil.getLock(BILL_TYPE, entity.getId());
            // 签字文件
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            // 附件类型映射
            Map<String, String> nameSourceTypeMapping = new HashMap<>();
            // Only a commit sends the signature file. Other types send an empty file map and an
            // empty name mapping.
            if (PlanConstant.APPLY_TYPE_COMMIT.equals(vo.getApplyType())){
                // 查询单据附件签字文件
                CommonResponse<List<AttachmentVO>> attachsResp = attachmentApi.queryListBySourceId(vo.getId(), BILL_TYPE, supSignFileSourceType, null);
                if (!attachsResp.isSuccess()) {
                    logger.error("查询id-{}单据类型-{}当前签字文件-{},信息失败， {}", vo.getId(), BILL_TYPE, supSignFileSourceType, attachsResp.getMsg());
                    return "查询签字文件信息失败!";
                }
                if (CollectionUtils.isEmpty(attachsResp.getData())){
                    logger.info("查询id-{}单据类型-{}当前签字文件-{}为空", vo.getId(), BILL_TYPE, supSignFileSourceType);
                    return "没找到匹配的签字文件";
                }
                // The list is known to be non-empty at this point, so the first signature file is
                // always found; any further ones are ignored.
                AttachmentVO supSignFile = attachsResp.getData().stream().findFirst().orElse(new AttachmentVO());
                // 下载工程量审核签字文件
                Response fileResp = attachmentApi.downloadFileById(supSignFile.getId());
                Map<String, InputStream> signFile = new HashMap<>();
                if (supSignFile.getId() != null){
                    signFile.put(supSignFile.getFileName(), fileResp.body().asInputStream());
                    files.put(supSignFile.getFileName(), signFile);
                    // 签字图片的物料类型
                    nameSourceTypeMapping.put(supSignFile.getFileName(), supSignFile.getSourceType());
                }
            }
            Map<String, String> params = new HashMap<>();
            params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
            // billId carries the peer's own bill id (sourceId), which updateBillSupSignSyncInfo on
            // the peer loads with selectById.
            params.put("billId", String.valueOf(entity.getSourceId()));
            params.put("supOperatorName", entity.getSupOperatorName());
            params.put("supOperatorPhone", entity.getSupOperatorPhone());
            params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
            // Sent as epoch milliseconds, which is the form updateBillSupSignSyncInfo parses back
            // into a Date.
            params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));
            params.put("applyType", entity.getApplyType());
            // Null unless the back type found a contact user id.
            params.put("partyContactsId", CommonUtils.createString(partyContactsId));
            logger.info("单据-{}id-{}更新状态，通知单据推送方systemId-{},参数-{}", BILL_NAME, entity.getId(), entity.getSystemId(), JSONObject.toJSONString(params));
            // 发送请求
            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(BILL_WITER_BACK_SERVER_URL, params, entity.getSupplierId().toString(), files);
            logger.error("单据-{}更新状态回写发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
            if (!backResp.isSuccess()) {
                logger.error("单据-{}id-{}更新状态回写发送请求失败，{}", BILL_NAME, entity.getId(), backResp.getMsg());
                return BILL_NAME + "更新状态回写发送请求失败";
            } else {
                // A permission refusal comes back as plain text rather than JSON, so it is checked
                // before parsing and returned to the caller as-is.
                if ("无权限访问该服务，请先联系管理员进行授权！".equals(backResp.getData())){
                    logger.error("发送请求URL-{}给系统-{}失败, {}", BILL_WITER_BACK_SERVER_URL, entity.getSystemId(), backResp.getData());
                    return backResp.getData();
                }
                // A successful transport can still carry a failed handling result in the body. In
                // that case the method returns before the local save, so the bill keeps its stored
                // state.
                CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
                if (!operateResp.isSuccess()){
                    logger.error("单据-{}id-{}更新状态回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                    return "更新状态回调处理失败";
                }
            }
            // 跟新申请类型
            this.saveOrUpdate(entity, false);
        } catch (Exception e) {
            logger.error("单据-{}id-{}更新状态异常，", BILL_NAME, entity.getId(), e);
            // The finally block releases the lock after this return as well.
            return "操作失败！";
        } finally {
            BillLockUtil.releaseLock(BILL_TYPE, entity.getId());
        }
        return null;
    }

    /**
     * 校验合同下申请中单据
     * @param vo
     * @return
     */
    @Override
    public Boolean validateApplying(SubFeeApplyVO vo) {
        // Blocks a new application when another bill for the same contract, other than the given
        // one, has an apply type outside 0, 4 and 6. It throws a BusinessException that lists
        // those bills' codes, joined by commas, and returns true otherwise.
        QueryParam param = new QueryParam();
        param.getParams().put("contractId", new Parameter("eq", vo.getContractId()));
        param.getParams().put("id", new Parameter("ne", vo.getId()));
        param.getParams().put("applyType", new Parameter("not_in", "0,4,6"));
        // 查询指定合同状态为【申请中】的单据
        List<SubFeeApplyEntity> list = this.queryList(param);
        if (CollectionUtils.isNotEmpty(list)){
            // A Set removes duplicate codes, so each code appears once in the message.
            Set<String> billCodes = list.stream().map(SubFeeApplyEntity::getBillCode).collect(Collectors.toSet());
            throw new BusinessException("该合同在PM系统中存在申请中分包费用单【" + StringUtils.join(billCodes, ",") + "】，不允许再次发起申请!");
        }
        return true;
    }

    /**
     * 判断本期累计申请金额 提交时如果本期累计申请大于合同金额 则阻止提交并提示
     * @param vo
     * @return
     */
    @Override
    public Boolean validateApplyMny(SubFeeApplyVO vo) {
        // Sums applyMny over this contract's bills in billState 1 or 3, with nulls handled by
        // safeAdd, then adds the new amount. Example: earlier 300 and 200 plus a new 150 gives
        // 650. That is rejected when the settled total is 600, and accepted when there is no
        // settled total but the main contract is 600 and the additional contract is 100 (limit
        // 700).
        QueryParam param = new QueryParam();
        param.getParams().put("contractId", new Parameter("eq", vo.getContractId()));
        param.getParams().put("billState", new Parameter("in", "1,3"));
        List<SubFeeApplyEntity> list = this.queryList(param);
        BigDecimal lastMny = BigDecimal.ZERO;
        if (CollectionUtils.isNotEmpty(list)){
            lastMny = list.stream().map(x -> x.getApplyMny()).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd);
        }
        BigDecimal sumMny = ComputeUtil.safeAdd(lastMny, vo.getApplyMny());
        // 累计结算金额比对
        if (ComputeUtil.isNotEmpty(vo.getSettleSumMoney())){
            if (ComputeUtil.isGreaterThan(sumMny, vo.getSettleSumMoney())){
                throw new BusinessException("截止本期累计申请金额大于累计结算金额，不允许发起申请!");
            }
        } else {
            // Used only when no cumulative settled amount is present: the limit becomes the main
            // contract money plus the additional contract money.
            BigDecimal contMny = ComputeUtil.safeAdd(vo.getContractMoney(), vo.getFuJiaMoney());
            // 没有累计结算金额的比对主合同+附加合同金额
            if (ComputeUtil.isGreaterThan(sumMny, contMny)){
                throw new BusinessException("截止本期累计申请金额大于主合同+附加合同金额，不允许发起申请!");
            }
        }
        return true;
    }

    /**
     * 校验明细累计申请量是否超出合同量
     * @param vo
     * @param fillConDetail 是否补全未申请的合同明细
     * @return
     */
    @Override
    public Boolean validateDetailSumApplyMny(SubFeeApplyVO vo, boolean fillConDetail) {
        // For each requested row, this checks that the item exists in the contract and that the
        // cumulative quantity stays within the contract quantity's sign and size. It then derives
        // the cumulative and approval fields. With fillConDetail set it also adds zero rows for
        // unrequested items and re-sorts the list; an empty detail list skips all of this.
        List<SubFeeApplyDetailVO> detailList = vo.getDetailList();
        // 合同明细，按明细编码索引
        List<SubContractDetailVO> conDetailList = contractDetailService.getBySubContractId(vo.getContractId());
        // Indexes the contract items by detail code. Collectors.toMap throws IllegalStateException
        // if two items share a code.
        Map<String, SubContractDetailVO> conDetailCodeMap = conDetailList.stream().collect(Collectors.toMap(SubContractDetailVO::getDetailCode, Function.identity()));
        SubFeeApplyDetailVO newsDetail = null;
        SubContractDetailVO tmpConDetail = null;
        if (CollectionUtils.isNotEmpty(detailList)){
            for (SubFeeApplyDetailVO detailVO : detailList){
                // 1. 校验申请子目是否存在于合同明细中
                tmpConDetail = conDetailCodeMap.get(detailVO.getInfoCode());
                // A row whose infoCode matches no contract item, main or additional, rejects the
                // whole application.
                if (null == tmpConDetail){
                    logger.error("合同id-{}下不存在编码为-｛｝的清单项", vo.getContractId(), detailVO.getInfoCode());
                    throw new BusinessException("当前合同（含附加）下不存在编码为" + detailVO.getInfoCode() + "的清单项，请确认后重新编制申请单");
                }

                // 申请量与合同量的数量关系应该是：累计量>=申请量>=0   或   0>申请量>=累计量
                // 2. 校验明细的累计申请数量是否大于合同量
                if (ComputeUtil.isGreaterOrEqual(detailVO.getContractNum(), BigDecimal.ZERO) &&
                        ComputeUtil.isGreaterThan(detailVO.getTotalOriginalNum(), detailVO.getContractNum())){
                    // Applies when the contract quantity is zero or more: the cumulative quantity
                    // may not exceed it. Example: contract 100 and cumulative 120 is rejected,
                    // while cumulative -10 passes this check.
                    throw new BusinessException("明细清单编码为[" + detailVO.getInfoCode() + "]的含本期累计申请量【" + detailVO.getTotalOriginalNum().toPlainString()
                            + "】大于合同量【合同量：" + detailVO.getContractNum().toPlainString() + "】，请重新填写含本期累计申请量!");
                }
                if (ComputeUtil.isGreaterThan(BigDecimal.ZERO, detailVO.getContractNum()) &&
                        ComputeUtil.isLessThan(detailVO.getTotalOriginalNum(), detailVO.getContractNum())){
                    // Applies when the contract quantity is negative: the cumulative quantity may
                    // not go below it. Example: contract -50 and cumulative -60 is rejected, while
                    // -30 passes.
                    throw new BusinessException("明细清单编码为[" + detailVO.getInfoCode() + "]的含本期累计申请量【" + detailVO.getTotalOriginalNum().toPlainString()
                            + "】小于合同量【合同量：" + detailVO.getContractNum().toPlainString() + "】，请重新填写含本期累计申请量!");
                }

                // 按合同明细补全来源类型、合同id和排序
                if (null == detailVO.getSourceType()){
                    // Missing source type, contract id and sort id default to the contract item's
                    // values or to 0. The sort below compares these keys and would fail on a null.
                    detailVO.setSourceType(null != tmpConDetail.getSourceType() ? tmpConDetail.getSourceType() : 0);
                }
                if (null == detailVO.getContractId()){
                    // Same defaulting for the contract id, with 0L when the contract item has
                    // none.
                    detailVO.setContractId(null != tmpConDetail.getContractId() ? tmpConDetail.getContractId() : 0L);
                }
                if (null == detailVO.getSortId()){
                    // Same defaulting for the sort position, with 0 when the contract item has
                    // none.
                    detailVO.setSortId(null != tmpConDetail.getSortId() ? tmpConDetail.getSortId() : 0);
                }

                // 累计申请数量
                detailVO.setSumNum(detailVO.getTotalOriginalNum());
                // 累计申请金额
                detailVO.setSumMny(ComputeUtil.safeMultiply(detailVO.getTotalOriginalNum(), detailVO.getComparePrice()));
                // 累计申请含税金额
                detailVO.setSumTaxMny(ComputeUtil.safeMultiply(detailVO.getTotalOriginalNum(), detailVO.getCompareTaxPrice()));
                // 本次申请审批数量
                detailVO.setApproveNum(detailVO.getNum());
                // 本次申请含税金额
                detailVO.setApproveTaxMny(detailVO.getTaxMny());
                // 本次申请不含税金额
                detailVO.setApproveMny(detailVO.getMny());

                // Removing the matched code leaves only unrequested contract items in the map, and
                // those are the ones filled in below.
                conDetailCodeMap.remove(detailVO.getInfoCode());
            }
             // 未申请的合同明细补充为申请量为0的明细
            if (fillConDetail){
                // Only reached through the two-argument call with true (saveSyncBill). The
                // one-argument overload passes false and leaves the list as sent.
                if (CollectionUtils.isNotEmpty(conDetailCodeMap.values())){
                    for (SubContractDetailVO conDetail : conDetailCodeMap.values()){
                        // Each new row starts from generateApplyDetail with all cumulative and
                        // previous fields at zero. The request and approval fields are then also
                        // zeroed.
                        newsDetail = this.generateApplyDetail(conDetail, vo, new SubFeeApplyDetailVO());
                        // 申请数量
                        newsDetail.setNum(BigDecimal.ZERO);
                        // 申请含税金额
                        newsDetail.setTaxMny(BigDecimal.ZERO);
                        // 申请金额
                        newsDetail.setMny(BigDecimal.ZERO);

                        // 审批数量
                        newsDetail.setApproveNum(BigDecimal.ZERO);
                        // 审批含税金额
                        newsDetail.setApproveTaxMny(BigDecimal.ZERO);
                        // 审批金额
                        newsDetail.setApproveMny(BigDecimal.ZERO);

                        // 排序字段
                        newsDetail.setSortId(null != conDetail.getSortId() ? conDetail.getSortId() : 0);
                        // Appends to the VO's own detail list, so that list must be modifiable.
                        // The sorted copy then replaces it on the VO.
                        detailList.add(newsDetail);
                    }
                }

                // 3. 重新对明细子担按主合同，附加合同，排序字段 排序
                vo.setDetailList(detailList.stream()
                        .sorted(Comparator.comparing(SubFeeApplyDetailVO::getSourceType)
                                .thenComparing(SubFeeApplyDetailVO::getContractId)
                                .thenComparing(SubFeeApplyDetailVO::getSortId))
                        .collect(Collectors.toList()));
            }
        }
        // Returns true whenever no check throws.
        return true;
    }

    /**
     * 查询合同下最近一张审核通过的申请单
     * @param contractId
     * @param sourceType
     * @return
     */
    @Override
    public SubFeeApplyVO getLastApplyInfo(Long contractId, Integer sourceType) {
        // Finds this contract's bills with the approve apply type and returns the one with the
        // latest sup_operate_time. It returns null when there are none.
        QueryWrapper<SubFeeApplyEntity> query = new QueryWrapper<>();
        query.eq("contract_id", contractId);
        query.eq("apply_type", PlanConstant.APPLY_TYPE_APPROVE.toString());
        // 来源类型为2时按来源类型过滤
        if (null != sourceType && 2 == sourceType){
            // The source type filter is applied only for the value 2. Any other value, or null,
            // searches every source type.
            query.eq("source_type", sourceType);
        }
        query.orderByDesc("sup_operate_time");
        List<SubFeeApplyEntity> list = this.list(query);
        if (CollectionUtils.isNotEmpty(list)){
            // The newest row is loaded again by id through selectById before being mapped to a VO.
            return BeanMapper.map(this.selectById(list.get(0).getId()), SubFeeApplyVO.class);
        } else {
            return null;
        }
    }

    /**
     * 审核人转签
     * @param changeParam
     * @return
     */
    @Override
    public String changeAminEmp(JSONObject changeParam) {
        // ids is turned back into JSON and parsed so that any list form becomes a List of Long.
        // adminId, adminName and startUserId describe the new auditor and the user making the
        // change.
        List<Long> billIds = JSONArray.parseArray(JSONObject.toJSONString(changeParam.get("ids")), Long.class);
        Long adminId = changeParam.getLong("adminId");
        Long startUserId = changeParam.getLong("startUserId");
        String adminName = changeParam.getString("adminName");
        List<SubFeeApplyEntity> billList = this.listByIds(billIds);
        if (CollectionUtils.isNotEmpty(billList)){
            for (SubFeeApplyEntity entity : billList){
                // 已办消息, 修改审核人
                StringBuilder content = new StringBuilder();
                // The same text is used to close the old to-do and to open the new one.
                content.append("【").append(entity.getBillCode()).append("】，【")
                        .append(entity.getProjectName()).append("】，【")
                        .append(entity.getContractName()).append("】，【")
                        .append(entity.getSupplierName())
                        .append("】提交了工程量审核，请您审核！");

                // 点击消息跳转的链接
                String url = baseHost + "ejc-zdsmaterial-frontend/#/subCostApply/supplierCard?id=" + entity.getId().toString();
                // Marks the current auditor's to-do as done. It has to run before auditWorkerId is
                // overwritten below, because it reads the old auditor from the entity.
                messageInfoService.sendTodo(Arrays.asList(entity.getAuditWorkerId().toString()), entity.getId().toString(),
                        BILL_TYPE, content.toString(), startUserId.toString(),
                        url, null, "已办", "1", "工程量审核转签", "工程量审核转签", "1");

                // 待办消息，增加审核人
                messageInfoService.sendTodo(Collections.singletonList(adminId.toString()), entity.getId().toString(),
                        BILL_TYPE, content.toString(), startUserId.toString(),
                        url, null, "待办", "0", "工程量审核转签", null, null);
                // The entity is changed only after both messages are sent. The batch save below
                // then writes every reassigned bill, with a batch size equal to the list size.
                entity.setAuditWorkerId(adminId);
                entity.setAuditWorkerName(adminName);
            }
            this.saveOrUpdateBatch(billList, billList.size(),false);
        }
        // Always returns null, including when no bill matches the ids.
        return null;
    }

    @Override
    public Boolean validateDetailSumApplyMny(SubFeeApplyVO vo) {
        // Validation only: unrequested contract items are not filled in and the list is not
        // re-sorted.
        return this.validateDetailSumApplyMny(vo, false);
    }

    /**
     * Copies a contract item into the given row and returns it. The row gets a new IdWorker id,
     * the application's id and contract id, zeroed previous and cumulative values, and rowState
     * "add". contractType is "主合同" (main contract) for source type 1, "附加合同" (additional contract)
     * for any other non-null type, and null when the type is missing.
     */
    private SubFeeApplyDetailVO generateApplyDetail(SubContractDetailVO conDetail, SubFeeApplyVO vo, SubFeeApplyDetailVO resp){
        //  上个申请单累计量，申请量，系统累计量
        resp.setSumNum(BigDecimal.ZERO);
        resp.setSumTaxMny(BigDecimal.ZERO);
        resp.setSumMny(BigDecimal.ZERO);
        resp.setLastNum(BigDecimal.ZERO);
        resp.setLastTaxMny(BigDecimal.ZERO);
        resp.setLastMny(BigDecimal.ZERO);
        resp.setLastTotalOriginalNum(BigDecimal.ZERO);
        resp.setLastTotalOriginalMny(BigDecimal.ZERO);
        resp.setTotalOriginalNum(BigDecimal.ZERO);
        resp.setTotalOriginalMny(BigDecimal.ZERO);
        // 生成分表雪花id
        resp.setId(IdWorker.getId());
        // 申请单id
        resp.setApplyId(vo.getId());
        // 来源类型 主合同=1 附加合同=2
        resp.setSourceType(null != conDetail.getSourceType() ? conDetail.getSourceType() : 0);
        // 合同id
        resp.setContractId(vo.getContractId());
        // 合同类型
        resp.setContractType(null != conDetail.getSourceType() ? (1 == conDetail.getSourceType() ? "主合同" : "附加合同") : null);
        // 合同明细信息id
        resp.setInfoId(conDetail.getId());
        // 合同明细信息编码
        resp.setInfoCode(conDetail.getDetailCode());
        // 项目内容(清单)
        resp.setProjectContent(conDetail.getProjectContent());
        // 规格型号
        resp.setPropertyValue(conDetail.getPropertyValue());
        // 单位
        resp.setUnitName(conDetail.getDetailUnitName());
        // 合同量(合同)
        resp.setContractNum(conDetail.getDetailNum());

        // 材料含税单价
        resp.setMaterialTaxPrice(conDetail.getMaterialTaxPrice());
        // 人工含税单价
        resp.setHumanTaxPrice(conDetail.getHumanTaxPrice());
        // 综合含税单价
        resp.setCompareTaxPrice(conDetail.getCompareTaxPrice());
        // 品牌id
        resp.setBrandId(conDetail.getBrandId());
        // 品牌名称
        resp.setBrandName(conDetail.getBrandName());
        // 上游合同id
        resp.setSourceContractId(conDetail.getSourceContractId());
        // 上游合同子目id
        resp.setSourceInfoId(conDetail.getSourceDetailId());
        // 成本编码名称
        resp.setCostCodingName(conDetail.getCostCodingName());
        // 成本编码id
        resp.setCostCodingId(conDetail.getCostCodingId());
        // 排序id
        resp.setSortId(null != conDetail.getSortId() ? conDetail.getSortId() : 0);
        // 行状态
        resp.setRowState("add");
        // Returns the same object that was passed in as resp.
        return resp;
    }

    /***
     * 1、校验变更单下本期累计申请数量是否被使用, 若编码下累计申请变更,  将同步最新累计审批数量
     * 2、验证失败则累计审核数量同步上张
     * 3、返回处理过的申请单数据
     * @param vo
     * @return
     */
    @Override
    public SubFeeApplyVO validateApplyNum(SubFeeApplyVO vo) {
        // Refreshes each row's previous cumulative values from the latest approved detail with the
        // same item code. A row whose lastNum differs is flagged "2", gets the newer last values
        // and a recomputed cumulative quantity and taxed amount; other rows stay flagged "1".
        List<SubFeeApplyDetailVO> detailList = vo.getDetailList();
        if (CollectionUtils.isNotEmpty(detailList)) {
            List<String> infoCodes = detailList.stream().map(SubFeeApplyDetailVO::getInfoCode).collect(Collectors.toList());
            // 获取上一张单据每种编码对应的明细
            Map<String, SubFeeApplyDetailVO> applyDetailMap = applyDetailService.getApproveDetail4Code(infoCodes, vo.getContractId(), vo.getId());
            for (SubFeeApplyDetailVO detailVO : detailList){
                // 累计变更标识，1未变更，2已变更
                detailVO.setLastFlag("1");
                // No approved detail for a code leaves the row unchanged and flagged "1".
                // ComputeUtil.equals decides whether lastNum has changed.
                SubFeeApplyDetailVO lastDateMap = applyDetailMap.get(detailVO.getInfoCode());
                if (null != lastDateMap && !ComputeUtil.equals(lastDateMap.getLastNum(),detailVO.getLastNum())){
                    detailVO.setLastFlag("2");
                    // 累计数量,累计金额,累计含税金额
                    detailVO.setLastNum(lastDateMap.getLastNum());
                    detailVO.setLastMny(lastDateMap.getLastMny());
                    detailVO.setLastTaxMny(lastDateMap.getLastTaxMny());

                    // 本期累计数量,累计含税金额
                    BigDecimal sumNum = ComputeUtil.safeAdd(lastDateMap.getLastNum(), detailVO.getNum());
                    // Example: an approved last quantity of 10 against 8 stored on the row, with
                    // num 5, gives sumNum 15. With a taxed price of 2 that makes sumTaxMny 30.
                    BigDecimal compareTaxPrice = detailVO.getCompareTaxPrice();
                    BigDecimal sumTaxMny = ComputeUtil.safeMultiply(sumNum, compareTaxPrice);
                    detailVO.setSumNum(sumNum);
                    detailVO.setSumTaxMny(sumTaxMny);
                }
            }
        }
        // Returns the same VO, with its detail rows changed in place.
        return vo;
    }

    /**
     * 更新明细清单累计申请数量，累计申请金额
     * @param subFeeApplyDetailList
     */
    @Override
    public void updDetailSumNum(List<SubFeeApplyDetailVO> subFeeApplyDetailList) {
        // Only rows flagged "2" by validateApplyNum are written back. An empty result still
        // reaches updateBatchById.
        subFeeApplyDetailList = subFeeApplyDetailList.stream().filter(item -> "2".equals(item.getLastFlag())).collect(Collectors.toList());
        applyDetailService.updateBatchById(BeanMapper.mapList(subFeeApplyDetailList, SubFeeApplyDetailEntity.class));
    }

    @Override
    public void updSumNum(SubFeeApplyEntity entity) {
        // querySumMny gives the contract's earlier applied total. The bill stores that total, with
        // null treated as 0, and the total including this bill. Example: earlier 500 and this 150
        // give 500 and 650.
        SubFeeApplyVO subFeeApplyVO = mapper.querySumMny(entity.getContractId());
        LambdaUpdateWrapper<SubFeeApplyEntity> updateWrapper = Wrappers.lambdaUpdate();
        updateWrapper.eq(SubFeeApplyEntity::getId, entity.getId())
                .set(SubFeeApplyEntity::getSumApplyMny, ComputeUtil.nullToZero(subFeeApplyVO.getSumApplyMny()))
                .set(SubFeeApplyEntity::getSumApplyMnyEndThis, ComputeUtil.safeAdd(subFeeApplyVO.getSumApplyMny(), entity.getApplyMny()));
        this.update(updateWrapper);
    }

    /**
     * Thin pass-throughs to the mapper's paging, yearly total and contract total queries.
     */
    @Override
    public int pageCount(Map<String, Object> queryParam) {
        return mapper.pageCount(queryParam);
    }

    @Override
    public List<JSONObject> pageList(Map<String, Object> queryParam) {
        return mapper.pageList(queryParam);
    }

    @Override
    public BigDecimal thisYearApplyMny(Long linkerId, String linkerSid, Long supplierId) {
        return mapper.thisYearApplyMny(linkerId, linkerSid, supplierId);
    }

    @Override
    public SubFeeApplyVO querySumMny(Long contractId) {
        return mapper.querySumMny(contractId);
    }

    @Override
    public String pushErp(SubFeeApplyEntity entity) {
        // Only logs start and end and returns the flag "0". No request is made in this method.
        logger.info("分包费用申请id-{}至ERP   start*********", entity.getId());
        Map<String,String> headers =  null;
        String pushErpFlag = "0";
        logger.info("分包费用申请id-{}至ERP   end*********", entity.getId());
        return pushErpFlag;
    }

    /**
     * Builds the payload for the ERP push as an array holding one object. It adds contract,
     * supplier, project, adjuster and auditor data, attachment links and one entry per detail row.
     * A failed adjuster or auditor lookup throws; a failed supplier or project lookup is only
     * logged.
     */
    private JSONArray transferToErpParam(SubFeeApplyEntity entity){
        JSONArray resp = new JSONArray();
        JSONObject data = new JSONObject();
        resp.add(data);

        SubContractEntity contractEntity = this.contractService.selectById(entity.getContractId());
        // 供应商Sid
        CommonResponse<SupplierVO> supplierResp = this.subSupplierApi.getOneById(entity.getSupplierId());
        // The supplier's external id (thirdSourceId) becomes Company_Sid.
        if (supplierResp.isSuccess() && null != supplierResp.getData()){
            SupplierVO supplierVO = supplierResp.getData();
            data.put("Company_Sid", supplierVO.getThirdSourceId());
        } else {
            logger.error("查询供应商id-{}信息失败，{}", JSONObject.toJSONString(supplierResp));
        }

        // 项目信息
        ProjectPoolSetVO projectPoolSetVO = null;
        // The project's external id (sourceId) becomes Account_Project_Sid.
        CommonResponse<ProjectPoolSetVO> prjResp = projectPoolApi.getById(entity.getProjectId());
        if (prjResp.isSuccess() && null != prjResp.getData()){
            projectPoolSetVO =prjResp.getData();
            data.put("Account_Project_Sid", projectPoolSetVO.getSourceId());
        } else {
            logger.error("查询项目id-{}信息失败，{}", JSONObject.toJSONString(entity.getProjectId()));
        }

        // 调整人信息
        String userCode = null == entity.getUpdateUserCode() ? entity.getCreateUserCode() : entity.getUpdateUserCode();
        // The adjuster is the last updater, or the creator when no update user is set, looked up
        // by employee code.
        CommonResponse<EmployeeVO> empResp = this.employeeApi.getByEmpmloyeeCode(userCode);
        if (!empResp.isSuccess()) {
            logger.error("推送分包费用申请失败，调整人code-{}信息失败，{}", userCode,  JSONObject.toJSONString(empResp, SerializerFeature.PrettyFormat));
            throw new BusinessException("推送分包费用申请失败，调整人code-" + userCode + "信息失败");
        }
        EmployeeVO emp = empResp.getData();

        if (null == emp){
            logger.error("推送分包费用申请失败，调整人code-{}为空", userCode);
            throw new BusinessException("推送分包费用申请失败，调整人code-" + userCode + "信息为空");
        }

        // 审批工程师
        CommonResponse<EmployeeVO> empEngineerResp = this.employeeApi.getById(entity.getAuditWorkerId());
        if (!empEngineerResp.isSuccess()) {
            logger.error("推送分包费用申请失败，审核工程师id-{}信息失败，{}", entity.getAuditWorkerId(),  JSONObject.toJSONString(empEngineerResp, SerializerFeature.PrettyFormat));
            throw new BusinessException("推送分包费用申请失败，审核工程师id-" + entity.getAuditWorkerId() + "信息失败");
        }
        EmployeeVO engineerEmp = empEngineerResp.getData();

        if (null == engineerEmp){
            logger.error("推送分包费用申请失败，审核工程师id-{}为空", entity.getAuditWorkerId());
            throw new BusinessException("推送分包费用申请失败，审核工程师id-" + entity.getAuditWorkerId() + "信息为空");
        }

        // A new SimpleDateFormat is created on each call. ApprDate uses the update time, or the
        // create time when there is none.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The money fields come from the entity's stored totals, which updSumNum fills in.
        data.put("Current_Apply_Amount", entity.getApplyMny());
        data.put("ContractYqlId", entity.getContractId());
        data.put("Account_Project_Id", entity.getProjectCode());
        data.put("lastTotalTaxMny", entity.getSumApplyMny());
        // 调整人工号，
        data.put("ApprHumanCode", emp.getCode());
        // 上个单据累计申请金额
        data.put("sumApplyMny", entity.getSumApplyMny());
        // 分包合同金额
        data.put("SubConMoney", ComputeUtil.safeAdd(contractEntity.getContractMoney(), contractEntity.getFuJiaMoney()));
        // 工程量签证调整人
        data.put("ApprHuman", emp.getUserName());
        data.put("Account_Project_Sid", projectPoolSetVO.getSourceId());
        // 审核人
        data.put("Engineer", engineerEmp.getUserName());
        data.put("Account_Project_Shortname", entity.getProjectName());
        // 审核人sid
        data.put("Engineer_Sid", engineerEmp.getSourceId());
        // 调整人sid
        data.put("ApprHuman_sid", emp.getSourceId());
        // 合同Sid
        data.put("SubContractInfo_Sid", contractEntity.getSourceContractId());
        // 分包商联系人
        data.put("SubContacts", contractEntity.getPartyContacts());
        // 审核人id
        data.put("EngineerId", entity.getAuditWorkerId());
        // 本期累计申请金额
        data.put("totalTaxMny", entity.getSumApplyMnyEndThis());
        // 供应商联系人id
        data.put("SubContacts_Sid", contractEntity.getPartyContactSId());
        // 调整人审批时间
        data.put("ApprDate", sdf.format(null != entity.getUpdateTime() ? entity.getUpdateTime() : entity.getCreateTime()));
        // 来源类型：主合同=1，附加合同=2
        data.put("sourceType", entity.getSourceType());
        // 供应商名字
        data.put("Company_Name", entity.getSupplierName());
        // PM单据id
        data.put("YQL_SID", entity.getId());
        // 截止本期累计申请金额
        data.put("sumApplyMnyEndThis", entity.getSumApplyMnyEndThis());

        // 附件信息
        CommonResponse<List<AttachmentVO>> attachResp = this.attachmentApi.queryListBySourceId(entity.getId(), null, null, null);

        // Queries attachments by bill id only, with no type filter, so every attachment of the
        // bill is listed.
        if (!attachResp.isSuccess()){
            logger.error("根据sourceId-{}查询对应附件信息失败，", JSONObject.toJSONString(entity.getId()),  JSONObject.toJSONString(attachResp, SerializerFeature.PrettyFormat));
            throw new BusinessException("查询失败，获取子表附件信息失败！");
        }

        List<AttachmentVO> fileData = attachResp.getData();
        JSONArray subFileArr = new JSONArray();
        data.put("ArchivesList", subFileArr);

        for (AttachmentVO file : fileData) {
            JSONObject subF = new JSONObject();
            subF.put("Attach_Name", file.getFileName());
            // Example: "a.pdf" gives the extension ".pdf" and the type "pdf". A name without a dot
            // makes the extension substring start at -1, which throws, while the type would be the
            // whole name.
            subF.put("Attach_Extension", file.getFileName().substring(file.getFileName().lastIndexOf(".")));
            subF.put("Attach_Type", file.getFileName().substring(file.getFileName().lastIndexOf(".") + 1));
            // Holds a preview URL built from baseHost and the stored file path.
            subF.put("AttachBase64", baseHost + "filepreview/" + file.getFilePath());
            subF.put("YQL_SID", file.getId());
            subFileArr.add(subF);
        }

        // 获取PM明细子表对应合同明细信息
        List<Long> contractDetailIds = new ArrayList<>(entity.getDetailList().stream().map(SubFeeApplyDetailEntity::getInfoId).distinct().collect(Collectors.toList()));
        // Maps each row's infoId to its contract item, so each row can use the contract's cost
        // code, in-contract amount and content.
        Map<Long, SubContractDetailEntity> contractDetailMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(contractDetailIds)){
            contractDetailMap = contractDetailService.getAllByIds(contractDetailIds);
        }
        SubContractDetailEntity tmpDetail = null;

        JSONArray detailArr = new JSONArray();
        data.put("SubDetails", detailArr);
        JSONObject detailJson = null;
        for (SubFeeApplyDetailEntity detail : entity.getDetailList()){
            // A missing contract item falls back to the row's own cost code and to empty strings
            // for the in-contract amount and the content.
            tmpDetail = contractDetailMap.get(detail.getInfoId());
            logger.error("分包费用明细：{} 对应合同明细:{}", detail.getInfoCode(), JSONObject.toJSONString(tmpDetail));
            // Rows with source type 1 send num and taxMny; other types send approveNum and
            // approveTaxMny. lastUpdateTime takes ApprDate, already stored as a formatted string,
            // and formats it again in the same pattern.
            detailJson = new JSONObject();
            // 申请单子表Sid
            detailJson.put("YQL_SID", detail.getId());
            // 规格型号
            detailJson.put("SpeModel", detail.getPropertyValue());
            // 单位
            detailJson.put("Unit", detail.getUnitName());
            // 申请量
            detailJson.put("Number",  1 == data.getInteger("sourceType") ? ComputeUtil.nullToZero(detail.getNum()).toPlainString() : ComputeUtil.nullToZero(detail.getApproveNum()).toPlainString());
            // 合同量
            detailJson.put("ContractNumber", ComputeUtil.nullToZero(detail.getContractNum()).toPlainString());
            // 材料单价
            detailJson.put("MaterialPrice", null != detail.getMaterialTaxPrice() ? detail.getMaterialTaxPrice().toPlainString() : BigDecimal.ZERO);
            // 人工单价
            detailJson.put("ManPrice", null != detail.getHumanTaxPrice() ? detail.getHumanTaxPrice().toPlainString() : BigDecimal.ZERO);
            // 综合单价
            detailJson.put("ComprePrice", ComputeUtil.nullToZero(detail.getCompareTaxPrice()).toPlainString());
            // 金额
            detailJson.put("SumMoney", 1 == data.getInteger("sourceType") ? ComputeUtil.nullToZero(detail.getTaxMny()).toPlainString() : ComputeUtil.nullToZero(detail.getApproveTaxMny()).toPlainString());
            // 品牌
            detailJson.put("Brand", detail.getBrandName());
            // 备注
            detailJson.put("Memo", detail.getMemo());

            // 申请时间
            detailJson.put("lastUpdateTime", DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", data.getDate("ApprDate")));
            // 成本编码
            detailJson.put("PacketCode", null != tmpDetail ? tmpDetail.getCostCodingName() : detail.getCostCodingName());
            // 版内金额
            detailJson.put("SubConMoney", null != tmpDetail && null != tmpDetail.getSumTaxConMoney() ? tmpDetail.getSumTaxConMoney().toPlainString() : "");
            // 项目内容
            detailJson.put("ProjectContent", null != tmpDetail ? tmpDetail.getProjectContent() : "");

            // Previous and cumulative values are sent with null treated as zero.
            detailJson.put("lastTotalNum", ComputeUtil.nullToZero(detail.getLastNum()));
            detailJson.put("lastTotalMny", ComputeUtil.nullToZero(detail.getLastMny()));
            detailJson.put("lastTotalTaxMny", ComputeUtil.nullToZero(detail.getLastTaxMny()));
            detailJson.put("totalNum", ComputeUtil.nullToZero(detail.getSumNum()));
            detailJson.put("totalMny", ComputeUtil.nullToZero(detail.getSumMny()));
            detailJson.put("totalTaxMny", ComputeUtil.nullToZero(detail.getSumTaxMny()));
            detailArr.add(detailJson);
        }
        // The single data object in this array holds the detail entries under SubDetails and the
        // attachments under ArchivesList.
        return resp;
    }
}
