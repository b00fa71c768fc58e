/*
 * Pushes a subcontract signature-change bill, with the attachments of its detail rows, to a remote
 * platform, and applies the status that platform later sends back. pushBill holds a Redis lock
 * keyed by the bill id for the whole push. It downloads each detail's attachments into a file map,
 * rewrites the org and attachment ids, and posts the JSON bill and the files through the data push
 * service. It then reads a two-level response. releaseLock runs in pushBill's finally block, so
 * the Jedis connection is closed on every path. syncBill is the callback: it loads the local bill
 * by the sender's sourceId and either reopens the bill on rejection or imports its approval files
 * on approval.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupbusiness.material.util.CommonUtils;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.SignatureChangeApprovalFileEntity;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.SignatureChangeDetailEntity;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.SignatureChangeEntity;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.enums.InstructionStatusEnum;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.mapper.SignatureChangeMapper;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.service.IInstructionSetService;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.service.ISignatureChangeService;
import com.lorlalio.business.zdssupbusiness.common.utils.PushUtil;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.InputStream;
import java.util.ArrayList;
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

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service("signatureChangeService")
public class SignatureChangeServiceImpl extends BaseServiceImpl<SignatureChangeMapper, SignatureChangeEntity> implements ISignatureChangeService {

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private JedisPool jedisPool;
    @Value("${systemId}")
    private String systemId;

    /**
     * Relative endpoint on the remote system; it is passed to the data push service together with
     * systemId rather than used as a full URL.
     */
    private final String BILL_PUSH_PM_SERVER_URL = "/ejc-zdsmaterial-web/openapi/signatureChange/syncBill";

    @Autowired
    private IInstructionSetService instructionSetService;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    /**
     * Used both as the lock-key prefix and as the lock value given to tryLock, so releaseLock must
     * be passed the same value to free the lock.
     */
    private final String OPERATE = "signatureChangeBill";
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private PushUtil pushFileUtil;

    @Autowired
    private EnvironmentTools fileNewUtil;

    @Override
    public String pushBill(SignatureChangeEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // For bill id 123 the key is "signatureChangeBill::123::sup", so only concurrent pushes of
        // the same bill contend for the lock.
        String key = OPERATE + "::" +entity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // A push of the same bill that is still running makes this call fail at once instead
            // of waiting; the finally block still closes the connection.
            if (!locked) {
                return "分包签证推送供应链平台失败，加锁失败！";
            }

            Map<String, String> params = new HashMap<>();
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            // Attachments are gathered only when detail rows exist; otherwise no
            // nameSourceTypeMapping parameter is sent.
            if(entity.getDetailList()!=null && entity.getDetailList().size()>0){
                Map<String,String> fileSourceTypeMap = new HashMap<>();
                for(SignatureChangeDetailEntity detail:entity.getDetailList()) {
                    // When the attachment query fails, that detail is skipped with no log, and the
                    // push carries on without its files.
                    CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(detail.getId(),null,null,null);
                    if(fileResp.isSuccess()){
                        List<AttachmentVO> fileList = fileResp.getData();
                        List<Long> fileIds = new ArrayList<>();
                        for(AttachmentVO attach:fileList){
                            // The mapping is keyed by file name, so two attachments with the same
                            // name keep the source type of whichever comes last.
                            fileSourceTypeMap.put(attach.getFileName(),attach.getSourceType());
                            fileIds.add(attach.getId());
                            // These setters run once per attachment, so a detail with several
                            // attachments ends up describing only the last one.
                            detail.setAttachmentLinkUrl(attach.getFilePath());
                            detail.setAttachmentName(attach.getFileName());
                            detail.setAttachmentId(attach.getId());
                        }

                        if(CollectionUtils.isNotEmpty(fileList)){
                            // Each downloaded stream is wrapped in its own one-entry map under its
                            // key, which gives one file entry per attachment in the request; a
                            // duplicate key replaces the earlier entry.
                            Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                            fileMap.keySet().stream().forEach(
                                    fileKey -> {
                                        Map<String, InputStream> file = new HashMap<>(1);
                                        file.put(fileKey, fileMap.get(fileKey));
                                        files.put(fileKey, file);
                                    }
                            );
                        }
                    }
                }
                params.put("nameSourceTypeMapping",JSONObject.toJSONString(fileSourceTypeMap));
            }


            // These changes are made to the caller's entity before it is serialized, so the
            // payload carries supOrgId as orgId and the source attachment ids. The caller's object
            // is left changed. getSetDetailList must not be null here.
            entity.setOrgId(entity.getSupOrgId());
            entity.getSetDetailList().stream().forEach(detail -> {
                detail.setAttachmentId(detail.getSourceAttachmentId());
            });

            // Serialization must come after the rewrites above, or the payload would carry the
            // local org and attachment ids.
            params.put("transData",JSONObject.toJSONString(entity));

            logger.info("分包签证推送供应链平台: url-{}, 分包签证：{}",BILL_PUSH_PM_SERVER_URL,JSONObject.toJSONString(entity));


            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_PUSH_PM_SERVER_URL,params,systemId,files);
            logger.info("分包签证推送供应链平台请求结果，{}",JSONObject.toJSONString(writeBackResp));
            // Success comes in two levels: the transport call must succeed, and then its data must
            // itself parse to a successful CommonResponse.
            if (!writeBackResp.isSuccess()) {
                logger.error("分包签证id-{}推送供应链平台发送请求失败，{}", entity.getId(), writeBackResp.getMsg());
                return "分包签证推送供应链平台失败";
            } else {
                String operateRespStr = writeBackResp.getData();
                // If the data is empty, the parse yields null and isSuccess throws. The catch
                // below turns that into the generic failure message.
                CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
                if (operateResp.isSuccess()) {
                    return msg;
                }
                else {
                    logger.error("分包签证id-{}推送供应链，平台处理失败，{}", entity.getId(), operateResp.getMsg());
                    return "分包签证推送供应链平台失败";
                }
            }
        } catch (Exception e) {
            logger.error("分包签证id-{}推送供应链平台失败，", entity.getId(), e);
            msg = "操作失败，分包签证推送供应链平台失败！";
            return msg;
        } finally {
            this.releaseLock(jedis, locked, key, OPERATE);
        }
    }

    @Override
    public CommonResponse<String> syncBill(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        logger.info("接收到同步退库单信息: {}, 当前上下文: {}", transData, authority);

        if (StringUtils.isBlank(transData)) {
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }

        SignatureChangeEntity entity = JSONObject.parseObject(transData,SignatureChangeEntity.class);

        // The sender's sourceId is this system's own bill id, so the bill is looked up by it
        // rather than by the sender's id.
        SignatureChangeEntity saveDate = super.selectById(entity.getSourceId());
        if (saveDate == null) {
            return CommonResponse.error("当前单据不存在，无法更新状态！", null);
        }
        saveDate.setReceiveStatus(entity.getReceiveStatus());
        // Only the rejected and approved statuses trigger extra work; any other status just stores
        // receiveStatus.
        if(entity.getReceiveStatus().equals(InstructionStatusEnum.已驳回.getStatus())){
            //驳回：单据状态回到开立，指令单恢复为引用中，组织id更新为当前组织
            saveDate.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            // The instruction set is reset only when the bill references one.
            if (saveDate.getSetId()!=null){
                instructionSetService.changeInstructionSetStatus(saveDate.getSetId(),InstructionStatusEnum.引用中.getStatus());
            }
            saveDate.setSupOrgId(entity.getOrgId());
            // The bill is moved to the org of the current invocation context, and the org the
            // sender reported is kept as supOrgId.
            saveDate.setOrgId(InvocationInfoProxy.getOrgId());
        }else if(entity.getReceiveStatus().equals(InstructionStatusEnum.已审核.getStatus())){
            // A missing approval file list is treated as empty, so an approval with no files still
            // replaces the bill's list with an empty one.
            List<SignatureChangeApprovalFileEntity> fileList = entity.getApprovalFileList() != null ? entity.getApprovalFileList() : new ArrayList<>();
            for(SignatureChangeApprovalFileEntity file : fileList){
                // 文件上传
                file.setSourceId(file.getId());
                file.setSourceMainId(file.getMainId());
                CommonUtils.clearInvalidData(file);
                // The new local id is assigned before the upload below, so the uploaded attachment
                // is attached to this id.
                file.setId(IdWorker.getId());
                file.setMainId(saveDate.getId());
                file.setCreateTime(null);
                file.setUpdateTime(null);
                file.setTenantId(saveDate.getTenantId());
                file.setCreateUserCode(saveDate.getCreateUserCode());
                file.setUpdateUserCode(null);
                file.setVersion(null);

                if(null != file.getFileId()) {
                    // Copies the remote file into local storage under the given bill-type code and
                    // field name, and returns the new local file id that replaces the remote one.
                    Long fileId = pushFileUtil.uploadFileFormNet("EJCBT202402000003",file.getId(),"file01",file.getFileId());
                    file.setFileId(fileId);
                    // The preview URL is rebuilt from the local base host and the new file id.
                    file.setFileUrl(fileNewUtil.getBaseHost() + "/ejc-file-web/attachment/filePreview?fileId=" + fileId);
                }else {
                    // Files without a file id keep no file reference or URL.
                    file.setFileId(null);
                    file.setFileUrl(null);
                }
            }
            saveDate.setApprovalFileList(fileList);
        }
        super.saveOrUpdate(saveDate, false);
        return CommonResponse.success("单据同步成功！", null);
    }

    /**
     * The nested finally closes the connection even if releasing the lock throws. When the lock
     * was never taken, only the close runs.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            if (null != jedis) {
                jedis.close();
            }
        }
    }
}
