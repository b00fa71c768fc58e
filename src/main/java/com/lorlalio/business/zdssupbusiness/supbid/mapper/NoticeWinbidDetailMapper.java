/*
 * Declares the MyBatis mapper for NoticeWinbidDetailEntity rows, adding nothing to what
 * BaseCrudMapper provides.
 */
package com.lorlalio.business.zdssupbusiness.supbid.mapper;

import com.lorlalio.business.zdssupbusiness.supbid.bean.NoticeWinbidDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface NoticeWinbidDetailMapper extends BaseCrudMapper<NoticeWinbidDetailEntity> {
}
