/*
 * Declares the sporadic salary service, which adds to the IBaseService CRUD template a query of
 * already-applied amounts for a list of salary ids.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.PaySporadicSalaryEntity;
import com.lorlalio.business.finance.service.IPaySporadicSalaryService;
import com.lorlalio.business.finance.vo.PaySporadicSalaryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.List;

public interface IPaySporadicSalaryService extends IBaseService<PaySporadicSalaryEntity> {

    List<PaySporadicSalaryVO> querySalaryAlreadyApplyMny(List<Long> salaryIds);
}
