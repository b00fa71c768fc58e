/*
 * MyBatis mapper for AffilProjectMaintEntity; the paged list query runs through it.
 */
package com.lorlalio.business.labor.mapper;

import org.apache.ibatis.annotations.Mapper;
import com.lorlalio.business.labor.bean.AffilProjectMaintEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

@Mapper
public interface AffilProjectMaintMapper extends BaseCrudMapper<AffilProjectMaintEntity> {
}
