/*
 * Manages supplier-side change bills for a subcontract linker. queryLinker reads the caller's
 * current linker archive from the company side through the universal data-exchange service.
 * addConvertById either returns the tenant's open bill for the linker or copies the archive into a
 * new unsubmitted bill. toVO, and with it queryDetail, compares a stored bill against a fresh
 * archive read to list the changed fields, and contrast pairs the archive with a bill for
 * side-by-side display. pushBill sends a bill and its attachments to the company side under a
 * per-bill Redis lock, returning null on success and an error message otherwise.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.linker.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupbusiness.common.utils.PushUtil;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.bean.LinkerChangeEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.mapper.LinkerChangeMapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.service.ILinkerChangeService;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.vo.LinkerChangeVO;
import com.lorlalio.business.zdssupplier.cons.enums.SupLinkerEnum;
import com.lorlalio.business.zdssupplier.cons.enums.SupStatusEnum;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * 分包联系人变更：变更单从公司侧（ejc-zdssupplier-web）的联系人档案转换而来，提交时推送供方平台。
 */
@Service("linkerChangeService")
public class LinkerChangeServiceImpl extends BaseServiceImpl<LinkerChangeMapper, LinkerChangeEntity> implements ILinkerChangeService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Relative company-side paths, passed to exchangeDataAndFilesWithUniversal together with
     * pushHost, pushAppId and pushSecret.
     */
    private final String QUERY_LINKER_DETAIL_BILL_SERVER_URL = "/ejc-zdssupplier-web/openapi/linker/queryDetailBill";
    private final String BILL_PUSH_PM_SERVER_URL = "/ejc-zdssupplier-web/openapi/linkerChange/syncBill";
    /**
     * Serves as the prefix of the pushBill lock key and is also the value handed to tryLock and
     * releaseLock.
     */
    private final String OPERATE = "linkerChangeBill";

    /**
     * Prefix joined with an attachment's file path to form the download address placed in
     * filePathList by pushBill.
     */
    @Value("${file.openDownUrl}")
    private String openDownUrl;
    @Value("${projectHost}")
    private String pushHost;
    @Value("${appid}")
    private String pushAppId;
    @Value("${secret}")
    private String pushSecret;

    /**
     * Supplies the Redis connection for the pushBill lock; pushBill closes the connection it
     * borrows in its finally block.
     */
    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private PushUtil pushUtil;

    /**
     * The linker archive of the calling supplier user, as the company side answers it.
     */
    private LinkerChangeVO queryLinker() {
        JSONObject jsonObject = new JSONObject();
        // The request is keyed only by the calling user and tenant from the invocation context, so
        // the archive returned depends on who calls, not on any bill or linker id.
        jsonObject.put("supUserId", InvocationInfoProxy.getUserid());
        jsonObject.put("supTenant", InvocationInfoProxy.getTenantid());
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("transData", JSONObject.toJSONString(jsonObject));
        CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithUniversal(
                QUERY_LINKER_DETAIL_BILL_SERVER_URL, paramMap, null, pushAppId, pushSecret, pushHost);
        // A transport failure is logged and becomes null; each caller decides what null means:
        // addConvertById and contrast throw, while changeField marks no fields.
        if (!writeBackResp.isSuccess()) {
            logger.error("查询分包联系人档案失败，错误信息：" + writeBackResp.getMsg());
            return null;
        }
        // The exchange data is the remote CommonResponse as a JSON string; its data is serialized
        // again and parsed into LinkerChangeVO, and a missing response or missing data yields
        // null.
        CommonResponse<JSONObject> resp = JSONObject.parseObject(writeBackResp.getData(), CommonResponse.class);
        return resp == null || resp.getData() == null ? null : JSONObject.parseObject(resp.getData().toString(), LinkerChangeVO.class);
    }

    /**
     * Each call makes one remote archive query through changeField. A blank userName falls back to
     * name so that the name comparison in changeField has a value to use.
     */
    private LinkerChangeVO toVO(LinkerChangeEntity entity) {
        LinkerChangeVO vo = BeanMapper.map(entity, LinkerChangeVO.class);
        if (StringUtils.isBlank(vo.getUserName()) && StringUtils.isNotBlank(vo.getName())) {
            vo.setUserName(vo.getName());
        }
        changeField(vo);
        return vo;
    }

    /**
     * Returns an open bill if one exists; otherwise it builds a bill from the archive, saves it
     * and returns it. Example: while a bill is 待提交 or in any other status except 审批通过, repeated
     * calls return that same bill, and a new bill is made only after it is approved.
     */
    @Override
    public LinkerChangeVO addConvertById(Long linkerId) {
        // 该联系人存在未审批通过的变更单时直接返回
        QueryWrapper<LinkerChangeEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("linker_id", linkerId);
        queryWrapper.eq("tenant_id", InvocationInfoProxy.getTenantid());
        queryWrapper.ne("receive_status", SupLinkerEnum.审批通过.getCode());
        // With false, getOne does not throw when several rows match; one of the matching bills is
        // returned.
        LinkerChangeEntity open = super.getOne(queryWrapper, false);
        if (open != null) {
            return toVO(open);
        }
        LinkerChangeVO linker = queryLinker();
        if (linker == null) {
            throw new BusinessException("查询分包联系人档案失败");
        }
        // The archive's fields are copied over. A new IdWorker id then gives the bill its own row,
        // and the archive name is kept as beforeName for later comparison.
        LinkerChangeEntity change = BeanMapper.map(linker, LinkerChangeEntity.class);
        change.setId(IdWorker.getId());
        change.setBeforeName(change.getName());
        if (StringUtils.isBlank(change.getUserName())) {
            change.setUserName(change.getName());
        }
        // 档案现有附件复制为变更前附件，清空当前附件待重新上传
        String billType = SupLinkerEnum.分包联系人变更单据类型.getValue();
        // userType 1 takes the legal-person branch; any other value, null included, takes the
        // agency and certify branch.
        if (Integer.valueOf(1).equals(change.getUserType())) {
            if (StringUtils.isNotBlank(change.getLegalPersonFileId())) {
                // The archived file is copied under the new bill id with a before* source type,
                // and the returned id is stored as a string. The archived id must parse as a Long,
                // or NumberFormatException leaves this method.
                change.setBeforePersonFileId(String.valueOf(pushUtil.uploadFileFormNet(billType, change.getId(), "beforeLegalPersonFile",
                        Long.valueOf(change.getLegalPersonFileId()))));
                change.setBeforePersonFileName(change.getLegalPersonFileName());
                change.setLegalPersonFileId(null);
                change.setLegalPersonFileName(null);
            }
        } else {
            if (StringUtils.isNotBlank(change.getAgencyFileId())) {
                change.setBeforeAgencyFileId(String.valueOf(pushUtil.uploadFileFormNet(billType, change.getId(), "beforeAgencyFile",
                        Long.valueOf(change.getAgencyFileId()))));
                change.setBeforeAgencyFileName(change.getAgencyFileName());
                change.setAgencyFileId(null);
                change.setAgencyFileName(null);
            }
            if (StringUtils.isNotBlank(change.getCertifyFileId())) {
                change.setBeforeCertifyFileId(String.valueOf(pushUtil.uploadFileFormNet(billType, change.getId(), "beforeCertifyFile",
                        Long.valueOf(change.getCertifyFileId()))));
                change.setBeforeCertifyFileName(change.getCertifyFileName());
                change.setCertifyFileId(null);
                change.setCertifyFileName(null);
            }
        }
        // A null changeVersion stays null; otherwise it rises by one, for example 3 becomes 4.
        if (change.getChangeVersion() != null) {
            change.setChangeVersion(change.getChangeVersion() + 1);
        }
        change.setLinkerId(linkerId);
        // Audit and version values copied from the archive are cleared so none of them carry into
        // the new row.
        change.setCreateUserCode(null);
        change.setCreateTime(null);
        change.setUpdateUserCode(null);
        change.setUpdateTime(null);
        change.setVersion(null);
        // New bills start uncommitted under the current tenant, with supplier as source and
        // receive status 待提交, a status the open-bill query above matches.
        change.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        change.setTenantId(InvocationInfoProxy.getTenantid());
        change.setSourceType(SupStatusEnum.供应商.getCode());
        change.setReceiveStatus(SupLinkerEnum.待提交.getCode());
        super.saveOrUpdate(change, false);
        // The bill is re-read after saving so the VO reflects stored values. Unlike toVO, this
        // mapping does not fill changeField.
        return BeanMapper.map(super.selectById(change.getId()), LinkerChangeVO.class);
    }

    /**
     * Throws when no bill has this id; otherwise returns the bill with changeField computed
     * against the live archive.
     */
    @Override
    public LinkerChangeVO queryDetail(Long id) {
        LinkerChangeEntity entity = super.selectById(id);
        if (entity == null) {
            throw new BusinessException("变更单据不存在！");
        }
        return toVO(entity);
    }

    /**
     * Marks the fields in which the bill differs from the company side's archive; none when the archive cannot be read.
     */
    private void changeField(LinkerChangeVO changeVO) {
        LinkerChangeVO linker = queryLinker();
        if (linker == null) {
            changeVO.setChangeField(Collections.emptyList());
            return;
        }
        List<String> changeField = new ArrayList<>();
        // StringUtils.equals treats two nulls as equal, but null and an empty string as different.
        if (!StringUtils.equals(linker.getMobileLinkPhone(), changeVO.getMobileLinkPhone())) {
            changeField.add("mobileLinkPhone");
        }
        if (!StringUtils.equals(linker.getElectronicMail(), changeVO.getElectronicMail())) {
            changeField.add("electronicMail");
        }
        if (!StringUtils.equals(linker.getAddress(), changeVO.getAddress())) {
            changeField.add("address");
        }
        // userType is compared through String.valueOf so that null on either side compares as the
        // text null without unboxing.
        boolean typeChanged = !String.valueOf(linker.getUserType()).equals(String.valueOf(changeVO.getUserType()));
        if (typeChanged) {
            changeField.add("userType");
        }
        // Only the file slot that matches the bill's own type is checked. It is marked when the
        // type changed or when the bill holds a file id; addConvertById clears these ids, so a
        // non-null id means a file was uploaded to the bill.
        if (Integer.valueOf(1).equals(changeVO.getUserType())) {
            if (typeChanged || changeVO.getLegalPersonFileId() != null) {
                changeField.add("legalPersonFile");
            }
        } else {
            if (typeChanged || changeVO.getAgencyFileId() != null) {
                changeField.add("agencyFile");
            }
            // && binds tighter than ||, so certifyFile is marked when the bill has a certify file,
            // or when the type changed and the archive had one.
            if (typeChanged && linker.getCertifyFileId() != null || changeVO.getCertifyFileId() != null) {
                changeField.add("certifyFile");
            }
        }
        // The archive's name is compared with the bill's userName, and any difference marks all
        // three name-related keys.
        if (!StringUtils.equals(linker.getName(), changeVO.getUserName())) {
            changeField.add("name");
            changeField.add("userName");
            changeField.add("beforeName");
        }
        changeVO.setChangeField(changeField);
    }

    /**
     * Throws when the archive cannot be read. With secondId the bill is loaded directly; otherwise
     * firstId is matched as a linker id and the first non-approved bill found is used. A missing
     * bill yields a null LinkerChangeVO entry.
     */
    @Override
    public JSONObject contrast(Long firstId, Long secondId, String masterIdName) {
        LinkerChangeVO linker = queryLinker();
        if (linker == null) {
            throw new BusinessException("查询分包联系人档案失败");
        }
        JSONObject js = new JSONObject();
        js.put("LinkerVO", linker);
        LinkerChangeEntity change;
        if (secondId != null) {
            change = super.selectById(secondId);
        } else {
            QueryWrapper<LinkerChangeEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("linker_id", firstId);
            queryWrapper.ne("receive_status", SupLinkerEnum.审批通过.getCode());
            change = super.getOne(queryWrapper, false);
        }
        js.put("LinkerChangeVO", change == null ? null : BeanMapper.map(change, LinkerChangeVO.class));
        return js;
    }

    /**
     * Returns null on success or a message for the caller to raise. Exceptions in the body are
     * logged and turned into a message rather than thrown.
     */
    @Override
    public String pushBill(LinkerChangeEntity entity) {
        Jedis jedis = null;
        boolean locked = false;
        // The key is per bill, for example linkerChangeBill::123::sup, so two pushes of bill 123
        // cannot overlap while different bills can proceed together.
        String key = OPERATE + "::" + entity.getId() + "::sup";
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // When the lock is already held, the method returns a message at once instead of
            // waiting.
            if (!locked) {
                return "分包联系人变更推送供应链平台失败，加锁失败！";
            }
            // Only the file for the bill's type is attached: the legal-person file for userType 1,
            // the agency file otherwise. If the attachment lookup fails, the push still goes ahead
            // without filePathList.
            String fileId = Integer.valueOf(1).equals(entity.getUserType()) ? entity.getLegalPersonFileId() : entity.getAgencyFileId();
            if (StringUtils.isNotBlank(fileId)) {
                CommonResponse<AttachmentVO> fileResp = attachmentApi.queryDetail(fileId);
                if (fileResp.isSuccess() && fileResp.getData() != null) {
                    entity.setFilePathList(Collections.singletonList(openDownUrl + fileResp.getData().getFilePath()));
                    entity.setNewFileIds(Collections.singletonList(Long.valueOf(fileId)));
                }
            }
            Map<String, String> params = new HashMap<>();
            // Every attachment stored under the bill id is sent as fileList; a failed lookup only
            // leaves fileList out.
            CommonResponse<List<AttachmentVO>> filesResp = attachmentApi.queryNoAuthListBySourceId(entity.getId(), null, null, null);
            if (filesResp.isSuccess()) {
                params.put("fileList", JSONObject.toJSONString(filesResp.getData()));
            }
            // The entity is serialized after filePathList and newFileIds are set, so both travel
            // inside transData.
            params.put("transData", JSONObject.toJSONString(entity));
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithUniversal(BILL_PUSH_PM_SERVER_URL,
                    params, null, pushAppId, pushSecret, pushHost);
            if (!writeBackResp.isSuccess()) {
                logger.error("分包联系人变更id-{}推送供应链平台发送请求失败，{}", entity.getId(), writeBackResp.getMsg());
                return "分包联系人变更推送供应链平台失败";
            }
            // The remote business result is nested in the transport response, and its message
            // becomes the return value when it reports failure.
            CommonResponse<String> operateResp = JSONObject.parseObject(writeBackResp.getData(), CommonResponse.class);
            return operateResp.isSuccess() ? null : operateResp.getMsg();
        } catch (Exception e) {
            logger.error("分包联系人变更id-{}推送供应链平台失败，", entity.getId(), e);
            return "操作失败，分包联系人变更推送供应链平台失败！";
        } finally {
            try {
                // The lock is released only if it was acquired, and the inner finally still closes
                // the connection if the release throws.
                if (locked) {
                    RedisTool.releaseLock(jedis, key, OPERATE);
                }
            } finally {
                if (jedis != null) {
                    jedis.close();
                }
            }
        }
    }
}
