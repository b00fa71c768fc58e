/*
 * Spring service for change-visa bills exchanged with a supplier platform. syncBill takes a
 * multipart request from that platform and stores its files under a newly generated local id. It
 * then finds a creator employee, either from the referenced instruction set or from the
 * subcontract's compiler, rewrites ids, tenant and audit fields on the bill and both detail lists,
 * saves it, and sends a review reminder. pushStatus marks a stored bill rejected and sends it back
 * through pushBill, which guards the push with a Redis lock keyed by bill id. Only after a
 * successful push does pushStatus reset the instruction set and save. pageCount and pageList pass
 * queries straight to the mapper.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zdsmaterial.erp.bean.SubContractEntity;
import com.lorlalio.business.zdsmaterial.erp.service.ISubContractService;
import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.InstructionSetEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeSetDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.enums.InstructionStatusEnum;
import com.lorlalio.business.zdsmaterial.sub.subvisa.mapper.SignatureChangeMapper;
import com.lorlalio.business.zdsmaterial.sub.subvisa.service.IInstructionSetService;
import com.lorlalio.business.zdsmaterial.sub.subvisa.service.ISignatureChangeService;
import com.lorlalio.business.zdsmaterial.sub.subvisa.vo.SignatureChangeVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service("signatureChangeService")
public class SignatureChangeServiceImpl extends BaseServiceImpl<SignatureChangeMapper, SignatureChangeEntity> implements ISignatureChangeService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * 分包签证单单据类型
     */
    private static final String BILL_TYPE_CODE = "EJCBT202402000002";
    /**
     * 变更签证单号统一配置code
     */
    private static final String BILL_CODE = "SIGNCH-CODE";

    /**
     * Relative path on the supplier platform that pushBill posts to, routed by the bill's supplier
     * id.
     */
    private final String BILL_PUSH_PM_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/signatureChange/syncBill";
    /**
     * Serves both as the prefix of the lock key and as the value stored under it, and the same
     * value is passed back when the lock is released.
     */
    private final String OPERATE = "InstructionSetBill";

    @Autowired
    private IInstructionSetService instructionSetService;

    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IPushMessageApi pushMessageApi;

    /**
     * The card path is appended with no separator, so any slash between host and path has to come
     * from this configured value.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    @Autowired
    private SignatureChangeMapper mapper;

    @Autowired
    private IEmployeeApi employeeApi;

    @Autowired
    private ISubContractService subContractService;

    /**
     * Error results are normal returns, not exceptions, so they do not roll back the transaction.
     * The instruction-set status change and the save come only after every check has passed; a
     * thrown exception rolls back both.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> syncBill(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // The parsed mapping goes to the file handler along with the authority header, which is
        // also logged as the calling context.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送分包签章单据: {}, 当前上下文: {}", transData, authority);
        if (StringUtils.isBlank(transData)) {
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }
        SignatureChangeEntity entity = JSONObject.parseObject(transData, SignatureChangeEntity.class);
        logger.info("接收到推送分包签章转换单据: {}", entity);

        // 生成一个单据Id, 后面需要处理附件,之后需要将单据id与附件Id进行关联
        long id = IdWorker.getId();
        // 保存附件获取保存后的附件Id
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE_CODE, authority, String.valueOf(id));
        logger.info("保存单据中附件并获取到上传后附件的Id: {}", JSONObject.toJSONString(attachIdsMap));
        logger.info("保存单据中附件并获取到上传后附件的nameSourceTypeMapping: {}", nameSourceTypeMapping);

        // Flattens every saved-attachment list into the bill's attachIds and skips empty ones. For
        // example, {"a":[1,2],"b":[]} gives [1,2].
        List<Long> attchIdsList = new ArrayList<>();
        for (List<Long> attachIds : attachIdsMap.values()) {
            if (CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }
        // The supplier-side id is kept as sourceId before being replaced by the local id; the
        // error logs below report this sourceId.
        entity.setSourceId(entity.getId());
        entity.setId(id);
        // 赋值附件信息
        Map<String, Long> collect = new HashMap<>();
        // Must run after setId(id): the attachments were saved under String.valueOf(id), so they
        // are looked up by the new local id. Of two attachments with the same file name, the first
        // is kept.
        CommonResponse<List<AttachmentVO>> listCommonResponse = attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
        if (listCommonResponse.isSuccess()) {
            List<AttachmentVO> attachmentVOS = listCommonResponse.getData();
            if (CollectionUtils.isNotEmpty(attachmentVOS)) {
                collect = attachmentVOS.stream().collect(Collectors.toMap(e -> e.getFileName(), e -> e.getId(), (a, b) -> a));
            }
        }

        // Every synced bill starts uncommitted and pending review, whatever state the payload
        // carried.
        entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        entity.setReceiveStatus(InstructionStatusEnum.待审核.getStatus());

        // 设置签证创建人
        EmployeeVO creator = null;
        // With an instruction set, the creator is that set's creator and the set must exist.
        // Without one, the bill counts as directly added and the creator is the employee found by
        // the subcontract's compile source id.
        if (entity.getSetId() != null) {
            entity.setSourceType(InstructionStatusEnum.来源指令单.getStatus());
            InstructionSetEntity instruct = instructionSetService.selectById(entity.getSetId());
            if (null == instruct) {
                logger.error("供方变更签证单保id-{}失败，获取对应指令单信息id-{}为空！", entity.getSourceId(), entity.getSetId());
                return CommonResponse.error("操作失败，获取对应指令单信息失败！");
            }
            CommonResponse<EmployeeVO> empResp = employeeApi.getByEmpmloyeeCode(instruct.getCreateUserCode());
            if (!empResp.isSuccess() || null == empResp.getData()) {
                logger.error("供方变更签证单保id-{}失败，获取对应指令单创建人信息[userCode-{}]为空！", entity.getSourceId(), null != instruct ? instruct.getCreateUserCode() : "指令单信息为空");
                return CommonResponse.error("操作失败，获取对应指令单创建人信息失败！");
            }
            creator = empResp.getData();
            // The instruction set is marked 已引用 once this bill's creator is resolved.
            instructionSetService.changeInstructionSetStatus(entity.getSetId(), InstructionStatusEnum.已引用.getStatus());
        } else {
            entity.setSourceType(InstructionStatusEnum.直接新增.getStatus());
            SubContractEntity contract = subContractService.selectById(entity.getSubContractId());
            // A missing contract leaves empResp null, which falls into the same error branch as a
            // failed or empty employee lookup.
            CommonResponse<EmployeeVO> empResp = null == contract ? null : employeeApi.getOneBySourceId(contract.getSourceCompileId());
            if (null == empResp || !empResp.isSuccess() || null == empResp.getData()) {
                logger.error("供方变更签证单保id-{}失败，获取对应分包合同[id-{}]录入人信息[sourceId-{}]为空！", entity.getSourceId(), null != contract ? contract.getId() : "合同信息为空", null != contract ? contract.getSourceCompileId() : "合同信息为空");
                return CommonResponse.error("操作失败，获取对应合同录入人信息失败！");
            }
            creator = empResp.getData();
        }
        entity.setAttachIds(attchIdsList);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        // Version and update user from the payload are cleared, and the create user becomes the
        // locally resolved creator's code.
        entity.setVersion(null);
        entity.setCreateUserCode(creator.getCode());
        entity.setUpdateUserCode(null);
        Map<String, Long> finalCollect = collect;
        // A detail whose attachmentName equals a saved file name takes that attachment's id;
        // unmatched details keep whatever id came in.
        for (SignatureChangeDetailEntity detail : entity.getDetailList()) {
            if (finalCollect.containsKey(detail.getAttachmentName())) {
                detail.setAttachmentId(finalCollect.get(detail.getAttachmentName()));
            }
            detail.setId(IdWorker.getId());
            detail.setSignatureId(entity.getId());
            // Unlike the header, a detail's sourceId becomes its own new local id rather than the
            // incoming id, and signatureId links it to the new local bill id.
            detail.setSourceId(detail.getId());
            detail.setCreateTime(null);
            detail.setUpdateTime(null);
            detail.setTenantId(InvocationInfoProxy.getTenantid());
            detail.setUpdateUserCode(null);
            detail.setCreateUserCode(creator.getCode());
            detail.setVersion(null);
        }
        // Set details get the same id, tenant and audit rewrite as the details above, but no
        // attachment matching.
        for (SignatureChangeSetDetailEntity detail : entity.getSetDetailList()) {
            detail.setId(IdWorker.getId());
            detail.setSignatureId(entity.getId());
            detail.setSourceId(detail.getId());
            detail.setCreateTime(null);
            detail.setUpdateTime(null);
            detail.setTenantId(InvocationInfoProxy.getTenantid());
            detail.setUpdateUserCode(null);
            detail.setCreateUserCode(creator.getCode());
            detail.setVersion(null);
        }
        logger.info("接收到推送分包签章转换保存单据: {}", JSONObject.toJSONString(entity));
        super.saveOrUpdate(entity, false);

        // 添加消息提示
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setContent("【" + entity.getBillCode() + "】，【" + entity.getProjectName() + "】，【" + entity.getSubContractName() + "】，【" + entity.getSupplierName() + "提交了变更申请，请您审核！");
        parameter.setSubject("【签证变更】，【" + entity.getBillCode() + "】，【" + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()) + "】需要您审核！");
        // The receiver is the employeeId carried in the payload, not the resolved creator. The PC
        // link opens the bill card by its local id.
        parameter.setReceivers(new String[]{entity.getEmployeeId().toString()});
        parameter.setPcUrl(baseHost + "ejc-zdsmaterial-frontend/#/signatureChange/card?id=" + entity.getId().toString());
        // A failed message is only logged, so the sync still reports success once the bill is
        // saved.
        sendMsg(parameter, entity.getId(), "供方提交变更签证 向指令发布人发送消息");

        return CommonResponse.success("单据同步成功！");
    }


    /**
     * Fills the fixed fields (saved copy, current tenant, reminder type, system and email
     * channels) and pushes. Failures are logged, not thrown, so callers never see them.
     */
    public void sendMsg(PushMsgParameter parameter, Long billId, String oprMsg) {
        parameter.setSaveFlag(true);
        parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
        parameter.setMsgType("提醒");
        parameter.setChannel(new String[]{"sys", "email"});
        CommonResponse<String> sendResp = pushMessageApi.pushMessage(parameter);
        if (!sendResp.isSuccess()) {
            logger.error("变更签证id-{}供方提交审核发送消息失败，{}", billId, oprMsg, JSONObject.toJSONString(sendResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        } else {
            logger.info("变更签证id-{}供方提交审核发送消息成功！", billId, oprMsg);
        }
    }

    /**
     * Returns null on success and an error message otherwise; pushStatus treats any non-blank
     * result as failure. For bill id 42 the lock key is "InstructionSetBill::42::sup", taken with
     * a timeout of 600 as passed to RedisTool.
     */
    @Override
    public String pushBill(SignatureChangeEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = OPERATE + "::" + entity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // No lock is held, so this call only closes the connection. Nulling jedis turns the
            // finally-block call into a no-op and avoids a second close.
            if (!locked) {
                releaseLock(jedis, false, key, OPERATE);
                jedis = null;
                return "分包变更推送供应链平台失败，加锁失败！";
            }
            // 调用供应链平台提供推送api
            // 获取接口公共参数
            CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
            // Returning here leaves locked and jedis set, so the finally block releases the lock
            // and closes the connection.
            if (!ejcCloudSystemCode.isSuccess()) {
                logger.error("推送分包变更-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
                return "推送分包变更失败，获取当前系统编码失败";
            }
            // 向供应链平台推送分包变更
            Map<String, String> params = new HashMap<>();
            params.put("transData", JSONObject.toJSONString(entity));

            logger.info("分包变更推送供应链平台: url-{}, 分包变更：{}", BILL_PUSH_PM_SERVER_URL, JSONObject.toJSONString(entity));
            // The supplier id selects which linked system receives the data; the files argument is
            // null, so only the JSON payload is sent.
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(BILL_PUSH_PM_SERVER_URL, params, entity.getSupplierId().toString(), null);
            logger.error("分包变更推送供应链平台请求结果，{}", JSONObject.toJSONString(writeBackResp));
            if (!writeBackResp.isSuccess()) {
                // Branches that release the lock themselves clear locked and jedis, so the finally
                // call does nothing and nothing is released or closed twice.
                releaseLock(jedis, true, key, OPERATE);
                locked = false;
                jedis = null;
                logger.error("分包变更id-{}推送供应链平台发送请求失败，{}", entity.getId(), writeBackResp.getMsg());
                return "分包变更推送供应链平台失败";
            }
            // 判断同步结果
            String operateRespStr = writeBackResp.getData();
            // The transport result's data is itself a serialized CommonResponse from the remote
            // platform, and that inner response decides success.
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if (operateResp.isSuccess()) {
                // msg is still null here, which signals success; the lock is released in the
                // finally block.
                return msg;
            } else {
                logger.error("分包变更id-{}推送供应链，平台处理失败，{}", entity.getId(), operateResp.getMsg());
                releaseLock(jedis, true, key, OPERATE);
                locked = false;
                jedis = null;
                return "分包变更推送供应链平台失败";
            }
        } catch (Exception e) {
            logger.error("分包变更id-{}推送供应链平台失败，", entity.getId(), e);
            // Exceptions are turned into a message rather than rethrown; the finally block still
            // releases the lock if it was taken.
            msg = "操作失败，分包变更推送供应链平台失败！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    @Override
    public CommonResponse<SignatureChangeVO> pushStatus(SignatureChangeVO saveOrUpdateVO) {
        // The rejected status is set before the push so the payload sent to the supplier carries
        // it. A non-blank result throws BusinessException, so the instruction set is left
        // unchanged and nothing is saved.
        SignatureChangeEntity entity = super.selectById(saveOrUpdateVO.getId());
        entity.setReceiveStatus(InstructionStatusEnum.已驳回.getStatus());
        String s = pushBill(entity);
        if (StringUtils.isNotBlank(s)) {
            throw new BusinessException(s);
        }
        if (entity.getSetId() != null) {
            // Moves the referenced instruction set from the 已引用 status set in syncBill back to
            // 未引用.
            instructionSetService.changeInstructionSetStatus(entity.getSetId(), InstructionStatusEnum.未引用.getStatus());
        }
        super.saveOrUpdate(entity, false);
        SignatureChangeVO instructionSetVO = BeanMapper.map(entity, SignatureChangeVO.class);
        return CommonResponse.success("驳回成功！", instructionSetVO);
    }

    /**
     * Total row count for the same query map that pageList pages through.
     */
    @Override
    public int pageCount(Map<String, Object> queryParam) {
        return mapper.pageCount(queryParam);
    }

    @Override
    public List<JSONObject> pageList(Map<String, Object> queryParam) {
        return mapper.pageList(queryParam);
    }

    /**
     * 释放锁
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            if (null != jedis) jedis.close();
        }
    }
}
