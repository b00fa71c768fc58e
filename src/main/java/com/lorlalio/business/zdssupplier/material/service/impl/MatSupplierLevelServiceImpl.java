/*
 * Maps a supplier grade-adjustment record into a JSON array holding one object whose field names
 * follow an ERP interface, with attachment entries nested inside it. transferToErpParam loads the
 * supplier, the applicant employee and the calling user as approver, and fills the header fields.
 * It then hands a shared JSON array to handleSupArchive, which looks up each attached file through
 * the attachment service and appends one entry per file it finds. pushErp, the interface method,
 * only logs the record id and returns "0".
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zds.archive.utils.ZdsReqUtil;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierLevelEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierLevelFileEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierLevelMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierLevelService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierService;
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

@Service("matSupplierLevelService")
public class MatSupplierLevelServiceImpl extends BaseServiceImpl<MatSupplierLevelMapper, MatSupplierLevelEntity> implements IMatSupplierLevelService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Base URL that is put before "filepreview/" and an attachment's stored path to form the link
     * sent in each attachment entry.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    @Autowired
    private IMatSupplierService supplierService;
    @Autowired
    private IEmployeeApi employeeApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Override
    public String pushErp(MatSupplierLevelEntity entity) {
        logger.info("供应商等级调整id-{}至ERP   start*********", entity.getId());
        Map<String, String> headers = null;
        //是否成功的标记
        return "0";
    }

    /**
     * The result always holds exactly one object, data, which is added to the array before it is
     * filled, so later puts still show in the returned array. Throws BusinessException when either
     * employee lookup is unsuccessful or returns no data.
     */
    private JSONArray transferToErpParam(MatSupplierLevelEntity entity) {
        JSONArray resp = new JSONArray();
        JSONObject data = new JSONObject();
        resp.add(data);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //供应商信息
        MatSupplierEntity supplier = supplierService.selectById(entity.getSupplierId());
        //获取申请人信息 并且获取申请人 的sourceId
        CommonResponse<EmployeeVO> empResp = employeeApi.getById(entity.getEmployeeId());
        // The applicant comes from the record's employee id; its name and source id fill the
        // applicant fields and also the uploader of every attachment.
        if (!empResp.isSuccess()) {
            logger.error("推送供应商等级调整失败，调整人id-{}信息失败，{}", entity.getEmployeeId(),
                    JSONObject.toJSONString(empResp, SerializerFeature.PrettyFormat));
            throw new BusinessException("推送供应商等级调整失败，调整人id-" + entity.getEmployeeId() + "信息失败");
        }
        EmployeeVO emp = empResp.getData();
        if (null == emp) {
            logger.error("推送供应商等级调整失败，调整人id-{}为空", entity.getEmployeeId());
            throw new BusinessException("推送供应商等级调整失败，调整人id-" + entity.getEmployeeId() + "信息为空");
        }
        //获取审批人信息 并且获取审批人的source id
        CommonResponse<EmployeeVO> empApproveResp = employeeApi.getById(InvocationInfoProxy.getUserid());
        if (!empApproveResp.isSuccess()) {
            logger.error("推送供应商等级调整失败，审批人id-{}信息失败，{}", InvocationInfoProxy.getUserid(),
                    JSONObject.toJSONString(empApproveResp, SerializerFeature.PrettyFormat));
            throw new BusinessException("推送供应商等级调整失败，审批人id-" + InvocationInfoProxy.getUserid() + "信息失败");
        }
        EmployeeVO approveEmp = empApproveResp.getData();
        if (null == approveEmp) {
            logger.error("推送供应商等级调整失败，审批人id-{}为空", InvocationInfoProxy.getUserid());
            throw new BusinessException("推送供应商等级调整失败，审批人id-" + InvocationInfoProxy.getUserid() + "信息为空");
        }
        // The record's numeric id, converted to GUID form, is the header key; the same string is
        // read back later as the parent key of each attachment.
        data.put("C_PS_MESupplierInfo_SubCOID", ZdsReqUtil.changeLongToGUID(entity.getId())); //业务表头id
        data.put("Ma_id", entity.getBillCode()); //表单编码
        data.put("Register_Name", emp.getName()); //申请人
        data.put("SYS_CreatedBy", emp.getSourceId()); //申请人工号
        data.put("Division_Name", entity.getHeadquartersOrgName()); //部门名称
        // A missing apply date falls back to the current time, and the approval time below is
        // always the current time.
        data.put("SYS_Created", sdf.format(null != entity.getApplyDate() ? entity.getApplyDate() : new Date())); //申请日期
        data.put("Company_LevelOld", entity.getBeforeCompanyGradeName());  //调整前等级
        data.put("Company_LevelOld_Sid", entity.getBeforeCompanyGradeCode());  //调整前等级编码
        data.put("Company_Level", entity.getCompanyGradeName());  //调整后等级
        data.put("Company_Level_Sid", entity.getCompanyGradeCode());  //调整后等级编码
        data.put("AdjustmentReasonClass", entity.getModifyReasonName());  //调整原因
        data.put("AdjustmentReasonClassSid", entity.getModifyReasonCode());  //调整原因编码
        data.put("AdjustmentReason", entity.getMemo());  //调整说明
        data.put("Approvedby", approveEmp.getName()); //审批人
        data.put("ApprovedbySid", approveEmp.getSourceId());  //审批人编码
        data.put("Approvaltime", sdf.format(new Date()));  //审批时间
        // The supplier looked up by the record's supplier id provides its third-party source id as
        // the foreign key.
        data.put("C_PS_MESupplierInfo_FK", supplier.getThirdSourceId());  //第三方供应商oid
        // The empty array is put into data first and filled in place by handleSupArchive, so its
        // entries appear without a second put.
        JSONArray archiveArr = new JSONArray();
        data.put("archivesLists",archiveArr);
        //获取附件项
        handleSupArchive(archiveArr, entity.getFileList(), data.getString("C_PS_MESupplierInfo_SubCOID"), emp);
        return resp;
    }

    /**
     * Does nothing when the list is null or empty. Otherwise all file ids are fetched in one call
     * and mapped by id, and a file is sent only if its id is found, so a failed lookup leaves the
     * array empty.
     */
    private void handleSupArchive(JSONArray archiveArr, List<MatSupplierLevelFileEntity> attachesList,
                                   String pid, EmployeeVO emp) {
        if (CollectionUtils.isNotEmpty(attachesList)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            JSONObject archiveJson = new JSONObject();
            List<Long> sourceIds = attachesList.stream().map(MatSupplierLevelFileEntity::getFileId).collect(Collectors.toList());
            CommonResponse<List<AttachmentVO>> attachResp = attachmentApi.queryAllByIds(sourceIds);
            Map<Long, AttachmentVO> attachMap = new HashMap<Long, AttachmentVO>();
            // A failed response is only logged, not thrown, so the payload is still built, just
            // without attachments.
            if (!attachResp.isSuccess()) {
                logger.error("根据id列表-{}查询对应附件信息失败，{}", JSONObject.toJSONString(sourceIds),
                        JSONObject.toJSONString(attachResp, SerializerFeature.PrettyFormat));
            } else if (CollectionUtils.isNotEmpty(attachResp.getData())) {
                // Collectors.toMap throws IllegalStateException if the response holds two
                // attachments with the same id.
                attachMap.putAll(attachResp.getData().stream().collect(Collectors.toMap(item -> item.getId(), item -> item)));
            }
            AttachmentVO tmpAttach = null;
            for (MatSupplierLevelFileEntity archive : attachesList) {
                JSONObject tmpArchiveJson = new JSONObject();
                logger.info("附件项：{}", JSONObject.toJSONString(archive, SerializerFeature.PrettyFormat));
                tmpAttach = attachMap.get(archive.getFileId());
                if (null != tmpAttach) {
                    // The name is the entry's own name if it is not blank, then the stored
                    // attachment's name, then an empty string.
                    String fileName = StringUtils.isNotBlank(archive.getFileName()) ? archive.getFileName()
                            : (StringUtils.isNotBlank(tmpAttach.getFileName()) ? tmpAttach.getFileName() : "");
                    tmpArchiveJson.put("C_PS_ArchivesOID", ZdsReqUtil.changeLongToGUID(tmpAttach.getId()));
                    tmpArchiveJson.put("Attach_Name", fileName);
                    // The extension keeps its dot and starts at the last dot, but only when the
                    // first dot comes after position 0: "report.v2.pdf" gives ".pdf", while ".env"
                    // or a name with no dot gives "".
                    tmpArchiveJson.put("Attach_Extension",
                            fileName.indexOf(".") > 0 ? fileName.substring(fileName.lastIndexOf(".")) : "");
                    tmpArchiveJson.put("Attach_Type", archive.getFileType());
                    // The value is a preview URL built from the base host and the stored file
                    // path, not encoded file content.
                    tmpArchiveJson.put("AttachBase64",
                            null != tmpAttach ? BASE_HOST + "filepreview/" + tmpAttach.getFilePath() : "");
                    tmpArchiveJson.put("Attach_Uploader", emp.getSourceId());
                    tmpArchiveJson.put("Attach_UploadDateTime",
                            sdf.format(null != archive.getCreateTime() ? archive.getCreateTime() : new Date()));
                    // The entry's own id is sent as its business id, along with a fixed flag of 1
                    // and the header GUID as the parent key.
                    tmpArchiveJson.put("YQL_SID", archive.getId());  //子表id传入业务id
                    tmpArchiveJson.put("Is_Add_Del", 1);
                    tmpArchiveJson.put("Main_FK", pid); //主表
                    archiveArr.add(tmpArchiveJson);
                }
            }
        }
    }
}
