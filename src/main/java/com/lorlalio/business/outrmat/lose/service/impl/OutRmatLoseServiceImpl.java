/*
 * Saves, deletes, checks and sends rent-out loss bills. saveOrUpdate runs validateContract first,
 * gives a new bill a generated code and zeroed sign and push flags, saves it, and returns the
 * stored row read back; delete removes bills by id in one transaction; pushBillToSupCenter sends a
 * bill as JSON and reduces the outcome to true or false.
 */
package com.lorlalio.business.outrmat.lose.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.outrmat.lose.bean.OutRmatLoseEntity;
import com.lorlalio.business.outrmat.lose.mapper.OutRmatLoseMapper;
import com.lorlalio.business.outrmat.lose.service.IOutRmatLoseService;
import com.lorlalio.business.outrmat.lose.vo.OutRmatLoseVO;
import com.lorlalio.business.pro.rmat.api.IReceiptsApi;
import com.lorlalio.business.pro.rmat.enums.ReceiptsEnum;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The rent-out loss bills; a bill is handed to the project rmat side (the renter) as its loss bill.
 */
@Service("outRmatLoseService")
public class OutRmatLoseServiceImpl extends BaseServiceImpl<OutRmatLoseMapper, OutRmatLoseEntity> implements IOutRmatLoseService {

    /** Bill code rule of a rent-out loss bill. */
    private static final String BILL_CODE = "OUT_RMAT_LOSE_CODE";

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Used only for new bills, to draw a code from the OUT_RMAT_LOSE_CODE rule.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IReceiptsApi receiptsApi;

    @Override
    public OutRmatLoseVO saveOrUpdate(OutRmatLoseVO vo) {
        OutRmatLoseEntity entity = BeanMapper.map(vo, OutRmatLoseEntity.class);
        // The check runs before the code is drawn, so a refused contract uses up no bill code.
        String msg = validateContract(entity.getContractId(), entity.getId());
        if (msg != null) {
            throw new BusinessException(msg);
        }
        // Only a bill without an id counts as new; an update keeps the code and flags the VO
        // brought.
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
        // The result is the row read back by id, not the VO passed in.
        return BeanMapper.map(super.selectById(entity.getId()), OutRmatLoseVO.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(List<OutRmatLoseVO> vos) {
        List<Long> ids = vos.stream().map(OutRmatLoseVO::getId).collect(Collectors.toList());
        // An empty list makes no database call.
        if (!ids.isEmpty()) {
            super.removeByIds(ids);
        }
    }

    /** A contract takes one loss bill at a time: every other one must be approved first. */
    @Override
    public String validateContract(Long contractId, Long billId) {
        LambdaQueryWrapper<OutRmatLoseEntity> wrapper = new LambdaQueryWrapper<>();
        // The nested and() puts the null-or-not-in test in parentheses; without it the or() would
        // match open bills of every contract.
        wrapper.eq(OutRmatLoseEntity::getContractId, contractId)
                .and(w -> w.isNull(OutRmatLoseEntity::getBillState).or().notIn(OutRmatLoseEntity::getBillState,
                        Arrays.asList(BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode())));
        // On an edit the bill itself is left out, so it never blocks its own save.
        if (billId != null) {
            wrapper.ne(OutRmatLoseEntity::getId, billId);
        }
        // Example: contract 7 holds bill 11 with no state. Editing bill 11 excludes it, counts 0
        // and returns null; a new bill for contract 7 counts bill 11 and gets the refusal.
        return count(wrapper) > 0 ? "该合同存在未审批通过的遗失单，不允许新增！" : null;
    }

    @Override
    public boolean pushBillToSupCenter(OutRmatLoseEntity entity) {
        // as the settle bill is pushed: the project side receives it by its ReceiptsEnum name
        try {
            // The JSON carries whatever the entity holds, loseDetailList included only if it was
            // filled before the call.
            return receiptsApi.receiptsSync((JSONObject) JSONObject.toJSON(entity), ReceiptsEnum.遗失单.getName()).isSuccess();
        } catch (RuntimeException e) {
            // the share link is then refused as "not pushed"
            logger.error("遗失单-{}推送项目周转材失败", entity.getId(), e);
            // A refused response and an exception both end as false; only the exception is logged.
            return false;
        }
    }
}
