/*
 * Fetches records about one company from a remote open API and merges them into a single
 * BaseCompanyInfoVO, making one call per requested info type. getCompanyInfo parses the requested
 * types and wraps each one in a FutureTask that runs on the shared customExecutor, then waits for
 * the tasks in submission order. Each task fills its own TYCEnterpriseInfoVO: base info comes from
 * one request, while certification and the four other lists are fetched twenty items per page
 * through handlePageDataCommon. The token and two endpoint URLs are injected Spring properties, so
 * the bean must be fully injected before any call.
 */
package com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.processor.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.tyc.TYCAdministrativePenaltyVO;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.tyc.TYCBreakLawSeriousVO;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.tyc.TYCCertificateVO;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.tyc.TYCDishonestPersonVO;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.tyc.TYCRestrictiveOrderVO;
import com.lorlalio.business.zdssupplier.utils.enterprise.processor.ICompanyCheckProcessor;
import com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.BaseCompanyInfoVO;
import com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.tyc.TYCEnterpriseInfoVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.util.HttpTookit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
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
 * @ClassName : 天眼查
 */
@Component
public class TYCProcessor implements ICompanyCheckProcessor {

    private static Logger logger = LoggerFactory.getLogger(TYCProcessor.class);


    /**
     * Runs every task that getCompanyInfo submits; injection is by bean name, so a bean called
     * customExecutor must exist in the Spring context.
     */
    @Resource(name = "customExecutor")
    private ThreadPoolTaskExecutor customExecutor;

    /**
     * The four list-endpoint constants below also serve as case labels in
     * getEnterPriseInfoDataList's switch, so the url that getCompanyInfo passes decides both the
     * endpoint and the VO list that each page fills.
     */
    private static final String DEFAULT_BASE_INFO_URL = "http://open.api.tianyancha.com/services/open/ic/baseinfo/normal";
    // 资质请求
    private static final String DEFAULT_CERTIFICATE_URL = "http://open.api.tianyancha.com/services/open/bq/qualification/2.0";
    // 失信人请求
    private static final String DEFAULT_DISHONEST_PERSON_URL = "http://open.api.tianyancha.com/services/open/jr/dishonest/2.0";
    // 限制令请求
    private static final String DEFAULT_RESTRICTIVE_ORDER_URL = "http://open.api.tianyancha.com/services/open/jr/consumptionRestriction/2.0";
    // 行政处罚请求
    private static final String DEFAULT_ADMINISTRATIVE_PENALTY_URL = "http://open.api.tianyancha.com/services/open/mr/punishmentInfo/3.0";
    // 严重违法请求
    private static final String DEFAULT_BREAK_LAW_SERIOUS_URL = "http://open.api.tianyancha.com/services/open/mr/illegalinfo/2.0";
    // 税收违法接口请求
    private static final String DEFAULT_TAX_VIOLATION_URL = "";
    // 天眼查默认分页大小
    private static final Integer DEFAULT_REQ_PAGE_SIZE = 20;

    /**
     * Empty when the property is unset; base-info and certification requests reject a blank token
     * before calling out, and getEnterPriseInfoDataList puts the value into the Authorization
     * header directly.
     */
    @Value("${enterpriseCheck.tycToken:}")
    private String tycToken;

    /**
     * Configurable base-info endpoint; its default is the same address as DEFAULT_BASE_INFO_URL.
     */
    @Value("${enterpriseCheck.baseInfoReqUrl:http://open.api.tianyancha.com/services/open/ic/baseinfo/normal}")
    private String baseInfoReqUrl;

    /**
     * Endpoint read by getCompanyCertification; its default is the same address as
     * DEFAULT_CERTIFICATE_URL.
     */
    @Value("${enterpriseCheck.certiReqUrl:http://open.api.tianyancha.com/services/open/bq/qualification/2.0}")
    private String certiReqUrl;

    /**
     * Standalone manual check: because the method is static it uses none of the injected fields,
     * sends one keyword request to the serious-violation endpoint with the literal token in the
     * header, and logs the pretty-printed JSON reply.
     */
    public static void main(String[] args) {
        String token = "YOUR_TYC_TOKEN";
        TYCEnterpriseInfoVO companyInfo = null;
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);
        String companyName = "某某示例企业";
        Integer pageNum = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", companyName);

        try {
            String resultStr = HttpTookit.get(DEFAULT_BREAK_LAW_SERIOUS_URL, params, headers);
            JSONObject resultJson = JSONObject.parseObject(resultStr);
            companyInfo = new TYCEnterpriseInfoVO();

            logger.info("企业信息：{}", JSONObject.toJSONString(resultJson, SerializerFeature.PrettyFormat));
        } catch (Exception e) {
            logger.error("查询企业信息异常", e);
        }
    }

    /**
     * For each element of items this creates a fresh VO, lets transferHandler copy the JSON fields
     * into it, and lets listAdder append it to the matching list on companyInfo. Every element
     * must be a JSONObject or the cast throws ClassCastException, and a null items array throws
     * NullPointerException at the loop.
     */
    private static <T> void handlePageDataCommon(TYCEnterpriseInfoVO companyInfo, JSONArray items,
                                                 Supplier<T> voSupplier,
                                                 BiConsumer<T, JSONObject> transferHandler,
                                                 BiConsumer<TYCEnterpriseInfoVO, T> listAdder) {
        for (Object itemObj : items) {
            T vo = voSupplier.get();
            JSONObject itemJson = (JSONObject) itemObj;
            transferHandler.accept(vo, itemJson);
            listAdder.accept(companyInfo, vo);
        }
    }

    @Override
    public BaseCompanyInfoVO getCompanyInfo(String companyName, JSONObject extParams) {
        BaseCompanyInfoVO result = new BaseCompanyInfoVO();
        // With no infoTypeList string there is nothing to request, so an empty VO is returned.
        if (extParams == null || extParams.getString("infoTypeList") == null) {
            return result;
        }
        String extParamsStr = extParams.getString("infoTypeList");
        // The value is read as a bracketed list, and a string shorter than two characters cannot
        // hold both brackets.
        if (extParamsStr.length() < 2) {
            return result;
        }
        // Drops the first and last characters, splits on commas, trims each part and removes
        // blanks; for example "[baseInfo, certification]" becomes [baseInfo, certification], and
        // "[]" gives an empty list.
        List<String> infoTypeList = Arrays.stream(extParamsStr.substring(1, extParamsStr.length() - 1).split(","))
                .map(String::trim)
                .filter(str -> !str.isEmpty())
                .collect(Collectors.toList());
        if (infoTypeList.isEmpty())
            return result;
        // One task per listed type in list order; a duplicated type produces a separate task and a
        // separate request.
        List<FutureTask<TYCEnterpriseInfoVO>> infoTaskList = new ArrayList<>(infoTypeList.size());
        for (String infoType : infoTypeList) {
            // Each task builds its own VO tagged with infoType so the results can be told apart
            // when merging. An unknown type throws inside the task, and get() later rethrows it
            // wrapped in ExecutionException.
            FutureTask<TYCEnterpriseInfoVO> futureTask = new FutureTask<>(() -> {
                TYCEnterpriseInfoVO enterpriseInfo = new TYCEnterpriseInfoVO();
                enterpriseInfo.setInfoType(infoType);
                switch (infoType) {
                    case "baseInfo":
                        getCompanyBaseInfo(enterpriseInfo, companyName);
                        break;
                    case "certification":
                        getCompanyCertification(enterpriseInfo, companyName);
                        break;
                    case "dishonestPerson":
                        getEnterPriseInfoDataList(enterpriseInfo, companyName, DEFAULT_DISHONEST_PERSON_URL);
                        break;
                    case "restrictiveOrder":
                        getEnterPriseInfoDataList(enterpriseInfo, companyName, DEFAULT_RESTRICTIVE_ORDER_URL);
                        break;
                    case "administrativePenalty":
                        getEnterPriseInfoDataList(enterpriseInfo, companyName, DEFAULT_ADMINISTRATIVE_PENALTY_URL);
                        break;
                    case "breakLawSerious":
                        getEnterPriseInfoDataList(enterpriseInfo, companyName, DEFAULT_BREAK_LAW_SERIOUS_URL);
                        break;
                    default:
                        throw new BusinessException("不支持的信息类型：" + infoType);
                }
                return enterpriseInfo;
            });
            // submit runs the FutureTask itself, so the FutureTask kept in the list, not the
            // Future returned by submit, carries the result.
            customExecutor.submit(futureTask);
            infoTaskList.add(futureTask);
        }

        List<TYCEnterpriseInfoVO> companyInfoCollect = new ArrayList<>();
        try {
            // get() blocks without a timeout, in submission order. The first failed task,
            // including a blank-token or unknown-type BusinessException, ends the loop and aborts
            // the whole call, and the remaining tasks are not awaited.
            for (FutureTask<TYCEnterpriseInfoVO> task : infoTaskList) {
                TYCEnterpriseInfoVO enterpriseInfo = task.get();
                if (enterpriseInfo != null) {
                    companyInfoCollect.add(enterpriseInfo);
                }
            }
        } catch (Exception e) {
            System.err.println("异步获取企业信息失败：" + e.getMessage());
            throw new BusinessException("查询企业信息异常，请重试", e);
        }

        // Results are merged in infoTypeList order, except that "baseInfo" entries are moved to
        // the front. A "baseInfo" entry replaces result outright, so lists from other entries are
        // set on it afterwards. Without "baseInfo", result stays a plain BaseCompanyInfoVO holding
        // only the lists. With a duplicate type, the later entry wins.
        companyInfoCollect.sort(Comparator.comparing((TYCEnterpriseInfoVO c) -> !"baseInfo".equals(c.getInfoType())));
        for (TYCEnterpriseInfoVO con : companyInfoCollect) {
            if (con == null) continue;
            if (con.getInfoType() == null) continue;
            switch (con.getInfoType()) {
                case "baseInfo":
                    result = con;
                    break;
                case "certification":
                    result.setCertiList(con.getCertiList());
                    break;
                case "dishonestPerson":
                    result.setDishonestPersonList(con.getDishonestPersonList());
                    break;
                case "restrictiveOrder":
                    result.setRestrictiveOrderList(con.getRestrictiveOrderList());
                    break;
                case "administrativePenalty":
                    result.setAdministrativePenaltyList(con.getAdministrativePenaltyList());
                    break;
                case "breakLawSerious":
                    result.setBreakLawSeriousList(con.getBreakLawSeriousList());
                    break;
                default:
                    break;
            }
        }
        return result;
    }


    /**
     * Requests pageNum 1, 2, … with pageSize 20 and the company name as keyword, and appends each
     * page's items to the list chosen by url. The loop stops when reason is not "ok", when a page
     * is empty, when total is missing, or when pageNum*20 reaches total; for example, total 45
     * fetches three pages. Any exception is logged and swallowed, so the task still returns the
     * pages already added.
     */
    private void getEnterPriseInfoDataList(TYCEnterpriseInfoVO enterpriseInfo, String companyName, String url) {
        String token = tycToken;
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        Integer pageNum = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", companyName);
        boolean hasNext = true;
        try {
            params.put("pageSize", DEFAULT_REQ_PAGE_SIZE);
            while (hasNext) {
                // The same params map is reused for every request, so overwriting pageNum is what
                // advances the page.
                params.put("pageNum", pageNum);
                String resultStr = HttpTookit.get(url, params, headers);
                JSONObject resultJson = JSONObject.parseObject(resultStr);
                if ("ok".equals(resultJson.getString("reason"))) {
                    JSONObject baseInfo = resultJson.getJSONObject("result");
                    Integer totalItems = baseInfo.getInteger("total");
                    JSONArray items = baseInfo.getJSONArray("items");

                    // The switch compares string contents, so url must equal one of the constants;
                    // any other url fetches pages but adds nothing to enterpriseInfo.
                    switch (url) {
                        case DEFAULT_DISHONEST_PERSON_URL:
                            handlePageDataCommon(enterpriseInfo, items, TYCDishonestPersonVO::new, TYCDishonestPersonVO::transfer,
                                    (info, lawRi) -> info.getDishonestPersonList().add(lawRi));
                            break;
                        case DEFAULT_ADMINISTRATIVE_PENALTY_URL:
                            handlePageDataCommon(enterpriseInfo, items, TYCAdministrativePenaltyVO::new, TYCAdministrativePenaltyVO::transfer,
                                    (info, mainMember) -> info.getAdministrativePenaltyList().add(mainMember));
                            break;
                        case DEFAULT_BREAK_LAW_SERIOUS_URL:
                            handlePageDataCommon(enterpriseInfo, items, TYCBreakLawSeriousVO::new, TYCBreakLawSeriousVO::transfer,
                                    (info, mainMember) -> info.getBreakLawSeriousList().add(mainMember));
                            break;
                        case DEFAULT_RESTRICTIVE_ORDER_URL:
                            handlePageDataCommon(enterpriseInfo, items, TYCRestrictiveOrderVO::new, TYCRestrictiveOrderVO::transfer,
                                    (info, mainMember) -> info.getRestrictiveOrderList().add(mainMember));
                            break;
                        default:
                            break;
                    }
                    // 判断是否还有下一页
                    if (null == items || items.isEmpty() || totalItems == null || pageNum * DEFAULT_REQ_PAGE_SIZE >= totalItems) {
                        hasNext = false;
                    }
                    pageNum++;
                } else {
                    hasNext = false;
                    logger.info("请求企业【{}】企业基本信息失败，{}", companyName, JSONObject.toJSONString(resultJson, SerializerFeature.PrettyFormat));
                }
                // Runs for every reply, successful or not, after the outcome-specific message.
                logger.info("企业信息：{}", JSONObject.toJSONString(resultJson, SerializerFeature.PrettyFormat));
            }
        } catch (Exception e) {
            logger.error("查询企业信息异常", e);
        }
    }

    /**
     * Uses the same paging scheme as getEnterPriseInfoDataList against certiReqUrl and fills the
     * certificate list. An empty page stops the loop and logs how many pages were requested. A
     * missing total throws NullPointerException when it is unboxed, which ends the loop through
     * the catch.
     */
    private void getCompanyCertification(TYCEnterpriseInfoVO enterpriseInfo, String companyName) {
        Map<String, String> headers = new HashMap<>();
        // This check runs outside the try, so the BusinessException propagates out of the task and
        // fails getCompanyInfo. An unset property gives an empty token, which this check rejects.
        if (StringUtils.isBlank(tycToken)) {
            throw new BusinessException("请检查是否配置天眼查token，当前获取token为空！");
        }
        headers.put("Authorization", tycToken);

        Integer pageNum = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", companyName);
        boolean hasNext = true;
        try {
            params.put("pageSize", DEFAULT_REQ_PAGE_SIZE);
            while (hasNext) {
                params.put("pageNum", pageNum);
                String certificateRs = HttpTookit.get(certiReqUrl, params, headers);

                JSONObject certificateJson = JSONObject.parseObject(certificateRs);
                if ("ok".equals(certificateJson.getString("reason"))) {
                    JSONObject result = certificateJson.getJSONObject("result");
                    Integer totalItems = result.getInteger("total");
                    JSONArray items = result.getJSONArray("items");
                    if (null == items || items.size() <= 0) {
                        logger.info("企业【{}】企业资质信息 处理数据完成！！！总共{}页数据！", companyName, pageNum);
                        hasNext = false;
                    } else {
                        logger.info("查询企业【{}】企业资质信息，处理第{}页, {}条数据", companyName, pageNum, items.size());
                        handlePageDataCommon(enterpriseInfo, items, TYCCertificateVO::new, TYCCertificateVO::transfer,
                                (info, certi) -> info.getCertiList().add(certi));
                    }
                    // 判断是否还有下一页
                    if (pageNum * DEFAULT_REQ_PAGE_SIZE >= totalItems) {
                        hasNext = false;
                    }
                    pageNum++;
                } else {
                    hasNext = false;
                    logger.error("查询企业【{}】企业资质信息失败，{}", companyName, JSONObject.toJSONString(certificateRs, SerializerFeature.PrettyFormat));
                }
            }
        } catch (Exception e) {
            logger.error("查询企业【{}】企业资质信息异常，", companyName, e);
        }
    }

    /**
     * Makes one request with no paging. On reason "ok", TYCEnterpriseInfoVO.transfer copies the
     * result object into enterpriseInfo; otherwise the reply is logged and enterpriseInfo keeps
     * only its infoType. Request and parse exceptions are logged and swallowed, so getCompanyInfo
     * still receives this VO and makes it the result.
     */
    private void getCompanyBaseInfo(TYCEnterpriseInfoVO enterpriseInfo, String companyName) {
        Map<String, String> headers = new HashMap<>();
        if (StringUtils.isBlank(tycToken)) {
            throw new BusinessException("请检查是否配置天眼查token，当前获取token为空！");
        }
        headers.put("Authorization", tycToken);

        Map<String, Object> params = new HashMap<>();
        params.put("keyword", companyName);
        try {
            String resultStr = HttpTookit.get(baseInfoReqUrl, params, headers);
            JSONObject resultJson = JSONObject.parseObject(resultStr);
            if ("ok".equals(resultJson.getString("reason"))) {
                JSONObject baseInfo = resultJson.getJSONObject("result");
                TYCEnterpriseInfoVO.transfer(enterpriseInfo, baseInfo);
            } else {
                logger.info("请求企业【{}】企业基本信息失败，{}", companyName, JSONObject.toJSONString(resultJson, SerializerFeature.PrettyFormat));
            }
        } catch (Exception e) {
            logger.error("查询企业【{}】企业资质信息异常，", companyName, e);
        }
    }
}
