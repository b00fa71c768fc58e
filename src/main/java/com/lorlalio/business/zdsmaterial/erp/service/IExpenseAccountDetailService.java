/*
 * Service over ExpenseAccountDetailEntity with a batch read by source detail ids and two
 * accept-number calls. Both calls take maps from Long detail id to BigDecimal and report a String
 * result.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.ExpenseAccountDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface IExpenseAccountDetailService extends IBaseService<ExpenseAccountDetailEntity> {
    List<ExpenseAccountDetailEntity> getAllBySourceDetailIds(List<String> sourceSubDetailIds);

    String handleAcceptNum(Long accountId, Map<Long, BigDecimal> detailIdAcceptNums, boolean isMinus);

    String validateAcceptNum(Map<Long, BigDecimal> oriDetailIdAccept);
}
