/*
 * Declares the service for SettleReportEntity records, adding a history query keyed by orgId and a
 * pair of calls that push a SettleReportVO to a pool or delete one by id.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.SettleReportEntity;
import com.lorlalio.business.pro.income.vo.SettleReportHistoryVO;
import com.lorlalio.business.pro.income.vo.SettleReportVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: ISettleReportService
 * @Description: 迁改结算接口
 */
public interface ISettleReportService extends IBaseService<SettleReportEntity> {

    SettleReportHistoryVO querySettleReportHistory(Long orgId);


    boolean pushSettleToPool(SettleReportVO calcBill);
    boolean delSettleFromPool(Long calcBillId);
}
