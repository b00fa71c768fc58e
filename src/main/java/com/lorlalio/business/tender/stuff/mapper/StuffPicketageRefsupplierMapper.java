/*
 * MyBatis mapper for StuffPicketageRefsupplierEntity that adds two custom queries: a supplier
 * reference query driven by a MyBatis-Plus wrapper and page, and a material cost summary over a
 * date range and three lists of material categories.
 */
package com.lorlalio.business.tender.stuff.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.tender.stuff.bean.StuffPicketageRefsupplierEntity;
import com.lorlalio.business.tender.stuff.vo.StuffCostDesktopDTO;
import com.lorlalio.business.tender.stuff.vo.StuffPicketageRefsupplierVO;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StuffPicketageRefsupplierMapper extends BaseCrudMapper<StuffPicketageRefsupplierEntity> {

    /**
     * The wrapper is bound under the name "ew" and the page under "page", so the statement can use
     * the wrapper's conditions. The result is a plain list of VOs, not a page object.
     */
    List<StuffPicketageRefsupplierVO> queryPicketageRef(@Param("ew") QueryWrapper<StuffPicketageRefsupplierVO> queryWrapper,@Param("page") IPage<StuffPicketageRefsupplierVO> page);

    List<StuffCostDesktopDTO> getCostDesktopMaterialSum(String beginDate, String endDate,
                                                        List<MaterialCategoryVO> categoryList1,
                                                        List<MaterialCategoryVO> categoryList2,
                                                        List<MaterialCategoryVO> categoryList3);
}
