/*
 * Gives MyBatis CRUD access to the other-contract entity, plus one direct lookup of a contract's
 * sign date.
 */
package com.lorlalio.business.steelstructure.other.mapper;

import com.lorlalio.business.other.bean.OtherContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * 其他结构合同模板 Mapper 接口
 *
 */
@Mapper
public interface OtherContractMapper extends BaseCrudMapper<OtherContractEntity> {

    /**
     * Returns sign_date of the row with this id.
     */
    @Select("SELECT sign_date from ejc_other_contract where id=#{id}")
    Date getSignDate(Long id);

}
