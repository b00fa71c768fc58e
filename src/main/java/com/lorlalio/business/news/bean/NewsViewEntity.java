/*
 * Maps table ejc_news_view with no fields of its own; any mapped columns come from BaseEntity.
 */
package com.lorlalio.business.news.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 新闻浏览记录
 */
@TableName("ejc_news_view")
public class NewsViewEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
