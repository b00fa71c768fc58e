package com.lorlalio.business.zdsmaterial.sub.subvisa.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.zdsmaterial.cloudstore.constants.CommonConstants;
import com.lorlalio.business.zdsmaterial.erp.service.IMessageInfoService;
import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SubRelateEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SubRelateFileEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.mapper.SubRelateMapper;
import com.lorlalio.business.zdsmaterial.sub.subvisa.service.IInstructionSetService;
import com.lorlalio.business.zdsmaterial.sub.subvisa.service.ISubRelateService;
import com.lorlalio.business.zdsmaterial.sub.subvisa.vo.SubRelateVO;
import com.lorlalio.business.zdsmaterial.util.BillLockUtil;
import com.lorlalio.business.zdsmaterial.util.CommonUtils;
import com.lorlalio.business.zdsmaterial.util.PushFileUtil;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.share.api.IProSupplierApi;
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
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("subRelateService")
public class SubRelateServiceImpl extends BaseServiceImpl<SubRelateMapper, SubRelateEntity> implements ISubRelateService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    private static final String BILL_TYPE = "EJCBT202512000008"; // 分包联系单
    private static final String BILL_NAME = "分包联系单";
    /**
     * Path called on the sender's system through the data-push service to write back the sign
     * state.
     */
    private static final String BILL_WAITE_BACK_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/subRelate/supSignSync";
    /**
     * Rule code given to the bill code service when a local bill code is generated.
     */
    private static final String BILL_CODE = "SUB_RELATE";

    /**
     * Prefix for the file-preview links and the PC review-page links built below.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    @Autowired
    private PushFileUtil pushFileUtil;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private IEmployeeApi employeeApi;

    @Autowired
    private IMessageInfoService messageInfoService;

    @Autowired
    private IPushMessageApi pushMessageApi;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IInstructionSetService instructionSetService;

    /**
     * Returns the id of the new local bill. Throws BusinessException if the payload is empty, if
     * the bill is already locked, or if any step inside the try fails.
     */
    @Override
    public Long saveSyncBill(HttpServletRequest request) {
        logger.info("进入保存接口>>>>>>>>>>>>>>>>>>>>>>>>");
        request.getHeader("authority");
        // Only transData is turned into the bill. A payload with no id is rejected before any lock
        // is taken.
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        String nameSourceIdMapping = request.getParameter("nameSourceIdMapping");
        Map<String, String> nameSourceTypemap = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        Map<Long, List<String>> nameSourceIdMap = JSONObject.parseObject(nameSourceIdMapping, Map.class);
        logger.info("接收到数据transData：{}，nameSourceTypeMapping：{}, nameSourceIdMap：{}", transData, nameSourceTypeMapping, nameSourceIdMap);
        SubRelateVO vo = JSONObject.parseObject(transData, SubRelateVO.class);
        // The upstream id is required: it is the lock key and the local bill's sourceId.
        if (vo == null || vo.getId() == null) {
            throw new BusinessException("单据信息为空！");
        }

        // 业务处理规则
        SubRelateEntity saveEntity = BeanMapper.map(vo, SubRelateEntity.class);
        // 上锁
        boolean lock = BillLockUtil.getLock(BILL_TYPE, vo.getId(), 600);
        // The check happens before the try, so a refused call never reaches the finally block and
        // does not release a lock that another call holds.
        if (!lock) {
            throw new BusinessException("单据信息处理中，请勿重复操作！");
        }
        try {

            // 下游保存，生成新的单据编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), vo);
            // A new local code is generated each time a pushed bill arrives. The upstream code was
            // copied into supBillCode first, so it is kept.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // 保留上游单据编码
            saveEntity.setSupBillCode(saveEntity.getBillCode());
            // If code generation fails, billCode keeps the upstream value, so it matches
            // supBillCode.
            if (billCode.isSuccess()) {
                saveEntity.setBillCode(billCode.getData());
            }

            // 上游单据id作为源单据id
            saveEntity.setSourceId(saveEntity.getId());
            // 设置状态
            saveEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            // Sign state 0 marks a bill that is not yet signed. confirmSign later changes it to 1
            // (accepted) or 2 (rejected).
            saveEntity.setSignState(Integer.valueOf("0"));
            saveEntity.setRejectReason(null);
            // 清除无效数据
            CommonUtils.clearInvalidData(saveEntity);

            // 设置系统编码
            CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
            // A failure here is only logged. Saving continues, and systemId takes whatever data
            // the response carries.
            if (!ejcCloudSystemCode.isSuccess()) {
                logger.error("推送单据-{}失败，获取当前系统编码失败,{}", saveEntity.getSourceId(), ejcCloudSystemCode.getMsg());
            }
            saveEntity.setSystemId(ejcCloudSystemCode.getData());

            // 上游附件id作为下游的源数据id sourceId
            List<SubRelateFileEntity> subFileList = saveEntity.getFileList();
            // Each attachment keeps its upstream id and main id as sourceId and sourceMainId, then
            // gets a new local id.
            for (SubRelateFileEntity file : subFileList) {
                file.setSourceId(file.getId());
                file.setSourceMainId(file.getMainId());
                CommonUtils.clearInvalidData(file);
                // The new id has to be set before the upload, because the upload is keyed on
                // file.getId().
                file.setId(IdWorker.getId());

                // 附件上传
                if (null != file.getFileId()) {
                    // The upload returns a local fileId. The preview URL is built from that id,
                    // not from the upstream one.
                    Long fileId = pushFileUtil.uploadFileFormNet(BILL_TYPE, file.getId(), "file01", file.getFileId());
                    file.setFileId(fileId);
                    String url = BASE_HOST + "/ejc-file-web/attachment/filePreview?fileId=" + fileId;
                    file.setFileUrl(url);
                } else { // 如果为null，则设置文件信息为空
                    file.setFileId(null);
                    file.setFileUrl(null);
                }
            }

            // 数据保存
            super.saveOrUpdate(saveEntity, false);

            // 发送消息
            logger.info("分包联系单提交, 向采购工程师id-{}发送消息", saveEntity.getPurchaseWorkerId());
            // Messages are sent only after the bill and its files have been saved, so
            // saveEntity.getId() and getBillCode() are the local values. The subject holds the
            // bill name, the local code and the current time formatted as yyyy-MM-dd HH:mm:ss.
            PushMsgParameter parameter = new PushMsgParameter();
            parameter.setSubject("【"+BILL_NAME+"】：【" + saveEntity.getBillCode()+"】，【" + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()) + "】需要您审核！");
            StringBuilder content = new StringBuilder();
            content.append("【").append(saveEntity.getBillCode()).append("】，【")
                    .append(saveEntity.getProjectName()).append("】，【")
                    .append(saveEntity.getContractName()).append("】，【")
                    .append(saveEntity.getSupplierName()).append("】提交了"+BILL_NAME+"，请您审核！");
            parameter.setContent(content.toString());
            // The link opens the PC review page, with the local bill id appended to the
            // CommonConstants path.
            parameter.setPcUrl(BASE_HOST + CommonConstants.分包联系单审核PC详情 + saveEntity.getId().toString());
            String[] recIds = {saveEntity.getPurchaseWorkerId().toString()};
            parameter.setReceivers(recIds);
            // sendMsg only logs a failed push. A message failure does not undo the save that has
            // already run.
            sendMsg(parameter, saveEntity.getId(), "供方"+BILL_NAME+"提交 向采购工程师发送消息");

            messageInfoService.sendTodo(Arrays.asList(saveEntity.getPurchaseWorkerId().toString()),
                    saveEntity.getId().toString(),
                    BILL_TYPE,
                    content.toString(),
                    saveEntity.getPurchaseWorkerId().toString(), // 审核者id
                    BASE_HOST + CommonConstants.分包联系单审核PC详情 + saveEntity.getId().toString(),
                    null,
                    "待办",
                    "0",
                    "供方推送"+BILL_NAME,
                    null, null);
            
            logger.info("保存接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        } catch (Exception e) {
            logger.error(BILL_NAME+"sourceId-{}处理异常", vo.getId(), e);
            throw new BusinessException(null != e.getMessage() ? e.getMessage() : "操作失败，处理单据失败！");
        } finally {
            // 解锁
            BillLockUtil.releaseLock(BILL_TYPE, vo.getId());
        }
        // The local bill's own id (clearInvalidData dropped the upstream one); the suppliers' side keeps it as its sourceId.
        return saveEntity.getId();
    }

    /**
     * Lets the current user accept or reject a bill. Returns the reloaded bill. The sender's
     * system must accept the write-back before any local sign state is changed.
     */
    @Transactional
    @Override
    public SubRelateVO confirmSign(Long id, boolean isConfirm, String rejectReason) {
        logger.info("更新供方联系单状态");

        // 获取当前用户
        UserContext user = sessionManager.getUserContext();

        // 查询当前单据
        SubRelateEntity entity = super.selectById(id);

        // 上锁
        if (!BillLockUtil.getLock(BILL_TYPE, entity.getId())) {
            // Uses the lock overload that takes no duration. The lock is released in the finally
            // block whether the write-back succeeds or fails.
            throw new BusinessException("单据信息处理中，请勿重复操作！");
        }
        try {

            // 向单据推送方同步签收状态
            Map<String, String> params = new HashMap<>();
            // The sender knows the bill by its own id, which saveSyncBill stored here as sourceId.
            params.put("billId", String.valueOf(entity.getSourceId())); // 供方单据id --> sourceId
            params.put("operateId", String.valueOf(user.getUserId())); // 供方操作人ID
            params.put("operateName", user.getUserName()); // 供方操作人名称
            // For example, isConfirm=false sends 2. The same code is written locally further down.
            params.put("signState", isConfirm ? "1" : "2"); // 签收状态
            if (StringUtils.isNotBlank(rejectReason)) {
                params.put("rejectReason", rejectReason); // 供方不同意驳回理由
            }

            logger.info("单据-{}id-{}更新状态，通知单据推送方systemId-{},参数-{}", BILL_NAME, entity.getId(), entity.getSystemId(), JSONObject.toJSONString(params));

            // The supplier id chooses the linked system that receives the request. No files are
            // sent.
            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(BILL_WAITE_BACK_SERVER_URL, params, entity.getSupplierId().toString(), null);
            logger.error("单据-{}更新状态回写发送请求结果，{}", BILL_NAME,  JSONObject.toJSONString(backResp));
            if (!backResp.isSuccess()) {
                logger.error("单据-{}id-{}更新状态回写发送请求失败，{}", BILL_NAME, entity.getId(), backResp.getMsg());
                throw new BusinessException(BILL_NAME+"更新状态回写发送请求失败");
            }
            String data = backResp.getData();
            // 处理无权请求异常
            String tip = "无权限访问该服务，请先联系管理员进行授权！";
            // A permission refusal can come back as plain text inside a successful transport
            // response. It has to be caught before the JSON parse below.
            if (tip.equals(data)) {
                logger.error("发送请求URL-{}给系统-{}失败, {}", BILL_WAITE_BACK_SERVER_URL, entity.getSystemId(), data);
                throw new BusinessException(data);
            }
            // The data itself is the sender's CommonResponse. Its success flag is the one that
            // shows the sign was applied over there.
            CommonResponse<String> operateResp = JSONObject.parseObject(data, CommonResponse.class);
            if (!operateResp.isSuccess()) {
                logger.error("单据-{}id-{}更新状态回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                throw new BusinessException("更新状态回调处理失败");
            }

            // 业务保存成功后生成指令集
            super.saveOrUpdate(entity, false);
            // Saves the loaded entity without changes, then builds the instruction set, only when
            // both the transport call and the inner response succeeded.
            instructionSetService.createInstructionSet(entity);
        } catch (Exception e) {
            // Any failure inside the try is rethrown with its message, so the code after the
            // finally block never runs and the local sign state stays as it was.
            logger.error("单据-{}id-{}更新状态异常，", BILL_NAME, entity.getId(), e);
            throw new BusinessException(StringUtils.isNotBlank(e.getMessage())?e.getMessage():"操作失败！");
        } finally {
            // 解锁
            BillLockUtil.releaseLock(BILL_TYPE, entity.getId());
        }

        // 更新状态
        LambdaUpdateWrapper<SubRelateEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // This runs after the lock has been released. It writes signState, rejectReason, the
        // update time and the current user code for this id only.
        updateWrapper.eq(BaseEntity::getId, id);
        updateWrapper.set(SubRelateEntity::getSignState, isConfirm ? "1" : "2");
        updateWrapper.set(SubRelateEntity::getRejectReason, rejectReason);
        updateWrapper.set(SubRelateEntity::getUpdateTime, new Date());
        updateWrapper.set(SubRelateEntity::getUpdateUserCode, InvocationInfoProxy.getUsercode());
        super.update(updateWrapper);
    
        messageInfoService.sendTodo(Arrays.asList(entity.getPurchaseWorkerId().toString()),
                    entity.getId().toString(),
                    BILL_TYPE,
                    null,
                    user.getUserId().toString(), // 审核者id
                    null,
                    null,
                    "已办",
                    "1",
                    BILL_NAME+"审核",
                    isConfirm?"同意":"不同意",
                    isConfirm?"1":"2");

        
        // 返回更新后的实体
        SubRelateEntity updatedEntity = super.selectById(id);
        // The bill is read again so the returned VO shows the values written by the update
        // wrapper.
        return BeanMapper.map(updatedEntity, SubRelateVO.class);
    }

    /**
     * 转签
     * @param changeParam 转签参数：ids 单据id列表，adminId 新审核人id，adminName 新审核人姓名，startUserId 发起人id
     * @return NULL
     */
    @Override
    public String changeAminEmp(JSONObject changeParam) {
        // ids is serialised again and parsed as a list of Longs. adminId, adminName and
        // startUserId are read as single values.
        List<Long> billIds = JSONArray.parseArray(JSONObject.toJSONString(changeParam.get("ids")), Long.class);
        Long adminId = changeParam.getLong("adminId");
        Long startUserId = changeParam.getLong("startUserId");
        String adminName = changeParam.getString("adminName");
        List<SubRelateEntity> billList = super.listByIds(billIds);

        // 原单发送已办，转签后发待办
        if (CollectionUtils.isNotEmpty(billList)) {
            for (SubRelateEntity entity : billList) {
                StringBuilder content = new StringBuilder();
                content.append("【").append(entity.getBillCode()).append("】，【")
                        .append(entity.getProjectName()).append("】，【")
                        .append(entity.getContractName()).append("】，【")
                        .append(entity.getSupplierName()).append("】提交了" + BILL_NAME + "审核，请您审核！");
                String url = BASE_HOST + CommonConstants.分包联系单审核PC详情 + entity.getId().toString();
                // 原审核人已办转签
                messageInfoService.sendTodo(Arrays.asList(entity.getPurchaseWorkerId().toString()),
                        entity.getId().toString(),
                        BILL_TYPE,
                        content.toString(),
                        startUserId.toString(),
                        url,
                        null,
                        "已办",
                        "1",
                        BILL_NAME + "审核转签",
                        BILL_NAME + "审核转签",
                        "1");
                // 新审核人待办
                messageInfoService.sendTodo(Collections.singletonList(adminId.toString()),
                        entity.getId().toString(),
                        BILL_TYPE,
                        content.toString(),
                        startUserId.toString(),
                        url,
                        null,
                        "待办",
                        "0",
                        BILL_NAME + "审核转签",
                        null, null);
                entity.setPurchaseWorkerId(adminId);
                entity.setPurchaseWorkerName(adminName);
            }
            // The batch size equals the list size, so all changed bills are saved in one batch.
            super.saveOrUpdateBatch(billList, billList.size(), false);
        }
        // Always returns null.
        return null;
    }

    /**
     * 信息推送
     *
     * @param parameter 推送参数
     * @param billId    单据id
     * @param oprMsg    操作信息
     */
    @Override
    public void sendMsg(PushMsgParameter parameter, Long billId, String oprMsg) {

        // Fills in the tenant, the notice type and the sys and email channels on top of the
        // caller's subject, content, link and receivers.
        parameter.setSaveFlag(true);
        parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
        parameter.setMsgType("notice");
        parameter.setChannel(new String[]{"sys", "email"});

        CommonResponse<String> sendResp = pushMessageApi.pushMessage(parameter);
        // A failed push is logged with the full response and is not thrown, so callers carry on.
        if (!sendResp.isSuccess()) {
            logger.error("{}-发送消息失败，单据Id-{}，发送消息结果-{}", oprMsg, billId,
                    JSONObject.toJSONString(sendResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        } else {
            logger.info("{}-发送消息成功！", oprMsg);
        }
    }
}
