/*
 * MyBatis mapper for the ActRuTaskPo entity that inherits MyBatis-Plus CRUD and adds saveFiles,
 * which takes one string parameter bound as files and returns an int.
 */
package com.lorlalio.business.basem.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.lorlalio.business.basem.bean.ActRuTaskPo;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface FileMapper extends BaseMapper<ActRuTaskPo> {

	int saveFiles(@Param("files") String files);


}
