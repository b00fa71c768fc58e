/*
 * MyBatis mapper for bank account rows, adding one aggregate query to the inherited CRUD methods.
 */
package com.lorlalio.business.bank.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.bank.bean.BankAcctEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BankAcctMapper extends BaseCrudMapper<BankAcctEntity> {
    /**
     * The wrapper is bound as ew, the name MyBatis-Plus uses for wrapper conditions in custom SQL.
     */
    BigDecimal totalSurplusMny(@Param("ew")QueryWrapper<BankAcctEntity> queryWrapper);
}
