/*
 * Declares the service contract for subcontract settlement bills on top of the shared base
 * service: pushing a bill into the approval flow, syncing and updating its approval state, paged
 * counting and listing, changing the handling employee, and pushing the bill to ERP.
 */
package com.lorlalio.business.zdsmaterial.sub.settle.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.sub.settle.bean.SubSettleEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface ISubSettleService extends IBaseService<SubSettleEntity> {
	/*流程推送*/
	String pushSubSettleBill(SubSettleEntity subSettleEntity);
	/*流程状态同步*/
	CommonResponse<String> subSettleCommitSyncBill(HttpServletRequest request);
	/*修改流程状态*/
	String updateApproveStatus(Long prequalId, Integer approveState, String rejectremark);
	/*分页查询-行总数*/
	int pageCount(Map<String, Object> paramsMap);
	/*分页查询-列表*/
	List<JSONObject> pageList(Map<String, Object> paramsMap);
	/*变更经办人*/
	String changeAdminEmp(JSONObject jsonObject);
	/*推送单据到ERP*/
	String pushErp(SubSettleEntity submitchangeEntity);
}
