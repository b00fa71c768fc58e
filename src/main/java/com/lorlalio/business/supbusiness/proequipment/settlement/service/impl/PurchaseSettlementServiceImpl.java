/*
 * Receives equipment purchase settlement bills pushed from a source system, withdraws them,
 * records the supplier's signature, and looks them up by source id. saveData parses the request's
 * "transData" JSON, marks the bill unsigned, stores any uploaded file as an attachment, and saves
 * the bill. delData checks that the caller's system id matches the stored one before it removes
 * the attachments and the row. saveSupplierSign sends the signer details and the supplier-signed
 * files back to the bill's source system, then saves the signed status. Every attachment call uses
 * the billType constant, so the queries in delData and saveSupplierSign find files filed under
 * that bill type.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lorlalio.business.supbusiness.proequipment.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.proequipment.settlement.bean.PurchaseSettlementEntity;
import com.lorlalio.business.supbusiness.proequipment.settlement.mapper.PurchaseSettlementMapper;
import com.lorlalio.business.supbusiness.proequipment.settlement.service.IPurchaseSettlementService;
import com.lorlalio.business.supbusiness.proequipment.settlement.vo.PurchaseSettlementVO;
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

@Service("purchaseSettlementService")
public class PurchaseSettlementServiceImpl extends BaseServiceImpl<PurchaseSettlementMapper, PurchaseSettlementEntity> implements IPurchaseSettlementService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    //设备采购结算 单据类型编码
    private static final String billType = "EJCBT202205000027";

    //工程经理签字 文件类型
    private static final String mangerSign = "projectMangerSign";
    //供应商签字 文件类型
    private static final String projectFileType = "supplierSign";

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Override
    public boolean saveData(HttpServletRequest request, MultipartFile file) {
        logger.info("进入设备采购结算接收接口>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        String transData = request.getParameter("transData");
        logger.info("接收到数据：{}", transData);
        PurchaseSettlementVO settlementVO = JSON.parseObject(transData, new TypeReference<PurchaseSettlementVO>() {
        });
        PurchaseSettlementEntity settlementEntity = BeanMapper.map(settlementVO, PurchaseSettlementEntity.class);

        // The id is the primary key and also the attachment source id, so a null id is rejected
        // before any lookup or upload.
        if (settlementEntity.getId() == null) {
            throw new BusinessException("设备采购结算信息不能为空！");
        }
        // A stored row with the same id is only logged, not rejected, so a resent bill goes on to
        // saveOrUpdate like a new one.
        PurchaseSettlementEntity entity = super.selectById(settlementEntity.getId());
        if (entity != null) {
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(entity));
        }
        if (settlementEntity.getSystemId() == null) {
            throw new BusinessException("来源系统为空！");
        }

        // Every receive resets the status to unsigned, even when the bill was resent after being
        // signed.
        settlementEntity.setSupplierSignStatus(CheckSupplierSignStatusEnum.未签字.getCode());

        // The file is optional. When present, it is uploaded under the mangerSign file type with
        // the bill id as source id, and the returned attachment ids are kept on the entity.
        if (null != file) {
            List<Long> attrs = ProMaterialFileUtils.upFile(mangerSign, settlementEntity.getId().toString(),
                    billType, file, request, logger, FileUtil.getInstance().getBaseHost());
            settlementEntity.setAttachIds(attrs);
        }

        // A false save result becomes an exception, so callers only ever get true back from this
        // method.
        if (!super.saveOrUpdate(settlementEntity, false)) {
            throw new BusinessException("保存设备采购结算失败！");
        }
        logger.info("设备采购结算接收接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return true;
    }

    @Override
    public boolean delData(PurchaseSettlementVO vo) {
        logger.info("进入设备采购结算撤回接口>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));
        // The checks run in this order: id present, bill exists, same source system. A request
        // with a null systemId is always refused.
        if (null == vo.getId()) {
            throw new BusinessException("设备采购结算不存在");
        }

        PurchaseSettlementEntity checkEntity = super.selectById(vo.getId());
        if (null == checkEntity) {
            throw new BusinessException("设备采购结算不存在");
        }

        if (vo.getSystemId() == null || !vo.getSystemId().equals(checkEntity.getSystemId())) {
            throw new BusinessException("系统来源不匹配");
        }

        //查询附件
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(checkEntity.getId(),
                billType,
                null,
                null);
        //删除附件
        if (fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())) {
            // The query passes a null file type, so all attachments of this bill under billType
            // are matched. Their ids are joined as one comma-separated string, e.g. ids 11 and 12
            // give "11,12". A failed or empty query skips deletion, and the row is still deleted.
            logger.info("删除文件信息：{}", JSONObject.toJSONString(fileResp.getData()));
            String ids = fileResp.getData().stream().map(AttachmentVO::getId).map(String::valueOf).collect(Collectors.joining(","));
            attachmentApi.delete(ids);
        }

        //删除设备采购结算单据
        boolean flag = baseMapper.deleteSettlement(checkEntity.getId());
        // The mapper's result is returned as is, and this log line is written whether or not a row
        // was removed.
        logger.info("设备采购结算撤回成功<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    @Override
    public PurchaseSettlementVO saveSupplierSign(PurchaseSettlementVO checkVO) {
        logger.info("开始通知施工方设备采购结算信息>>>>>>>>>>>>>>>>>>>");
        // Only the supplier operator fields come from checkVO. Everything else, including
        // systemId, comes from the stored bill.
        PurchaseSettlementEntity saveEntity = super.selectById(checkVO.getId());
        if (null == saveEntity) {
            throw new BusinessException("设备采购结算不存在");
        }
        saveEntity.setSupplierSignStatus(CheckSupplierSignStatusEnum.已签字.getCode());
        // This timestamp is set here and sent below as epoch milliseconds in supOperateTime.
        saveEntity.setSupOperateTime(new Date());
        saveEntity.setSupOperatorName(checkVO.getSupOperatorName());
        saveEntity.setSupOperatorPhone(checkVO.getSupOperatorPhone());
        saveEntity.setSupOperatorUserCode(checkVO.getSupOperatorUserCode());

        Map<String, String> paramMap = new HashMap<>();
        // paramMap only holds strings, so each value, the id included, goes through
        // CommonUtils.createString.
        paramMap.put("billId", CommonUtils.createString(saveEntity.getId()));
        paramMap.put("supOperatorName", CommonUtils.createString(saveEntity.getSupOperatorName()));
        paramMap.put("supOperatorPhone", CommonUtils.createString(saveEntity.getSupOperatorPhone()));
        paramMap.put("supOperatorUserCode", CommonUtils.createString(saveEntity.getSupOperatorUserCode()));
        paramMap.put("supOperateTime", CommonUtils.createString(saveEntity.getSupOperateTime().getTime()));

        //处理文件
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(saveEntity.getId(),
                billType,
                projectFileType,
                null);
        // Only files of the supplierSign type are fetched. A failed query aborts before anything
        // is pushed or saved.
        if (!fileResp.isSuccess()) {
            throw new BusinessException("查询文件信息失败！");
        }
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        List<AttachmentVO> fileList = fileResp.getData();
        Map<String, String> fileSourceTypeMap = new HashMap<>();
        List<Long> fileIds = new ArrayList<>();
        // File names map to their source types, and a repeated name keeps the last type. The map
        // is sent as JSON under nameSourceTypeMapping so the receiver can tell the files apart.
        for (AttachmentVO attach : fileList) {
            fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
            fileIds.add(attach.getId());
        }
        paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
        // Downloading runs only when there are files. Each stream is wrapped in its own one-entry
        // map under the same key, e.g. {"a.pdf": s} becomes {"a.pdf": {"a.pdf": s}}.
        if (CollectionUtils.isNotEmpty(fileList)) {
            Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
            fileMap.keySet().stream().forEach(fileKey -> {
                Map<String, InputStream> file = new HashMap<>(1);
                file.put(fileKey, fileMap.get(fileKey));
                files.put(fileKey, file);
            });
        }

        // The path is relative. The stored bill's systemId selects which system the data and files
        // are exchanged with.
        String url = "/ejc-proequipmentp-web/openapi/purchaseSettlement/supSignSync";
        String systemId = saveEntity.getSystemId();
        logger.info("发送参数===url:{},paramMap:[{}],systemId:{},files:{}", url, paramMap, systemId, files);
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataAndFilesWithThirdSystem(url, paramMap, systemId, files);
        // The response check runs before the save, so the signed status and operator details are
        // written only after the push has returned and been checked.
        CommonUtils.checkCommonResponse(commonResponse, logger);
        super.saveOrUpdate(saveEntity, false);
        logger.info("通知施工方设备采购结算信息结束<<<<<<<<<<<<<<<<<<<<<<");
        return BeanMapper.map(saveEntity, PurchaseSettlementVO.class);
    }

    @Override
    public PurchaseSettlementVO queryBySourceId(String sourceId) {
        QueryParam queryParam = new QueryParam();
        // Bills are matched by exact sourceId. An empty result returns null.
        queryParam.getParams().put("sourceId", new Parameter("eq", sourceId));
        List<PurchaseSettlementEntity> checkEntityList = super.queryList(queryParam, false);

        if (CollectionUtils.isEmpty(checkEntityList)) {
            return null;
        }

        // When several bills match, only the first one's id is used, and that bill is reloaded by
        // id before mapping to the VO.
        PurchaseSettlementEntity checkEntity = super.selectById(checkEntityList.get(0).getId());

        return BeanMapper.map(checkEntity, PurchaseSettlementVO.class);
    }

}
