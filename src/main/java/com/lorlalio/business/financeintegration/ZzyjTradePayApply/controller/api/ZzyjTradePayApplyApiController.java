/*
 * Exposes HTTP endpoints for payment applications, reachable under both the ZzyjTradePayApply and
 * PMPayApply prefixes except the detail lookup, which has only the first. The three state-changing
 * POSTs share one sequence: build a Redis key from the request's project, supplier,
 * contract-register and payee ids, try the lock up to eleven times with growing sleeps, delegate
 * to the service, and release the key in finally. Every one uses the same key format and lock
 * value, so different operations on the same four ids wait for each other. The lookup and the
 * daily report call the service directly, without locking.
 */
package com.lorlalio.business.financeintegration.ZzyjTradePayApply.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.financeintegration.PMPayApply.util.RedisUtil;
import com.lorlalio.business.financeintegration.PMPayApply.bean.PMPayApplyEntity;
import com.lorlalio.business.financeintegration.ZzyjTradePayApply.service.IZzyjTradePayApplyService;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMPayApplyVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * <p>
 * 商贸公司付款申请表 前端控制器；PM 付款申请（IPMPayApplyApi 的 /api/PMPayApply/）同表同服务，也由此应答
 * </p>
 *
 */
@RestController
@RequestMapping()
public class ZzyjTradePayApplyApiController {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IZzyjTradePayApplyService pmPayService;

    @Autowired
    private JedisPool jedisPool;

    /**
     * Lock value passed to both RedisTool.tryLock and RedisUtil.unLock; all three locked endpoints
     * use it, so the lock is told apart by the ids alone, not by the operation.
     */
    private final String OPERATE = "PM_PAY_APPLY_SAVE";

    /**
     * Base delay in milliseconds; the n-th retry sleeps n times this, giving 3000, 6000, and so on
     * up to 30000 ms.
     */
    private long retryInterval = 3000L;

    /**
     * Counts retries after the first attempt, so a request makes at most eleven tryLock calls and
     * sleeps 3000 × (1+2+…+10) = 165000 ms before giving up.
     */
    private final int maxRetryTime = 10;

    /**
     * 来自商贸公司付款
     * @param zzyjTradePayApplyVO
     * @return
     */
    @PostMapping({"/api/ZzyjTradePayApply/takeEffect", "/api/PMPayApply/takeEffect"})
    public CommonResponse<PMPayApplyVO> takeEffect(@RequestBody PMPayApplyVO zzyjTradePayApplyVO) {
        logger.info("进入商贸公司付款系统！");
        // Declared outside the try so that finally can pass them to unLock; key stays null if
        // building it throws, for example on a null request body.
        Jedis jedis = null;
        String key = null;
        int retryTime = 0;
        boolean lock = false;
        try {
            key = getLockKey(zzyjTradePayApplyVO);
            //获取jedis对象
            jedis = jedisPool.getResource();

            //redis分布式锁重试
            while (!lock && retryTime <= maxRetryTime) {
                if (retryTime > 0) {
                    logger.info("键-{}第{}次尝试获取redis锁, 第{}毫秒后开始尝试", key, retryTime, retryTime * retryInterval);
                    Thread.sleep(retryTime * retryInterval);
                }
                lock = this.getLock(key, jedis);
                retryTime++;
            }
            //重试次数超过最大重试次数，终止流程
            if (!lock && retryTime > maxRetryTime) {
                logger.info("键-{}第{}次尝试获取redis锁失败，已达到最大尝试次数，本次核销失败！", key, retryTime);
                return CommonResponse.error("付款结果处理失败!");
            }

            return pmPayService.takeEffect(zzyjTradePayApplyVO);
        } catch (Exception e) {
            logger.error("付款结果处理失败！PMPayApplyVO-{}", JSONObject.toJSONString(zzyjTradePayApplyVO));
            return CommonResponse.error("付款结果处理失败!");
        } finally {
            // Runs on every exit, after the service call or error response has been produced.
            RedisUtil.unLock(jedis, false, key, OPERATE);
            logger.info("redisKey-{}进行Redis锁释放", key);
        }
    }

    /**
     * 来自商贸公司付款申请单弃审/关闭
     * @param zzyjTradePayApplyVO
     * @return
     */
    @PostMapping({"/api/ZzyjTradePayApply/abandonOrClose", "/api/PMPayApply/abandonOrClose"})
    public CommonResponse<PMPayApplyVO> abandonOrClose(@RequestBody PMPayApplyVO zzyjTradePayApplyVO) {
        logger.info("进入商贸公司付款系统！");
        Jedis jedis = null;
        String key = null;
        int retryTime = 0;
        boolean lock = false;
        try {
            key = getLockKey(zzyjTradePayApplyVO);
            //获取jedis对象
            jedis = jedisPool.getResource();
            //redis分布式锁重试
            while (!lock && retryTime <= maxRetryTime) {
                if (retryTime > 0) {
                    logger.info("键-{}第{}次尝试获取redis锁, 第{}毫秒后开始尝试", key, retryTime, retryTime * retryInterval);
                    Thread.sleep(retryTime * retryInterval);
                }
                lock = this.getLock(key, jedis);
                retryTime++;
            }
            //重试次数超过最大重试次数，终止流程
            if (!lock && retryTime > maxRetryTime) {
                logger.info("键-{}第{}次尝试获取redis锁失败，已达到最大尝试次数，本次弃审/关闭失败！", key, retryTime);
                return CommonResponse.error("付款结果处理失败!");
            }
            return pmPayService.abandonOrClose(zzyjTradePayApplyVO);
        } catch (Exception e) {
            logger.error("付款结果处理失败！zzyjTradePayApplyVO-{}", JSONObject.toJSONString(zzyjTradePayApplyVO));
            return CommonResponse.error("付款结果处理失败!");
        }finally {
            RedisUtil.unLock(jedis, false, key, OPERATE);
            logger.info("redisKey-{}进行Redis锁释放", key);
        }
    }

    /**
     * 来自商贸公司付款核销
     * @param zzyjTradePayApplyVO
     * @return
     */
    @PostMapping({"/api/ZzyjTradePayApply/writeOff", "/api/PMPayApply/writeOff"})
    public CommonResponse<PMPayApplyVO> writeOff(@RequestBody PMPayApplyVO zzyjTradePayApplyVO) {
        logger.info("进入商贸公司付款系统！");
        Jedis jedis = null;
        String key = null;
        int retryTime = 0;
        boolean lock = false;
        try {
            key = getLockKey(zzyjTradePayApplyVO);
            //获取jedis对象
            jedis = jedisPool.getResource();
            //redis分布式锁重试
            while (!lock && retryTime <= maxRetryTime) {
                if (retryTime > 0) {
                    logger.info("键-{}第{}次尝试获取redis锁, 第{}毫秒后开始尝试", key, retryTime, retryTime * retryInterval);
                    Thread.sleep(retryTime * retryInterval);
                }
                lock = this.getLock(key, jedis);
                retryTime++;
            }
            //重试次数超过最大重试次数，终止流程
            if (!lock && retryTime > maxRetryTime) {
                logger.info("键-{}第{}次尝试获取redis锁失败，已达到最大尝试次数，本次弃审/关闭失败！", key, retryTime);
                return CommonResponse.error("付款结果处理失败!");
            }
            return pmPayService.writeOff(zzyjTradePayApplyVO);
        } catch (Exception e) {
            logger.error("付款结果处理失败！zzyjTradePayApplyVO-{}", JSONObject.toJSONString(zzyjTradePayApplyVO));
            return CommonResponse.error("付款结果处理失败! ");
        }finally {
            RedisUtil.unLock(jedis, false, key, OPERATE);
            logger.info("redisKey-{}进行Redis锁释放", key);
        }
    }

    /**
     * Joins the four ids with "::" after a "PM::" prefix, e.g. ids 1, 2, 3, 4 give
     * "PM::1::2::3::4"; a null id appears as the text "null", so requests missing the same field
     * share a key.
     */
    private String getLockKey(PMPayApplyVO zzyjTradePayApplyVO) {
        logger.info("处理付款数据-{}前加锁", JSONObject.toJSONString(zzyjTradePayApplyVO));
        String redisKey = "PM::" + zzyjTradePayApplyVO.getProjectId() + "::" + zzyjTradePayApplyVO.getSupplierId() +
                "::" + zzyjTradePayApplyVO.getContractRegisterId() + "::" + zzyjTradePayApplyVO.getPayeeId();
        logger.info("对保存操作添加Redis锁，redisKey-{}", redisKey);
        return redisKey;
    }

    /**
     * Turns a thrown exception into false, so a Redis error counts as one failed attempt in the
     * retry loop instead of ending the request.
     */
    private Boolean getLock(String key, Jedis jedis) {
        logger.info("从jedisPool获取jedis对象，jedis对象-{}", jedis);
        Boolean canGetLock = false;
        try {
            canGetLock = RedisTool.tryLock(jedis, key, OPERATE, 600);
        } catch (Exception e) {
            logger.info("根据键-{}获取reids锁异常", key, e);
        }
        return canGetLock;
    }

    /**
     * Looks up a single record matching all four ids; unlike the POST operations, it takes no
     * lock.
     */
    @GetMapping("/api/ZzyjTradePayApply/getPaymentDetail")
    public CommonResponse<PMPayApplyVO> getPaymentDetail(@RequestParam Long projectId, @RequestParam Long supplyId,
                                                         @RequestParam Long contractId, @RequestParam Long payeeId) {
        logger.info("进入商贸公司付款系统！");
        QueryWrapper<PMPayApplyEntity> query = new QueryWrapper<>();
        // Each request parameter is bound to its column: project to XMID, supplier to GYSID,
        // contract to HTDJID, payee to SKF.
        query.eq("XMID", projectId);
        query.eq("GYSID", supplyId);
        query.eq("HTDJID", contractId);
        query.eq("SKF", payeeId);
        PMPayApplyEntity paymentDetail = pmPayService.getOne(query);
        if (null != paymentDetail) {
            return CommonResponse.success(BeanMapper.map(paymentDetail, PMPayApplyVO.class));
        }
        // A missing record is still reported as success, with a message and null data, so callers
        // must check the data rather than the status.
        return CommonResponse.success("未查询到匹配付款信息！", null);
    }

    /**
     * 获取每日付款/核销信息
     * @param dateStr 日期字符串
     * @return
     */
    @PostMapping({"/api/ZzyjTradePayApply/dailyFinanceInfo", "/api/PMPayApply/dailyFinanceInfo"})
    public CommonResponse<List<Map<String, Object>>> dailyFinanceInfo(@RequestBody String dateStr) {
        logger.info("进入商贸公司付款系统！");
        // The raw request body is taken as the date string and passed to the service unchanged.
        return CommonResponse.success(pmPayService.dailyFinanceInfo(dateStr));
    }


}
