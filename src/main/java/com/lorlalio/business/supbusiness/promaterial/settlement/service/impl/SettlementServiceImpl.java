/*
 * Receives settlement bills pushed by a source system, lets that system withdraw them, lists them
 * for the current tenant, and records a supplier signature that is pushed back to the source
 * system. saveSettlement stores each bill as unsigned, with an optional uploaded file.
 * delSettlement checks that the caller's system ID matches the stored one, then removes the record
 * and the files attached to it. saveSignStatus loads the record and bundles the signer fields and
 * the settlement files into one push. It saves the signed state only after
 * CommonUtils.checkCommonResponse accepts the remote reply. The attachment calls all use the bill
 * type and file type constants below, so a record's files are found by its ID plus those codes.
 */
package com.lorlalio.business.supbusiness.promaterial.settlement.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.promaterial.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.promaterial.settlement.bean.SettlementEntity;
import com.lorlalio.business.supbusiness.promaterial.settlement.mapper.SettlementMapper;
import com.lorlalio.business.supbusiness.promaterial.settlement.service.ISettlementService;
import com.lorlalio.business.supbusiness.promaterial.settlement.vo.SettlementVO;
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

@Service("settlementService")
public class SettlementServiceImpl extends BaseServiceImpl<SettlementMapper, SettlementEntity> implements ISettlementService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Bill type code passed with every attachment upload and lookup here; files stored under one
     * code are not found under another.
     */
    private static final String billType = "BT220315000000003";

    /**
     * File type of the files sent back with a signature in saveSignStatus.
     */
    private static final String fileType = "settlementFile";

    /**
     * File type for the file received with a bill; saveSettlement uploads under it and
     * delSettlement deletes under it.
     */
    private static final String projectFileType = "settlementProjectFile";

    @Override
    public boolean saveSettlement(HttpServletRequest request, MultipartFile file) {
        logger.info("进入结算单接收接口>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        // The bill arrives as a JSON string in the transData form field of a multipart request,
        // alongside the optional file.
        String transData = request.getParameter("transData");
        logger.info("接收到数据：{}", transData);
        SettlementVO settlementVO = JSON.parseObject(transData, new TypeReference<SettlementVO>() {
        });
        SettlementEntity settlementEntity = BeanMapper.map(settlementVO, SettlementEntity.class);
        // The incoming ID is used as the local primary key, so a resent bill with the same ID
        // lands on the stored row rather than adding a new one.
        if (settlementEntity.getId() == null) {
            throw new BusinessException("结算单信息不能为空！");
        }
        SettlementEntity entity = super.selectById(settlementEntity.getId());
        // An existing row is only logged; processing continues and the save below writes over it.
        if (entity != null) {
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(entity));
        }
        if (settlementEntity.getSystemId() == null) {
            throw new BusinessException("来源系统为空！");
        }
        // Every received bill starts unsigned, so a resend also resets an earlier signature.
        settlementEntity.setSignStatus(CheckSupplierSignStatusEnum.未签字.getCode());
        if (null != file) {
            // The settlement ID, as a string, becomes the attachment source ID; delSettlement
            // finds these files again by that ID and the same two codes.
            List<Long> attrs = ProMaterialFileUtils.upFile(projectFileType, settlementEntity.getId().toString(), billType, file, request, logger, FileUtil.getInstance().getBaseHost());
            settlementEntity.setAttachIds(attrs);
        }
        if (!super.saveOrUpdate(settlementEntity, false)) {
            throw new BusinessException("保存结算单失败！");
        }
        logger.info("结算单接收接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return true;
    }

    @Override
    public boolean delSettlement(SettlementVO settlementVO) {
        logger.info("进入结算单撤回接口>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(settlementVO));
        SettlementEntity settlementEntity = BeanMapper.map(settlementVO, SettlementEntity.class);
        if (settlementEntity.getId() == null) {
            throw new BusinessException("结算单信息不能为空！");
        }
        SettlementEntity entity = super.selectById(settlementEntity.getId());
        if (entity == null) {
            throw new BusinessException("结算单不存在！");
        }
        // Only the system that sent the bill may withdraw it; a missing or different system ID is
        // rejected before anything is deleted.
        if (settlementEntity.getSystemId() == null || !settlementEntity.getSystemId().equals(entity.getSystemId())) {
            throw new BusinessException("系统来源不匹配！");
        }
        // If the attachment lookup fails or finds nothing, no files are deleted and the record is
        // still removed below.
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), billType, projectFileType, null);
        if (fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())) {
            logger.info("删除文件信息：{}", JSONObject.toJSONString(fileResp.getData()));
            // Attachment IDs are joined into one comma list for a single delete call, e.g. IDs 11
            // and 12 give "11,12".
            String ids = fileResp.getData().stream().map(AttachmentVO::getId).map(String::valueOf).collect(Collectors.joining(","));
            attachmentApi.delete(ids);
        }
        boolean flag = baseMapper.deleteSettlement(entity.getId());
        logger.info("结算单撤回接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    @Override
    public IPage<SettlementVO> querySettlementList(QueryParam param) {
        // The fuzzy field list and params map belong to the caller's QueryParam and are changed in
        // place.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        // The tenant filter always comes from the invocation context and replaces any tenantId the
        // caller sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<SettlementEntity> page = super.queryPage(param, false);
        // Rebuilds the page with the same current, size and total so that only the record type
        // changes.
        IPage<SettlementVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SettlementVO.class));
        return pageData;
    }

    @Override
    public SettlementVO saveSignStatus(SettlementVO settlementVO) {
        logger.info("开始通知施工方结算单信息>>>>>>>>>>>>>>>>>>>");
        // Only the ID and the three signer fields are read from the input; every other value in
        // settlementVO is ignored.
        SettlementEntity saveEntity = super.selectById(settlementVO.getId());
        if (saveEntity == null) {
            throw new BusinessException("结算单不存在！");
        }
        saveEntity.setSignStatus(CheckSupplierSignStatusEnum.已签字.getCode());
        // The sign time is set here on the server and is sent below as epoch milliseconds.
        saveEntity.setSupOperateTime(new Date());
        saveEntity.setSupOperatorName(settlementVO.getSupOperatorName());
        saveEntity.setSupOperatorPhone(settlementVO.getSupOperatorPhone());
        saveEntity.setSupOperatorUserCode(settlementVO.getSupOperatorUserCode());
        Map<String, String> paramMap = new HashMap<>();
        // createString turns null fields into empty strings, so the push never carries the text
        // "null".
        paramMap.put("billId", CommonUtils.createString(saveEntity.getId()));
        paramMap.put("supOperatorName", CommonUtils.createString(saveEntity.getSupOperatorName()));
        paramMap.put("supOperatorPhone", CommonUtils.createString(saveEntity.getSupOperatorPhone()));
        paramMap.put("supOperatorUserCode", CommonUtils.createString(saveEntity.getSupOperatorUserCode()));
        paramMap.put("supOperateTime", CommonUtils.createString(saveEntity.getSupOperateTime().getTime()));
        // A failed file lookup aborts before anything is pushed or saved.
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(saveEntity.getId(), billType, fileType, null);
        if (!fileResp.isSuccess()) {
            throw new BusinessException("查询文件信息失败！");
        }
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        List<AttachmentVO> fileList = fileResp.getData();
        Map<String, String> fileSourceTypeMap = new HashMap<>();
        List<Long> fileIds = new ArrayList<>();
        // Files that share a name keep only the last source type in the name mapping, but every
        // file ID is still downloaded.
        for (AttachmentVO attach : fileList) {
            fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
            fileIds.add(attach.getId());
        }
        paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
        if (CollectionUtils.isNotEmpty(fileList)) {
            // Each downloaded stream is wrapped in its own one-entry map under the same key, which
            // is the shape the push call takes for files.
            Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
            fileMap.keySet().forEach(fileKey -> {
                Map<String, InputStream> file = new HashMap<>(1);
                file.put(fileKey, fileMap.get(fileKey));
                files.put(fileKey, file);
            });
        }
        String url = "/ejc-promaterial-web/openapi/settlement/supSignSync";
        String systemId = saveEntity.getSystemId();
        logger.info("发送参数===url:{},paramMap:[{}],systemId:{},files:{}", url, paramMap, systemId, files);
        // systemId selects the receiving system, the same system that sent the bill.
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataAndFilesWithThirdSystem(url, paramMap, systemId, files);
        // Throws when the outer call or the nested reply fails, so the signed state below is saved
        // only after the source system accepts it.
        CommonUtils.checkCommonResponse(commonResponse, logger);
        super.saveOrUpdate(saveEntity, false);
        logger.info("通知施工方结算单信息结束<<<<<<<<<<<<<<<<<<<<<<");
        return BeanMapper.map(saveEntity, SettlementVO.class);
    }
}
