/*
 * MyBatis mapper for NoticeFileEntity; every statement it has comes from BaseCrudMapper.
 */
package com.lorlalio.business.supbid.notice.mapper;

import com.lorlalio.business.supbid.notice.bean.NoticeFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface NoticeFileMapper extends BaseCrudMapper<NoticeFileEntity> {

}
