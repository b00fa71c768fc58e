/*
 * Accepts settlement bills pushed in from a source system and stores them with their uploaded
 * attachments. It can also void a stored bill, or record a supplier signature and report it back
 * to the source system. Voiding and signing both take a Redis lock on the bill code, bill id and
 * "::sup", with OPERATE as the lock value, so the two cannot run on the same bill at once. In each
 * of their finally blocks, releaseLock frees that lock and returns the pooled connection. Methods
 * return a message string, where null means success.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.supbusiness.assistrmat.bean.SettleEntity;
import com.lorlalio.business.supbusiness.assistrmat.enums.BillTypeEnum;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleDailyRentMapper;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleLeaseMapper;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleLoseMapper;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleMapper;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleMonthRentMapper;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleNumRentMapper;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleOtherMapper;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleRepairMapper;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleScrapMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ISettleService;
import com.lorlalio.business.supbusiness.assistrmat.vo.SettleVO;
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

@Service("assistrmatSettleService")
public class SettleServiceImpl extends BaseServiceImpl<SettleMapper, SettleEntity> implements ISettleService {
    private final Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Lock value passed to both tryLock and releaseLock for every per-bill key.
     */
    private static final String OPERATE = "supSettleBill";
    /**
     * Attachment source type that marks supplier signature files; updateBillConfirmState queries
     * by it.
     */
    private static final String supSignFileSourceType = "supplierSignImg";
    private static final String BILL_CODE = BillTypeEnum.辅料中心租入合同结算单.getCode();
    private static final String BILL_NAME = BillTypeEnum.辅料中心租入合同结算单.getName();
    /**
     * Path on the source system that receives the signature write-back, sent with the bill's
     * source system id.
     */
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-assistrmat-web/openapi/settle/supSignSync";
    /**
     * Exact text that can come back as the data of a push response already marked successful;
     * updateBillConfirmState compares against it before parsing that data as JSON.
     */
    private static final String noPower = "无权限访问该服务，请先联系管理员进行授权！";
    @Autowired
    private MessageSendHelper messageSendHelper;
    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private SettleLeaseMapper leaseMapper;
    @Autowired
    private SettleDailyRentMapper dailyRentMapper;
    @Autowired
    private SettleMonthRentMapper monthRentMapper;
    @Autowired
    private SettleNumRentMapper numRentMapper;
    @Autowired
    private SettleRepairMapper repairMapper;
    @Autowired
    private SettleScrapMapper scrapMapper;
    @Autowired
    private SettleLoseMapper loseMapper;
    @Autowired
    private SettleOtherMapper otherMapper;
    @Autowired
    private IUserApi userApi;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    /**
     * Used to build a TransactionTemplate so the multi-table delete in billDel runs as one
     * programmatic transaction.
     */
    @Autowired
    private PlatformTransactionManager transactionManager;

    @Override
    public String saveSyncBill(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // The mapping is parsed before the blank check on transData and is only used when the
        // request is multipart.
        Map<String, String> map = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送单据-{}: {}, 当前上下文: {}", BILL_NAME, transData, authority);
        if(StringUtils.isBlank(transData)){
            return "单据同步失败，单据内容为空！";
        }
        SettleEntity entity = JSONObject.parseObject(transData, SettleEntity.class);
        // The sender's id becomes sourceId; the duplicate check below and the signing write-back's
        // billId both read it, so pushing the same bill twice returns a message instead of a
        // second row.
        entity.setSourceId(entity.getId().toString());
        clearInvalidData(entity);
        SettleEntity data = (SettleEntity) EntityUtil.selectOneService("source_id", entity.getSourceId(), SettleServiceImpl.class);
        if (null != data){
            return "单据已经进行过同步操作，请勿重复操作！";
        }
        List<Long> attchIdsList = new ArrayList<>();
        // Only multipart requests carry files; otherwise the bill is saved with an empty
        // attachment id list.
        if(request instanceof MultipartHttpServletRequest) {
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, map, BILL_CODE, authority, null);
            // handleReqFile returns ids grouped by key; all groups are flattened into one list,
            // skipping empty ones, so {a:[1,2], b:[]} gives [1,2].
            for(List<Long> attachIds : attachIdsMap.values()){
                if(CollectionUtils.isNotEmpty(attachIds)){
                    attchIdsList.addAll(attachIds);
                }
            }
        }
        entity.setAttachIds(attchIdsList);
        super.saveOrUpdate(entity, false);
        messageSendHelper.sendMsg(BILL_NAME+"签字提醒", "收到推送" + BILL_NAME + "【编码-" + entity.getBillCode() + "】,请及时处理！");
        return null;
    }

    @Override
    public String billDel(SettleEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";
        try{
            jedis = jedisPool.getResource();
            // A failed tryLock means another void or signing holds the key; returning here still
            // runs finally, which skips the unlock because locked is false and only closes the
            // connection.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if(!locked){
                return "单据作废失败，单据数据已被修改！";
            }
            // 获取关联附件
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
            if(!fileResp.isSuccess()){
                return "单据作废失败，获取单据附件失败！";
            }
            List<AttachmentVO> files = fileResp.getData();
            if (CollectionUtils.isNotEmpty(files)){
                // 删除单据附件
                CommonResponse<String> fileDelResp = attachmentApi.delete(StringUtils.join(files.stream().map(file->file.getId()).collect(Collectors.toList()), ","));
                if(!fileDelResp.isSuccess()){
                    return "单据作废失败，单据附件删除失败！";
                }
            }
            // 单据删除
            boolean delResult = new TransactionTemplate(transactionManager).execute(status -> delById(entity.getId()));
            if(delResult){
                return msg;
            }
            return "操作失败，单据删除失败！";
        }catch (Exception e){
            logger.error("单据-{}id-{}作废失败，", BILL_NAME, entity.getId(), e);
            msg = "操作失败，单据信息处理异常！";
        }finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    @Override
    public String updateBillConfirmState(SettleVO settleVO) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        Response fileResp = null;
        String key = BILL_CODE + "::" + settleVO.getId().toString() + "::sup";
        // 获取签字文件
        CommonResponse<List<AttachmentVO>> attachsResp = attachmentApi.queryListBySourceId(settleVO.getId(), BILL_CODE, supSignFileSourceType, null);
        if(!attachsResp.isSuccess()){
            logger.error("查询id-{}单据类型-{}当前签字文件-{},信息失败， {}", settleVO.getId(), BILL_CODE, supSignFileSourceType, attachsResp.getMsg());
            return "查询签字文件信息失败!";
        }
        if(CollectionUtils.isEmpty(attachsResp.getData())){
            logger.info("查询id-{}单据类型-{}当前签字文件-{}为空", settleVO.getId(), BILL_CODE, supSignFileSourceType);
            return "没找到匹配的签字文件";
        }
        // When several signature files match, only the first one returned is used.
        AttachmentVO supSignFile = attachsResp.getData().get(0);
        // 获取操作用户信息
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if(!userResp.isSuccess()){
            logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
            return "查询当前用户信息失败!";
        }
        UserVO user = userResp.getData();
        logger.info("用户{}对单据id-{}进行确认操作！", user.getUserName(), settleVO.getId());
        SettleEntity entity = null;
        try{
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if(!locked){
                return "单据已被修改，请勿重复操作！";
            }
            // Re-read under the lock; a missing bill, for example one already voided, gives the
            // same message as a lost lock.
            entity = super.selectById(settleVO.getId());
            if (null == entity) {
                return "单据已被修改，请勿重复操作！";
            }
            entity.setSupOperateTime(new Date());
            entity.setSupOperatorPhone(user.getUserMobile());
            entity.setSupOperatorName(user.getUserName());
            entity.setSupOperatorUserCode(user.getUserCode());
            entity.setSupOperateFileId(supSignFile.getId());
            // These fields live only on the in-memory entity so params can read them; they reach
            // the database only through saveOrUpdate at the end, after the remote side accepts.
            entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
            // 下载文件
            fileResp = attachmentApi.downloadFileById(supSignFile.getId());
            Map<String, InputStream> signFile = new HashMap<>();
            // Both the outer and inner keys are the file name, and nameSourceTypeMapping pairs
            // that name with its source type, the same name-to-type JSON form that saveSyncBill
            // reads.
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            signFile.put(supSignFile.getFileName(), fileResp.body().asInputStream());
            files.put(supSignFile.getFileName(), signFile);
            Map<String, String> nameSourceTypeMapping = new HashMap<>();
            nameSourceTypeMapping.put(supSignFile.getFileName(), supSignFile.getSourceType());
            // 组织参数
            Map<String, String> params = new HashMap<>();
            params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
            params.put("billId", entity.getSourceId());
            params.put("supOperatorName", entity.getSupOperatorName());
            params.put("supOperatorPhone", entity.getSupOperatorPhone());
            params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
            // Operate time is sent as epoch milliseconds in a decimal string.
            params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));
            logger.info("单据-{}id-{}已签字，通知单据推送方systemId-{},参数-{}", BILL_NAME, entity.getId(), entity.getSourceSystemId(), JSONObject.toJSONString(params));
            // 组织回写请求
            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_WITER_BACK_SERVER_URL, params, entity.getSourceSystemId(), files);
            logger.error("单据-{}签字信息回写发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
            if(!backResp.isSuccess()){
                logger.error("单据-{}id-{}签字信息回写发送请求失败，{}", BILL_NAME, entity.getId(), backResp.getMsg());
                return BILL_NAME + "签字信息回写发送请求失败";
            }
            // A success response whose data is the no-access text is passed back to the caller
            // unchanged.
            if(noPower.equals(backResp.getData())){
                logger.error("发送请求URL-{}给系统-{}失败, {}", BILL_WITER_BACK_SERVER_URL, entity.getSourceSystemId(), backResp.getData());
                return backResp.getData();
            }
            // The data string is the target's own JSON response, parsed again to read its success
            // flag; a body that is not JSON throws and ends in the generic message.
            CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
            if(!operateResp.isSuccess()){
                logger.error("单据-{}id-{}签字信息回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                return "签字信息回调处理失败";
            }
            super.saveOrUpdate(entity, false);
        }catch (Exception e){
            logger.error("单据-{}id-{}签字异常，", BILL_NAME, settleVO.getId(), e);
            msg = "操作失败！";
        }finally {
            // fileResp is assigned only after the lock and entity checks pass, so earlier returns
            // have nothing to close.
            if (null != fileResp) {
                fileResp.close();
            }
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * @description 数据库数据清洗
     */
    private void clearInvalidData(SettleEntity entity){
        // Drops the sender's timestamps and updater so the local save does not carry them over,
        // and binds the bill to the tenant of the current context.
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
    }
    /**
     * @description 单据删除
     */
    @Transactional(rollbackFor = Exception.class)
    public boolean delById(Long tId){
        // Removes the header row and the rows keyed by tId in each of the eight detail tables; the
        // result is true unless a mapper throws.
        baseMapper.delById(tId);
        leaseMapper.delByTId(tId);
        dailyRentMapper.delByTId(tId);
        monthRentMapper.delByTId(tId);
        numRentMapper.delByTId(tId);
        repairMapper.delByTId(tId);
        scrapMapper.delByTId(tId);
        loseMapper.delByTId(tId);
        otherMapper.delByTId(tId);
        return true;
    }

    /**
     * @description 释放redis锁及连接
     */
    private void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE){
        // Unlocks only when this call took the lock, so a failed tryLock never frees another
        // holder's key. The nested finally closes the connection even if unlocking throws, and
        // skips the close when getResource never returned a connection.
        try{
            if(locked){
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        }finally {
            if (null != jedis){
                jedis.close();
            }
        }
    }
}
