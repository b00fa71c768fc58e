/*
 * Quote operations: a quote deadline check against the inquiry, sending and checking SMS
 * verification codes for login, and withdrawing a quote or changing its bill state.
 */
package com.lorlalio.business.othprice.service;

import com.lorlalio.business.othprice.bean.OtherQuoteEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherQuoteService extends IBaseService<OtherQuoteEntity> {

    void checkQuoteEndDate(Long inquiryId);

    void fetchVerifyCode(Long inquiryId, String phoneNumber) throws Exception;

    void login(String phoneNumber, String validate);

    void withdraw(Long id);

    void changeStatus(Long id, Integer billState);
}
