/*
 * Sets a type setting's isUsed flag with one MyBatis-Plus update that names only that column, so
 * the row's other columns stay as stored.
 */
package com.lorlalio.business.ecxj.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.ecxj.bean.TypeSettingEntity;
import com.lorlalio.business.ecxj.mapper.TypeSettingMapper;
import com.lorlalio.business.ecxj.service.ITypeSettingService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 二次询价类型设置.
 */
@Service("typeSettingService")
public class TypeSettingServiceImpl extends BaseServiceImpl<TypeSettingMapper, TypeSettingEntity> implements ITypeSettingService {

    /**
     * Marks the setting referenced (1) or free (0); false when there is no such setting.
     */
    @Override
    public boolean updateSettingStatus(String id, int isUsed) {
        LambdaUpdateWrapper<TypeSettingEntity> wrapper = new LambdaUpdateWrapper<>();
        // Long.valueOf throws NumberFormatException for a non-numeric id such as "12a". An id of
        // "12" updates only the row with id 12.
        wrapper.set(TypeSettingEntity::getIsUsed, isUsed).eq(TypeSettingEntity::getId, Long.valueOf(id));
        return super.update(wrapper);
    }
}
