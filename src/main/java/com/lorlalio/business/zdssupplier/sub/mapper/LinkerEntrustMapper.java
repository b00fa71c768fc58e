/*
 * MyBatis mapper for LinkerEntrustEntity that adds nothing of its own to BaseCrudMapper.
 */
package com.lorlalio.business.zdssupplier.sub.mapper;

import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntrustEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface LinkerEntrustMapper extends BaseCrudMapper<LinkerEntrustEntity> {

}
