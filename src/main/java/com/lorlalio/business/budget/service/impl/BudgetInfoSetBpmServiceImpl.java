/*
 * Supplies ICommonBusinessService bill-state hooks for budget info sets: before and after submit,
 * BPM return, approval and abstaining, plus a before-hook for return during approval. Every hook
 * ignores its arguments and returns CommonResponse.success() at once, so this class neither reads
 * nor changes any bill.
 */
package com.lorlalio.business.budget.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * Spring requires bean names to be unique, so budgetInfoSet must differ from budgetInfoSetService
 * in the same context.
 */
@Service("budgetInfoSet")
public class BudgetInfoSetBpmServiceImpl
  implements ICommonBusinessService
{
  /**
   * Returns success without reading billId, state or billTypeCode, so the result never depends on
   * the bill.
   */
  public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode)
  {
    return CommonResponse.success();
  }
  
  public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode)
  {
    return CommonResponse.success();
  }
  
  public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode)
  {
    return CommonResponse.success();
  }
  
  public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode)
  {
    return CommonResponse.success();
  }
  
  /**
   * The extra sign argument is ignored like the others, and every input gets the same success
   * response.
   */
  public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign)
  {
    return CommonResponse.success();
  }
  
  public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode)
  {
    return CommonResponse.success();
  }
  
  @Override
  public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode)
  {
    return CommonResponse.success();
  }
  
  public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode)
  {
    return CommonResponse.success();
  }
  
  public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode)
  {
    return CommonResponse.success();
  }
}
