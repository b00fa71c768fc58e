/*
 * MyBatis mapper for NewsEntity that inherits BaseCrudMapper's generic CRUD and adds two list
 * queries taking a tenant id, with SQL parameters bound by the @Param names.
 */
package com.lorlalio.business.news.mapper;

import com.lorlalio.business.news.bean.NewsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface NewsMapper extends BaseCrudMapper<NewsEntity> {
    List<NewsEntity> queryNewsList(@Param("tenantId") Long tenantId, @Param("rotationFlag") Integer rotationFlag);
    List<NewsEntity> queryIndexNewsList(@Param("tenantId") Long tenantId);
}
