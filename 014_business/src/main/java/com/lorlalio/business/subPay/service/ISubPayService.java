/*
 * Declares one service operation that takes a list of SubPayVo rows and returns nothing.
 */
package com.lorlalio.business.subPay.service;

import com.lorlalio.business.budget.vo.SubPayVo;

import java.util.List;

public interface ISubPayService {

    void setNewKeyRowSpan(List<SubPayVo> dataList);
}
