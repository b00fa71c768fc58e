/*
 * MyBatis mapper interface for UseRecordEntity; every CRUD method comes from BaseCrudMapper and
 * none is declared here.
 */
package com.lorlalio.business.proequipmentcorprent.userecord.mapper;

import com.lorlalio.business.proequipmentcorprent.userecord.bean.UseRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UseRecordMapper extends BaseCrudMapper<UseRecordEntity> {

}
