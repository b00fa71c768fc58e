/*
 * Receives, withdraws, signs and looks up equipment lease use records that another system pushes
 * in. saveData stores an incoming record under its own id and marks it unsigned. delData lets only
 * the same source system remove the record and its attachments. saveSupplierSign marks the record
 * signed and sends the signer details and attached files back to the source system. It saves
 * locally only after that push. All attachment work is keyed by the record id plus the shared
 * billType, so the upload and the lookups must agree on both.
 */
package com.lorlalio.business.supbusiness.proequipment.use.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lorlalio.business.supbusiness.proequipment.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.proequipment.use.bean.EquipmentUseRecordEntity;
import com.lorlalio.business.supbusiness.proequipment.use.mapper.EquipmentUseRecordMapper;
import com.lorlalio.business.supbusiness.proequipment.use.service.IEquipmentUseRecordService;
import com.lorlalio.business.supbusiness.proequipment.use.vo.EquipmentUseRecordVO;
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

@Service("equipmentUseRecordService")
public class EquipmentUseRecordServiceImpl extends BaseServiceImpl<EquipmentUseRecordMapper, EquipmentUseRecordEntity> implements IEquipmentUseRecordService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Bill type used for the upload in saveData and for both attachment lookups, so files uploaded
     * here are the ones later deleted or sent.
     */
    private static final String billType = "EJCBT202206000034";

    /**
     * Passed as the first argument of the signature upload in saveData.
     */
    private static final String mangerSign = "projectMangerSign";

    /**
     * Filters the attachment lookup in saveSupplierSign, so only attachments with this type are
     * sent back.
     */
    private static final String projectFileType = "supplierSign";

    @Autowired
    private ISystemDataPushService systemDataPushService;


    @Autowired
    private IAttachmentApi attachmentApi;


    @Override
    public boolean saveData(HttpServletRequest request, MultipartFile file) {
        logger.info("进入设备租赁使用记录接收接口>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // The whole record arrives as one JSON string in the transData request parameter and is
        // parsed into the VO before mapping to the entity.
        String transData = request.getParameter("transData");
        logger.info("接收到数据：{}", transData);
        EquipmentUseRecordVO voData = JSON.parseObject(transData, new TypeReference<EquipmentUseRecordVO>() {
        });
        EquipmentUseRecordEntity entityData = BeanMapper.map(voData, EquipmentUseRecordEntity.class);
        // The incoming id is required because it becomes both the primary key and the sourceId of
        // the stored row.
        if (entityData.getId() == null) {
            throw new BusinessException("设备租赁使用记录信息不能为空！");
        }
        EquipmentUseRecordEntity entity = super.selectById(entityData.getId());
        // An existing row with the same id is only logged, not rejected; the saveOrUpdate below
        // overwrites it.
        if (entity != null) {
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(entity));
        }

        if (entityData.getSystemId() == null) {
            throw new BusinessException("来源系统为空！");
        }
        //更新签字状态
        entityData.setSupplierSignStatus(CheckSupplierSignStatusEnum.未签字.getCode());
        //上传签字附件
        if (null != file) {
            // The file is stored under the record id and billType, which is how delData and
            // saveSupplierSign find it again; the returned attachment ids are kept on the entity.
            List<Long> attrs = ProMaterialFileUtils.upFile(mangerSign, entityData.getId().toString(), billType, file, request, logger, FileUtil.getInstance().getBaseHost());
            entityData.setAttachIds(attrs);
        }
        // Copies id into sourceId, the field queryBySourceId filters on.
        entityData.setSourceId(entityData.getId());
        boolean saveOrUpdate = super.saveOrUpdate(entityData, false);
        if (!saveOrUpdate) {
            throw new BusinessException("保存设备租赁使用记录失败！");
        }
        logger.info("设备租赁使用记录接收接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return true;
    }

    @Override
    public boolean delData(EquipmentUseRecordVO vo) {
        logger.info("进入设备租赁使用记录撤回接口>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));
        if (vo.getId() == null) {
            throw new BusinessException("设备租赁使用记录不存在");
        }
        EquipmentUseRecordEntity checkEntity = super.selectById(vo.getId());
        if (null == checkEntity) {
            throw new BusinessException("设备租赁使用记录不存在");
        }

        // A missing systemId, or one that differs from the stored row, is rejected, so a record
        // can be withdrawn only by the system that sent it.
        if (vo.getSystemId() == null || !vo.getSystemId().equals(checkEntity.getSystemId())) {
            throw new BusinessException("系统来源不匹配");
        }


        // No file-type filter is given, so every attachment of this record under billType is
        // removed. If the query fails, file deletion is skipped and the row is still deleted.
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(checkEntity.getId(), billType, null, null);
        if (fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())) {
            logger.info("删除文件信息：{}", JSONObject.toJSONString(fileResp.getData()));
            //拼接id
            String ids = fileResp.getData().stream().map(AttachmentVO::getId).map(String::valueOf).collect(Collectors.joining(","));
            attachmentApi.delete(ids);
        }

        // The mapper result is returned as is; a false result does not throw.
        boolean flag = baseMapper.deleteData(checkEntity.getId());
        logger.info("设备租赁使用记录撤回成功<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    @Override
    public EquipmentUseRecordVO saveSupplierSign(EquipmentUseRecordVO checkVO) {
        logger.info("开始通知施工方设备租赁使用记录信息>>>>>>>>>>>>>>>>>>>");
        EquipmentUseRecordEntity saveEntity = super.selectById(checkVO.getId());
        if (null == saveEntity) {
            throw new BusinessException("设备租赁使用记录不存在");
        }
        // These changes stay in memory until the saveOrUpdate after the push, so the stored row is
        // updated only once checkCommonResponse returns.
        saveEntity.setSupplierSignStatus(CheckSupplierSignStatusEnum.已签字.getCode());
        saveEntity.setSupOperateTime(new Date());
        saveEntity.setSupOperatorName(checkVO.getSupOperatorName());
        saveEntity.setSupOperatorPhone(checkVO.getSupOperatorPhone());
        saveEntity.setSupOperatorUserCode(checkVO.getSupOperatorUserCode());
        //发送参数
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("billId", CommonUtils.createString(saveEntity.getId()));
        paramMap.put("supOperatorName", CommonUtils.createString(saveEntity.getSupOperatorName()));
        paramMap.put("supOperatorPhone", CommonUtils.createString(saveEntity.getSupOperatorPhone()));
        paramMap.put("supOperatorUserCode", CommonUtils.createString(saveEntity.getSupOperatorUserCode()));
        // The signing time is sent as epoch milliseconds in string form.
        paramMap.put("supOperateTime", CommonUtils.createString(saveEntity.getSupOperateTime().getTime()));

        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(saveEntity.getId(), billType, projectFileType, null);
        // A failed lookup stops before anything is sent; a successful empty lookup still pushes,
        // with no files.
        if (!fileResp.isSuccess()) {
            throw new BusinessException("查询文件信息失败！");
        }
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        List<AttachmentVO> fileList = fileResp.getData();
        Map<String, String> fileSourceTypeMap = new HashMap<>();
        List<Long> fileIds = new ArrayList<>(); //文件id
        for (AttachmentVO attach : fileList) {
            // Keyed by file name, so when two attachments share a name, the later source type
            // wins.
            fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
            fileIds.add(attach.getId());
        }
        // The mapping is sent even when empty, so the receiver always gets this parameter.
        paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
        if (CollectionUtils.isNotEmpty(fileList)) {
            Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
            // Each stream is wrapped in its own one-entry map under the same key, giving files the
            // shape name to (name to stream).
            fileMap.keySet().stream().forEach(fileKey -> {
                Map<String, InputStream> file = new HashMap<>(1);
                file.put(fileKey, fileMap.get(fileKey));
                files.put(fileKey, file);
            });
        }
        //接口地址
        String url = "/ejc-proequipment-web/openapi/useRecord/supSignSync";
        //来源系统
        String systemId = saveEntity.getSystemId();
        logger.info("发送参数===url:{},paramMap:[{}],systemId:{},files:{}", url, paramMap, systemId, files);
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataAndFilesWithThirdSystem(url, paramMap, systemId, files);
        CommonUtils.checkCommonResponse(commonResponse, logger);
        // Unlike saveData, the save result is not checked here.
        super.saveOrUpdate(saveEntity, false);
        logger.info("通知施工方设备租赁使用记录信息结束<<<<<<<<<<<<<<<<<<<<<<");
        return BeanMapper.map(saveEntity, EquipmentUseRecordVO.class);
    }


    @Override
    public EquipmentUseRecordVO queryBySourceId(String sourceId) {
        QueryParam queryParam = new QueryParam();
        // Exact-match filter on sourceId. Rows saved by saveData carry sourceId equal to their id.
        queryParam.getParams().put("sourceId", new Parameter("eq", sourceId));
        List<EquipmentUseRecordEntity> checkEntityList = super.queryList(queryParam, false);
        if (CollectionUtils.isEmpty(checkEntityList)) {
            return null;
        }
        // Only the first match is used; it is re-read by id before mapping to the VO, and any
        // other matches are ignored.
        EquipmentUseRecordEntity checkEntity = super.selectById(checkEntityList.get(0).getId());
        return BeanMapper.map(checkEntity, EquipmentUseRecordVO.class);
    }

}
