/*
 * Maps ejc_article for MyBatis-Plus, with no columns beyond those BaseEntity declares.
 */
package com.lorlalio.business.article.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 文章
 */
@TableName("ejc_article")
public class ArticleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
