/*
 * Service contract for SalaryPayApplyDetailEntity. It adds a bulk pay-state and pay-date update
 * over an id list, confirmation of a list of detail VOs and a lookup of entities by pid.
 */
package com.lorlalio.business.profinance.service;

import com.lorlalio.business.profinance.bean.SalaryPayApplyDetailEntity;
import com.lorlalio.business.profinance.vo.SalaryPayApplyDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

public interface ISalaryPayApplyDetailService extends IBaseService<SalaryPayApplyDetailEntity> {

    void updatePayStateByIds(List<Long> idList, Integer payState, Date payDate);

    void confirmPayResult(List<SalaryPayApplyDetailVO> detailVOList);

    List<SalaryPayApplyDetailEntity> queryByPid(Long pid);
}
