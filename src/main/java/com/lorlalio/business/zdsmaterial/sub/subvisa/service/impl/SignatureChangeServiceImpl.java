/*
 * Stores subcontract visa change bills pushed from the supplier side under new local ids and sends
 * them onward to the supplier platform and to ERP. syncBill uploads the request's files, gives the
 * header and its three child lists new ids, resolves the reviewer from the instruction set creator
 * or the subcontract, saves the bill and notifies that reviewer. pushBill guards each outbound
 * push with a Redis lock per bill id and reports failure as a returned text. changeAdminEmp moves
 * review of several bills to a new user, and pushErp turns a bill into an ERP payload through
 * transferToErpParam and handleSupArchive.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.enums.InstructionStatusEnum;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.transaction.annotation.Transactional;
import org.apache.commons.lang3.StringUtils;
import javax.servlet.http.HttpServletRequest;
import java.util.ArrayList;
import com.lorlalio.support.idworker.util.IdWorker;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.business.zdsmaterial.sub.subvisa.service.IInstructionSetService;
import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeSetDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeItemizeEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.InstructionSetEntity;
import com.lorlalio.business.zdsmaterial.erp.vo.ContractManagerVO;
import com.lorlalio.business.zdsmaterial.erp.service.IContractManagerService;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zdsmaterial.erp.bean.SubContractEntity;
import com.lorlalio.business.zdsmaterial.erp.service.ISubContractService;
import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.mapper.SignatureChangeMapper;
import com.lorlalio.business.zdsmaterial.sub.subvisa.service.ISignatureChangeService;
import com.lorlalio.business.zdsmaterial.erp.service.IMessageInfoService;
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
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;


import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Spring bean registered as signatureChangeService; bill reads and writes go through the inherited
 * BaseServiceImpl methods for SignatureChangeEntity.
 */
@Service("signatureChangeService")
public class SignatureChangeServiceImpl
        extends BaseServiceImpl<SignatureChangeMapper, SignatureChangeEntity>
        implements ISignatureChangeService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Bill type code used for the uploaded files and for every to-do opened or closed here.
     */
    private static final String BILL_TYPE_CODE = "EJCBT202402000002";
    private static final String BILL_CODE = "SIGNCH-CODE";

    //分包签证单推送受理方的接口url
    private final String BILL_PUSH_PM_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/signatureChange/syncBill";

    /**
     * Used both as the prefix of the lock key in pushBill and as the value stored under that key,
     * which releaseLock passes back when unlocking.
     */
    private final String OPERATE = "InstructionSetBill";

    /**
     * Source of the connections used for the push lock; releaseLock closes each one.
     */
    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Base address read from common.env.base-host; it starts the card links in messages and the
     * preview paths in the ERP archive list.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    @Autowired
    private IEmployeeApi employeeApi;

    @Autowired
    private ISubContractService subContractService;

    @Autowired
    private ISubSupplierApi subSupplierApi;

    @Autowired
    private IProjectPoolApi projectPoolApi;

    @Autowired
    private IPushMessageApi pushMessageApi;

    /**
     * Opens and closes reviewer to-dos through sendTodo.
     */
    @Autowired
    private IMessageInfoService messageInfoService;

    /**
     * Reads instruction sets and marks one 已引用 when a bill is made from it.
     */
    @Autowired
    private IInstructionSetService instructionSetService;

    @Autowired
    private IContractManagerService contractManagerService;

    /**
     * Runs in one transaction that rolls back on any exception; error responses returned without
     * an exception do not roll it back.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> syncBill(HttpServletRequest request) {
        // The authority header goes to the file upload helper as context and is otherwise only
        // logged.
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");

        // The name mapping is parsed as a map of strings and passed unchanged to handleReqFile,
        // before transData is checked.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送分包签章单据: {}, 当前上下文: {}", transData, authority);

        // A blank transData returns an error before any id is made or file uploaded.
        if (StringUtils.isBlank(transData)) {
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }

        SignatureChangeEntity entity = JSONObject.parseObject(transData, SignatureChangeEntity.class);
        logger.info("接收到推送分包签章转换单据: {}", entity);
        // The new id is taken before the upload so the files are stored under it as their source
        // id; the attachment query below relies on that.
        long id = IdWorker.getId();
        // The cast needs a multipart request, and any other kind throws ClassCastException and
        // rolls back. The result maps keys to lists of uploaded attachment ids.
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE_CODE, authority, String.valueOf(id));
        logger.info("保存单据中附件并获取到上传后附件的Id: {}", JSONObject.toJSONString(attachIdsMap));
        logger.info("保存单据中附件并获取到上传后附件的nameSourceTypeMapping: {}", nameSourceTypeMapping);

        // All non-empty id lists are merged for the header, so lists [4], null and [5, 6] give 4,
        // 5 and 6.
        List<Long> attchIdsList = new ArrayList<>();
        for (List<Long> attachIds : attachIdsMap.values()) {
            if (CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }

        // The sender's id moves to sourceId before the header takes the local id; itemize rows
        // copy it into sourceMainId.
        entity.setSourceId(entity.getId());
        entity.setId(id);

        Map<String, Long> collect = new HashMap<>();
        CommonResponse<List<AttachmentVO>> listCommonResponse = attachmentApi.queryListBySourceId(entity.getId(), null, null, null); // 按新单据ID查询已上传的附件，再按附件名称映射出明细对应的附件ID
        // A failed query leaves the name map empty, so detail rows keep the attachment ids they
        // arrived with.
        if (listCommonResponse.isSuccess()) {
            List<AttachmentVO> attachmentVOS = listCommonResponse.getData();
            if (CollectionUtils.isNotEmpty(attachmentVOS)) {
                // Detail rows are matched to attachments by file name only. Collectors.toMap
                // throws on a null id; on a repeated file name the first attachment is kept.
                collect = attachmentVOS.stream().collect(Collectors.toMap(e -> e.getFileName(), e -> e.getId(), (a, b) -> a));
            }
        }


        // Inbound bills always start uncommitted and in the 待审核 receive status, whatever the
        // sender sent.
        entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        entity.setReceiveStatus(InstructionStatusEnum.待审核.getStatus());

        EmployeeVO creator = null;

        // With a setId the reviewer is the instruction set's creator; without one it comes from
        // the subcontract.
        if (null != entity.getSetId()) {
            entity.setSourceType(InstructionStatusEnum.来源指令单.getStatus());
            // The set is read and its creator resolved before its status changes, so both error
            // returns below leave nothing written.
            InstructionSetEntity instruct = instructionSetService.selectById(entity.getSetId());
            if (null == instruct) {
                logger.error("供方变更签证单保id-{}存失败，获取对应指令单信息id-{}为空！", entity.getSourceId(), entity.getSetId());
                return CommonResponse.error("操作失败，获取对应指令单信息失败！");
            }
            // The creator is looked up by employee code; a failed call and empty data are handled
            // alike.
            CommonResponse<EmployeeVO> empResp = employeeApi.getByEmpmloyeeCode(instruct.getCreateUserCode());
            if (!empResp.isSuccess() || null == empResp.getData()) {
                logger.error("供方变更签证单保id-{}存失败，获取对应指令单创建人信息[userCode-{}]为空！", entity.getSourceId(),
                        null != instruct ? instruct.getCreateUserCode() : "指令单信息为空");
                return CommonResponse.error("操作失败，获取对应指令单创建人信息失败！");
            }
            creator = empResp.getData();
            //源单指令单ID非空，创建人确定后修改对应指令单的状态为 已引用
            instructionSetService.changeInstructionSetStatus(entity.getSetId(), InstructionStatusEnum.已引用.getStatus());
        } else {
            // Direct entries use the operator of the contract manager fetched with type "2" when
            // that lookup returns a map, and otherwise the employee linked to the subcontract's
            // source compile id.
            entity.setSourceType(InstructionStatusEnum.直接新增.getStatus());
            SubContractEntity contract = subContractService.selectById(entity.getSubContractId());
            Map<Long, ContractManagerVO> contractManagerMap = contractManagerService.getByContractIds(Collections.singleton(entity.getSubContractId()), "2");

            // Only a null map leads to the subcontract path; a non-null map is expected to contain
            // this subcontract id.
            if (null != contractManagerMap) {
                ContractManagerVO contractManagerVO = contractManagerMap.get(entity.getSubContractId());
                // The manager's operator id is resolved to an employee by user id.
                CommonResponse<EmployeeVO> empResp = employeeApi.queryEmployeByUserId(contractManagerVO.getOperatorId());
                if (!empResp.isSuccess() || null == empResp.getData()) {
                    logger.error("供方变更签证单保id-{}存失败，获取对应分包合同[id-{}]履约人信息[operatorId-{}]为空！",
                            entity.getSourceId(), null != contract ? contract.getId() : "合同信息为空",
                            null != contract ? contractManagerVO.getOperatorId() : "合同信息为空");
                    return CommonResponse.error("操作失败，获取对应合同录入人信息失败！");
                }
                creator = empResp.getData();
            } else {
                // This branch reads the subcontract fetched above; a missing subcontract returns the
                // same error as a missing employee.
                CommonResponse<EmployeeVO> empResp = null == contract ? null : employeeApi.getOneBySourceId(contract.getSourceCompileId());
                if (null == empResp || !empResp.isSuccess() || null == empResp.getData()) {
                    logger.error("供方变更签证单保id-{}存失败，获取对应分包合同[id-{}]录入人信息[sourceId-{}]为空！",
                            entity.getSourceId(), null != contract ? contract.getId() : "合同信息为空",
                            null != contract ? contract.getSourceCompileId() : "合同信息为空");
                    return CommonResponse.error("操作失败，获取对应合同录入人信息失败！");
                }
                creator = empResp.getData();
            }

        }


        // Every branch that leaves creator null has returned by here.
        entity.setAttachIds(attchIdsList);
        entity.setTenantId(InvocationInfoProxy.getTenantid()); // 受理方的租户ID
        entity.setVersion(null);
        // The creator becomes the create user, the reviewer and, further down, the employee;
        // changeAdminEmp later checks reviewerId against the user asking for a handover.
        entity.setCreateUserCode(creator.getCode());
        entity.setReviewerId(creator.getId());
        entity.setReviewerName(creator.getName());

        // With the update user code cleared, transferToErpParam uses the create user code for this
        // bill until a later update sets one.
        entity.setUpdateUserCode(null);
        Map<String, Long> finalCollect = collect;
        // The detail, itemize and set detail lists must all be present, since a null list throws
        // and rolls back. Each row gets a new id, the new header id and its own new id as
        // sourceId, dropping the sender's row ids.
        for (SignatureChangeDetailEntity detail : entity.getDetailList()) {
            // A detail whose attachment name equals an uploaded file name takes that file's id;
            // other details keep their incoming id.
            if (finalCollect.containsKey(detail.getAttachmentName())) {
                detail.setAttachmentId(finalCollect.get(detail.getAttachmentName()));
            }
            detail.setId(IdWorker.getId());
            detail.setSignatureId(entity.getId());
            detail.setSourceId(detail.getId());
            detail.setCreateTime(null);
            detail.setUpdateTime(null);
            detail.setTenantId(InvocationInfoProxy.getTenantid()); // 受理方的租户ID
            detail.setUpdateUserCode(null);
            detail.setCreateUserCode(creator.getCode());
            detail.setVersion(null);
        }
        // Itemize rows follow the same rekeying and also keep the sender's header id as
        // sourceMainId.
        for (SignatureChangeItemizeEntity detail : entity.getItemizeList()) {
            detail.setId(IdWorker.getId());
            detail.setSignatureId(entity.getId());
            detail.setSourceId(detail.getId());
            detail.setSourceMainId(entity.getSourceId());
            detail.setCreateTime(null);
            detail.setUpdateTime(null);
            detail.setTenantId(InvocationInfoProxy.getTenantid()); // 受理方的租户ID
            detail.setUpdateUserCode(null);
            detail.setCreateUserCode(creator.getCode());
            detail.setVersion(null);
        }
        // Set detail rows are rekeyed like detail rows, with no attachment matching.
        for (SignatureChangeSetDetailEntity detail : entity.getSetDetailList()) {
            detail.setId(IdWorker.getId());
            detail.setSignatureId(entity.getId());
            detail.setSourceId(detail.getId());
            detail.setCreateTime(null);
            detail.setUpdateTime(null);
            detail.setTenantId(InvocationInfoProxy.getTenantid()); // 受理方的租户ID
            detail.setUpdateUserCode(null);
            detail.setCreateUserCode(creator.getCode());
            detail.setVersion(null);
        }

        logger.info("接收到推送分包签章转换保存单据: {}", JSONObject.toJSONString(entity));
        // Set after the log line above, so the logged JSON lacks these employee fields.
        entity.setEmployeeId(creator.getId());
        entity.setEmployeeCode(creator.getCode());
        entity.setEmployeeName(creator.getName());
        // The bill is saved before anyone is notified; sendMsg only logs a failed push, so it
        // cannot undo this save.
        super.saveOrUpdate(entity, false);

        //发送信息给指令单发布人
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setContent("【" + entity.getBillCode() + "】，【" + entity.getProjectName() + "】，【" + entity.getSubContractName() + "】，【" + entity.getSupplierName() + "】提交了变更申请，请您审核！");
        parameter.setSubject("【签证变更】，【" + entity.getBillCode() + "】，【" + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()) + "】需要您审核！");
        // The message goes only to the creator, through the employeeId just set.
        parameter.setReceivers(new String[]{entity.getEmployeeId().toString()});
        // The same card link is used again for the to-do through parameter.getPcUrl().
        parameter.setPcUrl(baseHost + "ejc-zdsmaterial-frontend/#/signatureChange/card?id=" + entity.getId().toString());

        // sendMsg adds the tenant, type and channels to this parameter before pushing it.
        sendMsg(parameter, entity.getId(), "供方提交变更签证 向指令发布人发送消息");

        StringBuilder content = new StringBuilder();
        content.append("【").append(entity.getBillCode()).append("】，【").append(entity.getProjectName()).append("】，【").append(entity.getSetName()).append("】，【").append(entity.getSupplierName()).append("】提交了分包变更签证，请您审核！");

        // The to-do goes to the creator, with the employee id as sender and the "待办" and "0"
        // values that changeAdminEmp also uses for a new to-do.
        messageInfoService.sendTodo(Collections.singletonList(creator.getId().toString()), entity.getId().toString(), BILL_TYPE_CODE, content.toString(), entity.getEmployeeId().toString(),
                parameter.getPcUrl(), null, "待办", "0", "分包变更签证", null, null);

        return CommonResponse.success("单据同步成功！");
    }

    /**
     * Returns an empty string on success and an error text on any failure. A Redis lock per bill
     * id keeps pushes of one bill from overlapping, and each exit path closes the connection once
     * and unlocks only while the lock is still held.
     */
    @Override
    public String pushBill(SignatureChangeEntity entity) {
        String msg = "";

        Jedis jedis = null;
        boolean locked = false;

        // For bill id 7 the key is InstructionSetBill::7::sup.
        String key = OPERATE + "::" + entity.getId().toString() + "::" + "sup";

        try {
            jedis = jedisPool.getResource();
            // 600 is the expiry given to RedisTool, so a lock left by a failed call still ends by
            // itself.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                // The connection is closed without unlocking, and jedis is nulled so the finally
                // block does not close it again.
                releaseLock(jedis, false, key, OPERATE);
                jedis = null;
                return "分包变更推送供应链平台失败，加锁失败！";
            }

            CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
            // This return leaves locked true, so the finally block both unlocks and closes.
            if (!ejcCloudSystemCode.isSuccess()) {
                logger.error("推送分包变更-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
                return "推送分包变更失败，获取当前系统编码失败";
            }

            // 准备推送参数
            Map<String, String> params = new HashMap<>();
            String transData = JSONObject.toJSONString(entity);

            params.put("transData", transData);
            logger.info("分包变更推送供应链平台: url-{}, 分包变更：{}", BILL_PUSH_PM_SERVER_URL, JSONObject.toJSONString(entity));
            // The target system is picked by supplier id, and transData carries the whole entity
            // as JSON, child lists included.
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(BILL_PUSH_PM_SERVER_URL, params, entity.getSupplierId().toString(), null);
            logger.error("分包变更推送供应链平台请求结果，{}", JSONObject.toJSONString(writeBackResp));
            // A sent request is not yet a success: its data is a serialized CommonResponse from
            // the receiving platform, checked next.
            if (!writeBackResp.isSuccess()) {
                // Unlocks and closes at once, then clears locked and jedis so the finally block
                // does nothing more.
                releaseLock(jedis, true, key, OPERATE);
                locked = false;
                jedis = null;
                logger.error("分包变更id-{}推送供应链平台发送请求失败，{}", entity.getId(), writeBackResp.getMsg());
                return "分包变更推送供应链平台失败";
            }

            String operateRespStr = writeBackResp.getData();
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if (!operateResp.isSuccess()) {
                logger.error("分包变更id-{}推送供应链，平台处理失败，{}", entity.getId(), operateResp.getMsg());
                releaseLock(jedis, true, key, OPERATE);
                locked = false;
                jedis = null;
                return "分包变更推送供应链平台失败";
            }
        } catch (Exception e) {
            // Any exception, including an unparsable platform reply, is turned into a generic
            // error text.
            logger.error("分包变更id-{}推送供应链平台失败，", entity.getId(), e);
            msg = "操作失败，分包变更推送供应链平台失败！";
        } finally {
            // The finally block returns the Jedis connection to the pool unless it was already
            // returned above, and it unlocks only when this call still holds the lock.
            releaseLock(jedis, locked, key, OPERATE);
        }

        // Empty unless the catch block ran.
        return msg;
    }

    /**
     * Fills in the save flag, current tenant, reminder type and the sys and email channels on a
     * caller-built message, then pushes it. The parameter is changed in place, and a failure
     * response is logged with oprMsg and the reply rather than thrown.
     */
    public void sendMsg(PushMsgParameter parameter, Long billId, String oprMsg) {
        parameter.setSaveFlag(true);
        parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
        parameter.setMsgType("提醒");
        parameter.setChannel(new String[]{"sys", "email"});

        CommonResponse<String> sendResp = pushMessageApi.pushMessage(parameter);

        if (!sendResp.isSuccess()) {
            logger.error("变更签证id-{}{}失败，{}", billId, oprMsg, JSONObject.toJSONString(sendResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        } else {
            logger.info("变更签证id-{}供方提交审核发送消息成功！", billId, oprMsg);
        }
    }

    /**
     * Moves review of the listed bills from startUserId to adminId. Every bill is checked before
     * anything is sent; then each bill gets a message to the new reviewer, a closed to-do for the
     * old one, a new to-do and the new reviewer, and all are saved in one batch. The return value
     * is always null.
     */
    public String changeAdminEmp(JSONObject changeParam) {
        // 获取单据列表信息
        List<Long> billIds = JSONArray.parseArray(JSONObject.toJSONString(changeParam.get("ids")), Long.class);
        // ids is read by serializing it back to JSON and parsing a list of Long. startUserId must
        // be present, since each bill's reviewer is compared against it.
        Long adminId = changeParam.getLong("adminId");
        Long startUserId = changeParam.getLong("startUserId");
        String adminName = changeParam.getString("adminName");

        // Ids with no bill are missing from the result; an empty result means nothing is sent or
        // saved.
        List<SignatureChangeEntity> billList = super.listByIds(billIds);

        if (CollectionUtils.isNotEmpty(billList)) {
            for (SignatureChangeEntity entity : billList) {
                // Every listed bill must currently be assigned to startUserId. The first mismatch
                // aborts with a BusinessException before any message is sent or change saved.
                if (!startUserId.equals(entity.getReviewerId())) {
                    throw new BusinessException("转签失败，当前登录人和单据" + entity.getBillCode() + "审核人不一致！");
                }
            }
            // The old reviewer id is read for the closing to-do before this loop body overwrites
            // it at the end.
            for (SignatureChangeEntity entity : billList) {
                // 发送消息
                PushMsgParameter parameter = new PushMsgParameter();
                parameter.setSubject("【分包签证变更审核】：【" +
                        entity.getBillCode() + "】，【" + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()) + "】需要您审核！！");
                StringBuilder content = new StringBuilder();
                content.append("【").append(entity.getBillCode()).append("】，【").append(entity.getProjectName()).append("】，【").append(entity.getSubContractName()).append("】，【").append(entity.getSupplierName()).append("】提交了分包签证变更，请您审核！");
                parameter.setContent(content.toString());
                parameter.setPcUrl(baseHost + "ejc-zdsmaterial-frontend/#/signatureChange/card?id=" + entity.getId().toString());
                String[] recIds = new String[]{adminId.toString()};
                parameter.setReceivers(recIds);

                // 向新审核人发送消息
                sendMsg(parameter, entity.getId(), "分包签证变更转签向审核人发送消息");

                // 原审核人待办转已办，新审核人生成待办
                messageInfoService.sendTodo(Arrays.asList(entity.getReviewerId().toString()), entity.getId().toString(), BILL_TYPE_CODE, content.toString(), startUserId.toString(), parameter.getPcUrl(),
                        null, "已办", "1", "分包签证变更转签", "分包签证变更转签", "1");
                // The new reviewer's to-do reuses the message content and card link built above.
                messageInfoService.sendTodo(Collections.singletonList(adminId.toString()), entity.getId().toString(), BILL_TYPE_CODE, content.toString(), startUserId.toString(),
                        parameter.getPcUrl(), null, "待办", "0", "分包签证变更转签", null, null);


                // 修改单据的审批人
                entity.setReviewerId(adminId);
                entity.setReviewerName(adminName);
            }

            // A batch size equal to the list length writes all changed bills in one batch.
            super.saveOrUpdateBatch(billList, billList.size(), false);
        }

        return null;
    }

    /**
     * Unlocks only when locked is true and closes a non-null connection in finally, so the close
     * runs even if unlocking throws. The OPERATE parameter is the lock value and hides the field
     * of that name.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        try {
            if (locked) {
                // 解锁
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            if (null != jedis) {
                jedis.close();
            }
        }
    }

    /**
     * Yields "1" when the ERP reply's success value reads "true" and "3" otherwise, including any
     * exception such as a BusinessException from transferToErpParam; nothing is thrown to the
     * caller.
     */
    @Override
    public String pushErp(SignatureChangeEntity entity) {
        // 推送ERP
        logger.info("分包签证变更id-{}至ERP   start*********", entity.getId());

        Map<String, String> headers = null;
        String pushErpFlag = "0";
        try {
            if ("0".equals(pushErpFlag)) {
                JSONArray syncData = transferToErpParam(entity);

                // Headers and host come from ZDSInterfaceCommonUtil; both 180000 arguments are
                // timeouts passed to HttpTookit.
                headers = ZDSInterfaceCommonUtil.getErpHeaders();

                String reqResp = HttpTookit.postByJson(ZDSInterfaceCommonUtil.getErpReqSecHost() + "/rest/services/EL001/ELTOESB/v202512_01/ContractChangeNew", JSONObject.toJSONString(syncData), headers, 180000, 180000);
                logger.info("分包签证变更推送ERP：url-{}, 参数：{}，结果：{}", "/rest/services/EL001/ELTOESB/v202512_01/ContractChangeNew", JSONObject.toJSONString(syncData, SerializerFeature.PrettyFormat), reqResp);
                JSONObject reqJson = JSONObject.parseObject(reqResp);
                // getString renders a boolean true as "true" too, so both count as success, while
                // a missing key reads null and counts as failure.
                if ("true".equals(reqJson.getString("success"))) {
                    logger.info("中电四 分包签证变更id-{}推送ERP成功!", entity.getId());
                    pushErpFlag = "1";
                } else {
                    logger.error("中电四 分包签证变更id-{}推送ERP失败!", entity.getId());
                    pushErpFlag = "3";
                }
            }
        } catch (Exception e) {
            logger.error("分包签证变更id-{}异常，", entity.getId(), e);
            pushErpFlag = "3";
        }
        logger.info("分包签证变更id-{}至ERP   end*********", entity.getId());
        return pushErpFlag;
    }

    /**
     * Builds a one-element JSON array with the ERP payload for one bill. Supplier and project keys
     * are dropped when their lookup fails, while a failed adjuster lookup, or engineer lookup when
     * an engineer is set, throws BusinessException. The subcontract has to exist, since its fields
     * are read unchecked.
     */
    private JSONArray transferToErpParam(SignatureChangeEntity entity) {
        JSONArray resp = new JSONArray();
        JSONObject data = new JSONObject();
        resp.add(data);

        SubContractEntity contractEntity = subContractService.selectById(entity.getSubContractId());

        CommonResponse<SupplierVO> supplierResp = subSupplierApi.getOneById(entity.getSupplierId());

        if (supplierResp.isSuccess() && null != supplierResp.getData()) {
            SupplierVO supplierVO = supplierResp.getData();
            // 分包商id
            data.put("Company_Sid", supplierVO.getThirdSourceId());
            // 分包商
            data.put("Company_Name", supplierVO.getName());
        } else {
            logger.error("查询供应商id-{}信息失败，{}", JSONObject.toJSONString(supplierResp));
        }
        ProjectPoolSetVO projectPoolSetVO = null;
        CommonResponse<ProjectPoolSetVO> prjResp = projectPoolApi.getById(entity.getProjectId());
        if (prjResp.isSuccess() && null != prjResp.getData()) {
            projectPoolSetVO = prjResp.getData();
            // 项目ID
            data.put("Account_Project_Sid", projectPoolSetVO.getSourceId());
        } else {
            logger.error("查询项目id-{}信息失败，{}", JSONObject.toJSONString(entity.getProjectId()));
        }

        // The update user code is used when present and the create user code otherwise.
        String userCode = null == entity.getUpdateUserCode() ? entity.getCreateUserCode() : entity.getUpdateUserCode();
        CommonResponse<EmployeeVO> empResp = employeeApi.getByEmpmloyeeCode(userCode);
        if (!empResp.isSuccess()) {
            logger.error("推送分包签证变更失败，调整人code-{}信息失败，{}", userCode, JSONObject.toJSONString(empResp, SerializerFeature.PrettyFormat));
            throw new BusinessException("推送分包签证变更失败，调整人code-" + userCode + "信息失败");
        }

        EmployeeVO emp = empResp.getData();
        if (null == emp) {
            logger.error("推送分包签证变更失败，调整人code-{}为空", userCode);
            throw new BusinessException("推送分包签证变更失败，调整人code-" + userCode + "信息为空");
        }

        // Engineer keys are added only for bills with an engineer id.
        if (null != entity.getEngineerId()) {
            CommonResponse<EmployeeVO> empEngineerResp = employeeApi.getById(entity.getEngineerId());
            if (!empEngineerResp.isSuccess()) {
                logger.error("推送分包签证变更失败，主责工程师id-{}信息失败，{}", entity.getEngineerId(), JSONObject.toJSONString(empEngineerResp, SerializerFeature.PrettyFormat));
                throw new BusinessException("推送分包签证变更失败，主责工程师id-" + entity.getEngineerId() + "信息失败");
            }
            EmployeeVO engineerEmp = empEngineerResp.getData();
            if (null == engineerEmp) {
                logger.error("推送分包签证变更失败，主责工程师id-{}为空", entity.getEngineerId());
                throw new BusinessException("推送分包签证变更失败，主责工程师id-" + entity.getEngineerId() + "信息为空");
            }
            // 主责工程师
            data.put("Engineer", engineerEmp.getUserName());
            // 主责工程师id
            data.put("Engineer_Sid", engineerEmp.getSourceId());
        }

        // Formats ApprDate with date and time; SubContract_UpDate is formatted separately with the
        // date only.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // 变更详情备注
        data.put("ChangeCause", entity.getChangeMemo());
        // 项目编号
        data.put("Account_Project_Id", entity.getProjectCode());
        // 调整人code
        data.put("ApprHumanCode", emp.getCode());
        // 分包合同编码
        data.put("ContractID", contractEntity.getBillCode());
        // 手机二维码
        data.put("PhoneUrl", "");
        // 调整人
        data.put("ApprHuman", emp.getUserName());
        // 项目简称
        data.put("Account_Project_Shortname", entity.getProjectName());
        // 指令单编码
        data.put("InstructionNumber", entity.getSetCode());
        // 电脑二维码
        data.put("ComputUrl", "");
        // 调整人ID
        data.put("ApprHuman_sid", emp.getSourceId());
        // 分包合同ID
        data.put("SubContractInfo_Sid", contractEntity.getSourceContractId());
        // 分包合同名称
        data.put("SubContractInfo_Title", contractEntity.getContractName());
        // 分包联系人
        data.put("SubContacts", contractEntity.getPartyContacts());
        // 分包商名称
        data.put("Contract_PartyB", entity.getSupplierName());
        // 分包变更标识
        data.put("IsPackageChange_id", entity.getPacketChangeFlag());
        // 报验金额
        data.put("FirstMoney", entity.getReportTaxMny());
        // 分包联系人ID
        data.put("SubContacts_Sid", contractEntity.getPartyContactSId());
        // 指令单名称
        data.put("InstructionName", entity.getSetName());
        // 单据创建日期
        data.put("SubContract_UpDate", DateFormatUtil.formatDate("yyyy-MM-dd", entity.getCreateTime()));
        // 单据最新修改时间，无则取创建时间
        data.put("ApprDate", sdf.format(null != entity.getUpdateTime() ? entity.getUpdateTime() : entity.getCreateTime()));
        // 备注
        data.put("InstructionCause", entity.getMemo());
        // 单据ID
        data.put("YQL_SID", entity.getId());
        // 归档列表
        JSONArray archiveArr = new JSONArray();
        // The array is stored before it is filled; the payload keeps a reference to it, so the
        // entries added by handleSupArchive appear in the payload.
        data.put("ArchivesList", archiveArr);
        // 组装归档信息
        handleSupArchive(archiveArr, entity.getDetailList());

        return resp;
    }

    /**
     * Looks up every detail's attachment id in one query and adds an archive entry for each detail
     * that resolves to a stored attachment. Unmatched rows are skipped, a failed query produces no
     * entries, and repeated ids in the reply make Collectors.toMap throw IllegalStateException,
     * which pushErp reports as "3".
     */
    private void handleSupArchive(JSONArray archiveArr, List<SignatureChangeDetailEntity> attachesList) {
        if (CollectionUtils.isNotEmpty(attachesList)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Ids are passed in row order, with repeats and nulls kept.
            List<Long> sourceIds = attachesList.stream().map(SignatureChangeDetailEntity::getAttachmentId).collect(Collectors.toList());
            CommonResponse<List<AttachmentVO>> attachResp = attachmentApi.queryAllByIds(sourceIds);
            Map<Long, AttachmentVO> attachMap = new HashMap<>();
            if (!attachResp.isSuccess()) {
                logger.error("根据id列表-{}查询对应附件信息失败，", JSONObject.toJSONString(sourceIds), JSONObject.toJSONString(attachResp, SerializerFeature.PrettyFormat));
            } else {
                if (CollectionUtils.isNotEmpty(attachResp.getData())) {
                    attachMap.putAll(attachResp.getData().stream().collect(Collectors.toMap(item -> item.getId(), item -> item)));
                }
            }
            AttachmentVO tmpAttach = null;
            for (SignatureChangeDetailEntity archive : attachesList) {
                JSONObject archiveJson = new JSONObject();

                logger.info("附件项：{}", JSONObject.toJSONString(archive, SerializerFeature.PrettyFormat));

                // For a name without a dot, such as notes, lastIndexOf gives -1, so the type
                // substring starts at 0 and is the whole name.
                tmpAttach = attachMap.get(archive.getAttachmentId());
                // For "plan.pdf" the extension is ".pdf" and the type is "pdf", while a name with
                // no dot gets an empty extension.
                if (null != tmpAttach) {
                    // 附件名称
                    archiveJson.put("Attach_Name", tmpAttach.getFileName());
                    // 附件后缀
                    archiveJson.put("Attach_Extension", tmpAttach.getFileName().lastIndexOf(".") < 0 ? "" : tmpAttach.getFileName().substring(tmpAttach.getFileName().lastIndexOf(".")));
                    // 附件类型
                    archiveJson.put("Attach_Type", tmpAttach.getFileName().substring(tmpAttach.getFileName().lastIndexOf(".") + 1));
                    // 附件URL
                    archiveJson.put("AttachBase64", baseHost + "filepreview/" + tmpAttach.getFilePath());
                    // id
                    archiveJson.put("YQL_SID", archive.getId());
                    // AttachBase64 is baseHost plus the preview path and stored file path, and
                    // YQL_SID holds the detail row id, not the attachment id.
                    archiveArr.add(archiveJson);
                }
            }
        }
    }
}
