/*
 * Builds a subcontractor status adjustment record into JSON, posts it to an ERP endpoint and
 * reports the outcome as a status code string. pushErp gets the payload from transferToErpParam.
 * That method loads the supplier, the adjusting employee and the current user as approver. It then
 * fills one header object with a nested attachment list from handleSupArchive and a nested list of
 * per-company rows. Any exception thrown while building or sending, including lookup failures
 * raised as BusinessException, is caught in pushErp and turned into the failure code.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zds.archive.utils.ZdsReqUtil;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierStateCompanyEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierStateEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierStateFileEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierStateMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierStateService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.HttpTookit;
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

@Service("supplierStateService")
public class SupplierStateServiceImpl extends BaseServiceImpl<SupplierStateMapper, SupplierStateEntity> implements ISupplierStateService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ISupplierService supplierService;

    /**
     * Prefix for each attachment's preview address. It is joined straight to "filepreview/" with
     * no separator added, so the configured value must supply its own trailing slash.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    @Autowired
    private IEmployeeApi employeeApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Returns "1" only when the reply's success field reads "true", and "3" for any other reply or
     * any exception. It never throws, so callers must check the returned code rather than catch
     * errors.
     */
    @Override
    public String pushErp(SupplierStateEntity entity) {
        logger.info("分包商状态调整id-{}至ERP   start*********", entity.getId());
        // 0：未推送，1：推送成功；3：推送失败
        String pushErpFlag = "0";
        Map<String, String> headers = null;
        try {
            //推送信息
            if ("0".equals(pushErpFlag)) {
                // The payload is built before headers are fetched, so a failed employee or
                // supplier lookup throws before any network call is made.
                JSONArray syncData = transferToErpParam(entity);
                headers = ZdsReqUtil.getErpHeaders();
                // Both timeout arguments are 180000 ms, i.e. three minutes. The body is the
                // single-element array from transferToErpParam.
                String reqResp = HttpTookit.postByJson(ZdsReqUtil.getErpReqSecHost() + "/rest/services/EL001/ELTOESB/v202512_01/AddCompanyStatusLogSub",
                        JSONObject.toJSONString(syncData), headers, 180000, 180000);
                logger.info("分包商状态调整推送ERP：url-{}, 参数：{}，结果：{}", "/rest/services/EL001/ELTOESB/v202512_01/AddCompanyStatusLogSub", JSONObject.toJSONString(syncData, SerializerFeature.PrettyFormat), reqResp);
                // A reply that is not a JSON object makes parsing throw, and the catch block then
                // sets "3".
                JSONObject reqJson = JSONObject.parseObject(reqResp);
                // The value is read with getString, so a boolean true and the text "true" both
                // count as success.
                if ("true".equals(reqJson.getString("success"))) {
                    logger.info("示例客户 分包商状态调整id-{}推送ERP成功!", entity.getId());
                    pushErpFlag = "1";
                } else {
                    logger.error("示例客户 分包商状态调整id-{}推送ERP失败!", entity.getId());
                    pushErpFlag = "3";
                }
            }
        } catch (Exception e) {
            logger.error("分包商状态调整id-{}异常，", entity.getId(), e);
            pushErpFlag = "3";
        }
        logger.info("分包商状态调整id-{}至ERP   end*********", entity.getId());
        return pushErpFlag;
    }

    /**
     * Returns an array holding exactly one object. The object is added to the array before it is
     * filled, and every later put still shows in the result. Throws BusinessException when either
     * employee lookup fails or returns no data.
     */
    private JSONArray transferToErpParam(SupplierStateEntity entity) {
        JSONArray resp = new JSONArray();
        JSONObject data = new JSONObject();
        resp.add(data);
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state and is
        // not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // 组装数据
        // 查询供应商信息
        SupplierEntity supplier = supplierService.selectById(entity.getSupplierId());

        // 查询调整人信息
        CommonResponse<EmployeeVO> empResp = employeeApi.getById(entity.getEmployeeId());
        // Both a failed response and a successful one with null data abort the push. As a result,
        // emp is non-null for the applicant fields and for the attachment uploader.
        if (!empResp.isSuccess()) {
            logger.error("推送分包商状态调整失败，调整人id-{}信息失败，{}", entity.getEmployeeId(), JSONObject.toJSONString(empResp, SerializerFeature.PrettyFormat));
            throw new BusinessException("推送分包商状态调整失败，调整人id-" + entity.getEmployeeId() + "信息失败");
        }
        EmployeeVO emp = empResp.getData();
        if (null == emp) {
            logger.error("推送分包商状态调整失败，调整人id-{}为空", entity.getEmployeeId());
            throw new BusinessException("推送分包商状态调整失败，调整人id-" + entity.getEmployeeId() + "信息为空");
        }

        // 查询审批人信息
        CommonResponse<EmployeeVO> empApproveResp = employeeApi.getById(InvocationInfoProxy.getUserid());
        // The approver comes from the current invocation context's user id, not from the entity.
        if (!empApproveResp.isSuccess()) {
            logger.error("推送分包商状态调整失败，审批人id-{}信息失败，{}", entity.getEmployeeId(), JSONObject.toJSONString(empApproveResp, SerializerFeature.PrettyFormat));
            throw new BusinessException("推送分包商状态调整失败，审批人id-" + entity.getEmployeeId() + "信息失败");
        }
        EmployeeVO approveEmp = empApproveResp.getData();
        if (null == approveEmp) {
            logger.error("推送分包商状态调整失败，审批人id-{}为空", entity.getEmployeeId());
            throw new BusinessException("推送分包商状态调整失败，审批人id-" + entity.getEmployeeId() + "信息为空");
        }

        // The GUID made from the header id is reused as the link key in every attachment row, read
        // back from data, and in every company row.
        data.put("C_PS_CompanyStatusLogOID", ZdsReqUtil.changeLongToGUID(entity.getId()));//单据ID
        data.put("Ma_id", entity.getBillCode());//单据编号
        // A missing apply or update time falls back to the moment of the push, formatted as
        // yyyy-MM-dd HH:mm:ss.
        data.put("SYS_Created", sdf.format(null != entity.getApplyDate() ? entity.getApplyDate() : new Date()));//创建时间
        data.put("SYS_LAST_UPD", sdf.format(null != entity.getUpdateTime() ? entity.getUpdateTime() : new Date()));//最后修改时间
        data.put("Applicant", emp.getName());//申请人
        data.put("ApplicantSid", emp.getSourceId());//申请人Sid
        data.put("Department", entity.getHeadquartersOrgName());//申请人部门
        data.put("CompanyName", entity.getSupplierName());//分包商
        data.put("CompanyLevel", entity.getCompanyGradeName());//分包商等级
        data.put("CompanyStatus", entity.getBeforeCompanyStateName());//调整前状态
        data.put("CompanyStatussid", entity.getBeforeCompanyStateCode());
        data.put("FinishCompanyStatus", entity.getCompanyStateName());
        data.put("FinishCompanyStatussid", entity.getCompanyStateCode());
        // supplier comes from selectById. If no supplier is found, this dereference throws, and
        // pushErp reports "3".
        data.put("C_PS_MESupplierInfo_FK", supplier.getThirdSourceId());//主表与供应商档案关联ID
        data.put("ReasonforAdjustment", entity.getMemo());//调整原因
        data.put("ReasonforAdjustmentClass", entity.getModifyReasonName());//调整原因分类
        data.put("ReasonforAdjustmentClassSid", entity.getModifyReasonCode());//调整原因分类Sid

        // 附件

        JSONArray archiveArr = new JSONArray();
        // The array goes into data before it is filled, and handleSupArchive appends to this same
        // instance. With no files, the key holds an empty array.
        data.put("ArchivesLists", archiveArr);
        // 供应商信息附件
        handleSupArchive(archiveArr, entity.getFileList(), data.getString("C_PS_CompanyStatusLogOID"), emp);

        JSONArray companyArr = new JSONArray();
        // Each company row gets the header GUID and the supplier's third-party id. This ties every
        // row to both the header and the ERP supplier record.
        data.put("SubAList", companyArr);
        // 分包信息
        for (SupplierStateCompanyEntity companyEntity : entity.getCompanyList()) {
            JSONObject companyJson = new JSONObject();
            companyJson.put("C_PS_CompanyStatusLog_SubAOID", ZdsReqUtil.changeLongToGUID(companyEntity.getId()));//子表ID
            companyJson.put("CompanyName", companyEntity.getDetailSupplierName());//分包商
            companyJson.put("CompanyStatus", companyEntity.getBeforeDetailCompanyStateName());
            companyJson.put("CompanyStatussid", companyEntity.getBeforeDetailCompanyStateCode());
            companyJson.put("FinishCompanyStatus", companyEntity.getDetailCompanyStateName());
            companyJson.put("FinishCompanyStatussid", companyEntity.getDetailCompanyStateCode());
            companyJson.put("CompanyStatusLog_FK", ZdsReqUtil.changeLongToGUID(entity.getId()));//主表关联ID
            companyJson.put("SubContractorInfo_FK", supplier.getThirdSourceId());//外表关联ID
            companyArr.add(companyJson);
        }
        return resp;
    }

    /**
     * 供应商信息附件
     *
     * @param archiveArr 结果
     * @param attachesList  附件
     * @param pid 主表id
     * @param emp 上传人信息
     */
    private void handleSupArchive(JSONArray archiveArr, List<SupplierStateFileEntity> attachesList, String pid, EmployeeVO emp) {
        // A null or empty file list adds nothing, which leaves ArchivesLists empty.
        if (CollectionUtils.isNotEmpty(attachesList)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            List<Long> sourceIds = attachesList.stream().map(SupplierStateFileEntity::getFileId).collect(Collectors.toList());
            // All files are fetched in one batch by file id. A failed response is only logged, so
            // attachMap stays empty and every file is skipped below.
            CommonResponse<List<AttachmentVO>> attachResp = attachmentApi.queryAllByIds(sourceIds);
            Map<Long, AttachmentVO> attachMap = new HashMap<>();
            if (!attachResp.isSuccess()) {
                logger.error("根据id列表-{}查询对应附件信息失败，", JSONObject.toJSONString(sourceIds), JSONObject.toJSONString(attachResp, SerializerFeature.PrettyFormat));
            } else {
                if (CollectionUtils.isNotEmpty(attachResp.getData())) {
                    // Keyed by attachment id so each file's fileId can find its record. Two
                    // records with the same id would make toMap throw IllegalStateException.
                    attachMap.putAll(attachResp.getData().stream().collect(Collectors.toMap(item -> item.getId(), item -> item)));
                }
            }

            AttachmentVO tmpAttach = null;
            // 附件
            for (SupplierStateFileEntity archive : attachesList) {
                JSONObject archiveJson = new JSONObject();
                logger.info("附件项：{}", JSONObject.toJSONString(archive, SerializerFeature.PrettyFormat));
                tmpAttach = attachMap.get(archive.getFileId());
                // A file whose id came back with no attachment record is left out of the payload,
                // not sent with empty fields.
                if (null == tmpAttach) {
                    continue;
                }
                // The file name on the state file wins over the one on the attachment record. If
                // both are blank, the name is an empty string.
                String fileName = StringUtils.isNotBlank(archive.getFileName()) ? archive.getFileName() : (StringUtils.isNotBlank(tmpAttach.getFileName()) ? tmpAttach.getFileName() : "");
                archiveJson.put("C_PS_ArchivesOID", ZdsReqUtil.changeLongToGUID(tmpAttach.getId()));//当前附件id转GUID
                archiveJson.put("Attach_Name", fileName);//附件名称
                // The extension keeps the dot and starts at the last dot, but only if a dot occurs
                // after the first character. So "a.tar.gz" gives ".gz", while ".env" and "readme"
                // give an empty string.
                archiveJson.put("Attach_Extension", fileName.indexOf(".") > 0 ? fileName.substring(fileName.lastIndexOf(".")) : "");//附件扩展名称
                archiveJson.put("Attach_Type", archive.getFileType());//档案类型
                // For example, a BASE_HOST ending in a slash and a file path a/b.pdf give that
                // host followed by filepreview/a/b.pdf.
                archiveJson.put("AttachBase64", null != tmpAttach?(BASE_HOST+"filepreview/"+tmpAttach.getFilePath()):"");//附件预览地址
                // Every file is credited to the adjusting employee, whoever created the file.
                archiveJson.put("Attach_Uploader", emp.getSourceId());//上传人sid
                // A file with no creation time is stamped with the push time.
                archiveJson.put("Attach_UploadDateTime", sdf.format(null != archive.getCreateTime() ? archive.getCreateTime() : new Date()));//上传日期
                archiveJson.put("YQL_SID", archive.getId());//yql数据id
                archiveJson.put("Is_Add_Del", 1);//写死1
                archiveJson.put("Main_FK", pid);//主表id
                archiveArr.add(archiveJson);
            }
        }
    }
}
