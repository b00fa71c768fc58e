/*
 * Manages the contact people a supplier registers during site entry, stored as LinkerAccessEntity
 * rows grouped by access_id and tied to an invite by invite_id. An invite code is resolved by
 * accessDetail, which checks the invite and then returns its linker row, creating one from the
 * invite's data on first visit. linkerSaveOrUpdate validates the ID number and mobile-number
 * uniqueness, assigns a bill code to new rows, builds file URLs and returns every linker under the
 * same access id. pushBill sends one linker and its attachments to the supply-chain platform under
 * a Redis lock, which releaseLock frees, and rejectBill resets an invite's linkers to the
 * uncommitted bill state.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.linker.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdssupplier.cons.enums.SupStatusEnum;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.bean.LinkerAccessEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.bean.LinkerInviteEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.mapper.LinkerAccessMapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.service.ILinkerAccessService;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.service.ILinkerInviteService;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.vo.LinkerAccessVO;
import com.lorlalio.business.zdssupbusiness.sup.utils.ChekIdCardUtils;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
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

/**
 * @ClassName LinkerAccessServiceImpl
 * @Description 供应商进场联系人
 */
@Service("linkerAccessService")
public class LinkerAccessServiceImpl extends BaseServiceImpl<LinkerAccessMapper, LinkerAccessEntity> implements ILinkerAccessService {
    /**
     * Rule key handed to the bill-code service when a new linker needs a code.
     */
    private static final String BILL_CODE = "SUP_LINKER";

    /**
     * Serves both as the prefix of the Redis lock key and as the value stored under it, so
     * releaseLock is given the same string.
     */
    private final String OPERATE = "linkerAccessBill";
    /**
     * Path on the supply-chain platform that receives a pushed linker; it is sent together with
     * pushHost, pushAppId and pushSecret.
     */
    private final String BILL_PUSH_PM_SERVER_URL = "/ejc-zdssupplier-web/openapi/linkerAccess/saveSyncBill";
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Prefix joined directly to a file id to form the stored download URLs.
     */
    @Value("${file.openDownUrl}")
    private String openDownUrl;

    @Value("${file.viewUrl}")
    private String fileViewUrl;

    @Value("${supHost}")
    private String host;

    /**
     * Host and credentials passed to the universal data-push call in pushBill.
     */
    @Value("${projectHost}")
    private String pushHost;

    @Value("${appid}")
    private String pushAppId;

    @Value("${secret}")
    private String pushSecret;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private ILinkerInviteService inviteService;
    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Override
    public List<LinkerAccessVO> linkerSaveOrUpdate(LinkerAccessVO saveOrUpdateVO) {
        // Any ID type other than 2, including null, goes through the format check, so a bad number
        // is rejected before the duplicate-phone query or any write runs.
        if(!Integer.valueOf(2).equals(saveOrUpdateVO.getIdCardType())) {
            boolean validPassportNumber = ChekIdCardUtils.isValidPassportNumber(saveOrUpdateVO.getIdCardId());
            if(!validPassportNumber) {
                throw new BusinessException("证件id,格式有误,请重新输入！");
            }
        }
        checkLinkerBySupplier(saveOrUpdateVO);
        LinkerAccessEntity entity = BeanMapper.map(saveOrUpdateVO, LinkerAccessEntity.class);
        // Only new rows get a code; if the code service fails the method throws, so a row is never
        // saved without one.
        if(entity.getId() == null) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(),
                    saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if(!billCode.isSuccess()){
               throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());
        }
        String fileId = null;
        // User type 2 keeps the agency file; every other type uses the legal-person file plus the
        // certification file. The chosen file id also feeds fileViewUrl below.
        if (entity.getUserType().intValue() == 2) {
            fileId = entity.getAgencyFileId();
            entity.setAgencyFileUrl(openDownUrl + fileId);
        } else {
            fileId = entity.getLegalPersonFileId();
            entity.setLegalPersonFileUrl(openDownUrl + fileId);
            entity.setCertifyFileUrl(fileViewUrl + entity.getCertifyFileId());
        }
        entity.setFileViewUrl(fileViewUrl + fileId);
        super.saveOrUpdate(entity, false);
        // Returns the whole list under this access id, so the caller sees the saved row alongside
        // its siblings.
        return detailList(entity.getAccessId());
    }

    @Override
    public List<LinkerAccessVO> detailList(Long accessId) {
        QueryWrapper<LinkerAccessEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("access_id", accessId);
        List<LinkerAccessEntity> list = super.list(queryWrapper);
        return BeanMapper.mapList(list, LinkerAccessVO.class);
    }

    /**
     * 校验供应商下联系人 手机号是否重复
     *
     * @param saveOrUpdateVO
     */
    @Override
    public void checkLinkerBySupplier(LinkerAccessVO saveOrUpdateVO) {
        // Counts rows with the same access id and mobile number; on update the row's own id is
        // excluded. For example, resaving id 5 with its unchanged phone matches only itself, so
        // the count is 0 and the save goes on.
        QueryWrapper<LinkerAccessEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("access_id", saveOrUpdateVO.getAccessId());
        queryWrapper.eq("mobile_link_phone", saveOrUpdateVO.getMobileLinkPhone());
        if (null != saveOrUpdateVO.getId()) {
            queryWrapper.ne("id", saveOrUpdateVO.getId());
        }
        long count = super.count(queryWrapper);
        if (count > 0) {
            throw new BusinessException("该供应商下已存在当前手机号的联系人，请重新输入");
        }
    }

    /**
     * Returns null when the platform accepts the push, otherwise a message describing the failure;
     * errors come back as return values, not exceptions.
     */
    @Override
    public String pushBill(LinkerAccessEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // For linker id 42 the key is "linkerAccessBill::42::sup", so concurrent pushes of the
        // same linker contend for one lock while different linkers do not.
        String key = OPERATE + "::" + entity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            // 加锁
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // Returning here still runs the finally block, which skips the release because locked
            // is false but closes the Jedis connection.
            if (!locked) {
                return "分包联系人推送供应链平台失败，加锁失败！";
            }
            Map<String, String> params = new HashMap<>();

            // 附件
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryNoAuthListBySourceId(entity.getId(),
                    null, null, null);

            // If the attachment query fails, the push still goes ahead without a fileList entry.
            if (fileResp.isSuccess()) {
                List<AttachmentVO> fileList = fileResp.getData();
                params.put("fileList", JSONObject.toJSONString(fileList));
            }
            params.put("transData", JSONObject.toJSONString(entity));
            logger.info("物资联系人推送供应链平台: url{}, 物资联系人：{}", BILL_PUSH_PM_SERVER_URL, JSONObject.toJSONString(entity));
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithUniversal(BILL_PUSH_PM_SERVER_URL, params, null, pushAppId, pushSecret, pushHost);
            logger.info("分包联系人推送供应链平台请求结果，{}", JSONObject.toJSONString(writeBackResp));
            // Transport failure: a fixed message is returned; finally releases the lock.
            if (!writeBackResp.isSuccess()) {
                logger.error("分包联系人id-{}推送供应链平台发送请求失败，{}", entity.getId(), writeBackResp.getMsg());
                return "分包联系人推送供应链平台失败";
            }
            String operateRespStr = writeBackResp.getData();
            // The transport succeeded, so the data string is the platform's own response; a string
            // that cannot be parsed throws and is reported through the catch block.
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if (operateResp.isSuccess()) {
                return msg;
            } else {
                logger.error("分包联系人id-{}推送供应链，平台处理失败，{}", entity.getId(), operateResp.getMsg());
                return operateResp.getMsg();
            }
        } catch (Exception e) {
            // Any exception, including a failure to obtain a pooled connection, ends up here and
            // yields the generic failure message returned after the lock is handled.
            logger.error("分包联系人id-{}推送供应链平台失败，", entity.getId(), e);
            msg = "操作失败，分包联系人推送供应链平台失败！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    @Override
    public LinkerAccessVO accessDetail(String inviteCode) {
        LinkerAccessVO vo = null;
        //查询链接是否有效,是否过期
        QueryWrapper<LinkerInviteEntity> queryWrapper1 = new QueryWrapper<>();
        queryWrapper1.eq("invite_code", inviteCode);
        // Zero matches means an unknown code; after this check getOne reads the invite itself.
        long count1 = inviteService.count(queryWrapper1);
        if (count1 < 1) {  // 没有邀请进场数据
            throw new BusinessException("链接无效!");
        }
        LinkerInviteEntity inviteEntity = inviteService.getOne(queryWrapper1);
        // Voided invites are refused before the expiry date is even looked at.
        if (SupStatusEnum.已作废.getCode().equals(inviteEntity.getStatus())) {   //链接已作废
            throw new BusinessException("链接作废!");
        }
        //截止日期
        Date timeValidity = inviteEntity.getTimeValidity();
        // Both dates are reduced to fixed-width yyyy-MM-dd strings, so string order equals
        // calendar order and the time of day is ignored; an invite whose validity day is today
        // still passes, and it fails only from the next day on.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String format = df.format(timeValidity);
        //当前日期
        Date now = new Date();
        String nowDate = df.format(now);
        //如果当前日期在截止日期后，则说明链接已过期
        if (format != null && format.compareTo(nowDate) < 0) {
            throw new BusinessException("链接过期!");
        }

        //查询该邀请下是否已有进场联系人数据
        QueryWrapper<LinkerAccessEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("invite_id", inviteEntity.getId());
        long count = super.count(queryWrapper);

        //查询没有，则根据邀请信息新增数据
        if (count < 1) {
            LinkerAccessEntity entity = new LinkerAccessEntity();
            entity.setInviteId(inviteEntity.getId());
            entity.setInviterId(inviteEntity.getInviterId());
            entity.setInviterName(inviteEntity.getInviterName());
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
            entity.setSourceType("2");
            super.saveOrUpdate(entity, false);
            vo = BeanMapper.map(entity, LinkerAccessVO.class);
        } else {   //查询有,则直接返回数据
            LinkerAccessEntity one = super.getOne(queryWrapper);
            vo = BeanMapper.map(one, LinkerAccessVO.class);
        }

        return vo;
    }

    @Override
    public void rejectBill(Long inviteId) {
        // Resets every linker row under this invite, not a single row, to the uncommitted state.
        UpdateWrapper<LinkerAccessEntity> queryWrapper = new UpdateWrapper<>();
        queryWrapper.set("bill_state", BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        queryWrapper.eq("invite_id", inviteId);
        super.update(queryWrapper);
    }

    /**
     * 释放锁并归还jedis实例
     *
     * @param jedis
     * @param locked
     * @param key
     * @param operate
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String operate) {
        // Releases only a lock this call actually acquired; the finally block returns the
        // connection to the pool even if the release throws, and jedis is null when getResource
        // itself failed.
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, operate);
            }
        } finally {
            if (null != jedis) {
                jedis.close();
            }
        }
    }

}
