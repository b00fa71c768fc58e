package com.lorlalio.business.zdsstore.service;

import com.lorlalio.business.zdsstore.bean.ReturnGoodsEntity;
import com.lorlalio.business.zdsstore.vo.ReturnGoodsVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * @ClassName zds_return_goods
 * @Description 供方退货执行表服务接口
 * @Tips
 */
public interface IReturnGoodsService extends IBaseService<ReturnGoodsEntity> {
    /**
     * 根据合同ID查询退货标志，并返回退货单ID
     * @param contractId 合同ID
     * @return 退货单对象(退货标志、退货单ID)
     */
    ReturnGoodsVO queryByContractId(Long contractId);

    /**
     * Named like the pick-return method but declared on the return-goods service. It takes a list
     * of ids.
     */
    void removeByPickReturnIds(List<Long> ids);

    ReturnGoodsVO saveOrUpdateReturnGoods(ReturnGoodsVO returnGoodsVO);

    /**
     * Takes the raw HTTP request and returns nothing, so callers get no result value.
     */
    void syncSignStatus(HttpServletRequest request);
}
