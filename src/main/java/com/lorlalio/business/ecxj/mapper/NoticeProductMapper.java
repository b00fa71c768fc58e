package com.lorlalio.business.ecxj.mapper;

import com.lorlalio.business.ecxj.bean.NoticeProductEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName NoticeProductMapper
 * @Description: 招标公告明细Mapper
 */
@Mapper
public interface NoticeProductMapper extends BaseCrudMapper<NoticeProductEntity> {
}
