/*
 * Saves material return bills and records the supplier's signature on them.
 * saveOrUpdateReturnGoods persists the bill. For business type 1 it also builds a stock movement
 * from the bill and passes it to storeManageService.inOutStore with outEffectiveON false. A failed
 * response throws, so the transaction also rolls back the bill save. syncSignStatus loads the bill
 * named in a JSON request parameter, stores any uploaded files under that bill's id, and then sets
 * its sign_status.
 */
package com.lorlalio.business.zdsstore.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdsstore.bean.ReturnGoodsEntity;
import com.lorlalio.business.zdsstore.consts.InOutTypeEnum;
import com.lorlalio.business.zdsstore.mapper.ReturnGoodsMapper;
import com.lorlalio.business.zdsstore.service.IReturnGoodsService;
import com.lorlalio.business.zdsstore.service.StoreManageService;
import com.lorlalio.business.zdsstore.vo.ReturnGoodsVO;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 材料退货单：保存时从仓库退货（业务类型 1）的单据锁定其退货数量的库存，审批通过后（钩子 returnGoods）锁定生效出库；
 * 供方签字后回写签字状态与签字附件（returnGoods/syncSignStatus）。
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
        // The VO is mapped from the saved entity, so it carries the id that the save assigned.
        ReturnGoodsVO vo = BeanMapper.map(entity, ReturnGoodsVO.class);
        // Calling equals on Integer.valueOf(1) keeps a null business type from throwing. Any value
        // other than 1 skips the stock step.
        if (Integer.valueOf(1).equals(entity.getBusinessType())) {
            StoreManageVO storeManageVO = vo.getStoreManageVO(vo);
            storeManageVO.setStoreId(entity.getStoreId());
            storeManageVO.setSourceId(entity.getId());
            storeManageVO.setInOutTypeEnum(InOutTypeEnum.材料退货);
            storeManageVO.setOutEffectiveON(false);
            CommonResponse<StoreManageVO> res = storeManageService.inOutStore(storeManageVO);
            // The exception propagates out of the transactional method, which undoes the bill save
            // above.
            if (!res.isSuccess()) {
                throw new BusinessException(res.getMsg());
            }
        }
        return vo;
    }

    /**
     * The supplier's signature that the suppliers' side writes back: billData is its bill (sourceId this bill's id,
     * signStatus), the request's files its signature (slots by nameSourceTypeMapping), kept as this bill's files.
     */
    @Override
    public void syncSignStatus(HttpServletRequest request) {
        JSONObject bill = JSONObject.parseObject(request.getParameter("billData"));
        // A missing billData, a missing sourceId, or an id with no stored bill all lead to the
        // same error below.
        ReturnGoodsEntity entity = bill == null || bill.getLong("sourceId") == null ? null : super.getById(bill.getLong("sourceId"));
        if (entity == null) {
            throw new BusinessException("单据同步失败，退货单不存在！");
        }
        // Files are handled only for multipart requests. A plain request still updates the sign
        // status.
        if (request instanceof MultipartHttpServletRequest) {
            FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request,
                    JSONObject.parseObject(request.getParameter("nameSourceTypeMapping"), new TypeReference<Map<String, String>>() {
                    }), null, request.getHeader("authority"), entity.getId().toString());
        }
        // The status comes from signStatus in billData. If that key is absent, getInteger yields
        // null and the column is set to null.
        super.update(new UpdateWrapper<ReturnGoodsEntity>().eq("id", entity.getId()).set("sign_status", bill.getInteger("signStatus")));
    }
}
