/*
 * Saves a supplier modification record stamped with the current operator. insertData looks up the
 * logged-in user through the employee service. It copies that user's id, code and name onto the
 * given VO, then maps the VO to an entity and persists it through the inherited saveOrUpdate.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.ModifyRecordEntity;
import com.lorlalio.business.zdssupplier.material.mapper.ModifyRecordMapper;
import com.lorlalio.business.zdssupplier.material.service.IModifyRecordService;
import com.lorlalio.business.zdssupplier.material.vo.ModifyRecordVO;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("modifyRecordService")
public class ModifyRecordServiceImpl extends BaseServiceImpl<ModifyRecordMapper, ModifyRecordEntity> implements IModifyRecordService {

    @Autowired
    private IEmployeeApi employeeApi;

    @Override
    public String insertData(ModifyRecordVO modifyRecordVO) {
        //获取当前操作人员信息
        CommonResponse<EmployeeVO> empResp = employeeApi.getById(InvocationInfoProxy.getUserid());
        // A failed response or missing employee data stops the save before anything is written.
        if (!empResp.isSuccess() || null == empResp.getData()) {
            throw new BusinessException("操作失败，获取邀请人员信息失败！");
        }
        // These setters mutate the caller's VO, so the caller sees the operator fields after the
        // call.
        modifyRecordVO.setEmployeeId(InvocationInfoProxy.getUserid());
        modifyRecordVO.setEmployeeCode(InvocationInfoProxy.getUsercode());
        modifyRecordVO.setEmployeeName(empResp.getData().getName());

        // The VO is converted with BeanMapper so that only entity fields reach the mapper.
        super.saveOrUpdate(BeanMapper.map(modifyRecordVO, ModifyRecordEntity.class), false);

        return "插入供应商修改记录成功！";
    }
}
