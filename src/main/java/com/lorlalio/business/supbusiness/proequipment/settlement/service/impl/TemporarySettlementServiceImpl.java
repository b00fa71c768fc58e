/*
 * Receives temporary rental settlement records pushed by a source system and handles their
 * withdrawal and supplier signing. saveData parses the JSON in the request, marks the record
 * unsigned, uploads an optional file and stores the record. delData and saveSupplierSign both
 * require a record that saveData already stored. delData deletes that record and its attachments,
 * while saveSupplierSign marks it signed, pushes the signer data and signature files back to the
 * record's systemId, and only then saves it. The billType constant links uploaded attachments to
 * the later attachment queries.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lorlalio.business.supbusiness.proequipment.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.proequipment.settlement.bean.TemporarySettlementEntity;
import com.lorlalio.business.supbusiness.proequipment.settlement.mapper.TemporarySettlementMapper;
import com.lorlalio.business.supbusiness.proequipment.settlement.service.ITemporarySettlementService;
import com.lorlalio.business.supbusiness.proequipment.settlement.vo.TemporarySettlementVO;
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
 * <p>
 *  临时租赁结算服务实现类
 * </p>
 *
 */
@Service("temporarySettlementService")
public class TemporarySettlementServiceImpl extends BaseServiceImpl<TemporarySettlementMapper, TemporarySettlementEntity> implements ITemporarySettlementService {
    private Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Bill type code passed both when saveData uploads and when delData and saveSupplierSign query
     * attachments, so changing it would leave earlier uploads unreachable by those queries.
     */
    private final static String billType = "EJCBT202205000029";
    private final static String mangerSign = "projectMangerSign";
    /**
     * Source type filter used only by the signature-file query in saveSupplierSign; saveData
     * passes mangerSign to the upload helper instead.
     */
    private final static String projectFileType = "supplierSign";
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * 保存数据
     * @param request
     * @param file
     * @return
     */
    @Override
    public boolean saveData(HttpServletRequest request, MultipartFile file) {
        logger.info("进入临时租赁结算接收接口>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        String transData = request.getParameter("transData");
        logger.info("接收到数据：{}",transData);
        TemporarySettlementVO settlementVO = JSON.parseObject(transData, new TypeReference<TemporarySettlementVO>(){});
        TemporarySettlementEntity settlementEntity = BeanMapper.map(settlementVO,TemporarySettlementEntity.class);
        // The id is checked only after mapping, and it is the key for the lookup, the stored row
        // and the attachment source id.
        if(settlementEntity.getId() == null) {
            throw new BusinessException("临时租赁结算信息不能为空！");
        }
        // A stored record with the same id is only logged, not rejected; the incoming record still
        // goes to saveOrUpdate below.
        TemporarySettlementEntity entity = super.selectById(settlementEntity.getId());
        if (entity != null) {
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(entity));
        }
        if(settlementEntity.getSystemId() == null) {
            throw new BusinessException("来源系统为空！");
        }
        // Each received record is set to unsigned, including a resend of one that was already
        // signed.
        settlementEntity.setSupplierSignStatus(CheckSupplierSignStatusEnum.未签字.getCode());

        //保存文件信息
        if(null != file){
            // The record id is passed as the source id together with billType, which lets delData
            // and saveSupplierSign find these attachments later with queryListBySourceId.
            List<Long> attrs = ProMaterialFileUtils.upFile(mangerSign,settlementEntity.getId().toString(),
                    billType,file,request,logger, FileUtil.getInstance().getBaseHost());
            settlementEntity.setAttachIds(attrs);
        }

        boolean saveFlag = super.saveOrUpdate(settlementEntity, false);
        // A false result becomes an exception, so the method either returns true or throws.
        if (!saveFlag){
            throw new BusinessException("保存临时租赁结算失败！");
        }
        logger.info("临时租赁结算接收接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return true;
    }

    /**
     * 撤回数据
     * @param vo
     * @return
     */
    @Override
    public boolean delData(TemporarySettlementVO vo) {
        logger.info("进入临时租赁结算撤回接口>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));

        if (vo.getId() == null){
            throw new BusinessException("临时租赁结算不存在");
        }

        TemporarySettlementEntity checkEntity = super.selectById(vo.getId());
        if (checkEntity == null) {
            throw new BusinessException("临时租赁结算不存在");
        }

        // The caller's systemId must equal the stored one, so a system can withdraw only records
        // stored under its own id; a null systemId is rejected.
        if (vo.getSystemId() == null || !vo.getSystemId().equals(checkEntity.getSystemId())) {
            throw new BusinessException("系统来源不匹配");
        }

        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(checkEntity.getId(),
                billType,null, null);
        // A failed or empty attachment query does not stop the withdrawal; the record is still
        // deleted below.
        if (fileResp.isSuccess()) {
            if (CollectionUtils.isNotEmpty(fileResp.getData())) {
                logger.info("删除文件信息：{}", JSONObject.toJSONString(fileResp.getData()));
                // Attachment ids are joined with commas, for example ids 11 and 12 become "11,12",
                // and all of them are deleted in one call.
                String ids = fileResp.getData().stream().map(AttachmentVO::getId).map(String::valueOf).collect(Collectors.joining(","));
                attachmentApi.delete(ids);
            }
        }
        // Deletion goes through the mapper's own deleteSettlement, and its result is what the
        // caller receives.
        boolean flag = baseMapper.deleteSettlement(checkEntity.getId());
        logger.info("临时租赁结算撤回成功<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    /**
     * Sets the supplier-signed status and the signer fields on the stored record in memory, builds
     * string parameters, downloads the signature attachments and pushes both to the record's
     * source system. The record is saved only after the push and the response check, so if either
     * of them throws, the stored record stays unsigned.
     */
    @Override
    public TemporarySettlementVO saveSupplierSign(TemporarySettlementVO checkVO) {
        logger.info("开始通知施工方临时租赁结算信息>>>>>>>>>>>>>>>>>>>");
        //临时租赁结算信息修改
        if (checkVO.getId() == null) {
            throw new BusinessException("临时租赁结算不存在");
        }
        TemporarySettlementEntity saveEntity = super.selectById(checkVO.getId());
        if (saveEntity == null) {
            throw new BusinessException("临时租赁结算不存在");
        }
        saveEntity.setSupplierSignStatus(CheckSupplierSignStatusEnum.已签字.getCode());
        saveEntity.setSupOperateTime(new Date());
        saveEntity.setSupOperatorName(checkVO.getSupOperatorName());
        saveEntity.setSupOperatorPhone(checkVO.getSupOperatorPhone());
        saveEntity.setSupOperatorUserCode(checkVO.getSupOperatorUserCode());

        //固定参数mapping
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("billId", CommonUtils.createString(saveEntity.getId()));
        paramMap.put("supOperatorName", CommonUtils.createString(saveEntity.getSupOperatorName()));
        paramMap.put("supOperatorPhone", CommonUtils.createString(saveEntity.getSupOperatorPhone()));
        paramMap.put("supOperatorUserCode", CommonUtils.createString(saveEntity.getSupOperatorUserCode()));
        // The sign time is sent as epoch milliseconds taken from the Date set just above, not as a
        // formatted date.
        paramMap.put("supOperateTime", CommonUtils.createString(saveEntity.getSupOperateTime().getTime()));

        //读取签字文件
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(saveEntity.getId(),billType,
                projectFileType,null);
        // Unlike delData, a failed attachment query here aborts the signing before anything is
        // pushed or saved.
        if(!fileResp.isSuccess()){
            throw new BusinessException("查询文件信息失败！");
        }
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        List<AttachmentVO> fileList = fileResp.getData();
        Map<String,String> fileSourceTypeMap = new HashMap<>();
        List<Long> fileIds = new ArrayList<>();
        for ( AttachmentVO attach : fileList) {
            // Keyed by file name, so when two attachments share a name only the last one's source
            // type is kept.
            fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
            fileIds.add(attach.getId());
        }
        // The name-to-source-type map goes out as a single JSON string parameter next to the
        // signer fields.
        paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
        if (CollectionUtils.isNotEmpty(fileList)) {
            // Each downloaded stream is wrapped in its own single-entry map under the same key, so
            // files maps a key to a map holding only that key and its stream.
            Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
            fileMap.keySet().stream().forEach(fileKey ->{
                Map<String, InputStream> file = new HashMap<>(1);
                file.put(fileKey, fileMap.get(fileKey));
                files.put(fileKey, file);
            });
        }

        //apiurl
        String url = "/ejc-proequipment-web/openapi/temporarySettlement/supSignSync";
        // The systemId stored by saveData decides which external system receives the signature.
        String systemId = saveEntity.getSystemId();
        logger.info("发送参数===url:{},paramMap:[{}],systemId:{},files:{}", url, paramMap, systemId, files);
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataAndFilesWithThirdSystem(url, paramMap, systemId, files);
        CommonUtils.checkCommonResponse(commonResponse, logger);

        // Reached only when the push succeeded, so the signed status is persisted only after the
        // source system has been notified.
        super.saveOrUpdate(saveEntity, false);
        logger.info("通知施工方临时租赁结算信息结束<<<<<<<<<<<<<<<<<<<<<<");
        return BeanMapper.map(saveEntity, TemporarySettlementVO.class);
    }

    @Override
    public TemporarySettlementVO queryBySourceId(String sourceId) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("sourceId", new Parameter("eq", sourceId));
        List<TemporarySettlementEntity> checkEntityList = super.queryList(queryParam, false);
        if(CollectionUtils.isEmpty(checkEntityList)) {
            return null;
        }
        // The first match is read again by its id before it is mapped to the VO.
        TemporarySettlementEntity checkEntity = super.selectById(checkEntityList.get(0).getId());
        return BeanMapper.map(checkEntity, TemporarySettlementVO.class);
    }
}
