/*
 * MyBatis mapper for RmatTalkRecordDetailEntity rows; it declares no methods and inherits all of
 * them from BaseCrudMapper.
 */
package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatTalkRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RmatTalkRecordDetailMapper extends BaseCrudMapper<RmatTalkRecordDetailEntity> {
}
