/*
 * Stores equipment-stop records pushed in by an external system, removes them on withdrawal,
 * records a supplier signature and sends it back to the source system, and looks records up by
 * source id. Each record is matched by the sourceId the external system assigns, so saveData must
 * run first; delData and queryBySourceId find the record by that sourceId, while saveSupplierSign
 * uses the local id. Attachments go through the shared file utilities and the attachment API under
 * one bill type. The signing flow reads those attachments and forwards them with the signature
 * fields through the system data push service.
 */
package com.lorlalio.business.supbusiness.proequipment.start.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.supbusiness.proequipment.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentStopDetailEntity;
import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentStopEntity;
import com.lorlalio.business.supbusiness.proequipment.start.mapper.EquipmentStopMapper;
import com.lorlalio.business.supbusiness.proequipment.start.service.IEquipmentStopService;
import com.lorlalio.business.supbusiness.proequipment.start.vo.EquipmentStopTbVO;
import com.lorlalio.business.supbusiness.proequipment.start.vo.EquipmentStopVO;
import com.lorlalio.business.supbusiness.proequipment.utils.CommonUtils;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Service("equipmentStopService")
public class EquipmentStopServiceImpl extends BaseServiceImpl<EquipmentStopMapper, EquipmentStopEntity> implements IEquipmentStopService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Bill type used both when uploads are stored in saveData and when attachments are queried or
     * deleted later, so every call must use the same value.
     */
    private static final String billType = "EJCBT202205000025"; //单据类型
    /**
     * Narrows the attachment query in saveSupplierSign to signature files only.
     */
    private static final String projectFileType = "supplierSign";//单据文件类型

    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private IAttachmentApi attachmentApi;

    @Override
    public boolean saveData(HttpServletRequest request) {
        logger.info("进入设备停用保存接口>>>>>>>>>>>>>>>>>>>>>>>>");
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // Maps each uploaded file name to its source type; FileUtil uses it to group the stored
        // attachments.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到数据transData：{}，nameSourceTypeMapping：{}", transData, nameSourceTypeMapping);
        EquipmentStopTbVO tbVO = JSONObject.parseObject(transData, EquipmentStopTbVO.class);

        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("sourceId", new Parameter("eq", tbVO.getSourceId()));
        List<EquipmentStopEntity> checkEntityList = super.queryList(queryParam, false);
        // A record with the same sourceId is only logged here and does not stop the save.
        if (CollectionUtils.isNotEmpty(checkEntityList)) {
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(checkEntityList));
        }
        EquipmentStopEntity saveEntity = BeanMapper.map(tbVO, EquipmentStopEntity.class);
        // Detail rows are mapped into their own entity type and attached to the parent so they are
        // saved with it.
        saveEntity.setEquipmentStopDetailList(BeanMapper.mapList(tbVO.getEquipmentStopDetailList(), EquipmentStopDetailEntity.class));
        //默认未签字
        saveEntity.setSupplierSignStatus(CheckSupplierSignStatusEnum.未签字.getCode());

        // Returns lists of new attachment ids grouped by key, and the loop flattens them while
        // skipping empty groups; for example {a:[1,2], b:[], c:[3]} becomes [1,2,3].
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, billType, authority, null);
        List<Long> attchIdsList = new ArrayList<>();
        for (List<Long> attachIds : attachIdsMap.values()) {
            if (CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }
        saveEntity.setAttachIds(attchIdsList);
        boolean flag = super.saveOrUpdate(saveEntity, false);
        logger.info("保存成功，设备停用保存结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    @Override
    public boolean delData(EquipmentStopVO vo) {
        logger.info("进入设备停用撤回接口>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));

        if (vo.getSourceId() == null) {
            throw new BusinessException("设备停用不存在");
        }
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("sourceId", new Parameter("eq", vo.getSourceId()));
        List<EquipmentStopEntity> checkEntityList = super.queryList(queryParam, false);
        if (CollectionUtils.isEmpty(checkEntityList)) {
            throw new BusinessException("设备停用不存在");
        }
        // When several records share the sourceId, only the first one returned is checked and
        // removed.
        EquipmentStopEntity checkEntity = checkEntityList.get(0);
        // A null systemId fails this check as well, so a caller must always say which system it
        // comes from.
        if (vo.getSystemId() == null || !vo.getSystemId().equals(checkEntity.getSystemId())) {
            throw new BusinessException("系统来源不匹配");
        }

        //获取附件信息
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(checkEntity.getId(), billType, null, null);
        // Attachments are deleted only when the query succeeds and returns items; a failed query
        // is skipped and the record is still removed.
        if (fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())) {
            logger.info("删除文件信息：{}", JSONObject.toJSONString(fileResp.getData()));
            // The attachment API takes ids as one comma-separated string, e.g. ids 11, 12 and 13
            // become "11,12,13".
            String ids = fileResp.getData().stream().map(AttachmentVO::getId).map(String::valueOf).collect(Collectors.joining(","));
            attachmentApi.delete(ids);
        }
        boolean flag = super.removeById(checkEntity.getId(), false);
        logger.info("设备停用撤回成功<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    /**
     * 保存施工方信息并通知到外部系统
     */
    @Override
    public EquipmentStopVO saveSupplierSign(EquipmentStopVO checkVO) {
        logger.info("开始通知施工方设备停用信息>>>>>>>>>>>>>>>>>>>");
        // Looks the record up by its local id, not by sourceId.
        EquipmentStopEntity saveEntity = super.selectById(checkVO.getId());
        if (null == saveEntity) {
            throw new BusinessException("设备停用不存在");
        }
        // The signature fields are set first so paramMap carries the same values that are stored.
        // They reach the database only at the saveOrUpdate after the push.
        saveEntity.setSupplierSignStatus(CheckSupplierSignStatusEnum.已签字.getCode());
        saveEntity.setSupOperateTime(new Date());
        saveEntity.setSupOperatorName(checkVO.getSupOperatorName());
        saveEntity.setSupOperatorPhone(checkVO.getSupOperatorPhone());
        saveEntity.setSupOperatorUserCode(checkVO.getSupOperatorUserCode());

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("billId", CommonUtils.createString(saveEntity.getSourceId()));
        paramMap.put("supOperatorName", CommonUtils.createString(saveEntity.getSupOperatorName()));
        paramMap.put("supOperatorPhone", CommonUtils.createString(saveEntity.getSupOperatorPhone()));
        paramMap.put("supOperatorUserCode", CommonUtils.createString(saveEntity.getSupOperatorUserCode()));
        // The sign time is sent as epoch milliseconds in string form.
        paramMap.put("supOperateTime", CommonUtils.createString(saveEntity.getSupOperateTime().getTime()));

        //查询文件信息
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(saveEntity.getId(), billType, projectFileType, null);
        // A failed query stops the call before anything is sent or saved.
        if (!fileResp.isSuccess()) {
            throw new BusinessException("查询文件信息失败！");
        }
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        List<AttachmentVO> fileList = fileResp.getData();
        Map<String, String> fileSourceTypeMap = new HashMap<>();
        List<Long> fileIds = new ArrayList<>();
        // If two attachments share a file name, the later entry overwrites the earlier one in the
        // name-to-source-type map.
        for (AttachmentVO attach : fileList) {
            fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
            fileIds.add(attach.getId());
        }
        // The mapping is sent even when there are no files, as an empty JSON object.
        paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
        if (CollectionUtils.isNotEmpty(fileList)) {
            // Each downloaded stream is wrapped in its own single-entry map under the same key, so
            // the push service gets one file group per file.
            Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
            fileMap.keySet().stream().forEach(fileKey -> {
                Map<String, InputStream> file = new HashMap<>(1);
                file.put(fileKey, fileMap.get(fileKey));
                files.put(fileKey, file);
            });
        }
        // Path on the target system; the push service resolves it together with the record's
        // systemId.
        String url = "/ejc-proequipment-web/openapi/rentEquipmentStop/supSignSync";
        String systemId = saveEntity.getSystemId();
        logger.info("发送参数===url:{},paramMap:[{}],systemId:{},files:{}", url, paramMap, systemId, files);
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataAndFilesWithThirdSystem(url, paramMap, systemId, files);
        // The push and its response check come before the local save, so the signed state is
        // stored only after the push has gone through.
        CommonUtils.checkCommonResponse(commonResponse, logger);

        super.saveOrUpdate(saveEntity, false);
        logger.info("通知施工方设备停用信息结束<<<<<<<<<<<<<<<<<<<<<<");
        return BeanMapper.map(saveEntity, EquipmentStopVO.class);
    }

    @Override
    public EquipmentStopVO queryBySourceId(String sourceId) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("sourceId", new Parameter("eq", sourceId));
        List<EquipmentStopEntity> checkEntityList = super.queryList(queryParam, false);
        if (CollectionUtils.isEmpty(checkEntityList)) {
            return null;
        }
        EquipmentStopEntity checkEntity = super.selectById(checkEntityList.get(0).getId());
        return BeanMapper.map(checkEntity, EquipmentStopVO.class);
    }
}
