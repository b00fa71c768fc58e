/*
 * Builds the data for sending a subcontractor grade adjustment to ERP. transferToErpParam looks up
 * the supplier, the adjusting employee and the current user, who acts as approver. It fills one
 * JSON object with the old and new grade, the reason and the approval data. handleSupArchive then
 * adds one entry for each attachment the attachment service can resolve. A failed or empty
 * employee lookup stops the build with a BusinessException. pushErp itself only logs the entity id
 * at start and end and returns the flag "0".
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zds.archive.utils.ZdsReqUtil;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierLevelEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierLevelFileEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierLevelMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierLevelService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("supplierLevelService")
public class SupplierLevelServiceImpl extends BaseServiceImpl<SupplierLevelMapper, SupplierLevelEntity> implements ISupplierLevelService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ISupplierService supplierService;

    /**
     * Base address from the property common.env.base-host; handleSupArchive puts it in front of
     * "filepreview/" and the stored file path to form each attachment's preview link.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    @Autowired
    private IEmployeeApi employeeApi;

    @Autowired
    private IAttachmentApi attachmentApi;


    /**
     * Only logs the adjustment id twice and returns "0"; the headers variable is never filled, and
     * no payload is built or sent here.
     */
    @Override
    public String pushErp(SupplierLevelEntity entity) {
        logger.info("分包商等级调整id-{}至ERP   start*********", entity.getId());
        Map<String, String> headers = null;
        String pushErpFlag = "0";
        logger.info("分包商等级调整id-{}至ERP   end*********", entity.getId());
        return pushErpFlag;
    }

    /**
     * Returns a JSON array holding exactly one object. That object is added to the array before it
     * is filled, so every later put shows up in the returned array.
     */
    private JSONArray transferToErpParam(SupplierLevelEntity entity) {
        JSONArray resp = new JSONArray();
        JSONObject data = new JSONObject();
        resp.add(data);
        // Date format is created per call and kept local, so the formatter is never shared between
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The supplier is used only for its third-source id, which becomes the foreign key
        // C_PS_SubContractorInfo_FK.
        SupplierEntity supplier = supplierService.selectById(entity.getSupplierId());
        // The adjusting employee supplies Register_Name and SYS_CreatedBy, and is later passed on
        // as the uploader of every attachment entry.
        CommonResponse<EmployeeVO> empResp = employeeApi.getById(entity.getEmployeeId());
        if (!empResp.isSuccess()) {
            logger.error("推送分包商等级调整失败，调整人id-{}信息失败，{}", entity.getEmployeeId(),
                    JSONObject.toJSONString(empResp, SerializerFeature.PrettyFormat));
            throw new BusinessException("推送分包商等级调整失败，调整人id-" + entity.getEmployeeId() + "信息失败");
        }
        EmployeeVO emp = empResp.getData();
        if (null == emp) {
            logger.error("推送分包商等级调整失败，调整人id-{}为空", entity.getEmployeeId());
            throw new BusinessException("推送分包商等级调整失败，调整人id-" + entity.getEmployeeId() + "信息为空");
        }
        // 获取审批人信息

        CommonResponse<EmployeeVO> empApproveResp = employeeApi.getById(InvocationInfoProxy.getUserid());
        // The approver is whoever is logged in for this call, taken from
        // InvocationInfoProxy.getUserid(), not any field of the entity.
        if (!empApproveResp.isSuccess()) {
            logger.error("推送分包商等级调整失败，审批人id-{}信息失败，{}", entity.getEmployeeId(),
                    JSONObject.toJSONString(empApproveResp, SerializerFeature.PrettyFormat));
            throw new BusinessException("推送分包商等级调整失败，审批人id-" + entity.getEmployeeId() + "信息失败");
        }
        EmployeeVO approveEmp = empApproveResp.getData();
        if (null == approveEmp) {
            logger.error("推送分包商等级调整失败，审批人id-{}为空", entity.getEmployeeId());
            throw new BusinessException("推送分包商等级调整失败，审批人id-" + entity.getEmployeeId() + "信息为空");
        }

        // 拼装数据
        data.put("C_PS_SubContractorInfo_SubCOID", ZdsReqUtil.changeLongToGUID(entity.getId()));
        data.put("Ma_id", entity.getBillCode());
        data.put("Register_Name", emp.getName());
        data.put("SYS_CreatedBy", emp.getSourceId());
        data.put("Division_Name", entity.getHeadquartersOrgName());
        // Uses the apply date if there is one, otherwise the current time, formatted like
        // "2024-05-01 09:30:00".
        data.put("SYS_Created", sdf.format(null != entity.getApplyDate() ? entity.getApplyDate() : new Date()));
        data.put("Company_LevelOld", entity.getBeforeCompanyGradeName());
        data.put("Company_LevelOld_Sid", entity.getBeforeCompanyGradeCode());
        data.put("Company_Level", entity.getCompanyGradeName());
        data.put("Company_Level_Sid", entity.getCompanyGradeCode());
        data.put("AdjustmentReasonClass", entity.getModifyReasonName());
        data.put("AdjustmentReasonClassSid", entity.getModifyReasonCode());
        data.put("AdjustmentReason", entity.getMemo());
        data.put("Approvedby", approveEmp.getName());
        data.put("ApprovedbySid", approveEmp.getSourceId());
        // Approval time is always the moment the payload is built.
        data.put("Approvaltime", sdf.format(new Date()));
        data.put("C_PS_SubContractorInfo_FK", supplier.getThirdSourceId());
        JSONArray archiveArr = new JSONArray();
        data.put("archivesLists", archiveArr);
        // The GUID made from the entity id a few lines above is passed on as Main_FK, linking each
        // attachment entry to this adjustment.
        handleSupArchive(archiveArr, entity.getFileList(), data.getString("C_PS_SubContractorInfo_SubCOID"), emp);
        return resp;
    }

    /**
     * Adds one JSON entry to archiveArr for each file whose id the attachment service returns. It
     * adds nothing when the list is null or empty, or when the lookup fails.
     */
    private void handleSupArchive(JSONArray archiveArr, List<SupplierLevelFileEntity> attachesList, String pid, EmployeeVO emp) {
        if (CollectionUtils.isNotEmpty(attachesList)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            JSONObject archiveJson = new JSONObject();
            List<Long> sourceIds = attachesList.stream().map(SupplierLevelFileEntity::getFileId).collect(Collectors.toList());
            CommonResponse<List<AttachmentVO>> attachResp = attachmentApi.queryAllByIds(sourceIds);
            Map<Long, AttachmentVO> attachMap = new HashMap<>();
            // A failed lookup is only logged. attachMap stays empty, so the loop below skips every
            // file instead of throwing.
            if (!attachResp.isSuccess()) {
                logger.error("根据id列表-{}查询对应附件信息失败，", JSONObject.toJSONString(sourceIds),
                        JSONObject.toJSONString(attachResp, SerializerFeature.PrettyFormat));
            } else if (CollectionUtils.isNotEmpty(attachResp.getData())) {
                // Keys the returned attachments by id so each file row can be matched to its
                // stored record in the loop below.
                attachMap.putAll(attachResp.getData().stream().collect(Collectors.toMap(item -> item.getId(), item -> item)));
            }
            AttachmentVO tmpAttach = null;
            for (SupplierLevelFileEntity archive : attachesList) {
                archiveJson = new JSONObject();
                logger.info("附件项：{}", JSONObject.toJSONString(archive, SerializerFeature.PrettyFormat));
                // Files with no matching attachment record are skipped without a log entry.
                tmpAttach = attachMap.get(archive.getFileId());
                if (null != tmpAttach) {
                    // 文件名称采用前端传的，若无则采用附件表记录的
                    String fileName = StringUtils.isNotBlank(archive.getFileName()) ? archive.getFileName() :
                            (StringUtils.isNotBlank(tmpAttach.getFileName()) ? tmpAttach.getFileName() : "");
                    archiveJson.put("C_PS_ArchivesOID", ZdsReqUtil.changeLongToGUID(tmpAttach.getId()));
                    // The chosen name also sets the extension on the next line, using the last dot
                    // only when a dot appears after the first character. For example,
                    // "plan.v2.pdf" gives ".pdf", while ".env" and "readme" give "".
                    archiveJson.put("Attach_Name", fileName);
                    // 截取文件后缀
                    archiveJson.put("Attach_Extension", fileName.indexOf(".") > 0 ? fileName.substring(fileName.lastIndexOf(".")) : "");
                    archiveJson.put("Attach_Type", archive.getFileType());
                    // Despite the key name, this holds a preview URL (BASE_HOST + "filepreview/" +
                    // file path), not Base64 file content.
                    archiveJson.put("AttachBase64", null != tmpAttach ? BASE_HOST + "filepreview/" + tmpAttach.getFilePath() : "");
                    archiveJson.put("Attach_Uploader", emp.getSourceId());
                    archiveJson.put("Attach_UploadDateTime", sdf.format(null != archive.getCreateTime() ? archive.getCreateTime() : new Date()));
                    // The file row's own id is sent so ERP can refer back to this record.
                    // Is_Add_Del is always 1 for every entry.
                    archiveJson.put("YQL_SID", archive.getId());
                    archiveJson.put("Is_Add_Del", 1);
                    archiveJson.put("Main_FK", pid);
                    archiveArr.add(archiveJson);
                }
            }
        }

    }
}
