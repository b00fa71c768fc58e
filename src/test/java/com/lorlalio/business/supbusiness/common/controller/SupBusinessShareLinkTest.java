/*
 * Tests the share link for a supplier's bill and the SMS checks tied to it, using MockMvc, the
 * database and Redis through JedisPool. The link's secret is a DES-encrypted query string.
 * getBillShareLink compares the secret with the plain parameters and, when they match, redirects
 * to the front-end page and sets the Redis counter linkCheck::<secret> to "0". sendPhoneCode
 * raises that counter for each code sent and refuses once the limit is reached. checkPhoneCode
 * accepts a given code only once.
 */
package com.lorlalio.business.supbusiness.common.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.framework.core.util.DESUtils;

import java.net.URLEncoder;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

class SupBusinessShareLinkTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-supbusiness-web";

    @Autowired
    private JedisPool jedisPool;

    @Value("${common.env.base-host}")
    private String baseHost;

    /**
     * Link expiry in epoch milliseconds, 600000 ms (ten minutes) after the test instance is
     * created. The same value goes into the secret and into the plain tl parameter, so the two
     * match.
     */
    private final String timeout = String.valueOf(System.currentTimeMillis() + 600_000L);

    @BeforeEach
    void seed() {
        // Supplier 169001 of tenant 1 maps to supplier tenant 169900. User 169101 belongs to that
        // tenant and has the mobile the SMS tests use, and social code wx169 resolves to that
        // user.
        jdbcTemplate.update("DELETE FROM ejc_support_supplier WHERE id = 169001");
        jdbcTemplate.update("INSERT INTO ejc_support_supplier (id, tenant_id, name, supplier_tenant_id, dr) VALUES (169001, 1, '供方', 169900, 0)");
        jdbcTemplate.update("DELETE FROM ejc_org_user WHERE id = 169101");
        jdbcTemplate.update("INSERT INTO ejc_org_user (id, tenant_id, user_code, user_name, user_mobile, dr) VALUES (169101, 169900, 'sup', '供方用户', '13900169101', 0)");
        jdbcTemplate.update("REPLACE INTO ejc_org_user_social (code, user_id) VALUES ('wx169', 169101)");
    }

    /**
     * Builds the secret for bill id 7 of supplier 169001 in tenant 169900; weakFlag is the only
     * part that varies.
     */
    private String secret(String weakFlag) {
        return DESUtils.encrypt("id=7&tl=" + timeout + "&supplierTenant=169900&weakFlag=" + weakFlag + "&supplierId=169001");
    }

    @Test
    void getBillShareLinkRedirectsTheSuppliersUserToTheBillWithOperationRightAndStartsTheSmsCount() throws Exception {
        String secret = secret("0");
        // frontUrl is sent with %23, which appears as # in the expected redirect. The redirect
        // adds oprFlag=y, the operation right this supplier-tenant user gets.
        mvc(SERVICE).perform(get(SERVICE, "/commomsupbusiness/getBillShareLink").param("id", "7").param("tl", timeout)
                .param("supplierTenant", "169900").param("weakFlag", "0").param("frontUrl", "sup/%23/order/card").param("secret", secret)
                .param("ejcCloudSystemId", "ejc-business").param("code", "wx169"))
                .andExpect(redirectedUrl(baseHost + "sup/#/order/card?id=7&tl=" + timeout + "&supplierTenant=169900&weakFlag=0&oprFlag=y"));
        try (Jedis jedis = jedisPool.getResource()) {
            // Opening the link successfully starts its SMS count at "0".
            assertEquals("0", jedis.get("linkCheck::" + secret));
        }
    }

    @Test
    void getBillShareLinkRefusesATamperedSecret() throws Exception {
        // The plain id 8 differs from id 7 inside the secret, so the link is refused as tampered.
        mvc(SERVICE).perform(get(SERVICE, "/commomsupbusiness/getBillShareLink").param("id", "8").param("tl", timeout)
                .param("supplierTenant", "169900").param("weakFlag", "0").param("frontUrl", "sup").param("secret", secret("0"))
                .param("ejcCloudSystemId", "ejc-business").param("code", "wx169"))
                .andExpect(jsonPath("$.msg").value("分享连接数据被篡改，请重新获取。"));
    }

    @Test
    void sendPhoneCodeSendsACodeThatCheckPhoneCodeAcceptsOnce() throws Exception {
        String secret = secret("0");
        try (Jedis jedis = jedisPool.getResource()) {
            // The count is set by hand to "0" for 600 seconds, as if the link had just been
            // opened.
            jedis.setex("linkCheck::" + secret, 600, "0");
        }
        // The secret goes URL-encoded in the JSON body, while the Redis key uses it unencoded.
        mvc(SERVICE).perform(post(SERVICE, "/sms/sendPhoneCode").content("{\"phone\":\"13900169101\",\"secret\":\""
                + URLEncoder.encode(secret, "UTF-8") + "\"}")).andExpect(jsonPath("$.code").value(0));
        String code;
        try (Jedis jedis = jedisPool.getResource()) {
            // One send raises the count from "0" to "1". The code itself is read back from the key
            // the service keeps for this phone.
            assertEquals("1", jedis.get("linkCheck::" + secret));
            code = jedis.get("sms::SMS_195335075::13900169101");
        }
        String check = "{\"phone\":\"13900169101\",\"code\":\"" + code + "\"}";
        mvc(SERVICE).perform(post(SERVICE, "/sms/checkPhoneCode").content(check)).andExpect(jsonPath("$.code").value(0));
        // The same code checked a second time fails, so a code is used up by its first successful
        // check.
        mvc(SERVICE).perform(post(SERVICE, "/sms/checkPhoneCode").content(check)).andExpect(jsonPath("$.msg").value("验证码错误或已失效"));
    }

    @Test
    void sendPhoneCodeSendsAsOftenAsTheLinksLimitAllowsAndNoMore() throws Exception {
        String secret = secret("0");
        try (Jedis jedis = jedisPool.getResource()) {
            // With the count already at "4", one more send still passes and the next is refused
            // with the limit message.
            jedis.setex("linkCheck::" + secret, 600, "4");
        }
        String send = "{\"phone\":\"13900169101\",\"secret\":\"" + URLEncoder.encode(secret, "UTF-8") + "\"}";
        mvc(SERVICE).perform(post(SERVICE, "/sms/sendPhoneCode").content(send)).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/sms/sendPhoneCode").content(send))
                .andExpect(jsonPath("$.msg").value("分享链接短信验证达到次数限制，请获取新的分享链接."));
    }

    @Test
    void sendPhoneCodeRefusesAPhoneOutsideTheSuppliersTenantWhenTheBillIsNotWeaklyShared() throws Exception {
        // Moving the user to tenant 1, outside supplier tenant 169900, while the secret carries
        // weakFlag 0 makes the send refused for lack of weak collaboration.
        jdbcTemplate.update("UPDATE ejc_org_user SET tenant_id = 1 WHERE id = 169101");
        mvc(SERVICE).perform(post(SERVICE, "/sms/sendPhoneCode").content("{\"phone\":\"13900169101\",\"secret\":\""
                + URLEncoder.encode(secret("0"), "UTF-8") + "\"}")).andExpect(jsonPath("$.msg").value("当前单据不支持弱协同，暂无权限进行此操作！"));
    }
}
