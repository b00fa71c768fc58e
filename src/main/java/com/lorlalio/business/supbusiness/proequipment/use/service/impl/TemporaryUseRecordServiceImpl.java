/*
 * Receives temporary equipment use records pushed from a source system, lets that system withdraw
 * them, and records a supplier signature that is sent back to it. saveData parses the transData
 * request parameter into an entity, optionally uploads an attached file, marks the record unsigned
 * and saves it with its own id copied into sourceId. delData checks the caller's system id against
 * the stored one, then removes the record's attachments and the record itself. saveSupplierSign
 * loads a saved record, pushes the signer details and supplier-signature files to the record's
 * systemId, and then stores it as signed. queryBySourceId looks records up by the copied sourceId.
 */
package com.lorlalio.business.supbusiness.proequipment.use.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lorlalio.business.supbusiness.proequipment.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.proequipment.use.bean.TemporaryUseRecordEntity;
import com.lorlalio.business.supbusiness.proequipment.use.mapper.TemporaryUseRecordMapper;
import com.lorlalio.business.supbusiness.proequipment.use.service.ITemporaryUseRecordService;
import com.lorlalio.business.supbusiness.proequipment.use.vo.TemporaryUseRecordVO;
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

@Service("temporaryUseRecordService")
public class TemporaryUseRecordServiceImpl extends BaseServiceImpl<TemporaryUseRecordMapper, TemporaryUseRecordEntity> implements ITemporaryUseRecordService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());


    /**
     * Used as the bill type for every attachment upload and query here, so delData and
     * saveSupplierSign look up files under the same type that saveData stores them with.
     */
    private final static String billType = "EJCBT202205000026"; // 附件所属单据类型

    /**
     * Passed as the first argument to upFile in saveData for the file received with a record.
     */
    private static final String mangerSign = "projectMangerSign"; // 项目经理签字附件

    /**
     * saveSupplierSign filters attachments by this type, so only these files are forwarded;
     * delData passes null in this position instead.
     */
    private final static String projectFileType = "supplierSign";// 供应商签字附件
    /**
     * Used only by saveSupplierSign to send the signature data and files to the source system.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private IAttachmentApi attachmentApi;

    @Override
    public boolean saveData(HttpServletRequest request, MultipartFile file) {
        logger.info("进入临时设备使用记录接收接口>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // The whole record arrives as a JSON string in the transData form field, while the file
        // arrives as a separate multipart part.
        String transData = request.getParameter("transData");
        logger.info("接收到数据：{}", transData);
        TemporaryUseRecordVO recordVO = JSON.parseObject(transData, new TypeReference<TemporaryUseRecordVO>() {});
        TemporaryUseRecordEntity recordEntity = BeanMapper.map(recordVO, TemporaryUseRecordEntity.class);
        // The id is required because it becomes both the primary key and the sourceId used by
        // queryBySourceId.
        if (null == recordEntity.getId()) {
            throw new BusinessException("临时设备使用记录信息不能为空！");
        }
        TemporaryUseRecordEntity entity = super.selectById(recordEntity.getId());
        // A record with the same id is only logged, not rejected, so a repeated push goes on to
        // saveOrUpdate with the new data.
        if (entity != null) {
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(entity));
        }
        if (null == recordEntity.getSystemId()) {
            throw new BusinessException("来源系统为空！");
        }
        // Every receive resets the status to unsigned, including a repeated push for a record that
        // was already signed.
        recordEntity.setSupplierSignStatus(CheckSupplierSignStatusEnum.未签字.getCode());
        if (null != file) {
            // 工程管理推送附件
            List<Long> attachIds = ProMaterialFileUtils.upFile(mangerSign, recordEntity.getId().toString(), billType,
                    file, request, logger, FileUtil.getInstance().getBaseHost());
            // Ids returned by the upload are kept on the record being saved.
            recordEntity.setAttachIds(attachIds);
        }
        // queryBySourceId searches on sourceId, so copying the id here lets records be found by
        // the id the source system sent.
        recordEntity.setSourceId(recordEntity.getId());
        boolean flag = super.saveOrUpdate(recordEntity, false);
        if (!flag) {
            throw new BusinessException("保存临时设备使用记录失败！");
        }
        logger.info("临时设备使用记录接收接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return true;
    }

    @Override
    public boolean delData(TemporaryUseRecordVO vo) {
        logger.info("进入临时设备使用记录撤回接口>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));
        if (null == vo.getId()) {
            throw new BusinessException("临时设备使用记录不存在");
        }
        TemporaryUseRecordEntity checkEntity = super.selectById(vo.getId());
        if (null == checkEntity) {
            throw new BusinessException("临时设备使用记录不存在");
        }
        // Only the system that pushed a record may withdraw it; a null systemId in the request is
        // refused in the same way as a different one.
        if (null == vo.getSystemId() || !vo.getSystemId().equals(checkEntity.getSystemId())) {
            throw new BusinessException("系统来源不匹配");
        }
        //查询推送接口附件信息
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(checkEntity.getId(), billType, null, null);
        // If the query fails or returns nothing, no attachment is deleted, but the record below is
        // still removed. Ids are joined with commas, so attachments 11 and 12 give "11,12".
        if (fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())) {
            logger.info("删除文件信息：{}", JSONObject.toJSONString(fileResp.getData()));
            String ids = fileResp.getData().stream().map(AttachmentVO::getId).map(String::valueOf).collect(Collectors.joining(","));
            attachmentApi.delete(ids);
        }
        boolean flag = baseMapper.deleteData(checkEntity.getId());
        logger.info("临时设备使用记录撤回成功<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    /**
     * 供应商签字 通知施工方
     */
    @Override
    public TemporaryUseRecordVO saveSupplierSign(TemporaryUseRecordVO checkVO) {
        logger.info("开始通知施工方临时设备使用记录信息>>>>>>>>>>>>>>>>>>>");
        TemporaryUseRecordEntity saveEntity = super.selectById(checkVO.getId());
        if (null == saveEntity) {
            throw new BusinessException("临时设备使用记录不存在");
        }
        // These changes stay in memory until saveOrUpdate at the end, which runs only after the
        // push and its response check return; an exception in either leaves the stored record
        // unsigned.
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
        // The time is sent as the millisecond value from getTime, passed through
        // CommonUtils.createString like the other values.
        paramMap.put("supOperateTime", CommonUtils.createString(saveEntity.getSupOperateTime().getTime()));
        // 查询供应商签字附件
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(saveEntity.getId(), billType, projectFileType, null);
        if (fileResp.isSuccess()) {
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            List<AttachmentVO> fileList = fileResp.getData();
            Map<String, String> fileSourceTypeMap = new HashMap<>();
            List<Long> fileIds = new ArrayList<>();
            for (AttachmentVO attach : fileList) {
                // If two attachments share a file name, the later one's source type overwrites the
                // earlier one in this mapping.
                fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
                fileIds.add(attach.getId());
            }
            paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
            // Downloads run only when there are files; with none, the push still goes out with an
            // empty files map and "{}" as the name mapping.
            if (CollectionUtils.isNotEmpty(fileList)) {
                Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                // Each downloaded stream is wrapped in its own one-entry map under the same key,
                // so files maps each key k to {k: stream}.
                fileMap.keySet().stream().forEach(fileKey -> {
                    Map<String, InputStream> file = new HashMap<>(1);
                    file.put(fileKey, fileMap.get(fileKey));
                    files.put(fileKey, file);
                });
            }
            String url = "/ejc-proequipment-web/openapi/temporaryUseRecord/supSignSync";
            // The systemId stored when saveData received the record chooses which system receives
            // this push.
            String systemId = saveEntity.getSystemId();
            logger.info("发送参数===url:{},paramMap:[{}],systemId:{},files:{}", url, paramMap, systemId, files);
            CommonResponse<String> commonResponse = systemDataPushService.exchangeDataAndFilesWithThirdSystem(url, paramMap, systemId, files);
            CommonUtils.checkCommonResponse(commonResponse, logger);
        } else {
            // A failed attachment query aborts before anything is pushed or saved.
            throw new BusinessException("查询文件信息失败！");
        }
        super.saveOrUpdate(saveEntity, false);
        logger.info("通知施工方临时设备使用记录信息结束<<<<<<<<<<<<<<<<<<<<<<");
        return BeanMapper.map(saveEntity, TemporaryUseRecordVO.class);
    }

    @Override
    public TemporaryUseRecordVO queryBySourceId(String sourceId) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("sourceId", new Parameter("eq", sourceId));
        List<TemporaryUseRecordEntity> checkEntityList = super.queryList(queryParam, false);
        // No match gives null rather than an exception.
        if (CollectionUtils.isEmpty(checkEntityList)) {
            return null;
        }
        // Only the first match is used, and it is reloaded by id before being mapped to a VO.
        TemporaryUseRecordEntity checkEntity = super.selectById(checkEntityList.get(0).getId());
        return BeanMapper.map(checkEntity, TemporaryUseRecordVO.class);
    }
}
