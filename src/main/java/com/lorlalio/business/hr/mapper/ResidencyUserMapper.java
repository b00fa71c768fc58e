/*
 * Declares paged residency queries on top of CRUD inherited from BaseCrudMapper, typed on
 * ResidencyUserVO. Each method takes a Page, which the pagination interceptor uses to limit rows
 * and set the total, and a QueryWrapper named ew that carries the caller's conditions. Three
 * methods return residency records and the fourth returns TypeVO rows.
 */
package com.lorlalio.business.hr.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.hr.vo.ResidencyUserVO;
import com.lorlalio.business.hr.vo.TypeVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ResidencyUserMapper extends BaseCrudMapper<ResidencyUserVO> {

    List<ResidencyUserVO> queryResidencyUser(Page<ResidencyUserVO> page, @Param("ew")QueryWrapper queryWrapper);

    List<ResidencyUserVO> queryResidencyRange(Page<ResidencyUserVO> page, @Param("ew")QueryWrapper queryWrapper);

    List<ResidencyUserVO> queryResidencyProjectRange(Page<ResidencyUserVO> page, @Param("ew")QueryWrapper queryWrapper);

    List<TypeVO> queryResidencyType(Page<TypeVO> page, @Param("ew")QueryWrapper queryWrapper);
}
