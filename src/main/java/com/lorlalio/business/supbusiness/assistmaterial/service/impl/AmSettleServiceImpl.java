/*
 * Receives settlement bills pushed from another system, stores them with their attachments, voids
 * them, and records a supplier's signature confirmation that is sent back to the sender.
 * saveSyncBill parses the transData JSON and keeps the sender's id as sourceId, so a repeated push
 * of the same bill is rejected. billDel and updateBillConfirmState take the same Redis lock, built
 * from BILL_CODE, the bill id and "::sup", so a void and a signature on one bill exclude each
 * other. releaseLock frees that lock only when it was acquired and returns the connection in every
 * case. Each method returns null on success and a message string on failure.
 */
package com.lorlalio.business.supbusiness.assistmaterial.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmSettleEntity;
import com.lorlalio.business.supbusiness.assistmaterial.enums.BillTypeEnum;
import com.lorlalio.business.supbusiness.assistmaterial.mapper.AmSettleDetailMapper;
import com.lorlalio.business.supbusiness.assistmaterial.mapper.AmSettleMapper;
import com.lorlalio.business.supbusiness.assistmaterial.mapper.AmSettleOtherMapper;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmSettleService;
import com.lorlalio.business.supbusiness.assistmaterial.vo.AmSettleVO;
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

/**
 * Registered as "amSettleService"; saveOrUpdate, selectById and baseMapper come from
 * BaseServiceImpl.
 */
@Service("amSettleService")
public class AmSettleServiceImpl extends BaseServiceImpl<AmSettleMapper, AmSettleEntity> implements IAmSettleService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Value stored under each lock key; releaseLock passes the same value back when releasing.
     */
    private static final String OPERATE = "supSettleBill";

    /**
     * Source type of the supplier signature attachment; updateBillConfirmState only looks up
     * attachments of this type under BILL_CODE.
     */
    private static final String supSignFileSourceType = "supplierSignImg";

    /**
     * Used in the lock keys and as the attachment business type when files are stored and queried.
     */
    private static final String BILL_CODE = BillTypeEnum.辅料中心采购合同结算单.getCode();
    private static final String BILL_NAME = BillTypeEnum.辅料中心采购合同结算单.getName();

    /**
     * Path on the sending system that receives the signature write-back, addressed through the
     * bill's sourceSystemId.
     */
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-assistrmat-web/openapi/materialSettle/supSignSync";

    /**
     * Compared with equals against the write-back response data, so only this exact text is
     * treated as a refused call.
     */
    private static final String noPower = "无权限访问该服务，请先联系管理员进行授权！";


    @Autowired
    private MessageSendHelper messageSendHelper;
    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private AmSettleDetailMapper detailMapper;

    @Autowired
    private AmSettleOtherMapper otherMapper;

    @Autowired
    private IUserApi userApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private PlatformTransactionManager transactionManager;


    /**
     * 保存推送过来的单据
     * @param request
     * @return
     */
    @Override
    public String saveSyncBill(HttpServletRequest request) {
        // Logged, and handed to FileUtil when the uploaded files are stored.
        String authority = request.getHeader("authority");

        String transData = request.getParameter("transData");

        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");

        // Maps each uploaded file name to its attachment source type, which handleReqFile uses to
        // classify the files.
        Map<String, String> map = JSONObject.parseObject(nameSourceTypeMapping, Map.class);

        logger.info("接收到推送单据-{}: {}, 当前上下文: {}", BILL_NAME, transData, authority);

        if (StringUtils.isBlank(transData)) {
            return "单据同步失败，单据内容为空！";
        }

        // transData must carry an id; it is the sender's id, and the source_id lookup below
        // matches on this copy.
        AmSettleEntity entity = JSONObject.parseObject(transData, AmSettleEntity.class);
        entity.setSourceId(entity.getId().toString());

        //清除无效数据
        clearInvalidData(entity);

        // A hit on source_id means this pushed bill was already saved, so a second push returns a
        // message instead of inserting again.
        AmSettleEntity data = (AmSettleEntity)EntityUtil.selectOneService("source_id", entity.getSourceId(),AmSettleServiceImpl.class);
        if (null != data) {
            return "单据已经进行过同步操作，请勿重复操作！";
        }

        //存储分类附件
        List<Long> attchIdsList = new ArrayList<>();

        // Only multipart requests carry files; a plain request saves the bill with an empty
        // attachment list.
        if (request instanceof MultipartHttpServletRequest) {
            // Ids come back grouped per key; all groups are flattened into one list, skipping
            // empty ones.
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, map, BILL_CODE, authority, null);
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }
        }

        entity.setAttachIds(attchIdsList);

        // Saved after the files are stored, so the bill row carries the new attachment ids.
        super.saveOrUpdate(entity, false);

        //通知签字
        messageSendHelper.sendMsg(BILL_NAME + "签字提醒", "收到推送" + BILL_NAME + "【编码-" + entity.getBillCode() + "】,请及时处理！");

        return null;
    }


    /**
     * 单据作废
     * @param entity
     * @return
     */
    @Override
    public String billDel(AmSettleEntity entity){
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // For bill 15 the key is BILL_CODE + "::15::sup", the same key updateBillConfirmState
        // builds, so voiding and signing bill 15 cannot overlap.
        String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";
        try{
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // The lock is not ours, so finally only closes the connection and must not release it.
            if (!locked) {
                return "单据作废失败，单据数据已被修改！";
            }

            //删除附件
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
            if (!fileResp.isSuccess()) {
                return "单据作废失败，获取单据附件失败！";
            }

            List<AttachmentVO> files = fileResp.getData();
            if (CollectionUtils.isNotEmpty(files)) {
                // Ids are joined with commas, e.g. ids 3 and 7 become "3,7", and deleted in one
                // call.
                CommonResponse<String> fileDelResp = attachmentApi.delete(StringUtils.join(files.stream().map(file -> file.getId()).collect(Collectors.toList()), ","));
                if (!fileDelResp.isSuccess()) {
                    return "单据作废失败，单据附件删除失败！";
                }
            }

            // The three deletes run in one TransactionTemplate transaction, so bill, detail and
            // other rows commit or roll back together; attachments already deleted are not
            // restored on rollback.
            boolean delResult = new TransactionTemplate(transactionManager).execute(status -> delById(entity.getId()));
            if (!delResult) {
                return "操作失败，单据删除失败！";
            }

        }catch (Exception e){

            logger.error("单据-{}id-{}作废失败，", BILL_NAME, entity.getId(), e);
            msg = "操作失败，单据信息处理异常！";

        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }


    /**
     * 单据签字确认
     * @param vo
     * @return
     */
    @Override
    public String updateBillConfirmState(AmSettleVO vo) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        Response fileResp = null;
        String key = BILL_CODE + "::" + vo.getId().toString() + "::sup";

        //校验附件
        CommonResponse<List<AttachmentVO>> attachsResp = attachmentApi.queryListBySourceId(vo.getId(), BILL_CODE, supSignFileSourceType, null);
        if (!attachsResp.isSuccess()) {
            logger.error("查询id-{}单据类型-{}当前签字文件-{},信息失败， {}", vo.getId(), BILL_CODE, supSignFileSourceType, attachsResp.getMsg());
            return "查询签字文件信息失败!";
        }

        if (CollectionUtils.isEmpty(attachsResp.getData())) {
            logger.info("查询id-{}单据类型-{}当前签字文件-{}为空", vo.getId(), BILL_CODE, supSignFileSourceType);
            return "没找到匹配的签字文件";
        }

        AttachmentVO supSignFile = attachsResp.getData().get(0);

        //获取签字人信息
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if (!userResp.isSuccess()) {
            logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
            return "查询当前用户信息失败!";
        }

        UserVO user = userResp.getData();

        logger.info("用户{}对单据id-{}进行确认操作！", user.getUserName(), vo.getId());

        AmSettleEntity entity = null;


        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "单据已被修改，请勿重复操作！";
            }
            // Loaded under the lock, so a bill voided meanwhile is not saved again. These fields are
            // set in memory only; they are saved after the sending system accepts the write-back,
            // so a failed call leaves the stored sign status unchanged.
            entity = super.selectById(vo.getId());
            if (null == entity) {
                return "单据已被修改，请勿重复操作！";
            }
            entity.setSupOperateTime(new Date());
            entity.setSupOperatorPhone(user.getUserMobile());
            entity.setSupOperatorName(user.getUserName());
            entity.setSupOperatorUserCode(user.getUserCode());
            entity.setSupOperateFileId(supSignFile.getId());
            entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());

            //下载对应文件
            fileResp = attachmentApi.downloadFileById(supSignFile.getId());

            Map<String, InputStream>  signFile = new HashMap<>();
            // Outer and inner maps are both keyed by the file name, which also keys the
            // source-type mapping so the receiver can classify the file.
            Map<String, Map<String, InputStream>>  files = new HashMap<>();
            signFile.put(supSignFile.getFileName(), fileResp.body().asInputStream());
            files.put(supSignFile.getFileName(), signFile);

            Map<String, String> nameSourceTypeMapping = new HashMap<>();
            nameSourceTypeMapping.put(supSignFile.getFileName(), supSignFile.getSourceType());

            Map<String, String> params = new HashMap<>();
            params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
            // billId is the sender's own id, taken from sourceId, so the write-back targets the
            // record on the sending system.
            params.put("billId", entity.getSourceId());
            params.put("supOperatorName", entity.getSupOperatorName());
            params.put("supOperatorPhone", entity.getSupOperatorPhone());
            params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
            // Sent as epoch milliseconds, matching the time just stored on the entity.
            params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));

            logger.info("单据-{}id-{}已签字，通知单据推送方systemId-{},参数-{}", BILL_NAME, entity.getId(), entity.getSourceSystemId(), JSONObject.toJSONString(params));

            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_WITER_BACK_SERVER_URL, params, entity.getSourceSystemId(), files);
            logger.error("单据-{}签字信息回写发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));

            if (!backResp.isSuccess()) {
                logger.error("单据-{}id-{}签字信息回写发送请求失败，{}", BILL_NAME, entity.getId(), backResp.getMsg());
                return BILL_NAME + "签字信息回写发送请求失败";
            }

            // This refusal text is returned to the caller as is, before any attempt to parse the
            // data as a CommonResponse.
            if (noPower.equals(backResp.getData())) {
                logger.error("发送请求URL-{}给系统-{}失败, {}", BILL_WITER_BACK_SERVER_URL, entity.getSourceSystemId(), backResp.getData());
                return backResp.getData();
            }

            // The data holds the receiver's own result as JSON; both the transport call and this
            // inner result must succeed before the local save.
            CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
            if (!operateResp.isSuccess()) {
                logger.error("单据-{}id-{}签字信息回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                return "签字信息回调处理失败";
            }

            // Only reached after the sender has accepted the write-back, so the local sign status
            // matches what the sender recorded.
            super.saveOrUpdate(entity, false);

        } catch (Exception e) {
            logger.error("单据-{}id-{}签字异常，", BILL_NAME, vo.getId(), e);
            msg = "操作失败！";
        } finally {
            if (null != fileResp) {
                fileResp.close();
            }
            releaseLock(jedis, locked, key, OPERATE);
        }

        return msg;
    }


    /**
     * Timestamps and update user are cleared so the sender's values are not stored, and the tenant
     * is taken from the current invocation context instead of the pushed data.
     */
    private void clearInvalidData(AmSettleEntity entity) {
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
    }


    /**
     * Releases only when this call acquired the lock, so a lock held by another caller stays in
     * place; the connection is closed even if the release throws.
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


    /**
     * Called by billDel inside its TransactionTemplate; it returns true whenever the deletes do
     * not throw, so a failure reaches the caller as an exception.
     */
    @Transactional(rollbackFor = Exception.class)
    public boolean delById(Long id){
        // The bill row is removed by id, then its detail and other rows by the same parent id.
        baseMapper.delById(id);
        detailMapper.delByTId(id);
        otherMapper.delByTId(id);
        return true;
    }

}
