/*
 * Serves check bills through the BaseServiceImpl mapper for CheckEntity, plus a second mapper for
 * concrete check rows. Two operations do work here. One writes a supplier's signature back onto
 * the bill named by the request's billId: it reads the bill, lets SupSignInfo mark the entity,
 * then saves it. The other counts one project's check and concrete check bills for a calendar
 * month. It builds one QueryWrapper per table and reuses each wrapper for both the total and the
 * uncommitted count.
 */
package com.lorlalio.business.promaterial.check.service.impl;

import com.lorlalio.business.promaterial.check.vo.CheckVO;
import com.lorlalio.business.promaterial.contract.bean.ContractEntity;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import javax.servlet.http.HttpServletRequest;
import com.lorlalio.business.promaterial.check.bean.CheckEntity;
import com.lorlalio.business.promaterial.check.bean.ConcreteCheckEntity;
import com.lorlalio.business.promaterial.check.mapper.CheckMapper;
import com.lorlalio.business.promaterial.check.mapper.ConcreteCheckMapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import java.util.Calendar;
import java.util.HashMap;
import com.lorlalio.business.promaterial.check.service.ICheckService;
import com.lorlalio.business.promaterial.utils.SupSignInfo;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Check service.
 */
@Service("checkService")
public class CheckServiceImpl extends BaseServiceImpl<CheckMapper, CheckEntity> implements ICheckService {

    /**
     * Lets countBillNum count concrete check rows next to baseMapper's check rows, so one map sums
     * both tables.
     */
    @Autowired
    private ConcreteCheckMapper concreteCheckMapper;

    @Override
    public CheckVO saveOrUpdates(CheckVO checkVO, Boolean createDetail) {
        throw new UnsupportedOperationException("saveOrUpdates");
    }

    @Override
    public void deletes(List<CheckVO> list) {
        throw new UnsupportedOperationException("deletes");
    }

    @Override
    public boolean pushBillToSupCenter(String syncBillType, Long syncBillId, Long syncSupplierId, String syncBillCode, CooperateVO cooperateVO, String token) {
        throw new UnsupportedOperationException("pushBillToSupCenter");
    }

    /**
     * 供方签字回写：签字人、时间与签字附件记到验收单上，单据改为已签字；单据不存在时答复原因
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // The billId request parameter goes to selectById as the raw String, with no parsing to
        // Long first.
        CheckEntity entity = super.selectById(request.getParameter("billId"));
        // A non-null return is the failure reason and the null at the end means success, so
        // callers must treat any returned text as a failure.
        if (entity == null) {
            return "验收单不存在";
        }
        // The fixed code string, the request and the entity's id go to SupSignInfo.store, and
        // signOn then writes onto this same entity object, so the object read above must be the
        // one saved next.
        SupSignInfo.store(request, "BT220302000000008", entity.getId()).signOn(entity);
        // Runs after signOn because saving first would store the bill without the signature
        // values.
        super.saveOrUpdate(entity, false);
        return null;
    }

    @Override
    public CheckVO getRateAndPrice(CheckVO param) {
        throw new UnsupportedOperationException("getRateAndPrice");
    }

    @Override
    public CheckVO hntgetRateAndPrice(Long id) {
        throw new UnsupportedOperationException("hntgetRateAndPrice");
    }

    @Override
    public CheckVO hntOrderRateAndPrice(Long id) {
        throw new UnsupportedOperationException("hntOrderRateAndPrice");
    }

    @Override
    public void costPush(CheckEntity entity) {
        throw new UnsupportedOperationException("costPush");
    }

    @Override
    public CommonResponse<CheckVO> pushCost(CheckVO checkVO) {
        throw new UnsupportedOperationException("pushCost");
    }

    @Override
    public CheckVO getDetailListData(CheckVO checkVO) {
        throw new UnsupportedOperationException("getDetailListData");
    }

    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long id) {
        throw new UnsupportedOperationException("viewTargetCostCtrlInfo");
    }

    @Override
    public ParamsCheckVO targetCostCtrl(CheckVO checkVO) {
        throw new UnsupportedOperationException("targetCostCtrl");
    }

    @Override
    public ParamsCheckVO checkParams(CheckVO checkVO, ParamsCheckVO paramsCheckVO) {
        throw new UnsupportedOperationException("checkParams");
    }

    @Override
    public List<ParamsCheckVO> checkParamsCheckNum(BigDecimal totalMny, Long billId) {
        throw new UnsupportedOperationException("checkParamsCheckNum");
    }

    @Override
    public List<ParamsCheckVO> checkParamsCheckSubNum(BigDecimal planMny, BigDecimal thisMny, Long billId) {
        throw new UnsupportedOperationException("checkParamsCheckSubNum");
    }

    @Override
    public List<ParamsCheckVO> checkParamsNum(ContractEntity contract, CheckVO checkVO) {
        throw new UnsupportedOperationException("checkParamsNum");
    }

    @Override
    public CheckEntity syncCost(Long id) {
        throw new UnsupportedOperationException("syncCost");
    }

    @Override
    public ParamsCheckVO priceCheckParams(CheckVO checkVO) {
        throw new UnsupportedOperationException("priceCheckParams");
    }

    @Override
    public CheckVO queryDetailWeigh(CheckVO checkVO) {
        throw new UnsupportedOperationException("queryDetailWeigh");
    }

    @Override
    public List<ParamsCheckVO> checkParamsConstruction(CheckVO checkVO) {
        throw new UnsupportedOperationException("checkParamsConstruction");
    }

    @Override
    public Map<String, Integer> countBillNum(Long orgId, Date month) {
        // The project's material and concrete checks of the month of the date: all, and those not yet submitted.
        Calendar from = Calendar.getInstance();
        // Calendar.getInstance uses the JVM's default time zone, so month boundaries follow that
        // zone; a null month fails here, since Calendar.setTime reads the date at once.
        from.setTime(month);
        // Zeroing the day and every time field down to milliseconds gives the month's first
        // instant; a leftover millisecond value would shift the lower bound by up to a second.
        from.set(Calendar.DAY_OF_MONTH, 1);
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        // The upper bound is a clone, so adding a month leaves from untouched; Calendar.add rolls
        // December over into January of the next year.
        Calendar to = (Calendar) from.clone();
        // Take a date in the middle of a month M: from is the 1st of M at 00:00:00.000, and to is
        // the 1st of M+1 at the same time. With ge and lt, a check at 23:59 on M's last day
        // counts, and one at midnight on M+1's 1st doesn't.
        to.add(Calendar.MONTH, 1);
        // orgId is matched against the project_id column, and both wrappers carry the same three
        // conditions, so both tables are counted over the same project and month.
        QueryWrapper<CheckEntity> checks = new QueryWrapper<CheckEntity>().eq("project_id", orgId)
                .ge("check_date", from.getTime()).lt("check_date", to.getTime());
        QueryWrapper<ConcreteCheckEntity> concreteChecks = new QueryWrapper<ConcreteCheckEntity>().eq("project_id", orgId)
                .ge("check_date", from.getTime()).lt("check_date", to.getTime());
        Map<String, Integer> counts = new HashMap<>();
        // The total is taken before any bill_state condition exists. Each table's count is turned
        // into an int, and the two are summed.
        counts.put("total", baseMapper.selectCount(checks).intValue() + concreteCheckMapper.selectCount(concreteChecks).intValue());
        Integer uncommited = BillStateEnum.UNCOMMITED_STATE.getBillStateCode();
        // eq adds to the existing wrapper in place, so these counts see project, month and
        // bill_state together. Moving the total below this line would make it count only
        // uncommitted bills.
        counts.put("uncommited", baseMapper.selectCount(checks.eq("bill_state", uncommited)).intValue()
                + concreteCheckMapper.selectCount(concreteChecks.eq("bill_state", uncommited)).intValue());
        return counts;
    }

    @Override
    public BigDecimal getSupplierNoContractMny(Long orgId, Long supplierId) {
        throw new UnsupportedOperationException("getSupplierNoContractMny");
    }
}
