/*
 * Service contract over PayForegiftEntity with the core shape of the pay-contract service: save,
 * detail, export list, delete returning a String, JSONObject paging and two TotalColumnVO totals.
 */
package com.lorlalio.business.finance.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.finance.bean.PayForegiftEntity;
import com.lorlalio.business.finance.vo.PayForegiftVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import com.lorlalio.business.finance.vo.TotalColumnVO;

public interface IPayForegiftService extends IBaseService<PayForegiftEntity> {
    PayForegiftVO insertOrUpdate(PayForegiftVO vo);

    PayForegiftVO queryDetail(Long id);

    List<PayForegiftVO> queryExportList(QueryParam queryParam);

    String delete(List<Long> ids);

    /**
     * The meaning of the boolean flag is left to the implementation, and the page comes back as a
     * fastjson JSONObject.
     */
    JSONObject queryPageJson(QueryParam queryParam, boolean flag);

    TotalColumnVO getTotalColumnInfo(QueryParam param, boolean isEs);

    TotalColumnVO getApproveTotalColumnInfo(QueryParam param, boolean isEs);
}
