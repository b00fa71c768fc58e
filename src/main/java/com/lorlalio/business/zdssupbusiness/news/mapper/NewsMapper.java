/*
 * Adds a delete for a news item and its ejc_news_b rows.
 */
package com.lorlalio.business.zdssupbusiness.news.mapper;

import com.lorlalio.business.zdssupbusiness.news.bean.NewsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface NewsMapper extends BaseCrudMapper<NewsEntity> {

    /**
     * Sends two DELETE statements in one string, so the connection must accept several statements
     * per call. The child rows are removed outright rather than marked through dr.
     */
    @Delete("delete from ejc_news where id = #{id}; " +
            "delete from ejc_news_b where pk_news = #{id}; ")
    Boolean deleteData(String id);
}
