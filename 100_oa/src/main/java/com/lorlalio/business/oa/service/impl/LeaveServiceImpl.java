/*
 * Spring service registered under the bean name leaveService that forwards both leave operations
 * to baseMapper, which is usable as a LeaveMapper here, adding no logic of its own.
 */
package com.lorlalio.business.oa.service.impl;

import com.lorlalio.business.oa.bean.LeaveEntity;
import com.lorlalio.business.oa.mapper.LeaveMapper;
import com.lorlalio.business.oa.service.ILeaveService;
import com.lorlalio.business.oa.vo.LeaveVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

@Service("leaveService")
public class LeaveServiceImpl extends BaseServiceImpl<LeaveMapper, LeaveEntity> implements ILeaveService {
    @Override
    public List<LeaveVO> queryOaList() {
        // Returns the mapper's list as is, with no filtering, sorting or null check here.
        return baseMapper.queryOaList();
    }
    @Override
    public void updateEndTime(Long id, Date endTime, Double outTime, Date updateTime) {
        // Arguments pass through without validation, so null values reach the mapper unchanged.
        baseMapper.updateEndTime(id, endTime, outTime, updateTime);
    }
}
