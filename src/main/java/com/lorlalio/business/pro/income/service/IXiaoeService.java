/*
 * Declares operations that each take a record id and return a CommonResponse, plus one that
 * produces a token as a String.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.web.bind.annotation.RequestParam;

public interface IXiaoeService {

    String generateToken();

    CommonResponse uploadFile(@RequestParam Long id);

    CommonResponse openXiaoe(Long id);

    CommonResponse uploadOpinionAsync(Long id);

    CommonResponse contractPartCompare(Long id);
}
