/*
 * MyBatis mapper for ProManageEntity with one custom query that takes no parameters and returns
 * ProManageVO rows rather than entities.
 */
package com.lorlalio.business.dataexchange.mapper;

import com.lorlalio.business.dataexchange.bean.ProManageEntity;
import com.lorlalio.business.dataexchange.vo.ProManageVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProManageMapper extends BaseCrudMapper<ProManageEntity>{

     List<ProManageVO> queryProManage();
}
