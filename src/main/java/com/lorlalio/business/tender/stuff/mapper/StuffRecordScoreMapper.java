/*
 * MyBatis mapper for record score rows; all its operations come from BaseCrudMapper.
 */
package com.lorlalio.business.tender.stuff.mapper;

import com.lorlalio.business.tender.stuff.bean.StuffRecordScoreEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StuffRecordScoreMapper extends BaseCrudMapper<StuffRecordScoreEntity> {

}
