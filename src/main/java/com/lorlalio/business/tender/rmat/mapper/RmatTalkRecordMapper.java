/*
 * MyBatis mapper for RmatTalkRecordEntity rows; it declares no methods and inherits all of them
 * from BaseCrudMapper.
 */
package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatTalkRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RmatTalkRecordMapper extends BaseCrudMapper<RmatTalkRecordEntity> {
}
