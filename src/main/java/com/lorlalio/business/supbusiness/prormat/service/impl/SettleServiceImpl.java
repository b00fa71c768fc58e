/*
 * Receives supplier settlement bills pushed from another system and stores them with their
 * uploaded attachments. It can also void a bill, removing its attachments and child rows, and
 * record a supplier signature that is written back to the originating system. saveSyncBill skips a
 * bill whose source id is already stored, then saves it and sends a notification. billDel and
 * updateBillConfirmState take the same Redis lock, keyed by bill code, bill id and "::sup", before
 * changing anything, and always free it in finally through releaseLock. Signing saves the local
 * signed state only after the originating system reports success.
 */
package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.business.supbusiness.common.util.MessageSendHelper;
import com.lorlalio.business.supbusiness.prormat.bean.SettleEntity;
import com.lorlalio.business.supbusiness.prormat.enums.BillTypeEnum;
import com.lorlalio.business.supbusiness.prormat.mapper.SettleDailyRentMapper;
import com.lorlalio.business.supbusiness.prormat.mapper.SettleLeaseMapper;
import com.lorlalio.business.supbusiness.prormat.mapper.SettleLoseMapper;
import com.lorlalio.business.supbusiness.prormat.mapper.SettleMapper;
import com.lorlalio.business.supbusiness.prormat.mapper.SettleMonthRentMapper;
import com.lorlalio.business.supbusiness.prormat.mapper.SettleNumRentMapper;
import com.lorlalio.business.supbusiness.prormat.mapper.SettleOtherMapper;
import com.lorlalio.business.supbusiness.prormat.mapper.SettleRepairMapper;
import com.lorlalio.business.supbusiness.prormat.mapper.SettleScrapMapper;
import com.lorlalio.business.supbusiness.prormat.service.ISettleService;
import com.lorlalio.business.supbusiness.prormat.vo.SettleVO;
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
import java.util.Collection;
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

/**
 * 供应商-周转材租赁结算单
 */

@Service("prormatSettleService")
public class SettleServiceImpl extends BaseServiceImpl<SettleMapper, SettleEntity> implements ISettleService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Lock value written by tryLock and passed again to releaseLock, so both calls see the same
     * string for a given key.
     */
    private static final String OPERATE = "supSettleBill";
    /**
     * Attachment source type used to find the supplier signature file of a bill.
     */
    private static final String supSignFileSourceType = "supplierSignImg";
    private static final String BILL_CODE = BillTypeEnum.周转材租赁合同结算单.getCode();
    private static final String BILL_NAME = BillTypeEnum.周转材租赁合同结算单.getName();
    /**
     * Path on the originating system that receives the signature write-back; it is sent to the
     * system identified by the bill's sourceSystemId.
     */
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-prormat-web/openapi/settle/supSignSync";
    /**
     * Compared exactly with the data returned by the originating system; a match is treated as a
     * refusal even though the request itself succeeded.
     */
    private static final String noPower = "无权限访问该服务，请先联系管理员进行授权！";

    @Autowired
    private MessageSendHelper messageSendHelper;

    @Autowired
    private PlatformTransactionManager transactionManager;

    /**
     * Supplies one connection per locked operation; releaseLock closes it.
     */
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
     * Reads the bill JSON from the transData parameter and, from nameSourceTypeMapping, the source
     * type for each uploaded file name; returns null on success or a message on failure.
     */
    @Override
    public String saveSyncBill(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String transData =  request.getParameter("transData");
        String nameSourceTypeMapping =  request.getParameter("nameSourceTypeMapping");
        Map<String,String> map = JSONObject.parseObject(nameSourceTypeMapping,Map.class);

        logger.info("接收到推送单据-{}: {}",BILL_NAME,transData);

        // The blank check runs after the log line, so empty pushes are still logged.
        if(StringUtils.isBlank(transData)){
            return "单据同步失败，单据内容为空！";
        }

        // The pushed id is the sender's id; it becomes sourceId, which is both the duplicate-check
        // key here and the billId sent back when the bill is signed.
        SettleEntity entity = JSONObject.parseObject(transData,SettleEntity.class);
        entity.setSourceId(entity.getId().toString());
        // Drops the sender's timestamps and update user, and stamps the tenant of the current
        // invocation.
        clearInvalidData(entity);

        // A second push with the same sender id returns a message and saves nothing.
        SettleEntity data = EntityUtil.selectOneService("source_id", entity.getSourceId(),
                SettleServiceImpl.class);
        if(null != data){
            return "单据已经进行过同步操作，请勿重复操作！";
        }

        List<Long> attchIdsList = new ArrayList<>();
        // Only multipart requests carry files; any other request saves the bill with an empty
        // attachment list.
        if(request instanceof MultipartHttpServletRequest){
            Map<String, List<Long>> attachIdsMap = FileUtil
                    .getInstance()
                    .handleReqFile((MultipartHttpServletRequest)request,
                            map, BILL_CODE, authority, null);

            // Flattens the per-entry id lists from handleReqFile into one list and skips empty
            // entries; for example, lists [3] and [7,8] give [3,7,8].
            for(List<Long> attachIds:attachIdsMap.values()){
                if(CollectionUtils.isNotEmpty(attachIds)){
                    attchIdsList.addAll(attachIds);
                }
            }
        }
        entity.setAttachIds(attchIdsList);
        super.saveOrUpdate(entity,false);

        // The notification is sent only after the save returns.
        messageSendHelper.sendMsg(BILL_NAME + "签字提醒","收到推送"+ BILL_NAME + "【编码-"+ entity.getBillCode() + "】,请及时处理！");
        return null;
    }

    @Override
    public String billDel(SettleEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";
        try {

            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis,key,OPERATE,600);
            // Failing to lock means another void or sign operation on the same bill holds the key.
            if(!locked){
                return "单据作废失败，单据数据已被修改！";
            }

            // The null filters fetch every attachment of the bill, whatever its type.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(),null,null,null);
            if(!fileResp.isSuccess()){
                return "单据作废失败，获取单据附件失败！";
            }
            List<AttachmentVO> files = fileResp.getData();
            if(CollectionUtils.isNotEmpty(files)){
                // The ids are joined with commas into a single delete call; for example, ids 5 and
                // 9 give "5,9".
                CommonResponse<String> fileDelResp = attachmentApi.delete(StringUtils.join(files.stream().map(file -> file.getId()).collect(Collectors.toList()),","));
                if(!fileDelResp.isSuccess()){
                    return "单据作废失败，单据附件删除失败！";
                }
            }

            // this.delById does not pass through the Spring proxy, so its @Transactional would not
            // apply; the TransactionTemplate makes the header and all child deletes commit or roll
            // back together. Boolean.TRUE.equals counts a null result as failure.
            boolean delResult = Boolean.TRUE.equals(new TransactionTemplate(transactionManager).execute(status -> this.delById(entity.getId())));
            if(delResult){
                return msg;
            }else {
                return "操作失败，单据删除失败！";
            }
        }catch (Exception e){
            logger.error("单据-{}id-{}作废失败，",BILL_NAME,entity.getId(),e);
            msg = "操作失败，单据信息处理异常！";
            return msg;
        }finally {
            releaseLock(jedis,locked,key,OPERATE);
        }
    }

    @Override
    public String updateBillConfirmState(SettleVO vo) {

        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        Response fileResp = null;
        String key = BILL_CODE + "::" + vo.getId().toString() + "::sup";

        CommonResponse<List<AttachmentVO>> attachsResp = attachmentApi.queryListBySourceId(vo.getId(),BILL_CODE, supSignFileSourceType,null);
        if(!attachsResp.isSuccess()){
            logger.error("查询id-{}单据类型-{}当前签字文件-{},信息失败， {}", vo.getId(), BILL_CODE, supSignFileSourceType,attachsResp.getMsg());
            return "查询签字文件信息失败!";
        }

        if(CollectionUtils.isEmpty(attachsResp.getData())){
            logger.info("查询id-{}单据类型-{}当前签字文件-{}为空", vo.getId(), BILL_CODE, supSignFileSourceType);
            return "没找到匹配的签字文件";
        }
        // Only the first matching signature attachment is used.
        AttachmentVO supSignFile = attachsResp.getData().get(0);

        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if(!userResp.isSuccess()){
            logger.error("查询当前用户id-{},信息失败， {}",InvocationInfoProxy.getUserid(),userResp.getMsg());
            return "查询当前用户信息失败!";
        }
        UserVO user = userResp.getData();
        logger.info("用户{}对单据id-{}进行确认操作！",user.getUserName(),vo.getId());

        try {

            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis,key,OPERATE,600);
            if(!locked){
                return "单据已被修改，请勿重复操作！";
            }
            // The bill is reloaded under the lock so the fields set below apply to the current
            // row.
            SettleEntity entity = super.selectById(vo.getId());
            if (null == entity) {
                return "单据在系统中不存在或已被删除！";
            }
            entity.setSupOperateTime(new Date());
            entity.setSupOperatorPhone(user.getUserMobile());
            entity.setSupOperatorName(user.getUserName());
            entity.setSupOperatorUserCode(user.getUserCode());
            entity.setSupOperateFileId(supSignFile.getId());
            entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());

            // Kept in fileResp so finally can close the response after its stream has been read by
            // the push.
            fileResp = this.attachmentApi.downloadFileById(supSignFile.getId());

            Map<String, InputStream> signFile = new HashMap<>();
            // The files map is keyed by file name, and each value maps that same name to the
            // stream; nameSourceTypeMapping tells the receiver which source type to store the file
            // under.
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            signFile.put(supSignFile.getFileName(), fileResp.body().asInputStream());
            files.put(supSignFile.getFileName(), signFile);

            Map<String,String> nameSourceTypeMapping = new HashMap<>();
            nameSourceTypeMapping.put(supSignFile.getFileName(),supSignFile.getSourceType());

            Map<String,String> params = new HashMap<>();

            params.put("nameSourceTypeMapping",JSONObject.toJSONString(nameSourceTypeMapping));

            params.put("billId",entity.getSourceId());
            params.put("supOperatorName",entity.getSupOperatorName());
            params.put("supOperatorPhone",entity.getSupOperatorPhone());
            params.put("supOperatorUserCode",entity.getSupOperatorUserCode());
            // The signing time is sent as epoch milliseconds in text form.
            params.put("supOperateTime",String.valueOf(entity.getSupOperateTime().getTime()));

            logger.info("单据-{}id-{}已签字，通知单据推送方systemId-{},参数-{}",
                    BILL_NAME,entity.getId(),entity.getSourceSystemId(),JSONObject.toJSONString(params));

            // The signer fields set above exist only in memory until the checks below pass.
            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_WITER_BACK_SERVER_URL,params,entity.getSourceSystemId(),files);

            logger.error("单据-{}签字信息回写发送请求结果，{}",BILL_NAME,JSONObject.toJSONString(backResp));

            if(!backResp.isSuccess()) {
                logger.error("单据-{}id-{}签字信息回写发送请求失败，{}",BILL_NAME,entity.getId(),backResp.getMsg());
                return BILL_NAME + "签字信息回写发送请求失败";
            }

            // The reply is checked in three layers: transport success, then the exact refusal
            // text, then the data parsed as a CommonResponse with its own success flag.
            if(noPower.equals(backResp.getData())){
                logger.error("发送请求URL-{}给系统-{}失败, {}",BILL_WITER_BACK_SERVER_URL,entity.getSourceSystemId(),backResp.getData());
                return backResp.getData();
            }

            CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(),CommonResponse.class);
            if(!operateResp.isSuccess()){
                logger.error("单据-{}id-{}签字信息回调处理失败，{}",BILL_NAME,entity.getId(),operateResp.getMsg());
                return "签字信息回调处理失败";
            }

            // Saved only after all three checks pass; any earlier return discards the signed
            // state.
            super.saveOrUpdate(entity, false);

        }catch (Exception e){
            logger.error("单据-{}id-{}签字异常，",BILL_NAME,vo.getId(),e);
            msg = "操作失败！";
            return msg;
        }finally {
            // The download response is closed before the lock is freed, whether the push succeeded
            // or not.
            if (null != fileResp) {
                fileResp.close();
            }
            releaseLock(jedis,locked,key,OPERATE);
        }
        return msg;
    }

    /**
     * Clears the timestamps and update user supplied by the sender and sets the tenant from the
     * current invocation context.
     */
    private void clearInvalidData(SettleEntity entity){
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
    }

    /**
     * Deletes the header by id and each child table by header id. It returns true unconditionally,
     * so failures surface only as exceptions, which roll back the whole transaction.
     */
    @Transactional(rollbackFor = Exception.class)
    public boolean delById(Long id) {
        baseMapper.delById(id);
        leaseMapper.delByTId(id);
        dailyRentMapper.delByTId(id);
        monthRentMapper.delByTId(id);
        numRentMapper.delByTId(id);
        repairMapper.delByTId(id);
        scrapMapper.delByTId(id);
        loseMapper.delByTId(id);
        otherMapper.delByTId(id);
        return true;
    }

    /**
     * Unlocks only when the caller acquired the lock, so a failed tryLock never frees another
     * caller's key. The connection is closed in finally even if unlocking throws, and jedis is
     * null when getResource failed.
     */
    private void releaseLock(Jedis jedis,boolean locked,String key,String OPERATE){
        try {
            if(locked){
                RedisTool.releaseLock(jedis,key,OPERATE);
            }
        }finally {
            if(null != jedis){
                jedis.close();
            }
        }
    }
}
