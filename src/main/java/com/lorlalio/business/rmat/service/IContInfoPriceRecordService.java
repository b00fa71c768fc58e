/*
 * Declares the contract rent settlement price record service: detail lookup by id, records by
 * contract ids and date, and rent list rows for reports.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.ContInfoPriceRecordEntity;
import com.lorlalio.business.rmat.vo.ContInfoPriceRecordVO;
import com.lorlalio.business.rmat.vo.ReportCorpPcVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 合同租赁结算价格记录 服务类
 * </p>
 *
 */
public interface IContInfoPriceRecordService extends IBaseService<ContInfoPriceRecordEntity> {
    ContInfoPriceRecordVO queryDetail(Long id);

    /**
     * Contract ids are passed as a single String here, whereas queryRentList takes them as a List
     * of Long.
     */
    List<ContInfoPriceRecordVO> qryByContId(String contIds, String recordDate);

    List<ReportCorpPcVO> queryRentList(String date, List<Long> ids, List<Long> contIds, String drentId, String corpName);
}
