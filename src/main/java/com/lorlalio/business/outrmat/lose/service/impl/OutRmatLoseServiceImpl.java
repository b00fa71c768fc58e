package com.lorlalio.business.outrmat.lose.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.outrmat.lose.bean.OutRmatLoseEntity;
import com.lorlalio.business.outrmat.lose.mapper.OutRmatLoseMapper;
import com.lorlalio.business.outrmat.lose.service.IOutRmatLoseService;
import com.lorlalio.business.outrmat.lose.vo.OutRmatLoseVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The rent-out loss bills. Pushing a bill to the supplier side is not rebuilt and refuses with
 * UnsupportedOperationException.
 */
@Service("outRmatLoseService")
public class OutRmatLoseServiceImpl extends BaseServiceImpl<OutRmatLoseMapper, OutRmatLoseEntity> implements IOutRmatLoseService {

    /** Bill code rule of a rent-out loss bill. */
    private static final String BILL_CODE = "OUT_RMAT_LOSE_CODE";

    @Autowired
    private IBillCodeApi billCodeApi;

    @Override
    public OutRmatLoseVO saveOrUpdate(OutRmatLoseVO vo) {
        OutRmatLoseEntity entity = BeanMapper.map(vo, OutRmatLoseEntity.class);
        String msg = validateContract(entity.getContractId(), entity.getId());
        if (msg != null) {
            throw new BusinessException(msg);
        }
        if (entity.getId() == null) {
            CommonResponse<String> code = billCodeApi.generateBillCode(BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), vo));
            if (!code.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(code.getData());
            entity.setSupplierSignStatus(0);
            entity.setBillPushFlag(0);
        }
        super.saveOrUpdate(entity, false);
        return BeanMapper.map(super.selectById(entity.getId()), OutRmatLoseVO.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(List<OutRmatLoseVO> vos) {
        List<Long> ids = vos.stream().map(OutRmatLoseVO::getId).collect(Collectors.toList());
        if (!ids.isEmpty()) {
            super.removeByIds(ids);
        }
    }

    /** A contract takes one loss bill at a time: every other one must be approved first. */
    @Override
    public String validateContract(Long contractId, Long billId) {
        LambdaQueryWrapper<OutRmatLoseEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(OutRmatLoseEntity::getContractId, contractId)
                .and(w -> w.isNull(OutRmatLoseEntity::getBillState).or().notIn(OutRmatLoseEntity::getBillState,
                        Arrays.asList(BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode())));
        if (billId != null) {
            wrapper.ne(OutRmatLoseEntity::getId, billId);
        }
        return count(wrapper) > 0 ? "该合同存在未审批通过的遗失单，不允许新增！" : null;
    }

    @Override
    public boolean pushBillToSupCenter(OutRmatLoseEntity entity) {
        throw new UnsupportedOperationException("IOutRmatLoseService.pushBillToSupCenter");
    }
}
