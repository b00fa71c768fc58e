/*
 * MyBatis mapper for talk record detail rows; every operation it has comes from BaseCrudMapper.
 */
package com.lorlalio.business.tender.stuff.mapper;

import com.lorlalio.business.tender.stuff.bean.StuffTalkRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StuffTalkRecordDetailMapper extends BaseCrudMapper<StuffTalkRecordDetailEntity> {

}
