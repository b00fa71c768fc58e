/*
 * MyBatis mapper for the MdmHtQueryEntity table. It inherits the standard MyBatis-Plus CRUD
 * methods and adds four queries. Two are keyed by a list of project names and return one entity
 * row each; two are keyed by a list of organization ids and return one BigDecimal.
 */
package com.lorlalio.business.contractbase.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.lorlalio.business.contractbase.df.bean.MdmHtQueryEntity;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MdmHtQueryMapper extends BaseMapper<MdmHtQueryEntity> {
    MdmHtQueryEntity getOutContractMoney(@Param("proNames") List<String> proNames);

    MdmHtQueryEntity getInContractMoney(@Param("proNames") List<String> proNames);

    BigDecimal getOutContractMoneys(@Param("orgIds") List<Long> orgIds);

    BigDecimal gettotalOutMoney(@Param("orgIds") List<Long> orgIds);
}
