/*
 * Adds changePayState. Its implementation changes nothing when no resend row has the given code.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.salary.bean.ResendEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IResendService extends IBaseService<ResendEntity> {

    /** 再次发薪单（编码 code）的付款状态和已付金额取自其推送财务的行 */
    void changePayState(String code);
}
