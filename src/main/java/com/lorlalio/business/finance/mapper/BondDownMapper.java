/*
 * MyBatis mapper for BondDownEntity. Its operations are only those BaseCrudMapper defines, since
 * it declares none.
 */
package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.BondDownEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BondDownMapper extends BaseCrudMapper<BondDownEntity> {

}
