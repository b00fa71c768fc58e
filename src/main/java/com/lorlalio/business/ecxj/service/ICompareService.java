/*
 * Service contract for comparison records that covers saving them, loading their detail and
 * building one from a notice, all exchanged as CompareVO.
 */
package com.lorlalio.business.ecxj.service;

import com.lorlalio.business.ecxj.bean.CompareEntity;
import com.lorlalio.business.ecxj.vo.CompareVO;
import com.lorlalio.business.ecxj.vo.NoticeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICompareService extends IBaseService<CompareEntity> {

    /**
     * This returns a CommonResponse wrapper, unlike queryDetail, which returns the bare CompareVO.
     */
    CommonResponse<CompareVO> saveOrUpdate(CompareVO compareVO);

    CompareVO queryDetail(Long id);

    /**
     * 生成比价单
     */
    CompareVO generateCompareBill(NoticeVO noticeVO);
}
