/*
 * Declares the MyBatis mapper for WebsiteHomedataEntity, which inherits all its operations from
 * BaseCrudMapper.
 */
package com.lorlalio.business.zdkcg.mapper;

import com.lorlalio.business.zdkcg.bean.WebsiteHomedataEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface WebsiteHomedataMapper extends BaseCrudMapper<WebsiteHomedataEntity> {

}
