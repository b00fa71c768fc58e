/*
 * Stores equipment rental settlements pushed in by a source system, removes them and their
 * attachments when that same system withdraws them, and sends the supplier's signing details and
 * signature files back to it. saveData keys the row by the sender's id and records the sending
 * systemId. delData checks that systemId, and saveSupplierSign uses it as the push target. Every
 * attachment lookup uses billType with the settlement id as source id. Received files are filed
 * under mangerSign, while signing reads those under projectFileType. queryBySourceId is a
 * read-only lookup on the sourceId column.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.lorlalio.business.supbusiness.proequipment.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementEntity;
import com.lorlalio.business.supbusiness.proequipment.settlement.mapper.RentSettlementMapper;
import com.lorlalio.business.supbusiness.proequipment.settlement.service.IRentSettlementService;
import com.lorlalio.business.supbusiness.proequipment.settlement.vo.RentSettlementVO;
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
 * @Description: 设备租赁费结算
 */
@Service("rentSettlementService")
public class RentSettlementServiceImpl extends BaseServiceImpl<RentSettlementMapper, RentSettlementEntity> implements IRentSettlementService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Bill type for every attachment this service uploads, queries or deletes; attachments stored
     * under another value are not found by these lookups.
     */
    private final static String billType = "EJCBT202205000028";
    /** 项目经理签字 */
    private final static String mangerSign = "projectMangerSign";
    /** 施工方选择文件签字 */
    private final static String projectFileType = "supplierSign";
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Override
    public boolean saveData(HttpServletRequest request, MultipartFile file) {
        logger.info("进入设备租赁结算接收接口>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        String transData = request.getParameter("transData");
        logger.info("接收到数据：{}", transData);
        // The transData request parameter carries the whole settlement as JSON; the empty Feature
        // array adds no extra parser features.
        RentSettlementVO checkVO = JSON.parseObject(transData, new TypeReference<RentSettlementVO>() {}, new Feature[0]);
        RentSettlementEntity entity = BeanMapper.map(checkVO, RentSettlementEntity.class);
        // The sender's id becomes the local primary key and the attachment source id, so it must
        // be present before any lookup.
        if(entity.getId() == null){
            throw new BusinessException("设备租赁结算信息不能为空！");
        }
        RentSettlementEntity checkEntity = super.selectById(entity.getId());
        // A matching row is only logged; saveOrUpdate below writes over it, so a resend acts as an
        // update.
        if(checkEntity != null){
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(checkEntity));
        }
        // delData compares requests against this stored value and saveSupplierSign pushes to it,
        // so it is required.
        if(entity.getSystemId() == null){
            throw new BusinessException("来源系统为空！");
        }
        // Each receive, a resend included, puts the bill back to unsigned.
        entity.setSupplierSignStatus(CheckSupplierSignStatusEnum.未签字.getCode());
        // The upload runs before the save so the returned attachment ids go into the same write.
        if(null != file){
            // 业务单据上传文件
            List<Long> attrs = ProMaterialFileUtils.upFile(mangerSign,entity.getId().toString(),billType, file, request, logger, FileUtil.getInstance().getBaseHost());
            entity.setAttachIds(attrs);;
        }
        if (!super.saveOrUpdate(entity, false)) {
            throw new BusinessException("保存设备租赁结算失败！");
        }
        logger.info("设备租赁结算接收接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return true;
    }

    @Override
    public boolean delData(RentSettlementVO vo) {
        logger.info("进入设备租赁结算撤回接口>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));
        if (vo.getId() == null) {
            throw new BusinessException("设备租赁结算不存在");
        }
        RentSettlementEntity checkEntity = super.selectById(vo.getId());
        if (null == checkEntity) {
            throw new BusinessException("设备租赁结算不存在");
        }
        // Only the system recorded at receive may withdraw the bill; a request with no systemId is
        // refused.
        if(vo.getSystemId() == null || !vo.getSystemId().equals(checkEntity.getSystemId())){
            throw new BusinessException("系统来源不匹配");
        }
        // With a null source type, files of both signature types under this bill are found; if the
        // query fails, the files stay but the row is still deleted.
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(checkEntity.getId(), billType, null, null);
        if(fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())) {
            logger.info("删除文件信息：{}", JSONObject.toJSONString(fileResp.getData()));
            // Ids are joined by commas, e.g. 11 and 12 become "11,12".
            String ids = fileResp.getData().stream().map(AttachmentVO::getId).map(String::valueOf).collect(Collectors.joining(","));
            attachmentApi.delete(ids);
        }
        // The mapper's result is returned as is, so a failed delete reaches the caller as false,
        // not as an exception.
        boolean flag = baseMapper.deleteSettlement(checkEntity.getId());
        logger.info("设备租赁结算撤回成功<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    @Override
    public RentSettlementVO saveSupplierSign(RentSettlementVO checkVO) {
        logger.info("开始通知施工方设备租赁结算信息>>>>>>>>>>>>>>>>>>>");
        RentSettlementEntity saveEntity = super.selectById(checkVO.getId());
        if (null == saveEntity) {
            throw new BusinessException("设备租赁结算不存在");
        }
        // These changes stay in memory until the push and its response check have returned; an
        // exception from either leaves the stored row unchanged.
        saveEntity.setSupplierSignStatus(CheckSupplierSignStatusEnum.已签字.getCode());
        saveEntity.setSupOperateTime(new Date());
        saveEntity.setSupOperatorName(checkVO.getSupOperatorName());
        saveEntity.setSupOperatorPhone(checkVO.getSupOperatorPhone());
        saveEntity.setSupOperatorUserCode(checkVO.getSupOperatorUserCode());
        // 收集实体数据
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("billId", CommonUtils.createString(saveEntity.getId()));
        paramMap.put("supOperatorName", CommonUtils.createString(saveEntity.getSupOperatorName()));
        paramMap.put("supOperatorPhone", CommonUtils.createString(saveEntity.getSupOperatorPhone()));
        paramMap.put("supOperatorUserCode", CommonUtils.createString(saveEntity.getSupOperatorUserCode()));
        // Every value is sent as a string; the sign time goes as epoch milliseconds, e.g.
        // 1700000000000.
        paramMap.put("supOperateTime", CommonUtils.createString(saveEntity.getSupOperateTime().getTime()));
        // 收集文件流
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(saveEntity.getId(), billType,projectFileType, null);
        // A failed file query aborts here, before any push or save, unlike in delData.
        if(!fileResp.isSuccess()){
            throw new BusinessException("查询文件信息失败！");
        }
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        List<AttachmentVO> fileList = fileResp.getData();
        Map<String, String> fileSourceTypeMap = new HashMap<>();
        List<Long> fileIds = new ArrayList<>();
        // Keyed by file name, so duplicate names keep only the last source type; an empty list
        // still sends "{}" as the mapping.
        for(AttachmentVO attach : fileList){
            fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
            fileIds.add(attach.getId());
        }
        paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
        if(CollectionUtils.isNotEmpty(fileList)) {
            Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
            // Each stream is wrapped in a one-entry map under its own key, giving name -> {name ->
            // stream} for the push call.
            fileMap.keySet().stream().forEach(fileKey -> {
                Map<String, InputStream> file = new HashMap<>(1);
                file.put(fileKey, fileMap.get(fileKey));
                files.put(fileKey, file);
            });
        }
        String url = "/ejc-proequipment-web/openapi/rentSettlement/supSignSync";
        // The push goes to the systemId that saveData stored.
        String systemId = saveEntity.getSystemId();
        logger.info("发送参数===url:{},paramMap:[{}],systemId:{},files:{}",url,paramMap,systemId,files);
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataAndFilesWithThirdSystem(url, paramMap, systemId, files);
        CommonUtils.checkCommonResponse(commonResponse, logger);
        // Runs only once the push and CommonUtils.checkCommonResponse have returned.
        super.saveOrUpdate(saveEntity, false);
        logger.info("通知施工方设备租赁结算信息结束<<<<<<<<<<<<<<<<<<<<<<");
        return BeanMapper.map(saveEntity, RentSettlementVO.class);
    }

    @Override
    public RentSettlementVO queryBySourceId(String sourceId) {
        QueryParam queryParam = new QueryParam();
        // Exact match on sourceId. No match returns null; with several, only the first in list
        // order is reloaded by id and mapped.
        queryParam.getParams().put("sourceId", new Parameter("eq", sourceId));
        List<RentSettlementEntity> checkEntityList = super.queryList(queryParam, false);
        if(CollectionUtils.isEmpty(checkEntityList)){
            return null;
        }
        RentSettlementEntity checkEntity = super.selectById(checkEntityList.get(0).getId());
        return BeanMapper.map(checkEntity, RentSettlementVO.class);
    }
}
