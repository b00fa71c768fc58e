/*
 * MyBatis mapper for SjyzzEntity rows that adds queryAll, a query with no arguments that returns
 * SjyzzVO views.
 */
package com.lorlalio.business.constructor.mapper;

import com.lorlalio.business.constructor.bean.SjyzzEntity;
import com.lorlalio.business.constructor.vo.SjyzzVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SjyzzQueryList extends BaseCrudMapper<SjyzzEntity> {

    List<SjyzzVO> queryAll();
}
