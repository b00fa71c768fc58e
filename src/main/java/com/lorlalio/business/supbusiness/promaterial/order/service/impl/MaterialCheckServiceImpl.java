/*
 * Receives material acceptance records from an external system and manages them. saveCheck stores
 * an incoming record, its detail rows and its uploaded files in the unsigned state. deleteCheck
 * withdraws a record, and saveSupplierSign records the supplier's signature and pushes it, with
 * the signed files, back to the system named by the record's systemId. Records are matched by
 * sourceId. Their attachments are stored and found under one fixed bill type, keyed by the
 * record's own id.
 */
package com.lorlalio.business.supbusiness.promaterial.order.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.supbusiness.promaterial.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialCheckDetailEntity;
import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialCheckEntity;
import com.lorlalio.business.supbusiness.promaterial.order.mapper.MaterialCheckMapper;
import com.lorlalio.business.supbusiness.promaterial.order.service.IMaterialCheckService;
import com.lorlalio.business.supbusiness.promaterial.order.vo.MaterialCheckTbVO;
import com.lorlalio.business.supbusiness.promaterial.order.vo.MaterialCheckVO;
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

@Service("materialCheckService")
public class MaterialCheckServiceImpl extends BaseServiceImpl<MaterialCheckMapper, MaterialCheckEntity> implements IMaterialCheckService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Bill type for every attachment upload and lookup here; saving, withdrawing and signing must
     * use the same value or one method's files are invisible to the others.
     */
    private static final String billType = "BT220302000000008";
    /**
     * Source-type filter used only when collecting files for the signature push, so only
     * attachments tagged with it are sent back.
     */
    private static final String checkFileSourceType = "materialCheck";

    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private IAttachmentApi attachmentApi;

    @Override
    public boolean saveCheck(HttpServletRequest request) {
        logger.info("进入验收单保存接口>>>>>>>>>>>>>>>>>>>>>>>>");
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // JSON mapping of uploaded file names to source types, passed unchanged to the file
        // handler below.
        Map<String, String> nameSourceTypeMap = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到数据transData：{}，nameSourceTypeMapping：{}", transData, nameSourceTypeMapping);
        MaterialCheckTbVO tbVO = JSONObject.parseObject(transData, MaterialCheckTbVO.class);
        //查询是否已存在相同sourceId的验收单，存在时仅记录原数据
        QueryParam queryParam = new QueryParam();
        // A match on sourceId is only logged as the earlier data; it does not stop the new record
        // from being saved.
        queryParam.getParams().put("sourceId", new Parameter("eq", tbVO.getSourceId()));
        List<MaterialCheckEntity> checkEntityList = super.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(checkEntityList)) {
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(checkEntityList));
        }
        MaterialCheckEntity saveEntity = BeanMapper.map(tbVO, MaterialCheckEntity.class);
        saveEntity.setMaterialCheckDetailList(BeanMapper.mapList(tbVO.getCheckDetailList(), MaterialCheckDetailEntity.class));
        // Every received record starts unsigned; only saveSupplierSign moves it to signed.
        saveEntity.setSupplierSignStatus(CheckSupplierSignStatusEnum.未签字.getCode());
        //处理文件 接收专用方法
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, nameSourceTypeMap, billType, authority, null);
        List<Long> attchIdsList = new ArrayList<>();
        // Flattens the groups into one id list, skipping empty groups, so {a:[1,2], b:[]} gives
        // [1,2].
        for (List<Long> attachIds : attachIdsMap.values()) {
            if (CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }
        saveEntity.setAttachIds(attchIdsList);
        boolean flag = super.saveOrUpdate(saveEntity, false);
        logger.info("保存成功，验收单保存结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    @Override
    public boolean deleteCheck(MaterialCheckVO vo) {
        logger.info("进入验收单撤回接口>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));
        // A missing sourceId gets the same "not found" error as an unknown one, before any query
        // runs.
        if (vo.getSourceId() == null) {
            throw new BusinessException("验收单不存在");
        }
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("sourceId", new Parameter("eq", vo.getSourceId()));
        List<MaterialCheckEntity> checkEntityList = super.queryList(queryParam, false);
        if(CollectionUtils.isEmpty(checkEntityList)){
            throw new BusinessException("验收单不存在");
        }
        // If several records share the sourceId, only the first returned is withdrawn.
        MaterialCheckEntity checkEntity = checkEntityList.get(0);
        // A record can only be withdrawn by a request that carries the same systemId the record
        // was stored with; a null systemId is always rejected.
        if(vo.getSystemId() == null || !vo.getSystemId().equals(checkEntity.getSystemId())){
            throw new BusinessException("系统来源不匹配");
        }
        // Attachments are looked up by record id and bill type with no source-type filter, so all
        // of them are removed; if the lookup fails, deletion is skipped and the record is still
        // removed.
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(checkEntity.getId(), billType, null, null);
        if (fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())) {
            logger.info("删除文件信息：{}", JSONObject.toJSONString(fileResp.getData()));
            // The attachment API takes ids as one comma-joined string, for example ids 5 and 9
            // become "5,9".
            String ids = fileResp.getData().stream().map(AttachmentVO::getId).map(String::valueOf).collect(Collectors.joining(","));
            attachmentApi.delete(ids);
        }
        boolean flag = super.removeById(checkEntity.getId(), false);
        logger.info("验收单撤回成功<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    @Override
    public MaterialCheckVO saveSupplierSign(MaterialCheckVO checkVO) {
        logger.info("开始通知施工方验收单信息>>>>>>>>>>>>>>>>>>>");
        // The id here is the record's own primary key, not the external sourceId.
        MaterialCheckEntity saveEntity = super.selectById(checkVO.getId());
        if (null == saveEntity) {
            throw new BusinessException("验收单不存在");
        }
        // Signature fields are set only in memory first; they are persisted by the saveOrUpdate
        // near the end, after the push.
        saveEntity.setSupplierSignStatus(CheckSupplierSignStatusEnum.已签字.getCode());
        saveEntity.setSupOperateTime(new Date());
        saveEntity.setSupOperatorName(checkVO.getSupOperatorName());
        saveEntity.setSupOperatorPhone(checkVO.getSupOperatorPhone());
        saveEntity.setSupOperatorUserCode(checkVO.getSupOperatorUserCode());
        Map<String, String> paramMap = new HashMap<>();
        // The remote side receives the sourceId as billId, its own identifier for the bill.
        paramMap.put("billId", CommonUtils.createString(saveEntity.getSourceId()));
        paramMap.put("supOperatorName", CommonUtils.createString(saveEntity.getSupOperatorName()));
        paramMap.put("supOperatorPhone", CommonUtils.createString(saveEntity.getSupOperatorPhone()));
        paramMap.put("supOperatorUserCode", CommonUtils.createString(saveEntity.getSupOperatorUserCode()));
        // The signing time is sent as epoch milliseconds in string form.
        paramMap.put("supOperateTime", CommonUtils.createString(saveEntity.getSupOperateTime().getTime()));
        // Unlike deleteCheck, this lookup filters by checkFileSourceType, and a failed lookup
        // aborts the whole signing step.
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(saveEntity.getId(), billType, checkFileSourceType, null);
        if (!fileResp.isSuccess()) {
            throw new BusinessException("查询文件信息失败！");
        }
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        List<AttachmentVO> fileList = fileResp.getData();
        Map<String, String> fileSourceTypeMap = new HashMap<>();
        List<Long> fileIds = new ArrayList<>();
        // If two attachments share a file name, the later one's source type wins in the mapping.
        for (AttachmentVO attach : fileList) {
            fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
            fileIds.add(attach.getId());
        }
        paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
        if (CollectionUtils.isNotEmpty(fileList)) {
            // Files are downloaded only when some exist; each stream is then wrapped in its own
            // single-entry map under the same key, the nested shape the push call takes.
            Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
            fileMap.keySet().stream().forEach(fileKey -> {
                Map<String, InputStream> file = new HashMap<>(1);
                file.put(fileKey, fileMap.get(fileKey));
                files.put(fileKey, file);
            });
        }
        // Endpoint path on the remote system; the push service resolves which system from
        // systemId.
        String url = "/ejc-promaterial-web/openapi/check/supSignSync";
        String systemId = saveEntity.getSystemId();
        logger.info("发送参数===url:{},paramMap:[{}],systemId:{},files:{}", url, paramMap, systemId, files);
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataAndFilesWithThirdSystem(url, paramMap, systemId, files);
        // The push response is checked before the local save, so the signed state is persisted
        // only if this check returns normally.
        CommonUtils.checkCommonResponse(commonResponse, logger);
        super.saveOrUpdate(saveEntity, false);
        logger.info("通知施工方验收单信息结束<<<<<<<<<<<<<<<<<<<<<<");
        // Returns the updated record, including the new status and operator fields.
        return BeanMapper.map(saveEntity, MaterialCheckVO.class);
    }

    @Override
    public MaterialCheckVO queryCheckBySourceId(String sourceId) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("sourceId", new Parameter("eq", sourceId));
        // Returns null rather than throwing when no record has this sourceId.
        List<MaterialCheckEntity> checkEntityList = super.queryList(queryParam, false);
        if(CollectionUtils.isEmpty(checkEntityList)){
            return null;
        }
        // The first match is reloaded by id before being mapped to the view object.
        MaterialCheckEntity checkEntity = super.selectById(checkEntityList.get(0).getId());
        return BeanMapper.map(checkEntity, MaterialCheckVO.class);
    }
}
