/*
 * Checks a shared bill link and returns null if it is good, or a message for the user if not. It
 * rebuilds the signed query string and compares it with the secret, then rejects links past their
 * timeout. On the first success it creates the per-link Redis counter that MessageSendHelper reads
 * before sending SMS codes.
 */
package com.lorlalio.business.supbusiness.common.util;

import com.lorlalio.framework.cache.redis.CacheManager;
import com.lorlalio.framework.core.util.DESUtils;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springside.modules.nosql.redis.JedisTemplate;

@Component
public class BillShareLInkCheckHelper {

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private CacheManager cacheManager;

	public String isShareLinkValid(String timeout, String billId, String supplierId, String weakFlag , String secret, String supplierTenant){
		StringBuffer sp = new StringBuffer();
		sp.append("id=").append(billId)
				.append("&tl=").append(timeout)
				.append("&supplierTenant=").append(supplierTenant)
				.append("&weakFlag=").append(weakFlag)
				.append("&supplierId=").append(supplierId);
		// The secret must be non-null. It must equal the value DESUtils.encrypt returns for this
		// exact string, so the field order and names above must match however the link was signed.
		if(!secret.equals(DESUtils.encrypt(sp.toString()))){
			logger.info("timeout-{}, billId-{}, supplierId-{}加密后不匹配密钥secret-{}", timeout, billId, supplierId, secret);
			return "分享连接数据被篡改，请重新获取。";
		}
		Long now = new Date().getTime();
		// 判断连接是否过期
		if (Long.valueOf(timeout)<=now){
			logger.info("连接timeout-{}, billId-{}, supplierId-{}超时", timeout, billId, supplierId);
			return "分享连接已失效，请重新获取。";
		}
		// 初始化该连接的短信验证次数计数，缓存有效期为连接剩余秒数
		JedisTemplate jedisTemplate = cacheManager.getJedisTemplate();
		String checkKey = "linkCheck::"+ secret;
		String tl = jedisTemplate.get(checkKey);
		// An existing key is left alone, so opening the link again does not reset the SMS count.
		if(tl == null){
			// The TTL is the time left, rounded up to whole seconds. For example, a timeout 90,500
			// ms ahead gives 90.5, which rounds up to 91.
			int keyTimeOut = new Double(Math.ceil((Double.valueOf(timeout)-now)/Double.valueOf("1000"))).intValue();
			jedisTemplate.setex(checkKey, "0", keyTimeOut);
		}
		return null;
	}


}
