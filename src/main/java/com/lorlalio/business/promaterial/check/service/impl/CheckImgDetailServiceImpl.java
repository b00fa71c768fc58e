/*
 * Extends BaseServiceImpl over CheckImgDetailMapper and CheckImgDetailEntity and adds only
 * deleteByPid, which hands a parent id straight to the mapper's own deleteByPid.
 */
package com.lorlalio.business.promaterial.check.service.impl;

import com.lorlalio.business.promaterial.check.bean.CheckImgDetailEntity;
import com.lorlalio.business.promaterial.check.mapper.CheckImgDetailMapper;
import com.lorlalio.business.promaterial.check.service.ICheckImgDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("checkImgDetailService")
public class CheckImgDetailServiceImpl extends BaseServiceImpl<CheckImgDetailMapper, CheckImgDetailEntity> implements ICheckImgDetailService {

    /**
     * A separately injected reference of the same mapper type the base class is parameterized
     * with, used by deleteByPid.
     */
    @Autowired
    private CheckImgDetailMapper checkImgDetailMapper;

    /**
     * Passes pid through unchanged with no null check, so any result or exception comes from the
     * mapper call.
     */
    @Override
    public void deleteByPid(Long pid) {
       checkImgDetailMapper.deleteByPid(pid);
    }
}
