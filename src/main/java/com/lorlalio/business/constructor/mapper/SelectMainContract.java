/*
 * MyBatis mapper that returns an SjyhtVO for a given contract number.
 */
package com.lorlalio.business.constructor.mapper;

import com.lorlalio.business.constructor.vo.SjyhtVO;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SelectMainContract {

    SjyhtVO selectMainContract(String htbh);
}
