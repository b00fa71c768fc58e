/*
 * Stores, withdraws, signs and looks up concrete acceptance records received from another system,
 * keyed by that system's sourceId. saveCheck turns a multipart request into an unsigned record
 * with detail lines and uploaded attachments. deleteCheck removes a record and its attachments
 * once the caller's systemId matches the record. saveSupplierSign marks a record signed and pushes
 * the signer data and the record's files to its origin system before saving. queryCheckBySourceId
 * returns the first record with a given sourceId. Every attachment upload and query goes through
 * the same billType constant.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteCheckDetailEntity;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteCheckEntity;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.mapper.ConcreteCheckMapper;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.service.IConcreteCheckService;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.vo.ConcreteCheckTbVO;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.vo.ConcreteCheckVO;
import com.lorlalio.business.supbusiness.promaterial.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.promaterial.utils.CommonUtils;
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
 * Spring service bean for acceptance records; persistence comes from BaseServiceImpl over
 * ConcreteCheckMapper.
 */
@Service("concreteCheckService")
public class ConcreteCheckServiceImpl extends BaseServiceImpl<ConcreteCheckMapper, ConcreteCheckEntity> implements IConcreteCheckService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Bill type used to upload attachments in saveCheck and to query them in deleteCheck and
     * saveSupplierSign, so these calls must use the same value to find the same files.
     */
    private static final String billType = "BT220302000000009";
    /**
     * Source type filter for the attachments sent along with a signature in saveSupplierSign;
     * deleteCheck passes null here instead.
     */
    private static final String checkFileSourceType = "concreteCheck";

    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Needs a multipart request with an authority header, a transData parameter holding
     * ConcreteCheckTbVO JSON and a nameSourceTypeMapping parameter; a non-multipart request fails
     * at the cast when the files are handled.
     */
    @Override
    public boolean saveCheck(HttpServletRequest request) {
        logger.info("进入验收单保存接口>>>>>>>>>>>>>>>>>>>>>>>>");
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // Maps each uploaded file name to its source type and is passed to the file upload below.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到数据transData：{}，nameSourceTypeMapping：{}", transData, nameSourceTypeMapping);
        ConcreteCheckTbVO tbVO = JSONObject.parseObject(transData, ConcreteCheckTbVO.class);

        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("sourceId", new Parameter("eq", tbVO.getSourceId()));
        List<ConcreteCheckEntity> checkEntityList = super.queryList(queryParam, false);
        // A record with the same sourceId is only logged, not replaced, so the save below adds
        // another row and later lookups by sourceId read the first match.
        if (CollectionUtils.isNotEmpty(checkEntityList)) {
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(checkEntityList));
        }
        ConcreteCheckEntity saveEntity = BeanMapper.map(tbVO, ConcreteCheckEntity.class);
        saveEntity.setConcreteCheckDetailList(
                BeanMapper.mapList(tbVO.getCheckDetailList(), ConcreteCheckDetailEntity.class));
        // Every new record starts unsigned; only saveSupplierSign sets it to signed.
        saveEntity.setSupplierSignStatus(CheckSupplierSignStatusEnum.未签字.getCode());

        //处理附件
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance()
                .handleReqFile((MultipartHttpServletRequest) request, mp, billType, authority, null);
        // Flattens the per-key id lists from the upload into one list, skipping null or empty
        // ones, e.g. {a:[1,2], b:[], c:[3]} gives [1,2,3].
        List<Long> attchIdsList = new ArrayList<>();
        for (List<Long> attachIds : attachIdsMap.values()) {
            if (CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }
        saveEntity.setAttachIds(attchIdsList);

        // 保存验收单
        boolean flag = super.saveOrUpdate(saveEntity, false);
        logger.info("保存成功，验收单保存结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    /**
     * Withdraws a record by its sourceId; only the system recorded as its source may do so.
     */
    @Override
    public boolean deleteCheck(ConcreteCheckVO vo) {
        logger.info("进入验收单撤回接口>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));
        if (vo.getSourceId() == null) {
            throw new BusinessException("验收单不存在");
        }
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("sourceId", new Parameter("eq", vo.getSourceId()));
        List<ConcreteCheckEntity> checkEntityList = super.queryList(queryParam, false);
        if (CollectionUtils.isEmpty(checkEntityList)) {
            throw new BusinessException("验收单不存在");
        }
        // With several rows for one sourceId, only the first one is checked and removed.
        ConcreteCheckEntity checkEntity = checkEntityList.get(0);
        // A missing systemId is rejected just like a mismatched one.
        if (vo.getSystemId() == null || !vo.getSystemId().equals(checkEntity.getSystemId())) {
            throw new BusinessException("系统来源不匹配");
        }

        // 查询文件信息
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(checkEntity.getId(),
                billType, null, null);
        // Attachments are deleted only when the query succeeds and returns items; a failed query
        // is not an error, and the record is removed anyway.
        if (fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())) {
            // 删除文件
            logger.info("删除文件信息：{}", JSONObject.toJSONString(fileResp.getData()));
            // Joins attachment ids into one comma-separated string, e.g. ids 11 and 12 give
            // "11,12".
            String ids = fileResp.getData()
                    .stream()
                    .map(AttachmentVO::getId)
                    .map(String::valueOf)
                    .collect(Collectors.joining(","));
            attachmentApi.delete(ids);
        }
        boolean flag = super.removeById(checkEntity.getId(), false);
        logger.info("验收单撤回成功<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    /**
     * Looks the record up by primary key id, not by sourceId.
     */
    @Override
    public ConcreteCheckVO saveSupplierSign(ConcreteCheckVO checkVO) {
        logger.info("开始通知施工方验收单信息>>>>>>>>>>>>>>>>>>>");
        ConcreteCheckEntity saveEntity = super.selectById(checkVO.getId());
        if (null == saveEntity) {
            throw new BusinessException("验收单不存在");
        }
        // These changes stay in memory until saveOrUpdate at the end, which runs after the push to
        // the origin system.
        saveEntity.setSupplierSignStatus(CheckSupplierSignStatusEnum.已签字.getCode());
        saveEntity.setSupOperateTime(new Date());
        saveEntity.setSupOperatorName(checkVO.getSupOperatorName());
        saveEntity.setSupOperatorPhone(checkVO.getSupOperatorPhone());
        saveEntity.setSupOperatorUserCode(checkVO.getSupOperatorUserCode());
        Map<String, String> paramMap = new HashMap<>();
        // billId carries the origin system's sourceId, and supOperateTime is sent as epoch
        // milliseconds in text form.
        paramMap.put("billId", CommonUtils.createString(saveEntity.getSourceId()));
        paramMap.put("supOperatorName", CommonUtils.createString(saveEntity.getSupOperatorName()));
        paramMap.put("supOperatorPhone", CommonUtils.createString(saveEntity.getSupOperatorPhone()));
        paramMap.put("supOperatorUserCode", CommonUtils.createString(saveEntity.getSupOperatorUserCode()));
        paramMap.put("supOperateTime", CommonUtils.createString(saveEntity.getSupOperateTime().getTime()));
        // 查询文件信息
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(saveEntity.getId(), billType,
                checkFileSourceType, null);
        // Unlike deleteCheck, a failed attachment query aborts the signing before anything is sent
        // or saved.
        if (!fileResp.isSuccess()) {
            throw new BusinessException("查询文件信息失败！");
        }
        // 调用发送接口
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        List<AttachmentVO> fileList = fileResp.getData();
        Map<String, String> fileSourceTypeMap = new HashMap<>();
        List<Long> fileIds = new ArrayList<>();
        for (AttachmentVO attach : fileList) {
            // Keyed by file name, so two attachments with the same name keep the source type of
            // the later one.
            fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
            fileIds.add(attach.getId());
        }
        // Tells the receiver which source type each file name has, matching the mapping saveCheck
        // receives.
        paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
        if (CollectionUtils.isNotEmpty(fileList)) {
            // Files are downloaded only when there are attachments; each stream is wrapped in its
            // own one-entry map under its key.
            Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
            fileMap.keySet().stream().forEach(fileKey -> {
                Map<String, InputStream> file = new HashMap<>(1);
                file.put(fileKey, fileMap.get(fileKey));
                files.put(fileKey, file);
            });
        }

        // Endpoint path on the receiving side; systemId picks which connected system the data goes
        // to.
        String url = "/ejc-promaterial-web/openapi/concreteCheck/supSignSync";
        String systemId = saveEntity.getSystemId();
        logger.info("发送参数===url:{},paramMap:[{}],systemId:{},files:{}", url, paramMap, systemId, files);
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataAndFilesWithThirdSystem(url,
                paramMap, systemId, files);
        // The push response is checked before the entity is saved, so the signed status is written
        // only after the push has returned.
        CommonUtils.checkCommonResponse(commonResponse, logger);

        super.saveOrUpdate(saveEntity, false);
        logger.info("通知施工方验收单信息结束<<<<<<<<<<<<<<<<<<<<<<");
        // Returns the record with its new signed status and signer fields.
        return BeanMapper.map(saveEntity, ConcreteCheckVO.class);
    }

    /**
     * Returns null when no record has this sourceId; otherwise the first match is reloaded by id
     * through selectById and then mapped.
     */
    @Override
    public ConcreteCheckVO queryCheckBySourceId(String sourceId) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("sourceId", new Parameter("eq", sourceId));
        List<ConcreteCheckEntity> checkEntityList = super.queryList(queryParam, false);
        if (CollectionUtils.isEmpty(checkEntityList)) {
            return null;
        }
        ConcreteCheckEntity checkEntity = super.selectById(checkEntityList.get(0).getId());
        return BeanMapper.map(checkEntity, ConcreteCheckVO.class);
    }

}
