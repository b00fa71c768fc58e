/*
 * MyBatis mapper for PayContractSalaryEntity that adds one aggregate query to inherited CRUD,
 * taking all salary ids in one list bound as salaryIds. PaySporadicSalaryMapper declares a query
 * with the same name and binding.
 */
package com.lorlalio.business.finance.mapper;

import org.apache.ibatis.annotations.Mapper;
import java.util.List;
import com.lorlalio.business.finance.vo.PayContractSalaryVO;
import org.apache.ibatis.annotations.Param;
import com.lorlalio.business.finance.bean.PayContractSalaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

@Mapper
public interface PayContractSalaryMapper extends BaseCrudMapper<PayContractSalaryEntity> {

    /** 各工资单已申请的合同付款金额（salaryId, applyMny） */
    List<PayContractSalaryVO> querySalaryAlreadyApplyMny(@Param("salaryIds") List<Long> salaryIds);
}
