/*
 * Service contract for settle deductions that extends the generic base service with a date-bounded
 * list query and a paged query for building a settle bill.
 */
package com.lorlalio.business.settle.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.settle.bean.SettleDeductEntity;
import com.lorlalio.business.settle.vo.SettleDeductVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

public interface ISettleDeductService extends IBaseService<SettleDeductEntity> {
    List<SettleDeductEntity> queryDeductList(Integer settleType,
                                             Long contractId, Date settleDate);

    /**
     * Takes a framework QueryParam where the matching mapper method takes a QueryWrapper.
     */
    List<SettleDeductVO> queryDeductListForSettle(IPage<SettleDeductVO> page, Integer settleType,
                                                  Long contractId, String settleDate, QueryParam queryParam);
}
