/*
 * A MyBatis mapper for brand entities, with two extra queries over the brand pool.
 */
package com.lorlalio.business.zdsmaterial.erp.mapper;

import com.lorlalio.business.zdsmaterial.erp.bean.BrandEntity;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BrandMapper extends BaseCrudMapper<BrandEntity> {

    /**
     * The count and page queries each take a parameter map that is bound under the name param.
     * Their statements therefore read its entries as param.key.
     */
    long countBrandPool(@Param("param") Map<String, Object> param);

    List<BrandVO> pageBrandPool(@Param("param") Map<String, Object> param);
}
