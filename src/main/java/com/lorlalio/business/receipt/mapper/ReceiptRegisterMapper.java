/*
 * MyBatis-Plus mapper for receipt registrations that inherits the base CRUD methods and adds two
 * queries filtered by a query wrapper.
 */
package com.lorlalio.business.receipt.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.receipt.bean.ReceiptRegisterEntity;
import com.lorlalio.business.receipt.vo.ReceiptRegisterVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ReceiptRegisterMapper extends BaseCrudMapper<ReceiptRegisterEntity> {

    /**
     * Passing a Page lets the MyBatis-Plus pagination plugin limit the rows and count the total,
     * while the wrapper's conditions are bound under the name ew.
     */
    List<ReceiptRegisterVO> queryPageList(Page page, @Param("ew") QueryWrapper queryParam);

    List<ReceiptRegisterVO> querySumReceivedMny(@Param("ew") QueryWrapper queryWrapper);
}
