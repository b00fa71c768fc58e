/*
 * Sends one news notice to the sup_news_notice queue of the active config profile and waits for
 * the listener to send the linker both an SMS and a mail. The SMS is seen as a Redis key built
 * from the template code and the phone number. The mail is seen as an ejc_message_push row for the
 * linker's address. Both are cleared first, so output left by earlier runs cannot pass the checks.
 */
package com.lorlalio.business.zdssupplier.common.consumer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.lorlalio.ServiceTestSupport;
import com.lorlalio.framework.mq.common.MqMessage;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

class NewsNoticeListenerTest extends ServiceTestSupport {

    @Autowired
    private RabbitTemplate rabbitTemplate;
    @Autowired
    private JedisPool jedisPool;
    /**
     * The profile is the queue name's suffix, so the message reaches the queue that the running
     * listener consumes.
     */
    @Value("${spring.cloud.config.profile}")
    private String profile;

    @Test
    void aNewsNoticeSendsTheLinkerTheNewsSmsAndMail() throws Exception {
        String key = "sms::SMS_465330440::13991998001";
        String mails = "SELECT COUNT(*) FROM ejc_message_push WHERE receiver_id = 'a91998001@example.com'";
        jdbcTemplate.update("DELETE FROM ejc_message_push WHERE receiver_id = 'a91998001@example.com'");
        // try-with-resources returns the Redis connection to the pool even if an assertion fails.
        try (Jedis jedis = jedisPool.getResource()) {
            jedis.del(key);
            MqMessage message = new MqMessage();
            message.setBody(JSON.parseObject("{\"title\":\"新闻\",\"content\":\"正文\",\"supplierName\":\"供方91998001\","
                    + "\"linkerName\":\"张三\",\"linkPhone\":\"13991998001\",\"linkEmail\":\"a91998001@example.com\"}"));
            rabbitTemplate.convertAndSend("sup_news_notice_" + profile, message);
            // Polls up to 100 times at 100 ms, about ten seconds, and stops once both the key and
            // the mail row exist. On timeout the assertions below show which one is missing.
            for (int i = 0; i < 100 && (!jedis.exists(key) || jdbcTemplate.queryForObject(mails, Integer.class) == 0); i++) {
                Thread.sleep(100);
            }
            assertTrue(jedis.exists(key));
        }
        // The mail row joins subject, content and channel with "|", which must come out as the
        // news title, the body and "email". queryForObject needs exactly one row, so a duplicate
        // mail fails.
        assertEquals("新闻|正文|email", jdbcTemplate.queryForObject("SELECT CONCAT(subject, '|', content, '|', channel) FROM ejc_message_push"
                + " WHERE receiver_id = 'a91998001@example.com'", String.class));
    }
}
