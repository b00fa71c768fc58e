/*
 * Mapper for subcontract change headers. It adds two lookups that take a list of source-table ids
 * and return change detail VOs.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.mapper;

import com.lorlalio.business.prosub.vo.ChangeDetailVO;
import com.lorlalio.business.prosub.bean.ChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 分包变更管理-基本信息
 */
@Mapper
public interface ChangeMapper extends BaseCrudMapper<ChangeEntity> {

    List<ChangeDetailVO> selectUsefulByIds(@Param("srcTblIdList") List<Long> srcTblIdList);

    List<ChangeDetailVO> selectMinDetailNumByIds(@Param("srcTblIdList") List<Long> srcTblIdList);

}
