/*
 * MyBatis mapper for payment-application rows, adding one organization-scoped query that returns
 * view objects, which PaymentApplyServiceImpl then filters and sorts.
 */
package com.lorlalio.business.pay.mapper;

import com.lorlalio.business.pay.bean.PaymentApplyEntity;
import com.lorlalio.business.pay.vo.PaymentApplyVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PaymentApplyMapper extends BaseCrudMapper<PaymentApplyEntity> {

    List<PaymentApplyVO> queryRemindByOrgId(Long orgId);


}
