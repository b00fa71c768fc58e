/*
 * MyBatis mapper for ArticleEntity whose operations all come from BaseCrudMapper.
 */
package com.lorlalio.business.article.mapper;

import com.lorlalio.business.article.bean.ArticleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ArticleMapper extends BaseCrudMapper<ArticleEntity> {

}
