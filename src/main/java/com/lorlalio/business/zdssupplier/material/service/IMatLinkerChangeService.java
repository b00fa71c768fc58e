package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatLinkerChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMatLinkerChangeService extends IBaseService<MatLinkerChangeEntity> {

    String pushBill(MatLinkerChangeEntity entity);
}
