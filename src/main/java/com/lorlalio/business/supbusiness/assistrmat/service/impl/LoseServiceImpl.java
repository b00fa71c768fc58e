/*
 * Receives lose bills pushed from another system, saves each source bill once with its files, and
 * notifies about the new bill. After a local user signs, it sends the signer's details and the
 * signature file back to the source system and marks the bill signed. It also deletes a bill
 * together with its attachments. updateBillConfirmState and billDel share the Redis lock key
 * BILL_CODE + "::" + id + "::sup" with value OPERATE, so signing and deleting cannot overlap for
 * one bill. Confirming needs a file of source type supSignFileSourceType to be attached to the
 * bill first.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.supbusiness.assistrmat.bean.LoseEntity;
import com.lorlalio.business.supbusiness.assistrmat.enums.BillTypeEnum;
import com.lorlalio.business.supbusiness.assistrmat.mapper.LoseDetailMapper;
import com.lorlalio.business.supbusiness.assistrmat.mapper.LoseMapper;
import com.lorlalio.business.supbusiness.assistrmat.mapper.LoseOtherMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ILoseService;
import com.lorlalio.business.supbusiness.assistrmat.vo.LoseVO;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.business.supbusiness.common.util.MessageSendHelper;
import com.lorlalio.business.supbusiness.prosub.process.enums.SupplierSignStatusEnum;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import feign.Response;

import java.io.InputStream;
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
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service("assistrmatLoseService")
public class LoseServiceImpl extends BaseServiceImpl<LoseMapper, LoseEntity> implements ILoseService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private IUserApi userApi;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    /**
     * Used only in delById, to remove the detail rows that belong to a bill.
     */
    @Autowired
    private LoseDetailMapper detailMapper;
    /**
     * Used only in delById, to remove the other child rows that belong to a bill.
     */
    @Autowired
    private LoseOtherMapper otherMapper;
    @Autowired
    private MessageSendHelper messageSendHelper;
    /**
     * Backs the TransactionTemplate that wraps the database delete in billDel.
     */
    @Autowired
    private PlatformTransactionManager transactionManager;

    /**
     * Source type used to find the signature file among a bill's attachments.
     */
    private static final String supSignFileSourceType = "supplierSignImg";

    /**
     * Lock value shared by signing and deleting, and passed again on release.
     */
    private static final String OPERATE = "supLoseBill";

    private static final String BILL_CODE = BillTypeEnum.遗失单.getCode();

    private static final String BILL_NAME = BillTypeEnum.遗失单.getName();

    /**
     * Path on the source system that receives the signing write-back.
     */
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-assistrmat-web/openapi/lose/supSignSync";

    @Override
    public String saveSyncBill(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // Maps each uploaded file name to its source type and is handed to the file handling
        // below.
        Map<String, String> map = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送单据-{}: {}", BILL_NAME, transData);
        if(StringUtils.isBlank(transData)){
            return "单据同步失败，单据内容为空！";
        }
        LoseEntity entity = JSONObject.parseObject(transData, LoseEntity.class);
        // The sender's id becomes sourceId, so a payload without an id throws here.
        entity.setSourceId(entity.getId().toString());
        clearInvalidData(entity);
        //判断此单据是否同步过，重复则不保存
        LoseEntity data = (LoseEntity) EntityUtil.selectOneService("source_id", entity.getSourceId(), LoseServiceImpl.class);
        if(null != data){
            return "单据已经进行过同步操作，请勿重复操作！";
        }
        List<Long> attchIdsList = new ArrayList<>();
        // The request is cast to multipart without a check, so callers must send multipart form
        // data.
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, map, BILL_CODE, authority, null);
        for(List<Long> attachIds : attachIdsMap.values()){
            if(CollectionUtils.isNotEmpty(attachIds)){
                attchIdsList.addAll(attachIds);
            }
        }
        entity.setAttachIds(attchIdsList);
        super.saveOrUpdate(entity, false);
        // The notice is sent only after the save, and its outcome does not change the null success
        // result.
        messageSendHelper.sendMsg(BILL_NAME + "签字提醒", "收到推送" + BILL_NAME + "【编码-" + entity.getBillCode() + "】,请及时处理！");
        return null;
    }

    /**
     * Timestamps and update user are cleared so that this side sets its own. The tenant is taken
     * from the current call, not from the payload.
     */
    private void clearInvalidData(LoseEntity entity) {
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
    }

    /**
     * 乙方单据签字完成之后，将签字相关信息回传给单据推送方；
     * 为防止签字与删单并发操作，加分布式锁
     */
    @Override
    public String updateBillConfirmState(LoseVO vo) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        Response fileResp = null;
        // Same key as billDel, so a sign and a delete of one bill exclude each other.
        String key = BILL_CODE + "::" + vo.getId().toString() + "::sup";
        // The signature file is looked up before the lock is taken. When several match, the first
        // one returned is used.
        CommonResponse<List<AttachmentVO>> attachsResp = attachmentApi.queryListBySourceId(vo.getId(), BILL_CODE, supSignFileSourceType, null);
        if(!attachsResp.isSuccess()){
            logger.error("查询id-{}单据类型-{}当前签字文件-{},信息失败， {}", vo.getId(), BILL_CODE, supSignFileSourceType, attachsResp.getMsg());
            return "查询签字文件信息失败!";
        }
        if(CollectionUtils.isEmpty(attachsResp.getData())){
            logger.info("查询id-{}单据类型-{}当前签字文件-{}为空", vo.getId(), BILL_CODE, supSignFileSourceType);
            return "没找到匹配的签字文件";
        }
        AttachmentVO supSignFile = attachsResp.getData().get(0);
        // The signer's name, phone and code come from the current call's user, not from the
        // request.
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if(!userResp.isSuccess()){
            logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
            return "查询当前用户信息失败!";
        }
        UserVO user = userResp.getData();
        logger.info("用户{}对单据id-{}进行确认操作！", user.getUserName(), vo.getId());
        LoseEntity entity = null;
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if(!locked){
                return "单据已被修改，请勿重复操作！";
            }
            // The bill is read again after locking, so one deleted meanwhile gets the same message
            // as a lock failure.
            entity = this.selectById(vo.getId());
            if(null == entity){
                return "单据已被修改，请勿重复操作！";
            }
            // These fields are set in memory only. They are saved at the end, after the source
            // system accepts the write-back.
            entity.setSupOperateTime(new Date());
            entity.setSupOperatorPhone(user.getUserMobile());
            entity.setSupOperatorName(user.getUserName());
            entity.setSupOperatorUserCode(user.getUserCode());
            entity.setSupOperateFileId(supSignFile.getId());
            entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
            fileResp = attachmentApi.downloadFileById(supSignFile.getId());
            Map<String, InputStream> signFile = new HashMap<>();
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            // The download body's stream is read while sending, and the finally block closes the
            // response.
            signFile.put(supSignFile.getFileName(), fileResp.body().asInputStream());
            files.put(supSignFile.getFileName(), signFile);
            Map<String, String> nameSourceTypeMapping = new HashMap<>();
            nameSourceTypeMapping.put(supSignFile.getFileName(), supSignFile.getSourceType());
            Map<String, String> params = new HashMap<>();
            params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
            // billId is the source system's own id, kept in sourceId. The time is sent as epoch
            // milliseconds in string form.
            params.put("billId", entity.getSourceId());
            params.put("supOperatorName", entity.getSupOperatorName());
            params.put("supOperatorPhone", entity.getSupOperatorPhone());
            params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
            params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));
            logger.info("单据-{}id-{}已签字，通知单据推送方systemId-{},参数-{}", BILL_NAME, entity.getId(), entity.getSourceSystemId(), JSONObject.toJSONString(params));
            // Sends the signer fields plus the signature file under its name and source type to
            // the system in sourceSystemId.
            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_WITER_BACK_SERVER_URL, params, entity.getSourceSystemId(), files);
            logger.error("单据-{}签字信息回写发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
            if(!backResp.isSuccess()){
                logger.error("单据-{}id-{}签字信息回写发送请求失败，{}", BILL_NAME, entity.getId(), backResp.getMsg());
                return BILL_NAME + "签字信息回写发送请求失败";
            }
            // The data is the source system's own response as JSON, and it must also report
            // success.
            CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
            if(!operateResp.isSuccess()){
                logger.error("单据-{}id-{}签字信息回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                return "签字信息回调处理失败";
            }
            // The local bill is marked signed only after both checks pass, so any failure leaves
            // it unsigned locally.
            this.saveOrUpdate(entity, false);
        } catch (Exception e){
            logger.error("单据-{}id-{}签字异常，", BILL_NAME, vo.getId(), e);
            msg = "操作失败！";
        } finally {
            // Runs on every path after the download, including returns and exceptions, to free the
            // download response.
            if (null != fileResp) {
                fileResp.close();
            }
            this.releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * 删除单据及其附件；
     * 为防止签字与删单并发操作，加分布式锁
     */
    @Override
    @SuppressWarnings("unchecked")
    public String billDel(LoseEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // Same key as updateBillConfirmState. Deletion is refused while a sign of the same bill
        // holds the lock.
        String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if(!locked){
                return "单据作废失败，单据数据已被修改！";
            }
            //删除单据之前，先删除附件
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
            if(!fileResp.isSuccess()){
                return "单据作废失败，获取单据附件失败！";
            }
            List<AttachmentVO> files = fileResp.getData();
            if(CollectionUtils.isNotEmpty(files)){
                //执行附件删除
                CommonResponse<String> fileDelResp = attachmentApi.delete(StringUtils.join(files.stream().map(file -> file.getId()).collect(Collectors.toList()), ","));
                if(!fileDelResp.isSuccess()){
                    return "单据作废失败，单据附件删除失败！";
                }
            }
            // The TransactionTemplate supplies the transaction, since a call through this does not
            // pass through the Spring proxy that applies @Transactional.
            boolean delResult = new TransactionTemplate(transactionManager).execute(status -> this.delById(entity.getId()));
            if(!delResult){
                return "操作失败，单据删除失败！";
            }
        } catch (Exception e){
            logger.error("单据-{}id-{}作废失败，", BILL_NAME, entity.getId(), e);
            msg = "操作失败，单据信息处理异常！";
        } finally {
            this.releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    @Transactional(rollbackFor = Exception.class)
    public boolean delById(Long id){
        // Removes the bill row, then its detail and other child rows by the bill id. Within one
        // transaction, these three deletes commit or roll back together.
        baseMapper.delById(id);
        detailMapper.delByTId(id);
        otherMapper.delByTId(id);
        return true;
    }

    /**
     * The release happens only if the lock was taken here. The connection is closed in the finally
     * block even if the release throws.
     */
    private void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE){
        try {
            if(locked){
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            if(null != jedis){
                jedis.close();
            }
        }
    }
}
