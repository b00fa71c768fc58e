/*
 * MyBatis mapper for OtherSupplementEntity rows; its operations all come from the BaseCrudMapper
 * it extends.
 */
package com.lorlalio.business.inother.mapper;

import com.lorlalio.business.inother.bean.OtherSupplementEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OtherSupplementMapper extends BaseCrudMapper<OtherSupplementEntity> {
}
