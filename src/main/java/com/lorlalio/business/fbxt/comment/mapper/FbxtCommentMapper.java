/*
 * Gives MyBatis a mapper for FbxtCommentEntity rows; its CRUD methods come from BaseCrudMapper and
 * it declares none of its own.
 */
package com.lorlalio.business.fbxt.comment.mapper;

import com.lorlalio.business.fbxt.comment.bean.FbxtCommentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FbxtCommentMapper extends BaseCrudMapper<FbxtCommentEntity> {

}
