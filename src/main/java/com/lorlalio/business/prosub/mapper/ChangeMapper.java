/*
 * MyBatis mapper for ChangeEntity that inherits the base CRUD operations and adds two queries
 * returning ChangeDetailVO rows for a list of source-table ids, which the SQL reads under the name
 * srcTblIdList.
 */
package com.lorlalio.business.prosub.mapper;

import com.lorlalio.business.prosub.bean.ChangeEntity;
import com.lorlalio.business.prosub.vo.ChangeDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 变更、签证表Mapper
 */
@Mapper
public interface ChangeMapper extends BaseCrudMapper<ChangeEntity> {

	List<ChangeDetailVO> selectUsefulByIds(@Param("srcTblIdList") List<Long> srcTblIdList);

    List<ChangeDetailVO> selectMinDetailNumByIds(@Param("srcTblIdList") List<Long> srcTblIdList);
}
