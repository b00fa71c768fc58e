/*
 * MyBatis mapper for OtherContractEntity that adds one annotated single-column query to the
 * inherited BaseCrudMapper operations.
 */
package com.lorlalio.business.inother.mapper;

import com.lorlalio.business.inother.bean.OtherContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface OtherContractMapper extends BaseCrudMapper<OtherContractEntity> {
    /**
     * Reads only the sign_date column of the ejc_income_contract row with this id; MyBatis returns
     * null when no row matches.
     */
    @Select("SELECT sign_date from ejc_income_contract where id=#{id}")
    Date getSignDate(Long id);
}
