/*
 * Stores pushed bid outcomes: each VO becomes an entity that takes the id of the row stored for
 * the same notice and supplier, or null, before saveOrUpdate. The whole batch runs in one
 * transaction.
 */
package com.lorlalio.business.supbid.winbid.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbid.winbid.bean.WinbidEntity;
import com.lorlalio.business.supbid.winbid.mapper.WinbidMapper;
import com.lorlalio.business.supbid.winbid.service.IWinbidService;
import com.lorlalio.business.supbid.winbid.vo.WinbidVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("winbidService")
public class WinbidServiceImpl extends BaseServiceImpl<WinbidMapper, WinbidEntity> implements IWinbidService {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<Boolean> save(List<WinbidVO> listVO) {
        // isEmpty is true for null as well, so a null or empty push gets an error response and
        // writes nothing.
        if (CollectionUtils.isEmpty(listVO)) {
            return CommonResponse.error("推送数据为空！");
        }
        for (WinbidVO vo : listVO) {
            WinbidEntity entity = BeanMapper.map(vo, WinbidEntity.class);
            WinbidEntity stored = getOne(new QueryWrapper<WinbidEntity>().eq("source_id", vo.getSourceId()).eq("supplier_id", vo.getSupplierId()), false);
            entity.setId(stored == null ? null : stored.getId());
            // The return value is not checked; only an exception stops the loop, and it rolls back
            // the rows already saved in this call.
            saveOrUpdate(entity, false);
        }
        return CommonResponse.success("推送成功！", true);
    }
}
