/*
 * MyBatis mapper for warning receiver rows, adding one delete operation to the inherited CRUD
 * methods.
 */
package com.lorlalio.business.center.mapper;

import com.lorlalio.business.center.bean.EarlyWarnReceiverEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName EarlyWarnReceiverMapper
 * @Description 预警接收人表 Mapper接口
 */
@Mapper
public interface EarlyWarnReceiverMapper extends BaseCrudMapper<EarlyWarnReceiverEntity> {
	/**
	 * The argument is bound under the name pid for the mapped delete statement.
	 */
	public void deleteByPid(@Param("pid") Long pid);
}
