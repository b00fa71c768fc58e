package com.lorlalio.business.assist.ownrmat.service;

import com.lorlalio.business.assist.ownrmat.bean.OwnEntity;
import com.lorlalio.business.assist.ownrmat.vo.OwnDetailVO;
import com.lorlalio.business.assist.ownrmat.vo.OwnVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * Ledger bill. saveOrUpdate and queryDetail return a plain OwnVO with no response wrapper.
 * refAmortizationList takes both a Long id and a String ownId. The cycle and the time check both
 * come back as strings.
 */
public interface IOwnService extends IBaseService<OwnEntity> {

    /**
     * 台账保存
     *
     * @param ownVO
     * @return
     */
    OwnVO saveOrUpdate(OwnVO ownVO);

    /**
     * 获取台账及刷新后的明细
     * @param id
     * @return
     */
    OwnVO queryDetail(Long id);

    /**
     * 点击摊销刷新明细
     *
     * @param queryParam
     * @param id
     * @return
     */
    List<OwnDetailVO> refAmortizationList(QueryParam queryParam, Long id, String ownId);

    /**
     * 摊销周期最大值
     *
     * @param ownId
     * @return
     */
    String getLastAmortizationCycle(Long ownId, Long projectId);

    /**
     * 转账时间校验
     *
     * @param ownVO
     * @param amortizationCycle
     * @return
     */
    String validateTime(OwnVO ownVO, String amortizationCycle);

}
