/*
 * Carries one news item and the supplier linker to tell of it. It is Serializable with a fixed
 * serialVersionUID, so it can travel as a message body.
 */
package com.lorlalio.business.zdssupplier.news.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 新闻通知：一条新闻发给一个供应商联系人（短信与邮件），sup_news_notice 队列的消息体
 */
@Data
public class NewsNoticeVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String content;
    private String supplierName;
    private String linkerName;
    private String linkPhone;
    private String linkEmail;
}
