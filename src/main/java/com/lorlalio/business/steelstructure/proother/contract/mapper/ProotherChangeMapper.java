/*
 * MyBatis mapper for change bills. It inherits CRUD from BaseCrudMapper and adds
 * selectUsefulByIds, which takes a list of ids, bound in the SQL as srcTblIdList, and returns
 * ChangeDetailVO rows.
 */
package com.lorlalio.business.steelstructure.proother.contract.mapper;

import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherChangeEntity;
import com.lorlalio.business.proother.contract.vo.ChangeDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ProotherChangeMapper extends BaseCrudMapper<ProotherChangeEntity> {
    /**
     * 其他预算变更--查询变更明细
     */
    List<ChangeDetailVO> selectUsefulByIds(@Param("srcTblIdList") List<Long> id);
}
