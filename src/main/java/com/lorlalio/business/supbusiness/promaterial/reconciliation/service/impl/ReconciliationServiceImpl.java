/*
 * Takes in reconciliation bills sent by a source system, withdraws them, pages them for the
 * current tenant and records the supplier's signature. saveReconciliation stores the bill as
 * unsigned under its incoming id, with an optional uploaded file. delReconciliation checks the id
 * and systemId against the stored row, then removes its project-file attachments and the row.
 * saveSignStatus marks the bill signed and pushes the operator details and the bill's
 * reconciliationFile attachments to the system stored on the bill. The local save comes only after
 * that push has been checked.
 */
package com.lorlalio.business.supbusiness.promaterial.reconciliation.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.promaterial.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.promaterial.reconciliation.bean.ReconciliationEntity;
import com.lorlalio.business.supbusiness.promaterial.reconciliation.mapper.ReconciliationMapper;
import com.lorlalio.business.supbusiness.promaterial.reconciliation.service.IReconciliationService;
import com.lorlalio.business.supbusiness.promaterial.reconciliation.vo.ReconciliationVO;
import com.lorlalio.business.supbusiness.promaterial.utils.CommonUtils;
import com.lorlalio.business.supbusiness.promaterial.utils.ProMaterialFileUtils;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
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

@Service("reconciliationService")
public class ReconciliationServiceImpl extends BaseServiceImpl<ReconciliationMapper, ReconciliationEntity> implements IReconciliationService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Uploads in saveReconciliation, the attachment query in delReconciliation and the one in
     * saveSignStatus all use this bill type, so changing it on one path stops the others from
     * finding those files.
     */
    private static final String billType = "BT220314000000002";
    /**
     * Only attachments of this source type are downloaded and pushed during signing.
     */
    private static final String fileType = "reconciliationFile";
    /**
     * Files uploaded on receipt are stored under this source type, and withdrawal deletes only
     * attachments of this type.
     */
    private static final String projectFileType = "reconciliationProjectFile";

    /**
     * transData must be JSON carrying an id and a systemId. The id becomes the primary key, so
     * resending the same id overwrites the existing row and resets it to unsigned rather than
     * adding a row.
     */
    @Override
    public boolean saveReconciliation(HttpServletRequest request, MultipartFile file) {
        logger.info("进入对账单接收接口>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        String transData = request.getParameter("transData");
        logger.info("接收到数据：{}", transData);
        ReconciliationVO reconciliationVO = JSON.parseObject(transData, new TypeReference<ReconciliationVO>() {
        });
        ReconciliationEntity reconciliationEntity = BeanMapper.map(reconciliationVO, ReconciliationEntity.class);
        // The id is checked before the lookup and the systemId only after it. An existing row is
        // just logged, not rejected.
        if (reconciliationEntity.getId() == null) {
            throw new BusinessException("对账单信息不能为空！");
        }
        ReconciliationEntity entity = this.selectById(reconciliationEntity.getId());
        if (entity != null) {
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(entity));
        }
        if (reconciliationEntity.getSystemId() == null) {
            throw new BusinessException("来源系统为空！");
        }
        //未签字
        reconciliationEntity.setSignStatus(CheckSupplierSignStatusEnum.未签字.getCode());
        //上传文件
        if (null != file) {
            // The file is uploaded with the bill id as its source id, and the returned attachment
            // ids are put on the entity. With no file, attachIds is not set here.
            List<Long> attrs = ProMaterialFileUtils.upFile(projectFileType, reconciliationEntity.getId().toString(), billType, file, request, logger, FileUtil.getInstance().getBaseHost());
            reconciliationEntity.setAttachIds(attrs);
        }
        // A failed save throws, so the method only ever returns true.
        if (!this.saveOrUpdate(reconciliationEntity, false)) {
            throw new BusinessException("保存对账单失败！");
        }
        logger.info("对账单接收接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return true;
    }

    /**
     * A withdrawal needs an id, a stored bill and a systemId equal to the stored one. Otherwise it
     * throws before anything is deleted.
     */
    @Override
    public boolean delReconciliation(ReconciliationVO reconciliationVO) {
        logger.info("进入对账单撤回接口>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(reconciliationVO));
        ReconciliationEntity reconciliationEntity = BeanMapper.map(reconciliationVO, ReconciliationEntity.class);
        if (reconciliationEntity.getId() == null) {
            throw new BusinessException("对账单信息不能为空！");
        }
        ReconciliationEntity entity = this.selectById(reconciliationEntity.getId());
        if (entity == null) {
            throw new BusinessException("对账单不存在！");
        }
        if (reconciliationEntity.getSystemId() == null || !reconciliationEntity.getSystemId().equals(entity.getSystemId())) {
            throw new BusinessException("系统来源不匹配！");
        }
        // If the attachment query fails or returns nothing, no files are deleted but the bill row
        // is still removed.
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), billType, projectFileType, null);
        if (fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())) {
            logger.info("删除文件信息：{}", JSONObject.toJSONString(fileResp.getData()));
            String ids = fileResp.getData().stream().map(AttachmentVO::getId).map(String::valueOf).collect(Collectors.joining(","));
            attachmentApi.delete(ids);
        }
        // Deletion goes through the mapper's own statement, using the stored id.
        boolean flag = baseMapper.deleteReconciliation(entity.getId());
        logger.info("对账单撤回接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    @Override
    public IPage<ReconciliationVO> queryReconciliationList(QueryParam param) {
        // These names are appended to the caller's own list, so the QueryParam passed in is
        // changed.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        // put replaces any tenantId the caller sent, so results stay within the current tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<ReconciliationEntity> page = this.queryPage(param, false);
        // Current page, size and total are copied from the entity page. Only the records are
        // mapped to VOs.
        IPage<ReconciliationVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ReconciliationVO.class));
        return pageData;
    }

    /**
     * All changes are made in memory first and saved only after the push, so the stored status
     * stays unsigned if anything before the save throws.
     */
    @Override
    public ReconciliationVO saveSignStatus(ReconciliationVO reconciliationVO) {
        logger.info("开始通知施工方对账单信息>>>>>>>>>>>>>>>>>>>");
        ReconciliationEntity saveEntity = this.selectById(reconciliationVO.getId());
        if (saveEntity == null) {
            throw new BusinessException("对账单不存在！");
        }
        saveEntity.setSignStatus(CheckSupplierSignStatusEnum.已签字.getCode());
        saveEntity.setSupOperateTime(new Date());
        saveEntity.setSupOperatorName(reconciliationVO.getSupOperatorName());
        saveEntity.setSupOperatorPhone(reconciliationVO.getSupOperatorPhone());
        saveEntity.setSupOperatorUserCode(reconciliationVO.getSupOperatorUserCode());
        //推送给施工方的参数
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("billId", CommonUtils.createString(saveEntity.getId()));
        paramMap.put("supOperatorName", CommonUtils.createString(saveEntity.getSupOperatorName()));
        paramMap.put("supOperatorPhone", CommonUtils.createString(saveEntity.getSupOperatorPhone()));
        paramMap.put("supOperatorUserCode", CommonUtils.createString(saveEntity.getSupOperatorUserCode()));
        // The operation time is sent as epoch milliseconds.
        paramMap.put("supOperateTime", CommonUtils.createString(saveEntity.getSupOperateTime().getTime()));
        // A failed attachment query throws before anything is pushed or saved.
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(saveEntity.getId(), billType, fileType, null);
        if (!fileResp.isSuccess()) {
            throw new BusinessException("查询文件信息失败！");
        }
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        List<AttachmentVO> fileList = fileResp.getData();
        // This map is keyed by file name, so attachments sharing a name keep only the last source
        // type.
        Map<String, String> fileSourceTypeMap = new HashMap<>();
        List<Long> fileIds = new ArrayList<>();
        for (AttachmentVO attach : fileList) {
            fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
            fileIds.add(attach.getId());
        }
        paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
        // The name-to-type mapping is sent even when it is empty. Files are downloaded only when
        // the list has entries.
        if (CollectionUtils.isNotEmpty(fileList)) {
            Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
            // Each stream goes into its own one-entry map, stored under the same name in files,
            // which is the shape the push call takes.
            fileMap.keySet().forEach(fileKey -> {
                Map<String, InputStream> file = new HashMap<>(1);
                file.put(fileKey, fileMap.get(fileKey));
                files.put(fileKey, file);
            });
        }
        String url = "/ejc-promaterial-web/openapi/reconciliation/supSignSync";
        // The push goes to the system stored on the bill, never to one supplied by the caller.
        String systemId = saveEntity.getSystemId();
        logger.info("发送参数===url:{},paramMap:[{}],systemId:{},files:{}", url, paramMap, systemId, files);
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataAndFilesWithThirdSystem(url, paramMap, systemId, files);
        // If this check throws, the local save below is skipped and the bill keeps its earlier
        // status.
        CommonUtils.checkCommonResponse(commonResponse, logger);
        this.saveOrUpdate(saveEntity, false);
        logger.info("通知施工方对账单信息结束<<<<<<<<<<<<<<<<<<<<<<");
        return BeanMapper.map(saveEntity, ReconciliationVO.class);
    }
}
