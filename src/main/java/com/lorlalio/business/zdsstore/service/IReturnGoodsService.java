/*
 * Service contract for return-goods records that adds a save-or-update step on the VO and a sign
 * status sync.
 */
package com.lorlalio.business.zdsstore.service;

import com.lorlalio.business.zdsstore.bean.ReturnGoodsEntity;
import com.lorlalio.business.zdsstore.vo.ReturnGoodsVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * @ClassName zds_return_goods
 * @Description 供方退货执行表服务接口
 * @Tips
 */
public interface IReturnGoodsService extends IBaseService<ReturnGoodsEntity> {

    ReturnGoodsVO saveOrUpdateReturnGoods(ReturnGoodsVO returnGoodsVO);

    /**
     * Returns nothing and reads its input straight from the HTTP request.
     */
    void syncSignStatus(HttpServletRequest request);

}
