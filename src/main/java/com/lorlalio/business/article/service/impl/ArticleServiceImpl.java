/*
 * Spring bean articleService that provides IArticleService entirely through BaseServiceImpl, which
 * the type parameters bind to ArticleMapper and ArticleEntity. No method is overridden here.
 */
package com.lorlalio.business.article.service.impl;

import com.lorlalio.business.article.bean.ArticleEntity;
import com.lorlalio.business.article.mapper.ArticleMapper;
import com.lorlalio.business.article.service.IArticleService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("articleService")
public class ArticleServiceImpl extends BaseServiceImpl<ArticleMapper, ArticleEntity> implements IArticleService {

}
