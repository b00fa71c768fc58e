/*
 * Applies price changes to group price rows one at a time. Each ChangeDataVO id is looked up, that
 * row's price is overwritten and saved, and the saved entities come back as GroupPriceDetailVO.
 */
package com.lorlalio.business.promaterial.contract.service.impl;

import com.lorlalio.business.promaterial.contract.bean.GroupPriceDetailEntity;
import com.lorlalio.business.promaterial.contract.mapper.GroupPriceDetailMapper;
import com.lorlalio.business.promaterial.contract.service.IGroupPriceDetailService;
import com.lorlalio.business.promaterial.contract.vo.ChangeDataVO;
import com.lorlalio.business.promaterial.contract.vo.GroupPriceDetailVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * GroupPriceDetail service.
 */
@Service("groupPriceDetailService")
public class GroupPriceDetailServiceImpl extends BaseServiceImpl<GroupPriceDetailMapper, GroupPriceDetailEntity> implements IGroupPriceDetailService {

    @Override
    public List<GroupPriceDetailVO> changeDetailData(List<ChangeDataVO> list) {
        List<GroupPriceDetailEntity> changed = new ArrayList<>();
        for (ChangeDataVO change : list) {
            // One select and one update run per change. With a duplicate id the row is read and
            // written again and appears twice in the result.
            GroupPriceDetailEntity entity = getById(change.getId());
            // Ids with no row are skipped without error, so the result can be shorter than the
            // input, or empty.
            if (entity != null) {
                entity.setPrice(change.getPrice());
                updateById(entity);
                changed.add(entity);
            }
        }
        return BeanMapper.mapList(changed, GroupPriceDetailVO.class);
    }
}
