/*
 * Manages material-contact access records: saving or updating a contact under an access, listing
 * contacts by access, resetting bill state for an invite, turning an invite code into an access
 * record, and pushing a record to the supply-chain platform. linkerSaveOrUpdate runs the
 * duplicate-phone check, gives new records a generated code, builds file URLs from configured
 * prefixes, saves, then returns the refreshed list for the access. pushBill sends the entity and
 * its attachments under a Redis lock per record id, and releaseLock frees that lock and returns
 * the connection. pushBill returns null on success and a message string on any failure rather than
 * throwing.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.linker.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdssupplier.cons.enums.SupStatusEnum;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.bean.MatLinkerAccessEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.bean.MatLinkerInviteEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.mapper.MatLinkerAccessMapper;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.service.IMatLinkerAccessService;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.service.IMatLinkerInviteService;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.vo.MatLinkerAccessVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service("matLinkerAccessService")
public class MatLinkerAccessServiceImpl extends BaseServiceImpl<MatLinkerAccessMapper, MatLinkerAccessEntity> implements IMatLinkerAccessService {

    //单据编码
    private static final String BILL_CODE = "SUP_MAT_LINKER";
    /**
     * Serves both as the lock key prefix and as the value stored under the lock, which releaseLock
     * passes back on unlock.
     */
    private final String OPERATE = "matLinkerAccessBill";
    //推送项目侧
    private final String BILL_PUSH_PM_SERVER_URL = "/ejc-zdssupplier-web/openapi/matLinkerAccess/saveSyncBill";
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Prefix that the save step joins directly to a file id, e.g. prefix "d/" and id "abc" give
     * "d/abc".
     */
    @Value("${file.openDownUrl}")
    private String openDownUrl;
    @Value("${file.viewUrl}")
    private String fileViewUrl;
    /**
     * Target host, app id and secret for the platform push; the three are handed unchanged to the
     * data-push service.
     */
    @Value("${projectHost}")
    private String pushHost;
    @Value("${supHost}")
    private String host;
    @Value("${appid}")
    private String pushAppId;
    @Value("${secret}")
    private String pushSecret;

    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private IMatLinkerInviteService inviteService;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private IBillCodeApi billCodeApi;

    @Override
    public List<MatLinkerAccessVO> linkerSaveOrUpdate(MatLinkerAccessVO saveOrUpdateVO) {
        // Runs before code generation, so a duplicate phone is rejected before a bill code is
        // requested.
        checkLinkerBySupplier(saveOrUpdateVO);
        MatLinkerAccessEntity entity = BeanMapper.map(saveOrUpdateVO, MatLinkerAccessEntity.class);
        // Only inserts get a code; an update keeps the code already stored on the record.
        if (entity.getId() == null) {
            //编码生成
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE,
                    InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());
        }

        //本地文件存储，附件实体
        String fileId = null;
        // User type 2 uses the agency file; any other type uses the legal-person file and also
        // fills the certificate view URL.
        if (entity.getUserType() == 2) {
            fileId = entity.getAgencyFileId();
            entity.setAgencyFileUrl(openDownUrl + fileId);
        } else {
            fileId = entity.getLegalPersonFileId();
            entity.setLegalPersonFileUrl(openDownUrl + fileId);
            entity.setCertifyFileUrl(fileViewUrl + entity.getCertifyFileId());
        }
        // The view URL is built from whichever file id the branch above picked.
        entity.setFileViewUrl(fileViewUrl + fileId);
        super.saveOrUpdate(entity, false);
        // Returns every contact under the same access, including the one just saved.
        return detailList(entity.getAccessId());
    }

    @Override
    public List<MatLinkerAccessVO> detailList(Long accessId) {
        QueryWrapper<MatLinkerAccessEntity> queryWrapper = new QueryWrapper<>();
        // An access with no contacts yields an empty list.
        queryWrapper.eq("access_id", accessId);
        List<MatLinkerAccessEntity> list = super.list(queryWrapper);
        return BeanMapper.mapList(list, MatLinkerAccessVO.class);
    }

    @Override
    public void checkLinkerBySupplier(MatLinkerAccessVO saveOrUpdateVO) {
        QueryWrapper<MatLinkerAccessEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("access_id", saveOrUpdateVO.getAccessId());
        // Uniqueness is per access: the same mobile number may exist under a different access.
        queryWrapper.eq("mobile_link_phone", saveOrUpdateVO.getMobileLinkPhone());
        // On update the record's own row is excluded, so re-saving a contact with its unchanged
        // phone passes.
        if (null != saveOrUpdateVO.getId()) {
            queryWrapper.ne("id", saveOrUpdateVO.getId());
        }

        long count = super.count(queryWrapper);
        if (count > 0) {
            throw new BusinessException("该供应商下已存在当前手机号的联系人，请重新输入");
        }
    }

    @Override
    public String pushBill(MatLinkerAccessEntity entity) {
        String msg = null;
        Jedis jedis = null;
        //加锁的标志
        boolean locked = false;
        // One lock per record, e.g. id 15 gives "matLinkerAccessBill::15::sup", so two pushes of
        // the same record cannot overlap.
        String key = OPERATE + "::" + entity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            //枷锁
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // A lock held elsewhere ends the push with a message; locked stays false, so the
            // finally block only closes the connection.
            if (!locked) {
                return "物资联系人推送供应链平台失败，加锁失败！";
            }
            //查询用户已上传的附件
            Map<String, String> params = new HashMap<>();
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryNoAuthListBySourceId(entity.getId(), null, null, null);
            Map<String, String> filePaths = new HashMap<>();
            // If the attachment query fails, fileList is left out and the push still goes ahead
            // with transData alone.
            if (fileResp.isSuccess()) {
                List<AttachmentVO> fileList = fileResp.getData();
                //修改关联附件
                params.put("fileList", JSONObject.toJSONString(fileList));
            }
            params.put("transData", JSONObject.toJSONString(entity));
            logger.info("物资联系人推送供应链平台: url{}, 物资联系人：{}",
                    BILL_PUSH_PM_SERVER_URL, JSONObject.toJSONString(entity));

            // The result is checked at two levels: this response tells whether the call itself
            // worked, and its data carries the platform's own response.
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithUniversal(BILL_PUSH_PM_SERVER_URL,
                    params, null, pushAppId, pushSecret, pushHost);
            logger.info("物资联系人推送供应链平台请求结果，{}", JSONObject.toJSONString(writeBackResp));
            if (!writeBackResp.isSuccess()) {
                logger.error("物资联系人id-{}推送供应链平台发送请求失败，{}",
                        entity.getId(), writeBackResp.getMsg());
                return "物资联系人推送供应链平台失败";
            }
            String operateRespStr = writeBackResp.getData();
            // The data string is parsed as a CommonResponse, e.g. a body whose success flag is
            // false makes the method return that body's message.
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if (operateResp.isSuccess()) {
                // msg is still null here, so a null return tells the caller the push was accepted.
                return msg;
            } else {
                logger.error("物资联系人id-{}推送供应链，平台处理失败，{}",
                        entity.getId(), operateResp.getMsg());
                return operateResp.getMsg();
            }

        } catch (Exception e) {
            // Any exception, including one from the attachment query or parsing, is logged with
            // the record id and turned into a fixed message.
            logger.error("物资联系人id-{}推送供应链平台失败，",
                    entity.getId(), e);
            msg = "操作失败，物资联系人推送供应链平台失败！";
            return msg;
        } finally {
            // Runs on every return path above, including the early return when the lock was not
            // taken.
            releaseLock(jedis, locked, key, OPERATE);
        }
    }

    @Override
    public void rejectBill(Long inviteId) {
        UpdateWrapper<MatLinkerAccessEntity> queryWrapper = new UpdateWrapper<>();
        // Every contact tied to the invite goes back to uncommitted; if none match, nothing
        // changes.
        queryWrapper.set("bill_state", BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        queryWrapper.eq("invite_id", inviteId);
        super.update(queryWrapper);
    }

    @Override
    public MatLinkerAccessVO accessDetail(String inviteCode) {
        MatLinkerAccessVO vo = null;
        QueryWrapper<MatLinkerInviteEntity> queryWrapper1 = new QueryWrapper<>();
        queryWrapper1.eq("invite_code", inviteCode);
        // The count comes first so an unknown code fails with a clear message before getOne is
        // called.
        long count1 = inviteService.count(queryWrapper1);
        if (count1 < 1) {
            throw new BusinessException("链接无效!");
        }
        MatLinkerInviteEntity inviteEntity = inviteService.getOne(queryWrapper1);
        // A voided invite is refused even if it has not expired yet.
        if (SupStatusEnum.已作废.getCode().equals(inviteEntity.getStatus())) {
            throw new BusinessException("链接作废!");
        }
        Date timeValidity = inviteEntity.getTimeValidity();
        Date now = new Date();
        //过期的 时间小于现在
        if (timeValidity != null && timeValidity.compareTo(now) < 0) {
            throw new BusinessException("链接过期!");
        }

        QueryWrapper<MatLinkerAccessEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("invite_id", inviteEntity.getId());
        long count = super.count(queryWrapper);
        // On the first visit with this invite a contact is created from the invite's data; later
        // visits return the stored one.
        if (count < 1) {
            //无界面信息 需要塞入一些通用字段
            MatLinkerAccessEntity entity = new MatLinkerAccessEntity();
            entity.setInviteId(inviteEntity.getId());
            entity.setInviterId(inviteEntity.getInviterId());
            entity.setInviterName(inviteEntity.getInviterName());
            //有效期
            entity.setTimeValidity(inviteEntity.getTimeValidity());
            entity.setSupplierId(inviteEntity.getSupplierId());
            entity.setSupplierName(inviteEntity.getSupplierName());
            entity.setSupplierCode(inviteEntity.getSupplierCode());
            entity.setUserName(inviteEntity.getLinkerName());
            entity.setName(inviteEntity.getLinkerName());
            entity.setMobileLinkPhone(inviteEntity.getLinkPhone());
            entity.setElectronicMail(inviteEntity.getLinkEmail());
            entity.setInviterName(inviteEntity.getInviterName());
            entity.setSystemId(inviteEntity.getSystemId());
            // Marks the record as one created from an invite link.
            entity.setSourceType("2");
            // Saving here is what lets the next visit find the record by invite id instead of
            // creating another.
            super.saveOrUpdate(entity, false);
            vo = BeanMapper.map(entity, MatLinkerAccessVO.class);
        } else {
            MatLinkerAccessEntity one = super.getOne(queryWrapper);
            vo = BeanMapper.map(one, MatLinkerAccessVO.class);
        }

        return vo;
    }

    /**
     * Unlocks only when this call took the lock, and closes the connection in a finally so it
     * returns to the pool even if unlocking throws; the OPERATE parameter hides the field of the
     * same name.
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
