/*
 * Implements the residence-permit statistics queries as plain pass-throughs. Each method hands its
 * Page and QueryWrapper to ResidencyUserMapper and returns the mapper's list, adding no filtering,
 * defaults or checks. Paging and conditions are whatever the caller put into those two objects.
 */
package com.lorlalio.business.hr.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.hr.mapper.ResidencyUserMapper;
import com.lorlalio.business.hr.service.IResidencyUserService;
import com.lorlalio.business.hr.vo.ResidencyUserVO;
import com.lorlalio.business.hr.vo.TypeVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("residencyUserService")
public class ResidencyUserServiceImpl implements IResidencyUserService {

    /**
     * Injected by Spring and the class's only collaborator, so the mapper's queries alone decide
     * what each report contains.
     */
    @Autowired
    private ResidencyUserMapper residencyUserMapper;

    @Override
    public List<ResidencyUserVO> queryResidencyUser(Page<ResidencyUserVO> page, QueryWrapper wrapper) {
        return residencyUserMapper.queryResidencyUser(page, wrapper);
    }

    @Override
    public List<ResidencyUserVO> queryResidencyRange(Page<ResidencyUserVO> page, QueryWrapper wrapper) {
        return residencyUserMapper.queryResidencyRange(page, wrapper);
    }

    @Override
    public List<ResidencyUserVO> queryResidencyProjectRange(Page<ResidencyUserVO> page, QueryWrapper wrapper) {
        return residencyUserMapper.queryResidencyProjectRange(page, wrapper);
    }

    @Override
    public List<TypeVO> queryResidencyType(Page<TypeVO> page, QueryWrapper wrapper) {
        // Follows the same forwarding pattern, but returns TypeVO rows.
        return residencyUserMapper.queryResidencyType(page, wrapper);
    }
}
