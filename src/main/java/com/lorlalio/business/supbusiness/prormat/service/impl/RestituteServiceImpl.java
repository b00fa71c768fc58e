/*
 * Receives restitution bills pushed from another system and handles the supplier's signing and
 * voiding of them. saveSyncBill parses the bill JSON from a multipart request and stores its
 * files. It keeps the sender's id as sourceId, rejects a repeat push and sends a reminder.
 * updateBillConfirmState takes the first signature attachment and the current user, sends the
 * signature data and file back to the source system, and saves only if that call and the remote
 * processing both succeed. billDel deletes the attachments and then the main and child rows, and
 * it shares a Redis lock key with signing, so only one of the two runs on a bill at a time.
 */
package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.business.supbusiness.common.util.MessageSendHelper;
import com.lorlalio.business.supbusiness.prormat.bean.RestituteEntity;
import com.lorlalio.business.supbusiness.prormat.enums.BillTypeEnum;
import com.lorlalio.business.supbusiness.prormat.mapper.RestituteDetailMapper;
import com.lorlalio.business.supbusiness.prormat.mapper.RestituteMaintainMapper;
import com.lorlalio.business.supbusiness.prormat.mapper.RestituteMapper;
import com.lorlalio.business.supbusiness.prormat.mapper.RestituteScrapMapper;
import com.lorlalio.business.supbusiness.prormat.service.IRestituteService;
import com.lorlalio.business.supbusiness.prormat.vo.RestituteVO;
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

/**
 * 退赔单;服务实现类
 *
 */
@Service("prormatRestituteService")
public class RestituteServiceImpl extends BaseServiceImpl<RestituteMapper, RestituteEntity> implements IRestituteService {

    /**
     * Logger named after the runtime class, so a subclass would log under its own name.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * 注入Redis连接池
     */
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
    private MessageSendHelper messageSendHelper;
    @Autowired
    private PlatformTransactionManager transactionManager;

    /**
     * Source type used to find the supplier's signature attachment among the bill's files in the
     * attachment center.
     */
    private static final String supSignFileSourceType = "supplierSignImg";
    /**
     * 乙方确认时加的锁标识
     */
    private static final String OPERATE = "supRestituteBill";
    /**业务单据类型*/
    private static final String BILL_CODE = BillTypeEnum.退赔单.getCode();
    /**
     * Display name of the bill type, used in log lines, user messages and the reminder title.
     */
    private static final String BILL_NAME = BillTypeEnum.退赔单.getName();
    // 退赔单回调路径
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-prormat-web/openapi/restitute/supSignSync";

    /**
     * 接收推送至本系统的单据数据
     *
     * @param request
     * @return
     */
    @Override
    public String saveSyncBill(HttpServletRequest request) {

        // The authority header is passed on to FileUtil when the uploaded files are stored.
        String authority = request.getHeader("authority");
        // 单据数据
        String transData = request.getParameter("transData");
        // 接收文件、类型映射
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // Maps each uploaded file name to its source type, the same shape that
        // updateBillConfirmState sends back to the sender.
        Map<String, String> map = JSONObject.parseObject(nameSourceTypeMapping, Map.class);


        logger.info("接收到推送单据-{}: {}", BILL_NAME, transData);
        // Across this service a returned string is an error message and null means success.
        if (StringUtils.isBlank(transData)) {
            return "单据同步失败，单据内容为空！";
        }
        // A push without an id fails here, because getId().toString() throws on null.
        RestituteEntity entity = JSONObject.parseObject(transData, RestituteEntity.class);
        // 转存
        entity.setSourceId(entity.getId().toString());
        // 清除不可用数据
        clearInvalidData(entity);
        // 判断单据是否进行过同步操作
        RestituteEntity data =
                (RestituteEntity) EntityUtil.selectOneService("source_id", entity.getSourceId(), RestituteServiceImpl.class);
        // A duplicate push is detected by source_id before any file is stored, so a repeat push
        // leaves no orphan attachments.
        if (null != data) {
            return "单据已经进行过同步操作，请勿重复操作！";
        }

        // 附件
        List<Long> attchIdsList = new ArrayList<>();
        // The cast requires a multipart request. The ids in all the returned lists are flattened
        // into one list, for example {a:[1,2], b:[]} gives [1,2].
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request,
                map, BILL_CODE, authority, null);
        for (List<Long> attachIds : attachIdsMap.values()) {
            if (CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }
        // 附件id集合
        entity.setAttachIds(attchIdsList);

        // The reminder is sent only after the save returns without throwing.
        super.saveOrUpdate(entity, false);
        messageSendHelper.sendMsg(BILL_NAME + "签字提醒", "收到推送" + BILL_NAME + "【编码-" + entity.getBillCode() + "】,请及时处理！");
        return null;
    }

    /**
     * Drops the sender's timestamps and update user code, and assigns the bill to the receiving
     * tenant taken from the invocation context.
     */
    private void clearInvalidData(RestituteEntity entity) {
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
    }

    /**
     * 更新单据状态
     * @param vo
     * @return
     */
    @Override
    public String updateBillConfirmState(RestituteVO vo) {
        // Stays null unless an exception is caught; the early returns below carry their own
        // specific messages.
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // For example, bill id 42 gives "<billCode>::42::sup". billDel builds the same key, so
        // signing and voiding one bill exclude each other.
        String key = BILL_CODE + "::" + vo.getId().toString() + "::sup";
        // 判断是否传了签字文件
        CommonResponse<List<AttachmentVO>> attachsResp =
                attachmentApi.queryListBySourceId(vo.getId(), BILL_CODE, supSignFileSourceType, null);
        // Both lookups run before the lock is taken, so failing here needs no cleanup.
        if (!attachsResp.isSuccess()) {
            logger.error("查询id-{}单据类型-{}当前签字文件-{},信息失败， {}",vo.getId(),BILL_CODE,supSignFileSourceType, attachsResp.getMsg());
            return "查询签字文件信息失败!";
        }
        if (CollectionUtils.isEmpty(attachsResp.getData())) {
            logger.info("查询id-{}单据类型-{}当前签字文件-{}为空",vo.getId(), BILL_CODE, supSignFileSourceType);
            return "没找到匹配的签字文件";
        }
        // 只需要第一个签字文件
        AttachmentVO supSignFile = attachsResp.getData().get(0);
        // 获取当前用户
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if (!userResp.isSuccess()) {
            logger.error("查询当前用户id-{},信息失败， {}",InvocationInfoProxy.getUserid(), userResp.getMsg());
            return "查询当前用户信息失败!";
        }
        UserVO user = userResp.getData();
        logger.info("用户{}对单据id-{}进行确认操作！",user.getUserName(), vo.getId());


        // Declared outside the try so that the finally block can close the download response.
        Response fileResp = null;

        try {
            jedis = jedisPool.getResource();
            // If the lock is held elsewhere, the method returns at once; finally still runs with
            // locked false and only returns the connection to the pool.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "单据已被修改，请勿重复操作！";
            }
            // The bill is read after the lock is taken, so the signing fields are applied to the
            // current row.
            RestituteEntity entity = super.selectById(vo.getId());
            if (null == entity) {
                return "单据在系统中不存在或已被删除！";
            }
            // 更新签字相关信息
            entity.setSupOperateTime(new Date());
            // The signer fields are set only in memory. They are persisted at the end, and only if
            // the callback succeeds.
            entity.setSupOperatorPhone(user.getUserMobile());
            entity.setSupOperatorName(user.getUserName());
            entity.setSupOperatorUserCode(user.getUserCode());
            entity.setSupOperateFileId(supSignFile.getId());
            entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
            // 从附件中心读取签字文件
            fileResp = attachmentApi.downloadFileById(supSignFile.getId());
            // Nested as file name → (file name → stream), here holding only the single signature
            // file.
            Map<String, InputStream> signFile = new HashMap<>(16);
            Map<String, Map<String, InputStream>> files = new HashMap<>(16);
            signFile.put(supSignFile.getFileName(), fileResp.body().asInputStream());
            files.put(supSignFile.getFileName(), signFile);

            // 同步数据参数
            Map<String, String> nameSourceTypeMapping = new HashMap<>(16);
            // Lets the receiver classify the file, mirroring the nameSourceTypeMapping that
            // saveSyncBill reads.
            nameSourceTypeMapping.put(supSignFile.getFileName(), supSignFile.getSourceType());
            Map<String, String> params = new HashMap<>(16);
            params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
            // billId is the sender's own id (sourceId), so the sender can find its record.
            params.put("billId", entity.getSourceId());
            params.put("supOperatorName", entity.getSupOperatorName());
            params.put("supOperatorPhone", entity.getSupOperatorPhone());
            params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
            // The time is sent as epoch milliseconds in text, for example "1700000000000".
            params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));

            logger.info("单据-{}id-{}已签字，通知单据推送方systemId-{},参数-{}",BILL_NAME, entity.getId(), entity.getSourceSystemId(),JSONObject.toJSONString(params));
            CommonResponse<String> backResp =
                    systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_WITER_BACK_SERVER_URL, params,
                            entity.getSourceSystemId(), files);
            logger.error("单据-{}签字信息回写发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
            // Failure is checked on two levels: first the transport, then the remote result, which
            // arrives as a CommonResponse JSON inside data.
            if (!backResp.isSuccess()) {
                logger.error("单据-{}id-{}签字信息回写发送请求失败，{}",BILL_NAME, entity.getId(), backResp.getMsg());
                return BILL_NAME + "签字信息回写发送请求失败";
            }
            // 对方处理结果
            CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(),CommonResponse.class);
            // Only after both checks pass is the signed state saved, so a rejected callback leaves
            // the bill unsigned.
            if (!operateResp.isSuccess()) {
                logger.error("单据-{}id-{}签字信息回调处理失败，{}",BILL_NAME, entity.getId(), operateResp.getMsg());
                return "签字信息回调处理失败";
            }
            // 保存
            super.saveOrUpdate(entity, false);
        }catch (Exception e) {
            // Any exception, such as a missing response body or unparsable callback data, gives a
            // generic message and skips the save.
            logger.error("单据-{}id-{}签字异常，", BILL_NAME, vo.getId(),e);
            msg = "操作失败！";
        }finally {
            // The download stream is closed before the lock is released and the connection is
            // returned.
            if (null != fileResp) {
                fileResp.close();
            }
            // Also called when getResource failed; releaseLock tolerates a null connection.
            releaseLock(jedis, locked, key, OPERATE);
        }

        return msg;
    }

    /**
     * 退赔单；退赔单作废
     * @param entity
     * @return
     */
    @Override
    public String billDel(RestituteEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // Same key format and lock value as in updateBillConfirmState.
        String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "单据作废失败，单据数据已被修改！";
            }
            // 删除附件
            CommonResponse<List<AttachmentVO>> fileResp =
                    attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
            // Null type filters select every attachment of the bill. These are removed before the
            // rows, so a later row-deletion failure leaves rows whose files are already gone.
            if (!fileResp.isSuccess()) {
                return "单据作废失败，获取单据附件失败！";
            }
            List<AttachmentVO> files = fileResp.getData();
            if (CollectionUtils.isNotEmpty(files)) {
                // The ids are joined with commas, for example ids 5 and 7 become "5,7".
                CommonResponse<String> fileDelResp = attachmentApi.delete(
                        StringUtils.join(files.stream().map(file -> file.getId()).collect(Collectors.toList())
                                , ","));

                if (!fileDelResp.isSuccess()) {
                    return "单据作废失败，单据附件删除失败！";
                }
            }

            // 删除主子表数据
            Boolean delResult = new TransactionTemplate(transactionManager).execute(status -> delById(entity.getId()));
            // The TransactionTemplate wraps delById in one transaction. An exception rolls back
            // all four deletes and reaches the catch below. delById otherwise returns true, so the
            // else branch is reached only on a null result.
            if (Boolean.TRUE.equals(delResult)) {
                return msg;
            }else {
                return "操作失败，单据删除失败！";
            }
        }catch (Exception e) {
            logger.error("单据-{}id-{}作废失败，", BILL_NAME, entity.getId(),e);
            msg = "操作失败，单据信息处理异常！";
        }finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }
    /**
     * Deletes the main row, then the detail, maintain and scrap child rows by the parent id, and
     * returns true if no mapper throws.
     */
    @Transactional(rollbackFor = Exception.class)
    public boolean delById(Long id) {
        // 删除主表
        baseMapper.delById(id);
        // 删除子表
        detailMapper.delByTId(id);
        maintainMapper.delByTId(id);
        scrapMapper.delByTId(id);

        return true;
    }

    /**
     * The lock is released only if it was acquired, using the OPERATE value it was taken with. The
     * finally block returns the connection even if the release throws. The OPERATE parameter
     * shadows the class constant.
     */
    private void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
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
