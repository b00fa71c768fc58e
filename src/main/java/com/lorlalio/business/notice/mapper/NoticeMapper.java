/*
 * MyBatis mapper for NoticeEntity, declaring nothing beyond the CRUD methods inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.notice.mapper;

import com.lorlalio.business.notice.bean.NoticeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface NoticeMapper extends BaseCrudMapper<NoticeEntity> {

}
