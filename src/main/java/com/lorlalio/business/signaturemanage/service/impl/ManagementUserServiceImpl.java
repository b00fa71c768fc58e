/*
 * Service for management-user records that inherits generic persistence from BaseServiceImpl and
 * adds two bulk operations: delete by id list and lookup by source seal ids. Each is passed
 * directly to ManagementUserMapper.
 */
package com.lorlalio.business.signaturemanage.service.impl;

import com.lorlalio.business.signaturemanage.bean.ManagementUserEntity;
import com.lorlalio.business.signaturemanage.mapper.ManagementUserMapper;
import com.lorlalio.business.signaturemanage.service.IManagementUserService;
import com.lorlalio.business.signaturemanage.vo.ManagementUserVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("managementUserService")
public class ManagementUserServiceImpl extends BaseServiceImpl<ManagementUserMapper, ManagementUserEntity> implements IManagementUserService {
    @Autowired
    private ManagementUserMapper mapper;

    @Override
    public void deleteUserByIdList(List<Long> idList) {
        // The list is not checked here; empty or null lists reach the mapper as they are.
        mapper.deleteUserByIdList(idList);
    }

    @Override
    public List<ManagementUserVO> getBySourceSealIds(List<Long> sourceSealIds) {
        // Returns the mapper's view objects directly, with no conversion or filtering.
        return mapper.getBySourceSealIds(sourceSealIds);
    }
}
