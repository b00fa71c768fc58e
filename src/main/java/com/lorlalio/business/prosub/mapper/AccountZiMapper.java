/*
 * MyBatis mapper for AccountZiEntity rows; it declares no queries beyond those inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.prosub.mapper;

import com.lorlalio.business.prosub.bean.AccountZiEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AccountZiMapper extends BaseCrudMapper<AccountZiEntity> {

}
