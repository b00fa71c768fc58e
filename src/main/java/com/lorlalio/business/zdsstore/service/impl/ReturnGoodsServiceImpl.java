package com.lorlalio.business.zdsstore.service.impl;

import com.lorlalio.business.zdsstore.bean.ReturnGoodsEntity;
import com.lorlalio.business.zdsstore.consts.InOutTypeEnum;
import com.lorlalio.business.zdsstore.mapper.ReturnGoodsMapper;
import com.lorlalio.business.zdsstore.service.IReturnGoodsService;
import com.lorlalio.business.zdsstore.service.StoreManageService;
import com.lorlalio.business.zdsstore.vo.ReturnGoodsVO;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 材料退货单：保存时从仓库退货（业务类型 1）的单据锁定其退货数量的库存，审批通过后（钩子 returnGoods）锁定生效出库。
 */
@Service("returnGoodsService")
public class ReturnGoodsServiceImpl extends BaseServiceImpl<ReturnGoodsMapper, ReturnGoodsEntity> implements IReturnGoodsService {

    @Autowired
    private StoreManageService storeManageService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ReturnGoodsVO saveOrUpdateReturnGoods(ReturnGoodsVO returnGoodsVO) {
        ReturnGoodsEntity entity = BeanMapper.map(returnGoodsVO, ReturnGoodsEntity.class);
        if (entity.getSignStatus() == null) {
            // 默认未签字（弃审按签字状态拦截）
            entity.setSignStatus(0);
        }
        super.saveOrUpdate(entity, false);
        ReturnGoodsVO vo = BeanMapper.map(entity, ReturnGoodsVO.class);
        if (Integer.valueOf(1).equals(entity.getBusinessType())) {
            StoreManageVO storeManageVO = vo.getStoreManageVO(vo);
            storeManageVO.setStoreId(entity.getStoreId());
            storeManageVO.setSourceId(entity.getId());
            storeManageVO.setInOutTypeEnum(InOutTypeEnum.材料退货);
            storeManageVO.setOutEffectiveON(false);
            CommonResponse<StoreManageVO> res = storeManageService.inOutStore(storeManageVO);
            if (!res.isSuccess()) {
                throw new BusinessException(res.getMsg());
            }
        }
        return vo;
    }

}
