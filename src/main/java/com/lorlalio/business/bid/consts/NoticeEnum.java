/*
 * Pairs of a message subject and a MessageFormat template. EerollMessageService fills the template
 * with the bill code and the number of days.
 */
package com.lorlalio.business.bid.consts;

/**
 * 投标消息：主题与内容模板（{0} 单据编码，{1} 距开标天数）
 */
public enum NoticeEnum {

    BID_ENROLL("开标提醒", "投标报名单{0}距开标还有{1}天，请及时跟进。");

    private final String subject;

    private final String content;

    NoticeEnum(String subject, String content) {
        this.subject = subject;
        this.content = content;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }
}
