/*
 * Exposes one endpoint that forwards a paged bank-account search to a remote system through
 * ISystemDataPushService. The paging, search arguments and current tenant are packed into one JSON
 * string under the key "transData". On success it returns the remote reply parsed as a
 * CommonResponse; on failure it returns the remote message.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierBankVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @ClassName: SupplierBankController
 */
@Controller
@RequestMapping("supplierBank")
public class SupplierBankController implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Path of the remote endpoint; it is sent together with the configured systemId on each call.
	 */
	private final String QUERY_SUPP_USER_BILL_SERVER_URL= "/ejc-zdssupplier-web/openapi/supplierBank/refSupplierBankBill";

	@Autowired
	private ISystemDataPushService systemDataPushService;

	@Value("${systemId}")
	private String systemId;

	/**
	 * 同步供应商开户银行信息
	 *
	 * @param pageNumber
	 * @param pageSize
	 * @param condition
	 * @param searchObject
	 * @param searchText
	 * @return
	 */
	@RequestMapping(value = "/refSupplierBankData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<SupplierBankVO>> refSupplierBankData(@RequestParam Integer pageNumber,
																	 @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		JSONObject json = new JSONObject();
		json.put("pageNumber", pageNumber);
		json.put("pageSize", pageSize);
		// Requires a tenant in the invocation context, since toString is called on it.
		json.put("tenantId", InvocationInfoProxy.getTenantid().toString());
		json.put("condition", condition);
		json.put("searchObject", searchObject);
		json.put("searchText", searchText);
		Map<String, String> paramMap = new HashMap<>();
		paramMap.put("transData", JSONObject.toJSONString(json));
		// condition 须为合法的 JSON，否则此处抛出异常
		JSONObject.parseObject(condition);
		CommonResponse<String> writeBackResp = systemDataPushService.
				exchangeDataAndFilesWithThirdSystem(QUERY_SUPP_USER_BILL_SERVER_URL, paramMap, systemId, null);
		// The reply's data string is parsed with the raw CommonResponse class, so this call does
		// not turn the page entries into SupplierBankVO objects.
		if (writeBackResp.isSuccess()) {
			CommonResponse<IPage<SupplierBankVO>> billPushResp =
					JSONObject.parseObject(writeBackResp.getData(), CommonResponse.class);
			return billPushResp;
		} else {
			// On a failed exchange, only the remote message is passed back to the caller.
			return CommonResponse.error(writeBackResp.getMsg());
		}
	}
}
