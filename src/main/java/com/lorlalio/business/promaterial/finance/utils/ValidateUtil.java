/*
 * Checks that the version a caller holds for an upstream bill still matches the stored version.
 * The Spring-injected pool and query service are copied into static fields in init, so the static
 * check works only after the bean has been initialised. The check takes a Redis lock on the bill
 * id, reads the bill detail and compares versions. It releases the lock and returns the connection
 * in every outcome.
 */
package com.lorlalio.business.promaterial.finance.utils;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.skeleton.fields.service.ICommenQueryFieldsService;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * 校验工具类
 */
@Component
public class ValidateUtil {

    private static final Logger logger = LoggerFactory.getLogger(ValidateUtil.class);

    @Autowired
    private JedisPool jedisPool2;

    @Autowired
    private ICommenQueryFieldsService queryFieldsService2;

    private static JedisPool jedisPool;

    private static ICommenQueryFieldsService queryFieldsService;

    private static final String REQUEST_ID = "saveOrUpdate";

    private static ValidateUtil util;

    @PostConstruct
    public void init() {
        util = this;
        jedisPool = this.jedisPool2;
        queryFieldsService = this.queryFieldsService2;
    }

    /**
     *
     * @param billId 上游单据id
     * @param billTypeCode 上游单据类型编码
     * @param version 版本号
     * @return 版本一致返回true
     */
    public static Boolean validateUpstreamVersion(String billId, String billTypeCode, Integer version) {
        // Starts true, so it is cleared only by a failed lock or a version mismatch.
        Boolean flag = true;
        //判断是否是从单据生成
        if(version == null || version == 0){
            // A null or zero version means the bill was not generated from an upstream bill, so
            // nothing is checked and no Redis connection is taken.
            return true;
        }else{
            //获取redis连接
            Jedis jedis = jedisPool.getResource();
            boolean locked = false;
            try {
                //在这里尝试获取单据锁
                locked = RedisTool.tryLock(jedis,billId, REQUEST_ID,1000);
                logger.info("判断单据单据锁结果------"+ locked);
                // The lock holds while the bill is read, so versions are compared against a
                // consistent snapshot.
                if(locked){
                    JSONObject json = queryFieldsService.queryBillDetail(billId,billTypeCode);
                    // A subcontract process-settlement id may belong to a completion settlement,
                    // so when the first lookup has no data it retries under that type.
                    if(BillTypeCodeEnum.分包过程结算.getBillTypeCode().equals(billTypeCode) && json.getJSONObject("data") == null){
                        json = queryFieldsService.queryBillDetail(billId,BillTypeCodeEnum.分包完工结算.getBillTypeCode());
                    }
                    // If data is still null, this throws, and the catch turns it into the
                    // network-error BusinessException.
                    Object obj = json.getJSONObject("data").get("version");
                    String str = obj!=null ? obj.toString() : "0";
                    // Drops any fractional part, so a stored "3.0" parses as 3; a missing version
                    // counts as 0.
                    str = str.indexOf(".")>0 ? str.substring(0,str.indexOf(".")) : str;
                    Integer dataVersion = Integer.parseInt(str);
                    if(version.intValue() != dataVersion.intValue()){
                        flag = false;
                    }
                }else{
                    // Another holder has the lock, so the bill is reported as out of date rather
                    // than waiting.
                    flag = false;
                }
            }catch (Exception e){
                e.printStackTrace();
                throw new BusinessException("网络异常，请刷新重试！");
            }finally {
                // Release only a lock this call acquired, so another caller's lock is never freed;
                // close returns the connection to the pool.
                if(locked){
                    RedisTool.releaseLock(jedis,billId, REQUEST_ID);
                }
                jedis.close();
            }
        }
        return flag;
    }


}
