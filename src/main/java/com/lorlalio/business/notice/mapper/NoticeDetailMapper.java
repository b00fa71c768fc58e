/*
 * MyBatis mapper for NoticeDetailEntity; all its data access comes from the inherited
 * BaseCrudMapper methods.
 */
package com.lorlalio.business.notice.mapper;

import com.lorlalio.business.notice.bean.NoticeDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface NoticeDetailMapper extends BaseCrudMapper<NoticeDetailEntity> {

}
