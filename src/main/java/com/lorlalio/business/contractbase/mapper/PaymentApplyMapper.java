/*
 * Standalone MyBatis mapper that inherits no CRUD methods. It only lists payment application
 * reminders for one organization id.
 */
package com.lorlalio.business.contractbase.mapper;

import com.lorlalio.business.profinance.vo.PaymentApplyVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
/**
 * 描述：付款申请 Mapper 接口
 */
public interface PaymentApplyMapper{
    public List<PaymentApplyVO> queryRemindByOrgId(Long orgId);
}
