/*
 * Service for PayContractSalaryEntity records that adds one lookup taking a list of salary ids. It
 * has the same signature as PayContractSalaryMapper.querySalaryAlreadyApplyMny.
 */
package com.lorlalio.business.finance.service;

import java.util.List;
import com.lorlalio.business.finance.vo.PayContractSalaryVO;
import com.lorlalio.business.finance.bean.PayContractSalaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPayContractSalaryService extends IBaseService<PayContractSalaryEntity> {

    List<PayContractSalaryVO> querySalaryAlreadyApplyMny(List<Long> salaryIds);
}
