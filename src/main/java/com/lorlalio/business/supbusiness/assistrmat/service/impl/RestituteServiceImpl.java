/*
 * Handles one kind of bill pushed from another system. A multipart push is stored as a new local
 * record with its uploaded attachments, and users are notified. A supplier signature is confirmed
 * by sending the signature file and signer details back to the pushing system before the record is
 * saved. A bill is voided by deleting its attachments, then the bill and its child rows.
 * Confirmation and voiding take the same Redis lock for a given bill id, so they exclude each
 * other; releaseLock frees the lock and the connection on every path after the lock step.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.supbusiness.assistrmat.bean.RestituteEntity;
import com.lorlalio.business.supbusiness.assistrmat.enums.BillTypeEnum;
import com.lorlalio.business.supbusiness.assistrmat.mapper.RestituteDetailMapper;
import com.lorlalio.business.supbusiness.assistrmat.mapper.RestituteMaintainMapper;
import com.lorlalio.business.supbusiness.assistrmat.mapper.RestituteMapper;
import com.lorlalio.business.supbusiness.assistrmat.mapper.RestituteOtherMapper;
import com.lorlalio.business.supbusiness.assistrmat.mapper.RestituteScrapMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.IRestituteService;
import com.lorlalio.business.supbusiness.assistrmat.vo.RestituteVO;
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

@Service("assistrmatRestituteService")
public class RestituteServiceImpl extends BaseServiceImpl<RestituteMapper, RestituteEntity> implements IRestituteService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private IUserApi userApi;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private RestituteDetailMapper detailMapper;
    @Autowired
    private RestituteMaintainMapper maintainMapper;
    @Autowired
    private RestituteScrapMapper scrapMapper;
    @Autowired
    private RestituteOtherMapper otherMapper;
    @Autowired
    private MessageSendHelper messageSendHelper;
    @Autowired
    private PlatformTransactionManager transactionManager;

    /**
     * Source type of supplier signature attachments; confirmation looks up only attachments stored
     * under this type.
     */
    private static final String supSignFileSourceType="supplierSignImg";
    /**
     * Lock value passed both when taking and when releasing the bill lock.
     */
    private static  final String OPERATE = "supRestituteBill";
    /**
     * Used as the attachment bill type, as the prefix of the lock key and as the bill code given
     * to file handling.
     */
    private static final String BILL_CODE = BillTypeEnum.退赔单.getCode();
    private static final String BILL_NAME = BillTypeEnum.退赔单.getName();
    //签字后通知单据同步回单据推送方系统的接口地址
    private static final String BILL_WITER_BACK_SERVER_URL="/ejc-assistrmat-web/openapi/restitute/supSignSync";




    // 处理单据同步接收
    @Override
    public String saveSyncBill(HttpServletRequest request) {
        // The authority header is logged and passed on to file handling along with the bill code.
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // Maps uploaded file names to attachment source types, which file handling uses when
        // storing the uploads.
        Map<String, String> map = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送单据-{}: {}, 当前上下文: {}", BILL_NAME, transData, authority);
        // The transData check comes only after the request has been logged and the mapping parsed.
        // A string return is an error message for the caller.
        if (StringUtils.isBlank(transData)) {
            return "单据同步失败，单据内容为空！";
        }
        RestituteEntity entity = JSONObject.parseObject(transData, RestituteEntity.class);
        // The pushed id becomes the source id, which is the duplicate-check key and is later sent
        // back as billId when the bill is signed.
        entity.setSourceId(entity.getId().toString());
        // 清除无用的数据，保证作为新的数据插入
        clearInvalidData(entity);
        // Looks for a local row with the same source_id, so a repeated push is rejected before any
        // of its files are stored.
        RestituteEntity data = (RestituteEntity) EntityUtil.selectOneService("source_id", entity.getSourceId(), RestituteServiceImpl.class);
        if (null != data) {
            return "单据已经进行过同步操作，请勿重复操作！";
        }
        List<Long> attchIdsList = new ArrayList<>();
		// The request must be multipart for this cast. The returned ids are grouped by key and
		// flattened below into one list on the entity.
		Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, map, BILL_CODE, authority, null);
		for (List<Long> attachIds : attachIdsMap.values()) {
            if (CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }
        entity.setAttachIds(attchIdsList);
        super.saveOrUpdate(entity, false);
        // The notification is sent only after the save call returns.
        messageSendHelper.sendMsg(BILL_NAME + "签字提醒", "收到推送" + BILL_NAME + "【编码-" + entity.getBillCode() + "】,请及时处理！");
        // Null tells the caller the sync succeeded, the same convention the other methods use.
        return null;

    }



    /**
     * 清除无用的数据，保证作为新的数据插入
     */
    private void clearInvalidData(RestituteEntity entity){
        // 创建信息时间清空
        entity.setCreateTime(null);
        // Both timestamps are cleared so neither carries over from the sending system.
        entity.setUpdateTime(null);
        // 租户设为当前上下文租户，更新人置空
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
    }


    /**
     * 单据签字确认
     * @return NULL-成功 String-失败提示信息
     */
    @Override
    public String updateBillConfirmState(RestituteVO vo){
        // Stays null on success; early returns hand back their own messages, and only the catch
        // block sets this.
        String msg = null;
        Jedis jedis = null;
        Response fileResp = null;
        boolean lock = false;
        // With bill code C and id 42 the key is "C::42::sup". billDel builds the same key, so
        // signing and voiding one bill cannot overlap.
        String key = BILL_CODE+"::"+vo.getId().toString()+"::sup";
        // 查询单据关联的签字文件
        CommonResponse<List<AttachmentVO>> attachsResp = attachmentApi.queryListBySourceId(vo.getId(), BILL_CODE, supSignFileSourceType, null);
        if (!attachsResp.isSuccess()) {
            logger.error("查询id-{}单据类型-{}当前签字文件-{},信息失败， {}",vo.getId(),BILL_CODE,supSignFileSourceType,attachsResp.getMsg());
            return "查询签字文件信息失败!";
        }
        if (CollectionUtils.isEmpty(attachsResp.getData())){
            logger.info("查询id-{}单据类型-{}当前签字文件-{}为空",vo.getId(),BILL_CODE,supSignFileSourceType);
            return "没找到匹配的签字文件";
        }
        // When several signature files exist, only the first one returned is used.
        AttachmentVO supSignFile = attachsResp.getData().get(0);

        // 获取当前操作用户的信息
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if (!userResp.isSuccess()){
            logger.error("查询当前用户id-{},信息失败， {}",InvocationInfoProxy.getUserid(),userResp.getMsg());
            return "查询当前用户信息失败!";
        }
        UserVO user = userResp.getData();
        logger.info("用户{}对单据id-{}进行确认操作！",user.getUserName(),vo.getId());
        RestituteEntity entity = null;
        try {
            jedis = jedisPool.getResource();
            lock =RedisTool.tryLock(jedis,key, OPERATE,600);
            // A lock held elsewhere is reported to the user as concurrent modification.
            if (!lock){
                return "单据已被修改，请勿重复操作！";
            }
            // The bill is read again inside the lock; a missing row gets the same message as a
            // held lock.
            entity = super.selectById(vo.getId());
            if (null == entity) {
                return "单据已被修改，请勿重复操作！";
            }
            // 获取用户信息，设置字段
            entity.setSupOperateTime(new Date());
            entity.setSupOperatorPhone(user.getUserMobile());
            entity.setSupOperatorName(user.getUserName());
            entity.setSupOperatorUserCode(user.getUserCode());
            entity.setSupOperateFileId(supSignFile.getId());
            // These fields change only in memory. They are persisted further down, after the
            // remote side accepts, so every early return leaves the stored bill unchanged.
            entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
            // 下载签字文件，用于通知单据推送方
            fileResp = attachmentApi.downloadFileById(supSignFile.getId());

            /**
             * 封装文件
             */
            Map<String, InputStream> signFile = new HashMap<>();
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            // The download body's stream is keyed by file name in both the outer and inner maps;
            // fileResp is closed in finally, which covers this stream.
            signFile.put(supSignFile.getFileName(), fileResp.body().asInputStream());
            files.put(supSignFile.getFileName(), signFile);

            Map<String, String> nameSourceTypeMapping = new HashMap<>();
            nameSourceTypeMapping.put(supSignFile.getFileName(), supSignFile.getSourceType());

            /**
             * 封装参数
             */
            Map<String, String> params = new HashMap<>();
            params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
            // billId carries the source id, meaning the id from the pushing system, so that system
            // can match the signature to its own record.
            params.put("billId", entity.getSourceId());
            params.put("supOperatorName", entity.getSupOperatorName());
            params.put("supOperatorPhone", entity.getSupOperatorPhone());
            params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
            // The operation time is sent as epoch milliseconds in string form.
            params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));
            logger.info("单据-{}id-{}已签字，通知单据推送方systemId-{},参数-{}",BILL_NAME,entity.getId(),entity.getSourceSystemId(),JSONObject.toJSONString(params));
            // 向单据推送方单据同步签字信息
            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_WITER_BACK_SERVER_URL,params,entity.getSourceSystemId(),files);
            logger.error("单据-{}签字信息回写发送请求结果，{}",BILL_NAME, JSONObject.toJSONString(backResp));
            if (!backResp.isSuccess()){
                logger.error("单据-{}id-{}签字信息回写发送请求失败，{}",BILL_NAME,entity.getId(),backResp.getMsg());
                return BILL_NAME+"签字信息回写发送请求失败";
            }

            // The outcome is checked at two levels. backResp reports whether the exchange itself
            // worked, and its data is a JSON response from the remote handler whose own success
            // flag is checked here.
            CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
            if (!operateResp.isSuccess()){
                logger.error("单据-{}id-{}签字信息回调处理失败，{}",BILL_NAME,entity.getId(),operateResp.getMsg());
                return "签字信息回调处理失败";
            }

            // The signature is stored locally only once the remote handler has reported success.
            super.saveOrUpdate(entity,false);
        }catch (Exception e){
            // Any exception, including a download or stream failure, yields one generic message,
            // and the finally block still runs.
            logger.error("单据-{}id-{}签字异常，",BILL_NAME,vo.getId(), e);
            msg = "操作失败！";
        }finally {
            // fileResp is null when the failure happened before the download.
            if (null != fileResp) {
                fileResp.close();
            }
            releaseLock(jedis,lock,key,OPERATE);
        }
        return msg;
    }

    /**
     * 单据作废
     */
    @Override
    public String billDel(RestituteEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean lock = false;
        String key = BILL_CODE+"::"+entity.getId().toString()+"::sup";
        try {
            jedis = jedisPool.getResource();
            lock =RedisTool.tryLock(jedis,key, OPERATE,600);
            if (!lock){
                return "单据作废失败，单据数据已被修改！";
            }
            // No type filter is given, so the query for this bill id returns all of its
            // attachments, pushed files and signature file alike.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
            if(!fileResp.isSuccess()){
                return "单据作废失败，获取单据附件失败！";
            }
            List<AttachmentVO> files = fileResp.getData();
            if(CollectionUtils.isNotEmpty(files)){
                // All attachment ids go in one delete call as a comma-separated string; ids 5 and
                // 9 become "5,9".
                CommonResponse<String> fileDelResp = attachmentApi.delete(StringUtils.join(files.stream().map(t->t.getId()).collect(Collectors.toList()),","));
                if(!fileDelResp.isSuccess()){
                    return "单据作废失败，单据附件删除失败！";
                }
            }
            // The TransactionTemplate wraps the row deletes in one transaction, so the bill and
            // child deletes commit or roll back together. Attachment deletion above happens
            // outside that transaction.
            boolean delResult = new TransactionTemplate(transactionManager).execute(status -> delById(entity.getId()));
            if (delResult){
                return msg;
            }
            return "操作失败，单据删除失败！";
        }catch (Exception e){
            logger.error("单据-{}id-{}作废失败，",BILL_NAME,entity.getId(),e);
            msg = "操作失败，单据信息处理异常！";
        }finally {
            releaseLock(jedis,lock, key, OPERATE);
        }
        return msg;
    }

    @Transactional(rollbackFor = {Exception.class})
    public boolean delById(Long id){
        baseMapper.delById(id);
        detailMapper.delByTId(id);
        maintainMapper.delByTId(id);
        scrapMapper.delByTId(id);
        otherMapper.delByTId(id);
        return true;
    }

    /**
     * The lock is released only if this caller acquired it, so a lock held by someone else stays
     * in place. The connection is closed even if the release throws, and jedis is null when
     * getResource failed.
     */
    private void releaseLock(Jedis jedis,boolean lock,String key,String OPERATE){
        try {
            if (lock){
                RedisTool.releaseLock(jedis,key,OPERATE);
            }
        }finally {
            if (null != jedis){
                jedis.close();
            }
        }
    }


}
