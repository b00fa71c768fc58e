/*
 * Receives equipment exit bills from a source system as JSON plus an optional file, stores them as
 * unsigned records and keeps their id as the source id. Withdrawing a bill deletes its attachments
 * and then the record, but only when the caller's system id matches the stored one. Recording a
 * supplier signature marks the record signed, pushes the signer details and signature files back
 * to the stored system, and only then saves the record. The constant bill type links every
 * attachment upload and lookup to these records, and lookups by source id find records created by
 * saveData.
 */
package com.lorlalio.business.supbusiness.proequipment.start.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lorlalio.business.supbusiness.proequipment.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentAppearanceEntity;
import com.lorlalio.business.supbusiness.proequipment.start.mapper.EquipmentAppearanceMapper;
import com.lorlalio.business.supbusiness.proequipment.start.service.IEquipmentAppearanceService;
import com.lorlalio.business.supbusiness.proequipment.start.vo.EquipmentAppearanceVO;
import com.lorlalio.business.supbusiness.proequipment.utils.CommonUtils;
import com.lorlalio.business.supbusiness.promaterial.utils.ProMaterialFileUtils;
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
import org.springframework.web.multipart.MultipartFile;

/**
 * @ClassName EquipmentAppearanceServiceImpl
 * @Description  设备退场接口
 **/
@Service("equipmentAppearanceService")
public class EquipmentAppearanceServiceImpl extends BaseServiceImpl<EquipmentAppearanceMapper, EquipmentAppearanceEntity> implements IEquipmentAppearanceService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Bill type under which saveData uploads attachments and under which delData and
     * saveSupplierSign look them up, so all three must use this same value.
     */
    private static final String billType = "EJCBT202205000023";
    /**
     * File type given to files uploaded in saveData; the signature lookup in saveSupplierSign
     * filters by projectFileType instead, so those uploads are not among the files it sends.
     */
    private static final String mangerSign = "projectMangerSign";
    /**
     * 供应商签字文件类型
     **/
    private static final String projectFileType = "supplierSign";

    /**
     * Used only by saveSupplierSign to send data and files to the system named by the record's
     * systemId.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Reads the JSON in the transData request parameter, requires both id and systemId, forces the
     * status to unsigned, uploads any file and saves with sourceId equal to id.
     */
    @Override
    public boolean saveData(HttpServletRequest request,MultipartFile file) {
        logger.info("进入设备退场接收接口>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        //获取传入数据
        String transData = request.getParameter("transData");
        logger.info("接收到数据：{}", transData);
        EquipmentAppearanceVO vo = JSON.parseObject(transData, new TypeReference<EquipmentAppearanceVO>() {
        });

        EquipmentAppearanceEntity saveEntity = BeanMapper.map(vo, EquipmentAppearanceEntity.class);

        // 1、参数校验
        // 主信息校验
        if (saveEntity.getId() == null) {
            throw new BusinessException("设备退场信息不能为空！");
        }
        // 重复单据校验
        EquipmentAppearanceEntity entity = super.selectById(saveEntity.getId());
        if (entity != null) {
            // A record with the same id is only logged, not rejected, so a resent bill goes on to
            // saveOrUpdate with the new data.
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(entity));
        }
        //校验来源系统
        if (saveEntity.getSystemId() == null) {
            throw new BusinessException("来源系统为空！");
        }

        // 2、数据保存
        saveEntity.setSupplierSignStatus(CheckSupplierSignStatusEnum.未签字.getCode());
        // 有附件
        if (null != file) {
            // The record id in string form is the source key of the upload; the returned
            // attachment ids are kept on the entity.
            List<Long> attrs = ProMaterialFileUtils.upFile(mangerSign, saveEntity.getId().toString(), billType, file,request, logger, FileUtil.getInstance().getBaseHost());
            saveEntity.setAttachIds(attrs);
        }
        // Copying id into sourceId is what lets queryBySourceId find the record later.
        saveEntity.setSourceId(saveEntity.getId());
        if (!super.saveOrUpdate(saveEntity, false)) {
            throw new BusinessException("保存设备退场失败！");
        }
        logger.info("设备退场接收接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return true;
    }

    /**
     * The caller must give both the record id and the system id it was received from; a missing
     * record or a null or different systemId throws before anything is deleted.
     */
    @Override
    public boolean delData(EquipmentAppearanceVO vo) {
        logger.info("进入设备退场撤回接口>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));
        // 1.参数校验
        if (vo.getId() == null) {
            throw new BusinessException("设备退场不存在");
        }
        EquipmentAppearanceEntity checkEntity = super.selectById(vo.getId());
        if (null == checkEntity) {
            throw new BusinessException("设备退场不存在");
        }
        if (vo.getSystemId() == null || !vo.getSystemId().equals(checkEntity.getSystemId())) {
            throw new BusinessException("系统来源不匹配");
        }

        // 2. 删除附件
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(checkEntity.getId(), billType, null, null);
        // Deletion runs only when the lookup succeeds and returns files; ids are joined with
        // commas, so attachments 5 and 9 become "5,9" for a single delete call.
        if (fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())) {
            logger.info("删除文件信息：{}",JSONObject.toJSONString(fileResp.getData()));
            String ids = fileResp.getData().stream().map(AttachmentVO::getId).map(String::valueOf).collect(Collectors.joining(","));
            attachmentApi.delete(ids);
        }

        // 3. 删除单据
        boolean flag = this.baseMapper.deleteData(checkEntity.getId());
        logger.info("设备退场撤回成功<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        // Attachments are already deleted at this point, whatever the mapper returns.
        return flag;
    }

    /**
     * Fills in the signer fields and the signing time, builds string parameters, attaches the
     * supplier signature files and pushes everything to the source system before saving.
     */
    @Override
    public EquipmentAppearanceVO saveSupplierSign(EquipmentAppearanceVO checkVO) {
        logger.info("开始通知施工方设备退场信息>>>>>>>>>>>>>>>>>>>");
        // 1.查询退场信息单据
        EquipmentAppearanceEntity saveEntity = super.selectById(checkVO.getId());
        if (null == saveEntity) {
            throw new BusinessException("设备退场不存在");
        }
        saveEntity.setSupplierSignStatus(CheckSupplierSignStatusEnum.已签字.getCode());
        saveEntity.setSupOperateTime(new Date());
        saveEntity.setSupOperatorName(checkVO.getSupOperatorName());
        saveEntity.setSupOperatorPhone(checkVO.getSupOperatorPhone());
        saveEntity.setSupOperatorUserCode(checkVO.getSupOperatorUserCode());

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("billId", CommonUtils.createString(saveEntity.getId()));
        paramMap.put("supOperatorName", CommonUtils.createString(saveEntity.getSupOperatorName()));
        paramMap.put("supOperatorPhone", CommonUtils.createString(saveEntity.getSupOperatorPhone()));
        paramMap.put("supOperatorUserCode", CommonUtils.createString(saveEntity.getSupOperatorUserCode()));
        // The signing time is sent as epoch milliseconds in text form, taken from the date set
        // just above.
        paramMap.put("supOperateTime", CommonUtils.createString(saveEntity.getSupOperateTime().getTime()));

        // 2.封装当前单据的供应商签字文件
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(saveEntity.getId(), billType, projectFileType, null);
        // A failed file lookup throws here, before anything is sent or saved.
        if (!fileResp.isSuccess()) {
            throw new BusinessException("查询文件信息失败！");
        }
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        List<AttachmentVO> fileList = fileResp.getData();
        // 文件名和源系统类型的映射关系，用于前置系统区分文件
        Map<String, String> fileSourceTypeMap = new HashMap<>();
        List<Long> fileIds = new ArrayList<>();
        for (AttachmentVO attach : fileList) {
            // 文件名对应的源系统来源类型维护一下，供源系统区分文件
            fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
            fileIds.add(attach.getId());
        }
        // Sent even when there are no files, in which case the mapping is an empty JSON object.
        paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
        // 数据封装
        if (CollectionUtils.isNotEmpty(fileList)) {
            // Each downloaded stream is wrapped in its own single-entry map under the same key, so
            // keys "a" and "b" give {"a":{"a":s1},"b":{"b":s2}}.
            Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
            fileMap.keySet().stream().forEach(fileKey -> {
                Map<String, InputStream> file = new HashMap<>(1);
                file.put(fileKey, fileMap.get(fileKey));
                files.put(fileKey, file);
            });
        }

        // 3.给前置系统传值
        String url = "/ejc-proequipment-web/openapi/appearance/supSignSync";
        // The target system is taken from the stored record, not from the incoming request.
        String systemId = saveEntity.getSystemId();
        logger.info("发送参数===url:{},paramMap:[{}],systemId:{},files:{}", url, paramMap, systemId, files);
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataAndFilesWithThirdSystem(url, paramMap, systemId, files);
        // The response is checked before the signed status is written, so the save below happens
        // only after the push call and this check.
        CommonUtils.checkCommonResponse(commonResponse, logger);
        // 保存签字确认信息
        super.saveOrUpdate(saveEntity, false);

        logger.info("通知施工方设备退场信息结束<<<<<<<<<<<<<<<<<<<<<<");
        return BeanMapper.map(saveEntity, EquipmentAppearanceVO.class);
    }

    /**
     * Returns null when no record has the given source id; otherwise the first match is read again
     * by its id and mapped to a VO.
     */
    @Override
    public EquipmentAppearanceVO queryBySourceId(String sourceId) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("sourceId", new Parameter("eq", sourceId));
        // Matches sourceId exactly; if several records share it, only the first in the returned
        // list is used.
        List<EquipmentAppearanceEntity> checkEntityList = super.queryList(queryParam, false);
        if (CollectionUtils.isEmpty(checkEntityList)) {
            return null;
        }
        EquipmentAppearanceEntity checkEntity = super.selectById(checkEntityList.get(0).getId());
        return BeanMapper.map(checkEntity, EquipmentAppearanceVO.class);
    }
}
