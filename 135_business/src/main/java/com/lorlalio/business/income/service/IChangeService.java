/*
 * Declares the service for change records over ChangeEntity: save or update, detail lookup, batch
 * delete, history by id, and a contract view keyed by contract id.
 */
package com.lorlalio.business.income.service;

import com.lorlalio.business.income.bean.ChangeEntity;
import com.lorlalio.business.income.history.ChangeHistoryVo;
import com.lorlalio.business.income.vo.ChangeVo;
import com.lorlalio.business.income.vo.IncomeContractVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 产值核定单（变更部分）服务接口类。
 *
 */
public interface IChangeService extends IBaseService<ChangeEntity> {
    /**
     * Wraps the saved ChangeVo in CommonResponse, whereas queryDetail returns a bare ChangeVo.
     */
    public CommonResponse<ChangeVo> saveOrUpdate(ChangeVo changeVo);

    public ChangeVo queryDetail(Long id);

    public void deleteChange(List<ChangeVo> changeVos);

    public ChangeHistoryVo queryChangeHistory(Long id);

    public IncomeContractVo queryDetailChange(Long contractId);
}
