/*
 * MyBatis mapper for LinkerEntity that keeps the inherited BaseCrudMapper operations and adds one
 * custom lookup keyed by a list of ids.
 */
package com.lorlalio.business.zdssupplier.sub.mapper;

import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface LinkerMapper extends BaseCrudMapper<LinkerEntity> {

	/**
	 * Mapped SQL must refer to the list as linkerIds, not relationshipLinkers; each result row
	 * comes back as a column-to-value map.
	 */
	List<Map<String, Object>> getLinkerCreatorInf(@Param("linkerIds") List<Long> relationshipLinkers);

}
