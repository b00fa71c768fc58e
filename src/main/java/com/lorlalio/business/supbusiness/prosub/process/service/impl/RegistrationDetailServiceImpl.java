/*
 * Lists the detail rows of one registration, matched by the registration_id column, through the
 * base service's generic list query.
 */
package com.lorlalio.business.supbusiness.prosub.process.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbusiness.prosub.process.bean.RegistrationDetailEntity;
import com.lorlalio.business.supbusiness.prosub.process.mapper.RegistrationDetailMapper;
import com.lorlalio.business.supbusiness.prosub.process.service.IRegistrationDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 零工登记明细 服务实现类
 * </p>
 *
 */
@Service("registrationDetailService")
public class RegistrationDetailServiceImpl extends BaseServiceImpl<RegistrationDetailMapper, RegistrationDetailEntity> implements IRegistrationDetailService {

    /**
     * Plain equality on registration_id with no other condition and no order clause, so every
     * matching detail row comes back in the order the database returns it.
     */
    @Override
    public List<RegistrationDetailEntity> findAllByRegistryId(Long registryId) {
        QueryWrapper<RegistrationDetailEntity> query = new QueryWrapper<>();
        query.eq("registration_id", registryId);
        return super.list(query);
    }

}
