/*
 * MyBatis mapper for WinEntity; it declares no queries and uses only those inherited from
 * BaseCrudMapper, and @Mapper lets MyBatis register it.
 */
package com.lorlalio.business.win.mapper;

import com.lorlalio.business.win.bean.WinEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface WinMapper extends BaseCrudMapper<WinEntity> {

}
