/*
 * Declares the MyBatis mapper for AttachmentEntity; every CRUD operation it offers is inherited
 * from BaseCrudMapper.
 */
package com.lorlalio.business.basem.mapper;

import com.lorlalio.business.basem.bean.AttachmentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AttachmentMapper extends BaseCrudMapper<AttachmentEntity> {

}
