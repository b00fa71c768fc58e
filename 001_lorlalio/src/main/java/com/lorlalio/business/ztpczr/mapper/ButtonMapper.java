/*
 * MyBatis mapper typed to ButtonEntity through BaseCrudMapper, whose custom list query returns
 * Button1Entity rows instead of the base type.
 */
package com.lorlalio.business.ztpczr.mapper;

import com.lorlalio.business.ztpczr.bean.Button1Entity;
import com.lorlalio.business.ztpczr.bean.ButtonEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ButtonMapper extends BaseCrudMapper<ButtonEntity> {
	/**
	 * Filter values come in one map bound as params and are read in SQL as params.someKey.
	 */
	List<Button1Entity> selectButton(@Param("params") Map<String, Object> params);
	/**
	 * It takes no arguments, so its count cannot depend on the filters passed to selectButton.
	 */
	int selectButtonCount();
}
