package com.lorlalio.business.ecxj.service;

import com.lorlalio.business.ecxj.bean.TypeSettingEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITypeSettingService extends IBaseService<TypeSettingEntity> {

    /**
     * Takes the id as a String; isUsed is an int flag.
     */
    boolean updateSettingStatus(String id, int isUsed);
}
