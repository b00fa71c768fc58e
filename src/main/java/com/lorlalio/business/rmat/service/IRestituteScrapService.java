/*
 * Declares the scrap restitution detail service. Its two report queries take a page, a
 * QueryWrapper, corp ids and a date range given as strings.
 */
package com.lorlalio.business.rmat.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.rmat.bean.RestituteScrapEntity;
import com.lorlalio.business.rmat.vo.ReportCorpPcVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 周转材料租赁返还明细-报废 服务类
 * </p>
 *
 */
public interface IRestituteScrapService extends IBaseService<RestituteScrapEntity> {
    List<ReportCorpPcVO> queryPcList(IPage<ReportCorpPcVO> page, QueryWrapper wrapper, List<Long> corpIds, List<Long> drentIds, String startDate, String endDate);


    /**
     * Differs from queryPcList by taking an isContain flag instead of a list of drent ids.
     */
    List<ReportCorpPcVO> linkPcList(IPage<ReportCorpPcVO> page, QueryWrapper wrapper, List<Long> corpIds, boolean isContain, String startDate, String endDate);
}
