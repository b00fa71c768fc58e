/*
 * Stores and manages rental-equipment acceptance bills sent in by another system, keyed by that
 * system's sourceId. saveCheck reads a multipart request, uploads its files and inserts or updates
 * the bill with an unsigned supplier status. deleteCheck removes a bill and its attachments once
 * the caller's systemId matches the stored one. saveSupplierSign marks a bill signed, downloads
 * its signature files and pushes them with the signer details to the system named by the bill's
 * systemId before saving. queryCheckBySourceId looks a bill up by sourceId, and the billType
 * constant scopes every attachment upload and lookup to this bill kind.
 */
package com.lorlalio.business.supbusiness.proequipment.check.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.supbusiness.proequipment.check.bean.RentAcceptanceDetailEntity;
import com.lorlalio.business.supbusiness.proequipment.check.bean.RentAcceptanceEntity;
import com.lorlalio.business.supbusiness.proequipment.check.mapper.RentAcceptanceMapper;
import com.lorlalio.business.supbusiness.proequipment.check.service.IRentAcceptanceService;
import com.lorlalio.business.supbusiness.proequipment.check.vo.RentAcceptanceTbVO;
import com.lorlalio.business.supbusiness.proequipment.check.vo.RentAcceptanceVO;
import com.lorlalio.business.supbusiness.proequipment.enums.CheckSupplierSignStatusEnum;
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

@Service("rentAcceptanceService")
public class RentAcceptanceServiceImpl extends BaseServiceImpl<RentAcceptanceMapper, RentAcceptanceEntity> implements IRentAcceptanceService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    //验收单
    private static final String billType = "EJCBT202205000016";
    //供应商签字文件来源
    private static final String checkFileSourceType = "equipmentSupplierSign";

    /**
     * Used only by saveSupplierSign to send form fields and file streams to the system identified
     * by the bill's systemId.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Lists attachments by bill id, billType and optional source type, and deletes them by a
     * comma-joined id string.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * 保存分包通知的验收单
     *
     * @param request
     * @return
     */
    @Override
    public boolean saveCheck(HttpServletRequest request) {
        logger.info("进入验收单保存接口>>>>>>>>>>>>>>>>>>>>>>>>");
        // The authority header is not checked here; it is only passed on to handleReqFile for the
        // upload.
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        // JSON object mapping each uploaded file name to its attachment source type; handleReqFile
        // receives it as a map.
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到数据transData：{}，nameSourceTypeMapping：{}", transData, nameSourceTypeMapping);
        RentAcceptanceTbVO tbVO = JSONObject.parseObject(transData, RentAcceptanceTbVO.class);
        //根据sourceID判断数据是否提交过
        QueryParam queryParam = new QueryParam();
        // sourceId is the dedupe key: each incoming bill is matched against stored rows by this
        // exact value.
        queryParam.getParams().put("sourceId", new Parameter("eq", tbVO.getSourceId()));
        List<RentAcceptanceEntity> checkEntityList = super.queryList(queryParam, false);
        // A row with the same sourceId is only logged, not rejected. The save below takes that
        // row's id, so the existing bill is updated.
        if (CollectionUtils.isNotEmpty(checkEntityList)) {
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(checkEntityList));
        }
        //头表数据
        RentAcceptanceEntity saveEntity = BeanMapper.map(tbVO, RentAcceptanceEntity.class);
        if (CollectionUtils.isNotEmpty(checkEntityList)) {
            // When several rows share the sourceId, only the first one's id is reused.
            saveEntity.setId(checkEntityList.get(0).getId());
        }
        saveEntity.setRentAcceptanceDetailList(BeanMapper.mapList(tbVO.getRentAcceptanceDetailList(), RentAcceptanceDetailEntity.class));
        // Every save resets the sign status to unsigned, including an update of a bill that was
        // already signed.
        saveEntity.setSupplierSignStatus(CheckSupplierSignStatusEnum.未签字.getCode());
        //设置附件id
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, billType, authority, null);
        List<Long> attchIdsList = new ArrayList<>();
        for (List<Long> attachIds : attachIdsMap.values()) {
            if (CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }
        // The bill's attachment ids become only the files uploaded in this request, replacing any
        // earlier list on update.
        saveEntity.setAttachIds(attchIdsList);
        boolean flag = super.saveOrUpdate(saveEntity,false);
        logger.info("保存成功，验收单保存结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    /**
     * 删除分包通知的验收单
     *
     * @param vo
     * @return
     */
    @Override
    public boolean deleteCheck(RentAcceptanceVO vo) {
        logger.info("进入验收单撤回接口>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));
        // Without a sourceId there is no way to find the bill, so the call is rejected before any
        // query.
        if (vo.getSourceId() == null) {
            //删除时验收单来源不存在
            throw new BusinessException("验收单不存在");
        }
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("sourceId", new Parameter("eq", vo.getSourceId()));
        // As in saveCheck, only the first row with this sourceId is acted on.
        List<RentAcceptanceEntity> checkEntityList = super.queryList(queryParam, false);
        if (CollectionUtils.isEmpty(checkEntityList)) {
            //删除时验收单不存在
            throw new BusinessException("验收单不存在");
        }
        //验收单只能有一个
        RentAcceptanceEntity checkEntity = checkEntityList.get(0);
        //确认系统来源
        if (vo.getSystemId() == null || !vo.getSystemId().equals(checkEntity.getSystemId())) {
            //系统来源不匹配
            throw new BusinessException("系统来源不匹配");
        }
        //删除附件信息
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(checkEntity.getId(), billType, null, null);
        // Attachments are removed only when the query succeeds and returns files; a failed query
        // skips this step and the bill is still removed below.
        if (fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())) {
            logger.info("删除文件信息：{}", JSONObject.toJSONString(fileResp.getData()));
            // Builds the delete argument, e.g. attachment ids 11 and 12 become "11,12".
            String ids = fileResp.getData().stream().map(AttachmentVO::getId).map(String::valueOf).collect(Collectors.joining(","));
            attachmentApi.delete(ids);
        }
        boolean flag = super.removeById(checkEntity.getId(),false);
        logger.info("验收单撤回成功<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    /**
     * 保存供应商签字信息
     *
     * @param checkVO
     * @return
     */
    @Override
    public RentAcceptanceVO saveSupplierSign(RentAcceptanceVO checkVO) {
        logger.info("开始通知施工方验收单信息>>>>>>>>>>>>>>>>>>>");
        // The bill is found by its own id here, not by sourceId.
        RentAcceptanceEntity saveEntity = super.selectById(checkVO.getId());
        if (null == saveEntity) {
            throw new BusinessException("验收单不存在");
        }
        // These changes stay in memory until the push below has gone through; the row is written
        // only at the end.
        saveEntity.setSupplierSignStatus(CheckSupplierSignStatusEnum.已签字.getCode());
        saveEntity.setSupOperateTime(new Date());
        saveEntity.setSupOperatorName(checkVO.getSupOperatorName());
        saveEntity.setSupOperatorPhone(checkVO.getSupOperatorPhone());
        saveEntity.setSupOperatorUserCode(checkVO.getSupOperatorUserCode());
        Map<String, String> paramMap = new HashMap<>();
        // billId carries the bill's sourceId rather than its local id.
        paramMap.put("billId", CommonUtils.createString(saveEntity.getSourceId()));
        paramMap.put("supOperatorName", CommonUtils.createString(saveEntity.getSupOperatorName()));
        paramMap.put("supOperatorPhone", CommonUtils.createString(saveEntity.getSupOperatorPhone()));
        paramMap.put("supOperatorUserCode", CommonUtils.createString(saveEntity.getSupOperatorUserCode()));
        // The sign time is sent as epoch milliseconds, e.g. a Date at 1000 ms after the epoch
        // becomes "1000".
        paramMap.put("supOperateTime", CommonUtils.createString(saveEntity.getSupOperateTime().getTime()));
        //查询签字文件信息
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(saveEntity.getId(), billType, checkFileSourceType, null);
        // A failed lookup aborts before anything is pushed or saved.
        if (!fileResp.isSuccess()) {
            throw new BusinessException("查询文件信息失败！");
        }
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        List<AttachmentVO> fileList = fileResp.getData();
        Map<String, String> fileSourceTypeMap = new HashMap<>();
        List<Long> fileIds = new ArrayList<>();
        // File names are the keys, so two files with the same name keep only the last one's source
        // type in the mapping.
        for (AttachmentVO attach : fileList) {
            //文件名称映射关系
            fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
            fileIds.add(attach.getId());
        }
        paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
        //文件下载
        if (CollectionUtils.isNotEmpty(fileList)) {
            // Download only runs when there are files; each stream is then wrapped in its own
            // single-entry map under the same key for the push call.
            Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
            fileMap.keySet().stream().forEach(fileKey -> {
                Map<String, InputStream> file = new HashMap<>(1);
                file.put(fileKey, fileMap.get(fileKey));
                files.put(fileKey, file);
            });
        }
        //推送给施工方
        String url = "/ejc-proequipment-web/openapi/rentAcceptance/supSignSync";
        String systemId = saveEntity.getSystemId();
        logger.info("发送参数===url:{},paramMap:[{}],systemId:{},files:{}", url, paramMap, systemId, files);
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataAndFilesWithThirdSystem(url, paramMap, systemId, files);
        CommonUtils.checkCommonResponse(commonResponse, logger);
        // The bill is persisted only after the push and its response check return normally, so the
        // signed status is stored only once the other system has been called.
        super.saveOrUpdate(saveEntity, false);
        logger.info("通知施工方验收单信息结束<<<<<<<<<<<<<<<<<<<<<<");
        return BeanMapper.map(saveEntity, RentAcceptanceVO.class);
    }

    /**
     * 根据资源id查询验收单
     *
     * @param sourceId 资源id
     * @return
     */
    @Override
    public RentAcceptanceVO queryCheckBySourceId(String sourceId) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("sourceId", new Parameter("eq", sourceId));
        List<RentAcceptanceEntity> checkEntityList = super.queryList(queryParam, false);
        // A missing bill yields null here instead of an exception, unlike deleteCheck.
        if (CollectionUtils.isEmpty(checkEntityList)) {
            //验收单不存在
            return null;
        }
        // The first match is re-read by id through selectById instead of mapping the list row
        // directly.
        RentAcceptanceEntity checkEntity = super.selectById(checkEntityList.get(0).getId());
        return BeanMapper.map(checkEntity, RentAcceptanceVO.class);
    }
}
