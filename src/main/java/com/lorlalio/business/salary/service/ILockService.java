/*
 * Extends the generic CRUD service with two no-argument calls that switch the salary lock, which
 * callers must alternate.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.salary.bean.LockEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILockService extends IBaseService<LockEntity> {

    /** 开启工资封存：已开启时报错 */
    void openTheLock();

    /** 关闭工资封存：未开启时报错 */
    void closeTheLock();
}
