package com.lorlalio.business.ecxj.service;

import com.lorlalio.business.ecxj.bean.CompareEntity;
import com.lorlalio.business.ecxj.vo.CompareVO;
import com.lorlalio.business.ecxj.vo.NoticeSuplVO;
import com.lorlalio.business.ecxj.vo.NoticeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface ICompareService extends IBaseService<CompareEntity> {

    CommonResponse<CompareVO> saveOrUpdate(CompareVO compareVO);

    CompareVO queryDetail(Long id);

    /**
     * Deletes all listed bills in one call; the boolean reports the result.
     */
    boolean deleteCompare(List<CompareVO> compareVOS);

    CompareVO updateCompare(NoticeSuplVO noticeSuplVO);

    /**
     * Returns a String result, not the compare bill.
     */
    CommonResponse<String> postDeadline(CompareVO compareVO);

    CompareVO submit(CompareVO compareVO);

    /**
     * 生成比价单
     */
    CompareVO generateCompareBill(NoticeVO noticeVO);

    /**
     * The caller's headers are passed in as a map, not taken from a servlet request.
     */
    CommonResponse<String> pushTender(Map<String, String> headers, NoticeSuplVO noticeSuplVO);

    /**
     * Reads its input from the raw servlet request and returns nothing.
     */
    void generation(HttpServletRequest request);
}
