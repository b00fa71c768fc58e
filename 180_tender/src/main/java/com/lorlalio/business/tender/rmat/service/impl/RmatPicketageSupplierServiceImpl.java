/*
 * Looks up the supplier records that belong to one picketage and returns them as view objects. The
 * class gets its basic CRUD from BaseServiceImpl over RmatPicketageSupplierMapper. queryDetail
 * builds a MyBatis-Plus lambda query, runs it through the injected service bean and converts the
 * entities it gets back with BeanMapper.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.tender.process.service.IProcessService;
import com.lorlalio.business.tender.rmat.bean.RmatPicketageSupplierEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatPicketageSupplierMapper;
import com.lorlalio.business.tender.rmat.service.IRmatInviteService;
import com.lorlalio.business.tender.rmat.service.IRmatPicketageService;
import com.lorlalio.business.tender.rmat.service.IRmatPicketageSupplierService;
import com.lorlalio.business.tender.rmat.service.IRmatWinnoticeService;
import com.lorlalio.business.tender.rmat.vo.RmatPicketageSupplierVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc 招标段供应商
 */
@Service("rmatPicketageSupplierService")
public class RmatPicketageSupplierServiceImpl extends BaseServiceImpl<RmatPicketageSupplierMapper, RmatPicketageSupplierEntity> implements IRmatPicketageSupplierService {

    /**
     * The bean's own service interface is injected back into it, so the list call in queryDetail
     * goes through the Spring-managed bean rather than straight through this.
     */
    @Autowired
    private IRmatPicketageSupplierService rmatPicketageSupplierService;

    @Autowired
    private IRmatPicketageService rmatPicketageService;

    @Autowired
    private IRmatWinnoticeService rmatWinnoticeService;

    @Autowired
    private IRmatInviteService rmatInviteService;

    @Autowired
    private IProcessService processService;

    /**
     * The id is matched against the picketageId column, not against the supplier row's own key.
     * The result is therefore every supplier under that picketage, for example all three suppliers
     * of picketage 10 when queryDetail(10L) is called.
     */
    @Override
    public List<RmatPicketageSupplierVO> queryDetail(Long id) {

        //标段供应商
        LambdaQueryWrapper<RmatPicketageSupplierEntity> lambdaSupplierList = Wrappers.lambdaQuery();
        lambdaSupplierList.eq(RmatPicketageSupplierEntity::getPicketageId, id);
        List<RmatPicketageSupplierEntity> listSupplier =   rmatPicketageSupplierService.list(lambdaSupplierList);
        // The entities are not returned; each one is mapped into a new RmatPicketageSupplierVO,
        // and the method returns that list.
        List<RmatPicketageSupplierVO> rmatPicketageSupplierVOS = BeanMapper.mapList(listSupplier,RmatPicketageSupplierVO.class);

        return rmatPicketageSupplierVOS;
    }
}
