/*
 * Provides the cancellation-bill service on top of the shared base service, with a validation run
 * when a cancel is approved and a lookup of the first inquiry round's status. checkCancel first
 * rejects a duplicate cancel for the same invite. Depending on the cancel type, it then inspects
 * the invite's report with invalid_status 1 and asks the contract API whether a contract
 * references it. getFirstRoundStatus reads the invite's first-round document and maps talk_status
 * 5 to 2 and everything else to 1.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.erp.api.IZDSContractApi;
import com.lorlalio.business.zdstender.talk.bean.CancelEntity;
import com.lorlalio.business.zdstender.talk.bean.DocumentEntity;
import com.lorlalio.business.zdstender.talk.bean.ReportEntity;
import com.lorlalio.business.zdstender.talk.mapper.CancelMapper;
import com.lorlalio.business.zdstender.talk.service.ICancelService;
import com.lorlalio.business.zdstender.talk.service.IDocumentService;
import com.lorlalio.business.zdstender.talk.service.IReportService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("cancelService")
public class CancelServiceImpl extends BaseServiceImpl<CancelMapper, CancelEntity> implements ICancelService {

    @Autowired
    private IDocumentService documentService;

    @Autowired
    private IReportService reportService;

    @Autowired
    private IZDSContractApi contractApi;

    /**
     * Throws BusinessException at the first rule that fails and returns normally otherwise.
     * CancelBpmServiceImpl calls it after approval, before any rows are updated.
     */
    @Override
    public void checkCancel(CancelEntity cancelEntity){
        QueryWrapper queryWrapper = new QueryWrapper();
        queryWrapper.eq("invite_id",cancelEntity.getInviteId());
        // Excluding the bill's own id lets an already saved bill pass. A bill with a null id is
        // compared against every cancel on the invite.
        if (null != cancelEntity.getId()) {
            queryWrapper.ne("id", cancelEntity.getId());
        }
        // For this type, only cancels whose bill_state is neither 1 nor 3 count as duplicates. For
        // other types, any other cancel on the invite blocks. Example: an existing cancel in state
        // 3 blocks a first-type cancel but not one of this type.
        if ("2028764534849589249".equals(cancelEntity.getCancelTypeId().toString())) {
            queryWrapper.notIn("bill_state", Arrays.asList(1, 3));
        }
        List<CancelEntity> list = super.list(queryWrapper);
        if (CollectionUtils.isNotEmpty(list) && list.size() > 0) {
            throw new BusinessException( "该询价作废记录已存在，不能新增！");
        }
        // For this type, a missing report is allowed and a failed contract lookup is ignored. Only
        // a non-null first contract id from a successful lookup stops the cancel.
        if ("2028764500292718594".equals(cancelEntity.getCancelTypeId().toString())) {
            List<ReportEntity> reportList = reportService.list(new QueryWrapper<ReportEntity>().eq("invite_id",
                    cancelEntity.getInviteId()).eq("invalid_status", 1));
            if (CollectionUtils.isNotEmpty(reportList) && reportList.size() > 0) {
                Long id = reportList.get(0).getId();
                CommonResponse<List<Long>> contractData = contractApi.getContractByTenderId(id);
                if (contractData.isSuccess() && CollectionUtils.isNotEmpty(contractData.getData()) && contractData.getData().size() > 0) {
                    if (null != contractData.getData().get(0)) {
                        throw new BusinessException("询价汇报已被合同引用，不能作废！");
                    }
                }
            }
        } else if ("2028764534849589249".equals(cancelEntity.getCancelTypeId().toString())) {
            // For this type, a report with invalid_status 1 is required and must be in bill_state
            // 1 or 3, and a failed contract lookup is itself an error. Only the first report
            // returned is examined.
            List<ReportEntity> reportList = reportService.list(new QueryWrapper<ReportEntity>()
                    .eq("invite_id", cancelEntity.getInviteId())
                    .eq("invalid_status", 1));
            if (!CollectionUtils.isNotEmpty(reportList) || !(reportList.size() > 0)) {
                throw new BusinessException( "没有询价汇报，不能作废！");
            }
            ReportEntity reportEntity = reportList.get(0);
            if (reportEntity.getBillState() != 1 && reportEntity.getBillState() != 3) {
                throw new BusinessException("存在未生效询价汇报！");
            }
            CommonResponse<List<Long>> contractData = contractApi.getContractByTenderId(reportEntity.getId());
            if (!contractData.isSuccess()){
                throw new BusinessException( "查询询价汇报下的合同失败，原因：" + contractData.getMsg());
            }
            if (CollectionUtils.isNotEmpty(contractData.getData()) && contractData.getData().size() > 0) {
                if (null != contractData.getData().get(0)){
                    throw new BusinessException( "询价汇报已被合同引用，不能作废！");
                }
            }
        }
    }


    /**
     * Returns 2 when the invite's first-round document in bill_state 1 or 3 has talk_status 5, the
     * value afterApprovalProcessor writes for one cancel type. Returns 1 in every other case,
     * including when no such document is found. InviteId must parse as a decimal long, or
     * Long.parseLong throws NumberFormatException.
     */
    @Override
    public Integer getFirstRoundStatus(String InviteId) {
        LambdaQueryWrapper<DocumentEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(DocumentEntity::getInviteId, Long.parseLong(InviteId));
        wrapper.eq(DocumentEntity::getTalkNum, 1);
        wrapper.in(DocumentEntity::getBillState, Arrays.asList(1, 3));
        DocumentEntity one = documentService.getOne(wrapper);
        if (one != null) {
            if (one.getTalkStatus() != null && one.getTalkStatus() == 5) {
                return 2;
            }
            return 1;
        }
        return 1;
    }
}
