/*
 * MyBatis mapper for MainDataDictionaryEntity that declares nothing beyond the inherited
 * BaseCrudMapper methods.
 */
package com.lorlalio.business.contractbase.home.mapper;

import com.lorlalio.business.contractbase.home.bean.MainDataDictionaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MainDataDictionaryMapper extends BaseCrudMapper<MainDataDictionaryEntity> {

}
