/*
 * Pushes appearance bills to a linked supplier-side system and takes back what that system
 * returns. pushBillToSupCenter maps the entity and its sub-list to JSON and sends it together with
 * signature attachments. updatePushBill resets the signature flag and asks the remote side to
 * delete its copy. updateBillSupSignSyncInfo stores the operator details and files the remote side
 * uploads. Each of these three methods takes a Redis lock keyed "billType::id" before doing remote
 * or save work, and releaseLock frees that lock and returns the pooled connection.
 */
package com.lorlalio.business.appearance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.appearance.bean.AppearanceEntity;
import com.lorlalio.business.appearance.mapper.AppearanceMapper;
import com.lorlalio.business.appearance.service.IAppearanceService;
import com.lorlalio.business.appearance.vo.SupAppearanceSubVO;
import com.lorlalio.business.appearance.vo.SupAppearanceVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service("appearanceService")
public class AppearanceServiceImpl extends BaseServiceImpl<AppearanceMapper, AppearanceEntity> implements IAppearanceService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private JedisPool jedisPool;
    /**
     * Value stored under every lock key and passed again on release, shared by all three locking
     * methods.
     */
    private final String OPERATE = "APPEARANCE";
    /**
     * Bill type used by updateBillSupSignSyncInfo, which receives no billTypeCode, both for its
     * lock key and as the source type of the uploaded files.
     */
    private final static String BILL_TYPE = "BT220302000000006";
    /**
     * Relative endpoint paths on the linked system: the first receives a pushed bill, the second
     * deletes it.
     */
    private final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/equipmentAppearance/saveAppearance";
    private final String DELPUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/equipmentAppearance/deleteAppearance";
    @Autowired
    private IProSupplierApi proSupplierApi;
    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private AppearanceMapper appearanceMapper;

    /**
     * Returns true only when the request is delivered and the remote side also reports success.
     * Every failure, thrown exceptions included, is logged and ends in false, so callers must
     * check the result.
     */
    @Override
    public boolean pushBillToSupCenter(AppearanceEntity entity, String billTypeCode) {
        boolean locked = false;
        boolean syncFlag = false;
        // Lock key, e.g. billTypeCode "X" and id 42 give "X::42", so the same bill under another
        // bill type is locked separately.
        String key = billTypeCode + "::" + entity.getId().toString();
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if(!ejcCloudSystemCode.isSuccess()){
            logger.error("推送计量单据-{}失败，获取当前系统编码失败,{}",entity.getId(),ejcCloudSystemCode.getMsg());
            return false;
        }
        // systemId goes into the pushed JSON, so it is set before the mapping below.
        entity.setSystemId(ejcCloudSystemCode.getData());
        // The connection is taken after the system-code lookup, so no early return holds one.
        Jedis jedis = jedisPool.getResource();
        try {
            // 600 is passed as the lock's timeout. A failed lock returns false, and the finally
            // block still closes the connection.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据推送失败，单据锁获取失败！");
                return false;
            }
            Map<String,String> paramMap = new HashMap<>();
            SupAppearanceVO supVO = BeanMapper.map(entity,SupAppearanceVO.class);
            List<SupAppearanceSubVO> supDetailVOS = BeanMapper.mapList(entity.getAppearanceSubList(), SupAppearanceSubVO.class);
            supVO.setAppearanceSubList(supDetailVOS);
            paramMap.put("transData", JSONObject.toJSONString(supVO));
            // Only attachments tagged "projectMangerSign" for this bill id and bill type are
            // gathered.
            CommonResponse<List<AttachmentVO>> fileResp = this.attachmentApi.queryListBySourceId(entity.getId(),billTypeCode,"projectMangerSign",null);
            // A failed attachment query stops the push entirely, so syncFlag stays false and
            // nothing is sent.
            if(!fileResp.isSuccess()){
                logger.error("获取单据id-{}对应附件信息失败, {}",entity.getId(),fileResp.getMsg());
            }else {
                Map<String, Map<String, InputStream>> files = new HashMap();
                List<AttachmentVO> fileList = fileResp.getData();
                List<Long> fileIds = new ArrayList<>();
                for(AttachmentVO attach : fileList){
                    fileIds.add(attach.getId());
                }
                // With no attachments, files stays an empty map and the bill is still pushed
                // without files.
                if(CollectionUtils.isNotEmpty(fileList)){
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    Map<String, InputStream> file1 = new HashMap<>();
                    fileMap.keySet().stream().forEach(key1->{
                        file1.put(key1, fileMap.get(key1));
                    });
                    // Streams are grouped under the part name "file" for the multipart exchange.
                    files.put("file", file1);
                }
                logger.info("向供应商-{}推送附件参数-{}", entity.getSupplierId(), JSONObject.toJSONString(files));
                logger.info("向供应商-{}推送计量单据参数-{}", entity.getSupplierId(), JSONObject.toJSONString(paramMap));
                CommonResponse<String> syncReqResp = this.systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap,entity.getSupplierId().toString(),files);
                if(syncReqResp.isSuccess()){
                    // The transport response carries the remote reply as a JSON string of another
                    // CommonResponse. The outer success means the request got through, and this
                    // inner one means the remote side processed it.
                    CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(),CommonResponse.class);
                    if(billPushResp.isSuccess()){
                        syncFlag = true;
                    }else {
                        logger.error("供方id-{}处理推送单据id-{}失败, {}", new Object[]{entity.getSupplierId(),entity.getId(), billPushResp.getMsg()});
                    }
                }else {
                    logger.error("发送请求推送单据id-{}给供方id-{}失败, {}", new Object[]{entity.getId(),entity.getSupplierId(), syncReqResp.getMsg()});
                }
            }
        }catch (Exception e){
            logger.error("推送单据id-{}给供方id-{} 异常，",new Object[]{entity.getId(),entity.getSupplierId(),e});
        }finally {
            // Runs on the early lock-failure return and after caught exceptions, so the connection
            // is never leaked.
            releaseLock(jedis,locked,key,OPERATE);
        }
        return syncFlag;
    }

    /**
     * The entity is updated with notSignature=false before the lock is taken or the remote side is
     * contacted. Only a lock failure returns an error response; remote failures are thrown.
     */
    @Override
    public CommonResponse<String> updatePushBill(AppearanceEntity entity, String billTypeCode) {
        boolean locked = false;
        // Starts as null so releaseLock can skip closing if getResource throws.
        Jedis jedis = null;
        String key = billTypeCode + "::" + entity.getId().toString();
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if(!ejcCloudSystemCode.isSuccess()){
            logger.error("推送单据-{}失败，获取当前系统编码失败,{}",entity.getId(),ejcCloudSystemCode.getMsg());
            return CommonResponse.error("推送供方异常!");
        }
        entity.setSystemId(ejcCloudSystemCode.getData());
        entity.setNotSignature(false);
        baseMapper.updateById(entity);
        logger.info("修改签字信息：{}",JSONObject.toJSONString(entity));
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据作废失败，单据锁获取失败！");
                return CommonResponse.error("单据作废失败，单据锁获取失败!");
            }
            Map<String,String> paramMap = new HashMap<>();
            // The delete request carries only the bill id and systemId as a JSON body.
            paramMap.put("id", entity.getId().toString());
            paramMap.put("systemId", entity.getSystemId());
            logger.info("单据id-{}弃审，通知供方-{}单据作废!",entity.getId(),entity.getSupplierId());
            CommonResponse<String> syncReqResp = this.systemDataPushService.exchangeDataWithEachLinkSystem(DELPUSH_BILL_SERVER_URL, RequestMethod.POST,JSONObject.toJSONString(paramMap), entity.getSupplierId().toString());
            if(!syncReqResp.isSuccess()){
                logger.error("发送请求通知供方-{} 单据id-{}作废失败, {}", new Object[]{entity.getSupplierId(),entity.getId(), syncReqResp.getMsg()});
                throw new BusinessException(syncReqResp.getMsg());
            }
            CommonResponse<String> supHandleResp = JSONObject.parseObject(syncReqResp.getData(),CommonResponse.class);
            if(!supHandleResp.isSuccess()){
                logger.error("供方-{}处理作废单据id-{}作废失败, {}", new Object[]{entity.getSupplierId(),entity.getId(), supHandleResp.getMsg()});
                throw new BusinessException(supHandleResp.getMsg());
            }
            return supHandleResp;
        }catch (Exception e){
            logger.error("通知供方单据id-{}作废异常，", entity.getId(),e);
            throw new BusinessException("推送供方异常!");
        }finally {
            releaseLock(jedis,locked,key,OPERATE);
        }
    }

    /**
     * Handles the remote side's sign-back as a multipart request. It returns null on success or a
     * message when the lock is busy, and rethrows any exception raised under the lock.
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String billId = request.getParameter("billId");
        String supOperatorName = request.getParameter("supOperatorName");
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        // supOperateTime is parsed as epoch milliseconds. A missing or non-numeric value throws
        // NumberFormatException here, before any lock is taken.
        Date supOperateTime = new Date(Long.parseLong(request.getParameter("supOperateTime")));
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // Maps names to source types; it is passed on so handleReqFile can classify the uploaded
        // files.
        Map<String,String> mp = JSONObject.parseObject(nameSourceTypeMapping,Map.class);
        AppearanceEntity entity = selectById(billId);
        // These fields are only set in memory here and are saved only once the lock is held.
        entity.setSupOperateTime(supOperateTime);
        entity.setSupOperatorName(supOperatorName);
        entity.setSupOperatorPhone(supOperatorPhone);
        entity.setSupOperatorUserCode(supOperatorUserCode);
        String key = BILL_TYPE + "::" + entity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据id-{}签字信息回写加锁失败！",entity.getId());
                return "单据签字信息回写加锁失败";
            }
            // The cast requires a multipart request; anything else throws ClassCastException,
            // which is logged and rethrown.
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest)request,mp,BILL_TYPE,authority,entity.getId().toString());
            List<Long> attchIdsList = new ArrayList<>();
            // Flattens the id groups and skips null or empty lists, e.g. {a:[1,2], b:[]} gives
            // [1,2].
            for(List<Long> attachIds : attachIdsMap.values()){
                if(CollectionUtils.isNotEmpty(attachIds)){
                    attchIdsList.addAll(attachIds);
                }
            }
            entity.setAttachIds(attchIdsList);
            // Marks the bill as signed. updatePushBill sets this flag back to false.
            entity.setNotSignature(true);
            saveOrUpdate(entity,false);
        }catch (Exception e){
            logger.error("单据id-{}签字信息回写异常，",entity.getId(),e);
            msg = "单据签字信息回写失败！";
            throw e;
        }finally {
            releaseLock(jedis,locked,key,OPERATE);
        }
        return msg;
    }

    /**
     * Only an explicit FALSE from the mapper counts as failure; a null result passes silently.
     */
    @Override
    public void delById(Long id) {
        Boolean flag =  appearanceMapper.delById(id);
        if(Boolean.FALSE.equals(flag)){
            throw new BusinessException("删除失败!");
        }
    }

    /**
     * The OPERATE parameter shadows the field; callers pass the field itself. The lock is released
     * only if it was acquired, and the finally block closes the connection even if the release
     * throws, which returns it to the pool.
     */
    public void releaseLock(Jedis jedis,boolean locked,String key,String OPERATE){
        try {
            if(locked){
                RedisTool.releaseLock(jedis, key,OPERATE);
            }
        }finally {
            if (null != jedis) {
                jedis.close();
            }
        }
    }
}
