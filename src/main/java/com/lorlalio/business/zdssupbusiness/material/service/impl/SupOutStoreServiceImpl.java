/*
 * Saves a material outbound bill after validating its detail rows. Rows marked "del" are dropped,
 * and the bill is rejected if no rows remain or if any remaining row's stock quantity is below its
 * requested quantity. The VO is then mapped to an entity. A new bill, with an id of null or 0,
 * first gets a code from the bill-code API. Every save resets the signing and push status, and
 * fills in the creator from the invocation context when it is missing. The saved entity is mapped
 * back into the returned VO.
 */
package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.lorlalio.business.zdssupbusiness.material.bean.SupOutStoreEntity;
import com.lorlalio.business.zdssupbusiness.material.enums.BillPushStatusEnum;
import com.lorlalio.business.zdssupbusiness.material.mapper.SupOutStoreMapper;
import com.lorlalio.business.zdssupbusiness.material.service.ISupOutStoreService;
import com.lorlalio.business.zdssupbusiness.material.vo.SupOutStoreSubVO;
import com.lorlalio.business.zdssupbusiness.material.vo.SupOutStoreVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supOutStoreService")
public class SupOutStoreServiceImpl extends BaseServiceImpl<SupOutStoreMapper, SupOutStoreEntity> implements ISupOutStoreService {

    private static final String BILL_CODE = "ZDSSUP_MATERIAL_OUT";

    @Autowired
    private IBillCodeApi billCodeApi;

    @Override
    public CommonResponse<SupOutStoreVO> saveOrUpdate(SupOutStoreVO outStoreVO) {
        // The sub list must not be null. Rows whose rowState is "del" are excluded, so a bill
        // containing only deleted rows is rejected.
        List<SupOutStoreSubVO> saveList = outStoreVO.getOutStoreSubList().stream().filter(x -> !"del".equals(x.getRowState())).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(saveList)) {
            throw new BusinessException("处置清单不能为空!");
        }
        validateStoreNum(outStoreVO);
        SupOutStoreEntity entity = BeanMapper.map(outStoreVO, SupOutStoreEntity.class);
        // An id of 0 counts as unsaved, just like null, so both get a fresh code. An existing bill
        // keeps whatever bill code came in on the VO.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), outStoreVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request stops the save before anything is persisted.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // Any edit resets signing and push state, so an already pushed bill is marked unpushed
        // again.
        entity.setSignStatus(0);//未签署
        entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        // The creator is set only when absent, so updates keep the original creator.
        if (entity.getCreateUserId() == null) {
            entity.setCreateUserId(InvocationInfoProxy.getUserid());
        }
        super.saveOrUpdate(entity, false);
        SupOutStoreVO vo = BeanMapper.map(entity, SupOutStoreVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * Throws on the first failing row, so the true result only means every row passed. Rows with a
     * null storeNum are never checked.
     */
    private Boolean validateStoreNum(SupOutStoreVO vo) {
        List<SupOutStoreSubVO> detailList = vo.getOutStoreSubList().stream().filter(x -> !"del".equals(x.getRowState())).collect(Collectors.toList());
        for (SupOutStoreSubVO detail : detailList) {
            if (detail.getStoreNum() != null && ComputeUtil.isLessThan(detail.getStoreNum(), detail.getNum())) {
                throw new BusinessException("【" + detail.getMaterialCode() + "】上架数量小于库存可用数量，不允许上架");
            }
        }
        return true;
    }
}
