/*
 * Builds on BaseServiceImpl for ConcreteCheckImgDetailMapper and ConcreteCheckImgDetailEntity. It
 * adds deleteByPid, which removes image detail rows by parent id through the mapper's deleteByPid.
 */
package com.lorlalio.business.promaterial.check.service.impl;

import com.lorlalio.business.promaterial.check.bean.ConcreteCheckImgDetailEntity;
import com.lorlalio.business.promaterial.check.mapper.ConcreteCheckImgDetailMapper;
import com.lorlalio.business.promaterial.check.service.IConcreteCheckImgDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("concreteCheckImgDetailService")
public class ConcreteCheckImgDetailServiceImpl extends BaseServiceImpl<ConcreteCheckImgDetailMapper, ConcreteCheckImgDetailEntity> implements IConcreteCheckImgDetailService {

    /**
     * Injected separately from the base class's own mapper handling; it is the only object
     * deleteByPid talks to.
     */
    @Autowired
    private ConcreteCheckImgDetailMapper concreteCheckImgDetailMapper;

    /**
     * Forwards pid as given, without a null or range check, so a null pid reaches the mapper
     * unchanged and any failure surfaces from there.
     */
    @Override
    public void deleteByPid(Long pid) {
        concreteCheckImgDetailMapper.deleteByPid(pid);
    }
}
