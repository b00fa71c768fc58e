/*
 * Workflow callbacks for project repayment bills. After final approval, the bill is stamped and
 * saved. Each detail line's current repayment is then added to its source project loan, and the
 * loans' ref_status column is updated. Before a withdraw or abandon, the bill must be the newest
 * by effective date within its repay unit. On abandon, the same amounts are subtracted again, and
 * ref_status is updated the other way. Detail lines link to loans through their sourceId, which
 * both directions use to match a detail to its loan.
 */
package com.lorlalio.business.profinance.projectloan.service.impl;

import com.lorlalio.business.profinance.projectloan.bean.ProjectLoanEntity;
import com.lorlalio.business.profinance.projectloan.bean.ProjectRepayDetailEntity;
import com.lorlalio.business.profinance.projectloan.bean.ProjectRepayEntity;
import com.lorlalio.business.profinance.projectloan.service.IProjectLoanService;
import com.lorlalio.business.profinance.projectloan.service.IProjectRepayService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("projectRepay")
public class ProjectRepayBpmServiceImpl implements ICommonBusinessService {
    private final IProjectRepayService service;
    private final IProjectLoanService projectLoanService;
    private final SessionManager sessionManager;
    private final IBillTypeApi billTypeApi;
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * All four collaborators are constructor-injected and never reassigned, so an instance is
     * immutable after Spring builds it.
     */
    public ProjectRepayBpmServiceImpl(IProjectRepayService service, IProjectLoanService projectLoanService, SessionManager sessionManager, IBillTypeApi billTypeApi) {
        this.service = service;
        this.projectLoanService = projectLoanService;
        this.sessionManager = sessionManager;
        this.billTypeApi = billTypeApi;
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("终审审核完回调--start，billId={},state={},billTypeCode={}", billId, state, billTypeCode);
        ProjectRepayEntity entity = service.selectById(billId);
        if(entity == null){
            throw new BusinessException("查询不到单据信息");
        }
        UserContext userContext = sessionManager.getUserContext();
        // Committer date and user are recorded only when the incoming state is the committed
        // state; other states keep whatever commit fields the bill already had.
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            entity.setCommitDate(new Date());
            entity.setCommitUserCode(userContext.getUserCode());
            entity.setCommitUserName(userContext.getUserName());
        }
        entity.setBillStateName(BillStateEnum.getEnumByStateCode(state).getDescription());
        // The effective date stamped here is what bpmBackCheck sorts on, so the most recently
        // approved bill of a repay unit becomes the only one that can be reversed.
        entity.setEffectiveDate(new Date());

        // The bill is saved before the loans are written back, so a failure during the write-back
        // leaves the bill already updated unless an outer transaction rolls it back.
        service.saveOrUpdate(entity, false);
        //回写项目借款单上的金额字段
        // commit
        writeBackProjectLoan(entity, true);
        if(CollectionUtils.isNotEmpty(entity.getProjectRepayDetailList())){
            List<Long> sourceLoanIds = entity.getProjectRepayDetailList().stream().map(ProjectRepayDetailEntity::getSourceId).collect(Collectors.toList());
            // 修改【引用】状态为【未引用】
            projectLoanService.updateColumnValue(sourceLoanIds, "ref_status", "未引用");
        }
        logger.info("终审审核完回调--end");
        return CommonResponse.success("终审审核完回调成功");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Withdrawal happens before final approval, so no repayment has been applied to the loans yet.
        return bpmBackCheck(billId, state, billTypeCode, false);
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abandon happens after final approval has already added the amounts to the loans, so
        // writeBack is true and the amounts are subtracted.
        return bpmBackCheck(billId, state, billTypeCode, true);
    }

    /**
     * Used for both withdraw and abandon. Only the latest repayment for the same repay unit may be
     * reversed, so write-backs are undone newest first. This check also changes ref_status and, on
     * abandon, subtracts the amounts from the loans, so data changes before the withdrawal itself.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode, boolean writeBack) {
        ProjectRepayEntity entity = service.selectById(billId);
        if(entity == null){
            throw new BusinessException("查询不到单据信息");
        }
        QueryParam queryParam = new QueryParam();
        // The query is limited to bills of the same repay unit, sorted newest effective date
        // first, so index 0 is the latest bill of that unit.
        queryParam.getParams().put("repay_unit_id", new Parameter("eq", entity.getRepayUnitId()));
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
        orderMap.put("effective_date", "desc");
        queryParam.setOrderMap(orderMap);
        List<ProjectRepayEntity> personRepayEntities = service.queryList(queryParam);
        //生效日期最晚的时间
        if (!personRepayEntities.get(0).getId().equals(entity.getId())) {
            // Ids are compared with equals because both are Long objects, and == would compare
            // references outside the small cached range.
            return CommonResponse.error("当前单据不是最新单据，不能撤回或弃审！");
        }

        //回写项目借款单上的金额字段
        //rollback
        if (writeBack) {
            writeBackProjectLoan(entity, false);
        }
        if(CollectionUtils.isNotEmpty(entity.getProjectRepayDetailList())){
            List<Long> sourceLoanIds = entity.getProjectRepayDetailList().stream().map(ProjectRepayDetailEntity::getSourceId).collect(Collectors.toList());
            // 修改【引用】状态为【引用】
            projectLoanService.updateColumnValue(sourceLoanIds, "ref_status", "引用");
        }
        // When writeBack is false, only ref_status changes; loan amounts are left untouched.
        return CommonResponse.success("单据撤回成功");
    }

    /**
     * 回写项目借款单
     * @param entity
     * @param flag true-commit, false-rollback
     */
    private void writeBackProjectLoan(ProjectRepayEntity entity, boolean flag) {
        List<ProjectRepayDetailEntity> detailList = entity.getProjectRepayDetailList();
        if(CollectionUtils.isNotEmpty(detailList)){
            // Collectors.toMap throws IllegalStateException if two detail lines share a sourceId,
            // so each loan may appear at most once per bill.
            Map<Long, ProjectRepayDetailEntity> repayDetailEntityMap = detailList.stream().collect(Collectors.toMap(ProjectRepayDetailEntity::getSourceId, Function.identity()));
            Set<Long> projectLoanIds = repayDetailEntityMap.keySet();
            // Loans that listByIds does not return are skipped by the loop; their detail lines
            // change nothing.
            Collection<ProjectLoanEntity> projectLoanList = projectLoanService.listByIds(projectLoanIds);
            for (ProjectLoanEntity projectLoan : projectLoanList) {
                // Each loan is matched back to its detail by id. The map was keyed by sourceId, so
                // every returned loan has a matching detail.
                ProjectRepayDetailEntity repayDetail = repayDetailEntityMap.get(projectLoan.getId());
                if (flag) {
                    // 已还款金额 = 已还款金额 + 本次还款金额
                    projectLoan.setRepaidLoanMny(projectLoan.getRepaidLoanMny().add(repayDetail.getCurRepayMny()).setScale(2, RoundingMode.HALF_UP));
                }
                else {
                    // Rollback mirrors commit. For example, with repaid 500.00 and a current
                    // repayment of 200.00, repaid returns to 300.00.
                    projectLoan.setRepaidLoanMny(projectLoan.getRepaidLoanMny().subtract(repayDetail.getCurRepayMny()).setScale(2, RoundingMode.HALF_UP));
                }
                // 剩余应还款金额 = 借款金额 - 已还款金额
                projectLoan.setLeftLoanMny(projectLoan.getLoanMny().subtract(projectLoan.getRepaidLoanMny()).setScale(2, RoundingMode.HALF_UP));
            }
            // All touched loans are saved together in batches of 10, after every amount has been
            // recalculated in memory.
            projectLoanService.saveOrUpdateBatch(new ArrayList<>(projectLoanList), 10, false);
        }
    }
}
