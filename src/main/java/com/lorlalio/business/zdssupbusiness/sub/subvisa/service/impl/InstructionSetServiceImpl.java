/*
 * Receives instruction set bills pushed as a multipart request and stores them, and lets other
 * services read or change a stored bill's status. syncBill takes one of two paths based on the
 * incoming status. For InstructionStatusEnum.未引用 it uploads the request files, points each detail
 * at the local attachment with the same file name, and saves the whole bill. For any other status
 * it copies only that status onto the stored row. changeInstructionSetStatus and
 * queryInstructionSetStatus work on the same rows by id, and releaseLock frees a Redis lock and
 * returns its connection.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.InstructionSetEntity;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.enums.InstructionStatusEnum;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.mapper.InstructionSetMapper;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.service.IInstructionSetService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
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
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service("instructionSetService")
public class InstructionSetServiceImpl extends BaseServiceImpl<InstructionSetMapper, InstructionSetEntity> implements IInstructionSetService {

    @Autowired
    private IBillCodeApi billCodeApi;

    private static final String BILL_CODE = "INSET-CODE";
    private static final String BILL_TYPE_CODE = "EJCBT202402000002";

    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    private final String BILL_PUSH_PM_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/instructionSet/syncBill";

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    private final String OPERATE = "InstructionSetBill";


    /**
     * Reads the authority header and the transData and nameSourceTypeMapping parameters; a blank
     * transData returns an error response before the bill is parsed.
     */
    @Override
    public CommonResponse<String> syncBill(HttpServletRequest request) {
        String msg = null;
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // The mapping parameter is parsed as a JSON object into a map that is handed to the file
        // upload step.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到同步指令单信息: {}, 当前上下文: {}",transData ,authority);
        logger.info("接收到同步指令单nameSourceTypeMapping: {}",nameSourceTypeMapping);
        if (StringUtils.isBlank(transData)) {
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }
        InstructionSetEntity entity = JSONObject.parseObject(transData,InstructionSetEntity.class);
        // The enum value is the receiver of equals, so a null incoming status does not throw and
        // falls to the status-only branch.
        if (InstructionStatusEnum.未引用.getStatus().equals(entity.getInstructionSetStatus())) {
            // The request is cast to MultipartHttpServletRequest, so this branch needs a multipart
            // request; the upload returns a map of id lists, and the loop below flattens every
            // non-empty list into one list stored on the entity.
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, "EJCBT202402000002", authority, entity.getId().toString());
            List<Long> attchIdsList = new ArrayList<>();
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }

            Map<String, Long> collect = new HashMap<>();
            // The file-name-to-id map comes from the attachment service's list for the incoming
            // bill id; if the call fails or returns no attachments, the map stays empty and no
            // detail is remapped.
            CommonResponse<List<AttachmentVO>> listCommonResponse = attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
            if (listCommonResponse.isSuccess()) {
                List<AttachmentVO> attachmentVOS = listCommonResponse.getData();
                if (org.apache.commons.collections.CollectionUtils.isNotEmpty(attachmentVOS)) {
                    // When two attachments share a file name, the first one's id is kept.
                    collect = attachmentVOS.stream().collect(Collectors.toMap(e -> e.getFileName(), e -> e.getId(), (a, b) -> a));
                }
            }

            entity.setAttachIds(attchIdsList);
            entity.setVersion(null);
            entity.setTenantId(InvocationInfoProxy.getTenantid());
            entity.setSourceId(entity.getId());
            Map<String, Long> finalCollect = collect;
            logger.info("接收到同步指令单信息 finalCollect: {}",collect);
            // A detail whose attachmentName is a key in the map keeps the sender's id in
            // sourceAttachmentId and takes the local id: with attachmentName a.pdf, attachmentId
            // 11 and map {a.pdf=42}, it ends with sourceAttachmentId 11 and attachmentId 42.
            // Unmatched details keep their id, and every detail has its audit fields and version
            // cleared.
            entity.getDetailList().stream().forEach(detail -> {
                logger.info("接收到指令单附件信息 finalCollect: {}",detail.getAttachmentName());
                if (finalCollect.containsKey(detail.getAttachmentName())) {
                    detail.setSourceAttachmentId(detail.getAttachmentId());
                    detail.setAttachmentId((finalCollect.get(detail.getAttachmentName())));
                }
                detail.setCreateTime(null);
                detail.setUpdateTime(null);
                detail.setUpdateUserCode(null);
                detail.setCreateUserCode(null);
                detail.setCreateUserCode(null);
                detail.setVersion(null);
            });
            super.saveOrUpdate(entity, false);
        }else {
            // Status-only path: the stored row must exist and must not already be 已引用, otherwise
            // an error response is returned and nothing is saved.
            InstructionSetEntity instructionSetEntity = super.selectById(entity.getId());
            if (instructionSetEntity == null) {
                return CommonResponse.error("当前单据不存在，无法更新状态！", null);
            }
            if (instructionSetEntity.getInstructionSetStatus().equals(InstructionStatusEnum.已引用.getStatus())) {
                return CommonResponse.error("当前单据已经被引用，无法作废！",null);
            }
            instructionSetEntity.setInstructionSetStatus(entity.getInstructionSetStatus());
            logger.info("执行修改 已确认 指令单更新状态：id-{}", entity.getId());
            super.saveOrUpdate(instructionSetEntity, false);
        }
        return CommonResponse.success("单据同步成功！", null);
    }

    /**
     * The lock is released only when locked is true, and the connection is closed in finally even
     * if the release throws; a null jedis is skipped. The OPERATE parameter hides the field of the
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

    /**
     * Sets only instruction_set_status on the row matching id; a false result from update, such as
     * when no row matches, becomes a BusinessException.
     */
    @Override
    public void changeInstructionSetStatus(Long id, Integer status) {
        UpdateWrapper<InstructionSetEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.eq("id", id);
        updateWrapper.set("instruction_set_status", status);
        boolean update = super.update(updateWrapper);
        if (!update) {
            throw new BusinessException("指令单状态修改失败");
        }
    }

    /**
     * Returns the stored status of the row with this id; the row is expected to exist, since its
     * status is read for the log line.
     */
    @Override
    public Integer queryInstructionSetStatus(Long id) {
        InstructionSetEntity instructionSetEntity = super.selectById(id);
        logger.info("查询对应的指令单---指令单id: {}, 指令单状态: {}", id, instructionSetEntity.getInstructionSetStatus());
        return instructionSetEntity.getInstructionSetStatus();
    }
}
