/*
 * Article service contract that adds nothing to the generic IBaseService operations for
 * ArticleEntity.
 */
package com.lorlalio.business.article.service;

import com.lorlalio.business.article.bean.ArticleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IArticleService extends IBaseService<ArticleEntity> {

}
