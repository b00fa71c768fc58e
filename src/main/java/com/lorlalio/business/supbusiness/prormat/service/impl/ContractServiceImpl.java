/*
 * Receives rental contract bills pushed from another system and voids stored ones. saveSyncBill
 * parses the JSON payload, rejects it if a record with the same source id exists, collects the ids
 * of any uploaded attachments and saves the entity. billDel takes a Redis lock per bill, deletes
 * the bill's attachments through the file API, then removes the row, and releaseLock frees the
 * lock and returns the connection. Both methods return null on success and a message otherwise.
 */
package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.business.supbusiness.prormat.bean.ContractEntity;
import com.lorlalio.business.supbusiness.prormat.enums.BillTypeEnum;
import com.lorlalio.business.supbusiness.prormat.mapper.ContractMapper;
import com.lorlalio.business.supbusiness.prormat.service.IContractService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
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
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * @ClassName: ContractServiceImpl
 * @Description: 周转材租赁合同服务类。主要用于处理单据同步以及相关业务处理。
 */
@Service("contractService")
public class ContractServiceImpl extends BaseServiceImpl<ContractMapper, ContractEntity> implements IContractService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Supplies the Redis connections used for the per-bill void lock.
     */
    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Stored as the lock value and passed again on release, so only a lock set with this value is
     * released.
     */
    private static final String OPERATE = "supContractBill";

    private static final String BILL_CODE = BillTypeEnum.周转材租赁合同.getCode();
    private static final String BILL_NAME = BillTypeEnum.周转材租赁合同.getName();

    @Override
    public String saveSyncBill(HttpServletRequest request) {
        // The authority header is passed on to the file handling below.
        String authority = request.getHeader("authority");
        //传输的数据
        String transData = request.getParameter("transData");
        //附件数据
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        Map<String, String> map = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送单据-{}: {}", BILL_NAME, transData);
        if (StringUtils.isBlank(transData)) {
            return "单据同步失败，单据内容为空！";
        }
        // The pushed id becomes sourceId, the key for the duplicate check below, and the
        // timestamps and update user are cleared so the sender's values are not kept.
        ContractEntity entity = JSONObject.parseObject(transData, ContractEntity.class);
        entity.setSourceId(entity.getId().toString());
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        // The record is stamped with the receiving side's tenant, not the sender's.
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
        //校验是否已经同步过
        ContractEntity data = EntityUtil.selectOneService("source_id", entity.getSourceId(), ContractServiceImpl.class);
        if (null != data){
            return "单据已经进行过同步操作，请勿重复操作！";
        }
        List<Long> attchIdsList = new ArrayList<>();
        // Only multipart requests carry files, so a plain form post saves the bill with an empty
        // attachment list.
        if (request instanceof MultipartHttpServletRequest) {
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, map, BILL_CODE, authority, null);
            // The helper returns id lists grouped by key, and they are merged into one flat list,
            // e.g. {a:[1,2], b:[3]} gives [1,2,3], with null or empty groups skipped.
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }
        }
        entity.setAttachIds(attchIdsList);
        // A null return tells the caller the sync succeeded.
        super.saveOrUpdate(entity, false);
        return null;
    }


    @Override
    public String billDel(ContractEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // The key is scoped to the bill type and id, e.g. id 42 gives BILL_CODE::42::sup, so voids
        // of different bills never block each other.
        String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            // If another caller already holds this key, tryLock fails and the void is refused
            // rather than waiting.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked){
                return "单据作废失败，单据数据已被修改！";
            }
            //从文件模块获取当前单据附件信息
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
            if (!fileResp.isSuccess()){
                return "单据作废失败，获取单据附件失败！";
            }
            List<AttachmentVO> files = fileResp.getData();
            // Attachments are deleted before the row, so if their deletion fails the bill is kept.
            // The ids are sent as one comma-joined string, e.g. 7 and 9 become "7,9".
            if (CollectionUtils.isNotEmpty(files)){
                CommonResponse<String> fileDelResp = attachmentApi.delete(StringUtils.join(files.stream().map(file -> file.getId()).collect(Collectors.toList()), ","));
                if (!fileDelResp.isSuccess()){
                    return "单据作废失败，单据附件删除失败！";
                }
            }
            boolean delResult = super.removeById(entity.getId());
            if (delResult){
                return msg;
            } else {
                return "操作失败，单据删除失败！";
            }
        } catch (Exception e){
            logger.error("单据-{}id-{}作废失败，", BILL_NAME, entity.getId(), e);
            msg = "操作失败，单据信息处理异常！";
        } finally {
            // Runs after the early returns too, so the lock and connection are released on every
            // path out of the try.
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * The lock is released only if it was taken here, and the inner finally closes the connection
     * even when the release throws.
     */
    private void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE){
        try {
            if (locked){
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            if (null != jedis){
                jedis.close();
            }
        }
    }
}
