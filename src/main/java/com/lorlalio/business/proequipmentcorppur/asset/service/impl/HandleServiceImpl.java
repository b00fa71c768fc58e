/*
 * Recalculates a disposal bill's link to the cost centre and sends its lines there. pushCost
 * reloads the stored bill, lets the caller's lines replace its lines, saves it, and then calls
 * costPush. costPush first writes the new relation flag. It then clears the bill's old cost rows
 * if the entity's previous flag was 1, and last saves fresh rows when the bill is related. A
 * failed cost centre call throws a BusinessException carrying the response message.
 */
package com.lorlalio.business.proequipmentcorppur.asset.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.enums.SourceTypeEnum;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetHandleDetailEntity;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetHandleEntity;
import com.lorlalio.business.proequipmentcorppur.asset.mapper.HandleMapper;
import com.lorlalio.business.proequipmentcorppur.asset.service.IHandleService;
import com.lorlalio.business.proequipmentcorppur.asset.vo.AssetHandleVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Disposal bills. Their cost push follows the amortization's: a bill is related (flag 1) when
 * every line has a cost subject and a WBS; a related bill's disposal differences are the cost
 * centre's rows of the bill, put back at each push.
 */
@Service("handleService")
public class HandleServiceImpl extends BaseServiceImpl<HandleMapper, AssetHandleEntity> implements IHandleService {

    /**
     * Cost centre client, called with the bill id to delete rows and with the new rows to save; a
     * response that is not successful becomes a BusinessException.
     */
    @Autowired
    private ICostDetailApi costDetailApi;

    /**
     * Gives the current user's name, which is stamped on each cost row, so costPush needs a user
     * context.
     */
    @Autowired
    private SessionManager sessionManager;

    @Override
    public CommonResponse<AssetHandleVO> pushCost(AssetHandleVO handleVO) {
        // The stored bill is the base; the caller's other header fields are not copied.
        AssetHandleEntity handleEntity = selectById(handleVO.getId());
        // A null or empty list from the caller keeps the loaded entity's lines.
        if (CollectionUtils.isNotEmpty(handleVO.getHandleDetailList())) {
            handleEntity.setHandleDetailList(handleVO.getHandleDetailList());
        }
        super.saveOrUpdate(handleEntity, false);
        costPush(handleEntity);
        return CommonResponse.success(BeanMapper.map(handleEntity, AssetHandleVO.class));
    }

    @Override
    public void costPush(AssetHandleEntity handleEntity) {
        List<AssetHandleDetailEntity> details = handleEntity.getHandleDetailList();
        // The isNotEmpty guard matters: allMatch on an empty stream is true, so without it a bill
        // with no lines would count as related.
        boolean related = CollectionUtils.isNotEmpty(details)
                && details.stream().allMatch(d -> d.getSubjectId() != null && d.getWbsId() != null);
        LambdaUpdateWrapper<AssetHandleEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BaseEntity::getId, handleEntity.getId());
        // Writes only the relation flag column of this bill, as 1 or 0.
        updateWrapper.set(AssetHandleEntity::getRelationFlag, related ? 1 : 0);
        update(updateWrapper);
        // This still reads the flag the entity came in with, so old cost rows are cleared only
        // when the bill was related before this push. For example, a bill at 1 whose line lost its
        // WBS gets flag 0 and its rows deleted, and nothing is saved. Setting the entity's flag
        // before this check would skip that delete.
        if (Integer.valueOf(1).equals(handleEntity.getRelationFlag())) {
            CommonResponse<String> deleted = costDetailApi.deleteSubject(handleEntity.getId());
            if (!deleted.isSuccess()) {
                throw new BusinessException(deleted.getMsg());
            }
        }
        handleEntity.setRelationFlag(related ? 1 : 0);
        // An unrelated bill stops here with nothing saved to the cost centre.
        if (!related) {
            return;
        }
        List<CostDetailVO> costDetails = new ArrayList<>();
        // Builds one cost row per line, tied back to the bill and the line by sourceId and
        // sourceDetailId.
        for (AssetHandleDetailEntity detail : details) {
            CostDetailVO cost = new CostDetailVO();
            cost.setSubjectId(detail.getSubjectId());
            cost.setSubjectCode(detail.getSubjectCode());
            cost.setSubjectName(detail.getSubjectName());
            cost.setWbsId(detail.getWbsId());
            cost.setWbsCode(detail.getWbsCode());
            cost.setWbsName(detail.getWbsName());
            cost.setSourceId(handleEntity.getId());
            cost.setSourceDetailId(detail.getId());
            // The row's amounts are the line's disposal differences, without and with tax, dated
            // by the bill date.
            cost.setHappenMny(detail.getHandleDiffMny());
            cost.setHappenTaxMny(detail.getHandleDiffTaxMny());
            cost.setHappenDate(handleEntity.getBillDate());
            cost.setCreateUserName(sessionManager.getUserContext().getUserName());
            cost.setSourceType("ASSET_HANDLE");
            cost.setSourceTabType("ASSET_HANDLE_SUB");
            cost.setProjectId(handleEntity.getProjectId());
            cost.setSourceBillCode(handleEntity.getBillCode());
            cost.setSourceBillName(SourceTypeEnum.固定资产设备处置.getTypeName());
            costDetails.add(cost);
        }
        // All rows go to the cost centre in a single call.
        CommonResponse<String> saved = costDetailApi.saveSubject(costDetails);
        if (!saved.isSuccess()) {
            throw new BusinessException(saved.getMsg());
        }
    }
}
