/*
 * Builds a subcontractor inquiry-use application as ERP JSON and posts it to ERP, and returns a
 * status flag to the caller. pushErp first runs setLevelState when a grade or state code still
 * holds the same text as its name. setLevelState replaces those codes with ERP ids and saves the
 * entity. transferToErpParam then gathers the supplier, the employee, an optional project and the
 * attachment rows into a one-element array. Any failure along that path, including a
 * BusinessException thrown while building the payload, is caught in pushErp and reported as "3".
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zds.archive.utils.ZdsReqUtil;
import com.lorlalio.business.zdssupplier.erp.service.IErpInterfaceInvokeService;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierInquiryEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierInquiryFileEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierInquiryMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierInquiryService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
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

/**
 * Spring bean named "supplierInquiryService"; persistence of SupplierInquiryEntity comes from
 * BaseServiceImpl through SupplierInquiryMapper.
 */
@Service("supplierInquiryService")
public class SupplierInquiryServiceImpl extends BaseServiceImpl<SupplierInquiryMapper, SupplierInquiryEntity> implements ISupplierInquiryService {

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private ISupplierService supplierService;

	@Autowired
	private IErpInterfaceInvokeService interfaceInvokeService;

	@Autowired
	private IProjectPoolApi projectPoolApi;

	/**
	 * Host prefix from configuration; handleSupArchive puts it in front of "filepreview/" and the
	 * stored file path to form each attachment link.
	 */
	@Value("${common.env.base-host}")
	private String BASE_HOST;

	@Autowired
	private IEmployeeApi employeeApi;

	@Autowired
	private IAttachmentApi attachmentApi;


	/**
	 * Returns "1" when ERP answers with success "true" and "3" for any other answer or any
	 * exception, so callers only need to check for "3".
	 */
	@Override
	public String pushErp(SupplierInquiryEntity entity) {
		logger.info("分包商状态调整id-{}至ERP   start*********", entity.getId());
		// The lookup runs when either pair has a code equal to its name, for example grade code
		// "A" with grade name "A"; when both pairs differ, the codes are sent as they are.
		if ((null != entity.getCompanyStateCode() && null != entity.getCompanyStateName() && entity.getCompanyStateCode().equals(entity.getCompanyStateName())
				|| ((null != entity.getCompanyGradeCode() && null != entity.getCompanyGradeName() && entity.getCompanyGradeCode().equals(entity.getCompanyGradeName()))))) {
			this.setLevelState(entity);
		}
        // 接口发送结果 1：成功   3：失败
        String pushErpFlag = "0";
		Map<String, String> headers = null;
        try {
            // The flag is "0" at this point, so the request is always attempted once.
            if ("0".equals(pushErpFlag)) {
				JSONArray syncData = transferToErpParam(entity);
				headers = ZdsReqUtil.getErpHeaders();
				String reqPath = "/rest/services/EL001/ELTOESB/v202512_01/AddHeadquartersTraining";
				// The payload is the JSON array from transferToErpParam; both timeouts are 180000
				// ms, three minutes, so a slow ERP can block the calling thread that long.
				String reqResp = HttpTookit.postByJson(ZdsReqUtil.getErpReqSecHost() + reqPath, JSONObject.toJSONString(syncData), headers, 180000, 180000);
				logger.info("分包商询价使用申请推送ERP：url-{}, 参数：{}，结果：{}", reqPath, JSONObject.toJSONString(syncData, SerializerFeature.PrettyFormat), reqResp);
				//分析响应结果
				JSONObject reqJson = JSONObject.parseObject(reqResp);
				// The success field is compared as a string, so a missing field counts as failure;
				// an empty or non-JSON reply leads to the catch block instead.
				if ("true".equals(reqJson.getString("success"))) {
					logger.info("示例单位 分包商询价使用申请id-{}推送ERP成功!", entity.getId());
					pushErpFlag = "1";
				} else {
					logger.error("示例单位 分包商询价使用申请id-{}推送ERP失败!", entity.getId());
					pushErpFlag = "3";
				}
			}
		}
        catch (Exception e) {
            logger.error("分包商询价使用申请id-{}异常，", entity.getId(), e);
            pushErpFlag = "3";
        }
		logger.info("分包商询价使用申请id-{}至ERP   end*********", entity.getId());
		return pushErpFlag;
	}

	/**
	 * Looks up ERP ids by matching each record's Title against the entity's grade name and state
	 * name, and writes the matched ids into the code fields. A name with no matching Title keeps
	 * its current code. The entity is saved afterwards in every case, so pushErp persists the
	 * resolved codes before it sends them.
	 */
	@Override
	public void setLevelState(SupplierInquiryEntity entity) {
		//调用接口查询企业等级、企业状态编码
		CommonResponse<JSONObject> gradeCommonResponse = interfaceInvokeService.erpCompanyLevel(1);
		if (gradeCommonResponse.isSuccess()) {
			JSONObject responseData = gradeCommonResponse.getData();
			JSONArray records = responseData != null ? responseData.getJSONArray("records") : null;
			if (records != null && !records.isEmpty()) {
				// If more than one record has the same Title, the last one in the array sets the
				// code.
				records.forEach(e -> {
					JSONObject recordObj = (JSONObject)e;
					if (recordObj != null) {
						String title = recordObj.getString("Title");
						if (title.equals(entity.getCompanyGradeName())) {
							entity.setCompanyGradeCode(recordObj.getString("C_SD_CompanyLevelOID"));
						}
					}
				});
			}
		}
		// The state lookup runs even when the grade lookup failed; each response is checked on its
		// own.
		CommonResponse<JSONObject> stateCommonResponse = interfaceInvokeService.erpCompanyState(1);
		if (stateCommonResponse.isSuccess()) {
			JSONObject responseData = stateCommonResponse.getData();
			JSONArray records = responseData != null ? responseData.getJSONArray("records") : null;
			if (records != null && !records.isEmpty()) {
				records.forEach(e -> {
					JSONObject recordObj = (JSONObject) e;
					if (recordObj != null) {
						String title = recordObj.getString("Title");
						if (title.equals(entity.getCompanyStateName())) {
							entity.setCompanyStateCode(recordObj.getString("C_PS_CompanyStatusOID"));
						}
					}
				});
			}
		}
		super.saveOrUpdate(entity);
	}

	/**
	 * Returns a one-element array holding the ERP record. It throws BusinessException when the
	 * employee or a given project cannot be loaded; pushErp turns that into "3".
	 */
	private JSONArray transferToErpParam(SupplierInquiryEntity entity) {
		JSONArray resp = new JSONArray();
		JSONObject data = new JSONObject();
		resp.add(data);
		// A new SimpleDateFormat per call, since that class keeps mutable state and is not
		// thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SupplierEntity supplier = supplierService.selectById(entity.getSupplierId());
		CommonResponse<EmployeeVO> empResp = employeeApi.getById(entity.getEmployeeId());
		if (!empResp.isSuccess()) {
			logger.error("推送分包商询价使用申请失败，调整人id-{}信息失败，{}", entity.getEmployeeId(), JSONObject.toJSONString(empResp, SerializerFeature.PrettyFormat));
			throw new BusinessException("推送分包商询价使用申请失败，调整人id-" + entity.getEmployeeId() + "信息失败");
		}
		EmployeeVO emp = empResp.getData();
		if (null == emp) {
			logger.error("推送分包商询价使用申请失败，调整人id-{}为空", entity.getEmployeeId());
			throw new BusinessException("推送分包商询价使用申请失败，调整人id-" + entity.getEmployeeId() + "信息为空");
		}
		// The project is optional: with no projectId, ProjectSid is left out and no project call
		// is made.
		if (null != entity.getProjectId()) {
			CommonResponse<ProjectPoolSetVO> prjResp = projectPoolApi.getById(entity.getProjectId());
			if (!prjResp.isSuccess()) {
				logger.error("根据项目ID-{}查询项目信息失败", entity.getProjectId(), JSONObject.toJSONString(prjResp, SerializerFeature.PrettyFormat));
				throw new BusinessException("分包商询价使用申请同步ERP失败，查询项目信息失败！");
			}
			if (null == prjResp.getData()) {
				logger.error("根据项目ID-{}查询项目信息为空", entity.getProjectId(), JSONObject.toJSONString(prjResp, SerializerFeature.PrettyFormat));
				throw new BusinessException("分包商询价使用申请同步ERP失败，查询项目信息为空！");
			}
			data.put("ProjectSid", prjResp.getData().getSourceId());
		}
		// The entity id is turned into a GUID and also used as Main_FK on every attachment row,
		// which ties the attachments to this record.
		data.put("C_PS_HeadquartersTrainingOID", ZdsReqUtil.changeLongToGUID(entity.getId()));
		data.put("Ma_id", entity.getBillCode());
		// A missing apply date or update time falls back to the current time rather than being
		// sent empty.
		data.put("SYS_Created", sdf.format(null != entity.getApplyDate() ? entity.getApplyDate() : new Date()));
		data.put("SYS_LAST_UPD", sdf.format(null != entity.getUpdateTime() ? entity.getUpdateTime() : new Date()));
		data.put("Register_Name", emp.getName());
		data.put("SYS_CreatedBy", emp.getSourceId());
		data.put("SubContractorName", entity.getSupplierName());
		data.put("ProjectShortName", entity.getProjectName());
		data.put("PackageName", entity.getApplyUseLot());
		data.put("Company_ContactSid", entity.getLinkerSid());
		data.put("Company_Contact", entity.getLinkerName());
		data.put("CompanyStatus", entity.getCompanyStateName());
		data.put("CompanyStatusSid", entity.getCompanyStateCode());
		data.put("C_PS_SubContractorInfo_FK", supplier.getThirdSourceId());
		data.put("Division_Name", entity.getHeadquartersOrgName());
		data.put("ApprDate", sdf.format(new Date()));
		if (null != entity.getApplyUseType()) {
			// Only codes 0 to 3 set ApplyReasonType; any other value leaves the key out, while
			// userCount and ReasonforAdjustmentClassSid below still carry the raw code.
			switch (entity.getApplyUseType()) {
				case 0:
					data.put("ApplyReasonType", "限用");
					break;
				case 1:
					data.put("ApplyReasonType", "资质不满足");
					break;
				case 2:
					data.put("ApplyReasonType", "限用/资质不满足");
					break;
				case 3:
					data.put("ApplyReasonType", "其他");
					break;
			}
		}
		data.put("userCount", entity.getApplyUseType());
		data.put("Memo", entity.getMemo());
		data.put("ReasonforAdjustmentClassSid", entity.getApplyUseType());
		//附件信息
		JSONArray archiveArr = new JSONArray();
		// The array is attached before it is filled; because data holds the same reference, the
		// rows added by handleSupArchive appear in the payload.
		data.put("ArchivesLists", archiveArr);
		this.handleSupArchive(archiveArr, entity.getFileList(), data.getString("C_PS_HeadquartersTrainingOID"), emp);
		return resp;
	}

	/**
	 * Adds one JSON row per file entity to archiveArr. The attachment metadata for all file ids is
	 * fetched in a single call. If that call fails or returns nothing, the map stays empty and no
	 * rows are added. A file whose id is not in the response is skipped without notice.
	 */
	private void handleSupArchive(JSONArray archiveArr, List<SupplierInquiryFileEntity> attachesList, String pid, EmployeeVO emp) {
		if (CollectionUtils.isNotEmpty(attachesList)) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			List<Long> sourceIds = attachesList.stream().map(SupplierInquiryFileEntity::getFileId).collect(Collectors.toList());
			CommonResponse<List<AttachmentVO>> attachResp = attachmentApi.queryAllByIds(sourceIds);
			Map<Long, AttachmentVO> attachMap = new HashMap<Long, AttachmentVO>();
			if (!attachResp.isSuccess()) {
				logger.error("根据id列表-{}查询对应附件信息失败，", JSONObject.toJSONString(sourceIds), JSONObject.toJSONString(attachResp, SerializerFeature.PrettyFormat));
			} else if (CollectionUtils.isNotEmpty(attachResp.getData())) {
				// Collectors.toMap throws IllegalStateException if the response holds two
				// attachments with the same id.
				attachMap.putAll(attachResp.getData().stream().collect(Collectors.toMap(item -> item.getId(), item -> item)));
			}
			AttachmentVO tmpAttach = null;
			for (SupplierInquiryFileEntity archive : attachesList) {
				JSONObject archiveJson = new JSONObject();
				logger.info("附件项：{}", JSONObject.toJSONString(archive, SerializerFeature.PrettyFormat));
				tmpAttach = attachMap.get(archive.getFileId());
				if (null != tmpAttach) {
					// The name stored on the inquiry file wins; the attachment's own name is the
					// fallback, and a blank value in both leaves "".
					String fileName = StringUtils.isNotBlank(archive.getFileName()) ? archive.getFileName() : (StringUtils.isNotBlank(tmpAttach.getFileName()) ? tmpAttach.getFileName() : "");
					archiveJson.put("C_PS_ArchivesOID", ZdsReqUtil.changeLongToGUID(tmpAttach.getId()));//档案Oid 唯一标识
					archiveJson.put("Attach_Name", fileName);// 附件名称
					// The extension runs from the last dot, so "plan.v2.pdf" gives ".pdf"; a name
					// with no dot, or one whose only dot is at index 0 such as ".env", gives "".
					archiveJson.put("Attach_Extension", fileName.indexOf(".") > 0 ? fileName.substring(fileName.lastIndexOf(".")) : "");//附件扩展名
					archiveJson.put("Attach_Type", archive.getFileType());// 附件类型
					// Despite the key name, the value is a preview URL built from BASE_HOST, not
					// Base64 content; tmpAttach is already known to be non-null here.
					archiveJson.put("AttachBase64", null != tmpAttach ? BASE_HOST + "filepreview/" + tmpAttach.getFilePath() : "");//附件地址 微服务访问地址
					archiveJson.put("Attach_Uploader", emp.getSourceId());//上传人sid
					archiveJson.put("Attach_UploadDateTime", sdf.format(null != archive.getCreateTime() ? archive.getCreateTime() : new Date()));//上传日期
					archiveJson.put("YQL_SID", archive.getId());
					archiveJson.put("Is_Add_Del", 1);
					archiveJson.put("Main_FK", pid);// 业务主键
					archiveArr.add(archiveJson);
				}
			}
		}
	}
}
