/*
 * Accepts settlement bills pushed in by a source system and removes them on request, handing both
 * to ISettleService. Either call answers with an error whenever the service returns a non-blank
 * message, and the class offers no read endpoints.
 */
package com.lorlalio.business.supbusiness.assistrmat.controller;

import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.business.supbusiness.assistrmat.bean.SettleEntity;
import com.lorlalio.business.supbusiness.assistrmat.service.ISettleService;
import com.lorlalio.business.supbusiness.assistrmat.service.impl.SettleServiceImpl;
import com.lorlalio.business.supbusiness.assistrmat.vo.SettleVO;
import com.lorlalio.framework.core.response.CommonResponse;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 辅料中心周转材结算单：施工方推送的同步与作废
 */
@RestController("assistrmat/settle")
@RequestMapping("assistrmat/settle")
public class SettleController {

	@Autowired
	private ISettleService service;

	@PostMapping("billSync")
	public CommonResponse<String> billSync(HttpServletRequest request) {
		// The whole servlet request is handed over; a blank or null message from the service means
		// success.
		String msg = service.saveSyncBill(request);
		if (StringUtils.isNotBlank(msg))
			return CommonResponse.error(msg);
		return CommonResponse.success("单据同步成功！");
	}

	@PostMapping("billDel")
	public CommonResponse<String> billDel(@RequestBody SettleVO vo) {
		// Found by the source_id column using the posted sourceId, rather than by primary key.
		SettleEntity entity = (SettleEntity) EntityUtil.selectOneService("source_id", vo.getSourceId(), SettleServiceImpl.class);

		if (entity == null) {
			return CommonResponse.error("操作失败，未查到该单据！");
		}

		// Deletion also requires the stored sourceSystemId to equal the posted one, so a source id
		// shared by two systems cannot remove the other's bill.
		if (!entity.getSourceSystemId().equals(vo.getSourceSystemId()))
			return CommonResponse.error("操作失败，单据来源系统信息不匹配！");

		String msg = service.billDel(entity);
		if (StringUtils.isNotBlank(msg))
			return CommonResponse.error(msg);
		return CommonResponse.success("操作成功！", "操作成功！");
	}
}
