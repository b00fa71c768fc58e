/*
 * Exposes HTTP endpoints that pass salary, social-security and payment-state records to service
 * objects, plus paged queries over the stored salary and social-security data. The four write
 * endpoints share one pattern: they build a Redis key from a record id, poll a Redis lock with
 * growing sleeps, call the service only once the lock is held, and release the lock in a finally
 * block. Every write endpoint uses the same key prefix and the same operation value, so salary,
 * social-security and state-change calls that key on the same id wait on each other. The query
 * endpoints turn a QueryParam into a MyBatis-Plus wrapper and return the records together with
 * total, current, size and pages in a JSONObject.
 */
package com.lorlalio.business.financeintegration.PMSalary.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.financeintegration.PMPayApply.util.RedisUtil;
import com.lorlalio.business.financeintegration.PMSalary.bean.PMGzDetailEntity;
import com.lorlalio.business.financeintegration.PMSalary.bean.PMGzEntity;
import com.lorlalio.business.financeintegration.PMSalary.bean.PMSbgjjgsEntity;
import com.lorlalio.business.financeintegration.PMSalary.service.IPMSalarySystemDetailService;
import com.lorlalio.business.financeintegration.PMSalary.service.IPMSalarySystemSBService;
import com.lorlalio.business.financeintegration.PMSalary.service.IPMSalarySystemService;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMGzDetailVO;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMGzVO;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMSbgjjgsVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@RestController
@RequestMapping("/api/PMSalarySystemApply/")
@SuppressWarnings("all")
public class PMSalarySystemApiController {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Handles the write operations, the timed task and the daily comparison; the query endpoints
     * use the other services.
     */
    @Autowired
    private IPMSalarySystemService pmSalaryPayService;

    /**
     * Backs the social-security and salary-detail paged queries and the reference lookup.
     */
    @Autowired
    private IPMSalarySystemSBService sbgjjService;
    /**
     * Used only by querySalaryDetailList.
     */
    @Autowired
    private IPMSalarySystemDetailService systemDetailService;

    /**
     * Each locking endpoint takes one connection before its retry loop and uses it for every lock
     * attempt and for the unlock.
     */
    @Autowired
    private JedisPool jedisPool;
    /**
     * Passed as the lock value to tryLock and to unLock, and is the same for every endpoint and
     * request, so the key alone tells requests apart.
     */
    private final String OPERATE = "PM_SALARY_SYSTEM_SAVE";
    /**
     * Base sleep step: before attempt n + 1 the thread sleeps n * 60000 ms, so the waits are 1, 2,
     * 3 ... minutes.
     */
    private long retryInterval = 1000*60; //单位毫秒
    /**
     * The loops run while retryTime is 0 through 10. That allows up to 11 lock attempts, with
     * sleeps of 1 to 10 minutes that add up to 55 minutes before giving up.
     */
    private final int maxRetryTime = 10; //最大尝试次数

    @Autowired
    private IPMSalarySystemSBService salarySystemSBService;

    /**
     * Processes a whole batch of salary records under one lock keyed only by the first record's
     * id, so the other ids in the list get no key of their own. A null or empty list is rejected,
     * because CollectionUtils.isNotEmpty is false for both.
     */
    @PostMapping("salaryTakeEffect")
    public CommonResponse<PMGzVO> salaryTakeEffect(@RequestBody List<PMGzVO> vo) {
        Jedis jedis = null;
        String key = null;
        int retryTime = 0;
        boolean lock = false;
        if (CollectionUtils.isNotEmpty(vo)) {
            try {
                key = getLockKey(vo.get(0).getId());
                // Borrowed before the loop so the same connection serves every attempt and the
                // later unlock.
                jedis = jedisPool.getResource();
                //尝试获取锁
                while (!lock && retryTime <= maxRetryTime) {
                    //第二次以上，则循环间隔一定时间(递增)尝试
                    if (retryTime > 0) {
                        //第一次不休眠
                        logger.info("键-{}第{}次尝试获取redis锁, 第{}毫秒后开始尝试", key, retryTime, (retryTime * retryInterval));
                        // The product is a long because retryInterval is long. For example,
                        // retryTime 3 waits 180000 ms. The request thread is blocked for the whole
                        // wait, and an interrupt falls into the catch below.
                        Thread.sleep(retryTime * retryInterval);
                    }
                    // getLock turns a Redis exception into false, so an error only counts as one
                    // more failed attempt.
                    lock = getLock(key, jedis);
                    retryTime++;
                }
                //超过尝试次数，放弃这一条
                if (!lock && retryTime > maxRetryTime) {
                    logger.info("键-{}第{}次尝试获取redis锁失败，已达到最大尝试次数，本次核销失败！", key, retryTime);
                    return CommonResponse.error("薪资结果处理失败!");
                }
                for (PMGzVO salaryPayApplyVO : vo) {
                    CommonResponse<PMGzVO> pmGzVOCommonResponse = pmSalaryPayService.salaryTakeEffect(salaryPayApplyVO);
                    logger.info("本次数据解析完成!!!!!!!!!!!!!!!!!!，{}", JSONObject.toJSONString(pmGzVOCommonResponse));
                    // Stops at the first response whose code is not 0 and returns it unchanged.
                    // Records before it were already handed to the service, and nothing here goes
                    // back to them.
                    if (pmGzVOCommonResponse.getCode() != 0) {
                        logger.info("推送财务中间库失败!!!!!!!!!!!!!!!!!!，{}", salaryPayApplyVO.getPmBillId());
                        return pmGzVOCommonResponse;
                    }
                }
                logger.info("推送财务中间库成功!!!!!!!!!!!!!!!!!!");
                // On success the response carries null as its data.
                return CommonResponse.success("推送财务中间库成功", null);
            } catch (Exception e) {
                // Any exception, including InterruptedException from the sleep, becomes a generic
                // error. Only the first record is logged.
                logger.error("付款结果处理失败！pmSalaryPayApplyVO-{}", JSONObject.toJSONString(vo.get(0)), e);
                return CommonResponse.error("付款结果处理失败!");
            } finally {
                //解锁
                RedisUtil.unLock(jedis, false, key, OPERATE);
                logger.info("redisKey-{}进行Redis锁释放", key);
            }
        } else {
            // A null or empty list gets an error, and no lock or connection is taken.
            return CommonResponse.error("付款数据传输失败!");
        }
    }

    /**
     * Handles a single record with the same lock loop, keyed by that record's id, and returns the
     * service's response as it is.
     */
    @PostMapping("salaryAbandonOrClose")
    public CommonResponse<PMGzVO> salaryAbandonOrClose(@RequestBody PMGzVO salaryPayApplyVO) {
        Jedis jedis = null;
        String key = null;
        int retryTime = 0;
        boolean lock = false;
        try {
            key = getLockKey(salaryPayApplyVO.getId());
            jedis = jedisPool.getResource();
            //尝试获取锁
            while (!lock && retryTime <= maxRetryTime) {
                //第二次以上，则循环间隔一定时间(递增)尝试
                if (retryTime > 0) {
                    //第一次不休眠
                    logger.info("键-{}第{}次尝试获取redis锁, 第{}毫秒后开始尝试", key, retryTime, (retryTime * retryInterval));
                    Thread.sleep(retryTime * retryInterval);
                }
                lock = getLock(key, jedis);
                retryTime++;
            }
            //超过尝试次数，放弃这一条
            if (!lock) {
                logger.info("键-{}第{}次尝试获取redis锁失败，已达到最大尝试次数！", key, retryTime);
                return CommonResponse.error("付款结果处理失败!");
            }
            return pmSalaryPayService.salaryAbandonOrClose(salaryPayApplyVO);
        } catch (Exception e) {
            // The exception object is not passed to the logger, so only the record is logged.
            logger.error("付款结果处理失败！pmSalaryPayApplyVO-{}", JSONObject.toJSONString(salaryPayApplyVO));
            return CommonResponse.error("付款结果处理失败!");
        } finally {
            //解锁
            RedisUtil.unLock(jedis, false, key, OPERATE);
            logger.info("redisKey-{}进行Redis锁释放", key);
        }
    }

    /**
     * Calls the service directly, with no lock and no input.
     */
    @PostMapping("salaryTimingTask")
    public CommonResponse<String> salaryTimingTask() {
        return pmSalaryPayService.salaryPayApplyTimingTask();
    }

    /**
     * redis键规则生成
     *
     * @param id
     * @return
     */
    private String getLockKey(String id) {
        logger.info("处理薪资系统数据-{}前加锁", id);
        // The id is used exactly as given, so "A7" becomes "PM::A7". A null id becomes "PM::null",
        // which puts all such requests on one shared key.
        String redisKey ="PM::" + id;
        logger.info("对保存操作添加Redis锁，redisKey-{}", redisKey);
        return redisKey;
    }

    /**
     * 尝试拿锁
     *
     * @param key
     * @param jedis
     * @return
     */
    private Boolean getLock(String key, Jedis jedis) {
        logger.info("从jedisPool获取jedis对象，jedis对象-{}", jedis);
        // tryLock is called with OPERATE as the value and 10 * 60 = 600 as its last argument. Any
        // exception is logged and reported as false, so the caller's loop retries instead of
        // aborting.
        try {
            //获取锁
            return RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
        } catch (Exception e) {
            logger.info("根据键-{}获取reids锁异常", key, e);
            return false;
        }

    }

    /**
     * Uses the same locking as salaryTakeEffect but sends social-security records to
     * pmSalaryPayService.sbTakeEffect. Unlike the salary endpoint, a null or empty list ends in
     * success rather than an error.
     */
    @PostMapping("sbTakeEffect")
    CommonResponse<PMSbgjjgsVO> sbTakeEffect(@RequestBody List<PMSbgjjgsVO> vo) {
        Jedis jedis = null;
        String key = null;
        int retryTime = 0;
        boolean lock = false;
        if (CollectionUtils.isNotEmpty(vo)) {
            try {
                key = getLockKey(vo.get(0).getId());
                jedis = jedisPool.getResource();
                while (!lock && retryTime <= maxRetryTime) {
                    //第二次以上，则循环间隔一定时间(递增)尝试
                    if (retryTime > 0) {
                        //第一次不休眠
                        logger.info("键-{}第{}次尝试获取redis锁, 第{}毫秒后开始尝试", key, retryTime, (retryTime * retryInterval));
                        Thread.sleep(retryTime * retryInterval);
                    }
                    lock = getLock(key, jedis);
                    retryTime++;
                }
                //超过尝试次数，放弃这一条
                if (!lock && retryTime > maxRetryTime) {
                    logger.info("键-{}第{}次尝试获取redis锁失败，已达到最大尝试次数，本次核销失败！", key, retryTime);
                    return CommonResponse.error("社保结果处理失败!");
                }
                for (PMSbgjjgsVO salaryPayApplyVO : vo) {
                    CommonResponse<PMSbgjjgsVO> pmGzVOCommonResponse = pmSalaryPayService.sbTakeEffect(salaryPayApplyVO);
                    // The first response whose code is not 0 is returned unchanged, and later
                    // records are not sent.
                    if (pmGzVOCommonResponse.getCode() != 0) {
                        return pmGzVOCommonResponse;
                    }
                }
                // The success response carries an empty new PMSbgjjgsVO rather than null.
                PMSbgjjgsVO pmSbgjjgsVO = new PMSbgjjgsVO();
                return CommonResponse.success("推送财务中间库成功", pmSbgjjgsVO);
            } catch (Exception e) {
                logger.error("付款结果处理失败！pmSalaryPayApplyVO-{}", JSONObject.toJSONString(vo.get(0)), e);
                return CommonResponse.error("付款结果处理失败!");
            } finally {
                //解锁
                RedisUtil.unLock(jedis, false, key, OPERATE);
                logger.info("redisKey-{}进行Redis锁释放", key);
            }
        }
        return CommonResponse.success("付款数据传输为空，没有社保数据!");
    }


    /**
     * Adds acName and acCode to the caller's fuzzy-field list itself, before the list is turned
     * into the wrapper.
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("acName");
        fuzzyFields.add("acCode");
        Page<PMSbgjjgsEntity> page = new Page<>(param.getPageIndex(), param.getPageSize());
        // The wrapper is built from the whole param, so it includes the fuzzy fields added just
        // above.
        QueryWrapper wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        List<PMSbgjjgsVO> pageList = sbgjjService.queryPageList(page, wrapper);
        // The total is read from page after the query, so it reflects whatever the query stored
        // there. The fresh Page exists so getPages can compute the page count by rounding up: a
        // total of 45 with size 20 gives 3 pages.
        IPage<PMSbgjjgsVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("records", pageList);
        jsonObject.put("total", pageData.getTotal());
        jsonObject.put("current", pageData.getCurrent());
        jsonObject.put("size", pageData.getSize());
        jsonObject.put("pages", pageData.getPages());
        return CommonResponse.success("查询列表数据成功！", jsonObject);
    }

    /**
     * Same flow as queryList, but it reads salary records through queryGzPageList.
     */
    @RequestMapping(value = "/queryGZList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> queryGZList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("acName");
        fuzzyFields.add("acCode");
        Page<PMGzEntity> page = new Page<>(param.getPageIndex(), param.getPageSize());
        QueryWrapper wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        List<PMGzDetailVO> pageList = sbgjjService.queryGzPageList(page, wrapper);
        IPage<PMGzDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("records", pageList);
        jsonObject.put("total", pageData.getTotal());
        jsonObject.put("current", pageData.getCurrent());
        jsonObject.put("size", pageData.getSize());
        jsonObject.put("pages", pageData.getPages());
        return CommonResponse.success("查询列表数据成功！", jsonObject);
    }

    /**
     * Widens fuzzy matching to the id, person, bank and bill fields before querying the salary
     * details.
     */
    @PostMapping("querySalaryDetailList")
    CommonResponse<JSONObject> querySalaryDetailList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("id");
        fuzzyFields.add("name");
        fuzzyFields.add("idCard");
        fuzzyFields.add("bankName");
        fuzzyFields.add("bankCount");
        fuzzyFields.add("bankAddress");
        fuzzyFields.add("pmBillId");
        Page<PMGzEntity> page = new Page<>(param.getPageIndex(), param.getPageSize());
        // The whole QueryParam goes to queryList. The Page built just above is not passed in, so
        // the paging values below come from that Page as built from pageIndex and pageSize.
        List<PMGzDetailEntity> pageList = systemDetailService.queryList(param);
        IPage<PMGzDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("records", pageList);
        jsonObject.put("total", pageData.getTotal());
        jsonObject.put("current", pageData.getCurrent());
        jsonObject.put("size", pageData.getSize());
        jsonObject.put("pages", pageData.getPages());
        return CommonResponse.success("查询工资明细列表数据成功！", jsonObject);
    }

    /**
     * 参照
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @RequestMapping(value = "/refPMGzDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> refPMGzDetailData(@RequestParam Integer pageNumber,
                                                   @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds a QueryParam from GET parameters and an optional JSON condition, then runs the
        // same salary-record query as queryGZList.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // fastjson returns null for null or empty text. Putting an empty map in its place means
        // the checks below just add no filters.
        Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
        if (null == conditionMap) {
            conditionMap = new HashMap<>();
        }
        // Each present key adds one equality filter, and values pass through toString. For
        // example, {"acSetCode":"A1","state":1} gives acCode eq "A1" and state eq "1".
        if (null != conditionMap.get("acSetCode")){
            String acSetCode = conditionMap.get("acSetCode").toString();
            param.getParams().put("acCode", new Parameter("eq", acSetCode));
        }
        if (null != conditionMap.get("month")){
            String month = conditionMap.get("month").toString();

            param.getParams().put("yearMonth", new Parameter("eq", month));
            // A month condition also adds a "like" filter with "-" on sub_pm_bill_id, alongside
            // the yearMonth equality.
            param.getParams().put("sub_pm_bill_id", new Parameter("like", "-"));
        }
        if (null != conditionMap.get("yybs")){
           String yybs = conditionMap.get("yybs").toString();
            param.getParams().put("yybs", new Parameter("eq", yybs));
        }
        if (null != conditionMap.get("state")){
            String state = conditionMap.get("state").toString();
            param.getParams().put("state", new Parameter("eq", state));
        }
        Page<PMGzEntity> page = new Page<>(param.getPageIndex(), param.getPageSize());
        QueryWrapper wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        List<PMGzDetailVO> pageList = sbgjjService.queryGzPageList(page, wrapper);
        IPage<PMGzDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("records", pageList);
        jsonObject.put("total", pageData.getTotal());
        jsonObject.put("current", pageData.getCurrent());
        jsonObject.put("size", pageData.getSize());
        jsonObject.put("pages", pageData.getPages());
        return CommonResponse.success("查询参照数据成功！", jsonObject);
    }

    /**
     * Takes a list of id strings and locks on the first one only. The whole list then goes to the
     * service in one call.
     */
    @PostMapping("changeSalaryDetailState")
    public CommonResponse<JSONObject> changeSalaryDetailState(@RequestBody List<String>  vo) {
        Jedis jedis = null;
        String key = null;
        int retryTime = 0;
        boolean lock = false;
        if (CollectionUtils.isNotEmpty(vo)) {
            try {
                key = getLockKey(vo.get(0));
                jedis = jedisPool.getResource();
                //尝试获取锁
                while (!lock && retryTime <= maxRetryTime) {
                    //第二次以上，则循环间隔一定时间(递增)尝试
                    if (retryTime > 0) {
                        //第一次不休眠
                        logger.info("键-{}第{}次尝试获取redis锁, 第{}毫秒后开始尝试", key, retryTime, (retryTime * retryInterval));
                        Thread.sleep(retryTime * retryInterval);
                    }
                    lock = getLock(key, jedis);
                    retryTime++;
                }
                //超过尝试次数，放弃这一条
                if (!lock) {
                    logger.info("键-{}第{}次尝试获取redis锁失败，已达到最大尝试次数！", key, retryTime);
                    return CommonResponse.error("修改财务中间库支付状态失败!");
                }
                CommonResponse<JSONObject> pmGzVOCommonResponse = pmSalaryPayService.changeSalaryDetailState(vo);
                // A service response whose code is not 0 is returned unchanged. Otherwise a new
                // success response without data is built.
                if (pmGzVOCommonResponse.getCode() != 0) {
                    return pmGzVOCommonResponse;
                }
                return CommonResponse.success("修改财务中间库支付状态成功");
            } catch (Exception e) {
                logger.error("修改财务中间库支付状态！pmSalaryPayApplyVO-{}", JSONObject.toJSONString(vo.get(0)), e);
                return CommonResponse.error("修改财务中间库支付状态失败!");
            } finally {
                //解锁
                RedisUtil.unLock(jedis, false, key, OPERATE);
                logger.info("redisKey-{}进行Redis锁释放", key);
            }
        }
        // A null or empty list is rejected before any lock is taken.
        return CommonResponse.error("付款数据传输失败!");
    }

    /**
     * 财务每日数据比对
     * @return
     */
    @PostMapping("queryDayCheck")
    CommonResponse<List<PMGzDetailVO>> queryDayCheck(@RequestBody QueryParam param) {
        // A dataSelect entry with a non-null value is required. A missing key and a null value
        // both give the same error. Otherwise the value's toString goes to dailyFinanceInfo, and
        // its result is wrapped as success.
        if(param.getParams().containsKey("dataSelect")){
        Object dataSelectValue = param.getParams().get("dataSelect").getValue();
        if(dataSelectValue == null){
            return CommonResponse.error("请先选择日期！");
        }
        String dataSelect = dataSelectValue.toString();
        logger.info("开始查询日数据对比:{}", dataSelect);
        return CommonResponse.success(pmSalaryPayService.dailyFinanceInfo(dataSelect));
    }else{
            return CommonResponse.error("请先选择日期！");
        }
    }
}
