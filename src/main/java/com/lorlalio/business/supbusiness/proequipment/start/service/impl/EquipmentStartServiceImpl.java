/*
 * Receives equipment-start records pushed in from an outside system, stores them with their
 * uploaded files, removes them on withdrawal, and sends the supplier's signature and signed files
 * back to the system named on the record. saveData, delData and queryBySourceId find records by
 * the outside sourceId and use the first match, while saveSupplierSign works from the internal id.
 * Attachments are linked to a record through its internal id and the billType constant, and the
 * attachment api uses that link both to delete files and to fetch them for download.
 */
package com.lorlalio.business.supbusiness.proequipment.start.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.supbusiness.proequipment.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentStartDetailEntity;
import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentStartEntity;
import com.lorlalio.business.supbusiness.proequipment.start.mapper.EquipmentStartMapper;
import com.lorlalio.business.supbusiness.proequipment.start.service.IEquipmentStartService;
import com.lorlalio.business.supbusiness.proequipment.start.vo.EquipmentStartTbVO;
import com.lorlalio.business.supbusiness.proequipment.start.vo.EquipmentStartVO;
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

/**
 * @ClassName EquipmentStartServiceImpl
 * @Description 设备启用接口实现类
 */
@Service("equipmentStartService")
public class EquipmentStartServiceImpl extends BaseServiceImpl<EquipmentStartMapper, EquipmentStartEntity> implements IEquipmentStartService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    //设备启用单据类型
    private static final String billType = "EJCBT202205000024";
    //文件类型
    private static final String projectFileType = "supplierSign";

    /**
     * Pushes form fields and file streams to the outside system named by a record's systemId; only
     * saveSupplierSign calls it.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Looks up a record's files by internal id and billType; delData uses it to delete them and
     * saveSupplierSign to list them for download.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * @param request
     * @return boolean
     * @title: saveData
     * @description 接口保存接口
     */
    @Override
    public boolean saveData(HttpServletRequest request) {
        logger.info("进入设备启用保存接口>>>>>>>>>>>>>>>>>>>>>>>>");
        //接收参数
        String authority = request.getHeader("authority");
        // transData is the JSON form of the record with its detail list; nameSourceTypeMapping is
        // a JSON object from file name to source type, passed on to FileUtil with the uploads.
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到数据transData：{}，nameSourceTypeMapping：{}", transData, nameSourceTypeMapping);
        //解析数据
        EquipmentStartTbVO tbVO = JSONObject.parseObject(transData, EquipmentStartTbVO.class);
        //判断数据是否存在
        QueryParam queryParam = new QueryParam();
        // The result of this lookup is only logged: the save below runs whether or not a record
        // with this sourceId already exists.
        queryParam.getParams().put("sourceId", new Parameter("eq", tbVO.getSourceId()));
        List<EquipmentStartEntity> checkEntityList = super.queryList(queryParam, false);
        if(CollectionUtils.isNotEmpty(checkEntityList)) {
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(checkEntityList));
        }
        //构建数据
        EquipmentStartEntity saveEntity = BeanMapper.map(tbVO, EquipmentStartEntity.class);
        // Detail rows are mapped one by one into detail entities and set on the header entity.
        saveEntity.setEquipmentStartDetailList(BeanMapper.mapList(tbVO.getEquipmentStartDetailList(), EquipmentStartDetailEntity.class));
        // Every record received here starts as unsigned; saveSupplierSign is what later marks it
        // as signed.
        saveEntity.setSupplierSignStatus(CheckSupplierSignStatusEnum.未签字.getCode());
        //处理文件id
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, billType, authority, null);
        List<Long> attchIdsList = new ArrayList<>();
        // Flattens the id lists into one and skips empty ones, so {a:[1,2], b:[], c:[3]} becomes
        // [1,2,3].
        for (List<Long> attachIds : attachIdsMap.values()) {
            if(CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }
        saveEntity.setAttachIds(attchIdsList);
        //保存数据
        boolean flag = super.saveOrUpdate(saveEntity, false);
        logger.info("保存成功，设备启用保存结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    /**
     * @param vo
     * @return boolean
     * @title: delData
     * @description 删除数据接口
     */
    @Override
    public boolean delData(EquipmentStartVO vo) {
        logger.info("进入设备启用撤回接口>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));
        //判断数据是否存在
        if(vo.getSourceId() == null) {
            throw new BusinessException("设备启用不存在");
        }
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("sourceId", new Parameter("eq", vo.getSourceId()));
        List<EquipmentStartEntity> checkEntityList = super.queryList(queryParam, false);
        if(CollectionUtils.isEmpty(checkEntityList)) {
            throw new BusinessException("设备启用不存在");
        }
        // When several records share the sourceId, only the first one returned is checked and
        // deleted.
        EquipmentStartEntity checkEntity = checkEntityList.get(0);
        //判断系统来源
        if(vo.getSystemId() == null || !vo.getSystemId().equals(checkEntity.getSystemId())) {
            throw new BusinessException("系统来源不匹配");
        }
        //删除文件信息
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(checkEntity.getId(), billType, null, null);
        if(fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())) {
            logger.info("删除文件信息：{}", JSONObject.toJSONString(fileResp.getData()));
            // Attachment ids are joined into one comma-separated string, for example ids 11 and 12
            // become "11,12".
            String ids = fileResp.getData().stream().map(AttachmentVO::getId).map(String :: valueOf).collect(Collectors.joining(","));
            attachmentApi.delete(ids);
        }
        //删除数据
        boolean flag = super.removeById(checkEntity.getId(), false);
        logger.info("设备启用撤回成功<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    /**
     * @param checkVO
     * @return EquipmentStartVO
     * @title: saveSupplierSign
     * @description  通知施工方信息
     */
    @Override
    public EquipmentStartVO saveSupplierSign(EquipmentStartVO checkVO) {
        logger.info("开始通知施工方设备启用信息>>>>>>>>>>>>>>>>>>>");
        //保存信息
        EquipmentStartEntity saveEntity = super.selectById(checkVO.getId());
        if (null == saveEntity) {
            throw new BusinessException("设备启用不存在");
        }
        // These changes stay in memory only; they are saved at the end, after the push and its
        // response check.
        saveEntity.setSupplierSignStatus(CheckSupplierSignStatusEnum.已签字.getCode());
        saveEntity.setSupOperateTime(new Date());
        saveEntity.setSupOperatorName(checkVO.getSupOperatorName());
        saveEntity.setSupOperatorPhone(checkVO.getSupOperatorPhone());
        saveEntity.setSupOperatorUserCode(checkVO.getSupOperatorUserCode());
        //调用施工方接口
        Map<String, String> paramMap = new HashMap<>();
        // billId carries the sourceId, which is the outside system's own key for the bill.
        paramMap.put("billId", CommonUtils.createString(saveEntity.getSourceId()));
        paramMap.put("supOperatorName", CommonUtils.createString(saveEntity.getSupOperatorName()));
        paramMap.put("supOperatorPhone", CommonUtils.createString(saveEntity.getSupOperatorPhone()));
        paramMap.put("supOperatorUserCode", CommonUtils.createString(saveEntity.getSupOperatorUserCode()));
        // The sign time is sent as milliseconds since the epoch.
        paramMap.put("supOperateTime", CommonUtils.createString(saveEntity.getSupOperateTime().getTime()));
        //构建文件流
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(saveEntity.getId(), billType, projectFileType, null);
        if(!fileResp.isSuccess()) {
            throw new BusinessException("查询文件信息失败！");
        }
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        List<AttachmentVO> fileList = fileResp.getData();
        Map<String, String> fileSourceTypeMap = new HashMap<>();
        List<Long> fileIds = new ArrayList<>();
        // Maps each file name to its source type; if two files share a name, the later one
        // overwrites the earlier.
        for (AttachmentVO attach : fileList) {
            fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
            fileIds.add(attach.getId());
        }
        paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
        if(CollectionUtils.isNotEmpty(fileList)) {
            // Each downloaded stream is wrapped in its own one-entry map under the same key, so
            // files has the shape key → {key: stream}.
            Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
            fileMap.keySet().stream().forEach(fileKey -> {
                Map<String, InputStream> file = new HashMap<>(1);
                file.put(fileKey, fileMap.get(fileKey));
                files.put(fileKey, file);
            });
        }
        // A relative path on the outside system; systemId decides which system receives the push.
        String url = "/ejc-proequipment-web/openapi/rentEquipmentStart/supSignSync";
        String systemId = saveEntity.getSystemId();
        logger.info("发送参数===url:{},paramMap:[{}],systemId:{},files:{}", url, paramMap, systemId, files);
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataAndFilesWithThirdSystem(url, paramMap, systemId, files);
        CommonUtils.checkCommonResponse(commonResponse, logger);
        //保存签字信息
        super.saveOrUpdate(saveEntity, false);
        logger.info("通知施工方设备启用信息结束<<<<<<<<<<<<<<<<<<<<<<");
        return BeanMapper.map(saveEntity, EquipmentStartVO.class);
    }

    /**
     * @param sourceId
     * @return EquipmentStartVO
     * @title: queryBySourceId
     * @description 根据sourceID查询数据
     */
    @Override
    public EquipmentStartVO queryBySourceId(String sourceId) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("sourceId", new Parameter("eq", sourceId));
        List<EquipmentStartEntity> checkEntityList = super.queryList(queryParam, false);
        // Returns null rather than throwing when no record has this sourceId.
        if(CollectionUtils.isEmpty(checkEntityList)) {
            return null;
        }
        // Reads the first match again by id and maps that entity, rather than mapping the list
        // entry itself.
        EquipmentStartEntity checkEntity = super.selectById(checkEntityList.get(0).getId());
        return BeanMapper.map(checkEntity, EquipmentStartVO.class);
    }

}
