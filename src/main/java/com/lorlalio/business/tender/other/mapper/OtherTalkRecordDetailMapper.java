/*
 * Declares the MyBatis mapper for OtherTalkRecordDetailEntity; it adds no methods, so all its
 * operations come from BaseCrudMapper.
 */
package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherTalkRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OtherTalkRecordDetailMapper extends BaseCrudMapper<OtherTalkRecordDetailEntity> {

}
