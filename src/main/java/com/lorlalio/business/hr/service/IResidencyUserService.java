/*
 * Declares the residence-permit statistics queries: counts by permit type, age and work-year
 * ranges, spread over projects, and a type breakdown. ResidencyUserServiceImpl forwards each call,
 * with its Page and QueryWrapper, to ResidencyUserMapper.
 */
package com.lorlalio.business.hr.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.hr.vo.ResidencyUserVO;
import com.lorlalio.business.hr.vo.TypeVO;

import java.util.List;

public interface IResidencyUserService {
    /**
     * 居住证及持证类型数量统计表查询接口
     */
    public List<ResidencyUserVO> queryResidencyUser(Page<ResidencyUserVO> page, QueryWrapper wrapper);

    /**
     * 居住证及持证类型年龄和工作年限统计表查询接口
     */
    public List<ResidencyUserVO> queryResidencyRange(Page<ResidencyUserVO> page, QueryWrapper wrapper);

    /**
     * 持证项目人员分布统计表查询接口
     */
    public List<ResidencyUserVO> queryResidencyProjectRange(Page<ResidencyUserVO> page, QueryWrapper wrapper);

    /**
     * Returns TypeVO rows, not ResidencyUserVO.
     */
    List<TypeVO> queryResidencyType(Page<TypeVO> page, QueryWrapper wrapper);
}
