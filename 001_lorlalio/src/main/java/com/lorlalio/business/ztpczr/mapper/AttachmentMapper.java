/*
 * MyBatis mapper for AttachmentEntity, extending the project's BaseCrudMapper with one lookup
 * whose filter values arrive in a map.
 */
package com.lorlalio.business.ztpczr.mapper;

import com.lorlalio.business.ztpczr.bean.AttachmentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface AttachmentMapper extends BaseCrudMapper<AttachmentEntity> {
	/**
	 * The map is bound as params, so the SQL reads entries as params.someKey; the Java signature
	 * does not fix which keys are expected.
	 */
	List<AttachmentEntity> selectBySourceId(@Param("params") Map<String, Object> params);
}
