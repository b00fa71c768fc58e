/*
 * Fetches enterprise records from the Tianyancha open API and merges them into one
 * BaseCompanyInfoVO per company name. getCompanyInfo parses the requested info types and submits
 * one FutureTask per type to the injected executor. It then waits for each task in request order
 * and copies each task's lists and success flags onto the base-info object. Base info and
 * certifications have their own fetchers, while four risk-record types share one fetcher that
 * picks its parser by endpoint URL. Every list parser goes through handlePageDataCommon, and each
 * task fills only the VO it created.
 */
package com.lorlalio.business.zdssupplier.utils.enterprise.processor.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.tyc.TYCAdministrativePenaltyVO;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.tyc.TYCBreakLawSeriousVO;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.tyc.TYCCertificateVO;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.tyc.TYCDishonestPersonVO;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.tyc.TYCRestrictiveOrderVO;
import com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.BaseCompanyInfoVO;
import com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.tyc.TYCEnterpriseInfoVO;
import com.lorlalio.business.zdssupplier.utils.enterprise.processor.ICompanyCheckProcessor;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.util.HttpTookit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.function.BiConsumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Component;

/**
 * @Description 天眼查数据查询Processor
 */
@Component
public class TYCProcessor implements ICompanyCheckProcessor {
	private static Logger logger = LoggerFactory.getLogger(TYCProcessor.class);

	/**
	 * Pool that runs the per-type fetch tasks built in getCompanyInfo, so the remote calls for
	 * different info types can overlap.
	 */
	@Resource(name = "customExecutor")
	private ThreadPoolTaskExecutor customExecutor;

	/* 企业基本信息接口 默认 */
	private static final String DEFAULT_BASE_INFO_URL = "http://open.api.tianyancha.com/services/open/ic/baseinfo/normal";

	/** 企业资质 */
	private static final String DEFAULT_CERTIFICATE_URL = "http://open.api.tianyancha.com/services/open/bq/qualification/2.0";

	/** 失信人 */
	private static final String DEFAULT_DISHONEST_PERSON_URL = "http://open.api.tianyancha.com/services/open/jr/dishonest/2.0";

	/** 限制令 */
	private static final String DEFAULT_RESTRICTIVE_ORDER_URL = "http://open.api.tianyancha.com/services/open/jr/consumptionRestriction/2.0";

	/** 行政处罚 */
	private static final String DEFAULT_ADMINISTRATIVE_PENALTY_URL = "http://open.api.tianyancha.com/services/open/mr/punishmentInfo/3.0";

	/** 严重违法 */
	private static final String DEFAULT_BREAK_LAW_SERIOUS_URL = "http://open.api.tianyancha.com/services/open/mr/illegalinfo/2.0";

	/** 税收违法 */
	private static final String DEFAULT_TAX_VIOLATION_URL = "";



	/**
	 * Page size sent with each certification request, and also the divisor in that loop's
	 * end-of-data test.
	 */
	private static final Integer DEFAULT_REQ_PAGE_SIZE = 20;

	/**
	 * When the property is missing, this becomes an empty string, which the blank-token checks
	 * below reject.
	 */
	@Value("${enterpriseCheck.tycToken:}")
	private String tycToken;

	/**
	 * The base-info and certification endpoints can be overridden by properties; the four
	 * risk-record endpoints come only from the constants above.
	 */
	@Value("${enterpriseCheck.baseInfoReqUrl:http://open.api.tianyancha.com/services/open/ic/baseinfo/normal}")
	private String baseInfoReqUrl;

	@Value("${enterpriseCheck.certiReqUrl:http://open.api.tianyancha.com/services/open/bq/qualification/2.0}")
	private String certiReqUrl;

	/**
	 * Runs a single administrative-penalty query outside Spring, so it cannot use the injected
	 * token or URLs and builds its own Authorization header from a local string.
	 */
	public static void main(String[] args) {
		String token = "YOUR_TYC_TOKEN";
		TYCAdministrativePenaltyVO companyInfo = null;
		// 设置请求头
		Map<String, String> headers = new HashMap<>();
		headers.put("Authorization", token);
		// 企业名称
		String companyName = "示例样本集团";
		// 一次性返回最大数据条数
		Integer pageSize = 1;
		Map<String, Object> params = new HashMap<>();
		params.put("keyword", companyName);
		try {
			String resultStr = HttpTookit.get(DEFAULT_ADMINISTRATIVE_PENALTY_URL, params, headers);
			JSONObject resultJson = JSONObject.parseObject(resultStr);
			companyInfo = new TYCAdministrativePenaltyVO();
			if ("ok".equals(resultJson.getString("reason"))) {
				TYCEnterpriseInfoVO enterpriseInfo = new TYCEnterpriseInfoVO();
				JSONObject baseInfo = resultJson.getJSONObject("result");
				JSONArray items = baseInfo.getJSONArray("items");
				handlePageDataCommon(enterpriseInfo, items, TYCAdministrativePenaltyVO::new, TYCAdministrativePenaltyVO::transfer, (info, list) -> info.getAdministrativePenaltyList().add(list));
				logger.info("请求企业【{}】企业基本信息失败，{}", companyName, JSONObject.toJSONString(resultJson, SerializerFeature.PrettyFormat));
			} else {
				logger.info("请求企业【{}】企业基本信息失败，{}", companyName, JSONObject.toJSONString(resultJson, SerializerFeature.PrettyFormat));
			}
			logger.info("企业信息：{}", JSONObject.toJSONString(resultJson, SerializerFeature.PrettyFormat));
		} catch (Exception e) {
			logger.error("查询企业信息异常", e);
		}
	}

	/**
	 * 手写一个通用的分页数据处理方法
	 * @param companyInfo 公司信息
	 * @param items 具体的数据
	 * @param voSupplier 用来返回泛型VO对象
	 * @param transferHandler 接收器，对数据进行处理
	 * @param listAdder 方法の列表添加
	 */
	private static <T> void handlePageDataCommon(TYCEnterpriseInfoVO companyInfo, JSONArray items, Supplier<T> voSupplier, BiConsumer<T, JSONObject> transferHandler, BiConsumer<TYCEnterpriseInfoVO, T> listAdder) {
		// Each item gets a fresh VO from voSupplier, filled from its JSON by transferHandler and
		// appended through listAdder. Items must be JSONObjects because of the cast, and the list
		// getter used by listAdder must return a list that accepts add. An empty array adds
		// nothing.
		for (Object itemObj : items) {
			T vo = voSupplier.get();
			JSONObject itemJson = (JSONObject)itemObj;
			transferHandler.accept(vo, itemJson);
			listAdder.accept(companyInfo, vo);
		}
	}

	/**
	 * Returns an empty BaseCompanyInfoVO when no info types are requested. Otherwise it blocks
	 * until every submitted task finishes, and throws BusinessException if any task failed.
	 */
	@Override
	public BaseCompanyInfoVO getCompanyInfo(String companyName, JSONObject extParams) {
		BaseCompanyInfoVO result = new BaseCompanyInfoVO();

		if (extParams == null || extParams.getString("infoTypeList") == null) {
			return result;
		}

		String extParamsStr = extParams.getString("infoTypeList");
		// The first and last characters are dropped unchecked, so the value must be wrapped, e.g.
		// "[baseInfo, certification]" becomes "baseInfo, certification", then splits and trims to
		// [baseInfo, certification]. "[]" or "[ , ]" leaves an empty list.
		List<String> infoTypeList = Arrays.stream(extParamsStr.substring(1,
						extParamsStr.length() - 1)
				.split(","))
				.map(String::trim)
				.filter(str -> !str.isEmpty())
				.collect(Collectors.toList());
		if (infoTypeList.isEmpty()) {
			return result;
		}
		List<FutureTask<TYCEnterpriseInfoVO>> infoTaskList = new ArrayList<>(infoTypeList.size());

		for (String infoType : infoTypeList) {
			// The lambda captures the loop's infoType and gets its own VO, so concurrent tasks
			// never write to the same object.
			FutureTask<TYCEnterpriseInfoVO> futureTask = new FutureTask<>(() -> {
				TYCEnterpriseInfoVO enterpriseInfo1 = new TYCEnterpriseInfoVO();
				enterpriseInfo1.setInfoType(infoType);
				switch (infoType) {
					case "baseInfo":
						getCompanyBaseInfo(enterpriseInfo1, companyName);
						break;
					case "certification":
						getCompanyCertification(enterpriseInfo1, companyName);
						break;
					case "dishonestPerson":
						getEnterPriseInfoDataList(enterpriseInfo1, companyName, DEFAULT_DISHONEST_PERSON_URL);
						break;
					case "restrictiveOrder":
						getEnterPriseInfoDataList(enterpriseInfo1, companyName, DEFAULT_RESTRICTIVE_ORDER_URL);
						break;
					case "administrativePenalty":
						getEnterPriseInfoDataList(enterpriseInfo1, companyName, DEFAULT_ADMINISTRATIVE_PENALTY_URL);
						break;
					case "breakLawSerious":
						getEnterPriseInfoDataList(enterpriseInfo1, companyName, DEFAULT_BREAK_LAW_SERIOUS_URL);
						break;
					default:
						// An unknown type fails only this task; the exception surfaces as
						// ExecutionException from task.get below and aborts the whole call.
						throw new BusinessException("不支持的信息类型：" + infoType);
				}
				return enterpriseInfo1;
			});
			customExecutor.submit(futureTask);
			infoTaskList.add(futureTask);
		}

		// 处理返回结果
		List<TYCEnterpriseInfoVO> companyInfoCollect = new ArrayList<>();

		try {
			for (FutureTask<TYCEnterpriseInfoVO> task : infoTaskList) {
				// get blocks in submission order, so the slowest early task delays collection, but
				// all tasks are already running in the pool.
				TYCEnterpriseInfoVO enterpriseInfo = task.get();
				if (enterpriseInfo != null) {
					// Base info is always moved to the front because the merge loop replaces
					// result with it. If it were processed later, every list already copied onto
					// the earlier result object would be lost. Other types keep their request
					// order.
					companyInfoCollect.add("baseInfo".equals(enterpriseInfo.getInfoType()) ? 0 : companyInfoCollect.size(), enterpriseInfo);
				}
			}
		} catch (Exception e) {
			System.err.println("异步获取企业信息失败：" + e.getMessage());
			// Any failed task, including a blank-token BusinessException from the base-info or
			// certification fetcher, turns the whole call into this exception, and results from
			// the other tasks are discarded.
			throw new BusinessException("查询企业信息异常，请重试", e);
		}

		for (TYCEnterpriseInfoVO con : companyInfoCollect) {
			if (con == null || con.getInfoType() == null) {
				continue;
			}

			// Without a baseInfo task, result stays the empty BaseCompanyInfoVO and only receives
			// the lists. If a type is requested twice, the later one in the list overwrites the
			// earlier one.
			switch (con.getInfoType()) {
				case "baseInfo":
					result = con;
					break;
				case "certification":
					result.setCertiList(con.getCertiList());
					break;
				case "dishonestPerson":
					result.setDishonestPersonList(con.getDishonestPersonList());
					result.setDishonestPersonListSucFlag(con.getDishonestPersonListSucFlag());
					break;
				case "restrictiveOrder":
					result.setRestrictiveOrderList(con.getRestrictiveOrderList());
					result.setRestrictiveOrderListSucFlag(con.getRestrictiveOrderListSucFlag());
					break;
				case "administrativePenalty":
					result.setAdministrativePenaltyList(con.getAdministrativePenaltyList());
					result.setAdministrativePenaltyListSucFlag(con.getAdministrativePenaltyListSucFlag());
					break;
				case "breakLawSerious":
					result.setBreakLawSeriousList(con.getBreakLawSeriousList());
					result.setBreakLawSeriousListSucFlag(con.getBreakLawSeriousListSucFlag());
					break;
			}
		}
		return result;
	}

	/**
	 * 获取全量企业信息
	 */
	private void getEnterPriseInfoDataList(TYCEnterpriseInfoVO enterpriseInfo, String companyName, String url) {
		// Unlike the two dedicated fetchers, this one does not check for a blank token before
		// sending the request.
		String token = tycToken;
		// 设置请求头
		Map<String, String> headers = new HashMap<>();
		headers.put("Authorization", token);
		// 一次性返回最大数据条数
		Integer pageSize = 1;
		Map<String, Object> params = new HashMap<>();
		params.put("keyword", companyName);
		try {
			String resultStr = HttpTookit.get(url, params, headers);
			JSONObject resultJson = JSONObject.parseObject(resultStr);
			// A response counts as successful only when reason is "ok". Only then are the items
			// parsed and the matching success flag set.
			if ("ok".equals(resultJson.getString("reason"))) {
				JSONObject baseInfo = resultJson.getJSONObject("result");
				JSONArray items = baseInfo.getJSONArray("items");
				// TODO 好好封装
				switch (url) {
					// Switching on the URL works because the case labels are compile-time String
					// constants. A URL not listed here parses nothing and sets no flag.
					case DEFAULT_DISHONEST_PERSON_URL:
						handlePageDataCommon(enterpriseInfo, items, TYCDishonestPersonVO::new, TYCDishonestPersonVO::transfer, (info, list) -> info.getDishonestPersonList().add(list));
						enterpriseInfo.setDishonestPersonListSucFlag(true);
						break;
					case DEFAULT_RESTRICTIVE_ORDER_URL:
						handlePageDataCommon(enterpriseInfo, items, TYCRestrictiveOrderVO::new, TYCRestrictiveOrderVO::transfer, (info, list) -> info.getRestrictiveOrderList().add(list));
						enterpriseInfo.setRestrictiveOrderListSucFlag(true);
						break;
					case DEFAULT_ADMINISTRATIVE_PENALTY_URL:
						// 解析行政处罚数据并标记成功
						handlePageDataCommon(enterpriseInfo, items, TYCAdministrativePenaltyVO::new, TYCAdministrativePenaltyVO::transfer, (info, list) -> info.getAdministrativePenaltyList().add(list));
						enterpriseInfo.setAdministrativePenaltyListSucFlag(true);
						break;
					case DEFAULT_BREAK_LAW_SERIOUS_URL:
						handlePageDataCommon(enterpriseInfo, items, TYCBreakLawSeriousVO::new, TYCBreakLawSeriousVO::transfer, (info, list) -> info.getBreakLawSeriousList().add(list));
						enterpriseInfo.setBreakLawSeriousListSucFlag(true);
						break;
					default:
						break;
				}
			} else if ("300000".equals(resultJson.getString("error_code"))) {
				logger.info("企业信息：{}", JSONObject.toJSONString(resultJson, SerializerFeature.PrettyFormat));
				switch (url) {
					case DEFAULT_DISHONEST_PERSON_URL:
						enterpriseInfo.setDishonestPersonListSucFlag(true);
						break;
					case DEFAULT_RESTRICTIVE_ORDER_URL:
						enterpriseInfo.setRestrictiveOrderListSucFlag(true);
						break;
					case DEFAULT_ADMINISTRATIVE_PENALTY_URL:
						enterpriseInfo.setAdministrativePenaltyListSucFlag(true);
						break;
					case DEFAULT_BREAK_LAW_SERIOUS_URL:
						enterpriseInfo.setBreakLawSeriousListSucFlag(true);
						break;
					default:
						break;
				}
			} else {
				// For any other response the flag is left unset, so callers can tell a failed
				// lookup from an empty one.
				logger.info("请求企业【{}】企业基本信息失败，{}", companyName, JSONObject.toJSONString(resultJson, SerializerFeature.PrettyFormat));
			}
			logger.info("企业信息：{}", JSONObject.toJSONString(resultJson, SerializerFeature.PrettyFormat));

		} catch (Exception e) {
			// Exceptions are logged and swallowed, so the task still returns its VO, with the flag
			// unset and any items parsed before the failure kept.
			logger.error("查询企业信息异常", e);
		}
	}


	private void getCompanyCertification(TYCEnterpriseInfoVO enterpriseInfo, String companyName) {
		Map<String, String> headers = new HashMap<>();
		// The check sits outside the try block, so a missing token propagates to getCompanyInfo
		// instead of being logged here.
		if (StringUtils.isBlank(tycToken)) {
			throw new BusinessException("请检查是否配置天眼查token，当前获取token为空！");
		}
		headers.put("Authorization", tycToken);
		// 当前分页页码
		Integer pageNum = 1;
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("keyword",companyName);
		boolean hasNext = true;
		try{
			params.put("pageSize", DEFAULT_REQ_PAGE_SIZE);
			// Each pass requests the next page and appends its items. The loop stops on an empty
			// page, a non-"ok" response, or once pages times page size reach total. Example: total
			// 45 gives pages 1, 2 and 3, since 20 < 45, 40 < 45 and 60 >= 45.
			while (hasNext) {
				params.put("pageNum", pageNum);
				String certificateRs = HttpTookit.get(certiReqUrl, params, headers);
				JSONObject certificateJson = JSONObject.parseObject(certificateRs);
				if ("ok".equals(certificateJson.getString("reason"))) {
					JSONObject itemResult = certificateJson.getJSONObject("result");
					Integer totalItems = itemResult.getInteger("total");
					JSONArray items = itemResult.getJSONArray("items");
					if (null != items && items.size() > 0) {
						logger.info("查询企业【{}】企业资质信息，处理第{}页, {}条数据", companyName, pageNum, items.size());
						handlePageDataCommon(enterpriseInfo, items, TYCCertificateVO::new, TYCCertificateVO::transfer, (info, certi) -> info.getCertiList().add(certi));
					} else {
						logger.info("企业【{}】企业资质信息 处理数据完成！！！总共{}页数据！", companyName, pageNum);
						hasNext = false;
					}
					// If total is missing, unboxing it throws, and the catch below keeps the
					// certificates already appended.
					if (pageNum * DEFAULT_REQ_PAGE_SIZE >= totalItems) {
						hasNext = false;
					}
					pageNum++;
				} else {
					hasNext = false;
					logger.error("查询企业【{}】企业资质信息失败，{}", companyName, JSONObject.toJSONString(certificateRs, SerializerFeature.PrettyFormat));
				}
			}
		} catch(Exception e) {
			// Errors end paging quietly. Certificates gathered from earlier pages stay on the VO
			// because they were added to its list in place.
			logger.error("查询企业【{}】企业资质信息异常，", companyName, e);
		}
	}

	private void getCompanyBaseInfo(TYCEnterpriseInfoVO enterpriseInfo, String companyName) {
		// 设置请求头
		Map<String, String> headers = new HashMap<>();
		// As in the certification fetcher, this check runs before the try block, so a blank token
		// fails the whole getCompanyInfo call.
		if (StringUtils.isBlank(tycToken)) {
			throw new BusinessException("请检查是否配置天眼查token，当前获取token为空！");
		}
		headers.put("Authorization", tycToken);
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("keyword",companyName);
		try {
			String resultStr = HttpTookit.get(baseInfoReqUrl, params, headers);
			JSONObject resultJson = JSONObject.parseObject(resultStr);
			if ("ok".equals(resultJson.getString("reason"))) {
				JSONObject baseInfo = resultJson.getJSONObject("result");
				// On success, transfer fills the task's own VO in place. On failure the VO carries
				// only its infoType, and getCompanyInfo still uses it as the result object.
				TYCEnterpriseInfoVO.transfer(enterpriseInfo, baseInfo);
			} else {
				logger.info("请求企业【{}】企业基本信息失败，{}", companyName, JSONObject.toJSONString(resultJson, SerializerFeature.PrettyFormat));
			}
		} catch (Exception e) {
			logger.error("查询企业【{}】企业资质信息异常，", companyName, e);
		}
	}
}
