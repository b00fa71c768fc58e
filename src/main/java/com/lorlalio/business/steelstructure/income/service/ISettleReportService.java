/*
 * Adds to IBaseService for SettleReportEntity a history read by id, a pool push taking a VO, a
 * pool delete taking an id, and a message send over a list of VOs.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.SettleReportEntity;
import com.lorlalio.business.steelstructure.income.vo.SettleReportHistoryVO;
import com.lorlalio.business.steelstructure.income.vo.SettleReportVO;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.List;

/**
 * 结算报审: the settlement reports of an income contract.
 */
public interface ISettleReportService extends IBaseService<SettleReportEntity> {

    SettleReportHistoryVO querySettleReportHistory(Long id);

    boolean pushSettleToPool(SettleReportVO vo);

    boolean delSettleFromPool(Long id);

    boolean sendMsg(List<SettleReportVO> vos);
}
