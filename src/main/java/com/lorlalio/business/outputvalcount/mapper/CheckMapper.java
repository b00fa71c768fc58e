/*
 * Exposes the inherited BaseCrudMapper operations for CheckEntity and adds nothing else.
 */
package com.lorlalio.business.outputvalcount.mapper;

import com.lorlalio.business.outputvalcount.bean.CheckEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CheckMapper extends BaseCrudMapper<CheckEntity> {

}
