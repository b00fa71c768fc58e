/*
 * Adds two count queries over ejc_news_b for one news item, each counting distinct values among
 * rows with dr=0.
 */
package com.lorlalio.business.zdssupbusiness.news.mapper;

import com.lorlalio.business.zdssupbusiness.news.bean.NewsBEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface NewsBMapper extends BaseCrudMapper<NewsBEntity> {

    /**
     * Counts distinct accounts, so rows from accounts A, A and B give 2. Rows with dr other than 0
     * are ignored.
     */
    @Select("select count(1) from  (SELECT DISTINCT pk_account FROM ejc_news_b WHERE dr=0 AND pk_news = #{pkNews}) a")
    int getUserScanNum(String pkNews);

    /**
     * Same as above but per supplier, so two accounts of one supplier count once.
     */
    @Select("select count(1) from  (SELECT DISTINCT pk_supplier FROM ejc_news_b WHERE dr=0 AND pk_news = #{pkNews}) a")
    int getSuppScanNum(String pkNews);
}
