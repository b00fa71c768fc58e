/*
 * Lists the deduction rows of one registration, matched by the registration_id column, through the
 * base service's generic list query.
 */
package com.lorlalio.business.supbusiness.prosub.process.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbusiness.prosub.process.bean.RegistrationDeductEntity;
import com.lorlalio.business.supbusiness.prosub.process.mapper.RegistrationDeductMapper;
import com.lorlalio.business.supbusiness.prosub.process.service.IRegistrationDeductService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("registrationDeductService")
public class RegistrationDeductServiceImpl extends BaseServiceImpl<RegistrationDeductMapper, RegistrationDeductEntity> implements IRegistrationDeductService {

    /**
     * Plain equality on registration_id with no other condition and no order clause, so every
     * matching row comes back in the order the database returns it.
     */
    @Override
    public List<RegistrationDeductEntity> findAllByRegistryId(Long registryId) {
        QueryWrapper<RegistrationDeductEntity> query = new QueryWrapper<>();
        query.eq("registration_id", registryId);
        return super.list(query);
    }
}
