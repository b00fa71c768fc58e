/*
 * Serves concrete check bills through BaseServiceImpl's mapper for ConcreteCheckEntity. The
 * working path writes a supplier's signature back. It loads the bill named by the request's
 * billId, lets SupSignInfo record the signature onto the loaded entity, then saves it. The method
 * returns null on success, or a text reason when no bill has that id. These are the same steps as
 * CheckServiceImpl's write-back, but with this class's own code string, entity type and reply
 * text.
 */
package com.lorlalio.business.promaterial.check.service.impl;

import com.lorlalio.business.promaterial.check.bean.CheckEntity;
import com.lorlalio.business.promaterial.check.vo.ConcreteCheckVO;
import com.lorlalio.business.promaterial.contract.bean.ContractEntity;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.math.BigDecimal;
import java.util.List;
import javax.servlet.http.HttpServletRequest;
import com.lorlalio.business.promaterial.check.bean.ConcreteCheckEntity;
import com.lorlalio.business.promaterial.check.mapper.ConcreteCheckMapper;
import com.lorlalio.business.promaterial.check.service.IConcreteCheckService;
import com.lorlalio.business.promaterial.utils.SupSignInfo;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * ConcreteCheck service.
 */
@Service("concreteCheckService")
public class ConcreteCheckServiceImpl extends BaseServiceImpl<ConcreteCheckMapper, ConcreteCheckEntity> implements IConcreteCheckService {

    @Override
    public ConcreteCheckVO saveOrUpdates(ConcreteCheckVO concreteCheckVO, Boolean createDetail) {
        throw new UnsupportedOperationException("saveOrUpdates");
    }

    @Override
    public void deletes(List<ConcreteCheckVO> list) {
        throw new UnsupportedOperationException("deletes");
    }

    /**
     * 供方签字回写：签字人、时间与签字附件记到混凝土验收单上，单据改为已签字；单据不存在时答复原因
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // billId is read as a request parameter String and handed to selectById without
        // conversion.
        ConcreteCheckEntity entity = super.selectById(request.getParameter("billId"));
        if (entity == null) {
            // Any returned text means failure and null means success, so callers must check for
            // non-null.
            return "混凝土验收单不存在";
        }
        // The fixed code string, the request and the entity's id go to SupSignInfo.store. signOn
        // then changes this same object, which is why the loaded entity, not a fresh one, is saved
        // next.
        SupSignInfo.store(request, "BT220302000000009", entity.getId()).signOn(entity);
        // Saving comes after signOn; the reverse order would persist the bill without the
        // signature values.
        super.saveOrUpdate(entity, false);
        return null;
    }

    @Override
    public CommonResponse<ConcreteCheckVO> pushCost(ConcreteCheckVO checkVO) {
        throw new UnsupportedOperationException("pushCost");
    }

    @Override
    public void costPush(ConcreteCheckEntity entity) {
        throw new UnsupportedOperationException("costPush");
    }

    @Override
    public ConcreteCheckVO getConcreteDetailListData(ConcreteCheckVO concreteCheckVO) {
        throw new UnsupportedOperationException("getConcreteDetailListData");
    }

    @Override
    public ConcreteCheckVO queryDetail(Long id) {
        throw new UnsupportedOperationException("queryDetail");
    }

    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long id) {
        throw new UnsupportedOperationException("viewTargetCostCtrlInfo");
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
    public ParamsCheckVO targetCostCtrl(ConcreteCheckVO checkVO) {
        throw new UnsupportedOperationException("targetCostCtrl");
    }

    @Override
    public ParamsCheckVO checkParams(ConcreteCheckVO concreteCheckVO, ParamsCheckVO paramsCheckVO) {
        throw new UnsupportedOperationException("checkParams");
    }

    @Override
    public List<ParamsCheckVO> checkParamsNum(ContractEntity contract, ConcreteCheckVO checkVO) {
        throw new UnsupportedOperationException("checkParamsNum");
    }

    @Override
    public CheckEntity syncCost(Long id) {
        throw new UnsupportedOperationException("syncCost");
    }

    @Override
    public ConcreteCheckVO getDetailListData(ConcreteCheckVO concreteCheckVO) {
        throw new UnsupportedOperationException("getDetailListData");
    }

    @Override
    public ParamsCheckVO priceCheckParams(ConcreteCheckVO concreteCheckVO) {
        throw new UnsupportedOperationException("priceCheckParams");
    }

    @Override
    public ConcreteCheckVO queryDetailWeigh(ConcreteCheckVO concreteCheckVO) {
        throw new UnsupportedOperationException("queryDetailWeigh");
    }

    @Override
    public List<ParamsCheckVO> checkParamsConstruction(ConcreteCheckVO concreteCheckVO) {
        throw new UnsupportedOperationException("checkParamsConstruction");
    }
}
