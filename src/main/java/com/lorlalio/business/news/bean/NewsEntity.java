/*
 * Maps table ejc_news, adding no fields; any mapped columns come from BaseEntity.
 */
package com.lorlalio.business.news.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 新闻
 */
@TableName("ejc_news")
public class NewsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
