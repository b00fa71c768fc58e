/*
 * Fetches reference lists from an external ERP service over HTTP and wraps each list in a
 * page-shaped JSON object. Each public method builds a URL from the configured host, a fixed path
 * and optional query parameters. It posts a fixed JSON body asking for page 1 with page size -1,
 * with signed headers built from the configured app id, the secret and the current time. The
 * reply's "status" must equal "ok", and its "data" array becomes the records, with total set to
 * the array length. Exceptions are logged and turned into error responses, and the methods share
 * only the injected configuration and path constants, so they can be called in any order.
 */
package com.lorlalio.business.zdssupplier.erp.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zds.archive.utils.ZdsReqUtil;
import com.lorlalio.business.zdssupplier.erp.service.IErpInterfaceInvokeService;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.HttpTookit;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("erpInterfaceInvokeService")
public class ErpInterfaceInvokeServiceImpl implements IErpInterfaceInvokeService {

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Value("${erp.appId}")
	private String appId;
	@Value("${erp.secret}")
	private String secret;
	/**
	 * Each path constant is appended directly after this value with no separator added, so a host
	 * ending in a slash yields a doubled slash in the URL.
	 */
	@Value("${erp.reqHost}")
	private String reqHost;
	/**
	 * Each path constant here is used by exactly one method of this class.
	 */
	private final String COMPANY_LEVEL = "/cefoc/yql/LoadCompanyLevel";
	private final String MODIFY_REASON_TYPE = "/cefoc/yql/LoadCompanyLevelReson";
	private final String SECTOR = "/cefoc/yql/LoadIndustry";
	private final String MAJOR = "/cefoc/yql/LoadPIGoodsType";

	private final String COMPANY_STATE = "/cefoc/yql/LoadCompanyStatus";

	private final String STATE_MODIFY_REASON_TYPE = "/cefoc/yql/LoadCompanyStatusReson";

	/**
	 * The type value travels only in the query string, never in the JSON body; for a host H and
	 * type 2 the URL is H + "/cefoc/yql/LoadCompanyLevel?type=2".
	 */
	@Override
	public CommonResponse<JSONObject> erpCompanyLevel(Integer type) {
		JSONObject resp = new JSONObject();

		StringBuilder reqUrl = new StringBuilder();
		Map<String, Object> params = new HashMap<>();
		// Every method sends this same body, and the response object below mirrors it by reporting
		// current 1 and size -1.
		params.put("PageSize", -1);
		params.put("PageNum", 1);
		reqUrl.append(reqHost);
		reqUrl.append(COMPANY_LEVEL);
		// The timestamp is taken once so that the ticket header and the sign are computed from the
		// same second.
		String nowStr = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
		// The value is appended as given; StringBuilder renders a null type as the text "null".
		reqUrl.append("?type=").append(type);
		try {
			Map<String, String> headers = new HashMap<>();
			// The appid header carries the digest of the app id, not the raw value.
			headers.put("appid", ZdsReqUtil.toMD5(appId));
			headers.put("ticket", nowStr);
			// The sign concatenates, in this order, the raw secret, the digest of the app id and
			// the digest of the ticket, then digests the whole string; changing the order or the
			// ticket format changes the sign.
			headers.put("sign", ZdsReqUtil.toMD5(secret + ZdsReqUtil.toMD5(appId) + ZdsReqUtil.toMD5(nowStr)));
			logger.info("获取ERP供应商等级接口：{}", reqUrl);
			// The two 10000 arguments are the timeouts passed to HttpTookit for this call.
			String backResp = HttpTookit.postByJson(reqUrl.toString(), JSONObject.toJSONString(params), headers, 10000, 10000);
			logger.info("获取ERP供应商等级数据：{}", backResp);
			logger.info("获取ERP供应商等级数据url：{},params:{},headers{}", reqUrl, JSONObject.toJSONString(params), JSONObject.toJSONString(headers));
			// A null body parses to null, and a missing data array gives null. Either case ends in
			// the catch below, which returns an error response.
			JSONObject result = JSONObject.parseObject(backResp);
			// Comparing from the literal side means a missing status counts as failure rather than
			// throwing; the match is case-sensitive, so "OK" also fails.
			if (!"ok".equals(result.getString("status"))) {
				return CommonResponse.error("获取ERP供应商等级失败");
			}
			JSONArray data = result.getJSONArray("data");
			// With three items in data the result is total 3, current 1, size -1 and records
			// holding those three items.
			resp.put("total", data.size());
			resp.put("current", 1);
			resp.put("size", -1);
			resp.put("records", data);
			return CommonResponse.success(resp);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("获取ERP供应商等级数据失败:" + e.getMessage());
			return CommonResponse.error("获取ERP供应商等级失败");
		}
	}

	/**
	 * Both arguments go into the query string, sid first; a sid of A1 and type 0 give
	 * "?CompanyLevelSid=A1&type=0".
	 */
	@Override
	public CommonResponse<JSONObject> erpModifyReasonType(Integer type, String CompanyLevelSid) {
		JSONObject resp = new JSONObject();

		StringBuilder reqUrl = new StringBuilder();
		Map<String, Object> params = new HashMap<>();
		params.put("PageSize", -1);
		params.put("PageNum", 1);
		reqUrl.append(reqHost);
		reqUrl.append(MODIFY_REASON_TYPE);
		String nowStr = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
		reqUrl.append("?CompanyLevelSid=").append(CompanyLevelSid);
		reqUrl.append("&type=").append(type);
		try {
			Map<String, String> headers = new HashMap<>();
			headers.put("appid", ZdsReqUtil.toMD5(appId));
			headers.put("ticket", nowStr);
			// Same signing scheme as erpCompanyLevel, recomputed per call from this call's
			// timestamp.
			headers.put("sign", ZdsReqUtil.toMD5(secret + ZdsReqUtil.toMD5(appId) + ZdsReqUtil.toMD5(nowStr)));
			logger.info("获取ERP调整原因分类接口：{}", reqUrl);
			String backResp = HttpTookit.postByJson(reqUrl.toString(), JSONObject.toJSONString(params), headers, 10000, 10000);
			logger.info("获取ERP调整原因分类数据：{}", backResp);
			logger.info("获取ERP调整原因分类数据url：{},params:{},headers{}", reqUrl, JSONObject.toJSONString(params), JSONObject.toJSONString(headers));
			JSONObject result = JSONObject.parseObject(backResp);
			// A missing or non-ok status returns an error here; a null body or missing data array
			// instead reaches the catch.
			if (!"ok".equals(result.getString("status"))) {
				return CommonResponse.error("获取ERP调整原因分类失败");
			}
			JSONArray data = result.getJSONArray("data");
			resp.put("total", data.size());
			resp.put("current", 1);
			resp.put("size", -1);
			resp.put("records", data);
			return CommonResponse.success(resp);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("获取ERP调整原因分类数据失败:" + e.getMessage());
			return CommonResponse.error("获取ERP调整原因分类失败");
		}
	}

	/**
	 * Same flow as erpCompanyLevel, against the company status path, with type as the only query
	 * parameter.
	 */
	@Override
	public CommonResponse<JSONObject> erpCompanyState(Integer type) {
		JSONObject resp = new JSONObject();

		StringBuilder reqUrl = new StringBuilder();
		Map<String, Object> params = new HashMap<>();
		params.put("PageSize", -1);
		params.put("PageNum", 1);
		reqUrl.append(reqHost);
		reqUrl.append(COMPANY_STATE);
		String nowStr = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
		reqUrl.append("?type=").append(type);
		try {
			Map<String, String> headers = new HashMap<>();
			headers.put("appid", ZdsReqUtil.toMD5(appId));
			headers.put("ticket", nowStr);
			headers.put("sign", ZdsReqUtil.toMD5(secret + ZdsReqUtil.toMD5(appId) + ZdsReqUtil.toMD5(nowStr)));
			logger.info("获取ERP供应商状态接口：{}", reqUrl);
			String backResp = HttpTookit.postByJson(reqUrl.toString(), JSONObject.toJSONString(params), headers, 10000, 10000);
			logger.info("获取ERP供应商状态数据：{}", backResp);
			logger.info("获取ERP供应商状态数据url：{},params:{},headers{}", reqUrl, JSONObject.toJSONString(params), JSONObject.toJSONString(headers));
			JSONObject result = JSONObject.parseObject(backResp);
			// Only the exact string "ok" passes; any other status returns the status-specific
			// error.
			if (!"ok".equals(result.getString("status"))) {
				return CommonResponse.error("获取ERP供应商状态失败");
			}
			JSONArray data = result.getJSONArray("data");
			resp.put("total", data.size());
			resp.put("current", 1);
			resp.put("size", -1);
			resp.put("records", data);
			return CommonResponse.success(resp);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("获取ERP供应商状态数据失败:" + e.getMessage());
			return CommonResponse.error("获取ERP供应商状态失败");
		}
	}

	/**
	 * Mirrors erpModifyReasonType, but sends CompanyStateSid instead of CompanyLevelSid, ahead of
	 * type.
	 */
	@Override
	public CommonResponse<JSONObject> erpStateModifyReasonType(Integer type, String CompanyStateSid) {
		JSONObject resp = new JSONObject();

		StringBuilder reqUrl = new StringBuilder();
		Map<String, Object> params = new HashMap<>();
		params.put("PageSize", -1);
		params.put("PageNum", 1);
		reqUrl.append(reqHost);
		reqUrl.append(STATE_MODIFY_REASON_TYPE);
		String nowStr = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
		// A null sid is appended as the text "null" rather than being left out.
		reqUrl.append("?CompanyStateSid=").append(CompanyStateSid);
		reqUrl.append("&type=").append(type);
		try {
			Map<String, String> headers = new HashMap<>();
			headers.put("appid", ZdsReqUtil.toMD5(appId));
			headers.put("ticket", nowStr);
			headers.put("sign", ZdsReqUtil.toMD5(secret + ZdsReqUtil.toMD5(appId) + ZdsReqUtil.toMD5(nowStr)));
			logger.info("获取ERP状态调整原因分类接口：{}", reqUrl);
			String backResp = HttpTookit.postByJson(reqUrl.toString(), JSONObject.toJSONString(params), headers, 10000, 10000);
			logger.info("获取ERP状态调整原因分类数据：{}", backResp);
			logger.info("获取ERP状态调整原因分类数据url：{},params:{},headers{}", reqUrl, JSONObject.toJSONString(params), JSONObject.toJSONString(headers));
			JSONObject result = JSONObject.parseObject(backResp);
			if (!"ok".equals(result.getString("status"))) {
				return CommonResponse.error("获取ERP状态调整原因分类失败");
			}
			JSONArray data = result.getJSONArray("data");
			resp.put("total", data.size());
			resp.put("current", 1);
			resp.put("size", -1);
			resp.put("records", data);
			return CommonResponse.success(resp);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("获取ERP状态调整原因分类数据失败:" + e.getMessage());
			return CommonResponse.error("获取ERP状态调整原因分类失败");
		}
	}

	/**
	 * Takes no type value; the two sids are the only query parameters.
	 */
	@Override
	public CommonResponse<JSONObject> erpSupplierMajor(String companyTypeSid, String mainCompanyTypeSid) {
		JSONObject resp = new JSONObject();

		StringBuilder reqUrl = new StringBuilder();
		Map<String, Object> params = new HashMap<>();
		params.put("PageSize", -1);
		params.put("PageNum", 1);
		reqUrl.append(reqHost);
		reqUrl.append(MAJOR);
		String nowStr = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
		// The query key is CompanyType_Sid, with an underscore, even though the second key has
		// none; the keys must match exactly what the endpoint reads.
		reqUrl.append("?CompanyType_Sid=").append(companyTypeSid);
		reqUrl.append("&MainCompanyTypeSid=").append(mainCompanyTypeSid);
		try {
			Map<String, String> headers = new HashMap<>();
			headers.put("appid", ZdsReqUtil.toMD5(appId));
			headers.put("ticket", nowStr);
			headers.put("sign", ZdsReqUtil.toMD5(secret + ZdsReqUtil.toMD5(appId) + ZdsReqUtil.toMD5(nowStr)));
			logger.info("获取ERP专业信息接口：{}", reqUrl);
			String backResp = HttpTookit.postByJson(reqUrl.toString(), JSONObject.toJSONString(params), headers, 10000, 10000);
			logger.info("获取ERP专业信息数据：{}", backResp);
			logger.info("获取ERP专业信息数据url：{},params:{},headers{}", reqUrl, JSONObject.toJSONString(params), JSONObject.toJSONString(headers));
			JSONObject result = JSONObject.parseObject(backResp);
			if (!"ok".equals(result.getString("status"))) {
				return CommonResponse.error("获取ERP专业信息失败");
			}
			// Records hold the data array exactly as returned, so its item fields are passed
			// through unchanged.
			JSONArray data = result.getJSONArray("data");
			resp.put("total", data.size());
			resp.put("current", 1);
			resp.put("size", -1);
			resp.put("records", data);
			return CommonResponse.success(resp);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("获取ERP专业信息数据失败:" + e.getMessage());
			return CommonResponse.error("获取ERP专业信息失败");
		}
	}

	/**
	 * Takes no arguments and adds no query string, so the URL is just the host plus the industry
	 * path.
	 */
	@Override
	public CommonResponse<JSONObject> erpSupplierSector() {
		JSONObject resp = new JSONObject();

		StringBuilder reqUrl = new StringBuilder();
		Map<String, Object> params = new HashMap<>();
		params.put("PageSize", -1);
		params.put("PageNum", 1);
		reqUrl.append(reqHost);
		reqUrl.append(SECTOR);
		// The timestamp is still needed here because the headers are signed even when the URL has
		// no parameters.
		String nowStr = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
		try {
			Map<String, String> headers = new HashMap<>();
			headers.put("appid", ZdsReqUtil.toMD5(appId));
			headers.put("ticket", nowStr);
			headers.put("sign", ZdsReqUtil.toMD5(secret + ZdsReqUtil.toMD5(appId) + ZdsReqUtil.toMD5(nowStr)));
			logger.info("获取ERP行业信息接口：{}", reqUrl);
			String backResp = HttpTookit.postByJson(reqUrl.toString(), JSONObject.toJSONString(params), headers, 10000, 10000);
			logger.info("获取ERP行业信息数据：{}", backResp);
			logger.info("获取ERP行业信息数据url：{},params:{},headers{}", reqUrl, JSONObject.toJSONString(params), JSONObject.toJSONString(headers));
			JSONObject result = JSONObject.parseObject(backResp);
			if (!"ok".equals(result.getString("status"))) {
				return CommonResponse.error("获取ERP行业信息失败");
			}
			JSONArray data = result.getJSONArray("data");
			// An empty data array still succeeds, with total 0 and empty records.
			resp.put("total", data.size());
			resp.put("current", 1);
			resp.put("size", -1);
			resp.put("records", data);
			return CommonResponse.success(resp);
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("获取ERP行业信息数据失败:" + e.getMessage());
			return CommonResponse.error("获取ERP行业信息失败");
		}
	}

}
