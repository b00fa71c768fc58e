/*
 * MyBatis mapper for NewsViewEntity; all its operations come from BaseCrudMapper, with none added.
 */
package com.lorlalio.business.news.mapper;

import com.lorlalio.business.news.bean.NewsViewEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface NewsViewMapper extends BaseCrudMapper<NewsViewEntity> {

}
