package com.lorlalio.business.promaterial.contract.service;

import com.lorlalio.business.promaterial.contract.bean.GroupPriceDetailEntity;
import com.lorlalio.business.promaterial.contract.mapper.GroupPriceDetailMapper;
import com.lorlalio.business.promaterial.contract.service.IGroupPriceDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.business.promaterial.contract.vo.ChangeDataVO;
import com.lorlalio.business.promaterial.contract.vo.GroupPriceDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import org.springframework.stereotype.Service;

/**
 * GroupPriceDetail service.
 */
public interface IGroupPriceDetailService extends IBaseService<GroupPriceDetailEntity> {

    /**
     * Sets each row's new price and answers the rows changed.
     */
    List<GroupPriceDetailVO> changeDetailData(List<ChangeDataVO> list);
}
