/*
 * MyBatis mapper for NewMainDataDictionaryEntity that adds no queries beyond those BaseCrudMapper
 * declares.
 */
package com.lorlalio.business.contractbase.home.mapper;

import com.lorlalio.business.contractbase.home.bean.NewMainDataDictionaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface NewMainDataDictionaryMapper extends BaseCrudMapper<NewMainDataDictionaryEntity> {

}
