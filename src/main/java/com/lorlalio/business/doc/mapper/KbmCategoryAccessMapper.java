/*
 * MyBatis mapper for KbmCategoryAccessEntity whose operations all come from BaseCrudMapper; its
 * body is empty.
 */
package com.lorlalio.business.doc.mapper;

import com.lorlalio.business.doc.bean.KbmCategoryAccessEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface KbmCategoryAccessMapper extends BaseCrudMapper<KbmCategoryAccessEntity> {
}
