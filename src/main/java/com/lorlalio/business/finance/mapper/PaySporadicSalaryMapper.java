/*
 * MyBatis mapper for PaySporadicSalaryEntity that adds one aggregate query to inherited CRUD,
 * taking all salary ids in one list bound as salaryIds. PayContractSalaryMapper declares a query
 * with the same name.
 */
package com.lorlalio.business.finance.mapper;

import org.apache.ibatis.annotations.Mapper;
import java.util.List;
import com.lorlalio.business.finance.vo.PaySporadicSalaryVO;
import org.apache.ibatis.annotations.Param;
import com.lorlalio.business.finance.bean.PaySporadicSalaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

@Mapper
public interface PaySporadicSalaryMapper extends BaseCrudMapper<PaySporadicSalaryEntity> {

    /** 各工资单已申请的零星付款金额（salaryId, applyMny） */
    List<PaySporadicSalaryVO> querySalaryAlreadyApplyMny(@Param("salaryIds") List<Long> salaryIds);
}
