/*
 * MyBatis mapper for feedback detail file records; all CRUD comes from BaseCrudMapper and no
 * custom queries are declared.
 */
package com.lorlalio.business.zdssupbusiness.sub.feedback.mapper;

import com.lorlalio.business.zdssupbusiness.sub.feedback.bean.FeedbackDetailFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FeedbackDetailFileMapper extends BaseCrudMapper<FeedbackDetailFileEntity> {

}
