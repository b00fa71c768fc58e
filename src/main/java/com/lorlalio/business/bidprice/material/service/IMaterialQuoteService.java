/*
 * Quote operations implemented by MaterialQuoteServiceImpl: deadline check, SMS code sending and
 * checking, withdrawal and state change. Each one reports failure by throwing an exception.
 */
package com.lorlalio.business.bidprice.material.service;

import com.lorlalio.business.bidprice.material.bean.MaterialQuoteEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialQuoteService extends IBaseService<MaterialQuoteEntity> {

    void checkQuoteEndDate(Long inquiryId);

    void fetchVerifyCode(Long inquiryId, String phoneNumber) throws Exception;

    void login(String phoneNumber, String validate);

    void withdraw(Long id);

    void changeStatus(Long id, Integer billState);
}
