/*
 * Builds the draft of a change bill for a budget project without saving it. The live header is
 * loaded, mapped onto a BudgetProjectChangeVO, stripped of its identity and bill fields, linked
 * back to the live bill and given the next change version. Its rows can then be narrowed to chosen
 * packs, each keeping the id of the live row it came from.
 */
package com.lorlalio.business.zdscost.service.impl;

import com.lorlalio.business.zdscost.bean.BudgetProjectChangeEntity;
import com.lorlalio.business.zdscost.bean.BudgetProjectEntity;
import com.lorlalio.business.zdscost.mapper.BudgetProjectChangeMapper;
import com.lorlalio.business.zdscost.service.IBudgetProjectChangeService;
import com.lorlalio.business.zdscost.service.IBudgetProjectService;
import com.lorlalio.business.zdscost.vo.BudgetProjectChangeVO;
import com.lorlalio.business.zdscost.vo.BudgetProjectDetailChangeVO;
import com.lorlalio.business.zdscost.vo.query.PackageQueryVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 切包清单变更  服务实现类
 */
@Service("budgetProjectChangeService")
public class BudgetProjectChangeServiceImpl extends BaseServiceImpl<BudgetProjectChangeMapper, BudgetProjectChangeEntity> implements IBudgetProjectChangeService {

    @Autowired
    private IBudgetProjectService budgetProjectService;

    /**
     * A new (unsaved) change bill of the budget project: its header and rows, or only the rows of
     * the given material/engineering packs; each row keeps the live row's id in changeBid.
     */
    @Override
    public BudgetProjectChangeVO addByBudgetId(PackageQueryVO queryVO) {
        BudgetProjectEntity budget = budgetProjectService.selectById(queryVO.getBudgetId());
        // An unknown budgetId fails with a BusinessException before anything is built.
        if (budget == null) {
            throw new BusinessException("切包清单不存在！");
        }
        BudgetProjectChangeVO vo = BeanMapper.map(budget, BudgetProjectChangeVO.class);
        // Id, version, bill code and state are cleared so the draft carries none of the live
        // bill's identity.
        vo.setId(null);
        vo.setVersion(null);
        vo.setBillCode(null);
        vo.setBillState(null);
        // changeId and changeCode point the draft at the live budget's id and bill code.
        vo.setChangeId(budget.getId());
        vo.setChangeCode(budget.getBillCode());
        vo.setChangeReason(null);
        vo.setEffectiveTime(null);
        vo.setChangeVersion((budget.getChangeVersion() == null ? 0 : budget.getChangeVersion()) + 1);
        List<String> materialPackCodes = queryVO.getMaterialPackCodes();
        List<String> engineeringPackCodes = queryVO.getEngineeringPackCodes();
        // byPack is false when both code lists are null or empty, and then every row passes the
        // filter below.
        boolean byPack = CollectionUtils.isNotEmpty(materialPackCodes) || CollectionUtils.isNotEmpty(engineeringPackCodes);
        // A row passes when its material pack code is in materialPackCodes or its engineering pack
        // code is in engineeringPackCodes. For example, materialPackCodes [M1] with no engineering
        // codes keeps only rows whose materialPackCode is M1.
        List<BudgetProjectDetailChangeVO> details = vo.getBudgetProjectDetailList().stream()
                .filter(t -> !byPack || (materialPackCodes != null && materialPackCodes.contains(t.getMaterialPackCode()))
                        || (engineeringPackCodes != null && engineeringPackCodes.contains(t.getEngineeringPackCode())))
                .collect(Collectors.toList());
        for (BudgetProjectDetailChangeVO detail : details) {
            // The live row's id goes into changeBid before the next lines clear id; doing these
            // steps in the other order would leave changeBid null.
            detail.setChangeBid(detail.getId());
            detail.setBudgetId(null);
            detail.setId(null);
            detail.setVersion(null);
        }
        vo.setBudgetProjectDetailList(details);
        return vo;
    }
}
